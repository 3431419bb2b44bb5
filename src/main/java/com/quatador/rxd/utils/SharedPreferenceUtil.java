/*
 * Small key-value store in one SharedPreferences file ("rxd"): the login token under "userId",
 * the member id under "commId", flags such as "user_home". putValue writes at once; getValue
 * returns the default when the key is absent. The String getter returns any stored value as text.
 */
package com.quatador.rxd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static final String FILE_NAME = "rxd";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void putValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void putValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static String getValue(Context context, String key, String defValue) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getValue(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }
}
