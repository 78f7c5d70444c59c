/*
 * Finds the seven views of a browsing-history entry row by id: a checkbox, a rounded image, four
 * text views and the root layout. It assigns them to the holder's fields and clears them on
 * unbind. Unbind drops the target first, so a second call throws IllegalStateException.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class BrowsHistoryRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowsHistoryRvAdapter.ViewHolder target;

  public BrowsHistoryRvAdapter$ViewHolder_ViewBinding(BrowsHistoryRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    // The view at iv_logo is cast to QMUIRadiusImageView2, so the layout must declare that widget
    // type there or the lookup fails.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", QMUIRadiusImageView2.class);
    target.tvItemhistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemhistory_title, "field 'tvItemhistoryTitle'", TextView.class);
    target.tvItemcollectLable = Utils.findRequiredViewAsType(source, R.id.tv_itemcollect_lable, "field 'tvItemcollectLable'", TextView.class);
    target.tvQi = Utils.findRequiredViewAsType(source, R.id.tv_qi, "field 'tvQi'", TextView.class);
    target.tvItemCollectPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_price, "field 'tvItemCollectPrice'", TextView.class);
    // The root layout is the view that gets the tap handler opening a detail screen.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrowsHistoryRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCollect = null;
    target.ivLogo = null;
    target.tvItemhistoryTitle = null;
    target.tvItemcollectLable = null;
    target.tvQi = null;
    target.tvItemCollectPrice = null;
    target.llRoot = null;
  }
}
