/*
 * The orderlists reply: one page of the user's orders, each with its shop, status, goods lines,
 * piece count, pay money and the actions its status allows. The goods lines are the same as in
 * an order's details.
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
        private List<OrderDetails.OrderGoodsBean> order_goods;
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

        public List<OrderDetails.OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public List<OrderStatusActionBean> getOrder_status_action() {
            return order_status_action;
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
