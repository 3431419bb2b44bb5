/*
 * Reads a string resource through the application context, for code without a Context at hand.
 */
package com.quatador.rxd.utils;

import com.quatador.rxd.AppName;

public class WordUtil {

    public static String getString(int res) {
        return AppName.CONTEXT.getString(res);
    }
}
