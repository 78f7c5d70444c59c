/*
 * Shows one scenic spot's detail screen. It reads the spot id from the launching intent, asks
 * ScenicDetailPredenter for the detail, and fills the text views, a ticket list, an embedded
 * panorama WebView, a category row and a two-column article grid from the callbacks of the
 * anonymous ScenicDetailView. Those callbacks append to the lists shared with the adapters, so
 * pull-to-refresh and category switches clear the lists and reset pageindex before asking again.
 * Buying a ticket stores that ticket's id, hh, label and detail in fields, adds it to the cart,
 * and, when the server asks for login, retries from onActivityResult with the stored values. The
 * share, map-choice and ticket-detail pop-ups each dim the window to 0.6 alpha and restore it
 * through poponDismissListener.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HomeScenicRvAdapter;
import com.sollenia.youjiujiang.adapters.OldScenicDeTicLvAdapter;
import com.sollenia.youjiujiang.adapters.ScenicDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.event.AttentionSuccessEvent;
import com.sollenia.youjiujiang.layoutmanager.FullyStaggeredGridLayoutManager;
import com.sollenia.youjiujiang.mvpview.ScenicDetailView;
import com.sollenia.youjiujiang.presenter.ScenicDetailPredenter;
import com.sollenia.youjiujiang.ui.home.MapActivity;
import com.sollenia.youjiujiang.ui.tickets.ReserveTicketActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ScreenUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.sollenia.youjiujiang.webviewclient.ScenicDetailWebViewClient;
import com.sollenia.youjiujiang.webviewclient.WebJavaScriptInterface;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 景点详情Activity
 */
public class OldScenicDetailActivity extends BaseActivity implements OldScenicDeTicLvAdapter.onTicketBuyClick {

    private static final String TAG = "OldScenicDetailActivity";
    @BindView(R.id.iv_line_four)
    ImageView ivLineFour;
    @BindView(R.id.iv_shopdetail_back)
    ImageView ivShopdetailBack;
    @BindView(R.id.iv_shopdetail_ditu)
    ImageView ivShopdetailDitu;
    @BindView(R.id.iv_shopdetail_sc)
    ImageView ivShopdetailSc;
    @BindView(R.id.iv_shopdetail_share)
    ImageView ivShopdetailShare;
    @BindView(R.id.ll_statusbar)
    LinearLayout llStatusbar;
    @BindView(R.id.mGLPanorama)
    WebView mGLPanorama;
    @BindView(R.id.mlv_tickets)
    MyListView mlvTickets;
    @BindView(R.id.rl_shopdetail_huiding)
    RelativeLayout rlShopdetailHuiding;
    @BindView(R.id.rl_shopdetail_top)
    LinearLayout rlShopdetailTop;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rv_pubuliu)
    RecyclerView rvPubuliu;
    @BindView(R.id.srfl_shopdetail)
    SmartRefreshLayout srflShopdetail;
    @BindView(R.id.sv_shopdetail)
    NestedScrollView svShopdetail;
    @BindView(R.id.tv_shopdetail_addressdetail)
    TextView tvShopdetailAddressdetail;
    @BindView(R.id.tv_shopdetail_jingdianxinxi)
    TextView tvShopdetailJingdianxinxi;
    @BindView(R.id.tv_shopdetail_kouweifen)
    TextView tvShopdetailKouweifen;
    @BindView(R.id.tv_shopdetail_shangjiajieshao)
    TextView tvShopdetailShangjiajieshao;
    @BindView(R.id.tv_shopdetail_shopname)
    TextView tvShopdetailShopname;
    @BindView(R.id.tv_shopdetail_shoupiaoshuoming)
    TextView tvShopdetailShoupiaoshuoming;
    @BindView(R.id.tv_shopdetail_spingfen)
    TextView tvShopdetailSpingfen;
    @BindView(R.id.tv_youjiwanfa)
    TextView tvYoujiwanfa;
    @BindView(R.id.ll_tickets)
    LinearLayout llTickets;
    /**
     * Created during field initialisation. Its onCreate and attachView are only called in
     * initData, before the first request is sent.
     */
    private ScenicDetailPredenter scenicDetailPredenter = new ScenicDetailPredenter(this);
    /**
     * Spot id from the scenicid intent extra, 0 when absent. It is sent as the detail request id,
     * as text2 in the article query, in the collect request and to the travel-notes screen.
     */
    private int mScenicid;
    /**
     * One-based page of the article grid. It is reset to 1 on refresh and on a category change,
     * and incremented by load-more.
     */
    private int pageindex = 1;
    /**
     * Signature pair passed to getScenicDetail: code is the MD5 of safetyCode followed by a
     * timestamp. Both values are regenerated in initData, onResume and on each refresh.
     */
    private String code, timeStamp;
    /**
     * Appended after a literal d in the mode parameter of the route intent built by baiduGuide.
     */
    private String mode = "walking";
    /**
     * Articles shown in the grid, handed to mAdapterPuBu at creation. Replies append pages to it,
     * so it must be cleared before page 1 is loaded again.
     */
    private List<SmallGoodsList.ListBean> mListPuBu;
    /**
     * Total article count from the last list reply. Load-more stops when mListPuBu reaches exactly
     * this size.
     */
    private int mCount;
    private ScenicDetailPuBuRvAdapter mAdapterPuBu;
    /**
     * Tickets of the current spot, backing mAdapterTic. The detail callback appends to it, so
     * refresh clears it first.
     */
    private List<ScenicDetail.TicketsBean> mListTic;
    private OldScenicDeTicLvAdapter mAdapterTic;
    /**
     * WebView inside the ticket-detail pop-up, looked up again each time that pop-up is built.
     */
    private WebView wvTicketDetail;
    private HomeScenicRvAdapter mHomeScenicRvAdapter;
    /**
     * Category tabs from the detail reply, shown by mHomeScenicRvAdapter in rvCoupon. The classid
     * of the selected entry decides which articles the grid loads.
     */
    private List<ScenicDetail.ClassArticleBean> mListTitle;
    private List<ScenicDetail.ClassArticleBean> classArticle;
    /**
     * classid sent with the article query. It stays empty until the first category of the detail
     * reply is picked.
     */
    private String mClassId = "";
    /**
     * Ticket chosen by the last buy or row click. With mHh it is replayed by onActivityResult
     * after login, and mLable and mDetail are forwarded to ReserveTicketActivity.
     */
    private int mTicketId;
    private String mHh;
    private String mDetail;
    private String mLable;
    /**
     * Id and class name from the detail reply, passed to MapActivity by both map entries.
     */
    private int mId;
    private String mClassname;
    private String gsPic;
    private String gsName;
    private String gsAddress;
    private String gsVrLink;
    private String gsLable;
    private int mAid;
    /**
     * Destination coordinates parsed from the gps string, used by the route screen and both
     * navigation launchers. They stay null until a reply with a non-empty gps arrives.
     */
    private String lat;
    private String lng;
    private Bitmap bitmap;
    private int gsComment;
    /**
     * Share title, link, picture and description from the detail reply, read by showShare. They
     * are null before the first reply.
     */
    private String shareName;
    private String shareLink;
    private String sharePicture;
    private String shareDescript;
    private SelfDialog selfDialog;
    /**
     * Receives every presenter reply on this screen. Each method updates views or starts another
     * screen according to the reply's status, where a positive status means success.
     */
    ScenicDetailView scenicDetailView = new ScenicDetailView() {
        @Override
        public void onSuccessSetCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessSetStoreCollect: " + commonResult.toString());
            // The attention event is posted before the status is checked, so subscribers receive
            // it whatever the status.
            EventBus.getDefault().post(new AttentionSuccessEvent("关注"));
            int status = commonResult.getStatus();
            if (status > 0) {
                String errMsg = commonResult.getReturnMsg();
                Toast.makeText(OldScenicDetailActivity.this, "" + errMsg, Toast.LENGTH_SHORT).show();
                // The icon is decided by comparing the server message with the collect-success
                // text, so any other positive-status message shows the unchecked icon.
                if ("收藏成功".equals(errMsg)) {
                    ivShopdetailSc.setImageResource(R.drawable.sc_check);
                } else {
                    ivShopdetailSc.setImageResource(R.drawable.sc_uncheck);
                }
            } else if (status == -1) {
                Intent intent = new Intent(OldScenicDetailActivity.this, LoginActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
            }
        }
        @Override
        public void onSuccessGetSmallGoodsList(SmallGoodsList smallGoodsList) {
            Log.e(TAG, "onSuccessGetSmallGoodsList: " + smallGoodsList.toString());
            int status = smallGoodsList.getStatus();
            // mCount is overwritten by every reply, whatever its status, and drives the load-more
            // check.
            mCount = smallGoodsList.getCount();
            if (status > 0) {
                rvCoupon.setVisibility(View.VISIBLE);
                tvYoujiwanfa.setVisibility(View.VISIBLE);
                rvPubuliu.setVisibility(View.VISIBLE);
                // Pages accumulate: page 2's items are appended after page 1's.
                mListPuBu.addAll(smallGoodsList.getList());
                mAdapterPuBu.notifyDataSetChanged();
            } else {
                mAdapterPuBu.notifyDataSetChanged();
                // Only an unsuccessful first page hides the category row, its header and the grid.
                // An unsuccessful later page leaves the earlier pages visible.
                if (pageindex == 1) {
                    rvCoupon.setVisibility(View.GONE);
                    tvYoujiwanfa.setVisibility(View.GONE);
                    rvPubuliu.setVisibility(View.GONE);
                }
            }
        }
        @Override
        public void onSuccessAddShopCar(Result result) {
            Log.e(TAG, "onSuccessAddShopCar: " + result.toString());
            // The HUD shown by showLoading is dismissed before branching, whatever the outcome.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (result.getStatus() > 0) {
                // Closes the ticket-detail pop-up if the purchase came from there; its dismiss
                // listener restores the window alpha.
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                // cartid comes from the reply; lable and detail are the fields stored when the
                // ticket was chosen.
                Intent intent = new Intent(OldScenicDetailActivity.this, ReserveTicketActivity.class);
                intent.putExtra("cartid", result.getCartId());
                intent.putExtra("lable", mLable);
                intent.putExtra("detail", mDetail);
                startActivity(intent);
            } else {
                // A failure whose message contains the login text starts login for result with
                // request code 444, which onActivityResult uses to retry the purchase.
                if (((String) result.getErrMsg()).contains("登录后")) {
                    Intent intent = new Intent(OldScenicDetailActivity.this, LoginActivity.class);
                    intent.putExtra("type", "login");
                    OldScenicDetailActivity.this.startActivityForResult(intent, 444);
                }
            }
        }
        @Override
        public void onSuccessGetScenicDetail(ScenicDetail scenicDetail) {
            Log.e(TAG, "onSuccessGetScenicDetail: " + scenicDetail.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            // Everything below runs only for a positive status. Otherwise only the HUD is
            // dismissed and the screen keeps its previous content.
            if (scenicDetail.getStatus() > 0) {
                mId = scenicDetail.getId();
                mClassname = scenicDetail.getClassname();
                //景区图片
                gsPic = scenicDetail.getImages();
                //景区名字
                gsName = scenicDetail.getTitle();
                tvShopdetailShopname.setText(gsName != null ? gsName : "");
                //景区介绍
                String descript = scenicDetail.getDescript();
                tvShopdetailShangjiajieshao.setText(MyUtils.getNotNullData(descript));
                //购票说明
                String spsm = scenicDetail.getSpsm();
                tvShopdetailShoupiaoshuoming.setText(MyUtils.getNotNullData(spsm));
                List<ScenicDetail.TicketsBean> tickets = scenicDetail.getTickets();
                // Tickets are appended to mListTic, and the ticket section stays hidden when the
                // reply carries none.
                if (tickets != null && tickets.size() > 0) {
                    llTickets.setVisibility(View.VISIBLE);
                    mListTic.addAll(tickets);
                    mAdapterTic.notifyDataSetChanged();
                } else {
                    mAdapterTic.notifyDataSetChanged();
                    llTickets.setVisibility(View.GONE);
                }
                //景点详情
                String jtxx = scenicDetail.getJtxx();
                tvShopdetailJingdianxinxi.setText(jtxx != null ? jtxx : "");
                //景点地图
                String gpsPicture = scenicDetail.getGpsPicture();
                // Map thumbnail: 26 px rounded corners, centre crop, colour ee as placeholder and
                // error image, and high priority. With no disk cache the image is fetched again on
                // each reply.
                RequestOptions options = new RequestOptions().
                        transform(new RoundedCorners(26)).
                        centerCrop()
                        .placeholder(R.color.ee)
                        .error(R.color.ee)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                GlideUtils.setNetImage33(OldScenicDetailActivity.this, gpsPicture, ivShopdetailDitu, options);
                //景点标签
                String classname = scenicDetail.getClassname();
                tvShopdetailSpingfen.setText(TextUtils.isEmpty(classname) ? "" : classname);
                //景点开放时间
                String kfsj = scenicDetail.getKfsj();
                tvShopdetailKouweifen.setText(kfsj != null ? "景区开放时间:" + kfsj : "景区开放时间:");
                //景点位置
                gsAddress = scenicDetail.getAddress();
                tvShopdetailAddressdetail.setText(gsAddress != null ? gsAddress : "");
                //设置vr
                gsVrLink = scenicDetail.getVrLink();
                // mVrId must be set before setWebView, which passes it to
                // ScenicDetailWebViewClient.
                mVrId = scenicDetail.getVrId();
                Log.e(TAG, "onSuccessGetScenicDetail: " + mVrId);
                // Runs on every successful reply, so each refresh reloads the panorama page and
                // attaches a new client and JavaScript interface.
                setWebView();
                //判断是否收藏
                int collectStatus = scenicDetail.getCollectStatus();
                // Only a collectStatus of 1 shows the checked icon.
                if (collectStatus == 1) {
                    ivShopdetailSc.setImageResource(R.drawable.sc_check);
                } else {
                    ivShopdetailSc.setImageResource(R.drawable.sc_uncheck);
                }
                //景点类型
                classArticle = scenicDetail.getClassArticle();
                // With categories present, the first one is selected and its articles requested.
                // After the screen opens, this is the only place the first article page is
                // fetched.
                if (classArticle != null && !classArticle.isEmpty()) {
                    mListTitle.addAll((scenicDetail.getClassArticle()));
                    mHomeScenicRvAdapter.notifyDataSetChanged();
                    mHomeScenicRvAdapter.setSelectedIndex(0);
                    // Example: if the first category has classid 12, mClassId becomes "12" and the
                    // grid query sends classid 12 with pageindex 1.
                    mClassId = String.valueOf(mListTitle.get(0).getClassid());
                    getSmallList();
                } else {
                    mHomeScenicRvAdapter.notifyDataSetChanged();
                    mHomeScenicRvAdapter.setSelectedIndex(0);
                }
                //设置导航
                String gps = scenicDetail.getGps();
                // When gps is empty the coordinates from an earlier reply are kept.
                if (!TextUtils.isEmpty(gps)) {
                    // Example: "115.97,29.71|x" splits on the comma into "115.97" and "29.71|x".
                    // The second part splits on the escaped bar, giving lat "29.71", while lng is
                    // "115.97".
                    String[] split = gps.split(",");
                    String s = split[1];
                    String[] split1 = s.split("\\|");
                    lat = split1[0];
                    lng = split[0];
                    Log.e(TAG, "onSuccessGetScenicDetail: " + lat + lng);
                }
                // Share fields are replaced on every successful reply, with nulls if the reply has
                // none.
                shareName = scenicDetail.getShareName();
                shareDescript = scenicDetail.getShareDescript();
                sharePicture = scenicDetail.getSharePicture();
                shareLink = scenicDetail.getShareLink();
            }
        }
        @Override
        public void onError(String str) {
            Log.e(TAG, "onError: " + str);
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };
    /**
     * popWnd holds whichever of the share pop-up or ticket-detail pop-up was built last.
     * onSuccessAddShopCar and onDestroy dismiss that one.
     */
    private PopupWindow popWnd;
    private PopupWindow popWnd1;
    private PopupWindow popWndMap;
    /**
     * Loading indicator created in initData and shown again by showLoading; onDestroy sets it to
     * null.
     */
    private ZProgressHUD zProgressHUD;
    /**
     * Value of the safetyCode application metadata, hashed into code.
     */
    private String safetyCode;
    /**
     * Panorama id from the detail reply, handed to ScenicDetailWebViewClient.
     */
    private int mVrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_detail_old);
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarHeight(this, llStatusbar);
        // ButterKnife.bind must come first because initData uses the bound views. setRefresh and
        // initListener then attach listeners to the views and adapters that initData creates.
        initData();
        setRefresh();
        initListener();

    }

    /**
     * Builds the article query for the selected category and current page, with text2 carrying the
     * spot id. The reply lands in onSuccessGetSmallGoodsList.
     */
    private void getSmallList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", AppConstants.COMPANY_ID);
        map.put("city", "九江市");
        map.put("channelid", "107");
        map.put("classid", mClassId);
        map.put("text2", String.valueOf(mScenicid));
        map.put("pagesize", "30");
        map.put("pageindex", String.valueOf(pageindex));
        map.put("from", "app");
        scenicDetailPredenter.getSmallGoodsList(map);
    }

    /**
     * Pull-to-refresh reloads the whole detail, and load-more fetches the next article page.
     * Load-more is disabled while the content does not fill the screen.
     */
    private void setRefresh() {
        srflShopdetail.setRefreshHeader(new ClassicsHeader(this));
        srflShopdetail.setRefreshFooter(new ClassicsFooter(this));
        srflShopdetail.setEnableLoadMoreWhenContentNotFull(false);
        srflShopdetail.setNoMoreData(false);
        srflShopdetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A new signature is made for each refresh.
                code = MyUtils.md5(safetyCode + MyUtils.getTimeStamp());
                timeStamp = MyUtils.getTimeStamp();
                pageindex = 1;
                // All three lists are cleared because the detail and article callbacks append
                // rather than replace. Without this, a refresh would show every ticket, category
                // and article twice.
                if (mListPuBu != null) {
                    mListPuBu.clear();
                }
                if (mListTitle != null) {
                    mListTitle.clear();
                }
                if (mListTic != null) {
                    mListTic.clear();
                }
                scenicDetailPredenter.getScenicDetail(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(mScenicid));
                // The header closes after a fixed 2000 ms, not when the reply arrives.
                refreshLayout.finishRefresh(2000);
                srflShopdetail.setNoMoreData(false);
            }
        });
        srflShopdetail.setOnLoadMoreListener(new
                                                     OnLoadMoreListener() {
                                                         @Override
                                                         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                                             // Example: with mCount 45 and 30 articles per page,
                                                             // the first load-more sees 30 and requests page 2,
                                                             // which brings the list to 45. The next load-more
                                                             // sees 45 and reports no more data.
                                                             if (mListPuBu.size() == mCount) {
                                                                 srflShopdetail.finishLoadMoreWithNoMoreData();
                                                             } else {
                                                                 pageindex++;
                                                                 getSmallList();
                                                                 // The footer closes after a fixed 3000 ms, whatever
                                                                 // the reply.
                                                                 refreshLayout.finishLoadMore(3000);
                                                             }
                                                         }
                                                     });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: shopdetail");
        // Regenerates the signature pair each time the screen returns to the foreground.
        code = MyUtils.md5(safetyCode + MyUtils.getTimeStamp());
        timeStamp = MyUtils.getTimeStamp();
    }

    /**
     * 赋值的一些操作
     */
    private void initData() {
        if (getIntent() != null) {
            // A missing extra gives id 0, which is still sent to the server.
            mScenicid = getIntent().getIntExtra("scenicid", 0);
        }
        Log.e(TAG, "initData: " + mScenicid + "ggg");
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        code = MyUtils.md5(safetyCode + MyUtils.getTimeStamp());
        timeStamp = MyUtils.getTimeStamp();
        // The presenter is started and given scenicDetailView before any request, so replies reach
        // this screen.
        scenicDetailPredenter.onCreate();
        scenicDetailPredenter.attachView(scenicDetailView);
        // Horizontal row of category tabs; mListTitle backs the adapter and is filled later by the
        // detail reply.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoupon.setLayoutManager(layoutManager);
        mListTitle = new ArrayList<>();
        mHomeScenicRvAdapter = new HomeScenicRvAdapter(OldScenicDetailActivity.this, mListTitle);
        rvCoupon.setAdapter(mHomeScenicRvAdapter);
        setTickets();
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, FullyStaggeredGridLayoutManager.VERTICAL);
        rvPubuliu.setLayoutManager(manager);
        GridLayoutManager layoutManager2 = new GridLayoutManager(OldScenicDetailActivity.this, 2, LinearLayoutManager.VERTICAL, false);
        rvPubuliu.setLayoutManager(layoutManager2);
        // The grid sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls everything.
        rvPubuliu.setNestedScrollingEnabled(false);
        mListPuBu = new ArrayList<>();
        mAdapterPuBu = new ScenicDetailPuBuRvAdapter(OldScenicDetailActivity.this, mListPuBu);
        rvPubuliu.setAdapter(mAdapterPuBu);
        // Shown before the first request and dismissed in onSuccessGetScenicDetail or onError.
        zProgressHUD = new ZProgressHUD(this);
        zProgressHUD.setMessage("加载中");
        zProgressHUD.show();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Uses code and timeStamp as the caller left them; the reply arrives in
        // onSuccessGetScenicDetail.
        scenicDetailPredenter.getScenicDetail(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(mScenicid));
    }

    /**
     * 购票
     */
    private void setTickets() {
        mListTic = new ArrayList<>();
        mAdapterTic = new OldScenicDeTicLvAdapter(OldScenicDetailActivity.this, mListTic);
        mlvTickets.setAdapter(mAdapterTic);
        // This activity is the adapter's buy listener, so each row's buy button ends in
        // onClickBuy.
        mAdapterTic.setOnTicketBuyClick(this);
    }

    /**
     * Connects category tabs, scroll effects, grid clicks and ticket-row clicks. It must run after
     * initData, which creates the adapters.
     */
    private void initListener() {
        mHomeScenicRvAdapter.setOnItemClickListener(new HomeScenicRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Switching category restarts paging: no-more-data is reset, pageindex returns to
                // 1 and the grid is emptied before the new category's first page is requested.
                srflShopdetail.setNoMoreData(false);
                mHomeScenicRvAdapter.setSelectedIndex(position);
                int classid = mListTitle.get(position).getClassid();
                mClassId = String.valueOf(classid);
                pageindex = 1;
                if (mListPuBu != null) {
                    mListPuBu.clear();
                    mAdapterPuBu.notifyDataSetChanged();
                }
                getSmallList();
            }
        });
        svShopdetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }
                // The title bar takes the logo colour once the content has scrolled further than
                // the bar's own height, and turns white again above that point.
                int height = rlShopdetailTop.getHeight();
                if (scrollY > height) {
                    rlShopdetailTop.setBackgroundColor(getResources().getColor(R.color.logo));
                } else {
                    rlShopdetailTop.setBackgroundColor(getResources().getColor(R.color.whitebg));
                }
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                }
                Rect scrollBounds = new Rect();
                //获取scrollview的区域
                svShopdetail.getHitRect(scrollBounds);
                //获取title的可见区域
                rlShopdetailTop.getLocalVisibleRect(scrollBounds);
                //滑过屏幕高度的三分之一后显示返回顶部按钮
                if (scrollY > com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 3) {
                    // The back-to-top button appears after scrolling past a third of the screen
                    // height; on a 1920 px tall screen that means beyond 640 px.
                    rlShopdetailHuiding.setVisibility(View.VISIBLE);
                } else {
                    rlShopdetailHuiding.setVisibility(View.GONE);
                }
            }
        });


        mAdapterPuBu.setOnItemClickListener(new ScenicDetailPuBuRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Any failure while reading the clicked article or starting its screen is logged,
                // and the click is ignored.
                try {
                    Intent intent = new Intent(OldScenicDetailActivity.this, HomeArticleDetailActivity.class);
                    int id = mListPuBu.get(position).getId();
                    intent.putExtra("id", id);
                    String title = mListPuBu.get(position).getTitle();
                    intent.putExtra("title", title);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "onClick: " + e.toString());
                }
            }
        });
        mlvTickets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: " + mListTic.get(position).getPrice() + mListTic.get(position).getPrice2());
                // A row click stores the ticket for a later login retry and for the reservation
                // screen. It then opens the detail pop-up with the row's HTML detail, price and
                // hh.
                mTicketId = mListTic.get(position).getId();
                mDetail = mListTic.get(position).getDetail();
                mLable = mListTic.get(position).getDescript();
                mHh = mListTic.get(position).getHh();
                showDetailPopUpWindow(mListTic.get(position).getDetail(), mListTic.get(position).getPrice(), mListTic.get(position).getHh(), mTicketId);
            }
        });
    }


    @OnClick({R.id.iv_shopdetail_back, R.id.iv_shopdetail_ditu, R.id.iv_shopdetail_huidaodingbu, R.id.ll_yjwf, R.id.iv_shopdetail_sc, R.id.ll_dtdl, R.id.iv_shopdetail_share, R.id.ll_jqdl, R.id.ll_vr, R.id.iv_shopdetail_vrstart})
    public void onViewClicked(View view) {
        // One handler serves all the bound buttons. The two map entries open the same MapActivity,
        // and the two VR entries behave alike and do nothing while gsVrLink is empty.
        switch (view.getId()) {
            case R.id.iv_shopdetail_back:
                onBackPressed();
                break;
            case R.id.iv_shopdetail_ditu:
                //跳转到地图显示
                Intent intent = new Intent(OldScenicDetailActivity.this, MapActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("title", gsName);
                intent.putExtra("classname", mClassname);
                startActivity(intent);
                break;
            case R.id.iv_shopdetail_huidaodingbu:
                //滑动到顶部
                svShopdetail.fling(0);
                svShopdetail.smoothScrollTo(0, 0);
                break;
            case R.id.ll_yjwf:
                //去游记玩法
                Intent youji = new Intent(OldScenicDetailActivity.this, YoujiWanfaActivity.class);
                youji.putExtra("scenicid", mScenicid);
                startActivity(youji);
                break;
            case R.id.iv_shopdetail_sc:
                //收藏
                Log.e(TAG, "onViewClicked: " + AppConstants.COMPANY_ID + mScenicid + "==code==" + code + "==timeStamp==" + timeStamp);
                // Toggles the favourite, and onSuccessSetCollect updates the icon. code and
                // timeStamp appear only in the log, not in this request.
                scenicDetailPredenter.setCollect(AppConstants.COMPANY_ID, mScenicid);
                break;
            case R.id.ll_dtdl:
                //地图导航
                Intent intentdtdh = new Intent(OldScenicDetailActivity.this, RouteActivity.class);
                // lat and lng are still null if no detail reply with a gps value has arrived.
                intentdtdh.putExtra("dlat", lat);
                intentdtdh.putExtra("dlng", lng);
                intentdtdh.putExtra("name", gsName);
                intentdtdh.putExtra("desc", gsAddress);
                startActivity(intentdtdh);
                break;
            case R.id.iv_shopdetail_share:
                //分享
                showPopUpWindow();
                break;
            case R.id.ll_jqdl:
                //景区地图
                Intent intentjqdh = new Intent(OldScenicDetailActivity.this, MapActivity.class);
                intentjqdh.putExtra("id", mId);
                intentjqdh.putExtra("title", gsName);
                intentjqdh.putExtra("classname", mClassname);
                startActivity(intentjqdh);
                break;
            case R.id.ll_vr:
                //vr
                if (!TextUtils.isEmpty(gsVrLink)) {
                    Intent intentvr = new Intent(OldScenicDetailActivity.this, AdDetailActivity.class);
                    intentvr.putExtra("url", gsVrLink);
                    intentvr.putExtra("title", "VR实景");
                    intentvr.putExtra("type", "homef");
                    startActivity(intentvr);
                }
                break;
            case R.id.iv_shopdetail_vrstart:
                //vr
                if (!TextUtils.isEmpty(gsVrLink)) {
                    Intent intentvr = new Intent(OldScenicDetailActivity.this, AdDetailActivity.class);
                    intentvr.putExtra("url", gsVrLink);
                    intentvr.putExtra("title", "VR实景");
                    intentvr.putExtra("type", "homef");
                    startActivity(intentvr);
                }
                break;
        }
    }

    /**
     * 判断是否安装了指定的应用（高德地图、百度地图）
     */
    private boolean checkApkExist(Context context, String packageName) {
        // Returns false for a null or empty package name and when the package manager does not
        // know the package. The flag also finds packages that were uninstalled but kept their
        // data.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * 启动高德地图导航
     */
    private void goToGaode(String lat, String lng) {
        // Builds the navigation URI with the destination lat, lon and name plus the fixed dev and
        // t values. setPackage targets that one app; the caller checks the app is installed first,
        // since startActivity would otherwise throw.
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
        stringBuffer.append("&dlat=").append(lat);
        stringBuffer.append("&dlon=").append(lng);
        stringBuffer.append("&dname=").append(gsName);
        stringBuffer.append("&dev=").append(0);
        stringBuffer.append("&t=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Configures and loads the panorama WebView: a local asset page, a JavaScript bridge named
     * QkkAPI, and a client built from the vrUrl metadata and mVrId. Links stay inside the view
     * only when they pass isPanoramaUrl; every other URL goes to the system.
     */
    private void setWebView() {
        if (mGLPanorama != null) {
            // Resumes the view and its timers and reloads the current page before the asset is
            // loaded again.
            mGLPanorama.onResume();
            mGLPanorama.resumeTimers();
            mGLPanorama.reload();
        }
        //动态设置属性
        WebSettings settings = mGLPanorama.getSettings();
        // The settings enable JavaScript and DOM storage, turn zoom off and fit wide pages to the
        // screen. Further down, each Android in the default user agent is replaced by a custom
        // token, so pages served here see that token.
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置支持Dom存储
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置UA
        settings.setUserAgentString(settings
                .getUserAgentString().replace("Android", "qkkcnandroid"));
        mGLPanorama.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 允许file协议的页面访问其他本地文件
        settings.setAllowFileAccessFromFileURLs(true);
        Log.e(TAG, "setWebView: " + mVrId + "==" + gsName + "==" + gsVrLink);
        mGLPanorama.loadUrl("file:///android_asset/vrpreview.html");
        // Exposes WebJavaScriptInterface to page scripts under the name QkkAPI.
        mGLPanorama.addJavascriptInterface(new WebJavaScriptInterface(this, mGLPanorama),
                "QkkAPI");
        // Host that panorama links may stay on, read from the vrUrl application metadata.
        String wapDomain = MyUtils.getMetaValue(YouJiuJiangApplication.getContext(), "vrUrl");
        mGLPanorama.setWebViewClient(new ScenicDetailWebViewClient(OldScenicDetailActivity.this, wapDomain, String.valueOf(mVrId), "webview") {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + url);
                // Both overloads apply the same rule. Returning true means the WebView never
                // follows a link by itself: allowed URLs are loaded explicitly and the rest go to
                // openExternalUrl.
                if (isPanoramaUrl(url, wapDomain)) {
                    mGLPanorama.loadUrl(url);
                } else {
                    openExternalUrl(url);
                }
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                if (isPanoramaUrl(request.getUrl().toString(), wapDomain)) {
                    mGLPanorama.loadUrl(request.getUrl().toString());
                } else {
                    openExternalUrl(request.getUrl().toString());
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started from onSuccessAddShopCar (code 444) counts, and only when the
        // login screen returns result 11 with the login-success text. The stored ticket is then
        // added to the cart again.
        if (requestCode == 444 && resultCode == 11) {
            if (data != null) {
                String login = data.getStringExtra("login");
                if ("登录成功".equals(login)) {
                    Log.e(TAG, "onActivityResult: " + mHh + "===" + mTicketId);
                    scenicDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mTicketId, mHh, 1, 1, "app");
                }
            }
        }

    }

    // 分享
    private void showShare(String platform) {
        // platform limits the share to one target; when it is null, no target is set on
        // OnekeyShare.
        final OnekeyShare oks = new OnekeyShare();
        //指定分享平台
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(shareName);
        //分享图片
        if (!TextUtils.isEmpty(sharePicture)) {
            // MyUtils.getAllUrl turns the picture path into a full URL; without a picture no image
            // is set.
            oks.setImageUrl(MyUtils.getAllUrl(sharePicture));
        }
        //titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareLink);
        //text分享文本，所有平台都需要这个字段
        oks.setText(shareDescript);
        //url在微信（包括好友、朋友圈和收藏）和易信（包括好友和朋友圈）中使用
        oks.setUrl(shareLink);
        //comment我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(shareName);
        //site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        //siteUrl site是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareLink);
        //启动分享
        oks.show(this);
    }

    /**
     * Builds a new share pop-up each time, replacing popWnd. Each target's tap calls showShare
     * with that target's ShareSDK platform name.
     */
    private void showPopUpWindow() {
        //加载自定义的PopupWindow显示内容
        View contentView = LayoutInflater.from(OldScenicDetailActivity.this).inflate(R.layout.share_layout, null);
        //创建PopupWindow对象
        popWnd = new PopupWindow(OldScenicDetailActivity.this);
        //装载PopupWindow对象
        popWnd.setContentView(contentView);
        //设置PopupWindow属性
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = popWnd.getContentView();
        //添加相关布局监听事件
        contentView.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处请按照ShareSDK的说明，加载各自平台的标识字符串
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                showShare(platform.getName());
                //隐藏SharePopupWindow
                popWnd.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处请按照ShareSDK的说明，加载各自平台的标识字符串
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(platform.getName());
                //隐藏SharePopupWindow
                popWnd.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处请按照ShareSDK的说明，加载各自平台的标识字符串
                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                showShare(platform.getName());
            }
        });
        contentView.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处请按照ShareSDK的说明，加载各自平台的标识字符串
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                showShare(platform.getName());
            }
        });
        contentView.findViewById(R.id.tv_share_sinaweibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处请按照ShareSDK的说明，加载各自平台的标识字符串
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                showShare(platform.getName());
                //隐藏SharePopupWindow
                popWnd.dismiss();
            }
        });
        // 设置SelectPicPopupWindow弹出窗体可点击
        popWnd.setTouchable(true);
        //设置SelectPicPopupWindow弹出窗体可聚焦
        popWnd.setFocusable(true);
        //设置点击其他区域是否消失
        popWnd.setOutsideTouchable(true);
        //点击外部隐藏    这两行代码是先让按钮获取焦点，然后才能让他消失，否则是不行的
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity to 0.6 alpha while the pop-up is up; poponDismissListener sets it back
        // to 1 on any dismissal.
        backgroundAlpha(0.6f);
        popWnd.setOnDismissListener(new poponDismissListener());
        //点击弹窗外部时关闭弹窗
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the pop-up close it and are consumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Shown at the bottom of the window; the view passed supplies the window to attach to.
        popWnd.showAtLocation((View) findViewById(R.id.iv_shopdetail_share), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClickBuy(int ticketId, String lable, String hh, String detail) {
        // Called by the ticket adapter's buy button. The fields are stored first so
        // onActivityResult can replay the purchase after login.
        mTicketId = ticketId;
        mHh = hh;
        mLable = lable;
        mDetail = detail;
        showLoading();
        Log.e(TAG, "onClickBuy: " + code);
        //购买
        scenicDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mTicketId, hh, 1, 1, "app");
    }

    /**
     * Reuses the HUD while it exists, since onDestroy sets it to null; otherwise creates one
     * without the loading message.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(this);
            zProgressHUD.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Recycles the bitmap if one is held, and dismisses every pop-up, the HUD and the dialog
        // so none outlives the activity window.
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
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
    }
    /**
     * For request code 1 the grant results are read one by one, with no further action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
    }
    /**
     * 弹出popwindow选择地图
     */
    private void showMapPopUpWindow() {
        //加载自定义的PopupWindow显示内容
        View contentView = LayoutInflater.from(OldScenicDetailActivity.this).inflate(R.layout.pop_map_type, null);
        //创建PopupWindow对象
        popWndMap = new PopupWindow(OldScenicDetailActivity.this);
        //装载PopupWindow对象
        popWndMap.setContentView(contentView);
        //设置PopupWindow属性
        popWndMap.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Map-choice pop-up, kept in popWndMap so onDestroy can close it. Each navigation option
        // checks for its app's package before launching and shows a toast otherwise.
        popWndMap.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = popWndMap.getContentView();
        //添加相关布局监听事件
        TextView gaodeView = contentView.findViewById(R.id.tv_map_gaode);
        TextView baiduView = contentView.findViewById(R.id.tv_map_baidu);
        TextView cancel = contentView.findViewById(R.id.tv_map_cancel);
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Exceptions from the navigation launch are caught and printed rather than
                    // crashing the screen.
                    if (checkApkExist(OldScenicDetailActivity.this, "com.autonavi.minimap")) {
                        goToGaode(lat, lng);
                    } else {
                        Toast.makeText(OldScenicDetailActivity.this, "您还没有安装高德地图", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        baiduView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduGuide();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWndMap != null) {
                    popWndMap.dismiss();
                }
            }
        });
        // 设置SelectPicPopupWindow弹出窗体可点击
        popWndMap.setTouchable(true);
        //设置SelectPicPopupWindow弹出窗体可聚焦
        popWndMap.setFocusable(true);
        //设置点击其他区域是否消失
        popWndMap.setOutsideTouchable(true);
        //点击外部隐藏    这两行代码是先让按钮获取焦点，然后才能让他消失，否则是不行的
        popWndMap.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.6f);
        popWndMap.setOnDismissListener(new poponDismissListener());
        //点击弹窗外部时关闭弹窗
        popWndMap.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWndMap.dismiss();
                    return true;
                }
                return false;
            }
        });
        popWndMap.showAtLocation((View) findViewById(R.id.iv_shopdetail_ditu), Gravity.BOTTOM, 0, 0);
    }
    /**
     * 百度导航
     */
    public void baiduGuide() {
        // Checks for the map app package first and shows a long toast when it is missing.
        if (checkApkExist(this, "com.baidu.BaiduMap")) {
            try {
                // Intent.getIntent parses an intent URI whose scheme and package parts name the
                // map app. lat, lng, name, mode, region and the app name become query parameters;
                // a URI that cannot be parsed is caught and printed.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:"
                        + lat + "," + lng + "|name:" + gsName
                        + "&mode=d" + mode + "&region=" +
                        "天津" + "&src=" + getResources().getString(R.string.app_name) + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a pop-up for one ticket: its HTML detail in a WebView, its price, a close button and
     * a book button that adds that ticket to the cart. It is stored in popWnd so a successful add
     * closes it.
     */
    private void showDetailPopUpWindow(String detail, String price, String hh, int tid) {
        //加载自定义的PopupWindow显示内容
        View contentView = LayoutInflater.from(OldScenicDetailActivity.this).inflate(R.layout.activity_window_ticketdetail, null);
        //创建PopupWindow对象
        popWnd = new PopupWindow(OldScenicDetailActivity.this);
        //装载PopupWindow对象
        popWnd.setContentView(contentView);
        //设置PopupWindow属性
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is three quarters of the screen; on a 2400 px tall screen that is 1800 px.
        popWnd.setHeight(com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 3 / 4);
        //添加相关布局监听事件
        contentView.findViewById(R.id.iv_guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }
        });
        wvTicketDetail = contentView.findViewById(R.id.wv_ticdetail);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        TextView tvTickets = contentView.findViewById(R.id.tv_tickets_yuding);
        // Appending an empty string turns a null price into the text null.
        tv_price.setText(price + "");
        setDetailWebView(detail);
        tvTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // tid and hh are the method's captured arguments, not the fields, so the book
                // button buys the ticket this pop-up was built for.
                scenicDetailPredenter.addShopCar(AppConstants.COMPANY_ID, tid, hh, 1, 1, "app");
            }
        });
        // 设置SelectPicPopupWindow弹出窗体可点击
        popWnd.setTouchable(true);
        //设置SelectPicPopupWindow弹出窗体可聚焦
        popWnd.setFocusable(true);
        //设置点击其他区域是否消失
        popWnd.setOutsideTouchable(true);
        //点击外部隐藏    这两行代码是先让按钮获取焦点，然后才能让他消失，否则是不行的
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.6f);
        popWnd.setOnDismissListener(new poponDismissListener());
        //点击弹窗外部时关闭弹窗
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
        popWnd.showAtLocation((View) findViewById(R.id.mlv_tickets), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Despite its name, url carries HTML text, which is loaded as UTF-8 with no base URL.
     */
    private void setDetailWebView(String url) {
        //动态设置属性
        WebSettings settings = wvTicketDetail.getSettings();
        settings.setSaveFormData(false);
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置支持Dom存储
        settings.setDomStorageEnabled(true);
        // 使用默认缓存模式，如果有有效的缓存则进行读取，若无有效缓存则从网络获取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Zoom is allowed but has no built-in controls; the default font size is set to 46.
        settings.setDefaultFontSize(46);
        // Every link in the ticket detail opens outside the app, and each finished page gets the
        // image width fix.
        wvTicketDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                openExternalUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在外部打开链接的网页
                openExternalUrl(url);
                return true;
            }

            // onPageFinished runs after each load, so imgReset works on HTML that is already in
            // the page.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset(view);

            }
        });
        settings.setUserAgentString(settings
                .getUserAgentString().replace("Android", "qkkcnandroid"));
        wvTicketDetail.addJavascriptInterface(new WebJavaScriptInterface(OldScenicDetailActivity.this, wvTicketDetail),
                "QkkAPI");
        wvTicketDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvTicketDetail.setScrollBarSize(0);
        //解决http https问题（部分平台可以让https和http都可以使用）
        // 即allow mixed content
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setting exists from API 21 on, hence the version check.
            wvTicketDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载需要显示的html内容
        wvTicketDetail.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    /**
     * Decides whether a URL may load inside the panorama view. Null gives false and any asset page
     * gives true. Otherwise the scheme must be http or https and the host must equal the host of
     * wapDomain, ignoring case, so a different host or another scheme is rejected.
     */
    private boolean isPanoramaUrl(String url, String wapDomain) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("file:///android_asset/")) {
            return true;
        }
        // Without a configured domain, only asset pages are accepted.
        if (TextUtils.isEmpty(wapDomain)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String allowedHost = Uri.parse(wapDomain).getHost();
        // A wapDomain written without a scheme parses with no host, so the raw string itself is
        // used as the allowed host.
        if (allowedHost == null) {
            allowedHost = wapDomain;
        }
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(allowedHost);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. If none can, or the URL is malformed,
     * the exception is logged and nothing else happens.
     */
    private void openExternalUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e(TAG, "openExternalUrl: " + e.toString());
        }
    }

    /**
     * Injects a script that sets max-width to 100% on every img element, so wide pictures shrink
     * to the view width instead of forcing a horizontal scroll.
     */
    private void imgReset(WebView webView) {
        //解决大图适应手机屏幕
        String implementation = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; " +
                "  }" +
                "})()";
        // Loading a javascript: URL runs the script in the current page.
        webView.loadUrl(implementation);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度，0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies the alpha to the whole activity window: 0.6 dims it behind pop-ups and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }
    @Override
    public void finish() {
        super.finish();
        Log.e(TAG, "finish:ttttt ");
    }
    /**
     * popWin关闭的事件，主要是为了将背景透明度改回来
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Shared by all three pop-ups, so closing any of them, by button, outside touch or
            // code, returns the window to full opacity.
            backgroundAlpha(1f);
        }
    }
}
