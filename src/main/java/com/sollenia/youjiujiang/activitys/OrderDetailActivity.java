/*
 * Shows one order fetched by its number and lets the user act on it. onCreate reads the number and
 * a starting status from the Intent, shows the buttons for that status at once, then asks
 * OrderDetailPredenter for the details. The presenter answers through the OrderDetailView
 * callbacks, which fill the fields, refill the goods list and recompute the buttons from the
 * server's status. Cancel, affirm and the adapter's two per-line buttons send further presenter
 * requests. A status of -1 in an order, change, evaluation or after-sale answer opens login; a
 * successful change, a login or an applied after-sale reloads the order.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.OrderDetailLvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.mvpview.OrderDetailView;
import com.sollenia.youjiujiang.presenter.OrderDetailPredenter;
import com.sollenia.youjiujiang.ui.mine.AfterSaleListActivity;
import com.sollenia.youjiujiang.ui.mine.ApplyAfterSaleActivity;
import com.sollenia.youjiujiang.ui.mine.MyEvaluteActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One order by "orderNumber": its status, goods, freight, total, number, time and pay method; an
 * unpaid order ("orderStatus" 1) can be cancelled, a shipped one (3) received. A goods line's
 * after-sale button asks for one (ApplyAfterSaleActivity) or, once asked, shows its case. Without
 * login LoginActivity opens.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, View.OnClickListener,
        OrderDetailLvAdapter.btnClickInterface {
    private static final String TAG = "OrderDetailActivity";

    /**
     * Created with the activity; onCreate calls onCreate and attachView on it before the first
     * request, and onDestroy calls onStop.
     */
    private OrderDetailPredenter orderDetailPredenter = new OrderDetailPredenter(this);
    /**
     * Read once from the app's meta-data. Every request signs with md5(safetyCode + timestamp) and
     * sends the same timestamp, so both must come from one getTimeStamp call.
     */
    private String safetyCode;
    private String orderNumber;
    /**
     * Starts as the Intent's value (0 when absent) and is replaced by the server's status after
     * each load; it drives button visibility and is handed to the adapter.
     */
    private int orderStatus;
    /**
     * Set only by a successful load; doClickBtn2 passes it to the after-sale form, so before that
     * it is 0.
     */
    private int ordersId;
    private TextView tvState;
    private TextView tvNumber;
    private TextView tvDate;
    private TextView tvPayway;
    private TextView tvFreight;
    private TextView tvTotal;
    private View tvCancel;
    private View tvAffirm;
    /**
     * Shared with mAdapter by reference; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same list.
     */
    private List<OrderDetail.OrderGoodsListBean> mList = new ArrayList<>();
    private OrderDetailLvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The presenter is started and given this view before getOrderDetail at the end of
        // onCreate sends the first request.
        orderDetailPredenter.onCreate();
        orderDetailPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        tvState = findViewById(R.id.tv_orderdetail_state);
        tvNumber = findViewById(R.id.tv_orderdetail_number);
        tvDate = findViewById(R.id.tv_orderdetail_date);
        tvPayway = findViewById(R.id.tv_orderdetail_payway);
        tvFreight = findViewById(R.id.tv_orderdetail_freight);
        tvTotal = findViewById(R.id.tv_orderdetail_total);
        tvCancel = findViewById(R.id.tv_orderdetail_cancel);
        tvAffirm = findViewById(R.id.tv_orderdetail_affirm);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvAffirm.setOnClickListener(this);
        // The adapter first receives the Intent's status; onSuccessGetOrderDetail later updates it
        // with setmOrderStatus.
        mAdapter = new OrderDetailLvAdapter(this, mList, orderStatus);
        mAdapter.setBtnClickInterface(this);
        ((ListView) findViewById(R.id.lv_orderdetail)).setAdapter(mAdapter);
        // Shows the buttons for the Intent's status before the details arrive; for example, an
        // order opened with status 1 shows Cancel only.
        showButtons();
        getOrderDetail();
    }

    private void getOrderDetail() {
        String times = MyUtils.getTimeStamp();
        // One timestamp feeds both the md5 signature and the sent time, so the two match.
        orderDetailPredenter.getOrderDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber, "app");
    }

    private void showButtons() {
        // Only status 1 shows Cancel and only status 3 shows Affirm; any other value, such as the
        // default 0, hides both.
        tvCancel.setVisibility(orderStatus == 1 ? View.VISIBLE : View.GONE);
        tvAffirm.setVisibility(orderStatus == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // One timestamp serves both the signature and the sent time of whichever request the click
        // sends.
        String times = MyUtils.getTimeStamp();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_orderdetail_cancel:
                orderDetailPredenter.cancelOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber);
                break;
            case R.id.tv_orderdetail_affirm:
                orderDetailPredenter.affirmOrder(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber);
                break;
        }
    }

    private void toLogin() {
        // Request code 444 ties the login result back to onActivityResult.
        startActivityForResult(LoginActivity.intent(this), 444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this reloads when login returns result code 11 or the
        // after-sale form (445) returns RESULT_OK. For example, 444 with RESULT_OK does not
        // reload.
        if (requestCode == 444 && resultCode == 11 || requestCode == 445 && resultCode == RESULT_OK) {
            getOrderDetail();
        }
    }

    @Override
    public void onSuccessGetOrderDetail(OrderDetail info) {
        // -1 is treated as not logged in. It is checked before the general failure test because -1
        // also satisfies <= 0.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        if (info.getStatus() <= 0) {
            ToastUtil.showCenter1(this, info.getReturnMsg());
            return;
        }
        // Server values replace the Intent's, so the buttons and adapter follow the order's
        // current state, not what the caller passed.
        orderStatus = info.getOrderStatus();
        ordersId = info.getOrdersId();
        tvState.setText(MyUtils.getNotNullData(info.getOrderStatusName()));
        tvNumber.setText(getString(R.string.orders_number, info.getOrdersNumber()));
        tvDate.setText(getString(R.string.orders_date, MyUtils.getNotNullData(info.getOrderDate())));
        tvPayway.setText(getString(R.string.orders_payway, MyUtils.getNotNullData(info.getOrdersZffs())));
        tvFreight.setText(getString(R.string.orders_freight, info.getOrderFreight()));
        tvTotal.setText(getString(R.string.orders_all_total, info.getOrderAllTotalprice()));
        showButtons();
        // Clearing before adding keeps a reload after cancel, affirm, login or after-sale from
        // duplicating lines.
        mList.clear();
        mList.addAll(info.getOrderGoodsList());
        mAdapter.setmOrderStatus(orderStatus);
        mAdapter.setOrdersTypeId(info.getOrdersTypeId());
    }

    /** Shows the answer; a changed order is shown again. */
    private void onChanged(CommonResult info) {
        // Same login check as the detail load; otherwise the server's message is shown whatever
        // the status.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        // Only a positive status reloads, so after a cancel or affirm the screen shows the order's
        // new status and buttons.
        if (info.getStatus() > 0) {
            getOrderDetail();
        }
    }

    @Override
    public void onSuccessAffirmOrder(CommonResult info) {
        onChanged(info);
    }

    @Override
    public void onSuccessCancelOrder(CommonResult info) {
        onChanged(info);
    }

    /** A line's evaluation. */
    @Override
    public void doClickBtn1(int position) {
        String times = MyUtils.getTimeStamp();
        // The line's cart id, sent as a string, identifies the goods line whose evaluation is
        // fetched; position indexes mList, the list the adapter shows.
        orderDetailPredenter.getGoodsEvaluateDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                String.valueOf(mList.get(position).getCartId()), "app");
    }

    /** A line's after-sale: asked for once, then its case. */
    @Override
    public void doClickBtn2(int position) {
        OrderDetail.OrderGoodsListBean line = mList.get(position);
        // afterSalesStatus 0 means nothing has been asked yet: the form opens with request code
        // 445, so a successful apply reloads the order. Any other value fetches the existing case
        // instead.
        if (line.getAfterSalesStatus() == 0) {
            startActivityForResult(new Intent(this, ApplyAfterSaleActivity.class).putExtra("ordersid", String.valueOf(ordersId))
                    .putExtra("cartid", line.getCartId()).putExtra("commodityid", line.getCommodityId())
                    .putExtra("number", line.getCommodityNumber()).putExtra("goodsname", line.getCommodityName())
                    .putExtra("goodsimg", line.getCartImg()), 445);
        } else {
            String times = MyUtils.getTimeStamp();
            orderDetailPredenter.getShouHouDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    String.valueOf(line.getCartId()), String.valueOf(line.getCommodityId()), "app");
        }
    }

    @Override
    public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail info) {
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        // Any status other than -1, failures included, is handed on to showEvaluate.
        MyEvaluteActivity.showEvaluate(this, info);
    }

    @Override
    public void onSuccessGetShouHouDetail(ShouHouDetail info) {
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        // As with evaluations, only -1 is intercepted; every other answer goes to showCase.
        AfterSaleListActivity.showCase(this, info);
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The server's error text goes only to the log; the user sees a fixed message.
        Toast.makeText(this, R.string.orders_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onCreate and attachView calls made on the presenter in onCreate.
        orderDetailPredenter.onStop();
    }
}
