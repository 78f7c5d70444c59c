/*
 * Confirms and pays for a route booking. It reads the route, adult and child counts and a list of
 * bookable dates from the launching Intent, shows prices for the chosen date, and lets the user
 * pick travelers, a contact, a coupon and a payment method. Every server call goes through
 * AffirmRouteOrderPredenter, and each reply comes back to the anonymous affirmRouteOrderView,
 * which initData attaches before getUserList sends the first request. Submitting checks stock,
 * then login status, then posts the order, and the order reply picks Alipay or WeChat Pay. The
 * date picker, traveler picker, coupon list and traveler editor return through onActivityResult
 * and update shared fields such as mList, yupiao, mHh, allPrice and snph.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.MyView.shadowlayout.ShadowLayout;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.YoukeXinXiLvAdapter;
import com.sollenia.youjiujiang.alipay.PayResult;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.AffirmRouteOrderView;
import com.sollenia.youjiujiang.presenter.AffirmRouteOrderPredenter;
import com.sollenia.youjiujiang.ui.mine.AddCommonUseTraActivity;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SimpDateUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 确认线路订单
 */
public class AffirmRouteOrderActivity extends BaseActivity implements YoukeXinXiLvAdapter.ClickInterface {

    private static final String TAG = "ReserveTicketActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;          //标题
    @BindView(R.id.tv_lable)
    TextView tvLable;         //标签
    @BindView(R.id.iv_more)
    ImageView ivMore;          //更多箭头
    @BindView(R.id.ll_today)
    LinearLayout llToday;              //今天
    @BindView(R.id.tv_today)
    TextView tvToday;              //今天
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;          //今天钱
    @BindView(R.id.ll_tommor)
    LinearLayout llTommor;           //明天
    @BindView(R.id.tv_tommor)
    TextView tvTommor;
    @BindView(R.id.tv_tommor_money)
    TextView tvTommorMoney;
    @BindView(R.id.ll_afterto)
    LinearLayout llAfterto;
    @BindView(R.id.tv_afterto)
    TextView tvAfterto;
    @BindView(R.id._tv_afterto_money)
    TextView TvAftertoMoney;
    @BindView(R.id.rl_more_date)
    RelativeLayout rlMoreDate;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_ticinfo)
    LinearLayout llTicinfo;
    @BindView(R.id.ll_ticinfo1)
    LinearLayout llTicinfo1;
    @BindView(R.id.tv_adultprice)
    TextView tvAdultprice;
    @BindView(R.id.tv_childprice)
    TextView tvChildprice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.iv_top_bottom)
    ImageView ivTopBottom;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.shadow_bottom)
    LinearLayout shadowBottom;
    @BindView(R.id.shadow_one)
    ShadowLayout shadowOne;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private ZProgressHUD zProgressHUD;

    private PopupWindow popWnd;      //pw
    /**
     * Traveler counts arrive as strings from the Intent and are parsed with
     * MyUtils.getIntFromString wherever a number is needed, in pricing, the stock check and the
     * order call.
     */
    private String mChildnum;
    private String mAdultnum;
    private String mRoutetitle;
    private String mRoutetext2;
    private String mBookingintro;
    /**
     * Copied from the selected date's getShop_attribute_hh value and sent unchanged in the order
     * request.
     */
    private String mHh;
    private int mRouteId;
    /**
     * Read from manifest meta-data in initData. Every request is signed with md5(safetyCode +
     * timestamp), so requests must not be sent before initData has run.
     */
    private String safetyCode;
    /**
     * Parsed from the first three entries of datelist. onActivityResult compares their millisecond
     * values with the picker's date to decide whether it matches one of the three shortcut tiles.
     */
    private Date time1;
    private Date time2;
    private Date time3;
    /**
     * Remaining stock for the selected date, kept as a string. The tv_commit click compares it
     * with adults plus children.
     */
    private String yupiao;
    private String mAdultPrice;
    private String mChildPrice;
    /**
     * Total for the selected date before any coupon: adult price × adults + child price ×
     * children.
     */
    private double allPrice;           //总价
    private double allPriceOld;

    @BindView(R.id.mlv_youke)
    MyListView mlvYouke;//列表

    private YoukeXinXiLvAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter, so any change to it must be followed by
     * mAdapter.notifyDataSetChanged().
     */
    private List<TravelUser.ListBean> mList;
    private String mPassengerName;
    private String mPassengerPhone;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.fl_bg1)
    FrameLayout flBg1;
    @BindView(R.id.et_yudingphone)
    EditText etYudingphone;
    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;
    @BindView(R.id.et_yudingren)
    EditText etYudingren;
    @BindView(R.id.iv_del_name)
    ImageView ivDelName;
    @BindView(R.id.tv_add_cancel)
    TextView tvAddCancel;
    @BindView(R.id.tv_add_co)
    TextView tvAddCo;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_canusecoupon)
    TextView tvCanusecoupon;
    /**
     * Coupon amount returned by CanUseCouponActivity. It stays set when the date changes, and
     * onSuccessGetMyCouponCount shows it while it is above zero.
     */
    private Double qmoney = 0.0;
    private double totalPriceOld;
    private double totalPrice;

    /**
     * Received from the Intent. initData reads indexes 0, 1 and 2, so the list needs at least
     * three entries.
     */
    private List<RouteData.ContentBean.TripAttributeBean> datelist;
    /**
     * Sent as the payment-method field of the order. Starts as WeChat Pay and is switched by the
     * ll_wechat and ll_alipay rows.
     */
    private String paymentName = "微信支付";
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_tickets_yudingxuzhi)
    TextView tvTicketsYudingxuzhi;
    private String peoples;
    /**
     * Adults plus children. doCommitOrder accepts the order only when exactly this many travelers
     * are chosen.
     */
    private int mRenshu;

    private int ordersHxFs;
    private int shopBuyType;
    /**
     * Coupon number, empty until a coupon is returned with request code 5. It is sent with the
     * order as is.
     */
    private String snph = "";
    /**
     * Set as msg.what on the Alipay result message. handleMessage does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int chooseDay = 1;
    /**
     * Created and registered with APP_ID in regToWx. onSuccessWechatPay uses it to send the
     * PayReq.
     */
    private IWXAPI api;//微信支付
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private int numDelete;

    /**
     * Updated by list item clicks in initListener.
     */
    private int mYoukePosition;                //游客位置
    /**
     * Built with this activity. initData calls its onCreate and then attachView with
     * affirmRouteOrderView.
     */
    AffirmRouteOrderPredenter affirmRouteOrderPredenter = new AffirmRouteOrderPredenter(this);


    /**
     * 支付宝支付
     */
    private Handler mHandler = new Handler() {
        // Receives the map returned by PayTask.payV2 from the background pay thread, so toasts and
        // navigation run on the thread that owns this Handler rather than on the pay thread.
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            Log.e(TAG, "handleMessage: " + resultStatus + resultInfo + payResult.getMemo());
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(AffirmRouteOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // On success the order list opens with type "2". The other screens registered
                // under pay4, pay5 and pay6 are closed; pay4 is this activity's own key, added in
                // onCreate.
                startActivity(new Intent(AffirmRouteOrderActivity.this, OrderListActivity.class).putExtra("type","2"));
                DestroyActivityUtil.destoryActivity("pay4");
                DestroyActivityUtil.destoryActivity("pay5");
                DestroyActivityUtil.destoryActivity("pay6");
                finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                Toast.makeText(AffirmRouteOrderActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                // A cancelled payment does the same cleanup but opens the order list with type
                // "1". Any other status only shows a toast and leaves this screen open.
                startActivity(new Intent(AffirmRouteOrderActivity.this, OrderListActivity.class).putExtra("type","1"));
                DestroyActivityUtil.destoryActivity("pay4");
                DestroyActivityUtil.destoryActivity("pay5");
                DestroyActivityUtil.destoryActivity("pay6");
                finish();

            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(AffirmRouteOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };


    /**
     * Callbacks the presenter invokes with server replies. Each handler treats getStatus() > 0 as
     * success and ignores other replies, except onSuccessGetMyCouponCount and
     * onSuccessLoginStatus, which also handle the failure case.
     */
    AffirmRouteOrderView affirmRouteOrderView = new AffirmRouteOrderView() {
        @Override
        public void onSuccessDoCommitOrderRoute(CommonResult result) {
            Log.e(TAG, "onSuccessDoCommitOrderRoute: " + result.toString());
            if (result.getStatus() > 0) {
                String orderNumber = result.getOrderNumber();
                int paymentId = result.getPaymentId();
                Log.e(TAG, "onSuccessDoCommitOrderRoute: " + paymentName);
                // The server's paymentId, not the local paymentName, chooses the payment path: 4
                // starts Alipay and 5 starts WeChat Pay. Any other id starts nothing.
                if (paymentId == 4) {//支付宝
                    doAlipay(orderNumber);
                }
                if (paymentId == 5) {//微信
                    doWechatPay(orderNumber);
                }

            }
        }

        @Override
        public void onSuccessGetTravelList(TravelUser listbean1) {
            Log.e(TAG, "onSuccessGetTravelList: " + listbean1.toString());
            // Prefills the booker name and phone from the first common traveler returned by
            // getUserList. The list must be non-empty, so get(0) is reached only when an entry
            // exists.
            if (listbean1.getStatus() > 0 && listbean1.getList() != null && !listbean1.getList().isEmpty()) {
                mPassengerName = listbean1.getList().get(0).getPassengerName();
                mPassengerPhone = listbean1.getList().get(0).getPassengerPhone();
                etYudingren.setText(MyUtils.getNotNullData(mPassengerName));
                etYudingphone.setText(MyUtils.getNotNullData(mPassengerPhone));
                // The delete icons are set here directly as well, because initListener registers
                // the TextWatchers only after getUserList has been sent.
                String yudingren = etYudingren.getText().toString().trim();
                String phone = etYudingphone.getText().toString().trim();
                if (yudingren.length() > 0) {
                    ivDelName.setVisibility(View.VISIBLE);
                } else {
                    ivDelName.setVisibility(View.GONE);
                }
                if (phone.length() > 0) {
                    ivDelPhone.setVisibility(View.VISIBLE);
                } else {
                    ivDelPhone.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onSuccessGetMyCouponCount(MyCouponCount myCouponCount) {
            Log.e(TAG, "onSuccessGetMyCouponList: " + myCouponCount.toString());
            if (myCouponCount.getStatus() > 0) {
                // With at least one usable coupon, the label shows either the chosen amount, e.g.
                // qmoney 20.0 shows "-¥20.0", or a prompt to choose a coupon.
                if (myCouponCount.getCount() > 0) {
                    couponStatus = 1;
                    if (qmoney > 0) {
                        tvCanusecoupon.setText("-\u00a5" + String.valueOf(qmoney) );
                    } else {
                        tvCanusecoupon.setText("选择优惠券");
                    }
                } else {
                    couponStatus = 0;
                    tvCanusecoupon.setText("无可用优惠券");
                }
            } else {
                couponStatus = 0;
                tvCanusecoupon.setText("无可用优惠券");
            }
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {
            Log.e(TAG, "onSuccessLoginStatus: " + loginStatus.toString());
            // The HUD was shown by the tv_commit click, so it is dismissed on both branches before
            // the order is posted or login opens.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }

            if (loginStatus.getStatus() > 0) {//已登录
                doCommitOrder();
            } else {
                Intent intent = new Intent(AffirmRouteOrderActivity.this, LoginActivity.class);
                intent.putExtra("type", "login");
                startActivity(intent);
            }

        }

        @Override
        public void onSuccessWechatPay(WechatPay wechatPay) {
            Log.e(TAG, "onSuccessWechatPay: " + wechatPay.toString());
            if (wechatPay.getStatus() > 0) {
                // Fills the WeChat PayReq from fields the server has already signed. packageValue
                // is the fixed "Sign=WXPay" string.
                PayReq request = new PayReq();
                request.appId = wechatPay.getAppid();
                request.partnerId = String.valueOf(wechatPay.getPartnerid());
                request.prepayId = wechatPay.getPrepayid();
                request.nonceStr = wechatPay.getNonceStr();
                request.timeStamp = wechatPay.getTimeStamp();
                request.packageValue = "Sign=WXPay";
                request.sign = wechatPay.getPaySign();
                api.sendReq(request);
            }
        }

        @Override
        public void onSuccessAliPay(Alipay mAlipay) {
            Log.e(TAG, "onSuccessAliPay: " + mAlipay.toString());
            if (mAlipay.getStatus() > 0) {
                String paySign = mAlipay.getPaySign();
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
                // its result map to mHandler.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(AffirmRouteOrderActivity.this);
                        Map<String, String> result = alipay.payV2(paySign, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        }

        @Override
        public void onError(String err) {
            Log.e(TAG, "onError: " + err);
            // Any presenter failure dismisses the HUD, so a pending submit does not leave the
            // loading dialog on screen.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            ToastUtil.showView1(AffirmRouteOrderActivity.this, "网络错误，请稍后重试");
        }
    };
    /**
     * Set to 1 when the coupon count is above zero and to 0 otherwise, including when the count
     * request reports failure.
     */
    private int couponStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. Views are bound before initData uses them. The WeChat API exists
        // before any pay reply arrives. initData sets safetyCode and attaches the view before
        // getUserList sends its request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_route);
        DestroyActivityUtil.addDestoryActivityToMap(AffirmRouteOrderActivity.this, "pay4");
        ButterKnife.bind(this);
        regToWx();
        // A ParseException from the date parsing, or any runtime error such as a datelist with
        // fewer than three entries, is printed, and onCreate continues with getUserList and
        // initListener.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getUserList();
        initListener();

    }



    /**
     * Registers this app with the WeChat SDK under APP_ID so later sendReq calls can reach WeChat.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Called only after the login check succeeds. It signs the request, validates travelers and
     * the booker, then posts the order. For example, mRenshu 3 with 2 chosen travelers stops with
     * the mismatch toast.
     */
    private void doCommitOrder() {
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);
        String mBookingDate = tvDate.getText().toString().trim();
        String name = etYudingren.getText().toString().trim();
        String phone = etYudingphone.getText().toString().trim();

        if (mList != null) {
            if (mList.size() <= 0) {
                ToastUtil.showCenter1(this, "请选择出行人！");
                return;
            }else if(mList.size()!=mRenshu){
                ToastUtil.showView1(this, "出行人数量和新增出行人数量不匹配哦~");
                return;
            }
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showView1(this, "请输入预定人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showView1(this, "请输入预定人联系方式");
            return;
        }

        // Joins passenger ids with "|". For example, ids 12 and 34 give "12|34".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (sb.length()>0){
                sb.append("|");
            }
           sb.append(mList.get(i).getPassengerId());
        }
        peoples = sb.toString();
        Log.e(TAG, "doCommitOrder: peoples="+peoples+"=mAdultnum="+mAdultnum+"=mChildnum="+mChildnum
                +"=paymentName="+paymentName+"=bookingdate="+mBookingDate+"=paymentName="+paymentName
                +"=morenName="+name+"=phone="+phone+"=timestamp="+timestamp);
        // The order carries the route id, mHh, the date text from tvDate, the parsed adult and
        // child counts, the traveler ids, the booker, the coupon number snph, paymentName and the
        // fixed source "app".
        affirmRouteOrderPredenter.doCommitOrderRoute(AppConstants.COMPANY_ID,//公司id
                code,//签名
                timestamp,//时间戳
                mRouteId,//线路id
                mHh,//mHh
                mBookingDate,//出行日期
                MyUtils.getIntFromString(mAdultnum),//大人数量
                MyUtils.getIntFromString(mChildnum),//小孩数量
                peoples,//出行人id
                name,//预定人
                phone,//预定人联系方式
                snph,//优惠卷编号
                paymentName,//支付方式
                "app" );
    }

    private void initListener() {
        //列表点击事件
        mlvYouke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mYoukePosition = position;

            }
        });

        //监听edittext
        etYudingren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the clear-name icon while the field has text and hides it when empty,
            // including after iv_del_name clears it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivDelName.setVisibility(View.VISIBLE);
                } else {
                    ivDelName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etYudingphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the phone field and its clear icon.
                if (s.length() > 0) {
                    ivDelPhone.setVisibility(View.VISIBLE);
                } else {
                    ivDelPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * 获取用户列表
     */
    private void getUserList() {
        // Requests the common-traveler list with the fixed arguments 1 and "". The reply prefills
        // the booker fields.
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);
        affirmRouteOrderPredenter.getCommonTravel(AppConstants.COMPANY_ID, code, timestamp, 1, "");

    }

    /**
     * 获取登录状态
     */
    public void getLoginStatus() {
        // The reply goes to onSuccessLoginStatus, which either posts the order or opens
        // LoginActivity.
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);
        affirmRouteOrderPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
    }


    private void initData() throws ParseException {
        // Loaded first because every signed request below depends on it.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        if (getIntent() != null) {
            mChildnum = getIntent().getStringExtra("childnum");
            mAdultnum = getIntent().getStringExtra("adultnum");
            mRoutetitle = getIntent().getStringExtra("routetitle");
            mRoutetext2 = getIntent().getStringExtra("routetext2");
            mBookingintro = getIntent().getStringExtra("bookingintro");
            mRouteId = getIntent().getIntExtra("routeid", 0);
            // Unchecked cast of the Serializable extra. A missing extra leaves datelist null, and
            // the next lines then throw into onCreate's catch.
            datelist = (List<RouteData.ContentBean.TripAttributeBean>) getIntent().getSerializableExtra("datelist");
        }
        tvTitle.setText(MyUtils.getNotNullData(mRoutetitle));
        tvLable.setText(MyUtils.getNotNullData(mRoutetext2));
        // substring(5) drops the first five characters of each date string for the tile labels,
        // and throws if a date is shorter than five characters.
        tvToday.setText(MyUtils.getNotNullData(datelist.get(0).getShop_attribute_date().substring(5)));
        tvTodayMoney.setText(MyUtils.getNotNullData("\uffe5"+datelist.get(0).getShop_attribute_price()));
        tvTommor.setText(MyUtils.getNotNullData(datelist.get(1).getShop_attribute_date().substring(5)));
        tvTommorMoney.setText(MyUtils.getNotNullData("\uffe5"+datelist.get(1).getShop_attribute_price()));
        tvAfterto.setText(MyUtils.getNotNullData(datelist.get(2).getShop_attribute_date().substring(5)));
        TvAftertoMoney.setText(MyUtils.getNotNullData("\uffe5"+datelist.get(2).getShop_attribute_price()));

        // The first date is the initial selection: its mHh, stock, date text and prices fill the
        // order fields until another date is chosen.
        mHh = MyUtils.getNotNullData(datelist.get(0).getShop_attribute_hh());
        yupiao = String.valueOf(datelist.get(0).getShop_attribute_stock());
        // MyUtils.getTime can throw ParseException, which is why initData declares it.
        time1 = MyUtils.getTime(datelist.get(0).getShop_attribute_date());
        time2 = MyUtils.getTime(datelist.get(1).getShop_attribute_date());
        time3 = MyUtils.getTime(datelist.get(2).getShop_attribute_date());

        //初始显示今天的日期
        tvDate.setText(datelist.get(0).getShop_attribute_date());
        mAdultPrice = datelist.get(0).getShop_attribute_price();
        mChildPrice = datelist.get(0).getShop_attribute_children_price();
        tvAdultprice.setText("\uffe5" + MyUtils.getNotNullData(mAdultPrice));
        tvChildprice.setText("\uffe5" + MyUtils.getNotNullData(mChildPrice));

        // For example, adult price "100" with 2 adults and child price "50" with 1 child gives
        // 100×2 + 50×1 = 250.0, shown as "￥250.0".
        allPrice = ((MyUtils.getDoubleFromString(mAdultPrice) * MyUtils.getIntFromString(mAdultnum))) +
                ((MyUtils.getDoubleFromString(mChildPrice) * MyUtils.getIntFromString(mChildnum)));
        // The struck-through old total uses the date's second adult price
        // (getShop_attribute_price2) and the current child price.
        allPriceOld = ((MyUtils.getDoubleFromString(datelist.get(0).getShop_attribute_price2()) * MyUtils.getIntFromString(mAdultnum))) +
                ((MyUtils.getDoubleFromString(mChildPrice) * MyUtils.getIntFromString(mChildnum)));

        tvPrice.setText("\uffe5" + allPrice);
        tvOldprice.setText("\uffe5" + allPriceOld);
        // setFlags replaces the paint's existing flags with the strike-through flag.
        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // For example, adultnum "2" and childnum "1" give 3, so the label reads "共3人  已选0人" until
        // travelers are returned.
        mRenshu = MyUtils.getIntFromString(mAdultnum) + MyUtils.getIntFromString(mChildnum);
        tvRenshu.setText("共" + mRenshu + "人  已选" + 0 + "人");

        // The presenter is started and given the view here, before getMyCouponCount below and
        // before getUserList in onCreate.
        affirmRouteOrderPredenter.onCreate();
        affirmRouteOrderPredenter.attachView(affirmRouteOrderView);

        // Starts empty. The adapter and the traveler picker both work on this same instance.
        mList = new ArrayList<>();

        mAdapter = new YoukeXinXiLvAdapter(AffirmRouteOrderActivity.this, mList);
        mlvYouke.setAdapter(mAdapter);
        mAdapter.setClickInterface(this);
        zProgressHUD = new ZProgressHUD(this);
        // The coupon count is asked for the current total as a string, e.g. "250.0".
        getMyCouponCount(String.valueOf(allPrice));

    }





    /**
     * 获取优惠券数量列表
     */
    private void getMyCouponCount(String money) {
        // Sends a fixed city string, the amount and "1", leaving the other filters empty.
        Log.e(TAG, "getMyCouponCount: ==money=="+money);
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);
        affirmRouteOrderPredenter.getMyCouponCount(AppConstants.COMPANY_ID, code, timestamp,
                "九江市", "", "", "", "", money, "", "1", "");

    }

    /**
     * 微信支付
     *
     * @param orderNumber
     */
    public void doWechatPay(String orderNumber) {
        // The WeChat order request also carries the device IP address from MyUtils.getIPAddress.
        // The reply reaches onSuccessWechatPay.
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);

        Log.e(TAG, "doWechatPay: =timestamp=="+timestamp+"=orderNumber=="+orderNumber+"=ip=="+MyUtils.getIPAddress(this) );
        affirmRouteOrderPredenter.wechatPay(AppConstants.COMPANY_ID, code, timestamp, orderNumber
                , MyUtils.getIPAddress(this));

    }

    /**
     * 支付宝支付
     *
     * @param orderNumber
     */
    public void doAlipay(String orderNumber) {
        // Asks the server to sign an Alipay order for this order number. onSuccessAliPay then runs
        // PayTask with that signature.
        String timestamp = MyUtils.getTimeStamp();
        String StrLine = safetyCode + timestamp;
        String code = MyUtils.md5(StrLine);
        affirmRouteOrderPredenter.doAlipay(AppConstants.COMPANY_ID, code, timestamp, orderNumber);

    }

    /**
     * Recreates the HUD when it is null, for example after onDestroy has cleared it.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(this);
            zProgressHUD.show();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_today, R.id.ll_tommor, R.id.ll_afterto, R.id.rl_more_date, R.id.ll_ticinfo1,
            R.id.tv_mingxi, R.id.tv_add_cancel, R.id.tv_add_co, R.id.iv_del_phone, R.id.iv_del_name,
            R.id.tv_canusecoupon,R.id.ll_wechat,R.id.ll_alipay,R.id.tv_commit,R.id.fl_bg})
    public void onViewClicked(View view) {
        // One handler for all bound clicks. The three date tiles share a pattern: record
        // chooseDay, reset every tile with initColor, highlight the tapped one, restore the
        // more-dates labels, and load that date with selectDay.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_today://今天
                chooseDay = 1;
                initColor();
                llToday.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvToday.setTextColor(getResources().getColor(R.color.white));
                tvTodayMoney.setTextColor(getResources().getColor(R.color.white));
                tvOne.setText("查看");
                tvTwo.setText("更多");
                selectDay(0);
                break;
            case R.id.ll_tommor://明天
                chooseDay = 2;
                initColor();
                llTommor.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvTommor.setTextColor(getResources().getColor(R.color.white));
                tvTommorMoney.setTextColor(getResources().getColor(R.color.white));
                tvOne.setText("查看");
                tvTwo.setText("更多");
                selectDay(1);
                break;
            case R.id.ll_afterto://后天
                chooseDay = 3;
                initColor();
                llAfterto.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvAfterto.setTextColor(getResources().getColor(R.color.white));
                TvAftertoMoney.setTextColor(getResources().getColor(R.color.white));
                tvOne.setText("查看");
                tvTwo.setText("更多");
                selectDay(2);
                break;
            case R.id.rl_more_date://更多日期
                // Opens the full date picker with the same list. The chosen date returns with
                // request code 111 and result code 321.
                Intent intent = new Intent(this, RouteDateChooseActivity.class);
                intent.putExtra("datelist", ((Serializable) datelist));
                startActivityForResult(intent, 111);
                break;
            case R.id.ll_wechat:
                // Setting both checkboxes keeps exactly one payment method checked, matching
                // paymentName.
                paymentName="微信支付";
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                break;
            case R.id.ll_alipay:
                paymentName="支付宝";
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                break;
            case R.id.ll_ticinfo1://预订须知
                // Opens the booking-notes screen only when the Intent supplied non-empty notes.
                if (!TextUtils.isEmpty(mBookingintro)) {
                    Intent intent1 = new Intent(this, WindowTicketDetailActivity.class);
                    intent1.putExtra("detail", mBookingintro);
                    startActivity(intent1);
                }

                break;
            case R.id.tv_mingxi://价格明细
                // Flips the arrow icon. poponDismissListener turns it back when the popup closes.
                ivTopBottom.setImageResource(R.drawable.bottomgo);
                showPopUpWindow();
                break;


            case R.id.tv_add_cancel://添加出行人
                // Both add buttons open the same traveler picker with the current list, the fixed
                // value 11 and the required head count. The result comes back with request code
                // 222 and result code 44.
                Intent intent2 = new Intent(this, WindowCommonUseTravelActivity.class);
                intent2.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) mList);
                intent2.putExtra("ordersHxFs",11);
                intent2.putExtra("renshu",mRenshu);
                startActivityForResult(intent2, 222);
                break;

            case R.id.tv_add_co://添加出行人
                Intent intent3 = new Intent(this, WindowCommonUseTravelActivity.class);
                intent3.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) mList);
                intent3.putExtra("ordersHxFs",11);
                intent3.putExtra("renshu",mRenshu);
                startActivityForResult(intent3, 222);
                break;
            case R.id.iv_del_name://删除预定人名字
                // Clearing the text fires the TextWatcher, which hides this delete icon.
                etYudingren.setText("");
                break;
            case R.id.iv_del_phone://删除预定人电话
                etYudingphone.setText("");
                break;
            case R.id.tv_canusecoupon://选择优惠券
                // Coupons are listed against the pre-coupon total allPrice. The choice returns
                // with request code 5 and result code 55.
                Intent intent4 = new Intent(this, CanUseCouponActivity.class);
                intent4.putExtra("money", String.valueOf(allPrice));
                intent4.putExtra("cartid", "");
                startActivityForResult(intent4, 5);
                break;
            case R.id.tv_commit://提交订单
                // Stock check before any network call. For example, yupiao "3" with 2 adults and 2
                // children gives 3 < 4, so the order stops with the low-stock toast.
                int yupiaoInt = MyUtils.getIntFromString(yupiao);
                if ((yupiaoInt < (MyUtils.getIntFromString(mAdultnum) + MyUtils.getIntFromString(mChildnum)))) {
                    ToastUtil.showView1(this, "余票不足！");
                    return;
                }
                // The HUD stays up until onSuccessLoginStatus or onError dismisses it.
                showLoading();
                getLoginStatus();
                break;

            case R.id.fl_bg:
                // The dimming background closes the price popup when tapped.
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * index must be 0, 1 or 2, matching the three tiles. The date's stock, mHh and prices replace
     * the current ones, and the coupon count is requested again for the new total.
     */
    private void selectDay(int index) {
        RouteData.ContentBean.TripAttributeBean bean = datelist.get(index);
        tvDate.setText(bean.getShop_attribute_date());
        mHh = MyUtils.getNotNullData(bean.getShop_attribute_hh());
        yupiao = String.valueOf(bean.getShop_attribute_stock());
        showPrices(bean.getShop_attribute_price(), bean.getShop_attribute_children_price(), bean.getShop_attribute_price2());
    }

    /**
     * Shows a date's adult and child prices and recomputes the totals with the same formula as
     * initData. Nothing is reset here, so any coupon amount already in qmoney still holds. The old
     * total uses the date's old adult price and the current child price.
     */
    private void showPrices(String adultPrice, String childPrice, String oldAdultPrice) {
        mAdultPrice = adultPrice;
        mChildPrice = childPrice;
        tvAdultprice.setText("\uffe5" + MyUtils.getNotNullData(mAdultPrice));
        tvChildprice.setText("\uffe5" + MyUtils.getNotNullData(mChildPrice));
        allPrice = MyUtils.getDoubleFromString(mAdultPrice) * MyUtils.getIntFromString(mAdultnum) +
                MyUtils.getDoubleFromString(mChildPrice) * MyUtils.getIntFromString(mChildnum);
        allPriceOld = MyUtils.getDoubleFromString(oldAdultPrice) * MyUtils.getIntFromString(mAdultnum) +
                MyUtils.getDoubleFromString(mChildPrice) * MyUtils.getIntFromString(mChildnum);
        tvPrice.setText("\uffe5" + allPrice);
        tvOldprice.setText("\uffe5" + allPriceOld);
        getMyCouponCount(String.valueOf(allPrice));
    }

    /**
     * Puts all three tiles and the more-dates tile back to the unselected background and text
     * colors, so the caller can highlight just one.
     */
    private void initColor() {
        llToday.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        llTommor.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        llAfterto.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        rlMoreDate.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        tvToday .setTextColor(getResources().getColor(R.color.a33));
        tvTommor .setTextColor(getResources().getColor(R.color.a33));
        tvAfterto .setTextColor(getResources().getColor(R.color.a33));
        tvOne.setTextColor(getResources().getColor(R.color.a99));
        tvTwo.setTextColor(getResources().getColor(R.color.a99));
        tvTodayMoney .setTextColor(getResources().getColor(R.color.ff7f7f));
        tvTommorMoney .setTextColor(getResources().getColor(R.color.ff7f7f));
        TvAftertoMoney .setTextColor(getResources().getColor(R.color.ff7f7f));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as a screen closed without setting a result, changes nothing.
        if (data != null) {
            //更多日期选择
            if (requestCode == 111 && resultCode == 321) {
                // The picker returns the chosen date as JSON, which Gson maps to a HotelDateBean.
                String selectdate = data.getStringExtra("selectdate");
                Log.e(TAG, "onActivityResult:2222 " + selectdate);
                if (!TextUtils.isEmpty(selectdate)) {
                    //赋值
                    HotelDateBean hotelDateBean = new Gson().fromJson(selectdate, HotelDateBean.class);
                    tvDate.setText(SimpDateUtils.getNianYueRi(hotelDateBean.getDate()));
                    String oldprice = hotelDateBean.getOldprice();
                    yupiao = hotelDateBean.getYupiao();
                    // This recomputes the total from the date returned by the picker.
                    showPrices(hotelDateBean.getHprice(), hotelDateBean.getChildprice(), oldprice);
                    // Dates are matched by exact millisecond value. On a match, performClick runs
                    // that tile's branch, which calls selectDay and overwrites the date, stock,
                    // mHh and prices with the datelist entry. Otherwise the more-dates tile is
                    // highlighted and shows the month and day and the price.
                    if (hotelDateBean.getDate().getTime() == time1.getTime()) {//选中的是当天
                        llToday.performClick();
                    } else if (hotelDateBean.getDate().getTime() == time2.getTime()) {//明天
                        llTommor.performClick();
                    } else if (hotelDateBean.getDate().getTime() == time3.getTime()) {//后天
                        llAfterto.performClick();
                    } else {
                        initColor();
                        rlMoreDate.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                        tvOne.setTextColor(getResources().getColor(R.color.white));
                        tvTwo.setTextColor(getResources().getColor(R.color.white));
                        tvOne.setText(SimpDateUtils.getYueRi1(hotelDateBean.getDate()));
                        tvTwo.setText(hotelDateBean.getHprice());
                    }
                }

            }

            //优惠券使用
            if (requestCode == 5 && resultCode == 55) {
                // Double.valueOf throws if the qmoney extra is missing or not numeric. For
                // example, allPrice 250.0 and qmoney 20.0 show a payable 230.
                snph = data.getStringExtra("snph");
                String couponQmoney = data.getStringExtra("qmoney");
                qmoney = Double.valueOf(couponQmoney);
                tvCanusecoupon.setText("-\u00a5" + qmoney);
                double v = allPrice;
                double payPrice = v - qmoney;
                Log.e(TAG, "onActivityResult: "+v+"----"+payPrice+"---"+totalPrice+"---"+qmoney);

                tvPrice.setText("\u00a5" + MyUtils.getTwoNumber(payPrice));
            }

            if (requestCode == 222 && resultCode == 44) {//添加出行人
                // The list is replaced only when the picker returns at least one traveler. An
                // empty result keeps the current list.
                ArrayList<TravelUser.ListBean> address = data.getParcelableArrayListExtra("address");
                Log.e(TAG, "onActivityResult: "+address );
                if (address!=null&&address.size()>0){
                    if (mList!=null){
                        mList.clear();
                    }
                    mList.addAll(address);
                    mAdapter.notifyDataSetChanged();
                }
                tvRenshu.setText("共" + mRenshu + "人   已选" + mList.size() + "人");

                // With travelers chosen, the add button is swapped for tv_add_co. With none,
                // tv_add_cancel shows.
                if (mList != null && mList.size() > 0) {//有出行人
                    tvAddCancel.setVisibility(View.GONE);
                    tvAddCo.setVisibility(View.VISIBLE);
                } else {//没有
                    tvAddCancel.setVisibility(View.VISIBLE);
                    tvAddCo.setVisibility(View.GONE);
                }

            }

            if (requestCode == 99 && resultCode == 999) {
                // The edited traveler is found by passenger id and updated in place. The default
                // flag is read from the "idDefault" extra and stored as 1 or 0.
                int newid = data.getIntExtra("newid", 0);
                String name = data.getStringExtra("name");
                String cerno = data.getStringExtra("cerno");
                String phone = data.getStringExtra("phone");
                boolean isDefault = data.getBooleanExtra("idDefault", false);
                Log.e(TAG, "onActivityResult: v==" + name);
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getPassengerId() == newid) {
                        mList.get(i).setPassengerName(name);
                        mList.get(i).setPassengerCertNo(cerno);
                        mList.get(i).setPassengerPhone(phone);
                        mList.get(i).setPassengerDefault(isDefault ? 1 : 0);
                    }

                }
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Builds the price breakdown popup from pop_mingxi2 each time it opens. popWnd keeps the
     * latest one so fl_bg and onDestroy can dismiss it.
     */
    private void showPopUpWindow() {
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.pop_mingxi2, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(popupWindow);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //设置窗口的宽度
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //设置窗口的高度
        View contentView = popWnd.getContentView(); //获取预设布局
        TextView money = contentView.findViewById(R.id.tv_money);
        TextView num = contentView.findViewById(R.id.tv_num);

        LinearLayout llChild = contentView.findViewById(R.id.ll_child);
        // The child row and the fl_bg overlay are shown only when the child count is above zero.
        // Otherwise fl_bg1 is shown instead.
        if (MyUtils.getIntFromString(mChildnum)>0){
            llChild.setVisibility(View.VISIBLE);
            flBg.setVisibility(View.VISIBLE);
            flBg1.setVisibility(View.GONE);
        }else {
            llChild.setVisibility(View.GONE);
            flBg1.setVisibility(View.VISIBLE);
            flBg.setVisibility(View.GONE);
        }

        // Each row shows unit price and count, e.g. "￥100  x2".
        num.setText("\uffe5" + mChildPrice + "  x" + mChildnum);
        money.setText("\uffe5" + mAdultPrice + "  x" + mAdultnum);

        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popWnd.setOnDismissListener(new poponDismissListener());
        //设置点击外部消失
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果触摸位置在窗口外面，则销毁
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });

        //测量弹窗尺寸
        popupWindow.measure(0, 0);
        // measure(0, 0) measures with an unspecified spec, so the size is the content's natural
        // size.
        int measuredWidth = popupWindow.getMeasuredWidth();
        int measuredHeight = popupWindow.getMeasuredHeight();
        int[] location = new int[2];
        // The popup is placed at x = location[0] − width/2 and y = location[1] − height, so its
        // bottom edge sits on shadowBottom's top.
        shadowBottom.getLocationOnScreen(location); //获取控件的位置
        //从底部显示
        popWnd.showAtLocation(llBottom, Gravity.NO_GRAVITY, location[0] - measuredWidth / 2, location[1] - measuredHeight);
    }

    /**
     * 删除出行人
     *
     * @param position
     */
    @Override
    public void doDelete(int position) {

        // Removes the traveler at the adapter position. When the list becomes empty, the initial
        // add button is shown again.
        if (mList != null && mList.size() > 0) {//当列表有数据的时候
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
            if (mList != null && mList.size() == 0) {//列表删空后切换添加按钮
                if (mList.size() > 0) {//有出行人
                    tvAddCancel.setVisibility(View.GONE);
                    tvAddCo.setVisibility(View.VISIBLE);
                } else {//没有
                    tvAddCancel.setVisibility(View.VISIBLE);
                    tvAddCo.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 编辑功能
     */
    @Override
    public void doEdit(int position) {
        // Opens the traveler editor for this passenger id with type 1. The edit returns with
        // request code 99 and result code 999.
        Intent intent = new Intent(this, AddCommonUseTraActivity.class);
        intent.putExtra("id", mList.get(position).getPassengerId());
        intent.putExtra("type", 1);
        startActivityForResult(intent, 99);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha, where 0.0 is transparent and 1.0 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs for every way the popup closes: an outside touch, a tap on fl_bg, or onDestroy. It
     * hides both overlays and restores the arrow.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            flBg.setVisibility(View.GONE);
            flBg1.setVisibility(View.GONE);
            ivTopBottom.setImageResource(R.drawable.topgo);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup and HUD so neither window outlives the activity, and clears the
        // references so showLoading would build a new HUD.
        super.onDestroy();
        if (popWnd != null) {
            popWnd.dismiss();
            popWnd = null;
        }
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }


    }

}
