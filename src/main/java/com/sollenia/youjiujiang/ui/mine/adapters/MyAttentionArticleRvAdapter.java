/*
 * Feeds a ListView with followed articles, each row showing a rounded thumbnail, a title and a
 * class name. getView reuses rows through a holder stored in the view's tag and loads the image
 * through GlideUtils. It wires the row root for two actions: a tap starts
 * HomeArticleDetailActivity with the article's id and title, and a long press hands the position
 * to qvGuanInterface. setQvGuanInterface must be called before any long press, since the handler
 * calls that interface directly.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MyAttentionArticleRvAdapter extends BaseAdapter {
    private Context mContext;
    private List<LoveArticle.ListBean> mList;
    private qvGuanInterface qvGuanInterface;

    public void setQvGuanInterface(MyAttentionArticleRvAdapter.qvGuanInterface qvGuanInterface) {
        this.qvGuanInterface = qvGuanInterface;
    }

    public MyAttentionArticleRvAdapter(Context context, List<LoveArticle.ListBean> list) {
        this.mContext = context;
        this.mList=list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0; //数据源的数量
    }

    @Override
    public Object getItem(int i) { //指定位置的数据项
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) { //当前位置id
        // The position serves as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) { //listview每个item视图
        // 加载布局为一个视图
        ViewHolder holder = null;
        // A new row is inflated only when the ListView offers no recycled view. Otherwise the
        // holder created earlier is fetched from the tag, which avoids repeated view lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_lovevideo, viewGroup, false);
            holder = new ViewHolder(view);
            //通过setTag将ViewHolder与view缓存
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final LoveArticle.ListBean bean=mList.get(position);

        // Placeholder and error both use the ee colour, corners are rounded with a 15 pixel
        // radius, and the disk cache strategy is NONE, so images are not saved to disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .transform(new RoundedCorners(15))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getImages()), holder.ivLogo, options);

        // A null title or class name becomes an empty string so reused rows do not show the
        // previous article's text.
        holder.tvItemhistoryTitle.setText(bean.getTitle()!=null?bean.getTitle():"");
        holder.tvItemcollectLable.setText(bean.getClassname()!=null?bean.getClassname():"");

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
                // The list is read again at tap time using the captured position, so the extras
                // come from whatever item sits at that position then.
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("title",mList.get(position).getTitle());
                mContext.startActivity(intent);
            }
        });

        holder.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the position is passed, so the receiver has to resolve it against the same
                // list.
                qvGuanInterface.qvGuanArticle(position);
                // Returning true consumes the long press, so the click does not also fire.
                return true;
            }
        });


        return view;
    }

    /**
     * A plain holder rather than a RecyclerView one, kept in the row's tag so getView can skip
     * view lookups on reuse.
     */
    class ViewHolder {
        @BindView(R.id.iv_logo)
        QMUIRadiusImageView2 ivLogo;
        @BindView(R.id.tv_itemhistory_title)
        TextView tvItemhistoryTitle;
        @BindView(R.id.tv_itemcollect_lable)
        TextView tvItemcollectLable;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface qvGuanInterface {
        void qvGuanArticle(int position);
    }

}
