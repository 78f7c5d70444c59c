package com.sollenia.youjiujiang.webview;

import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * A content page (the privacy statement) by "id", which its caller puts as text: {@link HomeAdDetailActivity}.
 */
public class DetailActivity extends HomeAdDetailActivity {

    @Override
    protected int getContentId() {
        // The caller puts the id as text, so it is read as a string, not as the int the parent
        // reads.
        return MyUtils.getIntFromString(getIntent().getStringExtra("id"));
    }
}
