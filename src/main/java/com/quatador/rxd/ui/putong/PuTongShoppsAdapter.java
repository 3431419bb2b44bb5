/*
 * Binds each spec value in one group to a texv_goog cell. Each cell is styled as selected or
 * unselected from the item's own flag, and it is registered as a child-click target so the parent
 * adapter can react to taps.
 */
package com.quatador.rxd.ui.putong;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.GuiGeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PuTongShoppsAdapter extends BaseQuickAdapter<GuiGeBean.ValueBean, BaseViewHolder> {
    Drawable mCheckedDrawable, mUnCheckedDrawable;
    private int mCheckedColor,mUnCheckedColor;
    private TextView texv_goog;
    private List<GuiGeBean.ValueBean > storeBean;

    public PuTongShoppsAdapter(int layoutResId, List<GuiGeBean.ValueBean> data){
        super(layoutResId,data);
        this.storeBean = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, GuiGeBean.ValueBean item) {
        // Drawables and colors are reloaded on every bind. The selected state uses goods_01 and
        // the unselected state uses goods_02. Both colors come from me_text_color, so only the
        // background tells the two states apart.
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_01);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_02);

        mCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color);

        texv_goog = helper.getView(R.id.texv_goog);
        helper.setText(R.id.texv_goog, item.getSpec_value_name());

        if (item.isSelected()) {
           texv_goog.setTextColor(mCheckedColor);
            texv_goog.setBackground(mCheckedDrawable);
        } else {
            texv_goog.setTextColor(mUnCheckedColor);
            texv_goog.setBackground(mUnCheckedDrawable);
        }
        helper.addOnClickListener(R.id.texv_goog);

    }


}
