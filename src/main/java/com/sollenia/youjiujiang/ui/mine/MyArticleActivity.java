/*
 * Shows the member's own articles in a pull-to-refresh list fed by MyArticlePredenter, which
 * answers through the MyArticleView callbacks. Pages are asked for by pageindex, each request
 * signed with an MD5 of the safetyCode value and a fresh timestamp, and each answer is appended to
 * mList, the list given to the adapter. reload puts the page back to 1, empties the list and asks
 * again; it runs on pull-down and on every onRestart. mCount, taken from each answer, decides when
 * load-more stops, and a -1 status sends the member to LoginActivity under the request code LOGIN.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.adapters.MyArticleRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.ArticleSet;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyArticle;
import com.sollenia.youjiujiang.mvpview.MyArticleView;
import com.sollenia.youjiujiang.presenter.MyArticlePredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's contributions (我的投稿), newest first and paged until the count, each with its review
 * state (MyArticleRvAdapter). 投稿 opens AddArticleActivity; the list is loaded again on return.
 * Without login LoginActivity opens; backing out of it leaves the list.
 */
public class MyArticleActivity extends BaseActivity implements MyArticleView, View.OnClickListener {
    private static final String TAG = "MyArticleActivity";
    /**
     * Request code for LoginActivity, matched in onActivityResult.
     */
    private static final int LOGIN = 444;

    private MyArticlePredenter myArticlePredenter = new MyArticlePredenter(this);
    private String safetyCode;
    private SmartRefreshLayout srflMyarticle;
    private View includeEmptyview;
    private List<MyArticle.ListBean> mList = new ArrayList<>();
    private MyArticleRvAdapter mAdapter;
    private int pageindex = 1;
    /**
     * Total reported by the last answer; load-more stops once mList holds exactly this many rows.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article);
        // The presenter is created and given this view before any request goes out; onDestroy
        // stops it.
        myArticlePredenter.onCreate();
        myArticlePredenter.attachView(this);
        // Read once here; every request hashes it with its own timestamp.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_articles_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_myarticle_add).setOnClickListener(this);
        includeEmptyview = findViewById(R.id.include_emptyview);
        mAdapter = new MyArticleRvAdapter(this, mList);
        RecyclerView rvMyarticle = findViewById(R.id.rv_myarticle);
        rvMyarticle.setLayoutManager(new LinearLayoutManager(this));
        rvMyarticle.setAdapter(mAdapter);
        srflMyarticle = findViewById(R.id.srfl_myarticle);
        srflMyarticle.setRefreshHeader(new ClassicsHeader(this));
        srflMyarticle.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is not offered while the rows do not fill the screen.
        srflMyarticle.setEnableLoadMoreWhenContentNotFull(false);
        srflMyarticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // The spinner closes after 2000 ms whatever happens to the request, not when the
                // answer arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflMyarticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: a count of 25 with pages of 10 gives 10, 20, then 25 rows; at 25 the
                // footer reports no more data.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The page moves ahead before the request; onError moves it back if that page
                    // fails.
                    pageindex++;
                    getMyArticleList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        getMyArticleList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else {
            // Only the back and add views use this listener, so any other id is the add button.
            startActivity(new Intent(this, AddArticleActivity.class));
        }
    }

    private void reload() {
        pageindex = 1;
        mList.clear();
        // The adapter is told at once so it never draws rows that were just cleared.
        mAdapter.notifyDataSetChanged();
        // Lifts the no-more-data state an earlier last page left, so load-more works again.
        srflMyarticle.setNoMoreData(false);
        getMyArticleList();
    }

    private void getMyArticleList() {
        String times = MyUtils.getTimeStamp();
        // Asks for 10 rows a page; the empty string and "app" are passed as they stand.
        myArticlePredenter.getMyArticleList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "", 10, pageindex, "app");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // an article may have been written on the screen this one opened, or the member logged in
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 11 from the login screen closes this screen too; with 11 it stays
        // open and onRestart reloads it.
        if (requestCode == LOGIN && resultCode != 11) {
            finish();
        }
    }

    @Override
    public void onSuccessGetMyArticleList(MyArticle myArticle) {
        // On a -1 status nothing is added and the count is left as it was.
        if (myArticle.getStatus() == -1) {
            startActivityForResult(LoginActivity.intent(this), LOGIN);
            return;
        }
        mCount = myArticle.getCount();
        // Only a positive status adds rows; a non-positive one on page 1 shows the empty view, and
        // on a later page it changes nothing.
        if (myArticle.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(myArticle.getList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessDoUpFile(CommonResult info) {
        // Not asked for here: uploads are made on AddArticleActivity.
    }

    @Override
    public void onSuccessDoUpFile1(CommonResult info) {
        // Not asked for here: uploads are made on AddArticleActivity.
    }

    @Override
    public void onSuccessGetArticleSet(ArticleSet info) {
        // Not asked for here: AddArticleActivity loads the settings.
    }

    @Override
    public void onSuccessDoAddArticle(CommonResult info) {
        // Not asked for here: articles are written on AddArticleActivity.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Example: if page 3 fails, pageindex drops back to 2, so the next load-more asks for page
        // 3 again; page 1 is never lowered.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter's onCreate call in onCreate.
        myArticlePredenter.onStop();
    }
}
