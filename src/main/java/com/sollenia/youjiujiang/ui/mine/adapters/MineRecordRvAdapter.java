/*
 * Shows string-array rows as cards. Each row's first entry goes through MyUtils.getAllUrl and is
 * loaded by GlideUtils into the image. The next three entries fill the title, text and date views.
 * The constructor stores the caller's list by reference, so a caller that changes the list must
 * notify the adapter before rows update.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Rows of the member's after-sale cases and evaluations, each {picture path, name, text, date}; a tap calls the item
 * listener with the row.
 */
public class MineRecordRvAdapter extends RecyclerView.Adapter<MineRecordRvAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each array must hold at least four entries, because bind reads row[0] through row[3]; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private List<String[]> mList;
    /**
     * Receives the bound position when a row is tapped; setOnItemClickListener stores it for the
     * clicks wired in onBindViewHolder.
     */
    private onItemClickListener onItemClickListener;

    public MineRecordRvAdapter(Context context, List<String[]> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params of item_rv_record apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String[] row = mList.get(position);
        // The picture is centre-cropped, and the colour ee fills it both while loading and after a
        // failed load.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(row[0]), holder.ivImage,
                new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee));
        holder.tvTitle.setText(row[1]);
        holder.tvText.setText(row[2]);
        holder.tvDate.setText(row[3]);
        // A new listener is set on every bind, which replaces the one left on the holder from the
        // row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the four views once per inflated row, so later binds reuse them instead of searching
     * the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvTitle;
        private final TextView tvText;
        private final TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_record_image);
            tvTitle = itemView.findViewById(R.id.tv_record_title);
            tvText = itemView.findViewById(R.id.tv_record_text);
            tvDate = itemView.findViewById(R.id.tv_record_date);
        }
    }
}
