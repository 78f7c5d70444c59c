/*
 * Wires the order-detail row holder's image, four text views, two buttons and button bar to views
 * found by id in the row, and clears them on unbind under ButterKnife's Unbinder contract. Every
 * lookup is required: a missing id or a view of another type throws at bind time, and the error
 * names the field.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class OrderDetailLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailLvAdapter.ViewHolder target;

  public OrderDetailLvAdapter$ViewHolder_ViewBinding(OrderDetailLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemorderdetailLogo = Utils.findRequiredViewAsType(source, R.id.iv_itemorderdetail_logo, "field 'ivItemorderdetailLogo'", ImageView.class);
    target.tvItemorderdetailGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_itemorderdetail_goodsname, "field 'tvItemorderdetailGoodsname'", TextView.class);
    target.tvItemorderdetailGoodsdescribe = Utils.findRequiredViewAsType(source, R.id.tv_itemorderdetail_goodsdescribe, "field 'tvItemorderdetailGoodsdescribe'", TextView.class);
    target.tvItemorderdetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_itemorderdetail_price, "field 'tvItemorderdetailPrice'", TextView.class);
    target.tvItemorderdetailCount = Utils.findRequiredViewAsType(source, R.id.tv_itemorderdetail_count, "field 'tvItemorderdetailCount'", TextView.class);
    // The buttons are checked only as TextView, so any TextView subclass in the layout passes the
    // type check.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailLvAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no references to the row's views once it is
    // unbound.
    target.ivItemorderdetailLogo = null;
    target.tvItemorderdetailGoodsname = null;
    target.tvItemorderdetailGoodsdescribe = null;
    target.tvItemorderdetailPrice = null;
    target.tvItemorderdetailCount = null;
    target.btn1 = null;
    target.btn2 = null;
    target.llButton = null;
  }
}
