/*
 * Shows one product SKU's detail page: it loads the SKU by id from the server, fills an image
 * pager, price, sales, shipping and spec labels, renders the HTML description in a WebView and
 * lists its coupons. The id arrives as the "postId" extra and goes to ititData, whose Retrofit
 * callback writes every view and stores goods_sku_detail. The buttons hand that stored detail to
 * PuTongGoodsSpecDialogFragment. When the dialog reports back through onPayResult, the whole page
 * is reloaded for the returned SKU id. Because the reload reuses the same fields and lists,
 * ititData clears them before each request.
 */
package com.quatador.rxd.ui.putong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.quatador.rxd.R;
import com.quatador.rxd.adapter.GoodsTitleAdapter;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.GuiGeBean;
import com.quatador.rxd.bean.PuTongOrderBean;
import com.quatador.rxd.databinding.ActivityPutongorderBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.main.MainActivity;
import com.quatador.rxd.utils.HtmlFormat;
import com.quatador.rxd.utils.SharedPreferenceUtil;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.StringUtil;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PuTongOrderDetailsActivity extends BaseActivity implements View.OnClickListener, PuTongGoodsSpecDialogFragment.ActionListener {

    private ServiceCreator mHttpService;
    private String postId;
    /**
     * Image URLs for the pager, filled from the comma-separated sku_images and handed to
     * GoodsTitleAdapter.
     */
    private List<String> imagePath = new ArrayList<>();
    ActivityPutongorderBinding binding;
    private GoodsTitleAdapter mTitleAdapter;
    private Intent intent;
    private PuYouHuiAdapter puYouHuiAdapter;
    /**
     * valueStrs collects a ",name" piece for every selected spec value, and substring holds the
     * same text without its leading comma; both are reset on every load.
     */
    private String valueStrs="";
    private String substring="";
    /**
     * Backing list for puYouHuiAdapter, cleared at the start of each load and refilled from the
     * response's coupon list.
     */
    private List<PuTongOrderBean.Couponinfo> couponList = new ArrayList<>();
    /**
     * Detail of the SKU now shown, null until the first successful response; chooseSpec passes it
     * to the spec dialog.
     */
    private PuTongOrderBean.DataBean goods_sku_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPutongorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        postId = getIntent().getStringExtra("postId");
        binding.tuangouBack.setOnClickListener(this);
        binding.gouwucheAdd.setOnClickListener(this);
        binding.putongGoumai.setOnClickListener(this);
        binding.orderHome.setOnClickListener(this);
        binding.orderShop.setOnClickListener(this);
        binding.guigeLin.setOnClickListener(this);
        binding.tuangouFenxiang.setOnClickListener(this);
        puYouHuiAdapter = new PuYouHuiAdapter(R.layout.item_youhui_choose_spec, couponList);
        binding.youhuiGoods.setLayoutManager(new FlexboxLayoutManager(this));
        binding.youhuiGoods.setAdapter(puYouHuiAdapter);
        // The first load starts before the page listener is attached; mTitleAdapter stays null
        // until the response arrives, which the listener checks for.
        ititData(postId);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page counter is one-based: selecting position 2 of five images passes "3",
                // "/" and "5".
                if (mTitleAdapter != null && binding.pageIndex != null) {
                    binding.pageIndex.setText(StringUtil.contact(String.valueOf((position + 1)), "/", String.valueOf(mTitleAdapter.getCount())));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private Call<MyEvents<PuTongOrderBean>> detailCall;

    /**
     * Fetches the SKU detail for ids and fills the page. The four fields are reset first, so a
     * reload from onPayResult replaces the previous SKU's images, spec text and coupons instead of
     * appending to them.
     */
    private void ititData(String ids){
        valueStrs="";
        substring="";
        couponList.clear();
        imagePath.clear();
        puYouHuiAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // The timestamp is in whole seconds, and the same timestamp and nonce are both put in the
        // map and passed to SignUtils.
        long timestamp = System.currentTimeMillis() / 1000;
        String myd_nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", "" + timestamp);
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", myd_nonce);
        map.put("sku_id", ids);
        // If signing throws, the exception is only printed and the request still goes out without
        // a myd_sign entry.
        try {
            String sign = SignUtils.getSignNew(map, timestamp, myd_nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // An earlier request still in flight is cancelled, so only the newest reply fills the lists.
        if (detailCall != null) detailCall.cancel();
        detailCall = mHttpService.create(GlobalService.class)
                .getPuTongGoodsskuDetail(map);
        detailCall.enqueue(new Callback<MyEvents<PuTongOrderBean>>() {
                    @Override
                    public void onResponse(Call<MyEvents<PuTongOrderBean>> call, Response<MyEvents<PuTongOrderBean>> response) {
                        missLoading();
                        // Views are filled only for HTTP 200 with a non-null body whose code is
                        // "0". Any other code shows the server message in a toast, and a non-200
                        // status or an empty body only hides the loading indicator.
                        if(response.code()==HttpURLConnection.HTTP_OK){
                            if(response.body()!=null){
                                String code = response.body().getCode();
                                if("0".equals(code)){
                                    PuTongOrderBean data = response.body().getData();
                                    goods_sku_detail = data.getGoods_sku_detail();
                                    // sku_images is split on commas, so "a.jpg,b.jpg" gives two
                                    // pages; an empty string still yields one empty entry.
                                    String[] splits = goods_sku_detail.getSku_images().split(",");
                                    for (int i = 0; i < splits.length; i++) {
                                        System.out.println(splits[i]);
                                        imagePath.add(splits[i]);
                                    }
                                    mTitleAdapter = new GoodsTitleAdapter(PuTongOrderDetailsActivity.this,imagePath);
                                    if (binding.viewPager != null) {
                                        // The offscreen limit equals the image count, so every
                                        // page stays attached once it has been created.
                                        binding.viewPager.setOffscreenPageLimit(imagePath.size());
                                        binding.viewPager.setAdapter(mTitleAdapter);
                                    }
                                    if (binding.pageIndex != null) {
                                        binding.pageIndex.setText(StringUtil.contact("1" + "/", String.valueOf(mTitleAdapter.getCount())));
                                    }
                                    binding.ptorderPrice.setText("¥"+data.getGoods_sku_detail().getPrice());
                                    binding.ptorderYishoutv.setText("已售:"+data.getGoods_sku_detail().getSale_num());
                                    binding.ptorderTitle.setText(data.getGoods_info().getGoods_name());
                                    binding.ptorderName.setText(data.getGoods_sku_detail().getIntroduction());
                                    String is_free_shipping = data.getGoods_info().getIs_free_shipping();
                                    // The free-shipping tag appears only when is_free_shipping is
                                    // exactly "1".
                                    if("1".equals(is_free_shipping)){
                                        binding.ptorderBaoyou.setText("包邮");
                                        binding.ptorderBaoyou.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.ptorderBaoyou.setVisibility(View.GONE);
                                    }
                                    binding.ptorderFahuoTv.setText(data.getGoods_info().getExpress_info().getRegion());
                                    // Only the first express name is shown, and only when the list
                                    // has entries; otherwise the label keeps its earlier text.
                                    if(data.getGoods_info().getExpress_info().getExpress().size()>0){
                                        binding.ptorderKuidiTv.setText(data.getGoods_info().getExpress_info().getExpress().get(0));
                                    }
                                    binding.ptorderShixiaoTv.setText(data.getGoods_info().getExpress_info().getDeliver()+"小时");
                                    loadWeb(data.getGoods_sku_detail().getGoods_content());
                                    Log.d("onDataLoad", "result.toString()" + data.getGoods_sku_detail().getGoods_spec_format());

                                    Gson gson = new Gson();
                                    // goods_spec_format is a JSON string parsed into spec groups,
                                    // each holding values that carry a selected flag.
                                    List<GuiGeBean> guiGeBeans = gson.fromJson(data.getGoods_sku_detail().getGoods_spec_format(), new TypeToken<List<GuiGeBean>>(){}.getType());
                                    if (guiGeBeans != null && !guiGeBeans.isEmpty()) {
                                        // Join the names of the selected spec values, dropping the leading comma
                                        for (int i = 0; i < guiGeBeans.size(); i++) {
                                            List<GuiGeBean.ValueBean> value = guiGeBeans.get(i).getValue();
                                            for (int k = 0; k < value.size(); k++) {
                                                if(value.get(k).isSelected()){
                                                    valueStrs=valueStrs+","+value.get(k).getSpec_value_name();
                                                    if(valueStrs!=null && !valueStrs.equals("")){
                                                        // substring is recomputed after every append:
                                                        // selecting "Red" and then "XL" gives valueStrs
                                                        // ",Red,XL" and substring "Red,XL". With nothing
                                                        // selected it stays empty.
                                                        substring = valueStrs.substring(1, valueStrs.length());
                                                    }
                                                }

                                            }

                                        }
                                        binding.ptorderGuigeTv.setText(substring);
                                        // The spec row is made visible whenever any spec group
                                        // exists, even if none of its values is selected.
                                        binding.guigeLin.setVisibility(View.VISIBLE);
                                    }

                                    List<PuTongOrderBean.Couponinfo> couponinfoList = data.getCoupon_list();
                                    // puYouHuiAdapter is told about the new list only when the
                                    // response carries coupons.
                                    if (couponinfoList != null && !couponinfoList.isEmpty()) {
                                        couponList.addAll(couponinfoList);
                                        puYouHuiAdapter.shuaxinValues(couponList);
                                    }
                                }else{
                                    ToastUtils.showToast(PuTongOrderDetailsActivity.this,response.body().getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyEvents<PuTongOrderBean>> call, Throwable t) {
                        // A cancelled request leaves the spinner to the one that replaced it.
                        if (!call.isCanceled()) missLoading();
                    }
                });
    }

    /**
     * Renders the SKU description HTML. JavaScript and DOM storage are turned on before loading,
     * and the content passes through HtmlFormat.getNewContent and is loaded with a null base URL.
     */
    public void loadWeb(String content) {
        WebSettings webSetting = binding.putongContext.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setBlockNetworkImage(false);


        binding.putongContext.setWebChromeClient(new WebChromeClient() {
            // The alert override defers to the default WebChromeClient handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });

        binding.putongContext.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        binding.putongContext.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tuangou_back:
                finish();
                break;
            // The cart button opens the spec dialog in "shopping" mode, while the spec row and the
            // buy button both open it in "goumai" mode.
            case R.id.gouwuche_add:
                chooseSpec("shopping");
                break;
            case R.id.guige_lin://规格
                chooseSpec("goumai");
                break;
            case R.id.putong_goumai://立即购买
                chooseSpec("goumai");
                break;
            case R.id.order_home:
                intent=new Intent(this,MainActivity.class);
                startActivity(intent);
                break;
            // The shop button closes the main screen and the product list through their static
            // instance fields and stores user_home = true in preferences. It then starts a fresh
            // MainActivity and closes this page.
            case R.id.order_shop:
                MainActivity.instance.finish();
                if (PuTongOrderListActivity.instance != null) {
                    PuTongOrderListActivity.instance.finish();
                }
                SharedPreferenceUtil.putValue(this,"user_home",true);
                intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Opens the spec dialog with the current SKU detail and mode and registers this activity for
     * onPayResult; the detail is null if no load has succeeded yet.
     */
    private void chooseSpec(String type) {
        PuTongGoodsSpecDialogFragment dialog=new PuTongGoodsSpecDialogFragment();
        dialog.setSpecList(goods_sku_detail);
        dialog.setSpecType(type);
        dialog.setActionListener(this);
        dialog.show(getSupportFragmentManager(), "GoodsSpecDialogFragment");
    }

    /**
     * Called by the spec dialog with a SKU id; reloads the entire page for that id through
     * ititData.
     */
    @Override
    public void onPayResult(String skuId) {
        ititData(skuId);
    }
}
