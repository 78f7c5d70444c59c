/*
 * Keyword search over nearby hotels and homestays, reusing the search layout with a one-column
 * list. A tap on Search resets paging and asks HotelListPredenter for page 1. Each answer appends
 * its stores and records the total, and load-more fetches the next page until the list reaches
 * that total. Requests carry the saved city, or the fixed default when none is saved, plus the
 * app-wide last location. A result opens the hotel detail by its store id.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HotelListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.mvpview.HotelListView;
import com.sollenia.youjiujiang.presenter.HotelListPredenter;
import com.sollenia.youjiujiang.ui.home.NewHotelDetailActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the shops of the kind its caller names ("type" 2: hotels and homestays, the field's hint in
 * "searchhint") by the typed word in the chosen city, lists them page by page until count, and opens a
 * result's details.
 */
public class SearchShopActivity extends BaseActivity implements HotelListView, View.OnClickListener {
    private static final String TAG = "SearchShopActivity";

    /**
     * Started and given this view at the end of onCreate; onDestroy stops it.
     */
    private HotelListPredenter hotelListPredenter = new HotelListPredenter(this);
    private EditText etSearch;
    private TextView tvTishi;
    private String mKeyword;
    private List<NearByStoreList.ListBean> mList = new ArrayList<>();
    private HotelListRvAdapter mAdapter;
    private SmartRefreshLayout srflSearch;
    /**
     * 1-based page; load-more raises it before each request and onError lowers it back.
     */
    private int pageindex = 1;
    /**
     * Total from the last answer, 0 until one arrives; load-more ends when mList.size() equals it.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as SearchActivity, so the same ids are looked up here by hand.
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        etSearch.setHint(getIntent().getStringExtra("searchhint"));
        tvTishi = findViewById(R.id.tv_tishi);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        RecyclerView rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HotelListRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new HotelListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Opens the tapped store by its gsId.
                startActivity(new Intent(SearchShopActivity.this, NewHotelDetailActivity.class)
                        .putExtra("storeid", mList.get(position).getGsId()));
            }
        });
        rvSearch.setAdapter(mAdapter);
        srflSearch = findViewById(R.id.srfl_search);
        srflSearch.setEnableRefresh(false);
        srflSearch.setRefreshFooter(new ClassicsFooter(this));
        srflSearch.setEnableLoadMoreWhenContentNotFull(false);
        srflSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, a count of 70 loads 30, 60, then 70 stores; the next pull shows no
                // more data.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getData();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        hotelListPredenter.onCreate();
        hotelListPredenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String word = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(word)) {
                    ToastUtil.showCenter1(this, getString(R.string.search_empty_word));
                    return;
                }
                mKeyword = word;
                // A new word restarts at page 1 with an empty list and re-enables load-more.
                pageindex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                srflSearch.setNoMoreData(false);
                getData();
                break;
        }
    }

    /** Type 2 searches hotels and homestays alike (the hotel list's type ""). */
    private void getData() {
        // The saved city may be empty, in which case the fixed default city is sent.
        String city = (String) SPUtils.get("subcity", "");
        String times = MyUtils.getTimeStamp();
        // Signed with md5(safetyCode + times), with safetyCode read from meta-data on each call.
        // Longitude is passed before latitude, and pages hold 30 stores.
        hotelListPredenter.getNearByHotelList(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode")
                + times), times, mKeyword, TextUtils.isEmpty(city) ? "九江市" : city, "", "",
                String.valueOf(YouJiuJiangApplication.qjLongitude), String.valueOf(YouJiuJiangApplication.qjLatitude), 30, pageindex);
    }

    @Override
    public void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList) {
        // The count is kept even from a failed answer; only a failed first page shows the empty
        // hint.
        mCount = nearByStoreList.getCount();
        if (nearByStoreList.getStatus() > 0) {
            tvTishi.setVisibility(View.GONE);
            mList.addAll(nearByStoreList.getList());
        } else if (pageindex == 1) {
            tvTishi.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Keeps the page number in step with what was loaded, so the next pull retries the failed
        // page.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.search_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hotelListPredenter.onStop();
    }
}
