/*
 * The orderlists reply: one page of the user's orders, each with its shop, status, goods lines,
 * piece count, pay money and the actions its status allows.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class MyOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        private String order_no;
        private String site_name;
        private String order_status_name;
        private int goods_num;
        private String pay_money;
        private List<OrderGoodsBean> order_goods;
        private List<OrderStatusActionBean> order_status_action;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public List<OrderStatusActionBean> getOrder_status_action() {
            return order_status_action;
        }

        public static class OrderGoodsBean {
            private String sku_name;
            private String sku_image;
            private String sku_spec_format_list;
            private String price;

            public String getSku_name() {
                return sku_name;
            }

            public String getSku_image() {
                return sku_image;
            }

            public String getSku_spec_format_list() {
                return sku_spec_format_list;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class OrderStatusActionBean {
            private String action;
            private String title;

            public String getAction() {
                return action;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
