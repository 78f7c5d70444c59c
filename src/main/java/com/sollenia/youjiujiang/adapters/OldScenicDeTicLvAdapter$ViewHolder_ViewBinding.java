/*
 * Fills the ticket row holder's five text fields from views found by id, and clears them again on
 * unbind under ButterKnife's Unbinder contract. Each lookup is required: a missing id or a view of
 * another type throws, and the error names the field.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class OldScenicDeTicLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldScenicDeTicLvAdapter.ViewHolder target;

  public OldScenicDeTicLvAdapter$ViewHolder_ViewBinding(OldScenicDeTicLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is absent or has the
    // wrong type.
    target.tvTicketsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tickets_title, "field 'tvTicketsTitle'", TextView.class);
    target.tvTicketsLable = Utils.findRequiredViewAsType(source, R.id.tv_tickets_lable, "field 'tvTicketsLable'", TextView.class);
    target.tvTicketsPrice = Utils.findRequiredViewAsType(source, R.id.tv_tickets_price, "field 'tvTicketsPrice'", TextView.class);
    target.tvTicketsOldprice = Utils.findRequiredViewAsType(source, R.id.tv_tickets_oldprice, "field 'tvTicketsOldprice'", TextView.class);
    target.tvTicketsYuding = Utils.findRequiredViewAsType(source, R.id.tv_tickets_yuding, "field 'tvTicketsYuding'", TextView.class);
  }

  @Override
  public void unbind() {
    OldScenicDeTicLvAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketsTitle = null;
    target.tvTicketsLable = null;
    target.tvTicketsPrice = null;
    target.tvTicketsOldprice = null;
    target.tvTicketsYuding = null;
  }
}
