package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Ticket classes in the "全部" list of the TicketsActivity filter popup; the chosen class is shown
 * in blue. Picks are handled by the list's own item click listener.
 */
public class ShaixuanAllLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> mList;
    /**
     * -1 until the user picks a class.
     */
    private int selectIndex = -1;

    public ShaixuanAllLvAdapter(Context context, List<TicketHome.ContentBean.TicketsearchBean.AllclsssBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_scenic_shaixuan, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_scenic_shaixuan);
        tvName.setText(MyUtils.getNotNullData(mList.get(position).getClassName()));
        tvName.setTextColor(mContext.getResources().getColor(position == selectIndex ? R.color.logo : R.color.a66));
        return convertView;
    }
}
