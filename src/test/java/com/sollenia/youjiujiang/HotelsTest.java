/*
 * Robolectric tests for hotel browsing and booking against the backend that Jobs.backend() starts.
 * They cover the path from the travel home through the hotel list and hotel details to the
 * facilities page and the order form, plus the date picker's 30-night limit, weekend pricing,
 * sold-out rooms and reviews. setUp signs out, and tests that need a member log in with their own
 * number. Screens are chained by opening each next activity with the exact intent the previous one
 * started, so extras pass through as in the app. Some rules are also checked by calling
 * DataManager directly and reading the backend's answer.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.activitys.EvaluateActivity;
import com.sollenia.youjiujiang.activitys.GoEvaluateActivity;
import com.sollenia.youjiujiang.activitys.HotelDateChooseActivity;
import com.sollenia.youjiujiang.activitys.HotelFacilitiesDetailActivity;
import com.sollenia.youjiujiang.activitys.HotelListActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.NewHotelAffirmOrderActivity;
import com.sollenia.youjiujiang.adapters.HomeCouponRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.HotelDateBean;
import com.sollenia.youjiujiang.beans.HotelRefreshPrice;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.home.NewHotelDetailActivity;
import com.sollenia.youjiujiang.ui.home.TravelHomeActivity;
import com.sollenia.youjiujiang.utils.HotelDateManage;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;

/** 旅游服务 → hotels → a hotel's rooms, facilities and reviews → booking; the stay's 30 nights, sold-out rooms, reviews. */
@RunWith(RobolectricTestRunner.class)
public class HotelsTest {

    @Before
    public void setUp() {
        Jobs.backend();
        // Starting signed out makes the review test's first tap lead to the login screen.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Clicks and lets ButterKnife's debounce and the answers settle. */
    private static void tap(View view) {
        view.performClick();
        Jobs.await(() -> true);
    }

    private static Intent next(Activity activity, Class<?> type) {
        // Waits until a start is queued, then removes it, so the following call sees only later
        // starts.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        int size = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 10000, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rate plan row of the room's list (a room row of the hotel details). */
    private static View plan(View room, int position) {
        // Each room row nests a ListView of its rate plans; a null convertView builds the plan row
        // fresh.
        ListView plans = room.findViewById(R.id.mlv_xcchild);
        return plans.getAdapter().getView(position, null, plans);
    }

    private static NewHotelDetailActivity detail(int storeid) {
        NewHotelDetailActivity detail = open(NewHotelDetailActivity.class, new Intent().putExtra("storeid", storeid));
        // The rooms and the reviews load separately, so both must be non-empty before the details
        // are used.
        Jobs.await(() -> count(detail, R.id.rv_hotellist) > 0 && count(detail, R.id.rv_dianpin) > 0);
        return detail;
    }

    private static String latestToast() {
        // Toasts shown with setText report their text directly; others have only a custom view,
        // whose TextView is read instead.
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aRoomIsBookedFromTheTravelHomeAsAnUnpaidHotelOrder() {
        Jobs.login("13900000201");
        TravelHomeActivity home = open(TravelHomeActivity.class, new Intent());
        // The travel home shows 4 hotels; its hotel entry leads to a list of 2.
        Jobs.await(() -> count(home, R.id.rv_hotel) == 4);
        tap(home.findViewById(R.id.tv_hotel));
        HotelListActivity list = open(HotelListActivity.class, next(home, HotelListActivity.class));
        Jobs.await(() -> count(list, R.id.rv_hotel_list) == 2);
        tap(row(list, R.id.rv_hotel_list, 0));
        NewHotelDetailActivity detail = open(NewHotelDetailActivity.class, next(list, NewHotelDetailActivity.class));
        // The first hotel has 2 rooms and 3 reviews.
        Jobs.await(() -> count(detail, R.id.rv_hotellist) == 2 && count(detail, R.id.rv_dianpin) == 3);
        assertEquals("浔阳江畔大酒店", text(detail.getWindow().getDecorView(), R.id.tv_hd_name));

        tap(detail.findViewById(R.id.tv_facilities_detail));
        HotelFacilitiesDetailActivity facilities = open(HotelFacilitiesDetailActivity.class,
                next(detail, HotelFacilitiesDetailActivity.class));
        // The facilities page shows the hotel's room count, 126.
        assertEquals("126", text(facilities.getWindow().getDecorView(), R.id.tv_kfzs));

        // tonight in the first room's first plan: 328, or its weekend price on a Friday or Saturday night
        tap(plan(row(detail, R.id.rv_hotellist, 0), 0).findViewById(R.id.iv_hdchild_state));
        NewHotelAffirmOrderActivity order = open(NewHotelAffirmOrderActivity.class,
                next(detail, NewHotelAffirmOrderActivity.class));
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        // The price depends on the device clock's weekday, so the check holds on any day the test
        // runs.
        String price = today == DayOfWeek.FRIDAY || today == DayOfWeek.SATURDAY ? "368" : "328";
        TextView total = order.findViewById(R.id.tv_price);
        Jobs.await(() -> total.length() > 0);
        // The total is shown with two decimals, for example ¥328.00.
        assertEquals("¥" + price + ".00", total.getText().toString());
        ((EditText) order.findViewById(R.id.et_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000201");
        tap(order.findViewById(R.id.cb_alipay));
        tap(order.findViewById(R.id.tv_commit));

        String memberId = Backend.store().members.get("13900000201").get("memberId").getAsString();
        // The member already has 2 orders on the backend, so the booking is the third and sits at
        // index 2.
        Jobs.await(() -> Backend.store().orders.containsKey(memberId) && Backend.store().orders.get(memberId).size() == 3);
        JsonObject booked = Backend.store().orders.get(memberId).get(2);
        // Hotel orders carry order type 4 and stay unpaid (待付款) with the chosen Alipay method.
        assertEquals(4, booked.get("ordersTypeId").getAsInt());
        assertEquals("待付款", booked.get("orderStatusName").getAsString());
        assertEquals("支付宝", booked.get("ordersZffs").getAsString());
        assertEquals(Double.parseDouble(price), booked.get("orderAllTotalprice").getAsDouble(), 0);
        // The payment step then reports 支付失败, while the stored order keeps its unpaid status.
        Jobs.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // a refresh sent before the last one's page arrived adds nothing to the list
        SmartRefreshLayout hotels = list.findViewById(R.id.srfl_hotellist);
        Jobs.refreshTwice(hotels);
        // Two refreshes sent back to back leave the hotel list at its 2 hotels.
        assertEquals(2, count(list, R.id.rv_hotel_list));
    }

    @Test
    public void aStayIsAtMostThirtyNightsAndWeekendNightsCostTheWeekendPrice() {
        HotelDateChooseActivity picker = open(HotelDateChooseActivity.class, new Intent());
        HotelDateChooseActivity.CalendarAdapter days =
                (HotelDateChooseActivity.CalendarAdapter) ((RecyclerView) picker.findViewById(R.id.recyclerView)).getAdapter();
        int today = -1;
        // The first cell in the begin-date state is taken as the check-in cell.
        for (int i = 0; i < days.data.size() && today < 0; i++) {
            if (days.data.get(i).getItemState() == HotelDateBean.ITEM_STATE_BEGIN_DATE) {
                today = i;
            }
        }
        int from = today;
        days.getOnRecyclerviewItemClick().onItemClick(null, from);
        int[] at = new int[2];
        // Walks forward from check-in and counts only cells with a day number. A cell counted as n
        // lies n nights after check-in, so at[0] is 30 nights away and at[1] is 31.
        for (int i = from, nights = 0; nights <= 31; i++) {
            if (days.data.get(i).getDay() != null && !days.data.get(i).getDay().isEmpty()) {
                if (nights == 30 || nights == 31) {
                    at[nights - 30] = i;
                }
                nights++;
            }
        }
        // 31 nights is refused with a toast, and confirming afterwards leaves the picker open.
        days.getOnRecyclerviewItemClick().onItemClick(null, at[1]);
        assertEquals("选择的离店日期不得超过入住日期30天，请重新选择", latestToast());
        tap(picker.findViewById(R.id.toolbar_right));
        assertFalse(picker.isFinishing());
        days.getOnRecyclerviewItemClick().onItemClick(null, at[0]);
        assertEquals("共30晚", text(picker.getWindow().getDecorView(), R.id.tv_dc_allday));
        tap(picker.findViewById(R.id.toolbar_right));
        // With a valid 30-night stay, confirming returns result code 321 and stores the dates in
        // HotelDateManage.
        assertEquals(321, shadowOf(picker).getResultCode());
        assertEquals(30, MyUtils.getBetweenDay(HotelDateManage.getInstance().getStartDate(picker),
                HotelDateManage.getInstance().getEndDate(picker)));

        DataManager data = new DataManager(RuntimeEnvironment.getApplication());
        // The Thursday is at least one day ahead, so a Thursday today yields next week's.
        String thursday = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.THURSDAY)).toString();
        HotelRefreshPrice tooLong = data.doRefreshHotelPrice(AppConstants.COMPANY_ID, "", "", 9501, "A", 1, thursday, 31, "")
                .toBlocking().single();
        // The backend refuses 31 nights with status 0 and its own message, whatever the screen
        // allows.
        assertEquals(0, tooLong.getStatus());
        assertEquals("入住不得超过30晚", tooLong.getReturnMsg());
        // Thursday 328 + Friday's weekend 368, two rooms
        assertEquals(1392, data.doRefreshHotelPrice(AppConstants.COMPANY_ID, "", "", 9501, "A", 2, thursday, 2, "")
                .toBlocking().single().getTotalPrice(), 0);
    }

    @Test
    public void aSoldOutRoomIsNotBooked() {
        Jobs.login("13900000202");
        NewHotelDetailActivity detail = detail(501);
        View room = row(detail, R.id.rv_hotellist, 1);
        View soldOut = plan(room, 0);
        // The sold-out plan's book button shows the but_ding_no image.
        assertEquals(R.mipmap.but_ding_no, shadowOf(((ImageView) soldOut.findViewById(R.id.iv_hdchild_state)).getDrawable())
                .getCreatedFromResId());
        tap(soldOut.findViewById(R.id.iv_hdchild_state));
        // Tapping the sold-out button starts no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
        ListView plans = room.findViewById(R.id.mlv_xcchild);
        // Clicking the plan row opens a popup whose book button only toasts that the room is sold
        // out.
        plans.performItemClick(soldOut, 0, 0);
        Jobs.await(() -> ReflectionHelpers.<PopupWindow>getField(detail, "popWnd") != null);
        tap(ReflectionHelpers.<PopupWindow>getField(detail, "popWnd").getContentView().findViewById(R.id.tv_lijiyuding));
        assertEquals("该房间已经售罄！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        CommonResult refused = new DataManager(RuntimeEnvironment.getApplication()).doCommitOrderHotel(AppConstants.COMPANY_ID,
                "", "", 9502, "A", 1, LocalDate.now().toString(), 1, LocalDate.now().plusDays(1).toString(), "李四",
                "13900000202", "", "支付宝", "app").toBlocking().single();
        // The backend refuses an order for room 9502 with status 0, so the rule holds without the
        // screen.
        assertEquals(0, refused.getStatus());
        assertEquals("该房间已经售罄", refused.getReturnMsg());
        // a class tab left before its page arrived adds nothing to the next one's list
        Jobs.await(() -> count(detail, R.id.rv_pubuliu) == 5);
        HomeCouponRvAdapter.onItemClickListener classes = ReflectionHelpers.getField(
                ((RecyclerView) detail.findViewById(R.id.rv_rmtj_lm)).getAdapter(), "onItemClickListener");
        // Two class tabs are clicked without waiting, so class 1's answer may still arrive after
        // class 2 is chosen.
        classes.onClick(1);
        classes.onClick(2);
        Jobs.settle();
        // Once every answer has arrived, the list holds 11 rows, not the 5 it started with.
        assertEquals(11, count(detail, R.id.rv_pubuliu));
    }

    @Test
    public void anEmptyReviewIsRefusedAndAPostedOneIsListedFirst() {
        NewHotelDetailActivity detail = detail(502);
        // Writing a review while signed out starts LoginActivity.
        tap(detail.findViewById(R.id.ll_shopdetail_xiedianpin));
        assertEquals(LoginActivity.class.getName(), next(detail, LoginActivity.class).getComponent().getClassName());

        Jobs.login("13900000203");
        tap(detail.findViewById(R.id.ll_shopdetail_xiedianpin));
        GoEvaluateActivity write = open(GoEvaluateActivity.class, next(detail, GoEvaluateActivity.class));
        tap(write.findViewById(R.id.tv_commit));
        // Submitting with empty content is refused with a toast, and the form stays open.
        Jobs.await(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.et_content)).setText("山里很凉快");
        tap(write.findViewById(R.id.tv_commit));
        // With content, submitting closes the form.
        Jobs.await(write::isFinishing);

        tap(detail.findViewById(R.id.tv_moredinapin));
        EvaluateActivity all = open(EvaluateActivity.class, next(detail, EvaluateActivity.class));
        // The hotel had 1 review, and the new one brings the full list to 2.
        Jobs.await(() -> count(all, R.id.rv_evaluate) == 2);
        View first = row(all, R.id.rv_evaluate, 0);
        assertEquals("山里很凉快", text(first, R.id.tv_itemlvevaluate_content));
        // The new review is listed first with a 5.0 score, though no rating was touched, under a
        // 游客 user name.
        assertEquals("5.0", text(first, R.id.tv_itemlvevaluate_dafen));
        assertTrue(text(first, R.id.tv_itemlvevaluate_username).startsWith("游客"));
    }
}
