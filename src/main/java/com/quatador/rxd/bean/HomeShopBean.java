/*
 * The getHomePage reply: one page of the home goods grid, each row in the shop list's form.
 */
package com.quatador.rxd.bean;

import java.util.List;

public class HomeShopBean {

    private List<PuTongOrderListBean.DataBean> list;

    public List<PuTongOrderListBean.DataBean> getList() {
        return list;
    }
}
