/*
 * Robolectric tests for the scenic guide map, the attractions list and the culture articles, each
 * against the backend that Jobs.backend() starts before the test. setUp places the user at a set
 * longitude and latitude in YouJiuJiangApplication's static fields, which the map's distances and
 * nearest-first order are measured from. tearDown clears that location and takes every activity
 * opened through open through pause, stop and destroy. The helpers lay recycler lists out large
 * enough that any row has a holder, count map markers through the private markerOverlay, and check
 * the intents that clicks start.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.RouteActivity;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.ui.home.AttractionListActivity;
import com.sollenia.youjiujiang.ui.home.MapActivity;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.ui.home.WenHuaJiuJiangActivity;
import com.sollenia.youjiujiang.ui.home.map.MarkerOverlay;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The scenic guide map (spots by category, popup, audio guide), the attractions list and the culture articles. */
@RunWith(RobolectricTestRunner.class)
public class GuideMapTest {
    /**
     * Controllers of each activity this test opened; JUnit makes a new instance per test, so the
     * list starts empty each time.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Jobs.backend();
        // the user's location fix, at the north gate of Lushan
        YouJiuJiangApplication.qjLongitude = 115.975;
        YouJiuJiangApplication.qjLatitude = 29.580;
    }

    @After
    public void tearDown() {
        // The lifecycle steps run in the order Android would call them, so each screen can release
        // what it holds before the next test.
        opened.forEach(c -> c.pause().stop().destroy());
        YouJiuJiangApplication.qjLongitude = 0;
        YouJiuJiangApplication.qjLatitude = 0;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        opened.add(c);
        return c.setup().get();
    }

    /** The guide map as OldScenicDetailActivity opens it. */
    private MapActivity map(int id, String title, String classname) {
        return open(MapActivity.class, new Intent().putExtra("id", id).putExtra("title", title).putExtra("classname", classname));
    }

    private static int items(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // laid out large enough to hold every row
        int size = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 10000, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int markers(MapActivity a) {
        // Counts the markers currently drawn, so switching category tabs can be checked on the map
        // as well as in the list.
        return ReflectionHelpers.<MarkerOverlay>getField(a, "markerOverlay").getAllMarkers().size();
    }

    private static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void loadMore(Activity a, int refreshId) {
        SmartRefreshLayout refresh = a.findViewById(refreshId);
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
    }

    /** The position in the guide map's list of the spot called name. */
    private static int spot(MapActivity a, String name) {
        // Rows are searched in list order, and the list is measured and laid out again on each
        // step; a missing name throws AssertionError naming the spot.
        for (int i = 0; i < items(a, R.id.rv_bottomsheet); i++) {
            if (name.equals(text(row(a, R.id.rv_bottomsheet, i), R.id.tv_spot_name))) {
                return i;
            }
        }
        throw new AssertionError("no spot " + name);
    }

    @Test
    public void theGuideMapListsTheSpotsOfEachCategoryNearestFirst() {
        MapActivity map = map(2001, "庐山风景名胜区", "5A景区");
        // The scenic guide map has 4 spots in its first tab, 景点, out of 3 category tabs.
        Jobs.await(() -> items(map, R.id.rv_bottomsheet) == 4);
        TabLayout tabs = map.findViewById(R.id.tab_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("景点", tabs.getTabAt(0).getText());
        assertEquals(4, markers(map));
        // The private tile overlay must exist once the guide map has loaded.
        assertNotNull(ReflectionHelpers.getField(map, "mtileOverlay"));
        View nearest = row(map, R.id.rv_bottomsheet, 0);
        assertEquals("牯岭街", text(nearest, R.id.tv_spot_name));
        // Rows are sorted by distance from the location set in setUp, so 牯岭街 comes first at 736.82
        // m.
        assertEquals("距离736.82m", text(nearest, R.id.tv_spot_jvli));

        // Tab 2 is parking: the list, the markers and the heading all change to its single car
        // park.
        tabs.getTabAt(2).select();
        assertEquals(1, items(map, R.id.rv_bottomsheet));
        assertEquals(1, markers(map));
        assertEquals("为你找到周边1个停车场", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("牯岭北门停车场", text(row(map, R.id.rv_bottomsheet, 0), R.id.tv_spot_name));
        // Parking rows hide the audio-guide button that spot rows show.
        assertEquals(View.GONE, row(map, R.id.rv_bottomsheet, 0).findViewById(R.id.tv_spot_yuyin).getVisibility());

        // a scenic spot without a guide map
        MapActivity none = map(2005, "东林寺", "宗教文化");
        // A scenic spot without a guide map gives no rows to wait for, so the test waits for the
        // progress dialog to close instead.
        Jobs.await(() -> !ReflectionHelpers.<Dialog>getField(none, "zProgressHUD").isShowing());
        assertEquals(0, items(none, R.id.rv_bottomsheet));
        assertEquals(0, ((TabLayout) none.findViewById(R.id.tab_title)).getTabCount());
    }

    @Test
    public void aSpotsPopupOpensItsVrPageAndTheWayThere() {
        MapActivity map = map(2001, "庐山风景名胜区", "5A景区");
        Jobs.await(() -> items(map, R.id.rv_bottomsheet) == 4);
        // Clicking a spot row opens the private popup popWnd for that spot.
        row(map, R.id.rv_bottomsheet, spot(map, "含鄱口")).performClick();
        PopupWindow popup = ReflectionHelpers.getField(map, "popWnd");
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("含鄱口", text(content, R.id.tv_title));
        content.findViewById(R.id.tv_vr_daolan).performClick();
        // The VR button starts AdDetailActivity with the spot's VR page url and its name as the
        // title.
        Intent vr = started(map, AdDetailActivity.class);
        assertEquals("http://127.0.0.1:8089/vr/5001.html", vr.getStringExtra("url"));
        assertEquals("含鄱口", vr.getStringExtra("title"));
        content.findViewById(R.id.fl_here).performClick();
        // The route button starts RouteActivity with the spot's latitude and longitude as strings
        // and its name.
        Intent route = started(map, RouteActivity.class);
        assertEquals("29.540", route.getStringExtra("dlat"));
        assertEquals("116.000", route.getStringExtra("dlng"));
        assertEquals("含鄱口", route.getStringExtra("name"));

        row(map, R.id.rv_bottomsheet, spot(map, "牯岭街")).performClick();
        View plain = ReflectionHelpers.<PopupWindow>getField(map, "popWnd").getContentView();
        // 牯岭街 has no VR page, so its popup hides the VR entry but keeps the voice entry.
        assertEquals(View.GONE, plain.findViewById(R.id.fl_vr).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.fl_voice).getVisibility());
    }

    @Test
    public void theAudioGuidePlaysTheSpotsVoiceFromTheBackend() {
        String voice = "http://127.0.0.1:8089/guide/voice/2001-1.wav";
        // MediaInfo(3000, 0) gives the voice a 3000 ms duration and no preparation delay, so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));

        MapActivity map = map(2001, "庐山风景名胜区", "5A景区");
        Jobs.await(() -> items(map, R.id.rv_bottomsheet) == 4);
        // The voice button inside the row is tapped, not the row, so no popup opens and playback
        // starts instead.
        row(map, R.id.rv_bottomsheet, spot(map, "含鄱口")).findViewById(R.id.tv_spot_yuyin).performClick();
        MediaPlayer player = ReflectionHelpers.getField(map, "mediaPlayer");
        assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());
        Jobs.await(player::isPlaying);
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_audio).getVisibility());
        assertEquals("含鄱口", ((TextView) map.findViewById(R.id.tv_title_audio)).getText().toString());
        // The 3000 ms duration set above shows as 00:03 in the audio bar.
        assertEquals("00:03", ((TextView) map.findViewById(R.id.tv_time_all)).getText().toString());

        // iv_start toggles playback, so tapping it while the voice plays pauses it.
        map.findViewById(R.id.iv_start).performClick();
        Jobs.await(() -> true);
        assertFalse(player.isPlaying());
    }

    @Test
    public void theAttractionsOpenTheirGuideMapsAndPageTheScenicSpotsUntilCount() {
        AttractionListActivity list = open(AttractionListActivity.class, new Intent());
        // Two lists load at once: 7 guide maps in rv_daolan and a first page of 10 scenic spots in
        // rv_attraction.
        Jobs.await(() -> items(list, R.id.rv_daolan) == 7 && items(list, R.id.rv_attraction) == 10);
        loadMore(list, R.id.srfl_attraction);
        // The second page adds 9 spots, for 19.
        Jobs.await(() -> items(list, R.id.rv_attraction) == 19);
        loadMore(list, R.id.srfl_attraction);
        Jobs.await(() -> true);
        // After a further load that finds nothing, pageindex reads 2 and the footer reports no
        // more data.
        assertEquals(2, (int) ReflectionHelpers.<Integer>getField(list, "pageindex"));
        assertTrue(ReflectionHelpers.<Boolean>getField(list.findViewById(R.id.srfl_attraction), "mFooterNoMoreData"));

        row(list, R.id.rv_daolan, 4).performClick();
        Intent map = started(list, MapActivity.class);
        // A guide-map row starts MapActivity with the same id, title and classname extras that
        // map() passes above.
        assertEquals(2006, map.getIntExtra("id", 0));
        assertEquals("石钟山", map.getStringExtra("title"));
        assertEquals("人文古迹", map.getStringExtra("classname"));
        row(list, R.id.rv_attraction, 18).performClick();
        // Row 18, the last of the 19 spots, starts ScenicDetailActivity with its scenic id.
        assertEquals(2019, started(list, ScenicDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void cultureTabsListTheirArticlesWhichOpen() {
        WenHuaJiuJiangActivity culture = open(WenHuaJiuJiangActivity.class, new Intent());
        TabLayout tabs = culture.findViewById(R.id.tab_whjj);
        // Five tabs come from the backend, and the first, 全部, lists 15 articles.
        Jobs.await(() -> tabs.getTabCount() == 5 && items(culture, R.id.rv_whjj) == 15);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("九江古迹遗存", tabs.getTabAt(2).getText());

        tabs.getTabAt(2).select();
        // Tab 2 lists its own 5 articles in place of the 15.
        Jobs.await(() -> items(culture, R.id.rv_whjj) == 5);
        loadMore(culture, R.id.srfl_whjj);
        Jobs.await(() -> true);
        assertTrue(ReflectionHelpers.<Boolean>getField(culture.findViewById(R.id.srfl_whjj), "mFooterNoMoreData"));
        // Tab 2 has all 5 on one page, so the load finds none and the count stays 5.
        assertEquals(5, items(culture, R.id.rv_whjj));

        row(culture, R.id.rv_whjj, 0).performClick();
        Intent article = started(culture, HomeArticleDetailActivity.class);
        assertEquals(1019, article.getIntExtra("id", 0));
        assertEquals("浔阳楼的前世今生", article.getStringExtra("title"));
        // a tab left before its page arrived adds nothing to the next one's list
        tabs.getTabAt(1).select();
        // Tab 3 is chosen without waiting for tab 1's page, so tab 1's answer may still arrive
        // afterwards.
        tabs.getTabAt(3).select();
        Jobs.settle();
        // Only tab 3's 3 articles are listed once every answer has arrived.
        assertEquals(3, items(culture, R.id.rv_whjj));
    }
}
