/*
 * Lists the member's coupons for one status at a time; status comes from the selected tab's
 * position plus one and goes out with each request. Pages of 30 are asked for by pageindex and
 * appended to mList, the list given to MyCouponListRvAdapter, while reload puts the page back to 1
 * and empties the list. MyCouponPredenter answers through onSuccessGetMyCouponList, which keeps
 * the total count that load-more checks, or through onError, which steps the page back. A -1
 * status opens LoginActivity, and its result either reloads this screen or closes it.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.adapters.MyCouponListRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.MyCouponList;
import com.sollenia.youjiujiang.mvpview.MyCouponView;
import com.sollenia.youjiujiang.presenter.MyCouponPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons (我的优惠券): the member's coupons by status (未使用 1, 已使用 2, 已过期 3) through MyCouponListRvAdapter,
 * 30 a page until the count; a coupon opens CouponDetailActivity (the adapter's own click). Without login
 * LoginActivity opens; backing out of it leaves the screen.
 */
public class MyCouponActivity extends BaseActivity implements MyCouponView {
    private static final String TAG = "MyCouponActivity";
    private static final int LOGIN = 444;

    private MyCouponPredenter myCouponPredenter = new MyCouponPredenter(this);
    private List<MyCouponList.ListBean> mList = new ArrayList<>();
    private MyCouponListRvAdapter mAdapter;
    private SmartRefreshLayout srflMycoupon;
    private TextView tvEmpty;
    private String safetyCode;
    /**
     * Starts at 1 for the first tab; a tab at position p sets p + 1.
     */
    private int status = 1;
    private int pageindex = 1;
    /**
     * Total from the last answer; load-more stops once mList reaches it.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        myCouponPredenter.onCreate();
        myCouponPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_mycoupon_empty);
        RecyclerView rvMycoupon = findViewById(R.id.rv_mycoupon);
        rvMycoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCouponListRvAdapter(this, mList);
        rvMycoupon.setAdapter(mAdapter);
        srflMycoupon = findViewById(R.id.srfl_mycoupon);
        // Pull-down refresh is off; only load-more pages through the list.
        srflMycoupon.setEnableRefresh(false);
        srflMycoupon.setRefreshFooter(new ClassicsFooter(this));
        srflMycoupon.setEnableLoadMoreWhenContentNotFull(false);
        srflMycoupon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with a count of 45 and pages of 30, the first load-more takes the list
                // from 30 to 45, and the next finds 45 >= 45 and ends.
                if (mList.size() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getCouponList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        TabLayout tabs = findViewById(R.id.tab_mycoupon);
        // The tabs come from the string array, and their order fixes the status number each one
        // sends.
        for (String title : getResources().getStringArray(R.array.mycoupons_status)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // Tab 0 sends status 1, tab 1 status 2 and tab 2 status 3.
                status = t.getPosition() + 1;
                // The presenter is stopped and created again before the new status is asked for.
                myCouponPredenter.onStop();
                myCouponPredenter.onCreate();
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        // The tabs are added before the listener exists, so this call loads the first status.
        reload();
    }

    private void reload() {
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Lifts the footer's no-more-data state so paging works again.
        srflMycoupon.setNoMoreData(false);
        getCouponList();
    }

    private void getCouponList() {
        String times = MyUtils.getTimeStamp();
        // Signed with an MD5 of safetyCode plus the timestamp; apart from the city name and the
        // status, the filter strings are empty, with pages of 30.
        myCouponPredenter.getMyCouponList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市", "", "",
                "", "", "", "", String.valueOf(status), "", 30, pageindex, "app");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN) {
            // Result 11 from the login screen reloads; any other result closes this one.
            if (resultCode == 11) {
                reload();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSuccessGetMyCouponList(MyCouponList myCouponList) {
        if (myCouponList.getStatus() == -1) {
            startActivityForResult(LoginActivity.intent(this), LOGIN);
            return;
        }
        mCount = myCouponList.getCount();
        // Rows are appended only on a positive status, and the empty hint looks at the whole list,
        // so a failed later page leaves earlier rows showing.
        if (myCouponList.getStatus() > 0) {
            mList.addAll(myCouponList.getList());
        }
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(String.valueOf(myCouponList.getReturnMsg()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        if (pageindex > 1) {
            // Example: a failed page 2 puts pageindex back to 1, so the next load-more asks for
            // page 2 again.
            pageindex--;
        }
        Toast.makeText(this, R.string.mycoupons_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter set up in onCreate.
        myCouponPredenter.onStop();
    }
}
