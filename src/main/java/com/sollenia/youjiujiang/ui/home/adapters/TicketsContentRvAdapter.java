/*
 * Gives the base adapter the ticket row layout and its three view ids and returns, per item, the
 * picture, title and a price line. The base does the binding and the tap delivery, and uses
 * getClickPosition to decide which index a tap reports.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.TicketList;

import java.util.List;

/**
 * Ticket list of TicketsActivity: picture, name and lowest price of each scenic spot; a tap
 * reports the row's position.
 */
public class TicketsContentRvAdapter extends PictureTextRvAdapter<TicketList.ListBean> {

    public TicketsContentRvAdapter(Context context, List<TicketList.ListBean> list) {
        super(context, list, R.layout.item_scenic_ticket, R.id.iv_scenic_ticket_logo,
                R.id.tv_scenic_ticket_title, R.id.tv_scenic_ticket_price);
    }

    @Override
    protected String getPicture(TicketList.ListBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(TicketList.ListBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(TicketList.ListBean item) {
        // The price string is shown as it arrives, not reformatted. An empty or null price gives
        // an empty line; "80" reads "¥80起".
        return TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice() + "起";
    }

    @Override
    protected int getClickPosition(ViewHolder holder, int boundPosition) {
        // Ignores the holder and returns the position the row was bound at.
        return boundPosition;
    }
}
