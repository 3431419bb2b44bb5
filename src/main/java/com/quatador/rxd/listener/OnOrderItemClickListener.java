/*
 * Callback from a goods row of an order's details: the action the row's button stands for
 * (orderRefundApply, orderRefundCancel, ...), the row's order_goods_id and the row itself.
 */
package com.quatador.rxd.listener;

import com.quatador.rxd.bean.OrderDetails;

public interface OnOrderItemClickListener {
    void purchase(String action, String order_goods_id, OrderDetails.OrderGoodsBean dataBean);
}
