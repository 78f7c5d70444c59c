package com.sollenia.youjiujiang.ui.home;

import android.os.Bundle;

import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.ui.yijingyima.SHopHomeFragment;

/** The local specialties shop (本地特产, the goods' 全部): the mall tab's page, SHopHomeFragment, on a screen of its own. */
public class ShopHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SHopHomeFragment.newInstance("", "")).commit();
        }
    }
}
