/*
 * Backs a grid of recommended stores, inflating item_gv_desvillage and filling each cell with the
 * store's picture and name. Cells are recycled: a new cell gets a ViewHolder stored as its tag,
 * and a reused cell gets that holder back, so each cell's views are found only once.
 */
package com.sollenia.youjiujiang.ui.destination.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Grid of recommended stores on the destination tab: picture and store name. Clicks are handled
 * by the grid's own item click listener.
 */
public class DesVillageGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Destination.ContentBean.RecommendstoreBean> mList;

    public DesVillageGvAdapter(Context context, List<Destination.ContentBean.RecommendstoreBean> list) {
        mContext = context;
        mList = list;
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
        // The position doubles as the id, so ids change whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null when the grid has no cell to reuse; otherwise its tag is a
        // ViewHolder, since every cell this adapter returns was built in this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_desvillage, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Destination.ContentBean.RecommendstoreBean item = mList.get(position);
        // The picture and name are set on every call, since a reused cell may still show another
        // store.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getGsPic()), holder.ivImage, options);
        holder.tvName.setText(MyUtils.getNotNullData(item.getGsName()));
        return convertView;
    }

    class ViewHolder {
        private final ImageView ivImage;
        private final TextView tvName;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_desvillage_img);
            tvName = view.findViewById(R.id.tv_desvillage_name);
        }
    }
}
