/*
 * Robolectric tests for the travel route screens against the in-process backend: setUp resets it
 * and logs out, then each test logs a member in as needed and moves through the route list,
 * detail, coupon, booking and date-picker activities using the intents each one starts. Each test
 * checks both what the screens show and the orders and coupons the backend store ends up holding.
 * Private fields such as the popups, the progress dialog, the presenter and the list data are
 * reached with ReflectionHelpers. The booking screen's onActivityResult is called directly to hand
 * it what the traveller picker and coupon screens would return. Some checks call DataManager's
 * route and order requests directly to test the backend's booking rules without a screen.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollenia.youjiujiang.activitys.AffirmRouteOrderActivity;
import com.sollenia.youjiujiang.activitys.OntainCouponActivity;
import com.sollenia.youjiujiang.activitys.RouteDateChooseActivity;
import com.sollenia.youjiujiang.activitys.TravelRouteDetailActivity;
import com.sollenia.youjiujiang.activitys.TravelRouteListActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.RouteShaixuan;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.manager.DataManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import rx.subscriptions.CompositeSubscription;

import server.Backend;

/** Travel routes: list and filters, detail, the agency's coupons, booking for adults and children, the date picker. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own DataManager,
     * shared by setUp, travellers and book.
     */
    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Jobs.backend();
        data.doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static String login(String phone) {
        // The member id as text is the key of that member's entries in the store's orders and
        // coupons maps.
        return String.valueOf(Jobs.login(phone).getMemberId());
    }

    /** The member's saved travellers, the first one the default, added here. */
    private List<TravelUser.ListBean> travellers(String... names) {
        // An id of 0 adds a new traveller each time. The phones end in the index, so up to ten
        // names stay distinct, and only the first is flagged as default.
        for (int i = 0; i < names.length; i++) {
            data.editCommonTravel(AppConstants.COMPANY_ID, "", "", 0, names[i], "", "", "1390000000" + i, "", "", i == 0 ? 1 : 0)
                    .toBlocking().single();
        }
        // The whole saved list is read back, so travellers already held for the member would be
        // returned as well.
        return data.getCommonTravel(AppConstants.COMPANY_ID, "", "", 0, "").toBlocking().single().getList();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        // An always-true condition lets the work posted by the click run once before the test goes
        // on.
        Jobs.await(() -> true);
    }

    private static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        Jobs.await(() -> {
            // A RecyclerView binds its rows only when a frame runs, so each poll advances the main
            // looper by 16 ms until the holder for the position exists.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also of one with its own view (ToastUtil.showView1). */
    private static String toast() {
        // A toast built with its own view carries its text in that view rather than in the toast's
        // text, which getTextOfLatestToast would not show.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static View popup(Activity activity) {
        // popWnd is only set once a tap has shown the popup, so this is called after the tap that
        // opens it.
        return ReflectionHelpers.<PopupWindow>getField(activity, "popWnd").getContentView();
    }

    /** A screen's answer to the booking screen, as the host hands it back. */
    private static void result(Activity affirm, int request, int code, Intent intent) {
        // onActivityResult is protected, so it is invoked by reflection; this skips the activity
        // result path, and the request and result codes must match what the screen expects.
        ReflectionHelpers.callInstanceMethod(affirm, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, request),
                ReflectionHelpers.ClassParameter.from(int.class, code), ReflectionHelpers.ClassParameter.from(Intent.class, intent));
    }

    /** The traveller picker's answer (222, 44). */
    private static void choose(Activity affirm, TravelUser.ListBean... chosen) {
        // putParcelableArrayListExtra needs an ArrayList, and List.of rejects null entries.
        result(affirm, 222, 44, new Intent().putParcelableArrayListExtra("address", new ArrayList<>(List.of(chosen))));
    }

    @Test
    public void leavingTheRouteListWhileItLoadsCancelsItsRequestsAndCloses() {
        ActivityController<TravelRouteListActivity> controller = Robolectric.buildActivity(TravelRouteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TravelRouteListActivity.class)).setup();
        TravelRouteListActivity list = controller.get();
        // The progress dialog is already showing after setup because the first requests have not
        // yet been answered.
        Dialog hud = ReflectionHelpers.getField(list, "zProgressHUD");
        assertTrue(hud.isShowing());
        // Destroying before the answers arrive must dismiss the dialog and unsubscribe every
        // request the presenter holds.
        controller.pause().stop().destroy();
        assertFalse(hud.isShowing());
        Object presenter = ReflectionHelpers.getField(list, "traRouteListPredenter");
        assertTrue(ReflectionHelpers.<CompositeSubscription>getField(presenter, "mCompositeSubscription").isUnsubscribed());
    }

    @Test
    public void aMemberFiltersRoutesClaimsTheAgencysCouponOnceAndBooksForTwoAdultsAndAChild() {
        String member = login("13900000091");
        TravelRouteListActivity list = open(TravelRouteListActivity.class, new Intent());
        RecyclerView routes = list.findViewById(R.id.rv_trlist);
        // Before any filter, the list holds all 11 routes.
        Jobs.await(() -> routes.getAdapter().getItemCount() == 11);
        // destination 庐山
        tap(list.findViewById(R.id.ll_shaixuan));
        GridView cities = popup(list).findViewById(R.id.gv_mudidi);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            names.add(((RouteShaixuan.ContentBean.CitylistBean) cities.getAdapter().getItem(i)).getCountryName());
        }
        // The position of the destination is looked up by name from the grid's adapter rather than
        // fixed, so a change in the city order does not break the test.
        int lushan = names.indexOf("庐山");
        // The grid itself is passed as the clicked view; only the position and id are used to pick
        // the city, and the filter leaves 5 routes.
        cities.performItemClick(cities, lushan, lushan);
        Jobs.await(() -> routes.getAdapter().getItemCount() == 5);
        // The row for route 1030 is found by its index in the activity's own list data, since its
        // position depends on the backend's order.
        List<Integer> ids = ReflectionHelpers.<List<GoodsList.ListBean>>getField(list, "mList").stream()
                .map(GoodsList.ListBean::getId).collect(Collectors.toList());
        tap(row(list, R.id.rv_trlist, ids.indexOf(1030)));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(1030, started.getIntExtra("routeid", 0));

        TravelRouteDetailActivity detail = open(TravelRouteDetailActivity.class, started);
        // The coupon title and the store name fill in independently, so the wait covers both
        // before any asserts.
        Jobs.await(() -> text(detail, R.id.tv_coupon_title).equals("庐山线路满300减30") && text(detail, R.id.tv_storename).length() > 0);
        assertEquals("庐山经典一日游（含索道）", text(detail, R.id.tv_rd_title));
        assertEquals("(3)", text(detail, R.id.tv_dpnum));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_xingcheng)).getAdapter().getItemCount());
        tap(detail.findViewById(R.id.ll_youhui));
        OntainCouponActivity coupons = open(OntainCouponActivity.class, shadowOf(detail).getNextStartedActivity());
        View claim = row(coupons, R.id.rv_canusecoupon, 0).findViewById(R.id.tv_itemmycouponlist_obtain);
        // The first claim succeeds, and a second tap on the same button is refused, so a member
        // can claim a coupon only once.
        tap(claim);
        Jobs.await(() -> "领取成功".equals(toast()));
        tap(claim);
        Jobs.await(() -> "您已领取过该优惠券".equals(toast()));

        // the booking popup: 2 adults and a child
        tap(detail.findViewById(R.id.tv_commit));
        View counters = popup(detail);
        // The counters start at one adult and no children, so one tap on each plus button gives
        // the 2 and 1 sent as extras.
        tap(counters.findViewById(R.id.tv_adult_jia));
        tap(counters.findViewById(R.id.tv_child_jia));
        tap(counters.findViewById(R.id.tv_lijiyuding));
        started = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", started.getStringExtra("adultnum"));
        assertEquals("1", started.getStringExtra("childnum"));
        // The travellers are saved before the booking screen opens, so it can fill the booker
        // field from the default traveller.
        List<TravelUser.ListBean> saved = travellers("张山", "李水", "张小山");
        AffirmRouteOrderActivity affirm = open(AffirmRouteOrderActivity.class, started);
        // 2 × 268 + 1 × 138
        assertEquals("￥674.0", text(affirm, R.id.tv_price));
        Jobs.await(() -> text(affirm, R.id.et_yudingren).equals("张山"));
        // Two travellers for three booked people makes the commit fail with a count mismatch; the
        // next choice sends all three.
        choose(affirm, saved.get(0), saved.get(1));
        tap(affirm.findViewById(R.id.tv_commit));
        Jobs.await(() -> "出行人数量和新增出行人数量不匹配哦~".equals(toast()));
        choose(affirm, saved.toArray(new TravelUser.ListBean[0]));
        // The coupon is taken from the store's own list for this member, so the booking's change
        // to it shows on this object.
        JsonObject coupon = Backend.store().coupons.get(member).stream()
                .filter(c -> c.get("Atitle").getAsString().equals("庐山线路满300减30")).findFirst().get();
        // Request 5 with result 55 is the coupon screen's answer, passing the coupon's SnPh and 30
        // off.
        result(affirm, 5, 55, new Intent().putExtra("snph", coupon.get("SnPh").getAsString()).putExtra("qmoney", "30"));
        tap(affirm.findViewById(R.id.tv_commit));
        // The member's order list reaches 3, and the new route order is the last of them.
        Jobs.await(() -> Backend.store().orders.containsKey(member) && Backend.store().orders.get(member).size() == 3);
        JsonObject order = Backend.store().orders.get(member).get(2);
        assertEquals("线路", order.get("ordersType").getAsString());
        assertEquals(1, order.get("orderStatus").getAsInt());
        // 674 minus the 30 off gives 644, the order stays unpaid, and using the coupon sets its
        // SnStatus to 2.
        assertEquals(644, order.get("orderAllTotalprice").getAsDouble(), 0.001);
        assertEquals(2, coupon.get("SnStatus").getAsInt());
        // a class tab left before its page arrived adds nothing to the next one's list (庐山: 2 in the first class, 5 in all)
        TabLayout classes = list.findViewById(R.id.tab_title);
        classes.getTabAt(1).select();
        classes.getTabAt(0).select();
        // Jobs.settle lets both class requests finish before counting.
        Jobs.settle();
        assertEquals(5, routes.getAdapter().getItemCount());
    }

    @Test
    public void aDayTabOnTheBookingScreenTakesThatDaysPrice() {
        List<RouteData.ContentBean.TripAttributeBean> dates = data.getRouteData(AppConstants.COMPANY_ID, 1030)
                .toBlocking().single().getContent().getTrip_attribute();
        // The changed price exists only in the list passed by intent, so the 600 shows that the
        // screen prices from that list and not from the backend.
        dates.get(1).setShop_attribute_price("300");
        AffirmRouteOrderActivity affirm = open(AffirmRouteOrderActivity.class, new Intent().putExtra("adultnum", "2")
                .putExtra("childnum", "0").putExtra("routeid", 1030).putExtra("datelist", (Serializable) dates));
        // The next-day tab picks the second trip date: 2 adults at 300 and no children give 600.
        tap(affirm.findViewById(R.id.ll_tommor));
        assertEquals(dates.get(1).getShop_attribute_date(), text(affirm, R.id.tv_date));
        assertEquals("￥600.0", text(affirm, R.id.tv_price));
    }

    @Test
    public void routeDatesComeOnlyFromTheTripDataAndABookingCountsEachTraveller() {
        List<RouteData.ContentBean.TripAttributeBean> dates = data.getRouteData(AppConstants.COMPANY_ID, 1034)
                .toBlocking().single().getContent().getTrip_attribute();
        // At least three trip dates are needed for the day between the first two departures to be
        // tested.
        assertTrue(dates.size() >= 3);
        // departures every second day: the day between two is no choice
        RouteDateChooseActivity calendar = open(RouteDateChooseActivity.class, new Intent().putExtra("datelist", (Serializable) dates));
        RouteDateChooseActivity.CalendarAdapter days = ReflectionHelpers.getField(calendar, "adapter");
        // Cells with no date or no day map to "", so indexOf finds the calendar cell of a trip
        // date.
        List<String> shown = days.data.stream().map(d -> d.getDate() == null || d.getDay() == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d.getDate())).collect(Collectors.toList());
        int second = shown.indexOf(dates.get(1).getShop_attribute_date());
        // The cell just before the second departure is not a trip date, so clicking it leaves the
        // picker open.
        days.getOnRecyclerviewItemClick().onItemClick(null, second - 1);
        assertFalse(calendar.isFinishing());
        // A trip date closes the picker with result code 321 and the chosen day as HotelDateBean
        // JSON, with 568 for adults and 288 for children.
        days.getOnRecyclerviewItemClick().onItemClick(null, second);
        assertEquals(321, shadowOf(calendar).getResultCode());
        HotelDateBean picked = new Gson().fromJson(shadowOf(calendar).getResultIntent().getStringExtra("selectdate"), HotelDateBean.class);
        assertEquals("568", picked.getHprice());
        assertEquals("288", picked.getChildprice());

        // The picker needs no member, so logging in waits until the booking part.
        String member = login("13900000092");
        List<TravelUser.ListBean> saved = travellers("王五", "王小五");
        // The chosen travellers' passenger ids are joined with "|" into one string.
        String both = saved.get(0).getPassengerId() + "|" + saved.get(1).getPassengerId();
        String day = dates.get(1).getShop_attribute_date();
        // The backend refuses a day that is not in the route's trip data.
        assertEquals("该日期不可预订", book(shown.get(second - 1), 1, 1, both).getReturnMsg());
        // Two adults and one child make 3 people for 2 travellers, so the counts do not match.
        assertEquals("出行人数量与预订人数不符", book(day, 2, 1, both).getReturnMsg());
        // One adult and one child match the two travellers, and the booking succeeds with payment
        // id 5.
        CommonResult booked = book(day, 1, 1, both);
        assertEquals(1, booked.getStatus());
        assertEquals(5, booked.getPaymentId());
        // 1 × 568 + 1 × 288
        assertEquals(856, Backend.store().orders.get(member).get(2).get("orderAllTotalprice").getAsDouble(), 0.001);
    }

    private CommonResult book(String date, int adults, int children, String peoples) {
        // A route 1034 booking for the given day and counts, with the first saved traveller's name
        // as booker and a fixed phone and payment way, submitted straight through DataManager.
        return data.doCommitOrderRoute(AppConstants.COMPANY_ID, "", "", 1034, "", date, adults, children, peoples, "王五",
                "13900000000", "", "微信支付", "app").toBlocking().single();
    }
}
