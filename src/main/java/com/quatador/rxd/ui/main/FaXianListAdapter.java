/*
 * Binds discover posts into grid cells, showing the title, the subtitle and a cover loaded through
 * Glide. A tap forwards the post id to a registered listener. The adapter holds a list reference,
 * first from the constructor. shuaxinValues swaps in a new list, loaderMoreValues appends to
 * whichever list is current, and ClearValues empties it. Each of these redraws the whole list
 * through notifyDataSetChanged.
 */
package com.quatador.rxd.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.WenZhangList;
import com.bumptech.glide.Glide;

import java.util.List;

public class FaXianListAdapter  extends RecyclerView.Adapter<FaXianListAdapter.MZhiViewHolder>{
    private Activity mContext;
    /**
     * This is the live list that is bound; changes made through this adapter go to whatever list
     * object it currently holds.
     */
    private List<WenZhangList.DataBean> dataBeans;
    private onStickItemListener onStickItemListener;

    public void setOnStickItemListener(FaXianListAdapter.onStickItemListener onStickItemListener) {
        this.onStickItemListener = onStickItemListener;
    }

    public FaXianListAdapter(Activity mContext, List<WenZhangList.DataBean> dataBeans) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }

    public void shuaxinValues(List<WenZhangList.DataBean> values) {
        // After a swap, the caller's earlier list is no longer shown, and later appends go into
        // values itself.
        this.dataBeans = values;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes made by the caller affect what is displayed.
     */
    public List<WenZhangList.DataBean> getImageUrlList() {
        return dataBeans;
    }

    public void loaderMoreValues(List<WenZhangList.DataBean> values) {
        // values must be non-null, because addAll on null throws.
        this.dataBeans.addAll(values);
        notifyDataSetChanged();
    }

    public void ClearValues(){
        this.dataBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public MZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.faxian_item_layout,parent,
                false);
        return new MZhiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MZhiViewHolder holder, int position) {
        WenZhangList.DataBean dataBean = dataBeans.get(position);
        holder.faxian_title.setText(dataBean.getTitle());
        holder.faxian_name.setText(dataBean.getSubtitle_title());
        Glide.with(mContext).load(dataBean.getCover_res()).into(holder.faxian_item_view);
        // A new click listener is created on each bind and captures the item bound at this
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This throws if no listener was set through setOnStickItemListener.
                onStickItemListener.itemStick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public interface onStickItemListener {
        void itemStick(String postId);
    }

    class MZhiViewHolder extends RecyclerView.ViewHolder {
        private ImageView faxian_item_view;
        private TextView faxian_title,faxian_name;
        public MZhiViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            faxian_item_view = itemView.findViewById(R.id.faxian_item_view);
            faxian_title = itemView.findViewById(R.id.faxian_title);
            faxian_name = itemView.findViewById(R.id.faxian_name);
        }
    }
}
