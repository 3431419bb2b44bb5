/*
 * The orderPay reply: the order string handed to the payment app.
 */
package com.quatador.rxd.bean;

public class PayBean {

    private String data;

    public String getData() {
        return data;
    }
}
