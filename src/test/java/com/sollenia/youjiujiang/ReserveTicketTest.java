/*
 * Drives the ticket reservation screen under Robolectric against the test backend. Each test logs
 * a member in, puts a ticket in the cart and opens the reservation with that cart id. It then
 * steps through the date, traveller, coupon and submit flows. All helpers share one DataManager
 * and read the static Backend store, which is keyed by member id. setUp resets the backend and
 * logs out, so every test must log in first. Screens started for a result are never run on their
 * own: the test reads the started intent and builds the next screen from it, or feeds the answer
 * back with receiveResult using the result codes 321, 44 and 55 that those screens return.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollenia.youjiujiang.activitys.CanUseCouponActivity;
import com.sollenia.youjiujiang.activitys.WindowCommonUseTravelActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.ui.tickets.CalendarSinglePickActivity;
import com.sollenia.youjiujiang.ui.tickets.ReserveTicketActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

/**
 * The ticket reservation as the scenic page opens it (cartid of the ticket just put in the cart): settling, date,
 * quantity, travellers, coupon, the submit and the failing pay that leaves the order unpaid; the submit's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveTicketTest {
    /**
     * One DataManager for every test and helper. It talks to the same backend the activities use,
     * so travellers, carts and orders made through it show up both on the screens and in
     * Backend.store().
     */
    private static final DataManager DATA = new DataManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Jobs.backend();
        // The logout follows the backend reset so that each test starts anonymous.
        // toBlocking().single() waits for the one reply before the test body runs.
        DATA.doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /** Logs in with two saved travellers; returns the member's id. */
    private static String login(String phone) {
        Jobs.login(phone);
        // Two travellers are saved through the app's own API so the picker has rows to tick. The
        // third test later reads their passengerIds back from the store by position 0 and 1.
        for (String name : new String[]{"张游", "李行"}) {
            DATA.editCommonTravel(AppConstants.COMPANY_ID, "", "", 0, name, "", "", phone, "身份证", "", 0).toBlocking().single();
        }
        // The member id is the key of the store's maps of orders, carts, coupons and passengers
        // used by the assertions.
        return Backend.store().members.get(phone).get("memberId").getAsString();
    }

    private static String cart(int ticket, String hh) {
        // Adds the ticket with a count of 1 and returns the new cart id that the reservation
        // screen is opened with. Each call makes another cart row, so the third test's extra
        // cart() calls create carts of their own.
        return DATA.addShopCar(AppConstants.COMPANY_ID, ticket, hh, 1, 1, "app").toBlocking().single().getCartId();
    }

    private static ReserveTicketActivity reserve(String cartid) {
        ReserveTicketActivity activity = Robolectric.buildActivity(ReserveTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReserveTicketActivity.class).putExtra("cartid", cartid)
                        .putExtra("lable", "当日有效").putExtra("detail", "<p>须知</p>")).setup().get();
        // The title shows the placeholder 门票预订 until the cart details arrive. Waiting for it to
        // change means the price, the traveller limit and the stepper are already filled in when
        // the test asserts.
        Jobs.await(() -> !text(activity, R.id.tv_title).equals("门票预订"));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is always true, so the wait is there only for its side effect of letting
        // the click's follow-up run before the caller reads the screen, as in the tap helpers of
        // the other test files.
        Jobs.await(() -> true);
    }

    private static ShadowActivity.IntentForResult started(Activity activity, Class<?> type) {
        // Waits until a click has started something for a result, then pops it off the queue so
        // the next call sees only the following launch. It fails unless the launch is the expected
        // screen.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Opens the traveller picker from the reservation, ticks the first n and confirms; the picker is returned. */
    private static WindowCommonUseTravelActivity pick(ReserveTicketActivity activity, int n) {
        tap(activity, R.id.tv_add_cancel);
        ShadowActivity.IntentForResult started = started(activity, WindowCommonUseTravelActivity.class);
        // The picker is built from the exact intent the reservation sent, so it gets the
        // reservation's current travellers and the ticket's traveller limit.
        WindowCommonUseTravelActivity picker = Robolectric.buildActivity(WindowCommonUseTravelActivity.class,
                started.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_commonuse);
        for (int i = 0; i < n; i++) {
            int position = i;
            // A row only gets a view holder after a layout pass, and that needs a main-looper
            // frame. Each check therefore advances the looper by 16 ms until the row at this
            // position exists.
            Jobs.await(() -> {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_choose_tra).performClick();
        }
        tap(picker, R.id.tv_submit);
        // The picker finishes only when the selection fits the limit. Only then is its result
        // intent handed to the reservation by hand with code 44, because Robolectric does not
        // deliver it between separately built activities. Otherwise the reservation keeps its old
        // travellers, and the caller checks the picker and the toast.
        if (picker.isFinishing()) {
            shadowOf(activity).receiveResult(started.intent, 44, shadowOf(picker).getResultIntent());
            Jobs.await(() -> true);
        }
        return picker;
    }

    @Test
    public void twoTravellersOnACalendarDateWithACouponSubmitAnOrderThatStaysUnpaid() {
        String member = login("13900000121");
        String cartid = cart(4001, "1");
        ReserveTicketActivity activity = reserve(cartid);
        // The adult ticket sells at 160 against an original price of 180. These are read after the
        // title wait in reserve.
        assertEquals("庐山风景区门票（成人）", text(activity, R.id.tv_title));
        assertEquals("¥160.00", text(activity, R.id.tv_price));
        assertEquals("¥180.00", text(activity, R.id.tv_oldprice));
        // ordersHxFs 1: a traveller a ticket, up to 5, so no stepper
        assertEquals("最多选5人", text(activity, R.id.tv_renshu));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shopcar_num).getVisibility());

        // The date row opens the calendar for a result. The calendar must receive the ticket's 30
        // buying days.
        tap(activity, R.id.rl_more_date);
        ShadowActivity.IntentForResult calendar = started(activity, CalendarSinglePickActivity.class);
        assertEquals(30, calendar.intent.getIntExtra("shopBuyDays", 0));
        // The day is taken in Asia/Shanghai so the expected date does not depend on the machine's
        // zone. Five days ahead stays inside the 30-day window.
        LocalDate day = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(5);
        // Replays the calendar's answer as it sends it: code 321, the month as yyyy年MM月 and the
        // day of month as an int. The screen must turn these into the ISO date in tv_date.
        shadowOf(activity).receiveResult(calendar.intent, 321, new Intent()
                .putExtra("title", String.format("%d年%02d月", day.getYear(), day.getMonthValue()))
                .putExtra("date", day.getDayOfMonth()));
        assertEquals(day.toString(), text(activity, R.id.tv_date));

        // Two travellers at 160 each give 2 × 160 = 320. With this ticket the number of travellers
        // sets the count.
        pick(activity, 2);
        assertEquals(2, ((ListView) activity.findViewById(R.id.mlv_youke)).getCount());
        assertEquals("¥320.00", text(activity, R.id.tv_price));

        tap(activity, R.id.tv_canusecoupon);
        ShadowActivity.IntentForResult coupons = started(activity, CanUseCouponActivity.class);
        // The coupon screen gets the current total as the string 320.0 and checks coupon
        // thresholds against it.
        assertEquals("320.0", coupons.intent.getStringExtra("money"));
        List<JsonObject> mine = Backend.store().coupons.get(member);
        // The 满50减10 coupon is found by title among the member's seeded coupons. Its SnPh serial
        // is what the reservation sends with the order.
        JsonObject coupon = mine.stream().filter(c -> c.get("Atitle").getAsString().equals("门票满50减10")).findFirst().get();
        // Code 55 with the serial and 10 off brings the total to 320 − 10 = 310.
        shadowOf(activity).receiveResult(coupons.intent, 55, new Intent()
                .putExtra("snph", coupon.get("SnPh").getAsString()).putExtra("qmoney", "10"));
        assertEquals("¥310.00", text(activity, R.id.tv_price));

        // Alipay is chosen before the submit. The submit stores the order, and the pay step then
        // ends with the 支付失败 toast, leaving the order unpaid.
        tap(activity, R.id.ll_alipay);
        tap(activity, R.id.tv_commit);
        Jobs.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Store store = Backend.store();
        List<JsonObject> orders = store.orders.get(member);
        // The member's newest order is the last one in the list.
        JsonObject order = orders.get(orders.size() - 1);
        // Status 1 is the unpaid state, as the 待付款 label in the order list below confirms. The
        // order keeps the couponed total of 310, the payment way, and one goods line holding both
        // tickets on the chosen date.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(310, order.get("orderAllTotalprice").getAsDouble(), 0);
        assertEquals("支付宝", order.get("ordersZffs").getAsString());
        JsonObject line = order.getAsJsonArray("OrderGoodsList").get(0).getAsJsonObject();
        assertEquals(2, line.get("CommodityNumber").getAsInt());
        assertEquals(day.toString(), line.get("CartDate").getAsString());
        // The coupon object was fetched before the submit. The check therefore relies on the store
        // changing that same object to status 2 once the order uses it. The bought cart row is
        // removed from the member's cart.
        assertEquals(2, coupon.get("SnStatus").getAsInt());
        assertEquals(0, store.carts.get(member).size());

        // Opened with type 1, the list must hold just this order, and its row must show the new
        // order number and 待付款.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", "1")).setup().get();
        ListView rows = list.findViewById(R.id.lv_orderlist);
        Jobs.await(() -> rows.getCount() == 1);
        // getView with no recycled view builds the row straight from the adapter, without a layout
        // pass.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("订单号：" + order.get("ordersNumber").getAsString(),
                ((TextView) row.findViewById(R.id.tv_orderitem_orderid)).getText().toString());
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_orderitem_state)).getText().toString());
    }

    @Test
    public void oneTravellerTicketsCountOneToFiveAndTheStockBoundsTheSubmit() {
        login("13900000122");
        ReserveTicketActivity activity = reserve(cart(4006, "2"));
        // This ticket allows one traveller, so the screen shows the count stepper instead of
        // counting travellers.
        assertEquals("最多选1人", text(activity, R.id.tv_renshu));
        // Minus at 1 stays at 1, and six plus taps stop at the bound of 5. That gives 5 tickets at
        // 125 / 5 = 25 each.
        tap(activity, R.id.tv_jian);
        assertEquals("1", text(activity, R.id.tv_num));
        for (int i = 0; i < 6; i++) {
            tap(activity, R.id.tv_jia);
        }
        assertEquals("5", text(activity, R.id.tv_num));
        assertEquals("¥125.00", text(activity, R.id.tv_price));
        // ordersHxFs 0: the picker takes one traveller, who keeps the five tickets
        assertFalse(pick(activity, 2).isFinishing());
        assertEquals("最多选择1人，请重新选择", ShadowToast.getTextOfLatestToast());
        // With one traveller the total stays at 125, because here the stepper's count sets the
        // price, not the number of travellers.
        pick(activity, 1);
        assertEquals("¥125.00", text(activity, R.id.tv_price));
        // two of the night tickets are left
        tap(activity, R.id.tv_commit);
        Jobs.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMissingTravellerIsRefusedAndTheSubmitKeepsItsRules() {
        String member = login("13900000123");
        String cartid = cart(4001, "1");
        ReserveTicketActivity activity = reserve(cartid);
        // With no traveller picked the submit is refused. The member then has no orders list in
        // the store, and the cart still holds its single row.
        tap(activity, R.id.tv_commit);
        Jobs.await(() -> "请选择出行人！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Backend.store().orders.get(member));
        assertEquals(1, Backend.store().carts.get(member).size());

        // From here the backend's rules are checked directly through submit, without the screen.
        List<JsonObject> people = Backend.store().passengers.get(member);
        String one = people.get(0).get("passengerId").getAsString();
        // Several travellers are sent as their passengerIds joined by |, so this sends two ids for
        // a one-ticket cart.
        String two = one + "|" + people.get(1).get("passengerId").getAsString();
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        // The member's second seeded coupon. The comment below gives its threshold of 50.
        String snph = Backend.store().coupons.get(member).get(1).get("SnPh").getAsString();
        // ordersHxFs 1: as many travellers as tickets
        assertEquals("出行人须为1人", submit(cartid, today, two, ""));
        // An id with no saved traveller is refused.
        assertEquals("出行人不存在", submit(cartid, today, "999", ""));
        // 4002 is not sold for today; 4009 (20 yuan) does not reach the coupon's 50
        assertEquals("请选择可预订的日期", submit(cart(4002, "2"), today, one, ""));
        // 31 days ahead lies past the 30 buying days, so it is refused with the same message as an
        // unsold date.
        assertEquals("请选择可预订的日期", submit(cartid, today.plusDays(31), one, ""));
        assertEquals("优惠券不可用", submit(cart(4009, "1"), today, one, snph));
        // Setting a cart row's count to 0 is refused as well.
        assertEquals("请选择购买数量",
                DATA.updateShopCarNum(AppConstants.COMPANY_ID, "", "", cartid, 0).toBlocking().single().getReturnMsg());
    }

    /**
     * Submits a ticket order for the cart on the given day, paid by Alipay, with the fixed contact
     * and the given travellers and coupon serial, and returns only the backend's message. The
     * contact phone is the third test's member.
     */
    private static String submit(String cartid, LocalDate day, String peoples, String snph) {
        return DATA.doCommitOrderTicket(AppConstants.COMPANY_ID, "", "", cartid, "支付宝", 1, "", day.toString(), "张游",
                "13900000123", peoples, snph, "app").toBlocking().single().getReturnMsg();
    }
}
