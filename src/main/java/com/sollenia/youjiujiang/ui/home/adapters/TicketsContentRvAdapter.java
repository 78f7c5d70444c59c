package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TicketList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Ticket list of TicketsActivity: picture, name and lowest price of each scenic spot; a tap
 * reports the row's position.
 */
public class TicketsContentRvAdapter extends RecyclerView.Adapter<TicketsContentRvAdapter.ViewHolder> {
    private Context mContext;
    private List<TicketList.ListBean> mList;
    private onItemClickListener onItemClickListener;

    public TicketsContentRvAdapter(Context context, List<TicketList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scenic_ticket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TicketList.ListBean item = mList.get(position);
        holder.tvTitle.setText(MyUtils.getNotNullData(item.getTitle()));
        holder.tvPrice.setText(TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice() + "起");
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getImages()), holder.ivLogo, options);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_scenic_ticket_logo);
            tvTitle = view.findViewById(R.id.tv_scenic_ticket_title);
            tvPrice = view.findViewById(R.id.tv_scenic_ticket_price);
        }
    }
}
