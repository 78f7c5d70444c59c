/*
 * Loads one points order and can confirm its receipt, both through the same presenter. onCreate
 * attaches the presenter, reads the safety code from manifest meta-data and the order number from
 * the intent, then requests the detail. Each request is signed with the MD5 of the safety code
 * plus a fresh timestamp, which is sent alongside. A successful confirmation requests the detail
 * again, so the status and the confirm button refresh from the server.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.IntegerOrderDetail;
import com.sollenia.youjiujiang.beans.IntegralOrderDetailView;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.presenter.IntegralOrderDetailPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * One points order by "ordernumber" (integralordercontent): its status, goods, points spent, number
 * and time; a shipped one ("orderStatus" 3) is confirmed received. Without login LoginActivity opens.
 */
public class IntegralOrderDetailActivity extends BaseActivity implements IntegralOrderDetailView, View.OnClickListener {
    private static final String TAG = "IntegralOrderDetailActivity";

    private IntegralOrderDetailPredenter integralOrderDetailPredenter = new IntegralOrderDetailPredenter(this);
    /**
     * Read once from manifest meta-data and combined with each request's timestamp to form its
     * signature.
     */
    private String safetyCode;
    private String orderNumber;
    /**
     * Confirm-receipt button, shown only while the order's status is 3.
     */
    private View tvAffirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_detail);
        // Must be attached before getOrderDetail below, since its answer comes back through this
        // view.
        integralOrderDetailPredenter.onCreate();
        integralOrderDetailPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        orderNumber = getIntent().getStringExtra("ordernumber");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.integral_order_detail);
        tvAffirm = findViewById(R.id.tv_integralorderdetail_affirm);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Uses a new timestamp per request; the signature md5(safetyCode + times) is sent with
        // that same times value.
        String times = MyUtils.getTimeStamp();
        integralOrderDetailPredenter.getIntegralOrderDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber, "app");
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view is the confirm button, the only other view given this listener.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            String times = MyUtils.getTimeStamp();
            integralOrderDetailPredenter.affirmOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber);
        }
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetIntegralOrderDetail(IntegerOrderDetail info) {
        // Status -1 opens the login screen with startActivity, and no result is asked from it
        // here.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        // Any other status of 0 or below shows the server's message and leaves the fields as they
        // were.
        if (info.getStatus() <= 0) {
            ToastUtil.showCenter1(this, info.getReturnMsg());
            return;
        }
        ((TextView) findViewById(R.id.tv_integralorderdetail_state)).setText(MyUtils.getNotNullData(info.getOrderStatusName()));
        ((TextView) findViewById(R.id.tv_integralorderdetail_total)).setText(getString(R.string.integral_order_total, info.getOrderTotalprice()));
        ((TextView) findViewById(R.id.tv_integralorderdetail_number)).setText(getString(R.string.orders_number, info.getOrdersNumber()));
        ((TextView) findViewById(R.id.tv_integralorderdetail_date)).setText(getString(R.string.orders_date, MyUtils.getNotNullData(info.getOrderDate())));
        // Only the first goods line is shown, and get(0) needs the goods list to hold at least one
        // entry.
        Order.OrderListBean.OrderGoodsListBean goods = info.getOrderGoodsList().get(0);
        ((TextView) findViewById(R.id.tv_integralorderdetail_goodsname)).setText(MyUtils.getNotNullData(goods.getCommodityName()));
        ((TextView) findViewById(R.id.tv_integralorderdetail_num)).setText(getString(R.string.integral_order_num, goods.getCommodityNumber()));
        GlideUtils.setNetImage(this, MyUtils.getAllUrl(goods.getCartImg()), (ImageView) findViewById(R.id.iv_integralorderdetail_logo));
        // Hidden for every other status, so after a successful confirmation and reload the button
        // goes away once the status changes.
        tvAffirm.setVisibility(info.getOrderStatus() == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessAffirmOrder(CommonResult result) {
        if (result.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, result.getReturnMsg());
        // The message is toasted for every status except -1; only a success reloads the detail.
        if (result.getStatus() > 0) {
            getOrderDetail();
        }
    }

    @Override
    public void onError(String message) {
        Log.e(TAG, "onError: " + message);
        // Shows a fixed failure text; the presenter's message is only logged.
        ToastUtil.showCenter1(this, getString(R.string.aftersale_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        integralOrderDetailPredenter.onStop();
    }
}
