/*
 * The orderdetail reply: one order's header, receiver and times (epoch seconds as strings, "" when
 * not reached yet), its goods lines with their refund state and actions, the order-level actions
 * its status allows, and the reasons offered for cancelling or refunding.
 */
package com.quatador.rxd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * OrderDetails itself is not Serializable, only its goods-line and action types are, so the whole
 * order cannot be put into a Bundle, but single goods lines can.
 */
public class OrderDetails {

    private String order_no;
    /**
     * Two numbers per order: order_no names this order, while out_trade_no is the trade number of
     * the DingDanBean kind that the payment is made against.
     */
    private String out_trade_no;
    private String order_status_name;
    private String site_name;
    private String pay_money;
    private String name;
    private String mobile;
    private String full_address;
    private String address;
    /**
     * To show a time, test for "" first, since Long.parseLong("") throws NumberFormatException;
     * then multiply the seconds by 1000 for a millisecond Date, so "1600000000" becomes
     * 1600000000000.
     */
    private String create_time;
    private String pay_time;
    private String delivery_time;
    private String finish_time;
    private List<OrderGoodsBean> order_goods;
    /**
     * The same ActionBean type serves two levels: this list for the whole order, and
     * OrderGoodsBean.action for one goods line.
     */
    private List<ActionBean> action;
    /**
     * Reasons use CloseReasonBean: its key goes back to the server and its value is what the user
     * picks from.
     */
    private List<CloseReasonBean> close_reason;

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getPay_money() {
        return pay_money;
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

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public List<ActionBean> getAction() {
        return action;
    }

    public List<CloseReasonBean> getClose_reason() {
        return close_reason;
    }

    /**
     * Serializable so a single goods line can be passed in a Bundle. Its action list holds
     * ActionBean, which must stay Serializable for that to work. num is an int, so a missing count
     * reads 0.
     */
    public static class OrderGoodsBean implements Serializable {
        private String order_goods_id;
        private String sku_name;
        private String sku_image;
        private String sku_spec_format_list;
        private String price;
        private int num;
        private String refund_status_name;
        private List<ActionBean> action;

        public String getOrder_goods_id() {
            return order_goods_id;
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

        public String getRefund_status_name() {
            return refund_status_name;
        }

        public List<ActionBean> getAction() {
            return action;
        }
    }

    /**
     * Must stay Serializable, because OrderGoodsBean, which is serialized, holds a List of it.
     */
    public static class ActionBean implements Serializable {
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
