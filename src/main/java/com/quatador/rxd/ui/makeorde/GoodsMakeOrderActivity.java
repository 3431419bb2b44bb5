/*
 * Drives order confirmation and payment for either cart items or a single SKU. On start it asks
 * the server to calculate the order, which fills the per-store list, the address block and the
 * totals. Tapping buy creates the order and shows a pay dialog; choosing to pay fetches Alipay
 * order info and runs the SDK on a worker thread. The steps hand data on through fields:
 * Order_money from the calculation feeds the dialog, Out_trade_no from order creation feeds
 * payment, and orderInfo feeds the pay thread, so the calls must come in that order. Each path
 * that completes the pay SDK or closes the dialog opens MyOrderActivity and finishes this screen.
 */
package com.quatador.rxd.ui.makeorde;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.DiZhiListBean;
import com.quatador.rxd.bean.DingDanBean;
import com.quatador.rxd.bean.DingDanQueRenBean;
import com.quatador.rxd.bean.PayBean;
import com.quatador.rxd.databinding.ActivityGoodsmakeorderBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.network.api.ServiceCreator1;
import com.quatador.rxd.pay.LiveChargePayDialogFragment;
import com.quatador.rxd.pay.PayResult;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.myorder.MyOrderActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsMakeOrderActivity extends BaseActivity implements View.OnClickListener, LiveChargePayDialogFragment.ActionListener {
    ActivityGoodsmakeorderBinding binding;
    private GoodsMakeAdapter gaoListAdapter;
    /**
     * Holds cart ids when type is "shopping" and a SKU id otherwise; it is read from the launching
     * intent and reused by every calculate and create request.
     */
    private String ids;
    private String type;
    /**
     * Quantity, sent only on the SKU path; the cart path never puts it.
     */
    private String num;
    /**
     * Stays empty until a calculation returns an address with a non-empty id, and buying is
     * refused while it is empty.
     */
    private String member_address_id = "";
    private List<DingDanQueRenBean.ShopGoodsListBean> dataBeans = new ArrayList<>();
    private ServiceCreator mHttpService;
    private ServiceCreator1 mHttpService1;
    /**
     * Alipay order string from the pay endpoint, read by payRunnable on its worker thread.
     */
    private String orderInfo;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Trade number from order creation, used when the user confirms payment in the dialog.
     */
    private String Out_trade_no;
    /**
     * Order total from the last successful calculation, shown in the pay dialog.
     */
    private String Order_money;
    private Intent intent;
    /**
     * Created on the main thread, so it moves the SDK result from the pay thread back there, where
     * starting activities and finishing are done.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;

                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.d("uuuuuuuu", "=====1111======");
                        intent = new Intent(GoodsMakeOrderActivity.this, MyOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other status takes the same route to the order list; only the logged
                        // text differs.
                        Log.d("uuuuuuuu", "=====2222222======");
                        intent = new Intent(GoodsMakeOrderActivity.this, MyOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodsmakeorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        mHttpService1 = ServiceCreator1.getInstance();
        binding.ordermakeBack.setOnClickListener(this);
        binding.orderGoumai.setOnClickListener(this);
        binding.orderDingweiLin.setOnClickListener(this);
        ids = getIntent().getStringExtra("ids");
        type = getIntent().getStringExtra("type");
        num = getIntent().getStringExtra("num");
        // Pull and load-more gestures are off, so the listener below matters only if a refresh is
        // started from code.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            ititData(type, ids, num);
        });
        // The adapter is built over dataBeans; ititData clears and refills this same list, then
        // calls shuaxinValues to redraw.
        gaoListAdapter = new GoodsMakeAdapter(R.layout.makerorder_item_layout, dataBeans);
        binding.orderRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.orderRecycle.setAdapter(gaoListAdapter);
        // Runs the first calculation; the buy button needs the address and total it returns.
        ititData(type, ids, num);
    }

    /**
     * @param type 购物车：shopping，其他按 sku_id 和数量计算
     */
    private void ititData(String type, String ids, String num) {
        // Clearing first means a reload, such as one after returning from the address list,
        // replaces the stores instead of appending to them; the adapter is told at once.
        dataBeans.clear();
        gaoListAdapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        // Unix time in whole seconds, the millisecond clock divided by 1000: 1234567 ms gives
        // 1234.
        long myd_timestamp = System.currentTimeMillis() / 1000;     //加密的参数
        String myd_nonce = TimerUtils.getRandomCode();         //加密的参数
        params.put("myd_timestamp", myd_timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", myd_nonce);
        // Calling equals on the constant sends a null type to the SKU branch instead of throwing.
        if ("shopping".equals(type)) {
            params.put("cart_ids", ids);
        } else {
            params.put("sku_id", ids);
            params.put("num", num);
        }
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            // The signature is made last, from the map as filled so far, so a field must be put
            // before this line to be part of its input; if signing throws, the request still goes
            // out without myd_sign.
            params.put("myd_sign", SignUtils.getSignNew(params, myd_timestamp, myd_nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class)
                .getOrdercreatecalculateApp(params)
                .enqueue(new Callback<MyEvents<DingDanQueRenBean>>() {
                    @Override
                    public void onResponse(Call<MyEvents<DingDanQueRenBean>> call, Response<MyEvents<DingDanQueRenBean>> response) {
                        missLoading();
                        // Only HTTP 200 with a body whose code is "0" is applied; other HTTP
                        // codes, a null body or a network failure just hide the loading view.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if ("0".equals(response.body().getCode())) {
                                    DingDanQueRenBean dingDanQueRenBean = response.body().getData();
                                    List<DingDanQueRenBean.ShopGoodsListBean> goodListsBeans = dingDanQueRenBean.getShop_goods_list();
                                    // A null or empty store list leaves dataBeans empty; the
                                    // adapter is still refreshed, so old rows disappear.
                                    if (goodListsBeans != null && !goodListsBeans.isEmpty()) {
                                        dataBeans.addAll(goodListsBeans);
                                    }
                                    gaoListAdapter.shuaxinValues(dataBeans);
                                    DingDanQueRenBean.MemberAddressBean memberAddressBean = dingDanQueRenBean.getMember_address();
                                    if (memberAddressBean != null) {
                                        // An address with a non-empty id is shown and remembered.
                                        // A missing address, or one with an empty id, shows the
                                        // add-address tip and leaves member_address_id as it was.
                                        if (memberAddressBean.getId() != null && !"".equals(memberAddressBean.getId())) {
                                            member_address_id = memberAddressBean.getId();
                                            binding.addressTip.setVisibility(View.GONE);
                                            binding.dingweiName.setText(dingDanQueRenBean.getMember_address().getName());
                                            binding.dingweiMoble.setText(dingDanQueRenBean.getMember_address().getMobile());
                                            // Region and detail are joined with no separator, so
                                            // "District A" and "Road 5" show as "District ARoad
                                            // 5".
                                            binding.dingweiAdress.setText(dingDanQueRenBean.getMember_address().getFull_address() + dingDanQueRenBean.getMember_address().getAddress());
                                        } else {
                                            binding.addressTip.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        binding.addressTip.setVisibility(View.VISIBLE);
                                    }
                                    binding.orderNum.setText("共" + dingDanQueRenBean.getSum_num() + "件");
                                    binding.orderMoney.setText("¥" + dingDanQueRenBean.getOrder_money());
                                    // Saved for charge(); only a successful calculation sets it.
                                    Order_money = dingDanQueRenBean.getOrder_money();
                                } else {
                                    ToastUtils.showToast(GoodsMakeOrderActivity.this, response.body().getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyEvents<DingDanQueRenBean>> call, Throwable t) {
                        missLoading();
                    }
                });
    }


    /**
     * 创建订单
     */
    private void chuanjianDIngDan(String type, String ids, String num, String member_address_id) {
        // Sends the same item fields as the calculation, plus the chosen address and every store's
        // buyer message as one JSON string from the adapter.
        Map<String, String> params = new HashMap<>();
        long myd_timestamp = System.currentTimeMillis() / 1000;     //加密的参数
        String myd_nonce = TimerUtils.getRandomCode();         //加密的参数
        params.put("myd_timestamp", myd_timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", myd_nonce);
        if ("shopping".equals(type)) {
            params.put("cart_ids", ids);
        } else {
            params.put("sku_id", ids);
            params.put("num", num);
        }
        params.put("buyer_message", gaoListAdapter.getStringList());
        params.put("member_address_id", member_address_id);
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            params.put("myd_sign", SignUtils.getSignNew(params, myd_timestamp, myd_nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class)
                .getOrdercreatecreate(params)
                .enqueue(new Callback<MyEvents<DingDanBean>>() {
                    @Override
                    public void onResponse(Call<MyEvents<DingDanBean>> call, Response<MyEvents<DingDanBean>> response) {
                        missLoading();
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if ("0".equals(response.body().getCode())) {
                                    DingDanBean dingDanBean = response.body().getData();
                                    Out_trade_no = dingDanBean.getOut_trade_no();
                                    // The pay dialog opens only after the server returns a trade
                                    // number; a code other than "0" shows the server message and
                                    // keeps this screen open.
                                    charge();
                                } else {
                                    ToastUtils.showToast(GoodsMakeOrderActivity.this, response.body().getMessage());

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyEvents<DingDanBean>> call, Throwable t) {
                        missLoading();
                    }
                });
    }

    private void charge() {
        // Shows the amount from the last calculation; the dialog reports back to this activity
        // through onChargeClick or onCloseClick.
        LiveChargePayDialogFragment payfragment = new LiveChargePayDialogFragment();
        payfragment.setCoinBean(Order_money);
        payfragment.setActionListener(GoodsMakeOrderActivity.this);
        payfragment.show(getSupportFragmentManager(), "ChatChargePayDialogFragment");
    }

    /**
     * 支付
     */

    private void payPay(String out_trade_no, String pay_type) {
        Map<String, String> params = new HashMap<>();
        long myd_timestamp = System.currentTimeMillis() / 1000;     //加密的参数
        String myd_nonce = TimerUtils.getRandomCode();         //加密的参数
        params.put("myd_timestamp", myd_timestamp + "");
        params.put("app_type", "app");
        params.put("app_type_name", "APP");
        params.put("myd_nonce", myd_nonce);
        // pay_type comes from onChargeClick, which always passes "alipay".
        params.put("pay_type", pay_type);
        params.put("out_trade_no", out_trade_no);
        params.put("pay_password", "");
        params.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        try {
            params.put("myd_sign", SignUtils.getSignNew(params, myd_timestamp, myd_nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // Payment goes through the second service creator, while calculation and order creation
        // use the first.
        mHttpService1.create(GlobalService.class)
                .orderPay(params)
                .enqueue(new Callback<MyEvents<PayBean>>() {
                    @Override
                    public void onResponse(Call<MyEvents<PayBean>> call, Response<MyEvents<PayBean>> response) {
                        missLoading();
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (response.body() != null) {
                                if ("0".equals(response.body().getCode())) {
                                    PayBean payBean = response.body().getData();
                                    orderInfo = payBean.getData();
                                    // PayTask.payV2 blocks while the Alipay SDK runs, so it is
                                    // called on a new thread rather than in this Retrofit callback
                                    // on the main thread.
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtils.showToast(GoodsMakeOrderActivity.this, response.body().getMessage());

                                }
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
        switch (v.getId()) {
            case R.id.ordermake_back:
                finish();
                break;
            case R.id.order_dingwei_lin:
                chooseAddress();
                break;
            case R.id.order_goumai:
                // An empty id means no calculation has supplied an address yet, so no order is
                // created and the user is asked to add one.
                if ("".equals(member_address_id)) {
                    ToastUtils.showToast(GoodsMakeOrderActivity.this, "请添加地址");
                    return;
                }
                chuanjianDIngDan(type, ids, num, member_address_id);
                break;
        }
    }

    /**
     * Runs off the main thread: it asks the Alipay SDK to pay orderInfo and posts the returned
     * result map to mHandler as SDK_PAY_FLAG.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(GoodsMakeOrderActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    private void chooseAddress() {
        Intent intent = new Intent(this, DiZhiListActivity.class);
        intent.putExtra("mallBuyerAddress", true);
        // Request code 100 is the one onActivityResult matches.
        startActivityForResult(intent, 100);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the address list, whatever its result code, reruns the calculation,
        // which brings back the address the server now holds instead of reading data.
        if (requestCode == 100) {
            ititData(type, ids, num);
        }
    }

    private void showAddress(DiZhiListBean.DataBean bean) {
        // Fills the address block and remembers the id from a list entry; a null bean changes
        // nothing.
        if (bean != null) {
            member_address_id = bean.getId();
            binding.addressTip.setVisibility(View.GONE);
            binding.dingweiName.setText(bean.getName());
            binding.dingweiMoble.setText(bean.getMobile());
            binding.dingweiAdress.setText(bean.getFull_address() + bean.getAddress());
        }
    }

    @Override
    public void onChargeClick() {
        // Uses the trade number stored when the order was created.
        payPay(Out_trade_no, "alipay");
    }

    @Override
    public void onCloseClick() {
        // Closing the dialog without paying also opens the order list and finishes this screen.
        startActivity(intent = new Intent(GoodsMakeOrderActivity.this, MyOrderActivity.class));
        finish();
    }

}
