package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.adapters.ShopDetailPuBuRvAdapter;
import com.sollenia.youjiujiang.beans.HomeArticle;

import java.util.List;

/**
 * The articles recommended under a hotel (the store detail's article cards); a tap reports the position.
 */
public class HdHotRecRvAdapter extends ShopDetailPuBuRvAdapter {

    /**
     * This adds nothing to ShopDetailPuBuRvAdapter; the list goes straight to it.
     */
    public HdHotRecRvAdapter(Context context, List<HomeArticle.ListBean> list) {
        super(context, list);
    }
}
