package com.sollenia.youjiujiang.webviewclient;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The "QkkAPI" object the app's WebViews expose to their pages. A page can ask the app to open a
 * web link outside the small embedded view.
 */
public class WebJavaScriptInterface {
    private final Context context;
    private final WebView webView;

    public WebJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Opens an http(s) link with the system's browser. Called from the page's JavaScript thread, so
     * the start is posted to the WebView's UI thread; other schemes are ignored.
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        // Null and any scheme other than http or https return before anything is posted.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starting an activity from a context that is not an Activity needs NEW_TASK, or
                // the start throws.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No browser installed: the link stays where it is.
                }
            }
        });
    }
}
