/*
 * My group orders: one MyOrderTuanFragment per tab in a ViewPager with tabs, all orders first and
 * then the five statuses the me page names (待确认, 待审核, 待发货, 待收货, 已完成). The "index"
 * extra (0-5) picks the page it opens on. The back button finishes the activity.
 */
package com.quatador.rxd.ui.myordertuan;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.databinding.ActivityMyordertuanBinding;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTuanActivity extends BaseActivity implements View.OnClickListener {

    ActivityMyordertuanBinding binding;
    private int index;
    private List<Fragment> listfrag;
    private MyOrderTuanAdapter myorderadapter;

    /**
     * The order_status each page asks for, "" for all, with the tab titles in the same order.
     */
    private String[] types = {"", "0", "1", "2", "3", "4"};
    private String[] titles = {"全部", "待确认", "待审核", "待发货", "待收货", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyordertuanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();

        binding.myorderBack.setOnClickListener(this);
        index = getIntent().getIntExtra("index", 0);

        listfrag = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            listfrag.add(MyOrderTuanFragment.newInstance(types[i]));
        }
        myorderadapter = new MyOrderTuanAdapter(getSupportFragmentManager(), listfrag, titles);
        binding.orderViewpager.setAdapter(myorderadapter);
        binding.orderViewpager.setCurrentItem(index);
        binding.orderTablayout.setupWithViewPager(binding.orderViewpager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myorder_back) {
            finish();
        }
    }
}
