/*
 * Connects a CommonuseTraRvAdapter.ViewHolder to its item layout by finding five views by id and
 * storing them in the holder's fields; unbind releases them again.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class CommonuseTraRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonuseTraRvAdapter.ViewHolder target;

  public CommonuseTraRvAdapter$ViewHolder_ViewBinding(CommonuseTraRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.cbCommonuse = Utils.findRequiredViewAsType(source, R.id.cb_commonuse, "field 'cbCommonuse'", CheckBox.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonuseTraRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the null check above
    // instead of running twice.
    this.target = null;

    target.cbCommonuse = null;
    target.tvMoren = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivEdit = null;
  }
}
