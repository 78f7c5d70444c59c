/*
 * Fetches an order's parcel traces when the screen opens and shows them in a ListView over a
 * shared list. The courier name comes straight from the starting intent, while the tracking number
 * and traces come from the presenter's getExpress answer. A status of -1 opens login for a result
 * with request code 444, and onActivityResult asks again when login returns 11. The other
 * callbacks of the shared presenter view stay empty, since this screen calls only getExpress.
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
import com.sollenia.youjiujiang.adapters.LogisticsInfoLvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.beans.WuLiu;
import com.sollenia.youjiujiang.mvpview.OrderListView;
import com.sollenia.youjiujiang.presenter.OrderListPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcel of order "ordernumber": the courier "kuaidigongsi", its number and its traces, newest
 * first. Without login LoginActivity opens.
 */
public class LogisticsInfoActivity extends BaseActivity implements OrderListView {
    private static final String TAG = "LogisticsInfoActivity";

    /**
     * Attached in onCreate before the first getExpress and stopped in onDestroy.
     */
    private OrderListPredenter orderListPredenter = new OrderListPredenter(this);
    private String safetyCode;
    private String orderNumber;
    private TextView tvNumber;
    private View includeEmptyview;
    private TextView tvTishi;
    /**
     * The adapter holds this same instance, so each answer clears and refills it rather than
     * replacing it.
     */
    private List<WuLiu.TracesBean> mList = new ArrayList<>();
    private LogisticsInfoLvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        orderListPredenter.onCreate();
        orderListPredenter.attachView(this);
        // Read once; each request sends md5(safetyCode + times) together with that times value.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        orderNumber = getIntent().getStringExtra("ordernumber");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_logistics_company)).setText(getString(R.string.orders_company,
                MyUtils.getNotNullData(getIntent().getStringExtra("kuaidigongsi"))));
        tvNumber = findViewById(R.id.tv_logistics_number);
        includeEmptyview = findViewById(R.id.include_emptyview);
        tvTishi = findViewById(R.id.tv_tishi);
        mAdapter = new LogisticsInfoLvAdapter(this, mList);
        ((ListView) findViewById(R.id.lv_logistics)).setAdapter(mAdapter);
        getExpress();
    }

    private void getExpress() {
        String times = MyUtils.getTimeStamp();
        // Uses a fresh timestamp per call, so the request repeated after login is signed anew.
        orderListPredenter.getExpress(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, orderNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result code 11 must match; a login closed with any other
        // result leaves the screen as it was.
        if (requestCode == 444 && resultCode == 11) {
            getExpress();
        }
    }

    @Override
    public void onSuccessGetExpress(WuLiu wuLiu) {
        if (wuLiu.getStatus() == -1) {
            // Request code 444 ties the result back to the check in onActivityResult.
            startActivityForResult(LoginActivity.intent(this), 444);
            return;
        }
        if (wuLiu.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            tvNumber.setText(getString(R.string.orders_express_number, MyUtils.getNotNullData(wuLiu.getLogisticCode())));
            // Cleared before refilling, so a second answer (after login) replaces the traces
            // instead of doubling them.
            mList.clear();
            mList.addAll(wuLiu.getTraces());
            mAdapter.notifyDataSetChanged();
        } else {
            includeEmptyview.setVisibility(View.VISIBLE);
            tvTishi.setText(MyUtils.getNotNullData(wuLiu.getReturnMsg()));
        }
    }

    @Override
    public void onGetOrderList(Order order) {
        // not asked for here: the order list is OrderListActivity's
    }

    @Override
    public void onSuccessCancelOrder(CommonResult result) {
        // not asked for here: orders are cancelled on the list and the detail
    }

    @Override
    public void onSuccessAffirmOrder(CommonResult result) {
        // not asked for here: receipt is confirmed on the list and the detail
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The error text is only logged; the toast shows a fixed message.
        Toast.makeText(this, R.string.orders_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderListPredenter.onStop();
    }
}
