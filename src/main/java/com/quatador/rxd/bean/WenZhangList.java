/*
 * The getDiscover reply: one page of discover posts (id, title, subtitle, cover).
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Only the list is held, with no paging fields, so the caller tracks which page it requested.
 */
public class WenZhangList {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String subtitle_title;
        /**
         * The cover is kept as a string, and loading the image is left to the caller.
         */
        private String cover_res;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle_title() {
            return subtitle_title;
        }

        public String getCover_res() {
            return cover_res;
        }
    }
}
