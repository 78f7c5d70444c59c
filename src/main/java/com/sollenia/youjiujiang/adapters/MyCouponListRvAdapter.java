/*
 * Fills RecyclerView rows with a user's coupons: amount, title, store name, validity dates, type
 * and a status look. A tap on the inner llBg layout opens CouponDetailActivity. The whole item is
 * serialized to JSON with Gson and passed under the extra key "coupon", so the detail screen must
 * parse that string back. A separate optional listener receives the row position from the item
 * view. The list is kept by reference, and a null list counts as empty.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.CouponDetailActivity;
import com.sollenia.youjiujiang.beans.MyCouponList;

import java.util.List;

public class MyCouponListRvAdapter extends RecyclerView.Adapter<MyCouponListRvAdapter.ViewHolder> {

    private Context mContext;
    private List<MyCouponList.ListBean> mList;

    public MyCouponListRvAdapter(Context context, List<MyCouponList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Item点击接口
     */
    public interface onItemClickListener {
        void onClick(int position);
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_mycouponlist1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置金额
        String money = mList.get(position).getQmoney();
        // String concatenation turns a null amount into the text "null" rather than an empty
        // field; the validity dates below are joined the same way.
        holder.tvMoney.setText("" + money);
        //设置内容
        String str_content = !TextUtils.isEmpty(mList.get(position).getAtitle()) ? mList.get(position).getAtitle() : "";
        holder.tvContent.setText(str_content);
        //设置店名
        String str_storename = mList.get(position).getStoreName() != null ? mList.get(position).getStoreName() : "";
        holder.tvStorename.setText(str_storename);
        //设置使用期限
        holder.tvEndTIme.setText(mList.get(position).getSnAddTime() + "至" +
                mList.get(position).getSnEndTime() + "有效");
        //设置类型
        String str_type = mList.get(position).getCouponType();
        // A null or empty type is shown as the default label 优惠券 (coupon).
        holder.tvType.setText(TextUtils.isEmpty(str_type) ? "优惠券" : str_type);
        //设置状态
        int sntype = mList.get(position).getSnStatus();
        // Every branch sets both the background and the badge visibility, because holders are
        // recycled and would otherwise keep the previous coupon's look. Status 1 hides the badge.
        // Status 2 and every other value show a badge, each with its own image and background.
        if (sntype == 1) {
            holder.llLeft.setBackground(mContext.getResources().getDrawable(R.drawable.img_mycoupon_coupon));
            holder.ivYiShiYong.setVisibility(View.GONE);
        } else if (sntype == 2) {
            holder.llLeft.setBackground(mContext.getResources().getDrawable(R.drawable.img_mycouponlist_left));
            holder.ivYiShiYong.setImageResource(R.drawable.img_mycouponlist_yishiyong);
            holder.ivYiShiYong.setVisibility(View.VISIBLE);
        } else {
            holder.llLeft.setBackground(mContext.getResources().getDrawable(R.drawable.img_mycouponlist_coupongrey));
            holder.ivYiShiYong.setImageResource(R.drawable.img_mycouponlist_yiguoqi);
            holder.ivYiShiYong.setVisibility(View.VISIBLE);
        }
        //设置点击事件
        holder.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponDetailActivity.class);
                // Reads mList at tap time using the bound position, so the extra reflects whatever
                // entry sits at that index when tapped.
                String mcoupon = new Gson().toJson(mList.get(position));
                intent.putExtra("coupon", mcoupon);
                mContext.startActivity(intent);
            }
        });
        // Attached only when a listener exists at bind time. It listens on the item view, while
        // the detail screen is opened from llBg.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    /**
     * Looks up the views once, when the holder is created, and reuses them on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout llBg;
        private final TextView tvMoney;
        private final TextView tvContent;
        private final TextView tvStorename;
        private final LinearLayout llLeft;
        private final TextView tvType;
        private final TextView tvEndTIme;
        private final ImageView ivYiShiYong;

        public ViewHolder(View itemView) {
            super(itemView);

            tvMoney = itemView.findViewById(R.id.tv_itemmycouponlist_money);
            tvContent = itemView.findViewById(R.id.tv_itemmycouponlist_content);
            tvEndTIme = itemView.findViewById(R.id.tv_itemmycouponlist_endtime);
            tvType = itemView.findViewById(R.id.tv_itemmycouponlist_type);
            tvStorename = itemView.findViewById(R.id.tv_itemmycouponlist_storename);
            llLeft = itemView.findViewById(R.id.ll_itemmycouponlist_left);
            ivYiShiYong = itemView.findViewById(R.id.iv_itemmycouponlist_yishiyong);
            llBg = itemView.findViewById(R.id.ll_itemmycouponlist_bg);

        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
}
