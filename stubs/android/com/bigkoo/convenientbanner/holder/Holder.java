/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served here): one banner
 * page. The constructor calls initView(itemView) at once, so a subclass finds its views there
 * (its fields must not have initializers, which would run afterwards and overwrite them);
 * updateUI(data) is called each time the page is bound to an item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of the app's banner page holders.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Looks up the page's views in the inflated item layout. */
    protected abstract void initView(View itemView);

    /** Shows one item of the banner's list on this page. */
    public abstract void updateUI(T data);
}
