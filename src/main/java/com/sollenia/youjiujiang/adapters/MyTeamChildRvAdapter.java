/*
 * Supplies rows for a list widget showing one team member's child members: avatar, name, join
 * time, bonus amount and a level label. MyTeamRvAdapter creates one of these per parent row and
 * hands it the child list. Views are recycled through convertView, and the ViewHolder is stored as
 * the view's tag, so inflation and view lookups happen once per inflated row.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.MyTeam;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MyTeamChildRvAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyTeam.ContentBean.ListBean> mList;

    public MyTeamChildRvAdapter(Context context, List<MyTeam.ContentBean.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if the position is out of range or the list is null; getCount keeps callers
        // within range.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the index rather than the member.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_myteamchild, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag stores the holder, so a recycled convertView skips both inflation and the
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyTeam.ContentBean.ListBean mMyTeamChildBean = mList.get(position);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mMyTeamChildBean.getMemberFace()),
                viewHolder.civMyfriendsHeadimg, options);

        // Appending "" turns a null value into the text "null". The join time goes into the view
        // bound to tv_myfriends_phone.
        viewHolder.tvMyfriendsName.setText(mMyTeamChildBean.getMemberName() + "");
        viewHolder.tvMyfriendsPhone.setText(mMyTeamChildBean.getMemberJoinTime() + "");
        viewHolder.tvMyfriendsTuig.setText(mMyTeamChildBean.getBonusMoney() + "");
        // Level 1 shows 一级团队 (first-level team); any other value, including 0, shows 二级团队
        // (second-level team).
        if (mMyTeamChildBean.getTeamLevel() == 1) {
            viewHolder.tvMyfriendsJibie.setText("一级团队");
        } else {
            viewHolder.tvMyfriendsJibie.setText("二级团队");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.civ_myfriends_headimg)
        CircleImageView civMyfriendsHeadimg;
        @BindView(R.id.tv_myfriends_name)
        TextView tvMyfriendsName;
        @BindView(R.id.tv_myfriends_jibie)
        TextView tvMyfriendsJibie;
        @BindView(R.id.tv_myfriends_phone)
        TextView tvMyfriendsPhone;
        @BindView(R.id.tv_myfriends_city)
        TextView tvMyfriendsCity;
        @BindView(R.id.tv_myfriends_tuig)
        TextView tvMyfriendsTuig;

        ViewHolder(View view) {
            // ButterKnife fills the @BindView fields through the binding class for this holder,
            // which throws if any ID is absent from the view.
            ButterKnife.bind(this, view);
        }
    }
}
