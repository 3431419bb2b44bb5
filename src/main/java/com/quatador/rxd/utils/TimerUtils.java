/*
 * Time and nonce helpers. getDate turns a Unix time in seconds into "yyyy-MM-dd HH:mm:ss" local
 * time; getRandomCode makes the 6-character nonce (lowercase letters and digits) each signed
 * request carries.
 */
package com.quatador.rxd.utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimerUtils {

    private static final String CODE_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getDate(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * The same for a time the server sent as text, e.g. "1700000000".
     */
    public static String getDate(String seconds) {
        return getDate(Long.parseLong(seconds.trim()));
    }

    public static String getRandomCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            builder.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return builder.toString();
    }
}
