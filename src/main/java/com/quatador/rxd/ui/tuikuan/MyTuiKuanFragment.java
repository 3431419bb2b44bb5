/*
 * Lists the user's refund orders page by page in a lazily loaded fragment and lets the user open a
 * refund's details or cancel a refund. Loading starts from onDataLoad. Refresh, load-more and a
 * successful cancellation all go through loadData, with index as the shared page counter.
 * Responses accumulate in dataBeans, which is cleared when page 1 comes back and then handed to
 * the adapter. The fragment serves as both the adapter's action listener and the cancel call's
 * success listener, which is how a cancellation leads to a reload of page 1.
 */
package com.quatador.rxd.ui.tuikuan;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.LazyFragment;
import com.quatador.rxd.bean.TuiKuanBean;
import com.quatador.rxd.listener.OnDelectSuccesListener;
import com.quatador.rxd.listener.OnMyOrderListener;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.network.api.ServiceCreator1;
import com.quatador.rxd.utils.DialogUtils;
import com.quatador.rxd.utils.MyOrderUtils;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTuiKuanFragment extends LazyFragment implements OnRefreshListener, OnLoadMoreListener
, OnOrderClickListener, OnMyOrderListener {

    private ServiceCreator mHttpService;
    private ServiceCreator1 mHttpService1;

    private SwipeToLoadLayout swipeToLoadLayout;
    private MyTuiKuanListAdapter myOrderListAdapter;
    private RecyclerView myorder_recycle;



    private int index = 1;
    /**
     * Accumulated rows across all loaded pages. The child-click handler looks rows up here by
     * position, so this list must stay in step with what the adapter shows.
     */
    private List<TuiKuanBean.ListBean> dataBeans = new ArrayList<>();//汇总



    @Override
    protected int getLayoutId() {
        return R.layout.tuikuanfrag_layout;
    }

    @Override
    protected void initView(View view) {
        mHttpService = ServiceCreator.getInstance();//网络请求
        mHttpService1 = ServiceCreator1.getInstance();//网络请求
        swipeToLoadLayout=view.findViewById(R.id.mzhi_refullLayout);
        myorder_recycle = view.findViewById(R.id.myorder_recycle);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The fragment is passed in as the adapter's listener, so row actions come back through
        // purchase and purItemchase.
        myOrderListAdapter = new MyTuiKuanListAdapter(R.layout.mytuikuan_item_layout, dataBeans, this);
        myorder_recycle.setLayoutManager(new LinearLayoutManager(AppName.CONTEXT));
        myorder_recycle.setAdapter(myOrderListAdapter);
        myOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TuiKuanBean.ListBean listBean = dataBeans.get(position);
                switch (view.getId()) {
                    //点击跳转到整个详情
                    case R.id.myorder_lin:
                        // 启动新的 Activities
                        Intent intent = new Intent(AppName.CONTEXT, TuiKuanDetailsActivity.class);
                        intent.putExtra("order_goods_id", listBean.getOrder_goods_id());
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    @Override
    public void onDataLoad() {
        super.onDataLoad();
        Log.d("onDataLoad", "onDataLoad");
        loadData(index);
    }

    private void loadData(int index) {
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String randomCode = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", randomCode);

        requestMap.put("page", index + "");
        requestMap.put("page_size", "15");
        // The token is read from stored preferences under the userId key, or empty if nothing is
        // stored. It is added before signing, so myd_sign covers it.
        requestMap.put("token", SharedPreferenceUtil.
                getValue(AppName.CONTEXT, "userId", ""));
        try {
            requestMap.put("myd_sign", SignUtils.getSignNew(requestMap, timestamp, randomCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).orderrefundlists(requestMap).enqueue(new Callback<MyEvents<TuiKuanBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuiKuanBean>> call, Response<MyEvents<TuiKuanBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        // Clearing happens before the code check. On page 1, any 200 response with
                        // a body empties dataBeans and its rows, even one that then shows an error
                        // toast.
                        if (index == 1) {
                            dataBeans.clear();
                            myOrderListAdapter.notifyDataSetChanged();

                        }
                        if ("0".equals(response.body().getCode())) {
                            List<TuiKuanBean.ListBean> data = response.body().getData().getList();

                            // A null or empty page adds nothing and skips the adapter call. For
                            // example, loading page 4 when only 3 exist leaves the rows as they
                            // were, while index stays at 4; only a failed page is given back.
                            if (data != null && ! data.isEmpty()) {
                                dataBeans.addAll(data);
                                myOrderListAdapter.shuaxinValues(dataBeans);

                            }
                        } else {
                            ToastUtils.showToast(AppName.CONTEXT, response.body().getMessage());
                            if (index > 1 && index == MyTuiKuanFragment.this.index) MyTuiKuanFragment.this.index--;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<TuiKuanBean>> call, Throwable t) {
                if (index > 1 && index == MyTuiKuanFragment.this.index) MyTuiKuanFragment.this.index--;
            }
        });
    }



    @Override
    public void onLoadMore() {
        index += 1;
        loadData(index);
        // The load-more spinner is stopped right after the request is queued, not when the
        // response arrives.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void purchase(String order_goods_id, String action, String order_type, String add_comment_status) {
        Log.d("onDataLoad", "action" + action);
        // The action name arrives in the second parameter. Only orderRefundCancel is handled, and
        // other actions are ignored.
        if ("orderRefundCancel".equals(action)) {
            DialogUtils.showDeleteFabuDialog(getActivity(), "撤销退款", "请确定您撤销退款？", new OnDelectSuccesListener() {
                @Override
                public void onSucces() {
                    // Runs only after the user confirms the dialog. This fragment is passed as the
                    // success listener, so onSucces reloads the list.
                    MyOrderUtils.orderRefundCancel(getActivity(), order_goods_id, mHttpService, MyTuiKuanFragment.this);
                }
            });
        }
    }

    @Override
    public void purItemchase(String type) {

    }

    @Override
    public void onSucces() {
        // A successful cancellation resets to page 1, which clears and refetches the rows so the
        // list is rebuilt from the server's current data.
        index =1;
        loadData(index);
    }
}
