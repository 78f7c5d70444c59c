package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The menu tabs of the home page's 走进九江 block, the selected one highlighted. A tap reports the
 * position; the caller selects it and reloads the block's articles.
 */
public class HomeLyglRvAdapter extends RecyclerView.Adapter<HomeLyglRvAdapter.ViewHolder> {
    private Context mContext;
    private List<YouHomeData.ContentBean.LyglMenuBean> mList;
    private int selectedIndex;
    private onItemClickListener onItemClickListener;

    public HomeLyglRvAdapter(Context context, List<YouHomeData.ContentBean.LyglMenuBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(HomeLyglRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Highlights the tab at ind; the whole strip is redrawn so the previous tab loses its
     * highlight.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeLyglRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, parent, false);
        return new HomeLyglRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeLyglRvAdapter.ViewHolder holder, int position) {
        holder.tvTab.setText(MyUtils.getNotNullData(mList.get(position).getClassName()));
        if (selectedIndex == position) {
            holder.tvTab.setBackgroundResource(R.drawable.shape_sellect_choose);
            holder.tvTab.setTextColor(mContext.getResources().getColor(R.color.logo));
        } else {
            holder.tvTab.setBackgroundResource(R.drawable.shape_sellect_unchoose);
            holder.tvTab.setTextColor(mContext.getResources().getColor(R.color.a66));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTab;

        ViewHolder(View view) {
            super(view);
            tvTab = (TextView) view.findViewById(R.id.tv_home_tab);
        }
    }
}
