/*
 * Checks the feed tab of the main screen. It waits for the first page, opens a post by tapping a
 * row, and checks that paging recovers after a failed request. MainActivityTest.shown switches
 * tabs and returns the fragment shown, and Backend.offline runs a block with the backend offline.
 */
package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FaXianTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void feedShowsPostsAndTapOpensThePost() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.shown(a, R.id.navigation_video);
        RecyclerView feed = a.findViewById(R.id.faxian_recycle);
        // Needs at least two attached rows, because the second row is tapped below.
        Wait.until(() -> feed.getAdapter().getItemCount() == 15 && feed.getChildCount() > 1);
        assertEquals("柑橘熟了", ((TextView) feed.getChildAt(0).findViewById(R.id.faxian_title)).getText().toString());

        feed.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The second row carries post id 17, and the details screen must show that post's title
        // and time.
        assertEquals("17", next.getStringExtra("postId"));
        FaXianDetailsActivity d = Robolectric.buildActivity(FaXianDetailsActivity.class, next).setup().get();
        TextView title = d.findViewById(R.id.wenzhang_title);
        Wait.until(() -> "核桃丰收".equals(title.getText().toString()));
        assertEquals("2024-09-03 09:30:00", ((TextView) d.findViewById(R.id.wenzhang_time)).getText().toString());

        // Creates a second details activity and destroys it at once, then waits until it reports
        // not loading, so work finishing after destroy must still clear its loading state.
        ActivityController<FaXianDetailsActivity> closed = Robolectric.buildActivity(FaXianDetailsActivity.class, next).create();
        closed.destroy();
        Wait.until(() -> !closed.get().isLoading());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageNextTime() throws Throwable {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaXianFragment feed = (FaXianFragment) MainActivityTest.shown(a, R.id.navigation_video);
        RecyclerView rows = a.findViewById(R.id.faxian_recycle);
        Wait.until(() -> rows.getAdapter().getItemCount() == 15);
        backend.offline(() -> {
            feed.onLoadMore();
            // Waits for the failed load-more to finish, so the failure is handled before the
            // server comes back.
            Wait.until(() -> !a.isLoading());
        });
        // With the server back, the next load must ask for page two again: 15 plus the remaining 3
        // gives 18, and a skipped page would give a different count.
        feed.onLoadMore();
        Wait.until(() -> rows.getAdapter().getItemCount() == 18);
    }
}
