/*
 * The application object. onCreate keeps the application context in CONTEXT for code that has no
 * Context of its own (fragments after detaching, WordUtil, toasts from callbacks).
 */
package com.quatador.rxd;

import android.app.Application;
import android.content.Context;

public class AppName extends Application {

    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = this;
    }
}
