/*
 * Serves MyOrderActivity's six pages to its ViewPager, with the tab titles in page order. Only
 * the page on screen is resumed, so each page loads when it is first shown.
 */
package com.quatador.rxd.ui.myorder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyOrderAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "退款/售后"};

    private List<Fragment> listfrag;

    public MyOrderAdapter(FragmentManager fm, List<Fragment> listfrag) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listfrag = listfrag;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listfrag.get(position);
    }

    @Override
    public int getCount() {
        return listfrag.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
