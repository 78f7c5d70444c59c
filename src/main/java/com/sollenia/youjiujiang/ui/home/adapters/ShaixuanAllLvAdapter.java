package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.beans.TicketHome;

import java.util.List;

/**
 * Ticket classes in the "全部" list of the TicketsActivity filter popup; the chosen class is shown
 * in blue. Picks are handled by the list's own item click listener.
 */
public class ShaixuanAllLvAdapter extends ShaixuanLvAdapter<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> {

    public ShaixuanAllLvAdapter(Context context, List<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> list) {
        super(context, list);
    }

    /**
     * The class name labels the row; the list's click listener maps the row back to its class by
     * position.
     */
    @Override
    protected String getName(TicketHome.ContentBean.TicketsearchBean.AllclsssBean item) {
        return item.getClassName();
    }
}
