/*
 * Callback for a confirm dialog (DialogUtils.showDeleteFabuDialog): onSucces runs when the user
 * confirms.
 */
package com.quatador.rxd.listener;

public interface OnDelectSuccesListener {
    void onSucces();
}
