/*
 * Sends two kinds of signed requests through HeXiaoPredenter and shows the answers in the
 * HeXiaoView callbacks. Every request carries the company id, a fresh timestamp and the MD5 of the
 * manifest's safetyCode joined with that timestamp, so each call gets its own signature. The
 * submit button writes off a coupon. A positive status on that answer reloads the list for the
 * current dateType, which the period tabs set from their position. Both answers check for status
 * -1 first and open the login screen instead of touching the views.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HeXiaoJiLu;
import com.sollenia.youjiujiang.mvpview.HeXiaoView;
import com.sollenia.youjiujiang.presenter.HeXiaoPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's coupon write-off (优惠券核销): a member's coupon written off by the merchant's secret key and the
 * coupon's number, and the merchant's write-offs by period (全部, 今日, 近7天, 近30天), listed after a write-off or a
 * period tap. The answer's returnMsg is shown; without login LoginActivity opens.
 */
public class HeXiaoActivity extends BaseActivity implements HeXiaoView {
    private static final String TAG = "HeXiaoActivity";

    /**
     * onCreate calls its onCreate and attachView before any request is sent, and onDestroy calls
     * onStop.
     */
    private HeXiaoPredenter heXiaoPredenter = new HeXiaoPredenter(this);
    /**
     * Backs mAdapter. onSuccessGetGeXiaoList clears and refills this same instance, so the adapter
     * never needs a new list.
     */
    private List<HeXiaoJiLu.ListBean> mList = new ArrayList<>();
    private ArrayAdapter<HeXiaoJiLu.ListBean> mAdapter;
    private EditText etKey;
    private TextView tvCount;
    private String safetyCode;
    /**
     * The selected tab's position as a string. "0" holds before any tab is tapped, and tapping the
     * third tab sets "2".
     */
    private String dateType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_xiao);
        heXiaoPredenter.onCreate();
        heXiaoPredenter.attachView(this);
        // Read once here. Every request signs with md5(safetyCode + times).
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        etKey = findViewById(R.id.et_hexiao_key);
        tvCount = findViewById(R.id.tv_hexiao_count);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_hexiao_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timestamp per tap, so the signature matches the times value sent with it.
                String times = MyUtils.getTimeStamp();
                // etKey is also sent by getHeXiaoList, so the list that follows is for the key
                // currently typed. The empty fifth argument and the trimmed coupon number from
                // et_hexiao_snph are passed as they are.
                heXiaoPredenter.doCouponHeXiao(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        etKey.getText().toString().trim(), "", ((EditText) findViewById(R.id.et_hexiao_snph)).getText().toString().trim());
            }
        });
        // simple_list_item_2 has two lines. super.getView fills text1 with the item's toString,
        // and the override then replaces both lines.
        mAdapter = new ArrayAdapter<HeXiaoJiLu.ListBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                HeXiaoJiLu.ListBean item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getString(R.string.mycoupons_hexiao_item,
                        item.getQmoney(), item.getAtitle()));
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(R.string.mycoupons_hexiao_item_info,
                        item.getSnPh(), item.getSnSyTime()));
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_hexiao)).setAdapter(mAdapter);
        TabLayout tabs = findViewById(R.id.tab_hexiao_period);
        // The listener is registered only after this loop. Adding the first tab selects it without
        // calling getHeXiaoList, so the list stays empty until a tab is tapped or a write-off
        // succeeds.
        for (String title : getResources().getStringArray(R.array.distrib_periods)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                dateType = String.valueOf(t.getPosition());
                getHeXiaoList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
                // Tapping the tab that is already selected reloads the same period without
                // changing dateType.
                getHeXiaoList();
            }
        });
    }

    private void getHeXiaoList() {
        String times = MyUtils.getTimeStamp();
        heXiaoPredenter.getHeXiaoList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                etKey.getText().toString().trim(), dateType);
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessDoCouponHeXiao(CommonResult commonResult) {
        // -1 is handled before the message: LoginActivity opens and no toast is shown.
        if (commonResult.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        // Only a positive status refreshes the list. Zero or other negative values just show
        // returnMsg.
        if (commonResult.getStatus() > 0) {
            getHeXiaoList();
        }
    }

    @Override
    public void onSuccessGetGeXiaoList(HeXiaoJiLu heXiaoJiLu) {
        if (heXiaoJiLu.getStatus() == -1) {
            toLogin();
            return;
        }
        // Cleared before the status check, so a failed answer empties the list instead of leaving
        // the previous period's rows.
        mList.clear();
        if (heXiaoJiLu.getStatus() > 0) {
            mList.addAll(heXiaoJiLu.getList());
        }
        // a wrong key or a store with no write-offs yet shows the answer's message
        tvCount.setText(heXiaoJiLu.getAllcount() > 0 ? getString(R.string.mycoupons_hexiao_count, heXiaoJiLu.getCount(),
                heXiaoJiLu.getAllcount()) : String.valueOf(heXiaoJiLu.getReturnMsg()));
        // For the count line above: count 5 and allcount 12 format mycoupons_hexiao_count with 5
        // and 12. With allcount 0, returnMsg is shown even when the status is positive.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // A failed write-off and a failed list both end here with the same toast, and the list and
        // count keep their previous content.
        Toast.makeText(this, R.string.mycoupons_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with heXiaoPredenter.onCreate() in onCreate.
        heXiaoPredenter.onStop();
    }
}
