/*
 * Runs AllHotRecommendActivity's whole flow and changes only its hooks: the title, the home data's
 * mstjMenu as the tabs, the food tab and card adapters, and the bean type each fetched article is
 * copied into.
 */
package com.sollenia.youjiujiang.ui.home;

import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.PictureTextRvAdapter;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.ui.home.adapters.FoodRecommendRvAdapter;
import com.sollenia.youjiujiang.ui.home.adapters.HomeXsmsRvAdapter;

import java.util.List;

/** The whole of the home tab's 享受美食 section (全部美食): AllHotRecommendActivity's list over that section. */
public class AllFoodRecommendActivity extends AllHotRecommendActivity {

    @Override
    protected int getSectionTitle() {
        return R.string.home_xsms;
    }

    @Override
    protected List<? extends YouHomeData.ContentBean.MenuBean> getMenu(YouHomeData.ContentBean content) {
        return content.getMstjMenu();
    }

    @Override
    protected TabRvAdapter newMenuAdapter(List menu) {
        return new FoodRecommendRvAdapter(this, menu);
    }

    @Override
    protected PictureTextRvAdapter newItemAdapter(List list) {
        return new HomeXsmsRvAdapter(this, list);
    }

    @Override
    protected YouHomeData.ContentBean.ArticleBean newItem() {
        // Each goods item of a page is copied into a new MstjDataBean, so the list holds the food
        // section's bean type for HomeXsmsRvAdapter.
        return new YouHomeData.ContentBean.MstjDataBean();
    }
}
