/*
 * The getOrdercreatecreate reply: the trade number that pays the orders just created.
 */
package com.quatador.rxd.bean;

public class DingDanBean {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
