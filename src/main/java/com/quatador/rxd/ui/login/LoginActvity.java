/*
 * Log-in screen. It validates phone, captcha and password input, then sends a signed sign-in
 * request carrying the id of the current image captcha. On success it stores the returned token
 * and member id and opens MainActivity. The captcha bitmap and its id arrive asynchronously in
 * onSucces via WindowUtils.getimgUrl, which runs on creation, on tapping the image, and after a
 * "-2" response. Parts of two labels become links to the agreement, privacy and registration
 * screens.
 */
package com.quatador.rxd.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.LoginBean;
import com.quatador.rxd.databinding.ActivityLoginBinding;
import com.quatador.rxd.listener.OnBitMapSuccesListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.main.MainActivity;
import com.quatador.rxd.ui.regist.RegistActivity;
import com.quatador.rxd.ui.retrieve.RetrievePassActivity;
import com.quatador.rxd.ui.yinsi.PrivacyPolicyActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.ViewVibration;
import com.quatador.rxd.utils.WindowUtils;
import com.quatador.rxd.utils.YanZhengUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActvity extends BaseActivity implements View.OnClickListener , OnBitMapSuccesListener {
	public static LoginActvity instance = null;
	ActivityLoginBinding binding;
	private Intent intent;
	private ServiceCreator mHttpService;
	/**
	 * Id of the captcha currently shown. It stays empty until the first onSucces, and loginClick
	 * refuses to send while it is empty.
	 */
	private String captcha_id = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityLoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSystemInvadeBlack();
		instance = this;
		mHttpService = ServiceCreator.getInstance();
		initView();
		initSpannable();
		initSpannable2();

		// Requests the first captcha; this activity serves as both the context and the listener
		// that receives the bitmap and id.
		WindowUtils.getimgUrl(this, mHttpService,this);
	}

	private void initView() {

		binding.btnLoginUp.setOnClickListener(this);
		binding.loginWangji.setOnClickListener(this);
		binding.textcodeImgview.setOnClickListener(this);
		binding.loginXuanzhong.setOnClickListener(this);
	}

	/**
	 * Makes two ranges of the agreement label clickable. Each opens PrivacyPolicyActivity with a
	 * title extra and a URL made of R.string.web_host plus a fixed page name. The offsets are
	 * hard-coded, so they must match the label text.
	 */
	private void initSpannable() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String allStr = binding.tvContent.getText().toString();
		builder.append(allStr);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				startActivity(new Intent(LoginActvity.this, PrivacyPolicyActivity.class)
						.putExtra("text", "用户协议")
						.putExtra("url", getString(R.string.web_host) + "/user_agreement.html"));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				//去除链接下滑线
				ds.setColor(Color.parseColor("#FF6E00"));
				ds.setUnderlineText(false);
			}
		};
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				startActivity(new Intent(LoginActvity.this, PrivacyPolicyActivity.class)
						.putExtra("text", "隐私政策")
						.putExtra("url", getString(R.string.web_host) + "/privacy_policy.html"));
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				//去除链接下滑线
				ds.setColor(Color.parseColor("#FF6E00"));
				ds.setUnderlineText(false);
			}
		};
		//启动可点击事件
		builder.setSpan(clickableSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//点击状态，点击之前的颜色
		ForegroundColorSpan clickableColor = new ForegroundColorSpan(Color.parseColor("#FF6E00"));
		//设置颜色
		builder.setSpan(clickableColor, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Offsets are end-exclusive: 9–15 covers characters 9 to 14 and 15–21 covers 15 to 20, so
		// the two six-character links sit side by side. A label shorter than 21 characters makes
		// setSpan throw.
		builder.setSpan(clickableSpan1, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//设置颜色
		builder.setSpan(clickableColor, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		//设置文字改变中点击文字可以点击
		binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		// LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
		// would only be coloured.
		binding.tvContent.setText(builder);
	}

	/**
	 * Same technique on the register label: characters 6 to 10 (end offset 11, exclusive) become a
	 * link to RegistActivity.
	 */
	private void initSpannable2() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String allStr = binding.loginRegister.getText().toString();
		builder.append(allStr);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				intent = new Intent(LoginActvity.this, RegistActivity.class);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				//去除链接下滑线
				ds.setColor(Color.parseColor("#FF7506"));
				ds.setUnderlineText(false);
			}
		};

		//启动可点击事件
		builder.setSpan(clickableSpan, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		//点击状态，点击之前的颜色
		ForegroundColorSpan clickableColor = new ForegroundColorSpan(Color.parseColor("#FF7506"));
		//设置颜色
		builder.setSpan(clickableColor, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		//设置文字改变中点击文字可以点击
		binding.loginRegister.setMovementMethod(LinkMovementMethod.getInstance());
		binding.loginRegister.setText(builder);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login_up:
				loginClick();
				break;
			case R.id.login_wangji:
				intent = new Intent(this, RetrievePassActivity.class);
				startActivity(intent);
				break;
			case R.id.login_xuanzhong:
				if (!binding.checkbox.isChecked()) {
					binding.checkbox.setChecked(true);
				} else {
					binding.checkbox.setChecked(false);
				}
				break;
			case R.id.textcode_imgview:
				// Fetches a new captcha; onSucces then replaces both the image and the id.
				WindowUtils.getimgUrl(this, mHttpService,this);
				break;
		}
	}

	/**
	 * Checks run in order and stop at the first problem. Empty phone, empty captcha code and empty
	 * password each shake their field. Then come phone format, a missing captcha id and the
	 * unchecked agreement box. Only when all pass is loading shown and the request sent.
	 */
	private void loginClick() {
		if (binding.etPhoneInput.getText().toString().equals("")) {
			ViewVibration.SetViewVibration(LoginActvity.this, binding.etPhoneInput);
			return;
		}
		if (binding.etTextcodeInput.getText().toString().equals("")) {
			ViewVibration.SetViewVibration(LoginActvity.this, binding.etTextcodeInput);
			return;
		}
		if (binding.etPassInput.getText().toString().equals("")) {
			ViewVibration.SetViewVibration(LoginActvity.this, binding.etPassInput);
			return;
		}
		if (!YanZhengUtils.isMobile(binding.etPhoneInput.getText().toString())) {
			ViewVibration.SetViewVibration(LoginActvity.this, binding.etPhoneInput);
			ToastUtils.showToast(LoginActvity.this, "手机格式不正确");
			return;
		}
		if("".equals(captcha_id)){
			ToastUtils.showToast(LoginActvity.this, "图形码获取错误");
			return;
		}
		if(!binding.checkbox.isChecked()){
			ToastUtils.showToast(LoginActvity.this, "请同意用户协议与隐私政策");
			return;
		}

		showLoading();
		Map<String, String> params = new HashMap<>();
		// Same signing scheme as the other requests: the seconds timestamp and nonce go into the
		// map and the signature, added as myd_sign. If signing throws, the request goes out
		// without it.
		long currentTime = System.currentTimeMillis() / 1000;
		String nonce = TimerUtils.getRandomCode();
		params.put("myd_timestamp", currentTime + "");
		params.put("app_type", "app");
		params.put("app_type_name", "APP");
		params.put("myd_nonce", nonce);
		params.put("username", binding.etPhoneInput.getText().toString());
		params.put("password", binding.etPassInput.getText().toString());
		params.put("captcha_id", captcha_id);
		params.put("captcha_code", binding.etTextcodeInput.getText().toString());
		try {
			String sign = SignUtils.getSignNew(params, currentTime, nonce);
			params.put("myd_sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mHttpService.create(GlobalService.class).userSignIn(params)
				.enqueue(new Callback<MyEvents<LoginBean>>() {
					@Override
					public void onResponse(Call<MyEvents<LoginBean>> call,
					                       Response<MyEvents<LoginBean>> response) {
						missLoading();
						if (response.code() == HttpURLConnection.HTTP_OK) {
							if (response.body() != null) {
								String code = response.body().getCode();
								if ("0".equals(code)) {
									LoginBean userInfo = response.body().getData();
									Log.d("uuuuu", "comm_id" + userInfo.getMember_id());
									// The token is stored under the key "userId" and the member id
									// under "commId"; readers of these preferences must use the
									// same keys.
									SharedPreferenceUtil.putValue(LoginActvity.this,"userId", userInfo.getToken());
									SharedPreferenceUtil.putValue(LoginActvity.this,"commId", userInfo.getMember_id());
									ToastUtils.showToast(LoginActvity.this, "登录成功");
									intent = new Intent(LoginActvity.this, MainActivity.class);
									startActivity(intent);
									// Finishing removes this screen from the back stack, so
									// pressing back in MainActivity does not return here.
									finish();
								} else {
									// Code "-2" shows the message and loads a fresh captcha image
									// and id to retry with; other codes only show the message.
									if("-2".equals(code)){
										ToastUtils.showToast(LoginActvity.this, response.body().getMessage());
										WindowUtils.getimgUrl(LoginActvity.this, mHttpService,LoginActvity.this);
									}else {
										ToastUtils.showToast(LoginActvity.this,
												response.body().getMessage());
									}
								}
							}
						}
					}

					@Override
					public void onFailure(Call<MyEvents<LoginBean>> call, Throwable t) {
						missLoading();
					}
				});

	}

	@Override
	public void onSucces(Bitmap bitmap, String captcha_id) {
		this.captcha_id = captcha_id;
		binding.textcodeImgview.setImageBitmap(bitmap);
	}
}
