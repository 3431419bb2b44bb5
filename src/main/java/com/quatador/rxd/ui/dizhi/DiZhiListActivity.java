/*
 * Shows the stored user's delivery addresses as a paged list, fetched from the server 15 at a time
 * and shown through DiZhiListAdapter. onCreate wires the adapter's four row callbacks. Delete asks
 * for confirmation and then calls the delete endpoint, and the checkbox sets an address as default
 * and reloads. The edit icon opens DiZhiXiuGaiActivity, and a row tap returns the address to the
 * caller as an activity result. Every request builds the same signed parameter map and runs
 * asynchronously through Retrofit, and the field index holds the current page for loading,
 * refresh, load-more and the reloads that follow each change.
 */
package com.quatador.rxd.ui.dizhi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.DiZhiListBean;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.databinding.ActivityDizhilistBinding;
import com.quatador.rxd.listener.OnDelectSuccesListener;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
import com.quatador.rxd.utils.DialogUtils;
import com.quatador.rxd.utils.SharedPreferenceUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//地址列表
public class DiZhiListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * View binding for the layout; it is assigned in onCreate before any listener or adapter uses
     * it.
     */
    ActivityDizhilistBinding binding;
    private ServiceCreator mHttpService;
    /**
     * Read from the "mallBuyerAddress" extra and false when absent. When true, a row tap first
     * makes the tapped address the default on the server and returns it only once that succeeds.
     */
    private boolean mSetBuyerAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityDizhilistBinding.inflate(getLayoutInflater())).getRoot());
        setSystemInvadeBlack();
        mSetBuyerAddress = getIntent().getBooleanExtra("mallBuyerAddress",false);
        mHttpService = ServiceCreator.getInstance();
        // Registered here and unregistered in onDestroy, so the String events handled by
        // onEventMainThread reach this screen only while it exists.
        EventBus.getDefault().register(this);
        binding.dizhilistBack.setOnClickListener(this);
        binding.btnAddDizhi.setOnClickListener(this);
        binding.dizhiWancheng.setOnClickListener(this);
        binding.mzhiRefullLayout.setOnRefreshListener(this);
        binding.mzhiRefullLayout.setOnLoadMoreListener(this);
        binding.dizhiRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 30-pixel gap above every row, the first included.
        binding.dizhiRecycle.addItemDecoration(new SpacesHomeDecoration(30));
        // The adapter starts on the empty dataBeans list. The first page-1 response replaces that
        // reference inside the adapter, so dataBeans no longer tracks what is shown after that.
        gaoListAdapter = new DiZhiListAdapter(this, dataBeans);
        binding.dizhiRecycle.setAdapter(gaoListAdapter);
        // Loads page 1, since index starts at 1.
        ititData(index);
        gaoListAdapter.setOnStickItemListener(new DiZhiListAdapter.onStickItemListener() {
            @Override
            public void itemStick(DiZhiListBean.DataBean dataBeans) {
                // Deletion starts only after the user confirms in the dialog.
                DialogUtils.showDeleteFabuDialog(DiZhiListActivity.this, "删除地址", "是否删除地址？", new OnDelectSuccesListener() {
                    @Override
                    public void onSucces() {
                        ititDelect(dataBeans.getId());
                    }
                });

            }
        });
        gaoListAdapter.setOnItemListener(new DiZhiListAdapter.onItemListener() {
            @Override
            public void itemStick(DiZhiListBean.DataBean dataBeans) {
                // In this branch the result extra is sent from setMoRen's success callback instead
                // of here; both paths put the whole DataBean under "mallBuyerAddress".
                if(mSetBuyerAddress){
                    setMoRen(dataBeans);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("mallBuyerAddress",dataBeans);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }

            }
        });
        gaoListAdapter.setOnXiuGaiListener(new DiZhiListAdapter.onXiuGaiListener() {
            @Override
            public void itemStick(DiZhiListBean.DataBean dataBeans) {
                Intent intent = new Intent(DiZhiListActivity.this, DiZhiXiuGaiActivity.class);
                intent.putExtra("dataBean", dataBeans);
                startActivity(intent);
            }
        });
        gaoListAdapter.setOnMoRenListener(new DiZhiListAdapter.onMoRenListener() {
            @Override
            public void itemStick(DiZhiListBean.DataBean dataBeans) {
                // The checkbox only changes the default on the server and reloads the list; it
                // does not return a result or close the screen.
                setXiuGai(dataBeans);
            }
        });
    }
    /**
     * Any String posted on the default EventBus reloads the list from page 1; the string's value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String code) {
        index = 1;
        ititData(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests one page of addresses. The response chooses between replacing and appending by the
     * page argument, so a late reply of an earlier request does not follow a changed index.
     */
    private void ititData(int page) {
        Map<String, String> map = new HashMap<String, String>();
        // Seconds since the epoch, e.g. 12,345 ms becomes 12; the same value goes into the map and
        // into the signature call.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("page", page + "");
        // Pages hold 15 entries, and load-more asks for the next page number.
        map.put("page_size", "15");
        map.put("token", SharedPreferenceUtil.getValue(DiZhiListActivity.this, "userId", ""));
        try {
            // The signature is computed over the map before myd_sign is added, so myd_sign must be
            // put last. If signing throws, the request still goes out without it.
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callback paths call missLoading to close this indicator. A non-200 response or an
        // empty body closes it without any message.
        showLoading();
        mHttpService.create(GlobalService.class).getmemberaddressList(map).enqueue(new Callback<MyEvents<DiZhiListBean>>() {
            @Override
            public void onResponse(Call<MyEvents<DiZhiListBean>> call, Response<MyEvents<DiZhiListBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // A business code of "0" means success; any other code shows the server's
                    // message as a toast.
                    if ("0".equals(response.body().getCode())) {
                        DiZhiListBean data = response.body().getData();
                        List<DiZhiListBean.DataBean> dataBeans = data.getList();
                        // Page 1 replaces the adapter's list; later pages are appended to it.
                        if (page == 1) {
                            gaoListAdapter.shuaxinValues(dataBeans);
                        } else {
                            gaoListAdapter.loaderMoreValues(dataBeans);
                        }
                    } else {
                        ToastUtils.showToast(DiZhiListActivity.this, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1 && page == index) index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<DiZhiListBean>> call, Throwable t) {
                missLoading();
                if (page > 1 && page == index) index--;
            }
        });

    }
    /**
     * Current page, counted from 1; refresh sets it to 1 and load-more increases it.
     */
    private int index = 1;
    private DiZhiListAdapter gaoListAdapter;
    private List<DiZhiListBean.DataBean> dataBeans = new ArrayList<>();
    //接口 设为默认地址
    private void setXiuGai(DiZhiListBean.DataBean dataBeans) {
        // Marks the address as default and, on success, reloads from page 1 so the checkbox
        // and label follow the server. No loading indicator is shown for this call.
        Map<String, String> map = new HashMap<String, String>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("id", dataBeans.getId());
        map.put("token", SharedPreferenceUtil.getValue(DiZhiListActivity.this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).memberaddresssetdefault(map).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        PassBean data = response.body().getData();
                        index = 1;
                        ititData(index);
                    } else {
                        ToastUtils.showToast(DiZhiListActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {

            }
        });

    }
    /**
     * Used when the screen was opened with mallBuyerAddress true. It calls the same set-default
     * endpoint as setXiuGai, but on success returns the tapped address to the caller as RESULT_OK
     * and closes the screen instead of reloading. Any other outcome leaves the screen open.
     */
    private void setMoRen(DiZhiListBean.DataBean dataBeans) {
        Map<String, String> map = new HashMap<String, String>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("id", dataBeans.getId());
        map.put("token", SharedPreferenceUtil.getValue(DiZhiListActivity.this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).memberaddresssetdefault(map).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {

                        PassBean data = response.body().getData();
                        Intent intent = new Intent();
                        intent.putExtra("mallBuyerAddress",dataBeans);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    } else {
                        ToastUtils.showToast(DiZhiListActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {

            }
        });

    }
   //接口 删除
    private void ititDelect(String id) {
        // Deletes the address with the given id; on success it shows a toast and reloads from
        // page 1 so the row disappears.
        Map<String, String> map = new HashMap<String, String>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        map.put("myd_timestamp", timestamp + "");
        map.put("app_type", "app");
        map.put("app_type_name", "APP");
        map.put("myd_nonce", nonce);
        map.put("id", id);
        map.put("token", SharedPreferenceUtil.getValue(DiZhiListActivity.this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(map, timestamp, nonce);
            map.put("myd_sign", sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        mHttpService.create(GlobalService.class).memberaddressDelete(map).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                missLoading();
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {

                        PassBean data = response.body().getData();
                        ToastUtils.showToast(DiZhiListActivity.this, "删除成功");
                        index = 1;
                        ititData(index);
                    } else {
                        ToastUtils.showToast(DiZhiListActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {
                missLoading();
            }
        });

    }

    /**
     * Only the add button uses this.
     */
    private Intent intent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_dizhi:
                //新增
                intent = new Intent(this, DiZhiAddActivity.class);
                startActivity(intent);
                break;
            case R.id.dizhi_wancheng:
                //管理  完成
                String string = binding.dizhiWancheng.getText().toString();
                if ("管理".equals(string)) {
                    binding.dizhiWancheng.setText("完成");
                    gaoListAdapter.setThisPosition(true);
                } else {
                    binding.dizhiWancheng.setText("管理");
                    gaoListAdapter.setThisPosition(false);
                }

                break;
            case R.id.dizhilist_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting it, so the response is appended.
        index = index + 1;
        ititData(index);
        // The load-more spinner stops straight away rather than when the request finishes; the
        // separate loading indicator covers the wait.
        binding.mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting index before the request makes the response replace the list instead of
        // appending to it.
        index = 1;
        ititData(1);
        binding.mzhiRefullLayout.setRefreshing(false);
    }

    /**
     * Row spacing that sets only the top offset, in pixels, for each item.
     */
    public class SpacesHomeDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesHomeDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = this.space;            //每个条目顶部留出间距

        }
    }
}
