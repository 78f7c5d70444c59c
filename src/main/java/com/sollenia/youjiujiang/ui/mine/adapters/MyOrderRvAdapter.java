/*
 * Shows a list of orders in a RecyclerView, one row per order with the first goods item's name,
 * the status text, the total price and the play date. onCreateViewHolder inflates a row and the
 * ViewHolder constructor finds its views through ButterKnife; onBindViewHolder then fills them
 * from the list passed to the constructor. A listener given to setOnItemClickListener receives the
 * row position on a tap, but only rows bound after it was set get a click handler.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Order;

import java.util.List;

public class MyOrderRvAdapter extends RecyclerView.Adapter<MyOrderRvAdapter.ViewHolder> {
    private Context mContext;
    private List<Order.OrderListBean> mList;
    /**
     * Optional; it is read at bind time, so it must be set before rows are bound for taps to reach
     * it.
     */
    onItemClickListener onItemClickListener;

    public MyOrderRvAdapter(Context context, List<Order.OrderListBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    private boolean isShow = false;

    public void setOnItemClickListener(MyOrderRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyOrderRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // while RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_myorder, parent, false);
        MyOrderRvAdapter.ViewHolder viewHolder = new MyOrderRvAdapter.ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyOrderRvAdapter.ViewHolder holder, final int position) {
        // Reads goods entry 0 only, so an order with an empty goods list throws
        // IndexOutOfBoundsException here; a null name concatenated with "" shows as the text
        // "null".
        holder.tvItemmyorderLable.setText(mList.get(position).getOrderGoodsList().get(0).getCommodityName()
                + "");
        holder.tvItemmyorderState.setText(mList.get(position).getOrderStatusName() == null ? "" : mList.get(position).getOrderStatusName());
        // The total is appended to the yuan sign as it is, with no number formatting.
        holder.tvItemmyorderMoney.setText("¥" + mList.get(position).getOrderAllTotalprice());
        holder.tvItemmyorderDate.setText(mList.get(position).getOrderDate() != null ? "游玩时间:" + mList.get(position).getOrderDate() : "");


        //点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound, not read again at
                    // tap time.
                    onItemClickListener.onClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Row tap callback; pos is the position the row was bound with.
     */
    public interface onItemClickListener {
        void onClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemmyorder_state)
        TextView tvItemmyorderState;
        @BindView(R.id.tv_itemmyorder_lable)
        TextView tvItemmyorderLable;
        @BindView(R.id.tv_itemmyorder_date)
        TextView tvItemmyorderDate;
        @BindView(R.id.tv_itemmyorder_num)
        TextView tvItemmyorderNum;
        @BindView(R.id.tv_itemmyorder_money)
        TextView tvItemmyorderMoney;
        @BindView(R.id.tv_itemmyorder_cancel)
        TextView tvItemmyorderCancel;
        @BindView(R.id.tv_itemmyorder_pay)
        TextView tvItemmyorderPay;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing or mistyped view throws here, so
            // the layout must hold all seven ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
