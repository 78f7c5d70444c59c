/*
 * Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare, not served here): no share platform
 * is available in this build, so the content setters are accepted and ignored and show() only
 * tells the user that sharing is unavailable.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

/**
 * One-click share dialog builder.
 */
public class OnekeyShare {

    public void setPlatform(String platform) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    /** Shares nothing; shows a toast saying sharing is unavailable. */
    public void show(Context context) {
        Toast.makeText(context, "分享服务不可用", Toast.LENGTH_SHORT).show();
    }
}
