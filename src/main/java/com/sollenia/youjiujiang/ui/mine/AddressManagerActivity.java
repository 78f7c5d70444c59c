/*
 * Lists the member's addresses in pages of 30, adding each page's entries to mList, which the
 * adapter shows. onResume resets to page 1 and reloads, so returning from NewAddressActivity shows
 * its change. An accepted delete, default change or edit answer also reloads. A tap either returns
 * the address id to a "choose" caller with result 66 or makes that address the default. Load-more
 * stops once mList reaches the server's count.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.AdressManagerView;
import com.sollenia.youjiujiang.presenter.AdressManagerPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.AddressManagerRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's delivery addresses, paged (AddressManagerRvAdapter; its edit opens NewAddressActivity): add, delete;
 * a tap on an address picks it for the checkout that opened the book ("choose"; result 66 with "addressid"), else
 * makes it the default. The list is loaded again each time the book shows.
 */
public class AddressManagerActivity extends BaseActivity implements AdressManagerView, View.OnClickListener {
    private static final String TAG = "AddressManagerActivity";

    private final AdressManagerPredenter adressManagerPredenter = new AdressManagerPredenter(this);
    /**
     * Shared with the adapter, which reads positions from it, so it is cleared and refilled in
     * place and never replaced.
     */
    private final List<Address.DeliveryAddressListBean> mList = new ArrayList<>();
    private AddressManagerRvAdapter mAdapter;
    private View includeEmptyview;
    private String safetyCode;
    /**
     * The 1-based page last asked for.
     */
    private int pageindex = 1;
    /**
     * Total from the last answer; load-more compares mList's size against it.
     */
    private int mCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        includeEmptyview = findViewById(R.id.include_emptyview);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_add_address).setOnClickListener(this);
        RecyclerView rvAddress = findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressManagerRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new AddressManagerRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes mList, the same list the adapter shows.
                int id = mList.get(position).getAddresslId();
                if (getIntent().getBooleanExtra("choose", false)) {
                    setResult(66, new Intent().putExtra("addressid", id));
                    finish();
                } else {
                    String times = MyUtils.getTimeStamp();
                    adressManagerPredenter.setDefaultAddress(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times),
                            times, String.valueOf(id));
                }
            }
        });
        mAdapter.setOnDeleteClickListener(new AddressManagerRvAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteCLick(int position) {
                String times = MyUtils.getTimeStamp();
                adressManagerPredenter.deleteAddress(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        String.valueOf(mList.get(position).getAddresslId()));
            }
        });
        rvAddress.setAdapter(mAdapter);
        SmartRefreshLayout srflAddress = findViewById(R.id.srfl_address);
        // Pull-to-refresh is off because onResume does the reloading.
        srflAddress.setEnableRefresh(false);
        srflAddress.setRefreshFooter(new ClassicsFooter(this));
        // The footer does not load more while the list does not fill the screen.
        srflAddress.setEnableLoadMoreWhenContentNotFull(false);
        srflAddress.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with a count of 45 and 30 loaded, page 2 is asked for; at 45 the
                // footer shows no more data.
                if (mList.size() >= mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getList();
                    // The footer animation ends after 2000 ms without waiting for the answer.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // Attached here, before the first reload in onResume, which the lifecycle runs after
        // onCreate.
        adressManagerPredenter.onCreate();
        adressManagerPredenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /**
     * Clearing and notifying first keeps the adapter from showing stale rows while page 1 loads.
     */
    private void reload() {
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        String times = MyUtils.getTimeStamp();
        adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "30",
                pageindex, 0, "");
    }

    @Override
    public void onClick(View v) {
        // Only the back and add buttons use this listener, so any other click is the add button,
        // which opens a blank NewAddressActivity.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else {
            startActivity(new Intent(this, NewAddressActivity.class));
        }
    }

    @Override
    public void onSuccess(Address address) {
        Log.e(TAG, "onSuccess: " + address);
        // The count is taken before the status check, so a failed answer sets it too.
        mCount = address.getCount();
        if (address.getStatus() > 0) {
            includeEmptyview.setVisibility(View.GONE);
            mList.addAll(address.getDeliveryAddressList());
            mAdapter.notifyDataSetChanged();
        } else if (address.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
        } else if (pageindex == 1) {
            includeEmptyview.setVisibility(View.VISIBLE);
        }
    }

    /** A delete or default change is shown by its message and the list loaded again. */
    private void done(CommonResult commonResult) {
        ToastUtil.showCenter1(this, MyUtils.getNotNullData(commonResult.getReturnMsg()));
        if (commonResult.getStatus() > 0) {
            // Only an accepted change reloads; a refused one leaves the list as it was.
            reload();
        }
    }

    @Override
    public void onSuccessDeleteAddress(CommonResult commonResult) {
        done(commonResult);
    }

    @Override
    public void onSuccessSetDefaultAddress(CommonResult commonResult) {
        done(commonResult);
    }

    /**
     * Edit answers come here too and reload the same way.
     */
    @Override
    public void onSuccessDoEditAddress(CommonResult commonResult) {
        done(commonResult);
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, getString(R.string.checkout_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adressManagerPredenter.onStop();
    }
}
