/*
 * Binds one row per refund on MyTuiKuanFragment: order number, refund status, goods image, name,
 * spec, price and count, refund money, and the refund's actions in a nested MyActionTuiKuanAdapter.
 * Taps on the row container are reported as child clicks (the fragment opens the refund's
 * details); a tap on an action goes to the OnOrderClickListener as purchase(order_goods_id,
 * action, "", "").
 */
package com.quatador.rxd.ui.tuikuan;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuiKuanBean;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class MyTuiKuanListAdapter extends BaseQuickAdapter<TuiKuanBean.ListBean, BaseViewHolder> {

    private OnOrderClickListener onOrderClickListener;

    public MyTuiKuanListAdapter(int layoutResId, List<TuiKuanBean.ListBean> data, OnOrderClickListener onOrderClickListener) {
        super(layoutResId, data);
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Shows list from now on and redraws every row.
     */
    public void shuaxinValues(List<TuiKuanBean.ListBean> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiKuanBean.ListBean item) {
        helper.addOnClickListener(R.id.myorder_lin);
        helper.setText(R.id.tv_store_bianhao, item.getOrder_no());
        helper.setText(R.id.tv_tuikuan_status, item.getRefund_status_name());
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getSku_image()).into(imageView);
        helper.setText(R.id.tv_good_name, item.getSku_name());
        helper.setText(R.id.tv_goods_guige, item.getSku_spec_format_list());
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_goods_num, "x" + item.getNum());
        helper.setText(R.id.tv_tuikuan_money, "退款金额:¥" + item.getRefund_money());

        RecyclerView rvAction = helper.getView(R.id.rv_action);
        final List<TuiKuanBean.ListBean.OrderStatusActionBean> actions = item.getOrder_status_action();
        MyActionTuiKuanAdapter actionAdapter = new MyActionTuiKuanAdapter(R.layout.item_tuikuan_action_spec, actions);
        rvAction.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvAction.setAdapter(actionAdapter);
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.texv_goog) {
                    // The action name travels in the second parameter, where the fragment reads it.
                    onOrderClickListener.purchase(item.getOrder_goods_id(), actions.get(position).getAction(), "", "");
                }
            }
        });
    }
}
