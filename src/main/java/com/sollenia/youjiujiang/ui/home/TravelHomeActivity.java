/*
 * Builds the travel home screen: the back button and four entry buttons open their screens, a
 * hotel list is backed by mListHotel, and two presenters are attached before one request each is
 * sent. Results come back through the view callbacks. onSuccessGetTravelHome appends hotels to the
 * list the adapter shares, and onSuccessGetAppSLide fills mListSlide and starts the banner, whose
 * click handler indexes that same list. Both presenters are created and attached in onCreate and
 * stopped in onDestroy.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.HotelListActivity;
import com.sollenia.youjiujiang.activitys.TravelRouteListActivity;
import com.sollenia.youjiujiang.adapters.HotelListRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AppLunbo;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.SlideBean;
import com.sollenia.youjiujiang.beans.TravelHome;
import com.sollenia.youjiujiang.mvpview.HotelHomeView;
import com.sollenia.youjiujiang.mvpview.TravelHomeView;
import com.sollenia.youjiujiang.presenter.HotelHomePredenter;
import com.sollenia.youjiujiang.presenter.TravelHomePredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.NetWorkImageHolderView1;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's 旅游服务: the hotel entry's slides (HotelHomePredenter, a slide opens its hotel), the entries to the
 * hotels, the homestays, the route list and the theme routes, and the hotels nearest to the user
 * (TravelHomePredenter), each opening its details.
 */
public class TravelHomeActivity extends BaseActivity implements TravelHomeView, HotelHomeView, OnItemClickListener,
        View.OnClickListener {
    private static final String TAG = "TravelHomeActivity";

    /**
     * Built with this activity when the field is initialised, yet onCreate still calls its
     * onCreate and attachView before any request is sent.
     */
    private TravelHomePredenter travelHomePredenter = new TravelHomePredenter(this);
    private HotelHomePredenter hotelHomePredenter = new HotelHomePredenter(this);
    private ConvenientBanner cbHotel;
    /**
     * Filled only by onSuccessGetAppSLide; onItemClick treats the banner position as an index
     * here, so the banner pages must be built from this list in the same order.
     */
    private List<SlideBean> mListSlide = new ArrayList<>();
    /**
     * The adapter holds this same list object, and callbacks change it in place and then notify,
     * so the field must not be replaced with a new list.
     */
    private List<NearByStoreList.ListBean> mListHotel = new ArrayList<>();
    private HotelListRvAdapter mAdapterHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_home);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.hotel_travel_home);
        // One listener serves all five views; onClick dispatches on the view id.
        for (int id : new int[]{R.id.iv_back, R.id.tv_hotel, R.id.tv_minsu, R.id.tv_route, R.id.tv_zhuti}) {
            findViewById(id).setOnClickListener(this);
        }
        cbHotel = findViewById(R.id.cb_hotel);
        RecyclerView rvHotel = findViewById(R.id.rv_hotel);
        rvHotel.setLayoutManager(new LinearLayoutManager(this));
        mAdapterHotel = new HotelListRvAdapter(this, mListHotel);
        mAdapterHotel.setOnItemClickListener(new HotelListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes mListHotel, and the item's gsId is sent as the storeid of
                // the detail screen.
                openHotel(mListHotel.get(position).getGsId());
            }
        });
        rvHotel.setAdapter(mAdapterHotel);
        // Each presenter gets onCreate and then attachView before its request below, so its result
        // can reach this view's callbacks.
        travelHomePredenter.onCreate();
        travelHomePredenter.attachView(this);
        hotelHomePredenter.onCreate();
        hotelHomePredenter.attachView(this);
        // One timestamp string is hashed with the safetyCode metadata into the signature and also
        // sent as a parameter, so both must come from this single call; the coordinates are the
        // application's static qjLongitude and qjLatitude as strings.
        String times = MyUtils.getTimeStamp();
        travelHomePredenter.getTravelHome(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times),
                times, "九江市", String.valueOf(YouJiuJiangApplication.qjLongitude), String.valueOf(YouJiuJiangApplication.qjLatitude));
        // classid 1: the slides of the hotel entry.
        hotelHomePredenter.getAppSlide(AppConstants.COMPANY_ID, "九江市", "1");
    }

    /**
     * Shared by the hotel list and the type-4 slides; the id goes in the "storeid" int extra.
     */
    private void openHotel(int storeid) {
        startActivity(new Intent(this, NewHotelDetailActivity.class).putExtra("storeid", storeid));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hotel:
            case R.id.tv_minsu:
                // type 1 hotels, 2 homestays
                startActivity(new Intent(this, HotelListActivity.class).putExtra("type", view.getId() == R.id.tv_hotel ? "1" : "2"));
                break;
            case R.id.tv_route:
                startActivity(new Intent(this, TravelRouteListActivity.class));
                break;
            case R.id.tv_zhuti:
                startActivity(new Intent(this, ZhutiXianluActivity.class));
                break;
        }
    }

    @Override
    public void onSuccessGetTravelHome(TravelHome travelHome) {
        // A status above zero counts as success; hotels are appended and never cleared, and
        // notifyDataSetChanged runs either way.
        if (travelHome.getStatus() > 0) {
            mListHotel.addAll(travelHome.getContent().getHotel());
        }
        mAdapterHotel.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetAppSLide(AppLunbo appLunbo) {
        if (appLunbo.getStatus() > 0) {
            // Slides are appended to what is already held, and the picture list below is rebuilt
            // from the whole list.
            mListSlide.addAll(appLunbo.getList());
            List<String> pictures = new ArrayList<>();
            // The pictures keep mListSlide's order, so banner page i matches mListSlide.get(i),
            // each photo path expanded by MyUtils.getAllUrl.
            for (SlideBean slide : mListSlide) {
                pictures.add(MyUtils.getAllUrl(slide.getPhotoPath()));
            }
            // Each page inflates item_localimage into a NetWorkImageHolderView1; dots use the
            // unselected and selected drawables, clicks go to onItemClick, and pages turn every
            // 4000 ms.
            cbHotel.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new NetWorkImageHolderView1(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_localimage;
                }
            }, pictures).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.shape_point_unselect,
                    R.drawable.shape_point_select}).setOnItemClickListener(this).startTurning(4000);
        }
    }

    /** A slide of type 4 (店铺) opens its hotel. */
    @Override
    public void onItemClick(int position) {
        SlideBean slide = mListSlide.get(position);
        // Only photo type 4 acts; its photoLink is parsed as the integer store id, and every other
        // type does nothing on a tap.
        if (slide.getPhotoConType() == 4) {
            openHotel(Integer.valueOf(slide.getPhotoLink()));
        }
    }

    @Override
    public void onError(String err) {
        // Errors from either presenter are only logged; the lists and banner stay as they were.
        Log.e(TAG, "onError: " + err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters attached in onCreate are stopped here.
        travelHomePredenter.onStop();
        hotelHomePredenter.onStop();
    }
}
