/*
 * Fills the six view fields of a HotelListRvAdapter.ViewHolder from an inflated hotel row, and
 * later clears them. The constructor looks up each id under the source view and checks its class.
 * unbind nulls the same six fields and works once per binding. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class HotelListRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelListRvAdapter.ViewHolder target;

  public HotelListRvAdapter$ViewHolder_ViewBinding(HotelListRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, naming the field in the message. So item_rv_hotellist must contain all six ids.
    target.ivHotelLogo = Utils.findRequiredViewAsType(source, R.id.iv_hotel_logo, "field 'ivHotelLogo'", QMUIRadiusImageView2.class);
    target.tvHotelTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_title, "field 'tvHotelTitle'", TextView.class);
    target.tvHotelSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_subtitle, "field 'tvHotelSubtitle'", TextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tv_hotel_price, "field 'tvHotelPrice'", TextView.class);
    target.tvHotelPingfen = Utils.findRequiredViewAsType(source, R.id.tv_hotel_pingfen, "field 'tvHotelPingfen'", TextView.class);
    // The distance field is filled from the tv_hotel_lvli id; the field name and id name differ.
    target.tvHotelJvli = Utils.findRequiredViewAsType(source, R.id.tv_hotel_lvli, "field 'tvHotelJvli'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelListRvAdapter.ViewHolder target = this.target;
    // A second unbind arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelLogo = null;
    target.tvHotelTitle = null;
    target.tvHotelSubtitle = null;
    target.tvHotelPrice = null;
    target.tvHotelPingfen = null;
    target.tvHotelJvli = null;
  }
}
