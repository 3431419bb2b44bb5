/*
 * Builds the home screen: a two-column grid with pull-to-refresh and load-more, a rotating notice
 * headline, and two buttons that ask the server for permission before opening the group-buy or
 * regular-order list screens. Every request follows the same path. It puts a timestamp in seconds,
 * a random nonce and fixed app-type fields in a map, signs the map with SignUtils.getSignNew, and
 * enqueues it through a GlobalService made by ServiceCreator. A response is handled only when it
 * has HTTP 200 and a body. Code "0" means success, and any other code shows the server message as
 * a toast. Notice titles collect in arrList, which feeds a Runnable that reposts itself on handler
 * every 3 seconds until onDestroyView removes it.
 */
package com.quatador.rxd.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseFragment;
import com.quatador.rxd.bean.HomeBean;
import com.quatador.rxd.bean.HomeShopBean;
import com.quatador.rxd.bean.NoticesList;
import com.quatador.rxd.bean.PuCheckSales;
import com.quatador.rxd.bean.PuTongOrderListBean;
import com.quatador.rxd.bean.ShangPinChangDuBean;
import com.quatador.rxd.databinding.FragmentHomeBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.ui.gonggao.GongGaoListActivity;
import com.quatador.rxd.ui.putong.PuTongOrderDetailsActivity;
import com.quatador.rxd.ui.putong.PuTongOrderListActivity;
import com.quatador.rxd.ui.putong.PuTongOrderListAdapter;
import com.quatador.rxd.ui.tuangou.TuanGouListActivity;
import com.quatador.rxd.utils.SignUtils;
import com.quatador.rxd.utils.TimerUtils;
import com.quatador.rxd.utils.ToastUtils;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Set in onCreateView, so every view access below relies on onCreateView having run first.
     */
    FragmentHomeBinding binding;
    /**
     * Host Activity, used for Intents, the grid layout manager and toasts. It is assigned once and
     * then kept.
     */
    private Activity mContext;

    private ServiceCreator mHttpService;
    /**
     * Shared by every navigation path, and each click or successful check overwrites it before
     * calling startActivity.
     */
    private Intent intent;
    /**
     * Page number last requested for the grid list. Refresh resets it to 1, and load more
     * increments it before requesting.
     */
    private int index = 1;
    /**
     * The grid's rows, in the shop list's form: page 1 replaces them and later pages append.
     */
    private PuTongOrderListAdapter homeAdapter;


    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the fragment. It drives the headline rotation.
     */
    private Handler handler = new Handler();
    /**
     * Number of headlines shown so far. Taken modulo arrList.size() to pick the next title.
     */
    private int count = 0;
    /**
     * Notice titles, appended in server order by each successful notices response.
     */
    private List<String> arrList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the root detached, because the fragment framework attaches the
        // returned view to the container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first non-null Activity is stored, so later view recreations keep the same
        // reference.
        if (mContext == null) {
            mContext = getActivity();
        }
        mHttpService = ServiceCreator.getInstance();
        // initView also starts the notices fetch, so the service must be obtained before it runs.
        initView();
        binding.homeShengtai.setOnClickListener(this);
        binding.homeLingshou.setOnClickListener(this);
        binding.homeTop.setOnClickListener(this);
    }

    private void initView() {
        binding.homeRefullLayout.setOnRefreshListener(this);
        binding.homeRefullLayout.setOnLoadMoreListener(this);
        // Two items per row.
        binding.homeRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Each item gets 30 pixels of left and top offset, as SpacesHomeDecoration describes.
        binding.homeRecycle.addItemDecoration(new SpacesHomeDecoration(30));
        homeAdapter = new PuTongOrderListAdapter(mContext, new ArrayList<PuTongOrderListBean.DataBean>());
        homeAdapter.setOnStickItemListener(new PuTongOrderListAdapter.onStickItemListener() {
            @Override
            public void itemStick(String sku_id) {
                intent = new Intent(mContext, PuTongOrderDetailsActivity.class);
                intent.putExtra("postId", sku_id);
                startActivity(intent);
            }
        });
        binding.homeRecycle.setAdapter(homeAdapter);
        // Fetches page 1 of notices once per view creation. Here the grid list is requested only
        // from onRefresh and onLoadMore.
        ititData(1);

        binding.homeGonggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mContext, GongGaoListActivity.class);
                startActivity(intent);
            }
        });
    }

    //公告列表
    private void ititData(int page) {
        Map<String, String> map = new HashMap<>();
        // This value holds seconds, for example 1234567890 ms becomes 1234567.
        // The same value goes into the map and into the signer.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("page", page + "");
        map.put("page_size", "15");
        try {
            // The signature is computed before myd_sign is added, so it covers only the fields
            // above. If signing throws, the request is still sent without myd_sign.
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retrofit runs the call asynchronously and, on Android, delivers the callbacks on the
        // main thread, so views can be touched directly inside them.
        Call<MyEvents<NoticesList>> call = mHttpService.create(GlobalService.class).getNoticesList(map);
        call.enqueue(new Callback<MyEvents<NoticesList>>() {
            @Override
            public void onResponse(Call<MyEvents<NoticesList>> call, Response<MyEvents<NoticesList>> response) {
                // A non-200 status or an empty body is dropped without any message.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        NoticesList data = response.body().getData();
                        List<NoticesList.DataBean> list = data.getList();
                        // Titles replace those of an earlier view's load in arrList, which the
                        // Runnable below then reads.
                        arrList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            arrList.add(list.get(i).getTitle());
                        }
                        // With a delay of 0 the first headline shows on the next loop pass, and
                        // the Runnable keeps rescheduling itself from then on; a loop already
                        // running is taken off first, so only one runs.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 0);
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<NoticesList>> call, Throwable t) {

            }
        });
    }

    //首页
    private void ititData2() {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same signed base fields as the other requests but with no paging, sent to getHomeInfo.
        Call<MyEvents<HomeBean>> call = mHttpService.create(GlobalService.class).getHomeInfo(map);
        call.enqueue(new Callback<MyEvents<HomeBean>>() {
            @Override
            public void onResponse(Call<MyEvents<HomeBean>> call, Response<MyEvents<HomeBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        HomeBean data = response.body().getData();

                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<HomeBean>> call, Throwable t) {

            }
        });
    }


    //首页列表
    private void ititData1(int page) {
        // Paged grid request, with 15 items per page and the page taken from index by the callers.
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("page", page + "");
        map.put("page_size", "15");
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<MyEvents<HomeShopBean>> call = mHttpService.create(GlobalService.class).getHomePage(map);
        call.enqueue(new Callback<MyEvents<HomeShopBean>>() {
            @Override
            public void onResponse(Call<MyEvents<HomeShopBean>> call, Response<MyEvents<HomeShopBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        HomeShopBean data = response.body().getData();
                        if (page == 1) {
                            homeAdapter.shuaxinValues(data.getList());
                        } else {
                            homeAdapter.loaderMoreValues(data.getList());
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1 && page == index) index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<HomeShopBean>> call, Throwable t) {
                if (page > 1 && page == index) index--;

            }
        });
    }


    /**
     * Adds a fixed gap to the left and top of every item and none to the right or bottom. With a
     * value of 30, each cell starts 30 px right of and below its slot.
     */
    public class SpacesHomeDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesHomeDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;

        }
    }


    @Override
    public void onClick(View view) {
        // The shengtai and lingshou buttons first ask the server whether sales are allowed.
        // home_top opens its screen immediately.
        switch (view.getId()) {
            case R.id.home_shengtai:
                ititDataTuan();
                break;
            case R.id.home_lingshou:
                ititDataPu();
                break;
            case R.id.home_top:
                intent = new Intent(mContext, HomeTopActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Asks getGoodsCount and opens the group-buy list only when the server reports can_sales. A
     * false flag with code "0" leaves the user on this screen with no message.
     */
    private void ititDataTuan() {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);

        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<MyEvents<ShangPinChangDuBean>> call = mHttpService.create(GlobalService.class).getGoodsCount(map);
        call.enqueue(new Callback<MyEvents<ShangPinChangDuBean>>() {
            @Override
            public void onResponse(Call<MyEvents<ShangPinChangDuBean>> call, Response<MyEvents<ShangPinChangDuBean>> response) {
                // A reply after the fragment has left its activity opens nothing.
                if (!isAdded()) return;
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        ShangPinChangDuBean data = response.body().getData();
                        // The server-side permission check gates navigation, and nothing opens
                        // until the response arrives.
                        if (data.isCan_sales()) {
                            //拼团列表
                            intent = new Intent(mContext, TuanGouListActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<ShangPinChangDuBean>> call, Throwable t) {

            }
        });


    }

    /**
     * Same gate as ititDataTuan, but it asks checkSalesOthers and opens PuTongOrderListActivity.
     */
    private void ititDataPu() {
        Map<String, String> map = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);

        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<MyEvents<PuCheckSales>> call = mHttpService.create(GlobalService.class).checkSalesOthers(map);
        call.enqueue(new Callback<MyEvents<PuCheckSales>>() {
            @Override
            public void onResponse(Call<MyEvents<PuCheckSales>> call, Response<MyEvents<PuCheckSales>> response) {
                if (!isAdded()) return;
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        PuCheckSales data = response.body().getData();
                        // Only a true can_sales opens the order list, and false is silent.
                        if (data.isCan_sales()) {
                            intent = new Intent(mContext, PuTongOrderListActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PuCheckSales>> call, Throwable t) {

            }
        });

    }


    @Override
    public void onLoadMore() {
        // The page moves forward before the request, so from index 1 the next call asks for page
        // 2.
        index = index + 1;
        ititData1(index);
        // Called right after the request is enqueued, so the loading indicator stops before the
        // page arrives.
        binding.homeRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token clears every pending post on this handler, which stops the headline loop
        // with the view it shows; a new view's notices start it again.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load more continues from page 2.
        index = 1;
        ititData1(1);
        binding.homeRefullLayout.setRefreshing(false);
    }


    /**
     * Headline ticker that shows the next notice title every 3 seconds, in a loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The next tick is scheduled before the text update, so an exception below still
                // leaves the loop running. For example, an empty arrList throws on the modulo, is
                // caught, and the loop retries 3 seconds later.
                handler.postDelayed(this, 3000);
                binding.autoTextView.next();
                // With 3 titles, count values 0, 1, 2, 3 select indices 0, 1, 2, 0.
                binding.autoTextView.setText(arrList.get((count) % arrList.size()));
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

}
