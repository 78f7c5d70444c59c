package com.sollenia.youjiujiang.ui.find.adapters;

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
import com.sollenia.youjiujiang.beans.HaoHai;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Vertical list of VR panoramas: preview picture and title.
 */
public class VrPanoRvAdapter extends RecyclerView.Adapter<VrPanoRvAdapter.ViewHolder> {
    private Context mContext;
    private List<HaoHai.ListBean> mList;
    private onItemClickListener onItemClickListener;

    public VrPanoRvAdapter(Context context, List<HaoHai.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_vrpano, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        HaoHai.ListBean item = mList.get(position);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(mContext, MyUtils.getAllUrl(item.getImages()), holder.ivImage, options);
        holder.tvTitle.setText(MyUtils.getNotNullData(item.getTitle()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_vrpano_img);
            tvTitle = view.findViewById(R.id.tv_vrpano_title);
        }
    }
}
