/*
 * The getNoticesList reply: one page of notices (id, title, release time).
 */
package com.quatador.rxd.bean;

import java.util.List;

/**
 * Rows carry only id, title and release time; the HTML content is in NoticesDetails, which is a
 * separate reply type.
 */
public class NoticesList {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * All three fields are Strings, so release_time is shown as it arrives, with no parsing in
     * this class.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String release_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRelease_time() {
            return release_time;
        }
    }
}
