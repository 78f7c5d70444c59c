/*
 * Adapts a list of HomeTitle into grid cells that show an icon and a label, and reuses cell views
 * through a ViewHolder kept as each view's tag.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.HomeTitle;

import java.util.List;

/**
 * The home page's menu grid: each cell shows a HomeTitle's icon and label. Clicks are handled by
 * the grid's own item click listener.
 */
public class HomeGvAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<HomeTitle> mList;

    public HomeGvAdapter1(Context context, List<HomeTitle> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so the grid can be bound before any data exists.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no recycled view to reuse; reused views take their
        // holder from the tag and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_lanmu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeTitle homeTitle = mList.get(position);
        // getImageRes is used as a drawable resource id, so the icons are local resources and are
        // not loaded over the network.
        holder.ivIcon.setImageResource(homeTitle.getImageRes());
        holder.tvTitle.setText(homeTitle.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_home_lanmu);
            tvTitle = view.findViewById(R.id.tv_home_lanmu);
        }
    }
}
