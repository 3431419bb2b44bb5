/*
 * Binds each order action as one clickable TextView labelled with its title. The confirm-receipt
 * and pay titles get the goods3 color and goods_03 background, and every other title gets the grey
 * color and goods_04 background. Each label is registered as a child click target, so taps reach
 * the owning screen's item-child click listener.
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

public class MyActionDetailsAdapter extends BaseQuickAdapter<OrderDetails.ActionBean, BaseViewHolder> {
    private List<OrderDetails.ActionBean> storeBean;
    private int mCheckedColor;
    private int mUnCheckedColor;
    Drawable mCheckedDrawable;
    Drawable mUnCheckedDrawable;
    private TextView textView;

    public MyActionDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<OrderDetails.ActionBean> storeBean) {
        super(layoutResId, storeBean);
        this.storeBean = storeBean;

    }

    /**
     * Stores the new list in storeBean, shows it and asks the view to redraw every row.
     */
    public void shuaxinValues(List<OrderDetails.ActionBean> storeBean) {
        this.storeBean = storeBean;
        setNewData(storeBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.ActionBean item) {

        // The drawables and colors are resolved again on every bind. The fields only hold the
        // values from the latest row.
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_03);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_04);
        mCheckedColor = ContextCompat.getColor(mContext, R.color.goods3);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color_hui2);

        textView = helper.getView(R.id.texv_goog);
        helper.setText(R.id.texv_goog, item.getTitle());

        // Matching is exact on the title string, so any other wording, including extra spaces,
        // falls to the grey style.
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
