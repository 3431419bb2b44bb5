/*
 * Settings screen, opened from the me page's logout entry: its log out button clears the stored
 * token (preference "userId") and returns to LoginActvity in a fresh task, so the main screen
 * behind it closes too. The back control closes it.
 */
package com.quatador.rxd.ui.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.ui.login.LoginActvity;
import com.quatador.rxd.utils.SharedPreferenceUtil;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setSystemInvadeBlack();
        findViewById(R.id.set_back).setOnClickListener(this);
        findViewById(R.id.set_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
            case R.id.set_logout:
                SharedPreferenceUtil.putValue(this, "userId", "");
                Intent intent = new Intent(this, LoginActvity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
