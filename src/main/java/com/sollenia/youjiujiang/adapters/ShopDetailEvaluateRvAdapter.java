/*
 * Shows a merchant's reviews in a RecyclerView, one row per review with avatar, name, text, time,
 * score and up to three photos. onBindViewHolder reads the entry at the row position from mList
 * and writes each view. The photo field is a "|"-separated string, split into a short preview list
 * for the row and a full list for the pager. Tapping a photo opens ImagePagerActivity over every
 * photo of that review. Tapping the row calls an optional listener, which must be set before
 * binding.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.MyView.MultiImageView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.ui.mine.ImagePagerActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @desc: 商户详情 -- 评价 适配器
 */

public class ShopDetailEvaluateRvAdapter extends RecyclerView.Adapter<ShopDetailEvaluateRvAdapter.MyViewHolder> {
    private static final String TAG = "ShopDetailEvaluateRvAda";
    private Context mContext;
    private List<ShopEvaluateList.ListBean> mList;
    onItemClickListener onItemClickListener;

    public ShopDetailEvaluateRvAdapter(Context mContext, List<ShopEvaluateList.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnItemClickListener(ShopDetailEvaluateRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item绑定的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_evaluate, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Builds new avatar RequestOptions on every bind. These options cache both the source and the
     * resized image on disk.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 头像加载配置
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // 头像
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getMemberFace()), holder.civHeadImg, options);
        // 昵称
        holder.tvUserName.setText(mList.get(position).getCommentName() != null ? mList.get(position).getCommentName() : "");
        // 评论内容
        holder.tvContent.setText(mList.get(position).getCommentContent() != null ? mList.get(position).getCommentContent() : "");
        // 时间
        holder.tvDate.setText(mList.get(position).getCommentTime() != null ? mList.get(position).getCommentTime() : "");
        // 大分
        int commentLevel = mList.get(position).getCommentLevel();
        // The integer level is shown with a fixed ".0", so a level of 4 reads "4.0".
        holder.tvDaFen.setText(commentLevel + ".0");
        // 评论图片 -- 多图：最多展示3张；单图：直接展示
        String commentImages = mList.get(position).getCommentImages();
        // Null or empty photo text hides both the photo grid and the count badge. Recycled rows
        // need this, because the views keep their last visibility.
        if (!TextUtils.isEmpty(commentImages)) {
            holder.mivEvaImg.setVisibility(View.VISIBLE);
            // The badge is made visible here, then hidden again below when there are three photos
            // or fewer.
            holder.tvNum.setVisibility(View.VISIBLE);
            // 拆分图片
            String[] split = commentImages.split(Pattern.quote("|"));
            // 点击放大图片列表
            final List<String> listImage = new ArrayList<String>();
            // 放置多图时 list
            List<String> list1 = new ArrayList<String>();
            // 点击放大图片列表add图片
            for (int i = 0; i < split.length; i++) {
                // The split above uses Pattern.quote because split takes a regex, and a bare "|"
                // matches the empty string, which would cut between every character. Each piece
                // becomes a full URL for the pager.
                listImage.add(MyUtils.getAllUrl(split[i]));
            }
            // 超过3张时在图片上显示总数
            if (split.length > 3) {
                // With five photos, as in "a|b|c|d|e", the badge reads "5", the grid gets a, b and
                // c, and the pager still gets all five.
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText("" + split.length);
                list1.add(MyUtils.getAllUrl(split[0]));
                list1.add(MyUtils.getAllUrl(split[1]));
                list1.add(MyUtils.getAllUrl(split[2]));
            } else {
                // Three or fewer photos all go into the grid, and the badge is hidden.
                holder.tvNum.setVisibility(View.GONE);
                for (int i = 0; i < split.length; i++) {
                    list1.add(MyUtils.getAllUrl(split[i]));
                }
            }
            holder.mivEvaImg.setList(list1);
            // 图片点击预览
            holder.mivEvaImg.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This position is the tapped cell's index in the grid, not the row position.
                    // The grid holds the first photos in the same order as listImage, so the index
                    // is also the correct start page. The tapped view's measured size goes along
                    // as the image size.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, listImage, position, imageSize);
                }
            });
        } else {//没有图就不显示
            holder.mivEvaImg.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.GONE);
        }
        // 条目点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position captured when this row was bound.
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView civHeadImg;
        private final TextView tvUserName, tvDate, tvContent;
        private final RelativeLayout rlImage;
        private final TextView tvNum;
        private final TextView tvDaFen;
        private final MultiImageView mivEvaImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            civHeadImg = itemView.findViewById(R.id.civ_itemlvevaluate_headimage);
            tvUserName = itemView.findViewById(R.id.tv_itemlvevaluate_username);
            tvDate = itemView.findViewById(R.id.tv_itemlvevaluate_date);
            tvContent = itemView.findViewById(R.id.tv_itemlvevaluate_content);
            rlImage = itemView.findViewById(R.id.rl_image);
            tvNum = itemView.findViewById(R.id.tv_itemshopdetail_dpnum);
            tvDaFen = itemView.findViewById(R.id.tv_itemlvevaluate_dafen);
            mivEvaImg = itemView.findViewById(R.id.miv_itemlv_evaluate);
        }
    }

    public interface onItemClickListener {
        void onClick(int pos);
    }
}
