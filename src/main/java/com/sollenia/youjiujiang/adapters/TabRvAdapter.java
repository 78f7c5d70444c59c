package com.sollenia.youjiujiang.adapters;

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
 * Base of the horizontal tab strips: each item is one label, the selected one highlighted. A tap
 * reports the position; the caller selects it and reloads what the tab shows. Subclasses give the
 * row layout, its text view and the label of an item.
 */
public abstract class TabRvAdapter<T> extends RecyclerView.Adapter<TabRvAdapter.ViewHolder> {
    private Context mContext;
    private List<T> mList;
    private int mLayout;
    private int mTextId;
    /**
     * Starts at 0, so the first tab is highlighted until setSelectedIndex is called; an index
     * outside the list highlights no tab.
     */
    private int selectedIndex;
    private onItemClickListener onItemClickListener;

    protected TabRvAdapter(Context context, List<T> list, int layout, int textId) {
        mContext = context;
        mList = list;
        mLayout = layout;
        mTextId = textId;
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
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

    /**
     * The text shown on the tab of item.
     */
    protected abstract String getLabel(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        return new ViewHolder(view, mTextId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvTab.setText(getLabel(mList.get(position)));
        // Both background and colour are set on every bind, because a recycled view may still
        // carry the other state.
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
                    // The position is looked up at tap time rather than taken from the bind, so it
                    // stays right after items move. It can be RecyclerView.NO_POSITION (-1) while
                    // the view is being removed or laid out.
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a position then.
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTab;

        ViewHolder(View view, int textId) {
            super(view);
            tvTab = view.findViewById(textId);
        }
    }
}
