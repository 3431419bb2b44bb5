/*
 * Callback for choosing a spec value in a spec list: purchase gets the chosen value's sku id.
 */
package com.quatador.rxd.listener;

public interface OnOKClickListener {
    void purchase(String skuId);
}
