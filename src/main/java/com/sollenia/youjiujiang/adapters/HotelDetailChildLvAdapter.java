/*
 * A ListView adapter that draws the bookable variants of one room row: name, price, cancel policy,
 * breakfast and a buy button. Every item in one adapter shares the same parent position and refund
 * flag, which are fixed in the constructor. Item views are recycled through a ViewHolder stored as
 * the view's tag. A tap on an enabled buy button is forwarded to buyRommInte as (parent position,
 * item position), and buyRommInte must be set before such a tap.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.interfac.BuyRoomInterface;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class HotelDetailChildLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<RoomList.ListBeanX.ListBean.HotelAttributeBean> mList;
    /**
     * The index of the owning row in the outer list. It is sent back with every buy tap so the
     * receiver knows which room the variant belongs to.
     */
    private int parPosition;
    /**
     * 0 means that no variant in this list can be cancelled. Any other value means that all of
     * them can.
     */
    private int mShopRefund;
    BuyRoomInterface buyRommInte;


    public HotelDetailChildLvAdapter(Context context, List<RoomList.ListBeanX.ListBean.HotelAttributeBean> list, int parentPosition, int shop_refund) {
        mContext = context;
        mList = list;
        parPosition = parentPosition;
        mShopRefund = shop_refund;
    }

    public BuyRoomInterface getBuyRommInte() {
        return buyRommInte;
    }

    public void setBuyRommInte(BuyRoomInterface buyRommInte) {
        this.buyRommInte = buyRommInte;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the positions, so they are only stable while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated only when the ListView has none to recycle. Otherwise the holder
        // saved in the tag is reused, and each field below must be set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_hdchild, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RoomList.ListBeanX.ListBean.HotelAttributeBean hotelAttributeBean = mList.get(position);
        holder.tvHdchildTitle.setText(MyUtils.getNotNullData(hotelAttributeBean.getShop_attribute_name()));
        // The price is shown with a yen sign in front of it. A null price goes through
        // getNotNullData first.
        holder.tvHdchildPrice.setText("￥" + MyUtils.getNotNullData(hotelAttributeBean.getShop_attribute_price()));
        if (mShopRefund == 0) {
            holder.tvHdchildCancelable.setText("不可取消");
        } else {
            holder.tvHdchildCancelable.setText("可取消");
        }
        int shop_attribute_stock = hotelAttributeBean.getShop_attribute_stock();
        // Only variants with stock above zero get the active button and a listener that forwards
        // the buy.
        if (shop_attribute_stock > 0) {
            holder.ivHdchildState.setImageResource(R.mipmap.but_ding_right);
            holder.ivHdchildState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyRommInte.buyRoom(parPosition, position);
                }
            });
        } else {
            holder.ivHdchildState.setImageResource(R.mipmap.but_ding_no);
            // The empty listener replaces any buy listener left on a recycled view, so a sold-out
            // variant cannot trigger a purchase.
            holder.ivHdchildState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        int shop_attribute_breakfast = hotelAttributeBean.getShop_attribute_breakfast();
        // A breakfast count of 0 shows a no-breakfast label. Any other count is written into the
        // text, so a count of 2 produces "含2份早餐".
        if (shop_attribute_breakfast == 0) {
            holder.tvHdchildWebsite.setText("无早餐");
        } else {
            holder.tvHdchildWebsite.setText("含" + shop_attribute_breakfast + "份早餐");
        }
        return convertView;
    }

    /**
     * The views are bound by ButterKnife in the constructor and then kept with the item view as
     * its tag.
     */
    class ViewHolder {
        @BindView(R.id.tv_hdchild_title)
        TextView tvHdchildTitle;
        @BindView(R.id.tv_hdchild_website)
        TextView tvHdchildWebsite;
        @BindView(R.id.tv_hdchild_cancelable)
        TextView tvHdchildCancelable;
        @BindView(R.id.tv_hdchild_price)
        TextView tvHdchildPrice;
        @BindView(R.id.iv_hdchild_state)
        ImageView ivHdchildState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
