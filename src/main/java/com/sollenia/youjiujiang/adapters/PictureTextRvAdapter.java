package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Base of the lists whose rows show a picture from a URL and, below or beside it, a title and one
 * more line (class, hits or price). A tap reports the row's position. Subclasses give the row
 * layout with its views and the picture and texts of an item; a row without a title or second
 * line passes View.NO_ID for that view.
 */
public abstract class PictureTextRvAdapter<T> extends RecyclerView.Adapter<PictureTextRvAdapter.ViewHolder> {
    private Context mContext;
    private List<T> mList;
    private int mLayout;
    private int mPictureId;
    private int mTitleId;
    private int mInfoId;
    private onItemClickListener onItemClickListener;

    protected PictureTextRvAdapter(Context context, List<T> list, int layout, int pictureId, int titleId,
                                   int infoId) {
        mContext = context;
        mList = list;
        mLayout = layout;
        mPictureId = pictureId;
        mTitleId = titleId;
        mInfoId = infoId;
    }

    /**
     * GoodsListRvAdapter, SeckillRvAdapter and IntegralShopRvAdapter all take this listener type.
     */
    public interface onItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The picture's path as the server sends it (made absolute with MyUtils.getAllUrl).
     */
    protected abstract String getPicture(T item);

    /**
     * The title; null shows nothing.
     */
    protected String getTitle(T item) {
        // Subclasses without a title need not override this, because null is shown as an empty
        // title.
        return null;
    }

    /**
     * The second line, shown as given.
     */
    protected String getInfo(T item) {
        // Unlike the title, this is not passed through getNotNullData, so the subclass decides its
        // text, currency sign included.
        return null;
    }

    /**
     * How the picture is cropped and what stands in while it loads or when it fails.
     */
    protected RequestOptions getPictureOptions() {
        return new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
    }

    /**
     * The position a tap reports: the row's current adapter position unless a subclass keeps the
     * one it was bound at.
     */
    protected int getClickPosition(ViewHolder holder, int boundPosition) {
        // getAdapterPosition gives NO_POSITION (-1) for a row already removed, so a listener must
        // not index with it blindly.
        return holder.getAdapterPosition();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        // Ids given as View.NO_ID find no view and leave that holder field null, which
        // onBindViewHolder checks for.
        return new ViewHolder(view, mPictureId, mTitleId, mInfoId);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        T item = mList.get(position);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(getPicture(item)), holder.ivPicture,
                getPictureOptions());
        if (holder.tvTitle != null) {
            holder.tvTitle.setText(MyUtils.getNotNullData(getTitle(item)));
        }
        if (holder.tvInfo != null) {
            holder.tvInfo.setText(getInfo(item));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after binding still receives taps.
                if (onItemClickListener != null) {
                    // boundPosition is the position captured when the row was bound, which can be
                    // stale after inserts or removals without a rebind.
                    onItemClickListener.onClick(getClickPosition(holder, position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;
        TextView tvInfo;

        ViewHolder(View view, int pictureId, int titleId, int infoId) {
            super(view);
            ivPicture = view.findViewById(pictureId);
            tvTitle = view.findViewById(titleId);
            tvInfo = view.findViewById(infoId);
        }
    }
}
