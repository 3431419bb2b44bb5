/*
 * Renders the action buttons of a refund entry as rows of text. The 确认收货 and 支付 actions get the
 * checked drawable and colour, and the rest are greyed. Taps are forwarded with the row position
 * to the OnItemClickLitener set through setOnItemClickLitener.
 */
package com.quatador.rxd.ui.tuikuan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuiKuanBean;

import java.util.List;

public class MyActionTuiKuan2Adapter extends RecyclerView.Adapter<MyActionTuiKuan2Adapter.MyOrderReViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickLitener mOnItemClickLitener;


    private List<TuiKuanBean.ListBean.OrderStatusActionBean> storeBean;

    public MyActionTuiKuan2Adapter(List<TuiKuanBean.ListBean.OrderStatusActionBean> storeBean, Context mContext) {
        this.storeBean = storeBean;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyOrderReViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_tuikuan_action_spec, parent, false);
        MyOrderReViewHolder holder = new MyOrderReViewHolder(inflate);
        return holder;
    }

    /**
     * Shared between binds. onBindViewHolder reloads all four values on every bind before using
     * them.
     */
    Drawable mCheckedDrawable, mUnCheckedDrawable;
    private int mCheckedColor, mUnCheckedColor;

    @Override
    public void onBindViewHolder(MyOrderReViewHolder holder, int position) {
        TuiKuanBean.ListBean.OrderStatusActionBean orderStatusActionBean = storeBean.get(position);
        mCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_03);
        mUnCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.goods_04);
        mCheckedColor = ContextCompat.getColor(mContext, R.color.goods3);
        mUnCheckedColor = ContextCompat.getColor(mContext, R.color.me_text_color_hui2);
        holder.textView.setText(orderStatusActionBean.getTitle());
        // The title match is exact, so any other title, including null, gets the unchecked style.
        if ("确认收货".equals(orderStatusActionBean.getTitle()) || "支付".equals(orderStatusActionBean.getTitle())) {
            holder.textView.setTextColor(mCheckedColor);
            holder.textView.setBackground(mCheckedDrawable);

        } else {
            holder.textView.setTextColor(mUnCheckedColor);
            holder.textView.setBackground(mUnCheckedDrawable);
        }
        // The position is captured at bind time, so the reported index is the one the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.OnItemClick(v, position);
            }
        });

    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return storeBean.size();
    }

    //点击事件接口
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

    }

    //进行viewholder的缓冲
    class MyOrderReViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MyOrderReViewHolder(View itemView) {
            super(itemView);
            // Each row holds a single TextView, whose text and background carry the whole action.
            textView = itemView.findViewById(R.id.texv_goog);

        }
    }
}
