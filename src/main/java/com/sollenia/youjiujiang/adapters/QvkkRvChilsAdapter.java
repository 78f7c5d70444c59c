/*
 * Feeds any AdapterView a list of shop entries: getCount and getItem read the list handed in by
 * the constructor or setData, and getView turns one entry into a row. Rows are inflated once and
 * reused, because the holder built for a new row is kept in the view's tag and fetched back on
 * reuse. For each entry the row gets an image, title, price per person, label, a star image with
 * score text from the rating string, and a distance with a metre or kilometre unit.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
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
import com.sollenia.youjiujiang.beans.QvkanKan;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class QvkkRvChilsAdapter extends BaseAdapter {
    private List<QvkanKan.ListBean> mList;
    private Context mContext;
    public QvkkRvChilsAdapter(Context context, List<QvkanKan.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows before data arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is set and the position is in range.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Tag and holder are paired: a convertView made by this adapter always carries the holder
        // set here, so the cast in the else branch holds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rvqkk_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QvkanKan.ListBean listBean = mList.get(position);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Each displayed text and the star image are set on every call, including the empty and
        // cleared cases, so nothing from a recycled row's previous entry survives; e.g. a
        // storeMoney of "50" shows ¥50/人 and a null one shows empty text.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(listBean.getImages()), holder.ivLogo, options);
        String title = listBean.getTitle();
        holder.tvItemqkkShopname.setText(title != null ? title : "");
        String storeMoney = listBean.getStoreMoney();
        holder.tvItemqkkRenjunxiaofei.setText(storeMoney != null ? "¥" + storeMoney + "/人" : "");
        String storeLabel = listBean.getStoreLabel();
        holder.tvItemqkkLable.setText(storeLabel != null ? storeLabel : "");
        String storeStart = listBean.getStoreStart();
        // -1 stays when storeStart is not "1" to "5", and then the star image and score are
        // cleared.
        int i = -1;

        // A null storeStart is switched as an empty string, so it matches no case.
        switch (storeStart != null ? storeStart : "") {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "5":
                i = 4;
                break;
        }

        // Rating index 0 to 4 picks the one-to-five star image and score; e.g. storeStart "3"
        // gives i = 2, the three-star icon and "3.0".
        switch (i) {
            case 0:
                holder.ivItemqkkxx.setImageResource(R.mipmap.icon_onexing);
                holder.tvItemqkkDafen.setText("1.0");
                break;
            case 1:
                holder.ivItemqkkxx.setImageResource(R.mipmap.icon_twoxing);
                holder.tvItemqkkDafen.setText("2.0");
                break;
            case 2:
                holder.ivItemqkkxx.setImageResource(R.mipmap.icon_threexing);
                holder.tvItemqkkDafen.setText("3.0");
                break;
            case 3:
                holder.ivItemqkkxx.setImageResource(R.mipmap.icon_fourxing);
                holder.tvItemqkkDafen.setText("4.0");
                break;
            case 4:
                holder.ivItemqkkxx.setImageResource(R.mipmap.icon_fivexing);
                holder.tvItemqkkDafen.setText("5.0");
                break;
            default:
                holder.ivItemqkkxx.setImageDrawable(null);
                holder.tvItemqkkDafen.setText("");
                break;
        }
        // getGPS is treated as kilometres: below 1 it is scaled to metres, so 0.35 becomes 350
        // before MyUtils.formatDouble2 and is shown with an m suffix.
        double j = mList.get(position).getGPS();
        if (j < 1) {
            j *= 1000;
            j = MyUtils.formatDouble2(j);
            holder.tvQkkJvli.setText(j + "m");
        } else {
            j=MyUtils.formatDouble2(j);

            // The check runs on the formatted value; anything above 98, e.g. 150, is shown as
            // 99+km instead of the number.
            if (j > 98) {
                String format = "99+km";
                holder.tvQkkJvli.setText(format);
            } else {
                holder.tvQkkJvli.setText(j + "km");
            }
        }
        return convertView;
    }



    class ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_itemqkk_shopname)
        TextView tvItemqkkShopname;
        @BindView(R.id.tv_itemqkk_renjunxiaofei)
        TextView tvItemqkkRenjunxiaofei;
        @BindView(R.id.tv_itemqkk_lable)
        TextView tvItemqkkLable;
        @BindView(R.id.tv_itemqkk_dafen)
        TextView tvItemqkkDafen;
        @BindView(R.id.ll_itemqkk_pinfen)
        LinearLayout llItemqkkPinfen;
        @BindView(R.id.iv_itemqkk_zs)
        ImageView ivItemqkkZs;
        @BindView(R.id.iv_itemqkk_xx)
        ImageView ivItemqkkxx;
        @BindView(R.id.tv_qkk_jvli)
        TextView tvQkkJvli;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list without notifying; the caller must call notifyDataSetChanged for the rows
     * to refresh.
     */
    public void setData(List<QvkanKan.ListBean> list) {
        this.mList = list;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
