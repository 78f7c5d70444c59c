/*
 * Shows travel videos as a paged list under class tabs. onCreate attaches the presenter, then
 * requests the video home, which supplies the tabs, and the first page of class 0 without waiting
 * for it. Picking a tab sets mClassId and reloads from page 1, and pull-to-refresh reloads the
 * same way. Load-more raises pageindex unless mList already holds mCount items.
 * onSuccessGetVideoList appends each page and records the total, and onError undoes a page step so
 * the same page can be asked for again.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.VideoDetailActivity;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.VideoDetail;
import com.sollenia.youjiujiang.beans.VideoHome;
import com.sollenia.youjiujiang.beans.VideoList;
import com.sollenia.youjiujiang.mvpview.VideoView;
import com.sollenia.youjiujiang.presenter.VideoPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.VideoListRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel videos: the video home's classes as tabs ("全部" first) over the paged list of the chosen class,
 * loaded until count; an item opens VideoDetailActivity.
 */
public class VideoListActivity extends BaseActivity implements VideoView {
    private static final String TAG = "VideoListActivity";

    private VideoPredenter videoPredenter = new VideoPredenter(this);
    /**
     * Read once from the manifest metadata in onCreate and combined with a fresh timestamp for
     * each request's signature.
     */
    private String safetyCode;
    private TabLayout tabVideo;
    private SmartRefreshLayout srflVideo;
    private View includeEmptyview;
    /**
     * Tab i from 1 onward maps to mListClass.get(i - 1), because tab 0 is the "全部" tab.
     */
    private List<VideoHome.ListBean> mListClass;
    private List<VideoList.ListBean> mList;
    private VideoListRvAdapter mAdapter;
    /** 0 = the "全部" tab. */
    private int mClassId;
    /**
     * One-based page counter; reload sets it back to 1, load-more raises it, and onError lowers
     * it.
     */
    private int pageindex = 1;
    /**
     * The total reported by the latest list response, compared with mList.size() to decide whether
     * more pages exist.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.video_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabVideo = findViewById(R.id.tab_video);
        srflVideo = findViewById(R.id.srfl_video);
        includeEmptyview = findViewById(R.id.include_emptyview);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        videoPredenter.onCreate();
        videoPredenter.attachView(this);
        mListClass = new ArrayList<>();
        mList = new ArrayList<>();
        RecyclerView rvVideo = findViewById(R.id.rv_video);
        rvVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds mList itself, so reload and onSuccessGetVideoList change this list in
        // place and then notify.
        mAdapter = new VideoListRvAdapter(this, mList);
        rvVideo.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PictureTextRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(VideoListActivity.this, VideoDetailActivity.class);
                // The position indexes mList, and the item's id is sent as the "id" extra.
                intent.putExtra("id", mList.get(pos).getId());
                startActivity(intent);
            }
        });
        setRefresh();
        String times = MyUtils.getTimeStamp();
        videoPredenter.getVideoHomeData(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市");
        // The first page is requested with mClassId still 0, before the tabs have arrived.
        getVideoList();
    }

    private void getVideoList() {
        String times = MyUtils.getTimeStamp();
        // Sends the current mClassId as a string and the current pageindex; each call makes a new
        // timestamp and signature.
        videoPredenter.getVideoList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市", "",
                String.valueOf(mClassId), "", "", "10", "app", pageindex);
    }

    /**
     * Clearing before the request keeps a new class's page 1 from being appended to the old
     * class's items, and resetting no-more-data turns load-more back on after the earlier class
     * was used up.
     */
    private void reload() {
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        srflVideo.setNoMoreData(false);
        getVideoList();
    }

    private void setRefresh() {
        srflVideo.setRefreshHeader(new ClassicsHeader(this));
        srflVideo.setRefreshFooter(new ClassicsFooter(this));
        srflVideo.setEnableLoadMoreWhenContentNotFull(false);
        srflVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // The 2000 ms is only a delay before the header closes; it does not wait for the
                // response.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflVideo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If mCount is 23 and mList holds 23 items, the footer shows no more data; with 20
                // items pageindex goes from 2 to 3 and the next page is requested.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getVideoList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    @Override
    public void onSuccessGetVideoHomeData(VideoHome videoHome) {
        if (videoHome.getStatus() > 0) {
            mListClass.addAll(videoHome.getList());
            // "全部" is added first so it sits at position 0; TabLayout selects the first tab added
            // to an empty layout, and the listener is attached only after all tabs exist, so that
            // first selection does not trigger a reload.
            tabVideo.addTab(tabVideo.newTab().setText(R.string.video_all));
            for (VideoHome.ListBean bean : mListClass) {
                tabVideo.addTab(tabVideo.newTab().setText(bean.getClassName()));
            }
            tabVideo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // For example, position 2 gives mListClass.get(1).getClassid(), and position 0
                    // gives class 0.
                    mClassId = position == 0 ? 0 : mListClass.get(position - 1).getClassid();
                    reload();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public void onSuccessGetVideoList(VideoList videoList) {
        // The count is taken before the status check, so a response with a failing status still
        // replaces mCount.
        mCount = videoList.getCount();
        if (videoList.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(videoList.getList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetVideoDetail(VideoDetail videoDetail) {
        // not asked for here (VideoDetailActivity)
    }

    @Override
    public void onSuccessDoCollect(CommonResult info) {
        // not asked for here (VideoDetailActivity)
    }

    @Override
    public void onSuccessDoContentSupport(CommonResult info) {
        // not asked for here (VideoDetailActivity)
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // If load-more raised pageindex to 3 and that request fails, it drops back to 2, so the
        // next load-more asks for page 3 again; page 1 never goes lower.
        if (pageindex > 1) {
            pageindex--;
        }
        // Besides the log, the error text is shown to the user as a centred toast.
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that was attached in onCreate.
        videoPredenter.onStop();
    }
}
