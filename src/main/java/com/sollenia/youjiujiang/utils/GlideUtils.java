package com.sollenia.youjiujiang.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images into ImageViews with Glide.
 */
public class GlideUtils {

    public static void setNetImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so it is paused and
        // cleared with the context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads with the caller's options (placeholder, error image, crop, cache).
     */
    public static void setNetImage33(Context context, String url, ImageView imageView, RequestOptions options) {
        // The options are applied after load, so they govern this request only.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
