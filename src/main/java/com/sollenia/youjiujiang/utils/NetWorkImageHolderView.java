package com.sollenia.youjiujiang.utils;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopCenter;

/**
 * One page of the mall home banner (item_localimage): shows the slide's picture.
 */
public class NetWorkImageHolderView extends Holder<ShopCenter.ContentBean.MallAppSlideBean> {
    // No initialiser: initView runs inside the super constructor and sets it.
    private ImageView imageView;

    public NetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(ShopCenter.ContentBean.MallAppSlideBean data) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(imageView.getContext(), MyUtils.getAllUrl(data.getPhotoPath()), imageView, options);
    }
}
