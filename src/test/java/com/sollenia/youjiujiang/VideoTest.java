/*
 * Drives the video list, a video's detail page, its comments panel and the comment editor under
 * Robolectric against the test backend. setUp logs out through DataManager, so each test starts as
 * a guest and calls Jobs.login where it needs a user. The helpers open an activity with an intent
 * aimed at its class and read text, counts and image resources from views. They also wait for the
 * next started activity, pop it and check its class. Screens are chained by hand: the intent one
 * screen starts is passed to open to build the next.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.VideoDetailActivity;
import com.sollenia.youjiujiang.activitys.VideoGoEvaluateActivity;
import com.sollenia.youjiujiang.activitys.WindowEvaluateActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.home.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The videos: the paged list by class, a video's page with favourite and like, its comments and writing one. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() {
        Jobs.backend();
        // Blocks on the logout so no user from an earlier test remains; the guest taps below rely
        // on it.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass aims the intent at the given class, so intents captured from started activities
        // can be reused to build the screen they name.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int items(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_evaluate);
        // Asks the adapter for a fresh row, with no view to reuse, so a row can be read and
        // clicked even though the ListView has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static int comments(Activity activity) {
        return ((ListView) activity.findViewById(R.id.lv_evaluate)).getAdapter().getCount();
    }

    private static int imageRes(Activity activity, int id) {
        // Reads, through Robolectric's shadow, which resource the drawable was made from, so icon
        // states can be compared by resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Waits until some activity has been started, then pops it, so each started intent is
        // checked once and a later call sees the next one.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertOpensLogin(Activity activity) {
        assertEquals("login", started(activity, LoginActivity.class).getStringExtra("type"));
    }

    private static VideoDetailActivity video(int id) {
        VideoDetailActivity activity = open(VideoDetailActivity.class, new Intent().putExtra("id", id));
        // Waits for the title view to fill, which shows the detail reply has been applied.
        Jobs.await(() -> !text(activity, R.id.tv_video_title).isEmpty());
        return activity;
    }

    @Test
    public void theListPagesToCountByClassAndAVideoPlaysWithItsComments() {
        VideoListActivity list = open(VideoListActivity.class, new Intent());
        TabLayout tabs = list.findViewById(R.id.tab_video);
        // The first page holds 10 videos and there are 4 class tabs, and both are awaited
        // together.
        Jobs.await(() -> items(list, R.id.rv_video) == 10 && tabs.getTabCount() == 4);
        SmartRefreshLayout refresh = list.findViewById(R.id.srfl_video);
        OnLoadMoreListener more = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        // The first load-more brings the list to 12, all there is; the second turns on
        // no-more-data and adds nothing.
        more.onLoadMore(refresh);
        Jobs.await(() -> items(list, R.id.rv_video) == 12);
        more.onLoadMore(refresh);
        Jobs.await(() -> true);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(12, items(list, R.id.rv_video));

        // Tab 2 is 人文历史 and holds 4 videos.
        tabs.getTabAt(2).select();
        Jobs.await(() -> items(list, R.id.rv_video) == 4);
        RecyclerView videos = list.findViewById(R.id.rv_video);
        assertEquals("人文历史", text(videos.findViewHolderForAdapterPosition(0).itemView, R.id.tv_scenic_whjj_class));
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(list, VideoDetailActivity.class);
        // The intent captured from the row tap builds the detail screen, so the id it carries
        // comes from the tapped video.
        VideoDetailActivity activity = open(VideoDetailActivity.class, detail);
        Jobs.await(() -> !text(activity, R.id.tv_video_title).isEmpty());
        assertEquals("浔阳楼里读宋江", text(activity, R.id.toolbar_title));
        // The info line joins the play count and the class, as in 2890次播放 · 人文历史.
        assertEquals("2890次播放 · 人文历史", text(activity, R.id.tv_video_info));
        assertEquals("http://127.0.0.1:8089/upload/video/8006.mp4",
                shadowOf((android.widget.VideoView) activity.findViewById(R.id.vv_video)).getVideoURIString());

        activity.findViewById(R.id.tv_pinglun).performClick();
        // The comments panel receives the video id 8006 as extra id. This video has no comments,
        // so the panel shows its empty hint.
        Intent panel = started(activity, WindowEvaluateActivity.class);
        assertEquals(8006, panel.getIntExtra("id", 0));
        WindowEvaluateActivity empty = open(WindowEvaluateActivity.class, panel);
        Jobs.await(() -> empty.findViewById(R.id.tv_tishi_empty).getVisibility() == View.VISIBLE);
        // a class tab left before its page arrived adds nothing to the next one's list
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        Jobs.settle();
        assertEquals(4, items(list, R.id.rv_video));
    }

    @Test
    public void favouriteAndLikeNeedALoginThenStick() {
        // As a guest, both the favourite and the like icon open the login screen instead of
        // acting.
        VideoDetailActivity activity = video(8003);
        activity.findViewById(R.id.iv_collect).performClick();
        assertOpensLogin(activity);
        activity.findViewById(R.id.iv_zan).performClick();
        assertOpensLogin(activity);

        Jobs.login("13900000061");
        activity.findViewById(R.id.iv_collect).performClick();
        Jobs.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like count shown before liking is kept so the one-step rise can be checked.
        int likes = Integer.parseInt(text(activity, R.id.tv_zan));
        activity.findViewById(R.id.iv_zan).performClick();
        Jobs.await(() -> String.valueOf(likes + 1).equals(text(activity, R.id.tv_zan)));
        // Once liked, the like icon switches to img_video_sc.
        assertEquals(R.mipmap.img_video_sc, imageRes(activity, R.id.iv_zan));
        activity.findViewById(R.id.iv_zan).performClick();
        // A second like is refused with the toast 您已经赞过了.
        Jobs.await(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh detail screen for the same video reads back the raised like count and the
        // checked favourite icon, so both were stored on the backend and not only drawn.
        VideoDetailActivity again = video(8003);
        assertEquals(String.valueOf(likes + 1), text(again, R.id.tv_zan));
        assertEquals(R.drawable.sc_check, imageRes(again, R.id.iv_collect));
    }

    @Test
    public void theCommentsPanelListsAndLikesAComment() {
        Jobs.login("13900000062");
        WindowEvaluateActivity panel = open(WindowEvaluateActivity.class,
                new Intent().putExtra("id", 8001).putExtra("title", "航拍庐山：云海中的五老峰"));
        // Video 8001 has 3 comments, and the header shows the count as 3条评论.
        Jobs.await(() -> comments(panel) == 3);
        assertEquals("3条评论", text(panel, R.id.tv_pinglunshu));
        View first = row(panel, 0);
        assertEquals("九江小吃货", text(first, R.id.tv_itemlvevaluate_username));
        String likes = text(first, R.id.tv_itemlvevaluate_support);
        // Liking the first comment updates that row's count in place, to one more than before.
        first.findViewById(R.id.iv_itemlvevaluate_support).performClick();
        Jobs.await(() -> !likes.equals(text(first, R.id.tv_itemlvevaluate_support)));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(first, R.id.tv_itemlvevaluate_support)));
    }

    @Test
    public void writingACommentNeedsALoginAndThenShowsItInThePanel() {
        // Opened as a guest for video 8010, which has one comment.
        WindowEvaluateActivity panel = open(WindowEvaluateActivity.class,
                new Intent().putExtra("id", 8010).putExtra("title", "一碗九江炒粉的早晨"));
        Jobs.await(() -> comments(panel) == 1);
        // The write-comment tap starts the editor and finishes the panel.
        panel.findViewById(R.id.tv_qvpinglun).performClick();
        Jobs.await(() -> true);
        Intent write = started(panel, VideoGoEvaluateActivity.class);
        assertTrue(panel.isFinishing());

        VideoGoEvaluateActivity activity = open(VideoGoEvaluateActivity.class, write);
        assertEquals("一碗九江炒粉的早晨", text(activity, R.id.toolbar_title));
        ((EditText) activity.findViewById(R.id.et_content)).setText("加个荷包蛋更香");
        // As a guest, commit opens the login screen even though text was entered.
        activity.findViewById(R.id.tv_commit).performClick();
        assertOpensLogin(activity);

        Jobs.login("13900000063");
        ((EditText) activity.findViewById(R.id.et_content)).setText("");
        // Once logged in, empty text is refused with the toast 请输入评论内容.
        activity.findViewById(R.id.tv_commit).performClick();
        Jobs.await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_content)).setText("加个荷包蛋更香");
        activity.findViewById(R.id.tv_commit).performClick();
        // A successful commit starts a new comments panel, shows the toast 评论成功 and finishes the
        // editor. The new comment is then listed first, under the user 游客0063.
        WindowEvaluateActivity reloaded = open(WindowEvaluateActivity.class, started(activity, WindowEvaluateActivity.class));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Jobs.await(() -> comments(reloaded) == 2);
        assertEquals("加个荷包蛋更香", text(row(reloaded, 0), R.id.tv_itemlvevaluate_content));
        assertEquals("游客0063", text(row(reloaded, 0), R.id.tv_itemlvevaluate_username));
    }
}
