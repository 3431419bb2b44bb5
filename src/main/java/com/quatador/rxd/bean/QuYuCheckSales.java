/*
 * The memberGroupBuyLevel reply: the member's group-buy level.
 */
package com.quatador.rxd.bean;

public class QuYuCheckSales {

    private int member_level;

    public int getMember_level() {
        return member_level;
    }
}
