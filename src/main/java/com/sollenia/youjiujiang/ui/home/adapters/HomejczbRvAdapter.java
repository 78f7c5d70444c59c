package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The scenic spots of the home page's 精彩周边 strip (景区门票 tab): picture, name and lowest
 * ticket price. A tap reports the position.
 */
public class HomejczbRvAdapter extends PictureTextRvAdapter<YouHomeData.ContentBean.ScenicspotBean> {

    public HomejczbRvAdapter(Context context, List<YouHomeData.ContentBean.ScenicspotBean> list) {
        // This shares the strip cell layout with HomejczbGoodsRvAdapter, with the price in the
        // third text view.
        super(context, list, R.layout.item_home_jczb, R.id.iv_home_jczb, R.id.tv_home_jczb_title,
                R.id.tv_home_jczb_price);
    }

    @Override
    protected String getPicture(YouHomeData.ContentBean.ScenicspotBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(YouHomeData.ContentBean.ScenicspotBean item) {
        return item.getTitle();
    }

    /**
     * The price is the lowest one, so it reads "from"; no price leaves the line empty.
     */
    @Override
    protected String getInfo(YouHomeData.ContentBean.ScenicspotBean item) {
        String price = MyUtils.getTwoNumberPrice(item.getPrice());
        // An empty formatted price is taken to mean no price; "12.50" shows as "¥12.50起", a
        // starting price.
        return price.isEmpty() ? "" : "¥" + price + "起";
    }
}
