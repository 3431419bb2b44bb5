/*
 * The README's run command: with the backend replacement running, opens the manifest's launcher
 * activity under Robolectric (doing the host's part) and prints the text the screen shows.
 * Not part of the test run (surefire excludes it); run it by name.
 */
package com.quatador.rxd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherDriver {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void run() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the driver opens whatever
        // activity that entry names instead of a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and visible() shows its
        // window.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // Waits 1.5 s of wall-clock time so that replies from the backend replacement can reach
        // the screen before its text is read.
        long end = System.currentTimeMillis() + 1500;
        Wait.until(() -> System.currentTimeMillis() > end);
        System.out.println("== " + type.getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first in child order. A view that is not VISIBLE ends its whole
     * branch, so the children of a GONE layout print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too. An empty one that has a hint prints the hint
        // in brackets, e.g. [hint text], so placeholders stay apart from real text.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println(text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
