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
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The articles of the home page's 走进九江 block, laid out as a grid: picture, title, class and hits.
 * A tap reports the position.
 */
public class HomeZjjjRvAdapter extends RecyclerView.Adapter<HomeZjjjRvAdapter.ViewHolder> {
    private Context mContext;
    private List<YouHomeData.ContentBean.LyglDataBean> mList;
    private onItemClickListener onItemClickListener;

    public HomeZjjjRvAdapter(Context context, List<YouHomeData.ContentBean.LyglDataBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(HomeZjjjRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public HomeZjjjRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_zjjj, parent, false);
        return new HomeZjjjRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeZjjjRvAdapter.ViewHolder holder, int position) {
        YouHomeData.ContentBean.LyglDataBean bean = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getImages()), holder.ivPicture, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(bean.getTitle()));
        holder.tvInfo.setText(MyUtils.getNotNullData(bean.getClassName()) + "  " + bean.getHits() + "人浏览");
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;
        TextView tvInfo;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_home_zjjj);
            tvTitle = (TextView) view.findViewById(R.id.tv_home_zjjj_title);
            tvInfo = (TextView) view.findViewById(R.id.tv_home_zjjj_info);
        }
    }
}
