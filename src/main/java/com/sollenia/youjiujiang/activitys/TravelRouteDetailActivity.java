/*
 * Shows the detail page for one travel route and starts its booking and sharing. The route id from
 * the launching intent drives three presenter requests: goods detail, comments and route data. The
 * presenter answers through the routeDetailView callbacks, which fill the banner, texts, three
 * WebViews and two RecyclerViews. A successful goods-detail callback also supplies storeId and the
 * share fields, and then fires the store-info and coupon requests. Scroll and click handlers keep
 * two copies of the four section tabs highlighted and scroll the page to each section. Popups then
 * hand the collected fields to the order, evaluation, service-provider, coupon and share screens.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarProperties;
import com.gyf.immersionbar.OnBarListener;
import com.sollenia.youjiujiang.ItemDecoration.SimpleDividerItemDecoration;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.XcPjRvAdapter;
import com.sollenia.youjiujiang.adapters.XingChegnRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.mvpview.RouteDetailView;
import com.sollenia.youjiujiang.presenter.RouteDetailPredenter;
import com.sollenia.youjiujiang.ui.home.RouteWorkImageHolderView;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.sollenia.youjiujiang.webviewclient.WebJavaScriptInterface;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 旅游路线详情
 */
public class TravelRouteDetailActivity extends BaseActivity implements OnItemClickListener, OnBarListener {

    private static final String TAG="TravelRouteDetailActivi";
    @BindView(R.id.tv_rd_title)
    TextView tvRdTitle;
    @BindView(R.id.tv_rd_ts)
    TextView tvRdTs;
    @BindView(R.id.tv_rd_price)
    TextView tvRdPrice;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.iv_rd_storeimg)
    QMUIRadiusImageView2 ivRdStoreimg;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storefen)
    TextView tvStorefen;
    @BindView(R.id.ll_trd_traserver)
    LinearLayout llTrdTraserver;
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.ll_chanpintese)
    LinearLayout llChanpintese;
    @BindView(R.id.ll_xingchengjieshao)
    LinearLayout llXingchengjieshao;
    @BindView(R.id.ll_tuwenxiangqing)
    LinearLayout llTuwenxiangqing;
    @BindView(R.id.ll_feiyongxuzhi)
    LinearLayout llFeiyongxuzhi;
    @BindView(R.id.tv_dpnum)
    TextView tvDpnum;
    @BindView(R.id.tv_moredinapin)
    TextView tvMoredinapin;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.rv_dianpin)
    RecyclerView rvDianpin;
    @BindView(R.id.web_cpts)
    WebView webCpts;
    @BindView(R.id.web_tuwen)
    WebView webTuwen;
    @BindView(R.id.rv_xingcheng)
    RecyclerView rvXingcheng;
    @BindView(R.id.web_feiyongxuzhi)
    WebView webFeiyongxuzhi;
    @BindView(R.id.view_line_one)
    View viewLineOne;
    @BindView(R.id.tv_item_one)
    TextView tvItemOne;
    @BindView(R.id.view_line_two)
    View viewLineTwo;
    @BindView(R.id.tv_item_two)
    TextView tvItemTwo;
    @BindView(R.id.view_line_three)
    View viewLineThree;
    @BindView(R.id.tv_item_three)
    TextView tvItemThree;
    @BindView(R.id.view_line_zero)
    View viewLineZero;
    @BindView(R.id.tv_item_zero)
    TextView tvItemZero;
    @BindView(R.id.line_dp)
    View lineDp;
    @BindView(R.id.nsv_travelroute)
    NestedScrollView nsvTravelroute;
    @BindView(R.id.ll_current)
    LinearLayout llCurrent;
    @BindView(R.id.iv_troute_back)
    ImageView ivTrouteBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.iv_troute_share)
    ImageView ivTrouteShare;
    @BindView(R.id.iv_troute_sc)
    ImageView ivTrouteSc;
    @BindView(R.id.iv_top_bottom)
    ImageView ivTopBottom;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.shadow_bottom)
    LinearLayout shadowBottom;

    /**
     * llAnother and the views suffixed 1 below form a second tab row; the scroll handler toggles
     * llAnother and highlights this row together with the unsuffixed one.
     */
    @BindView(R.id.ll_another)
    LinearLayout llAnother;
    @BindView(R.id.tv_cpte)
    TextView tvCpte;
    @BindView(R.id.tv_item_one1)
    TextView tvItemOne1;
    @BindView(R.id.tv_item_two1)
    TextView tvItemTwo1;
    @BindView(R.id.tv_item_three1)
    TextView tvItemThree1;
    @BindView(R.id.tv_item_zero1)
    TextView tvItemZero1;
    @BindView(R.id.view_line_one1)
    View viewLineOne1;
    @BindView(R.id.view_line_two1)
    View viewLineTwo1;
    @BindView(R.id.view_line_three1)
    View viewLineThree1;
    @BindView(R.id.view_line_zero1)
    View viewLineZero1;
    /**
     * Banner image URLs, appended from the comma-separated imagesAll string of the goods-detail
     * callback and handed to setConvenientBanner.
     */
    private List<String> mListLocalImage = new ArrayList<>();
    /**
     * Created as a field initializer with this activity. It still needs onCreate() and
     * attachView() from initData before any request method is called.
     */
    RouteDetailPredenter routeDetailPredenter = new RouteDetailPredenter(this);
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_chanpintese1)
    LinearLayout llChanpintese1;
    @BindView(R.id.ll_xingchengjieshao1)
    LinearLayout llXingchengjieshao1;
    @BindView(R.id.ll_tuwenxiangqing1)
    LinearLayout llTuwenxiangqing1;
    @BindView(R.id.ll_feiyongxuzhi1)
    LinearLayout llFeiyongxuzhi1;

    /**
     * Route id taken from the launching intent; the detail, comment and route-data requests all
     * use it.
     */
    private int mRouteid;
    /**
     * App metadata value read in initData; getStoresImpleinfo hashes it with a timestamp to build
     * the request signature.
     */
    private String safetyCode;
    private String gsName;
    private String gsContent;
    private String gsPic;
    private String gsLxtell;
    private String gsFen2;
    /**
     * Set by the goods-detail callback and then passed to the store-info request, the coupon
     * request and the service-provider and coupon screens; it stays null until that callback
     * succeeds.
     */
    private String storeId;
    private String mRouteTitle;
    private String mRouteText2;
    /**
     * Raw booking-instructions HTML; also forwarded to the order screen, but only when non-empty.
     */
    private String my_booking_instructions;
    /**
     * Trip attributes from the route-data callback; the first entry supplies the bottom price
     * pair, and the whole list goes to the order screen as "datelist".
     */
    private List<RouteData.ContentBean.TripAttributeBean> trip_attribute;
    private XcPjRvAdapter mXcPjRvAdapter;
    private List<EvaluateList.ListBean> mListDianPin;
    private List<RouteData.ContentBean.TripGroupBean> mListXc;
    private XingChegnRvAdapter mAdapter;
    /**
     * Id read back from the goods-detail content, distinct from mRouteid; collecting, the
     * evaluation list and the order screen use this one, so it is 0 until the detail callback
     * succeeds.
     */
    private int mRouteId;



    /**
     * The order matters: views are bound first, then initData attaches the presenter view.
     * setEvaluate and setXingCheng then create the lists and adapters that the comment and
     * route-data callbacks add into, and only after that are the requests sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_route_detail);
        ButterKnife.bind(this);
        initData();
        setEvaluate();
        setXingCheng();
        getRouteDetail();
        getEvaluate();
        getRouteData();
        initListener();
    }

    /**
     * Reads the route id, connects the presenter to routeDetailView, loads the signing code and
     * sets the initial state of the bottom bar.
     */
    private void initData() {

        if(getIntent()!=null){
            // A missing "routeid" extra gives 0, which is still sent in every request.
            mRouteid = getIntent().getIntExtra("routeid", 0);
        }
        routeDetailPredenter.onCreate();
        routeDetailPredenter.attachView(routeDetailView);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        tvMingxi.setVisibility(View.GONE);
        ivTopBottom.setVisibility(View.GONE);
        // Turns on the strike-through flag for the old-price text.
        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Wraps a body fragment in a full page whose viewport fits the device width and whose CSS
     * stretches every img to the container width and removes default margins. For example,
     * "<p>a</p>" becomes head + "<p>a</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    /**
     * 获取详情
     */
    public void getRouteDetail() {
        // The result arrives in onSuccessGetHotelDetail or onError.
        routeDetailPredenter.getGoodsDetail(AppConstants.COMPANY_ID, mRouteid);
    }

    /**
     * 店铺优惠
     */
    public void getShopCouponList(String storeid) {
        Log.e(TAG, "getShopCouponList: storeId=="+storeid );
        // Sends a fixed city name, the store id and constant paging-style arguments;
        // onSuccessGetShopCouponList shows only the first returned coupon.
        routeDetailPredenter.getShopCouponList(AppConstants.COMPANY_ID, "九江市", storeid, "", 1, 1, "app");
    }

    /**
     * 收藏
     */
    public void setCollect() {
        // Uses mRouteId from the detail response, not the intent id; the reply status picks the
        // collect icon in onSuccessSetStoreCollect.
        routeDetailPredenter.setStoreCollect(AppConstants.COMPANY_ID, mRouteId);
    }

    /**
     * 服务商家
     */
    public void getStoresImpleinfo(String storeId) {
        // Signature is the MD5 of safetyCode followed by the current timestamp, and the same
        // timestamp is sent alongside so both sides hash identical input.
        String tamp = MyUtils.getTimeStamp();
        String sign = MyUtils.md5(safetyCode+tamp);
        routeDetailPredenter.getStoreDetail(AppConstants.COMPANY_ID, sign, tamp, MyUtils.getIntFromString(storeId), "", "");
    }

    /**
     * 获取评论
     */
    public void getEvaluate() {
        // Asks for comments of the intent route id with constant arguments; the result fills
        // rvDianpin and the count label.
        routeDetailPredenter.getCommentList(AppConstants.COMPANY_ID, mRouteid, "", "", 2, 1, "app");
    }

    /**
     * 获取行程详情
     */
    public void getRouteData() {
        // The result fills the itinerary list and the bottom price pair.
        routeDetailPredenter.getRouteData(AppConstants.COMPANY_ID, mRouteid);
    }

    /**
     * Presenter callback target; every branch here writes to views and to the fields shared with
     * the click handlers, so these fields are only filled once the matching response has been
     * received.
     */
    RouteDetailView routeDetailView = new RouteDetailView() {

        @Override
        public void onSuccessGetRouteData(RouteData routedata) {
            Log.e(TAG, "onSuccessGetRouteData: "+routedata.toString() );
            // A positive status is treated as success; any other status leaves the list as it was
            // and only refreshes the adapter.
            if(routedata.getStatus()>0){
                // Appends rather than replaces, so the adapter created in setXingCheng must
                // already exist before this runs.
                mListXc.addAll(routedata.getContent().getTrip_group());
                mAdapter.notifyDataSetChanged();
                trip_attribute = routedata.getContent().getTrip_attribute();
                // Reads index 0, so a successful response is taken to carry at least one trip
                // attribute.
                String goodPrice = trip_attribute.get(0).getShop_attribute_price();
                String goodOldprice = trip_attribute.get(0).getShop_attribute_price2();
                tvPrice.setText("￥"+goodPrice);
                tvOldprice.setText("￥"+goodOldprice);
            }else{
                if(mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void onSuccessGetEvaluate(EvaluateList evaluateList) {
            Log.e(TAG, "onSuccessGetEvaluate: "+evaluateList.toString() );
            // On success the comment section and its divider are shown and the total count is
            // written as "(n)"; otherwise all three are hidden.
            if(evaluateList.getStatus()>0){
                llEvaluate.setVisibility(View.VISIBLE);
                rvDianpin.setVisibility(View.VISIBLE);
                lineDp.setVisibility(View.VISIBLE);
                // Appends into the list that the adapter from setEvaluate was built with, then
                // notifies that adapter.
                mListDianPin.addAll(evaluateList.getList());
                mXcPjRvAdapter.notifyDataSetChanged();
                tvDpnum.setText("("+evaluateList.getCount()+")");
            }else{
                mXcPjRvAdapter.notifyDataSetChanged();
                llEvaluate.setVisibility(View.GONE);
                rvDianpin.setVisibility(View.GONE);
                lineDp.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccessGetHotelDetail(DetailGoods detailGoods) {
            Log.e(TAG, "onSuccessGetHotelDetail: "+detailGoods.toString() );
            // Only the first content entry and the first fields entry are read, so a positive
            // status is expected to bring at least one of each.
            if(detailGoods.getStatus()>0){
                List<DetailGoods.ContentBean> content = detailGoods.getContent();
                DetailGoods.ContentBean contentBean = content.get(0);
                List<DetailGoods.FieldsBean> fields = detailGoods.getFields();
                DetailGoods.FieldsBean fieldsBean = fields.get(0);
                String imagesAll = contentBean.getImagesAll();
                if(!TextUtils.isEmpty(imagesAll)){
                    // Splits on commas, so "a.jpg,b.jpg" gives two banner pages; an empty string
                    // skips the banner entirely.
                    String[] split = imagesAll.split(",");
                    for (int i = 0; i < split.length; i++) {
                        mListLocalImage.add(split[i]);
                    }
                    setConvenientBanner(mListLocalImage);
                }
                //标题
                mRouteId = contentBean.getId();
                // This id, not the intent id, is what later collect, evaluation and order actions
                // send.
                mRouteTitle = contentBean.getTitle();
                tvRdTitle.setText(MyUtils.getNotNullData(mRouteTitle));
                //特征
                mRouteText2 = contentBean.getText3();
                tvRdTs.setText(MyUtils.getNotNullData(mRouteText2));
                //价格
                tvRdPrice.setText("￥"+MyUtils.getTwoNumberPrice(contentBean.getPrice()));
                //月销量
                tvXiaoliang.setText(MyUtils.getNotNullData("月销量"+contentBean.getSales()));
                //费用须知
                String fyxz = fieldsBean.getMY_cost_description();
                if(!TextUtils.isEmpty(fyxz)){
                    String httpUrl = fyxz.replace("//", "https://");
                    setWebViewFyxz(getHtmlData(httpUrl));
                }
                //预定须知
                my_booking_instructions = fieldsBean.getMY_booking_instructions();
                if(!TextUtils.isEmpty(my_booking_instructions)){
                    // The same rewrite is applied to the booking instructions, which load into
                    // webTuwen; the stored field keeps the original text for the order screen.
                    String httpUrl = my_booking_instructions.replace("//", "https://");
                    setWebViewTuWen(getHtmlData(httpUrl));
                }
                //产品特色
                String content1 = contentBean.getContent();
                if(!TextUtils.isEmpty(content1)){
                    String httpUrl = content1.replace("//", "https://");
                    // Product-feature HTML goes into webCpts, the first section the tabs scroll
                    // to.
                    setWebViewCpts(getHtmlData(httpUrl));
                }
                //storeId
                storeId = contentBean.getStoreId();
                //服务商家
                getStoresImpleinfo(storeId);
                //优惠
                getShopCouponList(storeId);
                //分享
                shareName = contentBean.getShareName();
                // The share fields are filled only here, so sharing before this callback succeeds
                // passes nulls to showShare; the store-info and coupon requests above likewise
                // wait for this callback because storeId comes from it.
                shareDescript = contentBean.getShareDescript();
                sharePicture = contentBean.getSharePicture();
                shareLink = contentBean.getShareLink();
            }


        }

        @Override
        public void onSuccessGetStoresImpleinfo(ShopDetail shopDetail) {
            Log.e(TAG, "onSuccessGetStoresImpleinfo: "+shopDetail.toString() );
            // Copies the store fields used by the service-provider screen and shows name and
            // score; with a non-positive status the fields stay null.
            if(shopDetail.getStatus()>0){
                gsName = shopDetail.getGsName();
                gsContent = shopDetail.getGsContent();
                gsLxtell = shopDetail.getGsLxtell();
                gsPic = shopDetail.getGsPic();
                tvStorename.setText(MyUtils.getNotNullData(gsName));
                gsFen2 = shopDetail.getGsFen2();
                tvStorefen.setText("评分："+MyUtils.getNotNullData(gsFen2));
                //服务商家封面图
                if(!TextUtils.isEmpty(gsPic)){
                    // Keeps the current drawable as placeholder and disables Glide's animation, so
                    // the view keeps its existing image until the load finishes.
                    Glide.with(TravelRouteDetailActivity.this).load(MyUtils.getAllUrl(gsPic)).dontAnimate().placeholder(ivRdStoreimg.getDrawable()).into(ivRdStoreimg);
                }
            }
        }

        /**
         * 店铺优惠
         * @param   couponList
         */
        @Override
        public void onSuccessGetShopCouponList(CouponList couponList) {
            Log.e(TAG, "onSuccessGetShopCouponList: "+couponList.toString() );
            if(couponList.getStatus()>0){
                // Only the first coupon entry is shown; a positive status is expected to bring a
                // non-empty list.
                String couponType = couponList.getList().get(0).getCouponType();
                String atitle = couponList.getList().get(0).getAtitle();
                tvCouponTitle.setText(MyUtils.getNotNullData(atitle));
                tvCouponType.setText(MyUtils.getNotNullData(couponType));
            }else{
                // With no coupons the title shows a fixed placeholder text and the type is
                // cleared.
                tvCouponTitle.setText("暂无优惠");
                tvCouponType.setText("");
            }
        }

        @Override
        public void onSuccessSetStoreCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessSetStoreCollect: "+commonResult.toString() );
            int status = commonResult.getStatus();
            // Status 1 and 2 each select a collect icon, and -1 shows a not-logged-in toast; other
            // values change nothing.
            if(status==1){
                ivTrouteSc.setImageResource(R.mipmap.imf_sctop_tc);
            }else if(status==2){
                ivTrouteSc.setImageResource(R.mipmap.imf_sctop_bb);
            }else if(status==-1){
                ToastUtil.showView1(TravelRouteDetailActivity.this,"会员未登录");
            }
        }

        @Override
        public void onError(String msg) {
            // Errors from any request are only logged; the affected views keep their previous
            // state.
            Log.e(TAG, "onError: "+msg );
        }

    };

    private void initListener() {
        // Three independent rules run on every scroll event: title-bar style, visibility of the
        // second tab row, and which section tab is highlighted.
        nsvTravelroute.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Past the title bar's own height the bar turns white, shows its title and divider
                // and swaps to the dark icon set. Because the collect icon is rewritten here on
                // every event, the icon chosen by the collect callback is replaced on the next
                // scroll.
                if(scrollY>llTitle.getHeight()){
                    llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    ivTrouteBack.setImageResource(R.mipmap.img_fanhui);
                    tvTitleLeft.setVisibility(View.VISIBLE);
                    viewLineTitle.setVisibility(View.VISIBLE);
                    ivTrouteShare.setImageResource(R.mipmap.img_top_share_ss);
                    ivTrouteSc.setImageResource(R.mipmap.imf_sctop_hb);
                }else{
                    llTitle.setBackgroundColor(getResources().getColor(R.color.whitebg));
                    ivTrouteBack.setImageResource(R.drawable.img_modifyinfo_back);
                    tvTitleLeft.setVisibility(View.GONE);
                    viewLineTitle.setVisibility(View.GONE);
                    ivTrouteShare.setImageResource(R.mipmap.img_top_share_qs);
                    ivTrouteSc.setImageResource(R.mipmap.imf_sctop_bb);
                }

                // The second tab row appears once the first row's container reaches the bottom
                // edge of the title bar.
                if(scrollY>=llCurrent.getTop()-llTitle.getHeight()){
                    llAnother.setVisibility(View.VISIBLE);
                }else{
                    llAnother.setVisibility(View.GONE);
                }

                // The four section checks run in page order, and each passing one clears both rows
                // before highlighting, so the last section whose top has passed wins. For example,
                // with webCpts top 1500, title 120, tvCpte 40 and llAnother 100, the threshold is
                // 1500-120-40-64-100 = 1176. Above every threshold nothing is changed and the
                // previous highlight stays.
                if(scrollY>=webCpts.getTop()-llTitle.getHeight()-tvCpte.getHeight()-64-llAnother.getHeight()){
                    initColor1();
                    initColor();
                    viewLineZero1.setVisibility(View.VISIBLE);
                    tvItemZero1.setTextColor(getResources().getColor(R.color.logo));
                    viewLineZero.setVisibility(View.VISIBLE);
                    tvItemZero.setTextColor(getResources().getColor(R.color.logo));

                }
                // Same offset formula for the itinerary list; passing it overrides the feature tab
                // highlighted just above.
                if(scrollY>=rvXingcheng.getTop()-llTitle.getHeight()-tvCpte.getHeight()-64-llAnother.getHeight()){
                    initColor1();
                    initColor();
                    viewLineOne1.setVisibility(View.VISIBLE);
                    tvItemOne1.setTextColor(getResources().getColor(R.color.logo));
                    viewLineOne.setVisibility(View.VISIBLE);
                    tvItemOne.setTextColor(getResources().getColor(R.color.logo));
                }
                // Same offset formula for the booking-instructions WebView.
                if(scrollY>=webTuwen.getTop()-llTitle.getHeight()-tvCpte.getHeight()-64-llAnother.getHeight()){
                    initColor1();
                    initColor();
                    viewLineTwo1.setVisibility(View.VISIBLE);
                    tvItemTwo1.setTextColor(getResources().getColor(R.color.logo));
                    viewLineTwo.setVisibility(View.VISIBLE);
                    tvItemTwo.setTextColor(getResources().getColor(R.color.logo));
                }
                // Same offset formula for the cost-notes WebView; being last, it wins whenever its
                // threshold is passed.
                if(scrollY>=webFeiyongxuzhi.getTop()-llTitle.getHeight()-tvCpte.getHeight()-64-llAnother.getHeight()){
                    initColor1();
                    initColor();
                    viewLineThree1.setVisibility(View.VISIBLE);
                    tvItemThree1.setTextColor(getResources().getColor(R.color.logo));
                    viewLineThree.setVisibility(View.VISIBLE);
                    tvItemThree.setTextColor(getResources().getColor(R.color.logo));
                }
            }
        });
    }

    public void setConvenientBanner(List<String> listData){
        // Each URL becomes a page built by RouteWorkImageHolderView from item_localimage. Dots
        // align to the right, taps route to onItemClick, and pages turn automatically every 4000
        // ms.
        cbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new RouteWorkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, listData)
                .setPointViewVisible(true)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})
                .setOnItemClickListener(this)
                .startTurning(4000);
    }
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onBarChange(BarProperties barProperties) {

    }

    /**
     * 初始化点评
     */
    private void setEvaluate(){
        // Sets up the comment list with a vertical layout and a custom divider. The adapter is
        // built over mListDianPin, which onSuccessGetEvaluate later appends to.
        final SimpleDividerItemDecoration decoration = new SimpleDividerItemDecoration(TravelRouteDetailActivity.this, ContextCompat.getDrawable(TravelRouteDetailActivity.this, R.drawable.custom_divider2), LinearLayoutManager.VERTICAL);
        rvDianpin.addItemDecoration(decoration);
        LinearLayoutManager stringLinearLayoutManager = new LinearLayoutManager(TravelRouteDetailActivity.this);
        stringLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDianpin.setLayoutManager(stringLinearLayoutManager);
        // Must be created before getEvaluate runs, because the success callback calls addAll on it
        // without a null check.
        mListDianPin = new ArrayList<>();
        mXcPjRvAdapter = new XcPjRvAdapter(TravelRouteDetailActivity.this, mListDianPin);
        rvDianpin.setAdapter(mXcPjRvAdapter);
    }
    /**
     * Configures webCpts for local HTML and loads the given page. The same setup is repeated for
     * webTuwen and webFeiyongxuzhi.
     */
    private void setWebViewCpts(String content) {
        WebSettings mSettings = webCpts.getSettings();
        mSettings.setSaveFormData(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(false);//是否可以缩放，默认true
        mSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        mSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        mSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mSettings.setDomStorageEnabled(true);//DOM Storage
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = mSettings.getUserAgentString();
        // Replaces the "Android" token in the default user agent string with a custom one.
        mSettings.setUserAgentString(ua.replace("Android", "qkkcnandroid"));
        // Exposes a WebJavaScriptInterface object to page scripts under the name QkkAPI;
        // JavaScript is enabled above so pages can reach it.
        webCpts.addJavascriptInterface(new WebJavaScriptInterface(TravelRouteDetailActivity.this, webCpts), "QkkAPI");
        webCpts.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting http resources load inside
            // the page; the call only exists from API 21.
            webCpts.getSettings().setMixedContentMode(0);
        }
        // A null base URL means the fragment is loaded as data, so its resource URLs must be
        // absolute, which the "//" rewrite supplies.
        webCpts.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        String appName = getResources().getString(R.string.app_name);
        //页面内链接不跳转
        webCpts.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true for both overloads consumes every link navigation, so tapping a
                // link leaves the page as it is.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " );
                // After the page finishes, imgReset runs its width-capping script against webCpts.
                imgReset();
            }
        });
    }

    /**
     * 设置行程
     */
    private void setXingCheng() {
        // Vertical list for itinerary groups; mListXc must exist before getRouteData's callback
        // appends to it.
        LinearLayoutManager stringLinearLayoutManager = new LinearLayoutManager(TravelRouteDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvXingcheng.setLayoutManager(stringLinearLayoutManager);
        mListXc = new ArrayList<>();
        mAdapter = new XingChegnRvAdapter(TravelRouteDetailActivity.this, mListXc);
        rvXingcheng.setAdapter(mAdapter);
    }

    /**
     * Same configuration, client and JS interface as setWebViewCpts, applied to the
     * booking-instructions view.
     */
    private void setWebViewTuWen(String content) {
        WebSettings mSettings = webTuwen.getSettings();
        mSettings.setSaveFormData(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(false);//是否可以缩放，默认true
        mSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        mSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        mSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mSettings.setDomStorageEnabled(true);//DOM Storage
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = mSettings.getUserAgentString();
        mSettings.setUserAgentString(ua.replace("Android", "qkkcnandroid"));
        webTuwen.addJavascriptInterface(new WebJavaScriptInterface(TravelRouteDetailActivity.this, webTuwen), "QkkAPI");
        webTuwen.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            webTuwen.getSettings().setMixedContentMode(0);
        }
        webTuwen.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        String appName = getResources().getString(R.string.app_name);
        //页面内链接不跳转
        webTuwen.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " );
                imgReset();
            }
        });
    }

    /**
     * Same configuration, client and JS interface as setWebViewCpts, applied to the cost-notes
     * view.
     */
    private void setWebViewFyxz(String content) {
        WebSettings mSettings = webFeiyongxuzhi.getSettings();
        mSettings.setSaveFormData(false);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(false);//是否可以缩放，默认true
        mSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        mSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        mSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        mSettings.setDomStorageEnabled(true);//DOM Storage
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = mSettings.getUserAgentString();
        mSettings.setUserAgentString(ua.replace("Android", "qkkcnandroid"));
        webFeiyongxuzhi.addJavascriptInterface(new WebJavaScriptInterface(TravelRouteDetailActivity.this, webFeiyongxuzhi), "QkkAPI");
        webFeiyongxuzhi.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            webFeiyongxuzhi.getSettings().setMixedContentMode(0);
        }
        webFeiyongxuzhi.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        String appName = getResources().getString(R.string.app_name);
        //页面内链接不跳转
        webFeiyongxuzhi.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished: " );
                imgReset();
            }
        });
    }
    private boolean isSc = true;
    /**
     * One ButterKnife handler for every clickable view in the layout; the ids here must match the
     * switch cases below.
     */
    @OnClick({R.id.tv_moredinapin, R.id.tv_commit, R.id.ll_trd_traserver,R.id.ll_youhui,
            R.id.ll_chanpintese,R.id.ll_xingchengjieshao,R.id.ll_tuwenxiangqing,
            R.id.ll_feiyongxuzhi,R.id.ll_chanpintese1,R.id.ll_xingchengjieshao1,R.id.ll_tuwenxiangqing1,
            R.id.ll_feiyongxuzhi1,R.id.iv_troute_back,R.id.iv_troute_share,R.id.iv_troute_sc,R.id.tv_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moredinapin:
                // Passes mRouteId, which is 0 if the detail response has not arrived.
                Intent intent = new Intent(TravelRouteDetailActivity.this, GoodsEvaluateActivity.class);
                intent.putExtra("goodid",mRouteId);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                // Opens the booking popup, whose confirm button starts the order screen.
                showYdPopUpWindow();
                break;
            case R.id.ll_trd_traserver:
                // Forwards the store fields set by onSuccessGetStoresImpleinfo; before that
                // callback they are all null.
                Intent intentTrs = new Intent(TravelRouteDetailActivity.this, TraSerDetailActivity.class);
                intentTrs.putExtra("gsName",gsName);
                intentTrs.putExtra("gsContent",gsContent);
                intentTrs.putExtra("gsPic",gsPic);
                intentTrs.putExtra("gsLxtell",gsLxtell);
                intentTrs.putExtra("storeId",storeId);
                intentTrs.putExtra("gsFen2",gsFen2);
                startActivity(intentTrs);
                break;
            case R.id.ll_youhui:
                // Passes the same storeId used for the coupon request.
                Intent intenty = new Intent(TravelRouteDetailActivity.this, OntainCouponActivity.class);
                intenty.putExtra("storeid",storeId);
                startActivity(intenty);
                break;
            case R.id.ll_chanpintese:
                // A click on a tab in the first row clears and highlights only that row, then
                // scrolls with the offsets the scroll handler uses, so the scroll handler re-syncs
                // both rows once movement starts.
                initColor();
                viewLineZero.setVisibility(View.VISIBLE);
                tvItemZero.setTextColor(getResources().getColor(R.color.logo));
                // Subtracts the title, second row, tvCpte height and a fixed 64 pixels so the
                // section top lands just below the fixed bars.
                nsvTravelroute.smoothScrollTo(0,webCpts.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_xingchengjieshao:
                initColor();
                viewLineOne.setVisibility(View.VISIBLE);
                tvItemOne.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,rvXingcheng.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_tuwenxiangqing:
                initColor();
                viewLineTwo.setVisibility(View.VISIBLE);
                tvItemTwo.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,webTuwen.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_feiyongxuzhi:
                initColor();
                viewLineThree.setVisibility(View.VISIBLE);
                tvItemThree.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,webFeiyongxuzhi.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_chanpintese1:
                // A click on a tab in the second row follows the same pattern on the suffixed
                // views with the same scroll targets.
                initColor1();
                viewLineZero1.setVisibility(View.VISIBLE);
                tvItemZero1.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,webCpts.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_xingchengjieshao1:
                initColor1();
                viewLineOne1.setVisibility(View.VISIBLE);
                tvItemOne1.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,rvXingcheng.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_tuwenxiangqing1:
                initColor1();
                viewLineTwo1.setVisibility(View.VISIBLE);
                tvItemTwo1.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,webTuwen.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.ll_feiyongxuzhi1:
                initColor1();
                viewLineThree1.setVisibility(View.VISIBLE);
                tvItemThree1.setTextColor(getResources().getColor(R.color.logo));
                nsvTravelroute.smoothScrollTo(0,webFeiyongxuzhi.getTop()-llTitle.getHeight()-llAnother.getHeight()-tvCpte.getHeight()-64);
                break;
            case R.id.iv_troute_back:
                finish();
                break;
            case R.id.iv_troute_share:
                showPopUpWindow();
                break;
            case R.id.iv_troute_sc:
                // The result comes back in onSuccessSetStoreCollect, which sets the icon.
                setCollect();
                break;
        }
    }
    /**
     * Resets the first tab row to its idle state: underlines hidden and text in the a33 color.
     * Callers then highlight one tab.
     */
    private void initColor() {
        viewLineOne.setVisibility(View.GONE);
        viewLineTwo.setVisibility(View.GONE);
        viewLineThree.setVisibility(View.GONE);
        viewLineZero.setVisibility(View.GONE);
        tvItemOne.setTextColor(getResources().getColor(R.color.a33));
        tvItemTwo.setTextColor(getResources().getColor(R.color.a33));
        tvItemThree.setTextColor(getResources().getColor(R.color.a33));
        tvItemZero.setTextColor(getResources().getColor(R.color.a33));
    }

    /**
     * Same reset for the second tab row.
     */
    private void initColor1() {
        viewLineOne1.setVisibility(View.GONE);
        viewLineTwo1.setVisibility(View.GONE);
        viewLineThree1.setVisibility(View.GONE);
        viewLineZero1.setVisibility(View.GONE);
        tvItemOne1.setTextColor(getResources().getColor(R.color.a33));
        tvItemTwo1.setTextColor(getResources().getColor(R.color.a33));
        tvItemThree1.setTextColor(getResources().getColor(R.color.a33));
        tvItemZero1.setTextColor(getResources().getColor(R.color.a33));
    }
    private void imgReset() {
        // Injects a script into webCpts that sets maxWidth 100% on every img; it runs on whichever
        // page-finished event triggers it.
        webCpts.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");


    }
    /**
     * The only popup reference, shared by the share and booking popups and cleared in onDestroy.
     */
    private PopupWindow popWnd;
    private String shareName;
    private String shareDescript;
    private String sharePicture;
    private String shareLink;
    /**
     * 分享数据到社交平台
     */
    private void showPopUpWindow() {
        // Builds a new share popup each time and overwrites popWnd. Each button looks up its
        // platform in ShareSDK and passes the platform name to showShare.
        View view = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(view);
        popWnd.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        View contentView = popWnd.getContentView();
        contentView.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                showShare(plat.getName());
                popWnd.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(wechat.getName());
                popWnd.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                showShare(qzone.getName());
            }
        });

        contentView.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                showShare(platform.getName());
            }
        });

        contentView.findViewById(R.id.tv_share_sinaweibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                showShare(platform.getName());
                popWnd.dismiss();
            }
        });

        // The background drawable is set so that outside touches and the back key can dismiss the
        // popup on platform versions that require one.
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the whole window to 60% opacity; poponDismissListener restores it on every dismiss
        // path.
        backgroundAlpha(0.6f);
        popWnd.setOnDismissListener(new poponDismissListener());
        // Touches outside the popup dismiss it and are consumed.
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The share icon only provides a window token; Gravity.BOTTOM with zero offsets places the
        // popup at the bottom of the screen.
        popWnd.showAtLocation((View) findViewById(R.id.iv_troute_share), Gravity.BOTTOM, 0, 0);
    }

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * 预订弹窗
     */
    private void showYdPopUpWindow() {
        // The content view is inflated fresh on every call, so counters start from the layout's
        // values each time the popup opens.
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_cxr, null);
        // Reuses an existing popWnd, which may be the last share popup, and only creates one if
        // none exists yet.
        if (popWnd == null) {
            popWnd = new PopupWindow(this);
        }
        popWnd.setContentView(view);
        popWnd.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvAdultJian = view.findViewById(R.id.tv_adult_jian);
        final TextView tvAdultJia = view.findViewById(R.id.tv_adult_jia);
        final TextView tvAdultnum = view.findViewById(R.id.tv_adultnum);
        final TextView tvChildJian = view.findViewById(R.id.tv_child_jian);
        final TextView tvChildJia = view.findViewById(R.id.tv_child_jia);
        final TextView tvChildNum = view.findViewById(R.id.tv_childnum);
        TextView tvLijiyuding = view.findViewById(R.id.tv_lijiyuding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popWnd!=null){
                    popWnd.dismiss();
                }
            }
        });
        tvAdultJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.valueOf needs the counter text to be digits. Adults never drop below 1,
                // so 1 stays 1 and 3 becomes 2.
                int num = Integer.valueOf(tvAdultnum.getText().toString().trim());
                if(num>1){
                    num--;
                }
                tvAdultnum.setText(num+"");
            }
        });
        tvAdultJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit; each click adds one.
                int num = Integer.valueOf(tvAdultnum.getText().toString().trim());
                num++;
                tvAdultnum.setText(num+"");
            }
        });
        tvChildJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(tvChildNum.getText().toString().trim());
                // Children may reach 0 but not go below it, so 0 stays 0.
                if(num>0){
                    num--;
                }
                tvChildNum.setText(num+"");
            }
        });
        tvChildJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.valueOf(tvChildNum.getText().toString().trim());
                num++;
                tvChildNum.setText(num+"");
            }
        });
        //跳转下单页面
        tvLijiyuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the window alpha is restored before the order screen opens.
                if(popWnd!=null){
                    popWnd.dismiss();
                }
                Intent intent = new Intent(TravelRouteDetailActivity.this, AffirmRouteOrderActivity.class);
                // Counts are sent as strings, exactly as displayed.
                String adultNum = tvAdultnum.getText().toString().trim();
                String childNum = tvChildNum.getText().toString().trim();
                intent.putExtra("adultnum",adultNum);
                intent.putExtra("childnum",childNum);
                // Sends mRouteId and the detail title and feature text; all three are unset until
                // the detail response arrives.
                intent.putExtra("routeid",mRouteId);
                intent.putExtra("routetitle",mRouteTitle);
                intent.putExtra("routetext2",mRouteText2);
                if(!TextUtils.isEmpty(my_booking_instructions)){
                    intent.putExtra("bookingintro",my_booking_instructions);
                }
                // The cast lets putExtra take the list as Serializable; if route data has not
                // arrived, the extra is null.
                intent.putExtra("datelist",(Serializable)trip_attribute);
                startActivity(intent);
            }
        });


        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Same dimming and dismiss restore as the share popup.
        backgroundAlpha(0.6f);
        popWnd.setOnDismissListener(new poponDismissListener());
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Anchored like the share popup: bottom of the screen, using the share icon for its window
        // token.
        popWnd.showAtLocation((View) findViewById(R.id.iv_troute_share), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的半透明背景
     *
     * @Param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 while a popup shows, 1 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 当popupwindow消失时，屏幕背景不透明度
     * <p>
     * 即回到原始状态
     *
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs on every dismiss, whether from a button, an outside touch or onDestroy, so the
            // window always returns to full opacity.
            backgroundAlpha(1f);
        }
    }

    /**
     * 分享数据
     */
    private void showShare(String platform) {
        // A non-null platform name shares directly to that platform. The title, text, links and
        // image come from the share fields filled by the detail callback.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享title
        oks.setTitle(shareName);
        //分享图标
        if(!TextUtils.isEmpty(sharePicture)){
            // An image is added only when a share picture exists, after MyUtils.getAllUrl turns it
            // into a full URL.
            oks.setImageUrl(MyUtils.getAllUrl(sharePicture));
        }
        //分享链接
        oks.setTitleUrl(shareLink);
        // 分享文本
        oks.setText(shareDescript);
        //分享链接
        oks.setUrl(shareLink);
        // The share name also serves as the comment, and the app name and share link are sent as
        // site info.
        oks.setComment(shareName);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareLink);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that may still be showing so it does not outlive the activity window,
        // then drops the reference.
        if(popWnd!=null){
            popWnd.dismiss();
            popWnd = null;
        }
    }
}
