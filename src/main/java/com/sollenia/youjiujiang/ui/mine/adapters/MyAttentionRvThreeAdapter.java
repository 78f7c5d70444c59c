/*
 * Lists the user's favourite goods, one LoveGoods.ListBean per row, and reuses row views through a
 * ViewHolder kept in the view tag. Each bind loads the picture with Glide and shows the title,
 * price and hit count. It then puts two listeners on the picture: a tap opens GoodsDetailActivity
 * for the item id with type "a", and a long press passes the position to the qvGuanInterface set
 * through setQvGuanInterface. The price string goes through Double.parseDouble, so a null or
 * non-numeric price throws while binding. Only the logo, title, price and hits views are written
 * here.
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
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MyAttentionRvThreeAdapter extends BaseAdapter {
    private Context mContext;

    private List<LoveGoods.ListBean> mList;
    private RequestOptions options1;
    private qvGuanInterface qvGuanInterface;

    public void setQvGuanInterface(MyAttentionRvThreeAdapter.qvGuanInterface qvGuanInterface) {
        this.qvGuanInterface = qvGuanInterface;
    }

    public MyAttentionRvThreeAdapter(Context context, List<LoveGoods.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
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
        // The position is used as the id, so an id changes whenever items shift.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyAttentionRvThreeAdapter.ViewHolder holder;
        // A row is inflated only when the list offers no recycled one, and the holder rides in the
        // view tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_homepage_sub1, viewGroup, false);
            holder = new MyAttentionRvThreeAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyAttentionRvThreeAdapter.ViewHolder) view.getTag();
        }

        final LoveGoods.ListBean item = mList.get(position);
        //获取特产圈图片地址
        //加载商城界面商品圈图片信息
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // These options are built anew on each bind and use DiskCacheStrategy.ALL, so Glide may
        // keep both the fetched image and the cropped image on disk. The ee color shows while
        // loading and on failure.
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getImages()), holder.ivHompagesubLogo, options);
        //商品名称
        holder.tvHompagesubContent.setText(mList.get(position).getTitle());
        //商品价格
        holder.tvHompagesubPrice.setText("" + MyUtils.getTwoNumber(Double.parseDouble(mList.get(position).getPrice())));
        //商品喜爱值
        holder.tvHompagesubLovenum.setText("" + mList.get(position).getHits());

        //长按 取消关注操作


        holder.ivHompagesubLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                // position is captured at this bind and the listener is replaced on each bind, so
                // the reported position matches what the row shows. qvGuanInterface must be set
                // before the first long press.
                qvGuanInterface.qvGuanthree(position);
                // Returning true consumes the event, so no click fires afterwards.
                return true;
            }

        });

        // Both listeners sit on the picture, not on llRoot, so only the image reacts to taps and
        // long presses.
        holder.ivHompagesubLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("good_id", item.getId());
                intent.putExtra("type", "a");
                mContext.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Keeps the row's child views so each one is found once per inflated row.
     */
    class ViewHolder {
        @BindView(R.id.iv_hompagesub_logo)
        ImageView ivHompagesubLogo;
        @BindView(R.id.tv_hompagesub_content)
        TextView tvHompagesubContent;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.tv_hompagesub_price)
        TextView tvHompagesubPrice;
        @BindView(R.id.tv_hompagesub_lovenum)
        TextView tvHompagesubLovenum;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_black)
        ImageView ivBlack;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reports long-pressed rows by their position in the adapter's list.
     */
    public interface qvGuanInterface {

        void qvGuanthree(int position);
    }


}
