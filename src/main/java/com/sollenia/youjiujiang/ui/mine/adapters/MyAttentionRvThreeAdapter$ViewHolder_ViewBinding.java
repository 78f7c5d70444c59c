/*
 * Binds each field of the goods-row holder to its view by id and type in a given row view, and
 * nulls those fields on unbind, which can run only once.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class MyAttentionRvThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null marks the bindings as already cleared.
   */
  private MyAttentionRvThreeAdapter.ViewHolder target;

  public MyAttentionRvThreeAdapter$ViewHolder_ViewBinding(
      MyAttentionRvThreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field
    // description, so all eight ids must exist in the row layout.
    target.ivHompagesubLogo = Utils.findRequiredViewAsType(source, R.id.iv_hompagesub_logo, "field 'ivHompagesubLogo'", ImageView.class);
    target.tvHompagesubContent = Utils.findRequiredViewAsType(source, R.id.tv_hompagesub_content, "field 'tvHompagesubContent'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvHompagesubPrice = Utils.findRequiredViewAsType(source, R.id.tv_hompagesub_price, "field 'tvHompagesubPrice'", TextView.class);
    target.tvHompagesubLovenum = Utils.findRequiredViewAsType(source, R.id.tv_hompagesub_lovenum, "field 'tvHompagesubLovenum'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttentionRvThreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.ivHompagesubLogo = null;
    target.tvHompagesubContent = null;
    target.textView4 = null;
    target.tvHompagesubPrice = null;
    target.tvHompagesubLovenum = null;
    target.llRoot = null;
    target.ivBlack = null;
    target.tvDelete = null;
  }
}
