/*
 * The order actions that several screens send: confirm receipt, extend receipt, cancel an unpaid
 * order with a reason key and cancel a refund. Each sends one signed request with the stored
 * token, shows the server's message and, when the server accepted it, calls the listener's
 * onSucces so the screen reloads.
 */
package com.quatador.rxd.utils;

import android.content.Context;

import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.listener.OnMyOrderListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderUtils {

    /**
     * Each public action builds its own form map, so the four differ only in their fields and in
     * which GlobalService call carries them; create(GlobalService.class) is called on the caller's
     * ServiceCreator for every request.
     */
    public static void takeDelivery(Context context, String order_id, ServiceCreator mHttpService, OnMyOrderListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        send(context, mHttpService.create(GlobalService.class).orderTakeDelivery(signed(context, map)), listener);
    }

    public static void extendtakedelivery(Context context, String order_id, ServiceCreator mHttpService, OnMyOrderListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        send(context, mHttpService.create(GlobalService.class).orderExtendTakeDelivery(signed(context, map)), listener);
    }

    /**
     * close_reason is sent as given, next to order_id, and both go into the signature.
     */
    public static void getorderClose(Context context, String order_id, String close_reason, ServiceCreator mHttpService, OnMyOrderListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("close_reason", close_reason);
        send(context, mHttpService.create(GlobalService.class).orderClose(signed(context, map)), listener);
    }

    /**
     * Takes order_goods_id rather than order_id.
     */
    public static void orderRefundCancel(Context context, String order_goods_id, ServiceCreator mHttpService, OnMyOrderListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("order_goods_id", order_goods_id);
        send(context, mHttpService.create(GlobalService.class).orderRefundCancel(signed(context, map)), listener);
    }

    /**
     * Adds the shared fields to the caller's map in place and returns that same map. Every field,
     * the token included, must be in the map before getSignNew runs, because the signature covers
     * all of them except myd_sign. The timestamp is in seconds: 1700000000123 ms gives 1700000000.
     * If signing throws, the map goes out without myd_sign.
     */
    private static Map<String, String> signed(Context context, Map<String, String> map) {
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("token", SharedPreferenceUtil.getValue(context, "userId", ""));
        try {
            map.put("myd_sign", SignUtils.getSignNew(map, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * The request is sent asynchronously. On Android, Retrofit delivers these callbacks on the
     * main thread, which the toast needs.
     */
    private static void send(Context context, Call<MyEvents<PassBean>> call, OnMyOrderListener listener) {
        call.enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                // Any HTTP 200 with a body shows the server's message as a toast, a refusal
                // included, but only code "0" calls onSucces. Other HTTP codes and network
                // failures show nothing.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    ToastUtils.showToast(context, response.body().getMessage());
                    if ("0".equals(response.body().getCode())) {
                        listener.onSucces();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
            }
        });
    }
}
