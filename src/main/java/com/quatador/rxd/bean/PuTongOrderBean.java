/*
 * The getPuTongGoodsskuDetail reply: the shown SKU, its goods (shipping facts) and the goods'
 * coupons.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Three independent parts: the shown SKU, goods-level shipping facts and the coupon list. Each
 * part is null if the reply omits it.
 */
public class PuTongOrderBean {

    private DataBean goods_sku_detail;
    private GoodsInfoBean goods_info;
    private List<Couponinfo> coupon_list;

    public DataBean getGoods_sku_detail() {
        return goods_sku_detail;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public List<Couponinfo> getCoupon_list() {
        return coupon_list;
    }

    public static class DataBean {
        private String sku_id;
        private String sku_name;
        private String sku_image;
        /**
         * sku_images is a single String, not a list. Turning it into the URL list that
         * GoodsTitleAdapter pages over happens outside this class.
         */
        private String sku_images;
        private String price;
        private String sale_num;
        /**
         * An int, so a reply without min_buy gives 0, not null.
         */
        private int min_buy;
        private String introduction;
        private String goods_content;
        /**
         * The JSON string of GuiGeBean groups. Each value's sku_id names the SKU that picking that
         * value leads to.
         */
        private String goods_spec_format;

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getSku_image() {
            return sku_image;
        }

        public String getSku_images() {
            return sku_images;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public int getMin_buy() {
            return min_buy;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getGoods_spec_format() {
            return goods_spec_format;
        }
    }

    public static class GoodsInfoBean {
        private String goods_name;
        /**
         * A String flag, not a boolean, so its meaning rests on the text the reply sends.
         */
        private String is_free_shipping;
        /**
         * Null when the reply has no express info; region, deliver and the express names are read
         * from it.
         */
        private ExpressInfoBean express_info;

        public String getGoods_name() {
            return goods_name;
        }

        public String getIs_free_shipping() {
            return is_free_shipping;
        }

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }
    }

    public static class ExpressInfoBean {
        private String region;
        private List<String> express;
        private String deliver;

        public String getRegion() {
            return region;
        }

        public List<String> getExpress() {
            return express;
        }

        public String getDeliver() {
            return deliver;
        }
    }

    /**
     * Has the same two fields as PuTongOrderListBean.CouponInfoBean but is a separate type, so a
     * value of one cannot be assigned to the other.
     */
    public static class Couponinfo {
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
