/*
 * The getPuTonggoodsList reply: one page of regular goods, each shown by its first SKU.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * HomeShopBean reuses DataBean for the home grid, so any field added to or removed from DataBean
 * changes both the home grid and the shop list.
 */
public class PuTongOrderListBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * coupon_info is one object per row, not a list like PuTongOrderBean.coupon_list, and it is
     * null when the row carries no coupon.
     */
    public static class DataBean {
        private String sku_id;
        private String goods_name;
        private String sku_image;
        private String price;
        private String sale_num;
        private CouponInfoBean coupon_info;

        public String getSku_id() {
            return sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_image() {
            return sku_image;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }
    }

    /**
     * Has the same at_least and money Strings as PuTongOrderBean.Couponinfo, but the two are
     * distinct types that are not interchangeable.
     */
    public static class CouponInfoBean {
        private String at_least;
        private String money;

        public String getAt_least() {
            return at_least;
        }

        public String getMoney() {
            return money;
        }
    }
}
