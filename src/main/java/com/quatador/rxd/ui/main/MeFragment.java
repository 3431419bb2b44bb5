/*
 * Shows the signed-in user's profile figures and sends taps on this page's entries to order lists
 * and other screens. onViewCreated takes the host activity, gets the shared ServiceCreator,
 * registers with EventBus and wires the clicks, then initData asks for the profile; any String
 * event posted on the default bus repeats that request. Both network calls build the same signed
 * parameter map (a timestamp in seconds, a random nonce, the stored token and a signature over
 * them) and act on the reply only when the HTTP status is 200 and the body code is "0". The
 * regional-orders entry waits for a member-level check before it chooses which activity to open.
 */
package com.quatador.rxd.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseFragment;
import com.quatador.rxd.bean.InforBean;
import com.quatador.rxd.bean.QuYuCheckSales;
import com.quatador.rxd.databinding.FragmentMeBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.gonggao.GongGaoListActivity;
import com.quatador.rxd.ui.myorder.MyOrderActivity;
import com.quatador.rxd.ui.myordertuan.MyOrderTuanActivity;
import com.quatador.rxd.ui.myordertuannew.MyOrderTuanNewActivity;
import com.quatador.rxd.ui.mzhi.MZhiActivity;
import com.quatador.rxd.ui.quyudingdan.MyQuYuOrderActivity;
import com.quatador.rxd.ui.quyudingdannew.MyQuYuOrderNewActivity;
import com.quatador.rxd.ui.set.SetActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.WindowUtils;
import com.bumptech.glide.Glide;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared by every navigation branch, including the async level callback; it holds whichever
     * intent was built last.
     */
    private Intent intent;
    /**
     * Written only from a successful profile reply; nothing in this class reads it back.
     */
    private String dedicate;
    /**
     * Context for intents, toasts, Glide and preference reads; it is assigned in onViewCreated, so
     * it is null before the first view is created.
     */
    private Activity mContext;
    private ServiceCreator mHttpService;
    /**
     * Set in onCreateView; every view lookup and update in this class goes through it.
     */
    FragmentMeBinding binding;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMeBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned only while still null, so later view recreations keep the first activity
        // captured.
        if (mContext == null) {
            mContext = getActivity();
        }
        mHttpService = ServiceCreator.getInstance();
        // From here on, any String posted on the default bus reaches onEventMainThread below. A
        // recreated view finds the fragment still registered, since only onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Listeners are wired before the profile request starts, so taps work even while data is
        // still loading or if the request fails.
        initView();
        initData();

    }
    /**
     * All entries share this fragment as their listener, and onClick tells them apart by view id.
     */
    private void initView() {
        binding.meDaifukuanLin.setOnClickListener(this);
        binding.meDaifahuoLin.setOnClickListener(this);
        binding.meDaishouhuoLin.setOnClickListener(this);
        binding.meYiwanchengLin.setOnClickListener(this);
        binding.meTuihuoLin.setOnClickListener(this);
        binding.meAlldingdan.setOnClickListener(this);
        binding.meQiandao.setOnClickListener(this);
        binding.meTuichudenglu.setOnClickListener(this);
        binding.meTuanDingdanall.setOnClickListener(this);
        binding.meTuanDaiquerenLin.setOnClickListener(this);
        binding.meTuanDaishenheLin.setOnClickListener(this);
        binding.meTuanDaifahuoLin.setOnClickListener(this);
        binding.meTuanDaishouhuoLin.setOnClickListener(this);
        binding.meTuanYiwanchengLin.setOnClickListener(this);
        binding.meWoderenzhengLin.setOnClickListener(this);
        binding.meWodequanyiLin.setOnClickListener(this);
        binding.meWodefuliLin.setOnClickListener(this);
        binding.meQuyudingdanLin.setOnClickListener(this);
        binding.meShoukuanxinxiLin.setOnClickListener(this);
        binding.meShouhuodizhiLin.setOnClickListener(this);
        binding.meGonggaoLin.setOnClickListener(this);
    }

    /**
     * Fires for any String posted on the default bus, whatever its content; delivery on the main
     * thread lets initData touch the bindings directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String loginmsg){
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onViewCreated so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // When not logged in, no request is sent and the logout entry keeps whatever visibility
        // the layout gives it.
        if (WindowUtils.isLogin(mContext)) {
            binding.meTuichudenglu.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
            long timestamp = System.currentTimeMillis() / 1000;
            String nonce = TimerUtils.getRandomCode();
            map.put("myd_timestamp", timestamp + "");
            map.put("app_type", "app");
            map.put("app_type_name", "APP");
            map.put("myd_nonce", nonce);
            // Reads the preference key "userId" and falls back to an empty string when it is
            // absent.
            map.put("token", SharedPreferenceUtil.getValue(mContext, "userId", ""));
            try {
                // Signed after the other five entries are in the map, since the map is passed to
                // the signer; if signing throws, the request is still sent, just without myd_sign.
                map.put("myd_sign", SignUtils.getSignNew(map, timestamp, nonce));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
            // thread, so the bindings can be set inside them.
            mHttpService.create(GlobalService.class).infoData(map).enqueue(new Callback<MyEvents<InforBean>>() {
                @Override
                public void onResponse(@NonNull Call<MyEvents<InforBean>> call, @NonNull Response<MyEvents<InforBean>> response) {
                    // A reply after the fragment has left its activity has nothing to fill.
                    if (!isAdded()) return;
                    // Any other status, or an empty body, is ignored without feedback.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        // Body code "0" marks success; any other code shows the server's message
                        // as a toast.
                        if ("0".equals(response.body().getCode())) {
                            InforBean inforBean = response.body().getData();
                            binding.meUsername.setText(inforBean.getNickname());
                            binding.mePointTv.setText(inforBean.getConsumption_integral());
                            binding.meDedicateTv.setText(inforBean.getDedicate());
                            binding.meGdsTv.setText(inforBean.getData_integral());
                            dedicate = inforBean.getDedicate();
                            // Loads a fixed image address into the varar view, whatever the
                            // profile returned.
                            Glide.with(mContext)
                                    .load(mContext.getString(R.string.web_host) + "/upload/common/images/20201120/20201120075319160587319991841.png")
                                    .into(binding.varar);
                        } else {
                            ToastUtils.showToast(mContext, response.body().getMessage());
                        }
                    }

                }

                // Network failures are ignored, so the views keep their previous text.
                @Override
                public void onFailure(@NonNull Call<MyEvents<InforBean>> call, @NonNull Throwable t) {

                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        // Only the ids listed below react; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.me_daifukuan_lin:
                intent = new Intent(mContext, MyOrderActivity.class);
                // The index extra picks the starting tab in MyOrderActivity: 0 for all orders
                // (me_alldingdan), 1 to 5 for the five status entries.
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.me_daifahuo_lin:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.me_daishouhuo_lin:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.me_yiwancheng_lin:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
                break;
            case R.id.me_tuihuo_lin:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("index", 5);
                startActivity(intent);
                break;
            case R.id.me_alldingdan:
                intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.me_tuichudenglu:
                // The entry that initData makes visible for a logged-in user opens SetActivity.
                intent = new Intent(mContext, SetActivity.class);
                startActivity(intent);
                break;
            case R.id.me_qiandao:
                intent = new Intent(mContext, MZhiActivity.class);
                startActivity(intent);
                break;
            case R.id.me_tuan_dingdanall:
                // The group-order entries follow the same scheme in MyOrderTuanActivity: 0 for all
                // orders, 1 to 5 for each status entry.
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.me_tuan_daiqueren_lin:
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.me_tuan_daishenhe_lin:
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.me_tuan_daifahuo_lin:
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.me_tuan_daishouhuo_lin:
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
                break;
            case R.id.me_tuan_yiwancheng_lin:
                intent = new Intent(mContext, MyOrderTuanActivity.class);
                intent.putExtra("index", 5);
                startActivity(intent);
                break;
            case R.id.me_woderenzheng_lin:
                ToastUtils.showToast(mContext, "敬请期待");
                break;
            case R.id.me_wodequanyi_lin:
                ToastUtils.showToast(mContext, "敬请期待");
                break;
            case R.id.me_wodefuli_lin:
                intent = new Intent(mContext, MyOrderTuanNewActivity.class);
                startActivity(intent);
                break;
            case R.id.me_quyudingdan_lin:
                // Does not navigate yet; the target activity is chosen only after the level
                // request returns.
                ititQuYu();
                break;
            case R.id.me_shoukuanxinxi_lin:
                ToastUtils.showToast(mContext, "敬请期待");
                break;
            case R.id.me_shouhuodizhi_lin:
                intent = new Intent(mContext, DiZhiListActivity.class);
                startActivity(intent);
                break;
            case R.id.me_gonggao_lin:
                intent = new Intent(mContext, GongGaoListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the same signed map as initData but sends it without checking login state first, so
     * an empty token is possible.
     */
    private void ititQuYu() {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("token", SharedPreferenceUtil.getValue(mContext, "userId", ""));
        try {
            // As in initData, a signing exception is printed and the request is sent without
            // myd_sign.
            map.put("myd_sign", SignUtils.getSignNew(map, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply's data carries the member level used below to choose the regional order
        // screen.
        mHttpService.create(GlobalService.class).memberGroupBuyLevel(map).enqueue(new Callback<MyEvents<QuYuCheckSales>>() {
            @Override
            public void onResponse(@NonNull Call<MyEvents<QuYuCheckSales>> call, @NonNull Response<MyEvents<QuYuCheckSales>> response) {
                // A reply after the fragment has left its activity opens nothing.
                if (!isAdded()) return;
                // A non-200 status or empty body leaves the user on this page with no message.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        // member level 3 opens the regional order page, every other level the new one
                        if (response.body().getData().getMember_level() == 3) {
                            // Reassigns the shared intent field from inside the callback.
                            intent = new Intent(mContext, MyQuYuOrderActivity.class);
                            startActivity(intent);
                        } else  {
                            intent = new Intent(mContext, MyQuYuOrderNewActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            // On failure nothing opens and a message says why.
            @Override
            public void onFailure(@NonNull Call<MyEvents<QuYuCheckSales>> call, @NonNull Throwable t) {
                ToastUtils.showToast(mContext, "网络异常，请稍后再试");

            }
        });
    }
}
