package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Base of the option lists of the TicketsActivity filter popup: one name per row, the chosen one
 * shown in blue. Picks are handled by the list's own item click listener. Subclasses give the name
 * of an option.
 */
public abstract class ShaixuanLvAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;
    /**
     * -1 until the user picks an option.
     */
    private int selectIndex = -1;

    protected ShaixuanLvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Any index outside the rows, such as -1, leaves every row grey. A full redraw is needed so
     * the previously chosen row loses its colour.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * The name shown for item.
     */
    protected abstract String getName(T item);

    @Override
    public int getCount() {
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
        // Recycled views are reused without a holder, so the name view is looked up on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scenic_shaixuan, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_scenic_shaixuan);
        tvName.setText(MyUtils.getNotNullData(getName(mList.get(position))));
        // Both colours are set on every call because a recycled view keeps the colour of the row
        // it last showed.
        tvName.setTextColor(mContext.getResources().getColor(position == selectIndex ? R.color.logo : R.color.a66));
        return convertView;
    }
}
