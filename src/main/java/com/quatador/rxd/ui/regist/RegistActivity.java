/*
 * Register screen, opened from the log in screen's register link: a phone number, a password
 * typed twice and the image captcha from WindowUtils.getimgUrl go to the backend's register call.
 * On success it says so and closes, back to the log in screen; a wrong captcha (code "-2") shows
 * the message and fetches a new one, any other refusal shows the server's message.
 */
package com.quatador.rxd.ui.regist;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.listener.OnBitMapSuccesListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.WindowUtils;
import com.quatador.rxd.utils.YanZhengUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnBitMapSuccesListener so that WindowUtils.getimgUrl can hand the fetched captcha
 * image and its id back through onSucces; every captcha request in this class passes the activity
 * itself as that listener.
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener, OnBitMapSuccesListener {

    private ServiceCreator mHttpService;
    /**
     * Empty until onSucces stores an id, and registClick refuses to send while it is empty, so
     * nothing can be submitted before a captcha image has arrived.
     */
    private String captcha_id = "";
    private EditText registPhone;
    private EditText registPass;
    private EditText registPass2;
    private EditText registCode;
    private ImageView registCodeImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        registPhone = findViewById(R.id.regist_phone);
        registPass = findViewById(R.id.regist_pass);
        registPass2 = findViewById(R.id.regist_pass2);
        registCode = findViewById(R.id.regist_code);
        registCodeImg = findViewById(R.id.regist_code_img);
        registCodeImg.setOnClickListener(this);
        findViewById(R.id.regist_back).setOnClickListener(this);
        findViewById(R.id.regist_btn).setOnClickListener(this);
        // Requests the first captcha as soon as the views exist; the bitmap and id arrive later
        // through onSucces.
        WindowUtils.getimgUrl(this, mHttpService, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_back:
                finish();
                break;
            case R.id.regist_code_img:
                // Tapping the image asks for a fresh captcha, which replaces both the shown bitmap
                // and captcha_id.
                WindowUtils.getimgUrl(this, mHttpService, this);
                break;
            case R.id.regist_btn:
                registClick();
                break;
        }
    }

    /**
     * Checks run in a fixed order: mobile format, password length, matching second password, then
     * the captcha. The first check that fails shows its toast and returns without any request. For
     * example, "12345" stops at the length check, whatever the second field holds.
     */
    private void registClick() {
        String phone = registPhone.getText().toString();
        String pass = registPass.getText().toString();
        if (!YanZhengUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "手机格式不正确");
            return;
        }
        if (pass.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位");
            return;
        }
        if (!pass.equals(registPass2.getText().toString())) {
            ToastUtils.showToast(this, "两次输入的密码不一致");
            return;
        }
        // Both a captcha id from the server and a typed code are required; either one being empty
        // blocks the request.
        if ("".equals(captcha_id) || registCode.getText().toString().equals("")) {
            ToastUtils.showToast(this, "请输入图形验证码");
            return;
        }
        // The loading indicator appears only after validation passes, and both callback paths hide
        // it again.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The timestamp is in seconds, and the same timestamp and nonce go into the map and into
        // getSignNew.
        long currentTime = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", currentTime + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("username", phone);
        params.put("password", pass);
        params.put("captcha_id", captcha_id);
        params.put("captcha_code", registCode.getText().toString());
        try {
            // The sign is computed after every other field is in the map. If signing throws, the
            // stack trace is printed and the request is still sent without myd_sign.
            params.put("myd_sign", SignUtils.getSignNew(params, currentTime, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        send(mHttpService.create(GlobalService.class), params).enqueue(new Callback<MyEvents<Object>>() {
            @Override
            public void onResponse(Call<MyEvents<Object>> call, Response<MyEvents<Object>> response) {
                missLoading();
                // A non-200 status or an empty body only hides the loading indicator; no message
                // is shown.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        ToastUtils.showToast(RegistActivity.this, doneMessage());
                        finish();
                    } else {
                        ToastUtils.showToast(RegistActivity.this, response.body().getMessage());
                        if ("-2".equals(response.body().getCode())) {
                            // The captcha_id that was sent stays in place until the new image
                            // arrives through onSucces.
                            WindowUtils.getimgUrl(RegistActivity.this, mHttpService, RegistActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<Object>> call, Throwable t) {
                // A network failure only hides the loading indicator; the form keeps its input, so
                // the user can retry.
                missLoading();
            }
        });
    }

    /** The backend call that the form goes to; RetrievePassActivity sends it to resetPassword. */
    protected Call<MyEvents<Object>> send(GlobalService service, Map<String, String> params) {
        return service.register(params);
    }

    /**
     * The success toast shown just before the screen closes.
     */
    protected String doneMessage() {
        return "注册成功，请登录";
    }

    @Override
    public void onSucces(Bitmap bitmap, String captcha_id) {
        // The id and the bitmap are stored together, so the id that is sent always belongs to the
        // image on screen.
        this.captcha_id = captcha_id;
        registCodeImg.setImageBitmap(bitmap);
    }
}
