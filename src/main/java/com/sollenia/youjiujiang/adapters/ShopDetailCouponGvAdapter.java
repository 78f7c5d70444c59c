/*
 * Fills a grid of coupon cards for a merchant detail screen from a list of coupon entries. getView
 * reuses a recycled row and fetches its cached ViewHolder from the view tag; otherwise it inflates
 * a new row and binds a ViewHolder to it with ButterKnife. Each call then writes the amount, name
 * and type text. It also picks a background and a type colour when the type is one of three known
 * coupon types.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

/**
 * @desc: 商户详情 优惠券界面 网格适配器
 */

public class ShopDetailCouponGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopDetail.CouponListBean> mList;

    public ShopDetailCouponGvAdapter(Context mContext, List<ShopDetail.CouponListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no rows and getView never reads mList.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an item's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated row gets a new holder; a recycled row carries the one stored
        // with setTag here.
        if (convertView == null) {
            // 绑定布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gvshopdetail_coupon, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Prefixing "" turns the amount into text whatever its type.
        holder.tvMoney.setText("" + mList.get(position).getQmoney());
        holder.tvManjian.setText(mList.get(position).getCouponName() != null ? mList.get(position).getCouponName() : "");
        String type = mList.get(position).getCouponType();
        // Prefixing "" makes a null type show as "null", and the switch below treats a null
        // type as unmatched.
        holder.tvType.setText("" + type);
        // The type string picks the llOne background and the tvType colour, so each case label
        // must match the type text in the data exactly.
        switch (type != null ? type : "") {
            case "满减券":
                holder.llOne.setBackground(mContext.getResources().getDrawable(R.drawable.manjianquan_bg));
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.ff5418));
                break;
            case "代金券":
                holder.llOne.setBackground(mContext.getResources().getDrawable(R.drawable.daijinquan_bg));
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.logo));
                break;
            case "兑换券":
                holder.llOne.setBackground(mContext.getResources().getDrawable(R.drawable.duihuanquan_bg));
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.b81cff));
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Fields stay non-private because ButterKnife assigns them from its binding class in this
     * package.
     */
    class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_one)
        RelativeLayout llOne;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_manjian)
        TextView tvManjian;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        ViewHolder(View view) {
            // ButterKnife finds the matching binding class and fills the annotated fields from
            // this row's views.
            ButterKnife.bind(this, view);
        }
    }
}
