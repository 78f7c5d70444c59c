/*
 * Builds a store page from ShopDetailPredenter and the callbacks it sends back. onCreate reads the
 * store id, wires each list to its adapter, attaches the presenter and sends the store-detail and
 * first review requests. The store-detail callback fills the header, coupons, photos and tabs. It
 * then saves the district, group and coordinates that getHomeArticle reads and makes the first
 * article request. A coupon tap runs three callbacks in turn: login status, then the coupon detail
 * in a dialog, then the claim. Each list is shared with its adapter, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HomeCouponRvAdapter;
import com.sollenia.youjiujiang.adapters.ShopDetailCouponGvAdapter;
import com.sollenia.youjiujiang.adapters.ShopDetailEvaluateRvAdapter;
import com.sollenia.youjiujiang.adapters.ShopDetailMlvAdapter;
import com.sollenia.youjiujiang.adapters.ShopDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.mvpview.ShopDetailView;
import com.sollenia.youjiujiang.presenter.ShopDetailPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's page ("storeid"): its detail, coupons, photo groups, the articles near it by class tab (30 a page, more
 * on load-more) and its reviews (3 a page, more on 查看更多点评). A coupon checks the login, shows its detail and
 * is claimed with 领取; the heart adds the store to the favourites or takes it out.
 */
public class ShopDetailActivity extends BaseActivity implements ShopDetailView {
    private static final String TAG = "ShopDetailActivity";

    /**
     * Built with this activity; onCreate calls its onCreate and attachView before any request, and
     * onDestroy calls onStop.
     */
    private ShopDetailPredenter shopDetailPredenter = new ShopDetailPredenter(this);
    /**
     * Falls back to 0 when the intent has no "storeid" extra.
     */
    private int mStoreid;
    /**
     * safetyCode comes from the manifest meta-data; signed requests send md5(safetyCode + times)
     * with the same times value. The coordinates are the app-wide location, turned into strings.
     */
    private String safetyCode, mLongitude, mLatitude;
    private ImageView ivShopdetailSc;
    private TextView tvMoredinapin;
    /**
     * Each list below is the same object its adapter holds, so it is changed in place and never
     * replaced.
     */
    private List<ShopDetail.CouponListBean> mListCoupon = new ArrayList<>();
    private ShopDetailCouponGvAdapter mAdapterCoupon;
    private List<ShopDetail.PhotoListBean.ListBeanX> mListPicture = new ArrayList<>();
    private ShopDetailMlvAdapter mAdapterPicture;
    private List<ShopDetail.ClassArticleBean> mListTitle = new ArrayList<>();
    private HomeCouponRvAdapter mHomeCouponRvAdapter;
    private List<HomeArticle.ListBean> mListPuBu = new ArrayList<>();
    private ShopDetailPuBuRvAdapter mAdapterPuBu;
    private List<ShopEvaluateList.ListBean> mListDianPin = new ArrayList<>();
    private ShopDetailEvaluateRvAdapter mAdapterDianPin;
    /** The article query: the store's district, group and coordinates; classid "" with elite 1 for the tab of class 0. */
    private String quanId = "", mGroupId = "", mClassId = "", mEliteId = "1", lat = "", lng = "";
    /**
     * pageindex pages the reviews and pageindexArticle the articles; the two counts are server
     * totals that are compared with the list sizes.
     */
    private int pageindex = 1, pageindexArticle = 1, mCountArticle, mCountDianPin;
    /** The coupon tapped, claimed once the login check and its detail have passed. */
    private int mCouponId;
    /**
     * Kept so onDestroy can dismiss it; it stays null until a coupon detail has been shown.
     */
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        mStoreid = getIntent().getIntExtra("storeid", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivShopdetailSc = findViewById(R.id.iv_shopdetail_sc);
        ivShopdetailSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is not changed here; onSuccessSetStoreCollect sets it from the server
                // reply.
                shopDetailPredenter.setStoreCollect(AppConstants.COMPANY_ID, mStoreid);
            }
        });

        MyGridView mgvCoupon = findViewById(R.id.mgv_coupon);
        mAdapterCoupon = new ShopDetailCouponGvAdapter(this, mListCoupon);
        mgvCoupon.setAdapter(mAdapterCoupon);
        mgvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved in a field because the login and detail callbacks do not carry the id; a
                // second tap before they return replaces it.
                mCouponId = mListCoupon.get(position).getAid();
                String times = MyUtils.getTimeStamp();
                shopDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "app");
            }
        });
        MyListView mlvPicture = findViewById(R.id.mlv_picture);
        mAdapterPicture = new ShopDetailMlvAdapter(this, mListPicture);
        // The photo adapter also gets the store id.
        mAdapterPicture.setId(mStoreid);
        mlvPicture.setAdapter(mAdapterPicture);

        RecyclerView rvRmtjLm = findViewById(R.id.rv_rmtj_lm);
        rvRmtjLm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHomeCouponRvAdapter = new HomeCouponRvAdapter(this, mListTitle);
        mHomeCouponRvAdapter.setOnItemClickListener(new HomeCouponRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // On a tab switch, classid 5 becomes classid "5" with elite "0". The page goes
                // back to 1 and the old articles are cleared before the request, so results from
                // the new tab are not appended to the old ones. Clearing also resets the size that
                // load-more compares with the count.
                mHomeCouponRvAdapter.setSelectedIndex(position);
                int classid = mListTitle.get(position).getClassid();
                mEliteId = classid == 0 ? "1" : "0";
                mClassId = classid == 0 ? "" : String.valueOf(classid);
                pageindexArticle = 1;
                mListPuBu.clear();
                mAdapterPuBu.notifyDataSetChanged();
                getHomeArticle();
            }
        });
        rvRmtjLm.setAdapter(mHomeCouponRvAdapter);
        RecyclerView rvPubuliu = findViewById(R.id.rv_pubuliu);
        rvPubuliu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapterPuBu = new ShopDetailPuBuRvAdapter(this, mListPuBu);
        mAdapterPuBu.setOnItemClickListener(new ShopDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // The article page receives the article's id and title.
                startActivity(new Intent(ShopDetailActivity.this, HomeArticleDetailActivity.class)
                        .putExtra("id", mListPuBu.get(position).getId()).putExtra("title", mListPuBu.get(position).getTitle()));
            }
        });
        rvPubuliu.setAdapter(mAdapterPuBu);

        RecyclerView rvDianpin = findViewById(R.id.rv_dianpin);
        rvDianpin.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the review list moves with the outer page instead of
        // scrolling by itself.
        rvDianpin.setNestedScrollingEnabled(false);
        mAdapterDianPin = new ShopDetailEvaluateRvAdapter(this, mListDianPin);
        rvDianpin.setAdapter(mAdapterDianPin);
        tvMoredinapin = findViewById(R.id.tv_moredinapin);
        tvMoredinapin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page of 3; onSuccessGetEvaluate appends it to what is already
                // shown.
                pageindex++;
                getEvaluate();
            }
        });

        SmartRefreshLayout srflShopdetail = findViewById(R.id.srfl_shopdetail);
        // Only pulling up to load more is enabled; there is no pull-down refresh.
        srflShopdetail.setEnableRefresh(false);
        srflShopdetail.setRefreshFooter(new ClassicsFooter(this));
        srflShopdetail.setEnableLoadMoreWhenContentNotFull(false);
        srflShopdetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops once every article is loaded. For example, with a count of 45, pages of 30
                // and 15 make 45 and paging ends. Before any reply both values are 0, so load-more
                // also ends.
                if (mListPuBu.size() == mCountArticle) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindexArticle++;
                    getHomeArticle();
                    // Closes the footer after 2000 ms whether or not the reply has come.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });

        // Read before the first signed request below; the click handlers that use it run only
        // later.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        mLongitude = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLatitude = String.valueOf(YouJiuJiangApplication.qjLatitude);
        shopDetailPredenter.onCreate();
        shopDetailPredenter.attachView(this);
        String times = MyUtils.getTimeStamp();
        // The reply goes to onSuccessGetStoreDetail, which in turn starts the article request.
        shopDetailPredenter.getStoreDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mStoreid,
                mLongitude, mLatitude);
        // Reviews are asked for at once, without waiting for the store detail.
        getEvaluate();
    }

    private void getEvaluate() {
        // Unsigned request for pageindex with 3 reviews a page.
        shopDetailPredenter.getShopEvaluateList(AppConstants.COMPANY_ID, mStoreid, "", "", "1", 3, pageindex, "app");
    }

    private void getHomeArticle() {
        String times = MyUtils.getTimeStamp();
        // Signed request with a fixed city name and 30 articles a page, using the query fields
        // saved from the store detail.
        shopDetailPredenter.getHomeArticle(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市",
                quanId, mGroupId, mClassId, mEliteId, lng, lat, 30, pageindexArticle);
    }

    /**
     * Passes the text through MyUtils.getNotNullData before setting it on the view with that id.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(MyUtils.getNotNullData(text));
    }

    @Override
    public void onSuccessGetStoreDetail(ShopDetail shopDetail) {
        // A failed detail leaves the page empty, and no article request is sent.
        if (shopDetail.getStatus() <= 0) {
            return;
        }
        GlideUtils.setNetImage(this, MyUtils.getAllUrl(shopDetail.getGsPic()), (ImageView) findViewById(R.id.iv_shopdetail_logo));
        setText(R.id.toolbar_title, shopDetail.getGsName());
        setText(R.id.tv_shopdetail_shopname, shopDetail.getGsName());
        setText(R.id.tv_shopdetail_spingfen, getString(R.string.stores_score, MyUtils.getNotNullData(shopDetail.getGsFen2())));
        double gps = shopDetail.getGPS();
        // Under 1 the value is shown in metres, so 0.35 shows as 350 m. Otherwise it is shown in
        // km, so 12 shows as 12 km. Any formatted value above 98, such as 150, shows as 99+km.
        setText(R.id.tv_jvli, getString(R.string.stores_distance, gps < 1 ? MyUtils.formatDouble2(gps * 1000) + "m"
                : MyUtils.formatDouble2(gps) > 98 ? "99+km" : MyUtils.formatDouble2(gps) + "km"));
        setText(R.id.tv_shopdetail_hours, getString(R.string.stores_hours, MyUtils.getNotNullData(shopDetail.getGsHours())));
        setText(R.id.tv_shopdetail_addressdetail, shopDetail.getGsAddress());
        setText(R.id.tv_shopdetail_phone, getString(R.string.stores_phone, MyUtils.getNotNullData(shopDetail.getGsLxtell())));
        setText(R.id.tv_shopdetail_shangjiajieshao, shopDetail.getGsIntro());
        // The heart is checked only when collectStatus is 1.
        ivShopdetailSc.setImageResource(shopDetail.getCollectStatus() == 1 ? R.drawable.sc_check : R.drawable.sc_uncheck);

        // Coupons are replaced rather than added to, and the coupon header is hidden when none
        // remain.
        mListCoupon.clear();
        if (shopDetail.getCouponList() != null) {
            mListCoupon.addAll(shopDetail.getCouponList());
        }
        mAdapterCoupon.notifyDataSetChanged();
        findViewById(R.id.tv_shopdetail_coupon).setVisibility(mListCoupon.isEmpty() ? View.GONE : View.VISIBLE);
        // Photos are added only when the photo status is positive; otherwise the album header is
        // hidden.
        if (shopDetail.getPhotoList().getStatus() > 0) {
            mListPicture.addAll(shopDetail.getPhotoList().getList());
        } else {
            findViewById(R.id.tv_shopdetail_shangjiaxiangce).setVisibility(View.GONE);
        }
        mAdapterPicture.notifyDataSetChanged();
        if (shopDetail.getClassArticle() != null) {
            mListTitle.addAll(shopDetail.getClassArticle());
        }
        // Marks tab 0 as selected; the query keeps the classid and elite values it starts with.
        mHomeCouponRvAdapter.setSelectedIndex(0);
        // These fields must be set before getHomeArticle below, because it reads them.
        quanId = String.valueOf(shopDetail.getQuanId());
        mGroupId = String.valueOf(shopDetail.getGroupId());
        lat = shopDetail.getLat();
        lng = shopDetail.getLng();
        getHomeArticle();
    }

    @Override
    public void onSuccessLoginStatus(LoginStatus loginStatus) {
        // When logged in, the detail of the saved coupon is fetched; otherwise only the login
        // screen opens.
        if (loginStatus.getStatus() > 0) {
            String times = MyUtils.getTimeStamp();
            shopDetailPredenter.getCouponDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mCouponId, "app");
        } else {
            startActivity(LoginActivity.intent(this));
        }
    }

    @Override
    public void onSuccessGetCouPonDetail(CouponDeail couponDetail) {
        if (couponDetail.getStatus() <= 0) {
            // A failed detail shows the server message and opens no dialog.
            Toast.makeText(this, couponDetail.getReturnMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        selfDialog = new SelfDialog(this);
        // The string resource is filled with the title, amount, type, description and end time.
        selfDialog.setTitle(getString(R.string.stores_coupon_detail, couponDetail.getAtitle(), couponDetail.getQmoney(),
                couponDetail.getCouponType(), MyUtils.getNotNullData(couponDetail.getAdescript()), couponDetail.getAoverTime()));
        selfDialog.setYesOnclickListener(getString(R.string.stores_claim), new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog closes before the claim, which uses the same saved coupon id.
                selfDialog.dismiss();
                String times = MyUtils.getTimeStamp();
                shopDetailPredenter.obtainCoupon(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mCouponId);
            }
        });
        selfDialog.setNoOnclickListener(getString(R.string.stores_cancel), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    public void onSuccessObtainCoupon(CommonResult commonResult) {
        // -1 sends the user to log in; any other status only shows the server message.
        if (commonResult.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
        } else {
            ToastUtil.showView1(this, commonResult.getReturnMsg());
        }
    }

    @Override
    public void onSuccessSetStoreCollect(CommonResult commonResult) {
        if (commonResult.getStatus() > 0) {
            Toast.makeText(this, commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            // The heart is checked only when the message equals 收藏成功; any other success message
            // unchecks it. Statuses other than positive and -1 do nothing.
            ivShopdetailSc.setImageResource("收藏成功".equals(commonResult.getReturnMsg()) ? R.drawable.sc_check : R.drawable.sc_uncheck);
        } else if (commonResult.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
        }
    }

    @Override
    public void onSuccessGetHomeArticle(HomeArticle homeArticle) {
        // The count is saved even when the status fails, since load-more compares it with the list
        // size.
        mCountArticle = homeArticle.getCount();
        if (homeArticle.getStatus() > 0) {
            mListPuBu.addAll(homeArticle.getList());
        }
        // The section title is hidden only when both the articles and the tabs are empty.
        findViewById(R.id.tv_rmtj_title).setVisibility(mListPuBu.isEmpty() && mListTitle.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapterPuBu.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetEvaluate(ShopEvaluateList evaluateList) {
        mCountDianPin = evaluateList.getCount();
        if (evaluateList.getStatus() > 0) {
            // The review block becomes visible once any page succeeds.
            findViewById(R.id.ll_shopdetail_pingjia).setVisibility(View.VISIBLE);
            mListDianPin.addAll(evaluateList.getList());
        }
        // The more button stays while fewer reviews are loaded than the total. For example, with a
        // count of 7, pages of 3, 3 and 1 are loaded, and the button hides after the third.
        tvMoredinapin.setVisibility(mListDianPin.size() < mCountDianPin ? View.VISIBLE : View.GONE);
        mAdapterDianPin.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        // Errors are only logged; the user is not told.
        Log.e(TAG, "onError: " + err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be open when the activity is destroyed.
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        // Stops the presenter that onCreate started.
        shopDetailPredenter.onStop();
    }
}
