/*
 * Hosts five tab fragments in one container and switches them from a bottom navigation bar. On
 * creation it asks a presenter for the remote app configuration and the user's login status. The
 * results come back through the mainView callbacks. The config can show a blocking dialog that
 * ends the process, an upgrade prompt that opens an installed app store or a web page, and an ad
 * image download whose id is cached in preferences. The login status chooses which push tag set is
 * registered. The fragment array and the current index are shared by initFragment,
 * setIndexSelected and the navigation listener, so initFragment must run before any tab is
 * selected.
 */
package com.sollenia.youjiujiang;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.immersionbar.ImmersionBar;
import com.sollenia.youjiujiang.MyView.SelfDialog;
import com.sollenia.youjiujiang.MyView.SelfDialog1;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AppConfig;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.db.MyDateBaseHelpr;
import com.sollenia.youjiujiang.jpush.ExampleUtil;
import com.sollenia.youjiujiang.mvpview.MainView;
import com.sollenia.youjiujiang.presenter.MainPredenter;
import com.sollenia.youjiujiang.ui.destination.DestinationFragment;
import com.sollenia.youjiujiang.ui.find.VrFragment;
import com.sollenia.youjiujiang.ui.home.HomeFragment;
import com.sollenia.youjiujiang.ui.mine.MineFragment;
import com.sollenia.youjiujiang.ui.yijingyima.SHopHomeFragment;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.UpdateUtils;
import com.sollenia.youjiujiang.utils.downloadTask;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * The activity is its own navigation listener; onCreate registers it only after the fragments
 * exist, so a tap can never index an empty array.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener{
    private static final String TAG = "MainActivity";
    private HomeFragment homeFragment;
    private DestinationFragment destinationFragment;
    private VrFragment findFragment;
    private SHopHomeFragment yijingyimaFragment;
    private MineFragment mineFragment;

    /**
     * The order here fixes the tab indices used by onNavigationItemSelected: 0 home, 1
     * destination, 2 find, 3 shop, 4 mine.
     */
    private Fragment[] mFragments;
    /**
     * Index of the fragment currently shown; starting at 0 matches the home fragment that
     * initFragment adds first.
     */
    private int mIndex = 0;//当前
    public BottomNavigationView navView;

    /**
     * Built during field initialisation, but its view is attached only in onCreate, after every
     * field (including mainView further down) has been assigned.
     */
    MainPredenter mainPredenter=new MainPredenter(MainActivity.this);
    private SelfDialog1 selfDialog;
    private SelfDialog selfDialog1;
    /**
     * Read by updateBarHandler: a value above 0 means a new ad to store, -1 means the ad should be
     * cleared, and 0 means nothing to do.
     */
    private int NewAdId = 0;//最新广告id
    private String NewAdTitle = "";//最新广告名称
    private String NewAdImags = "";//最新广告图片
    private String NewAdLink = "";//最新广告链接

    private String appPath = "shopmall";

    private YouJiuJiangApplication application;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages are handled on the UI thread.
     */
    Handler updateBarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message with arg1 equal to 0 does nothing at all.
            if (msg.arg1 != 0) {
                //更新广告
                if (NewAdId > 0) {
                    // The image download is started before the database row is written; the row
                    // records the file name the download will produce.
                    DownLoadAdImages();
                }
                MyDateBaseHelpr myDateBaseHelpr = new MyDateBaseHelpr(MainActivity.this);
                // The application status acts as a once-only flag: the first message inserts the
                // config row and sets it to 1, so every later message takes the update branch
                // instead of inserting again.
                if (application.getStatus() == 0) {
                    //刚安装，两个表都没值
                    ContentValues cv = new ContentValues();
                    cv.put("status", 1);
                    if (NewAdId > 0) {
                        cv.put("adSatus", 1);
                        cv.put("adid", NewAdId);
                        cv.put("adTitle", NewAdTitle);
                        // The stored name is the md5 of the id's decimal text plus ".jpg". For
                        // example, id 12 gives md5("12") + ".jpg", the same name DownLoadAdImages
                        // writes to.
                        cv.put("adImages", MyUtils.md5(String.valueOf(NewAdId)) + ".jpg");
                        cv.put("adLink", NewAdLink);
                    } else {
                        cv.put("adSatus", 0);
                    }
                    myDateBaseHelpr.insert("zfy_config", cv);
                    application.setStatus(1);
                } else {
                    ContentValues cv = new ContentValues();
                    if (NewAdId > 0) {
                        cv.put("adSatus", 1);
                        cv.put("adid", NewAdId);
                        cv.put("adTitle", NewAdTitle);
                        cv.put("adImages", MyUtils.md5(String.valueOf(NewAdId)) + ".jpg");
                        cv.put("adLink", NewAdLink);
                        // A null where clause with null arguments updates every row in the table.
                        myDateBaseHelpr.update("zfy_config", cv, null, null);
                    } else if (NewAdId == -1) {
                        //删除广告
                        cv.put("adSatus", 0);
                        // Only the ad flag is written here; the other ad columns keep their old
                        // values.
                        myDateBaseHelpr.update("ad_config", cv, null, null);
                    }
                }

                // A new helper is opened for each message, so it is closed here once that
                // message's write is done.
                myDateBaseHelpr.close();
            }
        }
    };
    /**
     * Extra keys read from the broadcast intent in MessageReceiver.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static so other classes can ask whether this screen is visible; onResume sets it and onPause
     * clears it.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;
    /**
     * Registration goes through LocalBroadcastManager, so only broadcasts sent inside this process
     * with MESSAGE_RECEIVED_ACTION reach the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,filter);
    }
    /**
     * Inner class, so it holds a reference to this activity while it stays registered.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored. Anything thrown while reading the extras
            // is caught so the receiver never crashes the app.
            try{
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //注册广播接收器
        registerMessageReceiver();
        // Each launch records that the app has been opened and clears any previously chosen
        // sub-city.
        SPUtils.put(this, "first_open","false");
        SPUtils.remove(this,"subcity");
        SPUtils.remove(this,"subcityname");

        application = (YouJiuJiangApplication) getApplicationContext();
        // Consent is reported to MobSDK before the presenter requests start; both callbacks ignore
        // the outcome.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
        // Order matters: the presenter is initialised and given the view before the two requests,
        // so their results can reach mainView.
        mainPredenter.onCreate();
        mainPredenter.attachView(mainView);
        mainPredenter.getAppConfig(AppConstants.COMPANY_ID,"九江市");//进入后获取后台配置
        // The request token is the md5 of the safetyCode meta-data joined with the current
        // timestamp. The same timestamp is sent alongside it, so both values match.
        String safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        String timeStamp = MyUtils.getTimeStamp();
        String token=MyUtils.md5(safetyCode+timeStamp);
        mainPredenter.getLoginStatus(AppConstants.COMPANY_ID,token,timeStamp,"app");//获取用户的登录状态
        navView = findViewById(R.id.nav_view);
        // Runs before the listener is set, so items never animate, even on the first tap.
        closeAnimation(navView);
        // A failure while building fragments is only logged, so the navigation bar is still
        // configured.
        try {
            initFragment(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        navView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // With no tint list the icons keep their own drawable colours. This is why
        // onNavigationItemSelected swaps selected and unselected drawables by hand.
        navView.setItemIconTintList(null);
        navView.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Fragments restored into the container from saved state are removed, and fresh ones are
     * always created. Home is added directly, and because mIndex already starts at 0, the call
     * below returns early without a second add.
     */
    private void initFragment(Bundle savedInstanceState) throws Exception {
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_main_content) {
                    restored.remove(f);
                }
            }
            // commitNow removes the restored fragments synchronously, before the fresh instances
            // below are added to the same container.
            restored.commitNow();
        }
        homeFragment = HomeFragment.newInstance("", "");
        destinationFragment = DestinationFragment.newInstance("", "");
        findFragment = VrFragment.newInstance("", "");
        yijingyimaFragment = SHopHomeFragment.newInstance("", "");
        mineFragment = MineFragment.newInstance();
        mFragments = new Fragment[]{homeFragment, destinationFragment, findFragment, yijingyimaFragment, mineFragment};
        // Home is added here rather than by setIndexSelected. Later tabs are added lazily when
        // they are first chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, homeFragment).commit();
        setIndexSelected(0);
    }
    /**
     * Hides the current fragment, then shows the target, adding it first if needed, in one
     * transaction. Example: going from 0 to 3 the first time hides home and adds and shows the
     * shop tab, then mIndex becomes 3. Going back from 3 to 0 hides the shop tab and only shows
     * home.
     */
    public void setIndexSelected(int index) {
        try {
            // 底部按钮改变
            Log.e(TAG, "setIndexSelected: mIndex==="+mIndex+"==index==="+index );
            if (mIndex == index) {
                return;
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mIndex]);
            // Fragments are hidden, never removed, so each tab keeps its view state after the
            // first visit.
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_main_content, mFragments[index]).show(mFragments[index]);
            } else {
                ft.show(mFragments[index]);
            }
            ft.commit();
            // Updated only after the transaction is committed; if an index lookup throws, mIndex
            // keeps its old value.
            mIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setIndexSelected: "+e.toString() );
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every icon goes back to its unselected drawable before the chosen item gets its selected
        // one, so only one item looks active.
        resetToDefaultIcon();
        switch (item.getItemId()) {
            case R.id.navigation_home:
                Log.e(TAG, "onNavigationItemSelected: 111111");
                item.setIcon(R.mipmap.img_home_select);
                setIndexSelected(0);
                // Home and mine use ImmersionBar's default status bar; the other three tabs ask
                // for dark status bar text.
                ImmersionBar.with(this).init();
                return true;
            case R.id.navigation_mudidi:
                Log.e(TAG, "onNavigationItemSelected: 22222");
                item.setIcon(R.mipmap.img_des_select);
                setIndexSelected(1);
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                return true;
            case R.id.navigation_faxian:
                Log.e(TAG, "onNavigationItemSelected: 33333");
                item.setIcon(R.mipmap.img_find_select);
                setIndexSelected(2);
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                return true;
            case R.id.navigation_yjym:
                Log.e(TAG, "onNavigationItemSelected: 44444");
                item.setIcon(R.mipmap.img_shop_check);
                setIndexSelected(3);
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                return true;
            case R.id.navigation_notifications:
                Log.e(TAG, "onNavigationItemSelected: 55555");
                item.setIcon(R.mipmap.img_mine_select);
                setIndexSelected(4);
                ImmersionBar.with(this).init();
                return true;
        }
        // An unknown item id returns false, so the navigation view does not mark it as selected.
        return false;
    }

    /**
     * item点击后首先全部设为未选中状态，否则不会显示默认选中
     */
    private void resetToDefaultIcon() {
        // Each menu item is looked up by id on every call; the order of these lines does not
        // matter.
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.img_home_unselect);
        navView.getMenu().findItem(R.id.navigation_mudidi).setIcon(R.mipmap.img_des_unselect);
        navView.getMenu().findItem(R.id.navigation_faxian).setIcon(R.mipmap.img_find_unselect);
        navView.getMenu().findItem(R.id.navigation_yjym).setIcon(R.mipmap.img_shop_uncheck);
        navView.getMenu().findItem(R.id.navigation_notifications).setIcon(R.mipmap.img_mine_unselect);
    }



    /**
     * 设置未登录用户的tag
     */
    private static Set<String> setUserTags() {
        // Used when the login status is not positive; a new set is built on each call.
        Set<String> tagSet = new HashSet<String>();
        tagSet.add("outsider");

        return tagSet;
    }

    /**
     * 设置会员的tag
     */
    private static Set<String> setUserTags1() {
        // Used when the login status is positive.
        Set<String> tagSet = new HashSet<String>();
        tagSet.add("member");

        return tagSet;
    }




    /**
     * Dims the whole window while a dialog is shown: each dialog sets 0.6 before show() and
     * restores 1 in its dismiss listener.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Callbacks the presenter uses to deliver results to this activity.
     */
    MainView mainView = new MainView() {
        @Override
        public void onSuccessGetAppConfig(AppConfig data) {
            Log.e(TAG, "onSuccessGetAppConfig: "+data.toString() );
            // Stored first because downAppAd's callback reads the ad details from mAppConfig, not
            // from this parameter.
            mAppConfig = data;
            if (data.getStatus()>0) {
                String appCacheVersion = data.getAppCacheVersion();
                String AppCacheVersionOld = (String) SPUtils.get("appCacheVersion", "00");
                Log.e(TAG, "onSuccessGetAppConfig1: "+AppCacheVersionOld );
                int appStatus = data.getAppStatus();//状态
                // An appStatus of 0 or 2 shows a non-cancelable dialog whose button ends the
                // process. The return skips both the upgrade check and the ad step.
                if (appStatus == 0 || appStatus == 2) {//需要弹出提示框，点击后退出
                    selfDialog = new SelfDialog1(MainActivity.this);
                    selfDialog.setTitle("您的APP服务已终止，请联系管理员");
                    selfDialog.setCancelable(false);
                    selfDialog.setYesOnclickListener("确定", new SelfDialog1.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            selfDialog.dismiss();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
                    selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            backgroundAlpha(1f);
                        }
                    });
                    backgroundAlpha(0.6f);
                    selfDialog.show();
                    return;
                } else {
                    SPUtils.put("appCopyRight",data.getAppCopyRight());//保存版权信息 appCopyRight
                    //弹窗,用于检测更新
                    int versionCode = AppUtils.getAppVersionCode("com.sollenia.youjiujiang");
                    String versionName = AppUtils.getAppVersionName("com.sollenia.youjiujiang");
                    Log.e(TAG, "onSuccessGetAppConfig: "+versionName+"==="+versionCode );
                    // A version string that is not numeric throws NumberFormatException here,
                    // which ends the callback before the ad step.
                    int thisversion = Integer.valueOf(data.getAppVersion());
                    // Compared with the installed versionCode. For example, server 12 against
                    // installed 11 shows the prompt, while an equal or lower number shows nothing.
                    if (thisversion > versionCode) {//不是当前版本，弹框选择是否更新
                        selfDialog1 = new SelfDialog(MainActivity.this);
                        selfDialog1.setTitle("是否升级到最新版本？");
                        selfDialog1.setCancelable(false);
                        selfDialog1.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog1.dismiss();
//第一步，判断市场安装与否
                                boolean HuaWeiFlag = UpdateUtils.isAvilible(MainActivity.this, "com.huawei.appmarket"); //华为
                                boolean XiaoMiFlag = UpdateUtils.isAvilible(MainActivity.this, "com.xiaomi.market"); //小米
                                boolean VivoFlag = UpdateUtils.isAvilible(MainActivity.this, "com.bbk.appstore"); //vivo
                                boolean OppoFlag = UpdateUtils.isAvilible(MainActivity.this, "com.oppo.market"); //oppo
                                boolean MobileMannager = UpdateUtils.isAvilible(MainActivity.this, "com.tencent.android.qqdownloader");//应用宝
                                String appPackageName = AppUtils.getAppPackageName();
                                Log.e(TAG, "onYesClick: appPackageName==="+appPackageName );
                                if (HuaWeiFlag) {
                                    UpdateUtils.launchAppDetail(MainActivity.this, appPackageName, "com.huawei.appmarket");
                                } else if (XiaoMiFlag) {
                                    UpdateUtils.launchAppDetail(MainActivity.this, appPackageName, "com.xiaomi.market");
                                } else if (VivoFlag) {
                                    UpdateUtils.launchAppDetail(MainActivity.this, appPackageName, "com.bbk.appstore");
                                } else if (OppoFlag) {
                                    UpdateUtils.launchAppDetail(MainActivity.this, appPackageName, "com.oppo.market");
                                } else if (MobileMannager) {
                                    UpdateUtils.launchAppDetail(MainActivity.this, appPackageName, "com.tencent.android.qqdownloader");
                                } else {
                                    String url = MyUtils.getMetaValue(YouJiuJiangApplication.getContext(), "companyURL");
                                    UpdateUtils.gotoWeb(MainActivity.this, url + "/default-app.aspx?city=九江市");//默认访问平台
                                }
                            }
                        });
                        selfDialog1.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog1.dismiss();
                            }
                        });
                        selfDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                backgroundAlpha(1f);
                            }
                        });
                        backgroundAlpha(0.6f);
                        selfDialog1.show();
                    }
                }

//广告
                    //加载广告，判断广告是否已下载成功，是则不下载
                    int adId = (int) SPUtils.get("photoId", 0);//当前广告id
                    // This step is reached whenever status is positive and appStatus is not 0 or
                    // 2, even while the upgrade dialog is open. The photoId preference holds the
                    // id of the last ad that finished downloading. For example, stored 5 and new 7
                    // start a download that stores 7 on success. A new id of 0 removes the stored
                    // id.
                    int adIdNew = data.getAppAd().getPhotoId();//最新广告id
                Log.e(TAG, "onSuccessGetAppConfig: "+adId+"=photoIdNew=" + adIdNew );
                    if (adIdNew != 0) {
                        if (adId != adIdNew) {
                            //下载广告
                            downAppAd(data.getAppAd().getPhotoPath());
                        }
                    } else {
                        SPUtils.remove(MainActivity.this, "photoId");
                    }
            } else {
                //您的APP服务已终止，请联系管理员
                selfDialog = new SelfDialog1(MainActivity.this);
                // Same service-ended dialog as the appStatus branch, shown when the config status
                // is not positive; its button also ends the process.
                selfDialog.setTitle("您的APP服务已终止，请联系管理员");
                selfDialog.setYesOnclickListener("确定", new SelfDialog1.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.6f);
                selfDialog.show();
                Message message = updateBarHandler.obtainMessage();
                message.arg1 = 0;
                String returnMsg = data.getReturnMsg();//message
                message.obj = returnMsg;
            }
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus data) {
            Log.e(TAG, "onSuccessLoginStatus: "+data.toString() );
            // A positive login status registers the member tag, and anything else registers the
            // outsider tag, always with sequence 0.
            if (data.getStatus()>0) {
                JPushInterface.setTags(MainActivity.this, 0, setUserTags1());
            }else {
                JPushInterface.setTags(MainActivity.this, 0, setUserTags());
            }
        }

        @Override
        public void onError(String msg) {
            // Errors from either request are only logged; no dialog or retry follows.
            Log.e(TAG, "onError: "+msg );
        }
    };
    private AppConfig mAppConfig;

    /**
     * Saves the image under the external storage root in the appPath folder, named photoId plus
     * ".jpg". The preferences are written only in onResponse, so a failed download keeps the old
     * photoId and the download is tried again on a later config.
     */
    private void downAppAd(String url) {
        String filePath = Environment.getExternalStorageDirectory() + "/" + appPath + "/";
        OkHttpUtils.get().url(MyUtils.getAllUrl(url)).build().execute(new FileCallBack(filePath, mAppConfig.getAppAd().getPhotoId() + ".jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: "+e.toString() );
            }

            @Override
            public void onResponse(File response, int id) {
                Log.e(TAG, "onResponse: "+response.getAbsolutePath() );
                // The four ad preferences are written together, so they always describe the same
                // ad.
                if (!TextUtils.isEmpty(response.getAbsolutePath())) {
                    SPUtils.put("photoId", mAppConfig.getAppAd().getPhotoId());
                    SPUtils.put("photoName", mAppConfig.getAppAd().getPhotoName());
                    SPUtils.put("photoPath", mAppConfig.getAppAd().getPhotoPath());
                    SPUtils.put("photoLink", mAppConfig.getAppAd().getPhotoLink());
                }
            }
        });
    }

    /**
     * Ensures the folder exists, deletes the previous ad file, then starts a downloadTask for the
     * new image. The deleted path is the md5 of the application's current ad id; the target is the
     * md5 of NewAdId plus ".jpg".
     */
    public void DownLoadAdImages() {
        String filePath = Environment.getExternalStorageDirectory() + "/" + appPath + "/";
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            file.mkdir();
        }
        //删除旧图
        String oldPath = filePath + MyUtils.md5(String.valueOf(application.getAdId()));
        File oFile = new File(oldPath);
        if (oFile.exists()) {
            oFile.delete();
        }
        downloadTask downLoad = new downloadTask(NewAdImags, 5, filePath + MyUtils.md5(String.valueOf(NewAdId)) + ".jpg", null, null);
        downLoad.start();
    }

    /**
     * Dismisses any open dialog and cancels the exit toast, so no window outlives the activity.
     * The fields are cleared after that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selfDialog != null) {
            selfDialog.dismiss();
            selfDialog = null;
        }
        if (selfDialog1 != null) {
            selfDialog1.dismiss();
            selfDialog1 = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

    }
    @Override
    protected void onResume() {
        // Set before super.onResume, so the flag is already true while the rest of resume runs.
        isForeground = true;
        super.onResume();

    }
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();

    }


    private Toast toast;
    private long exitTime = 0;
    /**
     * Back must be pressed twice within 2000 ms to finish. Example: with exitTime 0, a press at
     * t=10000 shows the toast and sets exitTime to 10000. A press at 11500 (gap 1500) finishes,
     * while a press at 12500 would show the toast again. Returning true consumes the key, so the
     * default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast = Toast.makeText(this, "再次点击退出游九江", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                showMyToast(toast, 800);
                exitTime = System.currentTimeMillis();
            } else {
                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //让Toast显示足够长的时间
    public void showMyToast(final Toast toast, final int cnt) {
        // The first timer shows the toast at once and then every 3000 ms. The second timer cancels
        // both the toast and the first timer after cnt ms. With cnt 800 the toast is shown once
        // and removed after 800 ms.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

    // 去除底部导航切换动画
    public void closeAnimation(BottomNavigationView navigation) {
        // Uses reflection on each BottomNavigationItemView: shift is set to 0 and both scale
        // factors to 1, and the large label is resized to the small label's pixel size, so the
        // selected label neither moves nor grows. This relies on the private fields largeLabel,
        // smallLabel, shiftAmount, scaleUpFactor and scaleDownFactor existing. updateMenuView then
        // redraws with the new values.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView mLargeLabel = getField(itemView.getClass(), itemView, "largeLabel");
            TextView mSmallLabel = getField(itemView.getClass(), itemView, "smallLabel");
            float mShiftAmount = mSmallLabel.getTextSize();
            setField(itemView.getClass(), itemView, "shiftAmount", 0f);
            setField(itemView.getClass(), itemView, "scaleUpFactor", 1f);
            setField(itemView.getClass(), itemView, "scaleDownFactor", 1f);
            mLargeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mShiftAmount);
        }
        menuView.updateMenuView();
    }

    /**
     * getDeclaredField searches only the exact class given, not its superclasses. A missing or
     * inaccessible field prints the stack trace and returns null. The cast to T is unchecked, so a
     * wrong type fails at the caller's assignment.
     */
    private <T> T getField(Class<?> juseClass, Object obj, String name) {
        try {
            Field filed= juseClass.getDeclaredField(name);
            filed.setAccessible(true);
            return (T) filed.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same lookup as getField and ignores failures after printing them. A boxed Float
     * value can only be set on a field whose type accepts a float.
     */
    private void setField( Class<?> juseclass, Object obj,String filedName,Object value) {
        try {
            Field filed= juseclass.getDeclaredField(filedName);
            filed.setAccessible(true);
            filed.set(obj, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
