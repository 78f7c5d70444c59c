package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.beans.RouteShaixuan;

import java.util.List;

/**
 * Sort orders in the "全部" list of the TravelRouteListActivity filter popup; the chosen one is shown in blue.
 */
public class RouteShaixuanAllLvAdapter extends ShaixuanLvAdapter<RouteShaixuan.ContentBean.OrderBean> {

    public RouteShaixuanAllLvAdapter(Context context, List<RouteShaixuan.ContentBean.OrderBean> list) {
        super(context, list);
    }

    /**
     * The highlight comes from ShaixuanLvAdapter; the caller marks the chosen order with
     * setSelectIndex.
     */
    @Override
    protected String getName(RouteShaixuan.ContentBean.OrderBean item) {
        return item.getOrderName();
    }
}
