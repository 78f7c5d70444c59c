/*
 * Binds a route's day groups to RecyclerView rows. Each row shows a day number taken from its
 * position, the group title, hotel and meals, and a nested MyListView of that day's items fed by a
 * new XcChildLvAdapter. ButterKnife fills the ViewHolder fields when a row is created.
 * getItemCount treats a null list as empty. Row clicks reach the listener from
 * setOnItemClickListener only if it was set when the row was bound.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情-行程安排RecycleView-适配器
 */

public class XingChegnRvAdapter extends RecyclerView.Adapter<XingChegnRvAdapter.ViewHolder> {
    //ListView适配器
    private XcChildLvAdapter mAdapterChild;
    private Context mContext;
    //List数据源（父组件）-行程列表
    private List<RouteData.ContentBean.TripGroupBean> mList;
    //List数据源（子组件）-行程天数
    private List<RouteData.ContentBean.TripGroupBean.ListBean> mListChild;

    public XingChegnRvAdapter(Context mContext, List<RouteData.ContentBean.TripGroupBean> listBeans) {
        this.mContext = mContext;
        this.mList = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_rv_xcparent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The day label comes from the position, not the bean: position 0 shows "01", 8 shows "09"
        // and 11 shows "12".
        final RouteData.ContentBean.TripGroupBean tripGroupBean = mList.get(position);
        //设置行程的Title
        holder.tvTitle.setText(MyUtils.getNotNullData(tripGroupBean.getTitle()));
        //设置第N天的标识
        holder.tvDayNum.setText((position + 1 < 10 ? "0" : "") + (position + 1));
        //设置ListView数据源-子选项-行程天数
        mListChild = new ArrayList<>();
        // getList() must not return null, since addAll rejects null. mListChild and mAdapterChild
        // are replaced on every bind, so afterwards they refer only to the last bound row.
        mListChild.addAll(tripGroupBean.getList());
        //设置ListView适配器
        mAdapterChild = new XcChildLvAdapter(mContext, mListChild);
        // Each bind gives the nested list its own adapter over a copy of this day's items.
        holder.mlvXcchild.setAdapter(mAdapterChild);

        //设置住宿
        holder.tvHotelname.setText("酒店：" + MyUtils.getNotNullData(tripGroupBean.getHotel()));

        //设置用餐
        String meals = tripGroupBean.getMeals();
        // An empty or null meals value clears the text, so a recycled row shows no meals from
        // its earlier item.
        if (!TextUtils.isEmpty(meals)) {
            // Slash separators are shown as 、, so "早/午" becomes "早、午".
            if (meals.contains("/")) {
                String strMeals = meals.replace("/", "、");
                holder.tvFood.setText(MyUtils.getNotNullData(strMeals));
            } else {
                // With no slash, the meals text is shown as it is.
                holder.tvFood.setText(MyUtils.getNotNullData(tripGroupBean.getMeals()));
            }

        } else {
            holder.tvFood.setText("");
        }
        //点击Item事件
        if (onItemClickListener != null) {
            // The position is captured at bind time and passed to the listener on click.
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
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_num)
        TextView tvDayNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hotelname)
        TextView tvHotelname;
        @BindView(R.id.tv_food)
        TextView tvFood;
        @BindView(R.id.mlv_xcchild)
        MyListView mlvXcchild;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row through the matching ViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(XingChegnRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        public void onClick(int pos);
    }
}
