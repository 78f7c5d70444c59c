/*
 * Builds and fills a destination screen: a slide banner, the current temperature and online count,
 * a horizontal strip of scenic spots, a page-snapping guide strip, a store grid and a two-column
 * paged goods grid. onCreateView binds the views, creates each list with its adapter, then asks
 * the presenter for the destination data and the first page of goods. The anonymous
 * DestinationView receives both answers and appends them to lists the fragment owns. Showing the
 * fragment again, pull-to-refresh and returning from the city picker each clear every list, reset
 * pageindex to 1 and repeat both requests, because the callbacks only append. The chosen city is
 * kept in SPUtils under "subcity" and "subcityname" and is read again before each request.
 */
package com.sollenia.youjiujiang.ui.destination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.ChangeCityActivity;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.activitys.SearchActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.activitys.TyScanActivity;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.mvpview.DestinationView;
import com.sollenia.youjiujiang.presenter.DestinationPredenter;
import com.sollenia.youjiujiang.ui.destination.adapters.DesCityRvAdapter;
import com.sollenia.youjiujiang.ui.destination.adapters.DesFindRvAdapter;
import com.sollenia.youjiujiang.ui.destination.adapters.DesTravelRvAdapter;
import com.sollenia.youjiujiang.ui.destination.adapters.DesVillageGvAdapter;
import com.sollenia.youjiujiang.ui.home.AttractionListActivity;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.ui.home.ShopListActivity;
import com.sollenia.youjiujiang.ui.home.TicketsActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeAdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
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

/**
 * Implements five click callbacks so it can route taps itself: three adapter interfaces for the
 * strips and the goods grid, AdapterView.OnItemClickListener for the store grid and the banner
 * library's OnItemClickListener for slides; the two onItemClick overloads are told apart only by
 * their parameters.
 */
public class DestinationFragment extends Fragment implements DesTravelRvAdapter.onItemClickListener,
        AdapterView.OnItemClickListener, DesFindRvAdapter.onItemClickListener, DesCityRvAdapter.onItemClickListener, OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "DestinationFragment";
    private String mParam1;
    private String mParam2;
    private Unbinder unbinder;
    /**
     * Banner slides from the latest destination response; the banner click handler also reads from
     * this list, so its order must match the pages shown.
     */
    private List<Destination.ContentBean.SlidelistBean> mListLocalImage = new ArrayList<>();

    @BindView(R.id.rv_des_travel)
    RecyclerView rvDesTravel;
    @BindView(R.id.qriv_headimg_one)
    QMUIRadiusImageView2 qrivHeadimgOne;
    @BindView(R.id.qriv_headimg_two)
    QMUIRadiusImageView2 qrivHeadimgTwo;
    @BindView(R.id.qriv_headimg_three)
    QMUIRadiusImageView2 qrivHeadimgThree;
    @BindView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @BindView(R.id.srfl_des)
    SmartRefreshLayout srflDes;
    @BindView(R.id.tv_city_recommend)
    TextView tvCityRecommend;
    @BindView(R.id.tv_city_all)
    TextView tvCityAll;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_des_tempe)
    TextView tvDesTempe;
    @BindView(R.id.iv_tem_icon)
    ImageView ivTemIcon;
    @BindView(R.id.rv_recommendcity)
    RecyclerView rvRecommendcity;
    @BindView(R.id.mgv_des_village)
    MyGridView mgvDesVillage;
    @BindView(R.id.iv_des_scan)
    ImageView ivDesScan;
    @BindView(R.id.tv_des_search)
    TextView tvDesSearch;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.rv_des_find)
    RecyclerView rvDesFind;

    /**
     * The four section lists are created once in the set* methods, handed to their adapters, and
     * afterwards only cleared or appended to, never reassigned.
     */
    private List<Destination.ContentBean.ScenicspotguideBean> mListFind;
    private List<Destination.ContentBean.RecommendstoreBean> mListVillage;
    private List<Destination.ContentBean.ScenicspotBean> mListRecoCity;
    private List<GoodsList.ListBean> mListTravel;
    private DesTravelRvAdapter mAdapterTravel;
    private DesVillageGvAdapter mAdapterVillage;
    private DesFindRvAdapter mAdapterFind;
    private DesCityRvAdapter mAdapterRecoCity;
    /**
     * Built when the fragment object is constructed; it is connected to destinationView only
     * later, in initData.
     */
    private DestinationPredenter destinationPredenter = new DestinationPredenter(getActivity());
    private ZProgressHUD zProgressHUD;
    /**
     * Read from manifest meta-data in initData and combined with a timestamp to sign each
     * destination request.
     */
    private String safetyCode;
    private String mCity = "九江市";
    /**
     * Initial values only; getDestination reads the application's coordinates again on every call,
     * so the request uses the newest location.
     */
    private String mLng = String.valueOf(YouJiuJiangApplication.qjLongitude);
    private String mLat = String.valueOf(YouJiuJiangApplication.qjLatitude);
    private String mSubcity;
    private String mSubcityName;
    /**
     * One-based page number for the goods list; it grows on load-more, falls back by one on error
     * and returns to 1 on every full reload.
     */
    private int pageindex = 1;
    /**
     * Total goods count reported by the last content response; load-more stops once the loaded
     * list reaches this size.
     */
    private int mCount;

    /**
     * Puts the parameters in the arguments Bundle instead of a constructor so the framework can
     * restore them when it recreates the fragment.
     */
    public static DestinationFragment newInstance(String param1, String param2) {
        DestinationFragment fragment = new DestinationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be bound before initData, which writes the city name into tvCity.
        View view = inflater.inflate(R.layout.fragment_destination, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // The lists and adapters must exist before the first requests go out, since the callbacks
        // append to these lists and notify these adapters.
        setRecommendCity();
        setFind();
        setVillage();
        setTravel();
        showLoading();
        getDestination();
        getSmallList();
        // Runs after every set* method because it registers listeners on the adapters those
        // methods create.
        initListener();
        setRefresh();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Only the transition to visible triggers a reload; hiding the fragment does nothing
        // beyond logging.
        if (hidden != true) {
            if (mListTravel != null) {
                // Cleared before refetching because the success callbacks append, so without this
                // a reload would show every item twice.
                mListTravel.clear();
                mAdapterTravel.notifyDataSetChanged();
            }

            if (mListLocalImage != null) {
                // The banner is not notified here; it keeps its pages until the next response
                // calls setConvenientBanner again with this list.
                mListLocalImage.clear();
            }
            if (mListRecoCity != null) {
                mListRecoCity.clear();
                mAdapterRecoCity.notifyDataSetChanged();
            }
            if (mListFind != null) {
                mListFind.clear();
                mAdapterFind.notifyDataSetChanged();
            }
            if (mListVillage != null) {
                mListVillage.clear();
                mAdapterVillage.notifyDataSetChanged();
            }
            pageindex = 1;
            // The city may have changed on another screen while this fragment was hidden, so the
            // stored code and name are read again and the label is reset, falling back to the
            // default city name when none is stored.
            mSubcity = (String) SPUtils.get("subcity", "");
            mSubcityName = (String) SPUtils.get("subcityname", "");
            tvCity.setText(TextUtils.isEmpty(mSubcityName) ? "九江市" : mSubcityName);
            showLoading();
            getDestination();
            getSmallList();
        }
        super.onHiddenChanged(hidden);
    }

    private void initListener() {
        mAdapterRecoCity.setOnItemClickListener(this);
        mAdapterFind.setOnItemClickListener(this);
        mgvDesVillage.setOnItemClickListener(this);
        mAdapterTravel.setOnItemClickListener(this);
    }

    private void setRefresh() {
        srflDes.setRefreshHeader(new ClassicsHeader(getActivity()));
        srflDes.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Keeps load-more from firing when the goods grid is shorter than the screen.
        srflDes.setEnableLoadMoreWhenContentNotFull(false);
        srflDes.setNoMoreData(false);
        srflDes.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                if (mListTravel != null) {
                    mListTravel.clear();
                    mAdapterTravel.notifyDataSetChanged();
                }
                if (mListLocalImage != null) {
                    mListLocalImage.clear();
                }
                if (mListRecoCity != null) {
                    mListRecoCity.clear();
                    mAdapterRecoCity.notifyDataSetChanged();
                }
                if (mListFind != null) {
                    mListFind.clear();
                    mAdapterFind.notifyDataSetChanged();
                }
                if (mListVillage != null) {
                    mListVillage.clear();
                    mAdapterVillage.notifyDataSetChanged();
                }
                showLoading();
                getDestination();
                getSmallList();
                // Ends the refresh animation after a fixed 2000 ms rather than when the responses
                // arrive.
                refreshLayout.finishRefresh(2000);
                // Re-enables load-more, which finishLoadMoreWithNoMoreData turns off once the last
                // page is reached.
                refreshLayout.setNoMoreData(false);
            }
        });
        srflDes.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with 30 items per page and mCount 75: after pages 1 and 2 the list holds
                // 60, so page 3 is requested; after it the list holds 75, equal to mCount, and the
                // next pull reports no more data. The check uses equality, so it depends on the
                // list size landing exactly on mCount.
                if (mListTravel.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getSmallList();
                    // Like refresh, the footer is closed after a fixed delay, independent of the
                    // request.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }

    private void initData() {
        safetyCode = MyUtils.getMetaValue(getActivity(), "safetyCode");
        // The presenter is started and given destinationView before any request, because
        // getDestination and getSmallList go through it.
        destinationPredenter.onCreate();
        destinationPredenter.attachView(destinationView);
        // Created here so the first showLoading can reuse it; showLoading also recreates it after
        // onDestroyView has set it to null.
        zProgressHUD = new ZProgressHUD(getActivity());
        mSubcity = (String) SPUtils.get("subcity", "");
        mSubcityName = (String) SPUtils.get("subcityname", "");
        tvCity.setText(TextUtils.isEmpty(mSubcityName) ? "九江市" : mSubcityName);
    }

    /**
     * Replaces the banner pages with imglist, shows right-aligned dot indicators, routes slide
     * taps to this fragment's onItemClick(int) and starts auto-turning every 4000 ms.
     */
    public void setConvenientBanner(List<Destination.ContentBean.SlidelistBean> imglist) {
        cbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // DesNetWorkHolderView fills each inflated item_localimage_two view for one slide.
                return new DesNetWorkHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage_two;
            }
        }, imglist)
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})
                .setOnItemClickListener(this)
                .startTurning(4000);
    }

    private void setRecommendCity() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommendcity.setLayoutManager(linearLayoutManager);
        mListRecoCity = new ArrayList<>();
        mAdapterRecoCity = new DesCityRvAdapter(getActivity(), mListRecoCity);
        rvRecommendcity.setAdapter(mAdapterRecoCity);
    }

    private void setFind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDesFind.setLayoutManager(linearLayoutManager);
        // Snaps the guide strip so it comes to rest with one card in place, like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvDesFind);
        mListFind = new ArrayList<>();
        mAdapterFind = new DesFindRvAdapter(getActivity(), mListFind);
        rvDesFind.setAdapter(mAdapterFind);
    }

    private void setVillage() {
        mListVillage = new ArrayList<>();
        mAdapterVillage = new DesVillageGvAdapter(getActivity(), mListVillage);
        mgvDesVillage.setAdapter(mAdapterVillage);
    }

    private void setTravel() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The vertical two-column grid replaces the horizontal linear manager built just above,
        // which is never attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        rvDesTravel.setLayoutManager(gridLayoutManager);
        mListTravel = new ArrayList<>();
        mAdapterTravel = new DesTravelRvAdapter(getActivity(), mListTravel);
        rvDesTravel.setAdapter(mAdapterTravel);
    }


    /**
     * Single receiver for both presenter calls; it can fire after the views have been unbound,
     * which the null check in onSuccessGetDestination accounts for.
     */
    DestinationView destinationView = new DestinationView() {
        @Override
        public void onSuccessGetDestination(Destination destination) {
            Log.e(TAG, "onSuccessGetDestination: " + destination.toString());
            // Either response dismisses the shared loading dialog, so it may close while the other
            // request is still pending.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // ButterKnife sets bound views to null on unbind, so a null view means onDestroyView
            // already ran and the response is dropped; the dialog has been dismissed just before.
            if (tvDesTempe == null) {
                return;
            }
            // A status of zero or below is treated as failure and leaves every section untouched,
            // still cleared from the previous reset.
            if (destination.getStatus() > 0) {
                List<Destination.ContentBean.SlidelistBean> slidelist = destination.getContent().getSlidelist();
                if (slidelist != null && slidelist.size() > 0) {
                    // Slides are appended to the cleared list and the whole list is passed to the
                    // banner again; with no slides the banner is not rebuilt.
                    mListLocalImage.addAll(slidelist);
                    setConvenientBanner(mListLocalImage);
                }
                String temperature = destination.getContent().getTemperature();
                String temperatureIcon = destination.getContent().getTemperatureIcon();
                // The temperature string is shown as sent with a degree sign appended; the icon
                // path is made into a full URL before loading.
                tvDesTempe.setText(temperature + "℃");
                GlideUtils.setNetImage(getActivity(), MyUtils.getAllUrl(temperatureIcon), ivTemIcon);
                int online = destination.getContent().getOnline();
                tvPeoplenum.setText(online + "");
                List<Destination.ContentBean.ScenicspotBean> scenicspot = destination.getContent().getScenicspot();
                // Each section appends only a non-empty list, but both branches notify its
                // adapter.
                if (scenicspot != null && scenicspot.size() > 0) {
                    mListRecoCity.addAll(scenicspot);
                    if (mAdapterRecoCity != null) {
                        mAdapterRecoCity.notifyDataSetChanged();
                    }
                } else {
                    if (mAdapterRecoCity != null) {
                        mAdapterRecoCity.notifyDataSetChanged();
                    }
                }

                List<Destination.ContentBean.ScenicspotguideBean> scenicspotguide = destination.getContent().getScenicspotguide();
                if (scenicspotguide != null && scenicspotguide.size() > 0) {
                    mListFind.addAll(scenicspotguide);
                    if (mAdapterFind != null) {
                        mAdapterFind.notifyDataSetChanged();
                    }
                } else {
                    if (mAdapterFind != null) {
                        mAdapterFind.notifyDataSetChanged();
                    }
                }

                List<Destination.ContentBean.RecommendstoreBean> recommendstore = destination.getContent().getRecommendstore();
                if (recommendstore != null && recommendstore.size() > 0) {
                    mListVillage.addAll(recommendstore);
                    if (mAdapterVillage != null) {
                        mAdapterVillage.notifyDataSetChanged();
                    }
                } else {
                    if (mAdapterVillage != null) {
                        mAdapterVillage.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onSuccessGetContentList(GoodsList list) {
            Log.e(TAG, "onSuccessGetContentList: " + list.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // mCount is updated even when the status reports failure, so the load-more check
            // always compares against the latest reported total.
            int status = list.getStatus();
            mCount = list.getCount();
            if (status > 0) {
                // Appends the page after the existing rows; on a reload the list was cleared
                // first, so page 1 starts from empty.
                mListTravel.addAll(list.getList());
                if (mAdapterTravel != null) {
                    mAdapterTravel.notifyDataSetChanged();
                }
            } else {
                if (mAdapterTravel != null) {
                    mAdapterTravel.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(String e) {
            Log.e(TAG, "onError: " + e);
            // Rolls back the page number so the next load-more asks for the same page again; this
            // one callback handles errors from both requests, so a failed destination request on a
            // later page also moves it back by one.
            if (pageindex > 1) {
                pageindex--;
            }
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
        }
    };

    /**
     * Signs the request with an MD5 of safetyCode followed by the timestamp, then sends the
     * company id, signature, timestamp, city and coordinates; any empty stored city is replaced by
     * the default city name.
     */
    public void getDestination() {
        String timeStamp = MyUtils.getTimeStamp();
        String str = MyUtils.md5(safetyCode + timeStamp);
        mLng = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLat = String.valueOf(YouJiuJiangApplication.qjLatitude);
        mSubcity = (String) SPUtils.get("subcity", "");
        if (TextUtils.isEmpty(mSubcity)) {
            mCity = "九江市";
        } else {
            mCity = mSubcity;
        }
        Log.e(TAG, "getDestination: " + str + "==" + timeStamp + "==" + mCity + "==" + mLng + "==" + mLat);
        destinationPredenter.getDestination(AppConstants.COMPANY_ID, str,
                timeStamp, mCity, mLng, mLat);
    }

    /**
     * Requests page pageindex of the goods list with 30 items per page for the stored city, or the
     * default city when none is stored; the channel and class ids are fixed values.
     */
    private void getSmallList() {
        mSubcity = (String) SPUtils.get("subcity", "");
        if (TextUtils.isEmpty(mSubcity)) {
            mCity = "九江市";
        } else {
            mCity = mSubcity;
        }
        Map<String, String> params = new HashMap<>();
        params.put("companyid", AppConstants.COMPANY_ID);
        params.put("city", mCity);
        params.put("channelid", "107");
        params.put("classid", "10026|10077");
        params.put("pagesize", String.valueOf(30));
        params.put("pageindex", String.valueOf(pageindex));
        params.put("from", "app");
        Log.e(TAG, "getSmallList: " + params.toString());
        destinationPredenter.getContentList(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.iv_des_scan, R.id.tv_city, R.id.tv_city_recommend, R.id.tv_city_all, R.id.tv_des_search,
            R.id.ll_daolan, R.id.tv_all_jinqv, R.id.tv_all_shop, R.id.tv_all_menpiao})
    public void onViewClicked(View view) {
        // Handles the header widgets and the "all" links; each case either opens an activity or
        // only restyles the two city tabs.
        switch (view.getId()) {
            case R.id.iv_des_scan:
                startActivity(new Intent(getActivity(), TyScanActivity.class));
                break;
            case R.id.tv_city:
                Intent cityintent = new Intent(getActivity(), ChangeCityActivity.class);
                cityintent.putExtra("xcity", tvCity.getText().toString().trim());
                cityintent.putExtra("xcitydata", mCity);
                // Request code 555 starts the city picker; it gets the displayed city name and the
                // city value used by the last request.
                startActivityForResult(cityintent, 555);

                break;
            case R.id.tv_city_recommend:
                // initColor resets both tabs to the unselected style first, so only the tapped tab
                // ends up large and bold; these tabs change styling only and load no data.
                initColor();
                tvCityRecommend.setTextColor(getResources().getColor(R.color.logo));
                tvCityRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvCityRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case R.id.tv_city_all:
                initColor();
                tvCityAll.setTextColor(getResources().getColor(R.color.logo));
                tvCityAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvCityAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case R.id.tv_des_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // The search screen receives several channel ids joined by "|" together with its
                // hint text.
                intent.putExtra("channelid", "101|104|105|107");
                intent.putExtra("searchhint", "搜索相关目的地");
                startActivity(intent);
                break;
            // Both the guide entry and the all-attractions link open the same attraction list.
            case R.id.ll_daolan:
                startActivity(new Intent(getActivity(), AttractionListActivity.class));

                break;
            case R.id.tv_all_jinqv:
                startActivity(new Intent(getActivity(), AttractionListActivity.class));

                break;
            case R.id.tv_all_shop:
                Intent intent2 = new Intent(getActivity(), ShopListActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_all_menpiao:
                startActivity(new Intent(getActivity(), TicketsActivity.class));
                break;
        }
    }

    /**
     * Unselected tab style: 16 sp, normal weight, the a99 color; the selected style set in
     * onViewClicked is 20 sp, bold, the logo color.
     */
    private void initColor() {
        tvCityRecommend.setTextColor(getResources().getColor(R.color.a99));
        tvCityRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCityRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCityAll.setTextColor(getResources().getColor(R.color.a99));
        tvCityAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCityAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + resultCode);
        // Neither requestCode nor resultCode is checked, so any result that carries data is taken
        // as a city choice.
        if (data != null) {
            // This local mCity shadows the field; the field is updated later when getDestination
            // and getSmallList read the newly stored city back from SPUtils.
            String mCity = data.getStringExtra("city");
            String mCityName = data.getStringExtra("cityname");
            // The city code and name are stored before reloading, because both request builders
            // read the city from SPUtils rather than from this intent.
            SPUtils.put("subcity", data.getStringExtra("city"));
            SPUtils.put("subcityname", data.getStringExtra("cityname"));

            tvCity.setText(mCityName);
            Log.e(TAG, "onActivityResult:mCity== " + mCity + "=mCityName=" + mCityName);
            if (mListTravel != null) {
                mListTravel.clear();
                mAdapterTravel.notifyDataSetChanged();
            }

            if (mListLocalImage != null) {
                mListLocalImage.clear();
            }
            if (mListRecoCity != null) {
                mListRecoCity.clear();
                mAdapterRecoCity.notifyDataSetChanged();
            }
            if (mListFind != null) {
                mListFind.clear();
                mAdapterFind.notifyDataSetChanged();
            }
            if (mListVillage != null) {
                mListVillage.clear();
                mAdapterVillage.notifyDataSetChanged();
            }
            // Same full reset as on refresh: emptied lists, page 1, loading dialog, then both
            // requests.
            pageindex = 1;
            showLoading();
            getDestination();
            getSmallList();

        }
    }

    @Override
    public void onClick(int position) {

        // Goods-grid tap; the position must index the current mListTravel, so a tap landing
        // between a clear and the next response would be out of range.
        Intent intent = new Intent(getActivity(), HomeArticleDetailActivity.class);
        intent.putExtra("id", mListTravel.get(position).getId());
        intent.putExtra("title", mListTravel.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
        // Store-grid tap opens the shop page using the store's getGsId value as "storeid".
        intent.putExtra("storeid", mListVillage.get(position).getGsId());
        startActivity(intent);
    }

    @Override
    public void onFindClick(int position) {
        Intent intent = new Intent(getActivity(), OldScenicDetailActivity.class);
        // Guide-strip tap passes the guide's id to the older scenic detail screen as "scenicid".
        intent.putExtra("scenicid", mListFind.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickScenic(int position) {
        Intent intent = new Intent(getActivity(), ScenicDetailActivity.class);
        // Scenic-strip tap opens the scenic detail screen with the spot's id.
        intent.putExtra("id", mListRecoCity.get(position).getId());
        startActivity(intent);
    }

    // Banner click: opens the target screen according to the slide's content type
    @Override
    public void onItemClick(int position) {
        // Guards against a tap arriving while mListLocalImage has been cleared for a reload and
        // the banner still shows old pages.
        if (position < 0 || position >= mListLocalImage.size()) {
            return;
        }
        int photoConType = mListLocalImage.get(position).getPhotoConType();
        String photoLink = mListLocalImage.get(position).getPhotoLink();
        Log.e(TAG, "onItemClick: " + photoConType + photoLink);
        // Type 2 opens the slide by photoId, while types 3, 4, 6 and 7 use photoLink as a numeric
        // id and type 1 uses it as a URL.
        int photoId = mListLocalImage.get(position).getPhotoId();

        switch (photoConType) {

            // Type 0, type 5 and any other type except 7 open nothing.
            case 0:
                break;
            case 1:

                // Type 1 treats photoLink as a web address and passes the fixed type "homef" with
                // it.
                startActivity(new Intent(getActivity(), AdDetailActivity.class).putExtra("url", photoLink).putExtra("type","homef"));
                break;
            case 2:
                startActivity(new Intent(getActivity(), HomeAdDetailActivity.class).putExtra("id", photoId).putExtra("title", "广告详情"));
                break;
            case 3:
                // For types 3, 4, 6 and 7 photoLink must be decimal integer text; anything else
                // makes Integer.valueOf throw NumberFormatException, for example "12a" instead of
                // "12".
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                        .putExtra("good_id", Integer.valueOf(photoLink))
                        .putExtra("type", "a"));
                break;
            case 4:
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("storeid", Integer.valueOf(photoLink));

                startActivity(intent);
                break;

            case 6:
                // Type 6 opens the same goods screen as type 3 but passes a different type string.
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                        .putExtra("good_id", Integer.valueOf(photoLink)).
                                putExtra("type", "促销秒杀"));
                break;
            default:
                // Type 7 is the only value handled in the default branch; it opens the scenic
                // detail screen with photoLink as the id.
                if (photoConType == 7) {
                    startActivity(new Intent(getActivity(), ScenicDetailActivity.class)
                            .putExtra("id", Integer.valueOf(photoLink)));
                }
                break;
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Recreates the dialog when onDestroyView has cleared it, so it can be called before any
     * request, including from onHiddenChanged after the view was rebuilt.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(getActivity());
            zProgressHUD.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every @BindView field is null; onSuccessGetDestination checks tvDesTempe
        // for this case.
        unbinder.unbind();
        if (zProgressHUD != null) {
            // The dialog is dismissed and dropped with the view so it is not left showing for a
            // destroyed layout; showLoading builds a new one on demand.
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
    }
}
