/*
 * Feeds a ListView with trace entries and draws them as a vertical timeline. Each row shows a dot,
 * two connecting line images, a station text and a time text. getView inflates a row only when no
 * recycled view is passed in. The new row gets a ButterKnife-bound ViewHolder, which is stored as
 * the row's tag so later reuse skips the lookups. The first and last positions change the dot and
 * the lines so the timeline starts and ends cleanly. A null list is treated as empty.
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
import com.sollenia.youjiujiang.beans.WuLiu;

import java.util.List;

public class LogisticsInfoLvAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so later changes to the caller's list show up when the list
     * is next redrawn.
     */
    private List<WuLiu.TracesBean> mList;

    public LogisticsInfoLvAdapter(Context context, List<WuLiu.TracesBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. A bad position on a non-empty list still throws
        // from List.get.
        return mList != null && mList.size() > 0 ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_freedection, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The tag set when the row was first inflated is the holder for this view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the dot and the upper line, because a recycled row may still carry
        // another position's state. For example, row 0 reused for row 3 must get the grey dot and
        // a visible line back.
        if(position == 0){
            viewHolder.ivItemfreedectionPoint.setImageResource(R.drawable.jianli_point_blue);
            viewHolder.ivItemfreedectionLine1.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.ivItemfreedectionPoint.setImageResource(R.drawable.jianli_point_grey);
            viewHolder.ivItemfreedectionLine1.setVisibility(View.VISIBLE);
        }
        // With a one-entry list, position 0 is both first and last, so its upper line is hidden
        // and its lower line is GONE.
        if (position == mList.size() - 1) {
            viewHolder.ivItemfreedectionLine.setVisibility(View.GONE);
        }else {
            viewHolder.ivItemfreedectionLine.setVisibility(View.VISIBLE);
        }
        // A null station or time is shown as empty text.
        viewHolder.tvItemfreedectionCurrentstate.setText(mList.get(position).getAcceptStation() != null ? mList.get(position).getAcceptStation() : "");
        viewHolder.tvItemfreedectionDate.setText(mList.get(position).getAcceptTime() != null ? mList.get(position).getAcceptTime() : "");

        return convertView;
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_itemfreedection_point)
        ImageView ivItemfreedectionPoint;
        @BindView(R.id.iv_itemfreedection_line)
        ImageView ivItemfreedectionLine;
        @BindView(R.id.tv_itemfreedection_state)
        TextView tvItemfreedectionState;
        @BindView(R.id.tv_itemfreedection_currentstate)
        TextView tvItemfreedectionCurrentstate;
        @BindView(R.id.tv_itemfreedection_date)
        TextView tvItemfreedectionDate;
        @BindView(R.id.iv_itemfreedection_line1)
        ImageView ivItemfreedectionLine1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
