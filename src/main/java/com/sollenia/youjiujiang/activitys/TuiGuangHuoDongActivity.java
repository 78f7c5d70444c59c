/*
 * Shows a paged list of goods in one of two modes chosen by the "type" extra: "jinxing" fetches
 * the code-goods list, and anything else, including a missing extra, fetches the canyu list with a
 * signed code and timestamp. onCreate binds the views, then initData attaches the presenter,
 * builds the list and adapter and requests page 1, and then the refresh layout and the item-click
 * listener are installed. Results arrive on destributionView, which appends each successful page
 * to mList and refreshes the adapter. pageindex is shared by the refresh and load-more listeners
 * and onError. Tapping an item opens the goods detail screen for that item's id.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.MemeberCenterRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.CodeGoodsList;
import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.layoutmanager.FullyLinearLayoutManager;
import com.sollenia.youjiujiang.mvpview.DestributionView;
import com.sollenia.youjiujiang.presenter.DestributionPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangHuoDongActivity extends OneBaseActivity {
    private static final String TAG = "TuiGuangHuoDongActivity";
    @BindView(R.id.rv_tuiguang)
    RecyclerView rvTuiguang;
    @BindView(R.id.srfl_mycouponlist)
    SmartRefreshLayout srflMycouponlist;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_right_two)
    ImageView toolbarRightTwo;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Created in initData if it does not exist yet, and dismissed by either result callback or by
     * onError; later page loads do not show it again.
     */
    private ZProgressHUD zProgressHUD;
    /**
     * Starts at 1 for the first load; a pull-to-refresh resets it to 1 and load-more increments
     * it.
     */
    private int pageindex = 1;
    /**
     * MD5 of the "safetyCode" manifest meta value joined to a timestamp; it is sent, together with
     * timeStamp, only with canyu requests.
     */
    private String code;
    private String timeStamp;
    /**
     * Holds the "type" extra; only the exact string "jinxing" selects the code-goods mode.
     */
    private String acType;
    private MemeberCenterRvAdapter mAdapter;
    /**
     * mAdapter is built on this same list, so adding to it or clearing it, followed by
     * notifyDataSetChanged, is how the rows on screen change.
     */
    private List<CodeGoodsList.ListBean> mList;

    /**
     * Created with the activity and attached to destributionView in initData; requests are only
     * made after attachView has run.
     */
    DestributionPredenter destributionPredenter = new DestributionPredenter(this);

    /**
     * Only the two goods-list callbacks and onError do anything here; the other callbacks are
     * empty for this screen.
     */
    DestributionView destributionView = new DestributionView() {
        @Override
        public void onSuccessGetCodeInfo(CodeInfo codeInfo) {

        }

        @Override
        public void onSuccessGetPicCode(CommonResult commonResult) {

        }

        @Override
        public void onSuccessGetShareKey(CommonResult commonResult) {

        }

        @Override
        public void onSuccessAddSalesQua(CommonResult commonResult) {

        }

        @Override
        public void onSuccessGetBonusPhoneCode(CommonResult commonResult) {

        }

        @Override
        public void onSuccessGetCodeGoodsList(CodeGoodsList codeGoodsList) {
            Log.e(TAG, "onSuccessGetCodeGoodsList: " + codeGoodsList.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // A positive status means the page is appended after the earlier pages; otherwise
            // nothing is added, but the adapter is still notified.
            if (codeGoodsList.getStatus() > 0) {
                mList.addAll(codeGoodsList.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetCanyuGoodsList(CodeGoodsList codeGoodsList) {
            Log.e(TAG, "onSuccessGetCanyuGoodsList: " + codeGoodsList.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // Follows the same rule as the code-goods callback: a page is appended only when its
            // status is positive.
            if (codeGoodsList.getStatus() > 0) {
                mList.addAll(codeGoodsList.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            // Undoes the increment made by load-more, so the next attempt asks for the same page
            // again; page 1 is never stepped below. For example, a failed load of page 3 leaves
            // pageindex at 2.
            if (pageindex > 1) {
                pageindex--;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuiguang);
        // Views must be bound before initData, which configures rvTuiguang and the toolbar.
        ButterKnife.bind(this);
        // initData must come before initListener, which sets the click listener on the adapter
        // that initData creates.
        initData();
        setRefresh();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new MemeberCenterRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(TuiGuangHuoDongActivity.this, GoodsDetailActivity.class);
                // position indexes mList, the list the adapter was built on, so the item opened is
                // the one shown in that row; "type" is always "a" here.
                intent.putExtra("good_id",mList.get(position).getId());
                intent.putExtra("type","a");
                startActivity(intent);
            }
        });
    }

    private void initData() {
        toolbarRight.setVisibility(View.GONE);
        destributionPredenter.onCreate();
        destributionPredenter.attachView(destributionView);

        if (getIntent() != null) {
            acType = getIntent().getStringExtra("type");
        }

        // Both values are computed once here and reused by every canyu request, including the ones
        // from refresh and load-more.
        code = MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + MyUtils.getTimeStamp());
        timeStamp = MyUtils.getTimeStamp();

        rvTuiguang.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTuiguang.setNestedScrollingEnabled(false);
        rvTuiguang.setHasFixedSize(true);
        rvTuiguang.setFocusable(false);
        rvTuiguang.setFocusableInTouchMode(false);
        mList = new ArrayList<>();
        mAdapter = new MemeberCenterRvAdapter(this, mList);
        rvTuiguang.setAdapter(mAdapter);

        // Each branch sets the title and the adapter flag (true for jinxing, false otherwise),
        // shows the progress HUD and requests page 1.
        if ("jinxing".equals(acType)) {
            toolbarTitle.setText("进行中的活动");
            mAdapter.setFlag(true);
            if (zProgressHUD != null) {
                zProgressHUD.show();
            } else {
                zProgressHUD = new ZProgressHUD(this);
                zProgressHUD.show();
            }
            getJinXing();
        } else {
            toolbarTitle.setText("参与中的活动");
            mAdapter.setFlag(false);
            if (zProgressHUD != null) {
                zProgressHUD.show();
            } else {
                zProgressHUD = new ZProgressHUD(this);
                zProgressHUD.show();
            }
            getCanyu();
        }

    }

    private void getJinXing() {
        // Asks for 30 items per page at the current pageindex; this mode sends no code or
        // timestamp.
        destributionPredenter.getCodeGoodsList(AppConstants.COMPANY_ID, "30"
                , String.valueOf(pageindex), "app");
    }

    private void getCanyu() {
        // Uses the same page size and index as getJinXing, plus the code and timeStamp computed in
        // initData.
        destributionPredenter.getCanyuGoodsList(AppConstants.COMPANY_ID, code, timeStamp, "30",
                String.valueOf(pageindex), "app");
    }

    private void setRefresh() {
        srflMycouponlist.setRefreshHeader(new ClassicsHeader(this));
        srflMycouponlist.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays disabled while the content does not fill the view, so a short first page
        // cannot trigger a request for page 2 on its own.
        srflMycouponlist.setEnableLoadMoreWhenContentNotFull(false);
        srflMycouponlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                // Clearing here, before the request returns, means the list is empty while the new
                // page loads; the adapter is told at once so the view matches the list.
                if (null != mList) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if ("jinxing".equals(acType)) {
                    getJinXing();
                } else {
                    getCanyu();
                }
                // The refresh header closes after a fixed 2000 ms delay, whether or not the
                // request has answered by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflMycouponlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError steps it back on failure.
                pageindex++;
                if ("jinxing".equals(acType)) {
                    getJinXing();
                } else {
                    getCanyu();
                }
                // Like refresh, the footer closes after 2000 ms regardless of the response.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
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
