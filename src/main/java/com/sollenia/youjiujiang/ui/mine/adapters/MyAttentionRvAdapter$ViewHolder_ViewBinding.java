/*
 * Connects each field of the followed-shop row holder to its view inside an inflated row, and
 * clears those links again. The constructor looks up every field by resource id and expected type
 * in the row view passed as source. unbind drops the holder and nulls each field, and it can run
 * only once.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class MyAttentionRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null after unbind, and that null is how a second
   * unbind is detected.
   */
  private MyAttentionRvAdapter.ViewHolder target;

  public MyAttentionRvAdapter$ViewHolder_ViewBinding(MyAttentionRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in the message, if the id is missing
    // from source or the view has another type. So the row layout must contain all ten ids.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_itemmyattention_logo, "field 'ivLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_itemmyattention_shopname, "field 'tvShopName'", TextView.class);
    target.ivStarNum = Utils.findRequiredViewAsType(source, R.id.iv_itemshoplist_starnum, "field 'ivStarNum'", ImageView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tv_itemshoplist_lable, "field 'tvLable'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_itemshoplist_address, "field 'tvAddress'", TextView.class);
    target.tvVGuan = Utils.findRequiredViewAsType(source, R.id.tv_itemmyattention_qvguan, "field 'tvVGuan'", TextView.class);
    target.tvCouponlist = Utils.findRequiredViewAsType(source, R.id.tv_itemshoplist_couponlist, "field 'tvCouponlist'", TextView.class);
    target.tvItemshoplistDianpinshu = Utils.findRequiredViewAsType(source, R.id.tv_itemshoplist_dianpinshu, "field 'tvItemshoplistDianpinshu'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_myattention_root, "field 'llRoot'", LinearLayout.class);
    target.tvDafen = Utils.findRequiredViewAsType(source, R.id.tv_dafen, "field 'tvDafen'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttentionRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.ivLogo = null;
    target.tvShopName = null;
    target.ivStarNum = null;
    target.tvLable = null;
    target.tvAddress = null;
    target.tvVGuan = null;
    target.tvCouponlist = null;
    target.tvItemshoplistDianpinshu = null;
    target.llRoot = null;
    target.tvDafen = null;
  }
}
