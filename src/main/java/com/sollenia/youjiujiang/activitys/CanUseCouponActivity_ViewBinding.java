/*
 * Binds CanUseCouponActivity's list, refresh layout and empty view into its fields and sends
 * iv_back clicks, debounced, to onViewClicked(). unbind() clears those fields and the listener,
 * and it throws if it is called a second time.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.R;

public class CanUseCouponActivity_ViewBinding implements Unbinder {
    private CanUseCouponActivity target;

    /**
     * iv_back has no field on the activity, so only this reference remains for unbind() to detach
     * its listener.
     */
    private View viewIvBack;

    public CanUseCouponActivity_ViewBinding(CanUseCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CanUseCouponActivity_ViewBinding(final CanUseCouponActivity target, View source) {
        this.target = target;

        View view;
        target.rvCanusecoupon = Utils.findRequiredViewAsType(source, R.id.rv_canusecoupon, "field 'rvCanusecoupon'", RecyclerView.class);
        target.srflCanusecoupon = Utils.findRequiredViewAsType(source, R.id.srfl_canusecoupon, "field 'srflCanusecoupon'", SmartRefreshLayout.class);
        target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
        // The lookup message names only the method, since no field receives this view; a missing
        // iv_back still throws.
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
        CanUseCouponActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCanusecoupon = null;
        target.srflCanusecoupon = null;
        target.includeEmptyview = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
