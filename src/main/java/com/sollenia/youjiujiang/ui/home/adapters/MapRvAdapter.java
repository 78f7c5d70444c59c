/*
 * Renders guide-map spots into item_rv_mapspot rows. onCreateViewHolder inflates a row and
 * ViewHolder caches its six views; onBindViewHolder then fills them from the spot at that position
 * and attaches tap handlers. Taps reach the caller only through the two listeners set by their
 * setters, and each handler captures the position it was bound with. A listener must be set before
 * rows are bound, because binding attaches handlers only for listeners that are non-null at that
 * moment.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.DaoLanDetail;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Spot list in the bottom sheet of the guide map: picture, name, distance and description, with a
 * "go here" button and, for spots that have a voice guide, a voice button.
 */
public class MapRvAdapter extends RecyclerView.Adapter<MapRvAdapter.ViewHolder> {
    private Context mContext;
    private List<DaoLanDetail.ContentBean.ListBeanX.ListBean> mList;
    /**
     * One set of Glide options is shared by every row. A flat colour shows while loading and on
     * failure, at high priority, and DiskCacheStrategy.ALL caches both the original and the
     * resized image.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.color.f8)
            .error(R.color.f8)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Null until its setter is called; rows bound while it is null get no handler for it.
     */
    onItemClickListener onItemClickListener;
    onButtonClickListener onButtonClickListener;

    public MapRvAdapter(Context context, List<DaoLanDetail.ContentBean.ListBeanX.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(MapRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtonClickListener(MapRvAdapter.onButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_mapspot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DaoLanDetail.ContentBean.ListBeanX.ListBean bean = mList.get(position);
        holder.tvName.setText(MyUtils.getNotNullData(bean.getName()));
        holder.tvDescript.setText(MyUtils.getNotNullData(bean.getDescript()));
        // getAllUrl turns the spot's images value into the address that Glide loads, using the
        // shared options above.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getImages()), holder.ivLogo, options);

        // getGPS is in km: below 1 km the distance is shown in metres, above 98 km as "99+km".
        double gps = bean.getGPS();
        // A value under 1.0 is multiplied by 1000 before formatting, so 0.35 becomes 350 and is
        // shown with an m suffix.
        if (gps < 1.0) {
            holder.tvJvli.setText("距离" + MyUtils.formatDouble2(gps * 1000.0) + "m");
        } else {
            double v = MyUtils.formatDouble2(gps);
            // The cut-off tests the formatted value: 120.5 shows as 99+km, while 98 is printed
            // with a km suffix.
            if (v > 98) {
                holder.tvJvli.setText("距离" + "99+km");
            } else {
                holder.tvJvli.setText("距离" + v + "km");
            }
        }

        // GONE hides the voice button and also frees its space when the spot has no voice address.
        holder.tvYuyin.setVisibility(TextUtils.isEmpty(bean.getVoice()) ? View.GONE : View.VISIBLE);

        // Both buttons use the one button listener, and each passes the position given to this
        // bind.
        if (onButtonClickListener != null) {
            holder.tvHere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onHereClick(position);
                }
            });
            holder.tvYuyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onYuyinClick(position);
                }
            });
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Inner class that looks up each view once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvName;
        private final TextView tvJvli;
        private final TextView tvDescript;
        private final TextView tvHere;
        private final TextView tvYuyin;

        ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_spot_logo);
            tvName = view.findViewById(R.id.tv_spot_name);
            tvJvli = view.findViewById(R.id.tv_spot_jvli);
            tvDescript = view.findViewById(R.id.tv_spot_descript);
            tvHere = view.findViewById(R.id.tv_spot_here);
            tvYuyin = view.findViewById(R.id.tv_spot_yuyin);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    /**
     * The two buttons of a row: go to the spot, or play its voice guide.
     */
    public interface onButtonClickListener {
        /**
         * position is the index in the constructor's list at the time the row was bound.
         */
        void onHereClick(int position);

        void onYuyinClick(int position);
    }
}
