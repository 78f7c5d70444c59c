package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * One page of the tickets banner (item_localimage): shows the slide's picture.
 */
public class TicNetWorkImageHolderView extends Holder<TicketHome.ContentBean.SlidelistBean> {
    // No initialiser: initView runs inside the super constructor and sets it.
    private ImageView imageView;

    public TicNetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(TicketHome.ContentBean.SlidelistBean data) {
        // Placeholder and error use the same colour, so a slide still loading and a slide that
        // failed look alike.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        // MyUtils.getAllUrl turns the slide's photo path into a full URL. The context is the image
        // view's own.
        GlideUtils.setNetImage33(imageView.getContext(), MyUtils.getAllUrl(data.getPhotoPath()), imageView, options);
    }
}
