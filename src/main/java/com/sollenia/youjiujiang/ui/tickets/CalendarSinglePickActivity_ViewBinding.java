/*
 * Links CalendarSinglePickActivity to its layout. It finds the required recyclerView and the back
 * arrow, and sends back-arrow taps to onViewClicked. unbind releases both and may run only once.
 */
package com.sollenia.youjiujiang.ui.tickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class CalendarSinglePickActivity_ViewBinding implements Unbinder {
    private CalendarSinglePickActivity target;

    /**
     * Kept so unbind can detach the back arrow's listener.
     */
    private View viewIvBack;

    public CalendarSinglePickActivity_ViewBinding(CalendarSinglePickActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CalendarSinglePickActivity_ViewBinding(final CalendarSinglePickActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Debounced, so quick repeat taps are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CalendarSinglePickActivity target = this.target;
        // target is nulled just below, so a second call to unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
