/*
 * One page of MyOrderActivity: the user's orders with the order_status given to newInstance (""
 * for all), paged from orderlists on fragment_layout, with refresh and load-more. Loading starts
 * when the page is first shown. A row tap opens MyOrderDetailsActivity; the row's buttons show the
 * logistics, confirm or extend receipt after the confirm dialog (reloading page 1 when the server
 * accepts), and open the details for paying or cancelling.
 */
package com.quatador.rxd.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.LazyFragment;
import com.quatador.rxd.bean.MyOrderListBean;
import com.quatador.rxd.databinding.FragmentLayoutBinding;
import com.quatador.rxd.listener.OnDelectSuccesListener;
import com.quatador.rxd.listener.OnMyOrderListener;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.wuliu.WuLiuDetailsActivity;
import com.quatador.rxd.utils.DialogUtils;
import com.quatador.rxd.utils.MyOrderUtils;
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

public class MyOrderFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener, OnOrderClickListener, OnMyOrderListener {

    private FragmentLayoutBinding binding;
    private ServiceCreator mHttpService;
    private MyOrderListAdapter myOrderListAdapter;
    /**
     * This is the order_status filter taken from the arguments and sent unchanged on every page
     * request.
     */
    private String type;
    /**
     * This holds the page last requested, starting at 1. Load-more raises it, refresh and onSucces
     * reset it to 1, and a failed load-more rolls it back.
     */
    private int index = 1;
    /**
     * The adapter is built over this same list and row clicks index into it, so the list is only
     * changed in place (clear, addAll), never replaced.
     */
    private List<MyOrderListBean.ListBean> dataBeans = new ArrayList<>();

    /**
     * The filter goes into the arguments bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static MyOrderFragment newInstance(String type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentLayoutBinding.bind(view);
        type = getArguments().getString("type");
        mHttpService = ServiceCreator.getInstance();
        binding.mzhiRefullLayout.setOnRefreshListener(this);
        binding.mzhiRefullLayout.setOnLoadMoreListener(this);
        // The fragment itself is the OnOrderClickListener, so a tap on an action button lands in
        // purchase below.
        myOrderListAdapter = new MyOrderListAdapter(R.layout.myorder_item_layout, dataBeans, this);
        binding.myorderRecycle.setLayoutManager(new LinearLayoutManager(AppName.CONTEXT));
        binding.myorderRecycle.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row container opens the details here; the action buttons report through
                // purchase instead.
                if (view.getId() == R.id.myorder_lin) {
                    openDetails(dataBeans.get(position).getOrder_id());
                }
            }
        });
    }

    @Override
    public void onDataLoad() {
        super.onDataLoad();
        // The first show loads the current page, which is 1 unless load-more has already run.
        loadData(index);
    }

    /**
     * The parameter shadows the field. The callbacks compare this requested page with
     * MyOrderFragment.this.index to tell whether that request is still the latest.
     */
    private void loadData(int index) {
        Map<String, String> params = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("page", index + "");
        params.put("page_size", "15");
        params.put("order_status", type);
        params.put("token", SharedPreferenceUtil.getValue(AppName.CONTEXT, "userId", ""));
        try {
            params.put("myd_sign", SignUtils.getSignNew(params, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).orderlists(params).enqueue(new Callback<MyEvents<MyOrderListBean>>() {
            @Override
            public void onResponse(Call<MyEvents<MyOrderListBean>> call, Response<MyEvents<MyOrderListBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        // Page 1 replaces the rows while later pages append, so a refresh or
                        // onSucces rebuilds the list instead of adding duplicates.
                        if (index == 1) {
                            dataBeans.clear();
                        }
                        List<MyOrderListBean.ListBean> list = response.body().getData().getList();
                        // A null list keeps the current rows, but the empty view is still
                        // re-evaluated.
                        if (list != null) {
                            dataBeans.addAll(list);
                        }
                        myOrderListAdapter.notifyDataSetChanged();
                        // The empty view follows the total row count, so an empty page 2 after a
                        // full page 1 keeps it hidden.
                        binding.layEmpty.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.showToast(AppName.CONTEXT, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (index > 1 && index == MyOrderFragment.this.index) MyOrderFragment.this.index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<MyOrderListBean>> call, Throwable t) {
                // A network failure rolls the page back the same way. A page-1 failure leaves the
                // rows as they were.
                if (index > 1 && index == MyOrderFragment.this.index) MyOrderFragment.this.index--;
            }
        });
    }

    private void openDetails(String order_id) {
        Intent intent = new Intent(AppName.CONTEXT, MyOrderDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so after page 1 this asks for page 2, and a
        // failure sets it back to 1.
        index += 1;
        loadData(index);
        // The spinner is stopped at once rather than when the reply arrives.
        binding.mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index);
        // The refresh spinner is likewise stopped immediately, before page 1 has come back.
        binding.mzhiRefullLayout.setRefreshing(false);
    }

    @Override
    public void purchase(String order_id, String action, String order_no, String pay_money) {
        // "trace" opens the logistics screen, the two delivery actions ask for confirmation first,
        // and any other action code opens the order details.
        if ("trace".equals(action)) {
            Intent intent = new Intent(AppName.CONTEXT, WuLiuDetailsActivity.class);
            intent.putExtra("order_id", order_id);
            startActivity(intent);
        } else if ("memberTakeDelivery".equals(action)) {
            DialogUtils.showDeleteFabuDialog(getActivity(), "确认收货", "请确定您收到了货物，点击确认后将不可修改？", new OnDelectSuccesListener() {
                @Override
                public void onSucces() {
                    // This fragment is passed as the listener argument; its onSucces below reloads
                    // page 1.
                    MyOrderUtils.takeDelivery(getActivity(), order_id, mHttpService, MyOrderFragment.this);
                }
            });
        } else if ("extendTakeDelivery".equals(action)) {
            DialogUtils.showDeleteFabuDialog(getActivity(), "确认延迟收货", "请确定您要延迟收货？", new OnDelectSuccesListener() {
                @Override
                public void onSucces() {
                    MyOrderUtils.extendtakedelivery(getActivity(), order_id, mHttpService, MyOrderFragment.this);
                }
            });
        } else {
            openDetails(order_id);
        }
    }

    @Override
    public void purItemchase(String type) {
    }

    @Override
    public void onSucces() {
        // Going back to page 1 clears and reloads the list, so rows whose status changed move out
        // of this filter or update in place.
        index = 1;
        loadData(index);
    }
}
