package com.sollenia.youjiujiang.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cropped to the largest circle that fits the view (used for
 * avatars). The picture is always centre-cropped.
 */
public class CircleImageView extends ImageView {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // This is set after super, so it overrides any scaleType given in XML.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size there is no circle to cut, so nothing is drawn.
        if (width == 0 || height == 0) {
            return;
        }
        mBounds.set(0, 0, width, height);
        // The picture is drawn into its own layer, then everything outside the circle is cut away
        // (DST_IN keeps the picture only where the circle is drawn), which gives a smooth edge.
        int saveCount = canvas.saveLayer(mBounds, null);
        super.onDraw(canvas);
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        // The circle fits the area inside the padding and is centred in it. For a 100x80 view with
        // padding 10: the content is 80x60, the radius 30 and the centre (50, 40).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        // restoreToCount first merges this mask layer into the picture layer through DST_IN. It
        // then merges the picture layer into the view.
        canvas.saveLayer(mBounds, mMaskPaint);
        canvas.drawCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f, radius, mCirclePaint);
        canvas.restoreToCount(saveCount);
    }
}
