/*
 * Binds a list of plain strings to a grid, one inflated text cell each, reusing recycled cells.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;

import java.util.List;

/**
 * A hotel's facilities or services, one name a cell of the grid.
 */
public class HotelGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public HotelGvAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated root is cast to TextView below, so the root of item_gv_hotel must be a
            // TextView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_hotel, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
