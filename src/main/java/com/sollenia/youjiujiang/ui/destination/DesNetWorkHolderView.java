/*
 * Renders each slide of the destination banner: its image view is looked up once when the holder
 * is built, and every updateUI call loads the slide's picture, whose path goes through
 * MyUtils.getAllUrl, into that view with Glide request options.
 */
package com.sollenia.youjiujiang.ui.destination;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * One page of the destination banner (item_localimage_two): shows the slide's picture.
 */
public class DesNetWorkHolderView extends Holder<Destination.ContentBean.SlidelistBean> {
    // No initialiser: initView runs inside the super constructor and sets it.
    private ImageView imageView;

    public DesNetWorkHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_des_banner);
    }

    @Override
    public void updateUI(Destination.ContentBean.SlidelistBean data) {
        // Placeholder and error both use the ee colour, so a slide shows the same flat fill while
        // loading as when its picture fails.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        GlideUtils.setNetImage33(imageView.getContext(), MyUtils.getAllUrl(data.getPhotoPath()), imageView, options);
    }
}
