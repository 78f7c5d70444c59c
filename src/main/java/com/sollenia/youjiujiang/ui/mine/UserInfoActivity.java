/*
 * Loads the profile on create and again after a new avatar is accepted; each request is signed
 * with a fresh timestamp and the MD5 of the "safetyCode" meta value joined with it. The picker's
 * result is read whole, Base64-encoded and sent through modifyHeadImg, while 保存 sends a map with
 * only memberName through modifyUserInfo. Any answer with status -1 opens login without waiting
 * for a result, so this screen stays beneath it.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.mvpview.UserInfoView;
import com.sollenia.youjiujiang.presenter.UserInfoPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;

/**
 * The member's profile (个人资料), from member home: the avatar, the name to edit and the phone. A tap
 * on the avatar picks a picture with the system's picker (ACTION_GET_CONTENT), sent Base64-encoded
 * as memberface's face, and shows the new one; 保存 sends the name (editinfo) and finishes once it
 * is taken.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoView, View.OnClickListener {
    private static final String TAG = "UserInfoActivity";
    /**
     * Request code for the picker; onActivityResult only handles results carrying it.
     */
    private static final int PICK = 1;

    private UserInfoPredenter userInfoPredenter = new UserInfoPredenter(this);
    private String safetyCode;
    private ImageView ivUserinfoFace;
    private EditText etUserinfoName;
    private TextView tvUserinfoPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        userInfoPredenter.onCreate();
        userInfoPredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_userinfo_title);
        ivUserinfoFace = findViewById(R.id.iv_userinfo_face);
        etUserinfoName = findViewById(R.id.et_userinfo_name);
        tvUserinfoPhone = findViewById(R.id.tv_userinfo_phone);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivUserinfoFace.setOnClickListener(this);
        findViewById(R.id.tv_userinfo_save).setOnClickListener(this);
        getUserInfo();
    }

    private void getUserInfo() {
        String times = MyUtils.getTimeStamp();
        userInfoPredenter.getUserInfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "九江市");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_userinfo_face:
                // Any app that offers image content may answer; the chosen item comes back as a
                // Uri in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK);
                break;
            case R.id.tv_userinfo_save:
                // Only memberName goes in the map, so 保存 changes the name and nothing else; an
                // empty name is sent as is.
                Map<String, String> map = new HashMap<>();
                map.put("memberName", etUserinfoName.getText().toString().trim());
                String times = MyUtils.getTimeStamp();
                userInfoPredenter.modifyUserInfo(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED or a missing Intent means nothing was picked, and nothing is sent.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream whether or not reading succeeds.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The whole file is read into memory and grows by a third when encoded: a 300 KB
                // picture becomes a 400 KB string. NO_WRAP keeps it on one line without breaks.
                String face = Base64.encodeToString(Okio.buffer(Okio.source(in)).readByteArray(), Base64.NO_WRAP);
                String times = MyUtils.getTimeStamp();
                userInfoPredenter.modifyHeadImg(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, face);
            } catch (IOException e) {
                // A read failure takes the same path as a failed request: a log line and a toast.
                onError(e.toString());
            }
        }
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessUserInfo(UserInfo userInfo) {
        if (userInfo.getStatus() > 0) {
            // Overwrites the name field, so a reload after an avatar change drops a name typed but
            // not yet saved.
            etUserinfoName.setText(userInfo.getMemberName());
            tvUserinfoPhone.setText(userInfo.getMemberPhone());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.mine_face_default)
                    .error(R.drawable.mine_face_default);
            GlideUtils.setNetImage33(this, MyUtils.getAllUrl(userInfo.getMemberFace()), ivUserinfoFace, options);
        } else if (userInfo.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessModifyHeadImg(CommonResult info) {
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // Reloads the profile so the new avatar appears.
            getUserInfo();
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessModifyUserInfo(CommonResult info) {
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // The page closes only once the name is taken; otherwise it stays with the toast.
            finish();
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Only a toast; the typed name stays.
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userInfoPredenter.onStop();
    }
}
