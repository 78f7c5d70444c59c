/*
 * Renders the goods lines of one order in a ListView, showing image, name, properties, discounted
 * price and count. Each row also has a two-button bar whose visibility and text depend on order
 * status, goods mode, order type, write-off value and refund status. The host sets these
 * order-level values through setters. Only the order-type and refund-status setters redraw the
 * list, so the other values must be set before drawing or followed by notifyDataSetChanged. Both
 * button taps go to one host callback with the row position.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.util.Log;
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
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class OrderDetailLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderDetail.OrderGoodsListBean> mList;
    /**
     * getView handles only values 1 to 4; any other status leaves the button bar as the recycled
     * row last had it.
     */
    private int mOrderStatus; //0 未支付 1待发货，2待签收，3待评价，4已完成，5退货中 6退货完成
    private String mOrderNumber;
    private int mOrderId;
    private btnClickInterface btnClickInterface;
    /**
     * Read only for virtual goods in status 2. A value of 0 shows the refund button, and any other
     * value hides the bar.
     */
    private int ordersHxFs;
    private int ordersTypeId;
    /**
     * Only -2 is tested, and it switches the label of an already-requested refund to the completed
     * text.
     */
    private int tkStatus;


    public int getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(int tkStatus) {
        this.tkStatus = tkStatus;
        notifyDataSetChanged();
    }

    public int getOrdersTypeId() {
        return ordersTypeId;
    }

    public void setOrdersTypeId(int ordersTypeId) {
        this.ordersTypeId = ordersTypeId;
        notifyDataSetChanged();
    }

    public int getOrdersHxFs() {
        return ordersHxFs;
    }

    public void setOrdersHxFs(int ordersHxFs) {
        this.ordersHxFs = ordersHxFs;
    }

    public void setBtnClickInterface(OrderDetailLvAdapter.btnClickInterface btnClickInterface) {
        this.btnClickInterface = btnClickInterface;
    }

    public String getmOrderNumber() {
        return mOrderNumber;
    }

    public void setmOrderNumber(String mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    public int getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public OrderDetailLvAdapter(Context context, List<OrderDetail.OrderGoodsListBean> list, int mOrderStatus) {
        mContext = context;
        mList = list;
        this.mOrderStatus = mOrderStatus;
    }

    public int getmOrderStatus() {
        return mOrderStatus;
    }

    public void setmOrderStatus(int mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_oederdetail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Crops to fill the view and shows a fixed colour while loading or on error. The request
        // runs at high priority, and both source and transformed images are cached on disk.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getCartImg()), holder.ivItemorderdetailLogo, options);
        holder.tvItemorderdetailGoodsname.setText(mList.get(position).getCommodityName()!=null?mList.get(position).getCommodityName():"");
        holder.tvItemorderdetailGoodsdescribe.setText(mList.get(position).getCommodityProperty()!=null?mList.get(position).getCommodityProperty():"");

        // US symbols force a dot separator, so the formatted discount can be parsed back by
        // Double.valueOf on any device locale.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The discount value is divided by 100 and rounded to two decimals before it multiplies
        // the price. For example, cartZK 85 gives "0.85", and a price of 100 then gives "85.00".
        String zknum=df.format(mList.get(position).getCartZK()/100.0);
        String realprice=df.format(mList.get(position).getCommodityXPrice()*Double.valueOf(zknum));
        if (".00".equals(realprice)){
            holder.tvItemorderdetailPrice.setText("¥0.00");
        }else {
            holder.tvItemorderdetailPrice.setText("¥" + realprice);
        }

        int ordersTypeId = getOrdersTypeId();
        // Order type 4 shows the count with a per-night label instead of a quantity label.
        if (ordersTypeId==4){
            holder.tvItemorderdetailCount.setText("共" +mList.get(position).getCommodityNumber()+"晚");
        }else {
            holder.tvItemorderdetailCount.setText("数量x" +mList.get(position).getCommodityNumber());
        }

        Log.e("aaa", "getView: " + mOrderStatus);
        // Reads the status through the getter, so a value passed to setmOrderStatus after
        // construction takes effect on the next redraw.
        mOrderStatus = getmOrderStatus();
        int cartRefund, afterSalesStatus;
        // Statuses 1 and 3 always hide the bar, while 2 and 4 decide per row from the goods'
        // refund flag and mode.
        switch (mOrderStatus) {
            case 1:  //1待发货
                holder.llButton.setVisibility(View.GONE);
                break;
            case 2: //2待签收
                cartRefund = mList.get(position).getCartRefund(); //退款的状态   0不能申请退款   1可以
                afterSalesStatus = mList.get(position).getAfterSalesStatus();//售后状态，0未申请退货

                Log.e("aaa", "getView: " + "cartRefund==" + cartRefund);
                if (cartRefund == 0) {
                    holder.llButton.setVisibility(View.GONE);
                } else {
                    // For mode 1 goods, only type 4 orders get the refund button. For example,
                    // status 2, cartRefund 1 and ordersTypeId 4 show only btn2, while any other
                    // type hides the bar.
                    if (mList.get(position).getCommodityMode() == 1) {
                        //普通商品
                        if (ordersTypeId==4){
                            holder.llButton.setVisibility(View.VISIBLE);
                            holder.btn1.setVisibility(View.GONE);
                            holder.btn2.setVisibility(View.VISIBLE);
                            if (afterSalesStatus == 0) {
                                //未申请退货
                                holder.btn2.setText("申请退款");
                            } else {
                                holder.btn2.setText("申请退款");
                            }
                        }else {
                            holder.llButton.setVisibility(View.GONE);
                        }

                    } else {
                        //虚拟商品
                        if (getOrdersHxFs()==0) {
                            //未核销
                            holder.llButton.setVisibility(View.VISIBLE);
                            holder.btn1.setVisibility(View.GONE);
                            holder.btn2.setVisibility(View.VISIBLE);
                            // Once a return has been applied for, tkStatus -2 shows the completed
                            // label and any other value shows the pending label.
                            if (afterSalesStatus == 0) {
                                //未申请退货
                                holder.btn2.setText("申请退款");
                            } else {
                                //退货中或者退货成功
                                if (tkStatus==-2){
                                    holder.btn2.setText("退款成功");
                                }else {
                                    holder.btn2.setText("申请退款中");
                                }
                            }
                        } else {
                            //已核销
                            holder.llButton.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:  //3待评价
                holder.llButton.setVisibility(View.GONE);
                break;
            case 4: //4已完成
                // Status 4: btn1 shows the evaluation, and btn2 shows only for refundable normal
                // goods outside type 4.
                holder.llButton.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                cartRefund = mList.get(position).getCartRefund();
                // For example, cartRefund 1 with mode 1 and ordersTypeId 2 keeps btn2 visible,
                // while ordersTypeId 4 or any mode other than 1 hides it.
                if (cartRefund == 0) {
                    holder.btn2.setVisibility(View.GONE);
                } else {
                    if (mList.get(position).getCommodityMode() == 1) {
                        //普通商品
                        if (ordersTypeId==4){
                            holder.btn2.setVisibility(View.GONE);
                        }else {
                            holder.btn2.setVisibility(View.VISIBLE);
                        }

                    } else {
                        //虚拟商品
                        holder.btn2.setVisibility(View.GONE);
                    }
                }


                break;
        }
        // Listeners are reattached on every bind, so a recycled row reports its current position.
        // The callback field is read at tap time.
        holder.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickInterface.doClickBtn1(position);
            }
        });

        holder.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickInterface.doClickBtn2(position);
            }
        });
        return convertView;
    }

    /**
     * Receives the tapped row's position, with btn1 and btn2 going to separate methods whatever
     * text the button currently shows.
     */
    public interface btnClickInterface {
        void doClickBtn1(int position);

        void doClickBtn2(int position);
    }

    /**
     * Stored in each row's tag, with ButterKnife filling its fields from the annotated ids when
     * the holder is constructed.
     */
    class ViewHolder {
        @BindView(R.id.iv_itemorderdetail_logo)
        ImageView ivItemorderdetailLogo;
        @BindView(R.id.tv_itemorderdetail_goodsname)
        TextView tvItemorderdetailGoodsname;
        @BindView(R.id.tv_itemorderdetail_goodsdescribe)
        TextView tvItemorderdetailGoodsdescribe;
        @BindView(R.id.tv_itemorderdetail_price)
        TextView tvItemorderdetailPrice;
        @BindView(R.id.tv_itemorderdetail_count)
        TextView tvItemorderdetailCount;
        @BindView(R.id.btn1)
        TextView btn1;
        @BindView(R.id.btn2)
        TextView btn2;
        @BindView(R.id.ll_button)
        LinearLayout llButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
