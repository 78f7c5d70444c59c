/*
 * Shows a paged list of nearby hotels for the chosen city and lets the user change the city, open
 * a search screen or pick stay dates. onCreate reads the "keyword" and "type" extras, attaches the
 * anonymous hotelListView to the presenter, builds the RecyclerView over mList, requests page 1
 * and then wires pull-to-refresh and load-more. Results come back into hotelListView, which
 * appends to mList, the same list the adapter shows. pageindex is shared state: refresh and a city
 * change reset it to 1, load-more raises it and onError lowers it. The check-in and check-out
 * labels are rebuilt on every resume from HotelDateManage, or fall back to today and tomorrow.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HotelListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.mvpview.HotelListView;
import com.sollenia.youjiujiang.presenter.HotelListPredenter;
import com.sollenia.youjiujiang.ui.home.NewHotelDetailActivity;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.HotelDateManage;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.SimpDateUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelListActivity extends OneBaseActivity {
    private static final String TAG = "HotelListActivity";

    @BindView(R.id.rv_hotel_list)
    RecyclerView rvHotelList;
    @BindView(R.id.iv_hotel_back)
    ImageView ivHotelBack;
    @BindView(R.id.tv_change_city)
    TextView tvChangeCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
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
    @BindView(R.id.srfl_hotellist)
    SmartRefreshLayout srflHotellist;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    @BindView(R.id.tv_hl_indate)
    TextView tvHlIndate;
    @BindView(R.id.tv_hl_outdate)
    TextView tvHlOutdate;
    @BindView(R.id.tv_hl_alldate)
    TextView tvHlAlldate;
    /**
     * The presenter is built in a field initializer, but its view is attached only in initData. By
     * then hotelListView, declared further down, is also set, because all field initializers
     * finish before onCreate runs.
     */
    private HotelListPredenter hotelListPredenter = new HotelListPredenter(this);
    /**
     * The adapter gets this same list instance, so it must be cleared or appended in place, never
     * replaced, and each change followed by notifyDataSetChanged.
     */
    private List<NearByStoreList.ListBean> mList;
    private HotelListRvAdapter mAdapter;
    /**
     * 1-based page number sent with every request.
     */
    private int pageindex = 1;
    private String safetyCode;//接口加密用
    private String mLongitude;//经度
    private String mLatitude;//纬度
    /**
     * This default is overwritten in getData by the value stored under "subcity". It is also
     * passed to ChangeCityActivity as "xcitydata".
     */
    private String mCity = "九江市";
    private String mType = "";
    private String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);
        // setContentView must come before ButterKnife.bind so the views exist. Binding must come
        // before initData, which writes to tvChangeCity.
        DestroyActivityUtil.addDestoryActivityToMap(this, "pay9");
        ButterKnife.bind(this);
        // Order matters: setHotelList creates mAdapter and mList before getData can deliver
        // results and before initListener registers on mAdapter.
        initData();
        setHotelList();
        getData();
        initListener();
        setRefresh();
    }

    private void initData() {
        if (getIntent() != null) {
            keyword = MyUtils.getNotNullData(getIntent().getStringExtra("keyword"));
            mType = MyUtils.getNotNullData(getIntent().getStringExtra("type"));
        }
        hotelListPredenter.onCreate();
        hotelListPredenter.attachView(hotelListView);
        safetyCode = MyUtils.getMetaValue(HotelListActivity.this, "safetyCode");
        // The coordinates are read from the application statics only here, so later refreshes and
        // pages reuse the values from when the screen opened.
        mLongitude = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLatitude = String.valueOf(YouJiuJiangApplication.qjLatitude);
        tvChangeCity.setText("九江市");
    }

    /**
     * Both stored dates must be present to use them. Otherwise the labels show today to tomorrow
     * and one night. Because onResume calls this, the labels are redrawn whenever the screen comes
     * back into view.
     */
    private void setInOutDate() {
        HotelDateBean startDate = HotelDateManage.getInstance().getStartDate(this);
        HotelDateBean endDate = HotelDateManage.getInstance().getEndDate(this);
        if (startDate != null && endDate != null) {
            tvDate.setText(SimpDateUtils.getYueRi1(startDate.getDate()) + "\n" + SimpDateUtils.getYueRi1(endDate.getDate()));
            tvHlIndate.setText(SimpDateUtils.getYueRi(startDate.getDate()));
            tvHlOutdate.setText(SimpDateUtils.getYueRi(endDate.getDate()));
            tvHlAlldate.setText("共" + MyUtils.getBetweenDay(startDate, endDate) + "晚");
        } else {
            // getToday must run first: it sets tvDate and getTommorrow appends the second line. In
            // the reverse order the tomorrow line would be overwritten.
            getToday();
            getTommorrow();
            tvHlAlldate.setText("共1晚");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setInOutDate();
    }

    /**
     * Sets the check-in label and starts tvDate with today; getTommorrow adds its second line.
     */
    private void getToday() {//获取今日日期
        Date date = Calendar.getInstance().getTime();
        String yueRi = SimpDateUtils.getYueRi(date);
        tvHlIndate.setText(yueRi);
        tvDate.setText(SimpDateUtils.getYueRi1(date));
    }

    private void getTommorrow() {//获取明天日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so the last day of a month gives the first
        // day of the next.
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        String yueRi = SimpDateUtils.getYueRi(date);
        tvHlOutdate.setText(yueRi);
        tvDate.append("\n" + SimpDateUtils.getYueRi1(date));
    }

    private void getData() {

        // The city is re-read from SPUtils on every request, so a city saved in onActivityResult
        // takes effect here. An empty value is sent as "九江市".
        mCity = (String) SPUtils.get("subcity", "");
        String tstamp = MyUtils.getTimeStamp();
        // The request signature is the MD5 of safetyCode followed by the timestamp. The same
        // tstamp is sent with it, so each call carries a fresh pair.
        String code = MyUtils.md5(safetyCode + tstamp);
        hotelListPredenter.getNearByHotelList(AppConstants.COMPANY_ID, code, tstamp, keyword
                , TextUtils.isEmpty(mCity) ? "九江市" : mCity, "", mType, mLongitude
                , mLatitude, 30, pageindex);
    }

    private void setHotelList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHotelList.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new HotelListRvAdapter(this, mList);
        rvHotelList.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new HotelListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(HotelListActivity.this, NewHotelDetailActivity.class);
                // position indexes mList, which is the adapter's own list. Rows and positions stay
                // aligned only while every change to mList is followed by notifyDataSetChanged.
                intent.putExtra("storeid", mList.get(position).getGsId());
                startActivity(intent);
            }
        });
    }


    private void setRefresh() {
        srflHotellist.setRefreshHeader(new ClassicsHeader(this));
        srflHotellist.setRefreshFooter(new ClassicsFooter(this));
        srflHotellist.setEnableRefresh(true);
        // Load-more is not offered when the rows do not fill the screen, so a short first page
        // cannot trigger a page-2 request.
        srflHotellist.setEnableLoadMoreWhenContentNotFull(false);
        srflHotellist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stale rows are cleared and the view notified before the request, and paging
                // restarts at 1, so the first result replaces rather than extends the old list.
                if (mList != null)
                    mList.clear();
                mAdapter.notifyDataSetChanged();
                pageindex = 1;
                getData();
                // The header animation ends after 2000 ms whether or not the response has arrived.
                // The load-more footer below is handled the same way.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflHotellist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, going from 2 to 3: if that
                // call fails, onError puts it back to 2, and the next pull asks for page 3 again.
                pageindex++;
                getData();
                refreshLayout.finishLoadMore(2000);

            }
        });
    }

    HotelListView hotelListView = new HotelListView() {
        @Override
        public void onSuccessGetNearByStoreList(NearByStoreList nearByStoreList) {
            Log.e(TAG, "onSuccessGetNearByStoreList: " + nearByStoreList.toString());
            // A positive status appends the page instead of replacing it, so load-more pages build
            // up. Any other status shows the empty view only on page 1. On later pages the list
            // and pageindex are left unchanged.
            if (nearByStoreList.getStatus() > 0) {
                includeEmptyview.setVisibility(View.GONE);
                mList.addAll(nearByStoreList.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                if (pageindex == 1) {
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("暂无酒店！");
                }
            }
        }

        @Override
        public void onError(String error) {
            // Errors are logged and step a load-more page back; the list and empty view stay.
            Log.e(TAG, "onError: " + error);
            // Page 1 is never lowered, so a failed first load or refresh still asks for page 1
            // next time.
            if (pageindex > 1) {
                pageindex--;
            }
        }
    };


    @OnClick({R.id.iv_hotel_back, R.id.tv_change_city, R.id.tv_search, R.id.ll_date
            , R.id.ll_position, R.id.ll_paixu, R.id.ll_shaixuan, R.id.ll_hl_date})
    public void onViewClicked(View view) {
        // ll_hl_date and ll_date open the same date chooser with request code 234.
        // onActivityResult checks that code together with result code 321.
        switch (view.getId()) {
            case R.id.ll_hl_date:
                Intent intent = new Intent(this, HotelDateChooseActivity.class);
                startActivityForResult(intent, 234);
                break;
            case R.id.iv_hotel_back:
                finish();
                break;
            case R.id.tv_change_city:
                Intent intent1 = new Intent(this, ChangeCityActivity.class);
                // Passes the city name shown on screen and the stored city value, which can differ
                // from it.
                intent1.putExtra("xcity", tvChangeCity.getText().toString().trim());
                intent1.putExtra("xcitydata", mCity);
                startActivityForResult(intent1, 22);
                break;
            case R.id.tv_search:
                Intent intent2 = new Intent(this, SearchShopActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("searchhint", "搜索相关酒店/民宿");
                startActivity(intent2);
                break;
            case R.id.ll_date:
                Intent intent3 = new Intent(this, HotelDateChooseActivity.class);
                startActivityForResult(intent3, 234);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("HotelListActivity", "onActivityResult: " + requestCode + resultCode);
        // If a screen returns without an Intent, neither the city nor the dates change.
        if (data != null) {
            // The city branch does not check resultCode. It stores the returned city in SPUtils
            // before calling getData, because getData reads "subcity" from there rather than the
            // mCity field.
            if (requestCode == 22) {
                String xcity = data.getStringExtra("city");
                String xcityname = data.getStringExtra("cityname");
                SPUtils.put("subcity", xcity);
                SPUtils.put("subcityname", xcityname);
                tvChangeCity.setText(xcityname);
                Log.e(TAG, "onActivityResult:mCity== " + mCity);
                if (mList != null) mList.clear();
                mAdapter.notifyDataSetChanged();
                pageindex = 1;
                getData();
            }
            // The dates arrive as JSON strings and Gson turns them into HotelDateBean. The labels
            // are redrawn here without reloading the list. onResume runs after this and rewrites
            // the same labels from HotelDateManage.
            if (requestCode == 234 && resultCode == 321) {
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                Gson gson = new Gson();
                HotelDateBean hotelDateBeanStart = gson.fromJson(startDate, HotelDateBean.class);
                HotelDateBean hotelDateBeanEnd = gson.fromJson(endDate, HotelDateBean.class);

                tvDate.setText(SimpDateUtils.getYueRi1(hotelDateBeanStart.getDate()) + "\n" + SimpDateUtils.getYueRi1(hotelDateBeanEnd.getDate()));
                tvHlIndate.setText(SimpDateUtils.getYueRi(hotelDateBeanStart.getDate()));
                tvHlOutdate.setText(SimpDateUtils.getYueRi(hotelDateBeanEnd.getDate()));
                tvHlAlldate.setText("共" + MyUtils.getBetweenDay(hotelDateBeanStart, hotelDateBeanEnd) + "晚");
            }

        }
    }
}
