/*
 * Wraps an HTML fragment from the server (goods and article bodies) into a page for a WebView:
 * a device-width viewport, no body margin, and every image scaled to the screen width.
 */
package com.quatador.rxd.utils;

public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
                + "img{max-width:100% !important;width:100% !important;height:auto !important;}</style>"
                + "</head><body>"
                + (htmltext == null ? "" : htmltext)
                + "</body></html>";
    }
}
