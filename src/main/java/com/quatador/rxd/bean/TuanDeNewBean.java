/*
 * The ManageOrderorderDetail reply: the member's group-buy level and one group order's details.
 */
package com.quatador.rxd.bean;

/**
 * member_level is an int, like QuYuCheckSales.member_level, so a reply without it reads as level
 * 0.
 */
public class TuanDeNewBean {

    private int member_level;
    private OrderInfoBean order_info;

    public int getMember_level() {
        return member_level;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    /**
     * manage_order_no is also a field of OrdercreatBean, the reply that creates a group order.
     */
    public static class OrderInfoBean {
        private String id;
        private String manage_order_no;
        /**
         * order_status is a raw String code, not the readable order_status_name that the other
         * order beans carry, so showing it needs a mapping from code to text.
         */
        private String order_status;
        private String goods_name;
        private String goods_image;
        private String pay_money;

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

        public String getPay_money() {
            return pay_money;
        }
    }
}
