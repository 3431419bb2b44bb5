/*
 * Group buy through its screens against the backend replacement: the list opened from
 * home, the details' spec sheet, placing an order (refused without an address, then for a picked
 * one), the user's group orders by status and in the manage list with details, and commenting.
 */
package com.quatador.rxd.ui.tuangou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuanNewBean;
import com.quatador.rxd.support.Backend;
import com.quatador.rxd.support.Wait;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.main.MainActivity;
import com.quatador.rxd.ui.makeordertuan.GoodsMakeOrderTuanActivity;
import com.quatador.rxd.ui.myordertuan.MyOrderTuanActivity;
import com.quatador.rxd.ui.myordertuannew.MyOrderListTuanNewAdapter;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewActivity;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewDetailsActivity;
import com.quatador.rxd.ui.shangchuan.FaBuCommActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TuanGouTest {
    /**
     * JUnit sets up a ClassRule once before the first test of the class and tears it down after
     * the last, so all tests here share one Backend instance.
     */
    @ClassRule
    public static Backend backend = new Backend();

    /**
     * Reads a TextView's text by id. A missing id fails with a NullPointerException, and a view of
     * another type fails with a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of view id in the shown rows of list. */
    static List<String> column(RecyclerView list, int id) {
        // Children are read in their current order, so rows not yet laid out or scrolled away are
        // left out. No children gives an empty list, and a row without the id fails.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static JsonObject data(String method, Map<String, String> p) throws Exception {
        // Parses the backend's raw reply and returns its data member. A reply without data gives
        // null, and a reply that is not a JSON object throws.
        return JsonParser.parseString(Backend.call(method, p)).getAsJsonObject().getAsJsonObject("data");
    }

    static Map<String, String> mine(String key, String value) throws Exception {
        // Signs in again on every call and stores the fresh token. Callers add further parameters
        // to the returned mutable map.
        Map<String, String> p = new HashMap<>();
        p.put("token", Backend.signIn());
        p.put(key, value);
        return p;
    }

    @Test
    public void homeEntryListsTheServersGoodsAndOpensTheTappedOne() throws Exception {
        List<String> names = new ArrayList<>();
        // The expected names come from the server's goods list, in its order, so the screen is
        // checked against the backend rather than against fixed strings.
        for (JsonElement g : data("getgoodsList", new HashMap<>()).getAsJsonArray("list")) {
            names.add(g.getAsJsonObject().get("goods_name").getAsString());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_shengtai).performClick();
        Intent[] open = new Intent[1];
        // The home click may start the list later, so the started intent is polled for. The
        // one-element array carries it out of the lambda.
        Wait.until(() -> (open[0] = shadowOf(main).getNextStartedActivity()) != null);
        TuanGouListActivity a = Robolectric.buildActivity(TuanGouListActivity.class, open[0]).setup().get();
        RecyclerView list = a.findViewById(R.id.tuangou_recycle);
        // Equality with the full list means every goods must be on screen as a row at the same
        // time.
        Wait.until(() -> column(list, R.id.tuangou_name).equals(names));
        assertEquals("¥32.00", column(list, R.id.tuangou_money).get(1));
        // The first row bound again to the third goods, which has no introduction
        ((TuanGouListAdapter) list.getAdapter()).onBindViewHolder((TuanGouListAdapter.MZhiViewHolder) list.getChildViewHolder(list.getChildAt(0)), 2);
        // An empty introduction must blank the field this row already showed for the first goods,
        // rather than keep that old text.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tuangou_pifa)).getText().toString());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TuanGouDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9003", next.getStringExtra("postId"));
    }

    @Test
    public void detailsOrderTheSpecChosenInTheSheet() {
        Intent start = new Intent(AppName.CONTEXT, TuanGouDetailsActivity.class).putExtra("postId", "9001");
        TuanGouDetailsActivity a = Robolectric.buildActivity(TuanGouDetailsActivity.class, start).setup().get();
        // The details price uses the full-width ￥ sign, unlike the list and the spec sheet, which
        // use ¥.
        Wait.until(() -> text(a, R.id.tuangou_price).equals("￥12.50"));
        assertEquals("高山小番茄", text(a, R.id.tuangou_goodname));

        a.findViewById(R.id.btn_tuangou).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView specs = sheet.findViewById(R.id.rv_goods);
        // One spec group is expected. Its row holds a nested list of that group's values, also
        // with id rv_goods.
        Wait.until(() -> specs.getChildCount() == 1);
        RecyclerView values = specs.getChildAt(0).findViewById(R.id.rv_goods);
        assertEquals(List.of("500g", "1kg"), column(values, R.id.texv_goog));
        // The sheet opens with a count of 5, and the buy button passes that count on as num.
        assertEquals("5", ((TextView) sheet.findViewById(R.id.count)).getText().toString());
        // Picking the second value, 1kg, switches the sheet to that SKU. Its price ¥22.00 shows,
        // and buying then passes the SKU id 9002 rather than the goods' postId 9001.
        values.getChildAt(1).findViewById(R.id.texv_goog).performClick();
        TextView price = sheet.findViewById(R.id.goods_price);
        Wait.until(() -> price.getText().toString().equals("¥22.00"));

        sheet.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsMakeOrderTuanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9002", next.getStringExtra("ids"));
        assertEquals("5", next.getStringExtra("num"));
    }

    @Test
    public void aSpecTappedOfflineOrOnAClosedSheetBreaksNothing() throws Throwable {
        Intent start = new Intent(AppName.CONTEXT, TuanGouDetailsActivity.class).putExtra("postId", "9001");
        TuanGouDetailsActivity a = Robolectric.buildActivity(TuanGouDetailsActivity.class, start).setup().get();
        Wait.until(() -> text(a, R.id.tuangou_price).equals("￥12.50"));
        a.findViewById(R.id.btn_tuangou).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView specs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_goods);
        Wait.until(() -> specs.getChildCount() == 1);
        // The value is tapped inside backend.offline, and the block waits a second, so the failed
        // lookup has run before the check below.
        backend.offline(() -> {
            ((RecyclerView) specs.getChildAt(0).findViewById(R.id.rv_goods)).getChildAt(1).findViewById(R.id.texv_goog).performClick();
            Wait.aSecond();
        });
        // Every spec group must still have a row after the failed lookup.
        assertEquals(specs.getAdapter().getItemCount(), specs.getChildCount());

        GoodsSpecDialogFragment sheet = (GoodsSpecDialogFragment) a.getSupportFragmentManager().findFragmentByTag("GoodsSpecDialogFragment");
        // purchase is called, the sheet is dismissed at once, and then a second is waited. There
        // is no assertion, so the test passes unless something fails during that time.
        sheet.purchase("9002");
        sheet.dismissNow();
        Wait.aSecond();
    }

    @Test
    public void orderIsRefusedWithoutAnAddressAndCreatedForThePickedOne() throws Exception {
        // Removes address 1 so that, as the toast check expects, the order screen has no address
        // to use.
        Backend.call("memberaddressDelete", mine("id", "1"));
        Intent start = new Intent(AppName.CONTEXT, GoodsMakeOrderTuanActivity.class).putExtra("ids", "9003").putExtra("num", "2");
        GoodsMakeOrderTuanActivity a = Robolectric.buildActivity(GoodsMakeOrderTuanActivity.class, start).setup().get();
        // The total is num times the unit price: 2 × ¥32.00 = ¥64.00, the price the list shows for
        // this goods.
        Wait.until(() -> text(a, R.id.order_money).equals("¥64.00"));
        a.findViewById(R.id.order_goumai).performClick();
        // The toast is read without waiting, so the refusal must appear during the click itself.
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());

        Map<String, String> p = mine("name", "吴先生");
        p.put("mobile", "13900000011");
        p.put("province_id", "330000");
        p.put("city_id", "330100");
        p.put("district_id", "330106");
        p.put("province_name", "浙江省");
        p.put("city_name", "杭州市");
        p.put("district_name", "西湖区");
        p.put("address", "文三路9号");
        // The new address is added through the backend, so only picking it happens on screen.
        Backend.call("memberaddressAdd", p);
        // The address row starts the picker for a result. Robolectric does not pass results
        // between activities built separately, so the picker's result code and intent are handed
        // back with receiveResult.
        a.findViewById(R.id.order_dingwei_lin).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        DiZhiListActivity addresses = Robolectric.buildActivity(DiZhiListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.dizhi_recycle);
        Wait.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(addresses::isFinishing);
        shadowOf(a).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Wait.until(() -> text(a, R.id.dingwei_name).equals("吴先生"));

        // With an address set, the same click now places the order, finishes the screen and opens
        // the group-order list.
        a.findViewById(R.id.order_goumai).performClick();
        Wait.until(a::isFinishing);
        assertEquals(MyOrderTuanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The order is read back from the server. The first order listed with status 0 is taken as
        // the new one and fetched by its manage_order_no.
        JsonObject order = data("ManageOrderorderDetail", mine("manage_order_no",
                data("ManageOrderLists", mine("order_status", "0")).getAsJsonObject("orders_list")
                        .getAsJsonArray("list").get(0).getAsJsonObject().get("manage_order_no").getAsString()))
                .getAsJsonObject("order_info");
        assertEquals("农家土鸡蛋 30枚", order.get("sku_name").getAsString());
        assertEquals(2, order.get("goods_num").getAsInt());
        assertEquals("文三路9号", order.getAsJsonObject("address").get("address").getAsString());
    }

    @Test
    public void ordersAreListedByStatusAndAManagedRowOpensItsDetails() throws Exception {
        Backend.signIn();
        // index 3 opens the screen on the fourth tab, whose fragment is read from the pager below.
        // requireView throws if that fragment has no view.
        Intent tab = new Intent(AppName.CONTEXT, MyOrderTuanActivity.class).putExtra("index", 3);
        MyOrderTuanActivity byStatus = Robolectric.buildActivity(MyOrderTuanActivity.class, tab).setup().get();
        ViewPager pager = byStatus.findViewById(R.id.order_viewpager);
        RecyclerView shipping = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3)
                .requireView().findViewById(R.id.myorder_recycle);
        Wait.until(() -> column(shipping, R.id.tv_store_dingdanhao).equals(List.of("订单号:M202405040001")));
        assertEquals(List.of("待发货"), column(shipping, R.id.tv_store_zhuangtai));

        MyOrderTuanNewActivity manage = Robolectric.buildActivity(MyOrderTuanNewActivity.class).setup().get();
        RecyclerView rows = manage.findViewById(R.id.myorder_recycle);
        // held is the list object getData returns now. The wait sees new rows only if they are
        // added to that same list.
        List<TuanNewBean.ListBean> held = ((MyOrderListTuanNewAdapter) rows.getAdapter()).getData();
        Wait.until(() -> held.size() >= 4);
        List<String> numbers = new ArrayList<>();
        held.forEach(o -> numbers.add(o.getManage_order_no()));
        // The list is used as the failure message. Other orders may also be present, but
        // M202405030001 must not be.
        assertTrue(numbers.toString(), numbers.containsAll(List.of("M202405010001", "M202405020001", "M202405040001", "M202405050001")));
        assertFalse(numbers.contains("M202405030001"));

        int row = numbers.indexOf("M202405020001");
        // The row is scrolled into view first, because findViewHolderForAdapterPosition gives null
        // for a position that is not laid out.
        rows.scrollToPosition(row);
        Wait.until(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.myorder_lin).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(MyOrderTuanNewDetailsActivity.class.getName(), next.getComponent().getClassName());
        MyOrderTuanNewDetailsActivity details = Robolectric.buildActivity(MyOrderTuanNewDetailsActivity.class, next).setup().get();
        // The details screen loads its data after start, and the money is shown without a currency
        // sign.
        Wait.until(() -> text(details, R.id.tv_store_money).equals("128.00"));
        assertEquals("东北五常大米", text(details, R.id.tv_good_name));
        assertEquals("M202405020001", text(details, R.id.tv_store_bianhao));
    }

    @Test
    public void theManageListReloadsFromPageOneAndARefusedRefreshEmptiesIt() throws Exception {
        Map<String, String> p = new HashMap<>();
        // Orders are created as the leader account: 14 of SKU 9003, each with quantity 1.
        p.put("token", Backend.signIn(Backend.LEADER_PHONE, Backend.LEADER_PASSWORD));
        p.put("sku_id", "9003");
        p.put("num", "1");
        for (int i = 0; i < 14; i++) {
            Backend.call("WalnutOrdercreate", p);
        }
        MyOrderTuanNewActivity manage = Robolectric.buildActivity(MyOrderTuanNewActivity.class).setup().get();
        RecyclerView rows = manage.findViewById(R.id.myorder_recycle);
        // The test expects the first page to stop at 15 rows and one load-more to bring the 16th.
        Wait.until(() -> rows.getAdapter().getItemCount() == 15);
        manage.onLoadMore();
        Wait.until(() -> rows.getAdapter().getItemCount() == 16);
        Intent comment = new Intent(manage, FaBuCommActivity.class);
        // A RESULT_OK return from the comment screen for request 100 must reload from page one, so
        // the count drops from 16 back to 15.
        manage.startActivityForResult(comment, 100);
        shadowOf(manage).receiveResult(comment, Activity.RESULT_OK, null);
        Wait.until(() -> rows.getAdapter().getItemCount() == 15);

        // With an empty stored userId, the next refresh is refused, and the list must then be
        // emptied rather than keep its rows.
        SharedPreferenceUtil.putValue(AppName.CONTEXT, "userId", "");
        manage.onRefresh();
        Wait.until(() -> rows.getChildCount() == 0);
    }

    @Test
    public void commentIsRefusedWhenEmptyAndPostedForTheOrder() throws Exception {
        Backend.signIn();
        Intent start = new Intent(AppName.CONTEXT, FaBuCommActivity.class).putExtra("order_id", "501");
        FaBuCommActivity a = Robolectric.buildActivity(FaBuCommActivity.class, start).setup().get();
        a.findViewById(R.id.fabu_submit).performClick();
        // An empty comment is refused with this toast, and the screen must stay open.
        Wait.until(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.fabu_content)).setText("鸡蛋很新鲜");
        a.findViewById(R.id.fabu_submit).performClick();
        Wait.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The comment is read back from order M202405010001, which the test expects to be the
        // order started here as order_id 501. The posted text must come first.
        JsonArray comments = data("ManageOrderorderDetail", mine("manage_order_no", "M202405010001"))
                .getAsJsonObject("order_info").getAsJsonArray("comments");
        assertEquals("鸡蛋很新鲜", comments.get(0).getAsJsonObject().get("content").getAsString());
    }
}
