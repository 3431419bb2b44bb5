/*
 * Opens the notice list against the local server, loads one more page, and follows the first row
 * into the details screen. It checks the title and time that the server's seed supplies, so a
 * change to the seed means changing these literals.
 */
package com.quatador.rxd.ui.gonggao;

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

@RunWith(RobolectricTestRunner.class)
public class GongGaoTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void listPagesAndTapOpensTheNotice() {
        GongGaoListActivity a = Robolectric.buildActivity(GongGaoListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.gongao_recycle);
        // 15 is one full first page; the child check makes sure a row view exists before
        // getChildAt(0) is read.
        Wait.until(() -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        TextView first = list.getChildAt(0).findViewById(R.id.gongao_item_name);
        assertEquals("年终感恩回馈活动", first.getText().toString());

        a.onLoadMore();
        // A second, partial page of five brings the total to 20.
        Wait.until(() -> list.getAdapter().getItemCount() == 20);

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GongGaoDetailsActivity.class.getName(), next.getComponent().getClassName());
        GongGaoDetailsActivity d = Robolectric.buildActivity(GongGaoDetailsActivity.class, next).setup().get();
        TextView title = d.findViewById(R.id.gonggao_title);
        // The details screen fills its title from its own server reply, so the test waits for it
        // before reading the time.
        Wait.until(() -> "年终感恩回馈活动".equals(title.getText().toString()));
        assertEquals("2024-10-15 10:00:00", ((TextView) d.findViewById(R.id.gonggao_time)).getText().toString());
    }
}
