/*
 * Binds the product rows of the list screen: image, name, price, sales and an optional coupon tag.
 * A tap on a row is reported through onStickItemListener with that row's sku_id. The activity
 * supplies whole pages through shuaxinValues, which replaces the list, and loaderMoreValues, which
 * appends to it; both redraw the full list.
 */
package com.quatador.rxd.ui.putong;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.PuTongOrderListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class PuTongOrderListAdapter extends RecyclerView.Adapter<PuTongOrderListAdapter.MZhiViewHolder> {
    private Activity mContext;
    private List<PuTongOrderListBean.DataBean> dataBeans;
    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private onStickItemListener onStickItemListener;

    public PuTongOrderListAdapter(Activity context, List<PuTongOrderListBean.DataBean> dataBeans) {
        this.mContext = context;
        this.dataBeans = dataBeans;
    }

    public void setOnStickItemListener(onStickItemListener onStickItemListener) {
        this.onStickItemListener = onStickItemListener;
    }

    /**
     * Keeps the given list itself as the backing list rather than a copy, so later appends modify
     * that same list.
     */
    public void shuaxinValues(List<PuTongOrderListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<PuTongOrderListBean.DataBean> getImageUrlList() {
        return this.dataBeans;
    }

    /**
     * Appends into whatever list the adapter currently holds; the full notify redraws every row.
     */
    public void loaderMoreValues(List<PuTongOrderListBean.DataBean> dataBeans) {
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears the backing list in place, which also empties the caller's list if that list was
     * passed in.
     */
    public void ClearValues() {
        dataBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public MZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.putongorder_item_layout, parent, false);
        return new MZhiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MZhiViewHolder holder, int position) {
        final PuTongOrderListBean.DataBean dataBean = dataBeans.get(position);
        Glide.with(mContext)
                .load(dataBean.getSku_image())
                .into(holder.tuangou_touxiang);
        holder.tuangou_name.setText(dataBean.getGoods_name());
        holder.tuangou_money.setText("¥" + dataBean.getPrice());
        holder.tuangou_num.setText("销量:" + dataBean.getSale_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStickItemListener.itemStick(dataBean.getSku_id());
            }
        });
        // Recycled holders may still show the coupon tag of a previous item
        holder.tuangou_type.setVisibility(View.GONE);
        // The tag is shown when both fields are non-null and not both empty. For example, at_least
        // "100" and money "10" give "满100减10", and it also shows if just one of them is empty.
        if(dataBean.getCoupon_info().getAt_least()!=null && dataBean.getCoupon_info().getMoney()!=null){
            if (dataBean.getCoupon_info().getAt_least().equals("") && dataBean.getCoupon_info().getMoney().equals("")) {

            } else {
                holder.tuangou_type.setVisibility(View.VISIBLE);
                holder.tuangou_type.setText("满" + dataBean.getCoupon_info().getAt_least() + "减" + dataBean.getCoupon_info().getMoney());
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeans.size();
    }

    /**
     * Looks up the row's five views once, so binding needs no repeated findViewById calls.
     */
    class MZhiViewHolder extends RecyclerView.ViewHolder {
        private ImageView tuangou_touxiang;
        private TextView tuangou_name;
        private TextView tuangou_money;
        private TextView tuangou_num;
        private TextView tuangou_type;


        public MZhiViewHolder(View itemView) {
            super(itemView);
            tuangou_touxiang = itemView.findViewById(R.id.tuangou_touxiang);
            tuangou_name = itemView.findViewById(R.id.tuangou_name);
            tuangou_money = itemView.findViewById(R.id.tuangou_money);
            tuangou_num = itemView.findViewById(R.id.tuangou_num);
            tuangou_type = itemView.findViewById(R.id.tuangou_type);
        }
    }

    public interface onStickItemListener {
        void itemStick(String skuId);
    }
}
