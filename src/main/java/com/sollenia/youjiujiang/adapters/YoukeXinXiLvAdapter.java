/*
 * A ListView adapter for the traveller list: each row shows a passenger's name and a certificate
 * number formatted by MyUtils.idFormat, with edit and delete icons. getView reuses views through a
 * ViewHolder kept in the view's tag. The icons report the row position to the ClickInterface from
 * setClickInterface, which must be set before any icon is tapped.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * 游客信息ListView的适配器
 */

public class YoukeXinXiLvAdapter extends BaseAdapter {
    //上下文对象
    private Context context;
    //数据源
    private List<TravelUser.ListBean> mList;
    /**
     * Receives edit and delete taps; it is read at click time, not at bind time.
     */
    ClickInterface clickInterface;

    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public YoukeXinXiLvAdapter(Context context, List<TravelUser.ListBean> listBeans) {
        this.context = context;
        this.mList = listBeans;
    }

    /**
     * 有多少Item数据
     */
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its holder is stored in the
        // tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mlv_youkeinfo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvNum.setText(MyUtils.getNotNullData(mList.get(position).getPassengerName()));
        holder.tvInfo.setText(MyUtils.idFormat(mList.get(position).getPassengerCertNo()));
        // Listeners are set again on every getView, so a recycled row reports its current
        // position, not the one it was first built for.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.doEdit(position);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.doDelete(position);
            }
        });

        return convertView;
    }


    /**
     * A plain holder that is not a view; ButterKnife fills its fields from the row passed in.
     */
    class ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_edit)
        ImageView tvEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickInterface {
        void doEdit(int position);

        void doDelete(int position);
    }

}
