/*
 * A list of category tabs with one tab selected. The layout is the same as the coupon adapter, but
 * the selected tab also gets a different background shape. selectedIndex defaults to 0, so tab 0
 * is shown as selected before the host calls setSelectedIndex. onBindViewHolder styles each row by
 * comparing its position with that index. Taps only report the position to an optional listener
 * and do not move the selection themselves, so the host must call setSelectedIndex to change it.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ScenicDetail;

import java.util.List;

public class HomeScenicRvAdapter extends RecyclerView.Adapter<HomeScenicRvAdapter.ViewHolder> {
    private Context mContext;
    private List<ScenicDetail.ClassArticleBean> mList;
    private int selectedIndex;
    onItemClickListener onItemClickListener;

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        // A full refresh is used so that the previously selected tab is drawn back in its
        // unselected style.
        notifyDataSetChanged();
    }

    public HomeScenicRvAdapter(Context context, List<ScenicDetail.ClassArticleBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int postion);
    }

    public void setOnItemClickListener(HomeScenicRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HomeScenicRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_scenicdetailcoupon, parent, false);
        return new HomeScenicRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeScenicRvAdapter.ViewHolder holder, int position) {
        // Null class names become an empty label.
        holder.tvContent.setText(mList.get(position).getClassName() != null ? mList.get(position).getClassName() : "");
        // Background and text colour change together. The selected tab is drawn as a filled shape
        // with white text, and every other tab as the unselected shape with grey text.
        if (selectedIndex == position) {
            holder.tvContent.setBackgroundResource(R.drawable.shape_sellect_choose);
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tvContent.setBackgroundResource(R.drawable.shape_sellect_unchoose);
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.a66));
        }
        //下面进行点击事件的监听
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
        // The count is zero while the list is null.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_title);
        }
    }
}
