package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.view.View;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

/**
 * The photos of one of a store's photo groups (ShopDetailMlvAdapter's rows), a horizontal strip of
 * pictures with their names; id is the store's.
 */
public class ShopdetailTjcpRvAdapter extends PictureTextRvAdapter<ShopDetail.PhotoListBean.ListBeanX.ListBean> {
    private int mId;

    public ShopdetailTjcpRvAdapter(Context context, List<ShopDetail.PhotoListBean.ListBeanX.ListBean> list, int id) {
        super(context, list, R.layout.item_scenic_rqbw, R.id.iv_scenic_rqbw_logo, R.id.tv_scenic_rqbw_title, View.NO_ID);
        mId = id;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    protected String getPicture(ShopDetail.PhotoListBean.ListBeanX.ListBean item) {
        return item.getPhotoPath();
    }

    @Override
    protected String getTitle(ShopDetail.PhotoListBean.ListBeanX.ListBean item) {
        return item.getPhotoName();
    }
}
