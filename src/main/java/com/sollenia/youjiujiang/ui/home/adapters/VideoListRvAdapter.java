/*
 * Reuses the culture article row layout and its ids for videos by handing them to the base
 * adapter. Per item it returns the cover address, the title and the class name, which fills the
 * third text view.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.VideoList;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Video list of VideoListActivity: title, class name and cover picture (the culture list's row); a tap reports the
 * row's position.
 */
public class VideoListRvAdapter extends PictureTextRvAdapter<VideoList.ListBean> {

    public VideoListRvAdapter(Context context, List<VideoList.ListBean> list) {
        // Same layout and ids as WhjjRvAdapter, so a change to item_scenic_whjj affects both
        // lists.
        super(context, list, R.layout.item_scenic_whjj, R.id.iv_scenic_whjj_logo, R.id.tv_scenic_whjj_title,
                R.id.tv_scenic_whjj_class);
    }

    @Override
    protected String getPicture(VideoList.ListBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(VideoList.ListBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(VideoList.ListBean item) {
        // A missing class name goes through getNotNullData before display.
        return MyUtils.getNotNullData(item.getClassName());
    }
}
