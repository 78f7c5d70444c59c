package com.sollenia.youjiujiang.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;

import java.util.List;

/**
 * Shows pictures from URLs in rows of three square cells. A single picture is shown larger (two
 * columns wide). Tapping a picture reports its view and index to the listener.
 */
public class MultiImageView extends LinearLayout {
    private static final int MAX_PER_ROW = 3;
    /** Space between pictures, in dp. */
    private static final int GAP_DP = 4;
    private final int mGap;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The gap is in pixels. For example, density 3 gives a 12px gap.
        mGap = Math.round(GAP_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the shown pictures. Null or an empty list shows nothing.
     */
    public void setList(List<String> list) {
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        // A single picture has weight 2 in a three-column row, and one empty cell fills the rest,
        // so the picture takes two thirds of the width.
        if (list.size() == 1 && isSingleWide()) {
            addRow(list, 0, 1, 2);
            return;
        }
        for (int start = 0; start < list.size(); start += MAX_PER_ROW) {
            // For example, 5 pictures give a row of 3 and a row of 2; the second row is padded
            // with one empty cell.
            addRow(list, start, Math.min(MAX_PER_ROW, list.size() - start), 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Whether a single picture is shown two columns wide; subclasses that keep it one cell wide
     * return false.
     */
    protected boolean isSingleWide() {
        return true;
    }

    /**
     * Adds one row with count pictures from start on, each cellWeight columns wide; empty cells
     * fill the row so its columns line up with a full row.
     */
    private void addRow(List<String> list, int start, int count, int cellWeight) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        int used = 0;
        for (int i = start; i < start + count; i++) {
            // i is the index in the whole list, so the click listener reports the list position,
            // not the position in the row.
            row.addView(createImage(list.get(i), i), cellParams(cellWeight, used > 0));
            used += cellWeight;
        }
        // After a two-column picture, used is 2, so exactly one filler cell is added.
        for (; used < MAX_PER_ROW; used++) {
            row.addView(new View(getContext()), cellParams(1, used > 0));
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (start > 0) {
            rowParams.topMargin = mGap;
        }
        addView(row, rowParams);
    }

    private LayoutParams cellParams(int weight, boolean gapBefore) {
        // With width 0, each cell's width comes only from its weight share of the row, after the
        // margins.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
        if (gapBefore) {
            params.leftMargin = mGap;
        }
        return params;
    }

    private ImageView createImage(String url, final int position) {
        ImageView imageView = new SquareImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after setList still applies.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.myview_image_placeholder)
                .error(R.color.myview_image_placeholder);
        Glide.with(this).load(url).apply(options).into(imageView);
        return imageView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** An ImageView as tall as it is wide. */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height spec too, so the height follows the width
            // that the row's weights give the cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
