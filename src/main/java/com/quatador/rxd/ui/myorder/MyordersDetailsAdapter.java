/*
 * Binds the goods lines of MyOrderDetailsActivity: image, name, spec words, price, count, the
 * refund state when there is one, and the line's own actions (ask a refund, cancel it, fill in the
 * return logistics) as buttons from MyActionDetailsItemAdapter. A tap on a button reports the
 * action, the line's order_goods_id and the line to the OnOrderItemClickListener.
 */
package com.quatador.rxd.ui.myorder;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.OrderDetails;
import com.quatador.rxd.listener.OnOrderItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyordersDetailsAdapter extends BaseQuickAdapter<OrderDetails.OrderGoodsBean, BaseViewHolder> {

    private OnOrderItemClickListener onOrderItemClickListener;

    public MyordersDetailsAdapter(int layoutResId, List<OrderDetails.OrderGoodsBean> data, OnOrderItemClickListener onOrderItemClickListener) {
        super(layoutResId, data);
        this.onOrderItemClickListener = onOrderItemClickListener;
    }

    public void shuaxinValues(List<OrderDetails.OrderGoodsBean> storeBean) {
        setNewData(storeBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.OrderGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(item.getSku_image()).into(imageView);
        helper.setText(R.id.tv_good_name, item.getSku_name());
        helper.setText(R.id.tv_goods_guige, item.getSku_spec_format_list());
        helper.setText(R.id.tv_goods_price, "￥" + item.getPrice());
        helper.setText(R.id.tv_goods_num, "X" + item.getNum());
        helper.setText(R.id.tv_goods_refund, item.getRefund_status_name());

        List<OrderDetails.ActionBean> actions = item.getAction();
        MyActionDetailsItemAdapter actionAdapter = new MyActionDetailsItemAdapter(R.layout.item_details_action_spec, actions);
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                onOrderItemClickListener.purchase(actions.get(position).getAction(), item.getOrder_goods_id(), item);
            }
        });
        RecyclerView rvAction = helper.getView(R.id.rv_action);
        rvAction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAction.setAdapter(actionAdapter);
    }
}
