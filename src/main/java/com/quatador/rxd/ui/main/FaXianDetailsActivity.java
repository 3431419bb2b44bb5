/*
 * Shows one discover post in full: it reads a post id from the launching intent, sends a signed
 * request for that post's details and fills the screen when the asynchronous callback returns. The
 * loading indicator is shown before the request and hidden in both the success and failure
 * callbacks. A successful response sets the cover image, title and release time. It starts an
 * inline video only when a usable URL is present, and renders the HTML body in a WebView through
 * loadWeb. Any video players are released when the activity is destroyed.
 */
package com.quatador.rxd.ui.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jzvd.JzvdStd;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.WenZhangDetails;
import com.quatador.rxd.databinding.ActivityFaxiandetailsBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.HtmlFormat;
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

public class FaXianDetailsActivity extends BaseActivity implements View.OnClickListener {
    ActivityFaxiandetailsBinding binding;
    private String postId;
    private ServiceCreator mHttpService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, and every later view access goes through
        // it, so it must be set before ititData runs.
        binding = ActivityFaxiandetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        // If the extra is absent, postId is null and is still sent unchanged as the "id"
        // parameter.
        postId = getIntent().getStringExtra("postId");
        binding.wenzhangBack.setOnClickListener(this);
        ititData(postId);

    }

    /**
     * Receives the post's HTML content string, which HtmlFormat.getNewContent processes before the
     * WebView loads it as data.
     */
    public void loadWeb(String content) {
        // 0.允许访问https与http混合
        WebSettings settings = binding.wenzhangContext.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        binding.wenzhangContext.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                // Returning the superclass result keeps default alert handling.
                return super.onJsAlert(webView, url, message, jsResult);
            }
        });
        // Colour 0 is fully transparent ARGB, so the layout behind the WebView shows through.
        binding.wenzhangContext.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        binding.wenzhangContext.loadDataWithBaseURL(null,
                HtmlFormat.getNewContent(content),
                "text/html", "utf-8",null);
        // The WebView is made visible only after content has been handed to it.
        binding.wenzhangContext.setVisibility(View.VISIBLE);
    }

    private void ititData(String postId){
        Map<String, String> params = new HashMap<>();
        // The timestamp is in seconds, and the same value goes into the map and into the signature
        // call so both agree.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        params.put("myd_timestamp", timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", nonce);
        params.put("id", postId);
        try {
            // The signature is computed over the map before myd_sign is added; if signing throws,
            // the request is still sent without myd_sign.
            String sign = SignUtils.getSignNew(params, timestamp, nonce);
            params.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).getDiscoverInfo(params).enqueue(new Callback<MyEvents<WenZhangDetails>>() {
            @Override
            public void onResponse(Call<MyEvents<WenZhangDetails>> call, Response<MyEvents<WenZhangDetails>> response) {
                // Loading is hidden first, so it is cleared even when the response is later
                // ignored.
                missLoading();
                // A reply that comes after the screen has closed has nothing left to show.
                if (isDestroyed()) return;
                // A non-200 status or an empty body is dropped silently.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null){
                    // A code of "0" means success; any other code shows the server's message as a
                    // toast.
                    if ("0".equals(response.body().getCode())){
                        WenZhangDetails detailsBean = response.body().getData();
                        Glide.with(FaXianDetailsActivity.this)
                                .load(detailsBean.getCover_res())
                                .into(binding.wenzhangImg);
                        binding.wenzhangTitle.setText(detailsBean.getTitle());
                        binding.wenzhangTime.setText(detailsBean.getRelease_time());

                        if (detailsBean.getVideo_url() != null) {
                            String videoUrl = SignUtils.removeBackslash(detailsBean.getVideo_url());
                            // The video view is shown and playback starts only when the processed
                            // URL is non-null and non-empty.
                            if (videoUrl != null && videoUrl.length() > 0) {
                                binding.splashVideo.setVisibility(View.VISIBLE);
                                binding.splashVideo.setUp(videoUrl,"",JzvdStd.SCREEN_NORMAL);
                                binding.splashVideo.startVideo();
                            }
                        }
                        // When content is null, loadWeb is not called and the WebView keeps its
                        // layout state.
                        if (detailsBean.getContent() != null)
                            loadWeb(detailsBean.getContent());
                    }else {
                        ToastUtils.showToast(FaXianDetailsActivity.this,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<WenZhangDetails>> call, Throwable t) {
                // A network failure only hides the loading indicator; no message is shown.
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wenzhang_back){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All JzvdStd players are released so playback stops once the screen is gone.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
