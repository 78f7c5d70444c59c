/*
 * Attaches the presenter and waits for 退出登录: the logout request carries only the company id, with
 * none of the timestamp and hash the other requests here send. Local login data is cleared only
 * after the server answers with a positive status.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.SettingView;
import com.sollenia.youjiujiang.presenter.SettingPredenter;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Settings (设置): 退出登录 ends the session (logout), forgets the member id and token that
 * LoginActivity's token login would use, and finishes; the Mine tab then shows nobody logged in.
 */
public class SettingActivity extends BaseActivity implements SettingView, View.OnClickListener {
    private static final String TAG = "SettingActivity";

    private SettingPredenter settingPredenter = new SettingPredenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        settingPredenter.onCreate();
        settingPredenter.attachView(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_setting_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_setting_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back and 退出登录 have this listener, so any other click logs out.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else {
            settingPredenter.doLoginOut(AppConstants.COMPANY_ID);
        }
    }

    @Override
    public void onSuccessDoLoginOut(CommonResult info) {
        // Shown for success and failure alike.
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // Removed only after a positive status; on a failure both stored values stay and the
            // screen stays open with the message.
            SPUtils.remove(this, "memberid");
            SPUtils.remove(this, "token");
            finish();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only a toast; the member stays logged in locally.
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settingPredenter.onStop();
    }
}
