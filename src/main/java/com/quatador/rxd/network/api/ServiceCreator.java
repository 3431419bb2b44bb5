/*
 * Builds the Retrofit services (Gson replies) against the backend whose address is the base_url
 * setting in res/values/config.xml. Replies are delivered on the main thread, where the screens
 * touch their views.
 */
package com.quatador.rxd.network.api;

import android.os.Handler;
import android.os.Looper;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceCreator {

    private static ServiceCreator instance;
    private final Retrofit retrofit;

    protected ServiceCreator() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppName.CONTEXT.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized ServiceCreator getInstance() {
        if (instance == null) {
            instance = new ServiceCreator();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
