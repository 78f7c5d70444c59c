/*
 * Feeds a grid with mall categories using a cached holder. getView inflates item_gv_shophome only
 * when the grid offers no recycled view, stores a ViewHolder in that view's tag, and on later
 * calls reads the holder back before setting the icon and name. getCount, getItem and getView all
 * index the same list, and getItemId returns the position itself as the id.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Category grid of the mall home: icon and class name. Clicks are handled by the grid's own
 * item click listener.
 */
public class SHopHomeGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopCenter.ContentBean.MallClassBean> mList;

    public SHopHomeGvAdapter(Context context, List<ShopCenter.ContentBean.MallClassBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets its holder in the tag right away, so the cast in the else branch holds
        // for every view this adapter created.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gv_shophome, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCenter.ContentBean.MallClassBean item = mList.get(position);
        // These options are built on every call. circleCrop makes the icon round, and the round
        // shape stands in while loading and on failure.
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.shape_circle_sologo)
                .error(R.drawable.shape_circle_sologo);
        // getAllUrl turns the class picture value into the address passed to Glide.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getClasspic()), holder.ivIcon, options);
        // A missing class name goes through getNotNullData before it is shown.
        holder.tvName.setText(MyUtils.getNotNullData(item.getClassname()));
        return convertView;
    }

    class ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_shophome_gv_icon);
            tvName = view.findViewById(R.id.tv_shophome_gv_name);
        }
    }
}
