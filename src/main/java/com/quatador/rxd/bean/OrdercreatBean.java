/*
 * The WalnutOrdercreate reply: the new group order's ids and pay money; the order screen reads none
 * of them.
 */
package com.quatador.rxd.bean;

public class OrdercreatBean {

    private String order_id;
    private String order_no;
    private String manage_order_no;
    private String pay_money;
}
