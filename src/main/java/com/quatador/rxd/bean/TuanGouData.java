/*
 * The IndependentMallgoodsOrders reply: a region's names (province, city, district) and its group:
 * the head's masked mobile, pieces bought and pieces still needed.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class TuanGouData {

    private List<String> city_name;
    private String member_mobile;
    private int already_buy_num;
    private int residue_num;

    public List<String> getCity_name() {
        return city_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public int getAlready_buy_num() {
        return already_buy_num;
    }

    public int getResidue_num() {
        return residue_num;
    }
}
