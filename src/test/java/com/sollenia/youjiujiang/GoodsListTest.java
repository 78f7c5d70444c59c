/*
 * Robolectric tests for the goods list, seckill and points-shop screens, and for the category grid
 * on the mall page that starts the last two. Each screen is opened with the extras its caller
 * would send. The tests wait for the first page, then page on by calling SmartRefreshLayout's
 * private load-more listener and reading its no-more flag. Tapping a row must start
 * GoodsDetailActivity with the goods id and a type string that depends on the screen.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.GoodsListActivity;
import com.sollenia.youjiujiang.activitys.IntegraShopActivity;
import com.sollenia.youjiujiang.activitys.SecKillActivity;
import com.sollenia.youjiujiang.ui.home.ShopHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The mall page as a screen, the goods lists of a category or filter, the seckill and the points shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    @Before
    public void setUp() {
        Jobs.backend();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the caller's intent at the screen while keeping the extras already put
        // on it.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_goods);
    }

    private static String text(Activity activity, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so only positions
        // near the top are read.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /** Asks for the next page; true when the list says there is no more. */
    private static boolean loadMore(Activity activity) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.srfl_goods);
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        // As in the other tests, the always-true await lets the page's answer arrive before the
        // flag is read.
        Jobs.await(() -> true);
        // The flag is private to SmartRefreshLayout and becomes true once a load reports no
        // further goods.
        return ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData");
    }

    /** Taps row `position` and returns the goods detail it starts. */
    private static void openGoods(Activity activity, int position, int goodId, String type) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The type extra differs by screen: "a" for category and filter lists, 促销秒杀 for seckill
        // and 积分兑换 for points.
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(goodId, intent.getIntExtra("good_id", 0));
        assertEquals(type, intent.getStringExtra("type"));
    }

    /** Taps the mall page's category `position` and returns the screen it starts. */
    private static Intent category(Activity home, int position, Class<?> type) {
        GridView grid = home.findViewById(R.id.gv_shophome_top);
        // The cell's position is passed as both position and id, as an adapter without stable ids
        // would report it.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aCategoryPagesToCountAndAFilterListsItsGoods() {
        // Category 3102 holds 8 goods: a first page of 6, then 2 more after one load.
        GoodsListActivity goods = open(GoodsListActivity.class, new Intent().putExtra("id", 3102).putExtra("classname", "地方特产"));
        Jobs.await(() -> list(goods).getAdapter().getItemCount() == 6);
        assertEquals("地方特产", ((TextView) goods.findViewById(R.id.toolbar_title)).getText().toString());
        // After the first page more remain, so this first load returns false; the await then sees
        // 6 + 2 = 8 rows.
        assertFalse(loadMore(goods));
        Jobs.await(() -> list(goods).getAdapter().getItemCount() == 8);
        // With 8 of 8 listed, the next load finds none and returns true.
        assertTrue(loadMore(goods));
        assertEquals("九江茶饼·桂花味 10枚装", text(goods, 0, R.id.tv_sptj_title));
        assertEquals("¥38.00", text(goods, 0, R.id.tv_sptj_price));
        openGoods(goods, 0, 3005, "a");

        // The cuxiao filter lists 6 goods, all on the first page, so the first load already
        // reports no more.
        GoodsListActivity cuxiao = open(GoodsListActivity.class, new Intent().putExtra("cuxiao", "1").putExtra("classname", "促销"));
        Jobs.await(() -> list(cuxiao).getAdapter().getItemCount() == 6);
        assertTrue(loadMore(cuxiao));
        openGoods(cuxiao, 1, 3005, "a");

        GoodsListActivity none = open(GoodsListActivity.class, new Intent().putExtra("id", 3199).putExtra("classname", "空"));
        // Category 3199 has no goods, so the list shows its empty view instead of rows.
        Jobs.await(() -> none.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        // a refresh left before its page arrived adds nothing to the next one's list
        SmartRefreshLayout refresh = goods.findViewById(R.id.srfl_goods);
        // Two refreshes are sent one after another on the first list; it must end with one first
        // page of 6 rows, not 12.
        Jobs.refreshTwice(refresh);
        assertEquals(6, list(goods).getAdapter().getItemCount());
    }

    @Test
    public void theMallPageOpensTheSeckillAndThePointsShopOfItsClasses() {
        ShopHomeActivity home = open(ShopHomeActivity.class, new Intent());
        Jobs.await(() -> ((RecyclerView) home.findViewById(R.id.rv_shophome_sptj)).getAdapter().getItemCount() > 0);

        // Grid cell 8 starts the seckill screen, passing category 3195 as its id extra; the same
        // intent then opens it.
        Intent intent = category(home, 8, SecKillActivity.class);
        assertEquals(3195, intent.getIntExtra("id", 0));
        SecKillActivity seckill = open(SecKillActivity.class, intent);
        Jobs.await(() -> list(seckill).getAdapter().getItemCount() == 3);
        assertEquals("秒杀", ((TextView) seckill.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("进行中", text(seckill, 0, R.id.tv_itemseckill_state2));
        // Seckill prices show one decimal place, while category rows use two, as in ¥38.00.
        assertEquals("¥29.0", text(seckill, 0, R.id.tv_itemseckill_price));
        // Row 0 is a running sale (进行中) and row 2 an ended one (已经结束).
        assertEquals("已经结束", text(seckill, 2, R.id.tv_itemseckill_state2));
        assertTrue(loadMore(seckill));
        openGoods(seckill, 0, 3025, "促销秒杀");

        // Grid cell 9 starts the points shop, opened with the grid's own intent.
        IntegraShopActivity points = open(IntegraShopActivity.class, category(home, 9, IntegraShopActivity.class));
        Jobs.await(() -> list(points).getAdapter().getItemCount() == 3);
        // Points rows reuse the seckill row layout but show a points price and hide the ll_count
        // block.
        assertEquals("积分：800", text(points, 0, R.id.tv_itemseckill_price));
        assertEquals(View.GONE, list(points).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_count).getVisibility());
        assertTrue(loadMore(points));
        openGoods(points, 2, 3030, "积分兑换");
    }
}
