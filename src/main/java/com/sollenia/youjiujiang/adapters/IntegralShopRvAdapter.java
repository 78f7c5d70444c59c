/*
 * Shows goods as RecyclerView rows priced in points, reusing the item_rv_seckill layout. Each bind
 * hides that layout's countdown area and second state label, then sets the title, the points price
 * and an image loaded through GlideUtils. Clicks report the row position to a
 * GoodsListRvAdapter.onItemClickListener, attached only if one was set before binding. A null list
 * shows no rows.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class IntegralShopRvAdapter extends RecyclerView.Adapter<IntegralShopRvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference from the constructor; null is allowed and yields zero items.
     */
    private List<GoodsList.ListBean> mList;

    public IntegralShopRvAdapter(Context context, List<GoodsList.ListBean> goodsList) {
        this.mContext = context;
        this.mList = goodsList;
        // Options for centre crop, colour placeholder and error image, high priority, and no disk
        // cache.
        options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    /**
     * Typed with GoodsListRvAdapter's listener interface, so callers supply that interface, not
     * the one declared just above.
     */
    GoodsListRvAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView adds the row and supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_seckill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Hidden on every bind, so a recycled row never shows the countdown block or second state
        // label.
        holder.mLlCount.setVisibility(View.GONE);
        // For example, an integral of 200 shows as 积分：200.
        holder.tvPrice.setText("积分："+mList.get(position).getIntegral());
        holder.tvState2.setVisibility(View.GONE);
        // A null title gives empty text rather than "null".
        holder.tvTitle.setText(mList.get(position).getTitle() != null ? mList.get(position).getTitle() : "");


        // This method builds its own options with the same settings. Within the method, that local
        // name hides the field set in the constructor.
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The stored image value passes through MyUtils.getAllUrl before it is loaded into ivLogo.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getImages()),holder.ivLogo, options1);


        // With no listener set at bind time, the row gets no click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // A null list gives zero rows.
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up views with findViewById rather than ButterKnife. An id missing from item_rv_seckill
     * leaves its field null, and the bind code that touches that view then throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvState;
        private final TextView tvPrice;
        private final TextView tvState2;
        private CountdownView countdownView;
        private LinearLayout mLlCount;

        public ViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            ivLogo = itemView.findViewById(R.id.iv_itemseckill_logo);
            tvTitle = itemView.findViewById(R.id.tv_itemseckill_title);
            tvState = itemView.findViewById(R.id.tv_itemseckill_state);
            tvPrice = itemView.findViewById(R.id.tv_itemseckill_price);
            tvState2 = itemView.findViewById(R.id.tv_itemseckill_state2);
            countdownView = itemView.findViewById(R.id.countdownview);
            mLlCount = itemView.findViewById(R.id.ll_count);
        }
    }

    /**
     * This final field is assigned in the constructor; its position at the end of the class does
     * not change when it is initialised.
     */
    private final RequestOptions options1;
}
