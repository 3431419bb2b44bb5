/*
 * Binds one row per group order on a MyOrderTuanFragment page: order number, status name, goods
 * image and name, piece count and pay money. Taps on the row container are reported as child
 * clicks for the page to open the order.
 */
package com.quatador.rxd.ui.myordertuan;

import android.widget.ImageView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuanNewBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOrderTuanListAdapter extends BaseQuickAdapter<TuanNewBean.ListBean, BaseViewHolder> {

    /**
     * Status names by order_status code "0".."4".
     */
    private static final String[] STATUS = {"待确认", "待审核", "待发货", "待收货", "已完成"};

    public MyOrderTuanListAdapter(int layoutResId, List<TuanNewBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuanNewBean.ListBean value) {
        helper.addOnClickListener(R.id.myorder_lin);
        helper.setText(R.id.tv_store_dingdanhao, "订单号:" + value.getManage_order_no());
        int status = Integer.parseInt(value.getOrder_status());
        helper.setText(R.id.tv_store_zhuangtai, STATUS[status]);
        helper.setText(R.id.tv_good_name, value.getGoods_name());
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(value.getGoods_image()).into(imageView);
        helper.setText(R.id.tv_store_gongjinum, "共计" + value.getOrder_info().getGoods_num() + "件,合计");
        helper.setText(R.id.tv_store_zongmoney, "¥" + value.getOrder_info().getPay_money());
    }
}
