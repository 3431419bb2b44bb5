/*
 * Helpers the screens share: isLogin tells whether a token is stored under "userId"; getimgUrl
 * fetches a captcha (its id and a base64 PNG) and hands the picture to the listener;
 * getGengXinUrl asks for the newest version and offers its download address when it is newer
 * than the installed one.
 */
package com.quatador.rxd.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.quatador.rxd.listener.OnBitMapSuccesListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WindowUtils {

    /**
     * Any non-empty value under userId counts as logged in. An absent key gets the default and
     * reads as logged out.
     */
    public static boolean isLogin(Context context) {
        return !"".equals(SharedPreferenceUtil.getValue(context, "userId", ""));
    }

    /**
     * Signs without a token, so it works before login. The activity serves both as the toast
     * context and as the check that the screen still exists.
     */
    public static void getimgUrl(Activity activity, ServiceCreator service, OnBitMapSuccesListener listener) {
        service.create(GlobalService.class).getCaptcha(signed()).enqueue(new Callback<MyEvents<JsonObject>>() {
            @Override
            public void onResponse(Call<MyEvents<JsonObject>> call, Response<MyEvents<JsonObject>> response) {
                // A null body, a code other than "0" or a finishing activity ends the call
                // silently. The listener is then not called and the old picture stays.
                if (response.body() == null || !"0".equals(response.body().getCode()) || activity.isFinishing()) {
                    return;
                }
                JsonObject data = response.body().getData();
                // The image field holds base64 text, decoded with DEFAULT flags into PNG bytes.
                // BitmapFactory returns null if the bytes are not a picture, and that null reaches
                // the listener.
                byte[] png = Base64.decode(data.get("image").getAsString(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                // The captcha_id travels with the picture because login must send it back with the
                // typed code, as Backend.signIn does.
                listener.onSucces(bitmap, data.get("captcha_id").getAsString());
            }

            @Override
            public void onFailure(Call<MyEvents<JsonObject>> call, Throwable t) {
                ToastUtils.showToast(activity, "图形码获取错误");
            }
        });
    }

    public static void getGengXinUrl(Activity activity, ServiceCreator service) {
        service.create(GlobalService.class).getUpdateUrl(signed()).enqueue(new Callback<MyEvents<JsonObject>>() {
            @Override
            public void onResponse(Call<MyEvents<JsonObject>> call, Response<MyEvents<JsonObject>> response) {
                // Unlike getimgUrl, this does not check the response code; it only needs a data
                // object to be present.
                if (response.body() == null || response.body().getData() == null || activity.isFinishing()) {
                    return;
                }
                JsonObject data = response.body().getData();
                // Offers an update only when the server's version_code is strictly higher. Server
                // 13 against installed 12 shows the dialog; 12 against 12 returns.
                if (data.get("version_code").getAsInt() <= installedVersion(activity)) {
                    return;
                }
                String url = data.get("url").getAsString();
                // 更新 hands the url to whichever app handles ACTION_VIEW; 取消 only dismisses the
                // dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(data.get("version_name").getAsString())
                        .setMessage(data.get("content").getAsString())
                        .setPositiveButton("更新", (dialog, which) ->
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        .setNegativeButton("取消", null)
                        .show();
            }

            @Override
            public void onFailure(Call<MyEvents<JsonObject>> call, Throwable t) {
            }
        });
    }

    private static long installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info can't be read, this gives 0, so any positive server version
            // counts as newer.
            return 0;
        }
    }

    /**
     * Sets the same fields as MyOrderUtils.signed except the token. A fresh map is built on every
     * call, so each request gets its own timestamp and nonce.
     */
    private static Map<String, String> signed() {
        Map<String, String> params = new HashMap<>();
        long currentTime = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", currentTime + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        try {
            params.put("myd_sign", SignUtils.getSignNew(params, currentTime, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
