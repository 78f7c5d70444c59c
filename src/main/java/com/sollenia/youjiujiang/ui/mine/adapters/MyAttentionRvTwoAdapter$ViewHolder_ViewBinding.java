/*
 * Binds the scenic-row holder's image and three text fields to their views by id and type, and
 * nulls them on unbind, which throws if called a second time.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyAttentionRvTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAttentionRvTwoAdapter.ViewHolder target;

  public MyAttentionRvTwoAdapter$ViewHolder_ViewBinding(MyAttentionRvTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the quoted field description, so the
    // layout must hold all four ids.
    target.mGLPanorama = Utils.findRequiredViewAsType(source, R.id.mGLPanorama, "field 'mGLPanorama'", QMUIRadiusImageView2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvMiaosu = Utils.findRequiredViewAsType(source, R.id.tv_miaosu, "field 'tvMiaosu'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttentionRvTwoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mGLPanorama = null;
    target.tvTitle = null;
    target.tvJibie = null;
    target.tvMiaosu = null;
  }
}
