/*
 * Robolectric test that the settings screen's log-out button ends the session. After the click,
 * WindowUtils.isLogin must turn false, the login screen must start in a cleared task, and the
 * settings screen must finish.
 */
package com.quatador.rxd.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.ui.login.LoginActvity;
import com.quatador.rxd.utils.WindowUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void logOutClearsTokenAndReturnsToLogin() throws Exception {
        // Signing in first makes WindowUtils.isLogin true before the click, so the later false
        // result shows the click changed it.
        Backend.signIn();
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertTrue(WindowUtils.isLogin(a));
        a.findViewById(R.id.set_logout).performClick();
        assertFalse(WindowUtils.isLogin(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActvity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the existing task, so Back from the login screen cannot
        // return to screens of the ended session.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }
}
