/*
 * Feeds a list of followed shops, one row per Collect.ListBean, from the list passed to the
 * constructor, which is held by reference and read on each call. getView inflates a row only when
 * no recycled view is given, and keeps its ViewHolder in the view tag. It then fills the logo,
 * name, star rating, comment count, label, address and coupons. A tap on the row opens
 * ShopDetailActivity for that shop. A long press reports the row position to the qvGuanInterface
 * set through setQvGuanInterface, which must be set before any long press.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MyAttentionRvAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Shared with the caller, so changes the caller makes show up on the next getView. A null list
     * gives an empty list.
     */
    private List<Collect.ListBean> mList;
    private RequestOptions options1;
    /**
     * Called on each long press with no null check, so it must be set before rows are
     * long-pressed.
     */
    private qvGuanInterface qvGuanInterface;

    public void setQvGuanInterface(qvGuanInterface qvGuanInterface) {
        this.qvGuanInterface = qvGuanInterface;
    }

    public MyAttentionRvAdapter(Context context, List<Collect.ListBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow positions and change when items are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle. The row is inflated with attachToRoot
        // false so that the list adds it itself, and the holder is stored in the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_myattention, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row still shows the last item bound to it, so every view below is set
            // again on each call.
            holder = (ViewHolder) view.getTag();
        }

        final Collect.ListBean item = mList.get(position);

        //收藏店铺图片根据返回数据得到
        options1 = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Options are rebuilt on each bind: center-crop, the ee color while loading and on error,
        // high priority, and no reading from or writing to Glide's disk cache.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getGsPic()), holder.ivLogo, options1);
        //店铺名称
        holder.tvShopName.setText(item.getGsName() != null ? item.getGsName() : "");
        //星级评价跟返回的数据GsStart 一致
        switch (item.getGsStart()) {
            // Only 1 to 5 have a star image; any other value clears the star image and score.
            case 1:
                holder.ivStarNum.setImageResource(R.mipmap.icon_onexing);
                holder.tvDafen.setText("1.0");
                break;
            case 2:
                holder.ivStarNum.setImageResource(R.mipmap.icon_twoxing);
                holder.tvDafen.setText("2.0");
                break;
            case 3:
                holder.ivStarNum.setImageResource(R.mipmap.icon_threexing);
                holder.tvDafen.setText("3.0");
                break;
            case 4:
                holder.ivStarNum.setImageResource(R.mipmap.icon_fourxing);
                holder.tvDafen.setText("4.0");
                break;
            case 5:
                holder.ivStarNum.setImageResource(R.mipmap.icon_fivexing);
                holder.tvDafen.setText("5.0");
                break;
            default:
                // Clearing both views keeps a recycled row from showing an earlier shop's rating.
                // For example, a value of 0 or 6 shows no stars and no score.
                holder.ivStarNum.setImageDrawable(null);
                holder.tvDafen.setText("");
                break;
        }
        //评论根据返回的数据得到，但是如果大于98 显示99+点评
        int commentCount = item.getCommentCount();
        // The cut-off is above 98: a count of 98 shows "98点评", while 99 and 1000 both show
        // "99+点评".
        if (commentCount > 98) {
            holder.tvItemshoplistDianpinshu.setText("99+点评");
        } else {
            holder.tvItemshoplistDianpinshu.setText(commentCount + "点评");
        }
        //lable根据数据得到
        holder.tvLable.setText(item.getGsLabel() != null ? item.getGsLabel() : "");
        //address根据数据得到
        holder.tvAddress.setText(item.getGsAddress() != null ? item.getGsAddress() : "");
        //优惠券信息
        holder.tvCouponlist.setText(item.getCouponList() != null ? item.getCouponList() : "");

        //长按 取消关注操作
        holder.llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                // position is the one captured at this bind. Because the listener is replaced on
                // every bind, a recycled row reports its current position.
                qvGuanInterface.qvGuan(position);
                // Returning true consumes the event, so the normal click does not fire after the
                // long press.
                return true;
            }

        });

        // item is captured at this bind, and its gsId travels as the "storeid" extra. mContext
        // must be an Activity, because starting an activity from another context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("storeid", item.getGsId());
                mContext.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Keeps the row's child views so that they are looked up once per inflated row instead of on
     * each bind.
     */
    class ViewHolder {
        @BindView(R.id.iv_itemmyattention_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_itemmyattention_shopname)
        TextView tvShopName;
        @BindView(R.id.iv_itemshoplist_starnum)
        ImageView ivStarNum;
        @BindView(R.id.tv_itemshoplist_lable)
        TextView tvLable;
        @BindView(R.id.tv_itemshoplist_address)
        TextView tvAddress;
        @BindView(R.id.tv_itemmyattention_qvguan)
        TextView tvVGuan;
        @BindView(R.id.tv_itemshoplist_couponlist)
        TextView tvCouponlist;
        @BindView(R.id.tv_itemshoplist_dianpinshu)
        TextView tvItemshoplistDianpinshu;
        @BindView(R.id.ll_myattention_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_dafen)
        TextView tvDafen;

        ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields below through
            // MyAttentionRvAdapter$ViewHolder_ViewBinding, using ids from this row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for long-pressed rows. The int is the row position, which is an index into the
     * adapter's list.
     */
    public interface qvGuanInterface {

        void qvGuan(int position);
    }


}
