/*
 * Renders action buttons like the RecyclerView version, but on top of BaseQuickAdapter. convert
 * styles each title, highlighting 确认收货 and 支付. It also registers the text view for child clicks,
 * so taps reach the adapter's item-child click listener rather than a custom interface.
 */
package com.quatador.rxd.ui.tuikuan;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuiKuanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 活动
 */

public class MyActionTuiKuanAdapter extends BaseQuickAdapter<TuiKuanBean.ListBean.OrderStatusActionBean, BaseViewHolder> {

    private TextView textView;


    /**
     * Same list instance as the one handed to the base adapter, so ClearValues empties the rows
     * the base adapter displays.
     */
    private List<TuiKuanBean.ListBean.OrderStatusActionBean> storeBean;

    public MyActionTuiKuanAdapter(int layoutResId, List<TuiKuanBean.ListBean.OrderStatusActionBean> data) {
        super(layoutResId, data);
        this.storeBean = data;
    }
    public void ClearValues() {
            storeBean.clear();
            notifyDataSetChanged();
    }
    Drawable mCheckedDrawable, mUnCheckedDrawable;
    private int mCheckedColor, mUnCheckedColor;

    @Override
    protected void convert(BaseViewHolder helper, TuiKuanBean.ListBean.OrderStatusActionBean item) {
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_03);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_04);
        mCheckedColor = ContextCompat.getColor(mContext, R.color.goods3);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color_hui2);
        // Kept in a field but reassigned on each convert, so it only refers to the row currently
        // being bound.
        textView = helper.getView(R.id.texv_goog);
        helper.setText(R.id.texv_goog, item.getTitle());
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
