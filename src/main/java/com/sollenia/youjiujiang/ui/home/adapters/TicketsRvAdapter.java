/*
 * Feeds the popular-spots strip through the base adapter. It passes the strip's card layout and
 * its image, title and price ids, then answers the base's per-item calls for the picture, title
 * and price line; getClickPosition fixes which index a tap reports.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.TicketHome;

import java.util.List;

/**
 * Horizontal "人气必玩" strip of TicketsActivity: picture, name and lowest price of each popular
 * scenic spot; a tap reports the card's position.
 */
public class TicketsRvAdapter extends PictureTextRvAdapter<TicketHome.ContentBean.ScenicspotBean> {

    public TicketsRvAdapter(Context context, List<TicketHome.ContentBean.ScenicspotBean> list) {
        super(context, list, R.layout.item_scenic_rqbw, R.id.iv_scenic_rqbw_logo, R.id.tv_scenic_rqbw_title,
                R.id.tv_scenic_rqbw_price);
    }

    @Override
    protected String getPicture(TicketHome.ContentBean.ScenicspotBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(TicketHome.ContentBean.ScenicspotBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(TicketHome.ContentBean.ScenicspotBean item) {
        // Same rule as the ticket list: the raw price string gets ¥ in front and 起 after, and an
        // empty or null price leaves the line blank.
        return TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice() + "起";
    }

    @Override
    protected int getClickPosition(ViewHolder holder, int boundPosition) {
        // The holder is not consulted; the tap reports the position passed to the bind.
        return boundPosition;
    }
}
