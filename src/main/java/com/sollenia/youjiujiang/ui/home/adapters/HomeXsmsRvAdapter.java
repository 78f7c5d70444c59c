/*
 * Tells PictureTextRvAdapter what to show for each food article: its picture, its title and an
 * info line, which it binds into the card views whose ids are passed to the constructor.
 */
package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The articles of the home page's 享受美食 block, one full-width card each: picture, title, class
 * and hits. A tap reports the position.
 */
public class HomeXsmsRvAdapter extends PictureTextRvAdapter<YouHomeData.ContentBean.MstjDataBean> {

    public HomeXsmsRvAdapter(Context context, List<YouHomeData.ContentBean.MstjDataBean> list) {
        // The three view ids stand for the picture, the title and the info line, in that order.
        super(context, list, R.layout.item_home_card, R.id.iv_home_card, R.id.tv_home_card_title,
                R.id.tv_home_card_info);
    }

    @Override
    protected String getPicture(YouHomeData.ContentBean.MstjDataBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(YouHomeData.ContentBean.MstjDataBean item) {
        return item.getTitle();
    }

    @Override
    protected String getInfo(YouHomeData.ContentBean.MstjDataBean item) {
        // For example, class "X" with 120 hits reads "X  120人浏览", with two spaces and the class
        // name first passed through getNotNullData.
        return MyUtils.getNotNullData(item.getClassName()) + "  " + item.getHits() + "人浏览";
    }
}
