package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.adapters.ShopDetailEvaluateRvAdapter;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;

import java.util.List;

/**
 * The store's reviews on the hotel detail (the store detail's review rows).
 */
public class HdEvaluateRvAdapter extends ShopDetailEvaluateRvAdapter {

    /**
     * This adds nothing to ShopDetailEvaluateRvAdapter; the list goes straight to it.
     */
    public HdEvaluateRvAdapter(Context context, List<ShopEvaluateList.ListBean> list) {
        super(context, list);
    }
}
