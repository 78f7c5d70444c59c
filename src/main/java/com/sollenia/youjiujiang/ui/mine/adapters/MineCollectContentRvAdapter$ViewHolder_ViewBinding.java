/*
 * Connects a MineCollectContentRvAdapter.ViewHolder to its item layout by finding six views by id,
 * one of them a QMUIRadiusImageView2, and assigning them to the holder; unbind drops those
 * references again.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MineCollectContentRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectContentRvAdapter.ViewHolder target;

  public MineCollectContentRvAdapter$ViewHolder_ViewBinding(MineCollectContentRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing from the row layout or the found view is not of the
    // given class, and the message names the field.
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", QMUIRadiusImageView2.class);
    target.tvItemcollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemcollect_title, "field 'tvItemcollectTitle'", TextView.class);
    target.tvItemcollectLable = Utils.findRequiredViewAsType(source, R.id.tv_itemcollect_lable, "field 'tvItemcollectLable'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tvQi'", TextView.class);
    target.tvItemCollectPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_price, "field 'tvItemCollectPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCollectContentRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.cbCollect = null;
    target.ivLogo = null;
    target.tvItemcollectTitle = null;
    target.tvItemcollectLable = null;
    target.tvQi = null;
    target.tvItemCollectPrice = null;
  }
}
