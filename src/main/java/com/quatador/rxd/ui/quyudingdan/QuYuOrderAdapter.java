/*
 * Binds one row per order of the region: order number, status name, goods, the receiver
 * (name, mobile, address) and the pay money.
 */
package com.quatador.rxd.ui.quyudingdan;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.QuYuOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuYuOrderAdapter extends BaseQuickAdapter<QuYuOrderBean.ListBean, BaseViewHolder> {

    public QuYuOrderAdapter(int layoutResId, List<QuYuOrderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuYuOrderBean.ListBean item) {
        helper.setText(R.id.tv_store_bianhao, item.getOrder_no());
        helper.setText(R.id.tv_store_status, item.getOrder_status_name());
        helper.setText(R.id.tv_good_name, item.getGoods_name());
        helper.setText(R.id.tv_store_dizhi, item.getName() + "," + item.getMobile() + "," + item.getFull_address());
        helper.setText(R.id.tv_store_zongmoney, "¥" + item.getPay_money());
    }
}
