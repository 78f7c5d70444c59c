/*
 * Shows a scenic spot's header and, below it, a paged two-column list of its notes. getData asks
 * the presenter for the spot detail and then calls getList for the page in pageindex; the two
 * callbacks fill the header and append to mList, which the adapter shows directly. Refresh resets
 * to page one and reloads both. Load-more asks for the next page until mList holds mCount items,
 * and onError steps pageindex back so a failed page is requested again.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.sollenia.youjiujiang.adapters.ScenicDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.mvpview.YjwfView;
import com.sollenia.youjiujiang.presenter.YjwfPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The travel notes and ways to play (游记玩法) of scenic spot "scenicid": the spot's picture, name and
 * introduction over its notes of every class (channel 107, text2 = the spot), ten a page; a note opens its article.
 */
public class YoujiWanfaActivity extends BaseActivity implements YjwfView {
    private static final String TAG = "YoujiWanfaActivity";

    private YjwfPredenter yjwfPredenter = new YjwfPredenter(this);
    private int mScenicid;
    /**
     * One-based page to fetch next; refresh sets it back to 1, load-more raises it before the
     * request, and onError lowers it again.
     */
    private int pageindex = 1;
    /**
     * Total notes the server reports, taken from every list response; it is 0 until the first
     * response arrives, so a load-more before that, with an empty list, ends as no more data.
     */
    private int mCount;
    private String safetyCode;
    /**
     * The adapter reads this same list, so every change here needs a notify call.
     */
    private List<SmallGoodsList.ListBean> mList = new ArrayList<>();
    private ScenicDetailPuBuRvAdapter mAdapter;
    private SmartRefreshLayout srflYjwf;
    private View includeEmptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youji_wanfa);
        mScenicid = getIntent().getIntExtra("scenicid", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.scenic_youjiwanfa);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        RecyclerView rvYjwf = findViewById(R.id.rv_yjwf);
        rvYjwf.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ScenicDetailPuBuRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new ScenicDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(YoujiWanfaActivity.this, HomeArticleDetailActivity.class);
                // Reads the note at the tapped position from mList, so mList and the adapter must
                // stay in step.
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("title", mList.get(position).getTitle());
                startActivity(intent);
            }
        });
        rvYjwf.setAdapter(mAdapter);
        srflYjwf = findViewById(R.id.srfl_yjwf);
        srflYjwf.setRefreshHeader(new ClassicsHeader(this));
        srflYjwf.setRefreshFooter(new ClassicsFooter(this));
        srflYjwf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and redrawn empty before the new first page arrives; getData
                // also reloads the header.
                pageindex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
                // Closes the refresh animation after 2000 ms regardless of the request, then
                // clears any no-more-data state set by an earlier load-more so paging works again.
                refreshLayout.finishRefresh(2000);
                srflYjwf.setNoMoreData(false);
            }
        });
        srflYjwf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With ten per page and mCount 25, the third page brings mList to 25 and the next
                // pull stops here.
                if (mList.size() == mCount) {
                    srflYjwf.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getList();
                    refreshLayout.finishLoadMore(3000);
                }
            }
        });
        // Read before getData, which needs it for the request signature.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        yjwfPredenter.onCreate();
        yjwfPredenter.attachView(this);
        getData();
    }

    private void getData() {
        String times = MyUtils.getTimeStamp();
        // Signs the request with the MD5 of safetyCode followed by the timestamp sent with it.
        yjwfPredenter.getScenicDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, String.valueOf(mScenicid));
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("city", "九江市");
        map.put("channelid", "107");
        map.put("text2", String.valueOf(mScenicid));
        map.put("pagesize", "10");
        map.put("pageindex", String.valueOf(pageindex));
        map.put("from", "app");
        yjwfPredenter.getSmallGoodsList(map);
    }

    @Override
    public void onSuccessGetScenicDetail(ScenicDetail info) {
        // A status of 0 or below leaves the header as laid out.
        if (info.getStatus() > 0) {
            ((TextView) findViewById(R.id.tv_yjwf_title)).setText(MyUtils.getNotNullData(info.getTitle()));
            ((TextView) findViewById(R.id.tv_yjwf_descript)).setText(MyUtils.getNotNullData(info.getDescript()));
            GlideUtils.setNetImage(this, MyUtils.getAllUrl(info.getImages()), (ImageView) findViewById(R.id.iv_yjwf_logo));
        }
    }

    @Override
    public void onSuccessGetSmallGoodsList(SmallGoodsList info) {
        // Set before the status check, so a failed page also replaces the total.
        mCount = info.getCount();
        if (info.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(info.getList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Never goes below 1; after page 3 fails, the next load-more asks for page 3 again.
        if (pageindex > 1) {
            pageindex--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yjwfPredenter.onStop();
    }
}
