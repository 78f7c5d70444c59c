/*
 * Shows an order's number, total and payment method, and starts payment through a presenter.
 * initData reads the order extras, builds a request code from the safetyCode meta value and a
 * timestamp, and uses payid to decide which layout rows show and what the confirm button does. For
 * Alipay and WeChat, the button asks the presenter for signed order data. The anonymous
 * OnLinePayView receives that data and either passes it to the WeChat API registered in onCreate,
 * or runs the Alipay PayTask on a worker thread. The Alipay result comes back through mHandler on
 * the main thread.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sollenia.youjiujiang.MainActivity;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.alipay.PayResult;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.mvpview.OnLinePayView;
import com.sollenia.youjiujiang.presenter.OnLinePayPredenter;
import com.sollenia.youjiujiang.ui.mine.MyOrderActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class OnLinePayActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_onlinepay_orderid)
    TextView tvOnlinepayOrderid;
    @BindView(R.id.tv_onlinepay_totalprice)
    TextView tvOnlinepayTotalprice;
    @BindView(R.id.tv_onlinepay_payway)
    TextView tvOnlinepayPayway;
    @BindView(R.id.tv_onlinepay_yue)
    TextView tvOnlinepayYue;
    @BindView(R.id.et_onlinepay_pwd)
    EditText etOnlinepayPwd;
    @BindView(R.id.btn_onlinepay_sure)
    Button btnOnlinepaySure;
    @BindView(R.id.ll_statusbar)
    LinearLayout llStatusbar;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Read from the "orderNumber" extra, so it is null when the extra is absent. It is shown in
     * the header and sent with every Alipay and WeChat request.
     */
    private String orderNumber;
    private String totalprice;
    /**
     * Payment method code from the "payid" extra. When the extra is absent it is -1, which matches
     * no case in initData, so only the order number and price are filled in.
     */
    private int payid;
    /**
     * Created with the field initialisers. initData must call onCreate and attachView on it before
     * any button that uses it can give results to onLinePayView.
     */
    private OnLinePayPredenter onLinePayPredenter = new OnLinePayPredenter(this);
    private String safetyCode;
    /**
     * timestamp and code are computed once in initData and reused for every payment request made
     * from this screen.
     */
    private String timestamp;
    private String code;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Set by regToWx in onCreate. onSuccessWechatPay sends the PayReq through it.
     */
    private IWXAPI api;
    @BindView(R.id.tv_onlinepay_line1)
    TextView tvOnlinepayLine1;
    @BindView(R.id.tv_onlinepay_content)
    TextView tvOnlinepayContent;
    @BindView(R.id.ll_onlinepay_pwd)
    LinearLayout llOnlinepayPwd;
    @BindView(R.id.ll_onlinepay_yue)
    LinearLayout llOnlinepayYue;
    @BindView(R.id.tv_onlinepay_line2)
    TextView tvOnlinepayLine2;
    @BindView(R.id.tv_onlinepay_youryue)
    TextView tvOnlinepayYouryue;
    @BindView(R.id.ll_onlinepay_bank)
    LinearLayout llOnlinepayBank;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.tv_onlinepay_line3)
    TextView tvOnlinepayLine3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_pay);
        regToWx();
        // Views must be bound before ScreenUtils and initData run, because both read the bound
        // fields.
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarHeight(this, llStatusbar);
        initData();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final String TAG = "OnLinePayActivity";
    /**
     * The no-argument Handler attaches to the looper of the thread constructing the activity,
     * which is the main thread. That lets handleMessage update the UI even though the Alipay
     * result is posted from a worker thread. msg.what is not checked, so every message is read as
     * an Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by PayTask.payV2, so this unchecked cast matches what
            // the runnable posts.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Log.e(TAG, "handleMessage: " + resultStatus + resultInfo + payResult.getMemo());
            // TextUtils.equals tolerates null, so a missing status counts as failure. On success
            // the order list opens with type "2", and this screen finishes so Back does not return
            // to it.
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(OnLinePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(OnLinePayActivity.this, MyOrderActivity.class).putExtra("type", "2"));
                finish();
            } else {
                Toast.makeText(OnLinePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private void initData() {
        onLinePayPredenter.onCreate();
        onLinePayPredenter.attachView(onLinePayView);
        tvTitleCenter.setText("在线支付");
        // code is the MD5 of safetyCode followed by timestamp. Both timestamp and code go with
        // each presenter request below.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timestamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timestamp);
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("orderNumber");
            totalprice = getIntent().getStringExtra("totalprice");
            payid = getIntent().getIntExtra("payid", -1);
        }
        tvOnlinepayOrderid.setText(orderNumber);
        tvOnlinepayTotalprice.setText("¥" + totalprice);
        // Cases 0, 2, 4 and 5 change row visibility and the button listener. The other listed
        // cases only set the method label and keep the layout's defaults.
        switch (payid) {
            case 0://余额支付
                tvOnlinepayPayway.setText("余额支付");
                tvOnlinepayLine1.setVisibility(View.VISIBLE);
                tvOnlinepayLine2.setVisibility(View.VISIBLE);
                llOnlinepayYue.setVisibility(View.VISIBLE);
                llOnlinepayPwd.setVisibility(View.VISIBLE);
                llOnlinepayBank.setVisibility(View.GONE);
                // The balance row's label is shared: case 2 reuses the same row for 支付说明.
                tvOnlinepayYouryue.setText("您的余额:");
                btnOnlinepaySure.setText("立即支付");
                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //余额支付密码
                    }
                });
                break;
            case 1://在流程货到付款
                tvOnlinepayPayway.setText("货到付款");
                break;
            case 2://在线银行转账
                tvOnlinepayPayway.setText("银行转账");
                tvOnlinepayLine1.setVisibility(View.VISIBLE);
                tvOnlinepayLine2.setVisibility(View.VISIBLE);
                llOnlinepayYue.setVisibility(View.VISIBLE);
                llOnlinepayPwd.setVisibility(View.GONE);

                tvOnlinepayYouryue.setText("支付说明:");

                llOnlinepayBank.setVisibility(View.VISIBLE);
                btnOnlinepaySure.setText("会员中心");

                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish is not called, so this screen stays on the back stack beneath
                        // MainActivity.
                        startActivity(new Intent(OnLinePayActivity.this, MainActivity.class).putExtra("type", "onLinepay"));
                    }
                });
                break;
            case 3://邮局汇款
                tvOnlinepayPayway.setText("邮局汇款");
                break;
            case 4://支付宝
                tvOnlinepayPayway.setText("支付宝");
                tvOnlinepayLine1.setVisibility(View.GONE);
                tvOnlinepayLine2.setVisibility(View.GONE);
                llOnlinepayYue.setVisibility(View.GONE);
                llOnlinepayPwd.setVisibility(View.GONE);

                llOnlinepayBank.setVisibility(View.GONE);

                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests signed Alipay order data. The response arrives in
                        // onLinePayView.onSuccessAliPay.
                        onLinePayPredenter.doAlipay(AppConstants.COMPANY_ID, code, timestamp, orderNumber);
                    }
                });
                break;
            case 5://微信
                tvOnlinepayPayway.setText("微信支付");
                tvOnlinepayLine1.setVisibility(View.GONE);
                tvOnlinepayLine2.setVisibility(View.GONE);
                llOnlinepayYue.setVisibility(View.GONE);
                llOnlinepayPwd.setVisibility(View.GONE);

                llOnlinepayBank.setVisibility(View.GONE);

                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信支付
                        Log.e(TAG, "onViewClicked: =timestamp==" + timestamp + "=orderNumber==" + orderNumber + "=ip==" + MyUtils.getIPAddress(OnLinePayActivity.this));
                        // The device IP from MyUtils is sent with the request. It is looked up
                        // once for the log line and again for this call.
                        onLinePayPredenter.wechatPay(AppConstants.COMPANY_ID, code, timestamp, orderNumber, MyUtils.getIPAddress(OnLinePayActivity.this));
                    }
                });
                break;
            case 6://财付通
                tvOnlinepayPayway.setText("财付通");
                break;
            case 8://银联在线
                tvOnlinepayPayway.setText("中国银联");
                break;
            case 9://银联电子支付
                tvOnlinepayPayway.setText("银联电子支付");
                break;
        }
    }

    /**
     * Presenter callbacks, attached in initData. Each one runs with the response bean or an error
     * message.
     */
    OnLinePayView onLinePayView = new OnLinePayView() {

        @Override
        public void onSuccessWechatPay(WechatPay wechatPay) {
            Log.e(TAG, "onSuccessWechatPay: " + wechatPay.toString());
            // Only a status above zero builds a request. Any other status is logged and nothing is
            // shown to the user.
            if (wechatPay.getStatus() > 0) {
                PayReq req = new PayReq();
                req.appId = wechatPay.getAppid();
                req.partnerId = String.valueOf(wechatPay.getPartnerid());
                req.prepayId = wechatPay.getPrepayid();
                req.nonceStr = wechatPay.getNonceStr();
                req.timeStamp = wechatPay.getTimeStamp();
                // Apart from this fixed package value, every PayReq field is copied from the
                // server response. partnerId is converted to a String first.
                req.packageValue = "Sign=WXPay";
                req.sign = wechatPay.getPaySign();
                // The return value of sendReq is ignored, and nothing in this class receives the
                // WeChat payment result.
                api.sendReq(req);
            }

        }

        @Override
        public void onSuccessAliPay(Alipay alipay) {
            Log.e(TAG, "onSuccessAliPay: " + alipay.toString());
            if (alipay.getStatus() > 0) {
                // Declared final so the anonymous Runnable can capture it.
                final String paySign = alipay.getPaySign();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user leaves the Alipay payment flow, which is why
                        // it runs on payThread rather than the main thread. The second argument
                        // asks the SDK to show its loading indicator.
                        PayTask alipay = new PayTask(OnLinePayActivity.this);
                        Map<String, String> result = alipay.payV2(paySign, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Posting through mHandler moves the result map back to the main thread,
                        // where handleMessage shows the outcome.
                        mHandler.sendMessage(msg);
                    }
                };

                // 在后台线程发起支付，结果经 mHandler 回到主线程
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }


        }

        @Override
        public void onError(String errorMsg) {
            // Errors are only logged; no message reaches the user.
            Log.e(TAG, "onError: " + errorMsg.toString());
        }

        @Override
        public void onSuccessGetCouPonDetail(CouponDeail couponDeail) {

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Invoked through the binding class's debounced listener, which is registered only on the back
     * arrow.
     */
    @OnClick({R.id.iv_title_back })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
