/*
 * Lists every review of one store, ten to a page, and loads the next page when the user pulls up
 * at the bottom. onCreate wires the list, the load-more footer and the presenter, then asks for
 * page 1. Each reply lands in onSuccessGetEvaluate, which appends to mList and refreshes the
 * adapter, while onError steps the page counter back. pageindex, mCount and mList together track
 * paging: loading stops once the list holds as many items as the server's count. The other
 * HotelDetailView callbacks do nothing here.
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
import com.sollenia.youjiujiang.adapters.ShopDetailEvaluateRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.mvpview.HotelDetailView;
import com.sollenia.youjiujiang.presenter.HotelDetailPredenter;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All reviews of the store "storeid", newest first, ten a page until count (through the hotel
 * detail's presenter, whose review list this is).
 */
public class EvaluateActivity extends BaseActivity implements HotelDetailView {
    private static final String TAG = "EvaluateActivity";

    private HotelDetailPredenter hotelDetailPredenter = new HotelDetailPredenter(this);
    private int mStoreid;
    /**
     * Page number of the last page asked for, starting at 1. It is raised before each load-more
     * request and lowered on error, so the next pull asks for the same page again.
     */
    private int pageindex = 1;
    /**
     * Total review count from the latest reply; it is compared with mList.size() to decide whether
     * more pages exist.
     */
    private int mCount;
    private List<ShopEvaluateList.ListBean> mList = new ArrayList<>();
    private ShopDetailEvaluateRvAdapter mAdapter;
    private TextView tvTishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        mStoreid = getIntent().getIntExtra("storeid", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.hotel_reviews);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTishi = findViewById(R.id.tv_tishi);
        RecyclerView rvEvaluate = findViewById(R.id.rv_evaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopDetailEvaluateRvAdapter(this, mList);
        rvEvaluate.setAdapter(mAdapter);
        SmartRefreshLayout srflEvaluate = findViewById(R.id.srfl_evaluate);
        // Only pull-up paging is offered, so nothing ever needs to clear mList.
        srflEvaluate.setEnableRefresh(false);
        srflEvaluate.setRefreshFooter(new ClassicsFooter(this));
        srflEvaluate.setEnableLoadMoreWhenContentNotFull(false);
        srflEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With a count of 23, pages of 10 give list sizes 10, 20 and 23. At 23 the footer
                // switches to no-more-data instead of asking for page 4.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getData();
                    // The footer is closed after a 2000 ms delay, not when the reply arrives.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        hotelDetailPredenter.onCreate();
        hotelDetailPredenter.attachView(this);
        getData();
    }

    private void getData() {
        // The page size is 10 and the page is pageindex; the other fixed arguments are the same
        // for every page.
        hotelDetailPredenter.getShopEvaluateList(AppConstants.COMPANY_ID, mStoreid, "", "", "1", 10, pageindex, "app");
    }

    @Override
    public void onSuccessGetEvaluate(ShopEvaluateList shopEvaluateList) {
        // The count is taken even from a failed reply. With an empty store, a count of 0 equals
        // the empty list's size, so a pull shows no-more-data.
        mCount = shopEvaluateList.getCount();
        if (shopEvaluateList.getStatus() > 0) {
            tvTishi.setVisibility(View.GONE);
            mList.addAll(shopEvaluateList.getList());
        } else if (pageindex == 1) {
            tvTishi.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Undoing the increment made in onLoadMore lets the next pull retry the same page. Page 1
        // is never lowered below 1.
        if (pageindex > 1) {
            pageindex--;
        }
        ToastUtil.showCenter1(this, err);
    }

    @Override
    public void onSuccessGetStoreDetail(ShopDetail shopDetail) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    public void onSuccessGetHotelDetail(DetailGoods detailGoods) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    public void onSuccessSetStoreCollect(CommonResult commonResult) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    public void onSuccessLoginStatus(LoginStatus loginStatus) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    public void onSuccessGetHomeArticle(HomeArticle homeArticle) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    public void onSuccessGetRoomList(RoomList roomList) {
        // not asked for here (NewHotelDetailActivity)
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hotelDetailPredenter.onStop();
    }
}
