/*
 * Shows saved items in a RecyclerView as a rounded thumbnail and a title, with an optional
 * checkbox on each row for selection. Each bean's image address passes through MyUtils.getAllUrl
 * and then to GlideUtils.setNetImage33 with request options built on each bind. The checkbox
 * mirrors the bean's isChoosed flag, and taps on the box or the row leave as positions through
 * CheckInterface and onItemClickListener. isShow turns the checkboxes on or off for the whole
 * list. The adapter only reads isChoosed, so the checkGrour handler must store the new state in
 * the bean for it to survive rebinding.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MineCollectContentRvAdapter extends RecyclerView.Adapter<MineCollectContentRvAdapter.ViewHolder> {
    private Context mContext;
    private List<Collect.ListBean> mList;
    /**
     * False by default, so the selection boxes start hidden.
     */
    private boolean isShow=false;
    private CheckInterface checkInterface;

    public MineCollectContentRvAdapter(Context context, List<Collect.ListBean> list) {
        this.mContext = context;
        this.mList=list;
    }

    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MineCollectContentRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_mycollect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineCollectContentRvAdapter.ViewHolder holder, final int position) { //内置了复用机制
         // A new options object is built for every bound row. The f8 colour fills the view while
         // loading and on failure, RoundedCorners(15) rounds the bitmap with a 15 pixel radius,
         // and DiskCacheStrategy.NONE asks Glide not to keep the image in its disk cache.
         RequestOptions options = new RequestOptions()
                .placeholder(R.color.f8)
                .error(R.color.f8)
                .priority(Priority.HIGH)
                .transform(new RoundedCorners(15))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getGsPic()),  holder.ivLogo, options);
      // A null name becomes an empty string so a recycled row does not keep the previous title.
      holder.tvItemcollectTitle.setText(mList.get(position).getGsName()!=null?mList.get(position).getGsName():"");

        // Both branches set the box on every bind because recycled holders keep whatever state the
        // last row left.
        if (mList.get(position).isChoosed()) {
            holder.cbCollect.setChecked(true);
        } else {
            holder.cbCollect.setChecked(false);
        }

        if (isShow) {//是否展示选择框
            holder.cbCollect.setVisibility(View.VISIBLE);
        } else {
            holder.cbCollect.setVisibility(View.GONE);
        }
        // A click listener is used so the setChecked calls above do not trigger the callback.
        // CheckBox toggles before onClick runs, so isChecked gives the state after the tap.
        holder.cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGrour(position, ((CheckBox) v).isChecked());
            }
        });


        //点击
        if (onItemClickListener != null) {
            // Attached only when a listener was already set at bind time.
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
     * notifyDataSetChanged makes every visible row rebind and apply the new visibility.
     */
    public void isShow(boolean isShow) {
        this.isShow=isShow;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.iv_logo)
        QMUIRadiusImageView2 ivLogo;
        @BindView(R.id.tv_itemcollect_title)
        TextView tvItemcollectTitle;
        @BindView(R.id.tv_itemcollect_lable)
        TextView tvItemcollectLable;
        @BindView(R.id.tv_qi)
        TextView tvQi;
        @BindView(R.id.tv_item_collect_price)
        TextView tvItemCollectPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setCheckInterface(MineCollectContentRvAdapter.CheckInterface checkInterface){
        this.checkInterface = checkInterface;
    }

    public interface onItemClickListener{
        void onClick(int position);
    }

    /**
     * Called with the row position and the box's state after a user tap.
     */
    public interface CheckInterface {
        void checkGrour(int po,boolean isChecked);
    }
}
