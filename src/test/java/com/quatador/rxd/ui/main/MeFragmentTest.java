/*
 * Checks the me tab for a member and for a group leader: profile figures, the screens its entries
 * open, and survival of a rebuilt view or destroyed activity. The open helper waits for the
 * nickname as the sign that the profile has loaded. The expected figures come from each account's
 * seed.
 */
package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.gonggao.GongGaoListActivity;
import com.quatador.rxd.ui.myorder.MyOrderActivity;
import com.quatador.rxd.ui.myordertuan.MyOrderTuanActivity;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewActivity;
import com.quatador.rxd.ui.mzhi.MZhiActivity;
import com.quatador.rxd.ui.quyudingdan.MyQuYuOrderActivity;
import com.quatador.rxd.ui.quyudingdannew.MyQuYuOrderNewActivity;
import com.quatador.rxd.ui.shangchuan.FaBuCommActivity;
import com.quatador.rxd.ui.set.SetActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void fillsProfileAndEntriesOpenTheirScreens() throws Exception {
        String token = Backend.signIn();
        MainActivity a = open("小林");
        assertEquals("320", ((TextView) a.findViewById(R.id.me_point_tv)).getText().toString());
        // The contribution figure is the sum of the seed's dedicate records.
        assertEquals("26.00", ((TextView) a.findViewById(R.id.me_dedicate_tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.me_tuichudenglu).getVisibility());

        // Each row holds the entry's view id, the activity it must start and its expected index
        // extra. -1 stands for no extra, because getIntExtra falls back to -1.
        Object[][] entries = {
                {R.id.me_alldingdan, MyOrderActivity.class, 0}, {R.id.me_tuihuo_lin, MyOrderActivity.class, 5},
                {R.id.me_tuan_dingdanall, MyOrderTuanActivity.class, 0}, {R.id.me_tuan_yiwancheng_lin, MyOrderTuanActivity.class, 5},
                {R.id.me_wodefuli_lin, MyOrderTuanNewActivity.class, -1}, {R.id.me_shouhuodizhi_lin, DiZhiListActivity.class, -1},
                {R.id.me_gonggao_lin, GongGaoListActivity.class, -1}, {R.id.me_qiandao, MZhiActivity.class, -1},
                {R.id.me_tuichudenglu, SetActivity.class, -1}, {R.id.me_quyudingdan_lin, MyQuYuOrderNewActivity.class, -1}};
        for (Object[] e : entries) {
            // opened waits, so entries that ask the server before starting a screen also pass.
            Intent next = MainActivityTest.opened(a, (Integer) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            assertEquals(e[2], next.getIntExtra("index", -1));
        }

        // Calls assiGnment with the member's token. On a freshly opened screen the figure must
        // then rise from 26.00 to 27.00, one more than before.
        Backend.call("assiGnment", Collections.singletonMap("token", token));
        MainActivity after = open("小林");
        assertEquals("27.00", ((TextView) after.findViewById(R.id.me_dedicate_tv)).getText().toString());
    }

    @Test
    public void groupLeaderReachesTheRegionsOrdersAndConfirmsAGroupOrder() throws Exception {
        Backend.signIn(Backend.LEADER_PHONE, Backend.LEADER_PASSWORD);
        MainActivity a = open("王团长");
        // For the leader, the same entry starts MyQuYuOrderActivity, where the member in the first
        // test got MyQuYuOrderNewActivity.
        assertEquals(MyQuYuOrderActivity.class.getName(), MainActivityTest.opened(a, R.id.me_quyudingdan_lin).getComponent().getClassName());
        Intent manage = MainActivityTest.opened(a, R.id.me_wodefuli_lin);
        MyOrderTuanNewActivity orders = Robolectric.buildActivity(MyOrderTuanNewActivity.class, manage).setup().get();
        RecyclerView rows = orders.findViewById(R.id.myorder_recycle);
        // Waits for the first order row to bind; the confirm button must be visible for this
        // leader's order.
        Wait.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View confirm = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.texv_goog_queren);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        Intent comment = shadowOf(orders).getNextStartedActivity();
        assertEquals(FaBuCommActivity.class.getName(), comment.getComponent().getClassName());
        // Confirming opens the comment screen for order 507, the order in the first row.
        assertEquals("507", comment.getStringExtra("order_id"));
    }

    @Test
    public void aRecreatedViewAndRepliesAfterTheScreenClosedDoNotCrash() throws Exception {
        Backend.signIn();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The view is rebuilt before the click, so the entry's handler runs on the new view. The
        // activity is then destroyed before any reply, and Wait.aSecond lets late replies arrive.
        MainActivityTest.recreateView(MainActivityTest.shown(c.get(), R.id.navigation_me));
        c.get().findViewById(R.id.me_quyudingdan_lin).performClick();
        c.pause().stop().destroy();
        Wait.aSecond();
    }

    /**
     * Opens the main screen on the me tab and returns once the given nickname shows.
     */
    private static MainActivity open(String nickname) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.shown(a, R.id.navigation_me);
        TextView name = a.findViewById(R.id.me_username);
        Wait.until(() -> nickname.equals(name.getText().toString()));
        return a;
    }
}
