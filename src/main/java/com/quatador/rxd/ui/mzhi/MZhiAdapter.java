/*
 * Binds account records to rows that show the type name, the amount and a formatted creation time.
 * The activity either swaps in a whole new list on refresh or appends a page to the list currently
 * held, and both paths redraw every row through notifyDataSetChanged. The row count always matches
 * the size of the list currently held.
 */
package com.quatador.rxd.ui.mzhi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.AccountBean;
import com.quatador.rxd.utils.TimerUtils;

import java.util.List;

public class MZhiAdapter extends RecyclerView.Adapter<MZhiAdapter.MZhiViewHolder> {

    private Activity mContext;
    private List<AccountBean.DataBean> dataBeans;
    private onStickItemListener onStickItemListener;

    public MZhiAdapter(Activity mContext, List<AccountBean.DataBean> dataBeans) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }

    public void setOnStickItemListener(MZhiAdapter.onStickItemListener onStickItemListener) {
        this.onStickItemListener = onStickItemListener;
    }

    /**
     * Keeps the given list object itself rather than copying it, so later appends go into that
     * same list.
     */
    public void shuaxinValues(List<AccountBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public List<AccountBean.DataBean> getImageUrlList() {

        return dataBeans;
    }

    /**
     * Appends into whatever list is currently held, either the constructor's list or the last one
     * passed to shuaxinValues.
     */
    public void loaderMoreValues(List<AccountBean.DataBean> dataBeans) {
        this.dataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void ClearValues() {
        dataBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public MZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.mzhi_item_layout, parent, false);
        return new MZhiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MZhiViewHolder holder, int position) {
        AccountBean.DataBean dataBean = dataBeans.get(position);
        holder.mzhi_item_name.setText(dataBean.getType_name());
        holder.mzhi_item_num.setText(dataBean.getAccount_data());
        // create_time is turned into display text by TimerUtils.getDate, so that helper decides
        // the format.
        holder.mzhi_item_time.setText(TimerUtils.getDate(dataBean.getCreate_time()));
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    class MZhiViewHolder extends RecyclerView.ViewHolder {
        private TextView mzhi_item_name, mzhi_item_time;
        public TextView mzhi_item_num;

        public MZhiViewHolder(View itemView) {
            super(itemView);
            mzhi_item_name = itemView.findViewById(R.id.mzhi_item_name);
            mzhi_item_time = itemView.findViewById(R.id.mzhi_item_time);
            mzhi_item_num = itemView.findViewById(R.id.mzhi_item_num);

        }
    }

    public interface onStickItemListener {
        void itemStick(String urlshare, String name);
    }

}
