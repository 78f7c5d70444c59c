/*
 * Robolectric tests that drive the favourites screen and the browsing-history screen against the
 * backend that Jobs.backend() starts before each test. Each test starts signed out, then logs in
 * with its own phone number. It seeds favourites or history through blocking DataManager calls,
 * and the history test also edits Backend.store() directly. It then opens the screen, waits with
 * Jobs.await for the adapters to fill, and clicks rows. For each click it checks which activity is
 * started and the int extra that activity receives.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.BrowsHistoryActivity;
import com.sollenia.youjiujiang.ui.mine.MyAttentionActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;

/** The member's favourites by kind (open, remove, edit, paging) and the browsing history by day. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Rebuilt for every test; each Rx call on it ends in toBlocking().single(), so the seeded
     * state exists on the backend before any screen is opened.
     */
    private DataManager data;

    @Before
    public void setUp() {
        Jobs.backend();
        data = new DataManager(RuntimeEnvironment.getApplication());
        // Signing out first makes every test start from a signed-out member; the history test
        // depends on this to see the login screen.
        data.doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row {@code position} of a recycler list, bound afresh. */
    private static View row(RecyclerView list, int position) {
        // A new holder of view type 0 is created and bound directly, so the row can be read
        // without the list ever being measured or laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Shows the favourites tab {@code kind} and waits for its {@code count} rows; returns the list. */
    private static ListView tab(MyAttentionActivity fav, int kind, int count) {
        // Clicking category row kind switches the one shared lv_attention list. As the tests use
        // it, kind 0 (shown first) is stores, 1 goods, 2 articles, 3 scenic spots and 4 videos.
        row(fav.findViewById(R.id.rv_collect_lanmu), kind).performClick();
        ListView list = fav.findViewById(R.id.lv_attention);
        // The page arrives asynchronously, so the row count is polled until it matches; a wrong
        // count fails in Jobs.await instead of in a later assertion.
        Jobs.await(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** Clicks view {@code id} of row 0 and checks the screen it starts with its int extra. */
    private static void opens(Activity from, View row, int id, Class<?> screen, String key, int value) {
        row.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call checks the start
        // caused by this click and not an earlier one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Extras read with a default of 0, so a missing extra fails the check unless the expected
        // value is itself 0.
        assertEquals(value, intent.getIntExtra(key, 0));
    }

    @Test
    public void eachKindListsTheFavouritesOpensThemAndALongPressRemovesOne() {
        Jobs.login("13900000402");
        // Generic favourites by id; the tabs below show 3003 as goods, 1015 as an article and 2001
        // as a scenic spot, and the video tab holds one entry.
        for (int id : new int[]{2001, 3003, 1015, 8001}) {
            data.setCollect(AppConstants.COMPANY_ID, id).toBlocking().single();
        }
        // Stores use their own call, and the screen opens on the store kind, so this is the one
        // row awaited next.
        data.setStoreCollect(AppConstants.COMPANY_ID, 401).toBlocking().single();
        MyAttentionActivity fav = open(MyAttentionActivity.class);
        ListView stores = fav.findViewById(R.id.lv_attention);
        Jobs.await(() -> stores.getAdapter().getCount() == 1);
        // A null convertView makes the adapter inflate and bind a fresh row for position 0.
        View store = stores.getAdapter().getView(0, null, stores);
        assertEquals("牯岭云中民宿", text(store, R.id.tv_itemmyattention_shopname));
        assertEquals("5.0", text(store, R.id.tv_dafen));
        opens(fav, store, R.id.ll_myattention_root, ShopDetailActivity.class, "storeid", 401);

        // tab returns the same ListView object as stores, so passing stores as the parent is the
        // same list.
        View goods = tab(fav, 1, 1).getAdapter().getView(0, null, stores);
        assertEquals("修水宁红茶礼盒 200g", text(goods, R.id.tv_hompagesub_content));
        opens(fav, goods, R.id.iv_hompagesub_logo, GoodsDetailActivity.class, "good_id", 3003);
        View article = tab(fav, 2, 1).getAdapter().getView(0, null, stores);
        assertEquals("名人名篇", text(article, R.id.tv_itemcollect_lable));
        opens(fav, article, R.id.ll_root, HomeArticleDetailActivity.class, "id", 1015);
        View spot = tab(fav, 3, 1).getAdapter().getView(0, null, stores);
        assertEquals("开放时间：全天开放（索道 07:30-17:30）", text(spot, R.id.tv_miaosu));
        opens(fav, spot, R.id.mGLPanorama, OldScenicDetailActivity.class, "scenicid", 2001);
        // A long press on the spot's panorama view removes that favourite; with the spot kind now
        // empty, the screen shows tv_attention_empty.
        spot.findViewById(R.id.mGLPanorama).performLongClick();
        Jobs.await(() -> fav.findViewById(R.id.tv_attention_empty).getVisibility() == View.VISIBLE);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无收藏", text(fav.getWindow().getDecorView(), R.id.tv_attention_empty));
        View video = tab(fav, 4, 1).getAdapter().getView(0, null, stores);
        assertEquals("航拍庐山：云海中的五老峰", text(video, R.id.tv_itemhistory_title));
        // a kind left before its page arrived and chosen again lists its favourites once
        row(fav.findViewById(R.id.rv_collect_lanmu), 1).performClick();
        row(fav.findViewById(R.id.rv_collect_lanmu), 4).performClick();
        row(fav.findViewById(R.id.rv_collect_lanmu), 1).performClick();
        // After every pending answer has arrived, the goods list must hold its one favourite once,
        // not once per request.
        Jobs.settle();
        assertEquals(1, stores.getAdapter().getCount());
    }

    @Test
    public void editingRemovesTheTickedStoresAndAKindPagesToItsCount() {
        Jobs.login("13900000403");
        // Twelve goods (3001 to 3012) so the goods kind needs two pages: 10 rows, then the
        // remaining 2.
        for (int id = 3001; id <= 3012; id++) {
            data.setCollect(AppConstants.COMPANY_ID, id).toBlocking().single();
        }
        data.setStoreCollect(AppConstants.COMPANY_ID, 401).toBlocking().single();
        data.setStoreCollect(AppConstants.COMPANY_ID, 402).toBlocking().single();
        MyAttentionActivity fav = open(MyAttentionActivity.class);
        // rv_mycollect is the store list used in edit mode, separate from lv_attention.
        RecyclerView edit = fav.findViewById(R.id.rv_mycollect);
        Jobs.await(() -> edit.getAdapter().getItemCount() == 2);
        fav.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, edit.getVisibility());
        // In edit mode the edit button reads 完成 instead of its normal label.
        assertEquals("完成", text(fav.getWindow().getDecorView(), R.id.tv_edit));
        // Ticking row 1 marks store 402; after the delete only 401 remains, whose name is the one
        // checked below.
        row(edit, 1).performClick();
        fav.findViewById(R.id.tv_delete).performClick();
        Jobs.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()) && edit.getAdapter().getItemCount() == 1);
        assertEquals("牯岭云中民宿", text(row(edit, 0), R.id.tv_itemcollect_title));

        ListView goods = tab(fav, 1, 10);
        // The edit button is hidden on every kind but stores.
        assertEquals(View.GONE, fav.findViewById(R.id.tv_edit).getVisibility());
        SmartRefreshLayout refresh = fav.findViewById(R.id.srfl_attention);
        // The load-more listener is a private field of SmartRefreshLayout; calling it directly
        // stands in for a pull-up gesture.
        OnLoadMoreListener more = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        more.onLoadMore(refresh);
        Jobs.await(() -> goods.getAdapter().getCount() == 12);
        // 12 of 12 goods are already listed, so this request finds nothing and sets the footer's
        // no-more flag.
        more.onLoadMore(refresh);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
    }

    @Test
    public void theHistoryKeepsWhatWasOpenedByDayNewestFirstAndOpensItsScreens() {
        BrowsHistoryActivity none = open(BrowsHistoryActivity.class);
        // Signed out, the screen starts LoginActivity for a result; the poll waits for that start.
        Jobs.await(() -> shadowOf(none).peekNextStartedActivityForResult() != null);
        Intent first = shadowOf(none).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        // Returning result code 0 (cancelled) from the login screen makes the history screen
        // finish itself.
        shadowOf(none).receiveResult(first, 0, null);
        assertTrue(none.isFinishing());

        Jobs.login("13900000404");
        // Opening a detail while signed in records a history entry; scenic 2002 is opened twice,
        // with goods 3005 between.
        data.getScenicDetail(AppConstants.COMPANY_ID, "", "", "2002").toBlocking().single();
        data.getGoodsDetail(AppConstants.COMPANY_ID, 3005).toBlocking().single();
        data.getScenicDetail(AppConstants.COMPANY_ID, "", "", "2002").toBlocking().single();
        String member = Backend.store().members.get("13900000404").get("memberId").getAsString();
        // Three opens but two entries: viewing scenic 2002 again does not add a second entry for
        // it.
        assertEquals(2, Backend.store().history.get(member).size());
        // Entry 1 is the goods visit; moving it to a fixed past day splits the history into two
        // day groups.
        Backend.store().history.get(member).get(1).addProperty("date", "2024-05-01");

        BrowsHistoryActivity history = open(BrowsHistoryActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_history);
        // One row per day, newest first: today's group at 0 and the backdated one at 1.
        Jobs.await(() -> days.getAdapter().getItemCount() == 2);
        View today = row(days, 0);
        View earlier = row(days, 1);
        assertEquals("2024-05-01", text(earlier, R.id.tv_browshistory_date));
        // The weekday label is computed from the stored date, not from today.
        assertEquals("星期三", text(earlier, R.id.tv_zjllchild_xingqi));
        // Each day row holds its own nested list of entries, rv_brohis_child.
        RecyclerView items = today.findViewById(R.id.rv_brohis_child);
        assertEquals(1, items.getAdapter().getItemCount());
        View spot = row(items, 0);
        assertEquals("三叠泉", text(spot, R.id.tv_itemhistory_title));
        assertEquals("景区", text(spot, R.id.tv_itemcollect_lable));
        opens(history, spot, R.id.ll_root, OldScenicDetailActivity.class, "scenicid", 2002);
        View goods = row(earlier.findViewById(R.id.rv_brohis_child), 0);
        assertEquals("商品", text(goods, R.id.tv_itemcollect_lable));
        opens(history, goods, R.id.ll_root, GoodsDetailActivity.class, "good_id", 3005);
        // Opening an entry starts its detail screen without closing the history.
        assertFalse(history.isFinishing());
    }
}
