/*
 * Connects HotelListActivity's fields and its click handler to the views in its layout. The
 * two-argument constructor looks up each id under the given root, stores the view in the target's
 * field and, for eight views, installs a debounced listener that forwards to target.onViewClicked.
 * References to those eight views are kept so that unbind can detach their listeners. unbind also
 * clears every field and the target, and a second call throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotelListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private HotelListActivity target;

  /**
   * Kept only so unbind can remove the listeners. For ll_hl_date this is the only reference, since
   * the activity has no field for it.
   */
  private View ivHotelBackView;
  private View tvChangeCityView;
  private View tvSearchView;
  private View llDateView;
  private View llPositionView;
  private View llPaixuView;
  private View llShaixuanView;
  private View llHlDateView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs, as onCreate does before ButterKnife.bind.
   */
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing or the view has another type. Every id listed here must therefore exist in the
    // inflated layout.
    target.rvHotelList = Utils.findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rvHotelList'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.iv_hotel_back, "field 'ivHotelBack' and method 'onViewClicked'");
    target.ivHotelBack = Utils.castView(view, R.id.iv_hotel_back, "field 'ivHotelBack'", ImageView.class);
    ivHotelBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable step it posts to the main thread has run. A quick double tap therefore starts only
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked chooses the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_city, "field 'tvChangeCity' and method 'onViewClicked'");
    target.tvChangeCity = Utils.castView(view, R.id.tv_change_city, "field 'tvChangeCity'", TextView.class);
    tvChangeCityView = view;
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
    // Views bound as fields only, with no listener, need no stored reference for unbind.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'onViewClicked'");
    target.llPosition = Utils.castView(view, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    llPositionView = view;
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
    target.srflHotellist = Utils.findRequiredViewAsType(source, R.id.srfl_hotellist, "field 'srflHotellist'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
    target.tvHlIndate = Utils.findRequiredViewAsType(source, R.id.tv_hl_indate, "field 'tvHlIndate'", TextView.class);
    target.tvHlOutdate = Utils.findRequiredViewAsType(source, R.id.tv_hl_outdate, "field 'tvHlOutdate'", TextView.class);
    target.tvHlAlldate = Utils.findRequiredViewAsType(source, R.id.tv_hl_alldate, "field 'tvHlAlldate'", TextView.class);
    // ll_hl_date is bound only for its click method, so it is looked up without a cast or a field
    // assignment.
    view = Utils.findRequiredView(source, R.id.ll_hl_date, "method 'onViewClicked'");
    llHlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelListActivity target = this.target;
    // Guards against a second unbind; by then the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after binding ends.
    target.rvHotelList = null;
    target.ivHotelBack = null;
    target.tvChangeCity = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.tvDate = null;
    target.ivDate = null;
    target.llDate = null;
    target.tvPosition = null;
    target.ivPosition = null;
    target.llPosition = null;
    target.tvPaixu = null;
    target.ivPaixu = null;
    target.llPaixu = null;
    target.tvShaixuan = null;
    target.ivShaixuan = null;
    target.llShaixuan = null;
    target.llTiaojian = null;
    target.srflHotellist = null;
    target.tvTishi = null;
    target.includeEmptyview = null;
    target.tvHlIndate = null;
    target.tvHlOutdate = null;
    target.tvHlAlldate = null;

    // Each listener captures target, so removing them through the stored views also drops those
    // references to the activity.
    ivHotelBackView.setOnClickListener(null);
    ivHotelBackView = null;
    tvChangeCityView.setOnClickListener(null);
    tvChangeCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llPaixuView.setOnClickListener(null);
    llPaixuView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    llHlDateView.setOnClickListener(null);
    llHlDateView = null;
  }
}
