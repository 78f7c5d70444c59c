/*
 * ButterKnife binding for WindowCommonUseTravelActivity. It looks up the recycler view and the add
 * button under the given root, and routes clicks on the add, cancel and submit views to
 * onViewClicked through debouncing listeners. It keeps those views so unbind can detach the
 * listeners and null the target's fields. unbind may run only once.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class WindowCommonUseTravelActivity_ViewBinding implements Unbinder {
  private WindowCommonUseTravelActivity target;

  private View view7f0905b1;

  private View view7f090598;

  private View view7f0907cf;

  @UiThread
  public WindowCommonUseTravelActivity_ViewBinding(WindowCommonUseTravelActivity target) {
    // With only an activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowCommonUseTravelActivity_ViewBinding(final WindowCommonUseTravelActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout, naming the field or method
    // in the message.
    target.rvCommonuse = Utils.findRequiredViewAsType(source, R.id.rv_commonuse, "field 'rvCommonuse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commonuse_add, "field 'tvCommonuseAdd' and method 'onViewClicked'");
    target.tvCommonuseAdd = Utils.castView(view, R.id.tv_commonuse_add, "field 'tvCommonuseAdd'", TextView.class);
    view7f0905b1 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap on add or
    // submit fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and submit are only click sources, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0907cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowCommonUseTravelActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonuse = null;
    target.tvCommonuseAdd = null;

    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
    view7f0907cf.setOnClickListener(null);
    view7f0907cf = null;
  }
}
