/*
 * Lists a user's team members in a RecyclerView, and each row can expand to show that member's own
 * children in an embedded MyListView driven by MyTeamChildRvAdapter. Each bind builds a fresh
 * child list and child adapter, copies the member's children into it, and toggles the nested
 * list's visibility from a text button. Rows without children get a greyed look, no button handler
 * and no child adapter. The parent list is kept by reference, and a null list counts as empty. An
 * optional listener receives the row position.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.MyTeam;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamRvAdapter extends RecyclerView.Adapter<MyTeamRvAdapter.ViewHolder> {

    private Context mContext;
    private List<MyTeam.ContentBean> mList;
    /**
     * Both child fields are replaced on every bind, so they point only at the most recently bound
     * row's data. Each row's nested list keeps its own adapter instance.
     */
    private MyTeamChildRvAdapter mAdapterChild;
    private List<MyTeam.ContentBean.ListBean> mListChild;

    public MyTeamRvAdapter(Context mContext, List<MyTeam.ContentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_myteam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //设置数据源和适配器
        mListChild = new ArrayList<>();
        mAdapterChild = new MyTeamChildRvAdapter(mContext, mListChild);
        //如果集合大于0，说明有下级，则显示"查看下级"按钮
        if (mList.get(position).getList()!=null&&mList.get(position).getList().size() > 0) {
            holder.tvChaKanXiaji.setTextColor(mContext.getResources().getColor(R.color.a33));
            holder.tvChaKanXiaji.setBackground(mContext.getDrawable(R.drawable.shape_chankanxiaji));
            //添加数据
            mListChild.addAll(mList.get(position).getList());
            mAdapterChild.notifyDataSetChanged();
            //设置适配器
            holder.mLvChild.setAdapter(mAdapterChild);
            //查看下级点击事件
            holder.tvChaKanXiaji.setOnClickListener(new View.OnClickListener() {
                // Changes visibility and label together. A hidden list is shown and the label
                // becomes 收起 (collapse); a visible list is hidden and the label returns to 查看下级
                // (view subordinates).
                @Override
                public void onClick(View v) {
                    if (holder.mLvChild.getVisibility() != View.VISIBLE) {
                        holder.mLvChild.setVisibility(View.VISIBLE);
                        holder.tvChaKanXiaji.setText("收起");
                    } else {
                        holder.mLvChild.setVisibility(View.GONE);
                        holder.tvChaKanXiaji.setText("查看下级");
                    }
                }
            });
        } else {
            // Resets everything the other branch may have set on a recycled holder: color,
            // background, click handler, label, adapter and visibility.
            holder.tvChaKanXiaji.setTextColor(mContext.getResources().getColor(R.color.a99));
            holder.tvChaKanXiaji.setBackground(mContext.getDrawable(R.drawable.shape_chankanxiaji1));
            holder.tvChaKanXiaji.setOnClickListener(null);
            holder.tvChaKanXiaji.setText("查看下级");
            holder.mLvChild.setAdapter(null);
            holder.mLvChild.setVisibility(View.GONE);
        }

        MyTeam.ContentBean mMyTeamBean = mList.get(position);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mMyTeamBean.getMemberFace()),
                holder.ivHeadImage, options);

        holder.tvName.setText(mMyTeamBean.getMemberName()+"");
        holder.tvDate.setText(mMyTeamBean.getMemberJoinTime()+"");
        holder.tvTicheng.setText(mMyTeamBean.getBonusMoney()+"");
        // Level 1 shows the first-level label; every other value shows the second-level label.
        if(mMyTeamBean.getTeamLevel()==1){
            holder.tvJiBie.setText("一级团队");
        }else{
            holder.tvJiBie.setText("二级团队");
        }


        //点击事件
        if (onItemClickListener != null) {
            // Attached only if a listener was set before this bind.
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
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Looks up the row views once. mLvChild is the nested list that receives each row's child
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHeadImage;
        private final TextView tvName;
        private final TextView tvJiBie;
        private final TextView tvDate;
        private final TextView tvTishi;
        private final TextView tvTicheng;
        private final TextView tvChaKanXiaji;
        private final MyListView mLvChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeadImage = itemView.findViewById(R.id.civ_myteam_headimg);
            tvName = itemView.findViewById(R.id.tv_myteam_name);
            tvJiBie = itemView.findViewById(R.id.tv_myteam_jibie);
            tvDate = itemView.findViewById(R.id.tv_myteam_date);
            tvTishi = itemView.findViewById(R.id.tv_myteam_tishi);
            tvTicheng = itemView.findViewById(R.id.tv_myteam_ticheng);
            tvChaKanXiaji = itemView.findViewById(R.id.tv_myteam_chakanxiaji);
            mLvChild = itemView.findViewById(R.id.mlv_xiaji);
        }
    }

}
