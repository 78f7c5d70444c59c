/*
 * Shows nearby stores as RecyclerView rows with logo, name, label, price, distance and rating. The
 * list passed to the constructor is kept by reference, not copied. Each bind reads one ListBean,
 * loads its picture through GlideUtils and formats the distance and score as text. A click
 * listener only reaches rows bound after setOnItemClickListener is called.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class HotelListRvAdapter extends RecyclerView.Adapter<HotelListRvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder never reads it.
     */
    private List<NearByStoreList.ListBean> mList;

    public HotelListRvAdapter(Context context, List<NearByStoreList.ListBean> goodsList) {
        this.mContext = context;
        this.mList = goodsList;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

    /**
     * Stays null until set; rows bound while it is null get no click handler.
     */
    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_hotellist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NearByStoreList.ListBean listBean = mList.get(position);
        // Built on every bind: a colour placeholder and error image, high load priority, and
        // Glide's disk cache skipped.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        String gsPic = listBean.getGsPic();
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(gsPic), holder.ivHotelLogo, options1);
        holder.tvHotelTitle.setText(MyUtils.getNotNullData(listBean.getGsName()));
        holder.tvHotelSubtitle.setText(MyUtils.getNotNullData(listBean.getGsLabel()));
        holder.tvHotelPrice.setText(MyUtils.getNotNullData(listBean.getPrice()));
        // A value below 1 is shown in metres, otherwise in kilometres, going by the "m" and "km"
        // suffixes.
        double gps = listBean.getGPS();

        if (gps < 1) {
            // Example: 0.35 becomes 350 before formatDouble2, giving the text 距您350.0m or whatever
            // that helper returns.
            double v = MyUtils.formatDouble2(gps * 1000);
            holder.tvHotelJvli.setText("距您" + v + "m");
        } else {
            double v = MyUtils.formatDouble2(gps);
            // The check uses the formatted value: 150.0 shows 距您99+km, while 98.0 still prints as
            // 距您98.0km.
            if (v > 98) {
                holder.tvHotelJvli.setText("距您99+km");
            } else {
                holder.tvHotelJvli.setText("距您" + v + "km");
            }
        }
        int gsStart = listBean.getGsStart();

        // gsStart is an int, so the score always ends in ".0"; for example, 4 shows as 评分：4.0.
        holder.tvHotelPingfen.setText("评分：" + gsStart + ".0");

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at this bind, not one looked up when the tap
                    // happens.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // A null list means zero rows.
            return mList.size();
        }
        return 0;
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, so each id must
     * exist in item_rv_hotellist.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hotel_logo)
        QMUIRadiusImageView2 ivHotelLogo;
        @BindView(R.id.tv_hotel_title)
        TextView tvHotelTitle;
        @BindView(R.id.tv_hotel_subtitle)
        TextView tvHotelSubtitle;
        @BindView(R.id.tv_hotel_price)
        TextView tvHotelPrice;
        @BindView(R.id.tv_hotel_pingfen)
        TextView tvHotelPingfen;
        @BindView(R.id.tv_hotel_lvli)
        TextView tvHotelJvli;

        public ViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);
        }
    }
}
