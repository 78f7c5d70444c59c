package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The articles of the home page's 走进九江 block, laid out as a grid: picture, title, class and hits.
 * A tap reports the position.
 */
public class HomeZjjjRvAdapter extends PictureTextRvAdapter<YouHomeData.ContentBean.LyglDataBean> {

    public HomeZjjjRvAdapter(Context context, List<YouHomeData.ContentBean.LyglDataBean> list) {
        // This uses the grid cell layout, unlike the full-width cards of the other two article
        // blocks.
        super(context, list, R.layout.item_home_zjjj, R.id.iv_home_zjjj, R.id.tv_home_zjjj_title,
                R.id.tv_home_zjjj_info);
    }

    @Override
    protected String getPicture(YouHomeData.ContentBean.LyglDataBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(YouHomeData.ContentBean.LyglDataBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(YouHomeData.ContentBean.LyglDataBean item) {
        // Two spaces separate class and hits; class 景点 with 35 hits reads "景点  35人浏览".
        return MyUtils.getNotNullData(item.getClassName()) + "  " + item.getHits() + "人浏览";
    }
}
