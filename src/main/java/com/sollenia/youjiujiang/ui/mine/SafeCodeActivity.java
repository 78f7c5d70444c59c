/*
 * Attaches the presenter, then asks for the member's profile only to fill the account line with
 * the phone; 提交 sends the three password fields, trimmed, in one request. Both requests are signed
 * with a fresh timestamp and the MD5 of the "safetyCode" meta value joined with it. Status -1 on
 * either answer opens login without waiting for a result, so this screen stays beneath it and does
 * not ask again.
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
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.mvpview.SafeCodeView;
import com.sollenia.youjiujiang.presenter.SafeCodePredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * The payment password (支付密码) of the account shown (its phone, from member home): the old one
 * (none while it was never set), the new one and again, checked by paymentpass; finishes once it
 * is set.
 */
public class SafeCodeActivity extends BaseActivity implements SafeCodeView, View.OnClickListener {
    private static final String TAG = "SafeCodeActivity";

    private SafeCodePredenter safeCodePredenter = new SafeCodePredenter(this);
    private String safetyCode;
    private TextView tvSafecodePhone;
    private EditText etSafecodeOld;
    private EditText etSafecodeNew;
    private EditText etSafecodeConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_code);
        safeCodePredenter.onCreate();
        safeCodePredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_safecode_title);
        tvSafecodePhone = findViewById(R.id.tv_safecode_phone);
        etSafecodeOld = findViewById(R.id.et_safecode_old);
        etSafecodeNew = findViewById(R.id.et_safecode_new);
        etSafecodeConfirm = findViewById(R.id.et_safecode_confirm);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_safecode_submit).setOnClickListener(this);
        String times = MyUtils.getTimeStamp();
        // Requested only here, so the phone line is not refreshed after a login from this screen.
        safeCodePredenter.getUserInfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the submit button have this listener, so any other click
        // submits.
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // No local check that the fields are filled or that new and confirm match; the answer's
        // status and message decide.
        String times = MyUtils.getTimeStamp();
        // In the service's order: oldpass, newpass, confirmpass.
        safeCodePredenter.doResetSafePwd(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                etSafecodeOld.getText().toString().trim(), etSafecodeNew.getText().toString().trim(),
                etSafecodeConfirm.getText().toString().trim());
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetUserInfo(UserInfo userInfo) {
        if (userInfo.getStatus() > 0) {
            // A status of 0 or below other than -1 leaves the account line blank with no message.
            tvSafecodePhone.setText(getString(R.string.profile_account, userInfo.getMemberPhone()));
        } else if (userInfo.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessDoResetSafepwd(CommonResult info) {
        // The message shows for every answer, before the status decides between closing, login or
        // staying.
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            finish();
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only a toast; the typed passwords stay so the request can be sent again.
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        safeCodePredenter.onStop();
    }
}
