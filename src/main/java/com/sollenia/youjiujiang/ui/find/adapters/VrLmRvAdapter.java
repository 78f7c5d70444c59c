package com.sollenia.youjiujiang.ui.find.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Horizontal row of VR class tabs; the selected tab is drawn highlighted.
 */
public class VrLmRvAdapter extends RecyclerView.Adapter<VrLmRvAdapter.ViewHolder> {
    private Context mContext;
    private List<HaoHaiTitle.ListBean> mList;
    private int selectedIndex;
    private onItemClickListener onItemClickListener;

    public VrLmRvAdapter(Context context, List<HaoHaiTitle.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redraws every tab so the previously selected one goes back to the plain style.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_vrlm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvTitle.setText(MyUtils.getNotNullData(mList.get(position).getClassName()));
        if (position == selectedIndex) {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_sellect_choose);
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.logo));
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_sellect_unchoose);
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.a66));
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

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_vrlm_title);
        }
    }
}
