/*
 * Connects TicketsActivity to its layout. The constructor looks up each view by id under source
 * and stores it in the activity's field. For ten of them it also attaches a debouncing listener
 * that calls onViewClicked(View). A view that is both a field and a click target is found once
 * with findRequiredView, checked with castView, and kept in one of the ...View fields so unbind
 * can detach its listener. tv_search has a listener but no field. unbind nulls all 33 fields first
 * and then removes the ten listeners.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.R;

/**
 * Binds the views of TicketsActivity and routes its ten click targets (search, back, city, the two
 * filter bars and the overlay) to onViewClicked; unbind clears them again and may run only once.
 */
public class TicketsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings are already gone.
   */
  private TicketsActivity target;

  /**
   * The only reference to the search view, since the activity has no field for it. It exists so
   * unbind can remove the listener.
   */
  private View tvSearchView;

  /**
   * Like the other ...View fields below, it holds a click target only so unbind can detach its
   * listener after the activity's field has been nulled.
   */
  private View ivBackView;

  private View llAllView;

  private View llPaixuView;

  private View llShaixuanView;

  private View llAlltopView;

  private View llPaixutopView;

  private View llShaixuantopView;

  private View ivTicketsMbView;

  private View tvCitychangeView;

  /**
   * Must run on the UI thread, because it reads the window and touches views.
   */
  @UiThread
  public TicketsActivity_ViewBinding(TicketsActivity target) {
    // The activity's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, makes Butter Knife's Utils
   * throw, and the quoted description names the field or method in that error.
   */
  @UiThread
  public TicketsActivity_ViewBinding(final TicketsActivity target, View source) {
    this.target = target;

    // Reused for each click target: it is found, cast into the field, remembered in its ...View
    // field, then given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_citychange, "field 'tvCitychange' and method 'onViewClicked'");
    // castView checks the view's type against the field's type and throws on a mismatch. The same
    // object is stored in both places.
    target.tvCitychange = Utils.castView(view, R.id.tv_citychange, "field 'tvCitychange'", TextView.class);
    tvCitychangeView = view;
    // Each target gets its own listener instance, and all of them call the same
    // onViewClicked(View). The activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings without listeners. unbind only needs to null these.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
    target.tvAlltic = Utils.findRequiredViewAsType(source, R.id.tv_alltic, "field 'tvAlltic'", TextView.class);
    target.llRenqibiwan = Utils.findRequiredViewAsType(source, R.id.ll_renqibiwan, "field 'llRenqibiwan'", LinearLayout.class);
    // The overlay view is both a field and a click target, handled the same way as tv_citychange.
    view = Utils.findRequiredView(source, R.id.iv_tickets_mb, "field 'ivTicketsMb' and method 'onViewClicked'");
    target.ivTicketsMb = Utils.castView(view, R.id.iv_tickets_mb, "field 'ivTicketsMb'", ImageView.class);
    ivTicketsMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTiaojianTop = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian_top, "field 'llTiaojianTop'", LinearLayout.class);
    // The three filter bars below the banner, ll_all, ll_paixu and ll_shaixuan, are click targets
    // as well as fields.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'llPaixu' and method 'onViewClicked'");
    target.llPaixu = Utils.castView(view, R.id.ll_paixu, "field 'llPaixu'", LinearLayout.class);
    llPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onViewClicked'");
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and icon of each filter bar are bound as fields only; taps reach the enclosing ll_
    // views.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    target.ivPaixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'ivPaixu'", ImageView.class);
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.ivShaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    // The top copies of the filter bars are bound the same way and send their clicks to the same
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.ll_alltop, "field 'llAlltop' and method 'onViewClicked'");
    target.llAlltop = Utils.castView(view, R.id.ll_alltop, "field 'llAlltop'", LinearLayout.class);
    llAlltopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paixutop, "field 'llPaixutop' and method 'onViewClicked'");
    target.llPaixutop = Utils.castView(view, R.id.ll_paixutop, "field 'llPaixutop'", LinearLayout.class);
    llPaixutopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuantop, "field 'llShaixuantop' and method 'onViewClicked'");
    target.llShaixuantop = Utils.castView(view, R.id.ll_shaixuantop, "field 'llShaixuantop'", LinearLayout.class);
    llShaixuantopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlltop = Utils.findRequiredViewAsType(source, R.id.tv_alltop, "field 'tvAlltop'", TextView.class);
    target.ivAlltop = Utils.findRequiredViewAsType(source, R.id.iv_alltop, "field 'ivAlltop'", ImageView.class);
    target.tvPaixutop = Utils.findRequiredViewAsType(source, R.id.tv_paixutop, "field 'tvPaixutop'", TextView.class);
    target.ivPaixutop = Utils.findRequiredViewAsType(source, R.id.iv_paixutop, "field 'ivPaixutop'", ImageView.class);
    target.tvShaixuantop = Utils.findRequiredViewAsType(source, R.id.tv_shaixuantop, "field 'tvShaixuantop'", TextView.class);
    target.ivShaixuantop = Utils.findRequiredViewAsType(source, R.id.iv_shaixuantop, "field 'ivShaixuantop'", ImageView.class);
    target.llTiaojian = Utils.findRequiredViewAsType(source, R.id.ll_tiaojian, "field 'llTiaojian'", LinearLayout.class);
    target.nsvTickets = Utils.findRequiredViewAsType(source, R.id.nsv_tickets, "field 'nsvTickets'", NestedScrollView.class);
    target.rvRenqibiwan = Utils.findRequiredViewAsType(source, R.id.rv_renqibiwan, "field 'rvRenqibiwan'", RecyclerView.class);
    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
    // Only a listener is attached here, so no castView is done and there is no target field to
    // null later.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind throws at once instead of
    // nulling an already cleared activity.
    TicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including the ones that also carry listeners. Any later access in
    // the activity meets null.
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvCitychange = null;
    target.ivBack = null;
    target.appbar = null;
    target.cbBanner = null;
    target.tvAlltic = null;
    target.llRenqibiwan = null;
    target.ivTicketsMb = null;
    target.llTiaojianTop = null;
    target.llAll = null;
    target.llPaixu = null;
    target.llShaixuan = null;
    target.tvAll = null;
    target.ivAll = null;
    target.tvPaixu = null;
    target.ivPaixu = null;
    target.tvShaixuan = null;
    target.ivShaixuan = null;
    target.llAlltop = null;
    target.llPaixutop = null;
    target.llShaixuantop = null;
    target.tvAlltop = null;
    target.ivAlltop = null;
    target.tvPaixutop = null;
    target.ivPaixutop = null;
    target.tvShaixuantop = null;
    target.ivShaixuantop = null;
    target.llTiaojian = null;
    target.nsvTickets = null;
    target.rvRenqibiwan = null;
    target.rvTickets = null;

    // The listeners are removed in a different order from the one in which they were added. Only
    // completeness matters, since each view is independent.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llPaixuView.setOnClickListener(null);
    llPaixuView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    llAlltopView.setOnClickListener(null);
    llAlltopView = null;
    llPaixutopView.setOnClickListener(null);
    llPaixutopView = null;
    llShaixuantopView.setOnClickListener(null);
    llShaixuantopView = null;
    ivTicketsMbView.setOnClickListener(null);
    ivTicketsMbView = null;
    tvCitychangeView.setOnClickListener(null);
    tvCitychangeView = null;
  }
}
