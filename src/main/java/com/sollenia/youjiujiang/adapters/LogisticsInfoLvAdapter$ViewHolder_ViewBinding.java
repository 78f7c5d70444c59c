/*
 * Binds the six views of one trace row holder to views inside that row and releases them again.
 * The constructor looks up each view by resource id in the row's root view and assigns it to the
 * holder's field. unbind clears those fields and can run only once per binding.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class LogisticsInfoLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsInfoLvAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the row layout or the view has another
   * type. The quoted field name is used in that error message.
   */
  public LogisticsInfoLvAdapter$ViewHolder_ViewBinding(LogisticsInfoLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemfreedectionPoint = Utils.findRequiredViewAsType(source, R.id.iv_itemfreedection_point, "field 'ivItemfreedectionPoint'", ImageView.class);
    target.ivItemfreedectionLine = Utils.findRequiredViewAsType(source, R.id.iv_itemfreedection_line, "field 'ivItemfreedectionLine'", ImageView.class);
    target.ivItemfreedectionLine1 = Utils.findRequiredViewAsType(source, R.id.iv_itemfreedection_line1, "field 'ivItemfreedectionLine1'", ImageView.class);
    target.tvItemfreedectionState = Utils.findRequiredViewAsType(source, R.id.tv_itemfreedection_state, "field 'tvItemfreedectionState'", TextView.class);
    target.tvItemfreedectionCurrentstate = Utils.findRequiredViewAsType(source, R.id.tv_itemfreedection_currentstate, "field 'tvItemfreedectionCurrentstate'", TextView.class);
    target.tvItemfreedectionDate = Utils.findRequiredViewAsType(source, R.id.tv_itemfreedection_date, "field 'tvItemfreedectionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsInfoLvAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before it clears the holder's own fields.
    this.target = null;

    target.ivItemfreedectionPoint = null;
    target.ivItemfreedectionLine = null;
    target.ivItemfreedectionLine1 = null;
    target.tvItemfreedectionState = null;
    target.tvItemfreedectionCurrentstate = null;
    target.tvItemfreedectionDate = null;
  }
}
