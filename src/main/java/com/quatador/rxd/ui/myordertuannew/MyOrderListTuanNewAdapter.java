/*
 * Binds each order row from a list of TuanNewBean.ListBean, showing the goods name and image
 * (loaded with Glide), the order number, the pay money and the item count. Each row has a confirm
 * view that is shown only when the level passed in through shuaxinValues is 3 and the row's order
 * status is "0". Clicking it forwards the order's id, the code "tongguo", the order number and the
 * pay money to the OnOrderClickListener given to the constructor. Taps on the row container are
 * reported as child clicks for the hosting screen to handle.
 */
package com.quatador.rxd.ui.myordertuannew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuanNewBean;
import com.quatador.rxd.listener.OnOrderClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOrderListTuanNewAdapter extends BaseQuickAdapter<TuanNewBean.ListBean, BaseViewHolder> {

    OnOrderClickListener onOrderClickListener;
    /**
     * Starts as the same list object handed to the base adapter; loaderMoreValues appends into
     * whichever list this currently holds.
     */
    private List<TuanNewBean.ListBean> storeBean;
    /**
     * Member level from the last response; it stays 0 until shuaxinValues is called, which keeps
     * every confirm view hidden.
     */
    private int member_level = 0;
    private String order_status = "";
    private TextView texv_goog_queren;


    public MyOrderListTuanNewAdapter(int layoutResId, List<TuanNewBean.ListBean> data, OnOrderClickListener onOrderClickListener) {
        super(layoutResId, data);
        this.storeBean = data;
        this.onOrderClickListener = onOrderClickListener;
    }


    /**
     * Shows the list and stores the level, then redraws all rows so that each confirm view's
     * visibility is worked out again with the new level.
     */
    public void shuaxinValues(List<TuanNewBean.ListBean> list, int member_level) {
        storeBean = list;
        this.member_level = member_level;
        setNewData(list);
    }

    public List<TuanNewBean.ListBean> getImageUrlList() {
        return storeBean;
    }

    public void loaderMoreValues(List<TuanNewBean.ListBean> list) {
        storeBean.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuanNewBean.ListBean value) {
        // Overwritten on every bind, so it only refers to the view of the row bound most recently.
        texv_goog_queren = helper.getView(R.id.texv_goog_queren);
        order_status = value.getOrder_status();
        // Lets BaseQuickAdapter report taps on the row container to the OnItemChildClickListener
        // set by the activity.
        helper.addOnClickListener(R.id.myorder_lin);
        helper.setText(R.id.tv_good_name, value.getGoods_name());
        ImageView imageView = helper.getView(R.id.iv_goods);
        Glide.with(mContext).load(value.getGoods_image()).into(imageView);
        helper.setText(R.id.tv_store_dingdanhao, value.getManage_order_no());
        helper.setText(R.id.tv_store_gongjimoney, "¥" + value.getOrder_info().getPay_money());
        helper.setText(R.id.tv_store_gongjinum, "共计" + value.getOrder_info().getGoods_num() + "件,小计");
        helper.setText(R.id.tv_store_zongmoney, "¥" + value.getOrder_info().getPay_money());
        // Example: level 3 with status "0" shows the view; level 3 with status "1", or any other
        // level, hides it. GONE is set explicitly in those cases because recycled row views may
        // still be visible from an earlier row.
        if (member_level == 3) {
            if ("0".equals(order_status)) {
                texv_goog_queren.setVisibility(View.VISIBLE);
            } else {
                texv_goog_queren.setVisibility(View.GONE);
            }
        } else {
            texv_goog_queren.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled view reports the order it currently
        // shows.
        texv_goog_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderClickListener.purchase(value.getId(),"tongguo",value.getManage_order_no(),value.getOrder_info().getPay_money());
            }
        });
    }
}
