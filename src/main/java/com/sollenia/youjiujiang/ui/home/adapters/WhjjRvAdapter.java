/*
 * Gives the base adapter the culture row layout and its picture, title and class ids, and supplies
 * those three values from each article. getClickPosition fixes which index a tap reports.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Article list of WenHuaJiuJiangActivity: title, class name and picture; a tap reports the row's
 * position.
 */
public class WhjjRvAdapter extends PictureTextRvAdapter<GoodsList.ListBean> {

    public WhjjRvAdapter(Context context, List<GoodsList.ListBean> list) {
        super(context, list, R.layout.item_scenic_whjj, R.id.iv_scenic_whjj_logo, R.id.tv_scenic_whjj_title,
                R.id.tv_scenic_whjj_class);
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
        // The class name fills the third view, guarded by getNotNullData.
        return MyUtils.getNotNullData(item.getClassName());
    }

    @Override
    protected int getClickPosition(ViewHolder holder, int boundPosition) {
        // Returns the position from the bind; the holder argument is unused.
        return boundPosition;
    }
}
