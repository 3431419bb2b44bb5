/*
 * Callback for an order action sent through MyOrderUtils (take delivery, close, refund cancel...):
 * onSucces runs when the server accepted it, so the screen reloads.
 */
package com.quatador.rxd.listener;

public interface OnMyOrderListener {
    void onSucces();
}
