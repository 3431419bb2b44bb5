/*
 * String helpers. contact joins its parts in order: contact("2", "/", "5") gives "2/5".
 */
package com.quatador.rxd.utils;

public class StringUtil {

    public static String contact(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
