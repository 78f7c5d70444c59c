/*
 * Shows article entries in a RecyclerView, each row with a title, a hit count, a distance and a
 * main image. onCreateViewHolder inflates the row and caches its four views. onBindViewHolder
 * reads the entry at that position from mList, formats the distance and loads the image with Glide
 * using default options. Taps go to an optional listener, which only rows bound after
 * setOnItemClickListener receive.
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
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * @desc: 商户详情 -- 资讯 适配器
 */

public class ShopDetailPuBuRvAdapter extends RecyclerView.Adapter<ShopDetailPuBuRvAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeArticle.ListBean> mList;
    onItemClickListener onItemClickListener;

    public ShopDetailPuBuRvAdapter(Context mContext, List<HomeArticle.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(ShopDetailPuBuRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_shopdetailpubu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 标题
        holder.tvTitle.setText(mList.get(position).getTitle() != null ? mList.get(position).getTitle() : "");
        // 点击数
        holder.tvFenShu.setText("" + mList.get(position).getHits());
        // ------------------------计算距离---------------------------
        double GPS = mList.get(position).getGPS();
        // Values under 1 are shown in metres, so 0.8 becomes 800 with an "m" suffix. Values of 1
        // or more stay in km, and anything above 98 after formatting shows "99+km".
        if (GPS < 1.0) {
            double v = GPS * 1000;
            double v1 = MyUtils.formatDouble2(v);
            holder.tvMiShu.setText(v1 + "m");
        } else {
            double v = GPS;
            double v1 = MyUtils.formatDouble2(v);
            if (v1 > 98) {
                holder.tvMiShu.setText("99+km");
            } else {
                holder.tvMiShu.setText(v1 + "km");
            }
        }
        // ------------------------主图---------------------------
        RequestOptions options = new RequestOptions();
        // Loads with an empty RequestOptions, so no placeholder, error image or crop is set, and
        // Glide's default caching applies.
        Glide.with(mContext)
                .load(MyUtils.getAllUrl(mList.get(position).getImages()))
                .apply(options)
                .into(holder.ivLogo);

        // 条目点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position captured at bind time.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle, tvFenShu, tvMiShu;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_pubu_logo);
            tvTitle = itemView.findViewById(R.id.tv_pubu_title);
            tvFenShu = itemView.findViewById(R.id.tv_pubu_fenshu);
            tvMiShu = itemView.findViewById(R.id.tv_pubu_mishu);
        }
    }

    /**
     * Callback for a tap on a whole row, given only the row position.
     */
    public interface onItemClickListener {
        void onClick(int pos);
    }
}
