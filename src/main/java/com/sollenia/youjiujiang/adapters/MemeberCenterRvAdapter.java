/*
 * Lists goods entries in a RecyclerView in one of two display modes, chosen by a flag. In both
 * modes the row shows the progress layout and the price and hides the two participation layouts.
 * When the flag is true the row shows the participation text and hides the income layout; when it
 * is false it does the opposite. Each row also shows an image loaded through GlideUtils, the
 * title, and two ¥ amounts taken from getBonus and getMybonus. The flag is read on every bind, so
 * a change affects only rows bound afterwards. The click callback is attached only if a listener
 * is already set when a row is bound.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.CodeGoodsList;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MemeberCenterRvAdapter extends RecyclerView.Adapter<MemeberCenterRvAdapter.MyViewHolder> {

    private Context mContext;
    private List<CodeGoodsList.ListBean> mList;
    /**
     * Display mode switch, false unless setFlag is called.
     */
    private boolean flag;

    onItemClickListener onItemClickListener;

    private RequestOptions options1;

    public MemeberCenterRvAdapter(Context context, List<CodeGoodsList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Visible rows keep the old mode until they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the index into the list given to the constructor.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_huodong, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Both branches set all five views explicitly, so a recycled holder never keeps the
        // previous mode's visibility.
        if (isFlag()){
            holder.llJingxing.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.llCanyu.setVisibility(View.GONE);
            holder.llCanYuTwo.setVisibility(View.GONE);
            holder.llTotalIncome.setVisibility(View.GONE);//收益
            holder.tvCanyu.setVisibility(View.VISIBLE);//参与
        }else {
            holder.llJingxing.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.llCanyu.setVisibility(View.GONE);
            holder.llCanYuTwo.setVisibility(View.GONE);
            holder.tvCanyu.setVisibility(View.GONE);//参与
            holder.llTotalIncome.setVisibility(View.VISIBLE);//收益
        }

        // Throws if position is outside the list; getItemCount keeps RecyclerView within range.
        CodeGoodsList.ListBean listBean = mList.get(position);

        // Center crop, colour placeholder and error image, high priority, and no Glide disk
        // caching. The options are rebuilt on each bind and kept in a field used only here.
        options1 = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(listBean.getImages()), holder.ivLogo, options1);
        holder.tvShopName.setText(""+mList.get(position).getTitle());
        // Amounts are joined by concatenation: a price that prints as 30 shows as 销售价   ¥30.
        holder.tvPrice.setText("销售价   ¥"+mList.get(position).getPrice());
        holder.tvMoney.setText("¥"+mList.get(position).getBonus());//已获提成
        holder.tvTotalincome.setText("¥"+mList.get(position).getMybonus());//收益
        // Rows bound while no listener is set get no click handler from this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time.
                    onItemClickListener.onClick(position);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. All its fields are final and
     * must each be assigned exactly once in the constructor, even though they are declared after
     * it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout llTotalIncome;
        private final LinearLayout llCanYuTwo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_huodong_logo);
            tvShopName = itemView.findViewById(R.id.tv_huodong_shopname);
            tvPrice = itemView.findViewById(R.id.tv_huodong_price);
            tvMoney = itemView.findViewById(R.id.tv_huodong_money);
            tvCanyu = itemView.findViewById(R.id.tv_huodong_canyu);
            tvTiCheng = itemView.findViewById(R.id.tv_huodong_ticheng);
            tvMoneyChengben = itemView.findViewById(R.id.tv_huodong_moneychengben);
            tvUserName = itemView.findViewById(R.id.tv_huodong_username);
            llCanYuTwo = itemView.findViewById(R.id.ll_canyu_two);
            llJingxing = itemView.findViewById(R.id.ll_jinxing);
            llCanyu = itemView.findViewById(R.id.ll_canyuz);
            llTotalIncome = itemView.findViewById(R.id.ll_canyu_totalincome);
            tvTotalincome = itemView.findViewById(R.id.tv_totalincome);
        }

        private final ImageView ivLogo;
        private final TextView tvShopName;//商品名
        private final TextView tvPrice;//销售价
        private final TextView tvMoney;//已获提成
        private final TextView tvCanyu;//参与
        private final TextView tvTiCheng;//提成
        private final TextView tvMoneyChengben;//成本
        private final TextView tvUserName;//参与用户名
        private final LinearLayout llJingxing;//进行中布局
        private final LinearLayout llCanyu;//参与布局
        private final TextView tvTotalincome;//总收益
    }

}
