/*
 * Connects a browsing-history day row's date text, weekday text and nested RecyclerView to its
 * holder's fields, and nulls them on unbind. Unbind clears the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class BrowsHistoryParentRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowsHistoryParentRvAdapter.ViewHolder target;

  public BrowsHistoryParentRvAdapter$ViewHolder_ViewBinding(
      BrowsHistoryParentRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBrowshistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_browshistory_date, "field 'tvBrowshistoryDate'", TextView.class);
    // The weekday field is found through the tv_zjllchild_xingqi id, so the day row layout must
    // contain a TextView with that id.
    target.tvBrowshistoryzingqi = Utils.findRequiredViewAsType(source, R.id.tv_zjllchild_xingqi, "field 'tvBrowshistoryzingqi'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_brohis_child, "field 'rvChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowsHistoryParentRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrowshistoryDate = null;
    target.tvBrowshistoryzingqi = null;
    target.rvChild = null;
  }
}
