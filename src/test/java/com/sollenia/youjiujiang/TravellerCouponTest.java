/*
 * Exercises the screens around a booking under Robolectric: the traveller picker and the add or
 * edit traveller form, the coupons usable for an amount, the single-day ticket calendar, and the
 * booking notes page. Each screen is built directly from an intent the test writes, or from the
 * intent another screen started. Its result code and result intent are then read through the
 * shadow instead of being delivered. setUp resets the backend and logs out, so the tests that need
 * a member log in themselves. Rows of RecyclerViews are reached through row, which advances the
 * main looper until the wanted position is laid out.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollenia.youjiujiang.activitys.CanUseCouponActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.WindowCommonUseTravelActivity;
import com.sollenia.youjiujiang.activitys.WindowTicketDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.AddCommonUseTraActivity;
import com.sollenia.youjiujiang.ui.tickets.CalendarSinglePickActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Saved travellers and their picker, the coupons usable for an amount, the ticket date picker and the booking notes. */
@RunWith(RobolectricTestRunner.class)
public class TravellerCouponTest {

    @Before
    public void setUp() {
        Jobs.backend();
        // The logout leaves each test anonymous after the reset. The coupon test relies on this to
        // see the login redirect before it logs in.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the intent at the screen being opened, so an intent captured from
        // another activity can be reused as it is.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Clicks and lets ButterKnife's debounce and the answers settle. */
    private static void tap(View view) {
        view.performClick();
        Jobs.await(() -> true);
    }

    private static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        Jobs.await(() -> {
            // a layout pass waits for the next frame
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Only laid-out positions have holders, which is why the wait above must succeed before
        // the view can be returned.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addTraveller(Intent started, String name, String phone) {
        // Fills in name and phone on a form built from the picker's own intent and saves. The wait
        // below ends only when the form finishes, which happens after a successful save.
        AddCommonUseTraActivity add = open(AddCommonUseTraActivity.class, started);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        tap(add.findViewById(R.id.tv_save));
        Jobs.await(add::isFinishing);
    }

    @Test
    public void aMemberAddsTravellersPicksAsManyAsTheTicketAllowsAndEditsOne() {
        Jobs.login("13900000051");
        // ordersHxFs 0: one traveller at most
        ActivityController<WindowCommonUseTravelActivity> controller = Robolectric.buildActivity(WindowCommonUseTravelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WindowCommonUseTravelActivity.class)
                        .putParcelableArrayListExtra("users", new ArrayList<TravelUser.ListBean>()).putExtra("ordersHxFs", 0)).setup();
        WindowCommonUseTravelActivity picker = controller.get();
        // The add button starts the form with id 0, unlike the passengerId that the edit below
        // passes.
        tap(picker.findViewById(R.id.tv_commonuse_add));
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(0, started.getIntExtra("id", -1));

        // Saving with a phone but no name is refused with a toast, and the form stays open.
        AddCommonUseTraActivity empty = open(AddCommonUseTraActivity.class, started);
        ((EditText) empty.findViewById(R.id.et_phone)).setText("13912340001");
        tap(empty.findViewById(R.id.tv_save));
        Jobs.await(() -> "请填写出行人姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(empty.isFinishing());
        addTraveller(started, "李游", "13912340001");
        addTraveller(started, "王行", "13912340002");

        // Pausing and resuming the picker makes it reload its list, which must then hold both new
        // travellers.
        controller.pause().resume();
        RecyclerView list = picker.findViewById(R.id.rv_commonuse);
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        // Ticking both rows exceeds the one-traveller limit, so the submit is refused and the
        // picker stays open. Unticking the first row then leaves only 王行.
        tap(row(picker, R.id.rv_commonuse, 0).findViewById(R.id.cb_choose_tra));
        tap(row(picker, R.id.rv_commonuse, 1).findViewById(R.id.cb_choose_tra));
        tap(picker.findViewById(R.id.tv_submit));
        assertEquals("最多选择1人，请重新选择", ShadowToast.getTextOfLatestToast());
        tap(row(picker, R.id.rv_commonuse, 0).findViewById(R.id.cb_choose_tra));
        tap(picker.findViewById(R.id.tv_submit));
        // Code 44 carries the chosen travellers as a parcelable list under the address extra.
        assertEquals(44, shadowOf(picker).getResultCode());
        List<TravelUser.ListBean> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("address");
        assertEquals(1, chosen.size());
        assertEquals("王行", chosen.get(0).getPassengerName());

        // the order screens edit a chosen traveller for result 99 (type 1)
        AddCommonUseTraActivity edit = open(AddCommonUseTraActivity.class,
                new Intent().putExtra("id", chosen.get(0).getPassengerId()).putExtra("type", 1));
        // The form loads the saved phone asynchronously, so the test waits for it before
        // overwriting it.
        EditText phone = edit.findViewById(R.id.et_phone);
        Jobs.await(() -> "13912340002".equals(phone.getText().toString()));
        phone.setText("13912340009");
        tap(edit.findViewById(R.id.tv_save));
        Jobs.await(edit::isFinishing);
        // Opened with type 1, the form answers 999 with the traveller's id under newid, the new
        // phone and the unchanged name. This lets the order screen update the row it had chosen.
        assertEquals(999, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(chosen.get(0).getPassengerId(), result.getIntExtra("newid", 0));
        assertEquals("13912340009", result.getStringExtra("phone"));
        assertEquals("王行", result.getStringExtra("name"));
    }

    @Test
    public void onlyTheCouponsAnAmountReachesArePickedAndCounted() {
        // The amount is a string, as the reservation sends it. The same intent serves both
        // openings.
        Intent intent = new Intent().putExtra("money", "64.0").putExtra("cartid", "");
        CanUseCouponActivity anonymous = open(CanUseCouponActivity.class, intent);
        // Without a member the coupon screen starts the login screen instead of listing coupons.
        Jobs.await(() -> shadowOf(anonymous).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());

        Jobs.login("13900000052");
        // After login the same intent opens the listing. open only changes the intent's target
        // class.
        CanUseCouponActivity coupons = open(CanUseCouponActivity.class, intent);
        RecyclerView list = coupons.findViewById(R.id.rv_canusecoupon);
        // unused, and a threshold of at most 64: the 5 yuan one and "满50减10", not "满200减30" nor the used or expired ones
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        // The second row is the 50-off-10 coupon. Tapping it returns code 55 with 10 under qmoney
        // and its serial, which starts with JJ, under snph.
        View second = row(coupons, R.id.rv_canusecoupon, 1);
        assertEquals("门票满50减10", ((TextView) second.findViewById(R.id.tv_itemmycouponlist_content)).getText().toString());
        tap(second);
        assertEquals(55, shadowOf(coupons).getResultCode());
        assertEquals("10", shadowOf(coupons).getResultIntent().getStringExtra("qmoney"));
        assertTrue(shadowOf(coupons).getResultIntent().getStringExtra("snph").startsWith("JJ"));

        // the booking screens' count for the amount
        DataManager data = new DataManager(RuntimeEnvironment.getApplication());
        // The count API agrees with the screen for 64.0, giving 2. At 300 the 满200减30 coupon is
        // reached too, making 3.
        String time = MyUtils.getTimeStamp();
        assertEquals(2, data.getMyCouponCount(AppConstants.COMPANY_ID, "", time, "九江市", "", "", "c1", "", "64.0", "", "1", "")
                .toBlocking().single().getCount());
        assertEquals(3, data.getMyCouponCount(AppConstants.COMPANY_ID, "", time, "九江市", "", "", "", "", "300", "", "1", "")
                .toBlocking().single().getCount());
    }

    private static Intent calendar(int shopBuyType) {
        // The calendar's inputs as the reservation passes them: 30 buying days, the same-day flag,
        // the price shown under each buyable day, and chooseDay 1.
        return new Intent().putExtra("shopBuyDays", 30).putExtra("shopBuyType", shopBuyType)
                .putExtra("price", "64.00").putExtra("chooseDay", 1);
    }

    /** Adapter positions of this month's first day and of the days showing a price (the buyable ones). */
    private static List<Integer> priced(Activity activity, int[] firstDay) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<Integer> priced = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every adapter position is bound into a fresh holder rather than read from laid-out
            // rows, so days beyond the visible screen are checked as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView price = holder.itemView.findViewById(R.id.tv_check_in_check_out);
            // Only day cells have the price view. The first one reading 1 is taken as this month's
            // first day. firstDay is an array so the position reaches the caller, and it stays -1
            // until such a cell is found.
            if (price != null && firstDay[0] < 0 && "1".equals(((TextView) holder.itemView.findViewById(R.id.tv_day)).getText().toString())) {
                firstDay[0] = i;
            }
            // A visible price marks a buyable day, and it must show the price that was passed in.
            if (price != null && price.getVisibility() == View.VISIBLE) {
                assertEquals("¥64.00", price.getText().toString());
                priced.add(i);
            }
        }
        return priced;
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void theDatePickerOffersTodayOnlyForSameDayTicketsAndThirtyDaysAhead() {
        CalendarSinglePickActivity sameDay = open(CalendarSinglePickActivity.class, calendar(0));
        int[] first = {-1};
        List<Integer> sameDays = priced(sameDay, first);
        // Today's position is the first day's position plus the day of month minus 1. For example,
        // if the 1st sits at 7 and today is the 15th, today is at 7 + 15 − 1 = 21.
        int todayAt = first[0] + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // With same-day sale there are 31 buyable days, today and the 30 after it, and the first
        // of them is today.
        assertEquals(31, sameDays.size());
        assertEquals(todayAt, (int) sameDays.get(0));

        // shopBuyType 1: no same-day tickets; today can't be picked, tomorrow can
        CalendarSinglePickActivity picker = open(CalendarSinglePickActivity.class, calendar(1));
        List<Integer> days = priced(picker, new int[]{-1});
        // Without same-day sale there are 30 days, and today's cell is not among them.
        assertEquals(30, days.size());
        assertFalse(days.contains(todayAt));
        // Clicking today's cell leaves the picker open. Clicking the first priced day returns 321.
        tap(row(picker, R.id.recyclerView, todayAt));
        assertFalse(picker.isFinishing());
        tap(row(picker, R.id.recyclerView, days.get(0)));
        assertEquals(321, shadowOf(picker).getResultCode());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Intent result = shadowOf(picker).getResultIntent();
        // The title is the month formatted as yyyy年MM月 and the date is the day of month, which is
        // the pair the reservation test replays.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(tomorrow.getTime()), result.getStringExtra("title"));
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), result.getIntExtra("date", 0));

        // back: 321 without a title, the booking screen keeps its quick pick
        CalendarSinglePickActivity back = open(CalendarSinglePickActivity.class, calendar(1));
        back.onBackPressed();
        assertEquals(321, shadowOf(back).getResultCode());
        assertNull(shadowOf(back).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void theBookingNotesShowTheirHtml() {
        WindowTicketDetailActivity notes = open(WindowTicketDetailActivity.class,
                new Intent().putExtra("detail", "<p>入园请携带身份证</p>"));
        // The notes HTML is loaded unchanged as data, and the close icon finishes the page.
        assertEquals("<p>入园请携带身份证</p>", shadowOf((WebView) notes.findViewById(R.id.wv_ticdetail)).getLastLoadDataWithBaseURL().data);
        tap(notes.findViewById(R.id.iv_guanbi));
        assertTrue(notes.isFinishing());
    }
}
