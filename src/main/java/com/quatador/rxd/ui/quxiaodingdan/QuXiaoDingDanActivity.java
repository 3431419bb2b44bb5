/*
 * Collects a refund request for one order item and submits it. onCreate reads the item, its id and
 * the list of reasons from the launching intent, then fills the header. Taps then choose the
 * refund type and pick a reason through a dialog, and the submit button signs the form and posts
 * it. On a success code the screen returns RESULT_OK to its caller and closes; on any other code
 * it shows the server message.
 */
package com.quatador.rxd.ui.quxiaodingdan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.CloseReasonBean;
import com.quatador.rxd.bean.OrderDetails;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.databinding.ActivityQuxiaodingdanBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.myorder.TuoHuoDialogFragment;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuXiaoDingDanActivity extends BaseActivity implements View.OnClickListener {
    ActivityQuxiaodingdanBinding binding;
    private ServiceCreator mHttpService;
    private Intent intent;
    /**
     * refund_type starts at "1", which matches the tuikuan_lin option. tuikuanyuanyin stays null
     * until a reason is picked, and while it is null, submission is blocked.
     */
    private String refund_type = "1", tuikuanyuanyin, order_goods_id;
    private List<CloseReasonBean> reasonList;
    private OrderDetails.OrderGoodsBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuxiaodingdanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();

        mHttpService = ServiceCreator.getInstance();

        order_goods_id = getIntent().getStringExtra("order_goods_id");
        reasonList = (List<CloseReasonBean>) getIntent().getSerializableExtra("listdetail");
        // dataBean must be present in the intent, because the lines below dereference it without a
        // check.
        dataBean = (OrderDetails.OrderGoodsBean) getIntent().getSerializableExtra("dataBean");

        binding.gonggaoBack.setOnClickListener(this);
        binding.tuikuanyuanyinLin.setOnClickListener(this);
        binding.tuikuanLin.setOnClickListener(this);
        binding.tuikuantuihuoLin.setOnClickListener(this);
        binding.btnPassword.setOnClickListener(this);

        binding.tvGoodName.setText(dataBean.getSku_name());
        binding.tvGoodsPrice.setText("￥" + dataBean.getPrice());
        binding.tvGoodsGuige.setText(dataBean.getSku_spec_format_list());
        binding.tvGoodsNum.setText("X" + dataBean.getNum());
        Glide.with(this).load(dataBean.getSku_image()).into(binding.ivGoods);

        // The refund amount shown is the item's price, not a separate figure.
        binding.tuikuanjineTv.setText("￥" + dataBean.getPrice());


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gonggao_back:
                finish();
                break;
            case R.id.btn_password:
                ititData();
                break;
            case R.id.tuikuanyuanyin_lin:
                chooseSpec();
                break;
            case R.id.tuikuan_lin:
                // The two option rows swap goods_01 and goods_05 so that only the chosen one shows
                // goods_01. refund_type holds "1" or "2" for the request.
                this.refund_type = "1";
                binding.tuikuanLin.setBackgroundResource(R.drawable.goods_01);
                binding.tuikuantuihuoLin.setBackgroundResource(R.drawable.goods_05);
                break;
            case R.id.tuikuantuihuo_lin:
                this.refund_type = "2";
                binding.tuikuanLin.setBackgroundResource(R.drawable.goods_05);
                binding.tuikuantuihuoLin.setBackgroundResource(R.drawable.goods_01);
                break;
            default:
                break;
        }

    }

    private void chooseSpec() {
        TuoHuoDialogFragment tuoHuoDialogFragment = new TuoHuoDialogFragment();
        // The dialog lists reasonList from the intent. Its callback stores the key as the reason
        // sent to the server and shows the value as the label.
        tuoHuoDialogFragment.setSpecList(reasonList);
        tuoHuoDialogFragment.setActionListener(new TuoHuoDialogFragment.ActionListener() {
            @Override
            public void onPayResult(String key, String value) {
                tuikuanyuanyin = key;
                binding.tuikuanyuanyinTv.setText(value);
            }
        });
        tuoHuoDialogFragment.show(getSupportFragmentManager(), "GoodsSpecDialogFragment");

    }

    private void ititData() {
        // A reason is required, but the remark may be empty.
        if (tuikuanyuanyin == null) {
            ToastUtils.showToast(QuXiaoDingDanActivity.this, "请选择退款原因");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            // The timestamp is in whole seconds; for example, 12345678 ms becomes 12345. The same
            // timestamp and nonce go both into the map and into the signature.
            long timestamp = System.currentTimeMillis() / 1000;
            String nonce = TimerUtils.getRandomCode();
            map.put("myd_timestamp", "" + timestamp);
            map.put("app_type", "app");
            map.put("app_type_name", "APP");
            map.put("myd_nonce", nonce);
            map.put("order_goods_id", order_goods_id);
            map.put("refund_type", refund_type);
            map.put("refund_reason", tuikuanyuanyin);
            map.put("refund_remark", binding.fabuZhengwenEdit.getText().toString());

            // The token is read from the stored userId value and falls back to an empty string.
            map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
            try {
                // The signature is computed over every field added so far and only then added
                // itself, so it is not part of its own input. If signing throws, the request still
                // goes out without myd_sign.
                String mydSign = SignUtils.getSignNew(map, timestamp, nonce);
                map.put("myd_sign", mydSign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoading();
            mHttpService.create(GlobalService.class).orderrefundrefund(map).enqueue(new Callback<MyEvents<PassBean>>() {
                @Override
                public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                    missLoading();
                    // A non-200 status or an empty body only hides the loader, with no message to
                    // the user.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        if ("0".equals(response.body().getCode())) {
                            PassBean bean = response.body().getData();
                            Intent intent = new Intent();
                            // RESULT_OK tells the caller the refund was accepted; the intent
                            // carries no extras.
                            setResult(RESULT_OK, intent);
                            QuXiaoDingDanActivity.this.finish();

                        } else {
                            ToastUtils.showToast(QuXiaoDingDanActivity.this, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
                    // A network failure dismisses the loader and says the refund was not sent.
                    missLoading();
                    ToastUtils.showToast(QuXiaoDingDanActivity.this, "网络异常，请稍后再试");

                }
            });
        }

    }
}
