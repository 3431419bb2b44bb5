/*
 * Shows a bottom-sheet dialog for choosing a group-buy item's spec and quantity, then opens the
 * order screen. The host passes a TuanGouBean through setSpecList before showing.
 * onActivityCreated binds the views and, if that bean is set, showCheckedSpec fills the header,
 * the spec list and the starting quantity. The spec list adapter gets this fragment as its
 * OnOKClickListener, and purchase(skuId) refetches one SKU's info and redraws the same views and
 * counter. reduce and add move mCountVal by 1 or by min_buy, depending on numtype, and makeOrder
 * hands the sku id and the count to GoodsMakeOrderTuanActivity.
 */
package com.quatador.rxd.ui.tuangou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.AppName;
import com.quatador.rxd.R;
import com.quatador.rxd.bean.GuiGeBean;
import com.quatador.rxd.bean.PuTongGuiGe;
import com.quatador.rxd.bean.TuanGouBean;
import com.quatador.rxd.listener.OnOKClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.makeordertuan.GoodsMakeOrderTuanActivity;
import com.quatador.rxd.ui.putong.PutongMakeAdapter;
import com.quatador.rxd.utils.ImgLoader;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.quatador.rxd.utils.WordUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsSpecDialogFragment extends AbsDialogFragment implements View.OnClickListener, OnOKClickListener {

    private TextView mGoodsPrice;//属性
    private TextView mGoodsNum;
    private TextView mGoodsName;
    private ImageView mThumb;
    private TextView mCount;
    private View mBtnReduce;
    private View mBtnAdd;
    private TuanGouBean tuanGouDta;
    private String mMoneySymbol;
    private String mGoodsNumString;
    private String mGoodsNameString;
    private ServiceCreator mHttpService ;
    /**
     * Backing list shared with gaoListAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps working on the same list instance.
     */
    private List<GuiGeBean> guiGeBean = new ArrayList<>();
    private PutongMakeAdapter gaoListAdapter;

    /**
     * Quantity shown in mCount. It starts at 1 or at min_buy, and in min_buy mode it moves in
     * whole steps, e.g. 5, 10, 15 for min_buy 5.
     */
    private int mCountVal;

    private RecyclerView rv_goods;

    private int min_buy;
    /**
     * True when the counter steps by 1 (min_buy <= 0), false when it steps by min_buy.
     */
    private boolean numtype;

    /**
     * SKU currently shown; set from the bean and overwritten by each purchase response, and the
     * one makeOrder orders.
     */
    private String sku_id;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_spec;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, wrapped height and bottom gravity place the dialog as a sheet along the
        // bottom edge, sliding in with bottomToTopAnim.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHttpService = ServiceCreator.getInstance();
        mThumb = (ImageView) findViewById(R.id.thumb);
        mGoodsPrice = (TextView) findViewById(R.id.goods_price);
        mGoodsNum = (TextView) findViewById(R.id.goods_num);
        mGoodsName = (TextView) findViewById(R.id.goods_name);
        mCount = (TextView) findViewById(R.id.count);
        mBtnReduce = findViewById(R.id.btn_reduce);
        mBtnAdd = findViewById(R.id.btn_add);
        rv_goods = (RecyclerView) findViewById(R.id.rv_goods);
        mGoodsNumString = WordUtil.getString(R.string.mall_177);
        mGoodsNameString = WordUtil.getString(R.string.mall_178);
        mMoneySymbol = WordUtil.getString(R.string.money_symbol);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);
        mBtnReduce.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        // setSpecList must run before the view is created for the header and counter to be filled;
        // with no bean the views keep their layout defaults.
        if (tuanGouDta!=null){
            showCheckedSpec(tuanGouDta);
        }
    }

    /**
     * Fills the header from the bean's assGoods, parses the goods_spec_format JSON into guiGeBean
     * and resets the counter; purchase repeats the same steps from a per-SKU response.
     */
    private void showCheckedSpec(TuanGouBean item) {
        sku_id = item.getSku_id();
        ImgLoader.display(mContext, item.getSku_image(), mThumb);
        mGoodsPrice.setText("¥"+item.getAssGoods().getPrice());
        mGoodsNum.setText("销量" + item.getAssGoods().getSale_num());
        mGoodsName.setText(item.getAssGoods().getGoods_name());

        // The adapter is built on guiGeBean itself, so the clear and addAll below change its data
        // before shuaxinValues refreshes it.
        gaoListAdapter = new PutongMakeAdapter(R.layout.putong_item_layout, guiGeBean, this);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setAdapter(gaoListAdapter);
        guiGeBean.clear();
            List<GuiGeBean> specs = new Gson().
                    fromJson(item.getGoods_spec_format(), new TypeToken<List<GuiGeBean>>() {
                    }.getType());
        // Gson returns null for a null or empty JSON string, so in that case the list is left
        // empty.
        if (specs!=null && !specs.isEmpty()){
            guiGeBean.addAll(specs);
        }

        gaoListAdapter.shuaxinValues(guiGeBean);

        min_buy = item.getAssGoods().getMin_buy();
        // Example: min_buy 0 gives count 1 stepping by 1; min_buy 5 gives count 5 stepping 5, 10,
        // 15. Reduce starts disabled either way because the count sits at its floor.
        if (min_buy <= 0){//<=0,按1加减；否则按起订量加减
            numtype=true;
            mCountVal = 1;
            mCount.setText(String.valueOf(mCountVal));
            mBtnReduce.setEnabled(false);
        }else {
            mCountVal = min_buy;
            mCount.setText(String.valueOf(mCountVal));
            numtype=false;
            mBtnReduce.setEnabled(false);
        }
    }

    public void setSpecList(TuanGouBean specListBean) {
        tuanGouDta = specListBean;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reduce) {
            reduce();

        } else if (id == R.id.btn_add) {
            add();
        } else if (id == R.id.btn_buy) {
            makeOrder();
        }else if (id == R.id.btn_close){
            dismiss();
        }
    }
    //减
    private void reduce() {
        // In step-by-1 mode the count never drops below 1, and reduce is disabled on reaching it.
        if (numtype){
            if (mCountVal > 1) {
                mCountVal--;
                mCount.setText(String.valueOf(mCountVal));
                if (mCountVal == 1) {
                    mBtnReduce.setEnabled(false);
                }
            }
        }else {
            // In min_buy mode one step subtracts min_buy; e.g. min_buy 5 at 10 goes to 5, which
            // equals min_buy, so the button is disabled.
            if (mCountVal > 1) {
                mCountVal-=min_buy;
                mCount.setText(String.valueOf(mCountVal));
                if (mCountVal == min_buy) {
                    mBtnReduce.setEnabled(false);
                }
            }
        }


    }
    //加
    private void add() {
        // Adding re-enables reduce once the count is above its floor, e.g. 1 to 2, or 5 to 10 with
        // min_buy 5.
        if (numtype){
            mCountVal++;
            mCount.setText(String.valueOf(mCountVal));
            if (mCountVal > 1) {
                mBtnReduce.setEnabled(true);
            }
        }else {
            mCountVal+=min_buy;
            mCount.setText(String.valueOf(mCountVal));
            if (mCountVal > min_buy) {
                mBtnReduce.setEnabled(true);
            }
        }

    }

    /**
     * Does nothing after onDestroy has cleared mContext. The order screen gets the chosen sku id
     * as "ids" and the count as the string extra "num", then the dialog closes.
     */
    private void makeOrder() {
        if (mContext != null) {
            Intent intent = new Intent(mContext,GoodsMakeOrderTuanActivity.class);
            intent.putExtra("ids",sku_id);
            intent.putExtra("num",String.valueOf(mCountVal));
            startActivity(intent);
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    /**
     * Reloads the dialog for the given SKU id: builds the signed common parameters, calls
     * goodsskuinfo and, on code "0", redraws the header, spec list and counter from the
     * PuTongGuiGe result.
     */
    @Override
    public void purchase(String skuId) {
        // The list is emptied before the request, and the adapter is told at once; if the response
        // brings no specs, the list stays empty.
        guiGeBean.clear();
        gaoListAdapter.notifyDataSetChanged();
        Map<String, String> maps = new HashMap<>();
        //公共参数
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        maps.put("myd_timestamp", "" + myd_timestamp);
        maps.put("app_type", "app");
        maps.put("app_type_name", "APP");
        maps.put("myd_nonce", myd_nonce);
        maps.put("sku_id", skuId);
        //签名参数
        String myd_sign = null;
        // If signing throws, the trace is printed and the request still goes out without myd_sign.
        try {
            myd_sign = SignUtils.getSignNew(maps, myd_timestamp, myd_nonce);
            maps.put("myd_sign", myd_sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<MyEvents<PuTongGuiGe>> call = mHttpService.create(GlobalService.class).goodsskuinfo(maps);
        call.enqueue(new Callback<MyEvents<PuTongGuiGe>>() {
            @Override
            public void onResponse(@NonNull Call<MyEvents<PuTongGuiGe>> call, @NonNull Response<MyEvents<PuTongGuiGe>> response) {
                // A reply after onDestroy has cleared mContext finds no sheet to fill.
                if (mContext == null) return;
                // Non-200 responses and null bodies leave the views unchanged; a code other than "0"
                // shows the server message as a toast, and a failure says the network failed.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        PuTongGuiGe result = response.body().getData();

                        sku_id = result.getSku_id();
                        //商品规格
                        Log.d("onDataLoad", "result.toString()" + result.getGoods_spec_format());
                        List<GuiGeBean> specs = new Gson().
                                fromJson(result.getGoods_spec_format(), new TypeToken<List<GuiGeBean>>() {
                                }.getType());
                        if (specs != null && !specs.isEmpty()){
                            guiGeBean.clear();
                            guiGeBean.addAll(specs);
                        }

                        gaoListAdapter.shuaxinValues(guiGeBean);

                        ImgLoader.display(mContext, result.getSku_image(), mThumb);

                        mGoodsPrice.setText("¥"+result.getPrice());
                        mGoodsNum.setText("销量" + result.getSale_num());
                        mGoodsName.setText(result.getSku_name());

                        // The counter is reset with the same rule as in showCheckedSpec, so any
                        // quantity chosen for the previous SKU is discarded.
                        min_buy = result.getMin_buy();
                        if (min_buy <= 0){//<=0,按1加减；否则按起订量加减
                            numtype=true;
                            mCountVal = 1;
                            mCount.setText(String.valueOf(mCountVal));
                            mBtnReduce.setEnabled(false);
                        }else {
                            mCountVal = min_buy;
                            mCount.setText(String.valueOf(mCountVal));
                            numtype=false;
                            mBtnReduce.setEnabled(false);
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MyEvents<PuTongGuiGe>> call, @NonNull Throwable t) {
                ToastUtils.showToast(AppName.CONTEXT, "网络异常，请稍后再试");
            }
        });

    }
}
