/*
 * Shows one travel agency's header (name, score and logo taken from intent extras) above a paged
 * list of its routes. onCreate reads the extras, builds the list and adapter, requests page 1
 * through the presenter and wires pull-to-refresh and load-more. The presenter answers through
 * traRouteListView, which appends into mList, the list the adapter renders. pageindex is the
 * shared page cursor: refresh resets it to 1 and clears rows, load-more advances it, and a failed
 * later page steps it back. Header buttons go back, open the description screen, or open a dial
 * confirmation dialog that dims the window while shown.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.TraServiceRouteListRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.RouteShaixuan;
import com.sollenia.youjiujiang.mvpview.TraRouteListView;
import com.sollenia.youjiujiang.presenter.TraRouteListPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraSerDetailActivity extends OneBaseActivity {

    private static final String TAG = "TraSerDetailActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.rv_trd_routelist)
    RecyclerView rvTrdRoutelist;
    @BindView(R.id.srfl_traserdetail)
    SmartRefreshLayout srflTraserdetail;
    @BindView(R.id.iv_storelogo)
    QMUIRadiusImageView2 ivStorelogo;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storefen)
    TextView tvStorefen;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    private String gsName;
    private String gsPic;
    private String storeId;
    private String gsFen2;
    private String gsContent;
    private String gsLxtell;
    /**
     * The presenter is created here, but its view is only attached in initData, which must run
     * before any getSmallList call so that results reach traRouteListView.
     */
    TraRouteListPredenter traRouteListPredenter = new TraRouteListPredenter(this);
    private TraServiceRouteListRvAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in setTraRouteList, so it is only changed in
     * place with addAll and clear; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<GoodsList.ListBean> mList;
    /**
     * One-based page number sent as "pageindex"; each request asks for 30 rows.
     */
    private int pageindex = 1;
    TraRouteListView traRouteListView = new TraRouteListView() {
        @Override
        public void onSuccessGetContentList(GoodsList goodsList) {
            Log.e(TAG, "onSuccessGetContentList: "+goodsList.toString() );
            // A status above zero counts as a page with data, appended after the rows already
            // shown, so page 2 extends page 1. Otherwise the empty view appears only on page 1.
            // For example, page 3 returning status 0 keeps the rows of pages 1 and 2, and
            // pageindex stays 3.
            if (goodsList.getStatus()>0){
                includeEmptyview.setVisibility(View.GONE);
                mList.addAll(goodsList.getList());
                mAdapter.notifyDataSetChanged();
            }else {
                mAdapter.notifyDataSetChanged();
                if (pageindex==1){
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("暂无数据");
                }
            }
        }

        @Override
        public void onSuccessGetRouteSearch(RouteShaixuan routeShaixuan) {

        }

        @Override
        public void onError(String e) {
            Log.e(TAG, "onError: "+e );
            mAdapter.notifyDataSetChanged();
            // A failed later page is undone so the next load-more asks for the same page again:
            // failing at page 2 sets pageindex back to 1. A failure on page 1 shows the empty view
            // instead.
            if (pageindex>1){
                pageindex--;
            }else {
                includeEmptyview.setVisibility(View.VISIBLE);
                tvTishi.setText("暂无数据");
            }
        }
    };
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tra_ser_detail);
        ButterKnife.bind(this);

        // Order matters: initData attaches the view and reads storeId, and setTraRouteList creates
        // mList and mAdapter before getSmallList can trigger a callback and before initListener
        // uses mAdapter.
        initData();

        setTraRouteList();

        getSmallList();

        initListener();

        setRefresh();
    }
    private void initData() {


        toolbarTitle.setText("旅行社详情");
        toolbarRight.setVisibility(View.GONE);

        traRouteListPredenter.onCreate();
        traRouteListPredenter.attachView(traRouteListView);

        // Absent extras leave these fields null. Name and score go through getNotNullData for
        // display, and the logo request keeps the image view's current drawable as its
        // placeholder.
        if (getIntent() != null) {
            gsName = getIntent().getStringExtra("gsName");
            gsPic = getIntent().getStringExtra("gsPic");
            storeId = getIntent().getStringExtra("storeId");
            gsFen2 = getIntent().getStringExtra("gsFen2");
            gsContent = getIntent().getStringExtra("gsContent");
            gsLxtell = getIntent().getStringExtra("gsLxtell");
        }
        tvStorename.setText(MyUtils.getNotNullData(gsName));
        tvStorefen.setText(MyUtils.getNotNullData(gsFen2) + "评分");
        Glide.with(this).load(MyUtils.getAllUrl(gsPic)).dontAnimate().placeholder(ivStorelogo.getDrawable()).into(ivStorelogo);

    }
    private void setTraRouteList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrdRoutelist.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new TraServiceRouteListRvAdapter(this, mList);
        rvTrdRoutelist.setAdapter(mAdapter);
    }
    /**
     * Builds the query for one page of this store's routes, reading storeId and pageindex at call
     * time.
     */
    private void getSmallList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("city", "九江市");
        map.put("channelid", "121");
        map.put("storeid", storeId);
        map.put("pagesize", String.valueOf(30));
        map.put("pageindex", String.valueOf(pageindex));
        map.put("from", "app");
        Log.e(TAG, "getSmallList: "+map.toString() );
        traRouteListPredenter.getContentList(map);

    }
    private void initListener() {
        mAdapter.setOnItemClickListener(new TraServiceRouteListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(TraSerDetailActivity.this, TravelRouteDetailActivity.class);
                // pos indexes mList, the same list the adapter draws, so the tapped row's id is
                // passed on as "routeid".
                intent.putExtra("routeid",mList.get(pos).getId());
                startActivity(intent);
            }
        });
    }
    private void setRefresh() {
        srflTraserdetail.setRefreshHeader(new ClassicsHeader(this));
        srflTraserdetail.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is not offered while the rows do not fill the screen.
        srflTraserdetail.setEnableLoadMoreWhenContentNotFull(false);

        srflTraserdetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before the request so the first page replaces the list instead
                // of being appended to it. finishRefresh(2000) closes the header after two seconds
                // whether or not the response has arrived.
                pageindex = 1;
                if (mList!=null) mList.clear();
                mAdapter.notifyDataSetChanged();
                getSmallList();
                refreshLayout.finishRefresh(2000);
            }
        });
        srflTraserdetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getSmallList sends the next page number.
                pageindex++;
                getSmallList();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    @OnClick({R.id.iv_back, R.id.tv_jieshao, R.id.tv_callphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jieshao:
                Intent intent = new Intent(this, HotelInfoActivity.class);
                intent.putExtra("gsContent",gsContent);
                startActivity(intent);
                break;
            case R.id.tv_callphone:
                // A new dialog is built on each tap, and the field keeps the latest so onDestroy
                // can dismiss it. The window is dimmed to 0.6 before show and restored to 1 in the
                // dismiss listener, which covers both buttons and any other way the dialog closes.
                // Dial only runs when a number was passed; otherwise a toast is shown.
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("是否联系商家？");
                selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        if (!TextUtils.isEmpty(gsLxtell)) {
                            PhoneUtils.dial(gsLxtell);
                        } else {
                            Toast.makeText(TraSerDetailActivity.this, "该商家暂无联系方式", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.6f);
                selfDialog.show();
                break;
        }
    }
    //弹窗时调整窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window and only takes effect once the changed
        // attributes are written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 - 1.0
        getWindow().setAttributes(lp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a call tap, hence the null check; a dialog still showing is
        // dismissed when the activity goes away.
        if (selfDialog != null) {
            selfDialog.dismiss();
            selfDialog = null;
        }
    }
}
