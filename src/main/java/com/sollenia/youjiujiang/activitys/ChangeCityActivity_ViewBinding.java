/*
 * Binds ChangeCityActivity's title, current-city text and city list into its fields, and sends
 * debounced iv_back clicks to onViewClicked(). unbind() clears all of this, and a second call
 * throws.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class ChangeCityActivity_ViewBinding implements Unbinder {
    private ChangeCityActivity target;

    /**
     * Holds iv_back only so unbind() can remove its listener, since the activity has no field for
     * it.
     */
    private View viewIvBack;

    public ChangeCityActivity_ViewBinding(ChangeCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeCityActivity_ViewBinding(final ChangeCityActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvChangecityCurrent = Utils.findRequiredViewAsType(source, R.id.tv_changecity_current, "field 'tvChangecityCurrent'", TextView.class);
        target.lvChangecity = Utils.findRequiredViewAsType(source, R.id.lv_changecity, "field 'lvChangecity'", ListView.class);
        // A missing iv_back throws here, even though no field is bound to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeCityActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvChangecityCurrent = null;
        target.lvChangecity = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
