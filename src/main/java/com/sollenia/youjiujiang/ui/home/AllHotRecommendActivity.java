/*
 * Shows one home section in full: a horizontal strip of menu tabs above a vertical article list
 * with pull to refresh and load more. Start-up asks HomePredenter for the home data; when it
 * arrives the section's menu fills the tabs and WhjjPredenter is asked for the first tab's first
 * page. Each page is copied into section beans and appended to mList. Tab taps, refresh, load more
 * and the callbacks share pageindex, mMenuIndex and mCount, and subclasses change only the five
 * protected hooks.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.ItemDecoration.SimpleDividerItemDecoration;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.HomeList;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.mvpview.HomeView;
import com.sollenia.youjiujiang.mvpview.WhjjView;
import com.sollenia.youjiujiang.presenter.HomePredenter;
import com.sollenia.youjiujiang.presenter.WhjjPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeZlsjjRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.JingCaiZhouBianRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole of the home tab's 精彩推荐 section (全部热门推荐): the section's menu tabs from the home data
 * and the selected tab's articles, paged until count; an article opens its detail.
 * AllFoodRecommendActivity is the same list for the 享受美食 section.
 */
public class AllHotRecommendActivity extends BaseActivity implements HomeView, WhjjView {
    private static final String TAG = "AllHotRecommendActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_allrecommend_menu)
    RecyclerView rvAllrecommendMenu;
    @BindView(R.id.rv_allrecommend)
    RecyclerView rvAllrecommend;
    @BindView(R.id.srfl_allrecommend)
    SmartRefreshLayout srflAllrecommend;

    private HomePredenter homePredenter;
    private WhjjPredenter whjjPredenter;
    /**
     * Filled once from the home data and never cleared; getList indexes it with mMenuIndex, so no
     * page can be requested before it holds items.
     */
    private List<YouHomeData.ContentBean.MenuBean> mListMenu = new ArrayList<>();
    private TabRvAdapter mAdapterMenu;
    /**
     * Both adapters read these lists directly, so each change here is followed by a notify on the
     * matching adapter.
     */
    private List<YouHomeData.ContentBean.ArticleBean> mList = new ArrayList<>();
    private PictureTextRvAdapter mAdapter;
    private int mMenuIndex;
    /**
     * The 1-based page last asked for; load more raises it before the request and onError lowers
     * it again, so a failed page is asked for once more next time.
     */
    private int pageindex = 1;
    /**
     * The total the server reports for the current tab, taken from each page; load more stops once
     * mList holds that many. Before any page arrives 0 items equals 0, which reads as no more
     * data.
     */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_recommend);
        ButterKnife.bind(this);
        toolbarTitle.setText(getSectionTitle());

        rvAllrecommendMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapterMenu = newMenuAdapter(mListMenu);
        rvAllrecommendMenu.setAdapter(mAdapterMenu);
        mAdapterMenu.setOnItemClickListener(new TabRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The list is cleared and notified before the request so the old tab's cards do
                // not stay under the new tab; mCount keeps the old tab's total until the new first
                // page arrives.
                mAdapterMenu.setSelectedIndex(pos);
                mMenuIndex = pos;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageindex = 1;
                getList();
            }
        });
        rvAllrecommend.setLayoutManager(new LinearLayoutManager(this));
        rvAllrecommend.addItemDecoration(new SimpleDividerItemDecoration(this,
                ContextCompat.getDrawable(this, R.drawable.all_recommend_gap), LinearLayoutManager.VERTICAL));
        mAdapter = newItemAdapter(mList);
        rvAllrecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PictureTextRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(AllHotRecommendActivity.this, HomeArticleDetailActivity.class);
                intent.putExtra("id", mList.get(pos).getId());
                intent.putExtra("title", mList.get(pos).getTitle());
                startActivity(intent);
            }
        });
        setRefresh();

        homePredenter = new HomePredenter(this);
        homePredenter.onCreate();
        homePredenter.attachView(this);
        whjjPredenter = new WhjjPredenter(this);
        whjjPredenter.onCreate();
        whjjPredenter.attachView(this);
        // code is the MD5 of the manifest's safetyCode followed by times, and the same times is
        // sent with it, so both must come from this one timestamp.
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times);
        // Only the home data is asked for here; the article list waits for its menu in
        // onSuccessGetHomeData.
        homePredenter.getYouHomeData(AppConstants.COMPANY_ID, code, times, "九江市");
    }

    /** The title of the home section this list continues. */
    protected int getSectionTitle() {
        return R.string.home_jctj;
    }

    /** The section's menu in the home data. */
    protected List<? extends YouHomeData.ContentBean.MenuBean> getMenu(YouHomeData.ContentBean content) {
        return content.getJctjMenu();
    }

    /** The home section's tab strip over the menu. */
    protected TabRvAdapter newMenuAdapter(List menu) {
        return new JingCaiZhouBianRvAdapter(this, menu);
    }

    /** The home section's article cards over the list. */
    protected PictureTextRvAdapter newItemAdapter(List list) {
        return new HomeZlsjjRvAdapter(this, list);
    }

    /** An article of the section, as its cards show it. */
    protected YouHomeData.ContentBean.ArticleBean newItem() {
        return new YouHomeData.ContentBean.JctjDataBean();
    }

    /** One page of the selected tab's articles (its channel, class, special and elite filter). */
    private void getList() {
        // Throws on an empty menu, so callers must check first: refresh tests the size, and a tab
        // can be tapped only once it exists.
        YouHomeData.ContentBean.MenuBean menu = mListMenu.get(mMenuIndex);
        Map<String, String> params = new HashMap<>();
        params.put("companyid", AppConstants.COMPANY_ID);
        params.put("city", "九江市");
        params.put("channelid", String.valueOf(menu.getChannelid()));
        params.put("classid", menu.getClassid());
        params.put("specialid", menu.getSpecialid());
        params.put("elite", String.valueOf(menu.getElite()));
        // Pages hold 30 articles; with pageindex 3 the request is for the tab's third page of 30.
        params.put("pagesize", String.valueOf(30));
        params.put("pageindex", String.valueOf(pageindex));
        params.put("from", "app");
        whjjPredenter.getContentList(params);
    }

    private void setRefresh() {
        srflAllrecommend.setRefreshHeader(new ClassicsHeader(this));
        srflAllrecommend.setRefreshFooter(new ClassicsFooter(this));
        // No load more while the list does not fill the screen, so a short first page fires no
        // second request.
        srflAllrecommend.setEnableLoadMoreWhenContentNotFull(false);
        srflAllrecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mListMenu.size() > 0) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    pageindex = 1;
                    getList();
                }
                // The spinners stop after a fixed 2000 ms, not when the response arrives;
                // setNoMoreData(false) lets load more work again on the new first page.
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflAllrecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Equality is the only stop: with a count of 45, page 1 adds 30, load more asks
                // page 2 and adds 15, and the next load more sees 45 == 45 and stops.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccessGetHomeData(YouHomeData youHomeData) {
        // A status of 0 or less leaves the screen with no tabs and no list.
        if (youHomeData.getStatus() > 0) {
            List<? extends YouHomeData.ContentBean.MenuBean> menu = getMenu(youHomeData.getContent());
            if (menu != null && menu.size() > 0) {
                mListMenu.addAll(menu);
                mAdapterMenu.notifyDataSetChanged();
                // mMenuIndex starts at 0, so this asks for the first tab's first page.
                getList();
            }
        }
    }

    @Override
    public void onSuccessGetContentList(GoodsList goodsList) {
        // The count is taken even when status is not positive; then nothing is added but the
        // adapter is still notified.
        mCount = goodsList.getCount();
        if (goodsList.getStatus() > 0) {
            for (GoodsList.ListBean item : goodsList.getList()) {
                // newItem gives the subclass's bean type; only id, title, hits, class name and
                // images are copied over.
                YouHomeData.ContentBean.ArticleBean article = newItem();
                article.setId(item.getId());
                article.setTitle(item.getTitle());
                article.setHits(item.getHits());
                article.setClassName(item.getClassName());
                article.setImages(item.getImages());
                mList.add(article);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetHomeDataList(HomeList homeList) {
        // not asked for here: the tabs' pages come from the content list, which has a count
    }

    @Override
    public void onSuccessGetAppTongji(CommonResult commonResult) {
        // not asked for here
    }

    @Override
    public void onSuccessGetClassList(ClassList classList) {
        // not asked for here: the tabs are the home section's menu
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Undoes load more's increment so the same page is asked for again; page 1 has nothing to
        // undo.
        if (pageindex > 1) {
            pageindex--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        homePredenter.onStop();
        whjjPredenter.onStop();
    }
}
