/*
 * Wires the six view fields of the hotel row holder to views in one inflated row, and releases
 * them again. The constructor looks each id up in the row view and stores it in the holder, so it
 * must run before any field is read. Utils.findRequiredViewAsType throws when an id is absent or
 * the view has a different class. unbind() reverses the constructor's work.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class HodelDetailRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and that null marks the bindings as
   * cleared.
   */
  private HodelDetailRvAdapter.ViewHolder target;

  @UiThread
  public HodelDetailRvAdapter$ViewHolder_ViewBinding(HodelDetailRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHdLogo = Utils.findRequiredViewAsType(source, R.id.iv_hd_logo, "field 'ivHdLogo'", QMUIRadiusImageView2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHdSubtile = Utils.findRequiredViewAsType(source, R.id.tv_hd_subtile, "field 'tvHdSubtile'", TextView.class);
    target.tvHdPrice = Utils.findRequiredViewAsType(source, R.id.tv_hd_price, "field 'tvHdPrice'", TextView.class);
    target.mlvXcchild = Utils.findRequiredViewAsType(source, R.id.mlv_xcchild, "field 'mlvXcchild'", MyListView.class);
    target.iv_down_up = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'iv_down_up'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HodelDetailRvAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so an exception later in this method
    // still leaves the binding marked as cleared.
    this.target = null;

    target.ivHdLogo = null;
    target.tvTitle = null;
    target.tvHdSubtile = null;
    target.tvHdPrice = null;
    target.mlvXcchild = null;
    target.iv_down_up = null;
  }
}
