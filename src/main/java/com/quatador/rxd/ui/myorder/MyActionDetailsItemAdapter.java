/*
 * Renders order actions as single TextView buttons labelled with each action's title. The
 * confirm-receipt and pay titles are drawn with the goods3 color on goods_03, and every other
 * title with the grey color on goods_04. The label is added as a child click target, so the
 * hosting screen handles taps through its item-child click listener.
 */
package com.quatador.rxd.ui.myorder;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.OrderDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyActionDetailsItemAdapter extends BaseQuickAdapter<OrderDetails.ActionBean, BaseViewHolder> {
    private List<OrderDetails.ActionBean> storeBean;
    private int mCheckedColor;
    private int mUnCheckedColor;
    Drawable mCheckedDrawable;
    Drawable mUnCheckedDrawable;
    private TextView textView;

    public MyActionDetailsItemAdapter(@LayoutRes int layoutResId, @Nullable List<OrderDetails.ActionBean> storeBean) {
        super(layoutResId, storeBean);
        this.storeBean = storeBean;

    }

    /**
     * Replaces storeBean and the shown data with the given list and triggers a full redraw.
     */
    public void shuaxinValues(List<OrderDetails.ActionBean> storeBean) {
        this.storeBean = storeBean;
        setNewData(storeBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.ActionBean item) {

        // These resources are fetched on every bind, and the fields keep only the latest row's
        // values.
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_03);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_04);
        mCheckedColor = ContextCompat.getColor(mContext, R.color.goods3);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color_hui2);

        textView = helper.getView(R.id.texv_goog);
        helper.setText(R.id.texv_goog, item.getTitle());

        // Both branches set color and background, so a recycled view never keeps the previous
        // row's highlight.
        if ("确认收货".equals(item.getTitle()) || "支付".equals(item.getTitle())) {
            textView.setTextColor(mCheckedColor);
            textView.setBackground(mCheckedDrawable);
        } else {
            textView.setTextColor(mUnCheckedColor);
            textView.setBackground(mUnCheckedDrawable);
        }
        helper.addOnClickListener(R.id.texv_goog);
    }
}
