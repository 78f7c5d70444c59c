/*
 * Shows date strings as selectable ticket-date cells in a RecyclerView, with one highlighted cell
 * and the last cell styled as a more entry. The list comes from the constructor or one of the
 * set*List methods, each of which swaps the list reference and refreshes; setSelectedIndex moves
 * the highlight and redraws every row. onBindViewHolder reads selectedIndex and the list size
 * together to choose each cell's style, and reports taps through the click listener with the bound
 * position.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;

import java.util.List;

public class ReseverTicketRvAdapter extends RecyclerView.Adapter<ReseverTicketRvAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    private boolean isHide;
    private boolean isOpen;
    /**
     * Defaults to 0, so the first cell is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public ReseverTicketRvAdapter(Context context, List<String> datas) {
        this.mContext = context;
        // The list is stored by reference, not copied, so clearData later empties this same list
        // object for whoever passed it in.
        this.mList = datas;
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ReseverTicketRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_riqi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReseverTicketRvAdapter.ViewHolder holder, final int position) {
        holder.tvDate.setText(mList.get(position) != null ? mList.get(position) : "");
        // When the selected index is the last position, this whole block is skipped and each cell
        // keeps whatever money text, colours and background it last had; e.g. with 5 dates and
        // selectedIndex 2, cell 2 is highlighted, cell 4 shows the more label and arrow and the
        // rest are plain, but with selectedIndex 4 none are restyled.
        if (selectedIndex != mList.size() - 1) {
            // Restoring the layout's own text first undoes the more label a recycled holder may
            // still show from the last position.
            holder.tvMoney.setText(holder.defaultMoney);
            if (position == selectedIndex) {
                holder.ivMore.setVisibility(View.GONE);
                holder.llRoot.setBackgroundResource(R.drawable.shape_ticketselect);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (position == mList.size() - 1) {
                // Only this branch replaces tvMoney's default text; the other branches change its colour only.
                holder.tvMoney.setText("更多");
                holder.ivMore.setVisibility(View.VISIBLE);
                holder.llRoot.setBackgroundResource(R.drawable.shape_ticketunselect);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.a99));
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.a99));
            } else {
                holder.ivMore.setVisibility(View.GONE);
                holder.llRoot.setBackgroundResource(R.drawable.shape_ticketunselect);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.a33));
                holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.ff7f7f));
            }
        }
        // The listener is read at bind time, so one set after rows are bound only takes effect on
        // rebind; the click reports the position from this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public void setHideList(List<String> datas) {
        this.mList = datas;
        notifyDataSetChanged();
        isHide = true;
        isOpen = false;
    }

    public void setOpenList(List<String> datas) {
        this.mList = datas;
        isOpen = true;
        isHide = false;
        notifyDataSetChanged();
    }

    public void setRealList(List<String> datas) {
        this.mList = datas;
        notifyDataSetChanged();
        isHide = false;
        isOpen = false;
    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        CharSequence defaultMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured before any bind changes it, so it holds the text the layout defines for
            // this view.
            defaultMoney = tvMoney.getText();
        }
    }

    private HideOrShowCallBack hideOrShowCallBack;

    public void setHideOrShowCallBack(HideOrShowCallBack hideOrShowCallBack) {
        this.hideOrShowCallBack = hideOrShowCallBack;
    }

    public interface HideOrShowCallBack {
        void hide();

        void open();
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
