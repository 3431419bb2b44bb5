/*
 * Binds one row per store in the order confirmation list: store name, delivery fee, coupon
 * discount, item count, subtotal, a nested list of that store's goods, and a buyer message field.
 * Text typed into each store's message field is kept in hashMap, keyed by the store's site id.
 * When the order is created, getStringList turns that map into the JSON string sent as
 * buyer_message.
 */
package com.quatador.rxd.ui.makeorde;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.bean.DingDanQueRenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMakeAdapter extends BaseQuickAdapter<DingDanQueRenBean.ShopGoodsListBean, BaseViewHolder> {
    private   List<DingDanQueRenBean.ShopGoodsListBean>   storeBean;
    private RecyclerView rvGood;

    private EditText tv_store_liuyan;
    /**
     * Maps site id to buyer message and lives as long as the adapter, so text typed for a store
     * can be put back when its row is bound again.
     */
    HashMap<String, String> hashMap = new HashMap<>();

    public GoodsMakeAdapter(int layoutResId, List<DingDanQueRenBean.ShopGoodsListBean> data) {
        super(layoutResId, data);
        this.storeBean  = data;

    }
    public void shuaxinValues(List<DingDanQueRenBean.ShopGoodsListBean> values ){
        this.storeBean = values;
        setNewData(values);
    }

    /**
     * Copies every stored message into one JSON object: site id "7" with "ring twice" gives
     * {"7":"ring twice"}, and with nothing typed the result is "{}".
     */
    public String getStringList() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : hashMap.keySet()) {
                jsonObject.put(key,  hashMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject.toString();
    }
    @Override
    protected void convert(BaseViewHolder helper, DingDanQueRenBean.ShopGoodsListBean item) {
        rvGood = helper.getView(R.id.rv_goods);
        tv_store_liuyan = helper.getView(R.id.tv_store_liuyan);
        helper.setText(R.id.tv_store_name, item.getSite_name())
                .setText(R.id.tv_store_yunfei, "¥"+item.getDelivery_money())
                .setText(R.id.tv_store_youhui,"-¥"+ item.getCoupon_money())
                .setText(R.id.tv_store_gongjinum,  "共计"+item.getGoods_num()+"件")
                .setText(R.id.tv_store_gongjimoney, "小计¥"+item.getGoods_money())
                .setText(R.id.tv_store_zongmoney, "¥"+item.getGoods_money())

         ;
        ShoppsAdapter shoppsAdapter = new ShoppsAdapter(R.layout.shoppingmake_item, item.getGoods_list());
        // Each bind gives the nested list a new vertical layout manager and a new ShoppsAdapter
        // over this store's goods.
        rvGood.setLayoutManager(new LinearLayoutManager(mContext));
        rvGood.setAdapter(shoppsAdapter);
        // A recycled field drops the watcher and the text of the store it showed before.
        if (tv_store_liuyan.getTag() != null) {
            tv_store_liuyan.removeTextChangedListener((TextWatcher) tv_store_liuyan.getTag());
        }
        tv_store_liuyan.setText("");
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                hashMap.put(item.getSite_id(),s.toString());
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        tv_store_liuyan.setTag(watcher);
        tv_store_liuyan.addTextChangedListener(watcher);
        // The saved message is restored after the watcher is attached, so this setText also runs
        // afterTextChanged, which writes the same value back to the map.
        if (hashMap.get(item.getSite_id())!=null){
            tv_store_liuyan.setText(hashMap.get(item.getSite_id()));
        }
    }

}
