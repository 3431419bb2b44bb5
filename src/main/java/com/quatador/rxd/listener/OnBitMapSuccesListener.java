/*
 * Callback for a loaded captcha picture: the bitmap to show and the captcha_id the server issued
 * with it, which the login request sends back.
 */
package com.quatador.rxd.listener;

import android.graphics.Bitmap;

public interface OnBitMapSuccesListener {
    void onSucces(Bitmap bitmap, String captcha_id);
}
