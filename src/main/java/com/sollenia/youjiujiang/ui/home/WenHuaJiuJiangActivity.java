/*
 * Shows a paged, pull-to-refresh list of content items filtered by category tabs, and opens a
 * detail screen when an item is tapped. onCreate wires things in a fixed order: whjjView is
 * attached to the presenter, the list and adapter are created, and then the categories and the
 * first content page are requested. Category results build the tabs, with a leading entry of class
 * id 0. Tab changes, pull-to-refresh and load-more each reset or advance pageindex and call
 * getSmallList. Content results are appended to mList, which the adapter renders, and mCount from
 * the latest response tells load-more when to stop.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.mvpview.WhjjView;
import com.sollenia.youjiujiang.presenter.WhjjPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.WhjjRvAdapter;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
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

public class WenHuaJiuJiangActivity extends OneBaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tab_whjj)
    TabLayout tabWhjj;
    @BindView(R.id.rv_whjj)
    RecyclerView rvWhjj;
    @BindView(R.id.srfl_whjj)
    SmartRefreshLayout srflWhjj;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;

    private WhjjRvAdapter mAdapter;
    /**
     * Category list behind the tabs: tab position i maps to element i, and element 0 is always the
     * entry added in onSuccessGetClassList.
     */
    private List<ClassList.ListBean> mListClass;
    /**
     * Rows shown by mAdapter; it is the same list instance handed to the adapter, so it is cleared
     * and appended in place, never replaced.
     */
    private List<GoodsList.ListBean> mList;
    /**
     * Takes this activity at construction, but results arrive through whjjView, which is attached
     * in initData.
     */
    WhjjPredenter whjjPredenter = new WhjjPredenter(this);
    /**
     * Category sent as classid; the default 0 matches the leading tab, so the first request from
     * onCreate fetches that category.
     */
    private int mClassId;
    /**
     * One-based page number sent with each request; it is reset to 1 on tab change and refresh,
     * and rolled back by onError when a later page fails.
     */
    private int pageindex = 1;
    /**
     * Item count from the most recent content response; load-more stops once mList.size() equals
     * it.
     */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_hua_jiu_jiang);
        ButterKnife.bind(this);
        // Order matters: initData attaches whjjView before any request, getWhjjList creates mList
        // and mAdapter before any result can be appended, and initListener needs mAdapter to
        // exist.
        initData();
        //初始化列表
        getWhjjList();
        //获取分类
        getClassList();
        //获取资讯
        getSmallList();
        //下拉刷新与上拉加载
        setRefresh();
        //设置监听器
        initListener();
    }

    private void initListener() {
        //recyclerview item的点击事件
        mAdapter.setOnItemClickListener(new WhjjRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(WenHuaJiuJiangActivity.this, HomeArticleDetailActivity.class);
                // Reads from mList, so the position must match the adapter's current rows; the id
                // and title go to the detail screen as extras.
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("title",mList.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    private void initData() {
        toolbarTitle.setText("文化九江");
        toolbarRight.setVisibility(View.GONE);

        //注册p层
        whjjPredenter.onCreate();
        whjjPredenter.attachView(whjjView);
        //创建队列
        mListClass = new ArrayList<>();

    }

    public void getClassList(){
        whjjPredenter.getClassList(AppConstants.COMPANY_ID,"120","","","");
    }

    private void getSmallList() {
        //请求参数，公司id、业务ID、小分类ID
        Map<String,String> params = new HashMap<>();
        params.put("companyid", AppConstants.COMPANY_ID);
        params.put("city","九江市");
        params.put("channelid","120");
        params.put("classid",String.valueOf(mClassId));
        // Page size 30: with a reported count of 65, pages 1, 2 and 3 bring mList to 30, 60 and
        // 65. After that, load-more finds the size equal to the count and stops.
        params.put("pagesize",String.valueOf(30));
        params.put("pageindex",String.valueOf(pageindex));
        params.put("from","app");

        Log.e(TAG, "getSmallList: "+params.toString() );
        whjjPredenter.getContentList(params);
    }

    private void setTabLayout(List<ClassList.ListBean> list) {
        //设置滚动模式
        tabWhjj.setTabMode(TabLayout.MODE_SCROLLABLE);

        //标题
        tabWhjj.addTab(tabWhjj.newTab().setText(list.get(0).getClassName()));//第一个全部
        // Starts at 1 because element 0 already got its tab above, without the prefix added here.
        for (int i = 1; i < list.size() ; i++) {
            tabWhjj.addTab(tabWhjj.newTab().setText("九江"+list.get(i).getClassName()));
        }
        // Selected before the listener is added, so this does not trigger a reload; the first page
        // for class id 0 was already requested from onCreate.
        tabWhjj.getTabAt(0).select();//设置第一个title为选中状态

        //监听tablayout状态
        tabWhjj.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // This works because the tabs were built from mListClass in the same order.
                mClassId = mListClass.get(position).getClassid();
                if(mList != null){
                    // 清空
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                //重新加载
                getSmallList();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void getWhjjList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvWhjj.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new WhjjRvAdapter(this,mList);
        rvWhjj.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setRefresh() {
        //下拉刷新&&上拉加载
        srflWhjj.setRefreshHeader(new ClassicsHeader(this));
        srflWhjj.setRefreshFooter(new ClassicsFooter(this));
        srflWhjj.setEnableLoadMoreWhenContentNotFull(false);//当列表不满一页，上拉失效（少则上拉刷新多则上滑加载）
        srflWhjj.setNoMoreData(false);//触发加载更多时始终显示
        srflWhjj.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the list so the fresh first page replaces the rows
                // instead of extending them.
                pageindex = 1;
                if(mList != null){
//                清空
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getSmallList();
                // The header closes after a fixed delay rather than when the response arrives.
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflWhjj.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // An equal size means every item counted by the last response is loaded; an empty
                // list with a count of 0 also stops here without a request.
                if(mList.size() == mCount){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // If this page fails, onError steps pageindex back, so the next pull asks for
                    // the same page again.
                    pageindex++;
                    getSmallList();
                    refreshLayout.finishLoadMore(2000);
                }

            }
        });
    }


    /**
     * Callback object for presenter results; it writes mListClass, mList, mCount and the empty
     * view, all shared with the rest of the activity.
     */
    WhjjView whjjView = new WhjjView() {
        @Override
        public void onSuccessGetClassList(ClassList classlist) {
            Log.e(TAG, "onSuccessGetClassList: "+classlist.toString() );
            if(classlist.getStatus() > 0){
                List<ClassList.ListBean> list = classlist.getList();
                // A synthetic first category with class id 0 is placed ahead of the returned ones,
                // so setTabLayout can always read element 0.
                ClassList.ListBean listBean = new ClassList.ListBean();
                listBean.setClassName("全部");
                listBean.setClassid(0);
                mListClass.add(listBean);
                mListClass.addAll(list);
                setTabLayout(mListClass);//设置tablayout
            }
        }

        @Override
        public void onSuccessGetContentList(GoodsList sublist) {
            Log.e(TAG, "onSuccessGetContentList: "+sublist.toString() );
            int status = sublist.getStatus();
            // Stored even when status is not positive, so load-more uses whatever count the latest
            // response carried.
            mCount = sublist.getCount();
            if(status > 0){
                includeEmptyview.setVisibility(View.GONE);
                mList.addAll(sublist.getList());
                mAdapter.notifyDataSetChanged();
            }else {
                mAdapter.notifyDataSetChanged();
                // The empty hint appears only when the first page has nothing; a later page
                // without data leaves the loaded rows visible.
                if(pageindex == 1){
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("暂无数据！");
                }
            }

        }

        @Override
        public void onError(String s) {
            Log.e(TAG, "onError: "+s );
            // A failed later page only rolls back the page number: a failure at page 3 leaves
            // pageindex at 2. On page 1, the hint is shown only if no rows are displayed.
            if(pageindex > 1){
                pageindex--;
            }else if(mList.isEmpty()){
                includeEmptyview.setVisibility(View.VISIBLE);
                tvTishi.setText("暂无数据！");
            }
        }
    };

    private static final String TAG = "WenHuaJiuJiangActivity";
}
