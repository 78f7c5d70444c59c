/*
 * Maps each recommended good onto a grid cell. The base adapter is given the cell layout and its
 * image, title and price ids, and asks the three getters for each item's values.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Two-column grid of recommended goods on the mall home: picture, name and price.
 */
public class ShopHomeSptjRvAdapter extends PictureTextRvAdapter<ShopCenter.ContentBean.MallRecommendBean> {

    public ShopHomeSptjRvAdapter(Context context, List<ShopCenter.ContentBean.MallRecommendBean> list) {
        super(context, list, R.layout.item_rv_shophome_sptj, R.id.iv_sptj_img, R.id.tv_sptj_title,
                R.id.tv_sptj_price);
    }

    @Override
    protected String getPicture(ShopCenter.ContentBean.MallRecommendBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(ShopCenter.ContentBean.MallRecommendBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(ShopCenter.ContentBean.MallRecommendBean item) {
        // The yen sign is always added, so a good whose formatted price is empty still shows a
        // lone ¥.
        return "¥" + MyUtils.getTwoNumberPrice(item.getPrice());
    }
}
