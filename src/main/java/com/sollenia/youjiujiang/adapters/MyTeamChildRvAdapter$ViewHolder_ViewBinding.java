/*
 * Connects the fields of MyTeamChildRvAdapter.ViewHolder to the views inside a row, and later
 * clears them. The constructor looks up each view by ID with findRequiredViewAsType, which throws
 * if a view is missing or of the wrong type. The row layout must therefore contain all six IDs.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.R;

public class MyTeamChildRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTeamChildRvAdapter.ViewHolder target;

  public MyTeamChildRvAdapter$ViewHolder_ViewBinding(MyTeamChildRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civMyfriendsHeadimg = Utils.findRequiredViewAsType(source, R.id.civ_myfriends_headimg, "field 'civMyfriendsHeadimg'", CircleImageView.class);
    target.tvMyfriendsName = Utils.findRequiredViewAsType(source, R.id.tv_myfriends_name, "field 'tvMyfriendsName'", TextView.class);
    target.tvMyfriendsJibie = Utils.findRequiredViewAsType(source, R.id.tv_myfriends_jibie, "field 'tvMyfriendsJibie'", TextView.class);
    target.tvMyfriendsPhone = Utils.findRequiredViewAsType(source, R.id.tv_myfriends_phone, "field 'tvMyfriendsPhone'", TextView.class);
    target.tvMyfriendsCity = Utils.findRequiredViewAsType(source, R.id.tv_myfriends_city, "field 'tvMyfriendsCity'", TextView.class);
    target.tvMyfriendsTuig = Utils.findRequiredViewAsType(source, R.id.tv_myfriends_tuig, "field 'tvMyfriendsTuig'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamChildRvAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here. The target is cleared before the fields so the release
    // happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMyfriendsHeadimg = null;
    target.tvMyfriendsName = null;
    target.tvMyfriendsJibie = null;
    target.tvMyfriendsPhone = null;
    target.tvMyfriendsCity = null;
    target.tvMyfriendsTuig = null;
  }
}
