/*
 * Checks the store list with its district, category and distance filters, a store's page with its
 * coupons, favourite and photo album, and a district's page. Each runs against the backend from
 * setUp, with the member signed out and a fixed position in the application's static coordinates.
 * The helpers open an activity by explicit class, tap and wait, and count the items of a
 * RecyclerView, AdapterView or LinearLayout. They also wait for a RecyclerView row to be bound and
 * pick an option in a filter popup. Several tests end by firing two choices back to back and
 * checking that only the second one's answer lands in the list.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.MenuCommandActivity;
import com.sollenia.youjiujiang.activitys.ShangquanDetailActivity;
import com.sollenia.youjiujiang.activitys.ShopDetailActivity;
import com.sollenia.youjiujiang.adapters.HomeCouponRvAdapter;
import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.ui.home.ShopListActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.Api;
import server.Backend;
import server.Store;

/** The store list and its filters, a store's page and album, a district's page. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Before
    public void setUp() {
        Jobs.backend();
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
        // A fixed longitude 116.0 and latitude 29.7 keep distances such as 距您10.1km and the 1km
        // filter result the same on every run.
        YouJiuJiangApplication.qjLongitude = 116.0;
        YouJiuJiangApplication.qjLatitude = 29.7;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces the component on the passed intent, so an intent another screen
        // started can be reused to open its target.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        Jobs.await(() -> true);
    }

    private static int count(Activity activity, int id) {
        View list = activity.findViewById(id);
        // Counts by widget kind: adapter items for a RecyclerView or AdapterView, and children for
        // a LinearLayout of tabs. Any other view type fails the cast.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : list instanceof AdapterView ? ((AdapterView<?>) list).getAdapter().getCount() : ((LinearLayout) list).getChildCount();
    }

    private static View row(Activity activity, int id, int position) {
        return row((RecyclerView) activity.findViewById(id), position);
    }

    private static View row(RecyclerView list, int position) {
        Jobs.await(() -> {
            // Each poll advances the main looper by one 16 ms frame, so pending layout can run and
            // bind the holder at that position.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the filter tab's list and picks the option at position. */
    private static void pick(Activity activity, int tab, int position) {
        // the tab opens its list once the screening answer has come
        Jobs.await(() -> {
            // The click is repeated on every poll rather than sent once, so a tap made before the
            // popup can open is simply tried again.
            activity.findViewById(tab).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_shaixuan);
        // A click with a null view still reaches the popup list's item listener, which applies the
        // filter and reloads.
        options.performItemClick(null, position, position);
        Jobs.await(() -> true);
    }

    private static String name(Activity activity, int position) {
        return ((TextView) row(activity, R.id.rv_shoplist, position).findViewById(R.id.tv_itemshoplist_name)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theStoreListIsFilteredByDistrictCategoryAndDistanceAndOpensAStore() {
        ShopListActivity list = open(ShopListActivity.class, new Intent());
        // Eight stores show unfiltered. The district cuts the list to 2, and the category cuts it
        // to 1.
        Jobs.await(() -> count(list, R.id.rv_shoplist) == 8);
        assertEquals("浔阳老街茶饼铺", name(list, 0));
        // 牯岭镇商圈 (the second district), then 美食 (the first category)
        pick(list, R.id.tv_shoplist_quan, 2);
        Jobs.await(() -> count(list, R.id.rv_shoplist) == 2);
        pick(list, R.id.tv_shoplist_group, 1);
        Jobs.await(() -> count(list, R.id.rv_shoplist) == 1);
        assertEquals("美食", ((TextView) list.findViewById(R.id.tv_shoplist_group)).getText().toString());
        tap(row(list, R.id.rv_shoplist, 0));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), started.getComponent().getClassName());
        // The row opens the store page with its id in the "storeid" extra.
        assertEquals(402, started.getIntExtra("storeid", 0));
        // within 1km of here: none of them
        pick(list, R.id.tv_shoplist_range, 1);
        // An empty answer shows the empty view and clears the list.
        Jobs.await(() -> list.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list, R.id.rv_shoplist));
        // a district left before its page arrived adds nothing to the next one's list
        pick(list, R.id.tv_shoplist_range, 0);
        // Range option 0 brings back the single store under the district and category filters
        // still set.
        Jobs.await(() -> count(list, R.id.rv_shoplist) == 1);
        list.findViewById(R.id.tv_shoplist_quan).performClick();
        ListView districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_shaixuan);
        districts.performItemClick(null, 0, 0);
        districts.performItemClick(null, 2, 2);
        // Districts 0 and then 2 are picked without waiting. After settling, the list holds the
        // one store that district 2 gives with 美食.
        Jobs.settle();
        assertEquals(1, count(list, R.id.rv_shoplist));
    }

    @Test
    public void aStoreShowsItsDetailCouponsAndPhotosAndAClaimWaitsForTheLogin() {
        ShopDetailActivity store = open(ShopDetailActivity.class, new Intent().putExtra("storeid", 402));
        TextView name = store.findViewById(R.id.tv_shopdetail_shopname);
        Jobs.await(() -> "东林寺素斋馆".equals(name.getText().toString()));
        // The distance is measured from the fixed position set in setUp.
        assertEquals("距您10.1km", ((TextView) store.findViewById(R.id.tv_jvli)).getText().toString());
        assertEquals(2, count(store, R.id.mgv_coupon));
        assertEquals(2, count(store, R.id.mlv_picture));
        // a coupon asks for a login first
        GridView coupons = store.findViewById(R.id.mgv_coupon);
        coupons.performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), startedClass(store));
        // startedClass only peeks, so this call takes the same login intent that was just checked.
        assertEquals("login", shadowOf(store).getNextStartedActivity().getStringExtra("type"));

        String phone = "13900000071";
        LoginDataManager login = new LoginDataManager(RuntimeEnvironment.getApplication());
        Map<String, String> form = new HashMap<>();
        form.put("chkData1", phone);
        login.getLoginCode(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
        // The code the backend recorded for the phone is read back, so the login runs through the
        // app's own API without an SMS. The store page is not rebuilt, so the next tap sees the
        // new session.
        form.put("chkData2", Backend.lastSmsCode(phone));
        login.doLogin(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
        coupons.performItemClick(null, 0, 0);
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String detail = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_selfdialog_title)).getText().toString();
        // The dialog title joins the coupon's rule, value with kind, and usage on separate lines.
        assertTrue(detail, detail.startsWith("满100减20\n¥20 满减券\n堂食可用"));
        // 领取: the claimed coupon is the member's now, once
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_selfdialog_yes));
        Store state = Backend.store();
        // Polls the backend's state until the member's coupon list, found by phone through
        // memberId, holds aid 9101. getOrDefault with an empty list covers a member with no
        // coupons yet.
        Jobs.await(() -> state.coupons.getOrDefault(Api.s(state.members.get(phone), "memberId"), List.of()).stream()
                .anyMatch(c -> Api.s(c, "aid").equals("9101")));
        tap(store.findViewById(R.id.iv_shopdetail_sc));
        Jobs.await(() -> shadowOf(((ImageView) store.findViewById(R.id.iv_shopdetail_sc)).getDrawable())
                .getCreatedFromResId() == R.drawable.sc_check);

        // a photo of the second group opens the album on that group; the first group's tab shows the others
        ListView groups = store.findViewById(R.id.mlv_picture);
        // Each ListView row is a photo group with its own RecyclerView. Tapping the first photo of
        // row 1 opens MenuCommandActivity on that group.
        tap(row((RecyclerView) groups.getChildAt(1).findViewById(R.id.rv_caipintuijian), 0));
        Intent album = shadowOf(store).getNextStartedActivity();
        assertEquals(MenuCommandActivity.class.getName(), album.getComponent().getClassName());
        MenuCommandActivity menu = open(MenuCommandActivity.class, album);
        // The album opens on the second group, showing two group tabs and one photo; tapping tab 0
        // switches it to the first group's two photos.
        Jobs.await(() -> count(menu, R.id.ll_menucommand_groups) == 2 && count(menu, R.id.rv_menucommand) == 1);
        tap(((LinearLayout) menu.findViewById(R.id.ll_menucommand_groups)).getChildAt(0));
        Jobs.await(() -> count(menu, R.id.rv_menucommand) == 2);
        assertEquals("罗汉斋", ((TextView) row(menu, R.id.rv_menucommand, 0).findViewById(R.id.tv_itemmenucommand_title)).getText().toString());
        // a class tab left before its page arrived adds nothing to the next one's list
        Jobs.await(() -> count(store, R.id.rv_pubuliu) == 5);
        // The class tabs' click listener is a private adapter field, read by reflection so tabs 1
        // and 2 can be fired without laying out the list.
        HomeCouponRvAdapter.onItemClickListener classes = ReflectionHelpers.getField(
                ((RecyclerView) store.findViewById(R.id.rv_rmtj_lm)).getAdapter(), "onItemClickListener");
        classes.onClick(1);
        classes.onClick(2);
        Jobs.settle();
        // Eleven notes after settling, which is the answer for tab 2 alone.
        assertEquals(11, count(store, R.id.rv_pubuliu));
        // a group left before its photos arrived adds nothing to the next one's album
        LinearLayout albums = menu.findViewById(R.id.ll_menucommand_groups);
        albums.getChildAt(0).performClick();
        albums.getChildAt(1).performClick();
        Jobs.settle();
        // One photo, from the second group's album, not the first group's two.
        assertEquals(1, count(menu, R.id.rv_menucommand));
    }

    @Test
    public void aDistrictShowsItsGoodsStoresAndNeighboursAndALabelSearchesItsStores() {
        ShangquanDetailActivity district = open(ShangquanDetailActivity.class, new Intent().putExtra("sqid", "7002"));
        // Waits until all four lists of the district page have their counts before checking any of
        // them.
        Jobs.await(() -> count(district, R.id.rv_sq_stores) == 2 && count(district, R.id.rv_sq_goods) > 0
                && count(district, R.id.mlv_qkk) == 2 && count(district, R.id.rv_sq_quan) == 3);
        assertEquals("牯岭镇商圈", ((TextView) district.findViewById(R.id.toolbar_title)).getText().toString());
        // the mall classes; the first (茶叶茗品) holds the county's two teas
        assertEquals(6, count(district, R.id.ll_sq_classes));
        assertEquals(2, count(district, R.id.rv_sq_goods));
        // 全部 and the district's three labels; 素斋 keeps the vegetarian restaurant only
        LinearLayout labels = district.findViewById(R.id.ll_sq_labels);
        assertEquals(4, labels.getChildCount());
        tap(labels.getChildAt(2));
        Jobs.await(() -> count(district, R.id.rv_sq_stores) == 1);
        tap(row(district, R.id.rv_sq_stores, 0));
        // A store row opens the store page with its id, and a neighbour row below opens that
        // district with its "sqid".
        assertEquals(402, shadowOf(district).getNextStartedActivity().getIntExtra("storeid", 0));
        tap(row(district, R.id.rv_sq_quan, 0));
        assertEquals("7001", shadowOf(district).getNextStartedActivity().getStringExtra("sqid"));
        // a label or class left before its page arrived adds nothing to the next one's list
        LinearLayout classes = district.findViewById(R.id.ll_sq_classes);
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        classes.getChildAt(1).performClick();
        // Labels 0 then 2, and classes 1 then 0, fire back to back. The settled counts must be
        // those of label 2 (1 store) and class 0 (2 goods).
        classes.getChildAt(0).performClick();
        Jobs.settle();
        assertEquals(1, count(district, R.id.rv_sq_stores));
        assertEquals(2, count(district, R.id.rv_sq_goods));
    }
}
