/*
 * Binds each entry of a list of nearby areas into a RecyclerView row that shows a picture, a name
 * and a distance. onCreateViewHolder inflates a row, and its ViewHolder looks up the three views
 * once. onBindViewHolder then fills those views from the mList entry at that position. Images load
 * through GlideUtils with a single RequestOptions built in the constructor. Taps go to an optional
 * listener, which only takes effect for rows bound after it is set.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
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
import com.sollenia.youjiujiang.beans.ShangQuanList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * @desc: 附近商圈 适配器
 */

public class ShangquanRvAdapter extends RecyclerView.Adapter<ShangquanRvAdapter.ViewHolder> {
    private Context mContext;
    private List<ShangQuanList.ListBean> mList;
    onItemClickListener onItemClickListener;
    /**
     * Built once and shared by every bind: centre-cropped, colour ee while loading or on error,
     * high priority, and never written to Glide's disk cache.
     */
    private final RequestOptions options1;

    public ShangquanRvAdapter(Context mContext, List<ShangQuanList.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Only rows bound after this call get a click handler; rows already on screen keep whatever
     * they had until they are rebound.
     */
    public void setOnItemClickListener(ShangquanRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定item布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_shangquan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 商圈图片
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getQuanPicture()), holder.ivLogo, options1);
        // 商圈名
        String quanName = mList.get(position).getQuanName();
        // A null name shows as empty text instead of the word "null".
        holder.tvTitle.setText(quanName == null ? "" : quanName);
        // 计算距离
        Double GPS = Double.valueOf(mList.get(position).getGPS());
        // Values below 1 are shown in metres. For example, 0.35 is multiplied to 350, formatted,
        // and shown with an "m" suffix.
        if (GPS < 1.0) {
            double v = GPS * 1000;
            double v1 = MyUtils.formatDouble2(v);
            holder.tvJvLi.setText(v1 + "m");
        } else {
            double v = GPS;
            double v1 = MyUtils.formatDouble2(v);
            // The cutoff is checked after formatting. A formatted value such as 120.5 shows as
            // "99+km", while 98 or less keeps its own km value.
            if (v1 > 98) {
                holder.tvJvLi.setText("99+km");
            } else {
                holder.tvJvLi.setText(v1 + "km");
            }
        }
        // 条目点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position, plus the entry's id, latitude, longitude and
                    // name read from mList when the tap happens.
                    onItemClickListener.onClick(position,mList.get(position).getQuanId(),mList.get(position).getLat(),mList.get(position).getLng(),mList.get(position).getQuanName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and mList is never
        // read in onBindViewHolder.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvJvLi;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_itemshangquan);
            tvTitle = itemView.findViewById(R.id.tv_itemshangquan_title);
            tvJvLi = itemView.findViewById(R.id.tv_itemshangquan_jvli);
        }
    }

    /**
     * Callback for a tap on a row; lat and lng arrive as strings.
     */
    public interface onItemClickListener {
        void onClick(int pos,int id, String lat, String lng, String name);
    }
}
