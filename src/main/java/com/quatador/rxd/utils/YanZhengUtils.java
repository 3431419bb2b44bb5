/*
 * Input checks. isMobile accepts a mainland mobile number: 11 digits, "1" then 3 to 9, e.g.
 * 13800000001; null or anything else is false.
 */
package com.quatador.rxd.utils;

import java.util.regex.Pattern;

public class YanZhengUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
