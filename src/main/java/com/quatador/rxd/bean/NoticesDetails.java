/*
 * The getNotices reply: one notice with its HTML content.
 */
package com.quatador.rxd.bean;

public class NoticesDetails {

    private String title;
    private String release_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getContent() {
        return content;
    }
}
