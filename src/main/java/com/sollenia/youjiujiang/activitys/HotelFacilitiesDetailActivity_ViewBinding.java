/*
 * Binds HotelFacilitiesDetailActivity's views for ButterKnife.bind and releases them in unbind.
 * The constructor fills each activity field from a required lookup and attaches one debouncing
 * click listener, to iv_back, which forwards to onViewClicked. unbind nulls every field, detaches
 * that listener, and throws if it is called again.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.MyGridView;
import com.sollenia.youjiujiang.R;

/**
 * 酒店设施详情
 */

public class HotelFacilitiesDetailActivity_ViewBinding implements Unbinder {
  private HotelFacilitiesDetailActivity target;

  /**
   * Holds the back view only so unbind can clear its listener.
   */
  private View view2131296655;

  @UiThread
  public HotelFacilitiesDetailActivity_ViewBinding(HotelFacilitiesDetailActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelFacilitiesDetailActivity_ViewBinding(final HotelFacilitiesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is found untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.mgvSheshifuwu = Utils.findRequiredViewAsType(source, R.id.mgv_sheshifuwu, "field 'mgvSheshifuwu'", MyGridView.class);
    target.tvJcss = Utils.findRequiredViewAsType(source, R.id.tv_jcss, "field 'tvJcss'", TextView.class);
    // The divider lines are plain Views, so they need no type cast.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.tvXxss = Utils.findRequiredViewAsType(source, R.id.tv_xxss, "field 'tvXxss'", TextView.class);
    target.mgvXxss = Utils.findRequiredViewAsType(source, R.id.mgv_xxss, "field 'mgvXxss'", MyGridView.class);
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.tvFwss = Utils.findRequiredViewAsType(source, R.id.tv_fwss, "field 'tvFwss'", TextView.class);
    target.mgvFwss = Utils.findRequiredViewAsType(source, R.id.mgv_fwss, "field 'mgvFwss'", MyGridView.class);
    target.tvKyss = Utils.findRequiredViewAsType(source, R.id.tv_kyss, "field 'tvKyss'", TextView.class);
    target.tvZxsj = Utils.findRequiredViewAsType(source, R.id.tv_zxsj, "field 'tvZxsj'", TextView.class);
    target.tvKfzs = Utils.findRequiredViewAsType(source, R.id.tv_kfzs, "field 'tvKfzs'", TextView.class);
    target.tvHotelinfo = Utils.findRequiredViewAsType(source, R.id.tv_hotelinfo, "field 'tvHotelinfo'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelFacilitiesDetailActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.mgvSheshifuwu = null;
    target.tvJcss = null;
    target.lineOne = null;
    target.tvXxss = null;
    target.mgvXxss = null;
    target.lineTwo = null;
    target.tvFwss = null;
    target.mgvFwss = null;
    target.tvKyss = null;
    target.tvZxsj = null;
    target.tvKfzs = null;
    target.tvHotelinfo = null;

    // Detaching the listener releases the activity it captured.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
