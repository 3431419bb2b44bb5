/*
 * Exercises the order screen end to end: the price summary, choosing another delivery address,
 * paying, and refusal when the quantity exceeds stock. open signs in again and starts
 * GoodsMakeOrderActivity with a sku id, a quantity and a type extra, and text reads a TextView's
 * text. The first test adds an address through the server, swaps it in through the address list's
 * activity result and pays through the dialog. It then checks that the server's waitpay order list
 * contains the same amount.
 */
package com.quatador.rxd.ui.makeorde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.myorder.MyOrderActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoodsMakeOrderActivityTest {
    @ClassRule
    public static Backend backend = new Backend();
    /**
     * Token from the class-level sign-in, used only for the server call that adds the address.
     */
    private static String token;

    @BeforeClass
    public static void signIn() throws Exception {
        token = Backend.signIn();
    }

    static GoodsMakeOrderActivity open(String skuId, String num) throws Exception {
        // The token returned here is not kept; the class token stays the one used in direct server
        // calls.
        Backend.signIn();
        Intent start = new Intent(AppName.CONTEXT, GoodsMakeOrderActivity.class)
                .putExtra("ids", skuId).putExtra("num", num).putExtra("type", "goumai");
        return Robolectric.buildActivity(GoodsMakeOrderActivity.class, start).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void orderToAChosenAddressIsCreatedAndStaysWaitingForPayment() throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        p.put("name", "王先生");
        p.put("mobile", "13900000009");
        p.put("province_id", "310000");
        p.put("city_id", "310100");
        p.put("district_id", "310115");
        p.put("province_name", "上海市");
        p.put("city_name", "上海市");
        p.put("district_name", "浦东新区");
        p.put("address", "世纪大道100号");
        // The address is added before the screen opens, so the address list later shows two rows
        // with the new one at position 1.
        Backend.call("memberaddressAdd", p);

        GoodsMakeOrderActivity a = open("201", "2");
        // 2 x 49.90 reaches the 99.00 coupon (-5.00), plus 8.00 freight
        Wait.until(() -> text(a, R.id.order_money).equals("¥102.80"));
        // Before any choice, the screen shows a contact other than the one just added.
        assertEquals("林小姐", text(a, R.id.dingwei_name));

        a.findViewById(R.id.order_dingwei_lin).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(DiZhiListActivity.class.getName(), pick.getComponent().getClassName());
        DiZhiListActivity addresses = Robolectric.buildActivity(DiZhiListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.dizhi_recycle);
        // Waiting for the view holder as well as the count makes sure row 1 is laid out before it
        // is clicked.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Wait.until(addresses::isFinishing);
        // Robolectric does not pass results between separately built activities, so the finished
        // list's result code and intent are handed to the order screen by hand.
        shadowOf(a).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Wait.until(() -> text(a, R.id.dingwei_name).equals("王先生"));

        a.findViewById(R.id.order_goumai).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥102.80", ((TextView) pay.findViewById(R.id.pay_money)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        Wait.until(a::isFinishing);
        // Paying finishes the order screen and starts the order list screen.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Map<String, String> q = new HashMap<>();
        // This query uses the value stored under userId in shared preferences as its token.
        q.put("token", SharedPreferenceUtil.getValue(AppName.CONTEXT, "userId", ""));
        q.put("order_status", "waitpay");
        // This is a substring match on the raw response text, so it depends on the exact spacing
        // of the JSON, with one space after the colon.
        assertTrue(Backend.call("orderlists", q).contains("\"pay_money\": \"102.80\""));
    }

    @Test
    public void quantityOverTheStockIsRefusedWithTheServersMessage() throws Exception {
        GoodsMakeOrderActivity a = open("203", "3");
        // Sku 203 with quantity 3 is refused; the toast shows the server's message and the total
        // is never filled in.
        Wait.until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.order_money));
    }
}
