package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * One page of the route detail's banner (item_localimage): shows one of the route's pictures.
 */
public class RouteWorkImageHolderView extends Holder<String> {
    // No initialiser: initView assigns it from inside the super constructor.
    private ImageView imageView;

    public RouteWorkImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(String data) {
        // Placeholder and error use the same colour, so a slow load and a failed load look the
        // same.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.ee).error(R.color.ee);
        // data is a path that MyUtils.getAllUrl turns into a full URL. The context comes from the
        // page's item view.
        GlideUtils.setNetImage33(itemView.getContext(), MyUtils.getAllUrl(data), imageView, options);
    }
}
