/*
 * Binds the message screen's views from a root view into the activity's fields and routes clicks
 * on the back icon and the right toolbar label to the activity's onViewClicked. The two clickable
 * views are also kept here so unbind can remove their listeners. unbind nulls every field it set
 * and may run only once. Lookups throw, quoting the field and method names, when a view is absent
 * or has another type.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private MyMsgActivity target;

  private View ivBackView;

  private View toolbarRightView;

  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View, so the same reference can be cast for the field and also kept
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    target.srflMsg = Utils.findRequiredViewAsType(source, R.id.srfl_msg, "field 'srflMsg'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.rvMsg = null;
    target.tvTishi = null;
    target.includeEmptyview = null;
    target.srflMsg = null;

    // The listeners are removed after the fields are cleared; without this the views would still
    // hold the listener, and through it the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
