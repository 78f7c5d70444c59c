/*
 * Prices and books a hotel room. Every change of dates, room count or coupon calls refreshPrice.
 * The server's total comes back in onSuccessDoRefreshPrice, which then asks how many coupons fit
 * that amount. Committing runs a chain of presenter callbacks: login check, order commit, then an
 * Alipay or WeChat pay request chosen by the returned paymentId. The Alipay result goes through a
 * background thread and back to mHandler. A WeChat payment is handed to the WeChat app through the
 * registered IWXAPI.
 */
package com.sollenia.youjiujiang.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.alipay.PayResult;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.HotelRefreshPrice;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.AffirmHotelOrderView;
import com.sollenia.youjiujiang.presenter.AffirmHotelOrderPredenter;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.utils.DestroyActivityUtil;
import com.sollenia.youjiujiang.utils.HotelDateManage;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SimpDateUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Books a room's rate plan (extras of NewHotelDetailActivity: title, hotelid = the room, gshours, price, oldprice,
 * weekprice, attname, hh, cucun = rooms free, conid): the stay's dates (HotelDateManage's, else tonight) and rooms
 * are re-priced by the server, with a chosen coupon; the booking checks the login, then pays by the server's
 * paymentId (4 Alipay, 5 WeChat).
 */
public class NewHotelAffirmOrderActivity extends BaseActivity implements AffirmHotelOrderView, View.OnClickListener {
    private static final String TAG = "NewHotelAffirmOrder";
    /**
     * Used both to create the WeChat API and to register the app in onCreate.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set as the message's what; handleMessage does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;

    private AffirmHotelOrderPredenter affirmHotelOrderPredenter = new AffirmHotelOrderPredenter(this);
    private IWXAPI api;
    private String safetyCode;
    private int mRoomId;
    private int mConId;
    /**
     * Upper bound for mNum. With 0 or 1 room free, the plus button never raises mNum above 1.
     */
    private int mStock;
    private String mHh;
    private Date mStart;
    private Date mEnd;
    /**
     * Kept at 1 or more by the minus button and below mStock by the plus button. It is sent with
     * each price refresh and with the order.
     */
    private int mNum = 1;
    /**
     * Coupon id returned by CanUseCouponActivity. It stays empty until a coupon is picked, and is
     * sent with both the price refresh and the order.
     */
    private String snph = "";
    /**
     * Amount of the chosen coupon. mTotal + qmoney is sent as the order money to the coupon search
     * and chooser; for example, a total of 180 with a coupon of 20 sends 200.
     */
    private double qmoney;
    private double mTotal;
    /**
     * 1 only when the last coupon-count response had a positive status and count. It gates opening
     * the coupon chooser.
     */
    private int couponStatus;
    /**
     * Sent with the order as the chosen method. Which pay request follows is decided by the
     * server's paymentId, not by this name.
     */
    private String paymentName = "微信支付";
    private TextView tvIndate, tvOutdate, tvNights, tvNum, tvCanusecoupon, tvPrice;
    private EditText etName, etPhone;
    private CheckBox cbWechat, cbAlipay;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map that PayTask.payV2 returned on the worker thread.
            String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            // Only codes 9000 and 6001 leave this screen. They open the order list with type "2"
            // for 9000 and "1" for 6001. Any other code only shows a toast.
            if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "6001")) {
                boolean paid = TextUtils.equals(resultStatus, "9000");
                Toast.makeText(NewHotelAffirmOrderActivity.this, paid ? "支付成功" : "支付取消", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(NewHotelAffirmOrderActivity.this, OrderListActivity.class).putExtra("type", paid ? "2" : "1"));
                // Closes the screens registered as "pay9" and "pay10" before this one finishes.
                DestroyActivityUtil.destoryActivity("pay9");
                DestroyActivityUtil.destoryActivity("pay10");
                finish();
            } else {
                Toast.makeText(NewHotelAffirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhotel_affirm_order);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        Intent in = getIntent();
        mRoomId = in.getIntExtra("hotelid", 0);
        mConId = in.getIntExtra("conid", 0);
        mStock = in.getIntExtra("cucun", 0);
        mHh = in.getStringExtra("hh");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.hotel_order_title);
        ((TextView) findViewById(R.id.tv_room)).setText(MyUtils.getNotNullData(in.getStringExtra("title")) + " "
                + MyUtils.getNotNullData(in.getStringExtra("attname")));
        ((TextView) findViewById(R.id.tv_room_price)).setText(getString(R.string.hotel_room_prices,
                MyUtils.getNotNullData(in.getStringExtra("price")), MyUtils.getNotNullData(in.getStringExtra("weekprice")),
                MyUtils.getNotNullData(in.getStringExtra("oldprice")), MyUtils.getNotNullData(in.getStringExtra("gshours"))));
        tvIndate = findViewById(R.id.tv_indate);
        tvOutdate = findViewById(R.id.tv_outdate);
        tvNights = findViewById(R.id.tv_nights);
        tvNum = findViewById(R.id.tv_num);
        tvCanusecoupon = findViewById(R.id.tv_canusecoupon);
        tvPrice = findViewById(R.id.tv_price);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        cbWechat = findViewById(R.id.cb_wechat);
        cbAlipay = findViewById(R.id.cb_alipay);
        for (int id : new int[]{R.id.iv_back, R.id.ll_date, R.id.tv_jian, R.id.tv_jia, R.id.tv_canusecoupon,
                R.id.cb_wechat, R.id.cb_alipay, R.id.tv_commit}) {
            findViewById(id).setOnClickListener(this);
        }
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        affirmHotelOrderPredenter.onCreate();
        affirmHotelOrderPredenter.attachView(this);
        // The stay comes from HotelDateManage only when both dates are stored. Otherwise it runs
        // from now to the same time tomorrow, which is one night.
        HotelDateBean start = HotelDateManage.getInstance().getStartDate(this);
        HotelDateBean end = HotelDateManage.getInstance().getEndDate(this);
        if (start != null && end != null) {
            setDates(start.getDate(), end.getDate());
        } else {
            Calendar calendar = Calendar.getInstance();
            Date today = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            setDates(today, calendar.getTime());
        }
    }

    /** Shows the stay and asks its price again. */
    private void setDates(Date start, Date end) {
        mStart = start;
        mEnd = end;
        tvIndate.setText(SimpDateUtils.getYueRi(start));
        tvOutdate.setText(SimpDateUtils.getYueRi(end));
        tvNights.setText("共" + nights() + "晚");
        refreshPrice();
    }

    private int nights() {
        // Rounds the difference in days, so an hour of clock shift still counts whole nights: 47
        // hours gives 47/24 ≈ 1.96, which rounds to 2.
        return (int) Math.round((mEnd.getTime() - mStart.getTime()) / (24.0 * 60 * 60 * 1000));
    }

    private void refreshPrice() {
        // Shows the room count before asking for the price. The response sets mTotal and the price
        // text.
        tvNum.setText(String.valueOf(mNum));
        String times = MyUtils.getTimeStamp();
        affirmHotelOrderPredenter.doRefreshHotelPrice(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                mRoomId, mHh, mNum, SimpDateUtils.getNianYueRi(mStart), nights(), snph);
    }

    @Override
    public void onClick(View view) {
        // A fresh signature is computed on every click, though only the commit case sends it.
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                // The result is read in onActivityResult only when the code is 777 and the result
                // is 321.
                startActivityForResult(new Intent(this, HotelDateChooseActivity.class), 777);
                break;
            case R.id.tv_jian:
                if (mNum > 1) {
                    mNum--;
                    refreshPrice();
                }
                break;
            case R.id.tv_jia:
                // No more rooms than the rate plan has free.
                if (mNum < mStock) {
                    mNum++;
                    refreshPrice();
                }
                break;
            case R.id.tv_canusecoupon:
                // Ignored until a coupon count has reported usable coupons.
                if (couponStatus == 1) {
                    startActivityForResult(new Intent(this, CanUseCouponActivity.class)
                            .putExtra("money", String.valueOf(mTotal + qmoney)), 5);
                }
                break;
            case R.id.cb_wechat:
            case R.id.cb_alipay:
                // Both boxes are set on each click, so exactly one stays checked, even when the
                // checked box is tapped again.
                paymentName = view.getId() == R.id.cb_alipay ? "支付宝" : "微信支付";
                cbWechat.setChecked(view.getId() == R.id.cb_wechat);
                cbAlipay.setChecked(view.getId() == R.id.cb_alipay);
                break;
            case R.id.tv_commit:
                // The order is not sent here. onSuccessLoginStatus commits it or opens the login
                // screen.
                affirmHotelOrderPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, times, "app");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without data changes nothing, for either request code.
        if (data == null) {
            return;
        }
        if (requestCode == 777 && resultCode == 321) {
            Gson gson = new Gson();
            // Each extra is a HotelDateBean serialized as JSON.
            setDates(gson.fromJson(data.getStringExtra("startDate"), HotelDateBean.class).getDate(),
                    gson.fromJson(data.getStringExtra("endDate"), HotelDateBean.class).getDate());
        }
        if (requestCode == 5 && resultCode == 55) {
            snph = data.getStringExtra("snph");
            // The amount arrives as a string and is parsed here. The price is then asked again
            // with the new snph.
            qmoney = Double.valueOf(data.getStringExtra("qmoney"));
            tvCanusecoupon.setText("-¥" + qmoney);
            refreshPrice();
        }
    }

    @Override
    public void onSuccessDoRefreshPrice(HotelRefreshPrice hotelRefreshPrice) {
        Log.e(TAG, "onSuccessDoRefreshPrice: " + hotelRefreshPrice.getStatus());
        // On success the total is shown with two decimals, and the coupon count is asked for that
        // total plus any chosen coupon.
        if (hotelRefreshPrice.getStatus() > 0) {
            mTotal = hotelRefreshPrice.getTotalPrice();
            tvPrice.setText("¥" + MyUtils.getTwoNumber(mTotal));
            String times = MyUtils.getTimeStamp();
            affirmHotelOrderPredenter.getMyCouponCount(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    "九江市", "", "", "", String.valueOf(mConId), String.valueOf(mTotal + qmoney), "", "1", "");
        } else {
            // On failure the price is blanked and the server's message is shown.
            tvPrice.setText("");
            ToastUtil.showCenter1(this, hotelRefreshPrice.getReturnMsg());
        }
    }

    @Override
    public void onSuccessGetMyCouponCount(MyCouponCount myCouponCount) {
        // With a coupon chosen its amount stays shown; else whether any can be used.
        couponStatus = myCouponCount.getStatus() > 0 && myCouponCount.getCount() > 0 ? 1 : 0;
        // Once a coupon is chosen, this text keeps showing its amount.
        if (qmoney <= 0) {
            tvCanusecoupon.setText(couponStatus == 1 ? "选择优惠券" : "无可用优惠券");
        }
    }

    @Override
    public void onSuccessLoginStatus(LoginStatus loginStatus) {
        if (loginStatus.getStatus() > 0) {
            String times = MyUtils.getTimeStamp();
            // The order carries the room, count, start date, nights, end date, trimmed guest name
            // and phone, coupon id and payment name.
            affirmHotelOrderPredenter.doCommitOrderHotel(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    mRoomId, mHh, mNum, SimpDateUtils.getNianYueRi(mStart), nights(), SimpDateUtils.getNianYueRi(mEnd),
                    etName.getText().toString().trim(), etPhone.getText().toString().trim(), snph, paymentName, "app");
        } else {
            startActivity(LoginActivity.intent(this));
        }
    }

    @Override
    public void onSuccessDoCommitOrderHotel(CommonResult commonResult) {
        Log.e(TAG, "onSuccessDoCommitOrderHotel: " + commonResult.getStatus());
        if (commonResult.getStatus() <= 0) {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
            return;
        }
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        // The server's paymentId picks the pay request: 4 for Alipay, 5 for WeChat. Any other id
        // sends nothing further.
        if (commonResult.getPaymentId() == 4) {
            affirmHotelOrderPredenter.doAlipay(AppConstants.COMPANY_ID, code, times, commonResult.getOrderNumber());
        }
        if (commonResult.getPaymentId() == 5) {
            affirmHotelOrderPredenter.wechatPay(AppConstants.COMPANY_ID, code, times, commonResult.getOrderNumber(),
                    MyUtils.getIPAddress(this));
        }
    }

    @Override
    public void onSuccessWechatPay(WechatPay wechatPay) {
        if (wechatPay.getStatus() > 0) {
            PayReq req = new PayReq();
            req.appId = wechatPay.getAppid();
            req.partnerId = String.valueOf(wechatPay.getPartnerid());
            req.prepayId = wechatPay.getPrepayid();
            req.nonceStr = wechatPay.getNonceStr();
            req.timeStamp = wechatPay.getTimeStamp();
            // The package value is the fixed text "Sign=WXPay". The other fields come from the
            // server's response.
            req.packageValue = "Sign=WXPay";
            req.sign = wechatPay.getPaySign();
            api.sendReq(req);
        }
    }

    @Override
    public void onSuccessAliPay(Alipay alipay) {
        if (alipay.getStatus() > 0) {
            // The server's signed order string is what payV2 receives.
            final String orderInfo = alipay.getPaySign();
            // payV2 blocks until the Alipay flow ends; its result comes back through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    // The second argument to payV2 is true.
                    msg.obj = new PayTask(NewHotelAffirmOrderActivity.this).payV2(orderInfo, true);
                    // Sends the result to mHandler, which was created on this activity's thread,
                    // so handleMessage can update the UI.
                    mHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    @Override
    public void onError(String err) {
        // Errors are only logged; nothing on screen changes.
        Log.e(TAG, "onError: " + err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        affirmHotelOrderPredenter.onStop();
    }
}
