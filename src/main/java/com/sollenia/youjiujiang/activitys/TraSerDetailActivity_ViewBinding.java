/*
 * Connects TraSerDetailActivity to its layout. The constructor looks up each required view under
 * the source root, casts it, stores it in the activity's fields, and installs debouncing click
 * listeners on the back, description and call views that forward to onViewClicked. unbind undoes
 * this exactly once, clearing the fields and listeners. It must be built after setContentView,
 * because each lookup fails when its id is absent.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TraSerDetailActivity_ViewBinding implements Unbinder {
  private TraSerDetailActivity target;

  private View ivBackView;

  private View tvJieshaoView;

  private View tvCallphoneView;

  public TraSerDetailActivity_ViewBinding(TraSerDetailActivity target) {
    // Uses the window's decor view as the root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TraSerDetailActivity_ViewBinding(final TraSerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this descriptive message when the id is missing. iv_back is
    // bound both as a field and for clicks, so the view is also kept in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.rvTrdRoutelist = Utils.findRequiredViewAsType(source, R.id.rv_trd_routelist, "field 'rvTrdRoutelist'", RecyclerView.class);
    target.srflTraserdetail = Utils.findRequiredViewAsType(source, R.id.srfl_traserdetail, "field 'srflTraserdetail'", SmartRefreshLayout.class);
    target.ivStorelogo = Utils.findRequiredViewAsType(source, R.id.iv_storelogo, "field 'ivStorelogo'", QMUIRadiusImageView2.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStorefen = Utils.findRequiredViewAsType(source, R.id.tv_storefen, "field 'tvStorefen'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    // The description and call views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_jieshao, "method 'onViewClicked'");
    tvJieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callphone, "method 'onViewClicked'");
    tvCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TraSerDetailActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.rvTrdRoutelist = null;
    target.srflTraserdetail = null;
    target.ivStorelogo = null;
    target.tvStorename = null;
    target.tvStorefen = null;
    target.tvTishi = null;
    target.includeEmptyview = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJieshaoView.setOnClickListener(null);
    tvJieshaoView = null;
    tvCallphoneView.setOnClickListener(null);
    tvCallphoneView = null;
  }
}
