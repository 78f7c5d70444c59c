/*
 * Binds the four views of a ReseverTicketRvAdapter date row to the holder's fields by id and
 * clears them again on unbind; every lookup requires the view to exist with the stated type, and
 * unbind may run only once.
 */
package com.sollenia.youjiujiang.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.R;

public class ReseverTicketRvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReseverTicketRvAdapter.ViewHolder target;

    public ReseverTicketRvAdapter$ViewHolder_ViewBinding(ReseverTicketRvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The root is looked up as a RelativeLayout despite its ll prefix, so the layout's ll_root
        // must be that type or binding fails.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReseverTicketRvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvMoney = null;
        target.llRoot = null;
        target.ivMore = null;
    }
}
