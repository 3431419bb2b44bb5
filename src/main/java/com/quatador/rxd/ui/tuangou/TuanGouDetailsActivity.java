/*
 * Shows a group-buy product's details, opened with a postId extra that is sent as sku_id. onCreate
 * starts two independent signed requests: ititData loads the product (image carousel, HTML
 * description, prices, minimum order) into tuanGouBean, and ititData2 loads the delivery region
 * and the buyer's group status. Tapping the address opens an AddressPicker; a pick stores the
 * names and codes and reruns ititData2 with the region ids. The buy button shows
 * GoodsSpecDialogFragment with tuanGouBean for choosing spec and quantity.
 */
package com.quatador.rxd.ui.tuangou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;
import com.quatador.rxd.adapter.GoodsTitleAdapter;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.TuanGouBean;
import com.quatador.rxd.bean.TuanGouData;
import com.quatador.rxd.databinding.ActivityTuangouBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.HtmlFormat;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.StringUtil;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuanGouDetailsActivity extends BaseActivity implements View.OnClickListener, OnAddressPickedListener {

    ActivityTuangouBinding binding;

    private ServiceCreator mHttpService ;
    private GoodsTitleAdapter mTitleAdapter;
    private String postId;
    private Intent intent;
    /**
     * Carousel image URLs; appended on each successful detail load and never cleared.
     */
    private List<String> imagePath = new ArrayList<>();
    private TuanGouBean tuanGouBean;

    /**
     * Region codes stay empty until an address is picked; ititData2 sends them only when
     * province_id is non-empty.
     */
    private String province_id = "";
    private String city_id = "";
    private String district_id = "";

    /**
     * Region names shown in tuanDizhi and used to preselect the picker; set from the ititData2
     * response or from a pick.
     */
    private String province_name = "";
    private String city_name = "";
    private String district_name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTuangouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        postId = getIntent().getStringExtra("postId");

        binding.tuangouBack.setOnClickListener(this);
        binding.tuangouFenxiang.setOnClickListener(this);
        binding.btnTuangou.setOnClickListener(this);
        binding.tuanDizhi.setOnClickListener(this);
        // Both requests run in parallel; neither reads the other's result.
        ititData(postId);
        ititData2();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index text is 1-based, e.g. position 2 of 5 images shows "3/5".
                if (mTitleAdapter != null && binding.pageIndex != null) {
                    binding.pageIndex.setText(StringUtil.contact(String.valueOf(position + 1), "/", String.valueOf(mTitleAdapter.getCount())));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Signs the common parameters plus sku_id, shows the loader until a response or failure
     * arrives, and fills the page from the TuanGouBean when the code is "0".
     */
    private void ititData(String postId) {
        Map<String, String> maps = new HashMap<>();
        //公共参数
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        maps.put("myd_timestamp", "" + myd_timestamp);
        maps.put("app_type", "app");
        maps.put("app_type_name", "APP");
        maps.put("myd_nonce", myd_nonce);
        maps.put("sku_id", postId);
        //签名参数
        String myd_sign = null;
        // A signing failure only prints the trace; the call is then sent without myd_sign.
        try {
            myd_sign = SignUtils.getSignNew(maps, myd_timestamp, myd_nonce);
            maps.put("myd_sign", myd_sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        Call<MyEvents<TuanGouBean>> call = mHttpService.create(GlobalService.class).getGoodsskuDetail(maps);
        call.enqueue(new Callback<MyEvents<TuanGouBean>>() {
            @Override
            public void onResponse(@NonNull Call<MyEvents<TuanGouBean>> call, @NonNull Response<MyEvents<TuanGouBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        tuanGouBean = response.body().getData();

                        // sku_images is a comma-separated URL list, e.g. "a.jpg,b.jpg" gives two
                        // carousel pages.
                        String[] urls = tuanGouBean.getSku_images().split(",");
                        for (int i = 0; i < urls.length; i++) {
                            imagePath.add(urls[i]);
                        }

                        mTitleAdapter = new GoodsTitleAdapter(TuanGouDetailsActivity.this, imagePath);
                        if (binding.viewPager != null) {
                            // An offscreen limit equal to the image count keeps every carousel
                            // page alive once it has been created.
                            binding.viewPager.setOffscreenPageLimit(imagePath.size());
                            binding.viewPager.setAdapter(mTitleAdapter);
                        }
                        if (binding.pageIndex != null) {
                            binding.pageIndex.setText(StringUtil.contact("1/", String.valueOf(mTitleAdapter.getCount())));
                        }

                        loadWeb(tuanGouBean.getGoods_content());

                        TuanGouBean.AssGoodsBean assGoods = tuanGouBean.getAssGoods();
                        binding.tuangouPrice.setText("￥"+assGoods.getPrice());//价格
                        binding.tuangouSalenum.setText("已售"+assGoods.getSale_num());//销量
                        binding.tuangouMarketprice.setText("原价￥" + assGoods.getMarket_price());//原价
                        binding.tuangouMinbuy.setText(assGoods.getMin_buy() + "件起订");//起订量
                        binding.tuangouGoodname.setText(assGoods.getGoods_name());//标题
                        // The introduction line is set only when non-empty; otherwise the layout's
                        // text remains.
                        if (assGoods.getIntroduction() != null && !"".equals(assGoods.getIntroduction())){
                            binding.tuangouIntroduction.setText("整批" + assGoods.getIntroduction());
                        }
                    } else {
                        ToastUtils.showToast(TuanGouDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MyEvents<TuanGouBean>> call, @NonNull Throwable t) {
                missLoading();
            }
        });
    }

    /**
     * Fetches the user's region and group status, with the stored userId sent as token; called at
     * start and again after each address pick.
     */
    private void ititData2() {
        Map<String, String> maps = new HashMap<>();
        //公共参数
        long myd_timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        maps.put("myd_timestamp", "" + myd_timestamp);
        maps.put("app_type", "app");
        maps.put("app_type_name", "APP");
        maps.put("myd_nonce", myd_nonce);

        if (!"".equals(province_id)){
            maps.put("province_id",province_id);
            maps.put("city_id",city_id);
            maps.put("district_id",district_id);
        }

        maps.put("token", SharedPreferenceUtil.getValue(this,"userId",""));
        //签名参数
        String myd_sign = null;
        try {
            myd_sign = SignUtils.getSignNew(maps, myd_timestamp, myd_nonce);
            maps.put("myd_sign", myd_sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<MyEvents<TuanGouData>> call = mHttpService.create(GlobalService.class).IndependentMallgoodsOrders(maps);
        call.enqueue(new Callback<MyEvents<TuanGouData>>() {
            @Override
            public void onResponse(@NonNull Call<MyEvents<TuanGouData>> call, @NonNull Response<MyEvents<TuanGouData>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        TuanGouData tuanGouData = response.body().getData();

                        List<String> city_name = tuanGouData.getCity_name();
                        // The region is shown only when at least three names come back, taken as
                        // province, city and district in that order.
                        if (city_name==null || city_name.isEmpty() || city_name.size() < 3){

                        }else {
                            province_name = city_name.get(0);
                            // Qualified with the outer class because the local list shadows the
                            // city_name field.
                            TuanGouDetailsActivity.this.city_name = city_name.get(1);
                            district_name = city_name.get(2);
                            binding.tuanDizhi.setText(province_name + " " + TuanGouDetailsActivity.this.city_name + " " + district_name);
                        }
                        // A non-empty member mobile switches to the joined-group panel with the
                        // bought and remaining counts; otherwise the other panel is shown.
                        if (tuanGouData.getMember_mobile()!=null && tuanGouData.getMember_mobile().length()>0){
                            binding.tuanXianshiLin.setVisibility(View.VISIBLE);
                            binding.tuanYincnagLin.setVisibility(View.GONE);

                            binding.tuanUsername.setText(tuanGouData.getMember_mobile());
                            binding.tuanYituan.setText(tuanGouData.getAlready_buy_num()+"件");
                            binding.tuanShangyu.setText("尚余:"+tuanGouData.getResidue_num()+"件");
                        }else {
                            binding.tuanXianshiLin.setVisibility(View.GONE);
                            binding.tuanYincnagLin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(TuanGouDetailsActivity.this, response.body().getMessage());
                    }
                }
            }

            // Failures are ignored; the region text and the panels keep their previous state.
            @Override
            public void onFailure(@NonNull Call<MyEvents<TuanGouData>> call, @NonNull Throwable t) {

            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWeb(String value) {
        WebSettings webSettings = binding.putongContext.getSettings();
        //设置支持JS
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists from API 21; ALWAYS_ALLOW lets http resources load inside the
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //适配5.0不允许http和https混合使用情况
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载图片网络资源
        webSettings.setBlockNetworkImage(false);
        binding.putongContext.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts fall back to the default WebChromeClient handling.
                return super.onJsAlert(view, url, message, result);
            }
        });
        binding.putongContext.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        binding.putongContext.loadDataWithBaseURL(null, HtmlFormat.getNewContent(value), "text/html", "utf-8", null);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tuangou://选择商品
                chooseSpec();
                break;
            case R.id.tuangou_back:
                finish();
                break;
            case R.id.tuan_dizhi:
                onCustomDataByJson();
                break;
        }
    }

    /**
     * Opens a three-level AddressPicker read from dizhinew.json, where each level uses id for
     * code, name for label and child_list for children, preselected with the current region names.
     */
    public void onCustomDataByJson() {
        final AddressPicker picker = new AddressPicker(this);
        picker.setAddressMode("dizhinew.json", 0,
                new AddressJsonParser.Builder()
                        .provinceCodeField("id")
                        .provinceNameField("name")
                        .provinceChildField("child_list")
                        .cityCodeField("id")
                        .cityNameField("name")
                        .cityChildField("child_list")
                        .countyCodeField("id")
                        .countyNameField("name")
                        .build());
        picker.setDefaultValue(province_name, city_name, district_name);
        picker.setOnAddressPickedListener(this);
        // While the wheels turn, the title shows the current province, city and county labels
        // joined with no separator.
        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object first, Object second, Object third) {
                picker.getTitleView().setText(String.format("%s%s%s", picker.getFirstWheelView().formatItem(first),
                        picker.getSecondWheelView().formatItem(second),
                        picker.getThirdWheelView().formatItem(third)
                        ));
            }
        });
        picker.show();
    }

    /**
     * tuanGouBean is null until ititData succeeds; in that case the dialog skips filling its
     * views.
     */
    private void chooseSpec() {
        GoodsSpecDialogFragment fragment = new GoodsSpecDialogFragment();
        fragment.setSpecList(tuanGouBean);
        fragment.show(getSupportFragmentManager(), "GoodsSpecDialogFragment");
    }

    /**
     * Stores the picked names and codes, updates the label at once, then reruns ititData2, which
     * now sends the region ids because province_id is set.
     */
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        province_name = province.getName();
        city_name = city.getName();
        district_name = county.getName();
        binding.tuanDizhi.setText(province_name + " " + city_name + " " + district_name);
        province_id = province.getCode();
        city_id = city.getCode();
        district_id = county.getCode();
        ititData2();
    }
}
