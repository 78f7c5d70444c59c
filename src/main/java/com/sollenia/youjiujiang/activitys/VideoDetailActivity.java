/*
 * Shows one video through VideoPredenter and its callbacks. onCreate finds the views, attaches the
 * presenter and asks for the detail, signed with md5 of the manifest safetyCode plus a timestamp.
 * The detail callback fills the texts and icons and starts playback. Taps on the favourite and
 * like icons send requests, and their callbacks update the icons. The comments entry passes the id
 * and the title taken from the loaded detail.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.VideoDetail;
import com.sollenia.youjiujiang.beans.VideoHome;
import com.sollenia.youjiujiang.beans.VideoList;
import com.sollenia.youjiujiang.mvpview.VideoView;
import com.sollenia.youjiujiang.presenter.VideoPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

/**
 * A video by "id": plays its address, shows its texts, favourite and like (without login both open
 * LoginActivity), and opens its comments (WindowEvaluateActivity).
 */
public class VideoDetailActivity extends BaseActivity implements VideoView, View.OnClickListener {
    private static final String TAG = "VideoDetailActivity";

    private VideoPredenter videoPredenter = new VideoPredenter(this);
    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    private int mId;
    /**
     * Stays null until the detail arrives, so comments opened before then receive a null title.
     */
    private String mTitle;
    private TextView toolbarTitle;
    private ImageView ivCollect;
    private android.widget.VideoView vvVideo;
    private TextView tvVideoTitle;
    private TextView tvVideoInfo;
    private TextView tvVideoDescript;
    private ImageView ivZan;
    private TextView tvZan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        mId = getIntent().getIntExtra("id", 0);
        toolbarTitle = findViewById(R.id.toolbar_title);
        ivCollect = findViewById(R.id.iv_collect);
        vvVideo = findViewById(R.id.vv_video);
        // Adds the standard play, pause and seek controls to the player.
        vvVideo.setMediaController(new MediaController(this));
        tvVideoTitle = findViewById(R.id.tv_video_title);
        tvVideoInfo = findViewById(R.id.tv_video_info);
        tvVideoDescript = findViewById(R.id.tv_video_descript);
        ivZan = findViewById(R.id.iv_zan);
        tvZan = findViewById(R.id.tv_zan);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivZan.setOnClickListener(this);
        findViewById(R.id.tv_pinglun).setOnClickListener(this);
        videoPredenter.onCreate();
        videoPredenter.attachView(this);
        String times = MyUtils.getTimeStamp();
        // The signature hashes the manifest safetyCode plus the same timestamp that is sent with
        // it.
        videoPredenter.getVideoDetail(AppConstants.COMPANY_ID, MyUtils.md5(MyUtils.getMetaValue(this, "safetyCode") + times),
                times, String.valueOf(mId));
    }

    private void toLogin() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four views and picks its action by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // The icon is not changed here; onSuccessDoCollect sets it from the reply.
                videoPredenter.setCollect(AppConstants.COMPANY_ID, mId);
                break;
            case R.id.iv_zan:
                videoPredenter.doContentSupport(AppConstants.COMPANY_ID, mId, "1");
                break;
            case R.id.tv_pinglun:
                Intent intent = new Intent(this, WindowEvaluateActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessGetVideoDetail(VideoDetail videoDetail) {
        // A failed detail only shows the server message; nothing is played.
        if (videoDetail.getStatus() > 0) {
            mTitle = videoDetail.getTitle();
            toolbarTitle.setText(mTitle);
            tvVideoTitle.setText(mTitle);
            tvVideoInfo.setText(getString(R.string.video_info, videoDetail.getHits(),
                    MyUtils.getNotNullData(videoDetail.getClassName())));
            tvVideoDescript.setText(MyUtils.getNotNullData(videoDetail.getDescript()));
            tvZan.setText(String.valueOf(videoDetail.getConUp()));
            ivCollect.setImageResource(videoDetail.getIsCollect() == 1 ? R.drawable.sc_check : R.drawable.sc_uncheck);
            // The video address from the detail is parsed and played at once.
            vvVideo.setVideoURI(Uri.parse(videoDetail.getVideo()));
            vvVideo.start();
        } else {
            ToastUtil.showCenter1(this, videoDetail.getReturnMsg());
        }
    }

    @Override
    public void onSuccessDoCollect(CommonResult info) {
        // -1 opens the login screen before any message is shown.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            // Checked only when the message equals 收藏成功; any other success message unchecks it.
            ivCollect.setImageResource("收藏成功".equals(info.getReturnMsg()) ? R.drawable.sc_check : R.drawable.sc_uncheck);
        }
    }

    @Override
    public void onSuccessDoContentSupport(CommonResult info) {
        // On success the like icon changes and the count comes from the reply, not from adding one
        // locally; -1 opens the login screen, and any other status shows the message.
        if (info.getStatus() == -1) {
            toLogin();
        } else if (info.getStatus() > 0) {
            ivZan.setImageResource(R.mipmap.img_video_sc);
            tvZan.setText(String.valueOf(info.getConUp()));
        } else {
            ToastUtil.showCenter1(this, info.getReturnMsg());
        }
    }

    @Override
    public void onSuccessGetVideoHomeData(VideoHome videoHome) {
        // not asked for here (VideoListActivity)
    }

    @Override
    public void onSuccessGetVideoList(VideoList videoList) {
        // not asked for here (VideoListActivity)
    }

    @Override
    public void onError(String err) {
        // Errors are both logged and shown to the user.
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter that onCreate started.
        videoPredenter.onStop();
    }
}
