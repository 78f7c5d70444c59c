/*
 * Shows a ticket screen with a rotating banner, a horizontal strip of featured spots and a
 * vertical ticket list that can be filtered by class, by order and by an elite/hot choice. On
 * creation it binds views, builds both list adapters and attaches an anonymous TicketsView to the
 * presenter. It then fires two signed requests, and the presenter's callbacks append the results
 * into the shared lists and refresh their adapters. Filter state lives in mClassId, mOrder, mElite
 * and mHot; any change clears the ticket list and calls getTickets again. A city change comes back
 * through onActivityResult, which clears every list and refetches both requests. Filter choices
 * are made in one reused PopupWindow that swaps the inline filter bar for a pinned copy while it
 * shows.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.ChangeCityActivity;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.SearchActivity;
import com.sollenia.youjiujiang.activitys.ShangquanDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.TicketDetail;
import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.beans.TicketList;
import com.sollenia.youjiujiang.mvpview.TicketsView;
import com.sollenia.youjiujiang.presenter.TicketsPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.ShaixuanAllLvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.ShaixuanOrderLvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.TicketsContentRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.TicketsRvAdapter;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeAdDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the banner's click listener itself, so setConvenientBanner can pass this and onItemClick
 * maps the tapped slide to a destination screen.
 */
public class TicketsActivity extends OneBaseActivity implements OnItemClickListener {

    private static final String TAG = "TicketsActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_citychange)
    TextView tvCitychange;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    /**
     * Backing list for the banner pages; onItemClick reads slides by the position the banner
     * reports, so this list must stay in step with what setConvenientBanner last handed to the
     * banner.
     */
    private List<TicketHome.ContentBean.SlidelistBean> mListLocalImage = new ArrayList<>();

    @BindView(R.id.tv_alltic)
    TextView tvAlltic;
    @BindView(R.id.ll_renqibiwan)
    LinearLayout llRenqibiwan;
    @BindView(R.id.iv_tickets_mb)
    ImageView ivTicketsMb;
    @BindView(R.id.ll_tiaojian_top)
    LinearLayout llTiaojianTop;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_paixu)
    LinearLayout llPaixu;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_paixu)
    TextView tvPaixu;
    @BindView(R.id.iv_paixu)
    ImageView ivPaixu;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.ll_alltop)
    LinearLayout llAlltop;
    @BindView(R.id.ll_paixutop)
    LinearLayout llPaixutop;
    @BindView(R.id.ll_shaixuantop)
    LinearLayout llShaixuantop;
    @BindView(R.id.tv_alltop)
    TextView tvAlltop;
    @BindView(R.id.iv_alltop)
    ImageView ivAlltop;
    @BindView(R.id.tv_paixutop)
    TextView tvPaixutop;
    @BindView(R.id.iv_paixutop)
    ImageView ivPaixutop;
    @BindView(R.id.tv_shaixuantop)
    TextView tvShaixuantop;
    @BindView(R.id.iv_shaixuantop)
    ImageView ivShaixuantop;
    @BindView(R.id.ll_tiaojian)
    LinearLayout llTiaojian;
    @BindView(R.id.nsv_tickets)
    NestedScrollView nsvTickets;
    @BindView(R.id.rv_renqibiwan)
    RecyclerView rvRenqibiwan;
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    /**
     * Created in a field initializer with this activity; initData then calls onCreate and
     * attachView on it before any request is made.
     */
    TicketsPredenter ticketsPredenter = new TicketsPredenter(this);
    /**
     * safetyCode is read once in initData; timestamp and code are recomputed before every request,
     * so each call carries a fresh md5 of safetyCode followed by the timestamp.
     */
    private String safetyCode;
    private String timestamp;
    private String code;
    private ZProgressHUD zProgressHUD;
    /**
     * Coordinates are captured once as strings from application-wide values and sent unchanged
     * with every request, so later location updates are not picked up here.
     */
    private String mLat;
    private String mLng;
    /**
     * Featured spots for the horizontal strip; callbacks append to this same instance, which the
     * adapter holds.
     */
    private List<TicketHome.ContentBean.ScenicspotBean> mListRqbw;
    private TicketsRvAdapter mAdapterRqbw;
    /**
     * Ticket rows for the vertical list; every filter change clears it before getTickets, because
     * onSuccessGetTicketList only appends.
     */
    private List<TicketList.ListBean> mListTic;
    private TicketsContentRvAdapter mAdapterTic;
    /**
     * One PopupWindow reused for all three filter panels; it is created lazily in showPopUpWindow
     * and released in onDestroy.
     */
    private PopupWindow popWnd;
    private int pageindex = 1;
    private ShaixuanAllLvAdapter mAdapterSx;
    /**
     * Class options and order options both come from the home response and back the list panels;
     * mListSx being non-empty is what lets any filter panel open.
     */
    private List<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> mListSx;
    private List<TicketHome.ContentBean.TicketsearchBean.OrderBean> mListSxOrder;
    private ShaixuanOrderLvAdapter mAdapterSxOrder;

    /**
     * Current filter values sent by getTickets: order starts at "1", and the empty strings for
     * class, elite and hot are sent as they are when no choice has been made.
     */
    private String mOrder = "1";
    private String mClassId = "";
    private String mElite = "";
    private String mHot = "";
    /**
     * Overwritten from preferences at the start of each request; the fixed name is also the
     * fallback whenever the stored city is empty.
     */
    private String mCity = "九江市";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initData attaches the presenter view and creates the HUD, and the
        // two setup calls create the adapters and their lists. Only then are requests fired and
        // listeners added, since initListener dereferences both adapters and the responses write
        // into those lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        DestroyActivityUtil.addDestoryActivityToMap(this, "pay6");
        ButterKnife.bind(this);
        initData();
        setJingcaizhoubian();
        setTickets();
        showLoading();
        // The two requests are independent, so their callbacks may arrive in either order.
        getTicketHome();
        getTickets();
        initListener();
    }

    /**
     * initData already builds the HUD, so normally the first branch runs and the else branch only
     * covers a null HUD. Both requests share this one HUD, so the first response to arrive
     * dismisses it.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(TicketsActivity.this);
            zProgressHUD.show();
        }
    }

    /**
     * Requests banner slides, featured spots and filter options for the stored city; a stored city
     * of null or "" falls back to the fixed name. Results arrive in
     * ticketsView.onSuccessGetTicketHome.
     */
    private void getTicketHome() {
        mCity = (String) SPUtils.get("subcity", "");
        timestamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timestamp);
        ticketsPredenter.getTicketsHome(AppConstants.COMPANY_ID, code, timestamp, TextUtils.isEmpty(mCity) ? "九江市" : mCity, mLng, mLat);
    }

    /**
     * Builds the list request from the current filter fields. All ten keys are always put, so
     * unset filters go out as empty strings rather than being omitted. Example: after the second
     * tag is confirmed in the filter panel, the map carries elite "1" and hot "". Results arrive
     * in onSuccessGetTicketList.
     */
    private void getTickets() {
        mCity = (String) SPUtils.get("subcity", "");
        timestamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timestamp);
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("code", code);
        map.put("timestamp", timestamp);
        map.put("city", TextUtils.isEmpty(mCity) ? "九江市" : mCity);
        map.put("classid", mClassId);
        map.put("elite", mElite);
        map.put("hot", mHot);
        map.put("lng", mLng);
        map.put("lat", mLat);
        map.put("order", mOrder);
        ticketsPredenter.getTicketsList(map);
    }

    /**
     * Both click handlers look up the tapped row in the list the adapter displays, so a position
     * is the same index in mListTic or mListRqbw. The featured-spot handler ignores any exception
     * from the lookup or the launch.
     */
    private void initListener() {
        mAdapterTic.setOnItemClickListener(new TicketsContentRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(TicketsActivity.this, ScenicDetailActivity.class);
                intent.putExtra("id", mListTic.get(position).getId());
                startActivity(intent);
            }
        });

        mAdapterRqbw.setOnItemClickListener(new TicketsRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                try {
                    Intent intent = new Intent(TicketsActivity.this, ScenicDetailActivity.class);
                    intent.putExtra("id", mListRqbw.get(position).getId());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Vertical list whose adapter holds mListTic itself; later code mutates that list and calls
     * notifyDataSetChanged rather than replacing it.
     */
    private void setTickets() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketsActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTickets.setLayoutManager(linearLayoutManager);
        mListTic = new ArrayList<>();
        mAdapterTic = new TicketsContentRvAdapter(TicketsActivity.this, mListTic);
        rvTickets.setAdapter(mAdapterTic);
    }

    /**
     * Reads safetyCode and the coordinates that both requests need, and attaches ticketsView so
     * the callbacks can reach this screen. It also creates the option lists and their adapters,
     * which are only attached to a ListView when a filter panel opens.
     */
    private void initData() {
        toolbarRight.setVisibility(View.GONE);
        toolbarTitle.setText("门票");
        appbar.setElevation(0);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        mLat = String.valueOf(YouJiuJiangApplication.qjLatitude);
        mLng = String.valueOf(YouJiuJiangApplication.qjLongitude);

        ticketsPredenter.onCreate();
        ticketsPredenter.attachView(ticketsView);
        zProgressHUD = new ZProgressHUD(this);
        String subcityname = (String) SPUtils.get("subcityname", "");
        // Shows the stored city display name, or the fixed default when none is stored.
        tvCitychange.setText(TextUtils.isEmpty(subcityname) ? "九江市" : subcityname);

        mListSx = new ArrayList<>();
        mAdapterSx = new ShaixuanAllLvAdapter(this, mListSx);

        mListSxOrder = new ArrayList<>();
        mAdapterSxOrder = new ShaixuanOrderLvAdapter(this, mListSxOrder);
    }

    /**
     * Hands mListLocalImage to the banner with a holder that inflates item_localimage, shows
     * right-aligned dot indicators, routes clicks to this activity and auto-advances every 4000
     * ms. It runs each time a non-empty slide list arrives.
     */
    public void setConvenientBanner() {
        cbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new TicNetWorkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, mListLocalImage).setPointViewVisible(true).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})
                .setOnItemClickListener(this).startTurning(4000);

    }

    /**
     * Horizontal featured-spot strip backed by mListRqbw, which the home response fills later.
     */
    private void setJingcaizhoubian() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TicketsActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRenqibiwan.setLayoutManager(linearLayoutManager);
        mListRqbw = new ArrayList<>();
        mAdapterRqbw = new TicketsRvAdapter(TicketsActivity.this, mListRqbw);
        rvRenqibiwan.setAdapter(mAdapterRqbw);
    }


    /**
     * Each filter tab exists twice: the inline bar inside the scroll view, and a pinned copy at
     * the top that showPopUpWindow makes visible. Both variants highlight the pinned copy because
     * that is the bar the panel drops from; only the inline variants also scroll.
     */
    @OnClick({R.id.tv_search, R.id.iv_back, R.id.ll_all, R.id.ll_paixu, R.id.ll_shaixuan,
            R.id.ll_alltop, R.id.ll_paixutop, R.id.ll_shaixuantop, R.id.iv_tickets_mb, R.id.tv_citychange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Opens search with a fixed channel id and hint text for tickets.
                Intent intent = new Intent(TicketsActivity.this, SearchActivity.class);
                intent.putExtra("channelid", "104");
                intent.putExtra("searchhint", "搜索相关门票");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_citychange:
                // Passes the shown city name and the current city value; the chosen city comes
                // back in onActivityResult under request code 22.
                intent = new Intent(this, ChangeCityActivity.class);
                intent.putExtra("xcity", tvCitychange.getText().toString().trim());
                intent.putExtra("xcitydata", mCity);
                startActivityForResult(intent, 22);
                break;
            case R.id.ll_all:
                // initColor1 first resets all three pinned tabs, so exactly one ends up bold after
                // the highlight below.
                initColor1();
                // Posted so the scroll runs after pending layout, when llTiaojian.getTop()
                // reflects its real position; it brings the inline filter bar to the top of the
                // scroll view.
                nsvTickets.post(new Runnable() {
                    @Override
                    public void run() {
                        nsvTickets.smoothScrollTo(0,llTiaojian.getTop());
                    }
                });
                tvAlltop.setTextColor(getResources().getColor(R.color.a33));
                tvAlltop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvAlltop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivAlltop.setImageResource(R.mipmap.downback);
                // Panels open only once the home response has filled the class options.
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("all");
                }
                break;
            case R.id.ll_alltop:
                // The pinned bar already sits at the top, so no scroll is needed here.
                initColor1();
                tvAlltop.setTextColor(getResources().getColor(R.color.a33));
                tvAlltop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvAlltop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivAlltop.setImageResource(R.mipmap.downback);
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("all");
                }
                break;
            case R.id.ll_paixu:
                initColor1();
                nsvTickets.post(new Runnable() {
                    @Override
                    public void run() {
                        nsvTickets.smoothScrollTo(0,llTiaojian.getTop());
                    }
                });
                // Same flow as the class tab, but it opens the order panel.
                tvPaixutop.setTextColor(getResources().getColor(R.color.a33));
                tvPaixutop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvPaixutop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPaixutop.setImageResource(R.mipmap.downback);
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("paixu");
                }
                break;
            case R.id.ll_paixutop:
                initColor1();
                tvPaixutop.setTextColor(getResources().getColor(R.color.a33));
                tvPaixutop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvPaixutop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPaixutop.setImageResource(R.mipmap.downback);
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("paixu");
                }
                break;
            case R.id.ll_shaixuan:
                initColor1();
                nsvTickets.post(new Runnable() {
                    @Override
                    public void run() {
                        nsvTickets.smoothScrollTo(0,llTiaojian.getTop());
                    }
                });
                // Same flow again, opening the elite/hot tag panel.
                tvShaixuantop.setTextColor(getResources().getColor(R.color.a33));
                tvShaixuantop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvShaixuantop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivShaixuantop.setImageResource(R.mipmap.downback);
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("shaixuan");
                }
                break;
            case R.id.ll_shaixuantop:
                initColor1();
                tvShaixuantop.setTextColor(getResources().getColor(R.color.a33));
                tvShaixuantop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvShaixuantop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivShaixuantop.setImageResource(R.mipmap.downback);
                if (mListSx != null && mListSx.size() > 0) {
                    showPopUpWindow("shaixuan");
                }
                break;
            case R.id.iv_tickets_mb:
                // The overlay is only visible while the panel shows. Tapping it is how the panel
                // closes, since touches outside the panel are intercepted.
                if (popWnd != null && popWnd.isShowing()) {
                    popWnd.dismiss();
                }
                break;
        }
    }

    /**
     * Any returned intent with data is treated as a city choice. The new city and its display name
     * are saved to preferences, where getTicketHome and getTickets read them into mCity. All five
     * lists are cleared first because every success callback appends; without clearing, the old
     * city's slides, spots, options and tickets would stay ahead of the new ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + resultCode);
        if (data != null) {
            String city = data.getStringExtra("city");
            String cityname = data.getStringExtra("cityname");
            SPUtils.put("subcity", city);
            SPUtils.put("subcityname", cityname);
            tvCitychange.setText(cityname);
            Log.e(TAG, "onActivityResult:mCity== " + mCity);

            if (mListTic != null) {
                mListTic.clear();
            }
            if (mListRqbw != null) {
                mListRqbw.clear();
            }
            if (mListLocalImage != null) {
                mListLocalImage.clear();
            }
            if (mListSx != null) {
                mListSx.clear();
            }
            if (mListSxOrder != null) {
                mListSxOrder.clear();
            }
            getTicketHome();
            pageindex = 1;
            getTickets();
        }
    }

    /**
     * Callback object handed to the presenter in initData; as a field initializer it already
     * exists before onCreate runs attachView.
     */
    TicketsView ticketsView = new TicketsView() {
        // Appends the returned page. A status of zero or below still refreshes the adapter, so a
        // list the caller cleared shows as empty.
        @Override
        public void onSuccessGetTicketList(TicketList ticketList) {
            Log.e(TAG, "onSuccessGetTicketList: " + ticketList.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (ticketList.getStatus() > 0) {
                mListTic.addAll(ticketList.getList());
                mAdapterTic.notifyDataSetChanged();
            } else {
                mAdapterTic.notifyDataSetChanged();
            }
        }

        // Left empty; this screen only issues the list and home requests.
        @Override
        public void onSuccessGetTicketDetail(TicketDetail ticketDetail) {

        }

        @Override
        public void onSuccessSetCollect(CommonResult commonResult) {

        }

        @Override
        public void onSuccessAddShopCar(Result result) {

        }

        // Fills four sections from one response. Each non-empty section is appended to its list,
        // and empty ones just refresh. Any exception, for instance from a null content or search
        // section, is logged and leaves every section after the failing step unfilled. A status of
        // zero or below only refreshes three adapters and leaves the banner as it was.
        @Override
        public void onSuccessGetTicketHome(TicketHome ticketHome) {
            Log.e(TAG, "onSuccessGetTicketHome: " + ticketHome.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (ticketHome.getStatus() > 0) {
                try {
                    List<TicketHome.ContentBean.SlidelistBean> listLocalImge = ticketHome.getContent().getSlidelist();
                    // setConvenientBanner is called again each time slides arrive, re-registering
                    // the pages with the banner; with no slides the banner is only told that its
                    // data changed.
                    if (listLocalImge != null && listLocalImge.size() > 0) {
                        mListLocalImage.addAll(listLocalImge);
                        setConvenientBanner();
                    } else {
                        if (cbBanner != null) {
                            cbBanner.notifyDataSetChanged();
                        }
                    }

                    List<TicketHome.ContentBean.ScenicspotBean> scenicspotBeans = ticketHome.getContent().getScenicspot();
                    if (scenicspotBeans != null && scenicspotBeans.size() > 0) {
                        mListRqbw.addAll(scenicspotBeans);
                        mAdapterRqbw.notifyDataSetChanged();
                    } else {
                        mAdapterRqbw.notifyDataSetChanged();
                    }

                    // Class options and order options share the search section, so if that section
                    // is missing both are skipped.
                    List<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> listSx = ticketHome.getContent().getTicketsearch().getAllclsss();
                    if (listSx != null && listSx.size() > 0) {
                        mListSx.addAll(listSx);
                        mAdapterSx.notifyDataSetChanged();
                    } else {
                        mAdapterSx.notifyDataSetChanged();
                    }

                    List<TicketHome.ContentBean.TicketsearchBean.OrderBean> listsOrder = ticketHome.getContent().getTicketsearch().getOrder();
                    if (listsOrder != null && listsOrder.size() > 0) {
                        mListSxOrder.addAll(listsOrder);
                        mAdapterSxOrder.notifyDataSetChanged();
                    } else {
                        mAdapterSxOrder.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onSuccessGetTicketHome: " + e.toString());
                }
            } else {
                mAdapterRqbw.notifyDataSetChanged();
                mAdapterSx.notifyDataSetChanged();
                mAdapterSxOrder.notifyDataSetChanged();
            }

        }

        // Shows the HUD's failure state instead of a plain dismiss; the lists are left untouched.
        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };

    /**
     * Resets all three pinned tab labels and arrows to the unselected look: 12sp, normal weight,
     * colour a99 and the down_back_qian icon. Callers then restyle one tab as 14sp bold a33 with
     * the downback icon.
     */
    private void initColor1() {
        tvAlltop.setTextColor(getResources().getColor(R.color.a99));
        tvAlltop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvAlltop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvPaixutop.setTextColor(getResources().getColor(R.color.a99));
        tvPaixutop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvPaixutop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvShaixuantop.setTextColor(getResources().getColor(R.color.a99));
        tvShaixuantop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvShaixuantop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        ivAlltop.setImageResource(R.mipmap.down_back_qian);
        ivPaixutop.setImageResource(R.mipmap.down_back_qian);
        ivShaixuantop.setImageResource(R.mipmap.down_back_qian);
    }

    ////////////////////////自定义弹窗 内容//////////////////////////////////

    private void showPopUpWindow(String flag) {
        //加载弹出框的布局
        View popUpView = LayoutInflater.from(TicketsActivity.this).inflate(R.layout.pop_shaixuan, null);
        // A new content view is inflated on every call while the PopupWindow itself is reused, so
        // the views found below, and the listeners attached to them, belong to this opening only.
        if (popWnd == null) {
            //新建弹出框，并设置大小
            popWnd = new PopupWindow(TicketsActivity.this);
        }
        popWnd.setContentView(popUpView);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View popView = popWnd.getContentView();
        ListView lvShaixuan = popView.findViewById(R.id.lv_shaixuan);
        LinearLayout llJibie = popView.findViewById(R.id.ll_shaixuan);
        TagFlowLayout tflJibie = popView.findViewById(R.id.tfl_jibie);
        TextView tvClear = popView.findViewById(R.id.tv_pop_clear);
        TextView tvSure = popView.findViewById(R.id.tv_pop_sure);

        // The flag picks the panel: "all" shows class options, "paixu" shows order options, and
        // any other value shows the tag panel.
        if ("all".equals(flag)) {
            llJibie.setVisibility(View.GONE);
            lvShaixuan.setVisibility(View.VISIBLE);
            lvShaixuan.setAdapter(mAdapterSx);
            // Caps the list height before the panel is shown; see setListViewHeight.
            setListViewHeight(lvShaixuan);
            lvShaixuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the row in the adapter, copies its name to the inline tab and restarts
                    // the ticket list with the new class id. The clear and notify empty the list
                    // on screen until the new page arrives.
                    mAdapterSx.setSelectIndex(position);
                    tvAll.setText(mListSx.get(position).getClassName());
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }

                    if (mListTic != null) {
                        mListTic.clear();
                        mAdapterTic.notifyDataSetChanged();
                    }
                    pageindex = 1;
                    // Stored as a string because getTickets sends every parameter as text; the
                    // class choice persists across later order and tag changes.
                    mClassId = String.valueOf(mListSx.get(position).getClassid());
                    Log.e(TAG, "onItemClick: mClassId=" + mClassId);
                    getTickets();
                }
            });
        } else if ("paixu".equals(flag)) {
            llJibie.setVisibility(View.GONE);
            lvShaixuan.setVisibility(View.VISIBLE);
            lvShaixuan.setAdapter(mAdapterSxOrder);
            setListViewHeight(lvShaixuan);
            lvShaixuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAdapterSxOrder.setSelectIndex(position);
                    tvPaixu.setText(mListSxOrder.get(position).getOrderName());
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }

                    if (mListTic != null) {
                        mListTic.clear();
                        mAdapterTic.notifyDataSetChanged();
                    }
                    pageindex = 1;
                    // The order type comes from the chosen option; for example, an option whose
                    // type is 2 makes mOrder "2" for every later request until it is changed.
                    mOrder = String.valueOf(mListSxOrder.get(position).getOrderType());
                    Log.e(TAG, "onItemClick:mOrder== " + mOrder);
                    getTickets();
                }
            });
        } else {
            llJibie.setVisibility(View.VISIBLE);
            lvShaixuan.setVisibility(View.GONE);
            // Three tags by position: 0 means no filter, 1 elite, 2 hot. tvSure maps these
            // positions back to mElite and mHot.
            List<String> mValsJibie = new ArrayList<>();
            mValsJibie.add("不限");
            mValsJibie.add("推荐");
            mValsJibie.add("热门");
            tflJibie.setAdapter(new TagAdapter<String>(mValsJibie) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with the flow layout as parent but not attached, so the layout's
                    // params apply while TagFlowLayout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(TicketsActivity.this).inflate(R.layout.tv3, tflJibie, false);
                    tv.setText(s);
                    return tv;
                }
            });
            tflJibie.setSaveEnabled(true);
            // Simulates a tap on the first tag, so the freshly built panel opens with that tag
            // selected.
            tflJibie.getChildAt(0).performClick();

            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }

                    mElite = "";
                    mHot = "";
                    if (mListTic != null) {
                        mListTic.clear();
                        mAdapterTic.notifyDataSetChanged();
                    }
                    pageindex = 1;
                    getTickets();
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }

                    // next ends as the last index the selected set yields, or 0 when nothing is
                    // selected, which clears both filters. Example: confirming the third tag gives
                    // next 2, so mElite becomes "" and mHot "1".
                    Set<Integer> selectedList = tflJibie.getSelectedList();
                    Integer next = 0;
                    for (Integer i : selectedList) {
                        next = i;
                    }
                    if (next == 0) {
                        mElite = "";
                        mHot = "";
                    }
                    if (next == 1) {
                        mElite = "1";
                        mHot = "";
                    }
                    if (next == 2) {
                        mElite = "";
                        mHot = "1";
                    }
                    if (mListTic != null) {
                        mListTic.clear();
                        mAdapterTic.notifyDataSetChanged();
                    }
                    pageindex = 1;
                    getTickets();
                }
            });
        }
        // The panel is neither focusable nor outside-touchable, and the interceptor below consumes
        // outside touches, so taps elsewhere neither dismiss it nor reach the page; the overlay
        // click handles closing.
        popWnd.setTouchable(true);
        popWnd.setFocusable(false);
        popWnd.setOutsideTouchable(false);
        // A BitmapDrawable built from a null bitmap draws nothing, so the panel window gets an
        // empty background.
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Swaps the inline bar for the pinned one and shows the overlay; the dismiss listener
        // undoes exactly these five changes. INVISIBLE keeps the featured strip's layout space,
        // while GONE removes the label's.
        llRenqibiwan.setVisibility(View.INVISIBLE);
        tvAlltic.setVisibility(View.GONE);
        ivTicketsMb.setVisibility(View.VISIBLE);
        llTiaojianTop.setVisibility(View.VISIBLE);
        llTiaojian.setVisibility(View.GONE);
        popWnd.setOnDismissListener(new poponDismissListener());

        //拦截弹窗外部的点击事件
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_OUTSIDE stops outside touches from being handled further; every
                // other event passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // When the panel is already showing it keeps its place, and only its content and listeners
        // have been replaced above.
        if (!popWnd.isShowing()) {
            popWnd.showAsDropDown(llTiaojianTop);
        }
    }

    /**
     * Restores the page layout that showPopUpWindow changed, whichever way the panel closed: an
     * option pick, Clear, Sure, the overlay or onDestroy.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            ivTicketsMb.setVisibility(View.GONE);
            llTiaojianTop.setVisibility(View.GONE);
            llTiaojian.setVisibility(View.VISIBLE);
            llRenqibiwan.setVisibility(View.VISIBLE);
            tvAlltic.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Routes a banner tap by the slide's content type. Link, id and type are read from
     * mListLocalImage at the banner's position. Types 3, 4, 6 and 7 parse photoLink as an integer,
     * so a non-numeric link throws NumberFormatException. Type 0 and any unlisted value do
     * nothing.
     */
    @Override
    public void onItemClick(int position) {
        //0 无，1 广告URL，2 广告，3 商品，4 店铺，6 秒杀，7 景区
        int phototype = mListLocalImage.get(position).getPhotoConType();
        String photoLink = mListLocalImage.get(position).getPhotoLink();
        Log.e(TAG, "onItemClick: " + phototype + photoLink);
        int photoId = mListLocalImage.get(position).getPhotoId();
        if (0 != phototype) {
            // A link containing "area" is split on ':' and its second part becomes the district
            // id; for example, "area:15" yields "15". Any other link opens in the ad web page.
            if (1 == phototype) {
                //跳转到广告链接url
                if (photoLink.contains("area")) {
                    Intent intent = new Intent(TicketsActivity.this, ShangquanDetailActivity.class);
                    String[] split = photoLink.split(":");
                    Log.e(TAG, "onItemClick: " + split.toString());
                    intent.putExtra("sqid", split[1]);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, AdDetailActivity.class).putExtra("url", photoLink).putExtra("type", "homef"));
                }
            } else if (2 == phototype) {
                //跳到广告界面
                startActivity(new Intent(this, HomeAdDetailActivity.class).putExtra("id", photoId).putExtra("title", "广告详情"));
            } else if (3 == phototype) {
                //跳到商品详情
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "a"));
            } else if (4 == phototype) {
                //跳到店铺
                Intent intent = new Intent(this, ShopDetailActivity.class);
                // The store id is parsed from the link text, so "42" becomes 42.
                intent.putExtra("storeid", Integer.valueOf(photoLink));
                startActivity(intent);
            } else if (6 == phototype) {
                //跳到秒杀商品详情
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("good_id", Integer.valueOf(photoLink)).putExtra("type", "促销秒杀"));
            } else if (7 == phototype) {
                //跳到景区详情
                startActivity(new Intent(this, ScenicDetailActivity.class).putExtra("id", Integer.valueOf(photoLink)));
            }

        }
    }

    /**
     * Applies the alpha to the whole activity window; setAttributes has to be called again for the
     * changed params to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Lists of up to ten rows wrap their content; longer ones get a fixed height of ten 35dp rows
     * and scroll inside it. Example at density 3: dip2px gives 105 px per row, so the list is 1050
     * px tall. The first row is built and measured only for the log.
     */
    private void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        LinearLayout.LayoutParams params = null;
        View listItem = listAdapter.getView(0, null, listView);
        listItem.measure(0, 0);
        Log.e("bbb", "setListViewHeight: " + listItem.getMeasuredHeight());
        if (listAdapter.getCount() <= 10) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (listAdapter.getCount() > 10) {
            int totalHeight = dip2px(TicketsActivity.this, 35);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight * 10 );
        }
        listView.setLayoutParams(params);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel; for example, 35dp at density 2.0 gives 70.5, which becomes 70.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Dismisses the HUD and the panel so no window stays attached to the destroyed activity, then
     * drops both references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
    }

    /**
     * Only adds a log entry after the normal finish.
     */
    @Override
    public void finish() {
        super.finish();
        Log.e(TAG, "finish:ttttt ");
    }
}
