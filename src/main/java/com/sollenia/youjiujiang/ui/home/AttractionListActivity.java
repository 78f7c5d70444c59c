/*
 * Shows two lists for the city: a horizontal strip of guide-map attractions and a two-column grid
 * of scenic spots loaded ten per page. onCreate wires both adapters to lists the activity owns,
 * then starts both requests through the presenter, whose answers arrive through the AttractionView
 * callbacks and are appended to those lists. Load-more, the scenic-list callback and onError share
 * pageindex and mCount: load-more raises the page before asking, onError lowers it again, and
 * mCount from the latest answer ends paging.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.adapters.ScenicDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AttractionHome;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.mvpview.AttractionView;
import com.sollenia.youjiujiang.presenter.AttractionPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.AttractionDaolanRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景区导览: the city's scenic spots that have a guide map (the attraction index, a tap opens the guide map) over all
 * its scenic spots, page by page until count (a tap opens the spot).
 */
public class AttractionListActivity extends BaseActivity implements AttractionView {
    private static final String TAG = "AttractionListActivity";

    /**
     * Wraps the guide-map strip; hidden as a whole when its answer reports a status of zero or
     * less.
     */
    private View llDaolan;
    private SmartRefreshLayout srflAttraction;
    /**
     * Empty-list hint, shown only when the first page of scenic spots comes back without a
     * positive status.
     */
    private TextView tvTishi;

    private AttractionPredenter attractionPredenter;
    private List<AttractionHome.ListBean> mListDaolan;
    private AttractionDaolanRvAdapter mAdapterDaolan;
    private List<SmallGoodsList.ListBean> mList;
    private ScenicDetailPuBuRvAdapter mAdapter;
    /**
     * 1-based number of the scenic page last asked for; getScenicList reads it at call time.
     */
    private int pageindex = 1;
    /** Total reported by the last answer; load-more stops once mList.size() equals it. */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attraction_list);
        llDaolan = findViewById(R.id.ll_daolan);
        srflAttraction = findViewById(R.id.srfl_attraction);
        tvTishi = findViewById(R.id.tv_tishi);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // attachView must come before the requests below, since their answers are delivered to
        // this activity as the view.
        attractionPredenter = new AttractionPredenter(this);
        attractionPredenter.onCreate();
        attractionPredenter.attachView(this);

        RecyclerView rvDaolan = findViewById(R.id.rv_daolan);
        rvDaolan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListDaolan = new ArrayList<>();
        mAdapterDaolan = new AttractionDaolanRvAdapter(this, mListDaolan);
        rvDaolan.setAdapter(mAdapterDaolan);
        mAdapterDaolan.setOnItemClickListener(new PictureTextRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                // the guide map, as OldScenicDetailActivity opens it
                Intent intent = new Intent(AttractionListActivity.this, MapActivity.class);
                // pos indexes mListDaolan, the same list handed to the adapter and appended to in
                // onSuccessGetAttractionHomeData.
                intent.putExtra("id", mListDaolan.get(pos).getId());
                intent.putExtra("title", mListDaolan.get(pos).getTitle());
                intent.putExtra("classname", mListDaolan.get(pos).getClassName());
                startActivity(intent);
            }
        });

        RecyclerView rvAttraction = findViewById(R.id.rv_attraction);
        rvAttraction.setLayoutManager(new GridLayoutManager(this, 2));
        mList = new ArrayList<>();
        mAdapter = new ScenicDetailPuBuRvAdapter(this, mList);
        rvAttraction.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ScenicDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only the spot's id is passed; position indexes mList, which grows with each
                // loaded page.
                startActivity(new Intent(AttractionListActivity.this, ScenicDetailActivity.class)
                        .putExtra("id", mList.get(position).getId()));
            }
        });
        setRefresh();

        String safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        String timeStamp = MyUtils.getTimeStamp();
        // The signature is md5(safetyCode + timeStamp), with safetyCode read from the manifest
        // meta-data; the same timeStamp is sent beside it, so it is read once.
        attractionPredenter.getAttractionHomeData(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + timeStamp),
                timeStamp, "九江市");
        // The two requests run independently, so either callback may arrive first.
        getScenicList();
    }

    /**
     * Page size is fixed at 10, so page n covers items 10(n-1)+1 to 10n; for example pageindex 3
     * asks for items 21 to 30.
     */
    private void getScenicList() {
        Map<String, String> params = new HashMap<>();
        params.put("companyid", AppConstants.COMPANY_ID);
        params.put("city", "九江市");
        params.put("channelid", "101");
        params.put("pagesize", String.valueOf(10));
        params.put("pageindex", String.valueOf(pageindex));
        params.put("from", "app");
        attractionPredenter.getScenicList(params);
    }

    private void setRefresh() {
        // Pull-down refresh is off; the layout only pages forward through load-more.
        srflAttraction.setEnableRefresh(false);
        srflAttraction.setRefreshFooter(new ClassicsFooter(this));
        srflAttraction.setEnableLoadMoreWhenContentNotFull(false);
        srflAttraction.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging ends when the items held equal the last reported count: with mCount 23,
                // pages of 10, 10 and 3 give 23 and the footer shows no more data. Before any
                // answer both are 0, so this branch runs too.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getScenicList();
                    // The footer is closed 2000 ms later whether or not the page has arrived by
                    // then.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    @Override
    public void onSuccessGetAttractionHomeData(AttractionHome attractionHome) {
        if (attractionHome.getStatus() > 0) {
            mListDaolan.addAll(attractionHome.getList());
            mAdapterDaolan.notifyDataSetChanged();
        } else {
            llDaolan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessGetScenicList(SmallGoodsList smallGoodsList) {
        // mCount is taken before the status check, so an answer with a non-positive status still
        // resets it.
        mCount = smallGoodsList.getCount();
        if (smallGoodsList.getStatus() > 0) {
            tvTishi.setVisibility(View.GONE);
            mList.addAll(smallGoodsList.getList());
        } else if (pageindex == 1) {
            tvTishi.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Undoes load-more's increment so the next load-more asks for the same page again; page 1
        // is never lowered.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.guide_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        attractionPredenter.onStop();
    }
}
