/*
 * Shows a paged list of the member's usable coupons and returns the one the user picks. onCreate
 * reads the amount and cart extras, builds the adapter over mList, attaches the presenter and
 * requests page 1. Each successful reply adds its page to mList and stores the server's total. The
 * load-more footer compares mList's size with that total to decide whether to ask for the next
 * page, and onError steps the page back so the same page is fetched again. The presenter is
 * stopped in onDestroy.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.MyCouponListRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.MyCouponList;
import com.sollenia.youjiujiang.mvpview.MyCouponView;
import com.sollenia.youjiujiang.presenter.MyCouponPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's unused coupons usable for the order's amount (extra money) or cart (extra cartid),
 * paged. Picking one finishes with result 55 and its number (snph) and amount (qmoney).
 */
public class CanUseCouponActivity extends BaseActivity implements MyCouponView {
    private static final String TAG = "CanUseCouponActivity";

    @BindView(R.id.rv_canusecoupon)
    RecyclerView rvCanusecoupon;
    @BindView(R.id.srfl_canusecoupon)
    SmartRefreshLayout srflCanusecoupon;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;

    private MyCouponPredenter myCouponPredenter;
    /**
     * The adapter wraps this same list, so new pages appear by appending here and calling
     * notifyDataSetChanged; entries are never removed.
     */
    private List<MyCouponList.ListBean> mList = new ArrayList<>();
    private MyCouponListRvAdapter mAdapter;
    private String safetyCode;
    private String mMoney;
    private String mCartid;
    /**
     * 1-based page number sent with each request; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageindex = 1;
    /**
     * Server's total from the last reply. For example, with a total of 45 and 30 loaded, load-more
     * asks for page 2; once 45 are loaded, the footer shows no more data.
     */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_use_coupon);
        ButterKnife.bind(this);
        mMoney = getIntent().getStringExtra("money");
        mCartid = getIntent().getStringExtra("cartid");
        // Joined with a fresh timestamp and hashed with md5 in getCouponList to sign each request.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        rvCanusecoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCouponListRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new MyCouponListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // The position indexes mList directly, which holds because the adapter shows mList
                // in the same order.
                intent.putExtra("snph", mList.get(position).getSnPh());
                intent.putExtra("qmoney", mList.get(position).getQmoney());
                // Result code 55, not RESULT_OK, is what the caller has to match to read snph and
                // qmoney.
                setResult(55, intent);
                finish();
            }
        });
        rvCanusecoupon.setAdapter(mAdapter);
        srflCanusecoupon.setEnableRefresh(false);
        srflCanusecoupon.setRefreshFooter(new ClassicsFooter(this));
        // Load-more does not trigger while the first page does not fill the screen.
        srflCanusecoupon.setEnableLoadMoreWhenContentNotFull(false);
        srflCanusecoupon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mList.size() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getCouponList();
                    // Closes the footer after 2000 ms whether or not the reply has arrived by
                    // then.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        myCouponPredenter = new MyCouponPredenter(this);
        myCouponPredenter.onCreate();
        // The presenter is attached before the first request, so the reply has a view to call
        // back.
        myCouponPredenter.attachView(this);
        getCouponList();
    }

    /** Unused coupons (status 1) for the amount or cart, 30 a page. */
    private void getCouponList() {
        String times = MyUtils.getTimeStamp();
        // Fixed city 九江市, status filter "1", page size 30 and the current pageindex; the timestamp
        // is sent so the server can check the hash.
        myCouponPredenter.getMyCouponList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市", "", "",
                mCartid, "", mMoney, "", "1", "", 30, pageindex, "app");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccessGetMyCouponList(MyCouponList myCouponList) {
        Log.e(TAG, "onSuccessGetMyCouponList: " + myCouponList);
        // The total is taken before the status check, so a failed reply also resets it.
        mCount = myCouponList.getCount();
        if (myCouponList.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(myCouponList.getList());
            mAdapter.notifyDataSetChanged();
        } else if (myCouponList.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        if (pageindex > 1) {
            // Stepping back means the next load-more asks for the same page again; page 1 is never
            // decremented below 1.
            pageindex--;
        }
        ToastUtil.showCenter1(this, getString(R.string.travel_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter, presumably so no reply arrives after the activity is destroyed.
        myCouponPredenter.onStop();
    }
}
