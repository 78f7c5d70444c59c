/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served here): makes the
 * page holders. The banner inflates getLayoutId() (sized to fill the banner) and passes the view
 * to createHolder.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Factory for banner pages.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
