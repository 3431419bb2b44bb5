/*
 * Tests the registration screen: a new phone registers and can then sign in, while unequal
 * passwords and an already registered phone are refused with toasts. submit fills the register and
 * reset form once the activity holds a captcha id, and takes the code for that id from
 * Backend.captchaCode. signInCode signs in against the server with a fresh captcha and returns the
 * response code as text.
 */
package com.quatador.rxd.ui.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    /** Fills the register/reset form (same layout) with the captcha the server printed and submits it. */
    public static void submit(android.app.Activity a, String phone, String pass, String pass2) throws InterruptedException {
        // captcha_id is read by reflection until it is no longer empty, so the code is fetched for
        // the captcha this screen actually loaded.
        Wait.until(() -> !"".equals(ReflectionHelpers.getField(a, "captcha_id")));
        String id = ReflectionHelpers.getField(a, "captcha_id");
        ((EditText) a.findViewById(R.id.regist_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.regist_pass)).setText(pass);
        ((EditText) a.findViewById(R.id.regist_pass2)).setText(pass2);
        ((EditText) a.findViewById(R.id.regist_code)).setText(Backend.captchaCode(id));
        a.findViewById(R.id.regist_btn).performClick();
    }

    /** The code of a sign-in with the server's own captcha. */
    public static String signInCode(String phone, String pass) throws Exception {
        JsonObject captcha = JsonParser.parseString(Backend.call("getCaptcha", new HashMap<>())).getAsJsonObject().getAsJsonObject("data");
        Map<String, String> p = new HashMap<>();
        p.put("username", phone);
        p.put("password", pass);
        p.put("captcha_id", captcha.get("captcha_id").getAsString());
        p.put("captcha_code", Backend.captchaCode(captcha.get("captcha_id").getAsString()));
        // The code comes back as text; the registration test expects 0 from a sign-in with the new
        // account.
        return JsonParser.parseString(Backend.call("userSignIn", p)).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void registersPhoneThatCanThenSignIn() throws Exception {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The screen finishing marks a completed registration; the sign-in after it checks that
        // the server kept the password.
        submit(a, "13900000009", "abc123", "abc123");
        Wait.until(a::isFinishing);
        assertEquals("0", signInCode("13900000009", "abc123"));
    }

    @Test
    public void refusesRegisteredPhoneAndUnequalPasswords() throws Exception {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        submit(a, "13900000009", "abc123", "abc124");
        // The mismatch is checked straight after the click with no wait, so it is refused before
        // any request. The registered phone needs a wait for the server's reply and must leave the
        // screen open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit(a, Backend.PHONE, "abc123", "abc123");
        Wait.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
