/*
 * The getgoodsList reply: one page of group-buy goods, each row with its first SKU's id and price.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * The class declares only fields and getters, with no setters or constructor. Its values therefore
 * come from whatever writes the private fields directly, and an unfilled field reads as null or 0.
 */
public class TuanGouListBean {

    /**
     * This field stays null until filled, so callers must check it before iterating.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String sku_id;
        private String goods_name;
        private String goods_image;
        /**
         * The price is held as text rather than as a number, so any arithmetic on it needs an
         * explicit parse first.
         */
        private String price;
        private int sale_num;
        private int min_buy;
        private String introduction;

        public String getSku_id() {
            return sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getPrice() {
            return price;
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
