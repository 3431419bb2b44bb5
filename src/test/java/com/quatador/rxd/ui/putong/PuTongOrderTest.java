/*
 * Tests the ordinary goods screens: the list sorted by price both ways and by sales, the details
 * screen, and the shop button that returns to the shop tab. On the details screen, the price, spec
 * label and pictures follow the spec chosen in the dialog, and buying passes on the chosen
 * quantity. find locates a TextView by exact text anywhere in a view tree, and rowName reads a
 * row's goods name. Dialogs are reached through ShadowDialog, and started screens through the
 * intent each tap fires.
 */
package com.quatador.rxd.ui.putong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.ui.main.MainActivity;
import com.quatador.rxd.ui.main.MainActivityTest;
import com.quatador.rxd.ui.main.ShopFragment;
import com.quatador.rxd.ui.makeorde.GoodsMakeOrderActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PuTongOrderTest {
    @ClassRule
    public static Backend backend = new Backend();

    /** The first TextView under root whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        // The root is checked before its children and the walk is depth first, so the first exact
        // match in tree order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String rowName(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out yet gives an empty name, so rowName can be polled in
        // Wait.until without a null check.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tuangou_name)).getText().toString();
    }

    @Test
    public void listSortsByPriceBothWaysAndOpensTheTappedGoods() {
        PuTongOrderListActivity a = Robolectric.buildActivity(PuTongOrderListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.tuangou_recycle);
        // Six goods load, with this name first in the initial order.
        Wait.until(() -> rowName(list, 0).equals("野生椴树蜂蜜 1kg") && list.getAdapter().getItemCount() == 6);

        // Each tap of the price header reverses the previous price order, so the second tap brings
        // back the first row; the sales header then sorts by sales.
        a.findViewById(R.id.putong_jiagelin).performClick();
        Wait.until(() -> rowName(list, 0).equals("手工红糖 500g"));
        a.findViewById(R.id.putong_jiagelin).performClick();
        Wait.until(() -> rowName(list, 0).equals("野生椴树蜂蜜 1kg"));
        a.findViewById(R.id.putong_xiaolianglin).performClick();
        Wait.until(() -> rowName(list, 0).equals("有机五常大米 5kg"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PuTongOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // After sorting by sales, row 1 is goods 501, passed on as postId.
        assertEquals("501", next.getStringExtra("postId"));
    }

    @Test
    public void detailsFollowTheChosenSpecAndBuyWithTheChosenQuantity() {
        Intent start = new Intent(AppName.CONTEXT, PuTongOrderDetailsActivity.class).putExtra("postId", "201");
        PuTongOrderDetailsActivity a = Robolectric.buildActivity(PuTongOrderDetailsActivity.class, start).setup().get();
        TextView price = a.findViewById(R.id.ptorder_price);
        // Goods 201 opens with this price, this spec label and two coupon rows.
        Wait.until(() -> price.getText().toString().equals("¥49.90"));
        assertEquals("白色,M", ((TextView) a.findViewById(R.id.ptorder_guige_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.youhui_goods)).getAdapter().getItemCount());

        a.findViewById(R.id.putong_goumai).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        Wait.until(() -> find(root, "黑色") != null);
        // Choosing another value in the first spec group changes the price on both the screen and
        // the dialog, and the label keeps the second spec value.
        find(root, "黑色").performClick();
        Wait.until(() -> price.getText().toString().equals("¥52.90"));
        assertEquals("¥52.90", ((TextView) sheet.findViewById(R.id.goods_price)).getText().toString());
        assertEquals("黑色,M", ((TextView) a.findViewById(R.id.ptorder_guige_tv)).getText().toString());

        // Starting from 1, two adds and one reduce give 2; the spec chosen above is sku 203.
        sheet.findViewById(R.id.btn_add).performClick();
        sheet.findViewById(R.id.btn_add).performClick();
        sheet.findViewById(R.id.btn_reduce).performClick();
        sheet.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsMakeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("203", next.getStringExtra("ids"));
        assertEquals("2", next.getStringExtra("num"));

        // Two reloads in flight fill the coupons once.
        a.onPayResult("201");
        // The second call starts before the first finishes; after a second the coupon list must
        // still hold 2 rows, not 4.
        a.onPayResult("201");
        Wait.aSecond();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.youhui_goods)).getAdapter().getItemCount());
    }

    @Test
    public void specOfAnotherPictureCountReloadsThePictures() {
        Intent start = new Intent(AppName.CONTEXT, PuTongOrderDetailsActivity.class).putExtra("postId", "101");
        PuTongOrderDetailsActivity a = Robolectric.buildActivity(PuTongOrderDetailsActivity.class, start).setup().get();
        TextView pages = a.findViewById(R.id.page_index);
        // Goods 101 has two pictures; the chosen spec has one, so the pager must be rebuilt with a
        // count of 1.
        Wait.until(() -> pages.getText().toString().equals("1/2"));
        a.findViewById(R.id.guige_lin).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Wait.until(() -> find(root, "500g礼盒") != null);
        find(root, "500g礼盒").performClick();
        Wait.until(() -> pages.getText().toString().equals("1/1"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void shopButtonReturnsToTheShopTab() {
        // Opened from the shop tab: no goods list is open.
        PuTongOrderListActivity.instance = null;
        // Home is shown on the shop tab, and the details screen is opened from its first row.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.shown(home, R.id.navigation_shop);
        RecyclerView shop = home.findViewById(R.id.shop_recycle);
        Wait.until(() -> shop.findViewHolderForAdapterPosition(0) != null);
        shop.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fromShop = shadowOf(home).getNextStartedActivity();
        PuTongOrderDetailsActivity details = Robolectric.buildActivity(PuTongOrderDetailsActivity.class, fromShop).setup().get();
        details.findViewById(R.id.order_shop).performClick();
        // With no goods list open, the shop button finishes both home and details and starts
        // MainActivity again, which then shows ShopFragment.
        assertTrue(home.isFinishing() && details.isFinishing());
        Intent back = shadowOf(details).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(ShopFragment.class, MainActivityTest.shown(again, 0).getClass());

        // Second case: home, goods list and details are all open. The shop button finishes all
        // three, stores user_home as true and starts MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PuTongOrderListActivity list = Robolectric.buildActivity(PuTongOrderListActivity.class).setup().get();
        Intent start = new Intent(AppName.CONTEXT, PuTongOrderDetailsActivity.class).putExtra("postId", "101");
        PuTongOrderDetailsActivity a = Robolectric.buildActivity(PuTongOrderDetailsActivity.class, start).setup().get();

        a.findViewById(R.id.order_shop).performClick();
        assertTrue(main.isFinishing() && list.isFinishing() && a.isFinishing());
        assertTrue(SharedPreferenceUtil.getValue(a, "user_home", false));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
