/*
 * Shows browsing history grouped by day: each row has a date, a weekday and a nested vertical
 * RecyclerView listing that day's entries. On every bind the day's entries are copied into a new
 * list and handed to a new BrowsHistoryRvAdapter, so a recycled row gets a fresh child adapter
 * rather than reusing the old one. Row taps go to an optional listener as the bound position.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;

import java.util.ArrayList;
import java.util.List;

public class BrowsHistoryParentRvAdapter extends RecyclerView.Adapter<BrowsHistoryParentRvAdapter.ViewHolder> {

    private Context mContext;
    private List<LiuLanJiLu.ListBeanX> mList;
    /**
     * These fields hold only the child adapter made by the most recent bind; each bind replaces
     * them.
     */
    BrowsHistoryRvAdapter mAdapterChild;
    onItemClickListener onItemClickListener;
    private List<LiuLanJiLu.ListBeanX.ListBean> mListChild;

    public BrowsHistoryParentRvAdapter(Context context, List<LiuLanJiLu.ListBeanX> list) {
        this.mContext = context;
        this.mList = list;
    }
    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_browshistory_parent, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiuLanJiLu.ListBeanX listBeanX = mList.get(position);
        holder.tvBrowshistoryDate.setText(listBeanX.getDate() != null ? listBeanX.getDate(): "");
        holder.tvBrowshistoryzingqi.setText(listBeanX.getWeek() != null ? listBeanX.getWeek(): "");

        // A new vertical, non-reversed layout manager is set on every bind, replacing the one a
        // recycled row had.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        holder.rvChild.setLayoutManager(manager);
        mListChild = new ArrayList<>();
        // The day's getList() must not be null here, because addAll would throw a
        // NullPointerException.
        mListChild.addAll(listBeanX.getList());
        mAdapterChild = new BrowsHistoryRvAdapter(mContext, mListChild);
        mAdapterChild.notifyDataSetChanged();
        holder.rvChild.setAdapter(mAdapterChild);


        //条目点击事件
        if (onItemClickListener != null){
            // This handler is attached only if a listener was set before this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero day rows.
        if (null != mList){
            return mList.size();
        }
        return 0;
    }

    public interface onItemClickListener{
        void onClick(int position);
    }

    public interface CheckInterface {
        void checkGrour(int position, boolean isChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_browshistory_date)
        TextView tvBrowshistoryDate;
        @BindView(R.id.tv_zjllchild_xingqi)
        TextView tvBrowshistoryzingqi;
        @BindView(R.id.rv_brohis_child)
        RecyclerView rvChild;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
