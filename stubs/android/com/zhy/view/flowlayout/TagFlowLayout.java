/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served here): a FlowLayout of
 * selectable tags. Each adapter view is wrapped in a checkable frame (so getChildAt(i) is the
 * clickable tag); the tag view duplicates the frame's state, so its state_checked and
 * state_selected selectors follow the selection. Selection is single choice (at most one tag):
 * this stand-in has no resources, so there is no app:max_select attribute; clicking a tag selects
 * it and drops the previous one, clicking the selected tag clears it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapping layout of tags with single-choice selection.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Unlike the library, the selection is not kept in the saved instance state, so it is lost
     * when the view is recreated.
     */
    private int selected = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces all tags with the adapter's views; nothing is selected afterwards. */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            }
            frame.setLayoutParams(generateLayoutParams(lp));
            tag.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag);
            final int position = i;
            // Unlike the library, no OnTagClickListener or OnSelectListener is notified of the
            // click.
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(frame);
        }
    }

    /** Positions of the selected tags (empty or one element). */
    public Set<Integer> getSelectedList() {
        Set<Integer> set = new HashSet<>();
        if (selected >= 0) {
            set.add(selected);
        }
        return set;
    }

    private void select(int position) {
        if (selected >= 0 && selected < getChildCount()) {
            ((TagView) getChildAt(selected)).setChecked(false);
        }
        if (selected == position) {
            selected = -1;
            return;
        }
        selected = position;
        ((TagView) getChildAt(position)).setChecked(true);
    }

    /** Frame around one tag view that carries the checked/selected state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
