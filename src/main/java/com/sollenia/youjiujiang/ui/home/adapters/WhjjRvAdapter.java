package com.sollenia.youjiujiang.ui.home.adapters;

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
 * Article list of WenHuaJiuJiangActivity: title, class name and picture; a tap reports the row's
 * position.
 */
public class WhjjRvAdapter extends RecyclerView.Adapter<WhjjRvAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    private onItemClickListener onItemClickListener;

    public WhjjRvAdapter(Context context, List<GoodsList.ListBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scenic_whjj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GoodsList.ListBean item = mList.get(position);
        holder.tvTitle.setText(MyUtils.getNotNullData(item.getTitle()));
        holder.tvClass.setText(MyUtils.getNotNullData(item.getClassName()));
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
        private final TextView tvClass;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_scenic_whjj_logo);
            tvTitle = view.findViewById(R.id.tv_scenic_whjj_title);
            tvClass = view.findViewById(R.id.tv_scenic_whjj_class);
        }
    }
}
