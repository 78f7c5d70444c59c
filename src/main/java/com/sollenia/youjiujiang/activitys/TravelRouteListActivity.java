/*
 * Shows a paged list of travel routes for one city, filtered by a class tab, an order choice and
 * departure and destination cities. On creation it signs and sends a route search request; the
 * answer fills the tabs, the order list and the city grids, and then requests page one of the
 * first class. Each later filter change clears the list, resets pageindex to 1 and calls
 * getSmallList again, which builds the query from the shared filter fields. Results come back
 * through the traRouteListView callbacks and are appended to mList for the RecyclerView. One
 * reused PopupWindow holds the filter choices, and its dismiss listener recolours the filter bar
 * from the selection flags.
 */
package com.sollenia.youjiujiang.activitys;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.TraRouteListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.RouteShaixuan;
import com.sollenia.youjiujiang.mvpview.TraRouteListView;
import com.sollenia.youjiujiang.presenter.TraRouteListPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.RouteCitySxGvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.RouteShaixuanAllLvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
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

//旅游线路 列表
public class TravelRouteListActivity extends OneBaseActivity {
    private static final String TAG = "TravelRouteListActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.rv_trlist)
    RecyclerView rvTrlist;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.srfl_routelist)
    SmartRefreshLayout srflRoutelist;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.iv_paixu)
    ImageView ivPaixu;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    @BindView(R.id.ll_tiaojian)
    LinearLayout llTiaojian;
    @BindView(R.id.iv_routelist_mb)
    ImageView ivRoutelistMb;

    /**
     * Created as a field initializer with this activity; initData then starts it and attaches the
     * callback object, before any request is made.
     */
    TraRouteListPredenter traRouteListPredenter=new TraRouteListPredenter(this);
    private ZProgressHUD zProgressHUD;
    /**
     * Read once from the app metadata and combined with a timestamp into the MD5 value sent with
     * the route search.
     */
    private String safetyCode;
    /**
     * Filled in the same order the tabs are added, so a tab's position is also its index here.
     */
    private List<RouteShaixuan.ContentBean.AllclsssBean> listClass;
    private int mClassId;
    private TraRouteListRvAdapter mAdapter;
    private List<GoodsList.ListBean> mList;
    /**
     * Pages are counted from 1; every new query resets this to 1 before requesting, and load more
     * increments it.
     */
    private int pageindex=1;
    //全部排序 筛选
    private List<RouteShaixuan.ContentBean.OrderBean> mListSx;
    private RouteShaixuanAllLvAdapter mAdapterSx;
    private String mOrder; //排序字段
    private List<RouteShaixuan.ContentBean.CitylistBean> mListCity;
    private RouteCitySxGvAdapter mAdapterSxCity; //出发地
    private RouteCitySxGvAdapter mAdapterSxCityMdd; //目的地
    /**
     * An empty string means the departure or destination parameter is left out of the query
     * entirely.
     */
    private String mStartCity="";
    private String mDesCity="";
    private String mLat;
    private String mLng;
    /**
     * Stays 0 until an order item is picked, then is set to 1 and never reset, so from then on the
     * query sends order instead of the gps, lng and lat parameters.
     */
    private int mType=0;
    /**
     * A single popup instance is created on first use and reused for all three filter panels.
     */
    private PopupWindow popWnd;
    private int sxType=0; //筛选类型  1.全部 2.排序 3.筛选
    private int sxClickType=0;//确定点击了 0:没有 1:点击了
    /**
     * Set to 1 when a real departure city is picked and back to 0 for the "不限" entry; the dismiss
     * listener uses it to colour that label.
     */
    private int sxClickType1=0;
    /**
     * The same flag for the destination city.
     */
    private int sxClickType2=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_route_list);
        ButterKnife.bind(this);
        // Order matters: initData attaches the presenter and reads safetyCode before getClassList
        // signs a request, and setTraRouteList creates mAdapter before initListener sets its click
        // listener.
        initData();
        setTraRouteList();
        getClassList();
        setRefresh();

        initListener();
    }

    private void initData() {
        traRouteListPredenter.onCreate();
        traRouteListPredenter.attachView(traRouteListView);

        listClass=new ArrayList<>();
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");

        //全部
        mListSx = new ArrayList<>();
        mAdapterSx = new RouteShaixuanAllLvAdapter(this, mListSx);

        mListCity=new ArrayList<>();
        mAdapterSxCity = new RouteCitySxGvAdapter(this, mListCity);
        // Both grid adapters share the one city list, so a single addAll must be followed by
        // notifying both.
        mAdapterSxCityMdd = new RouteCitySxGvAdapter(this, mListCity);


        // Coordinates are copied once as strings when the activity starts; later changes to the
        // application's values are not seen by this screen.
        mLat=String.valueOf(YouJiuJiangApplication.qjLatitude);
        mLng=String.valueOf(YouJiuJiangApplication.qjLongitude);


    }

    public void getClassList() {
        // The progress HUD is created lazily and reused; it is dismissed when a content list
        // answer or an error arrives.
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = ZProgressHUD.getInstance(this);
            zProgressHUD.show();
        }
        String timeStamp = MyUtils.getTimeStamp();
        // The signature is the MD5 of safetyCode followed by the timestamp, and the same timestamp
        // is sent alongside so both values must come from this one call.
        String macaddre = MyUtils.md5(safetyCode + timeStamp);
        // Only the route search is sent here; the first page of routes is requested from its
        // success callback once a class id is known.
        traRouteListPredenter.getRouteSearch(AppConstants.COMPANY_ID,macaddre,timeStamp,"九江市");

    }
    /**
     * Presenter callbacks. Errors are logged and close the progress HUD, so a failed request leaves
     * the list and the empty view as they were.
     */
    TraRouteListView traRouteListView=new TraRouteListView() {
        @Override
        public void onSuccessGetRouteSearch(RouteShaixuan mRouteShaixuan) {
            Log.e(TAG, "onSuccessGetRouteSearch: "+mRouteShaixuan.toString() );
            // A status above zero is treated as success; otherwise nothing is filled and the
            // screen keeps no tabs.
            if(mRouteShaixuan.getStatus()>0){
                listClass.addAll(mRouteShaixuan.getContent().getAllclsss());
                setTabLayout();
                // Uses the first class, which matches the tab that setTabLayout has just selected,
                // so the first list shown belongs to the visible tab.
                mClassId = mRouteShaixuan.getContent().getAllclsss().get(0).getClassid();//默认第一个
                getSmallList();

                //列表
                List<RouteShaixuan.ContentBean.CitylistBean> citylistBeans = mRouteShaixuan.getContent().getCitylist();
                List<RouteShaixuan.ContentBean.OrderBean> orderBeans = mRouteShaixuan.getContent().getOrder();
                // The order entries back the list panel; the city entries back both grid panels.
                mListSx.addAll(orderBeans);
                mAdapterSx.notifyDataSetChanged();

                mListCity.addAll(citylistBeans);
                mAdapterSxCity.notifyDataSetChanged();
                mAdapterSxCityMdd.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetContentList(GoodsList mContentList) {
            Log.e(TAG, "onSuccessGetContentList: "+mContentList.toString() );
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // A successful page is appended, since callers clear mList themselves before asking
            // for page 1.
            if(mContentList.getStatus()>0){
                includeEmptyview.setVisibility(View.GONE);
                List<GoodsList.ListBean> listBeans = mContentList.getList();
                mList.addAll(listBeans);
                mAdapter.notifyDataSetChanged();
            }else{
                mAdapter.notifyDataSetChanged();
                if (pageindex==1) {
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("暂无数据");
                }
            }
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: "+error );
            // Rolls back the increment made by load more, so after a failed page 2 the counter
            // returns to 1 and the next pull asks for page 2 again; page 1 is never lowered below
            // 1.
            if (pageindex > 1) {
                pageindex--;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
        }
    };
    private void getSmallList() {
        // Builds the content query from the current filter fields; every caller sets pageindex and
        // clears the list first when it starts a new query.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("city", "九江市");
        map.put("channelid", "121");
        String mStr = String.valueOf(mClassId);
        map.put("classid", mStr);

        // Departure and destination are sent only when set, so choosing "不限" drops the parameter
        // rather than sending an empty value.
        if(!TextUtils.isEmpty(mStartCity)){
            map.put("MY_place_of_departure",mStartCity);
        }
        if(!TextUtils.isEmpty(mDesCity)){
            map.put("MY_destination",mDesCity);
        }
        // Sorting and location are exclusive: with mType above 0 the order field is sent,
        // otherwise the gps marker with lng and lat from initData.
        if(mType>0){
            map.put("order",mOrder);
        }else{
            map.put("gps", "text1");
            map.put("lng",mLng);
            map.put("lat",mLat);
        }

            // Thirty rows per page; pageindex picks which page of that size is returned.
            map.put("pagesize",String.valueOf(30));
            map.put("pageindex",String.valueOf(pageindex));
            map.put("from", "app");
            Log.e(TAG, "getSmallList: "+map.toString() );
            traRouteListPredenter.getContentList(map);
    }


    private void setTraRouteList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrlist.setLayoutManager(manager);

        // mList is created here, which callbacks, tab and refresh handlers rely on.
        mList = new ArrayList<>();
        mAdapter = new TraRouteListRvAdapter(this, mList);
        rvTrlist.setAdapter(mAdapter);
    }


    private void setTabLayout() {
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
        // One tab per class, in listClass order, so tab.getPosition() can index listClass
        // directly.
        for (int i = 0; i < listClass.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(listClass.get(i).getClassName()));
        }
        //默认选择Tablayou
        tabTitle.getTabAt(0).select();
        // The listener is registered after tab 0 is selected, so that initial selection does not
        // fire a second request beside the one made from the route search callback.
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mList != null) { //清空
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                // Switching class keeps the order and city filters; only the class and page
                // change.
                mClassId = listClass.get(tab.getPosition()).getClassid();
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



    private void initListener() {
        mAdapter.setOnItemClickListener(new TraRouteListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent=new Intent(TravelRouteListActivity.this,TravelRouteDetailActivity.class);
                // The clicked row's id is passed as the routeid extra; the position indexes mList,
                // which backs the adapter.
                intent.putExtra("routeid",mList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void setRefresh() {
        srflRoutelist.setRefreshHeader(new ClassicsHeader(this));
        srflRoutelist.setRefreshFooter(new ClassicsFooter(this));
        srflRoutelist.setEnableLoadMoreWhenContentNotFull(false); //内容不满一页时不能开启上拉加载功能
        srflRoutelist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh restarts from page 1 with the current filters.
                pageindex = 1;
                if (mList != null) { //清空
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getSmallList();
                // The header is closed after two seconds whether or not the response has arrived.
                refreshlayout.finishRefresh(2000);
            }

        });

        srflRoutelist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more asks for the next page; onError undoes this increment if the request
                // fails.
                pageindex++;
                getSmallList();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.ll_all, R.id.ll_paixu, R.id.ll_shaixuan,R.id.iv_routelist_mb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent=new Intent(this,SearchActivity.class);
                intent.putExtra("channelid","121");
                intent.putExtra("searchhint","搜索相关路线");
                startActivity(intent);
                break;
            // The tapped label is highlighted even when there is no data yet, but the panel opens
            // only once the order list has been loaded.
            case R.id.ll_all:
                sxType=1;
                initColor();
                tvAll.setTextColor(getResources().getColor(R.color.logo));
                ivAll.setImageResource(R.drawable.topgo);
                if(mListSx!=null&&mListSx.size()>0) {

                    showPopUpWindow("all");
                }
                break;
            // This entry opens the departure city grid, guarded by the city list being loaded.
            case R.id.ll_paixu:
                sxType=2;
                initColor();
                tvPaixu.setTextColor(getResources().getColor(R.color.logo));
                ivPaixu.setImageResource(R.drawable.topgo);
                if(mListCity!=null&&mListCity.size()>0) {
                    showPopUpWindow("chufadi");
                }
                break;
            // This entry opens the destination city grid, fed by the same city list.
            case R.id.ll_shaixuan:
                sxType=3;
                initColor();
                tvShaixuan.setTextColor(getResources().getColor(R.color.logo));
                ivShaixuan.setImageResource(R.drawable.topgo);
                if(mListCity!=null&&mListCity.size()>0) {
                    showPopUpWindow("mudidi");
                }
                break;
            case R.id.iv_routelist_mb:
                // The dark overlay shown behind the popup is a view of its own, so tapping it is
                // what closes the popup.
                if(popWnd!=null){
                    popWnd.dismiss();
                }
                break;
        }
    }

    private void showPopUpWindow(String sela) {
        // A fresh view is inflated on every call and its listeners are attached below, so panels
        // never share stale handlers.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_shaixuan5, null);
        if (popWnd == null) {
            popWnd = new PopupWindow(this);
        }
        //加载布局
        popWnd.setContentView(popView);
        popWnd.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        View contentView = popWnd.getContentView();

        ListView lv = contentView.findViewById(R.id.lv_shaixuan);
        GridView gv = contentView.findViewById(R.id.gv_shaixuan);
        GridView gvMdd = contentView.findViewById(R.id.gv_mudidi);
        // The key picks which of the three views is visible; any key other than "all" and
        // "chufadi" shows the destination grid.
        if("all".equals(sela)){
            gv.setVisibility(View.GONE);
            gvMdd.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            lv.setAdapter(mAdapterSx);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks that an order was chosen; no shown code sets it back to 0, so the
                    // order label stays highlighted after the first pick.
                    sxClickType=1;
                    mAdapterSx.setSelectIndex(position);
                    if(popWnd!=null) {
                        popWnd.dismiss();
                    }
                    if (mList != null) { //清空
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageindex=1;
                    // The order type of the picked entry becomes the order parameter, and mType
                    // switches the query from location to sorting.
                    mOrder=String.valueOf(mListSx.get(position).getOrderType());
                    Log.e(TAG, "onItemClick: mOrder="+mOrder );
                    mType = 1;
                    getSmallList();
                }
            });


        }else if("chufadi".equals(sela)){
            gv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            gvMdd.setVisibility(View.GONE);
            gv.setAdapter(mAdapterSxCity);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAdapterSxCity.setSelectIndex(position);
                    if (mList != null) { //清空
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageindex=1;
                    // The "不限" entry clears the departure filter; any other entry stores its name
                    // as the departure city.
                    if("不限".equals(mListCity.get(position).getCountryName())){
                        Log.e(TAG, "onDismiss1111: " );
                        sxClickType1=0;
                        mStartCity="";
                    }else{
                        Log.e(TAG, "onDismiss2222: " );
                        sxClickType1=1;
                        mStartCity=mListCity.get(position).getCountryName();
                    }
                    if(popWnd!=null) {
                        popWnd.dismiss();
                    }
                    Log.e(TAG, "onItemClick:mStartCity== "+mStartCity );
                    getSmallList();
                }
            });


        }else{

            gv.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);
            gvMdd.setVisibility(View.VISIBLE);
            gvMdd.setAdapter(mAdapterSxCityMdd);
            gvMdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAdapterSxCityMdd.setSelectIndex(position);

                    if (mList != null) { //清空
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageindex=1;
                        // Same rule for the destination: "不限" clears it and any other name is
                        // stored.
                        if("不限".equals(mListCity.get(position).getCountryName())){

                            sxClickType2=0;
                            mDesCity="";
                        }else{
                            sxClickType2=1;
                            mDesCity=mListCity.get(position).getCountryName();
                        }
                    if(popWnd!=null) {
                        popWnd.dismiss();
                    }
                    Log.e(TAG, "onItemClick:==mDesCity=="+mDesCity );
                    getSmallList();
                }
            });
        }

        // Not focusable and not outside touchable, so a tap outside does not close the popup; item
        // clicks and the overlay tap are the ways it is dismissed.
        popWnd.setTouchable(true);
        popWnd.setFocusable(false);
        popWnd.setOutsideTouchable(false);
        // 如果希望点击列表外面popuWindow能取消，必须设置一个背景为透明色的drawable，设置outside没有效果
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //背景变暗
        ivRoutelistMb.setVisibility(View.VISIBLE);
        popWnd.setOnDismissListener(new poponDismissListener());
        //拦截窗口外的触摸事件
        popWnd.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Outside touches are consumed and ignored, keeping the popup open.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // The popup is shown only when not already open; it drops below the filter bar.
        if (!popWnd.isShowing()) {

                popWnd.showAsDropDown(llTiaojian);

        }

    }


    /**
     * Sets the window's alpha; the dismiss listener calls it with 1 to keep the window fully
     * opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the popup here keeps its window from staying attached after the activity ends.
        if(popWnd!=null){
            popWnd.dismiss();
        }
        // pending route and filter requests are cancelled with their HUD
        traRouteListPredenter.onStop();
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }

    }
    /**
     * Runs on every dismiss: hides the overlay, turns back the arrow of the panel that was opened,
     * then colours each label from its selection flag, so a label stays highlighted only while its
     * filter is active.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            ivRoutelistMb.setVisibility(View.GONE);

            // sxType records which entry opened the popup; only that entry's arrow is changed
            // back.
            if(sxType==1){
                ivAll.setImageResource(R.drawable.bottomgo);
            }
            if(sxType==2){
                ivPaixu.setImageResource(R.drawable.bottomgo);
            }
            if(sxType==3){
                ivShaixuan.setImageResource(R.drawable.bottomgo);
            }
            Log.e(TAG, "onDismiss: "+sxClickType+"==sxClickType1="+sxClickType1+"==sxClickType2=="+sxClickType2 );
            // Labels are recoloured from the flags, not from sxType, which undoes the highlight
            // initColor gave a tapped label when nothing was chosen.
            if(sxClickType==1){
                tvAll.setTextColor(getResources().getColor(R.color.logo));
            }else{
                tvAll.setTextColor(getResources().getColor(R.color.a99));
            }
            if(sxClickType1==1){
                tvPaixu.setTextColor(getResources().getColor(R.color.logo));
            }else{
                tvPaixu.setTextColor(getResources().getColor(R.color.a99));
            }
            if(sxClickType2==1){
                tvShaixuan.setTextColor(getResources().getColor(R.color.logo));
            }else{
                tvShaixuan.setTextColor(getResources().getColor(R.color.a99));
            }

        }

    }

    /**
     * Greys every label and resets every arrow before the tapped entry is highlighted, so only one
     * entry looks active while a panel is open.
     */
    private void initColor() {
        //设置字体颜色
        tvPaixu.setTextColor(getResources().getColor(R.color.a99));
        tvShaixuan.setTextColor(getResources().getColor(R.color.a99));
        tvAll.setTextColor(getResources().getColor(R.color.a99));

        ivAll.setImageResource(R.mipmap.down_back_qian);
        ivPaixu.setImageResource(R.mipmap.down_back_qian);
        ivShaixuan.setImageResource(R.mipmap.down_back_qian);
    }
}
