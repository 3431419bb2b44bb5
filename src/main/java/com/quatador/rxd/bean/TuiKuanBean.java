/*
 * The orderrefundlists reply: one page of the user's refunds. ListBean is also the
 * orderrefunddetail reply, which adds the refund's type, reason, remark, time and return logistics.
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * List rows and the detail reply share ListBean. A row from the list may therefore leave the
 * detail-only fields null, from the type name through the delivery number, and code reading them
 * must allow for that.
 */
public class TuiKuanBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_goods_id;
        private String order_no;
        private String sku_name;
        private String sku_image;
        /**
         * This value is held as a single string, and any structure inside it is not parsed here.
         */
        private String sku_spec_format_list;
        private String price;
        /**
         * The quantity is an int, while price and refund_money stay strings. No refund amount is
         * computed from num and price in this class.
         */
        private int num;
        private String refund_money;
        private String refund_status_name;
        /**
         * This is an ordered list of action and title pairs. The class only holds them and
         * attaches no meaning to action.
         */
        private List<OrderStatusActionBean> order_status_action;
        private String refund_type_name;
        private String refund_reason;
        private String refund_remark;
        /**
         * The time is kept as the reply's text, with no parsing or time zone handling here.
         */
        private String create_time;
        private String refund_delivery_name;
        private String refund_delivery_no;

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public String getOrder_no() {
            return order_no;
        }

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

        public int getNum() {
            return num;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public List<OrderStatusActionBean> getOrder_status_action() {
            return order_status_action;
        }

        public String getRefund_type_name() {
            return refund_type_name;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_remark() {
            return refund_remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRefund_delivery_name() {
            return refund_delivery_name;
        }

        public String getRefund_delivery_no() {
            return refund_delivery_no;
        }

        /**
         * Each entry pairs an action with its title, and both are plain strings.
         */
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
