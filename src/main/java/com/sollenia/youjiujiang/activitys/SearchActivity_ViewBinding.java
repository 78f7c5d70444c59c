/*
 * Binds SearchActivity's annotated views and click handler in the form ButterKnife uses. The
 * constructor looks up each view by id under the source view, failing if one is missing, and
 * routes taps on Back and Search through a debouncing listener to onViewClicked. unbind clears
 * those fields and listeners, and a second call throws.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewIvBack;
    private View viewTvSearch;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Without a source view, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.srflSearch = Utils.findRequiredViewAsType(source, R.id.srfl_search, "field 'srflSearch'", SmartRefreshLayout.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Taps pass through ButterKnife's debouncing listener, which ignores rapid repeat clicks,
        // before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the null check above and throws.
        this.target = null;

        target.etSearch = null;
        target.srflSearch = null;
        target.rvSearch = null;
        target.tvTishi = null;

        // The clicked views are kept in fields so their listeners can be removed here.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
