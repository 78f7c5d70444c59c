/*
 * Binds only the picture of each promotion. The base adapter gets the promotion row layout and its
 * image id, with View.NO_ID in place of both text views.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.View;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.ShopCenter;

import java.util.List;

/**
 * Promotion pictures of the mall home, one wide picture per row.
 */
public class ShopHomeCxspRvAdapter extends PictureTextRvAdapter<ShopCenter.ContentBean.MallAppAdBean> {

    public ShopHomeCxspRvAdapter(Context context, List<ShopCenter.ContentBean.MallAppAdBean> list) {
        super(context, list, R.layout.item_rv_shophome_cxsp, R.id.iv_cxsp_img, View.NO_ID, View.NO_ID);
    }

    /**
     * This is the only getter overridden, since the row has no text views.
     */
    @Override
    protected String getPicture(ShopCenter.ContentBean.MallAppAdBean item) {
        return item.getPhotoPath();
    }
}
