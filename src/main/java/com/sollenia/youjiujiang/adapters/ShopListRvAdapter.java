/*
 * Binds store beans to rows of item_rv_shoplist, turning the raw score, review count, coupon text
 * and distance into display strings as each row is bound. The list is held by reference, so the
 * caller changes it and then notifies the adapter. A row tap reports the position the row was
 * bound at.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Stores of the store list and of a district's page: picture, name, score, reviews, labels, address, coupons and
 * distance; a click passes the position.
 */
public class ShopListRvAdapter extends RecyclerView.Adapter<ShopListRvAdapter.ViewHolder> {
    private Context mContext;
    private List<NearByStoreList.ListBean> mList;
    /**
     * Package-visible and may stay null, in which case taps do nothing.
     */
    onItemClickListener onItemClickListener;

    public ShopListRvAdapter(Context context, List<NearByStoreList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_shoplist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NearByStoreList.ListBean item = mList.get(position);
        GlideUtils.setNetImage(mContext, MyUtils.getAllUrl(item.getGsPic()), holder.ivLogo);
        holder.tvName.setText(MyUtils.getNotNullData(item.getGsName()));
        // The 分 suffix is always added to the score text.
        holder.tvDafen.setText(MyUtils.getNotNullData(item.getGsFen2()) + "分");
        // Counts above 98 are capped: 98 shows 98点评, while 99 and above show 99+点评.
        holder.tvDianpinshu.setText(item.getCommentCount() > 98 ? "99+点评" : item.getCommentCount() + "点评");
        holder.tvLable.setText(MyUtils.getNotNullData(item.getGsLabel()));
        holder.tvAddress.setText(MyUtils.getNotNullData(item.getGsAddress()));
        holder.tvCouponlist.setText(MyUtils.getNotNullData(item.getCouponList()));
        // The coupon line is hidden when its text comes back empty, so no blank line is left in
        // the row.
        holder.tvCouponlist.setVisibility(MyUtils.getNotNullData(item.getCouponList()).isEmpty() ? View.GONE : View.VISIBLE);
        // The distance is in kilometres. Below 1 it is shown in metres, so 0.35 becomes
        // formatDouble2(350) followed by m. From 1 up the formatted value is compared: one that
        // formats above 98 shows 99+km, and 5.2 shows formatDouble2(5.2) followed by km.
        double gps = item.getGPS();
        holder.tvJvli.setText(gps < 1 ? MyUtils.formatDouble2(gps * 1000) + "m"
                : MyUtils.formatDouble2(gps) > 98 ? "99+km" : MyUtils.formatDouble2(gps) + "km");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up each view once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvName, tvDafen, tvDianpinshu, tvLable, tvAddress, tvCouponlist, tvJvli;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_itemshoplist_logo);
            tvName = itemView.findViewById(R.id.tv_itemshoplist_name);
            tvDafen = itemView.findViewById(R.id.tv_dafen);
            tvDianpinshu = itemView.findViewById(R.id.tv_itemshoplist_dianpinshu);
            tvLable = itemView.findViewById(R.id.tv_itemshoplist_lable);
            tvAddress = itemView.findViewById(R.id.tv_itemshoplist_address);
            tvCouponlist = itemView.findViewById(R.id.tv_itemshoplist_couponlist);
            tvJvli = itemView.findViewById(R.id.tv_jvli);
        }
    }
}
