/*
 * Base of the app's screens. setSystemInvadeBlack gives a light screen a white status bar with
 * dark icons. showLoading/missLoading show and hide a spinner laid over the content (a view, not
 * a dialog, so it never hides the screen's own dialogs); the spinner does not block touches.
 */
package com.quatador.rxd.base;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading and laid on top of the content.
     */
    private ProgressBar loadingView;

    /**
     * White status bar with dark icons, the content kept below it. Dark icons need API 23; on
     * older systems the bar stays the system's colour.
     */
    protected void setSystemInvadeBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingView == null || loadingView.getParent() == null) {
            // setContentView empties the content frame, so the spinner is added again after it.
            ViewGroup content = findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            if (loadingView == null) {
                loadingView = new ProgressBar(this);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            content.addView(loadingView, params);
        }
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void missLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the spinner is showing.
     */
    public boolean isLoading() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }
}
