/*
 * Shows one row per spec group. Each bind writes the group name and builds a fresh
 * PuTongShoppsAdapter for that group's values inside a flexbox-laid-out nested list. A tap on a
 * value cell is turned into that value's sku id and handed to the OnOKClickListener given at
 * construction, so the selection logic lives with the caller.
 */
package com.quatador.rxd.ui.putong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.GuiGeBean;
import com.quatador.rxd.listener.OnOKClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class PutongMakeAdapter extends BaseQuickAdapter<GuiGeBean, BaseViewHolder> {
    OnOKClickListener onOKClickListener;
    PuTongShoppsAdapter goodsAdapter;
    private RecyclerView rvGood;
    private List<GuiGeBean > storeBean;

    public PutongMakeAdapter(int layoutResId, List<GuiGeBean> data, OnOKClickListener _onOKClickListener){
        super(layoutResId,data);
        this.onOKClickListener = _onOKClickListener;
        this.storeBean = data;

    }

    public void shuaxinValues(List<GuiGeBean> values) {
        this.storeBean = values;
        setNewData(values);
    }
    /**
     * Empties the list held in storeBean. This is the constructor's list unless shuaxinValues has
     * since replaced it.
     */
    public void ClearValues() {
        storeBean.clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, GuiGeBean item) {
        rvGood = helper.getView(R.id.rv_goods);

        helper.setText(R.id.tv_store_name, item.getSpec_name());
        goodsAdapter = new PuTongShoppsAdapter(R.layout.item_goods_choose_spec, item.getValue());

        rvGood.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvGood.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes item.getValue(), the same list handed to the nested adapter, so
                // it picks the tapped value.
                GuiGeBean.ValueBean data = item.getValue().get(position);

                switch (view.getId()) {
                    case R.id.texv_goog:
                        onOKClickListener.purchase(data.getSku_id());

                        break;
                }

            }
        });

    }


}
