/*
 * Lists the orders of the user's region (orderregionlists) page by page on the
 * fragment_layout_quyu layout, with refresh and load-more; the empty picture shows when there are
 * none. order_type "" asks for the regular orders. MyQuYuOrderNewActivity reuses this screen with
 * its own layout through setBuJu and switches order_type.
 */
package com.quatador.rxd.ui.quyudingdan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.QuYuOrderBean;
import com.quatador.rxd.databinding.FragmentLayoutQuyuBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//区域订单
public class MyQuYuOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set by setBuJu from whichever layout the screen uses.
     */
    protected SwipeToLoadLayout mzhiRefullLayout;
    /**
     * Must be set by setBuJu, like the other two view fields, because onCreate wires the list into
     * it right after setBuJu returns.
     */
    protected RecyclerView myorderRecycle;
    /**
     * Shown only when a successful answer leaves no rows at all.
     */
    protected ImageView layEmpty;
    private ServiceCreator mHttpService;
    private QuYuOrderAdapter quYuOrderAdapter;
    /**
     * The page last asked for. It is 1 at start and after onRefresh, raised by onLoadMore, and
     * lowered again when that page fails.
     */
    protected int index = 1;
    /**
     * "" for the region's regular orders, "tuan" for its group-buy orders.
     */
    protected String order_type = "";
    /**
     * Rows of all loaded pages. The adapter is built on this list, and it is cleared only when
     * page 1 answers with success.
     */
    private List<QuYuOrderBean.ListBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything touches the view fields. An override must inflate its own layout
        // and set mzhiRefullLayout, myorderRecycle and layEmpty.
        setBuJu();
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        mzhiRefullLayout.setOnRefreshListener(this);
        mzhiRefullLayout.setOnLoadMoreListener(this);
        quYuOrderAdapter = new QuYuOrderAdapter(R.layout.item_quyu_order, dataBeans);
        myorderRecycle.setLayoutManager(new LinearLayoutManager(this));
        myorderRecycle.setAdapter(quYuOrderAdapter);
        // The first page loads as soon as the screen is created.
        loadData(index);
    }

    /**
     * Inflates the layout, shows it and sets the shared view fields.
     */
    protected void setBuJu() {
        FragmentLayoutQuyuBinding binding = FragmentLayoutQuyuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mzhiRefullLayout = binding.mzhiRefullLayout;
        myorderRecycle = binding.myorderRecycle;
        layEmpty = binding.layEmpty;
    }

    /**
     * order_type is read when each request is built, so a changed value applies from the next call
     * on. The index parameter shadows the field for the stale check in the callbacks.
     */
    protected void loadData(int index) {
        Map<String, String> params = new HashMap<>();
        // Seconds since the epoch. The same timestamp and nonce go into the params and into the
        // signer.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("page", index + "");
        params.put("page_size", "15");
        params.put("order_type", order_type);
        // The token comes from the preferences key userId, or an empty string when none is stored.
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            // Signs every param put above; params added after this line would not be covered. If
            // signing throws, the call still goes out without myd_sign.
            params.put("myd_sign", SignUtils.getSignNew(params, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).orderregionlists(params).enqueue(new Callback<MyEvents<QuYuOrderBean>>() {
            @Override
            public void onResponse(Call<MyEvents<QuYuOrderBean>> call, Response<MyEvents<QuYuOrderBean>> response) {
                // Other HTTP codes or a null body leave the rows and index as they are.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        // A successful page 1 replaces the rows, so a refresh keeps showing the
                        // old list until it answers.
                        if (index == 1) {
                            dataBeans.clear();
                        }
                        List<QuYuOrderBean.ListBean> list = response.body().getData().getList();
                        // A null list counts as an empty page: the rows stay and the adapter still
                        // redraws.
                        if (list != null) {
                            dataBeans.addAll(list);
                        }
                        quYuOrderAdapter.notifyDataSetChanged();
                        layEmpty.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.showToast(MyQuYuOrderActivity.this, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (index > 1 && index == MyQuYuOrderActivity.this.index) MyQuYuOrderActivity.this.index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<QuYuOrderBean>> call, Throwable t) {
                // The same rollback happens on network failure, guarded so it runs only if no
                // refresh or load-more has moved index since. For example, asking for page 4 fails
                // and index goes back to 3.
                if (index > 1 && index == MyQuYuOrderActivity.this.index) MyQuYuOrderActivity.this.index--;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the answer comes; a failed page moves it back.
        index += 1;
        loadData(index);
        mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        index = 1;
        loadData(index);
        // The refresh spinner stops when the request is sent, not when it answers.
        mzhiRefullLayout.setRefreshing(false);
    }
}
