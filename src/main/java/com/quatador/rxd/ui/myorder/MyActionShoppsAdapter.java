/*
 * Draws each status action of an order list item as a TextView button carrying its title. The
 * confirm-receipt and pay titles are highlighted with goods3 and goods_03, and all others get the
 * grey color and goods_04. Each label is registered for child clicks, so the list screen's
 * item-child listener decides what a tap does.
 */
package com.quatador.rxd.ui.myorder;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.MyOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyActionShoppsAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean.OrderStatusActionBean, BaseViewHolder> {
    private List<MyOrderListBean.ListBean.OrderStatusActionBean> storeBean;
    private int mCheckedColor;
    private int mUnCheckedColor;
    Drawable mCheckedDrawable;
    Drawable mUnCheckedDrawable;
    private TextView textView;

    public MyActionShoppsAdapter(@LayoutRes int layoutResId, @Nullable List<MyOrderListBean.ListBean.OrderStatusActionBean> storeBean) {
        super(layoutResId, storeBean);
        this.storeBean = storeBean;

    }

    /**
     * Empties the list given to the constructor in place, so the caller's list is emptied too,
     * then redraws. A null list passed to the constructor makes this throw.
     */
    public void ClearValues() {
        storeBean.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean.OrderStatusActionBean item) {

        // These are resolved on every bind, and the fields hold only the latest row's values.
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_03);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_04);
        mCheckedColor = ContextCompat.getColor(mContext, R.color.goods3);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color_hui2);

        textView = helper.getView(R.id.texv_goog);
        helper.setText(R.id.texv_goog, item.getTitle());

        // Both branches set color and background, so a recycled view never keeps a stale
        // highlight.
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
