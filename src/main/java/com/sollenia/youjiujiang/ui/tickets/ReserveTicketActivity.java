/*
 * Runs the ticket booking and checkout screen for one cart. onCreate binds the views, registers
 * with WeChat, reads the cart id from the launching intent and asks the presenter to settle the
 * cart. The settle callback fills in the title, the three date chips, the booking date and the
 * unit prices, then requests the coupon count. Picking travellers, a coupon or another date comes
 * back through onActivityResult. The commit button follows a fixed chain: update the ticket count,
 * place the order, then start Alipay on a worker thread or send a WeChat PayReq, depending on the
 * payment id the server returns.
 */
package com.sollenia.youjiujiang.ui.tickets;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.MyView.shadowlayout.ShadowLayout;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.CanUseCouponActivity;
import com.sollenia.youjiujiang.activitys.WindowCommonUseTravelActivity;
import com.sollenia.youjiujiang.activitys.WindowTicketDetailActivity;
import com.sollenia.youjiujiang.adapters.YoukeXinXiLvAdapter;
import com.sollenia.youjiujiang.alipay.PayResult;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.AffirmTicketOrderView;
import com.sollenia.youjiujiang.presenter.AffirmTicketOrderPredenter;
import com.sollenia.youjiujiang.ui.mine.AddCommonUseTraActivity;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.utils.DateUtils;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 门票预定
 */
public class ReserveTicketActivity extends BaseActivity implements YoukeXinXiLvAdapter.ClickInterface {
    private static final String TAG = "ReserveTicketActivity";
    /**
     * The same id creates the IWXAPI and registers this app in regToWx, which onCreate calls
     * before any PayReq can be sent.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_ticinfo1)
    LinearLayout llTicinfo1;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.ll_ticinfo)
    LinearLayout llTicinfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_more_date)
    RelativeLayout rlMoreDate;
    @BindView(R.id.tv_renshu)
    TextView tvRenshu;
    @BindView(R.id.tv_tickets_yudingxuzhi)
    TextView tvTicketsYudingxuzhi;
    @BindView(R.id.mlv_youke)
    MyListView mlvYouke;
    @BindView(R.id.tv_add_cancel)
    TextView tvAddCancel;
    @BindView(R.id.iv_top_bottom)
    ImageView ivTopBottom;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.shadow_one)
    ShadowLayout shadowOne;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.shadow_bottom)
    LinearLayout shadowBottom;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.ll_shopcar_num)
    LinearLayout llShopcarNum;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_youkexinxi)
    LinearLayout llYoukexinxi;
    @BindView(R.id.tv_canusecoupon)
    TextView tvCanusecoupon;
    @BindView(R.id.tv_add_co)
    TextView tvAddCo;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_tommor)
    LinearLayout llTommor;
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
    /**
     * Cart id from the launching intent. The settle, coupon, count update and order requests all
     * carry it, and updateShopCarNum also mixes it into its signature.
     */
    private String mCartid;
    private String mLable;
    private String mDetail;
    /**
     * The presenter is built during construction with this activity. initData calls onCreate on it
     * and attaches affirmTicketOrderView, which is where every server reply arrives.
     */
    AffirmTicketOrderPredenter affirmTicketOrderPredenter = new AffirmTicketOrderPredenter(this);
    /**
     * Read in initData. Each request is signed with the md5 of this value followed by a fresh
     * timestamp, and the same timestamp is sent alongside so the two match.
     */
    private String safetyCode;
    /**
     * Sale price of one ticket as given by the settle reply. allPrice is this times the ticket
     * count.
     */
    private double totalPrice;
    /**
     * Original price of one ticket. It is shown struck through, scaled by the count in
     * allPriceOld.
     */
    private double totalPriceOld;
    /**
     * Current sale total, unit price × count, before any coupon. For example, 50.0 × 3 gives
     * 150.0.
     */
    private double allPrice;
    private double allPriceOld;
    /**
     * Passenger ids joined with "|" in doCommitOrder. For ids 12 and 15 it becomes "12|15".
     */
    private String peoples;
    private ZProgressHUD zProgressHUD;
    private int day = 0;
    /**
     * Sent to the server exactly as stored. The Alipay and WeChat rows switch it and their check
     * boxes together, and WeChat is the default.
     */
    private String paymentName = "微信支付";
    private int invoicestatus = 1;
    /**
     * Coupon identifier returned by the coupon picker. It stays empty when no coupon was chosen
     * and is sent with the order.
     */
    private String snph = "";
    /**
     * Coupon amount subtracted from allPrice for the displayed price. It starts at 0.0, so without
     * a coupon the displayed price equals allPrice.
     */
    private Double qmoney = 0.0;
    /**
     * Set from the settle reply. A value of 1 allows up to five travellers, hides the count
     * stepper and ties the ticket count to the traveller list. Any other value allows one
     * traveller and shows the stepper.
     */
    private int ordersHxFs;
    private String invoicename = "";
    private int numDelete;
    private int couponStatus;
    private int shopBuyDays;
    private int shopBuyType;
    /**
     * Which date chip is selected: 1, 2 or 3. It is sent to the calendar picker, and after an
     * empty picker result it is used to click the same chip again.
     */
    private int chooseDay = 1;
    /**
     * Short dates behind the three chips, set in the settle callback. The chip clicks prefix them
     * with getChipYear to form tvDate.
     */
    private String sToday;
    private String sTommor;
    private String sAfterTo;
    private String mPassengerName;
    private String mPassengerPhone;
    private int mCommodityId;
    private double commodityXPrice;
    private String morenName;
    private String morenPhone;
    /**
     * Created in initData and never replaced. The adapter holds the same list, so changing it and
     * then calling notifyDataSetChanged updates the shown rows.
     */
    private List<TravelUser.ListBean> mList;
    private YoukeXinXiLvAdapter mAdapter;
    private int mYoukePosition;
    private PopupWindow popWnd;
    /**
     * Today's year and month, captured in the settle callback when the default booking date is
     * built.
     */
    private int year, month;
    private int currentYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, and bind before initData, which
        // writes to tvLable and tvOldprice.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_ticket);
        // Registers this screen under "pay4" so the payment result handler can close it together
        // with "pay5" and "pay6".
        DestroyActivityUtil.addDestoryActivityToMap(this, "pay4");
        ButterKnife.bind(this);
        regToWx();
        initData();
        // This relies on initData having already loaded safetyCode and mCartid.
        doCloasAccount();
        initListener();

    }

    /**
     * 获取常用出行人列表
     */
    private void getUserList() {
        // Builds the timestamp and signature, then asks for the traveller list. The reply sets the
        // fallback name and phone in onSuccessGetTravelList.
        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        affirmTicketOrderPredenter.getCommonTravel(AppConstants.COMPANY_ID, codeStr, timeStamp, 1, "");
    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Asks the server to settle the cart. onSuccessDoCloaseAccountXuni fills in prices and dates
     * from the reply.
     */
    private void doCloasAccount() {

        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "doCloasAccount:mCartid== " + mCartid);
        affirmTicketOrderPredenter.doCloaseAccountXuni(AppConstants.COMPANY_ID, codeStr, timeStamp, mCartid, "app");

    }

    private IWXAPI api;

    /**
     * Builds the order from tvDate and the traveller list, then sends it. The first step is the
     * empty-list check, which stops before the loops and so before mList.get(0) could fail on an
     * empty list.
     */
    private void doCommitOrder() {
        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        String bookingdate = tvDate.getText().toString().trim();
        // mList is created in initData, so in practice this returns only when no traveller is
        // selected.
        if (mList != null && mList.size() <= 0) {
            ToastUtil.showCenter1(this, "请选择出行人！");
            return;
        }
        StringBuilder peopleBuilder = new StringBuilder("");
        for (int i = 0; i < mList.size(); i++) {
            // The separator goes in only between ids, so the string has no leading or trailing
            // "|".
            if (peopleBuilder.length() > 0) {
                peopleBuilder.append("|");
            }
            peopleBuilder.append(mList.get(i).getPassengerId());
        }

        peoples = peopleBuilder.toString();
        // Starts from the fetched traveller as a fallback. The loop then lets any passenger
        // flagged as default replace it, and with no break the last flagged passenger wins.
        morenName = mPassengerName;
        morenPhone = mPassengerPhone;
        for (int i = 0; i < mList.size(); i++) {
            //默认出行人
            if (mList.get(i).getPassengerDefault() == 1) {
                morenPhone = mList.get(i).getPassengerPhone();
                morenName = mList.get(i).getPassengerName();

            }
        }
        //如果默认出行人都没有，就取第一个
        if (TextUtils.isEmpty(morenName)) {
            morenName = mList.get(0).getPassengerName();
            morenPhone = mList.get(0).getPassengerPhone();

        }
        Log.e(TAG, "doCommitOrder: peoples=" + peoples + "=mCartid=" + mCartid + "=paymentName=" + paymentName + "=bookingdate=" + bookingdate + "=paymentName=" + paymentName + "=morenName=" + morenName + "=phone=" + morenPhone + "=code=" + codeStr + "=timestamp=" + timeStamp);
        // invoicestatus is always 1 here and the invoice argument is an empty string. snph is
        // empty unless a coupon was chosen.
        affirmTicketOrderPredenter.doCommitOrderTicket(AppConstants.COMPANY_ID, codeStr, timeStamp, mCartid, paymentName, invoicestatus, "", bookingdate, morenName, morenPhone, peoples, snph, "app");

    }

    private void initListener() {
        mlvYouke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only records which traveller row was tapped. Deleting and editing go through the
                // adapter's ClickInterface.
                mYoukePosition = position;

            }
        });
    }

    private void initData() {
        // Must run before any request, because every signature uses safetyCode.
        safetyCode = MyUtils.getMetaValue(ReserveTicketActivity.this, "safetyCode");

        if (getIntent() != null) {
            mCartid = getIntent().getStringExtra("cartid");
            mLable = getIntent().getStringExtra("lable");
            mDetail = getIntent().getStringExtra("detail");
        }
        tvLable.setText(MyUtils.getNotNullData(mLable));
        //中划线
        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        affirmTicketOrderPredenter.onCreate();
        // Attaching here means the view callbacks can fire for the settle request that onCreate
        // sends next.
        affirmTicketOrderPredenter.attachView(affirmTicketOrderView);
        mList = new ArrayList<>();
        mAdapter = new YoukeXinXiLvAdapter(this, mList);
        mlvYouke.setAdapter(mAdapter);
        mAdapter.setClickInterface(this);
        zProgressHUD = new ZProgressHUD(ReserveTicketActivity.this);
        // Later, the short date strings are prefixed with this year (or the next one for dates
        // past New Year) to build the booking date.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Asks how many coupons apply for the given amount, sent as text, in a fixed city. It is
     * called after settling and after every change to the count or the travellers, so the coupon
     * label follows the total.
     */
    private void getMyCouponCount(String money) {
        Log.e(TAG, "getMyCouponCount: " + mCartid + "==money==" + money);
        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        affirmTicketOrderPredenter.getMyCouponCount(AppConstants.COMPANY_ID, codeStr, timeStamp, "九江市", "", "", mCartid, "", money, "", "1", "");

    }

    /**
     * Receives every presenter reply. The success callbacks act only when the reply status is
     * above zero. onError dismisses the progress overlay and shows any message.
     */
    AffirmTicketOrderView affirmTicketOrderView = new AffirmTicketOrderView() {
        @Override
        public void onSuccessDoCloaseAccountXuni(CloaseAccount closeBean) {
            Log.e(TAG, "onSuccessDoCloaseAccountXuni: " + closeBean);
            int status = closeBean.getStatus();
            if (status > 0) {

                // Only the first shop entry is read, so a reply with an empty shop list would
                // throw here.
                commodityXPrice = closeBean.getShopList().get(0).getCommodityXPrice();
                String commodityName = closeBean.getShopList().get(0).getCommodityName();

                tvTitle.setText(MyUtils.getNotNullData(commodityName));
                shopBuyDays = closeBean.getShopBuyDays();
                shopBuyType = closeBean.getShopBuyType();

                String strToday = DateUtils.StringData(0);
                String strTom = DateUtils.StringData(1);
                String strTwo = DateUtils.StringData(2);
                String strThree = DateUtils.StringData(3);
                // With type 1 the chips start at tomorrow, otherwise at today. The third chip's
                // label is a weekday name built from a full date, so the short date gets its year
                // from getChipYear.
                if (shopBuyType == 1) {
                    //当天不能买
                    tvToday.setText("明天" + strTom);
                    tvTommor.setText("后天" + strTwo);
                    tvAfterto.setText(DateUtils.getWeek(getChipYear(strThree) + "-" + strThree) + strThree);
                    sToday = strTom;
                    sTommor = strTwo;
                    sAfterTo = strThree;

                } else {
                    //当天能买
                    tvToday.setText("今天" + strToday);
                    tvTommor.setText("明天" + strTom);
                    tvAfterto.setText(DateUtils.getWeek(getChipYear(strTwo) + "-" + strTwo) + strTwo);
                    sToday = strToday;
                    sTommor = strTom;
                    sAfterTo = strTwo;

                }
                ordersHxFs = closeBean.getOrdersHxFs();
                // Besides the label, this decides whether the count stepper is visible.
                if (ordersHxFs == 1) {
                    tvRenshu.setText("最多选5人");
                    llShopcarNum.setVisibility(View.GONE);
                } else {
                    tvRenshu.setText("最多选1人");
                    llShopcarNum.setVisibility(View.VISIBLE);

                }


                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Tomorrow's day and the next month, used when the booking date has to skip today.
                int d = day + 1;
                int m = month + 1;
                Log.e(TAG, "onSuccessDoCloaseAccountXuni: " + year + "==" + month + "==" + day);

                // Type 0 books today. Any other type books tomorrow, so that it rolls into the
                // next month on the month's last day and into the next year after the last day of
                // December.
                if (shopBuyType == 0) {
                    tvDate.setText(year + "-" + getMonthjialin(month) + "-" + (getMonthjialin(day)));
                } else {
                    // Example: on 31 December day equals the month length, m is 13, and the date
                    // becomes January 1 of the following year. On 30 April m is 5, giving the
                    // fifth month's first day.
                    if (day == getCurrentMonthDay()) {
                        // 月末的下一天是下个月1号，12月末则跨到下一年
                        if (m > 12) {
                            tvDate.setText((year + 1) + "-01-01");
                        } else {
                            tvDate.setText(year + "-" + getMonthjialin(m) + "-01");
                        }

                    } else {
                        tvDate.setText(year + "-" + getMonthjialin(month) + "-" + (getMonthjialin(d)));

                    }

                }
                closeBean.getShopType();
                // mCommodityId is only logged by the minus button.
                mCommodityId = closeBean.getShopList().get(0).getCommodityId();
                // The reply's zong price is used as the sale price and its total price as the
                // original, struck-through price. The three chips all show the same unit price.
                totalPrice = closeBean.getTotalZongPrice();
                totalPriceOld = closeBean.getTotalPrice();
                allPrice = totalPrice;
                allPriceOld = totalPriceOld;

                tvTodayMoney.setText("¥" + MyUtils.getTwoNumber(totalPrice));
                tvTommorMoney.setText("¥" + MyUtils.getTwoNumber(totalPrice));
                TvAftertoMoney.setText("¥" + MyUtils.getTwoNumber(totalPrice));
                tvPrice.setText("¥" + MyUtils.getTwoNumber(totalPrice));
                tvOldprice.setText("¥" + MyUtils.getTwoNumber(totalPriceOld));
                // The first coupon check is for one ticket at the unit price.
                getMyCouponCount(String.valueOf(totalPrice));
            }
        }

        @Override
        public void onSuccessDoCommitOrderTicket(CommonResult commonResult) {

            Log.e(TAG, "onSuccessDoCommitOrderTicket: " + commonResult.toString());
            int status = commonResult.getStatus();
            // paymentId decides the payment route, not paymentName. Any value other than 4 or 5
            // places the order but starts no payment.
            if (status > 0) {
                String OrderNumber = commonResult.getOrderNumber();
                int paymentId = commonResult.getPaymentId();
                Log.e(TAG, "onSuccessDoCommitOrderTicket: " + paymentName);

                if (paymentId == 4) {
                    //支付宝支付
                    doAlipay(OrderNumber);
                }
                if (paymentId == 5) {
                    //微信支付
                    doWechatPay(OrderNumber);
                }


            }



        }

        @Override
        public void onSuccessUpdateShopCarNum(CommonResult commonResult) {
            Log.e(TAG, "onSuccessUpdateShopCarNum: " + commonResult.toString());
            // The overlay was shown by the commit button. It is dismissed here whatever the
            // status, and the order is placed only on success.
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            int status = commonResult.getStatus();

            if (!TextUtils.isEmpty(commonResult.getReturnMsg())) {
                ToastUtil.showCenter1(ReserveTicketActivity.this, commonResult.getReturnMsg());
            }
            if (status > 0) {
                // The order is sent only after the server has accepted the new count, so it is
                // priced with that count.
                doCommitOrder();
            }


        }

        @Override
        public void onSuccessGetTravelList(TravelUser travelBean) {
            Log.e(TAG, "onSuccessGetTravelList: " + travelBean.toString());

            int status = travelBean.getStatus();
            // Only the first traveller is kept, as a fallback contact for doCommitOrder.
            if (status > 0 && travelBean.getList() != null && !travelBean.getList().isEmpty()) {

                //获取第一个出行人
                mPassengerName = travelBean.getList().get(0).getPassengerName();
                mPassengerPhone = travelBean.getList().get(0).getPassengerPhone();
                morenName = mPassengerName;
                morenPhone = mPassengerPhone;


            }

        }

        @Override
        public void onSuccessGetMyCouponCount(MyCouponCount couponBean) {
            Log.e(TAG, "onSuccessGetMyCouponList: " + couponBean.toString());
            int status = couponBean.getStatus();
            if (status > 0) {
                int count = couponBean.getCount();
                if (count > 0) {
                    couponStatus = 1;
                    // qmoney is above zero only after a coupon came back from the picker, so the
                    // label shows that amount until then and the prompt otherwise.
                    if (qmoney > 0) {
                        tvCanusecoupon.setText("-¥" + String.valueOf(qmoney));
                    } else {
                        tvCanusecoupon.setText("选择优惠券");
                    }
                    // flag becomes 2 only in doDelete. Before the first deletion this callback
                    // leaves tvPrice alone, and the count buttons and the traveller result set it
                    // themselves.
                    if (flag == 2) {

                        // Clamped at zero. For example, a total of 30.0 with a 50.0 coupon shows
                        // ¥0.00.
                        double minus = allPrice - qmoney;
                        if (minus < 0) {
                            tvPrice.setText("¥0.00");
                        } else {
                            tvPrice.setText("¥" + MyUtils.getTwoNumber(minus));
                        }
                    }

                } else {
                    couponStatus = 0;
                    tvCanusecoupon.setText("无可用优惠券");
                    if (flag == 2) {

                        if (allPrice < 0) {
                            tvPrice.setText("¥0.00");
                        } else {
                            tvPrice.setText("¥" + MyUtils.getTwoNumber(allPrice));
                        }
                    }

                }


            } else {
                couponStatus = 0;
                tvCanusecoupon.setText("无可用优惠券");


            }
        }

        @Override
        public void onSuccessWechatPay(WechatPay wechatPay) {
            Log.e(TAG, "onSuccessWechatPay: " + wechatPay.toString());
            if (wechatPay.getStatus() > 0) {
                // All signed fields come from the server reply. packageValue is the fixed value
                // the WeChat SDK expects for app payments.
                PayReq req = new PayReq();
                req.appId = wechatPay.getAppid();
                req.partnerId = String.valueOf(wechatPay.getPartnerid());
                req.prepayId = wechatPay.getPrepayid();
                req.nonceStr = wechatPay.getNonceStr();
                req.timeStamp = wechatPay.getTimeStamp();
                req.packageValue = "Sign=WXPay";
                req.sign = wechatPay.getPaySign();

                // Needs api from regToWx. This only hands the request to WeChat, and nothing
                // further happens in this callback.
                api.sendReq(req);


            }
        }

        @Override
        public void onSuccessAliPay(Alipay aliPay) {
            Log.e(TAG, "onSuccessAliPay: " + aliPay.toString());
            if (aliPay.getStatus() > 0) {
                final String orderInfo = aliPay.getPaySign();

                // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread and its
                // result map is posted to mHandler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ReserveTicketActivity.this);
                        // The second argument asks the SDK to show its loading indicator while it
                        // works.
                        Map<String, String> result = alipay.payV2(orderInfo, true);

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
        public void onError(String s) {
            Log.e(TAG, "onError: " + s);
            if (zProgressHUD != null) {
                zProgressHUD.dismiss();
            }
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter1(ReserveTicketActivity.this, s);
            }
        }
    };
    /**
     * Tags Alipay result messages. handleMessage does not check what, so every message is treated
     * as a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be the map from payV2, as sent by the pay thread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String result = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            Log.e(TAG, "handleMessage: " + resultStatus + result + payResult.getMemo());


            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ReserveTicketActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Success opens the order list with type "2" and cancelling with type "1". Both
                // close the pay4 to pay6 screens, this one included. Any other status only shows a
                // toast and leaves the screen open.
                startActivity(new Intent(ReserveTicketActivity.this, OrderListActivity.class).putExtra("type", "2"));
                DestroyActivityUtil.destoryActivity("pay4");
                DestroyActivityUtil.destoryActivity("pay5");
                DestroyActivityUtil.destoryActivity("pay6");
                finish();

            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 6001 为用户取消支付
                Toast.makeText(ReserveTicketActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(ReserveTicketActivity.this, OrderListActivity.class).putExtra("type", "1"));
                DestroyActivityUtil.destoryActivity("pay4");
                DestroyActivityUtil.destoryActivity("pay5");
                DestroyActivityUtil.destoryActivity("pay6");
                finish();

            } else {
                Toast.makeText(ReserveTicketActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * 月份或日期不足两位时补零
     */
    private String getMonthjialin(int month) {
        // Pads single digits to two characters, for example 7 becomes "07" while 12 stays "12".
        if (month < 10) {
            return "0" + month;
        }
        return String.valueOf(month);
    }

    /**
     * Expects md to start with a month number before the first "-". A month earlier than the
     * current one means the date has crossed New Year. Example: in December, "01-02" gives
     * currentYear + 1, while "12-30" gives currentYear.
     */
    private String getChipYear(String md) {
        int chipMonth = Integer.parseInt(md.split("-")[0].trim());
        int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return String.valueOf(chipMonth < curMonth ? currentYear + 1 : currentYear);
    }

    /**
     * 获取当月有多少天
     */
    public static int getCurrentMonthDay() {

        // Day 1 rolled back by one day wraps inside the same month to its last day without
        // changing the month. In a non-leap February this gives 28, in April 30.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 微信支付
     */
    public void doWechatPay(String OrderNumber) {
        // Sends the order number and the device IP. onSuccessWechatPay then builds the PayReq from
        // the reply.
        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "doWechatPay: =code==" + codeStr + "=timestamp==" + timeStamp + "=orderNumber==" + OrderNumber + "=ip==" + MyUtils.getIPAddress(this));
        affirmTicketOrderPredenter.wechatPay(AppConstants.COMPANY_ID, codeStr, timeStamp, OrderNumber, MyUtils.getIPAddress(this));

    }

    /**
     * 支付宝支付
     *
     * @param OrderNumber 订单号
     */
    public void doAlipay(String OrderNumber) {

        // The reply's signed order string reaches onSuccessAliPay, which starts the Alipay SDK.
        String timeStamp = MyUtils.getTimeStamp();
        String codeStr = MyUtils.md5(safetyCode + timeStamp);
        affirmTicketOrderPredenter.doAlipay(AppConstants.COMPANY_ID, codeStr, timeStamp, OrderNumber);

    }

    /**
     * The overlay is created lazily if onDestroy has already cleared it.
     */
    public void showLoading() {
        if (zProgressHUD != null) {
            zProgressHUD.show();
        } else {
            zProgressHUD = new ZProgressHUD(this);
            zProgressHUD.show();
        }
    }

    @OnClick({R.id.ll_ticinfo1, R.id.shadow_one, R.id.tv_mingxi, R.id.fl_bg, R.id.ll_alipay, R.id.ll_wechat, R.id.tv_add_cancel, R.id.tv_commit, R.id.iv_back, R.id.tv_canusecoupon, R.id.tv_jian, R.id.tv_jia, R.id.tv_add_co, R.id.ll_today, R.id.ll_tommor, R.id.ll_afterto, R.id.rl_more_date})
    public void onViewClicked(View view) {
        // Each case handles one view from the annotation list. Date chip clicks also set tvDate,
        // which doCommitOrder sends as the booking date.
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_ticinfo1:
                intent = new Intent(this, WindowTicketDetailActivity.class);
                intent.putExtra("detail", mDetail);
                startActivity(intent);
                break;


            case R.id.iv_back:
                finish();
                break;
            // Each chip case first clears all chips with initColor and then highlights itself.
            // Without that step several chips would look selected at once.
            case R.id.ll_tommor:
                chooseDay = 2;
                initColor();
                llTommor.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvTommor.setTextColor(getResources().getColor(R.color.white));
                tvTommorMoney.setTextColor(getResources().getColor(R.color.white));
                tvOne.setText("查看");
                tvTwo.setText("更多");
                // The booking date is the chip's year plus the short date saved for this chip, so
                // chips past New Year carry the next year.
                tvDate.setText(getChipYear(sTommor) + "-" + sTommor);


                break;
            case R.id.ll_afterto:
                chooseDay = 3;
                initColor();
                llAfterto.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvAfterto.setTextColor(getResources().getColor(R.color.white));
                TvAftertoMoney.setTextColor(getResources().getColor(R.color.white));
                tvOne.setText("查看");
                tvTwo.setText("更多");
                tvDate.setText(getChipYear(sAfterTo) + "-" + sAfterTo);
                break;
            case R.id.ll_today:
                chooseDay = 1;
                initColor();
                llToday.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                tvToday.setTextColor(getResources().getColor(R.color.white));
                tvTodayMoney.setTextColor(getResources().getColor(R.color.white));
                // This resets the more-dates box text, which may still show a date picked in the
                // calendar.
                tvOne.setText("查看");
                tvTwo.setText("更多");
                tvDate.setText(getChipYear(sToday) + "-" + sToday);

                break;
            case R.id.rl_more_date:
                // Result code 321 returns the chosen date. onActivityResult checks only the result
                // code, not this request code.
                Intent timeintent = new Intent(this, CalendarSinglePickActivity.class);
                timeintent.putExtra("shopBuyDays", shopBuyDays);
                timeintent.putExtra("shopBuyType", shopBuyType);
                timeintent.putExtra("price", MyUtils.getTwoNumber(totalPrice));
                timeintent.putExtra("chooseDay", chooseDay);
                // The picker gets the limits from the settle reply, the unit price and the
                // selected chip.
                startActivityForResult(timeintent, 111);
                break;
            case R.id.shadow_one:

                break;
            case R.id.tv_mingxi:
                ivTopBottom.setImageResource(R.drawable.bottomgo);
                showPopUpWindow();
                break;
            case R.id.fl_bg:
                // fl_bg is the backdrop shown while the cost popup is open, so tapping it closes
                // the popup.
                if (popWnd != null) {
                    popWnd.dismiss();
                }
                break;
            case R.id.ll_alipay:
                paymentName = "支付宝";
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                break;
            case R.id.ll_wechat:
                paymentName = "微信支付";
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                break;
            case R.id.tv_add_cancel:
                intent = new Intent(this, WindowCommonUseTravelActivity.class);
                // The cast relies on mList being the ArrayList created in initData. The chooser
                // gets the current selection and returns the new one with result code 44.
                intent.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) mList);
                intent.putExtra("ordersHxFs", ordersHxFs);
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_add_co:
                intent = new Intent(this, WindowCommonUseTravelActivity.class);
                intent.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) mList);
                intent.putExtra("ordersHxFs", ordersHxFs);
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_canusecoupon:

                Intent couponIntent = new Intent(this, CanUseCouponActivity.class);
                // The coupon picker sees the pre-coupon total, so its choice is checked against
                // unit price × count.
                couponIntent.putExtra("money", String.valueOf(allPrice));
                couponIntent.putExtra("cartid", mCartid);
                startActivityForResult(couponIntent, 5);
                break;
            case R.id.tv_jian:
                // The count never drops below 1. The price is recalculated from the new count, any
                // chosen coupon is subtracted, and the coupon count is requested again for the new
                // total.
                int count = Integer.valueOf(tvNum.getText().toString().trim());

                if (count > 1) {
                    count--;
                }
                Log.e(TAG, "onViewClicked: " + String.valueOf(mCommodityId) + "==" + count);
                tvNum.setText("" + count);
                allPrice = totalPrice * count;
                allPriceOld = totalPriceOld * count;
                // For example, 3 tickets at 50.0 with a 20.0 coupon show 130.0. Unlike the coupon
                // callback, this subtraction is not clamped at zero.
                double minus = allPrice - qmoney;
                tvPrice.setText("¥" + MyUtils.getTwoNumber(minus));
                tvOldprice.setText("¥" + MyUtils.getTwoNumber(allPriceOld));
                getMyCouponCount(allPrice + "");
                break;
            case R.id.tv_jia:
                int count1 = Integer.valueOf(tvNum.getText().toString().trim());

                // The plus button stops at 5 tickets.
                if (count1 < 5) {
                    count1++;
                }
                tvNum.setText("" + count1);
                allPrice = totalPrice * count1;
                allPriceOld = totalPriceOld * count1;
                minus = allPrice - qmoney;
                tvPrice.setText("¥" + MyUtils.getTwoNumber(minus));
                tvOldprice.setText("¥" + MyUtils.getTwoNumber(allPriceOld));
                getMyCouponCount(String.valueOf(allPrice));
                break;
            case R.id.tv_commit:
                // Commit does not place the order directly. It first updates the cart count, and
                // onSuccessUpdateShopCarNum then calls doCommitOrder.
                int sum = Integer.valueOf(tvNum.getText().toString().trim());
                Log.e(TAG, "onViewClicked: " + sum);
                showLoading();
                updateShopCarNum(sum);


                break;
        }
    }


    /**
     * Puts all three chips and the more-dates box back to their unselected look. Callers then
     * highlight the single selected one.
     */
    private void initColor() {
        llToday.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        llTommor.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        llAfterto.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));
        rlMoreDate.setBackground(getResources().getDrawable(R.drawable.shape_ticketunselect));

        tvToday.setTextColor(getResources().getColor(R.color.a33));
        tvTommor.setTextColor(getResources().getColor(R.color.a33));
        tvAfterto.setTextColor(getResources().getColor(R.color.a33));
        tvOne.setTextColor(getResources().getColor(R.color.a99));
        tvTwo.setTextColor(getResources().getColor(R.color.a99));
        tvTodayMoney.setTextColor(getResources().getColor(R.color.ff7f7f));
        tvTommorMoney.setTextColor(getResources().getColor(R.color.ff7f7f));
        TvAftertoMoney.setTextColor(getResources().getColor(R.color.ff7f7f));


    }

    /**
     * 更新购物车数量
     *
     * @param num 数量
     */
    private void updateShopCarNum(int num) {
        String timeStamp = MyUtils.getTimeStamp();
        // Unlike the other requests, this signature puts the cart id between safetyCode and the
        // timestamp.
        String codeStr = MyUtils.md5(safetyCode + mCartid + timeStamp);
        Log.e(TAG, "updateShopCarNum: mCartid==" + mCartid + "===num==" + num);
        affirmTicketOrderPredenter.updateShopCarNum(AppConstants.COMPANY_ID, codeStr, timeStamp, mCartid, num);
    }

    /**
     * Becomes 2 after the first traveller deletion and is never reset. From then on the coupon
     * callback also rewrites tvPrice.
     */
    private int flag = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data are ignored, so a picker that closes without an intent changes
        // nothing here.
        if (data != null) {
            if (resultCode == 321) {
                String d1 = data.getStringExtra("title");
                Log.e(TAG, "onActivityResult:2222 " + d1);
                // An empty title clicks the previously chosen chip again, which runs its
                // onViewClicked case and restores its date.
                if (TextUtils.isEmpty(d1)) {
                    if (chooseDay == 1) {
                        llToday.performClick();
                    }
                    if (chooseDay == 2) {
                        llTommor.performClick();
                    }
                    if (chooseDay == 3) {
                        llAfterto.performClick();
                    }
                    tvOne.setText("查看");
                    tvTwo.setText("更多");

                } else {
                    initColor();
                    rlMoreDate.setBackground(getResources().getDrawable(R.drawable.shape_ticketselect));
                    tvOne.setTextColor(getResources().getColor(R.color.white));
                    tvTwo.setTextColor(getResources().getColor(R.color.white));
                    //最底部的时间选择
                    int date = data.getIntExtra("date", 0);
                    // After the year and month markers become dashes, d1 ends in a dash, so
                    // appending a two-digit day gives a full dash-separated date. substring(5)
                    // drops the first five characters, which is the year and its dash when the
                    // year has four digits.
                    d1 = d1.replace("年", "-");
                    d1 = d1.replace("月", "-");
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int year = calendar.get(Calendar.YEAR);

                    int month = calendar.get(Calendar.MONTH) + 1;
                    Log.e(TAG, "onActivityResult:date== " + date);
                    // When the picker returns 77 as date, today's day of month is used instead of
                    // the returned day.
                    if (date == 77) {
                        tvDate.setText(d1 + getMonthjialin(day));
                        String s = d1.substring(5);
                        tvOne.setText(s + getMonthjialin(day));
                        tvTwo.setText("" + totalPrice);
                    } else {
                        if (TextUtils.isEmpty(d1)) {
                            tvDate.setText(year + "-" + getMonthjialin(month) + "-" + getMonthjialin(day));
                            tvOne.setText(getMonthjialin(month) + "-" + getMonthjialin(day));
                            tvTwo.setText("" + totalPrice);
                        } else {
                            tvDate.setText(d1 + getMonthjialin(date));
                            String s = d1.substring(5);
                            tvOne.setText(s + getMonthjialin(date));
                            tvTwo.setText("¥" + totalPrice);
                        }


                    }


                }


            }
            //优惠券 结果
            if (requestCode == 5 && resultCode == 55) {
                snph = data.getStringExtra("snph");
                // qmoney must be numeric text. The coupon is subtracted from the current total
                // without clamping.
                qmoney = Double.valueOf(data.getStringExtra("qmoney"));

                tvCanusecoupon.setText("-¥" + qmoney);

                double minus = allPrice - qmoney;
                Log.e(TAG, "onActivityResult: " + allPrice + "----" + minus + "---" + totalPrice + "---" + qmoney);

                tvPrice.setText("¥" + MyUtils.getTwoNumber(minus));
            }
            //添加出行人结果
            if (requestCode == 222 && resultCode == 44) {

                List<TravelUser.ListBean> tempList = data.getParcelableArrayListExtra("address");
                Log.e(TAG, "onActivityResult: " + tempList);

                // An empty or missing returned list leaves the current travellers untouched, and
                // the button visibility below is still refreshed.
                if (tempList != null && tempList.size() > 0) {
                    if (mList != null) {
                        mList.clear();
                    }
                    mList.addAll(tempList);
                    mAdapter.notifyDataSetChanged();

                    int num = mList.size();

                    // With ordersHxFs 1, the ticket count equals the number of travellers; the
                    // price is recalculated from the count shown (else the stepper's).
                    if (ordersHxFs == 1) {
                        tvNum.setText("" + num);
                    }
                    // The price always uses the count shown, whether it was just synced to the
                    // traveller count or left on the stepper's value.
                    num = Integer.valueOf(tvNum.getText().toString().trim());

                    allPrice = totalPrice * num;
                    allPriceOld = totalPriceOld * num;
                    double minus = allPrice - qmoney;

                    tvPrice.setText("¥" + MyUtils.getTwoNumber(minus));
                    tvOldprice.setText("¥" + MyUtils.getTwoNumber(allPriceOld));
                    getMyCouponCount(String.valueOf(allPrice));
                }
                if (mList != null && mList.size() > 0) {
                    tvAddCancel.setVisibility(View.GONE);
                    tvAddCo.setVisibility(View.VISIBLE);
                } else {
                    tvAddCancel.setVisibility(View.VISIBLE);
                    tvAddCo.setVisibility(View.GONE);
                }

            }
            //出行人修改 返回结果
            if (requestCode == 99 && resultCode == 999) {
                // The edited fields are copied onto every listed passenger whose id matches. If
                // none match, the list is unchanged.
                int newid = data.getIntExtra("newid", 0);
                String v = data.getStringExtra("name");
                String card = data.getStringExtra("cerno");
                String phone = data.getStringExtra("phone");
                boolean idDefault = data.getBooleanExtra("idDefault", false);
                Log.e(TAG, "onActivityResult: v==" + v);
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getPassengerId() == newid) {
                        mList.get(i).setPassengerName(v);
                        mList.get(i).setPassengerCertNo(card);
                        mList.get(i).setPassengerPhone(phone);
                        mList.get(i).setPassengerDefault(idDefault ? 1 : 0);
                    }
                }
                mAdapter.notifyDataSetChanged();

            }


        }

    }

    private void showPopUpWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        //获取明细弹窗布局的视图
        View popwindow_layout = inflater.inflate(R.layout.pop_mingxi, null, false);
        // A new popup is created on each open and replaces any earlier one in popWnd.
        popWnd = new PopupWindow(this);
        popWnd.setContentView(popwindow_layout);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = popWnd.getContentView();
        TextView tvMoney = popView.findViewById(R.id.tv_money);
        TextView tvNums = popView.findViewById(R.id.tv_num);
        String s = tvNum.getText().toString().trim();
        tvMoney.setText("￥" + totalPrice);
        tvNums.setText("x" + s);
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        //设置Popupwindow 外面的区域可点击
        popWnd.setOutsideTouchable(true);

        //设置Popupwindow 要显示的背景图片
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The backdrop is shown here and hidden by poponDismissListener, so every way of
        // dismissing also removes the backdrop and resets the arrow.
        flBg.setVisibility(View.VISIBLE);
        //添加pop窗口关闭事件监听器
        popWnd.setOnDismissListener(new poponDismissListener());

        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果触摸位置在窗口外面则销毁
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        View l = popwindow_layout;
        // Measuring with unspecified specs gives the popup's natural size before it is shown.
        l.measure(0, 0);
        int pW = l.getMeasuredWidth();// 获取测量后的宽度
        int pH = l.getMeasuredHeight();// 获取测量后的高度
        int[] ints = new int[2];
        shadowBottom.getLocationOnScreen(ints);
        // The popup's bottom edge sits on the top of shadowBottom. For example, with shadowBottom
        // at y 1800 and a popup 300 tall, it is drawn at y 1500, and x moves left by half the
        // popup width.
        popWnd.showAtLocation(llBottom, Gravity.NO_GRAVITY, ints[0] - pW / 2, ints[1] - pH);


    }

    /**
     * @param i 要删除第几个出行人
     */
    @Override
    public void doDelete(int i) {
        // i must be a valid index into mList, or remove throws. After removal the ticket count,
        // prices and coupon count are recalculated as in the traveller result.
        if (mList != null && mList.size() > 0) {
            mList.remove(i);
            mAdapter.notifyDataSetChanged();
            if (mList != null && mList.size() == 0) {
                if (mList.size() > 0) {
                    tvAddCancel.setVisibility(View.GONE);
                    tvAddCo.setVisibility(View.VISIBLE);
                } else {
                    tvAddCancel.setVisibility(View.VISIBLE);
                    tvAddCo.setVisibility(View.GONE);
                }
            }
            // From now on the coupon callback also updates tvPrice, subtracting any coupon and
            // clamping at zero.
            flag = 2;
            numDelete = mList.size();
            if (ordersHxFs == 1) {
                tvNum.setText("" + numDelete);
            }
            // as above, the price follows the count shown
            numDelete = Integer.valueOf(tvNum.getText().toString().trim());

            allPrice = totalPrice * numDelete;
            allPriceOld = totalPriceOld * numDelete;
            tvOldprice.setText("¥" + MyUtils.getTwoNumber(allPriceOld));
            getMyCouponCount(String.valueOf(allPrice));
        }

    }

    /**
     * @param i 修改第几个出行人
     */
    @Override
    public void doEdit(int i) {
        // Opens the traveller editor in mode 1 for the passenger at i. Result code 999 with
        // request 99 carries the edited fields back.
        Intent intent = new Intent(this, AddCommonUseTraActivity.class);
        intent.putExtra("id", mList.get(i).getPassengerId());
        intent.putExtra("type", 1);
        startActivityForResult(intent, 99);

    }

    /**
     * Runs on every dismissal, whether from an outside tap, the backdrop or onDestroy.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            flBg.setVisibility(View.GONE);
            ivTopBottom.setImageResource(R.drawable.topgo);

        }
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, where 1.0 is opaque and 0.0 fully
        // transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any popup or progress overlay still showing so that neither outlives the
        // activity's window.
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
