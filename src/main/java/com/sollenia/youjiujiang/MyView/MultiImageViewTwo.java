package com.sollenia.youjiujiang.MyView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows pictures from URLs in rows of three square cells of the same size, a single picture
 * included. Tapping a picture reports its view and index to the listener.
 */
public class MultiImageViewTwo extends MultiImageView {

    public MultiImageViewTwo(Context context) {
        this(context, null);
    }

    public MultiImageViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isSingleWide() {
        // With false, a single picture goes through the row loop and sits in one cell beside two
        // empty ones.
        return false;
    }
}
