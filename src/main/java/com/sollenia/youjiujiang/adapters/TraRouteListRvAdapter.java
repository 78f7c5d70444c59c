/*
 * Fills the shared picture-and-text rows with a route's image, its title and a second line built
 * from its class name and price.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Route list of TravelRouteListActivity: title, class and price, and picture; a tap reports the row's position.
 */
public class TraRouteListRvAdapter extends PictureTextRvAdapter<GoodsList.ListBean> {
    /**
     * Kept here because the base class holds its context privately, and getInfo needs a context to
     * read the string resource.
     */
    private Context mContext;

    public TraRouteListRvAdapter(Context context, List<GoodsList.ListBean> list) {
        super(context, list, R.layout.item_scenic_whjj, R.id.iv_scenic_whjj_logo, R.id.tv_scenic_whjj_title,
                R.id.tv_scenic_whjj_class);
        mContext = context;
    }

    @Override
    protected String getPicture(GoodsList.ListBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(GoodsList.ListBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(GoodsList.ListBean item) {
        // A null price is shown as 0, so the line still formats; the class name and the price fill
        // the routes_list_info pattern in that order.
        return mContext.getString(R.string.routes_list_info, MyUtils.getNotNullData(item.getClassName()),
                MyUtils.getTwoNumber(item.getPrice() == null ? 0 : item.getPrice()));
    }
}
