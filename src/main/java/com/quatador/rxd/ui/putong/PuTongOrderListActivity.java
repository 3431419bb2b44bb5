/*
 * Shows a paged, sortable product list and opens the detail page for a tapped item. Three tabs
 * choose the order: "all" (descending, empty order field), price and sales, where price and sales
 * flip between ascending and descending on each tap. Every tab tap, refresh or load-more calls
 * ititData with the current page index, sort and order. The response replaces the adapter's list
 * on page 1 and is appended on later pages. The activity publishes itself in the static instance
 * field so the detail page can finish it.
 */
package com.quatador.rxd.ui.putong;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.PuTongOrderListBean;
import com.quatador.rxd.databinding.ActivityPutongorderlistBinding;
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

public class PuTongOrderListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private ServiceCreator mHttpService;
    private PuTongOrderListAdapter gaoListAdapter;
    /**
     * One-based page number: reset to 1 by refresh and by every tab tap, incremented by load-more,
     * and read by the response callback to choose between replacing and appending.
     */
    private int index = 1;
    ActivityPutongorderlistBinding binding;
    private Intent intent;
    /**
     * Initial list handed to the adapter; after the first page is shown, the adapter holds the
     * response's list instead of this one.
     */
    private List<PuTongOrderListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Set in onCreate and used by PuTongOrderDetailsActivity to finish this screen.
     */
    public static PuTongOrderListActivity instance;
    private TextView[] textViewArray;
    /**
     * sort and order are sent with every page request, so load-more keeps the active ordering.
     */
    private String sort = "desc";
    private String order = "";
    /**
     * Toggle state of the price and sales tabs. Each flag keeps its state when another tab is
     * chosen, so returning to a tab continues its alternation.
     */
    private boolean jiageIsAll=false;
    private boolean shuliangIsAll=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPutongorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        textViewArray = new TextView[3];
        textViewArray[0] = binding.putongQuanbutv;
        textViewArray[1] = binding.putongJiagetv;
        textViewArray[2] = binding.putongXiaoliangtv;
        // Highlights the "all" tab to match the initial request, which is sort "desc" with an
        // empty order.
        ChangeImagView(textViewArray, 0);
        binding.tuangouBack.setOnClickListener(this);
        binding.putongQuanbulin.setOnClickListener(this);
        binding.putongJiagelin.setOnClickListener(this);
        binding.putongXiaolianglin.setOnClickListener(this);

        binding.tuangouRefullLayout.setOnRefreshListener(this);
        binding.tuangouRefullLayout.setOnLoadMoreListener(this);
        binding.tuangouRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 30 px gap above every item, the first one included.
        binding.tuangouRecycle.addItemDecoration(new SpacesHomeDecoration(30));
        gaoListAdapter = new PuTongOrderListAdapter(this, dataBeans);
        binding.tuangouRecycle.setAdapter(gaoListAdapter);
        ititData(index, sort, order);
        gaoListAdapter.setOnStickItemListener(new PuTongOrderListAdapter.onStickItemListener() {
            @Override
            public void itemStick(String sku_id) {
                intent = new Intent(PuTongOrderListActivity.this, PuTongOrderDetailsActivity.class);
                intent.putExtra("postId", sku_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Colors tab i red and the other two gray. The loop is fixed at three, so the array must hold
     * three views.
     */
    private void ChangeImagView(TextView[] textViewArray, int i) {
        for (int j = 0; j < 3; j++) {
            if (i == j) {
                textViewArray[i].setTextColor(Color.parseColor("#ffE72727"));
            } else {
                textViewArray[j].setTextColor(Color.parseColor("#ff666666"));
            }
        }
    }


    /**
     * Builds the signed request for one page of 15 items with the given sort and order, signed the
     * same way as the detail page's request.
     */
    private void ititData(int index, String sort, String order) {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", "" + timestamp);
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", myd_nonce);
        map.put("page", "" + index);
        map.put("page_size", 15 + "");
        map.put("sort", sort);
        map.put("order", order);
        try {
            String sign = SignUtils.getSignNew(map, timestamp, myd_nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class)
                .getPuTonggoodsList(map)
                .enqueue(new Callback<MyEvents<PuTongOrderListBean>>() {
                    @Override
                    public void onResponse(Call<MyEvents<PuTongOrderListBean>> call, Response<MyEvents<PuTongOrderListBean>> response) {
                        missLoading();
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                String code = response.body().getCode();
                                if ("0".equals(code)) {
                                    PuTongOrderListBean data = response.body().getData();
                                    List<PuTongOrderListBean.DataBean> list = data.getList();
                                    // The requested page decides, so a late reply of an earlier
                                    // request does not follow a page counter that has moved since.
                                    // Page 1 replaces the adapter list, and later pages are
                                    // appended to it.
                                    if(index == 1){
                                        gaoListAdapter.shuaxinValues(list);
                                    }else{
                                        gaoListAdapter.loaderMoreValues(list);
                                    }
                                } else {
                                    ToastUtils.showToast(PuTongOrderListActivity.this, response.body().getMessage());
                                    // A failed load-more gives its page back, so the next one asks for it again.
                                    if (index > 1 && index == PuTongOrderListActivity.this.index) PuTongOrderListActivity.this.index--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyEvents<PuTongOrderListBean>> call, Throwable t) {
                        missLoading();
                        if (index > 1 && index == PuTongOrderListActivity.this.index) PuTongOrderListActivity.this.index--;
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tuangou_back:
                finish();
                break;
            case R.id.putong_quanbulin:
                sort = "desc";
                order = "";
                ChangeImagView(textViewArray, 0);
                index = 1;
                ititData(index, sort, order);
                break;
            case R.id.putong_jiagelin:
                // The first tap sorts by price ascending and shows the up arrow; the next tap
                // sorts descending and shows the down arrow, and so on alternately.
                if(jiageIsAll){
                    sort = "desc";
                    order = "price";
                    jiageIsAll=false;
                    binding.putongJiageimg.setImageResource(R.drawable.putong_xiala);
                }else {
                    jiageIsAll=true;
                    sort = "asc";
                    order = "price";
                    binding.putongJiageimg.setImageResource(R.drawable.putongshangla);
                }
                ChangeImagView(textViewArray, 1);
                index = 1;
                ititData(index, sort, order);
                break;
            case R.id.putong_xiaolianglin:
                if(shuliangIsAll){
                    sort = "desc";
                    order = "sale_num";
                    shuliangIsAll=false;
                    binding.putongXiaoliangimg.setImageResource(R.drawable.putong_xiala);
                }else {
                    shuliangIsAll=true;
                    sort = "asc";
                    order = "sale_num";
                    binding.putongXiaoliangimg.setImageResource(R.drawable.putongshangla);
                }
                ChangeImagView(textViewArray, 2);
                index = 1;
                ititData(index, sort, order);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        index++;
        ititData(index, sort, order);
        binding.tuangouRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        ititData(index, sort, order);
        binding.tuangouRefullLayout.setRefreshing(false);
    }

    /**
     * Adds a fixed top gap, in pixels, above each list item.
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
