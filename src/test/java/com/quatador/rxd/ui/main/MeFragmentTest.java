package com.quatador.rxd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.gonggao.GongGaoListActivity;
import com.quatador.rxd.ui.myorder.MyOrderActivity;
import com.quatador.rxd.ui.myordertuan.MyOrderTuanActivity;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewActivity;
import com.quatador.rxd.ui.mzhi.MZhiActivity;
import com.quatador.rxd.ui.quyudingdannew.MyQuYuOrderNewActivity;
import com.quatador.rxd.ui.set.SetActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void fillsProfileAndEntriesOpenTheirScreens() throws Exception {
        Backend.signIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.shown(a, R.id.navigation_me);
        TextView name = a.findViewById(R.id.me_username);
        Wait.until(() -> "小林".equals(name.getText().toString()));
        assertEquals("320", ((TextView) a.findViewById(R.id.me_point_tv)).getText().toString());
        assertEquals("56.00", ((TextView) a.findViewById(R.id.me_dedicate_tv)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.me_tuichudenglu).getVisibility());

        Object[][] entries = {
                {R.id.me_alldingdan, MyOrderActivity.class, 0}, {R.id.me_tuihuo_lin, MyOrderActivity.class, 5},
                {R.id.me_tuan_dingdanall, MyOrderTuanActivity.class, 0}, {R.id.me_tuan_yiwancheng_lin, MyOrderTuanActivity.class, 5},
                {R.id.me_wodefuli_lin, MyOrderTuanNewActivity.class, -1}, {R.id.me_shouhuodizhi_lin, DiZhiListActivity.class, -1},
                {R.id.me_gonggao_lin, GongGaoListActivity.class, -1}, {R.id.me_qiandao, MZhiActivity.class, -1},
                {R.id.me_tuichudenglu, SetActivity.class, -1}, {R.id.me_quyudingdan_lin, MyQuYuOrderNewActivity.class, -1}};
        for (Object[] e : entries) {
            a.findViewById((Integer) e[0]).performClick();
            Intent[] next = new Intent[1];
            Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
            assertEquals(((Class<?>) e[1]).getName(), next[0].getComponent().getClassName());
            assertEquals(e[2], next[0].getIntExtra("index", -1));
        }
    }
}
