/*
 * Connects AddCommonUseTraActivity's @BindView fields and its onViewClicked handler to the
 * layout's views in ButterKnife's binding form, and unbind clears them again. The views are looked
 * up in the given source view, which defaults to the window's decor view.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class AddCommonUseTraActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private AddCommonUseTraActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View viewIvBack;

    private View viewTvSave;

    public AddCommonUseTraActivity_ViewBinding(AddCommonUseTraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCommonUseTraActivity_ViewBinding(final AddCommonUseTraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the view is missing or has
        // another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCertno = Utils.findRequiredViewAsType(source, R.id.et_certno, "field 'etCertno'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // DebouncingOnClickListener lets one click through at a time and drops rapid repeats, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddCommonUseTraActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any unbind after this one hits the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.etCertno = null;
        target.cbDefault = null;

        // Removing the listeners stops the views from calling back into the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
