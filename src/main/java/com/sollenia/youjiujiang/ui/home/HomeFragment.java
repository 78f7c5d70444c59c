/*
 * Home screen that fills a banner, a panorama view and several tabbed horizontal lists from a
 * signed server request made through HomePredenter, whose answers come back through the homeView
 * callbacks. Setup runs only after the "ifxieyi" preference is "true": onCreateView runs the
 * sequence directly, otherwise the agreement popup's button stores the flag and runs the same
 * sequence. Each list is shared by reference with its adapter, so callbacks append to the list and
 * then notify. Tab taps set the shared tag field before calling getHomeList, and
 * onSuccessGetHomeDataList reads tag to choose which list gets the rows. A worker thread looks up
 * the public IP and hands it to handler, which reports a one-time usage count that is remembered
 * in the "iftongji" preference.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.gyf.immersionbar.ImmersionBar;
import com.sollenia.youjiujiang.MainActivity;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.SearchActivity;
import com.sollenia.youjiujiang.activitys.ShangquanDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.activitys.TyScanActivity;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HomeList;
import com.sollenia.youjiujiang.beans.HomeTitle;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.mvpview.HomeView;
import com.sollenia.youjiujiang.presenter.HomePredenter;
import com.sollenia.youjiujiang.ui.home.adapters.FoodRecommendRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeGvAdapter1;
import com.sollenia.youjiujiang.ui.home.adapters.HomeLyglRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeXsmsRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeZjjjRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeZlsjjRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomejczbGoodsRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomejczbRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomejjsscRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.JingCaiStringRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.JingCaiZhouBianRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.ScreenUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.DetailActivity;
import com.sollenia.youjiujiang.webview.HomeAdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * 当前项目的主页面
 */
public class HomeFragment extends Fragment implements OnItemClickListener {
    /**
     * Argument keys written by newInstance; nothing in this class reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "HomeFragment";


    /**
     * Agreement popup, created on the first showPopUpWindowXy call and reused on later calls.
     */
    private PopupWindow popWnd;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    private Unbinder unbinder;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    /**
     * Two-tab strip whose selection decides which adapter rvItemJingcaizhoubian shows.
     */
    @BindView(R.id.rc_jincaizhoubian)
    RecyclerView rcJincaizhoubian;
    @BindView(R.id.rv_item_jingcaizhoubian)
    RecyclerView rvItemJingcaizhoubian;
    @BindView(R.id.rv_lm_zoujinjiujiang)
    RecyclerView rvLmZoujinjiujiang;
    @BindView(R.id.rv_zhelishijiujiang)
    RecyclerView rvZhelishijiujiang;
    @BindView(R.id.rv_item_zoujinjiujiang)
    RecyclerView rvItemZoujinjiujiang;
    @BindView(R.id.rv_item_zhelishijiujiang)
    RecyclerView rvItemZhelishijiujiang;
    @BindView(R.id.rv_item_xsms)
    RecyclerView rvItemXsms;
    @BindView(R.id.rv_item_jjssc)
    RecyclerView rvItemJjssc;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_home_subtitle)
    TextView tvHomeSubtitle;
    @BindView(R.id.rv_lm_xxms)
    RecyclerView rvLmXxms;
    @BindView(R.id.tv_qvyu_num)
    TextView tvQvyuNum;
    @BindView(R.id.srfl_home)
    SmartRefreshLayout srflHome;

    /**
     * Panorama view whose image is downloaded by ImageTask; rendering follows the fragment's
     * resume, pause and destroy callbacks.
     */
    @BindView(R.id.mGLPanorama)
    VrPanoramaView mGLPanorama;
    /**
     * Each list below is created in one of the set* methods and passed to its adapter. Adapter and
     * callbacks therefore share one list object, so changes must go through the list and be
     * followed by notifyDataSetChanged. They stay null until setup has run.
     */
    private HomejczbRvAdapter mAdapterItemJczb;
    private List<YouHomeData.ContentBean.ScenicspotBean> mListItemJczb;
    private List<YouHomeData.ContentBean.JctjMenuBean> mListZlsjj;
    private JingCaiZhouBianRvAdapter mAdapterZlsjj;
    private List<HomeTitle> mListTtle;
    private HomeGvAdapter1 mAdapterTitle;
    private FoodRecommendRvAdapter mAdapterLmXsms;
    private List<YouHomeData.ContentBean.MstjMenuBean> mListLmXsms;
    private HomeLyglRvAdapter mAdapterLmLygl;
    private List<YouHomeData.ContentBean.LyglMenuBean> mListLmLygl;
    private HomeZjjjRvAdapter mAdapterItemLygl;
    private List<YouHomeData.ContentBean.LyglDataBean> mListItemLygl;
    private HomeXsmsRvAdapter mAdapterItemXsms;
    private List<YouHomeData.ContentBean.MstjDataBean> mListItemXsms;
    private HomejjsscRvAdapter mAdapterItemXzqy;
    private List<YouHomeData.ContentBean.XzqyDataBean> mListItemXzqy;
    private HomeZlsjjRvAdapter mAdapterZlsjjItem1;
    private List<YouHomeData.ContentBean.JctjDataBean> mListZlsjjItem1;
    private List<String> mListJingcaihzoubian;
    private JingCaiStringRvAdapter mAdapterJingcaihzoubian;
    private HomejczbGoodsRvAdapter mAdapterItemJczbGoods;
    private List<YouHomeData.ContentBean.FeatureditemBean> mListItemJczbGoods;
    /**
     * Unlike the other lists this one is created eagerly. Banner clicks index into it, so its
     * order must match the pages given to the banner.
     */
    private List<YouHomeData.ContentBean.StoreAppSlideBean> mListLocalImage=new ArrayList<>();
    /**
     * Built at field initialisation. The view is attached later in init through
     * attachView(homeView), and every request result arrives through homeView.
     */
    HomePredenter homePredenter = new HomePredenter(getActivity());
    /**
     * Loading overlay shown by showLoading and dismissed by the data callbacks. onDestroyView sets
     * it to null, and showLoading rebuilds it on the next call.
     */
    private ZProgressHUD zProgressHUD;
    /**
     * Location client and options are created in initLocation, which is reached only once the
     * location permission has been granted.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * Shared request signature. Every request sets a fresh timeStamp and then code =
     * md5(safetyCode + timeStamp). safetyCode is read in init, so init must run before the first
     * request.
     */
    private String timeStamp, code, safetyCode;
    private int jczbTag=0;//景区门票和特色商品的切换标识；
    /**
     * Last panorama bitmap decoded by ImageTask. It is kept here so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    private ImageTask imageTask;
    /**
     * Section that will receive the next getHomeList result: 0 is the recommendation articles, 1
     * the food articles, 2 the guide grid. It is read when the response arrives, not when the
     * request is sent.
     */
    private int tag=0;//分类刷新标识；
    @BindView(R.id.include_iv_menpiao)
    ImageView includeIvMenpiao;
    @BindView(R.id.include_iv_benditechan)
    ImageView includeIvBenditechan;
    @BindView(R.id.include_iv_shangjiafuwu)
    ImageView includeIvShangjiafuwu;
    @BindView(R.id.include_iv_jingqvdaolan)
    ImageView includeIvJingqvdaolan;
    @BindView(R.id.include_iv_video)
    ImageView includeIvVideo;
    @BindView(R.id.include_ll_search)
    LinearLayout includeLlSearch;
    @BindView(R.id.mgv_lanmu)
    MyGridView mgvLanmu;
    @BindView(R.id.ll_staturbar)
    LinearLayout llStaturbar;
    @BindView(R.id.nsv_home)
    NestedScrollView nsvHome;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * getNetIp worker posts here so that getAppTongji runs on that thread and not on the worker.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only code 134, the code getNetIp sends, is handled. msg.obj is the IP string, which
            // may be null or empty when the lookup body could not be parsed.
            if(msg.what==134){
                String string= (String) msg.obj;
                Log.e(TAG, "统计handleMessage: 33333333333333"+string );
                getAppTongji(string);
            }
        }
    };


    /**
     * Packs both strings into the fragment's argument Bundle before returning it.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any use of the @BindView fields, including the status-bar
        // spacer on the next line.
        unbinder = ButterKnife.bind(this, view);

        ScreenUtils.setStatusBarHeight(getActivity(),llStaturbar);
        // Agreement flag set by the popup button. SPUtils.get returns the default "false" when the
        // key is absent.
        String xiegken= (String) SPUtils.get("ifxieyi","false");
        if("true".equals(xiegken)){
            // Location is started only on API levels above 23, where getData checks the runtime
            // permission first.
            if(Build.VERSION.SDK_INT > 23){
                getData();
            }
            // The usage report is sent only while "iftongji" is not "true". onSuccessGetAppTongji
            // writes it, so the IP lookup repeats on each view creation until the server returns a
            // positive status.
            String iftongji= (String) SPUtils.get("iftongji","false");
            if("false".equals(iftongji)){
                getNetIp();
            }

            // Order matters. init attaches the presenter and reads safetyCode. The four set* calls
            // create the lists and adapters that onSuccessGetHomeData writes into. Only then may
            // getHomeData fire, otherwise a fast response would hit null lists.
            init();
            setJingcaizhoubian();
            setJingcaituijan();
            setXiangshoumeishi();
            setZouJinJiuJiang();
            showLoading();
            getHomeData();
            initListener();
        }else{
            // Without agreement nothing is loaded here. The popup button runs the same setup
            // sequence later.
            showPopUpWindowXy();
        }
        // Refresh is configured on both paths, which is why the refresh handler checks every list
        // for null.
        setRefresh();
        return view;
    }
    /**
     * Pull-to-refresh only; load-more is disabled.
     */
    private void setRefresh() {
        srflHome.setRefreshHeader(new ClassicsHeader(getActivity()));
        srflHome.setRefreshFooter(new ClassicsFooter(getActivity()));
        srflHome.setEnableLoadMore(false);
        srflHome.setEnableRefresh(true);
        srflHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onSuccessGetHomeData appends with addAll, so every section list must be emptied
                // before re-fetching, or each refresh would duplicate its items. Only the banner
                // is notified here; the other adapters are notified when the new data arrives.
                if (mListLocalImage != null){
                    mListLocalImage.clear();
                    cbBanner.notifyDataSetChanged();
                }if (mListItemJczb != null){
                    mListItemJczb.clear();
                }if (mListItemJczbGoods != null){
                    mListItemJczbGoods.clear();
                }if (mListZlsjj != null){
                    mListZlsjj.clear();
                }if (mListZlsjjItem1 != null){
                    mListZlsjjItem1.clear();
                }if (mListItemXzqy != null){
                    mListItemXzqy.clear();
                }if (mListLmXsms != null){
                    mListLmXsms.clear();
                }if (mListItemXsms != null){
                    mListItemXsms.clear();
                }if (mListLmLygl != null){
                    mListLmLygl.clear();
                }if (mListItemLygl != null){
                    mListItemLygl.clear();
                }
                getHomeData();
                // The header closes after 1000 ms whether or not the response has come back.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    //统计用户数
    private void getAppTongji(String ipaddress) {
        if(TextUtils.isEmpty(mImei)){
            mImei=UUID.randomUUID().toString();
        }
        MyUtils.putSpuString("imei",mImei);
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "getAppTongji: "+MyUtils.getAppName(YouJiuJiangApplication.getContext())+"==mImei=="+mImei+"==ipaddress=="+ipaddress);
        homePredenter.getAppTongji(AppConstants.COMPANY_ID, code, timeStamp, MyUtils.getAppName(YouJiuJiangApplication.getContext()), "Android",mImei,ipaddress,"九江市");

    }
    //完成对应数据展示
    HomeView homeView=new HomeView() {
        @Override
        public void onSuccessGetHomeData(YouHomeData youHomeData) {
            Log.e(TAG, "onSuccessGetHomeData: "+youHomeData.toString() );
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            try {
                if(youHomeData.getStatus()>0){
                    //主题信息设置
                    String homeTitle = youHomeData.getContent().getHomeTitle();
                    String homeDescript = youHomeData.getContent().getHomeDescript();
                    String homeVrPictuer = youHomeData.getContent().getHomeVrPictuer();
                    String loginVr = youHomeData.getContent().getLoginVrpicture();
                    tvHomeTitle.setText(homeTitle);
                    tvHomeSubtitle.setText(homeDescript);
                    // Starts an asynchronous download; the panorama updates later in
                    // ImageTask.onPostExecute.
                    setVr(homeVrPictuer);
                    // getAllUrl turns the returned picture path into a full URL before it is
                    // stored under "loginvr".
                    SPUtils.put("loginvr",MyUtils.getAllUrl(loginVr));
                    //banner轮播图设置
                    List<YouHomeData.ContentBean.StoreAppSlideBean> storeAppSlide = youHomeData.getContent().getStoreAppSlide();
                    // Pages are reset only when slides came back. setPages receives the
                    // accumulated list, which refresh cleared beforehand, so a refresh does not
                    // double the pages.
                    if (storeAppSlide != null && storeAppSlide.size() > 0) {
                        mListLocalImage.addAll(storeAppSlide);
                        setConvenientBanner(mListLocalImage);
                    }
                    //精彩周边设置
                    List<YouHomeData.ContentBean.ScenicspotBean> scenicspot= youHomeData.getContent().getScenicspot();
                    List<YouHomeData.ContentBean.FeatureditemBean> featureditem = youHomeData.getContent().getFeatureditem();
                    // Both branches notify, so a section that refresh emptied is redrawn empty
                    // when the server sends nothing for it.
                    if (scenicspot != null && scenicspot.size()>0) {
                        mListItemJczb.addAll(scenicspot);
                        mAdapterItemJczb.notifyDataSetChanged();
                    }else{
                        mAdapterItemJczb.notifyDataSetChanged();
                    }if (featureditem != null && featureditem.size()>0) {
                        mListItemJczbGoods.addAll(featureditem);
                        mAdapterItemJczbGoods.notifyDataSetChanged();
                    }else{
                        mAdapterItemJczbGoods.notifyDataSetChanged();
                    }
                    //精彩推荐设置
                    List<YouHomeData.ContentBean.JctjMenuBean> jctjMenu = youHomeData.getContent().getJctjMenu();
                    if (jctjMenu!= null && jctjMenu.size()>0) {
                        mListZlsjj.addAll(jctjMenu);
                        mAdapterZlsjj.notifyDataSetChanged();
                    }else{
                        mAdapterZlsjj.notifyDataSetChanged();
                    }
                    List<YouHomeData.ContentBean.JctjDataBean> jctjData = youHomeData.getContent().getJctjData();
                    if (jctjData != null && jctjData.size()>0) {
                        mListZlsjjItem1.addAll(jctjData);
                        mAdapterZlsjjItem1.notifyDataSetChanged();
                    }else{
                        mAdapterZlsjjItem1.notifyDataSetChanged();
                    }
                    //九江县区域设置
                    List<YouHomeData.ContentBean.XzqyDataBean> xzqyData = youHomeData.getContent().getXzqyData();
                    // When xzqyData is null, the count label and the region adapter are left
                    // untouched. With 5 regions the label reads "共5个区域".
                    if (xzqyData != null) {
                        if (xzqyData.size() > 0) {
                            tvQvyuNum.setText("共" + xzqyData.size() + "个区域");
                            mListItemXzqy.addAll(xzqyData);
                            mAdapterItemXzqy.notifyDataSetChanged();
                        } else {
                            tvQvyuNum.setText("共0个区域");
                            mAdapterItemXzqy.notifyDataSetChanged();
                        }
                    }
                    //享受美食设置
                    List<YouHomeData.ContentBean.MstjMenuBean> mstjMenu = youHomeData.getContent().getMstjMenu();
                    List<YouHomeData.ContentBean.MstjDataBean> mstjData = youHomeData.getContent().getMstjData();
                    if (mstjMenu != null && mstjMenu.size()>0) {
                        mListLmXsms.addAll(mstjMenu);
                        mAdapterLmXsms.notifyDataSetChanged();
                    }else{
                        mAdapterLmXsms.notifyDataSetChanged();
                    }
                    if (mstjData != null && mstjData.size()>0) {
                        mListItemXsms.addAll(mstjData);
                        mAdapterItemXsms.notifyDataSetChanged();
                    }else{
                        mAdapterItemXsms.notifyDataSetChanged();
                    }
                    //走进九江设置
                    List<YouHomeData.ContentBean.LyglMenuBean> lyglMenu = youHomeData.getContent().getLyglMenu();
                    List<YouHomeData.ContentBean.LyglDataBean> lyglData = youHomeData.getContent().getLyglData();
                    if(lyglMenu!=null&&lyglMenu.size()>0){
                        mListLmLygl.addAll(lyglMenu);
                        mAdapterLmLygl.notifyDataSetChanged();
                    }else{
                        mAdapterLmLygl.notifyDataSetChanged();
                    }
                    if(lyglData!=null&&lyglData.size()>0){
                        mListItemLygl.addAll(lyglData);
                        mAdapterItemLygl.notifyDataSetChanged();
                    }else{
                        mAdapterItemLygl.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onSuccessGetHomeDataList(HomeList homeList) {
            Log.e(TAG, "onSuccessGetHomeDataList: "+homeList.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if(homeList.getStatus()>0){
                List<HomeList.ListBean> datas=homeList.getList();
                for(int i=0;i<datas.size();i++){
                    // The three ifs are exclusive because tag holds a single value. If the user
                    // taps another section's tab before an earlier reply arrives, that reply lands
                    // in the newer section.
                    if(tag==0){
                        YouHomeData.ContentBean.JctjDataBean sentity=new YouHomeData.ContentBean.JctjDataBean();
                        sentity.setId(datas.get(i).getId());
                        sentity.setTitle(datas.get(i).getTitle());
                        sentity.setHits(datas.get(i).getHits());
                        sentity.setClassName(datas.get(i).getClassName());
                        sentity.setImages(datas.get(i).getImages());
                        mListZlsjjItem1.add(sentity);
                        mAdapterZlsjjItem1.notifyDataSetChanged();
                    }if(tag==1){
                        YouHomeData.ContentBean.MstjDataBean sentity=new YouHomeData.ContentBean.MstjDataBean();
                        sentity.setId(datas.get(i).getId());
                        sentity.setTitle(datas.get(i).getTitle());
                        sentity.setHits(datas.get(i).getHits());
                        sentity.setClassName(datas.get(i).getClassName());
                        sentity.setImages(datas.get(i).getImages());
                        mListItemXsms.add(sentity);
                        mAdapterItemXsms.notifyDataSetChanged();
                    }if(tag==2){
                        YouHomeData.ContentBean.LyglDataBean sentity=new YouHomeData.ContentBean.LyglDataBean();
                        sentity.setId(datas.get(i).getId());
                        sentity.setTitle(datas.get(i).getTitle());
                        sentity.setHits(datas.get(i).getHits());
                        sentity.setClassName(datas.get(i).getClassName());
                        sentity.setImages(datas.get(i).getImages());
                        mListItemLygl.add(sentity);
                        mAdapterItemLygl.notifyDataSetChanged();
                    }
                }
            }else{
                if(tag==0){
                    mAdapterZlsjjItem1.notifyDataSetChanged();
                }if(tag==1){
                    mAdapterItemXsms.notifyDataSetChanged();
                }if(tag==2){
                    mAdapterItemLygl.notifyDataSetChanged();
                }
            }
        }


        @Override
        public void onSuccessGetAppTongji(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetAppTongji: "+commonResult );
            if(commonResult.getStatus()>0){
                MyUtils.putSpuString("iftongji","true");
            }else{
                MyUtils.putSpuString("iftongji","false");
            }
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: "+error );
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }
    };
    /**
     * Device id. onRequestPermissionsResult fills it when the phone-state permission is granted;
     * otherwise getAppTongji falls back to a UUID.
     */
    private String mImei="";
    /**
     * Runs on a new thread. It reads the lookup URL from the manifest meta-data "ipUrl", downloads
     * the whole body and cuts out the text from the first "{" to the first "}". A body like x =
     * {"cip":"…"}; yields the JSON object, from which "cip" is read.
     */
    public void getNetIp() {
        new Thread(){
            @Override
            public void run() {
                String ip = null;
                try {
                    URL url = new URL(MyUtils.getMetaValue(YouJiuJiangApplication.getContext(), "ipUrl"));
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    // A message goes out only on HTTP 200. Other codes or any exception send
                    // nothing, so no report is made this time.
                    if (conn.getResponseCode() == 200) {//判断是否请求成功
                        InputStream inputStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(inputStream, "utf-8"));
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        // If the body has no "{" or no "}", indexOf returns -1, substring throws,
                        // and the outer catch ends the thread without sending a message.
                        int fast = sb.indexOf("{");
                        int end = sb.indexOf("}");
                        String substring = sb.substring(fast, end + 1);
                        if (substring != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(substring);
                                // optString returns an empty string when "cip" is missing, so the
                                // handler can receive "".
                                ip = jsonObject.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Message code 134 is the only code handleMessage acts on.
                        Message message=new Message();
                        message.what=134;
                        message.obj=ip;
                        handler.sendMessage(message);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
    //获取首页数据信息
    private void getHomeData() {
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        homePredenter.getYouHomeData(AppConstants.COMPANY_ID, code, timeStamp, "九江市");
    }
    //开启定位功能
    String[] permissions=new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
    };
    /**
     * Only the location permission is checked. When it is already granted, initLocation runs and
     * the phone-state permission is not asked for, so mImei stays empty. Otherwise all three are
     * requested under code 1.
     */
    private void getData() {
        if (ContextCompat.checkSelfPermission(getActivity(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 1);
        } else {
            initLocation();
        }
    }
    /**
     * Configures a single high-accuracy fix that returns the most recent result. The coordinates
     * are stored in static fields of YouJiuJiangApplication for use elsewhere.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 means success. For code 12 the user is shown a toast asking to
                // enable location permission in settings; other errors are only logged.
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    float accuracy = amapLocation.getAccuracy();
                    YouJiuJiangApplication.qjLatitude=latitude;
                    YouJiuJiangApplication.qjLongitude=longitude;
                    Log.e(TAG, "onLocationChanged: "+latitude+"==="+longitude+"==="+accuracy+"==code=="+code+"==timeStamp=="+timeStamp);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    if(amapLocation.getErrorCode()==12){
                        ToastUtil.showCenter1(getActivity(),"请在设备的设置中开启app的定位权限!");
                    }
                }
            }
        });
        //使用高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位
        mLocationOption.setOnceLocation(true);
        // 单次定位时返回最近的定位结果
        mLocationOption.setOnceLocationLatest(true);

        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

    }

    /**
     * Handles request code 1 from getData. A value of 0 equals PackageManager.PERMISSION_GRANTED.
     * The location result starts initLocation or shows a refusal toast. The phone-state result
     * decides whether mImei comes from the device id before the IP lookup is started, as long as
     * the report is still pending.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult: "+grantResults[0] );
        switch (requestCode) {
            case 1:
                if (grantResults[0] == 0) {
                    initLocation();
                } else {
                    Toast.makeText(getActivity(), "您拒绝了获取位置权限", Toast.LENGTH_SHORT).show();
                }
                // Both branches start the IP lookup when "iftongji" is not "true"; they differ
                // only in whether the device id has been read.
                if(grantResults[2] == 0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Reading the device id through TelephonyManager needs the
                        // READ_PHONE_STATE grant checked just above.
                        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        mImei = tm.getDeviceId();
                        String iftongji1= (String) SPUtils.get("iftongji","false");
                        if("false".equals(iftongji1)){
                            getNetIp();
                        }
                    }
                }else{
                    String iftongji1= (String) SPUtils.get("iftongji","false");
                    if("false".equals(iftongji1)){
                        getNetIp();
                    }
                }

                break;
            default:
                break;
        }
    }
    /**
     * Grid positions follow the insertion order of mListTtle in init: 0 TicketsActivity, 1
     * AttractionListActivity, 2 VideoListActivity, 3 TravelHomeActivity, 4 WenHuaJiuJiangActivity.
     * Reordering the titles requires matching changes here.
     */
    private void initListener() {
        mgvLanmu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        Intent intent = new Intent(getActivity(), TicketsActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(getActivity(), AttractionListActivity.class);
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(getActivity(), VideoListActivity.class);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(getActivity(), TravelHomeActivity.class);
                        startActivity(intent4);
                        break;
                    case 4:
                        Intent intent5 = new Intent(getActivity(), WenHuaJiuJiangActivity.class);
                        startActivity(intent5);
                        break;
                }
            }
        });
        // getLocalVisibleRect returns true while any part of the grid is on screen. In that case
        // the status bar gets light icons and the top bar is hidden. Once the grid scrolls out of
        // view, dark icons and the top bar come back.
        nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect scrollBounds = new Rect();
                    nsvHome.getHitRect(scrollBounds);
                    if (mgvLanmu.getLocalVisibleRect(scrollBounds)) {
                    Log.e(TAG, "onScrollChange: "+" 第3个可见" );
                        ImmersionBar.with(getActivity()).statusBarDarkFont(false).init();
                        llHomeTop.setVisibility(View.GONE);
                    } else {
                        Log.e(TAG, "onScrollChange: "+" 第3个不可见" );
                        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
                        llHomeTop.setVisibility(View.VISIBLE);
                    }
            }
        });
    }
    //vr效果图设置
    private void setVr(String s) {
        mGLPanorama.setTouchTrackingEnabled(true);
        mGLPanorama.setFullscreenButtonEnabled(false);
        mGLPanorama.setInfoButtonEnabled(false);
        mGLPanorama.setStereoModeButtonEnabled(false);
        final VrPanoramaView.Options options = new VrPanoramaView.Options();
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        imageTask=new ImageTask();
        imageTask.execute(MyUtils.getAllUrl(s));
    }

    /**
     * Must run before any request: it fills the five grid titles, attaches homeView to the
     * presenter, creates the overlay and reads safetyCode from the manifest meta-data.
     */
    private void init() {
        mGLPanorama.setFullscreenButtonEnabled(false);
        mGLPanorama.setInfoButtonEnabled(false);
        mGLPanorama.setStereoModeButtonEnabled(false);

        mListTtle = new ArrayList<>();
        mListTtle.add(new HomeTitle(R.mipmap.img_home_ticket,"门票"));
        mListTtle.add(new HomeTitle(R.mipmap.img_home_daolan,"景区导览"));
        mListTtle.add(new HomeTitle(R.mipmap.img_home_video,"视频"));
        mListTtle.add(new HomeTitle(R.mipmap.img_home_jqdl,"旅游服务"));
        mListTtle.add(new HomeTitle(R.mipmap.img_home_whjj,"文化九江"));
        mAdapterTitle = new HomeGvAdapter1(getActivity(), mListTtle);
        mgvLanmu.setAdapter(mAdapterTitle);


        homePredenter.onCreate();
        homePredenter.attachView(homeView);
        zProgressHUD=new ZProgressHUD(getActivity());

        //读取安全码
        safetyCode = MyUtils.getMetaValue(getActivity(), "safetyCode");
    }

    /**
     * Rebuilds the overlay when onDestroyView has cleared it.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(getActivity());
            zProgressHUD.show();
        }
    }
    /**
     * Unbinds the views and drops the overlay. A callback arriving later finds zProgressHUD null
     * and skips the dismiss.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
    }

    /**
     * Sets up one page per slide using HomeNetWorkImageHolderView and item_localimage3. The page
     * indicator is right-aligned, and the pages auto-advance every 4000 ms. Clicks go to this
     * fragment's onItemClick with the page position.
     */
    public void setConvenientBanner(List<YouHomeData.ContentBean.StoreAppSlideBean> banners) {
        cbBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View view) {
                        return new HomeNetWorkImageHolderView(view);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage3;
                    }
                }, banners)
                .setPointViewVisible(false)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})
                .setOnItemClickListener(this)
                .startTurning(4000);
    }
    //精彩周边设置
    private void setJingcaizhoubian() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rcJincaizhoubian.setLayoutManager(linearLayoutManager1);
        mListJingcaihzoubian = new ArrayList<>();
        mListJingcaihzoubian.add("景区门票");
        mListJingcaihzoubian.add("特色商品");
        mAdapterJingcaihzoubian = new JingCaiStringRvAdapter(getActivity(),mListJingcaihzoubian);
        rcJincaizhoubian.setAdapter(mAdapterJingcaihzoubian);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvItemJingcaizhoubian.setLayoutManager(linearLayoutManager);
        mListItemJczb=new ArrayList<>();
        mListItemJczbGoods=new ArrayList<>();
        mAdapterItemJczb=new HomejczbRvAdapter(getActivity(),mListItemJczb);
        mAdapterItemJczbGoods=new HomejczbGoodsRvAdapter(getActivity(),mListItemJczbGoods);
        rvItemJingcaizhoubian.setAdapter(mAdapterItemJczb);

        mAdapterJingcaihzoubian.setOnItemClickListener(new JingCaiStringRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                mAdapterJingcaihzoubian.setSelectedIndex(pos);
                // Remembers the tab so that the "all" link in onViewClicked opens the matching
                // list screen.
                jczbTag=pos;
                if(pos==0){
                    rvItemJingcaizhoubian.setAdapter(mAdapterItemJczb);
                }else{
                    rvItemJingcaizhoubian.setAdapter(mAdapterItemJczbGoods);
                }
            }

        });
        mAdapterItemJczb.setOnItemClickListener(new HomejczbRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), ScenicDetailActivity.class);
                // Passes the scenic spot's id to ScenicDetailActivity.
                intent.putExtra("id",mListItemJczb.get(pos).getId());
                startActivity(intent);
            }
        });
        mAdapterItemJczbGoods.setOnItemClickListener(new HomejczbGoodsRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The same extras as banner type 3: the goods id plus type "a".
                intent.putExtra("good_id",mListItemJczbGoods.get(pos).getId());
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        });

    }
    //精彩推荐设置
    private void setJingcaituijan() {

        LinearLayoutManager linearLayoutManager_lmzl = new LinearLayoutManager(getActivity());
        linearLayoutManager_lmzl.setOrientation(RecyclerView.HORIZONTAL);
        rvZhelishijiujiang.setLayoutManager(linearLayoutManager_lmzl);
        mListZlsjj=new ArrayList<>();
        mAdapterZlsjj=new JingCaiZhouBianRvAdapter(getActivity(),mListZlsjj);
        rvZhelishijiujiang.setAdapter(mAdapterZlsjj);

        LinearLayoutManager linearLayoutManager_itemzl = new LinearLayoutManager(getActivity());
        linearLayoutManager_itemzl.setOrientation(RecyclerView.HORIZONTAL);
        rvItemZhelishijiujiang.setLayoutManager(linearLayoutManager_itemzl);
        mListZlsjjItem1 =new ArrayList<>();
        // PagerSnapHelper makes a fling stop with a single item snapped into place.
        PagerSnapHelper snapHelper1 = new PagerSnapHelper();
        snapHelper1.attachToRecyclerView(rvItemZhelishijiujiang);
        mAdapterZlsjjItem1 =new HomeZlsjjRvAdapter(getActivity(),mListZlsjjItem1);
        rvItemZhelishijiujiang.setAdapter(mAdapterZlsjjItem1);
        LinearLayoutManager linearLayoutManager_jjssc = new LinearLayoutManager(getActivity());
        linearLayoutManager_jjssc.setOrientation(RecyclerView.HORIZONTAL);
        rvItemJjssc.setLayoutManager(linearLayoutManager_jjssc);
        mListItemXzqy =new ArrayList<>();
        mAdapterItemXzqy=new HomejjsscRvAdapter(getActivity(), mListItemXzqy);
        rvItemJjssc.setAdapter(mAdapterItemXzqy);

        // A tab tap sets tag=0 before the request, clears the current articles at once, and
        // requests that tab's channelid, classid, specialid and elite. The reply is appended to
        // mListZlsjjItem1 because of tag.
        mAdapterZlsjj.setOnItemClickListener(new JingCaiZhouBianRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                tag=0;
                mAdapterZlsjj.setSelectedIndex(pos);
                int channelid = mListZlsjj.get(pos).getChannelid();
                String classid = mListZlsjj.get(pos).getClassid();
                String specialid = mListZlsjj.get(pos).getSpecialid();
                int elite = mListZlsjj.get(pos).getElite();
                if(mListZlsjjItem1!=null){
                    mListZlsjjItem1.clear();
                    mAdapterZlsjjItem1.notifyDataSetChanged();
                }
                getHomeList(String.valueOf(channelid),classid,specialid, String.valueOf(elite));

            }

        });
        mAdapterZlsjjItem1.setOnItemClickListener(new HomeZlsjjRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), HomeArticleDetailActivity.class);
                intent.putExtra("id", mListZlsjjItem1.get(pos).getId());
                intent.putExtra("title",mListZlsjjItem1.get(pos).getTitle());
                startActivity(intent);
            }
        });
        // Saves the region's city data and name in preferences, then switches the host to index 1
        // and its bottom navigation item. The casts require MainActivity as the host.
        mAdapterItemXzqy.setOnItemClickListener(new HomejjsscRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                SPUtils.put("subcity",mListItemXzqy.get(pos).getCityData());
                SPUtils.put("subcityname",mListItemXzqy.get(pos).getCityName());
                ((MainActivity)getActivity()).setIndexSelected(1);
                ((MainActivity)getActivity()).navView.setSelectedItemId(R.id.navigation_mudidi);
            }
        });
    }
    //获取首页详情列表
    public void getHomeList(String channelId, String classId, String specialId, String elite) {
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "getHomeList: "+"channelid="+channelId+"==="+"classid="+classId+"==="+"specialid="+specialId+"=="+"elite=="+elite);
        homePredenter.getYouHomeDataList(AppConstants.COMPANY_ID, code, timeStamp, "九江市",channelId,classId,specialId,elite);
    }
    //享受美食设置
    private void setXiangshoumeishi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLmXxms.setLayoutManager(linearLayoutManager);
        mListLmXsms = new ArrayList<>();
        mAdapterLmXsms = new FoodRecommendRvAdapter(getActivity(), mListLmXsms);
        rvLmXxms.setAdapter(mAdapterLmXsms);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvItemXsms.setLayoutManager(linearLayoutManager2);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvItemXsms);
        mListItemXsms = new ArrayList<>();
        mAdapterItemXsms = new HomeXsmsRvAdapter(getActivity(), mListItemXsms);
        rvItemXsms.setAdapter(mAdapterItemXsms);

        mAdapterLmXsms.setOnItemClickListener(new FoodRecommendRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                tag=1;
                mAdapterLmXsms.setSelectedIndex(pos);
                int channelid = mListLmXsms.get(pos).getChannelid();
                String classid = mListLmXsms.get(pos).getClassid();
                String specialid = mListLmXsms.get(pos).getSpecialid();
                int elite = mListLmXsms.get(pos).getElite();
                if(mListItemXsms!=null){
                    mListItemXsms.clear();
                    mAdapterItemXsms.notifyDataSetChanged();
                }
                getHomeList(String.valueOf(channelid),classid,specialid, String.valueOf(elite));

            }

        });
        mAdapterItemXsms.setOnItemClickListener(new HomeXsmsRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), HomeArticleDetailActivity.class);
                intent.putExtra("id", mListItemXsms.get(pos).getId());
                intent.putExtra("title",mListItemXsms.get(pos).getTitle());
                startActivity(intent);
            }
        });
    }
    //走进九江设置
    private void setZouJinJiuJiang() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLmZoujinjiujiang.setLayoutManager(linearLayoutManager);
        mListLmLygl = new ArrayList<>();
        mAdapterLmLygl = new HomeLyglRvAdapter(getActivity(), mListLmLygl);
        rvLmZoujinjiujiang.setAdapter(mAdapterLmLygl);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        rvItemZoujinjiujiang.setLayoutManager(gridLayoutManager);
        mListItemLygl = new ArrayList<>();
        mAdapterItemLygl = new HomeZjjjRvAdapter(getActivity(), mListItemLygl);
        rvItemZoujinjiujiang.setAdapter(mAdapterItemLygl);

        mAdapterLmLygl.setOnItemClickListener(new HomeLyglRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Here the list is cleared before the tab's fields are read. The result is the
                // same as in the other sections, since only mListLmLygl is read.
                tag=2;
                mAdapterLmLygl.setSelectedIndex(pos);
                if(mListItemLygl!=null){
                    mListItemLygl.clear();
                    mAdapterItemLygl.notifyDataSetChanged();
                }
                int channelid = mListLmLygl.get(pos).getChannelid();
                String classid = mListLmLygl.get(pos).getClassid();
                String specialid = mListLmLygl.get(pos).getSpecialid();
                int elite = mListLmLygl.get(pos).getElite();
                getHomeList(String.valueOf(channelid),classid,specialid, String.valueOf(elite));
            }

        });
        mAdapterItemLygl.setOnItemClickListener(new HomeZjjjRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(getActivity(), HomeArticleDetailActivity.class);
                intent.putExtra("id", mListItemLygl.get(pos).getId());
                intent.putExtra("title",mListItemLygl.get(pos).getTitle());
                startActivity(intent);


            }
        });
    }

    /**
     * ButterKnife routes every listed id here. Both search entries open SearchActivity with the
     * same channel filter and hint. For tv_all_jingcaizhoubian the target depends on jczbTag: 0
     * opens TicketsActivity, anything else ShopHomeActivity.
     */
    @OnClick({R.id.tv_allhotrecommend, R.id.ll_home_allfood, R.id.tv_all_jingcaizhoubian,R.id.iv_home_scan,R.id.iv_search,
    R.id.include_iv_menpiao,R.id.include_iv_benditechan,R.id.include_iv_shangjiafuwu,R.id.include_iv_jingqvdaolan,R.id.include_iv_video,
    R.id.include_ll_search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allhotrecommend:
                startActivity(new Intent(getActivity(), AllHotRecommendActivity.class));
                break;
            case R.id.ll_home_allfood:
                startActivity(new Intent(getActivity(), AllFoodRecommendActivity.class));
                break;
            case R.id.tv_all_jingcaizhoubian:
                if(jczbTag==0){
                    startActivity(new Intent(getActivity(), TicketsActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                }
                break;
            case R.id.iv_home_scan:
                startActivity(new Intent(getActivity(),TyScanActivity.class));
                break;
            case R.id.include_ll_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("channelid","101|104|105|107");
                intent.putExtra("searchhint","搜索景点/商品/全景/文章");
                startActivity(intent);
                break;
            case R.id.iv_search:
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                intent1.putExtra("channelid","101|104|105|107");
                intent1.putExtra("searchhint","搜索景点/商品/全景/文章");
                startActivity(intent1);
                break;
            case R.id.include_iv_menpiao:
                Intent intent2 = new Intent(getActivity(), TicketsActivity.class);
                getActivity().startActivity(intent2);
                break;
            case R.id.include_iv_video:
                startActivity(new Intent(getActivity(), VideoListActivity.class));
                break;
            case R.id.include_iv_jingqvdaolan:
                startActivity(new Intent(getActivity(), AttractionListActivity.class));
                break;
            case R.id.include_iv_shangjiafuwu:
                startActivity(new Intent(getActivity(), ShopListActivity.class));
                break;
            case R.id.include_iv_benditechan:
                startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                break;
        }
    }

    /**
     * Banner click. photoConType picks the destination: 0 and unlisted values do nothing, 2 uses
     * photoId, and types 3, 4, 6 and 7 parse photoLink as an integer id. Integer.valueOf throws
     * NumberFormatException when the link is not numeric.
     */
    @Override
    public void onItemClick(int position) {
        int photoConType = mListLocalImage.get(position).getPhotoConType();
        String photoLink = mListLocalImage.get(position).getPhotoLink();
        Log.e(TAG, "onItemClick: "+photoConType+photoLink);
        int photoId = mListLocalImage.get(position).getPhotoId();
        switch (photoConType) {
            case 0:
                break;
            case 1:
                //商圈或广告链接
                if(photoLink.contains("area")){
                    Intent intent = new Intent(getActivity(), ShangquanDetailActivity.class);
                    String[] s = photoLink.split(":");
                    Log.e(TAG, "onItemClick: "+s.toString() );
                    intent.putExtra("sqid",s[1]);
                    startActivity(intent);
                } else{
                    startActivity(new Intent(getActivity(), AdDetailActivity.class).putExtra("url",photoLink).putExtra("type","homef"));
                }

                break;
            case 2:
                //广告详情
                startActivity(new Intent(getActivity(), HomeAdDetailActivity.class).putExtra("id",photoId).putExtra("title","广告详情"));
                break;
            case 3:
                //商品详情
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id",Integer.valueOf(photoLink)).putExtra("type","a"));
                break;
            case 4:
                //跳转到店铺详情
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("storeid",Integer.valueOf(photoLink));
                startActivity(intent);
                break;
            case 6:
                //促销秒杀
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("good_id",Integer.valueOf(photoLink)).putExtra("type","促销秒杀"));
                break;
            case 7:
                //景点
                startActivity(new Intent(getActivity(), ScenicDetailActivity.class).putExtra("id",Integer.valueOf(photoLink)));
                break;

        }
    }

    /**
     * Downloads and decodes the panorama on a background thread with a 10-second connect timeout.
     * The result is also kept in the bitmap field for later recycling, and onPostExecute, on the
     * main thread, hands it to the panorama as a mono image.
     */
    private class ImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urlString) {
            InputStream in;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlString[0]).openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(10000);
                in = urlConnection.getInputStream();
                // decodeStream returns null for data it cannot decode. In that case, as after an
                // exception, onPostExecute leaves the panorama as it was.
                bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if(result!=null){
                VrPanoramaView.Options options = new VrPanoramaView.Options();
                options.inputType = VrPanoramaView.Options.TYPE_MONO;
                VrPanoramaEventListener listener = new VrPanoramaEventListener() {
                    @Override
                    public void onClick() {
                        super.onClick();
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                        super.onLoadError(errorMessage);
                        Log.e(TAG, "onLoadError: " );
                    }

                    @Override
                    public void onLoadSuccess() {
                        super.onLoadSuccess();
                    }
                };
                mGLPanorama.setEventListener(listener);
                mGLPanorama.loadImageFromBitmap(result,options);
            }
        }
    }

    /**
     * Resumes panorama rendering with the fragment. The null check covers the time before the view
     * is bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mGLPanorama!=null){
            mGLPanorama.resumeRendering();
        }
    }



    /**
     * Pauses panorama rendering while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mGLPanorama!=null){
            mGLPanorama.pauseRendering();
        }

    }

    /**
     * Shuts the panorama down and recycles the decoded bitmap unless it was already recycled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGLPanorama!=null){
            mGLPanorama.shutdown();
        }
        if(bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
        }
    }
    /**
     * Builds and shows the agreement popup. The privacy-statement text gets a clickable, blue span
     * over characters 79 to 88, which must lie inside the R.string.yinsixieyi text or setSpan
     * throws. The button stores the agreement flag and then runs the same setup sequence as
     * onCreateView.
     */
    private void showPopUpWindowXy() {
        View popView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_xieyi, null);
        if (popWnd == null) {
            popWnd = new PopupWindow(getActivity());
        }
        popWnd.setContentView(popView);
        //设置宽度
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的View点击事件
        final View mView = popWnd.getContentView();
        Button btn = mView.findViewById(R.id.btn_popredbag_chankan);
        TextView tv_one_title = mView.findViewById(R.id.tv_three);
        String xieyi=getResources().getString(R.string.yinsixieyi);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(xieyi);
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("id", "10083");
                intent.putExtra("cid", "114");
                intent.putExtra("title", "隐私声明");
                intent.putExtra("type", "myf");
                startActivity(intent);
            }
        }, 79, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_one_title.setText(spannableBuilder);
        // The colour span is added after the first setText, and the second setText applies both
        // spans.
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),  79, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tv_one_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_one_title.setText(spannableBuilder);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                MyUtils.putSpuString("ifxieyi", "true");
                // This repeats the setup order from onCreateView, which matters for the same
                // reasons: presenter and lists first, then the request.
                if(Build.VERSION.SDK_INT > 23){
                    getData();
                }
                init();
                setJingcaizhoubian();
                setJingcaituijan();
                setXiangshoumeishi();
                setZouJinJiuJiang();
                showLoading();
                getHomeData();
                initListener();
            }
        });
        //设置SelectPicPopupWindow弹出窗体可点击
        popWnd.setTouchable(true);
        // The popup is not focusable and outside touches are not passed through. Instead, the
        // touch interceptor below dismisses the popup on ACTION_OUTSIDE.
        popWnd.setFocusable(false);
        //外部不可触摸
        popWnd.setOutsideTouchable(false);
        popWnd.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sowhite_c16));
        //设置背景透明度
        backgroundAlpha(0.6f);
        //popwindow消失
        popWnd.setOnDismissListener(new poponDismissListener());
        popWnd.setTouchInterceptor(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        final View  mView1 = getActivity().getWindow().getDecorView();
        // The popup is shown from a runnable posted to the decor view, so showAtLocation runs once
        // the activity window is attached.
        mView1.post(new Runnable(){
            @Override
            public void run() {
                if (popWnd != null) {
                    popWnd.showAtLocation(mView1, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
    /**
     * Sets the alpha of the whole activity window, not only of the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * Restores full window opacity whenever the popup is dismissed, whether by the button or by an
     * outside touch.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
