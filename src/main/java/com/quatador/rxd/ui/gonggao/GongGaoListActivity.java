/*
 * Shows a paged list of notices. Each page of 15 is fetched with a signed request: page 1 replaces
 * the adapter's rows and later pages are appended. Tapping a row opens GongGaoDetailsActivity with
 * that row's id. The index field holds the last requested page: refresh resets it to 1, load-more
 * increments it first, and a failed or rejected request rolls it back so the same page is asked
 * for again.
 */
package com.quatador.rxd.ui.gonggao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatador.rxd.R;
import com.quatador.rxd.base.BaseActivity;
import com.quatador.rxd.bean.NoticesList;
import com.quatador.rxd.databinding.ActivityGonggaolistBinding;
import com.quatador.rxd.network.MyEvents;
import com.quatador.rxd.network.api.GlobalService;
import com.quatador.rxd.network.api.ServiceCreator;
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

public class GongGaoListActivity extends BaseActivity
		implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
	ActivityGonggaolistBinding binding;
	private Intent intent;
	/**
	 * Page number of the latest request, starting at 1. It is changed by onRefresh, onLoadMore and
	 * the rollback in the callbacks.
	 */
	private int index = 1;
	private ServiceCreator mHttpService;
	private GongGaoListAdapter gaoListAdapter;
	/**
	 * Initial list handed to the adapter. After a page-1 response the adapter holds the response
	 * list instead, so this list stops tracking what is shown.
	 */
	private List<NoticesList.DataBean> dataBeans = new ArrayList<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityGonggaolistBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSystemInvadeBlack();
		mHttpService = ServiceCreator.getInstance();
		binding.gonggaoBack.setOnClickListener(this);
		binding.mzhiRefullLayout.setOnRefreshListener(this);
		binding.mzhiRefullLayout.setOnLoadMoreListener(this);
		binding.gongaoRecycle.setLayoutManager(new LinearLayoutManager(this));
		gaoListAdapter = new GongGaoListAdapter(this,dataBeans);
		binding.gongaoRecycle.setAdapter(gaoListAdapter);
		ititData(index);
		gaoListAdapter.setOnStickItemListener(new GongGaoListAdapter.onStickItemListener() {
			@Override
			public void itemStick(String postId) {
				intent = new Intent(GongGaoListActivity.this, GongGaoDetailsActivity.class);
				intent.putExtra("postId", postId);
				startActivity(intent);
			}
		});
	}

	private void ititData(int index) {
		Map<String, String> params = new HashMap<>();
		long currentTime = System.currentTimeMillis() / 1000;
		String nonce = TimerUtils.getRandomCode();
		params.put("myd_timestamp", currentTime + "");
		params.put("app_type", "app");
		params.put("app_type_name", "APP");
		params.put("myd_nonce", nonce);
		// The parameter, not the field, is sent, so each call asks for the page it was given even
		// if the field changes before the response.
		params.put("page", "" + index);
		params.put("page_size", "15");
		try {
			String sign = SignUtils.getSignNew(params, currentTime, nonce);
			params.put("myd_sign", sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		showLoading();
		mHttpService.create(GlobalService.class).getNoticesList(params)
				.enqueue(new Callback<MyEvents<NoticesList>>() {
					@Override
					public void onResponse(Call<MyEvents<NoticesList>> call,
					                       Response<MyEvents<NoticesList>> response) {
						missLoading();
						if (response.code() == HttpURLConnection.HTTP_OK) {
							if (response.body() != null) {
								String code = response.body().getCode();
								if ("0".equals(code)) {
									List<NoticesList.DataBean> list = response.body().getData().getList();
									// The captured page chooses the mode. Page 1 replaces every
									// row, so a refresh drops appended pages; any other page is
									// added after the existing rows.
									if (index == 1) {
										gaoListAdapter.shuaxinValues(list);
									} else {
										gaoListAdapter.loaderMoreValues(list);
									}
								} else {
									ToastUtils.showToast(GongGaoListActivity.this, response.body().getMessage());
									// Rolls back only when this response is for the page currently
									// recorded. For example, a rejected page 3 moves index from 3
									// to 2, so the next load-more asks for 3 again. If a refresh
									// has meanwhile reset index to 1, a late rejection leaves it
									// at 1.
									if (index > 1 && index == GongGaoListActivity.this.index) GongGaoListActivity.this.index--;
								}
							}
						}
					}

					@Override
					public void onFailure(Call<MyEvents<NoticesList>> call, Throwable t) {
						missLoading();
						if (index > 1 && index == GongGaoListActivity.this.index) GongGaoListActivity.this.index--;
					}
				});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.gonggao_back) {
			finish();
		}
	}

	@Override
	public void onLoadMore() {
		index = index + 1;
		ititData(index);
		// The swipe layout's own spinner is dismissed at once, not when the response arrives; the
		// showLoading indicator covers the wait.
		binding.mzhiRefullLayout.setLoadingMore(false);
	}

	@Override
	public void onRefresh() {
		index = 1;
		ititData(index);
		binding.mzhiRefullLayout.setRefreshing(false);
	}
}
