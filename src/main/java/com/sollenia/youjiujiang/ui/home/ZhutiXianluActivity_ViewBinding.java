/*
 * Assigns ZhutiXianluActivity's three view fields from views found by id, using the decor view
 * when only the activity is given, and clears them again in unbind.
 */
package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class ZhutiXianluActivity_ViewBinding implements Unbinder {
  private ZhutiXianluActivity target;

  @UiThread
  public ZhutiXianluActivity_ViewBinding(ZhutiXianluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhutiXianluActivity_ViewBinding(ZhutiXianluActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted description in the
    // message.
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvZhutixianlu = Utils.findRequiredViewAsType(source, R.id.rv_zhutixianlu, "field 'rvZhutixianlu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhutiXianluActivity target = this.target;
    // Calling unbind twice throws; target is set to null right after this check, so any repeat
    // call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;
    target.tvTitle = null;
    target.rvZhutixianlu = null;
  }
}
