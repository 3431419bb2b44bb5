/*
 * Shows a sign-in screen with six day slots and a paged list of account records, both filled from
 * signed network requests. Each request builds a parameter map with a timestamp in seconds, a
 * random nonce and usually the stored "userId" token, adds a signature computed over those values,
 * and enqueues a Retrofit call whose callback updates the views. onResume and pull-to-refresh
 * reload the slot states and the first list page, and load-more fetches the next page into the
 * adapter. The field index holds the current page, while numads, numadsPf and count track how many
 * slots are marked from one poll to the next.
 */
package com.quatador.rxd.ui.mzhi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.AccountBean;
import com.quatador.rxd.bean.AdsBean;
import com.quatador.rxd.bean.AdsShunXuBean;
import com.quatador.rxd.bean.PassBean;
import com.quatador.rxd.databinding.ActivityMzhiBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MZhiActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    ActivityMzhiBinding binding;
    private String comm_id;
    private String substring;
    /**
     * Counts slots whose value is "1" in the latest slot response; reset to 0 before each slot
     * request so it reflects one response only.
     */
    private int numads = 0;
    /**
     * Number of consecutive ititAdsPf polls that found the same slot count; once it passes 3, no
     * further poll is scheduled.
     */
    private int count = 0;
    /**
     * Slot count from an earlier response, kept as the baseline that numads is compared with to
     * detect a change.
     */
    private int numadsPf = 0;
    private boolean isLoading;
    /**
     * Six slot views in day order, filled by initView; their size bounds the slot positions that
     * ChangeImagView can mark.
     */
    private ImageView[] imageViewArray = new ImageView[6];
    private TextView[] textViewArray = new TextView[6];
    private MZhiAdapter mZhiAdapter;
    private ServiceCreator mHttpService;
    /**
     * First backing list handed to the adapter; shuaxinValues later makes the adapter hold the
     * response list instead, so this field then no longer sees the rows shown.
     */
    private List<AccountBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Page number sent by ititmeData, starting at 1; the value 1 makes the response replace the
     * list, and larger values append to it.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMzhiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSystemInvadeBlack();
        mHttpService = ServiceCreator.getInstance();
        initView();
        binding.mzhiBack.setOnClickListener(this);
        binding.btnQiandao.setOnClickListener(this);
        binding.mzhiRefullLayout.setOnRefreshListener(this);
        binding.mzhiRefullLayout.setOnLoadMoreListener(this);

        // Trimmed to at most 30 characters, so a 45-character id keeps its first 30 and a shorter
        // one is used whole; substring is only logged here.
        comm_id = SharedPreferenceUtil.getValue(this, "commId", "");
        if (comm_id.length() > 30) {
            substring = comm_id.substring(0, 30);
        } else {
            substring = comm_id;
        }
        Log.d("uuuuu", "substring" + substring);
        // The adapter is set up here, before onResume runs, so the first ititmeData response finds
        // mZhiAdapter ready.
        initDataRecycler();
    }

    public void initDataRecycler() {
        binding.mzhiRecycle.setLayoutManager(new LinearLayoutManager(this));
        mZhiAdapter = new MZhiAdapter(this, dataBeans);
        binding.mzhiRecycle.setAdapter(mZhiAdapter);
    }

    private void initView() {
        imageViewArray[0] = binding.qiaodaoImg1;
        imageViewArray[1] = binding.qiaodaoImg2;
        imageViewArray[2] = binding.qiaodaoImg3;
        imageViewArray[3] = binding.qiaodaoImg4;
        imageViewArray[4] = binding.qiaodaoImg5;
        imageViewArray[5] = binding.qiaodaoImg6;

        textViewArray[0] = binding.qiaodaoTv1;
        textViewArray[1] = binding.qiaodaoTv2;
        textViewArray[2] = binding.qiaodaoTv3;
        textViewArray[3] = binding.qiaodaoTv4;
        textViewArray[4] = binding.qiaodaoTv5;
        textViewArray[5] = binding.qiaodaoTv6;
    }

    /**
     * Marks only the slot at index, setting its label and check image; an index outside 0 to 5
     * matches no pass of the loop and changes nothing.
     */
    private void ChangeImagView(TextView[] textViewArray, ImageView[] imageViewArray, int index) {
        for (int i = 0; i < 6; i++) {
            if (index == i) {
                textViewArray[index].setText("已签");
                imageViewArray[index].setImageResource(R.drawable.qiandao_check_yes);
            }
        }
    }

    /**
     * Sends the signed slot request, then marks each returned item whose value is "1" at the same
     * slot position and counts it. The count becomes the baseline numadsPf used by ititAdsPf, and
     * a count of 6 or more gives the sign-in button its finished background.
     */
    private void ititAds() {
        showLoading();
        numads = 0;
        Map<String, String> requestMap = new HashMap<>();
        // Timestamp in whole seconds; the same value goes to the signer and into myd_timestamp, so
        // the two match.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", nonce);
        requestMap.put("token", SharedPreferenceUtil.getValue(MZhiActivity.this, "userId", ""));
        try {
            // The signature is computed after the other parameters are in the map and is added
            // last, so it covers them but not itself; if signing throws, the request is sent
            // without myd_sign.
            String sign = SignUtils.getSignNew(requestMap, timestamp, nonce);
            requestMap.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).getAssignmentList(requestMap)
                .enqueue(new Callback<MyEvents<ArrayList<AdsBean>>>() {
                    @Override
                    public void onResponse(Call<MyEvents<ArrayList<AdsBean>>> call, Response<MyEvents<ArrayList<AdsBean>>> response) {
                        // The loading indicator is cleared before any status check, so non-200 and
                        // empty responses also end it, as onFailure does.
                        missLoading();
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                            if ("0".equals(response.body().getCode())) {
                                ArrayList<AdsBean> qiaodaobeans = response.body().getData();
                                // Response positions map directly to slot indexes: values
                                // "1","1","0" mark slots 0 and 1 and leave numads at 2.
                                for (int i = 0; i < qiaodaobeans.size(); i++) {
                                    if ("1".equals(qiaodaobeans.get(i).getValue())) {
                                        ChangeImagView(textViewArray, imageViewArray, i);
                                        numads = numads + 1;
                                    }
                                }
                                numadsPf = numads;
                                if (numads >= 6) {
                                    //已全签到
                                    binding.btnQiandao.setBackgroundResource(R.drawable.mzhi_qiandao_btnno_shape);
                                }
                            } else {
                                ToastUtils.showToast(MZhiActivity.this, response.body().getMessage());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<MyEvents<ArrayList<AdsBean>>> call, Throwable t) {
                        missLoading();
                    }
                });
    }

    /**
     * Polls the slots while waiting for a change. Each run recounts the marked slots into numads
     * and compares the result with numadsPf. If the count is unchanged, it retries after 1500 ms;
     * if it changed, it stores the new baseline and stops. Reaching 6 also ends polling.
     */
    private void ititAdsPf() {
        showLoading();
        numads = 0;
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", nonce);
        requestMap.put("token", SharedPreferenceUtil.getValue(MZhiActivity.this, "userId", ""));
        try {
            String sign = SignUtils.getSignNew(requestMap, timestamp, nonce);
            requestMap.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).getAssignmentList(requestMap)
                .enqueue(new Callback<MyEvents<ArrayList<AdsBean>>>() {
                    @Override
                    public void onResponse(Call<MyEvents<ArrayList<AdsBean>>> call, Response<MyEvents<ArrayList<AdsBean>>> response) {
                        missLoading();
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                            if ("0".equals(response.body().getCode())) {
                                ArrayList<AdsBean> qiaodaobeans = response.body().getData();
                                for (int i = 0; i < qiaodaobeans.size(); i++) {
                                    if ("1".equals(qiaodaobeans.get(i).getValue())) {
                                        ChangeImagView(textViewArray, imageViewArray, i);
                                        numads = numads + 1;
                                    }
                                }
                                if (numads >= 6) {
                                    //已全签到
                                    binding.btnQiandao.setBackgroundResource(R.drawable.mzhi_qiandao_btnno_shape);
                                } else {
                                    if (numads == numadsPf) {
                                        // With a baseline of 2 and responses of 2, 2, 2, 2, count
                                        // goes 1, 2, 3 with a retry scheduled each time, then 4
                                        // with none, so at most three retries follow the first
                                        // call.
                                        count = count + 1;
                                        if (count <= 3) {
                                            // Posting to the main looper runs the retry on the UI
                                            // thread 1.5 seconds later.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ititAdsPf();
                                                }
                                            }, 1500);
                                        }
                                    } else {
                                        // A changed count resets the retry counter and schedules
                                        // nothing, so polling ends on the first change.
                                        count = 0;
                                        numadsPf = numads;
                                    }
                                }

                            } else {
                                ToastUtils.showToast(MZhiActivity.this, response.body().getMessage());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<MyEvents<ArrayList<AdsBean>>> call, Throwable t) {
                        missLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Slot states and the first list page are requested each time the screen returns to the
        // foreground, including right after onCreate.
        ititAds();
        index = 1;
        ititmeData(index);
    }

    /**
     * Signs the day in, sending number (the slot being signed) as an extra value. A "0" code polls
     * the slots until they change and reloads the first page of records; any other code shows the
     * server message as a toast, and failures are ignored.
     */
    private void ititmeMber(int number) {
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", nonce);
        requestMap.put("token", SharedPreferenceUtil.getValue(MZhiActivity.this, "userId", ""));
        requestMap.put("number", "" + number);
        try {
            String sign = SignUtils.getSignNew(requestMap, timestamp, nonce);
            requestMap.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).assiGnment(requestMap).enqueue(new Callback<MyEvents<PassBean>>() {
            @Override
            public void onResponse(Call<MyEvents<PassBean>> call, Response<MyEvents<PassBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if (!"0".equals(response.body().getCode())) {
                        ToastUtils.showToast(MZhiActivity.this, response.body().getMessage());
                    } else {
                        ititAdsPf();
                        index = 1;
                        ititmeData(index);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<PassBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a signed advertiser request that, unlike the other requests, carries no token. A code
     * other than "0" shows the server message and ends there.
     */
    private void ititAdsShunxu() {
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", nonce);
        try {
            String sign = SignUtils.getSignNew(requestMap, timestamp, nonce);
            requestMap.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).getAdvertiser(requestMap).enqueue(new Callback<MyEvents<AdsShunXuBean>>() {
            @Override
            public void onResponse(Call<MyEvents<AdsShunXuBean>> call, Response<MyEvents<AdsShunXuBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        AdsShunXuBean data = response.body().getData();
                        // Ask again until the server names a known advertiser, then sign the next slot in
                        if (!"one".equals(data.getAdvertiser_key()) && !"two".equals(data.getAdvertiser_key()) && !"three".equals(data.getAdvertiser_key())) {
                            ititAdsShunxu();
                        } else {
                            ititmeMber(numadsPf + 1);
                        }
                    } else {
                        ToastUtils.showToast(MZhiActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<AdsShunXuBean>> call, Throwable t) {
                // A network failure ends the attempt with a message; tapping sign-in again retries.
                ToastUtils.showToast(MZhiActivity.this, "网络异常，请稍后再试");
            }
        });
    }

    /**
     * Requests one page of 10 "dedicate" account records. Page 1 replaces the adapter list and
     * later pages extend it.
     */
    private void ititmeData(int page) {
        Map<String, String> requestMap = new HashMap<>();
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = TimerUtils.getRandomCode();
        requestMap.put("myd_timestamp", timestamp + "");
        requestMap.put("app_type", "app");
        requestMap.put("app_type_name", "APP");
        requestMap.put("myd_nonce", nonce);
        requestMap.put("token", SharedPreferenceUtil.getValue(MZhiActivity.this, "userId", ""));
        requestMap.put("account_type", "dedicate");
        requestMap.put("page_size", "10");
        requestMap.put("page", page + "");
        try {
            String sign = SignUtils.getSignNew(requestMap, timestamp, nonce);
            requestMap.put("myd_sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpService.create(GlobalService.class).accountPage(requestMap).enqueue(new Callback<MyEvents<AccountBean>>() {
            @Override
            public void onResponse(Call<MyEvents<AccountBean>> call, Response<MyEvents<AccountBean>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        List<AccountBean.DataBean> list = response.body().getData().getList();
                        // Page 1, asked at start and by onRefresh, replaces the rows; page 3 from
                        // load-more appends its rows after the existing ones.
                        if (page == 1) {
                            mZhiAdapter.shuaxinValues(list);
                        } else {
                            mZhiAdapter.loaderMoreValues(list);
                        }

                    } else {
                        ToastUtils.showToast(MZhiActivity.this, response.body().getMessage());
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1 && page == index) index--;
                    }
                }
            }

            @Override
            public void onFailure(Call<MyEvents<AccountBean>> call, Throwable t) {
                if (page > 1 && page == index) index--;

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mzhi_back) {
            // Posts the "denglu" string event before finishing; onBackPressed posts the same
            // event, so both ways out notify subscribers.
            EventBus.getDefault().post("denglu");
            finish();
        } else if (id == R.id.btn_qiandao) {
            // Tapping sign-in requests an advertiser; once one is named, ititmeMber signs the day
            // in and the slot views follow its answer.
            ititAdsShunxu();
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; a failed call gives it back, one that returns no
        // rows keeps it.
        index = index + 1;
        ititmeData(index);
        // The load-more spinner is stopped right after enqueuing, not when the data arrives.
        binding.mzhiRefullLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the coming response replace the list rather than append to it.
        index = 1;
        ititAds();
        ititmeData(index);
        // The refresh spinner stops immediately, while both requests are still pending.
        binding.mzhiRefullLayout.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post("denglu");
    }
}
