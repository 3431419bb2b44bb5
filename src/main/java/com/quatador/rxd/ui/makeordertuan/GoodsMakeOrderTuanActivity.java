/*
 * Shows the confirmation page for one SKU and quantity taken from the launching Intent, and places
 * the order. onCreate reads ids and num, wires the list and clicks, then calls ititData. ititData
 * sends a signed request to the calculation endpoint and fills the goods list, the delivery
 * address header and the totals from the reply. Tapping submit requires member_address_id to be
 * non-empty, then btnTuanGou sends a signed create request and, on success, jumps to
 * MyOrderTuanActivity. Choosing an address opens the address list for result 100, and any return
 * reloads the page through ititData.
 */
package com.quatador.rxd.ui.makeordertuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.DiZhiListBean;
import com.quatador.rxd.bean.DingDanQueRenBean;
import com.quatador.rxd.bean.OrdercreatBean;
import com.quatador.rxd.databinding.ActivityGoodsmakeorderTuanBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.network.api.ServiceCreator1;
import com.quatador.rxd.ui.dizhi.DiZhiListActivity;
import com.quatador.rxd.ui.makeorde.GoodsMakeAdapter;
import com.quatador.rxd.ui.myordertuan.MyOrderTuanActivity;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function: 订单确认页面
 */
public class GoodsMakeOrderTuanActivity extends BaseActivity implements View.OnClickListener{

    ActivityGoodsmakeorderTuanBinding binding;

    private GoodsMakeAdapter gaoListAdapter;
    /**
     * Backing list for the goods adapter. It is never reassigned, so the adapter and this field
     * share one object, and ititData clears and refills that same object on every load.
     */
    private List<DingDanQueRenBean.ShopGoodsListBean> dataBeans = new ArrayList<>();

    private ServiceCreator mHttpService;
    private ServiceCreator1 mHttpService1;
    /**
     * Id of the delivery address from the last successful load, or from showAddress. An empty
     * string means no address, and onClick refuses to submit while it is empty.
     */
    private String member_address_id = "";

    /**
     * The SKU id and quantity from the launching Intent are read once in onCreate and reused for
     * every load and for the order request. If the extras are absent, null is put under sku_id and
     * num.
     */
    private String ids;
    private String num;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodsmakeorderTuanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        mHttpService1 = ServiceCreator1.getInstance();

        binding.ordermakeBack.setOnClickListener(this);
        binding.orderGoumai.setOnClickListener(this);
        binding.orderDingweiLin.setOnClickListener(this);

        ids = getIntent().getStringExtra("ids");
        num = getIntent().getStringExtra("num");

        // Pull gestures are turned off, so reloads happen only through the direct ititData calls
        // in onCreate and onActivityResult.
        binding.refresh.setEnableRefresh(false);
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ititData(ids,num);
            }
        });

        gaoListAdapter = new GoodsMakeAdapter(R.layout.makerorder_item_layout,dataBeans);
        binding.orderRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.orderRecycle.setAdapter(gaoListAdapter);

        // This is the first load. It fills the list, address header and totals asynchronously, so
        // the page starts empty until the reply arrives.
        ititData(ids,num);
    }

    
    //订单确认接口
    private void ititData(String skuId,String num) {
        // The list is cleared before the request so that each reload replaces the previous goods
        // instead of appending to them; the adapter is told at once.
        dataBeans.clear();
        gaoListAdapter.notifyDataSetChanged();
        Map<String, String> param = new HashMap<>();
        // The time is in whole seconds, e.g. 12,345 ms becomes 12. The same value goes into the
        // map as a string and into the signature call.
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        param.put("myd_timestamp", "" + myd_timestamp);
        param.put("app_type", "app");
        param.put("app_type_name", "APP");
        param.put("myd_nonce", myd_nonce);
        param.put("sku_id", skuId);
        param.put("num", num);
        // The session token is read from the "userId" preference, and is an empty string when it
        // is not stored.
        param.put("token", SharedPreferenceUtil.getValue(this,"userId",""));

        // The signature is computed over the map as filled so far and then added under myd_sign.
        // If signing throws, the exception is only printed and the request is sent without
        // myd_sign.
        try {
            String signNew = SignUtils.getSignNew(param, myd_timestamp, myd_nonce);
            param.put("myd_sign", signNew);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every path through both callbacks calls missLoading, so the indicator is hidden whatever
        // the outcome.
        showLoading();
        mHttpService.create(GlobalService.class).getOrdercreatecalculateApp(param).enqueue(new Callback<MyEvents<DingDanQueRenBean>>() {
            @Override
            public void onResponse(Call<MyEvents<DingDanQueRenBean>> call, Response<MyEvents<DingDanQueRenBean>> response) {
                missLoading();
                // Only an HTTP 200 with a body is handled. Any other response just hides the
                // indicator, and a body code other than "0" shows the server's message as a toast.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        DingDanQueRenBean data = response.body().getData();
                        List<DingDanQueRenBean.ShopGoodsListBean> shop_goods_list = data.getShop_goods_list();
                        // A null or empty goods list leaves dataBeans empty, but the adapter is
                        // still handed the list so stale rows are replaced.
                        if (null != shop_goods_list && !shop_goods_list.isEmpty()) {
                            dataBeans.addAll(shop_goods_list);
                        }
                        gaoListAdapter.shuaxinValues(dataBeans);
                        DingDanQueRenBean.MemberAddressBean member_address = data.getMember_address();
                        if (null != member_address) {
                            // An address counts only when its id is non-empty. Otherwise the
                            // add-address tip is shown and member_address_id keeps its previous
                            // value.
                            if (member_address.getId() != null && !"".equals(member_address.getId())) {
                                member_address_id = member_address.getId();
                                binding.addressTip.setVisibility(View.GONE);
                                binding.dingweiName.setText(data.getMember_address().getName());
                                binding.dingweiMoble.setText(data.getMember_address().getMobile());
                                // Region text and street detail are joined with no separator, e.g.
                                // "Area A" + "Road 5" shows "Area ARoad 5".
                                binding.dingweiAdress.setText(data.getMember_address().getFull_address() + data.getMember_address().getAddress());
                            } else {
                                binding.addressTip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.addressTip.setVisibility(View.VISIBLE);
                        }
                        // The totals come straight from the server, e.g. sum_num 3 and order_money
                        // 59.00 show "共3件" and "¥59.00".
                        binding.orderNum.setText("共" + data.getSum_num() + "件");
                        binding.orderMoney.setText("¥" + data.getOrder_money());
                    } else {
                        ToastUtils.showToast(GoodsMakeOrderTuanActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<DingDanQueRenBean>> call, Throwable t) {
                // A network failure only hides the indicator and shows no message.
                missLoading();
            }
        });

    }


    //下单接口
    private void btnTuanGou(String skuId,String num) {
        showLoading();
        // This builds and signs the same field set as ititData: timestamp, nonce, app type fields,
        // sku_id, num and token. Signing failures are handled the same way.
        Map<String, String> param = new HashMap<>();
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        param.put("myd_timestamp", "" + myd_timestamp);
        param.put("app_type", "app");
        param.put("app_type_name", "APP");
        param.put("myd_nonce", myd_nonce);
        param.put("sku_id", skuId);
        param.put("num", num);
        param.put("token", SharedPreferenceUtil.getValue(this,"userId",""));

        try {
            String signNew = SignUtils.getSignNew(param, myd_timestamp, myd_nonce);
            param.put("myd_sign", signNew);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mHttpService.create(GlobalService.class).WalnutOrdercreate(param).enqueue(new Callback<MyEvents<OrdercreatBean>>() {
            @Override
            public void onResponse(Call<MyEvents<OrdercreatBean>> call, Response<MyEvents<OrdercreatBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // On success, the order list screen opens and this page finishes, so Back from
                    // there does not return to the confirmation. The server's OrdercreatBean is
                    // read but not shown.
                    if ("0".equals(response.body().getCode())) {
                        OrdercreatBean data = response.body().getData();
                        intent = new Intent(GoodsMakeOrderTuanActivity.this, MyOrderTuanActivity.class);
                        startActivity(intent);
                        GoodsMakeOrderTuanActivity.this.finish();
                    } else {
                        ToastUtils.showToast(GoodsMakeOrderTuanActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<OrdercreatBean>> call, Throwable t) {
                missLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ordermake_back://返回
                finish();
                break;
            case R.id.order_goumai://提交订单
                // This is the gate for submitting. Without an address id from a load or from
                // showAddress, a toast asks for an address and no request is sent.
                if("".equals(member_address_id)){
                    ToastUtils.showToast(this,"请添加地址");
                    return;
                }
                btnTuanGou(ids, num);
                break;
            case R.id.order_dingwei_lin:
                chooseAddress();
                break;
        }
    }

    private void chooseAddress() {
        Intent intent=new Intent(this,DiZhiListActivity.class);
        intent.putExtra("mallBuyerAddress",true);
        // Request code 100 is what onActivityResult matches on to trigger the reload.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for request 100 reloads, including a cancelled pick, because resultCode and
        // the returned Intent are not read. The address shown afterwards is whatever
        // member_address the server sends back.
        if (requestCode == 100) {
            ititData(ids, num);
        }
    }

    /**
     * Applies a picked address bean to the header the same way ititData does, and takes
     * member_address_id from it. A null bean changes nothing.
     */
    private void showAddress(DiZhiListBean.DataBean mDiZhiListBean) {
        if (mDiZhiListBean != null) {
            member_address_id = mDiZhiListBean.getId();
            binding.addressTip.setVisibility(View.GONE);
            binding.dingweiName.setText(mDiZhiListBean.getName());
            binding.dingweiMoble.setText(mDiZhiListBean.getMobile());
            binding.dingweiAdress.setText(mDiZhiListBean.getFull_address() + mDiZhiListBean.getAddress());
        }
    }
}
