/*
 * Hosts the order list pages in a ViewPager with tabs, opening on the page given by the "index"
 * extra. setFragment builds one MyOrderFragment for each entry in types, in order, plus a
 * MyTuiKuanFragment as the sixth page, and MyOrderAdapter serves that list to the pager. The back
 * button finishes the activity.
 */
package com.quatador.rxd.ui.myorder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.databinding.ActivityMyorderBinding;
import com.quatador.rxd.ui.tuikuan.MyTuiKuanFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    ActivityMyorderBinding binding;
    private int index;
    private List<Fragment> listfrag;
    private MyOrderAdapter myorderadapter;

    /**
     * There is one filter per MyOrderFragment, in page order, so page 0 receives the empty string
     * and page 4 receives "waitrate".
     */
    private String[] types = {"", "waitpay", "waitsend", "waitconfirm", "waitrate"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();

        binding.myorderBack.setOnClickListener(this);

        // The index is the starting page and defaults to 0. ViewPager clamps out-of-range values,
        // so 7 opens the last page, the MyTuiKuanFragment at position 5.
        index = getIntent().getIntExtra("index", 0);

        // This must run before the adapter is built, because listfrag is null until setFragment
        // creates it.
        setFragment();

        myorderadapter = new MyOrderAdapter(getSupportFragmentManager(), listfrag);
        binding.orderViewpager.setAdapter(myorderadapter);
        binding.orderViewpager.setCurrentItem(index);
        binding.orderTablayout.setupWithViewPager(binding.orderViewpager);

        binding.orderViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setFragment() {
        listfrag = new ArrayList<>();
        // The loop bound 5 matches the length of types. A longer array would need the bound
        // raised, or the extra filters are ignored.
        for (int i = 0; i < 5; i++) {
            listfrag.add(MyOrderFragment.newInstance(types[i]));
        }
        listfrag.add(new MyTuiKuanFragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myorder_back://返回
                finish();
                break;
        }
    }
}
