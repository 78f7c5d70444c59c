package com.sollenia.youjiujiang.webview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * A link's page (a banner, a panorama, a spot's VR) in a WebView under its title ("title", else the page's own
 * title). With type "goodsdetail" the page is shared, as "shopname", "couponShare" and "imageUrl" describe it.
 * The content pages by id ({@link HomeArticleDetailActivity}) are this page with their content loaded instead.
 */
public class AdDetailActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected ImageView ivShare;
    protected WebView wvDetail;
    protected String shareName;
    protected String shareDescript;
    protected String sharePicture;
    protected String shareLink;
    private PopupWindow popWnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivShare = findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        wvDetail = findViewById(R.id.wv_detail);
        WebSettings settings = wvDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // links open in this page
        wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    tvTitle.setText(title);
                }
            }
        });
        initData();
    }

    protected int getLayoutId() {
        return R.layout.activity_ad_detail;
    }

    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if ("goodsdetail".equals(getIntent().getStringExtra("type"))) {
            shareName = getIntent().getStringExtra("shopname");
            shareDescript = getIntent().getStringExtra("couponShare");
            sharePicture = getIntent().getStringExtra("imageUrl");
            shareLink = url;
            ivShare.setVisibility(View.VISIBLE);
        }
        wvDetail.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showPopUpWindow();
                break;
        }
    }

    /** The share sheet (share_layout): each platform shares the page through ShareSDK. */
    protected void showPopUpWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popWnd.setOutsideTouchable(true);
        int[] ids = {R.id.tv_share_wechat, R.id.tv_share_pengyouquan, R.id.tv_share_qzone, R.id.tv_share_qq,
                R.id.tv_share_sinaweibo};
        String[] platforms = {Wechat.NAME, WechatMoments.NAME, QZone.NAME, QQ.NAME, SinaWeibo.NAME};
        for (int i = 0; i < ids.length; i++) {
            final String platform = platforms[i];
            contentView.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare(ShareSDK.getPlatform(platform).getName());
                    popWnd.dismiss();
                }
            });
        }
        popWnd.showAtLocation(wvDetail, Gravity.BOTTOM, 0, 0);
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareName);
        if (!TextUtils.isEmpty(sharePicture)) {
            oks.setImageUrl(MyUtils.getAllUrl(sharePicture));
        }
        oks.setTitleUrl(shareLink);
        oks.setText(shareDescript);
        oks.setUrl(shareLink);
        oks.setComment(shareName);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareLink);
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popWnd != null) {
            popWnd.dismiss();
        }
    }
}
