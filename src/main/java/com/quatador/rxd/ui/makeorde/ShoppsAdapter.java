/*
 * Binds each goods line inside a store row: the name, the price with a "￥" prefix, the quantity as
 * "X" plus the count (for example "X2"), and the SKU image, which Glide loads into iv_goods.
 * GoodsMakeAdapter creates one of these for each store row it binds.
 */
package com.quatador.rxd.ui.makeorde;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.DingDanQueRenBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShoppsAdapter extends BaseQuickAdapter<DingDanQueRenBean.ShopGoodsListBean.GoodsListBean, BaseViewHolder> {
    private RelativeLayout tv_goods_guige_lin;

    public ShoppsAdapter(int layoutResId, List<DingDanQueRenBean.ShopGoodsListBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingDanQueRenBean.ShopGoodsListBean.GoodsListBean item) {
        tv_goods_guige_lin = helper.getView(R.id.tv_goods_guige_lin);

        helper.setText(R.id.tv_good_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "X" + item.getNum())
        ;

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getSku_image()).into(iv_goods);
        // The spec row is hidden when the spec text is null or empty and shown with that text
        // otherwise; both branches set visibility because rows are recycled.
        if (item.getSku_spec_format_list() == null || "".equals(item.getSku_spec_format_list())) {
            tv_goods_guige_lin.setVisibility(View.GONE);
        } else {
            tv_goods_guige_lin.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_goods_guige, item.getSku_spec_format_list());
        }

    }

}
