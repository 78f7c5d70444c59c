/*
 * Fills the five view fields of a room-variant holder from one inflated list item, and clears them
 * on unbind. The constructor throws, through Utils.findRequiredViewAsType, if an id is missing
 * from the item layout or has an unexpected view class.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class HotelDetailChildLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which blocks a repeated unbind.
   */
  private HotelDetailChildLvAdapter.ViewHolder target;

  @UiThread
  public HotelDetailChildLvAdapter$ViewHolder_ViewBinding(HotelDetailChildLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHdchildTitle = Utils.findRequiredViewAsType(source, R.id.tv_hdchild_title, "field 'tvHdchildTitle'", TextView.class);
    target.tvHdchildWebsite = Utils.findRequiredViewAsType(source, R.id.tv_hdchild_website, "field 'tvHdchildWebsite'", TextView.class);
    target.tvHdchildCancelable = Utils.findRequiredViewAsType(source, R.id.tv_hdchild_cancelable, "field 'tvHdchildCancelable'", TextView.class);
    target.tvHdchildPrice = Utils.findRequiredViewAsType(source, R.id.tv_hdchild_price, "field 'tvHdchildPrice'", TextView.class);
    target.ivHdchildState = Utils.findRequiredViewAsType(source, R.id.iv_hdchild_state, "field 'ivHdchildState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailChildLvAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared first, and the holder's view references are dropped after
    // that.
    this.target = null;

    target.tvHdchildTitle = null;
    target.tvHdchildWebsite = null;
    target.tvHdchildCancelable = null;
    target.tvHdchildPrice = null;
    target.ivHdchildState = null;
  }
}
