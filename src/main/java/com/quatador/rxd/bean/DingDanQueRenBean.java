/*
 * The getOrdercreatecalculateApp reply: the order priced per shop, the default delivery address
 * and the totals.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Every count and amount here and in the nested types is a String, so arithmetic needs parsing
 * first. Nothing is derived inside the class: order_money is not summed from the shops'
 * goods_money, and sum_num is not summed from their goods_num.
 */
public class DingDanQueRenBean {

    /**
     * One entry per shop (site_id). Each entry has its own delivery, coupon, piece-count and goods
     * figures, so a confirm screen can price each shop separately.
     */
    private List<ShopGoodsListBean> shop_goods_list;
    /**
     * A reference field that stays null if the reply carries no address, so a screen showing it
     * has to allow for null.
     */
    private MemberAddressBean member_address;
    private String sum_num;
    private String order_money;

    public List<ShopGoodsListBean> getShop_goods_list() {
        return shop_goods_list;
    }

    public MemberAddressBean getMember_address() {
        return member_address;
    }

    public String getSum_num() {
        return sum_num;
    }

    public String getOrder_money() {
        return order_money;
    }

    public static class ShopGoodsListBean {
        private String site_id;
        private String site_name;
        private String delivery_money;
        private String coupon_money;
        private String goods_num;
        private String goods_money;
        private List<GoodsListBean> goods_list;

        public String getSite_id() {
            return site_id;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * sku_spec_format_list is kept as one String, not parsed into spec values here; num is a
         * String too, unlike the int num of OrderDetails.OrderGoodsBean.
         */
        public static class GoodsListBean {
            private String goods_name;
            private String price;
            private String num;
            private String sku_image;
            private String sku_spec_format_list;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public String getSku_image() {
                return sku_image;
            }

            public String getSku_spec_format_list() {
                return sku_spec_format_list;
            }
        }
    }

    /**
     * A smaller address than DiZhiListBean.DataBean: id, receiver, mobile and the two address
     * strings, with no region ids and no default flag, so the two types cannot be swapped for each
     * other.
     */
    public static class MemberAddressBean {
        private String id;
        private String name;
        private String mobile;
        private String full_address;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getAddress() {
            return address;
        }
    }
}
