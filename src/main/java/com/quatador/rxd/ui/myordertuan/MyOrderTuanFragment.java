/*
 * One page of MyOrderTuanActivity: the user's group orders with the order_status given to
 * newInstance ("" for all), paged from ManageOrderLists on the fragment_layout_tuan layout, with
 * refresh and load-more. Loading starts when the page is first shown. A row tap opens
 * MyOrderTuanNewDetailsActivity with the order number.
 */
package com.quatador.rxd.ui.myordertuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.LazyFragment;
import com.quatador.rxd.bean.TuanNewBean;
import com.quatador.rxd.databinding.FragmentLayoutTuanBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewDetailsActivity;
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

public class MyOrderTuanFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound in initView; the response handler also uses it to toggle the empty view.
     */
    private FragmentLayoutTuanBinding binding;
    private ServiceCreator mHttpService;
    private MyOrderTuanListAdapter myOrderListAdapter;
    /**
     * The order_status sent with every request, read once from the arguments that newInstance set.
     */
    private String type;
    /**
     * The page to ask for. It starts at 1, onRefresh sets it back to 1, and onLoadMore raises it
     * before each request.
     */
    private int index = 1;
    /**
     * Rows of every loaded page, in order. The list adapter is built on this same list, and row
     * taps index into it.
     */
    private List<TuanNewBean.ListBean> dataBeans = new ArrayList<>();

    /**
     * Keeps the status in the arguments bundle so initView can read it back.
     */
    public static MyOrderTuanFragment newInstance(String type) {
        MyOrderTuanFragment fragment = new MyOrderTuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_tuan;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentLayoutTuanBinding.bind(view);
        type = getArguments().getString("type");
        mHttpService = ServiceCreator.getInstance();
        binding.mzhiRefullLayout.setOnRefreshListener(this);
        binding.mzhiRefullLayout.setOnLoadMoreListener(this);
        myOrderListAdapter = new MyOrderTuanListAdapter(R.layout.mykerorder_item_layout_tuan, dataBeans);
        binding.myorderRecycle.setLayoutManager(new LinearLayoutManager(AppName.CONTEXT));
        binding.myorderRecycle.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container open the details; other child views are ignored.
                if (view.getId() == R.id.myorder_lin) {
                    Intent intent = new Intent(AppName.CONTEXT, MyOrderTuanNewDetailsActivity.class);
                    // The extra is named order_id but carries the order number of the tapped row.
                    intent.putExtra("order_id", dataBeans.get(position).getManage_order_no());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDataLoad() {
        super.onDataLoad();
        // Asks for the page index holds, which is 1 on the first showing.
        loadData(index);
    }

    /**
     * The parameter shadows the field. The callbacks compare the page asked for with the field to
     * tell whether a newer refresh or load-more has run since.
     */
    private void loadData(int index) {
        Map<String, String> params = new HashMap<>();
        // Seconds since the epoch. The same timestamp and nonce go into the params and into the
        // signer, so the signature covers the values the server gets.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("page", index + "");
        params.put("page_size", "15");
        params.put("order_status", type);
        // The login token is stored under the key userId; without one, an empty string is sent.
        params.put("token", SharedPreferenceUtil.getValue(AppName.CONTEXT, "userId", ""));
        try {
            // The signature covers every param put above, so a new param must be added before this
            // call. If signing throws, the request still goes out without myd_sign.
            params.put("myd_sign", SignUtils.getSignNew(params, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).ManageOrderLists(params).enqueue(new Callback<MyEvents<TuanNewBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuanNewBean>> call, Response<MyEvents<TuanNewBean>> response) {
                // Non-200 answers or a null body change nothing, not even index.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        // Only a successful first page replaces the rows, so old rows stay on
                        // screen until the new page 1 arrives; later pages append.
                        if (index == 1) {
                            dataBeans.clear();
                        }
                        List<TuanNewBean.ListBean> list = response.body().getData().getOrders_list().getList();
                        if (list != null) {
                            dataBeans.addAll(list);
                        }
                        myOrderListAdapter.notifyDataSetChanged();
                        // The empty picture depends on the whole list, not just this page, so an
                        // empty later page keeps the earlier rows shown.
                        binding.layEmpty.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.showToast(AppName.CONTEXT, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (index > 1 && index == MyOrderTuanFragment.this.index) MyOrderTuanFragment.this.index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<TuanNewBean>> call, Throwable t) {
                // A network failure rolls back the same way, but only while index still equals the
                // page asked for. For example, load-more raises 2 to 3, the call fails and index
                // returns to 2; if a refresh had set it to 1 meanwhile, it stays 1.
                if (index > 1 && index == MyOrderTuanFragment.this.index) MyOrderTuanFragment.this.index--;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the answer comes; the callbacks move it back if
        // that page fails.
        index += 1;
        loadData(index);
        // The spinner stops as soon as the request is sent, not when it answers.
        binding.mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index);
        binding.mzhiRefullLayout.setRefreshing(false);
    }
}
