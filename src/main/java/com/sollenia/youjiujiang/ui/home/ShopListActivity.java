/*
 * Lists stores for the fixed city "九江市" and shows the same filtered set as map markers. onCreate
 * wires the views, asks the presenter for the filter options and the first page, and the presenter
 * answers through the ShopListView callbacks below. Paging state lives in pageindex, mList and
 * mCount. Filter state lives in mQuanId, mGroupId and mRange, which both the list request and the
 * map request read. Every request is signed with the MD5 of safetyCode plus a fresh timestamp,
 * which is sent alongside it.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.adapters.ShopListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.Shaixuan;
import com.sollenia.youjiujiang.beans.SmallShaixun;
import com.sollenia.youjiujiang.mvpview.ShopListView;
import com.sollenia.youjiujiang.presenter.ShopListPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家服务: the city's stores, nearest first, ten a page until count, filtered by district, category and distance
 * (the options of screening and listscreening); 地图 shows all the filtered stores as markers instead. A store opens
 * its page.
 */
public class ShopListActivity extends BaseActivity implements ShopListView {
    /**
     * Log tag for onError.
     */
    private static final String TAG = "ShopListActivity";

    /**
     * Built with this at field initialisation. onCreate then calls its onCreate and attachView
     * before any request is made.
     */
    private ShopListPredenter shopListPredenter = new ShopListPredenter(this);
    /**
     * The rows shown by mAdapter. It is changed in place (appended per page, cleared by reload)
     * and each change is followed by notifyDataSetChanged.
     */
    private List<NearByStoreList.ListBean> mList = new ArrayList<>();
    private ShopListRvAdapter mAdapter;
    private SmartRefreshLayout srflShoplist;
    private View includeEmptyview;
    private MapView mapview;
    private AMap aMap;
    private TextView tvTitleRight;
    /** Filter names and values, each list led by its "all" option (value ""). */
    private List<String> mQuanNames = new ArrayList<>(), mQuanIds = new ArrayList<>();
    /**
     * Each names list runs parallel to its values list: the name at a position belongs to the
     * value at the same position. The lists stay empty until their options callback succeeds.
     */
    private List<String> mGroupNames = new ArrayList<>(), mGroupIds = new ArrayList<>();
    private List<String> mRangeNames = new ArrayList<>(), mRangeValues = new ArrayList<>();
    /**
     * Current filter picks, sent as-is with every list and map request. "" matches the value of
     * each list's first, "all" option.
     */
    private String mQuanId = "", mGroupId = "", mRange = "";
    /**
     * The coordinates are taken once in onCreate from the application's static fields. A later
     * change there does not reach requests made by this screen.
     */
    private String safetyCode, mLongitude, mLatitude;
    /**
     * 1-based page number for getData. It is reset to 1 by reload and raised by one per load-more.
     */
    private int pageindex = 1;
    /**
     * Total store count reported by the last list response. It is compared with mList.size() to
     * decide whether another page exists.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        mapview = findViewById(R.id.mapview);
        // The map SDK expects MapView.onCreate with the saved state before getMap is used. The
        // other lifecycle overrides below forward the rest of the calls.
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        // Each marker's object is set to the store's gsId in onSuccessGetNearByStoreListmap, which
        // is what this cast relies on.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                openStore((Integer) marker.getObject());
            }
        });
        tvTitleRight = findViewById(R.id.tv_title_right);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // map is true when the map is currently hidden, so a tap flips the two views.
                // Example: the list is showing, so the map is GONE and map=true. The map appears,
                // the list hides, the label becomes stores_list and the markers are fetched again.
                // srflShoplist is assigned further down, but it is only read on a click, after
                // onCreate returns.
                boolean map = mapview.getVisibility() != View.VISIBLE;
                mapview.setVisibility(map ? View.VISIBLE : View.GONE);
                srflShoplist.setVisibility(map ? View.GONE : View.VISIBLE);
                tvTitleRight.setText(map ? R.string.stores_list : R.string.stores_map);
                if (map) {
                    getMapData();
                }
            }
        });
        // The last argument picks which filter field a selection writes: 0 for mQuanId, 1 for
        // mGroupId and 2 for mRange.
        filter(R.id.tv_shoplist_quan, mQuanNames, mQuanIds, 0);
        filter(R.id.tv_shoplist_group, mGroupNames, mGroupIds, 1);
        filter(R.id.tv_shoplist_range, mRangeNames, mRangeValues, 2);

        RecyclerView rvShoplist = findViewById(R.id.rv_shoplist);
        rvShoplist.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopListRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new ShopListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                openStore(mList.get(position).getGsId());
            }
        });
        rvShoplist.setAdapter(mAdapter);
        srflShoplist = findViewById(R.id.srfl_shoplist);
        srflShoplist.setRefreshHeader(new ClassicsHeader(this));
        srflShoplist.setRefreshFooter(new ClassicsFooter(this));
        // Keeps the footer from loading more while the first page does not fill the screen.
        srflShoplist.setEnableLoadMoreWhenContentNotFull(false);
        srflShoplist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // reload starts again from page 1. finishRefresh(2000) ends the header after that
                // delay whether or not the response has arrived. setNoMoreData(false) re-opens the
                // footer after an earlier finishLoadMoreWithNoMoreData.
                reload();
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflShoplist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with count 23 and pages of 10: after pages 1 to 3 the list holds 23, so
                // the footer reports no more data instead of asking for page 4.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getData();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });

        // Read from the app's meta-data. It is the secret half of every request signature.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        mLongitude = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLatitude = String.valueOf(YouJiuJiangApplication.qjLatitude);
        shopListPredenter.onCreate();
        shopListPredenter.attachView(this);
        // One timestamp and code are shared by the two option requests. Each list and map request
        // builds its own.
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        // Fills the quan and group filter lists through onSuccessGetShaiXuan. The next call fills
        // the range list through onSuccessGetSmallShaiXuan.
        shopListPredenter.getShaiXuanList(AppConstants.COMPANY_ID, code, times, "九江市", mLongitude, mLatitude);
        shopListPredenter.getSmallShaiXuanList(AppConstants.COMPANY_ID, code, times, "九江市", mLongitude, mLatitude);
        getData();
    }

    private void getData() {
        String times = MyUtils.getTimeStamp();
        // Asks for 10 stores on page pageindex with the current filters. The answer is appended to
        // mList in onSuccessGetNearByStoreList, so a new filter must first clear the list through
        // reload.
        shopListPredenter.getNearByStoreList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "", "九江市",
                mQuanId, mGroupId, "", 0, mRange, mLongitude, mLatitude, 10, pageindex);
    }

    /** All the stores of the filters at once, for the map. */
    private void getMapData() {
        String times = MyUtils.getTimeStamp();
        // Carries the same filters as getData, but as named parameters and with one page of size
        // 100. The map therefore asks for up to 100 stores in one request.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("code", MyUtils.md5(safetyCode + times));
        map.put("timestamp", times);
        map.put("city", "九江市");
        map.put("quanid", mQuanId);
        map.put("groupid", mGroupId);
        map.put("range", mRange);
        map.put("lng", mLongitude);
        map.put("lat", mLatitude);
        map.put("pagesize", "100");
        map.put("pageindex", "1");
        shopListPredenter.getNearByStoreListMap(map);
    }

    private void reload() {
        // The list is emptied before the request so that the appended response starts a fresh
        // list. The map is refetched only while it is visible; otherwise the next switch to map
        // mode fetches it.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        pageindex = 1;
        getData();
        if (mapview.getVisibility() == View.VISIBLE) {
            getMapData();
        }
    }

    /**
     * Shared by list taps and marker info windows. The store id travels as the "storeid" extra.
     */
    private void openStore(int storeid) {
        startActivity(new Intent(this, ShopDetailActivity.class).putExtra("storeid", storeid));
    }

    /** The filter tab opens a list of its options; a pick shows its name on the tab and reloads from page 1. */
    private void filter(int tabId, final List<String> names, final List<String> values, final int which) {
        // names and values are captured by reference, so options that arrive after onCreate are
        // seen when the tab is tapped.
        final TextView tab = findViewById(tabId);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the matching options callback has filled the list.
                if (names.isEmpty()) {
                    return;
                }
                View popView = LayoutInflater.from(ShopListActivity.this).inflate(R.layout.pop_shaixuan, null);
                // Focusable, so it takes back presses. The transparent background is set so that a
                // touch outside closes it.
                final PopupWindow popWnd = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popWnd.setBackgroundDrawable(new ColorDrawable(0));
                ListView lvShaixuan = popView.findViewById(R.id.lv_shaixuan);
                lvShaixuan.setAdapter(new ArrayAdapter<>(ShopListActivity.this, R.layout.item_scenic_shaixuan, names));
                lvShaixuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popWnd.dismiss();
                        tab.setText(names.get(position));
                        // Position 0 is the "all" entry with value "", which clears this filter.
                        // Other positions write the id or range value that was added next to the
                        // name.
                        if (which == 0) {
                            mQuanId = values.get(position);
                        } else if (which == 1) {
                            mGroupId = values.get(position);
                        } else {
                            mRange = values.get(position);
                        }
                        reload();
                    }
                });
                popWnd.showAsDropDown(tab);
            }
        });
    }

    @Override
    public void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList) {
        // mCount is taken even when status is not positive. The empty view appears only when page
        // 1 fails; a failed later page leaves the rows already shown.
        mCount = nearByStoreList.getCount();
        if (nearByStoreList.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(nearByStoreList.getList());
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetNearByStoreListmap(NearByStoreList nearByStoreList) {
        // Old markers are removed first, so a failed status leaves the map empty rather than
        // stale.
        aMap.clear();
        if (nearByStoreList.getStatus() > 0) {
            for (NearByStoreList.ListBean store : nearByStoreList.getList()) {
                LatLng at = new LatLng(MyUtils.getDoubleFromString(store.getLat()), MyUtils.getDoubleFromString(store.getLng()));
                aMap.addMarker(new MarkerOptions().position(at).title(store.getGsName()).snippet(store.getGsAddress()))
                        .setObject(store.getGsId());
            }
            // The camera centres on the first store of the response at zoom level 11. LatLng takes
            // latitude first, then longitude.
            NearByStoreList.ListBean first = nearByStoreList.getList().get(0);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MyUtils.getDoubleFromString(first.getLat()),
                    MyUtils.getDoubleFromString(first.getLng())), 11));
        }
    }

    @Override
    public void onSuccessGetSmallShaiXuan(SmallShaixun smallShaixun) {
        // The "all" option with value "" is added ahead of the server's ranges so that picking
        // position 0 drops the range filter.
        if (smallShaixun.getStatus() > 0) {
            mRangeNames.add(getString(R.string.stores_all_range));
            mRangeValues.add("");
            for (SmallShaixun.ListBean range : smallShaixun.getList()) {
                mRangeNames.add(range.getName());
                mRangeValues.add(range.getValue());
            }
        }
    }

    @Override
    public void onSuccessGetShaiXuan(Shaixuan shaixuan) {
        // A single response fills two filters. Each gets its own "all" entry, and the numeric ids
        // are stored as strings to match mQuanId and mGroupId.
        if (shaixuan.getStatus() > 0) {
            mQuanNames.add(getString(R.string.stores_all_quan));
            mQuanIds.add("");
            for (Shaixuan.QuanlistBean quan : shaixuan.getQuanlist()) {
                mQuanNames.add(quan.getQuanName());
                mQuanIds.add(String.valueOf(quan.getQuanId()));
            }
            mGroupNames.add(getString(R.string.stores_all_group));
            mGroupIds.add("");
            for (Shaixuan.GrouplistBean group : shaixuan.getGrouplist()) {
                mGroupNames.add(group.getGroupName());
                mGroupIds.add(String.valueOf(group.getGroupId()));
            }
        }
    }

    @Override
    public void onError(String err) {
        // Errors are only logged. The list, map and paging state stay as they were, and the
        // refresh header still closes on its 2000 ms timer.
        Log.e(TAG, "onError: " + err);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each host lifecycle call forwarded to it, here and in onPause,
        // onSaveInstanceState and onDestroy.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // Ends the presenter's work when the screen is destroyed.
        shopListPredenter.onStop();
    }
}
