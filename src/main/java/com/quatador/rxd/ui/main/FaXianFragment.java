/*
 * Lists discover posts in a two-column grid with pull-to-refresh and load-more, and opens the
 * detail screen when a post is tapped. The index field holds the current 1-based page and is
 * shared by the refresh handler, the load-more handler and the response callback. Refresh resets
 * it to 1, and load-more increments it. Each then sends a signed request for that page with 15
 * items. When the response arrives, the callback reads index to decide whether the adapter
 * replaces its list or appends to it.
 */
package com.quatador.rxd.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.base.BaseFragment;
import com.quatador.rxd.bean.WenZhangList;
import com.quatador.rxd.databinding.FragmentVideoBinding;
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

public class FaXianFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    FragmentVideoBinding binding;
    private Intent intent;
    private FaXianListAdapter faXianListAdapter;
    private Activity mContext;
    private ServiceCreator mHttpService;
    /**
     * Page counter read at response time; a value of 1 means replace and any other value means
     * append.
     */
    private int index = 1;
    /**
     * The initial empty list is shared with the adapter until the first refresh-style response
     * replaces the adapter's reference.
     */
    private List<WenZhangList.DataBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is kept once set, so a recreated view reuses the first activity reference.
        if (mContext == null){
            mContext = getActivity();
        }
        mHttpService = ServiceCreator.getInstance();
        initView();
    }

    private void initView() {
        binding.faxianRefullLayout.setOnRefreshListener(this);
        binding.faxianRefullLayout.setOnLoadMoreListener(this);
        binding.faxianRecycle.setLayoutManager(new GridLayoutManager(mContext,2));
        // This gives 30 pixels of left and top space per item.
        binding.faxianRecycle.addItemDecoration(new SpacesHomeDecoration(30));
        faXianListAdapter = new FaXianListAdapter(mContext,dataBeans);
        binding.faxianRecycle.setAdapter(faXianListAdapter);
        // The first request uses page 1, which comes from the field's initial value.
        ititData(index);
        // The listener is required because the adapter calls it on every item click without a null
        // check.
        faXianListAdapter.setOnStickItemListener(postId -> {
            intent = new Intent(mContext, FaXianDetailsActivity.class);
            intent.putExtra("postId",postId);
            startActivity(intent);
        });
    }

    private void ititData(int index) {
        Map<String, String> params = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("page", index + "");
        // The page size is fixed at 15, so pages are numbered 1, 2, 3 with up to 15 items each.
        params.put("page_size", "15");
        try {
            // The signature covers every parameter put so far, including page and page_size; if
            // signing fails, the request goes out unsigned.
            String sign = SignUtils.getSignNew(params, timestamp, nonce);
            params.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).getDiscover(params).enqueue(new Callback<MyEvents<WenZhangList>>() {
            @Override
            public void onResponse(Call<MyEvents<WenZhangList>> call, Response<MyEvents<WenZhangList>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null){
                    if ("0".equals(response.body().getCode())){
                        // When the code is "0", getData() is dereferenced directly, so the list is
                        // expected to be present on success.
                        List<WenZhangList.DataBean> list = response.body().getData().getList();
                        // The requested page decides the mode, so a late reply of an earlier
                        // request does not follow a page counter that has moved since.
                        if (index == 1){
                            faXianListAdapter.shuaxinValues(list);
                        }else {
                            faXianListAdapter.loaderMoreValues(list);
                        }
                    }else {
                        ToastUtils.showToast(mContext,response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (index > 1 && index == FaXianFragment.this.index) FaXianFragment.this.index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<WenZhangList>> call, Throwable t) {
                missLoading();
                if (index > 1 && index == FaXianFragment.this.index) FaXianFragment.this.index--;
            }
        });
    }

    @Override
    public void onRefresh() {
        FaXianFragment.this.index = 1;
        ititData(FaXianFragment.this.index);
        // The refresh indicator is cleared right after the request is queued, not when its
        // response arrives.
        binding.faxianRefullLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // For example, the first load-more after a refresh moves from page 1 to page 2 and appends
        // its results.
        FaXianFragment.this.index++;
        ititData(FaXianFragment.this.index);
        binding.faxianRefullLayout.setLoadingMore(false);
    }

    /**
     * 设置Item的间隔
     */
    public class SpacesHomeDecoration extends RecyclerView.ItemDecoration {
        /**
         * The gap is in pixels and is applied only to the left and top of each item; the other
         * sides are not set.
         */
        private int space;

        public SpacesHomeDecoration(int space) {
            this.space = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //设置item的间隔
            outRect.left = space;
            // Every item gets top space, including the first row, so the grid starts one gap below
            // the list's top.
            outRect.top = space;
        }
    }
}
