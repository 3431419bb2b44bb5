/*
 * Binds one row per order on a MyOrderFragment page: shop, status, the first goods line, piece
 * count, pay money and the order's actions as buttons from MyActionShoppsAdapter. A tap on the row
 * container is reported as a child click; a tap on a button reports the order id, the action code,
 * the order number and the money to the OnOrderClickListener.
 */
package com.quatador.rxd.ui.myorder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.MyOrderListBean;
import com.quatador.rxd.bean.OrderDetails;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {

    private OnOrderClickListener onOrderClickListener;

    public MyOrderListAdapter(int layoutResId, List<MyOrderListBean.ListBean> data, OnOrderClickListener onOrderClickListener) {
        super(layoutResId, data);
        this.onOrderClickListener = onOrderClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        helper.addOnClickListener(R.id.myorder_lin);
        helper.setText(R.id.tv_store_name, item.getSite_name());
        helper.setText(R.id.tv_store_status, item.getOrder_status_name());
        OrderDetails.OrderGoodsBean goods = item.getOrder_goods().get(0);
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(goods.getSku_image()).into(imageView);
        helper.setText(R.id.tv_good_name, goods.getSku_name());
        helper.setText(R.id.tv_goods_guige, goods.getSku_spec_format_list());
        helper.setText(R.id.tv_goods_price, "￥" + goods.getPrice());
        helper.setText(R.id.tv_goods_num, "共" + item.getGoods_num() + "件");
        helper.setText(R.id.tv_store_zongmoney, "合计:￥" + item.getPay_money());

        List<MyOrderListBean.ListBean.OrderStatusActionBean> actions = item.getOrder_status_action();
        MyActionShoppsAdapter actionAdapter = new MyActionShoppsAdapter(R.layout.item_details_action_spec, actions);
        actionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onOrderClickListener.purchase(item.getOrder_id(), actions.get(position).getAction(), item.getOrder_no(), item.getPay_money());
            }
        });
        RecyclerView rvAction = helper.getView(R.id.rv_action);
        rvAction.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvAction.setAdapter(actionAdapter);
    }
}
