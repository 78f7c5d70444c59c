/*
 * Shows a list of strings as tags in a RecyclerView. The row whose position equals selectedIndex
 * gets the chosen background and white text, and every other row gets the unchosen style. The
 * owner supplies the list, calls setSelectedIndex to move the highlight, and receives taps as
 * positions through onItemClickListener. A tap does not change the selection by itself.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;

import java.util.List;

public class CollectLanmuRvAdapter extends RecyclerView.Adapter<CollectLanmuRvAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedIndex is called; a value
     * outside the list, such as -1, leaves every row unhighlighted.
     */
    private int selectedIndex;//选中项标签

    public void setSelectedIndex(int index){
        this.selectedIndex=index;
        // Every row is rebound because both the previously highlighted row and the new one must
        // restyle.
        notifyDataSetChanged();
    }

    public CollectLanmuRvAdapter( Context context,  List<String> mList) {
        this.mContext = context;
        this.mList=mList;

    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CollectLanmuRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CollectLanmuRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_collectlanmu, parent, false);
        return new CollectLanmuRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectLanmuRvAdapter.ViewHolder holder, final int position) { //内置了复用机制
        // A null entry becomes an empty string so a recycled view does not keep the previous row's
        // text.
        holder.tvContent.setText(mList.get(position)!=null?mList.get(position):"");

        if (selectedIndex == position) {
            holder.tvContent.setBackgroundResource(R.drawable.shape_sellect_choose);
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.tvContent.setBackgroundResource(R.drawable.shape_sellect_unchoose);
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.a66));
        }
        //点击
        if (onItemClickListener != null) {
            // The handler is attached only if a listener exists when the row is bound, so
            // setOnItemClickListener must be called before rows are bound for them to report taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {  return mList != null ? mList.size() : 0; }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvContent;

        public ViewHolder( View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_conten);
        }
    }

    public interface onItemClickListener{
        void onClick(int position);
    }
}
