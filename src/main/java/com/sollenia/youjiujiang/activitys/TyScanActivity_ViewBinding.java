/*
 * Connects TyScanActivity's fields and back icon to its layout. The constructor finds each
 * required view in source, which by default is the window's decor view. It routes back-icon taps
 * through a debouncing listener to onViewClicked. unbind clears the fields and the listener, and a
 * second call throws.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

import scanner.QrScanView;

/** Also binds ScanActivity, which ButterKnife binds through its superclass. */
public class TyScanActivity_ViewBinding implements Unbinder {
    private TyScanActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewIvBack;

    public TyScanActivity_ViewBinding(TyScanActivity target) {
        // Binds against the decor view when no other source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public TyScanActivity_ViewBinding(final TyScanActivity target, View source) {
        this.target = target;

        View view;
        target.qsvScan = Utils.findRequiredViewAsType(source, R.id.qsv_scan, "field 'qsvScan'", QrScanView.class);
        target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'tvScanResult'", TextView.class);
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
        TyScanActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.qsvScan = null;
        target.tvScanResult = null;

        // Removing the listener stops taps from reaching a target that has been unbound.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
