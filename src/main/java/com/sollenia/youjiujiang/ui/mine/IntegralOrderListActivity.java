/*
 * Loads the member's points orders ten per page through IntegralOrderListPredenter and appends
 * each page to mList, which IntegralOrderListLvAdapter shows. pageindex and mCount drive paging: a
 * pull-up asks for the next page until the list holds mCount rows. reload() resets to page 1 after
 * a pull-down, a return to the screen or a confirmed receipt. Requests are signed with the MD5 of
 * the manifest's safetyCode and a fresh timestamp, and status -1 on an answer opens the login
 * screen.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.adapters.IntegralOrderListLvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.mvpview.IntegralOrderListView;
import com.sollenia.youjiujiang.presenter.IntegralOrderListPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's points orders (integralorderlist), newest first and paged until the count, with
 * IntegralOrderListLvAdapter: a shipped one is confirmed received on its row; a row opens its detail
 * (IntegralOrderDetailActivity). Without login LoginActivity opens.
 */
public class IntegralOrderListActivity extends BaseActivity implements IntegralOrderListView,
        IntegralOrderListLvAdapter.changeOrderStateInterface {
    private static final String TAG = "IntegralOrderListActivity";

    private IntegralOrderListPredenter integralOrderListPredenter = new IntegralOrderListPredenter(this);
    private String safetyCode;
    private SmartRefreshLayout srflIntegralorder;
    private View includeEmptyview;
    /**
     * Grows page by page. Only reload() clears it.
     */
    private List<Order.OrderListBean> mList = new ArrayList<>();
    private IntegralOrderListLvAdapter mAdapter;
    /**
     * The one-based page to request. onLoadMore increments it before asking, and reload() sets it
     * back to 1.
     */
    private int pageindex = 1;
    /**
     * The total order count from the last answer. onLoadMore compares mList.size() with it to
     * decide whether to stop.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_list);
        integralOrderListPredenter.onCreate();
        integralOrderListPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.mine_integral_orders);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        ((TextView) findViewById(R.id.tv_tishi)).setText(R.string.integral_orders_empty);
        mAdapter = new IntegralOrderListLvAdapter(this, mList);
        // Lets the rows call doAffirmOrder on this activity.
        mAdapter.setChangeOrderStateInterface(this);
        ((ListView) findViewById(R.id.lv_integralorder)).setAdapter(mAdapter);
        srflIntegralorder = findViewById(R.id.srfl_integralorder);
        srflIntegralorder.setRefreshHeader(new ClassicsHeader(this));
        srflIntegralorder.setRefreshFooter(new ClassicsFooter(this));
        // A pull-up cannot load more while the rows do not fill the list.
        srflIntegralorder.setEnableLoadMoreWhenContentNotFull(false);
        srflIntegralorder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // The indicator closes after 2000 ms, not when the answer arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflIntegralorder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 20 rows loaded and a count of 20, the footer shows no more data.
                // With 20 of 23, pageindex goes from 2 to 3 and page 3 is requested.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getOrderList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        getOrderList();
    }

    private void reload() {
        // Restarts paging: page 1, an empty list shown at once, and the no-more-data flag cleared
        // so a pull-up works again.
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        srflIntegralorder.setNoMoreData(false);
        getOrderList();
    }

    private void getOrderList() {
        // With ten per page, page n holds rows 10(n-1) up to 10n-1 of the server's order.
        String times = MyUtils.getTimeStamp();
        // pagesize, pageindex, status ("" all), ordersNumber, starttime, endtime, from; the city is the presenter's
        integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, 10,
                pageindex, "", "", "", "", "app");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // the order may have been received on its detail
        reload();
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void doAffirmOrder(int position, String ordernumber) {
        String times = MyUtils.getTimeStamp();
        // The order is sent by its number, and onSuccessAffirmOrder reloads from page 1 when the
        // answer's status is positive.
        integralOrderListPredenter.affirmOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, ordernumber);
    }

    @Override
    public void onSuccessGetIntegralOrderList(Order order) {
        if (order.getStatus() == -1) {
            toLogin();
            return;
        }
        // Taken before the status check, so even a failed or empty answer sets the total that
        // onLoadMore compares against.
        mCount = order.getOrderCount();
        // A positive page hides the empty view and appends its rows. A non-positive answer shows
        // the empty view only on page 1, so rows from earlier pages stay on screen.
        if (order.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(order.getOrderList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessAffirmOrder(CommonResult result) {
        if (result.getStatus() == -1) {
            toLogin();
            return;
        }
        // The message is shown for every status except -1. Only a positive status reloads the
        // list.
        ToastUtil.showCenter1(this, result.getReturnMsg());
        if (result.getStatus() > 0) {
            reload();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Any failed request, a list page or a receipt, shows this same message.
        ToastUtil.showCenter1(this, getString(R.string.aftersale_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with integralOrderListPredenter.onCreate() in onCreate.
        integralOrderListPredenter.onStop();
    }
}
