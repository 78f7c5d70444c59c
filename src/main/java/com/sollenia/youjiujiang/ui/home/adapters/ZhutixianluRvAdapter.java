/*
 * Shows a list of strings, one per row. onCreateViewHolder inflates item_rv_zhutixianlu, the
 * static ViewHolder finds its title view once, and onBindViewHolder writes the string at that
 * position into it. No click handling is attached here.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;

import java.util.List;

/**
 * The route titles of ZhutiXianluActivity, one a row.
 */
public class ZhutixianluRvAdapter extends RecyclerView.Adapter<ZhutixianluRvAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public ZhutixianluRvAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_zhutixianlu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is set as it is; a null entry shows as empty text.
        holder.tvTitle.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_zhutixianlu_title);
        }
    }
}
