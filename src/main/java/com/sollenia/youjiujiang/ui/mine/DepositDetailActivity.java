/*
 * Drives DepositDetailPredenter with requests signed by a timestamp and the MD5 of the safetyCode
 * meta value followed by it. load() asks for the code info (code, balance, payout account, QR
 * image) and, through reload(), for the first page of profit records. The two tab rows set level
 * and dateType, and any pick restarts paging. The load-more footer appends pages of 10 while mList
 * holds fewer rows than the count from the last answer. A successful withdrawal or account change
 * fetches the code info again, and any -1 status opens LoginActivity for a result.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyProfit;
import com.sollenia.youjiujiang.mvpview.DepositDetailView;
import com.sollenia.youjiujiang.presenter.DepositDetailPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Distribution earnings (分销收益): the member's promotion code with its QR picture, the balance, withdrawn whole to
 * the payout account (提现), setting that account, and the profit records, the member's own or a team level's, by
 * period, paged until the count. Without login LoginActivity opens; backing out of it leaves the screen.
 */
public class DepositDetailActivity extends BaseActivity implements DepositDetailView {
    private static final String TAG = "DepositDetailActivity";
    /**
     * Request code for LoginActivity; onActivityResult handles only this one.
     */
    private static final int LOGIN = 444;

    private DepositDetailPredenter depositDetailPredenter = new DepositDetailPredenter(this);
    private String safetyCode;
    private ImageView ivCode;
    private TextView tvCode;
    private TextView tvMoney;
    private TextView tvEmpty;
    private RadioGroup rgType;
    private EditText etAccount;
    private EditText etName;
    private SmartRefreshLayout srflDeposit;
    private List<MyProfit.ListBean> mList = new ArrayList<>();
    private ArrayAdapter<MyProfit.ListBean> mAdapter;
    /** The bound account's type, sent with a withdrawal. */
    private String paymentType = "";
    /** 0 the member's own profit, 1 and 2 the team levels'. */
    private int level;
    /**
     * The period tab's position as a string, sent with both profit requests; it starts at the
     * first tab, "0".
     */
    private String dateType = "0";
    /**
     * 1-based page number; reload() resets it to 1 and load more raises it.
     */
    private int pageindex = 1;
    /**
     * Total record count from the latest profit answer; load more stops once mList reaches it.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_detail);
        depositDetailPredenter.onCreate();
        depositDetailPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ivCode = findViewById(R.id.iv_deposit_code);
        tvCode = findViewById(R.id.tv_deposit_code);
        tvMoney = findViewById(R.id.tv_deposit_money);
        tvEmpty = findViewById(R.id.tv_deposit_empty);
        rgType = findViewById(R.id.rg_deposit_type);
        etAccount = findViewById(R.id.et_deposit_account);
        etName = findViewById(R.id.et_deposit_name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_deposit_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String times = MyUtils.getTimeStamp();
                // Sends the paymentType from the last code info, not the radio now checked; a
                // changed radio takes effect only after setting the account succeeds and the code
                // info comes back.
                depositDetailPredenter.doDeposit(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, paymentType);
            }
        });
        findViewById(R.id.tv_deposit_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String times = MyUtils.getTimeStamp();
                int checked = rgType.getCheckedRadioButtonId();
                // rb_deposit_alipay gives "1", rb_deposit_wechat gives "2", and no checked radio
                // gives an empty type, which is passed on unchecked.
                String type = checked == R.id.rb_deposit_alipay ? "1" : checked == R.id.rb_deposit_wechat ? "2" : "";
                // The account and name are sent untrimmed.
                depositDetailPredenter.doSetAccount(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, type,
                        etAccount.getText().toString(), etName.getText().toString());
            }
        });
        mAdapter = new ArrayAdapter<MyProfit.ListBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1, mList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView fills text1 with the item's toString through the given text1 id,
                // and both lines are then overwritten; a bonusStatus of 1 shows as settled and any
                // other value as unsettled.
                View view = super.getView(position, convertView, parent);
                MyProfit.ListBean item = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getString(R.string.distrib_item,
                        item.getCommodityName(), item.getCommodityNumber(), item.getShop_bonus()));
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(R.string.distrib_item_info,
                        item.getMemberName(), item.getOrderDate(), getString(item.getBonusStatus() == 1
                                ? R.string.distrib_settled : R.string.distrib_unsettled)));
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_deposit)).setAdapter(mAdapter);
        srflDeposit = findViewById(R.id.srfl_deposit);
        // Pull-to-refresh is off: the tabs and load() restart the list, and the footer only
        // appends.
        srflDeposit.setEnableRefresh(false);
        srflDeposit.setRefreshFooter(new ClassicsFooter(this));
        // No load more while the rows don't fill the view, so a short first page never asks for
        // page 2 by itself.
        srflDeposit.setEnableLoadMoreWhenContentNotFull(false);
        srflDeposit.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // E.g. with count 25, pages 1 and 2 give 20 rows, and 20 < 25 so page 3 is asked
                // for; after it, 25 >= 25 and the footer shows no more data. A count of 0 stops at
                // once.
                if (mList.size() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getProfit();
                    // Closes the footer after 2000 ms whatever the answer; the rows arrive later
                    // through onProfit.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        addTabs(R.id.tab_deposit_kind, R.array.distrib_kinds);
        addTabs(R.id.tab_deposit_period, R.array.distrib_periods);
        load();
    }

    /** A tab row; a pick sets the profit kind or the period and lists from the first page again. */
    private void addTabs(final int id, int titles) {
        TabLayout tabs = findViewById(id);
        for (String title : getResources().getStringArray(titles)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // The listener is added after the tabs, so selecting the first added tab fires no
        // callback, and the only first fetch is the one made by load().
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // One listener serves both rows, told apart by the view id: the kind row sets
                // level and the period row sets dateType, e.g. the third period tab gives "2".
                if (id == R.id.tab_deposit_kind) {
                    level = t.getPosition();
                } else {
                    dateType = String.valueOf(t.getPosition());
                }
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            // Picking the tab that is already selected does nothing, so the list is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
    }

    private void load() {
        String times = MyUtils.getTimeStamp();
        depositDetailPredenter.getCodeInfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times);
        // load() asks for both; after a withdrawal or account change, onChanged asks for the code
        // info alone.
        reload();
    }

    private void reload() {
        // Clears and redraws before the request; setNoMoreData(false) lets the footer load again
        // after an earlier finishLoadMoreWithNoMoreData.
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        srflDeposit.setNoMoreData(false);
        getProfit();
    }

    private void getProfit() {
        String times = MyUtils.getTimeStamp();
        String code = MyUtils.md5(safetyCode + times);
        // Level 0 uses the own-profit call, and any other level uses the team call with that
        // level; the page size is 10, and the two empty strings are passed as they stand.
        if (level == 0) {
            depositDetailPredenter.getMyProfit(AppConstants.COMPANY_ID, code, times, dateType, "", "", 10, pageindex);
        } else {
            depositDetailPredenter.getTeamProfit(AppConstants.COMPANY_ID, code, times, level, dateType, "", "", 10, pageindex);
        }
    }

    private void toLogin() {
        // Started for a result, so onActivityResult can reload or close.
        startActivityForResult(LoginActivity.intent(this), LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN) {
            // Code 11 runs load(), which fetches the code info and restarts the profits from page
            // 1.
            if (resultCode == 11) {
                load();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSuccessGetCodeInfo(CodeInfo codeInfo) {
        if (codeInfo.getStatus() == -1) {
            toLogin();
            return;
        }
        tvCode.setText(getString(R.string.distrib_code, MyUtils.getNotNullData(codeInfo.getBonusCode())));
        tvMoney.setText(getString(R.string.distrib_money, MyUtils.getNotNullData(codeInfo.getBonusMoney())));
        paymentType = MyUtils.getNotNullData(codeInfo.getPaymentType());
        // check(-1) clears the radios when the type is neither "1" nor "2".
        rgType.check("1".equals(paymentType) ? R.id.rb_deposit_alipay : "2".equals(paymentType) ? R.id.rb_deposit_wechat : -1);
        // The account and name are set as received, without the getNotNullData pass used for the
        // labels.
        etAccount.setText(codeInfo.getPaymentAccount());
        etName.setText(codeInfo.getPaymentName());
        // The ee color is both the placeholder and the error image while the QR picture loads or
        // fails.
        GlideUtils.setNetImage33(this, MyUtils.getAllUrl(codeInfo.getCodeImg()), ivCode,
                new RequestOptions().placeholder(R.color.ee).error(R.color.ee));
    }

    private void onProfit(MyProfit myProfit) {
        // The count is taken even when the status is not above zero; rows are appended, never
        // replaced, since reload() clears before page 1.
        mCount = myProfit.getCount();
        if (myProfit.getStatus() > 0) {
            mList.addAll(myProfit.getList());
        }
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(String.valueOf(myProfit.getReturnMsg()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetMyProfit(MyProfit myProfit) {
        // Own and team answers are handled alike.
        onProfit(myProfit);
    }

    @Override
    public void onSuccessGetTeamProfit(MyProfit myProfit) {
        onProfit(myProfit);
    }

    /** Shows the answer; a withdrawal or a new account is shown again with the code info. */
    private void onChanged(CommonResult result) {
        // A -1 status goes to login without a toast.
        if (result.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, result.getReturnMsg());
        // Only a success fetches the code info again, showing the new balance and account; the
        // profit records are not reloaded.
        if (result.getStatus() > 0) {
            String times = MyUtils.getTimeStamp();
            depositDetailPredenter.getCodeInfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times);
        }
    }

    @Override
    public void onSuccessDoDeposit(CommonResult commonResult) {
        onChanged(commonResult);
    }

    @Override
    public void onSuccessDoSetAccount(CommonResult commonResult) {
        onChanged(commonResult);
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The raw error is only logged; the user sees a fixed toast.
        Toast.makeText(this, R.string.distrib_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after super.onDestroy.
        depositDetailPredenter.onStop();
    }
}
