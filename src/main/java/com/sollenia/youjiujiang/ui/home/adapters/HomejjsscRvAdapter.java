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
 * The districts of Jiujiang in the home page's 走遍九江 strip: picture and name. A tap reports the
 * position; the caller opens the destination tab on that district.
 */
public class HomejjsscRvAdapter extends RecyclerView.Adapter<HomejjsscRvAdapter.ViewHolder> {
    private Context mContext;
    private List<YouHomeData.ContentBean.XzqyDataBean> mList;
    private onItemClickListener onItemClickListener;

    public HomejjsscRvAdapter(Context context, List<YouHomeData.ContentBean.XzqyDataBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(HomejjsscRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public HomejjsscRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_district, parent, false);
        return new HomejjsscRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomejjsscRvAdapter.ViewHolder holder, int position) {
        YouHomeData.ContentBean.XzqyDataBean bean = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.home_district_bg)
                .error(R.drawable.home_district_bg);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getImages()), holder.ivPicture, options);
        holder.tvName.setText(MyUtils.getNotNullData(bean.getCityName()));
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
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_home_district);
            tvName = (TextView) view.findViewById(R.id.tv_home_district);
        }
    }
}
