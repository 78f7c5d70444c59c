/*
 * Sends two signed requests through BindPhonePredenter: one asks for an SMS code for the typed
 * phone, and the other submits that phone with the code typed back. Each click builds a new
 * timestamp and the MD5 of the safetyCode meta value followed by that timestamp. Answers come back
 * through the BindPhoneView callbacks, which toast the server's message and act on its status. The
 * presenter is attached in onCreate and stopped in onDestroy.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.BindPhoneView;
import com.sollenia.youjiujiang.presenter.BindPhonePredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Binds a new phone to the account (绑定手机): 获取验证码 has an SMS code sent to it (editmobileoremail
 * chkType 102, event "changemobile"), 绑定 sends it back (chkType 106) and finishes once the phone
 * is bound.
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView, View.OnClickListener {
    private static final String TAG = "BindPhoneActivity";
    private static final String EVENT = "changemobile";

    private BindPhonePredenter bindPhonePredenter = new BindPhonePredenter(this);
    private String safetyCode;
    private EditText etBindphonePhone;
    private EditText etBindphoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        bindPhonePredenter.onCreate();
        bindPhonePredenter.attachView(this);
        // Read once here, then hashed with a new timestamp on each click.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_bindphone_title);
        etBindphonePhone = findViewById(R.id.et_bindphone_phone);
        etBindphoneCode = findViewById(R.id.et_bindphone_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_bindphone_getcode).setOnClickListener(this);
        findViewById(R.id.tv_bindphone_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Computed for every click before the switch; times is sent beside verStr because verStr
        // is the MD5 of safetyCode followed by that same times value, e.g. times T gives
        // md5(safetyCode + T).
        String times = MyUtils.getTimeStamp();
        String verStr = MyUtils.md5(safetyCode + times);
        // Trimmed but not checked here: an empty phone is passed on to the presenter as it is.
        String phone = etBindphonePhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bindphone_getcode:
                // chkData1 = the phone, chkData2 = the event
                bindPhonePredenter.bindPhoneSendCode(AppConstants.COMPANY_ID, verStr, times, phone, EVENT);
                break;
            case R.id.tv_bindphone_submit:
                // chkData1 = the phone, chkData2 = the event, chkData3 = the SMS code
                bindPhonePredenter.bindPhone(AppConstants.COMPANY_ID, verStr, times, phone, EVENT,
                        etBindphoneCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Started with plain startActivity, so no result comes back and this screen stays as it was
     * beneath LoginActivity.
     */
    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetCode(CommonResult commonResult) {
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        // The message is toasted for every status; only -1 leads to login, and any other status
        // leaves the screen open so the code can be typed.
        if (commonResult.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessBindPhone(CommonResult commonResult) {
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        // Above zero the bind is done and the screen closes; -1 opens login; zero or another
        // negative keeps the screen and its inputs for another try.
        if (commonResult.getStatus() > 0) {
            finish();
        } else if (commonResult.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // The raw error goes only to the log; the user sees a fixed text.
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bindPhonePredenter.onStop();
    }
}
