/*
 * Drives the tickets screen and the two home whole-list screens under Robolectric against the test
 * backend, reading results from widgets and from private fields fetched with ReflectionHelpers.
 * Each test builds an activity and uses Jobs.await with a condition on the shown list. It then
 * taps filters, tabs, rows or load-more and checks titles, ids, counts and started intents. setUp
 * clears the saved sub-city and fixes the device position before any activity starts, so the list
 * comes out in the distance order the assertions expect.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.ChangeCityActivity;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.beans.TicketList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.home.AllFoodRecommendActivity;
import com.sollenia.youjiujiang.ui.home.AllHotRecommendActivity;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.ui.home.TicketsActivity;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The tickets screen and the whole lists of the home's 精彩推荐 and 享受美食 sections, as the home tab starts them. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each activity starts with the same backend, no chosen
        // district and a fixed location.
        Jobs.backend();
        // Clears any sub-city and its name left by a previous test, so the first load covers the
        // whole city rather than one district.
        SPUtils.put("subcity", "");
        SPUtils.put("subcityname", "");
        // the phone stands at 浔阳楼
        YouJiuJiangApplication.qjLongitude = 115.99;
        YouJiuJiangApplication.qjLatitude = 29.72;
    }

    /**
     * Builds and sets up the tickets screen, then waits until mListTic holds 13 entries, the full
     * unfiltered first load, so callers can assume the list is filled.
     */
    private static TicketsActivity tickets() {
        TicketsActivity activity = Robolectric.buildActivity(TicketsActivity.class, new Intent()).setup().get();
        Jobs.await(() -> titles(activity).size() == 13);
        return activity;
    }

    /**
     * Reads mListTic, the activity's private list behind the ticket rows, and maps each entry to
     * its title in list order, so tests can compare whole sequences.
     */
    private static List<String> titles(TicketsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (TicketList.ListBean ticket : ReflectionHelpers.<List<TicketList.ListBean>>getField(activity, "mListTic")) {
            titles.add(ticket.getTitle());
        }
        return titles;
    }

    /** Taps a filter of the bar and returns the popup it opens. */
    private static View filter(TicketsActivity activity, int id) {
        // The popup is read from popWnd after the click, so the returned view belongs to the popup
        // this tap opened.
        activity.findViewById(id).performClick();
        Jobs.await(() -> true);
        return ReflectionHelpers.<PopupWindow>getField(activity, "popWnd").getContentView();
    }

    @Test
    public void theTicketsNarrowByClassAndLevelReorderBySortAndReloadForAPickedDistrict() {
        TicketsActivity activity = tickets();
        // With the phone at 浔阳楼 the distance order puts it first, then 琵琶亭, then 庐山风景名胜区.
        assertEquals(Arrays.asList("浔阳楼", "琵琶亭", "庐山风景名胜区"), titles(activity).subList(0, 3));

        ListView classes = filter(activity, R.id.ll_all).findViewById(R.id.lv_shaixuan);
        // Position 3 of the class list is 人文古迹, which cuts the 13 spots to 5 and also becomes the
        // label of the class filter.
        classes.performItemClick(null, 3, 3);
        Jobs.await(() -> titles(activity).size() == 5);
        assertEquals("人文古迹", ((TextView) activity.findViewById(R.id.tv_all)).getText().toString());

        View level = filter(activity, R.id.ll_shaixuan);
        ((TagFlowLayout) level.findViewById(R.id.tfl_jibie)).getChildAt(1).performClick();
        level.findViewById(R.id.tv_pop_sure).performClick();
        Jobs.await(() -> titles(activity).size() == 3);
        assertEquals(Arrays.asList("浔阳楼", "石钟山", "白鹿洞书院"), titles(activity));

        ListView orders = filter(activity, R.id.ll_paixu).findViewById(R.id.lv_shaixuan);
        // Position 3 of the sort list is 价格最高, and the same three spots come back reversed, so the
        // class and level filters stay in force while only the order changes.
        orders.performItemClick(null, 3, 3);
        Jobs.await(() -> titles(activity).size() == 3);
        assertEquals("价格最高", ((TextView) activity.findViewById(R.id.tv_paixu)).getText().toString());
        assertEquals(Arrays.asList("白鹿洞书院", "石钟山", "浔阳楼"), titles(activity));

        // The district picker is started for a result with the current city 九江市 as xcity. The
        // reply is then fed back through receiveResult as if 庐山市 had been chosen.
        activity.findViewById(R.id.tv_citychange).performClick();
        Jobs.await(() -> true);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChangeCityActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("九江市", asked.intent.getStringExtra("xcity"));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("city", "庐山市").putExtra("cityname", "庐山市"));
        RecyclerView strip = activity.findViewById(R.id.rv_renqibiwan);
        // Both the list and the popularity strip reload for the new district, with one ticket in
        // the list and two spots in the strip.
        Jobs.await(() -> titles(activity).size() == 1 && strip.getAdapter().getItemCount() == 2);
        assertEquals("白鹿洞书院", titles(activity).get(0));
        assertEquals("庐山市", ((TextView) activity.findViewById(R.id.tv_citychange)).getText().toString());
        // a sort left before its list arrived adds nothing to the next one's list
        ListView sorts = filter(activity, R.id.ll_paixu).findViewById(R.id.lv_shaixuan);
        // Two sorts are picked with no wait between them, so after Jobs.settle the list must still
        // hold 白鹿洞书院 just once.
        sorts.performItemClick(null, 1, 1);
        sorts.performItemClick(null, 3, 3);
        Jobs.settle();
        assertEquals(Arrays.asList("白鹿洞书院"), titles(activity));
    }

    @Test
    public void thePopularStripAndTheBannerOpenTheSpotTapped() {
        TicketsActivity activity = tickets();
        RecyclerView strip = activity.findViewById(R.id.rv_renqibiwan);
        // The strip fills apart from the list, so its count of 4 is awaited on its own.
        Jobs.await(() -> strip.getAdapter().getItemCount() == 4);
        // the strip goes by popularity (庐山, 三叠泉, ...), the list by distance (浔阳楼, 琵琶亭, ...)
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 of the strip is 三叠泉, and its spot id 2002 travels as the int extra id.
        Intent scenic = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScenicDetailActivity.class.getName(), scenic.getComponent().getClassName());
        assertEquals(2002, scenic.getIntExtra("id", 0));

        // Calls the activity's item callback directly, as the banner would, for position 0; that
        // opens the detail for spot 2010.
        activity.onItemClick(0);
        assertEquals(2010, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
        Jobs.await(() -> true);
    }

    @Test
    public void theTicketListTakesHotAndPopularityAndAnswersNothingWhereNoSpotSellsOne() {
        Map<String, String> map = new HashMap<>();
        map.put("city", "九江市");
        map.put("hot", "1");
        map.put("order", "2");
        // Calls DataManager directly with hot=1 and order=2, blocking on its single reply, so the
        // backend's answer is checked without any screen.
        TicketList hot = new DataManager(RuntimeEnvironment.getApplication()).getTicketsList(map).toBlocking().single();
        List<Integer> ids = new ArrayList<>();
        for (TicketList.ListBean ticket : hot.getList()) {
            ids.add(ticket.getId());
        }
        // Only these four spots come back, in this order.
        assertEquals(Arrays.asList(2001, 2002, 2004, 2010), ids);
        // 共青城市's only spot is free
        map.put("city", "共青城市");
        map.put("hot", "");
        // A city with no ticketed spot answers with status 0.
        assertEquals(0, new DataManager(RuntimeEnvironment.getApplication()).getTicketsList(map).toBlocking().single().getStatus());
    }

    @Test
    public void eachHomeSectionsWholeListOpensFilledSwitchesTabStopsAtCountAndOpensAnArticle() {
        // Each call passes the screen class, its toolbar title, the row counts of tab 0 and tab 1,
        // and the id and title of tab 1's first article.
        wholeList(AllHotRecommendActivity.class, "精彩推荐", 3, 11, 1009, "庐山两日游最全攻略：交通、住宿与必看景点");
        wholeList(AllFoodRecommendActivity.class, "享受美食", 4, 3, 1045, "九江茶饼：一口酥香百年味");
    }

    /**
     * AllFoodRecommendActivity is handled through the AllHotRecommendActivity type. For both
     * screens the method checks the first tab, switches to tab 1, asks for another page, opens row
     * 0 and races two tab taps.
     */
    private static void wholeList(Class<? extends AllHotRecommendActivity> screen, String title, int first, int second,
                                  int id, String article) {
        AllHotRecommendActivity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_allrecommend);
        Jobs.await(() -> list.getAdapter().getItemCount() == first);
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView tabs = activity.findViewById(R.id.rv_allrecommend_menu);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Jobs.await(() -> list.getAdapter().getItemCount() == second);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srfl_allrecommend);
        // Load-more is fired through the refresh layout's private listener. Tab 1 already holds
        // all its rows, so the footer must switch to no-more-data and the count must not grow.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        Jobs.await(() -> true);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(second, list.getAdapter().getItemCount());

        // Row 0 of tab 1 opens the article screen, with its id and title as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("id", 0));
        assertEquals(article, detail.getStringExtra("title"));
        // a tab left before its page arrived adds nothing to the next one's list
        TabRvAdapter.onItemClickListener menu = ReflectionHelpers.getField(tabs.getAdapter(), "onItemClickListener");
        // The tab adapter's listener is called directly, twice with no wait between, so after
        // settle the list must hold only tab 1's rows.
        menu.onClick(0);
        menu.onClick(1);
        Jobs.settle();
        assertEquals(second, list.getAdapter().getItemCount());
    }
}
