/*
 * Callbacks from an order row's buttons. purchase carries the row's id, the action code, the
 * order number and the money (refund rows pass order_goods_id, the action, the order type and the
 * comment status in the same slots); purItemchase carries a single code.
 */
package com.quatador.rxd.listener;

public interface OnOrderClickListener {
    void purchase(String order_goods_id, String action, String order_type, String add_comment_status);

    void purItemchase(String type);
}
