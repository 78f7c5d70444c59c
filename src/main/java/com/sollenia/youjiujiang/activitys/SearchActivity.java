/*
 * Keyword search over one or more channels, shown as a two-column grid. A tap on Search checks the
 * word, resets paging and sends page 1 through SearchPredenter. Each answer appends its items and
 * records the reported total, and the footer's load-more asks for the next page until the list
 * reaches that total. A result opens a detail screen chosen by its channel id.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.ScenicDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.mvpview.SearchView;
import com.sollenia.youjiujiang.presenter.SearchPredenter;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the content of the channels its caller names (extra channelid, "a|b"; the field's hint
 * in searchhint) by the typed word, lists the results page by page until count, and opens a
 * result's own screen by its channel.
 */
public class SearchActivity extends BaseActivity implements SearchView {
    private static final String TAG = "SearchActivity";

    /**
     * Filled by SearchActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.srfl_search)
    SmartRefreshLayout srflSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    private SearchPredenter searchPredenter;
    private String mChannelId;
    /**
     * Set only when Search is tapped with a non-empty word, so load-more repeats the last searched
     * word, not what the field now holds.
     */
    private String mKeyword;
    private List<SmallGoodsList.ListBean> mList;
    private ScenicDetailPuBuRvAdapter mAdapter;
    /**
     * 1-based page number sent to the server; load-more raises it before the request and onError
     * lowers it back.
     */
    private int pageindex = 1;
    /** Total reported by the last answer; load-more stops once mList.size() equals it. */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Runs right after setContentView, before the bound fields are used below.
        ButterKnife.bind(this);
        mChannelId = getIntent().getStringExtra("channelid");
        etSearch.setHint(getIntent().getStringExtra("searchhint"));
        searchPredenter = new SearchPredenter(this);
        searchPredenter.onCreate();
        searchPredenter.attachView(this);

        rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mList = new ArrayList<>();
        mAdapter = new ScenicDetailPuBuRvAdapter(this, mList);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ScenicDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                openItem(mList.get(position));
            }
        });
        setRefresh();
    }

    /** Opens a result as the other screens open that kind of item. */
    private void openItem(SmallGoodsList.ListBean item) {
        // Channels 101 and 104 both open the scenic detail; 105 opens goods with type "a", 107 an
        // article and 121 a travel route. Any other channel does nothing.
        switch (item.getChannelid()) {
            case 101:
            case 104:
                startActivity(new Intent(this, ScenicDetailActivity.class).putExtra("id", item.getId()));
                break;
            case 105:
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("good_id", item.getId()).putExtra("type", "a"));
                break;
            case 107:
                startActivity(new Intent(this, HomeArticleDetailActivity.class).putExtra("id", item.getId())
                        .putExtra("title", item.getTitle()));
                break;
            case 121:
                startActivity(new Intent(this, TravelRouteDetailActivity.class).putExtra("routeid", item.getId()));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String word = etSearch.getText().toString().trim();
                // An empty or all-space word shows a hint and sends nothing, leaving earlier
                // results in place.
                if (TextUtils.isEmpty(word)) {
                    ToastUtil.showCenter1(this, getString(R.string.search_empty_word));
                    return;
                }
                mKeyword = word;
                // A new search starts over: page 1, an empty list, and the footer's no-more-data
                // state cleared so load-more works again.
                pageindex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                srflSearch.setNoMoreData(false);
                getSmallList();
                break;
        }
    }

    private void getSmallList() {
        Map<String, String> params = new HashMap<>();
        params.put("companyid", AppConstants.COMPANY_ID);
        // The city is fixed; between requests only the keyword and page change, at 30 items a
        // page.
        params.put("city", "九江市");
        params.put("channelid", mChannelId);
        params.put("keyword", mKeyword);
        params.put("pagesize", String.valueOf(30));
        params.put("pageindex", String.valueOf(pageindex));
        params.put("from", "app");
        searchPredenter.getSmallGoodsList(params);
    }

    private void setRefresh() {
        srflSearch.setEnableRefresh(false);
        srflSearch.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off while the list does not fill the screen, so a short first page never
        // triggers it.
        srflSearch.setEnableLoadMoreWhenContentNotFull(false);
        srflSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the list already holds the reported count, the footer shows no more data.
                // For example, a count of 45 loads 30, then 15, and the third pull stops. Before
                // any search, 0 equals 0 and it stops at once.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getSmallList();
                    // The footer is closed after 2000 ms whenever the answer arrives.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    @Override
    public void onSuccessGetSmallGoodList(SmallGoodsList info) {
        // The count is taken even from a failed answer, and it bounds load-more.
        mCount = info.getCount();
        if (info.getStatus() > 0) {
            tvTishi.setVisibility(View.GONE);
            mList.addAll(info.getList());
        } else if (pageindex == 1) {
            tvTishi.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Undoes load-more's increment so the next pull asks for the same page again; page 1 is
        // never lowered.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.search_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPredenter.onStop();
    }
}
