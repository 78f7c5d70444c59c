/*
 * Binds nine view fields of IntegralOrderListLvAdapter.ViewHolder to the views of an order row,
 * and clears them on unbind. Each lookup searches under source by id and checks the view's class.
 * unbind nulls the same nine fields once; any later call throws IllegalStateException.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class IntegralOrderListLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralOrderListLvAdapter.ViewHolder target;

  public IntegralOrderListLvAdapter$ViewHolder_ViewBinding(IntegralOrderListLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or has another view
    // class. integralorder_item must therefore hold all nine ids.
    target.tvIntegralorderitemOrderid = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_orderid, "field 'tvIntegralorderitemOrderid'", TextView.class);
    target.tvIntegralorderitemSureorder = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_sureorder, "field 'tvIntegralorderitemSureorder'", TextView.class);
    target.ivIntegralorderitemLogo = Utils.findRequiredViewAsType(source, R.id.iv_integralorderitem_logo, "field 'ivIntegralorderitemLogo'", ImageView.class);
    target.tvIntegralorderitemGoodsanme = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_goodsanme, "field 'tvIntegralorderitemGoodsanme'", TextView.class);
    target.tvIntegralorderitemNum = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_num, "field 'tvIntegralorderitemNum'", TextView.class);
    target.tvIntegralorderitemDate = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_date, "field 'tvIntegralorderitemDate'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvIntegralorderitemTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_integralorderitem_totalprice, "field 'tvIntegralorderitemTotalprice'", TextView.class);
    // llitem must be a LinearLayout; the adapter uses it as the tappable row area.
    target.llitem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llitem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the instance field be cleared before the views are released.
    IntegralOrderListLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind fail the null check above.
    this.target = null;

    target.tvIntegralorderitemOrderid = null;
    target.tvIntegralorderitemSureorder = null;
    target.ivIntegralorderitemLogo = null;
    target.tvIntegralorderitemGoodsanme = null;
    target.tvIntegralorderitemNum = null;
    target.tvIntegralorderitemDate = null;
    target.tvCount2 = null;
    target.tvIntegralorderitemTotalprice = null;
    target.llitem = null;
  }
}
