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
import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Two-column grid of recommended goods on the mall home: picture, name and price.
 */
public class ShopHomeSptjRvAdapter extends RecyclerView.Adapter<ShopHomeSptjRvAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopCenter.ContentBean.MallRecommendBean> mList;
    private onItemClickListener onItemClickListener;

    public ShopHomeSptjRvAdapter(Context context, List<ShopCenter.ContentBean.MallRecommendBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_shophome_sptj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ShopCenter.ContentBean.MallRecommendBean item = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getImages()), holder.ivImage, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(item.getTitle()));
        holder.tvPrice.setText("¥" + MyUtils.getTwoNumberPrice(item.getPrice()));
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
        private final TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_sptj_img);
            tvTitle = view.findViewById(R.id.tv_sptj_title);
            tvPrice = view.findViewById(R.id.tv_sptj_price);
        }
    }
}
