/*
 * Lists Message.ListBean items by copying each bean's title, add time and content into a row. Each
 * row's delete text is wired to the listener with that row's position. The adapter keeps the
 * caller's list by reference and only reads it. Nothing here removes a deleted item, so the list's
 * owner has to change the list and notify the adapter.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Message;

import java.util.List;

/**
 * The member's messages (MyMsgActivity): title, time and content; 删除 calls the delete listener with the row.
 */
public class MyMsgRvAdapter extends RecyclerView.Adapter<MyMsgRvAdapter.ViewHolder> {
    private Context mContext;
    private List<Message.ListBean> mList;
    /**
     * Only the delete text reports taps; the rest of the row gets no listener here.
     */
    private onDeleteClickListener onDeleteClickListener;

    public MyMsgRvAdapter(Context context, List<Message.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setOnDeleteClickListener(onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row itself; parent only
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_mymsg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Message.ListBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getSmsTitle());
        holder.tvTime.setText(bean.getSmsAddTime());
        holder.tvContent.setText(bean.getSmsContent());
        // The listener is replaced on every bind, so a recycled holder reports the position of the
        // row it now shows.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the four views of item_rv_mymsg, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvContent;
        private final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_msg_title);
            tvTime = itemView.findViewById(R.id.tv_msg_time);
            tvContent = itemView.findViewById(R.id.tv_msg_content);
            tvDelete = itemView.findViewById(R.id.tv_msg_delete);
        }
    }
}
