/*
 * Posts one review, with a star rating and text, either for a store or, when a positive "cartid"
 * extra is present, for a bought goods line of that cart. onCreate fills the store header from the
 * extras and picks the title and hint by cartid. A commit tap signs the request and sends it
 * through one of two presenter calls. Both replies are handled in onSuccessCommitShopEvaluate:
 * status -1 opens LoginActivity, and a positive status closes the screen after toasting the
 * server's message.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.GoEvaluateView;
import com.sollenia.youjiujiang.presenter.GoEvaluatePredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * Writes a review of the store "storeid" (its storeimg, storename and storelable shown above): stars
 * and text; with "cartid" and "commodityid" (MyEvaluteActivity) it evaluates that bought goods line
 * instead. Without login the post opens LoginActivity; once posted this screen closes.
 */
public class GoEvaluateActivity extends BaseActivity implements GoEvaluateView, View.OnClickListener {
    private static final String TAG = "GoEvaluateActivity";

    private GoEvaluatePredenter goEvaluatePredenter = new GoEvaluatePredenter(this);
    private int mStoreid;
    private int mCartid;
    private EditText etContent;
    private RatingBar rbLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_evaluate);
        Intent in = getIntent();
        mStoreid = in.getIntExtra("storeid", 0);
        // A missing cartid reads as 0, which selects the store-review path everywhere below.
        mCartid = in.getIntExtra("cartid", 0);
        ((TextView) findViewById(R.id.toolbar_title)).setText(mCartid > 0 ? R.string.evaluate_write : R.string.hotel_write_review);
        ((TextView) findViewById(R.id.tv_storename)).setText(MyUtils.getNotNullData(in.getStringExtra("storename")));
        ((TextView) findViewById(R.id.tv_storelable)).setText(MyUtils.getNotNullData(in.getStringExtra("storelable")));
        // The ee colour resource serves as both the placeholder and the error image for the store
        // picture.
        GlideUtils.setNetImage33(this, MyUtils.getAllUrl(in.getStringExtra("storeimg")),
                (ImageView) findViewById(R.id.iv_storeimg), new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee));
        etContent = findViewById(R.id.et_content);
        if (mCartid > 0) {
            etContent.setHint(R.string.evaluate_hint);
        }
        rbLevel = findViewById(R.id.rb_level);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        goEvaluatePredenter.onCreate();
        goEvaluatePredenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // One timestamp is used both as the times argument and inside the MD5 check code,
                // so the two always match.
                String times = MyUtils.getTimeStamp();
                if (mCartid > 0) {
                    // Cart path: it sends cartid, plus commodityid from the extras (0 when
                    // absent), the trimmed text, and the rating cut to a whole number, so 3.5
                    // stars is sent as 3.
                    goEvaluatePredenter.commitEvaluate(AppConstants.COMPANY_ID,
                            MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times), times, mCartid,
                            getIntent().getIntExtra("commodityid", 0), etContent.getText().toString().trim(),
                            (int) rbLevel.getRating(), "", "");
                    // Breaking here stops the store call below from also running for a cart
                    // review.
                    break;
                }
                goEvaluatePredenter.commitShopEvaluate(AppConstants.COMPANY_ID,
                        MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times), times, mStoreid,
                        etContent.getText().toString().trim(), (int) rbLevel.getRating(), "", "");
                break;
        }
    }

    @Override
    public void onSuccessCommitShopEvaluate(CommonResult commonResult) {
        // -1 is checked first so the login screen opens without a toast. This screen stays open,
        // so the review can be sent again after logging in.
        if (commonResult.getStatus() == -1) {
            startActivity(LoginActivity.intent(this));
            return;
        }
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        // A status of 0, or a negative status other than -1, only shows the message and keeps the
        // typed text for another try.
        if (commonResult.getStatus() > 0) {
            finish();
        }
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        goEvaluatePredenter.onStop();
    }
}
