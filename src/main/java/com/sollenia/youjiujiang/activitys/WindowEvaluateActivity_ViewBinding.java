/*
 * ButterKnife binding for WindowEvaluateActivity. It finds the list, the refresh layout and three
 * text views by id, and wires the comment button both as a field and as a debounced click source
 * for onViewClicked. It keeps that button so unbind can remove its listener. unbind nulls every
 * bound field and throws if called twice.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WindowEvaluateActivity_ViewBinding implements Unbinder {
  private WindowEvaluateActivity target;

  private View tvQvpinglunView;

  @UiThread
  public WindowEvaluateActivity_ViewBinding(WindowEvaluateActivity target) {
    // With only an activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WindowEvaluateActivity_ViewBinding(final WindowEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", ListView.class);
    target.srflEvaluate = Utils.findRequiredViewAsType(source, R.id.srfl_evaluate, "field 'srflEvaluate'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click binding, so the message names both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_qvpinglun, "field 'tvQvpinglun' and method 'onViewClicked'");
    target.tvQvpinglun = Utils.castView(view, R.id.tv_qvpinglun, "field 'tvQvpinglun'", TextView.class);
    tvQvpinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTishiEmpty = Utils.findRequiredViewAsType(source, R.id.tv_tishi_empty, "field 'tvTishiEmpty'", TextView.class);
    target.tvPinglunshu = Utils.findRequiredViewAsType(source, R.id.tv_pinglunshu, "field 'tvPinglunshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindowEvaluateActivity target = this.target;
    // target is cleared just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEvaluate = null;
    target.srflEvaluate = null;
    target.tvQvpinglun = null;
    target.tvTishiEmpty = null;
    target.tvPinglunshu = null;

    tvQvpinglunView.setOnClickListener(null);
    tvQvpinglunView = null;
  }
}
