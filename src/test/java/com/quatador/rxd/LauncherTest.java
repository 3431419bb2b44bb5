/*
 * Checks that the manifest's launcher entry names the login screen and that this screen starts
 * under Robolectric with the backend replacement running.
 */
package com.quatador.rxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.quatador.rxd.support.Backend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void manifestLauncherActivityStarts() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quatador.rxd");
        assertEquals("com.quatador.rxd.ui.login.LoginActvity", launch.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // A false isFinishing shows that the screen stayed open after setup() instead of closing
        // itself during startup.
        assertFalse(activity.isFinishing());
    }
}
