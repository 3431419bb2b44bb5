/*
 * Shows one notice. It reads the "postId" extra and sends a signed request for that notice. On
 * business code "0" it fills the title and release-time views and renders the content HTML in the
 * WebView. onCreate must inflate the binding and get the ServiceCreator before ititData runs,
 * because the request and its callback use both.
 */
package com.quatador.rxd.ui.gonggao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.NoticesDetails;
import com.quatador.rxd.databinding.ActivityGonggaoBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.HtmlFormat;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GongGaoDetailsActivity  extends BaseActivity implements View.OnClickListener {
	ActivityGonggaoBinding binding;
	private Intent intent;
	/**
	 * Notice id taken from the launching Intent and sent as the "id" parameter; it is null when
	 * the extra is absent.
	 */
	private String postId;
	private ServiceCreator mHttpService;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGonggaoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSystemInvadeBlack();
		mHttpService = ServiceCreator.getInstance();
		postId = getIntent().getStringExtra("postId");
		binding.gonggaoBack.setOnClickListener(this);
		ititData(postId);
	}

	/**
	 * Renders the notice body with JavaScript and DOM storage enabled. The null base URL means the
	 * page loads as about:blank, so relative links in the content have no host to resolve against.
	 */
	public void loadWeb(String newContent) {
		WebSettings settings = binding.gonggaoContext.getSettings();
		//支持js脚本
		settings.setJavaScriptEnabled(true);
		//允许HTML 5中的特性本地存储
		settings.setDomStorageEnabled(true);
		// setMixedContentMode only exists from API 21, hence the version check; older devices keep
		// their default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		settings.setBlockNetworkImage(false);
		binding.gonggaoContext.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		//透明
		binding.gonggaoContext.setBackgroundColor(Color.TRANSPARENT);
		// The raw content first passes through HtmlFormat.getNewContent, and the result is loaded
		// as UTF-8 text/html.
		binding.gonggaoContext.loadDataWithBaseURL(null, HtmlFormat.getNewContent(newContent),
				"text/html", "utf-8", null);
	}

	private void ititData(String postId) {
		Map<String, String> params = new HashMap<>();
		// Timestamp is in whole seconds. It and the random nonce are sent as parameters and are
		// also inputs to the signature.
		long currentTime = System.currentTimeMillis() / 1000;
		String nonce = TimerUtils.getRandomCode();
		params.put("myd_timestamp", currentTime + "");
		params.put("app_type", "app");
		params.put("app_type_name", "APP");
		params.put("myd_nonce", nonce);
		params.put("id", postId);

		try {
			// The signature covers the map built so far and is then added as myd_sign. If signing
			// throws, the exception is only printed and the request goes out without myd_sign.
			String sign = SignUtils.getSignNew(params, currentTime, nonce);
			params.put("myd_sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showLoading();
		mHttpService.create(GlobalService.class).getNotices(params)
				.enqueue(new Callback<MyEvents<NoticesDetails>>() {
					@Override
					public void onResponse(Call<MyEvents<NoticesDetails>> call,
					                       Response<MyEvents<NoticesDetails>> response) {
						missLoading();
						// Only HTTP 200 with a body and code "0" updates the screen. Other codes
						// toast the server message, and a non-200 status or empty body leaves the
						// screen unchanged.
						if (response.code() == HttpURLConnection.HTTP_OK) {
							if (response.body() != null) {
								String code = response.body().getCode();
								if ("0".equals(code)) {
									NoticesDetails details = response.body().getData();
									binding.gonggaoTitle.setText(details.getTitle());
									binding.gonggaoTime.setText(details.getRelease_time());
									loadWeb(details.getContent());
								} else {
									ToastUtils.showToast(GongGaoDetailsActivity.this,
											response.body().getMessage());
								}
							}
						}
					}

					@Override
					public void onFailure(Call<MyEvents<NoticesDetails>> call, Throwable t) {
						// A network failure only hides the loading indicator.
						missLoading();
					}
				});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.gonggao_back) {
			finish();
		}
	}
}
