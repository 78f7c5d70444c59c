package com.sollenia.youjiujiang.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a wrap_content RecyclerView placed inside a scrolling parent
 * (ScrollView, NestedScrollView, refresh layout). Such a parent measures the list with an
 * unbounded height; the layout manager's auto-measure (kept on, as in LinearLayoutManager) then
 * lays out and measures every item, so the list becomes as tall as all its items and the parent
 * does the scrolling. Auto-measure also runs the adapter's pending changes first, so the size is
 * right even with setHasFixedSize(true).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * orientation is LinearLayoutManager.VERTICAL or HORIZONTAL. Nothing is overridden, so
     * measuring works as the class comment describes.
     */
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
