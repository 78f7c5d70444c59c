package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The featured goods of the home page's 精彩周边 strip (特色商品 tab): picture, name and price.
 * A tap reports the position.
 */
public class HomejczbGoodsRvAdapter extends PictureTextRvAdapter<YouHomeData.ContentBean.FeatureditemBean> {

    public HomejczbGoodsRvAdapter(Context context, List<YouHomeData.ContentBean.FeatureditemBean> list) {
        // This shares the strip cell layout with HomejczbRvAdapter, with the price in the third
        // text view.
        super(context, list, R.layout.item_home_jczb, R.id.iv_home_jczb, R.id.tv_home_jczb_title,
                R.id.tv_home_jczb_price);
    }

    @Override
    protected String getPicture(YouHomeData.ContentBean.FeatureditemBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(YouHomeData.ContentBean.FeatureditemBean item) {
        return item.getTitle();
    }

    /**
     * No price leaves the line empty.
     */
    @Override
    protected String getInfo(YouHomeData.ContentBean.FeatureditemBean item) {
        String price = MyUtils.getTwoNumberPrice(item.getPrice());
        // An empty formatted price is taken to mean no price; "12.50" shows as "¥12.50", with no
        // "起", unlike the ticket strip.
        return price.isEmpty() ? "" : "¥" + price;
    }
}
