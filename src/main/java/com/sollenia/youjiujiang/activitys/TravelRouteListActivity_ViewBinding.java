/*
 * Binds the route-list activity's views by id onto its fields and sends clicks on six of them
 * (iv_back, tv_search, ll_all, ll_paixu, ll_shaixuan and iv_routelist_mb) to the activity's single
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set. Each clickable
 * view is also kept in a field here, so unbind can remove its listener after the activity's fields
 * are cleared. unbind works once; a second call throws.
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

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TravelRouteListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TravelRouteListActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener.
   */
  private View ivBackView;

  private View tvSearchView;

  private View llAllView;

  private View llPaixuView;

  private View llShaixuanView;

  private View ivRoutelistMbView;

  public TravelRouteListActivity_ViewBinding(TravelRouteListActivity target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window; calling this before setContentView makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TravelRouteListActivity_ViewBinding(final TravelRouteListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView; a layout with another view type under this id
    // fails here.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap reaches onViewClicked
    // once; all six clickable views share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no separate field here.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    target.ivPaixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'ivPaixu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'llPaixu' and method 'onViewClicked'");
    target.llPaixu = Utils.castView(view, R.id.ll_paixu, "field 'llPaixu'", LinearLayout.class);
    llPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.ivShaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'llTiaojian'", LinearLayout.class);
    target.rvTrlist = Utils.findRequiredViewAsType(source, R.id.rv_trlist, "field 'rvTrlist'", RecyclerView.class);
    target.srflRoutelist = Utils.findRequiredViewAsType(source, R.id.srfl_routelist, "field 'srflRoutelist'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_routelist_mb, "field 'ivRoutelistMb' and method 'onViewClicked'");
    target.ivRoutelistMb = Utils.castView(view, R.id.iv_routelist_mb, "field 'ivRoutelistMb'", ImageView.class);
    ivRoutelistMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelRouteListActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released; any use of them after unbind
    // sees null.
    target.ivBack = null;
    target.tvSearch = null;
    target.tabTitle = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvPaixu = null;
    target.ivPaixu = null;
    target.llPaixu = null;
    target.tvShaixuan = null;
    target.ivShaixuan = null;
    target.llShaixuan = null;
    target.llTiaojian = null;
    target.rvTrlist = null;
    target.srflRoutelist = null;
    target.tvTishi = null;
    target.includeEmptyview = null;
    target.ivRoutelistMb = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llPaixuView.setOnClickListener(null);
    llPaixuView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    ivRoutelistMbView.setOnClickListener(null);
    ivRoutelistMbView = null;
  }
}
