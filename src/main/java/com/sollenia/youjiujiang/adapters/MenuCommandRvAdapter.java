/*
 * Shows photo entries in a RecyclerView, each with a preview image and the photo's name. The
 * preview URL comes from MyUtils.getAllUrl and is loaded through GlideUtils without cropping. A
 * click hands the caller both the position and the row's own ImageView, so the caller can work
 * with the exact view that shows that image. Clicks are wired only if a listener is set when the
 * row is bound, and a null list yields zero items.
 */
package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.StorePhoto;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

public class MenuCommandRvAdapter extends RecyclerView.Adapter<MenuCommandRvAdapter.MyViewHolder> {

    private Context mContext;
    private List<StorePhoto.ListBean> mList;
    /**
     * Package-private field read on every bind; if it is null at bind time, no click handler is
     * attached.
     */
    onItemClickListener onItemClickListener;

    private RequestOptions options1;

    public MenuCommandRvAdapter(Context context, List<StorePhoto.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * ivLogo is the image view of the clicked row, not a copy.
         */
        void onClick(int position, ImageView ivLogo);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_menucommand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // centerInside fits the whole preview inside the view without cropping. Caching and
        // priority match the other adapters: high priority and no disk caching.
        options1 = new RequestOptions().centerInside().placeholder(R.color.ee).error(R.color.ee).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(mList.get(position).getPhotoPreviewPath()), holder.ivLogo, options1);
        // A null photo name is shown as empty text.
        holder.tvTitle.setText(mList.get(position).getPhotoName() != null ? mList.get(position).getPhotoName() : "");

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the final holder captured at bind time, so the view passed is the one
                    // in the clicked row.
                    onItemClickListener.onClick(position, holder.ivLogo);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Caches the three view lookups once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_itemmenucommand_logo);
            ivStart = itemView.findViewById(R.id.iv_itemmenucommand_start);
            tvTitle = itemView.findViewById(R.id.tv_itemmenucommand_title);
        }

        private final ImageView ivLogo;
        private final ImageView ivStart;
        private final TextView tvTitle;
    }

}
