package com.sollenia.youjiujiang.ui.home.adapters;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;

import java.util.List;

/**
 * The districts of Jiujiang in the home page's 走遍九江 strip: picture and name. A tap reports the
 * position; the caller opens the destination tab on that district.
 */
public class HomejjsscRvAdapter extends PictureTextRvAdapter<YouHomeData.ContentBean.XzqyDataBean> {

    public HomejjsscRvAdapter(Context context, List<YouHomeData.ContentBean.XzqyDataBean> list) {
        // View.NO_ID in the last place means the row has no info view, which is why getInfo is not
        // overridden here.
        super(context, list, R.layout.item_home_district, R.id.iv_home_district, R.id.tv_home_district,
                View.NO_ID);
    }

    @Override
    protected String getPicture(YouHomeData.ContentBean.XzqyDataBean item) {
        return item.getImages();
    }

    @Override
    protected String getTitle(YouHomeData.ContentBean.XzqyDataBean item) {
        return item.getCityName();
    }

    @Override
    protected RequestOptions getPictureOptions() {
        // The same drawable serves as placeholder and error, so a district whose picture fails
        // looks the same as one still loading.
        return new RequestOptions().centerCrop().placeholder(R.drawable.home_district_bg)
                .error(R.drawable.home_district_bg);
    }
}
