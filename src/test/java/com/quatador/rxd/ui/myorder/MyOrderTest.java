/*
 * Covers the order screens: the status tabs of MyOrderActivity, the actions on order details
 * (cancel, confirm receipt, refund and its withdrawal), refund details with return logistics, the
 * logistics trace and the region order lists. Each test signs in first. The helpers collect texts
 * by view id over a whole view tree, tap a view by its text by climbing to the nearest ancestor
 * with a click listener, and confirm the latest AlertDialog. Child screens are built with next
 * from the intent their parent fired. Their results are handed back with receiveResult, because
 * separately built activities do not pass them on.
 */
package com.quatador.rxd.ui.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.ui.quxiaodingdan.QuXiaoDingDanActivity;
import com.quatador.rxd.ui.quxiaodingdan.XiuGaiWuLiuActivity;
import com.quatador.rxd.ui.quyudingdan.MyQuYuOrderActivity;
import com.quatador.rxd.ui.quyudingdannew.MyQuYuOrderNewActivity;
import com.quatador.rxd.ui.tuikuan.MyTuiKuanFragment;
import com.quatador.rxd.ui.tuikuan.TuiKuanDetailsActivity;
import com.quatador.rxd.ui.wuliu.WuLiuDetailsActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    @ClassRule
    public static Backend backend = new Backend();

    /**
     * Runs before every test, so each one starts signed in even after another test clears the
     * stored userId.
     */
    @Before
    public void signIn() throws Exception {
        Backend.signIn();
    }

    /**
     * Builds the activity from an intent with one string extra; setup takes it through create,
     * start and resume.
     */
    static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent start = new Intent(AppName.CONTEXT, type).putExtra(key, value);
        return Robolectric.buildActivity(type, start).setup().get();
    }

    /**
     * Takes the next intent the from activity started, checks its target class, and builds that
     * activity from it so it sees the same extras.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Walks the tree depth first in child order and collects the text of every view with the given
     * id. Rows and dialogs repeat ids, so the result is a list rather than a single value.
     */
    static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static void tap(View root, String text) {
        // Waits until the text appears under one of these two ids, so a tap issued before the data
        // loads still lands.
        Wait.until(() -> texts(root, R.id.texv_goog).contains(text) || texts(root, R.id.tv_tuohuo_reason).contains(text));
        List<View> views = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text it contains, ignoring case, so
        // views.get(0) is the first such match in tree order. The double cast lets the List be
        // passed where the API asks for an ArrayList.
        root.findViewsWithText((ArrayList<View>) (List<?>) views, text, View.FIND_VIEWS_WITH_TEXT);
        View view = views.get(0);
        // A matched label often has no listener of its own, so the loop climbs to the first
        // ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void confirm() {
        // Only an AlertDialog has a positive button to press; waiting on the type skips any other
        // dialog shown before it.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eachTabListsItsOwnOrders() {
        // Tabs 1 to 4 map to these four status labels in order; tab 5 holds refunds and is checked
        // separately because its rows use another status id.
        String[] names = {"待付款", "待发货", "待收货", "待评价"};
        for (int index = 1; index <= 4; index++) {
            MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class,
                    new Intent(AppName.CONTEXT, MyOrderActivity.class).putExtra("index", index)).setup().get();
            // Waiting for at least one status keeps the test from passing on an empty list, where
            // the loop below would assert nothing.
            Wait.until(() -> !texts(root(a), R.id.tv_store_status).isEmpty());
            for (String status : texts(root(a), R.id.tv_store_status)) {
                assertEquals(names[index - 1], status);
            }
        }
        MyOrderActivity refunds = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(AppName.CONTEXT, MyOrderActivity.class).putExtra("index", 5)).setup().get();
        Wait.until(() -> texts(root(refunds), R.id.tv_tuikuan_status).contains("退款成功"));
        // Refund rows carry no store status label.
        assertTrue(texts(root(refunds), R.id.tv_store_status).isEmpty());

        // A refused page 1 takes the rows away with their entries.
        SharedPreferenceUtil.putValue(AppName.CONTEXT, "userId", "");
        // onRefresh is called on every MyTuiKuanFragment the activity holds, so the reload goes
        // out with the cleared userId.
        for (Fragment f : refunds.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTuiKuanFragment) ((MyTuiKuanFragment) f).onRefresh();
        }
        Wait.until(() -> texts(root(refunds), R.id.tv_tuikuan_status).isEmpty());
    }

    @Test
    public void unpaidOrderIsCancelledWithTheChosenReason() {
        // Order 101 offers cancelling; the reason is picked from a dialog, and the title then
        // shows the closed status.
        MyOrderDetailsActivity a = open(MyOrderDetailsActivity.class, "order_id", "101");
        tap(root(a), "取消订单");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想要了");
        Wait.until(() -> a.binding.myorderTitle.getText().toString().equals("已关闭"));
        // No texv_goog entry remains once the order is closed.
        assertTrue(texts(root(a), R.id.texv_goog).isEmpty());
    }

    @Test
    public void aFailedReloadLeavesNoActionWithoutItsEntry() throws Throwable {
        MyOrderDetailsActivity a = open(MyOrderDetailsActivity.class, "order_id", "105");
        Wait.until(() -> texts(root(a), R.id.texv_goog).contains("确认收货"));
        // onSucces is called inside offline, so the reload it starts fails. Wait.aSecond keeps the
        // offline window open until that failure is handled, which comes before the check.
        backend.offline(() -> {
            a.onSucces();
            Wait.aSecond();
        });
        assertTrue(texts(root(a), R.id.texv_goog).isEmpty());
    }

    @Test
    public void receiptIsConfirmedAfterTheDialog() {
        MyOrderDetailsActivity a = open(MyOrderDetailsActivity.class, "order_id", "105");
        // Confirming receipt needs the AlertDialog's positive button; the title then moves to the
        // next status.
        tap(root(a), "确认收货");
        confirm();
        Wait.until(() -> a.binding.myorderTitle.getText().toString().equals("待评价"));
    }

    @Test
    public void refundIsAskedWithAReasonThenCancelled() {
        MyOrderDetailsActivity a = open(MyOrderDetailsActivity.class, "order_id", "107");
        tap(root(a), "申请退款");
        QuXiaoDingDanActivity ask = next(a, QuXiaoDingDanActivity.class);
        // Submitting with no reason is checked without waiting, so the refusal toast appears
        // straight away, before any request.
        ask.findViewById(R.id.btn_password).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.tuikuanyuanyin_lin).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他");
        ask.findViewById(R.id.btn_password).performClick();
        Wait.until(ask::isFinishing);
        // The result is handed back by hand as RESULT_OK with an empty intent; the details then
        // show the refund as in progress.
        shadowOf(a).receiveResult(new Intent(a, QuXiaoDingDanActivity.class), Activity.RESULT_OK, new Intent());
        Wait.until(() -> texts(root(a), R.id.tv_goods_refund).contains("退款申请中"));

        // Withdrawing the refund goes through the same confirmation dialog.
        tap(root(a), "撤销退款");
        confirm();
        Wait.until(() -> texts(root(a), R.id.tv_goods_refund).contains("已撤销退款"));
    }

    @Test
    public void refundShowsItsDetailsAndTakesTheReturnLogistics() {
        // Refund 1006 starts in the awaiting-return status with its stored reason.
        TuiKuanDetailsActivity a = open(TuiKuanDetailsActivity.class, "order_goods_id", "1006");
        TextView status = a.findViewById(R.id.tv_tuikuan_status);
        Wait.until(() -> status.getText().toString().contains("待退货"));
        assertEquals("商品质量问题", ((TextView) a.findViewById(R.id.tv_tuikuan_reason)).getText().toString());

        tap(root(a), "填写退货物流");
        XiuGaiWuLiuActivity fill = next(a, XiuGaiWuLiuActivity.class);
        // Submitting the empty form must keep the screen open; once all three fields are filled,
        // it finishes and its result is handed back by hand.
        fill.findViewById(R.id.btn_password).performClick();
        assertFalse(fill.isFinishing());
        ((TextView) fill.findViewById(R.id.et_pass1_input)).setText("中通快递");
        ((TextView) fill.findViewById(R.id.et_pass2_input)).setText("ZT123456789");
        ((TextView) fill.findViewById(R.id.et_pass3_input)).setText("已寄回");
        fill.findViewById(R.id.btn_password).performClick();
        Wait.until(fill::isFinishing);
        shadowOf(a).receiveResult(new Intent(a, XiuGaiWuLiuActivity.class), Activity.RESULT_OK, new Intent());
        Wait.until(() -> status.getText().toString().contains("退货已寄出"));
    }

    @Test
    public void logisticsShowTheCarrierAndItsTrace() {
        WuLiuDetailsActivity a = open(WuLiuDetailsActivity.class, "order_id", "105");
        // Waiting for exactly three rows makes sure the whole trace is bound before the first row
        // is read.
        Wait.until(() -> texts(root(a), R.id.tv_wuliu_context).size() == 3);
        assertEquals("顺丰速运", ((TextView) a.findViewById(R.id.tv_wuliu_company)).getText().toString());
        assertEquals("快递员正在派送，请保持电话畅通", texts(root(a), R.id.tv_wuliu_context).get(0));
    }

    @Test
    public void regionListsItsOrdersAndSwitchesToGroupOrders() {
        // Both region screens list the same ordinary order number. The button in the new screen
        // switches it to group orders, after which the ordinary order must be gone.
        MyQuYuOrderActivity a = Robolectric.buildActivity(MyQuYuOrderActivity.class).setup().get();
        Wait.until(() -> texts(root(a), R.id.tv_store_bianhao).contains("P2024060600110"));
        MyQuYuOrderNewActivity b = Robolectric.buildActivity(MyQuYuOrderNewActivity.class).setup().get();
        Wait.until(() -> texts(root(b), R.id.tv_store_bianhao).contains("P2024060600110"));
        b.findViewById(R.id.btn_tuangoudingdan).performClick();
        Wait.until(() -> texts(root(b), R.id.tv_store_bianhao).contains("T202405060002"));
        assertFalse(texts(root(b), R.id.tv_store_bianhao).contains("P2024060600110"));
    }
}
