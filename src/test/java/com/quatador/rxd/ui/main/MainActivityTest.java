/*
 * Checks the main screen's bottom navigation and the one-shot user_home flag. It also supplies the
 * shown, recreateView and opened helpers that the other main-screen test classes call.
 */
package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.utils.SharedPreferenceUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    /** Starts the main screen, optionally selects a tab, and returns the fragment shown. */
    public static Fragment shown(MainActivity a, int tab) {
        // 0 is never a valid resource id, so callers pass it to keep whichever tab is current.
        if (tab != 0) {
            a.binding.navView.setSelectedItemId(tab);
        }
        // Runs pending navigation, so the new destination is the primary navigation fragment
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Takes the fragment's view down and builds it again, as the fragment manager does on detach and attach. */
    static void recreateView(Fragment f) {
        // commitNow runs each transaction at once: the detach destroys the fragment's view and the
        // attach creates it again before this returns.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
    }

    /** Taps view id and returns the Intent of the screen that the tap (or its server reply) starts. */
    static Intent opened(MainActivity a, int id) {
        a.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        // The assignment inside the condition both takes the Intent off the shadow's queue and
        // stores it in the one-slot array for return.
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bottomMenuSwitchesBetweenTheFourTabs() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each switch is checked on the same activity, ending back on home to show the first tab
        // can be reselected.
        assertEquals(HomeFragment.class, shown(a, 0).getClass());
        assertEquals(FaXianFragment.class, shown(a, R.id.navigation_video).getClass());
        assertEquals(ShopFragment.class, shown(a, R.id.navigation_shop).getClass());
        assertEquals(MeFragment.class, shown(a, R.id.navigation_me).getClass());
        assertEquals(HomeFragment.class, shown(a, R.id.navigation_home).getClass());
    }

    @Test
    public void userHomeFlagSelectsShopTabOnce() {
        // The activity is built but not set up, only to get a Context for writing the flag before
        // the real activity starts.
        SharedPreferenceUtil.putValue(Robolectric.buildActivity(MainActivity.class).get(), "user_home", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ShopFragment.class, shown(a, 0).getClass());
        assertEquals(R.id.navigation_shop, a.binding.navView.getSelectedItemId());
        // The activity must clear the flag when it uses it, so a second launch opens on home.
        assertFalse(SharedPreferenceUtil.getValue(a, "user_home", false));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown(again, 0).getClass());
    }
}
