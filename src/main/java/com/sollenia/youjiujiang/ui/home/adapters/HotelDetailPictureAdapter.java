package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.adapters.ShopDetailMlvAdapter;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

/**
 * A hotel's photo groups (the store detail's photo group rows), setId gives the store.
 */
public class HotelDetailPictureAdapter extends ShopDetailMlvAdapter {

    /**
     * Adds nothing to ShopDetailMlvAdapter; the rows are the store detail's photo groups, as for
     * any store.
     */
    public HotelDetailPictureAdapter(Context context, List<ShopDetail.PhotoListBean.ListBeanX> list) {
        super(context, list);
    }
}
