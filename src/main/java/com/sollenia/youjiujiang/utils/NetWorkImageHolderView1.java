package com.sollenia.youjiujiang.utils;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;

/**
 * One page of a room's picture banner (item_localimage): shows the picture at the page's URL.
 */
public class NetWorkImageHolderView1 extends Holder<String> {
    // No initialiser: initView runs inside the super constructor and sets it.
    private ImageView imageView;

    public NetWorkImageHolderView1(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(imageView.getContext(), data, imageView, options);
    }
}
