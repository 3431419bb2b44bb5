/*
 * Reset password screen, opened from the log in screen's forgot-password link: the register
 * screen with its own title and button, whose phone number, new password typed twice and image
 * captcha go to the backend's resetPassword call. On success it says so and closes, back to the
 * log in screen; a wrong captcha (code "-2") shows the message and fetches a new one, any other
 * refusal (an unknown phone number) shows the server's message.
 */
package com.quatador.rxd.ui.retrieve;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.ui.regist.RegistActivity;

import java.util.Map;

import retrofit2.Call;

public class RetrievePassActivity extends RegistActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.regist_title)).setText("找回密码");
        ((TextView) findViewById(R.id.regist_btn)).setText("重置密码");
    }

    @Override
    protected Call<MyEvents<Object>> send(GlobalService service, Map<String, String> params) {
        return service.resetPassword(params);
    }

    @Override
    protected String doneMessage() {
        return "密码已重置，请登录";
    }
}
