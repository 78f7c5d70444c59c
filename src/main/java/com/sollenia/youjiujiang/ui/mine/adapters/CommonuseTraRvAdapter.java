/*
 * Lists saved travellers in a RecyclerView, each row showing a name, a phone number, a default tag
 * and an edit icon, with an optional checkbox for multi-selection. On every bind the checked state
 * is read from the bean's isChoosed flag. Taps on the box, the edit icon and the row leave as
 * positions through three separate callbacks. isShow turns the checkboxes on or off for all rows
 * at once. The adapter never writes isChoosed, so whoever handles checkGrour must update the bean,
 * or the box reverts when the row is rebound.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TravelUser;

import java.util.List;

public class CommonuseTraRvAdapter extends RecyclerView.Adapter<CommonuseTraRvAdapter.ViewHolder> {
    private Context mContext;
    private List<TravelUser.ListBean> mList;
    /**
     * Starts false, so checkboxes stay hidden until isShow(true) is called.
     */
    private boolean isShow=false;
    private CheckInterface checkInterface;

    public CommonuseTraRvAdapter(Context context, List<TravelUser.ListBean> list) {
        this.mContext = context;
        this.mList=list;
    }

    onEditClickListener onEditClickListener;

    public void setOnEditClickListener(onEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public CommonuseTraRvAdapter.onEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CommonuseTraRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_commonusetra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonuseTraRvAdapter.ViewHolder holder, final int position) { //内置了复用机制
        TravelUser.ListBean bean = mList.get(position);
         // A null name or phone becomes an empty string so a recycled row does not show stale
         // text.
         holder.tvName.setText(bean.getPassengerName()!=null?bean.getPassengerName():"");
         holder.tvPhone.setText(bean.getPassengerPhone()!=null?bean.getPassengerPhone():"");

         // Only a value of exactly 1 shows the default tag; 0 or any other number hides it.
         if (bean.getPassengerDefault()==1){
             holder.tvMoren.setVisibility(View.VISIBLE);
         }else {
             holder.tvMoren.setVisibility(View.GONE);
         }
        // Both branches set the box explicitly because a recycled holder may still carry the
        // previous row's checked state.
        if (mList.get(position).isChoosed()) {
            holder.cbCommonuse.setChecked(true);
        } else {
            holder.cbCommonuse.setChecked(false);
        }

        if (isShow) {//是否展示选择框
            holder.cbCommonuse.setVisibility(View.VISIBLE);
        } else {
            holder.cbCommonuse.setVisibility(View.GONE);
        }
        // A click listener is used instead of a checked-change listener so the setChecked calls
        // above do not fire the callback. The box has already toggled when onClick runs, so
        // isChecked reports the new state.
        holder.cbCommonuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGrour(position, ((CheckBox) v).isChecked());
            }
        });


       //点击
        if (onEditClickListener != null) {
            // Attached only if the edit listener was set before this row was bound.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onEditClickListener.onEditClick(position);
                }
            });
        }


        //点击
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {  return mList != null ? mList.size() : 0;  }

    /**
     * Rebinds every row so all checkboxes appear or disappear together.
     */
    public void isShow(boolean isShow) {
        this.isShow=isShow;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_commonuse)
        CheckBox cbCommonuse;
        @BindView(R.id.tv_moren)
        TextView tvMoren;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so a missing id fails here when the
            // holder is created rather than at first use.
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckInterface(CheckInterface checkInterface){
        this.checkInterface = checkInterface;
    }

    public interface onItemClickListener{
        void onClick(int position);
    }
    public interface onEditClickListener{
        void onEditClick(int position);
    }

    /**
     * Receives the row position and the new checked state after a user taps a row's checkbox.
     */
    public interface CheckInterface {
        void checkGrour(int po,boolean isChecked);
    }
}
