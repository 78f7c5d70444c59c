/*
 * Posts the text typed on this screen as a comment on the item whose id came in the intent, and
 * handles the presenter's callbacks. The presenter is started and attached in onCreate and stopped
 * in onDestroy. Only the comment-add and error callbacks do anything on this screen.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.VideoEvaView;
import com.sollenia.youjiujiang.presenter.VideoEvaPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Writes a comment on the content "id" (its "title" shown above). Without login the post opens LoginActivity;
 * once posted the comments panel opens again, reloaded, and this screen closes.
 */
public class VideoGoEvaluateActivity extends BaseActivity implements VideoEvaView, View.OnClickListener {
    private static final String TAG = "VideoGoEvaluateActivity";

    /**
     * Created with the activity; onCreate starts it and attaches this activity as its view before
     * the user can tap anything.
     */
    private VideoEvaPredenter videoEvaPredenter = new VideoEvaPredenter(this);
    private int mId;
    private String mTitle;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_go_evaluate);
        // 0 when the intent carries no "id"; the value is sent as the commented item's id and
        // passed on to the comments panel.
        mId = getIntent().getIntExtra("id", 0);
        mTitle = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(mTitle);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        videoEvaPredenter.onCreate();
        videoEvaPredenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Each post gets a fresh timestamp, sent together with the MD5 of the app's
                // "safetyCode" meta value followed by that same timestamp. The item id goes as
                // text, two other fields are sent empty, and the comment is the raw text of the
                // box, which may be empty.
                String times = MyUtils.getTimeStamp();
                videoEvaPredenter.doCommentAdd(AppConstants.COMPANY_ID,
                        MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times), times, String.valueOf(mId), "",
                        etContent.getText().toString(), "");
                break;
        }
    }

    @Override
    public void onSuccessDoCommentAdd(CommonResult info) {
        // Status -1 opens the login screen with no toast and keeps this screen and its text.
        if (info.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        // Only a positive status reopens the comments panel with the same id and title and closes
        // this screen; zero or another negative status leaves just the toast.
        if (info.getStatus() > 0) {
            Intent intent = new Intent(this, WindowEvaluateActivity.class);
            intent.putExtra("id", mId);
            intent.putExtra("title", mTitle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSuccessGetCommentList(AnswerList info) {
        // not asked for here (WindowEvaluateActivity)
    }

    @Override
    public void onSuccessDoSupport(CommonResult info) {
        // not asked for here (WindowEvaluateActivity)
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter once the activity is destroyed.
        videoEvaPredenter.onStop();
    }
}
