/*
 * Looks up each view the evaluation screen needs under a root view, stores it in the matching
 * field of the activity, and clears all those fields again on unbind. The one-argument constructor
 * searches the whole window through its decor view, so the activity's content view must already be
 * set. Each lookup throws an exception naming the field when the id is absent or the view has
 * another type. unbind may run only once, because it nulls the held target and a second call
 * throws.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyEvaluteActivity_ViewBinding implements Unbinder {
  /**
   * Tells unbind which activity to clear; it is set to null by unbind, which marks this binding as
   * spent.
   */
  private MyEvaluteActivity target;

  public MyEvaluteActivity_ViewBinding(MyEvaluteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluteActivity_ViewBinding(MyEvaluteActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.toolbarRightTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_two, "field 'toolbarRightTwo'", ImageView.class);
    // viewLine is bound as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    target.srflMyevalute = Utils.findRequiredViewAsType(source, R.id.srfl_myevalute, "field 'srflMyevalute'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEvaluteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.rvEvaluate = null;
    target.toolbarRightTwo = null;
    target.viewLine = null;
    target.tvTishi = null;
    target.includeEmptyview = null;
    target.srflMyevalute = null;
  }
}
