/*
 * Bottom sheet of the regular goods page for choosing a spec and a quantity. The host hands it the
 * shown SKU's detail (setSpecList) and the button it came from (setSpecType: "shopping" for the
 * cart button, "goumai" for the spec row and the buy button; both lead to the same order). A tap on
 * a spec value (OnOKClickListener.purchase from PutongMakeAdapter) loads that SKU through
 * goodsskuinfo, redraws the sheet and reports the SKU id through ActionListener.onPayResult so the
 * page shows it too. The count steps by 1, or by min_buy when the SKU has one. The confirm button
 * opens GoodsMakeOrderActivity for the shown SKU and count.
 */
package com.quatador.rxd.ui.putong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.GuiGeBean;
import com.quatador.rxd.bean.PuTongGuiGe;
import com.quatador.rxd.bean.PuTongOrderBean;
import com.quatador.rxd.listener.OnOKClickListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.makeorde.GoodsMakeOrderActivity;
import com.quatador.rxd.utils.ImgLoader;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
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

public class PuTongGoodsSpecDialogFragment extends DialogFragment implements View.OnClickListener, OnOKClickListener {

    private Context mContext;
    private TextView mGoodsPrice;
    private TextView mGoodsNum;
    private TextView mGoodsName;
    private ImageView mThumb;
    private TextView mCount;
    private View mBtnReduce;
    private RecyclerView rv_goods;
    private ServiceCreator mHttpService;
    private PuTongOrderBean.DataBean goods_sku_detail;
    private String specType;
    private ActionListener mActionListener;
    /**
     * Backing list of gaoListAdapter, cleared and refilled in place for every SKU shown.
     */
    private List<GuiGeBean> guiGeBean = new ArrayList<>();
    private PutongMakeAdapter gaoListAdapter;
    /**
     * SKU now shown: the host's at first, then the one each purchase answer brings.
     */
    private String sku_id;
    private int mCountVal;
    private int min_buy;

    public void setSpecList(PuTongOrderBean.DataBean specListBean) {
        goods_sku_detail = specListBean;
    }

    public void setSpecType(String type) {
        specType = type;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        mHttpService = ServiceCreator.getInstance();
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_putong_spec);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        mThumb = dialog.findViewById(R.id.thumb);
        mGoodsPrice = dialog.findViewById(R.id.goods_price);
        mGoodsNum = dialog.findViewById(R.id.goods_num);
        mGoodsName = dialog.findViewById(R.id.goods_name);
        mCount = dialog.findViewById(R.id.count);
        mBtnReduce = dialog.findViewById(R.id.btn_reduce);
        rv_goods = dialog.findViewById(R.id.rv_goods);
        dialog.findViewById(R.id.btn_close).setOnClickListener(this);
        dialog.findViewById(R.id.btn_buy).setOnClickListener(this);
        dialog.findViewById(R.id.btn_add).setOnClickListener(this);
        mBtnReduce.setOnClickListener(this);

        gaoListAdapter = new PutongMakeAdapter(R.layout.putong_item_layout, guiGeBean, this);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setAdapter(gaoListAdapter);
        // Without a loaded detail (the page's request has not answered) the sheet stays empty and
        // the confirm button does nothing.
        if (goods_sku_detail != null) {
            showSku(goods_sku_detail.getSku_id(), goods_sku_detail.getSku_image(), goods_sku_detail.getPrice(),
                    goods_sku_detail.getSale_num(), goods_sku_detail.getSku_name(),
                    goods_sku_detail.getGoods_spec_format(), goods_sku_detail.getMin_buy());
        }
        return dialog;
    }

    /**
     * Fills the header and the spec groups for one SKU and puts the count back to its floor: 1, or
     * min_buy when that is above 0.
     */
    private void showSku(String id, String image, String price, String saleNum, String name, String specFormat, int minBuy) {
        sku_id = id;
        ImgLoader.display(mContext, image, mThumb);
        mGoodsPrice.setText("¥" + price);
        mGoodsNum.setText("销量" + saleNum);
        mGoodsName.setText(name);
        guiGeBean.clear();
        List<GuiGeBean> specs = new Gson().fromJson(specFormat, new TypeToken<List<GuiGeBean>>() {
        }.getType());
        if (specs != null) {
            guiGeBean.addAll(specs);
        }
        gaoListAdapter.shuaxinValues(guiGeBean);
        min_buy = minBuy;
        mCountVal = min_buy > 0 ? min_buy : 1;
        mCount.setText(String.valueOf(mCountVal));
        mBtnReduce.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reduce) {
            // One step is min_buy (or 1); the count never goes below its floor.
            int step = min_buy > 0 ? min_buy : 1;
            if (mCountVal - step >= step) {
                mCountVal -= step;
            }
            mCount.setText(String.valueOf(mCountVal));
            mBtnReduce.setEnabled(mCountVal > step);
        } else if (id == R.id.btn_add) {
            int step = min_buy > 0 ? min_buy : 1;
            mCountVal += step;
            mCount.setText(String.valueOf(mCountVal));
            mBtnReduce.setEnabled(true);
        } else if (id == R.id.btn_buy) {
            makeOrder();
        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    /**
     * Opens the order confirmation for the shown SKU: "ids" is its sku id, "num" the count, and
     * "type" is not "shopping", so the order is priced by sku_id and num.
     */
    private void makeOrder() {
        if (sku_id == null) {
            return;
        }
        Intent intent = new Intent(mContext, GoodsMakeOrderActivity.class);
        intent.putExtra("ids", sku_id);
        intent.putExtra("num", String.valueOf(mCountVal));
        intent.putExtra("type", "goumai");
        startActivity(intent);
        dismiss();
    }

    /**
     * Loads the SKU that a tapped spec value names and shows it; on success the host is told
     * through onPayResult.
     */
    @Override
    public void purchase(String skuId) {
        Map<String, String> maps = new HashMap<>();
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        maps.put("myd_timestamp", "" + myd_timestamp);
        maps.put("app_type", "app");
        maps.put("app_type_name", "APP");
        maps.put("myd_nonce", myd_nonce);
        maps.put("sku_id", skuId);
        try {
            maps.put("myd_sign", SignUtils.getSignNew(maps, myd_timestamp, myd_nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).goodsskuinfo(maps).enqueue(new Callback<MyEvents<PuTongGuiGe>>() {
            @Override
            public void onResponse(@NonNull Call<MyEvents<PuTongGuiGe>> call, @NonNull Response<MyEvents<PuTongGuiGe>> response) {
                // The sheet may have been closed while the request ran.
                if (!isAdded()) {
                    return;
                }
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        PuTongGuiGe result = response.body().getData();
                        showSku(result.getSku_id(), result.getSku_image(), result.getPrice(), result.getSale_num(),
                                result.getSku_name(), result.getGoods_spec_format(), result.getMin_buy());
                        if (mActionListener != null) {
                            mActionListener.onPayResult(result.getSku_id());
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MyEvents<PuTongGuiGe>> call, @NonNull Throwable t) {
            }
        });
    }

    public interface ActionListener {
        void onPayResult(String skuId);
    }
}
