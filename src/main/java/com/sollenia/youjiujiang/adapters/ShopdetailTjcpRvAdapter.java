package com.sollenia.youjiujiang.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.MenuCommandActivity;
import com.sollenia.youjiujiang.beans.ShopDetail;

import java.util.List;

/**
 * The photos of one of a store's photo groups (ShopDetailMlvAdapter's rows), a horizontal strip of
 * pictures with their names; id is the store's. A photo opens the store's album on its group.
 */
public class ShopdetailTjcpRvAdapter extends PictureTextRvAdapter<ShopDetail.PhotoListBean.ListBeanX.ListBean> {
    /**
     * Read when a photo is tapped, not when the listener is made, so setId changes where later
     * taps go.
     */
    private int mId;

    public ShopdetailTjcpRvAdapter(final Context context, final List<ShopDetail.PhotoListBean.ListBeanX.ListBean> list, int id) {
        // View.NO_ID: these rows show a picture and a name only, with no info line.
        super(context, list, R.layout.item_scenic_rqbw, R.id.iv_scenic_rqbw_logo, R.id.tv_scenic_rqbw_title, View.NO_ID);
        mId = id;
        setOnItemClickListener(new onItemClickListener() {
            @Override
            public void onClick(int pos) {
                // The group id comes from the tapped photo itself, so photos of one strip can open
                // different groups.
                context.startActivity(new Intent(context, MenuCommandActivity.class)
                        .putExtra("storeid", mId).putExtra("groupid", list.get(pos).getGroupId()));
            }
        });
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
