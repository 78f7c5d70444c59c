package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * One page of the home banner: shows the slide's picture. Clicks are routed by the banner's item
 * click listener (HomeFragment.onItemClick).
 */
public class HomeNetWorkImageHolderView extends Holder<YouHomeData.ContentBean.StoreAppSlideBean> {
    // No initialiser: initView assigns it from inside the super constructor.
    private ImageView imageView;

    public HomeNetWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(YouHomeData.ContentBean.StoreAppSlideBean data) {
        // The same colour resource shows while the picture loads and when it fails, so a failed
        // slide looks like one still loading.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        // The slide's photo path goes through MyUtils.getAllUrl before Glide loads it.
        GlideUtils.setNetImage33(itemView.getContext(), MyUtils.getAllUrl(data.getPhotoPath()), imageView, options);
    }
}
