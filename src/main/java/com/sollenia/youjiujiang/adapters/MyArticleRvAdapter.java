/*
 * Binds a list of article entries into RecyclerView rows, each showing a title, an update time, an
 * image and a review-status label. The adapter keeps the caller's list by reference, so the caller
 * changes that list and then notifies the adapter. A null list counts as empty. Each bind also
 * attaches a row click handler that reports the row position, but only if a listener was set
 * before that bind.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.MyArticle;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MyArticleRvAdapter extends RecyclerView.Adapter<MyArticleRvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; may be null, in which case getItemCount returns 0 and no rows
     * are shown.
     */
    private List<MyArticle.ListBean> mList;

    public MyArticleRvAdapter(Context context, List<MyArticle.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Item点击接口
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

    /**
     * Set this before the list is bound; rows bound while it is null get no click handler.
     */
    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_myarticle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置标题
        String str_title = mList.get(position).getTitle();
        // The else branch clears the text so a recycled holder does not keep the previous row's
        // title when this row's title is null or empty; the date below follows the same rule.
        if (!TextUtils.isEmpty(str_title)) {
            holder.tvTitle.setText(str_title);
        } else {
            holder.tvTitle.setText("");
        }
        //设置时间
        String str_date = mList.get(position).getUpdatetime();
        if (!TextUtils.isEmpty(str_date)) {
            holder.tvDate.setText(str_date);
        } else {
            holder.tvDate.setText("");
        }
        //设置图片
        String str_logo = mList.get(position).getImages();
        // Placeholder and error use the same color. DiskCacheStrategy.NONE keeps the image out of
        // Glide's disk cache, so a rebind loads it again unless it is still in the memory cache.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(str_logo), holder.ivLogo, options);

        //设置审核状态
        int status = mList.get(position).getStatus();
        // Status 1 shows 已通过 (approved) in one color, 0 shows 待审核 (pending review), and every
        // other value, including negatives, shows 未通过 (not approved). The last two share a color.
        if (status == 1) {
            holder.tvState.setText("已通过");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.a66));
        } else if (status == 0) {
            holder.tvState.setText("待审核");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.ff5918));
        } else {
            holder.tvState.setText("未通过");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.ff5918));
        }
        //点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this holder was bound.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvTitle;
        TextView tvDate;
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_itemmyarticle_logo);
            tvTitle = itemView.findViewById(R.id.tv_itemmyarticle_title);
            tvDate = itemView.findViewById(R.id.tv_itemmyarticle_date);
            tvState = itemView.findViewById(R.id.tv_itemmyarticle_state);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
}
