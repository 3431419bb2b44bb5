/*
 * The getDiscoverInfo reply: one discover post with its cover, video address and HTML body.
 */
package com.quatador.rxd.bean;

public class WenZhangDetails {

    private String title;
    private String cover_res;
    private String video_url;
    private String release_time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCover_res() {
        return cover_res;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getContent() {
        return content;
    }
}
