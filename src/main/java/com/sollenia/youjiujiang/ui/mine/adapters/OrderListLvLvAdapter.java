/*
 * Fills the nested goods list inside one order row. Each entry gets an image, a name, a property
 * text and a count. OrderListLvAdapter creates one instance per order row, passing that order's
 * goods, status and type id. getView recycles rows through a tag-held ViewHolder and loads each
 * image through GlideUtils with center crop, a plain colour placeholder and error image, high
 * priority, and disk caching of both original and transformed images.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class OrderListLvLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Order.OrderListBean.OrderGoodsListBean> mList;
    private int mOrderStatus;
    /**
     * Order type id; type 4 switches the count text to a per-night form.
     */
    private int mOrderTypeId;

    public OrderListLvLvAdapter(Context context, List<Order.OrderListBean.OrderGoodsListBean> list,
                                int orderStatus, int OrderTypeId) {
        mContext = context;
        mList = list;
        mOrderStatus = orderStatus;
        mOrderTypeId = OrderTypeId;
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
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Same recycling as the outer adapter: inflate and tag on first use, otherwise reuse the
        // tagged holder and overwrite its views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_item_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //图片加载参数
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        //商品图片
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getCartImg()),
                holder.ivOrderitemGoodimage, requestOptions);

        // A null name or property shows as empty text instead of "null".
        holder.tvOrderitemGoodsname.setText(mList.get(position).getCommodityName() != null ? mList.get(position).getCommodityName() : "");
        holder.tvOrderitemDescribe.setText(mList.get(position).getCommodityProperty() != null ? mList.get(position).getCommodityProperty() : "");


        // With type 4 and a commodity number of 2 the text is "共2晚"; any other type shows "x2".
        if (mOrderTypeId == 4) {
            //按晚计数
            holder.tvOrderitemCount.setText("共" + mList.get(position).getCommodityNumber() + "晚");
        } else {
            holder.tvOrderitemCount.setText("x" + mList.get(position).getCommodityNumber());
        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_orderitem_goodimage)
        ImageView ivOrderitemGoodimage;
        @BindView(R.id.tv_orderitem_goodsname)
        TextView tvOrderitemGoodsname;
        @BindView(R.id.tv_orderitem_price)
        TextView tvOrderitemPrice;
        @BindView(R.id.tv_orderitem_describe)
        TextView tvOrderitemDescribe;
        @BindView(R.id.tv_orderitem_count)
        TextView tvOrderitemCount;

        /**
         * Binds the fields by id; a missing or mistyped view throws here, so the row layout must
         * contain all five ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
