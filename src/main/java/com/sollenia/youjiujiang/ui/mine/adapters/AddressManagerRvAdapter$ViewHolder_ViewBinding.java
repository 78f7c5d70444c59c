/*
 * Connects an address row holder's six views to its fields by looking each one up by id in the row
 * view, and sets them back to null on unbind. Unbind clears the stored target before clearing the
 * fields, so a second unbind call throws IllegalStateException instead of running twice.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class AddressManagerRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManagerRvAdapter.ViewHolder target;

  public AddressManagerRvAdapter$ViewHolder_ViewBinding(AddressManagerRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present in the row and to have the given view type; the
    // quoted field name goes into the exception message when it is not.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressManagerRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvMoren = null;
    target.tvAddressDetail = null;
    target.ivEdit = null;
    target.ivDelete = null;
  }
}
