/*
 * Drives the address screens against the server run by the Backend class rule. It seeds addresses
 * with direct server calls, opens the list, add and edit activities under Robolectric, and checks
 * what the list's RecyclerView shows once the replies have arrived. The helpers add, list, row and
 * count are shared by all four tests. Every wait goes through Wait.until, which idles the main
 * looper between checks so reply callbacks run before any assertion. Each test signs in first, and
 * add needs the token that signing in returns.
 */
package com.quatador.rxd.ui.dizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DiZhiTest {
    @ClassRule
    public static Backend backend = new Backend();

    /**
     * Creates one address for the token's account by calling memberaddressAdd directly, not
     * through the screens. Every field except the name is fixed, so the tests tell rows apart by
     * name alone.
     */
    static void add(String name, String token) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        p.put("name", name);
        p.put("mobile", "13900000009");
        p.put("province_id", "310000");
        p.put("city_id", "310100");
        p.put("district_id", "310115");
        p.put("province_name", "上海市");
        p.put("city_name", "上海市");
        p.put("district_name", "浦东新区");
        p.put("address", "世纪大道100号");
        Backend.call("memberaddressAdd", p);
    }

    /**
     * Builds the activity and runs it through setup. Its rows may still be empty when this
     * returns, so callers wait through row or count.
     */
    static DiZhiListActivity list() {
        return Robolectric.buildActivity(DiZhiListActivity.class).setup().get();
    }

    /** The row showing the given receiver, waiting until the list shows it. */
    static RecyclerView.ViewHolder row(DiZhiListActivity a, String name) {
        RecyclerView rows = a.findViewById(R.id.dizhi_recycle);
        // Single-slot array, because the lambda can only capture effectively final locals; it
        // carries the matching holder back out of the lambda.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        Wait.until(() -> {
            // Only attached child views are scanned, so a row scrolled off screen is never matched
            // and Wait.until throws after 10 s.
            for (int i = 0; i < rows.getChildCount(); i++) {
                RecyclerView.ViewHolder h = rows.getChildViewHolder(rows.getChildAt(i));
                if (name.equals(((TextView) h.itemView.findViewById(R.id.dizhi_item_name)).getText().toString())) {
                    found[0] = h;
                    return true;
                }
            }
            return false;
        });
        // Never null here: until returns only after the lambda has stored a holder, and it throws
        // otherwise.
        return found[0];
    }

    /**
     * Counts adapter items, not attached views, so rows off screen are included; the paging test
     * reads page sizes this way.
     */
    static int count(DiZhiListActivity a) {
        return ((RecyclerView) a.findViewById(R.id.dizhi_recycle)).getAdapter().getItemCount();
    }

    @Test
    public void addingRefusesAnEmptyFieldThenSavesWithThePickedRegion() throws Exception {
        Backend.signIn();
        DiZhiAddActivity a = Robolectric.buildActivity(DiZhiAddActivity.class).setup().get();
        a.findViewById(R.id.dizhiadd_save).performClick();
        // With every field empty, saving must stop at the first check and show its toast.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.dizhiadd_name)).setText("赵女士");
        ((EditText) a.findViewById(R.id.dizhiadd_mobile)).setText("13900000010");
        ((EditText) a.findViewById(R.id.dizhiadd_address)).setText("人民路1号");
        a.findViewById(R.id.dizhiadd_save).performClick();
        // Name, mobile and street are now filled but no region is chosen, so the region check is
        // the one expected to fail.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // Opens the region picker and accepts its initial selection, whatever that is; the test
        // only checks that some text was written back.
        a.findViewById(R.id.dizhiadd_diqu).performClick();
        ((AddressPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        assertTrue(((TextView) a.findViewById(R.id.dizhiadd_diqu)).getText().length() > 0);
        a.findViewById(R.id.dizhiadd_save).performClick();
        // The list is opened only after the add screen finishes, so the saved address is in place
        // when the list loads.
        Wait.until(a::isFinishing);

        TextView street = row(list(), "赵女士").itemView.findViewById(R.id.dizhi_item_dizhi);
        assertTrue(street.getText().toString(), street.getText().toString().contains("人民路1号"));
    }

    @Test
    public void editingSavesTheChangedReceiver() throws Exception {
        add("钱先生", Backend.signIn());
        DiZhiListActivity a = list();
        row(a, "钱先生").itemView.findViewById(R.id.dizhi_item_bianji).performClick();
        // Robolectric only records the started Intent, so the edit activity is built from it by
        // hand.
        Intent edit = shadowOf(a).getNextStartedActivity();
        DiZhiXiuGaiActivity x = Robolectric.buildActivity(DiZhiXiuGaiActivity.class, edit).setup().get();
        // The name field must come prefilled from the Intent, which shows the row's address was
        // handed over.
        assertEquals("钱先生", ((EditText) x.findViewById(R.id.dizhiadd_name)).getText().toString());
        ((EditText) x.findViewById(R.id.dizhiadd_name)).setText("孙先生");
        x.findViewById(R.id.dizhiadd_save).performClick();
        Wait.until(x::isFinishing);
        // The same list activity is still open, so finding the new name in it means the list
        // refreshed after the edit.
        row(a, "孙先生");
    }

    @Test
    public void settingADefaultMovesItFirstAndDeletingRemovesTheRow() throws Exception {
        add("周女士", Backend.signIn());
        DiZhiListActivity a = list();
        // Ticking the row's checkbox must move this address to the top; the wait passes once the
        // first attached row shows it.
        row(a, "周女士").itemView.findViewById(R.id.checkbox).performClick();
        RecyclerView rows = a.findViewById(R.id.dizhi_recycle);
        Wait.until(() -> rows.getChildCount() > 0 && "周女士".equals(((TextView) rows.getChildAt(0)
                .findViewById(R.id.dizhi_item_name)).getText().toString()));

        // Stored before deleting, so the wait can look for a drop of exactly one item.
        int before = count(a);
        a.findViewById(R.id.dizhi_wancheng).performClick();
        row(a, "周女士").itemView.findViewById(R.id.dizhi_item_shanchu).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the count to fall by one, then expects the deletion toast.
        Wait.until(() -> count(a) == before - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadAfterLoadingMoreStartsAgainFromPageOne() throws Exception {
        // Uses the leader account, whose list gets its own 15 additions.
        String token = Backend.signIn(Backend.LEADER_PHONE, Backend.LEADER_PASSWORD);
        for (int i = 0; i < 15; i++) {
            add("吴" + i, token);
        }
        DiZhiListActivity a = list();
        // The first page stops at 15 items, the page size, even though more addresses exist.
        Wait.until(() -> count(a) == 15);
        a.onLoadMore();
        // The second page adds one item, so the adapter holds 16.
        Wait.until(() -> count(a) == 16);
        EventBus.getDefault().post("reload");
        // The reload event must replace the list with page one again (15 items). If the page
        // number were kept, the count would not return to 15.
        Wait.until(() -> count(a) == 15);
    }
}
