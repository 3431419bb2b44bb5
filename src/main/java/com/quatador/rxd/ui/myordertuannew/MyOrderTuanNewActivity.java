/*
 * Shows a paged list of the user's orders from the ManageOrderLists endpoint in a swipe-to-refresh
 * RecyclerView. loadData builds a signed parameter map for page index, with 15 rows per page. Its
 * callback either replaces (page 1) or appends to dataBeans, the list shared with the adapter, and
 * then pushes the member level into the adapter. Refresh resets index to 1 and load-more
 * increments it. Row taps open MyOrderTuanNewDetailsActivity with the order number, while the
 * row's confirm view, via purchase, opens FaBuCommActivity under request code 100, after which the
 * list is requested again from page 1.
 */
package com.quatador.rxd.ui.myordertuannew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.TuanNewBean;
import com.quatador.rxd.databinding.ActivityMyordertuannewBinding;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.shangchuan.FaBuCommActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderTuanNewActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnOrderClickListener {

    /**
     * 1-based page number sent as "page"; onRefresh resets it and onLoadMore advances it.
     */
    private int index = 1;
    private MyOrderListTuanNewAdapter myOrderListAdapter;
    private ServiceCreator mHttpService;
    /**
     * The same list instance the adapter is built with, so adding to it here changes what the
     * adapter shows.
     */
    private List<TuanNewBean.ListBean> dataBeans = new ArrayList<>();
    /**
     * Copied from the response's member_level and passed to the adapter to decide whether confirm
     * views appear.
     */
    private int member_level;
    ActivityMyordertuannewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyordertuannewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        binding.mzhiRefullLayout.setOnRefreshListener(this);
        binding.mzhiRefullLayout.setOnLoadMoreListener(this);
        binding.myorderBack.setOnClickListener(this);
        myOrderListAdapter = new MyOrderListTuanNewAdapter(R.layout.mykerorder_item_layout_tuannew, dataBeans, this);
        binding.myorderRecycle.setLayoutManager(new LinearLayoutManager(AppName.CONTEXT));
        binding.myorderRecycle.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataBeans directly, relying on it being the adapter's
                // backing list.
                final TuanNewBean.ListBean listBean = dataBeans.get(position);
                switch (view.getId()) {
                    case R.id.myorder_lin:
                        Intent intent = new Intent(AppName.CONTEXT, MyOrderTuanNewDetailsActivity.class);
                        // The details screen receives the order number, not the order's id, under
                        // this key.
                        intent.putExtra("order_id", listBean.getManage_order_no());
                        startActivity(intent);
                        break;
                }
            }
        });
        // The first page is requested as soon as the views and the adapter are set up.
        loadData(index);
    }

    private void loadData(int index) {
        Map<String, String> params = new HashMap<>();
        // Seconds since the epoch as text; the same string is parsed back to a long for signing.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp);
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("page", index + "");
        params.put("page_size", "15");
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            // The signature covers every parameter put so far; myd_sign is added afterwards, so it
            // is not part of its own input. If signing throws, the exception is printed and the
            // request still goes out without myd_sign.
            String sign = SignUtils.getSignNew(params, Long.parseLong(timestamp), nonce);
            params.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).ManageOrderLists(params).enqueue(new Callback<MyEvents<TuanNewBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuanNewBean>> call, Response<MyEvents<TuanNewBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // On page 1 the list is cleared here, before the response code is checked, and
                    // the adapter is told; a later page only ever appends.
                    if (index == 1) {
                        dataBeans.clear();
                        myOrderListAdapter.notifyDataSetChanged();
                    }
                    if ("0".equals(response.body().getCode())) {
                        TuanNewBean data = response.body().getData();
                        member_level = data.getMember_level();
                        List<TuanNewBean.ListBean> list = data.getOrders_list().getList();
                        // A null or empty page adds nothing and skips the adapter update, so
                        // loading more past the last page leaves the rows as they were.
                        if (null != list && !list.isEmpty()) {
                            dataBeans.addAll(list);
                            myOrderListAdapter.shuaxinValues(dataBeans, member_level);
                        }
                        // The empty layout shows only when no rows are held after this response,
                        // for example when a page-1 refresh returns no orders.
                        if (dataBeans.size() <= 0) {
                            binding.layEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.layEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(AppName.CONTEXT, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (index > 1 && index == MyOrderTuanNewActivity.this.index) MyOrderTuanNewActivity.this.index--;
                    }
                }
            }

            // A failure shows no message and is not retried; a load-more's page is given back.
            @Override
            public void onFailure(Call<MyEvents<TuanNewBean>> call, Throwable t) {
                if (index > 1 && index == MyOrderTuanNewActivity.this.index) MyOrderTuanNewActivity.this.index--;

            }
        });
    }

    @Override
    public void onLoadMore() {
        index++;
        loadData(index);
        // The load-more indicator stops right after the request is enqueued, without waiting for
        // its response.
        binding.mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index);
        // As with load-more, the refresh indicator stops as soon as the request is enqueued.
        binding.mzhiRefullLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by purchase; the list is fetched again from page 1.
        if (requestCode == 100) {
            index = 1;
            loadData(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myorder_back:
                finish();
                break;
        }
    }

    @Override
    public void purItemchase(String code) {

    }

    /**
     * Only id is forwarded; code, orderNo and zhifu_money are not used here.
     */
    @Override
    public void purchase(String id, String code, String orderNo, String zhifu_money) {
        Intent intent = new Intent(MyOrderTuanNewActivity.this, FaBuCommActivity.class);
        intent.putExtra("order_id", id);
        startActivityForResult(intent, 100);
    }
}
