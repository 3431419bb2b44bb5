/*
 * Shows an order's logistics, the order id coming from the launching intent: delivery company,
 * waybill number and the trace entries (context and time) from orderlogistics. The "暂无物流信息"
 * line replaces the list when there are no entries.
 */
package com.quatador.rxd.ui.wuliu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.WuLiuBean;
import com.quatador.rxd.databinding.ActivityWuliudetailsBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WuLiuDetailsActivity extends BaseActivity implements View.OnClickListener {
    ActivityWuliudetailsBinding binding;
    private ServiceCreator mHttpService;
    private String order_id;
    /**
     * The adapter's backing list: it is filled in place on each load and never replaced.
     */
    private List<WuLiuBean.ListBean> traceList = new ArrayList<>();
    private BaseQuickAdapter<WuLiuBean.ListBean, BaseViewHolder> traceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWuliudetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        // Read once and sent as order_id with the request.
        order_id = getIntent().getStringExtra("order_id");
        binding.wuliuBack.setOnClickListener(this);
        // Each trace row shows only the entry's context text and its time.
        traceAdapter = new BaseQuickAdapter<WuLiuBean.ListBean, BaseViewHolder>(R.layout.item_wuliu, traceList) {
            @Override
            protected void convert(BaseViewHolder helper, WuLiuBean.ListBean item) {
                helper.setText(R.id.tv_wuliu_context, item.getContext());
                helper.setText(R.id.tv_wuliu_time, item.getTime());
            }
        };
        binding.wuliuRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.wuliuRecycle.setAdapter(traceAdapter);
        // One load when the screen opens; nothing reloads it afterwards.
        ititData(order_id);
    }

    /**
     * Builds the signed request: timestamp in seconds, nonce, order id and the stored token, with
     * myd_sign computed last over all of them.
     */
    private void ititData(String order_id) {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("order_id", order_id);
        // The token is the "userId" preference, or an empty string when none is stored.
        map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            // If signing throws, the request is still sent without myd_sign.
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callback paths hide the loading indicator again.
        showLoading();
        mHttpService.create(GlobalService.class).orderlogistics(map).enqueue(new Callback<MyEvents<WuLiuBean>>() {
            @Override
            public void onResponse(Call<MyEvents<WuLiuBean>> call, Response<MyEvents<WuLiuBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        WuLiuBean data = response.body().getData();
                        binding.tvWuliuCompany.setText(data.getDelivery_company());
                        binding.tvWuliuNo.setText(data.getDelivery_no());
                        // Clearing before refilling keeps the list from holding entries twice; a
                        // null list from the server leaves it empty.
                        traceList.clear();
                        if (data.getList() != null) {
                            traceList.addAll(data.getList());
                        }
                        traceAdapter.notifyDataSetChanged();
                        // The empty line depends on the refilled list, so a null list and a list
                        // of zero entries both show it; with three entries it is hidden.
                        binding.wuliuEmpty.setVisibility(traceList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // A refusal shows the server's message and changes none of the views.
                        ToastUtils.showToast(WuLiuDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<WuLiuBean>> call, Throwable t) {
                // A network failure only hides the loading indicator; company, number and list
                // stay as they were.
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wuliu_back) {
            // Closes the screen.
            finish();
        }
    }
}
