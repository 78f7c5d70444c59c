/*
 * Lists a store's coupons with pull-to-refresh and page-by-page loading, and lets the user claim
 * one. onCreate binds views, sets up the list and presenter in initData, requests the first page,
 * then wires the refresh layout. Each page response is appended to mList, which the adapter
 * displays. A claim click takes the coupon's aid from mList and sends it with a fresh timestamp
 * and code. Results and errors come back through obtainCouponView.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.ObtainCouponListRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.mvpview.ObtainCouponView;
import com.sollenia.youjiujiang.presenter.ObtainCouponPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OntainCouponActivity extends OneBaseActivity {

    private static final String TAG = "OntainCouponActivity";
    /**
     * Created in initData and handed to the adapter. It is changed only in place with clear and
     * addAll, each followed by notifyDataSetChanged, so the adapter keeps working on this same
     * list.
     */
    private List<CouponList.ListBean> mList;
    private ObtainCouponListRvAdapter mAdapter;
    private String mStoreid;
    @BindView(R.id.rv_canusecoupon)
    RecyclerView rvCanusecoupon;
    @BindView(R.id.srfl_canusecoupon)
    SmartRefreshLayout srflCanusecoupon;
    /**
     * Page number starting at 1. Refresh resets it to 1; load-more increments it before
     * requesting.
     */
    private int pageindex = 1;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    private ObtainCouponPredenter obtainCouponPredenter = new ObtainCouponPredenter(this);
    private String safetyCode;
    private String timeStamp;
    private String code;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_coupon);
        ButterKnife.bind(this);
        initData();
        getShopCouponList();
        setRefresh();
    }

    public void getShopCouponList() {
        // City is fixed to "九江市", page size to 30 and channel to "app". mStoreid comes from the
        // "storeid" extra and is null when that extra is absent.
        obtainCouponPredenter.getShopCouponList(AppConstants.COMPANY_ID, "九江市", mStoreid, "", 30, pageindex, "app");
    }

    /**
     * A new timestamp and MD5 code are built for every claim, so each request carries current
     * values rather than ones from screen creation.
     */
    public void doObtainCoupon(int couponId) {
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        obtainCouponPredenter.obTainCoupon(AppConstants.COMPANY_ID, code, timeStamp, couponId);
    }

    private void setRefresh() {
        srflCanusecoupon.setRefreshHeader(new ClassicsHeader(this));
        srflCanusecoupon.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays off while the rows do not fill the list, so a short first page cannot
        // trigger page 2.
        srflCanusecoupon.setEnableLoadMoreWhenContentNotFull(false);
        srflCanusecoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                // Old rows are cleared before page 1 is requested; otherwise the new page would be
                // appended after them.
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getShopCouponList();
                // The refresh animation ends after a fixed 2000 ms, whether or not the response
                // has arrived. Load-more below does the same.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflCanusecoupon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances even if this request then fails, so the next load-more
                // asks for the page after it.
                pageindex++;
                getShopCouponList();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mStoreid = getIntent().getStringExtra("storeid");
        }
        obtainCouponPredenter.onCreate();
        obtainCouponPredenter.attachView(obtainCouponView);
        toolbarTitle.setText("领取优惠券");
        toolbarRight.setVisibility(View.GONE);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCanusecoupon.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ObtainCouponListRvAdapter(this, mList);
        rvCanusecoupon.setAdapter(mAdapter);
        mAdapter.setOnObtainClickListener(new ObtainCouponListRvAdapter.onObtainClickListener() {
            @Override
            public void obtainClick(int position) {
                // position indexes mList directly, so it must match the adapter's row order.
                doObtainCoupon(mList.get(position).getAid());
            }
        });
    }

    ObtainCouponView obtainCouponView = new ObtainCouponView() {

        @Override
        public void onSuccessGetCouponList(CouponList couponList) {
            Log.e(TAG, "onSuccessGetCouponList: " + couponList.toString());
            // A positive status with a non-null list appends the rows and hides the empty view.
            // Otherwise the empty view appears only on page 1. For example, a load-more that
            // reaches pageindex 3 and gets status 0 keeps the rows already shown.
            if (couponList.getStatus() > 0) {
                if (couponList.getList() != null) {
                    includeEmptyview.setVisibility(View.GONE);
                    mList.addAll(couponList.getList());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mAdapter.notifyDataSetChanged();
                if (pageindex == 1) {
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("暂无可用优惠券！");
                }
            }
        }

        @Override
        public void onSuccessObtainCoupon(CommonResult commonResult) {
            Log.e(TAG, "onSuccessObtainCoupon: " + commonResult.toString());
            // The server's message is shown whatever the outcome, and the coupon list is not
            // reloaded after a claim.
            ToastUtil.showView1(OntainCouponActivity.this, commonResult.getReturnMsg());

        }

        @Override
        public void onError(String errorMsg) {
            Log.e(TAG, "onError: " + errorMsg);
        }
    };

    /**
     * Back arrow in the toolbar; it performs the normal back action.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
