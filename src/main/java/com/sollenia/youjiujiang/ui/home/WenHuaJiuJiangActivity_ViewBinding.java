/*
 * Binds WenHuaJiuJiangActivity's view fields to views found by id, routes back-button clicks to
 * its onViewClicked, and undoes all of this on unbind. The one-argument constructor searches the
 * activity's decor view, while the two-argument form searches any given root. unbind may be called
 * only once, and afterwards the activity's view fields are null.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WenHuaJiuJiangActivity_ViewBinding implements Unbinder {
  private WenHuaJiuJiangActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's own field
   * has been cleared.
   */
  private View ivBackView;

  @UiThread
  public WenHuaJiuJiangActivity_ViewBinding(WenHuaJiuJiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenHuaJiuJiangActivity_ViewBinding(final WenHuaJiuJiangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that mentions the quoted description if the id is absent
    // from the layout, so the layout and the fields must stay in sync.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tabWhjj = Utils.findRequiredViewAsType(source, R.id.tab_whjj, "field 'tabWhjj'", TabLayout.class);
    target.rvWhjj = Utils.findRequiredViewAsType(source, R.id.rv_whjj, "field 'rvWhjj'", RecyclerView.class);
    target.srflWhjj = Utils.findRequiredViewAsType(source, R.id.srfl_whjj, "field 'srflWhjj'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenHuaJiuJiangActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tabWhjj = null;
    target.rvWhjj = null;
    target.srflWhjj = null;
    target.tvTishi = null;
    target.includeEmptyview = null;

    // Detaching the listener drops its reference to the activity held by the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
