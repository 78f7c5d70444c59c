package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.View;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.AttractionHome;

import java.util.List;

/**
 * The scenic spots with a guide map on AttractionListActivity, in a row: picture over the name. A tap reports the
 * position.
 */
public class AttractionDaolanRvAdapter extends PictureTextRvAdapter<AttractionHome.ListBean> {

    public AttractionDaolanRvAdapter(Context context, List<AttractionHome.ListBean> list) {
        // With View.NO_ID as the info view there is no third line, only picture and name.
        super(context, list, R.layout.item_rv_descity, R.id.iv_descity_img, R.id.tv_descity_title, View.NO_ID);
    }

    @Override
    protected String getPicture(AttractionHome.ListBean item) {
        // The images value is handed to the base class as it is.
        return item.getImages();
    }

    @Override
    protected String getTitle(AttractionHome.ListBean item) {
        return item.getTitle();
    }
}
