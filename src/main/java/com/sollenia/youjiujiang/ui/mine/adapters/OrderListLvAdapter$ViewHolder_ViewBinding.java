/*
 * Looks up the nine views of an OrderListLvAdapter order row, including the nested goods list, the
 * two action buttons and their container, and stores them in the holder's fields. Each lookup
 * casts to the declared type and throws with the field name if the id is missing or the type
 * differs. unbind nulls the same fields and works only once per binding.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;

public class OrderListLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind so that a repeated call can be detected.
   */
  private OrderListLvAdapter.ViewHolder target;

  public OrderListLvAdapter$ViewHolder_ViewBinding(OrderListLvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderitemOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_orderid, "field 'tvOrderitemOrderid'", TextView.class);
    target.tvOrderitemState = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_state, "field 'tvOrderitemState'", TextView.class);
    target.mlvOrderitem = Utils.findRequiredViewAsType(source, R.id.mlv_orderitem, "field 'mlvOrderitem'", MyListView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListLvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderitemOrderid = null;
    target.tvOrderitemState = null;
    target.mlvOrderitem = null;
    target.tvCount2 = null;
    target.tvTotalprice = null;
    target.btn1 = null;
    target.btn2 = null;
    target.mLlButton = null;
    target.mTvTime = null;
  }
}
