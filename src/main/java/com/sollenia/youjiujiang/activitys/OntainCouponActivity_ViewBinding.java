/*
 * Binds OntainCouponActivity's list, refresh layout, empty view and toolbar texts from a root
 * view, and routes the back button's debounced clicks to onViewClicked. unbind nulls those fields,
 * detaches the listener and clears target. A second unbind throws.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

/**
 * Created once per activity. The one-argument constructor uses the window's decor view, so the
 * content view must be set first.
 */
public class OntainCouponActivity_ViewBinding implements Unbinder {
  private OntainCouponActivity target;

  private View ivBackView;

  public OntainCouponActivity_ViewBinding(OntainCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OntainCouponActivity_ViewBinding(final OntainCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.rvCanusecoupon = Utils.findRequiredViewAsType(source, R.id.rv_canusecoupon, "field 'rvCanusecoupon'", RecyclerView.class);
    target.srflCanusecoupon = Utils.findRequiredViewAsType(source, R.id.srfl_canusecoupon, "field 'srflCanusecoupon'", SmartRefreshLayout.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    // The back button has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OntainCouponActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCanusecoupon = null;
    target.srflCanusecoupon = null;
    target.includeEmptyview = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvTishi = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
