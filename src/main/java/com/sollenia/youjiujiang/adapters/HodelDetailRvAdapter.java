/*
 * Shows the room types of a hotel as RecyclerView rows. Each row is a header with an image, title,
 * subtitle and price, plus an expandable nested list of bookable variants. For each parent row,
 * onBindViewHolder builds a HotelDetailChildLvAdapter from that row's attribute list. Child taps
 * and buy taps reach the outside as (parent position, child position) pairs. The row click, child
 * click and buy callbacks are optional fields that the host sets, and they must be set before rows
 * are bound.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.MyListView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.interfac.BuyRoomInterface;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class HodelDetailRvAdapter extends RecyclerView.Adapter<HodelDetailRvAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced on every bind, so it only ever holds the child adapter of the row bound most
     * recently.
     */
    private HotelDetailChildLvAdapter mAdapterChild;
    private List<RoomList.ListBeanX> mList;
    /**
     * Replaced on every bind as well. It is a fresh copy of the bound row's attribute list, which
     * the child adapter then owns.
     */
    private List<RoomList.ListBeanX.ListBean.HotelAttributeBean> mListChild;
    onItemClickListener onItemClickListener;
    onChildItemClick onChildItemClick;
    /**
     * Receives buy taps forwarded from every child adapter. Nothing checks it for null, so it must
     * be set before any buy button can be tapped.
     */
    BuyRoomInterface buyRoomInterface;

    public HodelDetailRvAdapter.onChildItemClick getOnChildItemClick() {
        return onChildItemClick;
    }

    public void setOnChildItemClick(HodelDetailRvAdapter.onChildItemClick onChildItemClick) {
        this.onChildItemClick = onChildItemClick;
    }

    public HodelDetailRvAdapter(Context context, List<RoomList.ListBeanX> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int postion);
    }
    public interface onChildItemClick {
        void onChildItemClick(int position, int childPosition);
    }

    public void setOnItemClickListener(HodelDetailRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BuyRoomInterface getBuyRoomInterface() {
        return buyRoomInterface;
    }

    public void setBuyRoomInterface(BuyRoomInterface buyRoomInterface) {
        this.buyRoomInterface = buyRoomInterface;
    }

    @Override
    public HodelDetailRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_hdparent, parent, false);
        return new HodelDetailRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HodelDetailRvAdapter.ViewHolder holder, int position) {
        RoomList.ListBeanX listBeanX = mList.get(position);
        // Disk caching is switched off, so each bind loads the image again. The f8 colour fills
        // the view while loading and after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.f8)
                .error(R.color.f8)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        String images = listBeanX.getImages();
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(images), holder.ivHdLogo, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(listBeanX.getTitle()));
        holder.tvHdSubtile.setText(MyUtils.getNotNullData(listBeanX.getText1()));
        holder.tvHdPrice.setText(MyUtils.getNotNullData(listBeanX.getPrice()));
        // Only the first row is forced open here; every other row starts collapsed.
        if (position == 0) {
            holder.iv_down_up.setImageResource(R.mipmap.icon_top_blue);
            holder.mlvXcchild.setVisibility(View.VISIBLE);
        } else {
            holder.iv_down_up.setImageResource(R.mipmap.icon_down_blue);
            holder.mlvXcchild.setVisibility(View.GONE);
        }
        // The arrow toggles the holder's own views only. Nothing records the choice, so the next
        // bind of this holder applies the position-0 rule again.
        holder.iv_down_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mlvXcchild.getVisibility() == View.GONE) {
                    holder.iv_down_up.setImageResource(R.mipmap.icon_top_blue);
                    holder.mlvXcchild.setVisibility(View.VISIBLE);
                } else if (holder.mlvXcchild.getVisibility() == View.VISIBLE) {
                    holder.iv_down_up.setImageResource(R.mipmap.icon_down_blue);
                    holder.mlvXcchild.setVisibility(View.GONE);
                }
            }
        });

        // getList() and its hotel attribute list must not be null here, because addAll throws on a
        // null collection.
        int shop_refund = listBeanX.getList().getShop_refund();
        //获得子条目list集合
        mListChild = new ArrayList<>();
        List<RoomList.ListBeanX.ListBean.HotelAttributeBean> hotel_attribute = listBeanX.getList().getHotel_attribute();
        mListChild.addAll(hotel_attribute);
        // The parent position and the refund flag are passed down so that each child row can show
        // whether it is cancelable and can report its own parent. For example, a tap on child 1 of
        // row 2 arrives as buyRoom(2, 1).
        mAdapterChild = new HotelDetailChildLvAdapter(mContext, mListChild, position, shop_refund);
        mAdapterChild.setBuyRommInte(new BuyRoomInterface() {
            @Override
            public void buyRoom(int parPosition, int position) {
                buyRoomInterface.buyRoom(parPosition, position);
            }
        });
        //设置子Adapter
        holder.mlvXcchild.setAdapter(mAdapterChild);
        // Only a callback set before this bind is attached. Rows already on screen do not get a
        // listener that is set later until they are bound again.
        if (onChildItemClick != null) {
            holder.mlvXcchild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                    // position is captured when the row is bound and position1 is the index in the
                    // nested list. Together they identify one variant.
                    onChildItemClick.onChildItemClick(position, position1);
                }
            });
        }
        //下面进行点击事件的监听
        if (onItemClickListener != null) {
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
        // A null list counts as zero rows, so the adapter can be attached before its data arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which lets onBindViewHolder
     * read them straight away.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hd_logo)
        QMUIRadiusImageView2 ivHdLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hd_subtile)
        TextView tvHdSubtile;
        @BindView(R.id.tv_hd_price)
        TextView tvHdPrice;
        @BindView(R.id.mlv_xcchild)
        MyListView mlvXcchild;
        @BindView(R.id.iv_down_up)
        ImageView iv_down_up;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
