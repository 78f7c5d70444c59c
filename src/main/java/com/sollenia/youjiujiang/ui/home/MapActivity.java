/*
 * Shows a map of one scenic area. On creation it signs a detail request for the scenic id from the
 * launching intent, and the success callback centers the camera, builds one tab per category,
 * fills the bottom-sheet list and places markers for the first category, adding a tile layer from
 * a server URL when the response asks for one. Choosing a tab swaps the list and the markers.
 * Tapping a marker or a list row enlarges that marker, shrinks the one chosen before, and opens a
 * popup with distance, route, VR and audio actions. Audio uses a single MediaPlayer whose position
 * background threads read once a second and pass to the seek bar through the handler. mListTop
 * holds the categories in tab order, mList holds the chosen category's items and is shared with
 * the adapter, and checked with previousMarker is shared by both selection paths.
 */
package com.sollenia.youjiujiang.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.RouteActivity;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.DaoLanDetail;
import com.sollenia.youjiujiang.mvpview.DaoLanView;
import com.sollenia.youjiujiang.presenter.MapPredenter;
import com.sollenia.youjiujiang.ui.home.adapters.MapRvAdapter;
import com.sollenia.youjiujiang.ui.home.map.MarkerOverlay;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the map-loaded callback, which installs the marker click listener, and the adapter's
 * per-row route and audio button callbacks.
 */
public class MapActivity extends OneBaseActivity implements AMap.OnMapLoadedListener, MapRvAdapter.onButtonClickListener {

    private static final String TAG = "MapActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_right_two)
    ImageView toolbarRightTwo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.tv_map_jibie)
    TextView tvMapJibie;
    @BindView(R.id.rv_bottomsheet)
    RecyclerView rvBottomsheet;
    @BindView(R.id.rl_bottomsheet)
    LinearLayout rlBottomsheet;
    @BindView(R.id.view_zw)
    View viewZw;
    @BindView(R.id.appbar)
    LinearLayout appbar;
    /**
     * Taken from the MapView once in init and used by every map call after that, so init must run
     * before any listener or response callback touches it.
     */
    private AMap aMap;
    private TileOverlay mtileOverlay;
    /**
     * The current marker set. It is rebuilt on each tab change after the old one is removed from
     * the map, and both selection paths read it to find markers and to set the center point.
     */
    private ViewPoiOverlay markerOverlay;
    /**
     * The latest popup. Each marker or row selection dismisses the previous one before creating a
     * new one, and map clicks and tab changes dismiss it as well.
     */
    private PopupWindow popWnd;
    /**
     * Items of the chosen category. The adapter holds this same list instance, so the list is
     * cleared and refilled in place, followed by notifyDataSetChanged, rather than replaced.
     */
    private List<DaoLanDetail.ContentBean.ListBeanX.ListBean> mList;
    private MapRvAdapter mAdapter;
    private BottomSheetBehavior<LinearLayout> behavior;
    /**
     * Name of the last bottom-sheet state seen by the callback. The rl_down toggle collapses the
     * sheet only when this reads "STATE_EXPANDED" and expands it in every other case, including
     * while it is still null.
     */
    private String state;
    /**
     * Loop flag for the polling threads: play clears it and onDestroy sets it, and each running
     * MuiscThread leaves its loop at its next check.
     */
    private boolean isStop = false;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.iv_vr_left)
    ImageView ivVrLeft;
    @BindView(R.id.iv_yuyin_left)
    ImageView ivYuyinLeft;
    @BindView(R.id.ll_gn_left)
    LinearLayout llGnLeft;

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Read from manifest meta-data in init and combined with a fresh timestamp into the request
     * signature in getMapDetail.
     */
    private String safetyCode;
    private String timeStamp;
    private String code;

    private ZProgressHUD zProgressHUD;
    private String mMarkerSnippet;
    private int mScenicId;
    private String mLat;
    private String mLng;
    private String mItitle;
    /**
     * True once a marker has been enlarged. Together with previousMarker and previousMarkerName it
     * lets the next selection put that marker's small icon back first.
     */
    private boolean checked;
    /**
     * Categories from the response in tab order, so a tab position, and the index passed to the
     * icon builders, both index into this list.
     */
    private List<DaoLanDetail.ContentBean.ListBeanX> mListTop;
    /**
     * Scenic center set by the success callback. Selecting the first tab zooms the markers around
     * it.
     */
    private LatLng center;
    private String mClassname;

    Marker previousMarker = null;
    String previousMarkerName = null;
    private boolean flag = true;
    private int totalTime;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    private String mVoice;

    /**
     * Created on the activity's thread, so handleMessage runs there. The message's what field
     * carries the playback position in milliseconds posted by MuiscThread, which lets the seek bar
     * and elapsed label change on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressTime.setProgress(msg.what);
            tvTimeBofang.setText(formatime(msg.what));
        }
    };

    @BindView(R.id.progress_time)
    SeekBar progressTime;
    @BindView(R.id.tv_time_bofang)
    TextView tvTimeBofang;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.tv_title_audio)
    TextView tvTitleAudio;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Init calls its onCreate and attaches daoLanView, which then receives the detail response or
     * the error text.
     */
    MapPredenter mapPredenter = new MapPredenter(this);

    /**
     * Small marker drawables. imgsBig below is the parallel large set, so one slot picks the same
     * marker in its normal and its selected form.
     */
    private int[] imgs = new int[]{
            R.drawable.marker_one,
            R.drawable.marker_two,
            R.drawable.marker_three,
            R.drawable.marker_four,
            R.drawable.marker_five,
            R.drawable.marker_six,
            R.drawable.marker_seven,
            R.drawable.marker_eight,
            R.drawable.marker_nigh,
            R.drawable.marker_ten,
    };
    private int[] imgsBig = new int[]{
            R.drawable.marker_one_big,
            R.drawable.marker_two_big,
            R.drawable.marker_three_big,
            R.drawable.marker_four_big,
            R.drawable.marker_five_big,
            R.drawable.marker_six_big,
            R.drawable.marker_seven_big,
            R.drawable.marker_eight_big,
            R.drawable.marker_nigh_big,
            R.drawable.marker_ten_big,
    };
    /**
     * Handles the detail response. The HUD is dismissed on both outcomes. A status above zero
     * drives all map setup, and any other status only refreshes the still empty list.
     */
    DaoLanView daoLanView = new DaoLanView() {
        @Override
        public void onSuccess(DaoLanDetail daoLanDetail) {
            Log.e(TAG, "onSuccess: " + daoLanDetail.toString());
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (daoLanDetail.getStatus() > 0) {
                // The whole setup sits in one try block whose catch does nothing. A non-numeric
                // latitude or an empty category list therefore ends setup at that step, keeping
                // whatever steps already ran.
                try {
                    Double lat = Double.valueOf(daoLanDetail.getContent().getLat());
                    Double lng = Double.valueOf(daoLanDetail.getContent().getLng());
                    int zoom = daoLanDetail.getContent().getZoom();

                    CameraUpdate update = CameraUpdateFactory.
                            newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 30, 0));
                    aMap.moveCamera(update);
                    aMap.setMapTextZIndex(2);

                    center = new LatLng(lat, lng);

                    List<DaoLanDetail.ContentBean.ListBeanX> list = daoLanDetail.getContent().getList();
                    // Categories are appended to mListTop and turned into tabs. setTabLayout
                    // selects tab 0, which matches the first category used just below.
                    if (list != null && list.size() > 0) {
                        mListTop.addAll(list);
                        setTabLayout(mListTop);
                    }

                    //OMC瓦片地图
                    int handdrawn = daoLanDetail.getContent().getHanddrawn();
                    String handMapUrl = daoLanDetail.getContent().getHandMapUrl();
                    // The tile layer is added only when handdrawn is exactly 1 and a non-empty URL
                    // was sent.
                    if (handdrawn == 1) {
                        if (aMap != null && !TextUtils.isEmpty(handMapUrl)) {
                            useOMCMap(handMapUrl);
                        }
                    }

                    //对应景点列表
                    List<DaoLanDetail.ContentBean.ListBeanX> list1 = daoLanDetail.getContent().getList();
                    // Only the first category fills the list and the markers at this point. Later
                    // categories are loaded when their tab is chosen.
                    List<DaoLanDetail.ContentBean.ListBeanX.ListBean> listBeans1 = list1.get(0).getList();
                    if (listBeans1 != null && listBeans1.size() > 0) {
                        mList.addAll(listBeans1);
                        mAdapter.notifyDataSetChanged();

                        //Marker
                        markerOverlay = new ViewPoiOverlay(aMap, getPointList(listBeans1), center, listBeans1);
                        markerOverlay.removeFromMap();
                        markerOverlay.addToMap(MapActivity.this, 0, 0);
                        markerOverlay.zoomToSpanWithCenter(center);
                        aMap.setMapTextZIndex(2);

                    }
                } catch (Exception e) {

                }

            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String errorMsg) {
            Log.e(TAG, "onError: " + errorMsg);
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. init sets aMap, safetyCode and mListTop. initBottomSheet and
        // setAttrationList create behavior, mList and mAdapter, which initListener and the
        // response callback both use, so the request and the listeners come after them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        init(savedInstanceState);
        initBottomSheet();
        setAttrationList();
        showLoading();
        getMapDetail();
        initListener();

    }

    /**
     * The signature is md5 of safetyCode followed by a new timestamp, sent with the company id,
     * the scenic id from the intent and the position stored in the application.
     */
    private void getMapDetail() {
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
        mapPredenter.getDaoLanDetail(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(mScenicId), mLng, mLat);
    }

    /**
     * Treats the value as milliseconds from the epoch and keeps only minutes and seconds, so
     * 125000 becomes "02:05".
     */
    private String formatime(int time) {
        Date date = new Date(time);
        SimpleDateFormat simple = new SimpleDateFormat("mm:ss");
        return simple.format(date);
    }

    /**
     * Each branch resets or creates the player and prepares the URL in the background; once it is
     * prepared, playback and a new polling thread start. Threads from earlier calls are not
     * stopped, so several may poll at once; each one only posts the same position.
     */
    private void play(String voice) {
        isStop = false;
        try {
            if (mediaPlayer == null) {
                Log.e(TAG, "play:1 ");
                mediaPlayer = new MediaPlayer();
                // The listener is registered only when the player is created. The other two
                // branches add no listener and rely on this one to start playback, set the
                // duration label and seek bar maximum, and start a polling thread.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        totalTime = mp.getDuration();
                        tvTimeAll.setText(formatime(mp.getDuration()));
                        progressTime.setMax(mp.getDuration());
                        thread = new Thread(new MuiscThread());
                        thread.start();
                    }
                });
                // getAllUrl turns the stored voice path into the URL given to the player.
                mediaPlayer.setDataSource(MyUtils.getAllUrl(voice));
                // prepareAsync() loads the stream in the background; playback starts in onPrepared.
                mediaPlayer.prepareAsync();

            } else if (mediaPlayer.isPlaying()) {
                Log.e(TAG, "play2: ");
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(MyUtils.getAllUrl(voice));
                mediaPlayer.prepareAsync();
            } else {
                Log.e(TAG, "play:3 ");
                mediaPlayer.reset();
                mediaPlayer.setDataSource(MyUtils.getAllUrl(voice));
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts playback, then sets the seek bar listener. Only drags by the user seek, because
     * progress set by the handler arrives with fromUser false and so never loops back into seekTo.
     */
    private void initMediaplayer(String voice) {
        play(voice);
        progressTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initListener() {
        // Toggles the sheet between expanded and collapsed using the state string kept by the
        // bottom-sheet callback.
        rlDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("STATE_EXPANDED".equals(state)) {
                    //关闭展开
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    //展开
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // Any tap on the map closes the popup and raises map text back to z-index 2.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //恢复文字在最上面
                aMap.setMapTextZIndex(2);
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }
        });
        // A row tap works like a marker tap. The row position is used as the marker index, so it
        // relies on the overlay adding markers in the same order as the rows of mList.
        mAdapter.setOnItemClickListener(new MapRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                try {
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }

                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    List<Marker> allMarkers = markerOverlay.getAllMarkers();
                    allMarkers.get(position).getOptions().zIndex(-1);
                    Log.e(TAG, "onClick:allMarkers== " + allMarkers.size());
                    Marker marker = allMarkers.get(position);
                    mMarkerSnippet = marker.getSnippet();
                    Log.e(TAG, "onClick: " + mMarkerSnippet);
                    // The marker title holds the numeric index that the icon builders use; an
                    // empty title falls back to 0.
                    int id = 0;
                    if (!TextUtils.isEmpty(marker.getTitle())) {
                        id = Integer.parseInt(marker.getTitle());
                    }
                    LatLng position1 = marker.getPosition();

                    Log.e("aaa", "onMarkerClick: snippet===" + mMarkerSnippet + "====" + id + checked);
                    Gson gson = new Gson();
                    // The snippet is the item serialized as JSON, parsed back here to get the name
                    // for the icon.
                    DaoLanDetail.ContentBean.ListBeanX.ListBean listBeans = gson.fromJson(mMarkerSnippet, DaoLanDetail.ContentBean.ListBeanX.ListBean.class);

                    // If a marker was already chosen, its bitmap is recycled and it gets the small
                    // icon again before the new one is enlarged.
                    if (checked) {
                        //Marker还原为原来状态
                        previousMarker.getOptions().getIcon().getBitmap().recycle();
                        previousMarker.setIcon(getBitmapDescriptor1(previousMarkerName, id));
                        checked = false;
                    }
                    //选中Marker
                    marker.getOptions().getIcon().getBitmap().recycle();
                    marker.setIcon(getBitmapDescriptor(listBeans.getName(), id));
                    checked = true;
                    previousMarker = marker;
                    previousMarkerName = listBeans.getName();
                    markerOverlay.setCenterPoint(position1);
                    // Row taps move to zoom 17 with no tilt, while marker taps keep the current
                    // zoom.
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(position1, 17.0f, 0, 0)));
                    //恢复文字在最上面
                    aMap.setMapTextZIndex(2);
                    showPopUpWindow(mMarkerSnippet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Uses rlBottomsheet as the sheet. The callback keeps the state string, swaps the app bar and
     * viewZw, and caps the sheet's height.
     */
    private void initBottomSheet() {
        //获取布局对象
        behavior = BottomSheetBehavior.from(rlBottomsheet);

        //bottomsheet设置的监听
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                state = "null";
                //限制最大高度为屏幕高度的10/11
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    int maxHeight = ScreenUtils.getScreenHeight() * 10 / 11;

                    if (view.getHeight() > maxHeight) {
                        layoutParams.height = maxHeight;
                        view.setLayoutParams(layoutParams);
                    }
                }
                // Expanded shows viewZw, hides the app bar and sets the down arrow. Collapsed
                // restores the app bar and the label icon. The other states only show the app bar
                // and hide viewZw.
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        viewZw.setVisibility(View.GONE);
                        appbar.setVisibility(View.VISIBLE);
                        state = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        state = "STATE_EXPANDED";
                        //弹起
                        viewZw.setVisibility(View.VISIBLE);
                        ivDown.setImageResource(R.drawable.map_arrow_down);
                        appbar.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        state = "STATE_COLLAPSED";
                        //落下
                        viewZw.setVisibility(View.GONE);
                        appbar.setVisibility(View.VISIBLE);
                        ivDown.setImageResource(R.drawable.biaoqian_icon);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        //隐藏
                        viewZw.setVisibility(View.GONE);
                        appbar.setVisibility(View.VISIBLE);
                        state = "STATE_HIDDEN";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        viewZw.setVisibility(View.GONE);
                        appbar.setVisibility(View.VISIBLE);

                        state = "STATE_SETTLING";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                //拖动的时候回掉.
            }
        });

    }


    /**
     * Keeps the current coordinates as strings for the request. mapview.onCreate must receive the
     * saved state before getMap is called.
     */
    private void init(Bundle savedInstanceState) {
        //获取当前经纬度
        mLng = String.valueOf(YouJiuJiangApplication.qjLongitude);
        mLat = String.valueOf(YouJiuJiangApplication.qjLatitude);
        mapview.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapview.getMap();
            //恢复文字在最上面
            aMap.setMapTextZIndex(2);
        }

        // The map-loaded callback installs the marker click listener, and rotate gestures are
        // turned off for this map.
        aMap.setOnMapLoadedListener(this);
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        mapPredenter.onCreate();
        mapPredenter.attachView(daoLanView);
        // safetyCode is read before getMapDetail runs and is required by it.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        zProgressHUD = new ZProgressHUD(this);

        if (getIntent() != null) {
            // The scenic id defaults to 0 when the extra is missing. The title and class name fill
            // the toolbar, sheet header and audio bar.
            mScenicId = getIntent().getIntExtra("id", 0);
            mItitle = getIntent().getStringExtra("title");
            mClassname = getIntent().getStringExtra("classname");

            toolbarTitle.setText(mItitle);
            tvTitle.setText(mItitle);
            tvMapJibie.setText(mClassname);
            tvTitleAudio.setText(mItitle);
        }

        toolbarRight.setVisibility(View.GONE);
        // Created here so the response callback and the icon builders find an empty list rather
        // than null.
        mListTop = new ArrayList<>();
    }

    private void setAttrationList() {
        //LinearLayoutManager 线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBottomsheet.setLayoutManager(manager);
        mList = new ArrayList<>();
        // The adapter gets the mList instance itself, and this activity receives its route and
        // audio button clicks.
        mAdapter = new MapRvAdapter(this, mList);
        mAdapter.setOnButtonClickListener(this);
        rvBottomsheet.setAdapter(mAdapter);

    }

    /**
     * Builds one scrollable tab per category name, in mListTop order.
     */
    private void setTabLayout(List<DaoLanDetail.ContentBean.ListBeanX> listX) {
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<String> dataList = new ArrayList<>();

        for (int i = 0; i < listX.size(); i++) {
            dataList.add(listX.get(i).getClassName());
        }
        //tab加文字
        for (int i = 0; i < dataList.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(dataList.get(i)));
        }

        // Tab 0 is selected before the listener is added, so this first selection does not run
        // onTabSelected; the response callback has already filled tab 0.
        tabTitle.getTabAt(0).select();

        //点击tab切换
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                int position = tab.getPosition();
                //底部列表切换tab
                List<DaoLanDetail.ContentBean.ListBeanX.ListBean> list = mListTop.get(position).getList();
                if (list != null && list.size() > 0) {

                    if (position > 0) {
                        // For later tabs, the header shows the item count and tab text, and the
                        // label shows the distance of the first item in the list.
                        tvTitle.setText("为你找到周边" + list.size() + "个" + tab.getText());
                        double gps = list.get(0).getGPS();
                        // The distance is treated as kilometres: 0.25 is passed as 250.0 and
                        // labelled m, while a rounded value above 98 km is shown as "99+km".
                        if (gps < 1.0) {
                            //m
                            double v = MyUtils.formatDouble2(gps * 1000.0);
                            tvMapJibie.setText("最近的一个离你" + v + "m");
                        } else {
                            //km
                            double v = MyUtils.formatDouble2(gps);
                            if (v > 98) {
                                tvMapJibie.setText("最近的一个离你" + "99+km");
                            } else {
                                tvMapJibie.setText("最近的一个离你" + v + "km");
                            }
                        }
                    } else {
                        tvTitle.setText(mItitle);
                        tvMapJibie.setText(mClassname);
                    }

                    if (mList != null) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    //Marker
                    if (markerOverlay != null) {
                        markerOverlay.removeFromMap();
                    }
                    Log.e(TAG, "onTabSelected: " + center.latitude + "====" + center.longitude);
                    markerOverlay = new ViewPoiOverlay(aMap, getPointList(list), center, list);
                    // The tab position is passed as both index arguments, which lets the icons
                    // come from the mListTop entry for this tab.
                    markerOverlay.addToMap(MapActivity.this, position, position);
                    // Later tabs fit the markers around the first item's parsed coordinates, and
                    // tab 0 fits them around the scenic center.
                    if (position > 0) {
                        markerOverlay.zoomToSpanWithCenter(new LatLng(Double.parseDouble(list.get(0).getLat()), Double.parseDouble(list.get(0).getLng())));
                        //恢复文字在最上面
                        aMap.setMapTextZIndex(2);
                    } else {
                        markerOverlay.zoomToSpanWithCenter(center);
                        //恢复文字在最上面
                        aMap.setMapTextZIndex(2);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls, here and in onPause, onDestroy
        // and onSaveInstanceState.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();

        // Audio playing when the activity pauses is paused and its button shows the play icon.
        // onResume does not restart it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ivStart.setImageResource(R.mipmap.shipinbofang_icon);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        if (mapview != null) {
            mapview.onDestroy();
        }

        // stop the progress thread before releasing the player
        isStop = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
        if (aMap != null) {
            aMap.clear();
        }

        super.onDestroy();
    }

    /**
     * Recreates the HUD if onDestroy or anything else set it to null, then shows it.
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
    public void onBackPressed() {
        // After the default back handling, the player is stopped and reset but not released;
        // release happens in onDestroy.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    //dp转px
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //OMC瓦片地图
    private void useOMCMap(String handMapUrl) {

        aMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
        aMap.setMapTextZIndex(2);

        handMapUrl = MyUtils.getAllUrl(handMapUrl);
        // The format takes z, then x, then y, so tile x=53000, y=27000 at zoom 16 becomes the base
        // URL followed by "16/53000_27000.png".
        final String url = handMapUrl + "%d/%d_%d.png";
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        // Tiles are requested as 256 by 256 images. A URL that fails to build returns null, so
        // that cell gets no tile.
        tileOverlayOptions.tileProvider(new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                //new 一个URL对象
                try {
                    Log.e(TAG, "getTileUrl: " + new URL(String.format(url, z, x, y)).toString());
                    return new URL(String.format(url, z, x, y));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        });
        // Tiles are cached on disk under a fixed directory and in memory, and the overlay gets
        // z-index -9999.
        tileOverlayOptions.diskCacheEnabled(true)
                .diskCacheDir("/storage/emulated/0/amap/OMCcache")
                .diskCacheSize(100000)
                .memoryCacheEnabled(true)
                .memCacheSize(100000)
                .zIndex(-9999);

        // Map text is lowered to z-index 0 here; the selection and tab paths later raise it to 2
        // again.
        aMap.setMapTextZIndex(0);

        Log.e(TAG, "useOMCMap: ===zIndex===" + tileOverlayOptions.getZIndex());
        mtileOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }


    @Override
    public void onMapLoaded() {

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                mMarkerSnippet = marker.getSnippet();

                // The marker title must parse as an integer; it is the index the icon builders
                // use.
                int id = Integer.parseInt(marker.getTitle());
                LatLng position = marker.getPosition();

                Log.e("aaa", "onMarkerClick: snippet===" + mMarkerSnippet + "====" + id + checked);
                Gson gson = new Gson();
                DaoLanDetail.ContentBean.ListBeanX.ListBean listBeans = gson.fromJson(mMarkerSnippet, DaoLanDetail.ContentBean.ListBeanX.ListBean.class);

                if (checked) {
                    //Marker还原为原来状态
                    previousMarker.getOptions().getIcon().getBitmap().recycle();
                    previousMarker.setIcon(getBitmapDescriptor1(previousMarkerName, id));
                    checked = false;
                }
                //选中Marker
                marker.getOptions().getIcon().getBitmap().recycle();
                marker.setIcon(getBitmapDescriptor(listBeans.getName(), id));
                checked = true;
                previousMarker = marker;
                previousMarkerName = listBeans.getName();
                markerOverlay.setCenterPoint(position);
                // Only pans to the marker and keeps the current zoom, unlike the row path.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                //恢复文字在最上面
                aMap.setMapTextZIndex(2);
                showPopUpWindow(mMarkerSnippet);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Builds the large, selected icon. index picks the mListTop entry whose classid is checked:
     * the ten listed ids map to fixed slots 0 to 9, and any other id, or an empty or null
     * mListTop, uses index itself as the slot, so index must be below ten there.
     */
    protected BitmapDescriptor getBitmapDescriptor(String Name, int index) {
        View iconView = View.inflate(this, R.layout.custom_view, null);
        TextView markerName = iconView.findViewById(R.id.title);
        ImageView imageView = iconView.findViewById(R.id.iv_logo);
        markerName.setText(Name);
        if (mListTop != null) {
            if (mListTop.size() > 0) {
                int classid = mListTop.get(index).getClassid();
                if (classid == 10089) {
                    imageView.setImageResource(imgsBig[0]);
                } else if (classid == 10090) {
                    imageView.setImageResource(imgsBig[1]);
                } else if (classid == 10091) {
                    imageView.setImageResource(imgsBig[2]);
                } else if (classid == 10092) {
                    imageView.setImageResource(imgsBig[3]);
                } else if (classid == 10093) {
                    imageView.setImageResource(imgsBig[4]);
                } else if (classid == 10094) {
                    imageView.setImageResource(imgsBig[5]);
                } else if (classid == 10095) {
                    imageView.setImageResource(imgsBig[6]);
                } else if (classid == 10096) {
                    imageView.setImageResource(imgsBig[7]);
                } else if (classid == 10097) {
                    imageView.setImageResource(imgsBig[8]);
                } else if (classid == 10099) {
                    imageView.setImageResource(imgsBig[9]);
                } else {
                    imageView.setImageResource(imgsBig[index]);
                }
            } else {
                imageView.setImageResource(imgsBig[index]);
            }
        } else {
            imageView.setImageResource(imgsBig[index]);
        }

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(iconView);
        return bitmapDescriptor;
    }

    /**
     * Same lookup as getBitmapDescriptor, but with the small imgs set. Selection paths use it to
     * put back the normal icon of the marker chosen before.
     */
    protected BitmapDescriptor getBitmapDescriptor1(String Name, int index) {
        View iconView = View.inflate(this, R.layout.custom_view, null);
        TextView markerName = iconView.findViewById(R.id.title);
        ImageView imageView = iconView.findViewById(R.id.iv_logo);
        markerName.setText(Name);
        if (mListTop != null) {
            if (mListTop.size() > 0) {
                int classid = mListTop.get(index).getClassid();
                if (classid == 10089) {
                    imageView.setImageResource(imgs[0]);
                } else if (classid == 10090) {
                    imageView.setImageResource(imgs[1]);
                } else if (classid == 10091) {
                    imageView.setImageResource(imgs[2]);
                } else if (classid == 10092) {
                    imageView.setImageResource(imgs[3]);
                } else if (classid == 10093) {
                    imageView.setImageResource(imgs[4]);
                } else if (classid == 10094) {
                    imageView.setImageResource(imgs[5]);
                } else if (classid == 10095) {
                    imageView.setImageResource(imgs[6]);
                } else if (classid == 10096) {
                    imageView.setImageResource(imgs[7]);
                } else if (classid == 10097) {
                    imageView.setImageResource(imgs[8]);
                } else if (classid == 10099) {
                    imageView.setImageResource(imgs[9]);
                } else {
                    imageView.setImageResource(imgs[index]);
                }
            } else {
                imageView.setImageResource(imgs[index]);
            }
        } else {
            imageView.setImageResource(imgs[index]);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(iconView);
        return bitmapDescriptor;
    }

    //markerOverlay
    public class ViewPoiOverlay extends MarkerOverlay {

        public ViewPoiOverlay(AMap map, List<LatLng> pointList, LatLng center, List<DaoLanDetail.ContentBean.ListBeanX.ListBean> list) {
            super(map, pointList, center, list);
        }

        @Override
        protected BitmapDescriptor getBitmapDescriptor(String Name, int index) {
            View iconView = View.inflate(MapActivity.this, R.layout.custom_view, null);
            TextView markerName = iconView.findViewById(R.id.title);
            ImageView imageView = iconView.findViewById(R.id.iv_logo);
            markerName.setText(Name);
            if (mListTop != null) {
                if (mListTop.size() > 0) {
                    int classid = mListTop.get(index).getClassid();
                    if (classid == 10089) {
                        imageView.setImageResource(imgs[0]);
                    } else if (classid == 10090) {
                        imageView.setImageResource(imgs[1]);
                    } else if (classid == 10091) {
                        imageView.setImageResource(imgs[2]);
                    } else if (classid == 10092) {
                        imageView.setImageResource(imgs[3]);
                    } else if (classid == 10093) {
                        imageView.setImageResource(imgs[4]);
                    } else if (classid == 10094) {
                        imageView.setImageResource(imgs[5]);
                    } else if (classid == 10095) {
                        imageView.setImageResource(imgs[6]);
                    } else if (classid == 10096) {
                        imageView.setImageResource(imgs[7]);
                    } else if (classid == 10097) {
                        imageView.setImageResource(imgs[8]);
                    } else if (classid == 10099) {
                        imageView.setImageResource(imgs[9]);
                    } else {
                        imageView.setImageResource(imgs[index]);
                    }
                } else {
                    imageView.setImageResource(imgs[index]);
                }
            } else {
                imageView.setImageResource(imgs[index]);
            }
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(iconView);
            return bitmapDescriptor;
        }


        @Override
        protected View getBitmapDescriptorView() {
            View iconView = View.inflate(MapActivity.this, R.layout.custom_view, null);
            TextView markerName = iconView.findViewById(R.id.title);
            ImageView imageView = iconView.findViewById(R.id.iv_logo);
            View view = iconView;

            View bitmapDescriptor = view;
            return bitmapDescriptor;
        }
    }

    /**
     * Keeps list order, so point i belongs to item i. Double.valueOf throws NumberFormatException
     * for a latitude or longitude that is not numeric.
     */
    private List<LatLng> getPointList(List<DaoLanDetail.ContentBean.ListBeanX.ListBean> listBean) {
        List<LatLng> pointList = new ArrayList<LatLng>();
        for (int i = 0; i < listBean.size(); i++) {
            Double lat = Double.valueOf(listBean.get(i).getLat());
            Double lng = Double.valueOf(listBean.get(i).getLng());
            pointList.add(new LatLng(lat, lng));
        }
        return pointList;
    }

    /**
     * Set on each popup. On dismissal it restores full window alpha and shows the bottom sheet
     * that showPopUpWindow hid.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            rlBottomsheet.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a new popup from the marker's JSON snippet, filling the image, name and distance,
     * setting action visibility and wiring the buttons, then shows it at the bottom of the window.
     */
    private void showPopUpWindow(String markerSnippet) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_map, null);
        popWnd = new PopupWindow(MapActivity.this);
        popWnd.setContentView(contentView);

        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivLogo = contentView.findViewById(R.id.iv_logo);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvJvli = contentView.findViewById(R.id.tv_jvli);
        TextView tvVr = contentView.findViewById(R.id.tv_vr_daolan);
        FrameLayout flHere = contentView.findViewById(R.id.fl_here);
        FrameLayout flVr = contentView.findViewById(R.id.fl_vr);
        FrameLayout flVoice = contentView.findViewById(R.id.fl_voice);
        View line1 = contentView.findViewById(R.id.line1);
        View line2 = contentView.findViewById(R.id.line2);

        Gson gson = new Gson();
        DaoLanDetail.ContentBean.ListBeanX.ListBean listBeans = gson.fromJson(markerSnippet, DaoLanDetail.ContentBean.ListBeanX.ListBean.class);
        Log.e(TAG, "showPopUpWindow: " + markerSnippet);
        // Loads the item image with high priority and no disk cache, with a color used as
        // placeholder and on error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.f8)
                .error(R.color.f8)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        String images = listBeans.getImages();
        final String vrParameter = listBeans.getVrParameter();
        tvTitle.setText(listBeans.getName());
        GlideUtils.setNetImage33(this, MyUtils.getAllUrl(images), ivLogo, options);

        double gps = listBeans.getGPS();
        // Same distance rule as the tab header: under 1 km it is shown in metres, and above 98 km
        // it is shown as "99+km".
        if (gps < 1.0) {
            //m
            double v = MyUtils.formatDouble2(gps * 1000.0);
            tvJvli.setText("距离" + v + "m");
        } else {
            //km
            double v = MyUtils.formatDouble2(gps);
            if (v > 98) {
                tvJvli.setText("距离" + "99+km");
            } else {
                tvJvli.setText("距离" + v + "km");
            }
        }

        // The route frame is always shown. The VR frame shows only with a non-empty vrParameter,
        // the voice frame only with a voice path, line1 when either is present, and line2 only
        // when both are.
        if (TextUtils.isEmpty(listBeans.getVoice())) {
            //没有语音
            if (TextUtils.isEmpty(vrParameter)) {
                //有here ，无vr,无语音
                flHere.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                flVoice.setVisibility(View.GONE);
                flVr.setVisibility(View.GONE);

            } else {
                //有here ，有vr,无语音
                flHere.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                flVoice.setVisibility(View.GONE);
                flVr.setVisibility(View.VISIBLE);

            }
        } else {
            //有语音
            if (TextUtils.isEmpty(vrParameter)) {
                //有here ，无vr,有语音
                flHere.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                flVoice.setVisibility(View.VISIBLE);
                flVr.setVisibility(View.GONE);

            } else {
                //有here ，有vr,有语音
                flHere.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                flVoice.setVisibility(View.VISIBLE);
                flVr.setVisibility(View.VISIBLE);

            }
        }

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }
        });

        // Plays the item's voice track in the audio bar; the click does nothing when the item has
        // no voice path.
        contentView.findViewById(R.id.tv_yuyinjianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(listBeans.getVoice())) {
                    mVoice = listBeans.getVoice();
                    rlAudio.setVisibility(View.VISIBLE);
                    tvTitleAudio.setText(listBeans.getName());
                    initMediaplayer(mVoice);
                }
            }
        });

        // Opens the VR link as a web page, passing the full URL, the item name and the type
        // "homef".
        tvVr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, AdDetailActivity.class);
                intent.putExtra("url", MyUtils.getAllUrl(vrParameter));
                intent.putExtra("title", listBeans.getName());
                intent.putExtra("type", "homef");
                startActivity(intent);
            }
        });
        // Starts route planning to the item, passing its coordinates as strings along with its
        // name and description.
        flHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, RouteActivity.class);
                intent.putExtra("dlat", listBeans.getLat());
                intent.putExtra("dlng", listBeans.getLng());
                intent.putExtra("name", listBeans.getName());
                intent.putExtra("desc", listBeans.getDescript());
                startActivity(intent);
            }

        });

        popWnd.setTouchable(true);
        // The popup accepts touches but does not take focus, and gets an empty bitmap drawable as
        // its background.
        popWnd.setFocusable(false);
        popWnd.setOutsideTouchable(false);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The bottom sheet is hidden while the popup is open; the dismiss listener shows it again.
        rlBottomsheet.setVisibility(View.GONE);
        popWnd.setOnDismissListener(new poponDismissListener());//popupWindow消失监听方法

        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //这里如果返回true的话，touch事件将被拦截
                    //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Shown at the bottom of the window that holds the tab bar, full width and wrapped to its
        // content height.
        popWnd.showAtLocation((View) findViewById(R.id.tab_title), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Once a second it posts the player's current position to the handler. The loop runs until
     * isStop is set or mediaPlayer is null.
     */
    class MuiscThread implements Runnable {

        @Override
        public void run() {
            while (mediaPlayer != null && !isStop) {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(mediaPlayer.getCurrentPosition());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * iv_close hides the audio bar and stops the player if it is playing. iv_start switches
     * between pause and play and swaps the button icon to match.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_close, R.id.iv_yuyin_left, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                rlAudio.setVisibility(View.GONE);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
                break;
            case R.id.iv_start:
                if (mediaPlayer.isPlaying()) {
                    ivStart.setImageResource(R.mipmap.shipinbofang_icon);
                    mediaPlayer.pause();
                } else {
                    ivStart.setImageResource(R.mipmap.shipinzanting_icon);
                    mediaPlayer.start();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sets the whole window's alpha, from 0 to 1; the popup dismiss listener calls it with 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onHereClick(int position) {
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("dlat", mList.get(position).getLat());
        intent.putExtra("dlng", mList.get(position).getLng());
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("desc", mList.get(position).getDescript());
        startActivity(intent);
    }

    @Override
    public void onYuyinClick(int position) {
        Log.e(TAG, "onClick: " + mList.get(position).toString());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        String voice = mList.get(position).getVoice();
        String name = mList.get(position).getName();
        tvTitleAudio.setText(name);
        if (!TextUtils.isEmpty(voice)) {
            rlAudio.setVisibility(View.VISIBLE);
            initMediaplayer(voice);
        } else {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            rlAudio.setVisibility(View.GONE);
        }
    }

    /**
     * 检查app是否安装
     */
    private boolean checkApkExist(Context context, String packagename) {
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
