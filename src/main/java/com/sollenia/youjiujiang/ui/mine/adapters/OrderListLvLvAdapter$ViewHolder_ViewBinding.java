/*
 * Looks up the five views of one goods row (image, name, price, property text and count) by id and
 * stores them in OrderListLvLvAdapter.ViewHolder. Each lookup casts to the declared type and
 * throws with the field name if it fails. unbind nulls those fields and may run only once.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class OrderListLvLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind to detect a repeated call.
   */
  private OrderListLvLvAdapter.ViewHolder target;

  public OrderListLvLvAdapter$ViewHolder_ViewBinding(OrderListLvLvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivOrderitemGoodimage = Utils.findRequiredViewAsType(source, R.id.iv_orderitem_goodimage, "field 'ivOrderitemGoodimage'", ImageView.class);
    target.tvOrderitemGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_goodsname, "field 'tvOrderitemGoodsname'", TextView.class);
    target.tvOrderitemPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_price, "field 'tvOrderitemPrice'", TextView.class);
    target.tvOrderitemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_describe, "field 'tvOrderitemDescribe'", TextView.class);
    target.tvOrderitemCount = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_count, "field 'tvOrderitemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListLvLvAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderitemGoodimage = null;
    target.tvOrderitemGoodsname = null;
    target.tvOrderitemPrice = null;
    target.tvOrderitemDescribe = null;
    target.tvOrderitemCount = null;
  }
}
