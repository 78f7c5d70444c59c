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
 * The scenic spots of the home page's 精彩周边 strip (景区门票 tab): picture, name and lowest
 * ticket price. A tap reports the position.
 */
public class HomejczbRvAdapter extends RecyclerView.Adapter<HomejczbRvAdapter.ViewHolder> {
    private Context mContext;
    private List<YouHomeData.ContentBean.ScenicspotBean> mList;
    private onItemClickListener onItemClickListener;

    public HomejczbRvAdapter(Context context, List<YouHomeData.ContentBean.ScenicspotBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(HomejczbRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public HomejczbRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_jczb, parent, false);
        return new HomejczbRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomejczbRvAdapter.ViewHolder holder, int position) {
        YouHomeData.ContentBean.ScenicspotBean bean = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getImages()), holder.ivPicture, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(bean.getTitle()));
        // The price is the lowest one, so it reads "from"; no price leaves the line empty.
        String price = MyUtils.getTwoNumberPrice(bean.getPrice());
        holder.tvPrice.setText(price.isEmpty() ? "" : "¥" + price + "起");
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
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.iv_home_jczb);
            tvTitle = (TextView) view.findViewById(R.id.tv_home_jczb_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_home_jczb_price);
        }
    }
}
