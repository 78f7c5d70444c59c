package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;

import java.util.List;

/**
 * The two tabs of the home page's 精彩周边 block (景区门票, 特色商品), the selected one highlighted.
 * A tap reports the position; the caller selects it and swaps the list below.
 */
public class JingCaiStringRvAdapter extends TabRvAdapter<String> {

    public JingCaiStringRvAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_home_tab, R.id.tv_home_tab);
    }

    /**
     * The tab texts are the labels as they stand; unlike the menu tabs, a null entry is passed on
     * unchanged.
     */
    @Override
    protected String getLabel(String item) {
        return item;
    }
}
