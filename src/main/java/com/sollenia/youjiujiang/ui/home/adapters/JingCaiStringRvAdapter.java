package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;

import java.util.List;

/**
 * The two tabs of the home page's 精彩周边 block (景区门票, 特色商品), the selected one highlighted.
 * A tap reports the position; the caller selects it and swaps the list below.
 */
public class JingCaiStringRvAdapter extends RecyclerView.Adapter<JingCaiStringRvAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private int selectedIndex;
    private onItemClickListener onItemClickListener;

    public JingCaiStringRvAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(JingCaiStringRvAdapter.onItemClickListener onItemClickListener) {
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
    public JingCaiStringRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, parent, false);
        return new JingCaiStringRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final JingCaiStringRvAdapter.ViewHolder holder, int position) {
        holder.tvTab.setText(mList.get(position));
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
