package com.sollenia.youjiujiang.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.beans.GoodsList;

import java.util.List;

/**
 * An agency's routes in TraSerDetailActivity, in the rows of the route list.
 */
public class TraServiceRouteListRvAdapter extends TraRouteListRvAdapter {

    /**
     * Adds nothing: rows, binding and clicks are those of TraRouteListRvAdapter.
     */
    public TraServiceRouteListRvAdapter(Context context, List<GoodsList.ListBean> list) {
        super(context, list);
    }
}
