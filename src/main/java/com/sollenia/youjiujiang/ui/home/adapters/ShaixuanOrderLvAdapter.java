package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.beans.TicketHome;

import java.util.List;

/**
 * Sort orders in the "排序" list of the TicketsActivity filter popup; the chosen order is shown
 * in blue. Picks are handled by the list's own item click listener.
 */
public class ShaixuanOrderLvAdapter extends ShaixuanLvAdapter<TicketHome.ContentBean.TicketsearchBean.OrderBean> {

    public ShaixuanOrderLvAdapter(Context context, List<TicketHome.ContentBean.TicketsearchBean.OrderBean> list) {
        super(context, list);
    }

    /**
     * The order name labels the row; the list's click listener maps the row back to its order by
     * position.
     */
    @Override
    protected String getName(TicketHome.ContentBean.TicketsearchBean.OrderBean item) {
        return item.getOrderName();
    }
}
