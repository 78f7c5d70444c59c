/*
 * Checks the web-content screens under Robolectric: a page opened by link, ad and privacy pages
 * fetched by id, and an article with its favourite, comment likes and new comments. Each screen is
 * built straight from an intent. The test reads what its WebView was given through the shadow, and
 * waits with Jobs.await for fetched HTML or comments to arrive. setUp resets the backend and logs
 * out, so only the test that logs in acts as a member. The anonymous test expects every member
 * action to start the login screen with type login.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.home.HomeFragment;
import com.sollenia.youjiujiang.ui.mine.ImagePagerActivity;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.DetailActivity;
import com.sollenia.youjiujiang.webview.HomeAdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The web pages: a link's page, the content pages by id, and the article with its favourite and comments. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        Jobs.backend();
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static HomeArticleDetailActivity article(int id, String title) {
        // The id selects the article to fetch, and the title is what the toolbar shows.
        return open(HomeArticleDetailActivity.class, new Intent().putExtra("id", id).putExtra("title", title));
    }

    /** The HTML the page's WebView was given ("" before it arrives). */
    private static String page(Activity activity) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(R.id.wv_detail))
                .getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    private static ListView comments(Activity activity) {
        return activity.findViewById(R.id.lv_evaluate);
    }

    private static View row(Activity activity, int position) {
        ListView list = comments(activity);
        // Builds the row with no recycled view, so it reflects the adapter's current data rather
        // than a laid-out row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertOpensLogin(Activity activity) {
        // Pops the started intent so that each later check sees only the next launch.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("type"));
    }

    @Test
    public void anArticleShowsItsTextAndCommentsWhosePicturesOpenThePager() {
        HomeArticleDetailActivity activity = article(1001, "雨中登庐山：云雾里的牯岭小镇");
        // Both the article text and at least three comments must be in before the rows are
        // counted.
        Jobs.await(() -> page(activity).contains("从山脚坐索道到牯岭") && comments(activity).getCount() >= 3);
        assertEquals("雨中登庐山：云雾里的牯岭小镇", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        int count = comments(activity).getCount();
        // The header count must match the number of rows in the list.
        assertEquals(count + "条评论", text(activity.getWindow().getDecorView(), R.id.tv_pinglunshu));
        // the oldest comment, the only one with pictures, comes last
        View oldest = row(activity, count - 1);
        assertEquals("江州旅人", text(oldest, R.id.tv_itemlvevaluate_username));
        ViewGroup pictures = oldest.findViewById(R.id.miv_itemlv_evaluate);
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(1).performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        ImagePagerActivity images = open(ImagePagerActivity.class, pager);
        assertEquals("2/2", text(images.getWindow().getDecorView(), R.id.tv_imgnum));
    }

    @Test
    public void aMemberKeepsLikesAndCommentsOnAnArticle() {
        Jobs.login("13900000031");
        HomeArticleDetailActivity activity = article(1009, "庐山两日游最全攻略");
        Jobs.await(() -> comments(activity).getCount() > 0);
        // The count before commenting, so the check below can require exactly one new comment.
        int before = comments(activity).getCount();

        // The first tap adds the favourite and the second removes it, each confirmed by its own
        // toast.
        activity.findViewById(R.id.iv_collect).performClick();
        Jobs.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.iv_collect).performClick();
        Jobs.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        View first = row(activity, 0);
        String likes = text(first, R.id.tv_itemlvevaluate_support);
        // A like raises the row's count by 1 on the same view. A second like on the same comment
        // is refused with 您已经赞过了.
        first.findViewById(R.id.iv_itemlvevaluate_support).performClick();
        Jobs.await(() -> !likes.equals(text(first, R.id.tv_itemlvevaluate_support)));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(first, R.id.tv_itemlvevaluate_support)));
        first.findViewById(R.id.iv_itemlvevaluate_support).performClick();
        Jobs.await(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("跟着攻略走，很顺利");
        // A posted comment appears at the top under the member's display name, here 游客0031 for
        // 13900000031, and the input is cleared.
        activity.findViewById(R.id.tv_commit).performClick();
        Jobs.await(() -> comments(activity).getCount() == before + 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("跟着攻略走，很顺利", text(row(activity, 0), R.id.tv_itemlvevaluate_content));
        assertEquals("游客0031", text(row(activity, 0), R.id.tv_itemlvevaluate_username));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void withoutLoginAFavouriteALikeOrACommentOpensLogin() {
        HomeArticleDetailActivity activity = article(1015, "白居易与《琵琶行》");
        Jobs.await(() -> comments(activity).getCount() > 0);
        // Favourite, like and comment each start the login screen in turn. assertOpensLogin pops
        // each launch so the next wait sees a new one.
        activity.findViewById(R.id.iv_collect).performClick();
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensLogin(activity);
        row(activity, 0).findViewById(R.id.iv_itemlvevaluate_support).performClick();
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensLogin(activity);
        ((EditText) activity.findViewById(R.id.et_comment)).setText("写点什么");
        activity.findViewById(R.id.tv_commit).performClick();
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpensLogin(activity);
    }

    @Test
    public void aLinkAndAnAdByIdLoadTheirPages() {
        String url = "http://127.0.0.1:8089/vr/5001.html";
        // With type homef the share icon is hidden. With goodsdetail it shows and opens the share
        // popup.
        AdDetailActivity banner = open(AdDetailActivity.class, new Intent().putExtra("url", url).putExtra("type", "homef"));
        assertEquals(url, shadowOf((WebView) banner.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        assertEquals(View.GONE, banner.findViewById(R.id.iv_share).getVisibility());
        AdDetailActivity vr = open(AdDetailActivity.class, new Intent().putExtra("url", url).putExtra("title", "VR实景")
                .putExtra("type", "goodsdetail").putExtra("shopname", "牯岭云中民宿"));
        vr.findViewById(R.id.iv_share).performClick();
        // The popup is read from the popWnd field because it is not among the activity's views.
        // Its WeChat item answers 分享服务不可用.
        PopupWindow share = ReflectionHelpers.getField(vr, "popWnd");
        share.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());

        // An ad fetched by id shows its HTML with the bottom bar hidden. An unknown id gives 内容不存在
        // and loads nothing, so page returns the empty string.
        HomeAdDetailActivity ad = open(HomeAdDetailActivity.class, new Intent().putExtra("id", 6001).putExtra("title", "广告详情"));
        Jobs.await(() -> page(ad).contains("鄱阳湖国际观鸟周"));
        assertEquals(View.GONE, ad.findViewById(R.id.ll_bottom).getVisibility());
        HomeAdDetailActivity gone = open(HomeAdDetailActivity.class, new Intent().putExtra("id", 9999).putExtra("title", "广告详情"));
        Jobs.await(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", page(gone));
    }

    @Test
    public void thePrivacyLinkOfTheFirstRunPopupOpensTheStatement() {
        // Setting up the main screen makes its home fragment show the first-run privacy popup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        PopupWindow privacy = ReflectionHelpers.getField(home, "popWnd");
        TextView text = privacy.getContentView().findViewById(R.id.tv_three);
        // The statement link is the first clickable span in the popup's text. Clicking it starts
        // DetailActivity from the main screen, which must fetch the statement and title it 隐私声明.
        ClickableSpan link = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0];
        link.onClick(text);
        DetailActivity statement = open(DetailActivity.class, shadowOf(main).getNextStartedActivity());
        Jobs.await(() -> page(statement).contains("游九江隐私声明"));
        assertEquals("隐私声明", text(statement.getWindow().getDecorView(), R.id.toolbar_title));
    }
}
