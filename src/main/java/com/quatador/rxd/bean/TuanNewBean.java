/*
 * The ManageOrderLists reply: the member's group-buy level and one page of their group orders.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Rows sit two levels down. Reaching them means calling getOrders_list() and then getList(), and
 * either step may return null.
 */
public class TuanNewBean {

    /**
     * This is an int, so an unfilled level reads as 0 rather than null.
     */
    private int member_level;
    private OrdersListBean orders_list;

    public int getMember_level() {
        return member_level;
    }

    public OrdersListBean getOrders_list() {
        return orders_list;
    }

    public static class OrdersListBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String id;
        private String manage_order_no;
        /**
         * The status is a string, not an enum or number, so any checks against it are string
         * comparisons.
         */
        private String order_status;
        private String goods_name;
        private String goods_image;
        private OrderInfoBean order_info;

        public String getId() {
            return id;
        }

        public String getManage_order_no() {
            return manage_order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }
    }

    /**
     * pay_money is text and goods_num is an int, and this class derives neither from the other or
     * from a unit price.
     */
    public static class OrderInfoBean {
        private String pay_money;
        private int goods_num;

        public String getPay_money() {
            return pay_money;
        }

        public int getGoods_num() {
            return goods_num;
        }
    }
}
