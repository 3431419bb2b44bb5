/*
 * Shows one refund, whose order_goods_id comes from the launching intent: status, goods, money,
 * type, reason, remark, time and return logistics, with the refund's actions underneath.
 * orderRefundCancel asks for confirmation and cancels through MyOrderUtils (onSucces reloads);
 * orderRefundDelivery opens XiuGaiWuLiuActivity for the return logistics and reloads when it
 * comes back with RESULT_OK.
 */
package com.quatador.rxd.ui.tuikuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.TuiKuanBean;
import com.quatador.rxd.databinding.ActivityTuikuandetailsBinding;
import com.quatador.rxd.listener.OnDelectSuccesListener;
import com.quatador.rxd.listener.OnMyOrderListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.quxiaodingdan.XiuGaiWuLiuActivity;
import com.quatador.rxd.utils.DialogUtils;
import com.quatador.rxd.utils.MyOrderUtils;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMyOrderListener so that MyOrderUtils.orderRefundCancel can report a finished cancel
 * back through onSucces.
 */
public class TuiKuanDetailsActivity extends BaseActivity implements View.OnClickListener, OnMyOrderListener {
    ActivityTuikuandetailsBinding binding;
    private ServiceCreator mHttpService;
    private Intent intent;
    private String order_goods_id;
    /**
     * Handed to the action adapter once; ititData clears and refills it.
     */
    private List<TuiKuanBean.ListBean.OrderStatusActionBean> actionList = new ArrayList<>();
    private MyActionTuiKuan2Adapter actionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTuikuandetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        // Read once; every reload and the logistics screen use this same id.
        order_goods_id = getIntent().getStringExtra("order_goods_id");
        binding.tuikuanBack.setOnClickListener(this);

        // The adapter keeps this actionList instance, so reloads must change its contents in place
        // rather than assign a new list.
        actionAdapter = new MyActionTuiKuan2Adapter(actionList, this);
        binding.rvAction.setLayoutManager(new FlexboxLayoutManager(this));
        binding.rvAction.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickLitener(new MyActionTuiKuan2Adapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The position indexes the current actionList, so it matches what the adapter last
                // drew after notifyDataSetChanged.
                TuiKuanBean.ListBean.OrderStatusActionBean actionBean = actionList.get(position);
                // Only these two action names react to a tap; any other action shown in the list
                // does nothing.
                if ("orderRefundCancel".equals(actionBean.getAction())) {
                    DialogUtils.showDeleteFabuDialog(TuiKuanDetailsActivity.this, "撤销退款", "请确定您撤销退款？", new OnDelectSuccesListener() {
                        @Override
                        public void onSucces() {
                            // The cancel runs only after the dialog is confirmed. Passing this
                            // activity as the listener makes a successful cancel reload the
                            // details through onSucces.
                            MyOrderUtils.orderRefundCancel(TuiKuanDetailsActivity.this, order_goods_id, mHttpService, TuiKuanDetailsActivity.this);
                        }
                    });
                } else if ("orderRefundDelivery".equals(actionBean.getAction())) {
                    intent = new Intent(TuiKuanDetailsActivity.this, XiuGaiWuLiuActivity.class);
                    intent.putExtra("order_goods_id", order_goods_id);
                    // Request code 100 is what onActivityResult checks before reloading.
                    startActivityForResult(intent, 100);
                }
            }
        });
        // First load, which fills the views and the action list.
        ititData(order_goods_id);
    }

    /**
     * Signs the request the same way as the other screens: timestamp in seconds, nonce and token
     * go into the map, and myd_sign is added last. The parameter shadows the field of the same
     * name.
     */
    private void ititData(String order_goods_id) {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("order_goods_id", order_goods_id);
        map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callback paths hide the loading indicator again.
        showLoading();
        mHttpService.create(GlobalService.class).orderrefunddetail(map).enqueue(new Callback<MyEvents<TuiKuanBean.ListBean>>() {
            @Override
            public void onResponse(Call<MyEvents<TuiKuanBean.ListBean>> call, Response<MyEvents<TuiKuanBean.ListBean>> response) {
                missLoading();
                // A reply that comes after the screen has closed has nothing left to show.
                if (isDestroyed()) return;
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        TuiKuanBean.ListBean data = response.body().getData();
                        binding.tvTuikuanStatus.setText(data.getRefund_status_name());
                        Glide.with(TuiKuanDetailsActivity.this).load(data.getSku_image()).into(binding.ivGoods);
                        binding.tvGoodName.setText(data.getSku_name());
                        binding.tvGoodsGuige.setText(data.getSku_spec_format_list());
                        binding.tvGoodsNum.setText("x" + data.getNum());
                        binding.tvTuikuanMoney.setText("¥" + data.getRefund_money());
                        binding.tvTuikuanType.setText(data.getRefund_type_name());
                        binding.tvTuikuanReason.setText(data.getRefund_reason());
                        binding.tvTuikuanRemark.setText(data.getRefund_remark());
                        binding.tvTuikuanTime.setText(data.getCreate_time());
                        // Delivery name and number are joined by one space; for example "A" and
                        // "B" show as "A B".
                        binding.tvTuikuanWuliu.setText(data.getRefund_delivery_name() + " " + data.getRefund_delivery_no());
                        // Clearing before refilling keeps repeated loads from stacking duplicate
                        // actions. A null action list from the server leaves the list empty, so no
                        // buttons show.
                        actionList.clear();
                        if (data.getOrder_status_action() != null) {
                            actionList.addAll(data.getOrder_status_action());
                        }
                        actionAdapter.notifyDataSetChanged();
                    } else {
                        // A refusal shows the server's message and leaves the previously shown
                        // details in place.
                        ToastUtils.showToast(TuiKuanDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<TuiKuanBean.ListBean>> call, Throwable t) {
                // A network failure only hides the loading indicator; the views keep their last
                // content.
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tuikuan_back) {
            finish();
        }
    }

    @Override
    public void onSucces() {
        // Called after a successful refund cancel, so the new status and actions are fetched
        // again.
        ititData(order_goods_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the logistics screen with RESULT_OK reloads; backing out of it leaves
        // the details as they were.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ititData(order_goods_id);
        }
    }
}
