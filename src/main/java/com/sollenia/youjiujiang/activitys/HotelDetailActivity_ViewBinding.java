/*
 * Binds HotelDetailActivity's views and click handlers with ButterKnife and later releases them.
 * The constructor looks up each required view under a source view and stores it in the activity's
 * fields. Seven clickable views each get a debouncing listener that forwards to the activity's
 * single onViewClicked. unbind() nulls those fields and detaches the listeners, and may run only
 * once per binding.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;

/**
 * 酒店详情
 */

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private HotelDetailActivity target;

  /**
   * Each viewNNN field holds one clickable view only so unbind can remove its listener later.
   */
  private View view2131297060;

  private View view2131297065;

  private View view2131296655;

  private View view2131297192;

  private View view2131297184;

  private View view2131297107;

  private View view2131297102;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // Searches from the window's decor view, so this should run after setContentView, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.cbHotelDetail = Utils.findRequiredViewAsType(source, R.id.cb_hotel_detail, "field 'cbHotelDetail'", ConvenientBanner.class);
    target.mgvSheshifuwu = Utils.findRequiredViewAsType(source, R.id.mgv_sheshifuwu, "field 'mgvSheshifuwu'", MyGridView.class);
    target.rvHotellist = Utils.findRequiredViewAsType(source, R.id.rv_hotellist, "field 'rvHotellist'", RecyclerView.class);
    target.nsvHoteldetail = Utils.findRequiredViewAsType(source, R.id.nsv_hoteldetail, "field 'nsvHoteldetail'", NestedScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Looked up untyped first because the same view both fills a field and gets a click listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_troute_sc, "field 'ivTrouteSc' and method 'onViewClicked'");
    target.ivTrouteSc = Utils.castView(view, R.id.iv_troute_sc, "field 'ivTrouteSc'", ImageView.class);
    view2131297060 = view;
    // Every click listener forwards to the same onViewClicked, so that method must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener is an anonymous class that captures the final target, so it holds the
      // activity until unbind detaches it.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_troute_share, "field 'ivTrouteShare' and method 'onViewClicked'");
    target.ivTrouteShare = Utils.castView(view, R.id.iv_troute_share, "field 'ivTrouteShare'", ImageView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    view = Utils.findRequiredView(source, R.id.iv_hoteldetail_back, "field 'ivHoteldetailBack' and method 'onViewClicked'");
    target.ivHoteldetailBack = Utils.castView(view, R.id.iv_hoteldetail_back, "field 'ivHoteldetailBack'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the three after it have no activity field; they exist here only as click
    // sources.
    view = Utils.findRequiredView(source, R.id.iv_shopdetail_phone, "method 'onViewClicked'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruzhu_date, "method 'onViewClicked'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lidian_date, "method 'onViewClicked'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facilities_detail, "method 'onViewClicked'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A second unbind call fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbHotelDetail = null;
    target.mgvSheshifuwu = null;
    target.rvHotellist = null;
    target.nsvHoteldetail = null;
    target.llTitle = null;
    target.tvTitleLeft = null;
    target.ivTrouteSc = null;
    target.ivTrouteShare = null;
    target.viewLineTitle = null;
    target.ivHoteldetailBack = null;

    // Removing listeners drops their captured reference to the activity, so the views no longer
    // hold it.
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
  }
}
