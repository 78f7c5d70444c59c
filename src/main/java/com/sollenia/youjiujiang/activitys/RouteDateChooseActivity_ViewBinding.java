/*
 * Binds RouteDateChooseActivity's views. The constructor finds the back button, title, confirm
 * button and grid by id inside the source view and stores them in the activity's fields, routing
 * both button clicks to onViewClicked through debouncing listeners. unbind reverses this, clearing
 * the fields and click listeners, and may be called only once.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class RouteDateChooseActivity_ViewBinding implements Unbinder {
    private RouteDateChooseActivity target;

    /**
     * Kept so that unbind can detach the click listeners from the back and confirm views.
     */
    private View view7f09018f;
    private View view7f090544;

    public RouteDateChooseActivity_ViewBinding(RouteDateChooseActivity target) {
        // With no source given, views are searched in the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public RouteDateChooseActivity_ViewBinding(final RouteDateChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        view7f090544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RouteDateChooseActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.recyclerView = null;

        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
    }
}
