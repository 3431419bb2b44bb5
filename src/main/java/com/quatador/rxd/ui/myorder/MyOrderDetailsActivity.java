/*
 * Shows the details of one order, whose id comes from the launching intent, and lets the user act
 * on it. ititData sends a signed request, fills the header views and refills the goods list and
 * the server-supplied action list. Action buttons lead to payment, logistics, order close, or
 * confirm/extend delivery. Goods-row callbacks arrive through purchase and lead to refund flows.
 * Payment runs charge, then onChargeClick, then payPay, which fetches orderInfo and hands it to a
 * background thread running the PayTask; the result returns through mHandler. Every finished
 * operation (onSucces, onActivityResult with request 100, the payment result) calls ititData again
 * so the page matches the server.
 */
package com.quatador.rxd.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.CloseReasonBean;
import com.quatador.rxd.bean.OrderDetails;
import com.quatador.rxd.bean.PayBean;
import com.quatador.rxd.databinding.ActivityMyorderdetailsBinding;
import com.quatador.rxd.listener.OnDelectSuccesListener;
import com.quatador.rxd.listener.OnMyOrderListener;
import com.quatador.rxd.listener.OnOrderItemClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.network.api.ServiceCreator1;
import com.quatador.rxd.pay.LiveChargePayDialogFragment;
import com.quatador.rxd.pay.PayResult;
import com.quatador.rxd.ui.quxiaodingdan.QuXiaoDingDanActivity;
import com.quatador.rxd.ui.quxiaodingdan.XiuGaiWuLiuActivity;
import com.quatador.rxd.ui.wuliu.WuLiuDetailsActivity;
import com.quatador.rxd.utils.DialogUtils;
import com.quatador.rxd.utils.MyOrderUtils;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself as the back-button click listener, as the goods adapter's row callback, as the
 * MyOrderUtils completion callback and as the pay dialog's listener.
 */
public class MyOrderDetailsActivity extends BaseActivity implements View.OnClickListener, OnMyOrderListener, OnOrderItemClickListener, LiveChargePayDialogFragment.ActionListener {
    ActivityMyorderdetailsBinding binding;
    private ServiceCreator mHttpService;
    private ServiceCreator1 mHttpService1;
    private Intent intent;
    /**
     * Read once in onCreate and reused for every reload and every order-level action.
     */
    private String order_id;
    /**
     * The activity owns both lists and hands the same instances to the adapters; ititData clears
     * and refills them rather than replacing them.
     */
    private List<OrderDetails.ActionBean> actionList = new ArrayList<>();
    private List<OrderDetails.OrderGoodsBean> order_goodlist = new ArrayList<>();
    /**
     * Stays null until the first successful load; chooseSpec and purchase pass it on as it is, so
     * acting before the load finishes sends null.
     */
    private List<CloseReasonBean> close_reason;
    private MyordersDetailsAdapter goodsAdapter;
    private MyActionDetailsAdapter myActionDetailsAdapter;
    /**
     * Written on the main thread in the payPay response, before the pay thread starts, and then
     * read by payRunnable on that thread.
     */
    private String orderInfo;
    /**
     * Null until the first successful load; charge and onChargeClick dereference it.
     */
    private OrderDetails data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyorderdetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        mHttpService1 = ServiceCreator1.getInstance();
        // With no "order_id" extra this is null, and the request then carries a null order_id.
        order_id = getIntent().getStringExtra("order_id");
        binding.myorderBack.setOnClickListener(this);
        goodsAdapter = new MyordersDetailsAdapter(R.layout.detailsmy_item, order_goodlist, this);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGoods.setAdapter(goodsAdapter);

        myActionDetailsAdapter = new MyActionDetailsAdapter(R.layout.item_details_action_spec, actionList);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        binding.heightGoods.setLayoutManager(manager);
        binding.heightGoods.setAdapter(myActionDetailsAdapter);
        // Actions are matched by the server's action string; strings not listed here do nothing.
        myActionDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes actionList directly, because that is the list the adapter is
                // showing.
                OrderDetails.ActionBean actionBean = actionList.get(position);
                if (view.getId() == R.id.texv_goog) {
                    if ("orderPay".equals(actionBean.getAction())) {
                        //支付
                        charge();
                    } else if ("trace".equals(actionBean.getAction())) {
                        //查看物流详情
                        intent = new Intent(MyOrderDetailsActivity.this, WuLiuDetailsActivity.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                    } else if ("orderClose".equals(actionBean.getAction())) {
                        //取消订单
                        chooseSpec(order_id);
                    } else if ("memberTakeDelivery".equals(actionBean.getAction())) {
                        // The delivery request is only sent if the user confirms; on success
                        // MyOrderUtils calls back onSucces, which reloads the page.
                        DialogUtils.showDeleteFabuDialog(MyOrderDetailsActivity.this, "确认收货", "请确定您收到了货物，点击确认后将不可修改？", new OnDelectSuccesListener() {
                            @Override
                            public void onSucces() {
                                MyOrderUtils.takeDelivery(MyOrderDetailsActivity.this, order_id, mHttpService, MyOrderDetailsActivity.this);
                            }
                        });
                        //确认收货
                    } else if ("extendTakeDelivery".equals(actionBean.getAction())) {
                        DialogUtils.showDeleteFabuDialog(MyOrderDetailsActivity.this, "确认延迟收货", "请确定您要延迟收货？", new OnDelectSuccesListener() {
                            @Override
                            public void onSucces() {
                                MyOrderUtils.extendtakedelivery(MyOrderDetailsActivity.this, order_id, mHttpService, MyOrderDetailsActivity.this);
                            }
                        });
                        //延迟收货
                    }
                }
            }
        });
        // First load; both lists stay empty until it answers.
        ititData(order_id);
    }

    // 取消订单
    private void chooseSpec(String order_id) {
        TuoHuoDialogFragment dialogFragment = new TuoHuoDialogFragment();
        dialogFragment.setSpecList(close_reason);
        dialogFragment.setActionListener(new TuoHuoDialogFragment.ActionListener() {
            @Override
            public void onPayResult(String id, String content) {
                // Sends the id chosen in the dialog together with the order id; the content string
                // is not used.
                MyOrderUtils.getorderClose(AppName.CONTEXT, order_id, id, mHttpService, MyOrderDetailsActivity.this);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "GoodsSpecDialogFragment");
    }

    private void ititData(String order_id) {
        // Clearing before each request keeps repeated reloads from duplicating rows; the adapters
        // are told at once, so no row outlives its entry if the reload fails.
        order_goodlist.clear();
        actionList.clear();
        goodsAdapter.notifyDataSetChanged();
        myActionDetailsAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The timestamp is sent in seconds, e.g. 12345678 ms becomes 12345; the same seconds value
        // and nonce are also given to the signer.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("order_id", order_id);
        map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        // The sign is computed over the map, so every field must be put before this call. If
        // signing throws, the request still goes out without myd_sign.
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // showLoading is matched by missLoading in both onResponse and onFailure.
        showLoading();
        mHttpService.create(GlobalService.class).orderdetail(map).enqueue(new Callback<MyEvents<OrderDetails>>() {
            @Override
            public void onResponse(Call<MyEvents<OrderDetails>> call, Response<MyEvents<OrderDetails>> response) {
                missLoading();
                // A non-200 status or an empty body only dismisses the loading view; a body code
                // other than "0" shows the server message.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        data = response.body().getData();
                        binding.myorderTitle.setText(data.getOrder_status_name());
                        binding.tvStoreName.setText(data.getSite_name());
                        binding.tvStoreMoney.setText(data.getPay_money());
                        // The receiver line is name, mobile, full address and detailed address
                        // joined by commas.
                        binding.tvStoreDizhi.setText(data.getName() + "," + data.getMobile() + "," + data.getFull_address() + "," + data.getAddress());
                        binding.tvStoreBianhao.setText(data.getOrder_no());
                        // new Long parses the string, so create_time must be a numeric string.
                        binding.tvStoreCreattime.setText(TimerUtils.getDate(new Long(data.getCreate_time())));
                        // The optional time rows are shown only when the value is non-empty.
                        // Nothing hides them again, so a row shown once stays visible after
                        // reloads.
                        if (data.getPay_time() != null && !"".equals(data.getPay_time())) {
                            binding.tvStoreFukuantime.setText(TimerUtils.getDate(new Long(data.getPay_time())));
                            binding.tvStoreFukuantimeLin.setVisibility(View.VISIBLE);
                        }
                        if (data.getDelivery_time() != null && !"".equals(data.getDelivery_time())) {
                            binding.tvStoreFahuotime.setText(TimerUtils.getDate(new Long(data.getDelivery_time())));
                            binding.tvStoreFahuotimeLin.setVisibility(View.VISIBLE);
                        }
                        if (data.getFinish_time() != null && !"".equals(data.getFinish_time())) {
                            binding.tvStoreChengjiaotime.setText(TimerUtils.getDate(new Long(data.getFinish_time())));
                            binding.tvStoreChengjiaotimeLin.setVisibility(View.VISIBLE);
                        }

                        // A null or empty goods list leaves the cleared list empty. The adapter is
                        // refreshed anyway, so rows from an earlier load disappear.
                        List<OrderDetails.OrderGoodsBean> orderGoods = data.getOrder_goods();
                        if (orderGoods != null && !orderGoods.isEmpty()) {
                            order_goodlist.addAll(orderGoods);
                        }
                        goodsAdapter.shuaxinValues(order_goodlist);
                        List<OrderDetails.ActionBean> action = data.getAction();
                        if (action != null && !action.isEmpty()) {
                            actionList.addAll(action);
                        }
                        myActionDetailsAdapter.shuaxinValues(actionList);
                        // Kept for the close dialog and the refund screens.
                        close_reason = data.getClose_reason();
                    } else {
                        ToastUtils.showToast(MyOrderDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<OrderDetails>> call, Throwable t) {
                missLoading();
            }
        });
    }

    private void charge() {
        LiveChargePayDialogFragment dialogFragment = new LiveChargePayDialogFragment();
        // The dialog is given the payable amount from the loaded order.
        dialogFragment.setCoinBean(data.getPay_money());
        dialogFragment.setActionListener(this);
        dialogFragment.show(getSupportFragmentManager(), "ChatChargePayDialogFragment");

    }

    /**
     * Asks the server for a payment order string for out_trade_no with the given pay type
     * ("alipay" from onChargeClick), then starts the SDK payment off the main thread.
     */
    private void payPay(String out_trade_no, String type) {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("pay_type", type);
        map.put("out_trade_no", out_trade_no);
        // Sent empty, as part of the signed map.
        map.put("pay_password", "");
        map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // Goes through mHttpService1, not the mHttpService used by the other requests.
        mHttpService1.create(GlobalService.class).orderPay(map).enqueue(new Callback<MyEvents<PayBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PayBean>> call, Response<MyEvents<PayBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        PayBean data = response.body().getData();
                        // The payment string sits in the inner data field of the PayBean.
                        orderInfo = data.getData();
                        // PayTask.payV2 blocks until the payment flow ends, so it runs on its own
                        // thread instead of the main thread.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ToastUtils.showToast(MyOrderDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PayBean>> call, Throwable t) {
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.myorder_back) {
            finish();
        }
    }

    @Override
    public void onSucces() {
        ititData(order_id);
    }

    @Override
    public void purchase(String action, String order_goods_id, OrderDetails.OrderGoodsBean dataBean) {
        // Refund apply and refund ask open the same screen with the same extras, put in a
        // different order; both use request code 100 so a successful return reloads the page.
        if ("orderRefundApply".equals(action)) {
            intent = new Intent(this, QuXiaoDingDanActivity.class);
            intent.putExtra("listdetail", (Serializable) close_reason);
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("order_goods_id", order_goods_id);
            startActivityForResult(intent, 100);
        } else if ("orderRefundCancel".equals(action)) {
            // The cancel request is only sent after the user confirms; its completion comes back
            // through onSucces.
            DialogUtils.showDeleteFabuDialog(this, "撤销退款", "请确定您撤销退款？", new OnDelectSuccesListener() {
                @Override
                public void onSucces() {
                    MyOrderUtils.orderRefundCancel(MyOrderDetailsActivity.this, order_goods_id, mHttpService, MyOrderDetailsActivity.this);
                }
            });
        } else if ("orderRefundAsk".equals(action)) {
            intent = new Intent(this, QuXiaoDingDanActivity.class);
            intent.putExtra("order_goods_id", order_goods_id);
            intent.putExtra("listdetail", (Serializable) close_reason);
            intent.putExtra("dataBean", dataBean);
            startActivityForResult(intent, 100);
        } else if ("orderRefundDelivery".equals(action)) {
            // Changing refund logistics needs only the goods id; it also returns under request
            // code 100.
            intent = new Intent(this, XiuGaiWuLiuActivity.class);
            intent.putExtra("order_goods_id", order_goods_id);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child finished with RESULT_OK and returned an intent; a cancelled
        // child leaves the page unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ititData(order_id);
            }
        }
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public void onChargeClick() {
        //支付宝
        payPay(data.getOut_trade_no(), "alipay");
    }

    /**
     * Tags the message that carries the PayTask result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created while the activity is being constructed, so it handles messages on the thread that
     * built the activity, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.d("uuuuuuuu", "=====1111======");
                    ititData(order_id);
                } else {
                    Log.d("uuuuuuuu", "=====2222222======");
                    ititData(order_id);
                }
            }
        }

    };
    /**
     * 支付宝支付业务
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // Built with the activity so the SDK can show its payment screens over it.
            PayTask alipay = new PayTask(MyOrderDetailsActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // The result map goes back to the handler, because this code runs on the pay thread
            // and cannot update views.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
}
