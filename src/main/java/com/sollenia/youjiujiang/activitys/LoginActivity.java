/*
 * Runs the member login page through LoginPredenter, which answers through the LoginView
 * callbacks. On start it reads the kept member id and token and, when a token exists, tries a
 * token login at once. It then either sends the one-time install statistics, whose callback
 * fetches the picture code, or fetches the picture code directly. Taps ask for an SMS code with
 * the typed picture code, log in with the SMS code, or sign in through ShareSDK's WeChat. Each of
 * the three logins ends in loginDone.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.mvpview.LoginView;
import com.sollenia.youjiujiang.presenter.LoginPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Member login (callers put "type"="login"). The phone gets an SMS code once the picture code shown
 * here is typed; phone + SMS code log in. A member id and token kept from an earlier login log in
 * at once (tokenlogin); WeChat sign-in goes through ShareSDK. Every login finishes with result 11
 * and extra "login"="登录成功", which the callers read.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.iv_login_bg)
    ImageView ivLoginBg;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_piccode)
    EditText etLoginPiccode;
    @BindView(R.id.tv_login_piccode)
    TextView tvLoginPiccode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;

    /**
     * Created and attached in onCreate before any request is sent; every request and every
     * callback below goes through it.
     */
    private LoginPredenter loginPredenter;
    /**
     * Meta-data value used to sign every request except the token login, as md5(safetyCode +
     * timestamp). The same timestamp is sent with it, so both come from one getTimeStamp call.
     */
    private String safetyCode;

    /** How its callers start it: with "type" "login". */
    public static Intent intent(Context context) {
        return new Intent(context, LoginActivity.class).putExtra("type", "login");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPredenter = new LoginPredenter(this);
        loginPredenter.onCreate();
        loginPredenter.attachView(this);
        // Read before the first signed request below; if it were read later, those signatures
        // would be built from the text "null".
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        // the login picture the home page keeps
        GlideUtils.setNetImage(this, (String) SPUtils.get("loginvr", ""), ivLoginBg);
        // Missing keys fall back to 0 and the empty string, so a first start has no token and
        // skips the token login.
        int memberId = (int) SPUtils.get("memberid", 0);
        String token = (String) SPUtils.get("token", "");
        if (!TextUtils.isEmpty(token)) {
            // signed with the member's token instead of safetyCode: tokenlogin checks it against the member id
            String times = MyUtils.getTimeStamp();
            loginPredenter.doAutoLogin(AppConstants.COMPANY_ID, MyUtils.md5(token + times), times, String.valueOf(memberId));
        }
        // the install statistics go out once (as the home page sends them), before the picture code
        if ("false".equals(SPUtils.get("iftongji", "false"))) {
            String times = MyUtils.getTimeStamp();
            loginPredenter.getAppTongji(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    MyUtils.getAppName(this), "Android", appKey(), MyUtils.getIPAddress(this), "九江市");
        } else {
            getPicCode();
        }
    }

    /**
     * Signed with safetyCode; the answer lands in onSuccessGetPicCode, which shows the code in
     * tvLoginPiccode. Called at start, when the code is tapped, and after each SMS request.
     */
    private void getPicCode() {
        String times = MyUtils.getTimeStamp();
        loginPredenter.getPicCode(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times);
    }

    /** The device key of the statistics: SP "imei" as the home page keeps it, else a new UUID kept there. */
    private String appKey() {
        String imei = (String) SPUtils.get("imei", "");
        if (TextUtils.isEmpty(imei)) {
            // Generated once and stored, so later statistics and WeChat logins send the same key.
            imei = UUID.randomUUID().toString();
            MyUtils.putSpuString("imei", imei);
        }
        return imei;
    }

    @OnClick({R.id.iv_login_back, R.id.tv_login_piccode, R.id.tv_login_getcode, R.id.tv_login_submit, R.id.iv_login_wechat})
    public void onViewClicked(View view) {
        // A fresh timestamp and signature are made on every tap, even for back and WeChat, which
        // do not use them.
        String times = MyUtils.getTimeStamp();
        String verStr = MyUtils.md5(safetyCode + times);
        Map<String, String> map = new HashMap<>();
        // chkData1 is the phone for both the SMS request and the login; each button below fills
        // chkData2 differently.
        map.put("chkData1", etLoginPhone.getText().toString().trim());
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_piccode:
                getPicCode();
                break;
            case R.id.tv_login_getcode:
                // For the SMS request, chkData2 is the picture code the user typed.
                map.put("chkData2", etLoginPiccode.getText().toString().trim());
                loginPredenter.getLoginCode(AppConstants.COMPANY_ID, verStr, times, map);
                break;
            case R.id.tv_login_submit:
                // For the login, chkData2 is the SMS code instead, so the same key holds a
                // different value per button.
                map.put("chkData2", etLoginCode.getText().toString().trim());
                loginPredenter.doLogin(AppConstants.COMPANY_ID, verStr, times, map);
                break;
            case R.id.iv_login_wechat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(thirdListener);
                // showUser(null) asks ShareSDK for the WeChat user's info; the outcome arrives in
                // thirdListener.
                wechat.showUser(null);
                break;
        }
    }

    /** ShareSDK answers on its own thread; WeChat's user info carries the fields otherlogin takes. */
    private final PlatformActionListener thirdListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform platform, int action, final HashMap<String, Object> res) {
            // Moves to the main thread before touching the presenter or the UI, since this
            // callback runs on ShareSDK's thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String times = MyUtils.getTimeStamp();
                    // String.valueOf turns a missing key into the text "null". For example, a res
                    // without unionid sends unionid "null" instead of failing.
                    loginPredenter.doThirdLogin(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                            platform.getName(), String.valueOf(res.get("openid")), String.valueOf(res.get("unionid")),
                            String.valueOf(res.get("nickname")), String.valueOf(res.get("sex")),
                            String.valueOf(res.get("headimgurl")), "Android", appKey());
                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable t) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showCenter1(LoginActivity.this, t.getMessage());
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showCenter1(LoginActivity.this, getString(R.string.login_cancel));
                }
            });
        }
    };

    @Override
    public void onSuccessGetLoginCode(CommonResult commonResult) {
        // The message is shown whatever the outcome, and the picture code is then cleared and
        // fetched again.
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        // a picture code serves one SMS request
        etLoginPiccode.setText("");
        tvLoginPiccode.setText("");
        getPicCode();
    }

    @Override
    public void onSuccessGetAppTongji(CommonResult commonResult) {
        // On failure the flag stays "false", so the next start sends the statistics again. The
        // picture code is fetched either way, which is how the start-up chain continues.
        if (commonResult.getStatus() > 0) {
            MyUtils.putSpuString("iftongji", "true");
        }
        getPicCode();
    }

    @Override
    public void onSuccessGetPicCode(CommonResult commonResult) {
        // A status of 0 or less keeps the old code on screen and shows the server message.
        if (commonResult.getStatus() > 0) {
            tvLoginPiccode.setText(commonResult.getPicCode());
        } else {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        }
    }

    @Override
    public void onSuccessDoLogin(User user) {
        loginDone(user);
    }

    @Override
    public void onSuccessDoAutoLogin(User user) {
        loginDone(user);
    }

    @Override
    public void onSuccessDoThirdLogin(User user) {
        loginDone(user);
    }

    /** A login keeps the member id and token for the next token login and returns to the caller. */
    private void loginDone(User user) {
        // The server message is shown even on failure; a status of 0 or less keeps the page open
        // so the user can try again.
        ToastUtil.showCenter1(this, user.getReturnMsg());
        if (user.getStatus() > 0) {
            SPUtils.put("memberid", user.getMemberId());
            SPUtils.put("token", user.getToken());
            Intent intent = new Intent();
            intent.putExtra("login", "登录成功");
            setResult(11, intent);
            finish();
        }
    }

    @Override
    public void onError(String err) {
        // Every presenter failure lands here: the detail goes to the log and the user sees one
        // general message, whichever request failed.
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, getString(R.string.login_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPredenter.onStop();
    }
}
