/*
 * Shows one of the member's coupons from the JSON in the "coupon" extra, then asks the online-pay
 * presenter for the coupon's description by its aid. onCreate fills the header fields straight
 * from the parsed bean. The description arrives later in onSuccessGetCouPonDetail, and a failed
 * request only logs and toasts. The presenter is attached before the request is sent and stopped
 * in onDestroy, and the two pay callbacks of the shared view interface do nothing here.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.MyCouponList;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.OnLinePayView;
import com.sollenia.youjiujiang.presenter.OnLinePayPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * One of the member's coupons (extra coupon: its MyCouponList.ListBean as JSON, from MyCouponListRvAdapter): amount,
 * title, kind, store, validity and status, the number the merchant writes it off by, and the terms of its kind
 * (couponview by its aid).
 */
public class CouponDetailActivity extends BaseActivity implements OnLinePayView {
    private static final String TAG = "CouponDetailActivity";

    /**
     * Created with the field so it exists before onCreate; it has to be attached in onCreate
     * before getCouponDetail is called, which is why the request is the last step there.
     */
    private OnLinePayPredenter onLinePayPredenter = new OnLinePayPredenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        onLinePayPredenter.onCreate();
        onLinePayPredenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole bean arrives as one JSON string, so every field shown below comes from this
        // string; only the description is fetched again.
        MyCouponList.ListBean coupon = new Gson().fromJson(getIntent().getStringExtra("coupon"), MyCouponList.ListBean.class);
        String[] states = getResources().getStringArray(R.array.mycoupons_status);
        setText(R.id.tv_coupondetail_money, getString(R.string.mycoupons_money, coupon.getQmoney()));
        setText(R.id.tv_coupondetail_title, coupon.getAtitle());
        // snStatus counts from 1: status 1 picks states[0] and status 2 picks states[1]. Kind and
        // store name go through getNotNullData before formatting.
        setText(R.id.tv_coupondetail_info, getString(R.string.mycoupons_info, MyUtils.getNotNullData(coupon.getCouponType()),
                states[coupon.getSnStatus() - 1], MyUtils.getNotNullData(coupon.getStoreName()),
                coupon.getSnAddTime(), coupon.getSnEndTime()));
        setText(R.id.tv_coupondetail_number, getString(R.string.mycoupons_number, coupon.getSnPh()));
        String times = MyUtils.getTimeStamp();
        // The check code is the MD5 of the manifest's safetyCode meta value followed by the same
        // timestamp that is sent as times, so both must come from one getTimeStamp call.
        onLinePayPredenter.getCouponDetail(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times),
                times, coupon.getAid(), "app");
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onSuccessGetCouPonDetail(CouponDeail couponDetail) {
        // A status of 0 or below means the server refused. Its returnMsg is toasted, and the
        // description view keeps whatever the layout gave it.
        if (couponDetail.getStatus() <= 0) {
            Toast.makeText(this, couponDetail.getReturnMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        setText(R.id.tv_coupondetail_descript, getString(R.string.mycoupons_descript, MyUtils.getNotNullData(couponDetail.getAdescript())));
    }

    @Override
    public void onSuccessAliPay(Alipay alipay) {
        // Not asked for here: this screen pays nothing.
    }

    @Override
    public void onSuccessWechatPay(WechatPay wechatPay) {
        // Not asked for here: this screen pays nothing.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        Toast.makeText(this, R.string.mycoupons_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onLinePayPredenter.onStop();
    }
}
