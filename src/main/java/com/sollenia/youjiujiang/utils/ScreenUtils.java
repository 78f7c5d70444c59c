package com.sollenia.youjiujiang.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Screen helpers for the screens drawn under a transparent status bar.
 */
public class ScreenUtils {

    /**
     * Makes the placeholder bar exactly as tall as the system status bar.
     */
    public static void setStatusBarHeight(Context context, LinearLayout statusBar) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = height;
        statusBar.setLayoutParams(params);
    }
}
