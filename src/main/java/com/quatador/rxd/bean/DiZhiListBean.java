/*
 * The getmemberaddressList reply: one page of the member's delivery addresses.
 */
package com.quatador.rxd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Like the other reply beans it has no setters, so list is null until the reply fills it.
 */
public class DiZhiListBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * Serializable, and every field is a String, so one address can travel whole as an Intent or
     * Bundle extra. The outer DiZhiListBean is not Serializable, so only single rows can be passed
     * that way.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        /**
         * Region is held twice, as three ids here and three names below; nothing in the class
         * keeps the two sets in step.
         */
        private String province_id;
        private String city_id;
        private String district_id;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        /**
         * full_address and address are separate strings; neither is built from the other in this
         * class.
         */
        private String full_address;
        /**
         * A String, not a boolean: what counts as default rests on its text, and it is null when
         * the reply omits it.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
