/*
 * Fills the shared picture-and-text card for each goods item: picture from images, title from
 * title, and the third text from the class name.
 */
package com.sollenia.youjiujiang.ui.destination.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Two-column grid of travel notes on the destination tab: picture, title and class name.
 */
public class DesTravelRvAdapter extends PictureTextRvAdapter<GoodsList.ListBean> {

    public DesTravelRvAdapter(Context context, List<GoodsList.ListBean> list) {
        // The three ids go to the picture, title and info views, in the order the base constructor
        // takes them.
        super(context, list, R.layout.item_rv_destravel, R.id.iv_destravel_img, R.id.tv_destravel_title,
                R.id.tv_destravel_class);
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
        // Unlike the title, the class name passes through getNotNullData before it is shown.
        return MyUtils.getNotNullData(item.getClassName());
    }
}
