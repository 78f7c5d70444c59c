/*
 * Confirms and pays for one cart line of an order. onCreate picks one of three checkout requests
 * by the "type" extra and, except for virtual orders, also loads an address. The presenter answers
 * through the AffirmOrderView callbacks: show fills the goods and total and then asks for the
 * coupon count, while the address reply stores mAddressId and, for physical orders, asks for the
 * freight. The shown price is recomputed from totalPrice, freight and qmoney whenever one of them
 * changes. Submitting leads to onSuccessDoCommitOrder, which starts Alipay or WeChat, and the
 * Alipay outcome comes back to the main thread through mHandler.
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
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.alipay.PayResult;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.RefreshYunFei;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.AffirmOrderView;
import com.sollenia.youjiujiang.presenter.AffirmOrderPredenter;
import com.sollenia.youjiujiang.ui.mine.AddressManagerActivity;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * The order confirmation of a cart line ("cartid") of a kind ("type": physical, points or virtual): its goods and
 * total; the delivery address (the default one, or one picked in the address book, result 66 "addressid") with the
 * freight to it, or the contact of a virtual order; a coupon (CanUseCouponActivity, result 55); the pay method;
 * submitting, then paying by Alipay (4) or WeChat (5). A points order is paid with the member's points.
 */
public class AffirmOrderActivity extends BaseActivity implements AffirmOrderView, View.OnClickListener {
    private static final String TAG = "AffirmOrderActivity";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with this screen; onCreate calls its onCreate and attachView before sending any
     * request, and onDestroy calls onStop.
     */
    private final AffirmOrderPredenter affirmOrderPredenter = new AffirmOrderPredenter(this);
    private String mCartid;
    private String mType;
    private String safetyCode;
    /**
     * Id of the shown delivery address, 0 when there is none; set only by onSuccessGetAddress and
     * sent with physical and points orders.
     */
    private int mAddressId;
    /**
     * Goods total from the checkout reply; it excludes freight and coupon, and this amount is what
     * the coupon screen receives.
     */
    private double totalPrice;
    /**
     * Stays 0 unless a physical order gets a freight reply, so other kinds pay no freight.
     */
    private double freight;
    /**
     * Chosen coupon: snph is sent on submit and qmoney is subtracted in showPrice; "" and 0.0 mean
     * no coupon.
     */
    private String snph = "";
    private double qmoney = 0.0;
    /**
     * Pay method name sent with money orders; changed only by the two pay rows, which also keep
     * exactly one checkbox ticked.
     */
    private String paymentName = "微信支付";
    private IWXAPI api;
    private TextView tvAddress;
    private TextView tvGoods;
    private TextView tvFreight;
    private TextView tvCanusecoupon;
    private TextView tvPrice;
    private CheckBox cbWechat;
    private CheckBox cbAlipay;
    private EditText etName;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
        mCartid = getIntent().getStringExtra("cartid");
        mType = getIntent().getStringExtra("type");
        // Every request is signed with md5(safetyCode + timestamp), a fresh timestamp being taken
        // for each request.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        tvAddress = findViewById(R.id.tv_address);
        tvGoods = findViewById(R.id.tv_goods);
        tvFreight = findViewById(R.id.tv_freight);
        tvCanusecoupon = findViewById(R.id.tv_canusecoupon);
        tvPrice = findViewById(R.id.tv_price);
        cbWechat = findViewById(R.id.cb_wechat);
        cbAlipay = findViewById(R.id.cb_alipay);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        for (int id : new int[]{R.id.iv_back, R.id.ll_address, R.id.tv_canusecoupon, R.id.ll_wechat, R.id.ll_alipay,
                R.id.tv_commit}) {
            findViewById(id).setOnClickListener(this);
        }
        // Virtual orders use a contact name and phone instead of an address, and points orders
        // hide the money section.
        boolean virtual = "virtual".equals(mType);
        findViewById(R.id.ll_address).setVisibility(virtual ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_contact).setVisibility(virtual ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_money).setVisibility("points".equals(mType) ? View.GONE : View.VISIBLE);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // The view must be attached before the first request, or its replies would have nowhere to
        // go.
        affirmOrderPredenter.onCreate();
        affirmOrderPredenter.attachView(this);
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        if ("points".equals(mType)) {
            affirmOrderPredenter.doCloaseAccountIntegral(AppConstants.COMPANY_ID, code, times, mCartid, "app");
        } else if (virtual) {
            affirmOrderPredenter.doCloaseAccountXuni(AppConstants.COMPANY_ID, code, times, mCartid, "app");
        } else {
            affirmOrderPredenter.doCloaseAccount(AppConstants.COMPANY_ID, code, times, mCartid, "app");
        }
        // Virtual orders have no address, so no address request and no freight.
        if (!virtual) {
            getAddress("");
        }
    }

    /** The address of this id, or ("") the member's default one. */
    private void getAddress(String addressid) {
        String times = MyUtils.getTimeStamp();
        // An empty id sends flag 1 with no id, so the default address is returned; any other id
        // sends flag 0 with that id.
        affirmOrderPredenter.getAdressList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "30", 1,
                addressid.isEmpty() ? 1 : 0, addressid);
    }

    /** An amount in points (a points order) or in yuan. */
    private String price(double amount) {
        // The points amount is truncated, not rounded: 120.9 shows as 120 points, while 120.9 yuan
        // shows as "¥" plus getTwoNumber(120.9).
        return "points".equals(mType) ? getString(R.string.checkout_points, (int) amount)
                : "¥" + MyUtils.getTwoNumber(amount);
    }

    private void showPrice() {
        // Example: total 100, freight 8, coupon 10 shows 98; a coupon of 120 on the same order
        // would go negative, so it is clamped to 0.
        tvPrice.setText(price(Math.max(0, totalPrice + freight - qmoney)));
    }

    @Override
    public void onClick(View v) {
        // Timestamp and signature are computed on every click, though only the submit case uses
        // them.
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                // Request 6; onActivityResult reloads the address whatever the result.
                startActivityForResult(new Intent(this, AddressManagerActivity.class).putExtra("choose", true), 6);
                break;
            case R.id.tv_canusecoupon:
                Intent couponIntent = new Intent(this, CanUseCouponActivity.class);
                // The coupon screen gets the goods total as a string, without freight.
                couponIntent.putExtra("money", String.valueOf(totalPrice));
                couponIntent.putExtra("cartid", mCartid);
                startActivityForResult(couponIntent, 5);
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
            case R.id.tv_commit:
                // A points order sends no pay method or coupon; a virtual order sends the trimmed
                // contact fields and no address id.
                if ("points".equals(mType)) {
                    affirmOrderPredenter.doCommitIntegralOrder(AppConstants.COMPANY_ID, code, times, mCartid, mAddressId,
                            "", "app");
                } else if ("virtual".equals(mType)) {
                    affirmOrderPredenter.doCommitOrderXuni(AppConstants.COMPANY_ID, code, times, mCartid, paymentName, 1,
                            "", etName.getText().toString().trim(), etPhone.getText().toString().trim(), "", snph, "app");
                } else {
                    affirmOrderPredenter.doCommitOrder(AppConstants.COMPANY_ID, code, times, mCartid, mAddressId,
                            paymentName, "", 1, "", snph, "", "app");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 优惠券 结果
        if (requestCode == 5 && resultCode == 55 && data != null) {
            snph = data.getStringExtra("snph");
            // The label shows the parsed double as is, so a coupon of "10" reads "-¥10.0".
            qmoney = Double.valueOf(data.getStringExtra("qmoney"));
            tvCanusecoupon.setText("-¥" + qmoney);
            showPrice();
        }
        // 地址簿: the picked address, else the shown one (or the default, which may have been added there) again
        if (requestCode == 6) {
            // Example: result 66 with addressid 12 reloads address 12; a cancelled pick with
            // mAddressId 0 reloads the default, which may have just been added there.
            int picked = resultCode == 66 && data != null ? data.getIntExtra("addressid", 0) : mAddressId;
            getAddress(picked > 0 ? String.valueOf(picked) : "");
        }
    }

    private void show(CloaseAccount closeBean) {
        Log.e(TAG, "show: " + closeBean);
        // A status above 0 means success; otherwise only the server's message is shown.
        if (closeBean.getStatus() > 0) {
            StringBuilder goods = new StringBuilder();
            for (CloaseAccount.ShopListBean line : closeBean.getShopList()) {
                // The newline goes before every line but the first, so the text has no leading or
                // trailing break.
                goods.append(goods.length() > 0 ? "\n" : "").append(getString(R.string.checkout_line,
                        line.getCommodityName(), MyUtils.getNotNullData(line.getCommodityProperty()), line.getNumber(),
                        price(line.getCommodityXPrice())));
            }
            tvGoods.setText(goods);
            // The new total is combined with any freight and coupon already known.
            totalPrice = closeBean.getTotalZongPrice();
            showPrice();
            if (!"points".equals(mType)) {
                // The coupons that apply depend on the amount, so they are counted once it is known.
                String times = MyUtils.getTimeStamp();
                // Sends the cart line and the goods total as a string, so the count reflects the
                // amount just received.
                affirmOrderPredenter.getMyCouponCount(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        "九江市", "", "", mCartid, "", String.valueOf(totalPrice), "", "1", "");
            }
        } else {
            ToastUtil.showCenter1(this, MyUtils.getNotNullData(closeBean.getReturnMsg()));
        }
    }

    @Override
    public void onSuccessDoCloaseAccount(CloaseAccount cloaseAccount) {
        show(cloaseAccount);
    }

    @Override
    public void onSuccessDoCloaseAccountXuni(CloaseAccount cloaseAccount) {
        show(cloaseAccount);
    }

    @Override
    public void onSuccessGetAddress(Address address) {
        Log.e(TAG, "onSuccessGetAddress: " + address);
        if (address.getStatus() > 0) {
            // On success the first address of the list is used, so a successful reply is expected
            // to hold at least one.
            Address.DeliveryAddressListBean a = address.getDeliveryAddressList().get(0);
            mAddressId = a.getAddresslId();
            tvAddress.setText(getString(R.string.checkout_address, a.getAddressName(), a.getAddressPhone(),
                    a.getAddressProvince(), a.getAddressCity(), a.getAddressArea(), a.getAddressXX()));
            // Freight depends on cart and address, so it is asked for again each time the address
            // changes.
            if ("physical".equals(mType)) {
                String times = MyUtils.getTimeStamp();
                affirmOrderPredenter.refreshYunFei(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        mCartid, String.valueOf(mAddressId));
            }
        } else {
            // With no address the submit sends id 0.
            mAddressId = 0;
            tvAddress.setText(R.string.checkout_no_address);
        }
    }

    @Override
    public void onSuccessRefreshYunFei(RefreshYunFei refreshYunFei) {
        if (refreshYunFei.getStatus() > 0) {
            freight = refreshYunFei.getFreight();
            tvFreight.setText(getString(R.string.checkout_freight, MyUtils.getTwoNumber(freight)));
            tvFreight.setVisibility(View.VISIBLE);
            showPrice();
        } else {
            ToastUtil.showCenter1(this, MyUtils.getNotNullData(refreshYunFei.getReturnMsg()));
        }
    }

    @Override
    public void onSuccessGetMyCouponCount(MyCouponCount couponBean) {
        Log.e(TAG, "onSuccessGetMyCouponCount: " + couponBean);
        if (couponBean.getStatus() > 0 && couponBean.getCount() > 0) {
            // A coupon already chosen keeps its amount shown instead of the "choose" prompt.
            tvCanusecoupon.setText(qmoney > 0 ? "-¥" + qmoney : getString(R.string.checkout_choose_coupon));
        } else {
            tvCanusecoupon.setText(R.string.checkout_no_coupon);
        }
    }

    /** A submitted money order is paid by the method the server names (4 Alipay, 5 WeChat); a points one is done. */
    @Override
    public void onSuccessDoCommitOrder(CommonResult commonResult) {
        Log.e(TAG, "onSuccessDoCommitOrder: " + commonResult);
        if (!TextUtils.isEmpty(commonResult.getReturnMsg())) {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        }
        // Any server message is toasted first; on success, a paymentId other than 4 or 5, as for
        // points orders, ends the screen.
        if (commonResult.getStatus() > 0) {
            String times = MyUtils.getTimeStamp();
            String code = MyUtils.md5(safetyCode + times);
            if (commonResult.getPaymentId() == 4) {
                //支付宝支付
                affirmOrderPredenter.doAlipay(AppConstants.COMPANY_ID, code, times, commonResult.getOrderNumber());
            } else if (commonResult.getPaymentId() == 5) {
                //微信支付
                affirmOrderPredenter.wechatPay(AppConstants.COMPANY_ID, code, times, commonResult.getOrderNumber(),
                        MyUtils.getIPAddress(this));
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSuccessDoCommitOrderXuni(CommonResult commonResult) {
        // Virtual orders share the same payment routing.
        onSuccessDoCommitOrder(commonResult);
    }

    @Override
    public void onSuccessWechatPay(WechatPay wechatPay) {
        Log.e(TAG, "onSuccessWechatPay: " + wechatPay);
        if (wechatPay.getStatus() > 0) {
            // The PayReq fields all come from the server's signed reply except packageValue, which
            // is the fixed value WeChat app pay expects.
            PayReq req = new PayReq();
            req.appId = wechatPay.getAppid();
            req.partnerId = String.valueOf(wechatPay.getPartnerid());
            req.prepayId = wechatPay.getPrepayid();
            req.nonceStr = wechatPay.getNonceStr();
            req.timeStamp = wechatPay.getTimeStamp();
            req.packageValue = "Sign=WXPay";
            req.sign = wechatPay.getPaySign();
            // Hands the request to the WeChat app; its result is not handled on this screen.
            api.sendReq(req);
        }
    }

    @Override
    public void onSuccessAliPay(Alipay aliPay) {
        Log.e(TAG, "onSuccessAliPay: " + aliPay);
        if (aliPay.getStatus() > 0) {
            final String orderInfo = aliPay.getPaySign();
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> result = new PayTask(AffirmOrderActivity.this).payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map goes to mHandler so the toast and navigation run on the main
                    // thread.
                    mHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // One generic message serves every failed request, whichever it was.
        ToastUtil.showCenter1(this, getString(R.string.checkout_request_failed));
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 9000 opens the order list with type "2", and 6001 (cancelled) opens it with type
            // "1", both closing this screen; any other status shows a failure toast and stays
            // here.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            Log.e(TAG, "handleMessage: " + resultStatus + payResult.getResult() + payResult.getMemo());
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(AffirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(AffirmOrderActivity.this, OrderListActivity.class).putExtra("type", "2"));
                finish();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 6001 为用户取消支付
                Toast.makeText(AffirmOrderActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(AffirmOrderActivity.this, OrderListActivity.class).putExtra("type", "1"));
                finish();
            } else {
                Toast.makeText(AffirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter's onCreate in onCreate.
        affirmOrderPredenter.onStop();
    }
}
