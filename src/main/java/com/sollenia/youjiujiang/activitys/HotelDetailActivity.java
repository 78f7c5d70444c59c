/*
 * Shows a hotel detail screen: a two-page auto-scrolling banner, a room list, a grid of facility
 * labels, and a title bar that turns opaque once the page scrolls past it. onCreate binds the
 * views with ButterKnife and then builds each part in order; the room adapter must exist before
 * initListener registers its child-click callback. Taps go through onViewClicked, which opens the
 * date, facility and order screens, the share sheet, or a call-the-merchant dialog. Each popup and
 * the dialog dim the window by setting its alpha to 0.6, and their dismiss listeners restore 1.0.
 * The shared popWnd and selfDialog fields let onDestroy close whatever is still open.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.HodelDetailRvAdapter;
import com.sollenia.youjiujiang.adapters.HotelGvAdapter;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.ui.home.LocalImageHolderView;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.cb_hotel_detail)
    ConvenientBanner cbHotelDetail;   //轮播图
    @BindView(R.id.iv_hoteldetail_back)
    ImageView ivHoteldetailBack;      //返回
    @BindView(R.id.iv_troute_share)
    ImageView ivTrouteShare;          //分享
    @BindView(R.id.iv_troute_sc)
    ImageView ivTrouteSc;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;             //标题
    @BindView(R.id.view_line_title)
    View viewLineTitle;               //底部线
    @BindView(R.id.ll_title)
    LinearLayout llTitle;             //标题布局
    @BindView(R.id.nsv_hoteldetail)
    NestedScrollView nsvHoteldetail;  //滑动view
    @BindView(R.id.mgv_sheshifuwu)
    MyGridView mgvSheshifuwu;         //设施服务
    @BindView(R.id.rv_hotellist)
    RecyclerView rvHotellist;         //酒店列表

    /**
     * Drawable resource ids for the banner. setConvenientBanner appends to this list, so it grows
     * by two on each call.
     */
    private List<Integer> mListLocalImage = new ArrayList<>();

    private List<RoomList.ListBeanX> mListHotel;
    private List<String> mListSsfw;

    private HotelGvAdapter mAdapterSsfw;
    private HodelDetailRvAdapter mAdapterHotel;

    /**
     * Shared by both popups. showPopUpWindow always replaces it with a new instance, while
     * showHotelDetailPopUpWindow reuses whatever instance is already here.
     */
    private PopupWindow popWnd;//popupWindow
    /**
     * Holds the latest merchant-call dialog so onDestroy can close it.
     */
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        initData();
        setConvenientBanner(mListLocalImage);
        // Must run before initListener, which calls setOnChildItemClick on mAdapterHotel and would
        // hit null otherwise.
        setHodetailList();
        setSheShiFuWu();
        initListener();
    }

    /**
     * Appends two copies of the same drawable to the caller's list, then gives the banner a holder
     * factory that inflates item_localimage for each page and wraps it in LocalImageHolderView.
     * The page indicator is hidden, page taps go to this activity's onItemClick, and pages turn
     * every 4000 ms.
     */
    public void setConvenientBanner(List<Integer> mListImg) {
        mListImg.add(R.drawable.aaa);
        mListImg.add(R.drawable.aaa);
        cbHotelDetail.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, mListImg)
                .setPointViewVisible(false) //设置指示器是否可见
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageIndicator(new int[]{R.drawable.shape_point_unselect, R.drawable.shape_point_select})//设置指示器的图片
                .setOnItemClickListener(this)
                .startTurning(4000);
    }

    /**
     * Sets up a vertical, non-reversed list. The adapter is created over a fresh list and stored
     * in a field that initListener reads afterwards.
     */
    private void setHodetailList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHotellist.setLayoutManager(manager);
        mListHotel = new ArrayList<>();
        mAdapterHotel = new HodelDetailRvAdapter(this, mListHotel);
        rvHotellist.setAdapter(mAdapterHotel);
    }

    /**
     * The facility labels are fixed strings in display order, and all eight feed the grid adapter.
     */
    private void setSheShiFuWu() {
        mListSsfw = new ArrayList<>();
        mListSsfw.add("24小时前台");
        mListSsfw.add("免费WIFI");
        mListSsfw.add("独立卫浴");
        mListSsfw.add("24小时热水");
        mListSsfw.add("空调");
        mListSsfw.add("暖气");
        mListSsfw.add("免费洗漱用品");
        mListSsfw.add("干衣机");
        mAdapterSsfw = new HotelGvAdapter(this, mListSsfw);
        mgvSheshifuwu.setAdapter(mAdapterSsfw);
    }

    private void initData() {
    }

    private void initListener() {

        // Runs on every scroll step and compares the vertical offset with the title bar's height.
        // For a 150 px bar, scrollY 151 gives a white bar with the dark back icon, a grey-tinted
        // share icon, and a visible title and divider. A scrollY of 150 or less restores the light
        // background, the other back icon and a white-tinted share icon, and hides the title and
        // divider.
        nsvHoteldetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > llTitle.getHeight()) {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    ivHoteldetailBack.setImageResource(R.mipmap.img_fanhui);
                    ivTrouteShare.setColorFilter(getResources().getColor(R.color.a99));
                    tvTitleLeft.setVisibility(View.VISIBLE);
                    viewLineTitle.setVisibility(View.VISIBLE);
                } else {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.whitebg));
                    ivHoteldetailBack.setImageResource(R.drawable.img_modifyinfo_back);
                    ivTrouteShare.setColorFilter(getResources().getColor(R.color.white));
                    tvTitleLeft.setVisibility(View.GONE);
                    viewLineTitle.setVisibility(View.GONE);
                }
            }
        });

        // Both positions passed to the callback are ignored, so any child click opens the same
        // booking popup.
        mAdapterHotel.setOnChildItemClick(new HodelDetailRvAdapter.onChildItemClick() {
            @Override
            public void onChildItemClick(int position, int position1) {
                showHotelDetailPopUpWindow();
            }
        });

    }

    /**
     * Banner page taps arrive here through the listener set in setConvenientBanner, and nothing is
     * done with them.
     */
    @Override
    public void onItemClick(int position) {

    }


    @OnClick({R.id.iv_hoteldetail_back, R.id.iv_troute_share,R.id.iv_troute_sc,R.id.tv_lidian_date,R.id.tv_ruzhu_date,R.id.tv_facilities_detail,R.id.iv_shopdetail_phone})
    public void onViewClicked(View view) {
        // Dispatches by view id. The check-in and check-out labels open the same date chooser and
        // pass no extras.
        switch (view.getId()) {
            case R.id.iv_hoteldetail_back:
                finish();
                break;
            case R.id.iv_troute_share:
                showPopUpWindow();
                break;
            case R.id.tv_ruzhu_date:
                startActivity(new Intent(this,HotelDateChooseActivity.class));
                break;
            case R.id.tv_lidian_date:
                startActivity(new Intent(this,HotelDateChooseActivity.class));
                break;
            case R.id.tv_facilities_detail:
                startActivity(new Intent(this,HotelFacilitiesDetailActivity.class));
                break;
            case R.id.iv_shopdetail_phone:
                // A new dialog is built on each tap and replaces the field, so onDestroy only sees
                // the most recent one.
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("是否联系商家？");
                // Both buttons dismiss the dialog, so the dismiss listener below restores full
                // opacity whichever button is chosen.
                selfDialog.setYesOnclickListener("拨号", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        if(!TextUtils.isEmpty("123456789")){
                            PhoneUtils.dial("123456789");
                        }else {
                            Toast.makeText(HotelDetailActivity.this, "该商家暂无联系方式", Toast.LENGTH_SHORT).show();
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
                    public void onDismiss(DialogInterface dialogInterface) {
                        backgroundAlpha(1.0f);
                    }
                });
                // Dims the window before showing the dialog. The dialog's dismiss listener is the
                // only place that undoes this.
                backgroundAlpha(0.6f);
                selfDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a fresh content view on every call but reuses popWnd when it already exists, and
     * that may be the instance the share sheet created. Setting the content, size, flags and
     * listeners each time overwrites whatever that instance held before.
     */
    private void showHotelDetailPopUpWindow(){
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_hoteldetail, null);

        if(popWnd == null){
            popWnd = new PopupWindow(this);
        }
        popWnd.setContentView(view);
        popWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        TextView mLijiyuding = view.findViewById(R.id.tv_lijiyuding);
        // The booking button opens the order confirmation screen without extras.
        mLijiyuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HotelDetailActivity.this,HotelAffirmOrderActivity.class);
                startActivity(intent);

            }
        });

        // Touchable, focusable and outside-touchable together let taps outside the popup and the
        // back key reach it. A background drawable is set, built from a null bitmap so nothing is
        // drawn.
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
        backgroundAlpha(0.6f);
        // Restores window opacity on any dismissal, whether from an outside touch, the back key or
        // onDestroy.
        popWnd.setOnDismissListener(new poponDismissListener());
        // 设置好参数之后再show
        popWnd.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE arrives because outside touches are enabled. After dismissing,
                // the handler returns true to consume the event, and every other event returns
                // false so normal handling continues.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // showAtLocation uses the anchor view only to find its window. Gravity.BOTTOM with zero
        // offsets places the popup at the bottom edge of that window.
        popWnd.showAtLocation((View) findViewById(R.id.iv_troute_share), Gravity.BOTTOM, 0, 0);
    }

    /**
     * An inner listener that both popups use to undo the 0.6 dimming.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Always creates a new PopupWindow, replacing any earlier one in popWnd. Each share target
     * gets a listener that looks up its platform through ShareSDK and passes that platform's name
     * to showShare.
     */
    private void showPopUpWindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        // 生成对象
        popWnd = new PopupWindow(this);
        // 设置pop显示的视图
        popWnd.setContentView(v);
        popWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = popWnd.getContentView();

        // 微信好友分享
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                showShare(plat.getName());
                popWnd.dismiss();
            }
        });

        // 朋友圈分享
        view.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                showShare(plat.getName());
                popWnd.dismiss();
            }
        });

        // QQ空间
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(QZone.NAME);
                showShare(plat.getName());
            }
        });

        // QQ好友
        view.findViewById(R.id.tv_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                showShare(plat.getName());
            }
        });

        // 新浪微博
        view.findViewById(R.id.tv_share_sinaweibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                showShare(plat.getName());
                popWnd.dismiss();
            }
        });

        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
        backgroundAlpha(0.6f);
        popWnd.setOnDismissListener(new poponDismissListener());
        // 设置好参数之后再show
        popWnd.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        popWnd.showAtLocation((View) findViewById(R.id.iv_troute_share), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Builds a share request each time it is called. With a non-null name, OnekeyShare goes
     * straight to that platform instead of offering a choice. Client single sign-on is turned off
     * for authorization, and the site name comes from the app name resource.
     */
    private void showShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("");
        if (!TextUtils.isEmpty("")) {
            oks.setImageUrl(MyUtils.getAllUrl(""));
        }
        //标题链接
        oks.setTitleUrl("");
        // text是分享文本
        oks.setText("");
        //分享链接
        oks.setUrl("");
        // comment是我对这条分享的评论
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Changes the alpha in the activity window's attributes, so 0.6 makes the whole screen behind
     * a popup translucent and 1.0 restores it. The attributes must be written back with
     * setAttributes for the change to apply.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Closes any dialog or popup still showing so that its window is not left attached to a
     * destroyed activity, then nulls both fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(selfDialog!=null){
            selfDialog.dismiss();
            selfDialog = null;
        }
        if(popWnd!=null){
            popWnd.dismiss();
            popWnd = null;
        }
    }
}
