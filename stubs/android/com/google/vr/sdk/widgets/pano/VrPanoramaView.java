/*
 * Stand-in for the Google VR SDK panorama widget (com.google.vr.sdk.widgets.pano, not served
 * here): no 360° renderer is available, so the loaded panorama is shown flat, scaled to fill the
 * view (centre crop). The button and touch-tracking switches are accepted but have nothing to
 * act on; pauseRendering/resumeRendering do nothing and shutdown() lets go of the bitmap.
 */
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Panorama view that displays the image without the 3D projection.
 */
public class VrPanoramaView extends FrameLayout {

    /** How the image passed to loadImageFromBitmap is laid out. */
    public static class Options {
        /** A single equirectangular image. */
        public static final int TYPE_MONO = 1;

        public int inputType = TYPE_MONO;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private VrPanoramaEventListener eventListener;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClick();
                }
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTouchTrackingEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    public void setEventListener(VrPanoramaEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Shows bitmap and then reports onLoadSuccess (onLoadError for a null bitmap) on the main thread. */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        // options is ignored here. The VR SDK reads inputType, so a stereo over-under image would
        // show both halves stacked.
        imageView.setImageBitmap(bitmap);
        final boolean loaded = bitmap != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener == null) {
                    return;
                }
                if (loaded) {
                    eventListener.onLoadSuccess();
                } else {
                    eventListener.onLoadError("No bitmap to show");
                }
            }
        });
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    /** Drops the image and the listener, so the caller may recycle the bitmap afterwards. */
    public void shutdown() {
        handler.removeCallbacksAndMessages(null);
        imageView.setImageDrawable(null);
        eventListener = null;
    }
}
