/*
 * Binds group-buy goods to list rows and reports taps by sku id through onStickItemListener. Each
 * row shows the image, name, price, sales, minimum order and wholesale note. shuaxinValues can
 * replace the held list reference outright, while loaderMoreValues and ClearValues change that
 * list in place. All three redraw the whole list.
 */
package com.quatador.rxd.ui.tuangou;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.TuanGouListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class TuanGouListAdapter extends RecyclerView.Adapter<TuanGouListAdapter.MZhiViewHolder> {

    private Activity mContext;
    private List<TuanGouListBean.DataBean> dataBeans;

    public TuanGouListAdapter(Activity mContext, List<TuanGouListBean.DataBean> dataBeans) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }
    private onStickItemListener onStickItemListener;

    public void setOnStickItemListener(TuanGouListAdapter.onStickItemListener onStickItemListener) {
        this.onStickItemListener = onStickItemListener;
    }
    // 刷新adapter中的数据
    public void shuaxinValues(List<TuanGouListBean.DataBean> values) {
        this.dataBeans = values;
        notifyDataSetChanged();
    }
    // 获取数据集合
    public List<TuanGouListBean.DataBean> getImageUrlList() {
        return dataBeans;
    }

    // 追加数据后刷新列表
    public void loaderMoreValues(List<TuanGouListBean.DataBean> values) {
        dataBeans.addAll(values);   // 先添加新增的部分到全局变量中
        notifyDataSetChanged(); // 通知adapter刷新
    }
    // 清空adapter中的数据
    public void ClearValues() {
        dataBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public MZhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.tuangou_item_layout, parent, false);
        return new MZhiViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MZhiViewHolder holder, int position) {
        TuanGouListBean.DataBean dataBean = dataBeans.get(position);
        // Glide loads the image URL into the row, with the request tied to the activity context.
        Glide.with(mContext).load(dataBean.getGoods_image()).into(holder.tuangou_touxiang);//图标
        holder.tuangou_name.setText(dataBean.getGoods_name());//名字
        // The price is shown with the yuan sign in front; for example, a price of 12.5 shows as
        // ¥12.5.
        holder.tuangou_money.setText("¥"+dataBean.getPrice());//钱
        holder.tuangou_num.setText("销量:"+dataBean.getSale_num());//销量
        // Minimum order quantity followed by the 件起订 suffix; for example, 3 shows as 3件起订.
        holder.tuangou_type.setText(dataBean.getMin_buy()+"件起订");//件数
        // A null or empty introduction empties the wholesale view, which a recycled row may have
        // filled for another item.
        if(dataBean.getIntroduction()!=null&&!"".equals(dataBean.getIntroduction())) {
            holder.tuangou_pifa.setText("整批"+dataBean.getIntroduction());//批发
        } else {
            holder.tuangou_pifa.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id reported is the sku id. The activity sets this listener right after
                // constructing the adapter.
                onStickItemListener.itemStick(dataBean.getSku_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    //进行viewholder的缓冲
    class MZhiViewHolder extends RecyclerView.ViewHolder {
        private TextView tuangou_type;
        private TextView tuangou_num;

        public MZhiViewHolder(View itemView) {
            super(itemView);
            tuangou_touxiang = itemView.findViewById(R.id.tuangou_touxiang);
            tuangou_name = itemView.findViewById(R.id.tuangou_name);
            tuangou_money = itemView.findViewById(R.id.tuangou_money);
            tuangou_num = itemView.findViewById(R.id.tuangou_num);
            tuangou_type = itemView.findViewById(R.id.tuangou_type);
            tuangou_pifa = itemView.findViewById(R.id.tuangou_pifa);


        }

        private ImageView tuangou_touxiang;
        private TextView tuangou_name;
        private TextView tuangou_money;
        private TextView tuangou_pifa;
    }
    public interface onStickItemListener {
        void itemStick(String id);

    }
}
