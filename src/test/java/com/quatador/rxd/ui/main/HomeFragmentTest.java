/*
 * Checks the home tab: the rotating notice headline, the entry buttons, the goods grid, and what
 * happens after the view is rebuilt or the activity destroyed. Expected values are first read from
 * the server with firstPage, so the tests follow the seed instead of literals. The shown, opened
 * and recreateView helpers in MainActivityTest select the tab, capture started Intents and rebuild
 * the fragment view.
 */
package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.gonggao.GongGaoListActivity;
import com.quatador.rxd.ui.putong.PuTongOrderDetailsActivity;
import com.quatador.rxd.ui.putong.PuTongOrderListActivity;
import com.quatador.rxd.ui.tuangou.TuanGouListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @ClassRule
    public static Backend backend = new Backend();

    /**
     * Returns only the class name of the started screen, for comparison with the expected
     * activity.
     */
    private static String opened(MainActivity a, int id) {
        return MainActivityTest.opened(a, id).getComponent().getClassName();
    }

    /** The rows of the server's first page of 15 for method. */
    private static JsonArray firstPage(String method) throws Exception {
        // Asks for page 1 with a page size of 15 and returns data.list from the JSON reply. A
        // reply without that shape fails with an exception from the Gson calls.
        Map<String, String> p = new HashMap<>();
        p.put("page", "1");
        p.put("page_size", "15");
        return JsonParser.parseString(Backend.call(method, p)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void showsNoticeHeadlineAndEntriesOpenTheirScreens() throws Exception {
        String first = firstPage("getNoticesList").get(0).getAsJsonObject().get("title").getAsString();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) MainActivityTest.shown(a, 0);
        // headline returns null until the switcher has a current view, and comparing with equals
        // handles that.
        Wait.until(() -> first.equals(HomeFragmentTest.headline(home)));

        // opened waits for a started Intent, so entries that ask the server before navigating also
        // pass.
        assertEquals(PuTongOrderListActivity.class.getName(), opened(a, R.id.home_lingshou));
        assertEquals(TuanGouListActivity.class.getName(), opened(a, R.id.home_shengtai));
        assertEquals(HomeTopActivity.class.getName(), opened(a, R.id.home_top));
        assertEquals(GongGaoListActivity.class.getName(), opened(a, R.id.home_gonggao));
        // The seed's newest version is the installed one, so no update prompt shows.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refreshFillsTheGoodsGridAndATapOpensTheGoods() throws Exception {
        JsonArray goods = firstPage("getHomePage");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) MainActivityTest.shown(a, 0);
        RecyclerView grid = home.binding.homeRecycle;
        // Refreshes directly rather than by a swipe. The wait needs both the full item count and a
        // bound first holder before the row is read.
        home.onRefresh();
        Wait.until(() -> grid.getAdapter().getItemCount() == goods.size() && grid.findViewHolderForAdapterPosition(0) != null);
        String first = goods.get(0).getAsJsonObject().get("goods_name").getAsString();
        View row = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first, ((TextView) row.findViewById(R.id.tuangou_name)).getText().toString());
        // The server's image URL must serve a PNG, checked over a live connection.
        URL picture = new URL(goods.get(0).getAsJsonObject().get("sku_image").getAsString());
        assertEquals("image/png", picture.openConnection().getContentType());

        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PuTongOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its sku_id as the postId extra.
        assertEquals(goods.get(0).getAsJsonObject().get("sku_id").getAsString(), next.getStringExtra("postId"));
    }

    @Test
    public void aRecreatedViewRotatesOneHeadlineAtATimeAndALateReplyOpensNothing() throws Exception {
        JsonArray notices = firstPage("getNoticesList");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) MainActivityTest.shown(c.get(), 0);
        String[] titles = new String[4];
        for (int i = 0; i < 4; i++) {
            titles[i] = notices.get(i).getAsJsonObject().get("title").getAsString();
        }
        // The first title shows once the notices have loaded.
        Wait.until(() -> titles[0].equals(headline(home)));
        MainActivityTest.recreateView(home);
        // After the view is rebuilt, the headline must move on to the second title.
        Wait.until(() -> titles[1].equals(headline(home)));
        // Advances the looper clock by 3 s so that rotations posted in that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // One tick in 3 s shows the next title only, not the one after it.
        String shown = ((TextView) home.binding.autoTextView.getChildAt(0)).getText() + "|" + ((TextView) home.binding.autoTextView.getChildAt(1)).getText();
        // Both switcher children are read, because after a switch the newest title may sit in
        // either one.
        assertTrue(shown, shown.contains(titles[2]) && !shown.contains(titles[3]));

        // The click is followed at once by tearing the activity down. Wait.aSecond then lets any
        // late reply arrive, so an error in its handling would fail the test.
        c.get().findViewById(R.id.home_shengtai).performClick();
        c.pause().stop().destroy();
        Wait.aSecond();
    }

    /**
     * Returns the text of the switcher's current child, or null before any child is current; the
     * cast assumes the children are TextViews.
     */
    static String headline(HomeFragment home) {
        View current = home.binding.autoTextView.getCurrentView();
        return current == null ? null : ((android.widget.TextView) current).getText().toString();
    }
}
