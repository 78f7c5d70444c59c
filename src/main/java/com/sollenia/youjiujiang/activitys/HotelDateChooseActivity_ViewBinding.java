/*
 * Wires HotelDateChooseActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's field. It attaches debounced click listeners
 * to the back icon and the right toolbar text, and both route to the activity's onViewClicked.
 * unbind() reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.sollenia.youjiujiang.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class HotelDateChooseActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can reach the activity. It is null after unbind(), and that null is also the
   * marker that the bindings are already cleared.
   */
  private HotelDateChooseActivity target;

  /**
   * The clickable views are kept here as well, so unbind() can still detach their listeners after
   * the activity's own fields are nulled.
   */
  private View ivBackView;

  private View toolbarRightView;

  public HotelDateChooseActivity_ViewBinding(HotelDateChooseActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public HotelDateChooseActivity_ViewBinding(final HotelDateChooseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception ButterKnife throws when this id is not
    // found under the source view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_right_two, "field 'toolbarRightTwo'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvDcIn = Utils.findRequiredViewAsType(source, R.id.tv_dc_in, "field 'tvDcIn'", TextView.class);
    target.tvDcIndate = Utils.findRequiredViewAsType(source, R.id.tv_dc_indate, "field 'tvDcIndate'", TextView.class);
    target.tvDcInweek = Utils.findRequiredViewAsType(source, R.id.tv_dc_inweek, "field 'tvDcInweek'", TextView.class);
    target.tvDcAllday = Utils.findRequiredViewAsType(source, R.id.tv_dc_allday, "field 'tvDcAllday'", TextView.class);
    target.tvDcOut = Utils.findRequiredViewAsType(source, R.id.tv_dc_out, "field 'tvDcOut'", TextView.class);
    target.tvDcOutdate = Utils.findRequiredViewAsType(source, R.id.tv_dc_outdate, "field 'tvDcOutdate'", TextView.class);
    target.tvDcOutweek = Utils.findRequiredViewAsType(source, R.id.tv_dc_outweek, "field 'tvDcOutweek'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before anything else runs. A second call sees null and
    // throws instead of clearing twice.
    HotelDateChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbarRightTwo = null;
    target.ivMore = null;
    target.tvDcIn = null;
    target.tvDcIndate = null;
    target.tvDcInweek = null;
    target.tvDcAllday = null;
    target.tvDcOut = null;
    target.tvDcOutdate = null;
    target.tvDcOutweek = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold callbacks that point at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
