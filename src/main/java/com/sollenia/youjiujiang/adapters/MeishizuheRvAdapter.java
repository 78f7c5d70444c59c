/*
 * Shows goods entries in a RecyclerView. Each row shows an image, a title, a price with a ¥ prefix
 * and a 起 suffix, and a class name. The image URL is built by MyUtils.getAllUrl and loaded through
 * GlideUtils. The click callback is optional, and it is attached to a row only if a listener is
 * set at the moment that row is bound. A null list yields zero items.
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MeishizuheRvAdapter extends RecyclerView.Adapter<MeishizuheRvAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    /**
     * Package-private field whose name matches its interface type. It is read on every bind.
     */
    onItemClickListener onItemClickListener;

    public MeishizuheRvAdapter(Context context, List<GoodsList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Rows already bound before this call get no click handler until they are bound again.
     */
    public void setOnItemClickListener(MeishizuheRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the index into the list given to the constructor.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }
    @Override
    public MeishizuheRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rvqkk_meishizuhe, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MeishizuheRvAdapter.ViewHolder holder, final int position) {
        GoodsList.ListBean listBean = mList.get(position);
        RequestOptions options;
        // Center-cropped image with a colour as placeholder and error image, high load priority,
        // and DiskCacheStrategy.NONE, so nothing is written to Glide's disk cache. The options are
        // rebuilt on every bind.
        options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(listBean.getImages()), holder.ivLogo, options);
        holder.tvItemqkkShopname.setText(listBean.getTitle() != null ? listBean.getTitle() : "");
        // Plain string concatenation: a price that prints as 25 shows as ¥25起.
        holder.tvItemqkkRenjunxiaofei.setText("¥" + listBean.getPrice() + "起");
        holder.tvItemqkkDafen.setText(listBean.getClassName());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the view lookups once per inflated row, so onBindViewHolder only sets content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLogo;
        TextView tvItemqkkShopname;
        TextView tvItemqkkRenjunxiaofei;
        TextView tvItemqkkDafen;
        LinearLayout llItemqkkPinfen;
        ImageView ivItemqkkxx;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvItemqkkShopname = itemView.findViewById(R.id.tv_itemqkk_shopname);
            tvItemqkkRenjunxiaofei = itemView.findViewById(R.id.tv_itemqkk_renjunxiaofei);
            tvItemqkkDafen = itemView.findViewById(R.id.tv_itemqkk_dafen);
            tvItemqkkDafen = itemView.findViewById(R.id.tv_itemqkk_dafen);
            llItemqkkPinfen = itemView.findViewById(R.id.ll_itemqkk_pinfen);
            ivItemqkkxx = itemView.findViewById(R.id.iv_itemqkk_xx);
        }
    }
}
