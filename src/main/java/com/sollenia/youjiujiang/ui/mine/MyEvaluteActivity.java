/*
 * Shows three lists of evaluations on one RecyclerView; mTab picks both the request and how each
 * answer becomes rows. Tabs 0 and 1 ask GoodsEvaluatePredenter for goods lines by status and keep
 * the beans in mList beside their rows, while tab 2 asks WoDeDianPinPredenter for store reviews
 * and keeps rows only. Each answer becomes a row of four strings, an image, a name and two lines
 * of text, in mRows, the list given to MineRecordRvAdapter. onPage handles the status both answers
 * share, and a second -1 in a row closes the screen instead of opening the login again. reload
 * runs on a tab change, on pull-down and on every onRestart.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.GoEvaluateActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.GoodsEvaluateList;
import com.sollenia.youjiujiang.beans.WoDeDianPin;
import com.sollenia.youjiujiang.mvpview.GoodsEvaluateView;
import com.sollenia.youjiujiang.mvpview.WoDeDianPinView;
import com.sollenia.youjiujiang.presenter.GoodsEvaluatePredenter;
import com.sollenia.youjiujiang.presenter.WoDeDianPinPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.MineRecordRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's evaluations (我的评价) under three tabs, each paged until its count: the bought goods
 * waiting for one (ordergoodslist status 0; a row opens GoEvaluateActivity to write it), the goods
 * evaluated (status 1; a row shows its evaluation, ordergoodcomment) and the member's store reviews
 * (storeevaluation). Without login LoginActivity opens.
 */
public class MyEvaluteActivity extends BaseActivity implements GoodsEvaluateView, WoDeDianPinView {
    private static final String TAG = "MyEvaluteActivity";

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so none can be used before that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.toolbar_right_two)
    ImageView toolbarRightTwo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    @BindView(R.id.srfl_myevalute)
    SmartRefreshLayout srflMyevalute;

    private GoodsEvaluatePredenter goodsEvaluatePredenter = new GoodsEvaluatePredenter(this);
    private WoDeDianPinPredenter woDeDianPinPredenter = new WoDeDianPinPredenter(this);
    private String safetyCode;
    /** 0 waiting, 1 evaluated, 2 store reviews. */
    private int mTab;
    /**
     * Beans of the goods tabs, kept at the same positions as mRows so a row position finds its
     * bean; stays empty on the store tab.
     */
    private List<GoodsEvaluateList.ListBean> mList = new ArrayList<>();
    /**
     * Display rows for every tab; load-more compares its size with mCount.
     */
    private List<String[]> mRows = new ArrayList<>();
    private MineRecordRvAdapter mAdapter;
    private int pageindex = 1;
    private int mCount;
    /**
     * Set once the login has been opened; a further -1 before any other answer closes the screen.
     */
    private boolean mLoginShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evalute);
        // Must run before any of the bound views below are touched.
        ButterKnife.bind(this);
        goodsEvaluatePredenter.onCreate();
        goodsEvaluatePredenter.attachView(this);
        woDeDianPinPredenter.onCreate();
        woDeDianPinPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTishi.setText(R.string.evaluate_empty);
        mAdapter = new MineRecordRvAdapter(this, mRows);
        mAdapter.setOnItemClickListener(new MineRecordRvAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row tap goes to onRowClicked with its position.
                onRowClicked(position);
            }
        });
        rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluate.setAdapter(mAdapter);
        ((TabLayout) findViewById(R.id.tab_myevalute)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                mTab = t.getPosition();
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        srflMyevalute.setRefreshHeader(new ClassicsHeader(this));
        srflMyevalute.setRefreshFooter(new ClassicsFooter(this));
        srflMyevalute.setEnableLoadMoreWhenContentNotFull(false);
        srflMyevalute.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
                // The spinner closes after 2000 ms, not when the answer arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflMyevalute.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with a count of 12 and pages of 10, a load-more after 10 rows asks for
                // page 2, and at 12 rows the footer reports no more data.
                if (mRows.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // The first load is tab 0, page 1.
        getList();
    }

    private void reload() {
        // Only the goods presenter is stopped, created and attached again; the store review
        // presenter is left as it is.
        goodsEvaluatePredenter.onStop();
        goodsEvaluatePredenter.onCreate();
        goodsEvaluatePredenter.attachView(this);
        pageindex = 1;
        mList.clear();
        // Both lists are emptied together so mList and mRows stay aligned.
        mRows.clear();
        mAdapter.notifyDataSetChanged();
        // Lifts the footer's no-more-data state so paging starts again.
        srflMyevalute.setNoMoreData(false);
        getList();
    }

    private void getList() {
        String times = MyUtils.getTimeStamp();
        // Store reviews take no status; both requests ask for pages of 10.
        if (mTab == 2) {
            woDeDianPinPredenter.getWoDeDianPinList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, 10, pageindex);
        } else {
            // pagesize, pageindex, status ("0" waiting, "1" evaluated), from
            goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, 10,
                    pageindex, String.valueOf(mTab), "app");
        }
    }

    private void onRowClicked(int position) {
        // On tab 0 the row's bean fills the extras for GoEvaluateActivity; no result is awaited,
        // and onRestart reloads on return.
        if (mTab == 0) {
            GoodsEvaluateList.ListBean bean = mList.get(position);
            startActivity(new Intent(this, GoEvaluateActivity.class).putExtra("cartid", bean.getCartId())
                    .putExtra("commodityid", bean.getCommodityId()).putExtra("storename", bean.getCommodityName())
                    .putExtra("storeimg", bean.getCartImg()).putExtra("storelable", bean.getCommodityProperty()));
        } else if (mTab == 1) {
            // On tab 1 the evaluation is fetched by cart id and shown by
            // onSuccessGetGoodsEvaluateDetail; a tap on tab 2 does nothing.
            String times = MyUtils.getTimeStamp();
            goodsEvaluatePredenter.getGoodsEvaluateDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    String.valueOf(mList.get(position).getCartId()), "app");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // a goods line may have been evaluated on the screen this one opened
        reload();
    }

    private void toLogin() {
        // Example: a -1 opens the login; if the member comes back without logging in, onRestart
        // reloads, the answer is -1 again and this screen closes.
        if (mLoginShown) {
            finish();
            return;
        }
        mLoginShown = true;
        // Started without a request code, so no result comes back to this screen.
        startActivity(LoginActivity.intent(this));
    }

    /** Shows an evaluation (status &gt; 0) in a dialog, or the answer's message. */
    public static void showEvaluate(Activity activity, GoodsEvaluateDetail info) {
        // A status of 0 or below only toasts the server's message.
        if (info.getStatus() <= 0) {
            ToastUtil.showCenter1(activity, info.getReturnMsg());
            return;
        }
        // The dialog text fills evaluate_detail_text with the name, level, time and content, in
        // that order.
        new AlertDialog.Builder(activity).setTitle(R.string.evaluate_detail)
                .setMessage(activity.getString(R.string.evaluate_detail_text, info.getCommodityName(), info.getCommentLevel(),
                        info.getCommentTime(), info.getCommentContent()))
                .setPositiveButton(R.string.aftersale_ok, null).show();
    }

    /** Shows the page (status &gt; 0) or the empty hint; false after a -1, which opens the login. */
    private boolean onPage(int status, int count) {
        if (status == -1) {
            toLogin();
            return false;
        }
        // Any answer other than -1 re-arms the login, so a later -1 opens it again instead of
        // closing the screen.
        mLoginShown = false;
        mCount = count;
        // A non-positive status on page 1 shows the empty view; on a later page it leaves the rows
        // and the view as they are.
        if (status <= 0 && pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        } else if (status > 0) {
            includeEmptyview.setVisibility(View.GONE);
        }
        // Only a positive status tells the caller to add rows.
        return status > 0;
    }

    @Override
    public void onSuccessGetGoodsEvaluateList(GoodsEvaluateList info) {
        // Checks mTab first, so a goods answer arriving after a switch to store reviews is dropped
        // without touching the login state.
        if (mTab != 2 && onPage(info.getStatus(), info.getCount())) {
            for (GoodsEvaluateList.ListBean bean : info.getList()) {
                mList.add(bean);
                // Tab 0 rows show the property and the order number; tab 1 rows show the comment
                // with its level and time.
                mRows.add(mTab == 0 ? new String[]{bean.getCartImg(), bean.getCommodityName(), MyUtils.getNotNullData(bean.getCommodityProperty()),
                        getString(R.string.orders_number, bean.getOrdersNumber())}
                        : new String[]{bean.getCartImg(), bean.getCommodityName(), bean.getCommentContent(),
                        getString(R.string.evaluate_level, bean.getCommentLevel(), bean.getCommentTime())});
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetWoDeDianPinList(WoDeDianPin info) {
        // Store review answers are used only while tab 2 is showing.
        if (mTab == 2 && onPage(info.getStatus(), info.getCount())) {
            for (WoDeDianPin.ListBean bean : info.getList()) {
                // Store rows fill mRows only; mList stays empty, so a tap on tab 2 looks nothing
                // up.
                mRows.add(new String[]{bean.getGsPic(), bean.getGsName(), bean.getCommentContent(),
                        getString(R.string.evaluate_level, bean.getCommentLevel(), bean.getCommentTime())});
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail info) {
        // A -1 goes to toLogin, which opens the login or closes the screen; anything else goes to
        // showEvaluate.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        showEvaluate(this, info);
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only logs and toasts the failure; the lists and the page stay as they are.
        ToastUtil.showCenter1(this, getString(R.string.aftersale_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters created in onCreate are stopped.
        goodsEvaluatePredenter.onStop();
        woDeDianPinPredenter.onStop();
    }
}
