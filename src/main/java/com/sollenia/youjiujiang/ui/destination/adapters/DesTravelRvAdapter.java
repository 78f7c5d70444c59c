package com.sollenia.youjiujiang.ui.destination.adapters;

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
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Two-column grid of travel notes on the destination tab: picture, title and class name.
 */
public class DesTravelRvAdapter extends RecyclerView.Adapter<DesTravelRvAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    private onItemClickListener onItemClickListener;

    public DesTravelRvAdapter(Context context, List<GoodsList.ListBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_destravel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GoodsList.ListBean item = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getImages()), holder.ivImage, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(item.getTitle()));
        holder.tvClass.setText(MyUtils.getNotNullData(item.getClassName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvTitle;
        private final TextView tvClass;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_destravel_img);
            tvTitle = view.findViewById(R.id.tv_destravel_title);
            tvClass = view.findViewById(R.id.tv_destravel_class);
        }
    }
}
