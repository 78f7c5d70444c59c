/*
 * Looks up the seven TextViews of a MyOrderRvAdapter row by id in the row's root view and stores
 * them in the holder's fields, then clears those fields again on unbind. Each lookup casts the
 * view to TextView and throws with a message naming the field if the id is missing or the view has
 * another type. A binding can be unbound only once; the constructor must run before unbind.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class MyOrderRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MyOrderRvAdapter.ViewHolder target;

  public MyOrderRvAdapter$ViewHolder_ViewBinding(MyOrderRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemmyorderState = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_state, "field 'tvItemmyorderState'", TextView.class);
    target.tvItemmyorderLable = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_lable, "field 'tvItemmyorderLable'", TextView.class);
    target.tvItemmyorderDate = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_date, "field 'tvItemmyorderDate'", TextView.class);
    target.tvItemmyorderNum = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_num, "field 'tvItemmyorderNum'", TextView.class);
    target.tvItemmyorderMoney = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_money, "field 'tvItemmyorderMoney'", TextView.class);
    target.tvItemmyorderCancel = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_cancel, "field 'tvItemmyorderCancel'", TextView.class);
    target.tvItemmyorderPay = Utils.findRequiredViewAsType(source, R.id.tv_itemmyorder_pay, "field 'tvItemmyorderPay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderRvAdapter.ViewHolder target = this.target;
    // Because target is read and nulled before the fields are cleared, a second unbind throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemmyorderState = null;
    target.tvItemmyorderLable = null;
    target.tvItemmyorderDate = null;
    target.tvItemmyorderNum = null;
    target.tvItemmyorderMoney = null;
    target.tvItemmyorderCancel = null;
    target.tvItemmyorderPay = null;
  }
}
