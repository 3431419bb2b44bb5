/*
 * The orderlogistics reply: an order's delivery company and waybill number, and its trace
 * entries (newest first), each a context line and its time.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class WuLiuBean {

    private String delivery_company;
    private String delivery_no;
    private List<ListBean> list;

    public String getDelivery_company() {
        return delivery_company;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
