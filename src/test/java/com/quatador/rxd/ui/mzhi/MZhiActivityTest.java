/*
 * Checks the daily sign-in screen MZhiActivity. A first sign-in marks the first day slot and puts
 * a reward record of +1 at the top of the list, and a second sign-in on the same day is refused
 * with a toast. The second test checks that resuming after loading a further page shows page one
 * again, and that a sign-in while offline ends in a network error toast.
 */
package com.quatador.rxd.ui.mzhi;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MZhiActivityTest {
    @ClassRule
    public static Backend backend = new Backend();

    @Test
    public void signInMarksTheDayOnceADay() throws Exception {
        Backend.signIn();
        MZhiActivity a = Robolectric.buildActivity(MZhiActivity.class).setup().get();
        RecyclerView records = a.findViewById(R.id.mzhi_recycle);
        // Records must be shown before signing in, so the later checks read the reloaded list and
        // not an empty one.
        Wait.until(() -> records.getChildCount() > 0);
        TextView slot1 = a.findViewById(R.id.qiaodao_tv1);
        String before = slot1.getText().toString();

        a.findViewById(R.id.btn_qiandao).performClick();
        Wait.until(() -> "已签".equals(slot1.getText().toString()) && records.getChildCount() > 0
                && "第1天签到奖励".equals(((TextView) records.getChildAt(0).findViewById(R.id.mzhi_item_name)).getText().toString()));
        assertEquals("+1", ((TextView) records.getChildAt(0).findViewById(R.id.mzhi_item_num)).getText().toString());
        // The slot was unmarked before the click, so the mark must come from this sign-in.
        assertEquals(false, "已签".equals(before));

        a.findViewById(R.id.btn_qiandao).performClick();
        Wait.until(() -> "今日已签到，请明天再来".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void returningAfterLoadingMoreShowsPageOneAndAnOfflineSignInStops() throws Throwable {
        Backend.signIn();
        ActivityController<MZhiActivity> c = Robolectric.buildActivity(MZhiActivity.class).setup();
        RecyclerView records = c.get().findViewById(R.id.mzhi_recycle);
        // Page one holds ten records; onLoadMore appends more, and pause followed by resume must
        // bring the list back to exactly ten.
        Wait.until(() -> records.getAdapter().getItemCount() == 10);
        c.get().onLoadMore();
        Wait.until(() -> records.getAdapter().getItemCount() > 10);
        c.pause().resume();
        Wait.until(() -> records.getAdapter().getItemCount() == 10);

        backend.offline(() -> {
            c.get().findViewById(R.id.btn_qiandao).performClick();
            Wait.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
