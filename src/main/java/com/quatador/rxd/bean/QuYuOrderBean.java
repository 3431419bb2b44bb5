/*
 * The orderregionlists reply: one page of the orders in the user's region (regular or group-buy,
 * by order_type), each with its number, status name, goods, receiver and pay money.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class QuYuOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_no;
        private String order_status_name;
        private String goods_name;
        private String name;
        private String mobile;
        private String full_address;
        private String pay_money;

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status_name() {
            return order_status_name;
        }

        public String getGoods_name() {
            return goods_name;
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

        public String getPay_money() {
            return pay_money;
        }
    }
}
