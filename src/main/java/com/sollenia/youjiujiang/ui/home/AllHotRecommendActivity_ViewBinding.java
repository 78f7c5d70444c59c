/*
 * Looks up the activity's title text, two lists and refresh layout by id and stores them in its
 * fields, then routes taps on the back icon to onViewClicked; unbind() nulls those fields and
 * detaches the listener, and may run only once.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.R;

/** Binds AllHotRecommendActivity (and AllFoodRecommendActivity, which has no binding of its own). */
public class AllHotRecommendActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(), which treats null as bindings already
     * cleared.
     */
    private AllHotRecommendActivity target;

    private View viewIvBack;

    public AllHotRecommendActivity_ViewBinding(AllHotRecommendActivity target) {
        // The decor view spans the whole window, so this form works only after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public AllHotRecommendActivity_ViewBinding(final AllHotRecommendActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvAllrecommendMenu = Utils.findRequiredViewAsType(source, R.id.rv_allrecommend_menu, "field 'rvAllrecommendMenu'", RecyclerView.class);
        target.rvAllrecommend = Utils.findRequiredViewAsType(source, R.id.rv_allrecommend, "field 'rvAllrecommend'", RecyclerView.class);
        target.srflAllrecommend = Utils.findRequiredViewAsType(source, R.id.srfl_allrecommend, "field 'srflAllrecommend'", SmartRefreshLayout.class);
        // The back icon is not stored in the activity; only this binding keeps it, so unbind() can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AllHotRecommendActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rvAllrecommendMenu = null;
        target.rvAllrecommend = null;
        target.srflAllrecommend = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
