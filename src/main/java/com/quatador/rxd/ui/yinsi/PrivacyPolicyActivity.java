/*
 * Agreement page opened from the log in screen's agreement text: shows the "text" extra as its
 * title and loads the "url" extra in a WebView. The back control closes it.
 */
package com.quatador.rxd.ui.yinsi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        setSystemInvadeBlack();
        ((TextView) findViewById(R.id.yinsi_title)).setText(getIntent().getStringExtra("text"));
        findViewById(R.id.yinsi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.yinsi_web);
        // Links inside the page open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
