/*
 * Binds nine view fields of TuiGuangHuoDongActivity by id and sends clicks on iv_back to its
 * onViewClicked; unbind sets those fields to null and removes the listener. The one-argument
 * constructor searches the window's decor view, so the content view must already be set, as
 * onCreate does before ButterKnife.bind.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuiGuangHuoDongActivity_ViewBinding implements Unbinder {
  private TuiGuangHuoDongActivity target;

  /**
   * iv_back is the only view with a click handler, so it is the only one kept for unbind.
   */
  private View ivBackView;

  public TuiGuangHuoDongActivity_ViewBinding(TuiGuangHuoDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiGuangHuoDongActivity_ViewBinding(final TuiGuangHuoDongActivity target, View source) {
    this.target = target;

    View view;
    target.rvTuiguang = Utils.findRequiredViewAsType(source, R.id.rv_tuiguang, "field 'rvTuiguang'", RecyclerView.class);
    target.srflMycouponlist = Utils.findRequiredViewAsType(source, R.id.srfl_mycouponlist, "field 'srflMycouponlist'", SmartRefreshLayout.class);
    // If iv_back is missing, the lookup fails here with an error that names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener is debounced, so rapid repeated taps on back give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarRightTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_two, "field 'toolbarRightTwo'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TuiGuangHuoDongActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTuiguang = null;
    target.srflMycouponlist = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbarRightTwo = null;
    target.ivMore = null;
    target.toolbar = null;
    target.appbar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
