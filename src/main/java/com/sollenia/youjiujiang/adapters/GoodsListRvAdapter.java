package com.sollenia.youjiujiang.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Two-column grid of a mall goods list (activitys.GoodsListActivity): picture, name and price, in the mall home's
 * goods card. Its onItemClickListener is the one SeckillRvAdapter and IntegralShopRvAdapter take too.
 */
public class GoodsListRvAdapter extends PictureTextRvAdapter<GoodsList.ListBean> {

    public GoodsListRvAdapter(Context context, List<GoodsList.ListBean> list) {
        // Every row shows a title and a price, so no view is passed as View.NO_ID.
        super(context, list, R.layout.item_rv_shophome_sptj, R.id.iv_sptj_img, R.id.tv_sptj_title, R.id.tv_sptj_price);
    }

    @Override
    protected String getPicture(GoodsList.ListBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(GoodsList.ListBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(GoodsList.ListBean item) {
        // The price is turned into a string, formatted by MyUtils.getTwoNumberPrice and prefixed
        // with the yuan sign.
        return "¥" + MyUtils.getTwoNumberPrice(String.valueOf(item.getPrice()));
    }
}
