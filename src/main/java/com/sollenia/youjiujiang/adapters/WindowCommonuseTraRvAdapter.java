/*
 * Binds traveller beans to checkable rows and reports taps through two callbacks: CheckInterface
 * for the tick box and onEditClickListener for the edit icon. Each shown tick comes from the
 * bean's isChoosed when the row is bound. This adapter never writes that flag, so whoever receives
 * checkGrour must update the bean, or a rebind shows the old state.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Saved travellers in the traveller picker: a tick box per row, name with the "default" tag, phone
 * number and an edit button. The tick state lives in the bean (isChoosed).
 */
public class WindowCommonuseTraRvAdapter extends RecyclerView.Adapter<WindowCommonuseTraRvAdapter.ViewHolder> {
    private Context mContext;
    private List<TravelUser.ListBean> mList;
    private CheckInterface checkInterface;
    /**
     * Package-visible; while it is null, the edit icon does nothing.
     */
    onEditClickListener onEditClickListener;

    public WindowCommonuseTraRvAdapter(Context context, List<TravelUser.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setOnEditClickListener(onEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_windowcommonuse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        TravelUser.ListBean bean = mList.get(position);
        holder.tvName.setText(MyUtils.getNotNullData(bean.getPassengerName()));
        holder.tvPhone.setText(MyUtils.getNotNullData(bean.getPassengerPhone()));
        // The tag shows only when passengerDefault is exactly 1.
        holder.tvMoren.setVisibility(bean.getPassengerDefault() == 1 ? View.VISIBLE : View.GONE);
        // setChecked does not fire the click listener, so rebinding a row never calls checkGrour.
        holder.cbChoose.setChecked(bean.isChoosed());

        // The box reports its state after the tap; a tap elsewhere on the row toggles the box.
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInterface != null) {
                    // The position is the one captured when the row was bound; the callback gets
                    // no bean, so the receiver looks it up in its own list.
                    checkInterface.checkGrour(position, ((CheckBox) v).isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and then runs the box's own listener, so checkGrour
                // is called once per row tap, just as for a box tap.
                holder.cbChoose.performClick();
            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener != null) {
                    // Reports the bind-time position; the caller looks up the traveller in its own
                    // list.
                    onEditClickListener.onEditClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the five views of one row, looked up once per inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox cbChoose;
        private final TextView tvName;
        private final TextView tvMoren;
        private final TextView tvPhone;
        private final ImageView ivEdit;

        ViewHolder(View view) {
            super(view);
            cbChoose = view.findViewById(R.id.cb_choose_tra);
            tvName = view.findViewById(R.id.tv_tra_name);
            tvMoren = view.findViewById(R.id.tv_tra_moren);
            tvPhone = view.findViewById(R.id.tv_tra_phone);
            ivEdit = view.findViewById(R.id.iv_tra_edit);
        }
    }

    /**
     * Called with the row position and whether its box is now ticked.
     */
    public interface CheckInterface {
        void checkGrour(int position, boolean isChecked);
    }

    /**
     * Called with the position of the row whose edit icon was tapped.
     */
    public interface onEditClickListener {
        void onEditClick(int position);
    }
}
