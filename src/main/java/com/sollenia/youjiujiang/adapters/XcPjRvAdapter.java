/*
 * Binds trip reviews to RecyclerView rows, showing each review's avatar, name, star image, text,
 * time and an optional grid of photos. The constructor keeps the given list, and getItemCount
 * treats a null list as empty. onCreateViewHolder inflates a row, and MyViewHolder looks up its
 * views once. onBindViewHolder fills those views from the review at that position. Tapping a photo
 * opens ImagePagerActivity over that review's photos. Tapping the row calls the listener from
 * setOnItemClickListener, but only if it was set before the row was bound.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.MyView.MultiImageViewTwo;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.ui.mine.ImagePagerActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 行程详情-行程评价RecycleView-适配器
 */

public class XcPjRvAdapter extends RecyclerView.Adapter<XcPjRvAdapter.MyViewHolder> {
    private static final String TAG = "XcPjRvAdapter";
    private Context mContext;
    /**
     * Holds the same list the constructor received, not a copy.
     */
    private List<EvaluateList.ListBean> mList;

    public XcPjRvAdapter(Context mContext, List<EvaluateList.ListBean> listBeans) {
        this.mContext = mContext;
        this.mList = listBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_rv_evaluate1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        EvaluateList.ListBean listBean = mList.get(position);
        // A fresh list on each bind, so the photo click handler below captures only this review's
        // URLs.
        final List<String> listImage = new ArrayList<>();

        //设置评论图片
        String strPics = listBean.getCommentImages();
        if (!TextUtils.isEmpty(strPics)) {
            // split takes a regular expression, and a bare "|" would match the empty string and
            // split between every character, so the bar is quoted. For example, "a.jpg|b.jpg"
            // gives two entries.
            String[] images = strPics.split(Pattern.quote("|"));
            for (int i = 0; i < images.length; i++) {
                // Each piece goes through MyUtils.getAllUrl, the same helper used for the avatar
                // below.
                listImage.add(MyUtils.getAllUrl(images[i]));
            }
            Log.e(TAG, "getView111: " + listImage.toString());
            holder.mivEvaImg.setVisibility(View.VISIBLE);
            holder.mivEvaImg.setList(listImage);
            // This position shadows the row position: it is the index of the tapped photo, so the
            // pager opens on that photo. It is also given the tapped view's measured size.
            holder.mivEvaImg.setOnItemClickListener(new MultiImageViewTwo.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, listImage, position, imageSize);

                }
            });

        } else {
            // Hiding the grid keeps a recycled row from showing photos left over from its earlier
            // review.
            holder.mivEvaImg.setVisibility(View.GONE);
        }

        // The ee colour is shown both while the avatar loads and when it fails, and Glide keeps
        // nothing on disk for it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.ee)
                .error(R.color.ee)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //设置头像
        String memberFace = listBean.getMemberFace();
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(memberFace), holder.civHeadImg, options);
        //设置姓名
        if (listBean.getMemberId() > 0) {
            // A member id above zero shows the commenter's name. Zero or a negative id falls to
            // the fixed guest label instead.
            holder.tvUserName.setText(MyUtils.getNotNullData(listBean.getCommentName()));
        } else {
            holder.tvUserName.setText("游客");
        }


        //评论星级
        switch (listBean.getCommentLevel()) {
            // Levels 1 to 5 each pick the matching star image.
            case 1:
                holder.tvDaFen.setImageResource(R.mipmap.icon_onexing);
                break;
            case 2:
                holder.tvDaFen.setImageResource(R.mipmap.icon_twoxing);
                break;
            case 3:
                holder.tvDaFen.setImageResource(R.mipmap.icon_threexing);
                break;
            case 4:
                holder.tvDaFen.setImageResource(R.mipmap.icon_fourxing);
                break;
            case 5:
                holder.tvDaFen.setImageResource(R.mipmap.icon_fivexing);
                break;

            // Any other level, such as 0 or 6, shows one star.
            default:
                holder.tvDaFen.setImageResource(R.mipmap.icon_onexing);
                break;
        }


        //评论内容
        holder.tvContent.setText(MyUtils.getNotNullData(listBean.getCommentContent()));
        //评论时间
        holder.tvDate.setText(MyUtils.getNotNullData(listBean.getCommentTime()));


        //点击Item事件
        if (onItemClickListener != null) {
            // The captured position is the one at bind time, and it is reported to the listener on
            // click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Resolves the row's six views once, when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView civHeadImg;
        private final TextView tvUserName;
        private final TextView tvDate;
        private final TextView tvContent;
        /**
         * Shows the star image chosen from the comment level.
         */
        private final ImageView tvDaFen;
        private final MultiImageViewTwo mivEvaImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            civHeadImg = itemView.findViewById(R.id.civ_itemlvevaluate_headimage);
            tvUserName = itemView.findViewById(R.id.tv_itemlvevaluate_username);
            tvDate = itemView.findViewById(R.id.tv_itemlvevaluate_date);
            tvContent = itemView.findViewById(R.id.tv_itemlvevaluate_content);
            tvDaFen = itemView.findViewById(R.id.iv_itemlvevaluate_dafen);
            mivEvaImg = itemView.findViewById(R.id.miv_itemlv_evaluate);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and rows bound while it is null get no
     * click handler.
     */
    onItemClickListener onItemClickListener;

    public void setOnItemClickListener(XcPjRvAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        public void onClick(int pos);
    }
}
