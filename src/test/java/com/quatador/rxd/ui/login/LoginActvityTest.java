/*
 * Exercises the login screen against the local server. Each test opens the screen and waits for
 * the captcha id it fetches, then fills the form through the view binding and clicks login or a
 * text link. The captcha answer comes from Backend.captchaCode for the id read by reflection from
 * the activity's captcha_id field. A login only succeeds with the current id. Started screens are
 * only recorded by Robolectric and are read back with getNextStartedActivity.
 */
package com.quatador.rxd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.main.MainActivity;
import com.quatador.rxd.ui.regist.RegistActivity;
import com.quatador.rxd.ui.retrieve.RetrievePassActivity;
import com.quatador.rxd.ui.yinsi.PrivacyPolicyActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginActvityTest {
    @ClassRule
    public static Backend backend = new Backend();

    private static LoginActvity open() {
        LoginActvity activity = Robolectric.buildActivity(LoginActvity.class).setup().get();
        // Returns once captcha_id differs from the empty string, which the tests take as the
        // captcha having arrived.
        Wait.until(() -> !"".equals(captchaId(activity)));
        return activity;
    }

    private static String captchaId(LoginActvity activity) {
        return ReflectionHelpers.getField(activity, "captcha_id");
    }

    /**
     * Always types the shared account password. Passing agree clicks the agreement checkbox, which
     * toggles it, so the caller must know its current state.
     */
    private static void fill(LoginActvity a, String phone, String code, boolean agree) {
        a.binding.etPhoneInput.setText(phone);
        a.binding.etPassInput.setText(Backend.PASSWORD);
        a.binding.etTextcodeInput.setText(code);
        if (agree) {
            a.binding.loginXuanzhong.performClick();
        }
        a.binding.btnLoginUp.performClick();
    }

    @Test
    public void printedCaptchaLogsInAndOpensMain() throws Exception {
        LoginActvity a = open();
        // Looks up the answer for the current captcha id from the backend, so the form carries a
        // correct captcha.
        fill(a, Backend.PHONE, Backend.captchaCode(captchaId(a)), true);
        Wait.until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The session token is stored under the userId preference key. Calling infoData with it
        // proves the stored value works for the expected account.
        String token = SharedPreferenceUtil.getValue(a, "userId", "");
        String info = Backend.call("infoData", Collections.singletonMap("token", token));
        assertEquals("小林", JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void wrongCaptchaShowsMessageAndFetchesNewOne() {
        LoginActvity a = open();
        String first = captchaId(a);
        fill(a, Backend.PHONE, "wrong", true);
        // A wrong answer must make the screen fetch a fresh captcha, seen as a changed id, while
        // the screen stays open.
        Wait.until(() -> !first.equals(captchaId(a)));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void screenChecksShowTheirMessages() {
        LoginActvity a = open();
        // The phone format check shows its toast right after the click, with no wait for a reply.
        fill(a, "12345", "1234", true);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // The previous fill ticked the box, so this click unticks it before fill is called with
        // agree false.
        a.binding.loginXuanzhong.performClick();
        fill(a, Backend.PHONE, "1234", false);
        assertEquals("请同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt started a screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void linksOpenRegisterResetAndAgreements() throws Exception {
        LoginActvity a = open();
        // Links are picked by position among the text's clickable spans: index 0 of loginRegister,
        // and 0 and 1 of tvContent for the two agreements.
        click(a.binding.loginRegister, 0);
        assertEquals(RegistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.loginWangji.performClick();
        assertEquals(RetrievePassActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.binding.tvContent, 0);
        URL agreement = new URL(shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // The agreement link must point at the backend's host and port and serve a page that
        // contains the agreement heading.
        assertEquals(new URL(Backend.baseUrl()).getAuthority(), agreement.getAuthority());
        assertTrue(new String(agreement.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        click(a.binding.tvContent, 1);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("text"));

        // Built from the captured Intent, the policy screen must show the title extra and load the
        // url extra into its WebView.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.yinsi_title)).getText().toString());
        WebView web = page.findViewById(R.id.yinsi_web);
        assertEquals(privacy.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertNotEquals(null, privacy.getStringExtra("url"));
    }

    /**
     * Collects the ClickableSpans over the whole text, in the order getSpans returns them, and
     * invokes one directly as a tap would. An index past the spans found throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void click(TextView view, int index) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[index].onClick(view);
    }
}
