/*
 * Lists small goods as image cards in a RecyclerView: each bound row gets the item's title, its
 * hit count as text and the image from getImages200, and taps are passed on by position. Rows come
 * from a list held by reference from the constructor; there is no setter, so changes must go into
 * that same list and be followed by a notify call.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class ScenicDetailPuBuRvAdapter extends RecyclerView.Adapter<ScenicDetailPuBuRvAdapter.ViewHolder> {
    private List<SmallGoodsList.ListBean> mList;
    private Context mContext;

    public ScenicDetailPuBuRvAdapter(Context context, List<SmallGoodsList.ListBean> list) {
        this.mContext = context;
        mList = list;
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ScenicDetailPuBuRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rv_scenicdetailpubu
                , parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null title is shown as empty text so a recycled row does not keep the previous item's
        // title.
        holder.tvTitle.setText(mList.get(position).getTitle() != null ? mList.get(position).getTitle() : "");
        // Concatenating with an empty string turns the hit count into text for setText.
        holder.tvFenShu.setText(mList.get(position).getHits() + "");
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // MyUtils.getAllUrl builds the full address from the item's image path; the placeholder
        // and error colour fill the view while loading or on failure, and DiskCacheStrategy.NONE
        // keeps these images out of Glide's disk cache.
        Glide.with(mContext).load(MyUtils.getAllUrl(mList.get(position).getImages200()))
                .apply(options)
                .into(holder.ivLogo);
        // Without a listener at bind time no click handler is attached, and a handler from an
        // earlier bind stays on the recycled view.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvFenShu;
        private final TextView tvMiShu;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_pubu_logo);
            tvTitle = itemView.findViewById(R.id.tv_pubu_title);
            tvFenShu = itemView.findViewById(R.id.tv_pubu_fenshu);
            tvMiShu = itemView.findViewById(R.id.tv_pubu_mishu);
        }
    }


    /**
     * 用于RecyclerView的回调
     */
    public interface onItemClickListener {
        /**
         * 当RecyclerView某个Item被点击的时候回调
         *
         * @param position 对应的Item的下标
         */
        void onClick(int position);
    }
}
