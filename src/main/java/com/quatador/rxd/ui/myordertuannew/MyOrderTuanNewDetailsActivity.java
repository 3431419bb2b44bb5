/*
 * Shows one order's details, fetched from ManageOrderorderDetail by the order number that arrives
 * as the "order_id" extra. ititData signs the request the same way the list screen does and shows
 * a loading indicator. On success it fills in the goods name, image, pay money and order number,
 * and keeps order_info for later use. The confirm view is visible only when the member level is 3
 * and the order status is "0". Tapping it opens FaBuCommActivity with the order's id under request
 * code 100, and the details are fetched again when that returns.
 */
package com.quatador.rxd.ui.myordertuannew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.TuanDeNewBean;
import com.quatador.rxd.databinding.ActivityMyorderdetailsTuannewBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.shangchuan.FaBuCommActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderTuanNewDetailsActivity extends BaseActivity implements View.OnClickListener {


    private ServiceCreator mHttpService;
    /**
     * Holds the order number (manage_order_no) read from the "order_id" extra; it is reused to
     * reload after request 100.
     */
    private String order_id;
    private int member_level;
    private String order_status;
    /**
     * Null until a successful response arrives; openComment reads its id.
     */
    private TuanDeNewBean.OrderInfoBean order_info;
    ActivityMyorderdetailsTuannewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyorderdetailsTuannewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        order_id = getIntent().getStringExtra("order_id");
        binding.myorderBack.setOnClickListener(this);
        // Both the back view and the confirm view are dispatched by id in onClick.
        binding.texvGoogQueren.setOnClickListener(this);
        ititData(order_id);
    }


    private void ititData(String order_id) {
        Map<String, String> params = new HashMap<>();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp);
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        // The server looks the order up by its number, not by its id.
        params.put("manage_order_no", order_id);
        params.put("token", SharedPreferenceUtil.getValue(AppName.CONTEXT, "userId", ""));
        try {
            // The signature covers every parameter put above; if signing throws, the request is
            // still sent without myd_sign.
            String sign = SignUtils.getSignNew(params, Long.parseLong(timestamp), nonce);
            params.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).ManageOrderorderDetail(params).enqueue(new Callback<MyEvents<TuanDeNewBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuanDeNewBean>> call, Response<MyEvents<TuanDeNewBean>> response) {
                // The loading indicator is hidden first on every response, including non-200 ones,
                // and again in onFailure, so it comes down whichever way the call ends.
                missLoading();
                // A reply that comes after the screen has closed has nothing left to show.
                if (isDestroyed()) return;
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        TuanDeNewBean data = response.body().getData();
                        order_info = data.getOrder_info();
                        member_level = data.getMember_level();
                        binding.tvGoodName.setText(order_info.getGoods_name());
                        Glide.with(MyOrderTuanNewDetailsActivity.this).load(order_info.getGoods_image()).into(binding.ivGoods);
                        binding.tvStoreMoney.setText(order_info.getPay_money());
                        binding.tvStoreBianhao.setText(order_info.getManage_order_no());
                        order_status = order_info.getOrder_status();
                        // Same rule as the list rows: level 3 with status "0" shows the view, and
                        // any other pairing hides it.
                        if (member_level == 3) {
                            if ("0".equals(order_status)) {
                                binding.texvGoogQueren.setVisibility(View.VISIBLE);
                            } else {
                                binding.texvGoogQueren.setVisibility(View.GONE);
                            }
                        } else {
                            binding.texvGoogQueren.setVisibility(View.GONE);
                        }
                    } else {
                        // A code other than "0" shows the server message and leaves the fields as
                        // they were.
                        ToastUtils.showToast(MyOrderTuanNewDetailsActivity.this, response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<TuanDeNewBean>> call, Throwable t) {
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myorder_back:
                finish();
                break;
            case R.id.texv_goog_queren:
                openComment();
                break;
        }
    }

    /**
     * Opens FaBuCommActivity with the order's id rather than its number, expecting a result under
     * request code 100.
     */
    private void openComment() {
        Intent intent = new Intent(MyOrderTuanNewDetailsActivity.this, FaBuCommActivity.class);
        intent.putExtra("order_id", order_info.getId());
        startActivityForResult(intent, 100);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetches the details again by the stored order number, so the confirm view is worked out
        // from fresh data.
        if (requestCode == 100) {
            ititData(order_id);
        }
    }
}
