/*
 * Serves MyOrderTuanActivity's pages to its ViewPager, with the status titles for the tabs. Only
 * the page on screen is resumed, so each page loads when it is first shown.
 */
package com.quatador.rxd.ui.myordertuan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyOrderTuanAdapter extends FragmentPagerAdapter {

    private List<Fragment> listfrag;
    private String[] titles;

    public MyOrderTuanAdapter(FragmentManager fm, List<Fragment> listfrag, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listfrag = listfrag;
        this.titles = titles;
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
        return titles[position];
    }
}
