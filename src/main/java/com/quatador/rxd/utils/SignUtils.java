/*
 * Request signing. getSignNew is the lowercase hex MD5 (UTF-8) of every parameter except
 * myd_sign, sorted by key, joined as k=v with "&", followed directly by the timestamp and the
 * nonce: {b=2, a=1}, 1700000000, "ab12cd" signs "a=1&b=2" + "1700000000" + "ab12cd". The server
 * recomputes it from myd_timestamp and myd_nonce. removeBackslash strips JSON escaping from URLs.
 */
package com.quatador.rxd.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    public static String getSignNew(Map<String, String> params, long time, String nonce) throws Exception {
        // TreeMap orders keys by String.compareTo, i.e. ascending by character code.
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("myd_sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        builder.append(time).append(nonce);
        return md5(builder.toString());
    }

    private static String md5(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * "http:\/\/host\/a.mp4" becomes "http://host/a.mp4"; null stays null.
     */
    public static String removeBackslash(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "");
    }
}
