/*
 * Edits the address passed as the "dataBean" extra (a DiZhiListBean.DataBean from the list): the
 * add screen filled with its values, sending memberaddressEdit with the address id instead.
 */
package com.quatador.rxd.ui.dizhi;

import android.os.Bundle;

import com.quatador.rxd.bean.DiZhiListBean;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;

import java.util.Map;

import retrofit2.Call;

//修改地址
public class DiZhiXiuGaiActivity extends DiZhiAddActivity {
    private DiZhiListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate has already found the views and set their listeners, so they can
        // be filled here.
        super.onCreate(savedInstanceState);
        // The "dataBean" extra must be present, because its fields are read directly below.
        dataBean = (DiZhiListBean.DataBean) getIntent().getSerializableExtra("dataBean");
        dizhiadd_title.setText("编辑收货地址");
        dizhiadd_name.setText(dataBean.getName());
        dizhiadd_mobile.setText(dataBean.getMobile());
        dizhiadd_address.setText(dataBean.getAddress());
        // Presetting the ids lets Save pass the district check without reopening the picker, and
        // the names make the picker open at the stored region.
        province_id = dataBean.getProvince_id();
        city_id = dataBean.getCity_id();
        district_id = dataBean.getDistrict_id();
        province_name = dataBean.getProvince_name();
        city_name = dataBean.getCity_name();
        district_name = dataBean.getDistrict_name();
        dizhiadd_diqu.setText(province_name + " " + city_name + " " + district_name);
    }

    @Override
    protected void putCanShu(Map<String, String> map) {
        // "id" goes in through the hook, before signing, so the server can match the edit to the
        // stored address.
        map.put("id", dataBean.getId());
    }

    @Override
    protected Call<MyEvents<PassBean>> tiJiao(GlobalService service, Map<String, String> map) {
        // The same signed map as an add, plus "id", goes to the edit endpoint.
        return service.memberaddressEdit(map);
    }
}
