/*
 * Serves MyOrderActivity's six pages to its ViewPager the way MyOrderTuanAdapter serves the group
 * orders, with the tab titles in page order.
 */
package com.quatador.rxd.ui.myorder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quatador.rxd.ui.myordertuan.MyOrderTuanAdapter;

import java.util.List;

public class MyOrderAdapter extends MyOrderTuanAdapter {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "退款/售后"};

    public MyOrderAdapter(FragmentManager fm, List<Fragment> listfrag) {
        super(fm, listfrag, TITLES);
    }
}
