/*
 * Shows delivery addresses in a RecyclerView, one inflated row per entry, with name, phone, a
 * hyphen-joined address line and a default marker. Row taps and delete taps are passed to
 * caller-supplied listeners as the bound position. The edit icon opens NewAddressActivity directly
 * with the entry's id. Listeners must be set before rows are bound, because onBindViewHolder
 * attaches the row and delete handlers only if a listener exists at that moment.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.ui.mine.NewAddressActivity;

import java.util.List;

public class AddressManagerRvAdapter extends RecyclerView.Adapter<AddressManagerRvAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored by reference, so the caller's later edits to the same list show once the adapter is
     * notified.
     */
    private List<Address.DeliveryAddressListBean> mList;
    onItemClickListener onItemClickListener;
    onDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(AddressManagerRvAdapter.onDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public AddressManagerRvAdapter(Context context, List<Address.DeliveryAddressListBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    public void setOnItemClickListener(AddressManagerRvAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AddressManagerRvAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row takes its layout params from
        // the RecyclerView while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_address, viewGroup, false);
        AddressManagerRvAdapter.ViewHolder viewHolder = new AddressManagerRvAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AddressManagerRvAdapter.ViewHolder holder, int position) {
        // A null name or phone becomes an empty string, so the TextView shows nothing rather than
        // the text null.
        holder.tvName.setText(mList.get(position).getAddressName() != null ? mList.get(position).getAddressName(): "");
        holder.tvPhone.setText(mList.get(position).getAddressPhone() != null ? mList.get(position).getAddressPhone(): "");
        String addressProvince = mList.get(position).getAddressProvince();
        String addressCity = mList.get(position).getAddressCity();
        String addressArea = mList.get(position).getAddressArea();
        String addressXX = mList.get(position).getAddressXX();
        // Joins the four parts with hyphens in province, city, area, detail order; for example A,
        // B, C and D give A-B-C-D.
        holder.tvAddressDetail.setText(addressProvince + "-" + addressCity + "-" + addressArea + "-" + addressXX);
        // Both branches set the visibility because holders are reused; without the else, a
        // recycled row could keep an earlier entry's default marker.
        if (mList.get(position).isAddressDefault()){//默认地址
            holder.tvMoren.setVisibility(View.VISIBLE);
        }else {
            holder.tvMoren.setVisibility(View.GONE);
        }

        //条目点击事件,将信息放回上一层
        if (onItemClickListener != null){
            // The handler captures the position passed to this bind and reports it to the listener
            // as is.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position);

                }
            });
        }
        //编辑地址
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen receives the entry id under the addressid extra key.
                Intent intent = new Intent(mContext, NewAddressActivity.class);
                intent.putExtra("addressid",mList.get(position).getAddresslId());
                mContext.startActivity(intent);
            }
        });
        //删除地址
        if (onDeleteClickListener != null){
            // Like the row tap, the delete handler is only attached when a delete listener was set
            // before this bind.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClickListener.onDeleteCLick(position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (null != mList){
            return mList.size();
        }
        return 0;
    }

    public interface onItemClickListener{
        void onClick(int position);
    }
    public interface onDeleteClickListener{
        void onDeleteCLick(int position);
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from the inflated row
     * when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_moren)
        TextView tvMoren;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
