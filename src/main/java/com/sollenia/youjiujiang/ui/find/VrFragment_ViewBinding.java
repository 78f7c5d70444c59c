/*
 * Fills VrFragment's five annotated view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts it to the field's type;
 * findRequiredViewAsType throws, naming the field, if an id is missing or has another type.
 */
package com.sollenia.youjiujiang.ui.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VrFragment_ViewBinding implements Unbinder {
  private VrFragment target;

  public VrFragment_ViewBinding(VrFragment target, View source) {
    this.target = target;

    target.rvTravelStrategyLm = Utils.findRequiredViewAsType(source, R.id.rv_travel_strategy_lm, "field 'rvTravelStrategyLm'", RecyclerView.class);
    target.rvVrpano = Utils.findRequiredViewAsType(source, R.id.rv_vrpano, "field 'rvVrpano'", RecyclerView.class);
    target.srflVr = Utils.findRequiredViewAsType(source, R.id.srfl_vr, "field 'srflVr'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.includeEmptyview = Utils.findRequiredViewAsType(source, R.id.include_emptyview, "field 'includeEmptyview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VrFragment target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTravelStrategyLm = null;
    target.rvVrpano = null;
    target.srflVr = null;
    target.tvTishi = null;
    target.includeEmptyview = null;
  }
}
