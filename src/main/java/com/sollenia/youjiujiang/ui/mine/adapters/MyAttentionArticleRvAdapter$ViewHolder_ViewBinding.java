/*
 * Binds a MyAttentionArticleRvAdapter.ViewHolder to its list row by finding the thumbnail, two
 * text views and the root LinearLayout by id, and clears those references in unbind.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyAttentionArticleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAttentionArticleRvAdapter.ViewHolder target;

  public MyAttentionArticleRvAdapter$ViewHolder_ViewBinding(MyAttentionArticleRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different type, using the quoted field name in
    // the message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", QMUIRadiusImageView2.class);
    target.tvItemhistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemhistory_title, "field 'tvItemhistoryTitle'", TextView.class);
    target.tvItemcollectLable = Utils.findRequiredViewAsType(source, R.id.tv_itemcollect_lable, "field 'tvItemcollectLable'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionArticleRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind call throw instead of clearing
    // twice.
    this.target = null;

    target.ivLogo = null;
    target.tvItemhistoryTitle = null;
    target.tvItemcollectLable = null;
    target.ll_root = null;
  }
}
