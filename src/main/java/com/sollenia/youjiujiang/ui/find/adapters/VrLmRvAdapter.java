/*
 * Labels each VR class tab with its class name, passed through getNotNullData; the layout,
 * selection and clicks are TabRvAdapter's, here with item_rv_vrlm and tv_vrlm_title.
 */
package com.sollenia.youjiujiang.ui.find.adapters;

import android.content.Context;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.List;

/**
 * Horizontal row of VR class tabs; the selected tab is drawn highlighted.
 */
public class VrLmRvAdapter extends TabRvAdapter<HaoHaiTitle.ListBean> {

    public VrLmRvAdapter(Context context, List<HaoHaiTitle.ListBean> list) {
        super(context, list, R.layout.item_rv_vrlm, R.id.tv_vrlm_title);
    }

    @Override
    protected String getLabel(HaoHaiTitle.ListBean item) {
        return MyUtils.getNotNullData(item.getClassName());
    }
}
