package com.sollenia.youjiujiang.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A StaggeredGridLayoutManager for a wrap_content RecyclerView placed inside a scrolling parent.
 * Such a parent measures the list with an unbounded height; the layout manager's auto-measure
 * (on with the default gap strategy) then lays out and measures every item, so the list becomes
 * as tall as its tallest column and the parent does the scrolling.
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * spanCount is the number of columns, or rows when horizontal. The base class rejects values
     * below one.
     */
    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
