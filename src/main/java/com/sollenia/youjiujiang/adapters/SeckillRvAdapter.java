/*
 * Shows goods with an end time in a RecyclerView, each with image, title, price and a state that
 * depends on how that end time compares with now. onBindViewHolder compares overTime with the
 * current date through MyUtils; a running item gets the running labels and a countdown started
 * from MyUtils.getSeckilltime, and an ended one has its countdown stopped and zeroed. Taps are
 * reported by position through a listener typed as GoodsListRvAdapter.onItemClickListener, set
 * with setOnItemClickListener before rows are bound.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class SeckillRvAdapter extends RecyclerView.Adapter<SeckillRvAdapter.ViewHolder> {
    private List<GoodsList.ListBean> mList;
    private Context mContext;
    /**
     * Built once with the same settings that onBindViewHolder builds per row.
     */
    private final RequestOptions options1;

    public SeckillRvAdapter(Context context, List<GoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
        options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Typed with GoodsListRvAdapter's interface, so callers pass that listener type rather than
     * this class's own onItemClickListener.
     */
    GoodsListRvAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rv_seckill, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Attached only if a listener exists at bind time; the click reports this bind's position.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getImages()), holder.ivLogo, options);
        String overtime = mList.get(position).getOverTime();
        String currentDate = MyUtils.getCurrentDate();
        String mcurrentTime = mList.get(position).getOverTime();
        // If either time string is empty, the state labels and countdown are left as they were, so
        // a recycled row keeps the previous item's state.
        if (TextUtils.isEmpty(overtime) || TextUtils.isEmpty(currentDate)) {

        } else {
            // A result of 1 selects the running state; every other result selects the ended state.
            int i = MyUtils.compare_date(overtime, currentDate);
            if (1 == i) {
                holder.tvState.setText("距离结束：");
                holder.tvState2.setBackgroundResource(R.drawable.shape_soff7f7f_c14);
                holder.tvState2.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState2.setText("进行中");
                Log.e("cccc", "onBindViewHolder: " + currentDate);
                Log.e("cccc", "onBindViewHolder: " + MyUtils.getLongtime(currentDate));
                Log.e("cccc", "onBindViewHolder: " + MyUtils.getLongtime(overtime));
                // The countdown length comes from the end time string alone, read again from the
                // item as mcurrentTime, via MyUtils.getSeckilltime.
                long times = MyUtils.getSeckilltime(mcurrentTime) ;
                holder.countdownView.start(times); // 开始计时

                for (int j = 0; j < 1000; j++) {
                    holder.countdownView.updateShow(j); // 更新展示
                }
            } else {
                // Stopping before zeroing keeps a recycled view's running countdown from ticking
                // again over the zeros.
                holder.countdownView.stop();
                holder.countdownView.allShowZero();
                holder.tvState.setText("已经结束");
                holder.tvState2.setText("已经结束");
                holder.tvState2.setBackgroundResource(R.drawable.shape_sof5_c14);
                holder.tvState2.setTextColor(mContext.getResources().getColor(R.color.a33));
            }
        }
        Double price = mList.get(position).getPrice();
        // The price is joined as a Double, so 12.5 shows as ¥12.5 and a whole price such as 20.0
        // keeps its .0.
        holder.tvPrice.setText("¥" + price);
        String title = mList.get(position).getTitle();
        holder.tvTitle.setText(MyUtils.getNotNullData(title));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; onBindViewHolder itself assumes the list is set.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvState;
        private final TextView tvPrice;
        private final TextView tvState2;
        private  CountdownView countdownView;

        public ViewHolder(View convertView) {
            super(convertView);
            ivLogo = convertView.findViewById(R.id.iv_itemseckill_logo);
            tvTitle = convertView.findViewById(R.id.tv_itemseckill_title);
            tvState = convertView.findViewById(R.id.tv_itemseckill_state);
            tvPrice = convertView.findViewById(R.id.tv_itemseckill_price);
            tvState2 = convertView.findViewById(R.id.tv_itemseckill_state2);
            // Each row holds its own countdown view from item_rv_seckill, so starting or stopping
            // one row's countdown does not touch the others.
            countdownView = convertView.findViewById(R.id.countdownview);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
