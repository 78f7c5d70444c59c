/*
 * Lets a member write an article. onCreate asks the presenter for the article settings, and their
 * classes become radio buttons whose ids are 1 to n in list order, so mClasses and the group's ids
 * must stay in step. Picking a picture reads its bytes whole and uploads them, and the returned
 * path goes into mImage and is shown. Submitting sends the checked class's channel and class ids
 * with the title, content and mImage. Each request is signed by md5(safetyCode + times) with a
 * fresh timestamp, and every answer callback opens login on status -1.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.ArticleSet;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.MyArticle;
import com.sollenia.youjiujiang.mvpview.MyArticleView;
import com.sollenia.youjiujiang.presenter.MyArticlePredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Writes an article (投稿): its class among the article settings' (articleset), a title, the text and
 * one picture, picked with the system's picker (ACTION_GET_CONTENT) and sent as the raw body of
 * upload.ashx?action=images, which answers the path it keeps it at. 提交 sends addarticle and
 * finishes once it is taken; a refused one shows the answer.
 */
public class AddArticleActivity extends BaseActivity implements MyArticleView, View.OnClickListener {
    private static final String TAG = "AddArticleActivity";
    /**
     * Request code for the picture picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private static final int PICK = 1;

    /**
     * It is started and attached in onCreate and stopped in onDestroy, and it answers through the
     * MyArticleView callbacks below.
     */
    private MyArticlePredenter myArticlePredenter = new MyArticlePredenter(this);
    /**
     * Read with MyUtils.getMetaValue under "safetyCode"; each request sends md5(safetyCode +
     * times) together with the same times value.
     */
    private String safetyCode;
    private RadioGroup rgAddarticleClass;
    private EditText etAddarticleTitle;
    private EditText etAddarticleContent;
    private ImageView ivAddarticleImage;
    /**
     * Holds the classes in the order they were turned into buttons, so the button with id n stands
     * for mClasses.get(n - 1).
     */
    private List<ArticleSet.ListBean> mClasses = new ArrayList<>();
    /**
     * Server path of the uploaded picture. It stays empty, and is sent empty, until an upload
     * succeeds; a later upload replaces it.
     */
    private String mImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_article);
        // The presenter is started and attached before getArticleSet runs at the end of onCreate,
        // so its answer reaches this view.
        myArticlePredenter.onCreate();
        myArticlePredenter.attachView(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.profile_article_add);
        rgAddarticleClass = findViewById(R.id.rg_addarticle_class);
        etAddarticleTitle = findViewById(R.id.et_addarticle_title);
        etAddarticleContent = findViewById(R.id.et_addarticle_content);
        ivAddarticleImage = findViewById(R.id.iv_addarticle_image);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivAddarticleImage.setOnClickListener(this);
        findViewById(R.id.tv_addarticle_submit).setOnClickListener(this);
        // The same times value goes into both the hash and the request.
        String times = MyUtils.getTimeStamp();
        myArticlePredenter.getArticleSet(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_addarticle_image:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK);
                break;
            case R.id.tv_addarticle_submit:
                // the checked class's button id is its place in the list + 1
                int checked = rgAddarticleClass.getCheckedRadioButtonId();
                // An unchecked group gives -1, so no class is used and empty channel and class ids
                // are sent. For example, button id 2 maps to mClasses.get(1).
                ArticleSet.ListBean bean = checked > 0 ? mClasses.get(checked - 1) : null;
                String times = MyUtils.getTimeStamp();
                // In the service's order: channelid, classid, title, imagesAll, author, storeid, content.
                myArticlePredenter.doAddArticle(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                        bean == null ? "" : String.valueOf(bean.getChannelId()), bean == null ? "" : String.valueOf(bean.getClassId()),
                        etAddarticleTitle.getText().toString().trim(), mImage, "", "", etAddarticleContent.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data does nothing.
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
                String times = MyUtils.getTimeStamp();
                myArticlePredenter.upLoadYingyezhizhao(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, body);
            } catch (IOException e) {
                // A read failure is reported the same way as a failed request.
                onError(e.toString());
            }
        }
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onSuccessGetArticleSet(ArticleSet info) {
        // Status above 0 builds the buttons; -1 opens login; any other status shows the server's
        // message.
        if (info.getStatus() > 0) {
            mClasses.addAll(info.getList());
            for (int i = 0; i < mClasses.size(); i++) {
                RadioButton button = new RadioButton(this);
                // Ids start at 1 so that any real button passes the checked > 0 test in onClick,
                // where -1 means nothing is checked.
                button.setId(i + 1);
                button.setText(mClasses.get(i).getClassName());
                rgAddarticleClass.addView(button);
            }
            // Preselects the first class.
            rgAddarticleClass.check(1);
        } else if (info.getStatus() == -1) {
            toLogin();
        } else {
            ToastUtil.showCenter1(this, info.getReturnMsg());
        }
    }

    @Override
    public void onSuccessDoUpFile(CommonResult info) {
        // The message is shown whatever the status.
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // Keeps the returned path for submission and shows the picture from the full URL built
            // from it.
            mImage = info.getPath();
            GlideUtils.setNetImage(this, MyUtils.getAllUrl(mImage), ivAddarticleImage);
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessDoUpFile1(CommonResult info) {
        // the same upload, answered through its second callback
        onSuccessDoUpFile(info);
    }

    @Override
    public void onSuccessDoAddArticle(CommonResult info) {
        // Only an accepted article closes the screen; a refused one leaves the form filled for
        // another try.
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            finish();
        } else if (info.getStatus() == -1) {
            toLogin();
        }
    }

    @Override
    public void onSuccessGetMyArticleList(MyArticle myArticle) {
        // Not asked for here: MyArticleActivity lists the articles.
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Details go to the log, and the user sees one generic failure message.
        ToastUtil.showCenter1(this, getString(R.string.profile_request_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown.
        myArticlePredenter.onStop();
    }
}
