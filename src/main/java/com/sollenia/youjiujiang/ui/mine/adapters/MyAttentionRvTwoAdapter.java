/*
 * Shows favourite scenic spots, one LoveScenic.ListBean per row, and recycles rows through a
 * ViewHolder kept in the view tag. Each bind loads the spot image with Glide, skipping the disk
 * cache, and fills the title, class name and an opening-hours line. It then puts two listeners on
 * the image: a tap opens OldScenicDetailActivity with the spot id, and a long press hands the
 * position to the qvGuanInterface set by setQvGuanInterface.
 */
package com.sollenia.youjiujiang.ui.mine.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.beans.LoveScenic;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class MyAttentionRvTwoAdapter extends BaseAdapter {
    private Context mContext;

    private List<LoveScenic.ListBean> mList;
    private RequestOptions options1;
    private qvGuanInterface qvGuanInterface;

    public void setQvGuanInterface(MyAttentionRvTwoAdapter.qvGuanInterface qvGuanInterface) {
        this.qvGuanInterface = qvGuanInterface;
    }

    public MyAttentionRvTwoAdapter(Context context, List<LoveScenic.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows.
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
        // The position stands in as the id, so it is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyAttentionRvTwoAdapter.ViewHolder holder;
        // A row is inflated only when there is none to recycle, and its holder is then stored in
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_vrpano1, viewGroup, false);
            holder = new MyAttentionRvTwoAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyAttentionRvTwoAdapter.ViewHolder) view.getTag();
        }
        final LoveScenic.ListBean item = mList.get(position);

        // Options are rebuilt on each bind and bypass Glide's disk cache, with the ee color shown
        // while loading and on failure.
        options1 = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        String img = item.getImages();

        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(img), holder.mGLPanorama, options1);

        String title = item.getTitle();

        // TextUtils.isEmpty treats null and "" alike, so both clear the title instead of leaving
        // text from a recycled row.
        holder.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        String classname = item.getClassname();

        holder.tvJibie.setText(TextUtils.isEmpty(classname) ? "" : classname);

        String kfsj = item.getKfsj();

        // The label is always shown: kfsj "9:00-17:00" gives "开放时间：9:00-17:00", and a null or ""
        // value gives the label alone.
        holder.tvMiaosu.setText(TextUtils.isEmpty(kfsj) ? "开放时间：" : "开放时间：" + kfsj);

        holder.mGLPanorama.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                // position is captured at this bind, and qvGuanInterface must already be set
                // because it is called without a null check.
                qvGuanInterface.qvGuantwo(position);
                // Returning true consumes the event, so no click fires afterwards.
                return true;
            }

        });

        // item is the bean of this bind, and its id is sent as the "scenicid" extra.
        holder.mGLPanorama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OldScenicDetailActivity.class);
                intent.putExtra("scenicid", item.getId());
                mContext.startActivity(intent);
            }
        });
        return view;
    }


    class ViewHolder {


        @BindView(R.id.mGLPanorama)
        QMUIRadiusImageView2 mGLPanorama;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jibie)
        TextView tvJibie;
        @BindView(R.id.tv_miaosu)
        TextView tvMiaosu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback receiving the position, in the adapter's list, of a long-pressed image.
     */
    public interface qvGuanInterface {

        void qvGuantwo(int position);
    }


}
