/*
 * Tab position indexes STATUS to give the status filter, and every load asks for page pageindex of
 * ten orders under it, appending the answer to a list the adapter shares. reload resets to page 1,
 * empties the list and re-arms the footer; tab changes, pull to refresh, onRestart and every
 * successful cancel or confirm go through it. Pulling up fetches the next page until the list
 * holds mCount rows. Status -1 on a list, cancel or confirm answer opens login for a result, and
 * onActivityResult closes the screen when it comes back without code 11.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.beans.WuLiu;
import com.sollenia.youjiujiang.mvpview.OrderListView;
import com.sollenia.youjiujiang.presenter.OrderListPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.OrderListLvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The member's orders under status tabs (全部, 待付款, 已付款, 待收货, 已完成), paged until the count; the
 * extra "type" ("1" unpaid, "2" paid) picks the first tab. A row cancels an unpaid order, pays it
 * (OnLinePayActivity), shows a parcel's traces (LogisticsInfoActivity) or confirms its receipt; its
 * goods open the order's detail. Without login LoginActivity opens; backing out of it leaves the list.
 */
public class OrderListActivity extends BaseActivity implements OrderListView,
        OrderListLvAdapter.changeOrderStateInterface {
    private static final String TAG = "OrderListActivity";
    private static final int LOGIN = 444;
    /** The status each tab lists ("" all). */
    private static final List<String> STATUS = Arrays.asList("", "1", "2", "3", "4");

    private OrderListPredenter orderListPredenter = new OrderListPredenter(this);
    private String safetyCode;
    private SmartRefreshLayout srflOrderlist;
    private View includeEmptyview;
    private TextView tvTishi;
    private List<Order.OrderListBean> mList = new ArrayList<>();
    private OrderListLvAdapter mAdapter;
    private String mStatus;
    /**
     * 1-based page number: reload sets it back to 1 and each load-more adds one before asking.
     */
    private int pageindex = 1;
    /**
     * Total number of orders the last answer reported; load-more stops once mList reaches it.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        orderListPredenter.onCreate();
        orderListPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        tvTishi = findViewById(R.id.tv_tishi);
        mAdapter = new OrderListLvAdapter(this, mList);
        // The adapter reports row actions back through doCancelOrder and doAffirmOrder.
        mAdapter.setChangeOrderStateInterface(this);
        ((ListView) findViewById(R.id.lv_orderlist)).setAdapter(mAdapter);
        setRefresh();

        // indexOf gives -1 for any type not in STATUS, and Math.max turns that into the first tab:
        // "2" opens tab 2 (已付款), "7" opens tab 0 (全部).
        int tab = Math.max(0, STATUS.indexOf(MyUtils.getNotNullData(getIntent().getStringExtra("type"))));
        mStatus = STATUS.get(tab);
        TabLayout tabOrderlist = findViewById(R.id.tab_orderlist);
        // The titles array must list the tabs in STATUS order and hold at least as many entries,
        // since positions index STATUS and getTabAt(tab) is selected below.
        for (String title : getResources().getStringArray(R.array.orders_tabs)) {
            // Added unselected so that select() below picks the starting tab.
            tabOrderlist.addTab(tabOrderlist.newTab().setText(title), false);
        }
        tabOrderlist.getTabAt(tab).select();
        // The listener is attached after the starting tab is selected, so that selection triggers
        // no reload and the list loads once, at the end of onCreate.
        tabOrderlist.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                mStatus = STATUS.get(t.getPosition());
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        getOrderList();
    }

    private void setRefresh() {
        srflOrderlist = findViewById(R.id.srfl_orderlist);
        srflOrderlist.setRefreshHeader(new ClassicsHeader(this));
        srflOrderlist.setRefreshFooter(new ClassicsFooter(this));
        // No load-more while the rows don't fill the screen.
        srflOrderlist.setEnableLoadMoreWhenContentNotFull(false);
        srflOrderlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // The header closes after a fixed 2000 ms, whether or not the answer has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflOrderlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With mCount 23 and ten per page, pages 1 to 3 bring the list to 23 rows and the
                // next pull shows no more data instead of asking for page 4.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getOrderList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    private void reload() {
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Re-arms the footer after an earlier finishLoadMoreWithNoMoreData, since the new tab or
        // reload may have more pages.
        srflOrderlist.setNoMoreData(false);
        getOrderList();
    }

    private void getOrderList() {
        String times = MyUtils.getTimeStamp();
        // Ten orders per page under the current mStatus; the city and the other fixed arguments go
        // as written.
        orderListPredenter.getOrderList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市",
                10, pageindex, mStatus, "", "", "", "", "app");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // an order may have been cancelled or received on the screen this one opened, or the member
        // logged in
        reload();
    }

    private void toLogin() {
        startActivityForResult(LoginActivity.intent(this), LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after a login the list is loaded again (onRestart); without one there is nothing to list
        if (requestCode == LOGIN && resultCode != 11) {
            finish();
        }
    }

    @Override
    public void doCancelOrder(int position, String ordersNumber) {
        String times = MyUtils.getTimeStamp();
        orderListPredenter.cancelOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, ordersNumber);
    }

    @Override
    public void doAffirmOrder(int position, String ordersNumber) {
        String times = MyUtils.getTimeStamp();
        orderListPredenter.affirmOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, ordersNumber);
    }

    @Override
    public void onGetOrderList(Order order) {
        // Needs login: the rows and mCount are left as they were.
        if (order.getStatus() == -1) {
            toLogin();
            return;
        }
        mCount = order.getOrderCount();
        if (order.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(order.getOrderList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
            tvTishi.setText(R.string.orders_empty);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the answer; a changed order is shown again with the list. */
    private void onChanged(CommonResult result) {
        if (result.getStatus() == -1) {
            toLogin();
            return;
        }
        // The message shows for failures too; only a positive status reloads, from page 1 of the
        // current tab.
        ToastUtil.showCenter1(this, result.getReturnMsg());
        if (result.getStatus() > 0) {
            reload();
        }
    }

    @Override
    public void onSuccessCancelOrder(CommonResult result) {
        onChanged(result);
    }

    @Override
    public void onSuccessAffirmOrder(CommonResult result) {
        onChanged(result);
    }

    @Override
    public void onSuccessGetExpress(WuLiu wuLiu) {
        // not asked for here: a row's 查看物流 opens LogisticsInfoActivity, which asks for the traces
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only logs and toasts; the list is left as it was.
        Toast.makeText(this, R.string.orders_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderListPredenter.onStop();
    }
}
