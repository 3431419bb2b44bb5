/*
 * The getGoodsCount reply: whether group-buy goods are on sale.
 */
package com.quatador.rxd.bean;

public class ShangPinChangDuBean {

    private boolean can_sales;

    public boolean isCan_sales() {
        return can_sales;
    }
}
