package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.beans.RouteShaixuan;

import java.util.List;

/**
 * Cities of the departure and destination grids of the TravelRouteListActivity filter popup; the chosen one is shown
 * in blue.
 */
public class RouteCitySxGvAdapter extends ShaixuanLvAdapter<RouteShaixuan.ContentBean.CitylistBean> {

    public RouteCitySxGvAdapter(Context context, List<RouteShaixuan.ContentBean.CitylistBean> list) {
        super(context, list);
    }

    /**
     * The label is getCountryName, in both the departure and the destination grid.
     */
    @Override
    protected String getName(RouteShaixuan.ContentBean.CitylistBean item) {
        return item.getCountryName();
    }
}
