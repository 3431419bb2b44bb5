/*
 * Adds a delivery address: receiver, mobile, the region picked with an AddressPicker over
 * assets/china_address.json, and the street line. Save refuses an empty field with a toast, else
 * sends memberaddressAdd with the signed parameter map; on success it posts a String on EventBus,
 * which makes DiZhiListActivity reload, and closes. DiZhiXiuGaiActivity reuses this screen for
 * editing through the two hooks putCanShu and tiJiao.
 */
package com.quatador.rxd.ui.dizhi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//新增地址
public class DiZhiAddActivity extends BaseActivity implements View.OnClickListener, OnAddressPickedListener {
    /**
     * Protected so that DiZhiXiuGaiActivity can fill these views from the address it edits once
     * this class's onCreate has found them.
     */
    protected TextView dizhiadd_title;
    protected EditText dizhiadd_name;
    protected EditText dizhiadd_mobile;
    protected TextView dizhiadd_diqu;
    protected EditText dizhiadd_address;
    /**
     * The picked region; empty until the picker answers (or, when editing, the stored one).
     */
    protected String province_id = "", city_id = "", district_id = "";
    /**
     * The names are handed to the picker as its starting selection and are sent alongside the
     * codes. On a fresh add all six strings stay empty until a region is picked.
     */
    protected String province_name = "", city_name = "", district_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs before the layout is set, and the view lookups below need that
        // layout in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dizhiadd);
        setSystemInvadeBlack();
        dizhiadd_title = findViewById(R.id.dizhiadd_title);
        dizhiadd_name = findViewById(R.id.dizhiadd_name);
        dizhiadd_mobile = findViewById(R.id.dizhiadd_mobile);
        dizhiadd_diqu = findViewById(R.id.dizhiadd_diqu);
        dizhiadd_address = findViewById(R.id.dizhiadd_address);
        findViewById(R.id.dizhiadd_back).setOnClickListener(this);
        findViewById(R.id.dizhiadd_save).setOnClickListener(this);
        // The region is a TextView rather than an EditText, so its only input is a tap that opens
        // the picker.
        dizhiadd_diqu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without saving, and nothing is posted on EventBus.
        switch (v.getId()) {
            case R.id.dizhiadd_back:
                finish();
                break;
            case R.id.dizhiadd_diqu:
                onCustomDataByJson();
                break;
            case R.id.dizhiadd_save:
                baoCun();
                break;
        }
    }

    /**
     * Opens the three-level picker over china_address.json (code, name, city, area), preset to the
     * current region when there is one.
     */
    public void onCustomDataByJson() {
        AddressPicker picker = new AddressPicker(this);
        // The builder maps the JSON keys. Provinces and cities both use "code" and "name", the
        // cities sit under each province's "city" array, and the counties sit under each city's
        // "area" array.
        picker.setAddressMode("china_address.json", 0,
                new AddressJsonParser.Builder()
                        .provinceCodeField("code")
                        .provinceNameField("name")
                        .provinceChildField("city")
                        .cityCodeField("code")
                        .cityNameField("name")
                        .cityChildField("area")
                        .countyCodeField("code")
                        .countyNameField("name")
                        .build());
        // On a fresh add all three names are empty, so the picker starts at its own first entries.
        // When editing, it starts at the stored names.
        picker.setDefaultValue(province_name, city_name, district_name);
        picker.setOnAddressPickedListener(this);
        picker.show();
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // The code and the name of each level are set together from the same entity, so each id
        // always belongs to the name shown beside it.
        province_id = province.getCode();
        city_id = city.getCode();
        district_id = county.getCode();
        province_name = province.getName();
        city_name = city.getName();
        district_name = county.getName();
        // The label joins the three names with single spaces, so a pick of province P, city C and
        // county X shows "P C X".
        dizhiadd_diqu.setText(province_name + " " + city_name + " " + district_name);
    }

    //接口 保存
    private void baoCun() {
        // The inputs are trimmed first, so a field holding only spaces counts as empty and is
        // refused.
        String name = dizhiadd_name.getText().toString().trim();
        String mobile = dizhiadd_mobile.getText().toString().trim();
        String address = dizhiadd_address.getText().toString().trim();
        if ("".equals(name)) {
            ToastUtils.showToast(this, "请输入收货人姓名");
            return;
        }
        if ("".equals(mobile)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        // Only district_id is checked, because onAddressPicked sets all three ids at once and they
        // are therefore either all empty or all set.
        if ("".equals(district_id)) {
            ToastUtils.showToast(this, "请选择所在地区");
            return;
        }
        if ("".equals(address)) {
            ToastUtils.showToast(this, "请输入详细地址");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The timestamp is in whole seconds, so 1234567 ms becomes 1234. The same timestamp and
        // nonce are put in the map and passed to the signer.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("district_id", district_id);
        map.put("province_name", province_name);
        map.put("city_name", city_name);
        map.put("district_name", district_name);
        map.put("address", address);
        // The token is read from the "userId" preference and is "" when that preference is
        // missing.
        map.put("token", SharedPreferenceUtil.getValue(this, "userId", ""));
        // The hook runs before signing, so any field a subclass adds (the edit screen's "id") is
        // covered by myd_sign.
        putCanShu(map);
        try {
            // The sign is computed over the map before myd_sign itself is added. If signing
            // throws, the request still goes out, just without myd_sign.
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each callback below calls missLoading, so the loading view comes down whether the call
        // ends in a response or a failure.
        showLoading();
        // tiJiao picks the endpoint. ServiceCreator delivers the callbacks on the main looper,
        // which is why they can show toasts and call finish directly.
        tiJiao(ServiceCreator.getInstance().create(GlobalService.class), map).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                missLoading();
                // A non-200 reply or an empty body only hides the loading view, and the form stays
                // open as it was.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // The server's message is toasted on every parsed reply, but only code "0"
                    // posts the event and closes the screen.
                    ToastUtils.showToast(DiZhiAddActivity.this, response.body().getMessage());
                    if ("0".equals(response.body().getCode())) {
                        // DiZhiListActivity reloads on any String event.
                        EventBus.getDefault().post("dizhi");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
                // A network failure is silent: the form keeps its input and Save can be tapped
                // again.
                missLoading();
            }
        });
    }

    /**
     * Extra parameters to sign and send; adding needs none.
     */
    protected void putCanShu(Map<String, String> map) {
    }

    /**
     * This is the endpoint hook; adding sends the map to memberaddressAdd.
     */
    protected Call<MyEvents<PassBean>> tiJiao(GlobalService service, Map<String, String> map) {
        return service.memberaddressAdd(map);
    }
}
