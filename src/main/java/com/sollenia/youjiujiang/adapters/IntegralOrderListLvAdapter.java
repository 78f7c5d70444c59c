/*
 * Lists orders in a ListView, one row per Order.OrderListBean. Each row shows the order number,
 * date and total, plus the image, name and quantity of the order's first goods entry. Rows are
 * recycled through convertView, with the holder kept in the view tag. Tapping the row opens
 * IntegralOrderDetailActivity with the order number. The confirm button shows only for status 3
 * and passes position and order number to changeOrderStateInterface.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.IntegralOrderDetailActivity;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class IntegralOrderListLvAdapter extends BaseAdapter {


    private Context context;
    private List<Order.OrderListBean> mList;

    public interface changeOrderStateInterface {
        /**
         * Gets the row position and the order number, which may be null if the order has none.
         */
        void doAffirmOrder(int position,String ordernumber);
    }

    /**
     * Must be set before a confirm button is tapped, since the click handler calls it without a
     * null check.
     */
    private changeOrderStateInterface changeOrderStateInterface;

    public void setChangeOrderStateInterface(changeOrderStateInterface changeOrderStateInterface) {
        this.changeOrderStateInterface = changeOrderStateInterface;
    }

    public IntegralOrderListLvAdapter(Context context, List<Order.OrderListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; position must lie within the list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than order identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag. A recycled row must have come
        // from this adapter so that getTag yields a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integralorder_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebuilt for each row: centre crop, colour placeholder and error image, high priority, no
        // disk cache.
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The label is added only when a number exists, so a null number gives empty text instead
        // of 订单号：null.
        holder.tvIntegralorderitemOrderid.setText(mList.get(position).getOrdersNumber() != null ? "订单号：" + mList.get(position).getOrdersNumber() : "");
        // Only entry 0 of the goods list is used here and below. Each order needs at least one
        // goods entry, because get(0) throws on an empty list.
        GlideUtils.setNetImage33(context, MyUtils.getAllUrl(mList.get(position).getOrderGoodsList().get(0).getCartImg()), holder.ivIntegralorderitemLogo, options1);
        holder.tvIntegralorderitemGoodsanme.setText(mList.get(position).getOrderGoodsList().get(0).getCommodityName() != null ? mList.get(position).getOrderGoodsList().get(0).getCommodityName() : "");
        // For example, a quantity of 2 shows as 数量：x2.
        holder.tvIntegralorderitemNum.setText("数量：x" + mList.get(position).getOrderGoodsList().get(0).getCommodityNumber());
        // Appending an empty string turns the total into text. A bare int passed to setText would
        // be read as a string resource id.
        holder.tvIntegralorderitemTotalprice.setText(mList.get(position).getOrderTotalprice() + "");
        holder.tvIntegralorderitemDate.setText(mList.get(position).getOrderDate() != null ? mList.get(position).getOrderDate() : "");


        // Handlers are replaced on every call, so a recycled row always acts on its current
        // position.
        holder.llitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number goes under the key "ordernumber"; a null number travels as a
                // null extra.
                context.startActivity(new Intent(context, IntegralOrderDetailActivity.class).putExtra("ordernumber", mList.get(position).getOrdersNumber()));
            }
        });

        holder.tvIntegralorderitemSureorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeOrderStateInterface.doAffirmOrder(position,mList.get(position).getOrdersNumber());
            }
        });
        //仅状态3显示确认按钮
        switch (mList.get(position).getOrderStatus()) {
            case 1:
                holder.tvIntegralorderitemSureorder.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvIntegralorderitemSureorder.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvIntegralorderitemSureorder.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tvIntegralorderitemSureorder.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }


    /**
     * A plain holder kept in the row's tag. ButterKnife.bind fills its fields from the inflated
     * integralorder_item view.
     */
    class ViewHolder {
        @BindView(R.id.tv_integralorderitem_orderid)
        TextView tvIntegralorderitemOrderid;
        @BindView(R.id.tv_integralorderitem_sureorder)
        TextView tvIntegralorderitemSureorder;
        @BindView(R.id.iv_integralorderitem_logo)
        ImageView ivIntegralorderitemLogo;
        @BindView(R.id.tv_integralorderitem_goodsanme)
        TextView tvIntegralorderitemGoodsanme;
        @BindView(R.id.tv_integralorderitem_num)
        TextView tvIntegralorderitemNum;
        @BindView(R.id.tv_integralorderitem_date)
        TextView tvIntegralorderitemDate;
        @BindView(R.id.tv_count2)
        TextView tvCount2;
        @BindView(R.id.tv_integralorderitem_totalprice)
        TextView tvIntegralorderitemTotalprice;
        @BindView(R.id.ll_item)
        LinearLayout llitem;

        ViewHolder(View view) {
            //绑定控件
            ButterKnife.bind(this, view);
        }
    }
}
