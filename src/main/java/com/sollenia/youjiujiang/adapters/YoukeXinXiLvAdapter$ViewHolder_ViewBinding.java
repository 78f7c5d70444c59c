/*
 * Fills the four view fields of YoukeXinXiLvAdapter.ViewHolder by id with
 * Utils.findRequiredViewAsType, which fails if a view is missing or of another type. unbind sets
 * those fields back to null.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class YoukeXinXiLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YoukeXinXiLvAdapter.ViewHolder target;

  public YoukeXinXiLvAdapter$ViewHolder_ViewBinding(YoukeXinXiLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    YoukeXinXiLvAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvInfo = null;
    target.tvEdit = null;
    target.ivDelete = null;
  }
}
