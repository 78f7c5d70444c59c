package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * The menu tabs of the home page's 享受美食 block, the selected one highlighted. A tap reports the
 * position; the caller selects it and reloads the block's articles.
 */
public class FoodRecommendRvAdapter extends TabRvAdapter<YouHomeData.ContentBean.MstjMenuBean> {

    public FoodRecommendRvAdapter(Context context, List<YouHomeData.ContentBean.MstjMenuBean> list) {
        // This uses the same layout and text id as HomeLyglRvAdapter, so both blocks' tabs look
        // alike.
        super(context, list, R.layout.item_home_tab, R.id.tv_home_tab);
    }

    @Override
    protected String getLabel(YouHomeData.ContentBean.MstjMenuBean item) {
        // A null class name goes through getNotNullData, as the card info lines do.
        return MyUtils.getNotNullData(item.getClassName());
    }
}
