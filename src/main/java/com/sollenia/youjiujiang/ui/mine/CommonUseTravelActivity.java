/*
 * Lists the saved travellers through CommonTravelPredenter each time the screen resumes, so the
 * first show, the return from AddCommonUseTraActivity and the return from login all fetch the list
 * afresh. Each fetch is signed with a timestamp and the MD5 of the safetyCode meta value followed
 * by it. The answer refills mList in place for CommonuseTraRvAdapter, and a -1 status starts
 * LoginActivity for a result. Only onSuccessGetTravelList and onError do work here.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.mvpview.CommonTravelView;
import com.sollenia.youjiujiang.presenter.CommonTravelPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.CommonuseTraRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's saved travellers (常用出行人) through CommonuseTraRvAdapter, listed again on each return; 新增 opens
 * AddCommonUseTraActivity for a new one (id 0), a row's edit button for that one (its id), both with type 0. Without
 * login LoginActivity opens; backing out of it leaves the screen.
 */
public class CommonUseTravelActivity extends BaseActivity implements CommonTravelView {
    private static final String TAG = "CommonUseTravelActivity";
    /**
     * Request code for LoginActivity; onActivityResult checks it before acting.
     */
    private static final int LOGIN = 444;

    private CommonTravelPredenter commonTravelPredenter = new CommonTravelPredenter(this);
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled in place.
     */
    private List<TravelUser.ListBean> mList = new ArrayList<>();
    private CommonuseTraRvAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_use_travel);
        commonTravelPredenter.onCreate();
        commonTravelPredenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commonuse_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit(0);
            }
        });
        tvEmpty = findViewById(R.id.tv_commonuse_empty);
        RecyclerView rvCommonuse = findViewById(R.id.rv_commonuse);
        rvCommonuse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonuseTraRvAdapter(this, mList);
        // The adapter reports a row position, which is turned into that row's passenger id through
        // mList; mList therefore has to hold the same rows, in the same order, as the adapter
        // shows.
        mAdapter.setOnEditClickListener(new CommonuseTraRvAdapter.onEditClickListener() {
            @Override
            public void onEditClick(int position) {
                edit(mList.get(position).getPassengerId());
            }
        });
        rvCommonuse.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate; the 0 and the empty string are
        // passed as they stand.
        String times = MyUtils.getTimeStamp();
        commonTravelPredenter.getCommonTravel(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times),
                times, 0, "");
    }

    private void edit(int id) {
        // Started with plain startActivity, so no result comes back; the fetch in onResume shows
        // any change made there.
        Intent intent = new Intent(this, AddCommonUseTraActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a login lists again on the return (onResume)
        if (requestCode == LOGIN && resultCode != 11) {
            finish();
        }
    }

    @Override
    public void onSuccessGetTravelList(TravelUser travelUser) {
        // Returns before touching mList; the fetch after a login comes from onResume once
        // LoginActivity closes with result code 11.
        if (travelUser.getStatus() == -1) {
            startActivityForResult(LoginActivity.intent(this), LOGIN);
            return;
        }
        // Cleared for any other status; rows are added only above zero, so a status of 0 leaves an
        // empty list.
        mList.clear();
        if (travelUser.getStatus() > 0) {
            mList.addAll(travelUser.getList());
        }
        // The label is shown only when there are no rows, with the server's returnMsg as its text.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(travelUser.getReturnMsg());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessDoEditTravel(CommonResult commonResult) {
        // Not asked for here: AddCommonUseTraActivity saves.
    }

    @Override
    public void onSuccessDeleteTravel(CommonResult commonResult) {
        // Not asked for here: this screen deletes nothing.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The raw error is only logged; the user gets a fixed toast and the rows stay as they
        // were.
        Toast.makeText(this, R.string.mycoupons_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped after super.onDestroy.
        commonTravelPredenter.onStop();
    }
}
