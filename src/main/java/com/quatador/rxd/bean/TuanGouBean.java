/*
 * The getGoodsskuDetail reply: one group-buy SKU (images, description, spec JSON) and its goods
 * under assGoods.
 */
package com.quatador.rxd.bean;

/**
 * Unlike PuTongOrderBean, the name, prices, sales, minimum and introduction are in assGoods, not
 * on the SKU. sale_num is an int here but a String in the regular-goods types.
 */
public class TuanGouBean {

    private String sku_id;
    private String sku_image;
    /**
     * A single String, like PuTongOrderBean.DataBean.sku_images, and it is split into URLs outside
     * this class.
     */
    private String sku_images;
    private String goods_content;
    private String goods_spec_format;
    /**
     * Null when the reply has no goods block, so any read of the price or name through it needs a
     * null check.
     */
    private AssGoodsBean assGoods;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_image() {
        return sku_image;
    }

    public String getSku_images() {
        return sku_images;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public String getGoods_spec_format() {
        return goods_spec_format;
    }

    public AssGoodsBean getAssGoods() {
        return assGoods;
    }

    public static class AssGoodsBean {
        private String goods_name;
        private String price;
        /**
         * market_price sits beside price as a separate String; nothing here compares the two or
         * works out a discount.
         */
        private String market_price;
        private int sale_num;
        private int min_buy;
        private String introduction;

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getSale_num() {
            return sale_num;
        }

        public int getMin_buy() {
            return min_buy;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
