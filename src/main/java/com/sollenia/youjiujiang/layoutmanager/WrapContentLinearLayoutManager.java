package com.sollenia.youjiujiang.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a layout pass started while the adapter's list and its
 * notifications disagree (RecyclerView then throws IndexOutOfBoundsException "Inconsistency
 * detected"). That pass is skipped; the next layout, after the adapter's notification, shows the
 * list.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is swallowed, and every other exception still
            // propagates. After a skipped pass the list may show old children until the next
            // layout.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Skipped on purpose: see the class comment.
        }
    }
}
