/*
 * Shows orders in a ListView, one row per order with its number, status, total, play date, a
 * nested list of goods and up to two action buttons chosen by the order status. getView reuses
 * rows through a ViewHolder kept in the view tag and builds a fresh OrderListLvLvAdapter for the
 * goods of each order. A goods tap opens the order detail screen; the buttons either open the
 * payment or logistics screen or pass cancel and confirm-receipt requests to the
 * changeOrderStateInterface callback. That callback must be set before a cancel or confirm button
 * is tapped.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LogisticsInfoActivity;
import com.sollenia.youjiujiang.activitys.OnLinePayActivity;
import com.sollenia.youjiujiang.activitys.OrderDetailActivity;
import com.sollenia.youjiujiang.beans.Order;

import java.util.List;
import java.util.regex.Pattern;

public class OrderListLvAdapter extends BaseAdapter {
    private Context context;
    private List<Order.OrderListBean> mList;
    /**
     * Pay method code, set by the pay button handler from the order's pay method name just before
     * it is put into the payment Intent.
     */
    private int payid;

    public OrderListLvAdapter(Context context, List<Order.OrderListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // No checks: the list must be non-null and i within 0 to size minus 1.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow positions when the list changes.
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.tv_orderitem_orderid)
        TextView tvOrderitemOrderid;
        @BindView(R.id.tv_orderitem_state)
        TextView tvOrderitemState;
        @BindView(R.id.mlv_orderitem)
        MyListView mlvOrderitem;
        @BindView(R.id.tv_count2)
        TextView tvCount2;
        @BindView(R.id.tv_totalprice)
        TextView tvTotalprice;
        @BindView(R.id.btn1)
        TextView btn1;
        @BindView(R.id.btn2)
        TextView btn2;
        @BindView(R.id.ll_button)
        LinearLayout mLlButton;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            // Unlike the RecyclerView holder, this one is a plain object stored in the row view's
            // tag.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its holder stored
        // in the tag; otherwise the saved holder is reused and each field below is overwritten.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.order_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //设置订单id
        holder.tvOrderitemOrderid.setText(mList.get(position).getOrdersNumber() != null ? "订单号：" + mList.get(position).getOrdersNumber() : "");

        //设置状态
        holder.tvOrderitemState.setText(mList.get(position).getOrderStatusName() != null ? mList.get(position).getOrderStatusName() : "");


        //设置总钱数
        String totalprice = "¥" + mList.get(position).getOrderAllTotalprice();
        holder.tvTotalprice.setText(totalprice);

        //游玩时间
        holder.mTvTime.setText(mList.get(position).getOrderDate() != null ? mList.get(position).getOrderDate() : "");


        //商品listView的适配器
        OrderListLvLvAdapter adapter = new OrderListLvLvAdapter(context, mList.get(position).getOrderGoodsList(),
                mList.get(position).getOrderStatus(), mList.get(position).getOrdersTypeId());
        // A new goods adapter is made on every getView call, so a recycled row shows only the
        // current order's goods.
        holder.mlvOrderitem.setAdapter(adapter);

        //商品listview监听
        holder.mlvOrderitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any goods row opens the whole order's detail; the tapped index is not used, only
                // the order number, status and shop type are passed.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderNumber", mList.get(position).getOrdersNumber());
                intent.putExtra("orderStatus", mList.get(position).getOrderStatus());
                intent.putExtra("ordershoptype", mList.get(position).getOrdersShopType());
                context.startActivity(intent);
            }
        });

        // Status 1 gets cancel and pay buttons, 3 gets view-logistics and confirm-receipt buttons,
        // and 2 and 4 hide the button bar; any other value keeps the text and listeners the reused
        // row had before.
        int orderStatus = mList.get(position).getOrderStatus();

        //复用的item可能已隐藏按钮，先恢复显示
        holder.btn1.setVisibility(View.VISIBLE);
        holder.btn2.setVisibility(View.VISIBLE);
        holder.mLlButton.setVisibility(View.VISIBLE);

        switch (orderStatus) {
            case 1:
                holder.btn1.setText("取消订单");
                holder.btn2.setText("支付");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel is handed to the callback with the row position and order number;
                        // the adapter does not change its list here.
                        changeOrderStateInterface.doCancelOrder(position, mList.get(position).getOrdersNumber());
                    }
                });
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The payment screen gets the order number, the shown total as text and a
                        // numeric pay method code.
                        Intent intent = new Intent(context, OnLinePayActivity.class);
                        intent.putExtra("orderNumber", mList.get(position).getOrdersNumber());
                        // Sends the total the row displays.
                        intent.putExtra("totalprice",String.valueOf(mList.get(position).getOrderAllTotalprice()));


                        //支付参数   5微信支付  4支付宝  2银行转账 0余额支付
                        String ordersZffs = mList.get(position).getOrdersZffs();

                        // A null pay-method string is treated like an unmatched method name.
                        switch (ordersZffs != null ? ordersZffs : "") {
                            // Maps the pay method name to the codes in the comment above; for
                            // example "支付宝" gives 4, while a name matching none of the four cases
                            // leaves payid as it was.
                            case "微信支付":
                                payid = 5;
                                break;
                            case "支付宝":
                                payid = 4;
                                break;
                            case "余额支付":
                                payid = 0;
                                break;
                            case "银行转账":
                                payid = 2;
                                break;
                        }
                        intent.putExtra("payid", payid);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                // Hides both buttons and their container so the row shrinks; the reset above makes
                // them visible again if this row is later reused for status 1 or 3.
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.mLlButton.setVisibility(View.GONE);
                break;
            case 3:
                holder.btn1.setText("查看物流");
                holder.btn2.setText("确认收货");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The logistics screen opens even if parsing fails; only the courier
                        // company extra depends on it.
                        Intent intent = new Intent(context, LogisticsInfoActivity.class);
                        intent.putExtra("ordernumber", mList.get(position).getOrdersNumber());
                        try {
                            // Delivery info is read as comma-separated parts whose first part
                            // holds "|"-separated fields, and field 1 of that part is the courier
                            // company; for example "a|b,c" gives "b". A null string or too few
                            // parts throws, is caught, and the extra is left out.
                            String orderDeliveryInfo = mList.get(position).getOrderDeliveryInfo();
                            String[] split = orderDeliveryInfo.split(",");
                            String shijian = split[0];
                            // Pattern.quote is needed because split takes a regex, and a bare "|"
                            // would match the empty string between characters.
                            String[] split1 = shijian.split(Pattern.quote("|"));
                            String gongsi = split1[1];

                            String wuliuhao = split[1];
                            wuliuhao.split(Pattern.quote("|"));
                            intent.putExtra("kuaidigongsi", gongsi);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intent);
                    }
                });
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm receipt is handed to the callback with the row position and
                        // order number.
                        changeOrderStateInterface.doAffirmOrder(position, mList.get(position).getOrdersNumber());
                    }
                });
                break;
            case 4:
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.mLlButton.setVisibility(View.GONE);
                break;

        }


        return view;
    }

    /**
     * Receives cancel and confirm-receipt requests; null until setChangeOrderStateInterface is
     * called.
     */
    private changeOrderStateInterface changeOrderStateInterface;

    public void setChangeOrderStateInterface(OrderListLvAdapter.changeOrderStateInterface changeOrderStateInterface) {
        this.changeOrderStateInterface = changeOrderStateInterface;

    }

    /**
     * Both methods get the position and order number of the tapped row.
     */
    public interface changeOrderStateInterface {

        void doCancelOrder(int position, String ordersNumber);   //取消订单

        void doAffirmOrder(int position, String ordersNumber);  //确认收货
    }


}
