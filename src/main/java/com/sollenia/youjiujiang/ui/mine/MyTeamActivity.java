/*
 * Loads the member's team once on create through a presenter that is attached to this screen and
 * stopped in onDestroy, and fills a RecyclerView from a list the adapter shares. Each request
 * carries a fresh timestamp and the MD5 of the "safetyCode" meta value joined with it. An answer
 * with status -1 opens the login screen for a result; a login result of 11 repeats the request and
 * any other result closes the screen.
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
import com.sollenia.youjiujiang.adapters.MyTeamRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.MyTeam;
import com.sollenia.youjiujiang.mvpview.MyTeamView;
import com.sollenia.youjiujiang.presenter.MyTeamPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My team (我的团队): the member's first-level members, each opening its own members under 查看下级. Without login
 * LoginActivity opens; backing out of it leaves the screen.
 */
public class MyTeamActivity extends BaseActivity implements MyTeamView {
    private static final String TAG = "MyTeamActivity";
    /**
     * Request code for the login screen; onActivityResult only acts on this one.
     */
    private static final int LOGIN = 444;

    private MyTeamPredenter myTeamPredenter = new MyTeamPredenter(this);
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MyTeam.ContentBean> mList = new ArrayList<>();
    private MyTeamRvAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        myTeamPredenter.onCreate();
        myTeamPredenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_myteam_empty);
        RecyclerView rvMyteam = findViewById(R.id.rv_myteam);
        rvMyteam.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyTeamRvAdapter(this, mList);
        rvMyteam.setAdapter(mAdapter);
        getMyTeam();
    }

    private void getMyTeam() {
        String times = MyUtils.getTimeStamp();
        // The same timestamp goes into the hash and as its own argument, so one getTimeStamp call
        // serves both.
        myTeamPredenter.getMyTeam(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times), times);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN) {
            if (resultCode == 11) {
                getMyTeam();
            } else {
                // Backing out of login gives RESULT_CANCELED (0), not 11, so it lands here.
                finish();
            }
        }
    }

    @Override
    public void onSuccessGetMyTeam(MyTeam myTeam) {
        if (myTeam.getStatus() == -1) {
            startActivityForResult(LoginActivity.intent(this), LOGIN);
            return;
        }
        // Cleared before adding so a second load after login does not double the rows.
        mList.clear();
        if (myTeam.getStatus() > 0) {
            mList.addAll(myTeam.getContent());
        }
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // The returned message is set even when the label stays hidden; on status 0 or below it is
        // what the empty label shows.
        tvEmpty.setText(myTeam.getReturnMsg());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only logs and toasts; the rows already shown stay.
        Toast.makeText(this, R.string.distrib_request_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTeamPredenter.onStop();
    }
}
