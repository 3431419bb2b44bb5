/*
 * The checkSalesOthers reply: whether regular goods are on sale.
 */
package com.quatador.rxd.bean;

public class PuCheckSales {

    private boolean can_sales;

    public boolean isCan_sales() {
        return can_sales;
    }
}
