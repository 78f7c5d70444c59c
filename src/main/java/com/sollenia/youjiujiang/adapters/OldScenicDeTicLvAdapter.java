/*
 * Backs a ListView of ticket offers, where each row shows a title, a description, the current
 * price, a struck-through old price and a booking button. Rows are recycled through the view's
 * tag, and ButterKnife binds a holder's fields once for each inflated view. The adapter also holds
 * a selection index, and setting it redraws the whole list. A booking tap passes the ticket's id
 * and three text fields to the host's callback.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ScenicDetail;

import java.util.List;

public class OldScenicDeTicLvAdapter extends BaseAdapter {
    private int selectIndex = 0;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Each change redraws the list through notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public void setOnTicketBuyClick(onTicketBuyClick onTicketBuyClick) {
        this.onTicketBuyClick = onTicketBuyClick;
    }

    private onTicketBuyClick onTicketBuyClick;
    private Context mContext;
    private List<ScenicDetail.TicketsBean> mList;

    public OldScenicDeTicLvAdapter(Context context, List<ScenicDetail.TicketsBean> list) {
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
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is stored in the tag. Otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_tickets, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ScenicDetail.TicketsBean ticketsBean = mList.get(position);

        // Null or empty fields become empty strings, so a recycled row never shows the previous
        // ticket's text.
        holder.tvTicketsTitle.setText(TextUtils.isEmpty(ticketsBean.getTitle())?"":ticketsBean.getTitle());
        holder.tvTicketsLable.setText(TextUtils.isEmpty(ticketsBean.getDescript())?"":ticketsBean.getDescript());
        holder.tvTicketsPrice.setText(TextUtils.isEmpty(ticketsBean.getPrice())?"":ticketsBean.getPrice());
        holder.tvTicketsOldprice.setText(TextUtils.isEmpty(ticketsBean.getPrice2())?"":ticketsBean.getPrice2());
        // Draws the old price struck through so it contrasts with the current price.
        holder.tvTicketsOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvTicketsYuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket is read from the list again at tap time, using the position captured
                // when the row was bound.
                onTicketBuyClick.onClickBuy(mList.get(position).getId(),mList.get(position).getDescript(),mList.get(position).getHh(),mList.get(position).getDetail());
            }
        });
        return convertView;
    }
    /**
     * Host callback for the booking button, which receives the ticket's id, its description and
     * two more fields exactly as the bean stores them.
     */
    public interface onTicketBuyClick {
        void onClickBuy(int id,String descript, String hh, String detail);
    }

    class ViewHolder {
        @BindView(R.id.tv_tickets_title)
        TextView tvTicketsTitle;
        @BindView(R.id.tv_tickets_lable)
        TextView tvTicketsLable;
        @BindView(R.id.tv_tickets_price)
        TextView tvTicketsPrice;
        @BindView(R.id.tv_tickets_oldprice)
        TextView tvTicketsOldprice;
        @BindView(R.id.tv_tickets_yuding)
        TextView tvTicketsYuding;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
