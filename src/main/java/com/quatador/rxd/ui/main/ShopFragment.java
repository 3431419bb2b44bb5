/*
 * Shop tab of the main screen (the page that PuTongOrderDetailsActivity's shop button returns to
 * through the "user_home" flag): lists the shop's goods from getPuTonggoodsList with
 * PuTongOrderListAdapter, newest first, and a tap on a row opens PuTongOrderDetailsActivity for its
 * sku_id.
 */
package com.quatador.rxd.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseFragment;
import com.quatador.rxd.bean.PuTongOrderListBean;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.putong.PuTongOrderDetailsActivity;
import com.quatador.rxd.ui.putong.PuTongOrderListAdapter;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragment extends BaseFragment {

    /**
     * The host activity is taken once, in onViewCreated, and is then used for the layout manager,
     * the adapter, intents and toasts.
     */
    private Activity mContext;
    /**
     * This is the process-wide ServiceCreator, so the Retrofit instance and its main-thread
     * callback executor are shared with the other screens.
     */
    private ServiceCreator mHttpService;
    private PuTongOrderListAdapter shopAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        mHttpService = ServiceCreator.getInstance();
        RecyclerView shopRecycle = view.findViewById(R.id.shop_recycle);
        shopRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts over an empty list, and the rows appear only once the reply is handed
        // over in onResponse.
        shopAdapter = new PuTongOrderListAdapter(mContext, new ArrayList<PuTongOrderListBean.DataBean>());
        shopAdapter.setOnStickItemListener(new PuTongOrderListAdapter.onStickItemListener() {
            @Override
            public void itemStick(String sku_id) {
                Intent intent = new Intent(mContext, PuTongOrderDetailsActivity.class);
                // The row's sku_id travels under the "postId" key, which is the key the details
                // screen is given.
                intent.putExtra("postId", sku_id);
                startActivity(intent);
            }
        });
        shopRecycle.setAdapter(shopAdapter);
        // The goods load once each time the view is created; there is no refresh or paging here.
        ititData();
    }

    //商城商品列表
    private void ititData() {
        Map<String, String> map = new HashMap<>();
        // The timestamp is in seconds, so 1234567 ms becomes 1234, and the same value goes into
        // both the map and the signer.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        // Only the first page of 15 is requested, with sort "desc" and an empty "order". Unlike
        // the order and address calls, no token is sent.
        map.put("page", "1");
        map.put("page_size", "15");
        map.put("sort", "desc");
        map.put("order", "");
        try {
            // The sign covers every field put above. If signing throws, the request goes out
            // without myd_sign.
            map.put("myd_sign", SignUtils.getSignNew(map, timestamp, nonce));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).getPuTonggoodsList(map).enqueue(new Callback<MyEvents<PuTongOrderListBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PuTongOrderListBean>> call, Response<MyEvents<PuTongOrderListBean>> response) {
                // A non-200 reply or an empty body is ignored, and the list stays as it was.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        // The reply's list is handed to the adapter through shuaxinValues.
                        shopAdapter.shuaxinValues(response.body().getData().getList());
                    } else {
                        // A reply with a code other than "0" shows the server's message and leaves
                        // the list unchanged.
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            // A network failure is ignored, so the tab stays empty until the view is created
            // again.
            @Override
            public void onFailure(Call<MyEvents<PuTongOrderListBean>> call, Throwable t) {

            }
        });
    }
}
