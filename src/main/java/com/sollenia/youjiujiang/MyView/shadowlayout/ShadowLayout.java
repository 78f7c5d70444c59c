package com.sollenia.youjiujiang.MyView.shadowlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a white rounded card with a soft shadow behind its content. The
 * padding is raised to at least the shadow's size so the shadow has room around the content.
 */
public class ShadowLayout extends FrameLayout {
    /** Blur radius of the shadow, in dp. */
    private static final float SHADOW_RADIUS_DP = 4;
    /** Downward offset of the shadow, in dp. */
    private static final float SHADOW_DY_DP = 1;
    /** Corner radius of the card, in dp. */
    private static final float CORNER_RADIUS_DP = 5;
    /**
     * The alpha 0x33 is 51 of 255, so the shadow is black at about 20%.
     */
    private static final int SHADOW_COLOR = 0x33000000;
    private final float mShadowRadius;
    private final float mShadowDy;
    private final float mCornerRadius;
    private Bitmap mShadowBitmap;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = SHADOW_RADIUS_DP * density;
        mShadowDy = SHADOW_DY_DP * density;
        mCornerRadius = CORNER_RADIUS_DP * density;
        // For example, density 2 gives a radius of 8 plus an offset of 2, so room is 10px. Density
        // 1.5 gives 6 + 1.5 = 7.5, which rounds up to 8.
        int room = (int) Math.ceil(mShadowRadius + mShadowDy);
        // Padding from XML that is larger than room is kept. Padding set later in code replaces
        // this minimum.
        setPadding(Math.max(getPaddingLeft(), room), Math.max(getPaddingTop(), room),
                Math.max(getPaddingRight(), room), Math.max(getPaddingBottom(), room));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap covers the whole view and is rebuilt on every size change; a zero size leaves
        // no bitmap.
        mShadowBitmap = w > 0 && h > 0 ? createShadow(w, h) : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mShadowBitmap != null) {
            // The card is drawn before the children, so the content sits on top of it.
            canvas.drawBitmap(mShadowBitmap, 0, 0, null);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Paints the card and its shadow into a bitmap; a bitmap canvas is drawn in software, where
     * shadow layers work on every Android version.
     */
    private Bitmap createShadow(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The shadow spreads by the radius and shifts down by dy, which is why the padding keeps
        // at least radius + dy around the card.
        paint.setShadowLayer(mShadowRadius, 0, mShadowDy, SHADOW_COLOR);
        RectF card = new RectF(getPaddingLeft(), getPaddingTop(),
                width - getPaddingRight(), height - getPaddingBottom());
        canvas.drawRoundRect(card, mCornerRadius, mCornerRadius, paint);
        return bitmap;
    }
}
