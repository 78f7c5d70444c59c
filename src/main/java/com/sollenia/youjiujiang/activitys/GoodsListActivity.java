/*
 * Lists goods two per row in pages of 6, filtered by the category id and the four flag extras of
 * the starting intent. getGoodsList reads those extras again on every request. onCreate attaches
 * the presenter, builds the adapter through the overridable makeAdapter and detailType hooks, sets
 * up refresh and load-more, then asks for page 1. Pull-down resets to page 1 and empties the list,
 * pull-up asks for the next page, onSuccessGetContentList appends each page and onError steps
 * pageindex back. mList is protected so a subclass's adapter can share it.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.GoodsListRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.mvpview.SevKillView;
import com.sollenia.youjiujiang.presenter.SevKillPredenter;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall's goods of a category (`id`, `classname`) or of its 精品/热销/新品/促销 filter (`elite`, `hot`, `xinpin` or
 * `cuxiao` = "1"), paged until count; a goods opens GoodsDetailActivity. SecKillActivity and IntegraShopActivity are
 * this list with their own rows.
 */
public class GoodsListActivity extends BaseActivity implements SevKillView {
    private static final String TAG = "GoodsListActivity";

    /**
     * Attached in onCreate before any request and stopped in onDestroy.
     */
    private SevKillPredenter sevKillPredenter = new SevKillPredenter(this);
    private SmartRefreshLayout srflGoods;
    private View includeEmptyview;
    /**
     * Shared with whichever adapter makeAdapter builds; it is cleared on refresh and appended on
     * success, never replaced.
     */
    protected List<GoodsList.ListBean> mList = new ArrayList<>();
    /**
     * Typed as a plain adapter so subclasses can return their own kind from makeAdapter.
     */
    private RecyclerView.Adapter<?> mAdapter;
    /**
     * 1-based page sent on each request. It is set to 1 on refresh, raised on load-more and
     * lowered when a later page fails.
     */
    private int pageindex = 1;
    /**
     * Server-reported total from the latest success, compared against the rows held to stop
     * paging.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("classname"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srflGoods = findViewById(R.id.srfl_goods);
        includeEmptyview = findViewById(R.id.include_emptyview);
        // The presenter is attached before makeAdapter and getGoodsList run, so the first answer
        // has a view to reach.
        sevKillPredenter.onCreate();
        sevKillPredenter.attachView(this);
        // The click listener reads mList at click time, so a position maps to the row currently
        // shown.
        mAdapter = makeAdapter((RecyclerView) findViewById(R.id.rv_goods), new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                // The detail page gets the goods id as "good_id" and the list kind from
                // detailType, which subclasses replace.
                intent.putExtra("good_id", mList.get(pos).getId());
                intent.putExtra("type", detailType());
                startActivity(intent);
            }
        });
        setRefresh();
        getGoodsList();
    }

    /** Sets the list's layout and adapter, with the goods click. */
    protected RecyclerView.Adapter<?> makeAdapter(RecyclerView rv, GoodsListRvAdapter.onItemClickListener listener) {
        // Two columns, so a page of 6 goods fills three rows.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        GoodsListRvAdapter adapter = new GoodsListRvAdapter(this, mList);
        adapter.setOnItemClickListener(listener);
        rv.setAdapter(adapter);
        return adapter;
    }

    /** GoodsDetailActivity's `type`: "a" for normal goods. */
    protected String detailType() {
        // Sent to GoodsDetailActivity as "type"; IntegraShopActivity returns its own value.
        return "a";
    }

    private void getGoodsList() {
        Intent intent = getIntent();
        // Sends id 0 when the "id" extra is missing, and passes the flag extras as read, so a
        // missing one goes as null. Asks for 6 goods on page pageindex.
        sevKillPredenter.getGoodsList(AppConstants.COMPANY_ID, "九江市", "105", String.valueOf(intent.getIntExtra("id", 0)),
                intent.getStringExtra("elite"), intent.getStringExtra("hot"), intent.getStringExtra("xinpin"),
                intent.getStringExtra("cuxiao"), "", "", "", "", "", "", 6, pageindex);
    }

    private void setRefresh() {
        srflGoods.setRefreshHeader(new ClassicsHeader(this));
        srflGoods.setRefreshFooter(new ClassicsFooter(this));
        srflGoods.setEnableLoadMoreWhenContentNotFull(false);
        srflGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and notifying before the request keeps old rows from mixing
                // with the new page 1.
                pageindex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                refreshLayout.setNoMoreData(false);
                getGoodsList();
                // Closes the header after up to 2000 ms, whenever the answer arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging ends when the rows held equal the total. With a count of 14, pages of 6
                // give 6, 12, then 14 rows, and the next pull stops.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getGoodsList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    @Override
    public void onSuccessGetContentList(GoodsList goodsList) {
        mCount = goodsList.getCount();
        // A status above 0 appends the page; otherwise only page 1 shows the empty view.
        if (goodsList.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(goodsList.getList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        // Notified in both branches, so a refresh that emptied the list redraws even when no rows
        // come back.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Lets the next pull retry the page that failed; page 1 stays at 1.
        if (pageindex > 1) {
            pageindex--;
        }
        // Shows the presenter's error text itself.
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sevKillPredenter.onStop();
    }
}
