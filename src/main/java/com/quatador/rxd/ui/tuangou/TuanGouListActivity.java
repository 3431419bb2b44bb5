/*
 * Shows a paged list of group-buy goods fetched from the server and opens a detail screen when a
 * row is tapped. onCreate wires up the back button, the swipe layout's refresh and load-more
 * callbacks and the adapter, then requests page 1. The page number lives in the index field.
 * Refresh resets it to 1 and load-more increments it. The response handler reads the page it asked
 * for to decide whether the new page replaces the adapter's rows or is appended to them.
 */
package com.quatador.rxd.ui.tuangou;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.TuanGouListBean;
import com.quatador.rxd.databinding.ActivityTuangoulistBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuanGouListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    ActivityTuangoulistBinding binding;

    private ServiceCreator mHttpService;
    private TuanGouListAdapter gaoListAdapter;

    /**
     * Current page, starting at 1. The response callback reads the page passed to ititData, so the
     * page that a reply answers decides between replacing and appending.
     */
    private int index = 1;
    /**
     * Initial backing list given to the adapter. After a page-1 response the adapter holds the
     * response list instead, so later appends go to that list and not to this one.
     */
    private List<TuanGouListBean.DataBean> dataBeans = new ArrayList<>();//汇总
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTuangoulistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        binding.tuangouBack.setOnClickListener(this);
        binding.tuangouRefullLayout.setOnRefreshListener(this);
        binding.tuangouRefullLayout.setOnLoadMoreListener(this);
        binding.tuangouRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a 30 pixel gap above it, including the first row.
        binding.tuangouRecycle.addItemDecoration(new SpacesHomeDecoration(30));
        gaoListAdapter = new TuanGouListAdapter(TuanGouListActivity.this, dataBeans);
        binding.tuangouRecycle.setAdapter(gaoListAdapter);
        ititData(index);
        // The tapped row's sku id is sent to the detail screen under the postId extra.
        gaoListAdapter.setOnStickItemListener(new TuanGouListAdapter.onStickItemListener() {
            @Override
            public void itemStick(String skuId) {
                intent = new Intent(TuanGouListActivity.this, TuanGouDetailsActivity.class);
                intent.putExtra("postId", skuId);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the signed query for one page of 15 goods and enqueues it. The timestamp is in
     * seconds, and the same timestamp and nonce go to the signer. Every parameter must therefore
     * be in the map before myd_sign is computed.
     */
    private void ititData(int index) {
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String randomCode = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", randomCode);

        requestMap.put("page", index + "");
        requestMap.put("page_size", "15");
        try {
            // If signing throws, the stack trace is printed and the request is still sent, without
            // myd_sign.
            requestMap.put("myd_sign", SignUtils.getSignNew(requestMap, timestamp, randomCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).getgoodsList(requestMap).enqueue(new Callback<MyEvents<TuanGouListBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuanGouListBean>> call, Response<MyEvents<TuanGouListBean>> response) {
                missLoading();
                // Rows change only on HTTP 200 with a body whose code is "0". Any other code shows
                // the server message as a toast. A non-200 response or an empty body leaves the
                // list as it was.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        if ("0".equals(response.body().getCode())) {
                            List<TuanGouListBean.DataBean> list = response.body().getData().getList();
                            // Example: after two load-mores page 3 is asked, so it is appended. A
                            // refresh asks page 1, which replaces all rows.
                            if (index == 1) {
                                gaoListAdapter.shuaxinValues(list);
                            } else {
                                gaoListAdapter.loaderMoreValues(list);
                            }

                        } else {
                            ToastUtils.showToast(TuanGouListActivity.this, response.body().getMessage());
                            // A failed load-more gives its page back, so the next one asks for it again.
                            if (index > 1 && index == TuanGouListActivity.this.index) TuanGouListActivity.this.index--;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<TuanGouListBean>> call, Throwable t) {
                // On failure the loading indicator is dismissed and a load-more's page is given back.
                missLoading();
                if (index > 1 && index == TuanGouListActivity.this.index) TuanGouListActivity.this.index--;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tuangou_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        index += 1;
        ititData(index);
        // The load-more spinner is stopped as soon as the request is queued, not when the response
        // arrives. Refresh below does the same.
        binding.tuangouRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        ititData(index);
        binding.tuangouRefullLayout.setRefreshing(false);
    }

    /**
     * Adds a fixed top inset to each item. Only the top edge is set, so rows are separated by
     * space pixels and the last row has no gap below it.
     */
    public class SpacesHomeDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesHomeDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
        }
    }
}
