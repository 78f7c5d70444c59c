/*
 * Maps each panorama bean to the shared picture-and-text card, with images as the picture and
 * title as the text.
 */
package com.sollenia.youjiujiang.ui.find.adapters;

import android.content.Context;
import android.view.View;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.HaoHai;

import java.util.List;

/**
 * Vertical list of VR panoramas: preview picture and title.
 */
public class VrPanoRvAdapter extends PictureTextRvAdapter<HaoHai.ListBean> {

    public VrPanoRvAdapter(Context context, List<HaoHai.ListBean> list) {
        // View.NO_ID in the info slot gives the card no info view, so only picture and title are
        // shown and getInfo is left alone.
        super(context, list, R.layout.item_rv_vrpano, R.id.iv_vrpano_img, R.id.tv_vrpano_title, View.NO_ID);
    }

    @Override
    protected String getPicture(HaoHai.ListBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(HaoHai.ListBean item) {
        return item.getTitle();
    }
}
