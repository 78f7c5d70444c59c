/*
 * Shows one day's browsing-history entries, each with a rounded image, a title, a type label and a
 * selection checkbox. Tapping an entry's root layout opens a detail screen chosen by its contype
 * number, passing the id under the key that screen uses. Checkboxes appear only in a selection
 * mode switched by isShow(boolean), which rebinds every row. Checkbox clicks report the position
 * and new checked state to a CheckInterface, while the checked state shown is always read back
 * from each bean's isChoosed flag.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.activitys.TravelRouteDetailActivity;
import com.sollenia.youjiujiang.activitys.VideoDetailActivity;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.ui.home.NewHotelDetailActivity;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class BrowsHistoryRvAdapter extends RecyclerView.Adapter<BrowsHistoryRvAdapter.ViewHolder>{
    
    private Context mContext;
    private List<LiuLanJiLu.ListBeanX.ListBean> mList;
    onItemClickListener onItemClickListener;
    /**
     * False at start, so checkboxes are hidden until isShow(true) is called.
     */
    private boolean isShow = false;
    /**
     * Called on every checkbox click, so it must be set through setCheckInterface before a
     * checkbox can be tapped.
     */
    private CheckInterface checkInterface;


    public BrowsHistoryRvAdapter(Context context, List<LiuLanJiLu.ListBeanX.ListBean> list) {

        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(BrowsHistoryRvAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_browshistory, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LiuLanJiLu.ListBeanX.ListBean listBean = mList.get(position);
        // Built on every bind: a color placeholder and error image, high load priority, corners
        // rounded with a 15-pixel radius, and nothing written to the disk cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.f8)
                .error(R.color.f8)
                .priority(Priority.HIGH)
                .transform(new RoundedCorners(15))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(listBean.getImages()),holder.ivLogo,options);
        // A null title or type name is shown as empty text.
        holder.tvItemhistoryTitle.setText(listBean.getTitle() != null ? listBean.getTitle(): "");

        holder.tvItemcollectLable.setText(listBean.getContypename() != null ? listBean.getContypename(): "");

        // The checked state comes from the bean on every bind because holders are reused; without
        // both branches, a recycled row could keep another entry's tick.
        if (mList.get(position).isChoosed()) {
            holder.cbCollect.setChecked(true);
        } else {
            holder.cbCollect.setChecked(false);
        }

        // Visibility follows the mode flag; it changes for all rows at once because
        // isShow(boolean) calls notifyDataSetChanged.
        if (isShow) {
            holder.cbCollect.setVisibility(View.VISIBLE);
        } else {
            holder.cbCollect.setVisibility(View.GONE);
        }

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contype values 1 to 8 each open a different screen. Since the checks compare
                // one value, at most one branch runs, and any other value, such as 0 or 9, opens
                // nothing.
                int contype = listBean.getContype();

                if (contype == 1){//景区
                    Intent intent = new Intent(mContext, OldScenicDetailActivity.class);
                    intent.putExtra("scenicid",listBean.getId());
                    mContext.startActivity(intent);
                }
                if (contype == 2){//店铺
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("storeid",listBean.getId());
                    mContext.startActivity(intent);
                }
                // Type 3 opens ScenicDetailActivity with the id extra, while type 1 opens
                // OldScenicDetailActivity with scenicid.
                if (contype ==3){
                    Intent intent = new Intent(mContext, ScenicDetailActivity.class);
                    intent.putExtra("id",listBean.getId());
                    mContext.startActivity(intent);
                }
                if (contype ==4){//视频
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("id",listBean.getId());
                    mContext.startActivity(intent);
                }
                if (contype ==5){//文章
                    // Articles also pass the title, so the article screen receives it together
                    // with the id.
                    Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
                    intent.putExtra("id",listBean.getId());
                    intent.putExtra("title",listBean.getTitle());
                    mContext.startActivity(intent);
                }
                if (contype ==6){//商品
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // Goods pass the id under good_id along with a fixed type extra of a.
                    intent.putExtra("good_id",listBean.getId());
                    intent.putExtra("type","a");
                    mContext.startActivity(intent);
                }
                if (contype ==7){//酒店
                    Intent intent = new Intent(mContext, NewHotelDetailActivity.class);
                    // Types 7 and 8 read the id through mList at the captured position, which is
                    // the same bean as listBean as long as the list has not changed since this
                    // bind.
                    intent.putExtra("storeid",mList.get(position).getId());
                    mContext.startActivity(intent);
                }
                if (contype ==8){//路线
                    Intent intent = new Intent(mContext, TravelRouteDetailActivity.class);
                    intent.putExtra("routeid",mList.get(position).getId());
                    mContext.startActivity(intent);
                }


            }
        });


        // By the time onClick runs the CheckBox has already toggled, so isChecked() gives the new
        // state. This adapter does not update the bean's isChoosed flag; the next bind shows
        // whatever value the bean holds then.
        holder.cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGrour(position, ((CheckBox) v).isChecked());
            }
        });

        if (null != onItemClickListener){
            // Attached only when a listener was set before this bind, and it reports the captured
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (null != mList){
            return mList.size();
        }
        return 0;
    }

    public interface onItemClickListener{
        void onClick(int position);
    }
    /**
     * Saves the mode and rebinds every row so that all checkboxes show or hide together.
     */
    public void isShow(boolean show) {
        this.isShow = show;
        notifyDataSetChanged();
    }
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Receives the position and new checked state each time a row's checkbox is clicked.
     */
    public interface CheckInterface {
        void checkGrour(int position, boolean isChecked);
    }
    /**
     * Holds one entry row's views, which ButterKnife.bind fills from the inflated layout when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_collect)
        CheckBox cbCollect;
        @BindView(R.id.iv_logo)
        QMUIRadiusImageView2 ivLogo;
        @BindView(R.id.tv_itemhistory_title)
        TextView tvItemhistoryTitle;
        @BindView(R.id.tv_itemcollect_lable)
        TextView tvItemcollectLable;
        @BindView(R.id.tv_qi)
        TextView tvQi;
        @BindView(R.id.tv_item_collect_price)
        TextView tvItemCollectPrice;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
