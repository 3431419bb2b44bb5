/*
 * Submits three typed values as refund_delivery_name, refund_delivery_no and
 * refund_delivery_remark for one order item whose id comes from the launching intent. The submit
 * button first checks that all three fields are filled, then signs the form and posts it. A
 * success code returns RESULT_OK and closes the screen, while other server codes show the returned
 * message.
 */
package com.quatador.rxd.ui.quxiaodingdan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.databinding.ActivityXiugaiwuliuBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.ViewVibration;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XiuGaiWuLiuActivity extends BaseActivity implements View.OnClickListener {
    ActivityXiugaiwuliuBinding binding;
    private ServiceCreator mHttpService;
    private Intent intent;
    private String order_goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXiugaiwuliuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();

        order_goods_id = getIntent().getStringExtra("order_goods_id");
        mHttpService = ServiceCreator.getInstance();

        binding.passwordBack.setOnClickListener(this);
        binding.btnPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_back:
                finish();
                break;
            case R.id.btn_password:
                loginClick();
                break;


        }
    }


    private void loginClick() {
        // Fields are checked in order, and only the first empty one is shaken. Text made of spaces
        // counts as filled, since only an exact empty string fails.
        if (binding.etPass1Input.getText().toString().equals("")) {
            ViewVibration.SetViewVibration(this, binding.etPass1Input);
        } else if (binding.etPass2Input.getText().toString().equals("")) {
            ViewVibration.SetViewVibration(this, binding.etPass2Input);
        } else if (binding.etPass3Input.getText().toString().equals("")) {
            ViewVibration.SetViewVibration(this, binding.etPass3Input);
        } else {
            // The loader appears before the map is built, so each callback below has to call
            // missLoading.
            showLoading();
            Map<String, String> map = new HashMap<String, String>();
            // The timestamp is in seconds since the epoch; for example, 12345678 ms gives 12345.
            // The same value and nonce feed the signature.
            long timestamp = System.currentTimeMillis() / 1000;
            String nonce = TimerUtils.getRandomCode();
            map.put("myd_timestamp", "" + timestamp);
            map.put("app_type", "app");
            map.put("app_type_name", "APP");
            map.put("myd_nonce", nonce);
            // Unlike the refund request, this form carries no token field.
            map.put("order_goods_id", order_goods_id);
            map.put("refund_delivery_name", binding.etPass1Input.getText().toString());
            map.put("refund_delivery_no", binding.etPass2Input.getText().toString());
            map.put("refund_delivery_remark", binding.etPass3Input.getText().toString());
            try {
                // myd_sign is added after signing, so it is excluded from its own input. A signing
                // exception leaves it out, and the call still proceeds.
                String mydSign = SignUtils.getSignNew(map, timestamp, nonce);
                map.put("myd_sign", mydSign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHttpService.create(GlobalService.class).orderrefunddelivery(map).enqueue(new Callback<MyEvents<PassBean>>() {
                @Override
                public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                    missLoading();
                    // Only a 200 status with a body and code "0" counts as success. Any other
                    // server code shows its message, and a non-200 or empty reply just hides the
                    // loader.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        if ("0".equals(response.body().getCode())) {
                            PassBean bean = response.body().getData();
                            Intent intent = new Intent();
                            // The result intent has no extras; RESULT_OK alone signals the caller.
                            setResult(RESULT_OK, intent);
                            XiuGaiWuLiuActivity.this.finish();

                        } else {
                            ToastUtils.showToast(XiuGaiWuLiuActivity.this, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
                    // A failed call dismisses the loader without giving any feedback.
                    missLoading();

                }
            });

        }
    }
}
