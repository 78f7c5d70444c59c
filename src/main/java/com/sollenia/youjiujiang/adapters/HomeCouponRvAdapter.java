/*
 * A horizontal-style list of category names in which one entry is highlighted. Its state is
 * selectedIndex, which starts at 0, so the first name is highlighted until the host calls
 * setSelectedIndex. Each bind compares the row position with that index to pick between two text
 * colours. Taps report the position to an optional listener, and it is the host that decides
 * whether to call setSelectedIndex in response.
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
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

public class HomeCouponRvAdapter extends RecyclerView.Adapter<HomeCouponRvAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopDetail.ClassArticleBean> mList;
    private int selectedIndex;
    onItemClickListener onItemClickListener;

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        // The whole list is redrawn, because both the old and the new highlighted row must change
        // colour.
        notifyDataSetChanged();
    }

    public HomeCouponRvAdapter(Context context, List<ShopDetail.ClassArticleBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int postion);
    }

    public void setOnItemClickListener(HomeCouponRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HomeCouponRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_shopdetailcoupon, parent, false);
        return new HomeCouponRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCouponRvAdapter.ViewHolder holder, int position) {
        // A null class name is shown as an empty string.
        holder.tvContent.setText(mList.get(position).getClassName() != null ? mList.get(position).getClassName() : "");
        if (selectedIndex == position) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.a6d3a0c));
        } else {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.a3e3a3a));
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
        // A null list is treated as empty.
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
