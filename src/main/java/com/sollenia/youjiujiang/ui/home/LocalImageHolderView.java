package com.sollenia.youjiujiang.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.sollenia.youjiujiang.R;

/**
 * One page of a banner of the app's own pictures (item_localimage): shows the drawable of the page.
 */
public class LocalImageHolderView extends Holder<Integer> {
    // No initialiser: initView runs inside the super constructor and sets it.
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(Integer data) {
        // The value is a drawable resource id. Unboxing makes a null entry in the banner's list
        // throw here.
        imageView.setImageResource(data);
    }
}
