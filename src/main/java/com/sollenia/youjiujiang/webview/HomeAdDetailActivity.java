package com.sollenia.youjiujiang.webview;

/**
 * A banner ad's page by "id" under its "title": the content page of {@link HomeArticleDetailActivity} without
 * favourite, comments and sharing.
 */
public class HomeAdDetailActivity extends HomeArticleDetailActivity {

    @Override
    protected boolean isArticle() {
        // False makes initData load only the content and hide the comments and the bottom bar.
        return false;
    }
}
