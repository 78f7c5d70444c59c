/*
 * Binds a list of coupon records to RecyclerView rows and reports taps back to the host through
 * two callback interfaces. Each row shows the amount, title, store name, expiry and type. The host
 * passes the list at construction and the adapter keeps that same reference, reading it by
 * position on every bind. The obtain listener is read only when its button is tapped. The item
 * listener is checked at bind time, so setting it later affects only rows bound after that.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class ObtainCouponListRvAdapter extends RecyclerView.Adapter<ObtainCouponListRvAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to the list appear only after the host
     * notifies the adapter.
     */
    private List<CouponList.ListBean> mList;
    onItemClickListener onItemClickListener;
    onObtainClickListener onObtainClickListener;

    public ObtainCouponListRvAdapter(Context mContext, List<CouponList.ListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public void setOnItemClickListener(ObtainCouponListRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public onObtainClickListener getOnObtainClickListener() {
        return onObtainClickListener;
    }

    public void setOnObtainClickListener(onObtainClickListener onObtainClickListener) {
        this.onObtainClickListener = onObtainClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's root parameters apply while
        // RecyclerView itself adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_obtaincouponlist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Appending an empty string shows the amount as text; a bare int passed to setText would
        // be taken as a resource id.
        holder.tvMoney.setText(mList.get(position).getQmoney() + "");
        holder.tvContent.setText(MyUtils.getNotNullData(mList.get(position).getAtitle()));
        holder.tvStorename.setText(MyUtils.getNotNullData(mList.get(position).getStoreName()));
        // Each text falls back through MyUtils.getNotNullData, so a recycled row is overwritten
        // rather than keeping the previous coupon's text.
        holder.tvEndTIme.setText("有效期至" + MyUtils.getNotNullData(mList.get(position).getAoverTime()));

        String couponType = mList.get(position).getCouponType();
        // A null or empty type shows a fixed default label instead.
        holder.tvType.setText(TextUtils.isEmpty(couponType)?"优惠券":couponType);
        // The position is captured at bind time, and the listener field is read only when the
        // button is tapped.
        holder.tvObtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onObtainClickListener.obtainClick(position);
            }
        });
        // With no item listener set, no handler is attached, and a recycled row keeps any handler
        // it was given at an earlier bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }
    public interface onObtainClickListener {
        void obtainClick(int position);
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Finds each row view once when the holder is created, so later binds reuse the references
     * instead of searching the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvMoney;
        private final TextView tvContent;
        private final TextView tvEndTIme;
        private final TextView tvType;
        private final TextView tvStorename;
        private final LinearLayout llLeft;
        private final LinearLayout llBg; //背景
        private final TextView tvObtain;
        public ViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_itemmycouponlist_money);
            tvContent = view.findViewById(R.id.tv_itemmycouponlist_content);
            tvEndTIme = view.findViewById(R.id.tv_itemmycouponlist_endtime);
            tvType = view.findViewById(R.id.tv_itemmycouponlist_type);
            tvStorename = view.findViewById(R.id.tv_itemmycouponlist_storename);
            llLeft = view.findViewById(R.id.ll_itemmycouponlist_left);
            tvObtain = view.findViewById(R.id.tv_itemmycouponlist_obtain);
            llBg = view.findViewById(R.id.ll_itemmycouponlist_bg);
        }
    }
}
