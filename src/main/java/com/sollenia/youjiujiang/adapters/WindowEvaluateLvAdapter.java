/*
 * Binds each AnswerList.ListBean to an item_lv_evaluate row and reuses row views through a
 * ViewHolder kept as the view's tag. Each bind loads the avatar through Glide, with the default
 * face used as both placeholder and error image. It fills the texts through MyUtils.getNotNullData
 * and turns the "|"-joined image paths into full URLs for the MultiImageView. A picture tap opens
 * ImagePagerActivity at the tapped index. A like-icon tap passes the row's position and its like
 * views to the listener set by setOnScClickListener, which must be set before any icon is tapped
 * because onClick calls it unchecked.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.MyView.MultiImageView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.ui.mine.ImagePagerActivity;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * ListView adapter for the comments of a content item: avatar, name, text, pictures (tapped: the picture pager),
 * time, and the like button with its count, which reports its row's views to the listener.
 */
public class WindowEvaluateLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference, so changes made to it show once the adapter is
     * notified.
     */
    private List<AnswerList.ListBean> mList;
    /**
     * Stays null until setOnScClickListener is called.
     */
    private onScClickListener onScClickListener;

    public WindowEvaluateLvAdapter(Context context, List<AnswerList.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnScClickListener(onScClickListener onScClickListener) {
        this.onScClickListener = onScClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index mList directly, so they are
        // only reached for positions below this count.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates only when there is no recycled row to reuse; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_evaluate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AnswerList.ListBean bean = mList.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.mine_face_default)
                .error(R.drawable.mine_face_default);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(bean.getMemberFace()), holder.civHeadImg, options);
        holder.tvUserName.setText(MyUtils.getNotNullData(bean.getCommentName()));
        holder.tvContent.setText(MyUtils.getNotNullData(bean.getCommentContent()));
        holder.tvDate.setText(MyUtils.getNotNullData(bean.getCommentTime()));
        // Every bind resets the icon to unchecked, because a recycled row may still show the state
        // the listener set for another item. The bean holds only the count.
        holder.ivSupport.setImageResource(R.drawable.sc_uncheck);
        holder.tvSupport.setText(String.valueOf(bean.getConUp()));
        // A new list on every bind keeps each row's pager tied to its own pictures. It is final so
        // the click listener below can capture it.
        final List<String> listImage = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getCommentImages())) {
            // String.split takes a regex, so the bar is quoted to match literally; "a.jpg|b.jpg"
            // yields two entries, each passed through getAllUrl.
            for (String image : bean.getCommentImages().split(Pattern.quote("|"))) {
                listImage.add(MyUtils.getAllUrl(image));
            }
        }
        // With no images the list is empty.
        holder.mivEvaImg.setList(listImage);
        holder.mivEvaImg.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This position parameter shadows the row's and is the index of the tapped
                // picture; the tapped view's measured size goes to the pager with it.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(mContext, listImage, position, imageSize);
            }
        });
        holder.ivSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's own icon and count views so the listener can update this row
                // directly after a like.
                onScClickListener.onScClick(position, holder.ivSupport, holder.tvSupport);
            }
        });
        return convertView;
    }

    public interface onScClickListener {
        void onScClick(int p, ImageView iv, TextView tv);
    }

    class ViewHolder {
        final CircleImageView civHeadImg;
        final TextView tvUserName;
        final TextView tvContent;
        final TextView tvDate;
        final ImageView ivSupport;
        final TextView tvSupport;
        final MultiImageView mivEvaImg;

        ViewHolder(View view) {
            civHeadImg = view.findViewById(R.id.civ_itemlvevaluate_headimage);
            tvUserName = view.findViewById(R.id.tv_itemlvevaluate_username);
            tvContent = view.findViewById(R.id.tv_itemlvevaluate_content);
            tvDate = view.findViewById(R.id.tv_itemlvevaluate_date);
            ivSupport = view.findViewById(R.id.iv_itemlvevaluate_support);
            tvSupport = view.findViewById(R.id.tv_itemlvevaluate_support);
            mivEvaImg = view.findViewById(R.id.miv_itemlv_evaluate);
        }
    }
}
