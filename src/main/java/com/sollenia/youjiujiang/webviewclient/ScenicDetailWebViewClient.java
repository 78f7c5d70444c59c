package com.sollenia.youjiujiang.webviewclient;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Client of the VR preview WebView of the scenic detail screen. When the local preview page
 * (file:///android_asset/vrpreview.html) has loaded, it hands the page the scenic spot's VR link,
 * built from the vrUrl domain and the VR id: {@code <domain>/vr?id=<vrId>&from=<from>}. A missing
 * domain or an id of "0" gives an empty link, which the page shows as "no VR".
 */
public class ScenicDetailWebViewClient extends WebViewClient {
    private static final String PREVIEW_PAGE = "file:///android_asset/vrpreview.html";
    private final String vrLink;

    /**
     * @param context the screen showing the preview (not needed by the client itself)
     * @param wapDomain the VR site, the manifest's vrUrl meta-data
     * @param vrId the scenic spot's VR id, "0" when it has none
     * @param from where the VR is shown, sent along as the link's "from" parameter
     */
    public ScenicDetailWebViewClient(Context context, String wapDomain, String vrId, String from) {
        if (TextUtils.isEmpty(wapDomain) || TextUtils.isEmpty(vrId) || "0".equals(vrId)) {
            vrLink = "";
        } else {
            // Exactly one trailing slash is dropped, so "x/" and "x" both give "x/vr?id=…".
            String domain = wapDomain.endsWith("/") ? wapDomain.substring(0, wapDomain.length() - 1) : wapDomain;
            // The id and "from" are joined as given.
            vrLink = domain + "/vr?id=" + vrId + "&from=" + from;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the preview page gets the call, with any query or fragment after its address; other
        // pages loaded in this view are left as they are.
        if (url != null && url.startsWith(PREVIEW_PAGE)) {
            // JSONObject.quote turns the link into a JavaScript string literal with quotes and
            // backslashes escaped; an empty link arrives as "".
            view.evaluateJavascript("showVr(" + JSONObject.quote(vrLink) + ")", null);
        }
    }
}
