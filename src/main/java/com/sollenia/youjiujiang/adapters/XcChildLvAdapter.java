/*
 * Renders each stop of one itinerary day as an item_lv_xcchild row with time, title and
 * description, showing null fields through MyUtils.getNotNullData. Rows are recycled, but the
 * three TextViews are looked up again on every bind because no holder is kept.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * One itinerary day's stops in the route detail (XingChegnRvAdapter): time, place and what is done there.
 */
public class XcChildLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<RouteData.ContentBean.TripGroupBean.ListBean> mList;

    public XcChildLvAdapter(Context context, List<RouteData.ContentBean.TripGroupBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are only asked for positions
        // inside the list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its texts are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_xcchild, parent, false);
        }
        RouteData.ContentBean.TripGroupBean.ListBean item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_xcchild_time)).setText(MyUtils.getNotNullData(item.getTime()));
        ((TextView) convertView.findViewById(R.id.tv_xcchild_title)).setText(MyUtils.getNotNullData(item.getTitle()));
        ((TextView) convertView.findViewById(R.id.tv_xcchild_descript)).setText(MyUtils.getNotNullData(item.getDescript()));
        return convertView;
    }
}
