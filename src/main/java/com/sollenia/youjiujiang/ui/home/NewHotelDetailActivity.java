/*
 * Shows one hotel's detail page: name, address, distance, a panorama, a photo list, facilities,
 * room types, guest reviews and a tabbed feed of recommended articles. All of it is filled from
 * callbacks of a HotelDetailPredenter, which reports to this screen through hotelDetailView.
 * onCreate binds the views, builds each list with an empty backing list and adapter, and requests
 * the room list once. onResume clears the photo, review, tab and article lists and requests
 * reviews and store detail again; the store-detail callback then starts the panorama download and
 * loads the first article page. Tapping a room type saves its two list positions, asks for that
 * room's goods detail and, when the detail arrives, opens a room popup built from those positions.
 * Popups and the call dialog dim the window to 0.6 alpha and restore full alpha when they close.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.sollenia.youjiujiang.ItemDecoration.SimpleDividerItemDecoration;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.EvaluateActivity;
import com.sollenia.youjiujiang.activitys.GoEvaluateActivity;
import com.sollenia.youjiujiang.activitys.HotelDateChooseActivity;
import com.sollenia.youjiujiang.activitys.HotelFacilitiesDetailActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.NewHotelAffirmOrderActivity;
import com.sollenia.youjiujiang.adapters.HodelDetailRvAdapter;
import com.sollenia.youjiujiang.adapters.HotelGvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.event.AttentionSuccessEvent;
import com.sollenia.youjiujiang.interfac.BuyRoomInterface;
import com.sollenia.youjiujiang.mvpview.HotelDetailView;
import com.sollenia.youjiujiang.presenter.HotelDetailPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.HdEvaluateRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HdHotRecRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HdHotRecTitleRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HotelDetailPictureAdapter;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.HotelDateManage;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.NetWorkImageHolderView1;
import com.sollenia.youjiujiang.utils.ScreenUtils;
import com.sollenia.youjiujiang.utils.SimpDateUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the room adapter's BuyRoomInterface, so a buy tap in a room row comes back as
 * buyRoom, and it is the click listener of the banner inside the room popup.
 */
public class NewHotelDetailActivity extends BaseActivity implements BuyRoomInterface, OnItemClickListener {
    @BindView(R.id.iv_shopdetail_back)
    ImageView ivShopdetailBack;
    @BindView(R.id.rl_shopdetail_top)
    LinearLayout rlShopdetailTop;

    @BindView(R.id.ll_statusbar)
    LinearLayout llStatusbar;
    @BindView(R.id.iv_shopdetail_share)
    ImageView ivShopdetailShare;
    @BindView(R.id.iv_shopdetail_ditu)
    ImageView ivShopdetailDitu;
    @BindView(R.id.iv_shopdetail_phone)
    ImageView ivShopdetailPhone;
    @BindView(R.id.tv_shopdetail_shangjiaxiangce)
    TextView tvShopdetailShangjiaxiangce;
    @BindView(R.id.tv_shopdetail_xiedianpin)
    TextView tvShopdetailXiedianpin;
    @BindView(R.id.ll_shopdetail_xiedianpin)
    LinearLayout llShopdetailXiedianpin;
    @BindView(R.id.srfl_shopdetail)
    SmartRefreshLayout srflShopdetail;
    @BindView(R.id.sv_shopdetail)
    NestedScrollView svShopdetail;

    @BindView(R.id.iv_shopdetail_sc)
    ImageView ivShopdetailSc;
    @BindView(R.id.iv_shopdetail_vrstart)
    ImageView ivShopdetailVrstart;
    @BindView(R.id.rl_shopdetail_huiding)
    RelativeLayout rlShopdetailHuiding;
    @BindView(R.id.iv_shopdetail_huidaodingbu)
    ImageView ivShopdetailHuidaodingbu;
    @BindView(R.id.mlv_picture)
    MyListView mlvPicture;
    @BindView(R.id.mGLPanorama)
    VrPanoramaView mGLPanorama;
    @BindView(R.id.tv_facilities_detail)
    TextView tvFacilitiesDetail;
    @BindView(R.id.ll_shopdetail_pingjia)
    LinearLayout llShopdetailPingjia;
    @BindView(R.id.tv_hd_indate)
    TextView tvHdIndate;
    @BindView(R.id.tv_hd_alldate)
    TextView tvHdAlldate;
    @BindView(R.id.tv_hd_outdate)
    TextView tvHdOutdate;
    @BindView(R.id.tv_shopdetail_addressdetail)
    TextView tvShopdetailAddressdetail;
    @BindView(R.id.mgv_sheshifuwu)
    MyGridView mgvSheshifuwu;
    @BindView(R.id.rv_rmtj_lm)
    RecyclerView rvRmtjLm;
    @BindView(R.id.rv_hotellist)
    RecyclerView rvHotellist;
    @BindView(R.id.rv_pubuliu)
    RecyclerView rvPubuliu;
    @BindView(R.id.tv_moredinapin)
    TextView tvMoredinapin;
    @BindView(R.id.rv_dianpin)
    RecyclerView rvDianpin;
    @BindView(R.id.tv_hd_name)
    TextView tvHdname;
    @BindView(R.id.tv_jvli)
    TextView tvJvli;
    @BindView(R.id.tv_rmtj_title)
    TextView tvRmtjTitle;

    private static final String TAG = "ShopDetailActivity";
    /**
     * popWnd holds whichever popup was created last, the share sheet or the room popup, because
     * both are stored here; popWndMap holds the navigation chooser. onBackPressed and onDestroy
     * dismiss whatever each field still refers to.
     */
    private PopupWindow popWnd, popWndMap;
    /**
     * Filled from the store-detail response: gsLxtell is the number offered in the call dialog,
     * gsVrLink is the page opened by the VR button, and gsHours is forwarded as the gshours extra
     * to the order screen.
     */
    private String gsLxtell, gsVrLink, gsHours;
    private String gsLable;
    private String gsName, gsAddress;
    private String gsPic;

    private HotelDateBean mStartDate;
    /**
     * timeStamp and code travel together in signed requests, so both are recomputed just before
     * each such call; code is the MD5 of safetyCode followed by timeStamp.
     */
    private String timeStamp;
    private String safetyCode;
    private String code;
    /**
     * Set by the store-detail callback and read by showShare and by the VR button's intent extras;
     * they stay null until the first detail response arrives.
     */
    private String shareName, shareDescript, sharePicture, shareLink;
    /**
     * Store id from the storeid intent extra, or 0 when the extra is absent; it is passed to the
     * room-list, review, detail and collect requests and to the review screens.
     */
    private int mStoreid;
    /**
     * Set only when the store attribute is 1 or 2; the facilities button turns it into JSON for
     * the facilities screen.
     */
    private ShopDetail.HotelDataBean hotelData;
    private List<String> mListSsfw;
    private HotelGvAdapter mAdapterSsfw;
    private HdEvaluateRvAdapter mHdEvaluateRvAdapter;
    /**
     * Row index and attribute index saved when a room type is tapped. They must survive until the
     * goods-detail callback arrives, because that callback builds the popup from them.
     */
    private int mChildPosition;
    private int mParPosition;
    private List<ShopDetail.PhotoListBean.ListBeanX> mListPicture;
    private HotelDetailPictureAdapter mAdapterPicture;
    private int quanId;
    private int gsId;
    /**
     * 0 means reviews are switched off for this store; the login-status callback checks it before
     * opening the review editor.
     */
    private int gsComment;
    /**
     * Store coordinates as strings from the detail response, used for both navigation routes and
     * as the location sent with the article query.
     */
    private String lat, lng;
    private HdHotRecTitleRvAdapter mHomeCouponRvAdapter;
    private List<ShopDetail.ClassArticleBean> mListTitle;
    private List<ShopEvaluateList.ListBean> mListDianPin;
    private List<HomeArticle.ListBean> mListPuBu;
    private HdHotRecRvAdapter mAdapterPuBu;
    /**
     * Total article count from the last article response; load-more reports no more data once the
     * article list reaches this size.
     */
    private int mCountArticle;
    private int loginType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newhotel_detail);
        DestroyActivityUtil.addDestoryActivityToMap(this, "pay10");// 将当前页面添加到Map集合中
        // ButterKnife.bind must come before initData, which touches bound views. The set-up
        // methods must come before initListener, which puts listeners on the adapters they create.
        // initData also attaches the presenter view before getHotelList sends the first request.
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarHeight(this, llStatusbar);
        initData();
        setHodetailList();
        setPicture();
        setHot();
        setEvaList();
        getHotelList();
        initListener();
        setRefresh();

    }

    /**
     * Travel-mode text added to the route query in baiduGuide.
     */
    private String mode = "walking";
    private String mLongitude, mLatitude;
    /**
     * level and order filter the review request in getData. mClassId, mEliteId and mGroupId filter
     * the article feed; elite "1" with an empty class selects the recommended list.
     */
    private String level = "";
    private String order = "1";
    private String mClassId = "";
    private String mEliteId = "";
    private String mGroupId = "";
    /**
     * Sort value sent with the room-list request.
     */
    private int mOrder = 0;
    /**
     * 1-based page of the article feed. It is reset to 1 whenever the feed restarts, by a
     * store-detail response or by a tab tap, and increased only by load-more.
     */
    private int pageindex1 = 1;
    /**
     * Comma-separated image paths of the tapped room; for example "a.jpg,b.jpg" gives two banner
     * pages and the label "2张".
     */
    private String mPopImagesAll;
    /**
     * Room texts shown in the popup, copied from the first fields entry of the goods detail;
     * my_mianji is shown with a ㎡ suffix.
     */
    private String my_chuanghu, my_chuangxing, my_jiachuang, my_loucheng, my_mianji;
    /**
     * Store introduction passed to the facilities screen as the gsintro extra.
     */
    private String mGsIntro;

    /**
     * Reads the store id, prepares the panorama view and the first request signature, attaches the
     * presenter view and sets the stay-date labels. It must run after view binding and before any
     * request is sent.
     */
    private void initData() {
        if (getIntent() != null) {
            mStoreid = getIntent().getIntExtra("storeid", 0);

        }

        // Device coordinates from the application object as strings; they go with the store-detail
        // request, and the response's GPS value is shown as the distance.
        mLongitude = String.valueOf(YouJiuJiangApplication.qjLongitude) != null ? String.valueOf(YouJiuJiangApplication.qjLongitude) : "0";
        mLatitude = String.valueOf(YouJiuJiangApplication.qjLatitude) != null ? String.valueOf(YouJiuJiangApplication.qjLatitude) : "0";


        options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);



        // 开启单击全景图触摸跟踪
        mGLPanorama.setTouchTrackingEnabled(true);
        // 禁用全屏按钮
        mGLPanorama.setFullscreenButtonEnabled(false);
        // 禁用信息按钮
        mGLPanorama.setInfoButtonEnabled(false);
        // 禁止立体模式按钮
        mGLPanorama.setStereoModeButtonEnabled(false);

        // The safety code is read once through MyUtils.getMetaValue, while getLoginStatus,
        // getHotelDetail and getHomeArticle each make a new signature before sending.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        // The presenter must be created and given hotelDetailView before any request, because
        // every result comes back through that view's callbacks.
        hotelDetailPredenter.onCreate();
        hotelDetailPredenter.attachView(hotelDetailView);


        // Saved stay dates win. If either date is missing, the labels fall back to today and
        // tomorrow with "共1晚"; otherwise the night count comes from MyUtils.getBetweenDay.
        HotelDateBean startDate = HotelDateManage.getInstance().getStartDate(NewHotelDetailActivity.this);
        HotelDateBean endDate = HotelDateManage.getInstance().getEndDate(NewHotelDetailActivity.this);
        if (startDate != null && endDate != null) {
            tvHdIndate.setText(SimpDateUtils.getYueRi(startDate.getDate()));
            tvHdOutdate.setText(SimpDateUtils.getYueRi(endDate.getDate()));
            tvHdAlldate.setText("共" + MyUtils.getBetweenDay(startDate, endDate) + "晚");
        } else {
            getToday();
            //设置默认的结束时间
            getTommorrow();
            tvHdAlldate.setText("共1晚");
        }
        // The collect icon is hidden here; later callbacks change only its image.
        ivShopdetailSc.setVisibility(View.GONE);

    }

    //酒店列表
    private void setHodetailList() {
        // Vertical list of room types. Passing the activity as BuyRoomInterface lets a buy tap
        // report both the row position and the attribute position.
        LinearLayoutManager manager = new LinearLayoutManager(NewHotelDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvHotellist.setLayoutManager(manager);
        mListHotel = new ArrayList<>();
        mAdapterHotel = new HodelDetailRvAdapter(NewHotelDetailActivity.this, mListHotel);
        mAdapterHotel.setBuyRoomInterface(this);
        rvHotellist.setAdapter(mAdapterHotel);
    }

    /**
     * Builds a new list and adapter on each call, so a second store-detail response replaces the
     * facility grid instead of adding to it.
     */
    private void setSheShiFuWu(String[] str) {
        mListSsfw = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            mListSsfw.add(str[i]);
        }
        mAdapterSsfw = new HotelGvAdapter(this, mListSsfw);
        mgvSheshifuwu.setAdapter(mAdapterSsfw);

    }

    /**
     * Later code fills mListPicture in place and then notifies the adapter, so this list object
     * must stay the same one for updates to appear.
     */
    public void setPicture() {
        mListPicture = new ArrayList<>();
        mAdapterPicture = new HotelDetailPictureAdapter(this, mListPicture);
        mlvPicture.setAdapter(mAdapterPicture);
    }

    /**
     * Two horizontal lists: the tab strip of article classes on top and the article cards below.
     * Both are filled in place by the store-detail and article callbacks.
     */
    public void setHot() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRmtjLm.setLayoutManager(manager);
        mListTitle = new ArrayList<>();
        mHomeCouponRvAdapter = new HdHotRecTitleRvAdapter(this, mListTitle);
        rvRmtjLm.setAdapter(mHomeCouponRvAdapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPubuliu.setLayoutManager(manager1);
        mListPuBu = new ArrayList<>();
        mAdapterPuBu = new HdHotRecRvAdapter(this, mListPuBu);
        rvPubuliu.setAdapter(mAdapterPuBu);
    }

    /**
     * Vertical review list with the custom divider drawable between items; onSuccessGetEvaluate
     * adds entries to mListDianPin in place.
     */
    public void setEvaList() {

        // 设置分割线
        SimpleDividerItemDecoration simpleDividerItemDecoration = new SimpleDividerItemDecoration(
                this, ContextCompat.getDrawable(this,R.drawable.custom_divideree),1);
        rvDianpin.addItemDecoration(simpleDividerItemDecoration);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDianpin.setLayoutManager(manager);
        mListDianPin = new ArrayList<>();

        mHdEvaluateRvAdapter = new HdEvaluateRvAdapter(this, mListDianPin);
        rvDianpin.setAdapter(mHdEvaluateRvAdapter);


    }

    /**
     * Review page number. Every assignment in this class sets it to 1, and getData asks for three
     * reviews per page.
     */
    private int pageindex = 1;

    /**
     * Pull-to-refresh reloads store detail only; load-more pages the article feed.
     */
    private void setRefresh() {
        //初始化刷新控件
        srflShopdetail.setRefreshHeader(new ClassicsHeader(NewHotelDetailActivity.this));
        srflShopdetail.setRefreshFooter(new ClassicsFooter(NewHotelDetailActivity.this));
        // 内容不满一页时不允许加载更多
        srflShopdetail.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more starts disabled, so the listener below takes effect only after it is enabled.
        srflShopdetail.setEnableLoadMore(false);
        srflShopdetail.setNoMoreData(false);
        srflShopdetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Clears the lists that the store-detail callback and its article request add to,
                // so the refetch does not duplicate photos, tabs or articles. Reviews and rooms
                // are not requested again here.
                pageindex = 1;
                if (mListPicture != null) {
                    mListPicture.clear();
                }
                if (mListTitle != null) {
                    mListTitle.clear();
                }
                if (mListPuBu != null) {
                    mListPuBu.clear();
                }
                getHotelDetail();

                // Closes the header after 2000 ms whatever the response; none of the callbacks
                // finish the refresh themselves.
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflShopdetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Stops once every article is loaded. With 30 per page and a count of 45, the
                // second page brings the list to 45, and the next pull reports no more data.
                if (mListPuBu != null && mListPuBu.size() == mCountArticle) {
                    srflShopdetail.finishLoadMoreWithNoMoreData();
                } else {
                    // Moves to the next page before getHomeArticle reads pageindex1; the new items
                    // are added to the existing list.
                    pageindex1 += 1;
                    getHomeArticle();
                    refreshLayout.finishLoadMore(2000);
                }

            }
        });
    }

    /**
     * Runs after onCreate and on every return to this screen, so reviews and store detail are
     * loaded again each time. The room list is requested only in onCreate.
     */
    @Override
    protected void onResume() {


        super.onResume();
        Log.e(TAG, "onResume: shopdetail");
        if (mGLPanorama != null) {
            mGLPanorama.resumeRendering();
        }
        // Both callbacks add to these lists, so they are cleared first; without this, coming back
        // from another screen would duplicate every entry.
        if (mListDianPin != null) {
            mListDianPin.clear();
        }
        if (mListPicture != null) {
            mListPicture.clear();
        }

        if (mListTitle != null) {
            mListTitle.clear();
        }
        if (mListPuBu != null) {
            mListPuBu.clear();
        }

        getData();
        getHotelDetail();
    }

    /**
     * Writes today's month-day label through SimpDateUtils.getYueRi; initData calls it only when
     * no saved dates exist.
     */
    private void getToday() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String yueRi = SimpDateUtils.getYueRi(date);
        tvHdIndate.setText(yueRi);
    }

    /**
     * Adds one day through Calendar, which rolls over month and year, so 31 December becomes 1
     * January.
     */
    private void getTommorrow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        String yueRi = SimpDateUtils.getYueRi(date);
        tvHdOutdate.setText(yueRi);
    }

    /**
     * Room-type rows, each holding a list of hotel attributes. buyRoom and the popup index that
     * list by the child position.
     */
    private List<RoomList.ListBeanX> mListHotel;
    private HodelDetailRvAdapter mAdapterHotel;

    /**
     * Copies the row's title and id and the attribute's prices, name, hh value and stock into the
     * order screen's extras; hotelid and conid both carry the row id. Unlike the popup's booking
     * button, this path opens the order screen without checking stock.
     */
    @Override
    public void buyRoom(int position, int childPosition) {
        Intent intent = new Intent(NewHotelDetailActivity.this, NewHotelAffirmOrderActivity.class);
        intent.putExtra("title", mListHotel.get(position).getTitle());
        intent.putExtra("hotelid", mListHotel.get(position).getId());
        intent.putExtra("gshours", gsHours);
        intent.putExtra("price", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_price());
        intent.putExtra("oldprice", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_price2());
        intent.putExtra("weekprice", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_weekend_price());
        intent.putExtra("attname", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_name());
        intent.putExtra("hh", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_hh());
        intent.putExtra("cucun", mListHotel.get(position).getList().getHotel_attribute().get(childPosition).getShop_attribute_stock());
        intent.putExtra("conid", mListHotel.get(position).getId());
        startActivity(intent);
    }

    /**
     * Opens the date chooser with request code 777; onActivityResult uses its answer only when it
     * comes back with result code 321.
     */
    @OnClick(R.id.tv_hd_alldate)
    public void onViewClicked() {
        startActivityForResult(new Intent(NewHotelDetailActivity.this, HotelDateChooseActivity.class), 777);
    }

    /**
     * Built together with the activity; initData then calls its onCreate and attaches
     * hotelDetailView.
     */
    private HotelDetailPredenter hotelDetailPredenter = new HotelDetailPredenter(this);

    /**
     * Receives every presenter result for this screen. Most handlers treat a status above 0 as
     * success and otherwise only hide their section or refresh the adapter.
     */
    HotelDetailView hotelDetailView = new HotelDetailView() {
        @Override
        public void onSuccessGetEvaluate(ShopEvaluateList shopEvaluateList) {
            Log.e(TAG, "onSuccessGetEvaluate: " + shopEvaluateList.toString());
            int status = shopEvaluateList.getStatus();
            // A positive status shows the review section and adds this page to the list; any other
            // status hides the whole section.
            if (status > 0) {
                llShopdetailPingjia.setVisibility(View.VISIBLE);
                mListDianPin.addAll(shopEvaluateList.getList());
                mHdEvaluateRvAdapter.notifyDataSetChanged();
                int count = shopEvaluateList.getCount();
            } else {
                llShopdetailPingjia.setVisibility(View.GONE);
                mHdEvaluateRvAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetStoreDetail(ShopDetail shopDetail) {


            Log.e(TAG, "onSuccessGetStoreDetail: " + shopDetail.toString());
            // The progress indicator may be showing from a room tap; any detail response closes
            // it.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            int status = shopDetail.getStatus();
            if (status > 0) {
                gsPic = shopDetail.getGsPic();
                gsName = shopDetail.getGsName();
                //设置名称
                tvHdname.setText(gsName != null ? gsName : "");
                gsId = shopDetail.getGsId();
                mAdapterPicture.setId(gsId);
                gsHours = shopDetail.getGsHours();
                String gpsPicture = shopDetail.getGpsPicture();
                // Local options with 26-pixel rounded corners for the map thumbnail. Disk caching
                // is off, so the image is not kept on disk between responses.
                RequestOptions options = new RequestOptions().transform(new RoundedCorners(26)).centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
                GlideUtils.setNetImage33(NewHotelDetailActivity.this, gpsPicture, ivShopdetailDitu, options);

                gsAddress = shopDetail.getGsAddress();
                //设置地址
                tvShopdetailAddressdetail.setText(gsAddress != null ? gsAddress : "");
                String gsVr = shopDetail.getGsVr();
                gsVrLink = shopDetail.getGsVrLink();
                // A new ImageTask per response downloads the panorama from the full URL that
                // MyUtils.getAllUrl builds; onStop cancels it, and the next onResume starts
                // another.
                imageTask = new ImageTask();
                imageTask.execute(MyUtils.getAllUrl(gsVr));

                gsLxtell = shopDetail.getGsLxtell();
                mGsIntro = shopDetail.getGsIntro();
                // A GPS value below 1 is shown in metres: for example, 0.35 becomes 350.0 m after
                // MyUtils.formatDouble2. Values of 1 or more are shown in kilometres.
                double gps = shopDetail.getGPS();
                if (gps < 1) {
                    double formatDouble2 = MyUtils.formatDouble2(gps * 1000);
                    tvJvli.setText("距您" + formatDouble2 + "m");
                } else {
                    double formatDouble2 = MyUtils.formatDouble2(gps);
                    // Formatted values above 98 are shown as "99+km": 98.5 becomes 99+km, while
                    // 98.0 is shown as 98.0km.
                    if (formatDouble2 > 98) {
                        tvJvli.setText("距您99+km");
                    } else {
                        tvJvli.setText("距您" + formatDouble2 + "km");

                    }
                }
                // A collect status of 1 shows the checked icon; any other value shows the
                // unchecked one.
                int collectStatus = shopDetail.getCollectStatus();
                if (collectStatus == 1) {
                    ivShopdetailSc.setImageResource(R.drawable.sc_check);
                } else {
                    ivShopdetailSc.setImageResource(R.drawable.sc_uncheck);
                }
                gsComment = shopDetail.getGsComment();

                int gsAttribute = shopDetail.getGsAttribute();
                // Only attribute 1 or 2 carries hotel data. Its jcss text is split on a literal
                // bar, which must be escaped because "|" alone is regex alternation and would
                // split between every character; for example "A|B|C" gives three grid cells.
                if (gsAttribute == 1 || gsAttribute == 2) {
                    hotelData = shopDetail.getHotelData();
                    String[] split = hotelData.getJcss().split("\\|");
                    if (split != null && split.length > 0) {
                        setSheShiFuWu(split);
                    }
                }

                // A positive photo-list status shows the album heading and adds the photos;
                // otherwise the heading is hidden and the cleared list is shown empty.
                if (shopDetail.getPhotoList().getStatus() > 0) {
                    tvShopdetailShangjiaxiangce.setVisibility(View.VISIBLE);
                    mListPicture.addAll(shopDetail.getPhotoList().getList());
                    mAdapterPicture.notifyDataSetChanged();
                } else {
                    tvShopdetailShangjiaxiangce.setVisibility(View.GONE);
                    mAdapterPicture.notifyDataSetChanged();
                }

                // In either branch the first tab is highlighted, which matches the recommended
                // filter set below.
                if (shopDetail.getClassArticle() != null && shopDetail.getClassArticle().size() > 0) {
                    mListTitle.addAll(shopDetail.getClassArticle());
                    mHomeCouponRvAdapter.notifyDataSetChanged();
                    mHomeCouponRvAdapter.setSelectedIndex(0);
                } else {
                    mHomeCouponRvAdapter.notifyDataSetChanged();
                    mHomeCouponRvAdapter.setSelectedIndex(0);
                }
                quanId = shopDetail.getQuanId();

                int groupId = shopDetail.getGroupId();
                mGroupId = String.valueOf(groupId);
                lat = shopDetail.getLat();
                lng = shopDetail.getLng();
                // Restarts the article feed on the recommended filter at page 1. pageindex1 must
                // be reset before getHomeArticle reads it, or the feed would resume at a later
                // page.
                mEliteId = "1";
                mClassId = "";
                pageindex1 = 1;
                getHomeArticle();
                // Saved for showShare and the VR page; a share tap before the first response would
                // send null fields.
                shareName = shopDetail.getShareName();
                shareDescript = shopDetail.getShareDescript();
                sharePicture = shopDetail.getSharePicture();
                shareLink = shopDetail.getShareLink();

            }
        }

        @Override
        public void onSuccessGetHotelDetail(DetailGoods detailGoods) {
            Log.e(TAG, "onSuccessGetHotelDetail: " + detailGoods.toString());
            int status = detailGoods.getStatus();
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (status > 0) {
                mPopImagesAll = detailGoods.getContent().get(0).getImagesAll();


                my_chuanghu = detailGoods.getFields().get(0).getMY_chuanghu();
                my_chuangxing = detailGoods.getFields().get(0).getMY_chuangxing();
                my_jiachuang = detailGoods.getFields().get(0).getMY_jiachuang();
                my_loucheng = detailGoods.getFields().get(0).getMY_loucheng();
                my_mianji = detailGoods.getFields().get(0).getMY_mianji();
                showHotelDetailPopUpWindow(mParPosition, mChildPosition);
            }
        }

        @Override
        public void onSuccessSetStoreCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessSetStoreCollect: " + commonResult.toString());
            // Posted before the status check, so subscribers hear about every collect response,
            // failures included.
            EventBus.getDefault().post(new AttentionSuccessEvent("关注"));
            int status = commonResult.getStatus();
            if (status > 0) {
                String returnMsg = commonResult.getReturnMsg();
                Toast.makeText(NewHotelDetailActivity.this, returnMsg + "", Toast.LENGTH_SHORT).show();
                // The server message decides the icon: only the exact text "收藏成功" shows the
                // checked image, and any other message shows the unchecked one.
                if ("收藏成功".equals(returnMsg)) {
                    ivShopdetailSc.setImageResource(R.drawable.sc_check);

                } else {
                    ivShopdetailSc.setImageResource(R.drawable.sc_uncheck);
                }
            } else if (status == -1) {
                Intent intent = new Intent(NewHotelDetailActivity.this, LoginActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
            }
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {
            Log.e(TAG, "onSuccessLoginStatus: " + loginStatus.toString());
            int status = loginStatus.getStatus();
            if (status > 0) {

                // With reviews switched off, a toast appears instead of the review editor;
                // otherwise the editor gets the store id, picture, name and label.
                if (gsComment == 0) {

                    Toast.makeText(NewHotelDetailActivity.this, "评论未开启", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(NewHotelDetailActivity.this, GoEvaluateActivity.class);
                    intent.putExtra("storeid", mStoreid);
                    intent.putExtra("storeimg", gsPic);
                    intent.putExtra("storename", gsName);
                    intent.putExtra("storelable", gsLable);
                    startActivity(intent);
                }

            } else {
                Intent intent = new Intent(NewHotelDetailActivity.this, LoginActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
            }

        }


        @Override
        public void onSuccessGetHomeArticle(HomeArticle homeArticle) {
            Log.e(TAG, "onSuccessGetHomeArticle: " + homeArticle.toString());
            int status = homeArticle.getStatus();
            mCountArticle = homeArticle.getCount();
            if (status > 0) {
                tvRmtjTitle.setVisibility(View.VISIBLE);
                rvRmtjLm.setVisibility(View.VISIBLE);
                mListPuBu.addAll(homeArticle.getList());
                mAdapterPuBu.notifyDataSetChanged();
            } else {
                rvRmtjLm.setVisibility(View.GONE);
                tvRmtjTitle.setVisibility(View.GONE);
                mAdapterPuBu.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetRoomList(RoomList roomList) {
            Log.e(TAG, "onSuccessGetRoomList: " + roomList.toString());
            int status = roomList.getStatus();
            if (status > 0) {
                mListHotel.addAll(roomList.getList());
                mAdapterHotel.notifyDataSetChanged();
            } else {
                if (mAdapterHotel != null) {
                    mAdapterHotel.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };

    /**
     * One handler for the header, map, call, review, facilities, collect, VR and back-to-top
     * controls; the distance text opens the same map chooser as the map thumbnail.
     */
    @OnClick({R.id.iv_shopdetail_back, R.id.iv_shopdetail_share, R.id.iv_shopdetail_ditu, R.id.iv_shopdetail_phone, R.id.ll_shopdetail_xiedianpin, R.id.tv_facilities_detail, R.id.iv_shopdetail_sc, R.id.iv_shopdetail_vrstart, R.id.iv_shopdetail_huidaodingbu, R.id.tv_jvli, R.id.tv_moredinapin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shopdetail_back:
                onBackPressed();

                break;
            case R.id.iv_shopdetail_share:
                showPopUpWindow();
                break;
            case R.id.iv_shopdetail_ditu:
                showMapPopUpWindow();
                break;
            case R.id.iv_shopdetail_huidaodingbu:
                // fling(0) stops any fling in progress, so leftover momentum cannot undo
                // smoothScrollTo.
                svShopdetail.fling(0);
                svShopdetail.smoothScrollTo(0, 0);
                break;
            case R.id.tv_jvli:
                showMapPopUpWindow();
                break;
            case R.id.iv_shopdetail_phone:
                // A new dialog is made on each tap. The window dims to 0.6 while it shows, and its
                // dismiss listener restores full alpha whichever button closes it.
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("是否联系商家？");
                selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        // An empty or null number shows a toast instead of dialling.
                        if (!TextUtils.isEmpty(gsLxtell)) {
                            PhoneUtils.dial(gsLxtell);
                        } else {
                            Toast.makeText(NewHotelDetailActivity.this, "该商家暂无联系方式", Toast.LENGTH_SHORT).show();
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
                    public void onDismiss(DialogInterface arg0) {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.6f);
                selfDialog.show();
                break;
            case R.id.ll_shopdetail_xiedianpin:

                // The login check comes first; the review editor opens from the login-status
                // callback.
                getLoginStatus();

                break;
            case R.id.tv_moredinapin:
                Intent intent1 = new Intent(NewHotelDetailActivity.this, EvaluateActivity.class);
                intent1.putExtra("storeid", mStoreid);
                startActivity(intent1);
                break;
            case R.id.tv_facilities_detail:
                Intent intent = new Intent(this, HotelFacilitiesDetailActivity.class);
                // hotelData is sent as JSON together with the introduction text; the facilities
                // screen reads both extras.
                String data = new Gson().toJson(hotelData);
                if (!TextUtils.isEmpty(data)) {
                    intent.putExtra("hoteldata", data);
                }
                intent.putExtra("gsintro", mGsIntro);
                startActivity(intent);
                break;
            case R.id.iv_shopdetail_sc:

                Log.e(TAG, "onViewClicked: " + AppConstants.COMPANY_ID + mStoreid + "==timeStamp==" + timeStamp);
                // Asks the presenter to flip the collect state; the icon changes only when
                // onSuccessSetStoreCollect reads the reply.
                hotelDetailPredenter.setStoreCollect(AppConstants.COMPANY_ID, mStoreid);
                break;

            case R.id.iv_shopdetail_vrstart:
                // With no VR link the button does nothing; otherwise the web page opens with the
                // share fields so it can be shared from there.
                if (!TextUtils.isEmpty(gsVrLink)) {
                    Intent intent2 = new Intent(this, AdDetailActivity.class);
                    intent2.putExtra("url", gsVrLink);
                    intent2.putExtra("title", "VR实景");
                    intent2.putExtra("imageUrl", sharePicture);
                    intent2.putExtra("shopname", shareName);
                    intent2.putExtra("couponShare", shareDescript);
                    intent2.putExtra("type", "goodsdetail");
                    startActivity(intent2);
                }

                break;

        }
    }

    /**
     * Makes a new signature, then asks for the login state; the answer arrives in
     * onSuccessLoginStatus.
     */
    public void getLoginStatus() {
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        hotelDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
    }

    /**
     * super runs first, then each open popup is dismissed and its field cleared; the dismiss
     * listeners restore full window alpha.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popWnd1 != null) {
            popWnd1.dismiss();
            popWnd1 = null;
        }
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
        if (popWndMap != null) {
            popWndMap.dismiss();
            popWndMap = null;
        }

    }

    // 判断是否安装目标应用
    private boolean checkApkExist(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(pkgName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds a route URI with the destination latitude and longitude, the store name, dev=0 and
     * t=2. It sets the package on the intent so only that app can handle it, which is why the
     * caller checks that the package exists first.
     */
    private void goToGaode(String latitude, String longitude) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=");
        stringBuffer.append("amap").append("&dlat=").append(latitude).append("&dlon=").append(longitude).append("&dname=").append(gsName).append("&dev=").append(0).append("&t=").append(2);

        //将功能Scheme以URI的方式传入data
        Uri uri = Uri.parse(stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //启动该页面即可
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * With a platform name, OnekeyShare shares straight to that platform; with null it shows its
     * own chooser. Text, links and comment come from the share fields set by store detail, and the
     * image is added only when a share picture exists, as a full URL.
     */
    private void showShare(String plapform) {
        OnekeyShare oks = new OnekeyShare();
        if (plapform != null) {
            oks.setPlatform(plapform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ（新浪微博不能设置标题）
        oks.setTitle(shareName);
        // 设置分享图片
        if (!TextUtils.isEmpty(sharePicture)) {
            oks.setImageUrl(MyUtils.getAllUrl(sharePicture));
        }
        // 设置标题的网络地址
        oks.setTitleUrl(shareLink);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareDescript);

        // 设置网页地址
        oks.setUrl(shareLink);
        // 设置评论
        oks.setComment(shareName);
        oks.setSite(getString(R.string.app_name));
        // 设置网站的网址
        oks.setSiteUrl(shareLink);

        oks.show(this);
    }

    /**
     * Builds a new share sheet in popWnd on each tap, so it replaces any earlier popup held in
     * that field. Each row looks up its ShareSDK platform and passes the platform name to
     * showShare.
     */
    private void showPopUpWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.share_layout, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(contentView);
        popWnd.setWidth(LayoutParams.MATCH_PARENT);
        popWnd.setHeight(LayoutParams.WRAP_CONTENT);
        View view = popWnd.getContentView();
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                showShare(wechat.getName());
                popWnd.dismiss();
            }
        });
        view.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(wechatMoments.getName());
                popWnd.dismiss();
            }
        });
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                showShare(qZone.getName());
            }
        });
        view.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                showShare(qq.getName());
            }
        });
        view.findViewById(R.id.tv_share_sinaweibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                showShare(sinaWeibo.getName());
                popWnd.dismiss();
            }
        });


        // 使其聚集
        popWnd.setTouchable(true);
        // 设置允许在外点击消失
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        // Gives the popup a background so outside touches can dismiss it; the drawable has no
        // bitmap and draws nothing.
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置背景颜色变化
        backgroundAlpha(0.6f);
        // 监听pop消失
        popWnd.setOnDismissListener(new poponDismissListener());

        // Touches outside the popup dismiss it and are consumed; touches inside pass through to
        // the popup's own views.
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断如果点击的位置再控件内容，则不dismiss掉
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 展示出popWindow
        popWnd.showAtLocation((View) findViewById(R.id.iv_shopdetail_share), Gravity.BOTTOM, 0, 0);
    }

    private ImageTask imageTask;
    /**
     * The last decoded panorama, kept so onDestroy can recycle it.
     */
    private Bitmap bitmap;


    /**
     * Cancelling the download here means onPostExecute will not run for it after the screen stops;
     * onResume starts a new one through the next detail response.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (imageTask != null) {
            imageTask.cancel(true);
            imageTask = null;
        }


    }

    /**
     * Shuts down the panorama renderer, cancels the download, frees the bitmap and dismisses the
     * progress indicator, popups and dialog, so none of them outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGLPanorama != null) {
            mGLPanorama.shutdown();
        }


        if (imageTask != null) {
            if (!imageTask.isCancelled()) {
                imageTask.cancel(true);
                imageTask = null;
            }
        }
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
        if (popWnd != null) {
            popWnd.dismiss();
        }
        if (popWnd1 != null) {
            popWnd1.dismiss();
        }
        if (popWndMap != null) {
            popWndMap.dismiss();
            popWndMap = null;
        }

        if (selfDialog != null) {
            selfDialog.dismiss();
            selfDialog = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Prevent the view from rendering continuously when in the background.
        if (mGLPanorama != null) {
            mGLPanorama.pauseRendering();
        }
    }

    /**
     * Downloads one image URL on a background thread and gives the decoded bitmap to the panorama
     * view on the main thread.
     */
    private class ImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(params[0]).openConnection();
                httpURLConnection.setRequestMethod("GET");
                // 10-second connect timeout. Any exception, such as a bad URL or a network error,
                // is printed and gives null, which onPostExecute ignores.
                httpURLConnection.setConnectTimeout(10000);
                InputStream inputStream = httpURLConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves the panorama view as it was.
            if (result != null) {
                VrPanoramaView.Options options = new VrPanoramaView.Options();
                // TYPE_MONO tells the panorama view the bitmap is a single panorama, not a stereo
                // pair.
                options.inputType = VrPanoramaView.Options.TYPE_MONO;
                VrPanoramaEventListener listener = new VrPanoramaEventListener() {
                    @Override
                    public void onClick() {
                        super.onClick();
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                        super.onLoadError(errorMessage);
                        Log.e(TAG, "onLoadError: ");
                    }

                    @Override
                    public void onLoadSuccess() {
                        super.onLoadSuccess();


                    }
                };
                // The listener only logs load errors; clicks and successful loads fall through to
                // the default behaviour.
                mGLPanorama.setEventListener(listener);
                mGLPanorama.loadImageFromBitmap(result, options);

            }
        }
    }

    private SelfDialog selfDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }

    }


    /**
     * Builds the navigation chooser with two app rows and a cancel row; each map tap checks that
     * the target package is installed before starting navigation.
     */
    private void showMapPopUpWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.pop_map_type, null);
        popWndMap = new PopupWindow(this);
        popWndMap.setContentView(contentView);
        popWndMap.setWidth(LayoutParams.MATCH_PARENT);
        popWndMap.setHeight(LayoutParams.WRAP_CONTENT);

        View view = popWndMap.getContentView();
        TextView tvGaode = view.findViewById(R.id.tv_map_gaode);
        TextView tvBaidu = view.findViewById(R.id.tv_map_baidu);
        TextView tvCancel = view.findViewById(R.id.tv_map_cancel);
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Any exception from starting the navigation is caught and printed, so a
                    // failed start leaves the chooser open instead of crashing.
                    if (checkApkExist(NewHotelDetailActivity.this, "com.autonavi.minimap")) {
                        goToGaode(lat, lng);
                    } else {
                        Toast.makeText(NewHotelDetailActivity.this, "您还没有安装高德地图", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduGuide();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWndMap != null) {
                    popWndMap.dismiss();
                }
            }
        });
        // 使其聚集
        popWndMap.setTouchable(true);
        // 设置允许在外点击消失
        popWndMap.setFocusable(true);
        popWndMap.setOutsideTouchable(true);
        popWndMap.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置背景颜色变化
        backgroundAlpha(0.6f);
        // 监听pop消失
        popWndMap.setOnDismissListener(new poponDismissListener());

        popWndMap.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断如果点击的位置再控件内容，则不dismiss掉
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWndMap.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 展示出popWindow
        popWndMap.showAtLocation((View) findViewById(R.id.iv_shopdetail_ditu), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Builds an intent: URI with the destination coordinates, the store name, the mode field, a
     * region and the app name as the source, and parses it with Intent.getIntent. It starts
     * navigation only when the package is found, otherwise it shows a long toast. A malformed URI
     * is caught and printed.
     */
    public void baiduGuide() {
        if (checkApkExist(this, "com.baidu.BaiduMap")) {
            try {
                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + gsName + "&mode=d" + mode + "&region=天津&src=" + getResources().getString(R.string.app_name) +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Created on the first room tap and reused afterwards; the detail callbacks dismiss it, and
     * onDestroy clears it.
     */
    private ZProgressHUD zProgressHUD;

    /**
     * Shared dismiss listener for the three popups, restoring full window alpha however the popup
     * was closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.e(TAG, "finish:ttttt ");
    }


    private PopupWindow popWnd1;
    private RequestOptions options;
    /**
     * Banner inside the current room popup, looked up again each time the popup is built.
     */
    private ConvenientBanner mCbPop;

    /**
     * Builds the room popup from the saved row and attribute positions and from the goods-detail
     * fields stored just before the call, so those fields must be set first.
     */
    private void showHotelDetailPopUpWindow(int parPosition, int position) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.item_pop_hoteldetail, null);
        // Reuses popWnd when it already exists, for example left over from the share sheet, and
        // replaces its content and listeners.
        if (popWnd == null) {
            popWnd = new PopupWindow(this);
        }
        popWnd.setContentView(contentView);
        popWnd.setWidth(LayoutParams.MATCH_PARENT);
        popWnd.setHeight(LayoutParams.WRAP_CONTENT);

        View view = popWnd.getContentView();
        TextView tvTitle = view.findViewById(R.id.tv_pop_title);
        String title = mListHotel.get(parPosition).getTitle();
        String shop_attribute_name = mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_name();
        String shop_attribute_price = mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_price();
        // Title and attribute name are joined with a dash, e.g. "A" and "B" give "A-B";
        // MyUtils.getNotNullData guards each part.
        tvTitle.setText(MyUtils.getNotNullData(title) + "-" + MyUtils.getNotNullData(shop_attribute_name));
        TextView tvPrice = view.findViewById(R.id.tv_pop_price);
        tvPrice.setText("￥" + MyUtils.getNotNullData(shop_attribute_price));
        view.findViewById(R.id.iv_cloase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }
        });
        mCbPop = view.findViewById(R.id.cb_hotel_detail);
        // The banner is filled only when the room has images; otherwise it stays empty.
        if (!TextUtils.isEmpty(mPopImagesAll)) {

            setConvenientBanner();
        }
        TextView tvImgNum = view.findViewById(R.id.tv_imgnum);
        if (!TextUtils.isEmpty(mPopImagesAll)) {

            // The image count is the number of comma-separated parts, e.g. three paths give "3张".
            String[] split1 = mPopImagesAll.split(",");
            tvImgNum.setText(split1.length + "张");
        }


        ((TextView) view.findViewById(R.id.tv_cx)).setText(MyUtils.getNotNullData(my_chuangxing));
        ((TextView) view.findViewById(R.id.tv_mianji)).setText(MyUtils.getNotNullData(my_mianji) + "㎡");
        ((TextView) view.findViewById(R.id.tv_louceng)).setText(MyUtils.getNotNullData(my_loucheng));
        ((TextView) view.findViewById(R.id.tv_wifi)).setText("免费WIFI");
        ((TextView) view.findViewById(R.id.tv_chuanhu)).setText(MyUtils.getNotNullData(my_chuanghu));
        TextView tvBreak = view.findViewById(R.id.tv_zaocan);
        int shop_attribute_breakfast = mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_breakfast();
        // A breakfast count of 0 shows "无早餐"; a count of 2 shows "2份早餐".
        if (shop_attribute_breakfast == 0) {
            tvBreak.setText("无早餐");
        } else {
            tvBreak.setText(shop_attribute_breakfast + "份早餐");
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancelable);
        int shop_refund = mListHotel.get(parPosition).getList().getShop_refund();
        // A refund value of 0 marks the room as not cancellable; any other value marks it as
        // cancellable.
        if (shop_refund == 0) {
            tvCancel.setText("不可取消");
        } else {
            tvCancel.setText("可取消");
        }
        TextView tvYuDing = view.findViewById(R.id.tv_lijiyuding);
        tvYuDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is read again from mListHotel at tap time; a value of 0 or less shows a
                // sold-out toast instead of opening the order screen.
                int shop_attribute_stock = mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_stock();
                if (shop_attribute_stock > 0) {
                    Intent intent = new Intent(NewHotelDetailActivity.this, NewHotelAffirmOrderActivity.class);
                    intent.putExtra("title", mListHotel.get(parPosition).getTitle());
                    intent.putExtra("hotelid", mListHotel.get(parPosition).getId());
                    intent.putExtra("gshours", gsHours);
                    intent.putExtra("price", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_price());
                    intent.putExtra("oldprice", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_price2());
                    intent.putExtra("weekprice", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_weekend_price());
                    intent.putExtra("attname", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_name());
                    intent.putExtra("hh", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_hh());
                    intent.putExtra("cucun", mListHotel.get(parPosition).getList().getHotel_attribute().get(position).getShop_attribute_stock());
                    intent.putExtra("conid", mListHotel.get(parPosition).getId());
                    startActivity(intent);
                } else {
                    ToastUtil.showCenter1(NewHotelDetailActivity.this, "该房间已经售罄！");
                }

            }
        });


        // 使其聚集
        popWnd.setTouchable(true);
        // 设置允许在外点击消失
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置背景颜色变化
        backgroundAlpha(0.6f);
        // 监听pop消失
        popWnd.setOnDismissListener(new poponDismissListener());

        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断如果点击的位置再控件内容，则不dismiss掉
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 展示出popWindow
        popWnd.showAtLocation((View) findViewById(R.id.rv_hotellist), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Turns each comma-separated path into a full URL, sets up the banner pages with right-aligned
     * dot indicators and starts them turning every 4000 ms. It needs mCbPop and mPopImagesAll set
     * beforehand.
     */
    public void setConvenientBanner() {
        String[] split = mPopImagesAll.split(",");
        List<String> listImg = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            listImg.add(MyUtils.getAllUrl(split[i]));
        }
        mCbPop.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new NetWorkImageHolderView1(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, listImg)
                //设置指示器是否可见
                .setPointViewVisible(true)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                //设置指示器圆点
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})
                //设置点击事件
                .setOnItemClickListener(this)
                //设置多少毫秒切换
                .startTurning(4000);
    }

    /**
     * Banner page taps are received here and do nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Accepts only the chooser's reply, request 777 with result 321 and non-null data. It parses
     * both dates from Gson JSON and updates the labels, with the night count from
     * MyUtils.getBetweenDay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 777 && resultCode == 321) {
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            Gson gson = new Gson();
            HotelDateBean startDateBean = gson.fromJson(startDate, HotelDateBean.class);
            HotelDateBean endDateBean = gson.fromJson(endDate, HotelDateBean.class);
            tvHdIndate.setText(SimpDateUtils.getYueRi(startDateBean.getDate()));
            tvHdAlldate.setText("共" + MyUtils.getBetweenDay(startDateBean, endDateBean) + "晚");
            tvHdOutdate.setText(SimpDateUtils.getYueRi(endDateBean.getDate()));

        }
    }

    /**
     * Asks for the store's room types once, with sort value mOrder; the reply is added to
     * mListHotel in onSuccessGetRoomList.
     */
    private void getHotelList() {
        Log.e(TAG, "getHotelList: " + mStoreid + "===" + mOrder);

        hotelDetailPredenter.getRoomList(AppConstants.COMPANY_ID, mStoreid, mOrder);
    }

    /**
     * Requests page pageindex of reviews, three per page, with the level and order filters; the
     * reply is added in onSuccessGetEvaluate.
     */
    private void getData() {
        hotelDetailPredenter.getShopEvaluateList(AppConstants.COMPANY_ID, mStoreid, "", level, order, 3, pageindex, "app");
    }

    /**
     * Makes a new signature, then requests store detail with the device coordinates;
     * onSuccessGetStoreDetail receives the reply.
     */
    public void getHotelDetail() {

        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        hotelDetailPredenter.getStoreDetail(AppConstants.COMPANY_ID, code, timeStamp, mStoreid, mLongitude, mLatitude);
    }

    /**
     * Requests 30 articles for page pageindex1 with the city fixed to 九江市, the quanId, group,
     * class and elite filters, and the store location given as longitude then latitude.
     */
    public void getHomeArticle() {

        Log.e(TAG, "onSuccessGetStoreDetail: " + "quanId==" + String.valueOf(quanId) + "mGroupId==" + mGroupId + ",==mClassId==" + mClassId + ",==mEliteId==" + mEliteId);
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        hotelDetailPredenter.getHomeArticle(AppConstants.COMPANY_ID, code, timeStamp, "九江市", String.valueOf(quanId), mGroupId, mClassId, mEliteId, lng, lat, 30, pageindex1);
    }

    /**
     * The goods id is the room row's id; the reply opens the room popup through
     * onSuccessGetHotelDetail.
     */
    public void getRoomDetail(int roomId) {

        hotelDetailPredenter.getGoodsDetail(AppConstants.COMPANY_ID, roomId);
    }

    /**
     * Attaches the tab, scroll, article and room-tap listeners; it needs the adapters built by
     * setHot and setHodetailList.
     */
    private void initListener() {

        mHomeCouponRvAdapter.setOnItemClickListener(new HdHotRecTitleRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tab whose class id is 0 selects the recommended list (elite "1", no class);
                // any other tab filters by its class id with elite "0". The feed then restarts at
                // page 1 with a cleared list.
                mHomeCouponRvAdapter.setSelectedIndex(position);
                int classid = mListTitle.get(position).getClassid();
                if (classid == 0) {
                    mEliteId = "1";
                    mClassId = "";
                } else {
                    mEliteId = "0";
                    mClassId = String.valueOf(classid);
                }
                pageindex1 = 1;
                if (mListPuBu != null) {
                    mListPuBu.clear();
                    mAdapterPuBu.notifyDataSetChanged();
                }
                Log.e(TAG, "onClick:" + "quanId== " + String.valueOf(quanId) + "==mClassId==" + mClassId + "==mEliteId==" + mEliteId);
                getHomeArticle();

            }
        });
        svShopdetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                // The top bar switches to the logo colour once the scroll passes its own height,
                // and back to the white background above that point.
                if (scrollY > rlShopdetailTop.getHeight()) {
                    rlShopdetailTop.setBackgroundColor(getResources().getColor(R.color.logo));
                } else {
                    rlShopdetailTop.setBackgroundColor(getResources().getColor(R.color.whitebg));
                }

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height; this case is only logged.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }
                Rect rect = new Rect();
                svShopdetail.getHitRect(rect);
                // The back-to-top button appears after scrolling more than a third of the screen
                // height, e.g. past 640 pixels on a 1920-pixel screen.
                if (scrollY > (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 3)) {
                    rlShopdetailHuiding.setVisibility(View.VISIBLE);
                } else {
                    rlShopdetailHuiding.setVisibility(View.GONE);
                }
            }
        });

        // Opens the article detail with its id and title; an index that is no longer valid is
        // caught and logged.
        mAdapterPuBu.setOnItemClickListener(new HdHotRecRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                try {
                    Intent intent = new Intent(NewHotelDetailActivity.this, HomeArticleDetailActivity.class);
                    intent.putExtra("id", mListPuBu.get(position).getId());
                    intent.putExtra("title", mListPuBu.get(position).getTitle());
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "onClick: " + e.toString());
                }
            }
        });
        // Saves both positions for the popup, shows the progress indicator (creating it on first
        // use) and requests the room's goods detail by row id.
        mAdapterHotel.setOnChildItemClick(new HodelDetailRvAdapter.onChildItemClick() {
            @Override
            public void onChildItemClick(int parPosition, int position) {
                mParPosition = parPosition;
                mChildPosition = position;
                int goodsId = mListHotel.get(parPosition).getId();
                if (zProgressHUD != null) {
                    zProgressHUD.show();
                } else {
                    zProgressHUD = ZProgressHUD.getInstance(NewHotelDetailActivity.this);
                    zProgressHUD.show();
                }
                getRoomDetail(goodsId);


            }
        });
    }

}
