/*
 * Checks that the shop tab of MainActivity lists the same goods the server returns for the first
 * page, and that tapping a row opens that goods' details. The test first asks the server for page
 * 1 through Backend.call and keeps the parsed data object as the expected answer. It then drives
 * the real activity and compares the adapter count, the first row's name and the started intent
 * against that answer.
 */
package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.putong.PuTongOrderDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void listsShopGoodsAndOpensDetails() throws Exception {
        // The expected list can only be compared with the adapter's if it is fetched with the same
        // page, page size and sort as the shop tab's first page.
        Map<String, String> p = new HashMap<>();
        p.put("page", "1");
        p.put("page_size", "15");
        p.put("sort", "desc");
        p.put("order", "");
        JsonObject data = JsonParser.parseString(Backend.call("getPuTonggoodsList", p)).getAsJsonObject().getAsJsonObject("data");
        JsonObject first = data.getAsJsonArray("list").get(0).getAsJsonObject();

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.shown(a, R.id.navigation_shop);
        RecyclerView list = a.findViewById(R.id.shop_recycle);
        // Wait for the asynchronous load, then idle the main looper so pending layout runs and row
        // 0 has a view holder; without that, findViewHolderForAdapterPosition can return null.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(data.getAsJsonArray("list").size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(first.get("goods_name").getAsString(), ((TextView) row.itemView.findViewById(R.id.tuangou_name)).getText().toString());

        row.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PuTongOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the goods' sku_id under the postId extra, not a goods id.
        assertEquals(first.get("sku_id").getAsString(), next.getStringExtra("postId"));
    }
}
