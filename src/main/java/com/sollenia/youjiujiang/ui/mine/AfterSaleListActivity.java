/*
 * Lists the member's after-sale cases ten to a page. Each case is kept in mList, and a four-string
 * row for it is kept in mRows at the same index for MineRecordRvAdapter. Pull-to-refresh empties
 * both lists and reloads page 1, and load-more asks for the next page until mList's size equals
 * the server count. Tapping a row asks for that case's detail by cart and commodity id, and
 * showCase puts it in a dialog; showCase is public and static, so it takes any Activity. Status -1
 * from either request opens login.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AddressOrderId;
import com.sollenia.youjiujiang.beans.AfterSale;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.beans.UpFile;
import com.sollenia.youjiujiang.mvpview.ApplyAfterSaleView;
import com.sollenia.youjiujiang.presenter.ApplyAfterSalePredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.MineRecordRvAdapter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's after-sale cases (aftersale list), newest first and paged until the count: the goods,
 * the way and state, the time; a case opens its detail (info) in a dialog. Without login
 * LoginActivity opens.
 */
public class AfterSaleListActivity extends BaseActivity implements ApplyAfterSaleView {
    private static final String TAG = "AfterSaleListActivity";

    private ApplyAfterSalePredenter applyAfterSalePredenter = new ApplyAfterSalePredenter(this);
    private String safetyCode;
    private View includeEmptyview;
    /**
     * Beans and rows are added together, so adapter position n is mList.get(n).
     */
    private List<AfterSale.ListBean> mList = new ArrayList<>();
    /**
     * Each row holds the picture, the goods name, a line with the way and state, and the date.
     */
    private List<String[]> mRows = new ArrayList<>();
    private MineRecordRvAdapter mAdapter;
    private int pageindex = 1;
    /**
     * Total from the last list answer; it is 0 until one arrives.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_list);
        applyAfterSalePredenter.onCreate();
        applyAfterSalePredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.mine_aftersale);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        includeEmptyview = findViewById(R.id.include_emptyview);
        ((TextView) findViewById(R.id.tv_tishi)).setText(R.string.aftersale_empty);
        mAdapter = new MineRecordRvAdapter(this, mRows);
        mAdapter.setOnItemClickListener(new MineRecordRvAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String times = MyUtils.getTimeStamp();
                applyAfterSalePredenter.getShouHouDetail(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        String.valueOf(mList.get(position).getCartId()), String.valueOf(mList.get(position).getCommodityId()), "app");
            }
        });
        RecyclerView rv = findViewById(R.id.rv_aftersale);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        SmartRefreshLayout srfl = findViewById(R.id.srfl_aftersale);
        srfl.setRefreshHeader(new ClassicsHeader(this));
        srfl.setRefreshFooter(new ClassicsFooter(this));
        srfl.setEnableLoadMoreWhenContentNotFull(false);
        srfl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                mList.clear();
                // Both lists are cleared together to keep their indexes paired.
                mRows.clear();
                mAdapter.notifyDataSetChanged();
                // Resets the footer's no-more state so that load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                getAfterSaleList();
                // The refresh animation ends after 2000 ms whatever the answer.
                refreshLayout.finishRefresh(2000);
            }
        });
        srfl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with a count of 25, pages of 10 give 10, then 20, then 25; at 25
                // the footer shows no more data.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getAfterSaleList();
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // Loads the first page on open; the presenter was attached at the top of onCreate.
        getAfterSaleList();
    }

    private void getAfterSaleList() {
        String times = MyUtils.getTimeStamp();
        // pagesize, pageindex, status (0 all), repairsid, startdate, overdate, from
        applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, 10,
                pageindex, 0, "", "", "", "app");
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    /** Shows a case (status &gt; 0) in a dialog with its photo, or the answer's message. */
    public static void showCase(Activity activity, ShouHouDetail info) {
        // Any status of 0 or below, -1 included, only shows the message, so a caller that needs
        // login must handle -1 before calling.
        if (info.getStatus() <= 0) {
            ToastUtil.showCenter1(activity, info.getReturnMsg());
            return;
        }
        ImageView image = new ImageView(activity);
        // the dialog lays its view out once, before the photo arrives
        image.setMinimumHeight((int) (120 * activity.getResources().getDisplayMetrics().density));
        GlideUtils.setNetImage(activity, MyUtils.getAllUrl(info.getRepairsImages()), image);
        // The image view is added only when the case has a non-empty photo path; the message fills
        // nine case fields into aftersale_case.
        new AlertDialog.Builder(activity).setTitle(R.string.aftersale_detail)
                .setMessage(activity.getString(R.string.aftersale_case, info.getCommodityName(), info.getRepairsTypeName(),
                        info.getRepairsNumber(), info.getRepairsStatusName(), info.getRepairsContent(), info.getRepairsName(),
                        info.getRepairsPhone(), info.getReceiptaddress(), info.getRepairsDate()))
                .setView(MyUtils.getNotNullData(info.getRepairsImages()).isEmpty() ? null : image)
                .setPositiveButton(R.string.aftersale_ok, null).show();
    }

    @Override
    public void onSuccessGetAfterSaleList(AfterSale info) {
        // A -1 returns before the count is read, so the list keeps its state while login opens.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        // The count is taken for any other status, failures included.
        mCount = info.getCount();
        if (info.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            for (AfterSale.ListBean bean : info.getList()) {
                mList.add(bean);
                mRows.add(new String[]{bean.getCartImg(), bean.getCommodityName(),
                        getString(R.string.aftersale_row, bean.getRepairsTypeName(), bean.getRepairsStatusName()), bean.getRepairsDate()});
            }
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
        // The adapter is notified for every answer that is not -1.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetShouHouDetail(ShouHouDetail info) {
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        showCase(this, info);
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        // Not asked for here: ApplyAfterSaleActivity asks for a case.
    }

    @Override
    public void onSuccessGetAddressOrderId(AddressOrderId addressOrderId) {
        // Not asked for here: ApplyAfterSaleActivity fills in the order's address.
    }

    @Override
    public void onSuccessUpFile(UpFile upFile) {
        // Not asked for here: ApplyAfterSaleActivity uploads the photo.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Details go to the log, and the user sees one generic failure message.
        ToastUtil.showCenter1(this, getString(R.string.aftersale_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown.
        applyAfterSalePredenter.onStop();
    }
}
