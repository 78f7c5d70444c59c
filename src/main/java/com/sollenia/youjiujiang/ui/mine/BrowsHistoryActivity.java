/*
 * Fetches the browsing history through MyAttentionPredenter when the screen is created, and again
 * after a login. Only onSuccessGetLIuLanJiluList and onError do work here. The request is signed
 * with a timestamp and the MD5 of the safetyCode meta value followed by it. The answer refills
 * mList in place for BrowsHistoryParentRvAdapter. A -1 status starts LoginActivity for a result
 * instead, and that result decides whether to fetch again or close.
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
import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.beans.LoveScenic;
import com.sollenia.youjiujiang.mvpview.MyAttentionView;
import com.sollenia.youjiujiang.presenter.MyAttentionPredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.BrowsHistoryParentRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history (浏览记录): what the member opened, grouped by day, newest first; an item opens its screen by its
 * kind. Without login LoginActivity opens; backing out of it leaves the screen.
 */
public class BrowsHistoryActivity extends BaseActivity implements MyAttentionView {
    private static final String TAG = "BrowsHistoryActivity";
    /**
     * Request code for LoginActivity; onActivityResult acts only on this value.
     */
    private static final int LOGIN = 444;

    private MyAttentionPredenter myAttentionPredenter = new MyAttentionPredenter(this);
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled, each change
     * followed by notifyDataSetChanged.
     */
    private List<LiuLanJiLu.ListBeanX> mList = new ArrayList<>();
    private BrowsHistoryParentRvAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brows_history);
        myAttentionPredenter.onCreate();
        myAttentionPredenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_history_empty);
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrowsHistoryParentRvAdapter(this, mList);
        rvHistory.setAdapter(mAdapter);
        // This fetch and the one after a login are the only ones; the list is not fetched again on
        // resume.
        getHistory();
    }

    private void getHistory() {
        String times = MyUtils.getTimeStamp();
        // A new timestamp per call; the hash and times are built from the same instant and sent
        // together.
        myAttentionPredenter.getLiuLanJilUList(AppConstants.COMPANY_ID,
                MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times), times, "九江市");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 fetches again; every other result code finishes this screen.
        if (requestCode == LOGIN) {
            if (resultCode == 11) {
                getHistory();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSuccessGetLIuLanJiluList(LiuLanJiLu info) {
        // Returns before clearing, so any rows already shown stay as they were beneath the login
        // screen.
        if (info.getStatus() == -1) {
            startActivityForResult(LoginActivity.intent(this), LOGIN);
            return;
        }
        // Cleared for any other status; rows are added only above zero, so a status of 0 or a
        // negative other than -1 leaves an empty list.
        mList.clear();
        if (info.getStatus() > 0) {
            mList.addAll(info.getList());
        }
        // The label is visible only when there are no rows, and it carries the server's returnMsg
        // whatever the status; e.g. a status 0 answer shows an empty list with its message.
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setText(info.getReturnMsg());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetLoveScenicList(LoveScenic info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessGetLoveArticleList(LoveArticle info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessGetLoveGoodsList(LoveGoods info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessGetLoveVideoList(LoveArticle info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessSetCollect(CommonResult info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessSetStoreCollect(CommonResult info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onSuccessAttention(Collect info) {
        // not asked for here (MyAttentionActivity)
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The raw error is only logged; a fixed text is toasted and the rows shown stay unchanged.
        Toast.makeText(this, R.string.fav_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped after super.onDestroy, pairing with the onCreate and attachView calls made in
        // onCreate.
        myAttentionPredenter.onStop();
    }
}
