/*
 * Binds address rows for the list screen: name, phone, address text, a default marker and a manage
 * area that can be hidden. Taps on delete, the row, the checkbox and edit each pass the row's
 * DataBean to one of four listener interfaces that the host sets. The host feeds data through
 * shuaxinValues, which replaces the list, and loaderMoreValues, which appends to it, and switches
 * manage mode with setThisPosition. Each of these calls redraws all rows.
 */
package com.quatador.rxd.ui.dizhi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.DiZhiListBean;

import java.util.List;

public class DiZhiListAdapter extends RecyclerView.Adapter<DiZhiListAdapter.MZhiViewHolder> {

    /**
     * Used only to get a LayoutInflater for rows.
     */
    private Activity mContext;
    /**
     * Held by reference, not copied. shuaxinValues swaps the reference, while loaderMoreValues and
     * ClearValues change whatever list is current, including one the caller still holds.
     */
    private List<DiZhiListBean.DataBean> dataBeans;
    /**
     * Each of the four listeners must be set before its view can be tapped, because the click
     * handlers call them without a null check.
     */
    private DiZhiListAdapter.onStickItemListener onStickItemListener;
    private DiZhiListAdapter.onMoRenListener onMoRenListener;
    private DiZhiListAdapter.onItemListener onItemListener;
    private DiZhiListAdapter.onXiuGaiListener onXiuGaiListener;

    public DiZhiListAdapter(Activity context, List<DiZhiListBean.DataBean> beans) {
        mContext = context;
        dataBeans = beans;
    }

    //条目删除
    public void setOnStickItemListener(onStickItemListener l) {
        onStickItemListener = l;
    }

    public interface onStickItemListener {

        void itemStick(DiZhiListBean.DataBean dataBeans);
    }

    //设为默认
    public void setOnMoRenListener(onMoRenListener l) {
        onMoRenListener = l;
    }

    public interface onMoRenListener {

        void itemStick(DiZhiListBean.DataBean dataBeans);
    }

    //条目编辑
    public void setOnXiuGaiListener(onXiuGaiListener l) {
        onXiuGaiListener = l;
    }

    public interface onXiuGaiListener {

        void itemStick(DiZhiListBean.DataBean dataBeans);
    }

    //条目
    public void setOnItemListener(onItemListener l) {
        onItemListener = l;
    }

    public interface onItemListener {

        void itemStick(DiZhiListBean.DataBean dataBeans);
    }

    public void shuaxinValues(List<DiZhiListBean.DataBean> lists) {
        // Replaces the list reference rather than copying into the old list, so later appends go
        // into the list passed here.
        this.dataBeans = lists;
        notifyDataSetChanged();
    }

    public List<DiZhiListBean.DataBean> getImageUrlList() {
        return dataBeans;
    }

    public void loaderMoreValues(List<DiZhiListBean.DataBean> lists) {
        // Appends to the current list; with an empty page the list stays the same but rows are
        // still redrawn.
        dataBeans.addAll(lists);
        notifyDataSetChanged();
    }

    public void ClearValues() {
        dataBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Manage-mode flag; when true, every row shows its manage area.
     */
    private boolean thisPosition = false;

    public boolean getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(boolean thisPosition) {
        this.thisPosition = thisPosition;
        // Redraws all rows so the manage area appears or hides on each.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MZhiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dizhi_item_layout, viewGroup, false);
        return new MZhiViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MZhiViewHolder holder, final int position) {
        // Each bind captures the row's bean, so the click handlers report the bean at this
        // position at bind time.
        final DiZhiListBean.DataBean dataBean = dataBeans.get(position);
        holder.dizhi_item_name.setText(dataBean.getName());
        holder.dizhi_item_phone.setText(dataBean.getMobile());
        // The two address parts are joined with no separator.
        holder.dizhi_item_dizhi.setText(dataBean.getFull_address() + dataBean.getAddress());
        //默认地址
        if ("1".equals(dataBean.getIs_default())) {
            // Both branches set the checkbox, icon and label explicitly, because a recycled holder
            // keeps the previous row's state.
            holder.checkbox.setChecked(true);
            holder.dizhi_item_view.setImageResource(R.drawable.dizhi_moren);
            holder.dizhi_morentv.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setChecked(false);
            holder.dizhi_item_view.setImageResource(R.drawable.dizhi_bumoren);
            holder.dizhi_morentv.setVisibility(View.GONE);
        }
        if (getthisPosition()) {
            holder.dizhi_guanli.setVisibility(View.VISIBLE);
        } else {
            holder.dizhi_guanli.setVisibility(View.GONE);
        }
        holder.dizhi_item_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStickItemListener.itemStick(dataBean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.itemStick(dataBean);
            }
        });
        // A tap toggles the box locally, and its shown state follows the server only after the
        // host reloads and rebinds.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoRenListener.itemStick(dataBean);
            }
        });
        holder.dizhi_item_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXiuGaiListener.itemStick(dataBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding reuses them without
     * repeated lookups.
     */
    class MZhiViewHolder extends RecyclerView.ViewHolder {

        private TextView dizhi_item_name;
        private TextView dizhi_item_phone;
        private TextView dizhi_item_dizhi;
        private ImageView dizhi_item_bianji;
        private ImageView dizhi_item_shanchu;
        private RelativeLayout dizhi_guanli;
        private CheckBox checkbox;
        private ImageView dizhi_item_view;
        private TextView dizhi_morentv;

        public MZhiViewHolder(@NonNull View itemView) {
            super(itemView);
            dizhi_item_name = itemView.findViewById(R.id.dizhi_item_name);
            dizhi_item_phone = itemView.findViewById(R.id.dizhi_item_phone);
            dizhi_item_dizhi = itemView.findViewById(R.id.dizhi_item_dizhi);
            dizhi_item_bianji = itemView.findViewById(R.id.dizhi_item_bianji);
            dizhi_item_shanchu = itemView.findViewById(R.id.dizhi_item_shanchu);
            dizhi_guanli = itemView.findViewById(R.id.dizhi_guanli);
            checkbox = itemView.findViewById(R.id.checkbox);
            dizhi_item_view = itemView.findViewById(R.id.dizhi_item_view);
            dizhi_morentv = itemView.findViewById(R.id.dizhi_morentv);
        }
    }
}
