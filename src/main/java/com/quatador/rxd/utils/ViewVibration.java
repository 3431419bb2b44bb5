/*
 * Shakes a view sideways for half a second, to point the user at a field that needs attention.
 */
package com.quatador.rxd.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class ViewVibration {

    public static void SetViewVibration(Context context, View view) {
        float offset = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, offset, 0, 0);
        shake.setDuration(500);
        // Four back-and-forth swings within the duration.
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
