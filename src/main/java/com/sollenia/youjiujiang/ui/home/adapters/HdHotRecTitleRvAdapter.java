package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.adapters.HomeCouponRvAdapter;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

/**
 * The article class tabs under a hotel (the store detail's class tabs), the selected one highlighted.
 */
public class HdHotRecTitleRvAdapter extends HomeCouponRvAdapter {

    /**
     * This adds nothing to HomeCouponRvAdapter; the list goes straight to it.
     */
    public HdHotRecTitleRvAdapter(Context context, List<ShopDetail.ClassArticleBean> list) {
        super(context, list);
    }
}
