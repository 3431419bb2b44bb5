/*
 * Binds notice rows (title and release time) to a RecyclerView and reports a tapped row's id
 * through one onStickItemListener. The activity changes rows through shuaxinValues, which replaces
 * the backing list, and loaderMoreValues, which appends to it. Both redraw every row with
 * notifyDataSetChanged.
 */
package com.quatador.rxd.ui.gonggao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.NoticesList;

import java.util.List;

public class GongGaoListAdapter extends RecyclerView.Adapter<GongGaoListAdapter.MZhiViewHolder> {
	private Activity mContext;
	private List<NoticesList.DataBean> dataBeans;

	private GongGaoListAdapter.onStickItemListener onStickItemListener;

	public GongGaoListAdapter(Activity mContext, List<NoticesList.DataBean> dataBeans) {
		this.mContext = mContext;
		this.dataBeans = dataBeans;
	}

	public void setOnStickItemListener(GongGaoListAdapter.onStickItemListener onStickItemListener) {
		this.onStickItemListener = onStickItemListener;
	}

	/**
	 * Keeps the given list itself as the backing list without copying, so later appends go into
	 * that list.
	 */
	public void shuaxinValues(List<NoticesList.DataBean> values) {
		this.dataBeans = values;
		notifyDataSetChanged();
	}

	public List<NoticesList.DataBean> getImageUrlList() {
		return dataBeans;
	}

	/**
	 * Appends into whichever list is current, which after shuaxinValues is the list passed there.
	 */
	public void loaderMoreValues(List<NoticesList.DataBean> values) {
		dataBeans.addAll(values);
		notifyDataSetChanged();
	}

	public void ClearValues() {
		dataBeans.clear();
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public MZhiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view =
				LayoutInflater.from(mContext).inflate(R.layout.gonggao_item_layout, parent, false);
		return new MZhiViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull MZhiViewHolder holder, int position) {
		NoticesList.DataBean dataBean = dataBeans.get(position);
		holder.gongao_item_name.setText(dataBean.getTitle());
		holder.gongao_item_time.setText(dataBean.getRelease_time());
		// A new listener is set on each bind, so a recycled view reports the id of the row it now
		// shows. setOnStickItemListener must be called before any row is tapped.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onStickItemListener.itemStick(dataBean.getId());
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataBeans.size();
	}

	class MZhiViewHolder extends RecyclerView.ViewHolder {

		private TextView gongao_item_name;
		private TextView gongao_item_time;

		public MZhiViewHolder(@NonNull View itemView) {
			super(itemView);
			gongao_item_name = itemView.findViewById(R.id.gongao_item_name);
			gongao_item_time = itemView.findViewById(R.id.gongao_item_time);
		}
	}

	public interface onStickItemListener {
		public void itemStick(String postId);
	}
}
