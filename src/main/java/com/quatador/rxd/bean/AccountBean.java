/*
 * The accountPage reply: one page of the member's account records (newest first).
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Getters only: nothing in this class writes list, so it stays null until the reply fills it, and
 * a caller has to check for null before iterating.
 */
public class AccountBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One account record. create_time is a long, so a record without a time reads 0 rather than
     * null; the other two fields are Strings.
     */
    public static class DataBean {
        private String type_name;
        private String account_data;
        private long create_time;

        public String getType_name() {
            return type_name;
        }

        public String getAccount_data() {
            return account_data;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
