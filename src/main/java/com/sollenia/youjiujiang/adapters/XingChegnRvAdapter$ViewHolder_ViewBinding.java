/*
 * Fills the five view fields of XingChegnRvAdapter.ViewHolder from a row view, and clears them
 * again. The constructor looks up each view by id with ButterKnife's Utils.findRequiredViewAsType,
 * which fails if the view is missing or of another type. unbind sets the fields to null, so the
 * holder no longer refers to the row's views.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;

public class XingChegnRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XingChegnRvAdapter.ViewHolder target;

  public XingChegnRvAdapter$ViewHolder_ViewBinding(XingChegnRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelname = Utils.findRequiredViewAsType(source, R.id.tv_hotelname, "field 'tvHotelname'", TextView.class);
    target.tvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tvFood'", TextView.class);
    target.mlvXcchild = Utils.findRequiredViewAsType(source, R.id.mlv_xcchild, "field 'mlvXcchild'", MyListView.class);
  }

  @Override
  public void unbind() {
    XingChegnRvAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayNum = null;
    target.tvTitle = null;
    target.tvHotelname = null;
    target.tvFood = null;
    target.mlvXcchild = null;
  }
}
