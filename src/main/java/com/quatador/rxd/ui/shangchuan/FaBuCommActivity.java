/*
 * Posts a comment for the group order whose id arrives in the "order_id" extra: the typed text goes
 * to ManageOrderComment, and on success the screen returns RESULT_OK to its caller and closes. A
 * refusal shows the server's message and keeps the screen open.
 */
package com.quatador.rxd.ui.shangchuan;

import android.os.Bundle;
import android.view.View;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.databinding.ActivityFabucommBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaBuCommActivity extends BaseActivity implements View.OnClickListener {

    ActivityFabucommBinding binding;
    private ServiceCreator mHttpService;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFabucommBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        // Read once; every submission sends this value as order_id.
        order_id = getIntent().getStringExtra("order_id");
        binding.fabuBack.setOnClickListener(this);
        binding.fabuSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fabu_back) {
            finish();
        } else if (id == R.id.fabu_submit) {
            // Tapping submit again while a request is pending starts another request.
            fabu();
        }
    }

    /**
     * Builds and sends the signed request. The content goes as typed, with no local check, so an
     * empty comment still reaches the server.
     */
    private void fabu() {
        Map<String, String> params = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("order_id", order_id);
        params.put("content", binding.fabuContent.getText().toString());
        // The token is the stored "userId" preference, with an empty string as the fallback.
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            // The sign is computed last, over the map that already holds the token and content; if
            // signing throws, the request goes out without myd_sign.
            params.put("myd_sign", SignUtils.getSignNew(params, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).ManageOrderComment(params).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // The server's message is shown for success and refusal alike.
                    ToastUtils.showToast(FaBuCommActivity.this, response.body().getMessage());
                    if ("0".equals(response.body().getCode())) {
                        // Closing with the back control sets no result, so the caller receives
                        // RESULT_CANCELED and only a posted comment reports RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
                // A network failure only hides the loading indicator; the typed text stays for
                // another try.
                missLoading();
            }
        });
    }
}
