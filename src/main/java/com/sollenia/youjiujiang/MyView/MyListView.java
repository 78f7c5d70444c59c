package com.sollenia.youjiujiang.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is always as tall as all its items, so it can sit inside a ScrollView without
 * scrolling on its own.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every item instead of one screen's worth.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec holds for size; a larger
        // value would run into the two mode bits. The width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
