/*
 * Pages a goods' reviews into one list that keeps growing. onCreate wires the list, the adapter
 * and the load-more footer, attaches the presenter and asks for page 1. Each pull-up past the end
 * raises pageindex and asks for the next page. The presenter answers on onSuccessGetEvaluate,
 * which stores the server's total in mCount and appends rows. On onError it steps pageindex back,
 * so the same page is asked for again. mList is shared with the adapter, so rows are added in
 * place and then announced.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.XcPjRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.mvpview.ContentEvaluateView;
import com.sollenia.youjiujiang.presenter.ContentEvaluatePredenter;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a route or goods (extra goodid), 30 a page until their count.
 */
public class GoodsEvaluateActivity extends BaseActivity implements ContentEvaluateView {
    private static final String TAG = "GoodsEvaluateActivity";

    /**
     * Created with the activity as argument; it is attached to this view in onCreate and stopped
     * in onDestroy.
     */
    private ContentEvaluatePredenter contentEvaluatePredenter = new ContentEvaluatePredenter(this);
    /**
     * The adapter holds this same list instance, so it must be changed in place (addAll) rather
     * than replaced.
     */
    private List<EvaluateList.ListBean> mList = new ArrayList<>();
    private XcPjRvAdapter mAdapter;
    private View includeEmptyview;
    private int mGoodid;
    /**
     * 1-based page number sent with each request; only a failed page 1 shows the empty view.
     */
    private int pageindex = 1;
    /**
     * Total reviews the server reports, overwritten on each success; it stays 0 until the first
     * answer arrives.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate);
        // Defaults to 0 when the extra is absent, and the request is still sent with that id.
        mGoodid = getIntent().getIntExtra("goodid", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.routes_reviews);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        RecyclerView rvEvaluate = findViewById(R.id.rv_goodsevaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new XcPjRvAdapter(this, mList);
        rvEvaluate.setAdapter(mAdapter);
        SmartRefreshLayout srflEvaluate = findViewById(R.id.srfl_goodsevaluate);
        // Only appending is offered; there is no pull-down refresh that clears the list.
        srflEvaluate.setEnableRefresh(false);
        srflEvaluate.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off while the rows don't fill the screen.
        srflEvaluate.setEnableLoadMoreWhenContentNotFull(false);
        srflEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 30 per page and a count of 45, the first page gives 30 rows and a pull asks
                // for page 2. After that, 45 >= 45 ends paging. Using >= also covers a count
                // smaller than the rows already loaded.
                if (mList.size() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getEvaluate();
                    // Closes the footer animation after up to 2000 ms, whenever the answer
                    // actually comes.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // The presenter must be set up before the getEvaluate call below, whose answer comes back
        // through the attached view.
        contentEvaluatePredenter.onCreate();
        contentEvaluatePredenter.attachView(this);
        getEvaluate();
    }

    private void getEvaluate() {
        // Asks for 30 reviews on page pageindex; the two empty strings and "app" are passed as
        // fixed values.
        contentEvaluatePredenter.getCommentList(AppConstants.COMPANY_ID, mGoodid, "", "", 30, pageindex, "app");
    }

    @Override
    public void onSuccessGetEvaluate(EvaluateList evaluateList) {
        Log.e(TAG, "onSuccessGetEvaluate: " + evaluateList);
        mCount = evaluateList.getCount();
        // A status above 0 counts as data. Otherwise only a failed first page shows the empty
        // view, so later empty pages leave the loaded rows visible.
        if (evaluateList.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(evaluateList.getList());
            mAdapter.notifyDataSetChanged();
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Undoes the increment made by onLoadMore, so the next pull repeats the failed page; page
        // 1 is never lowered.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.travel_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity is torn down.
        contentEvaluatePredenter.onStop();
    }
}
