/*
 * Drives the member's coupon, write-off, message and traveller pages under Robolectric against the
 * Jobs backend. Each test logs out in setUp and then logs in with its own phone, so the backend
 * data for one member never affects another test. open starts a page from any intent by pointing
 * it at the page's class; row binds a list row straight through the adapter; click presses a view
 * and waits for a given toast. Lists and texts fill in asynchronously, so each check is preceded
 * by a Jobs.await on the expected count or text.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sollenia.youjiujiang.activitys.CouponDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.AddCommonUseTraActivity;
import com.sollenia.youjiujiang.ui.mine.CommonUseTravelActivity;
import com.sollenia.youjiujiang.ui.mine.HeXiaoActivity;
import com.sollenia.youjiujiang.ui.mine.MyCouponActivity;
import com.sollenia.youjiujiang.ui.mine.MyMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The member's pages: coupons and a coupon's detail, the write-off, messages, travellers. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @Before
    public void setUp() {
        Jobs.backend();
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /**
     * setClass replaces the component, so an intent taken from another page's started queue can be
     * reopened here with its extras intact.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row {@code position} of a recycler list, bound afresh. */
    private static View row(RecyclerView list, int position) {
        // Builds and binds a holder directly rather than reading attached children, so any
        // position can be read; view type 0 fits adapters with a single row type.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void click(View view, String toast) {
        view.performClick();
        // Toasts are not reset here, so two click calls in a row must wait for different texts, or
        // the second would match the first toast at once.
        Jobs.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myCouponsAreListedByStatusAndOpenTheirDetail() {
        Jobs.login("13900000402");
        MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
        RecyclerView list = coupons.findViewById(R.id.rv_mycoupon);
        // This member starts with three coupons on the first tab.
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        // The row's click only queues an intent; the detail page is then opened from it, so the
        // coupon extras it carries reach the page.
        Intent started = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), started.getComponent().getClassName());
        CouponDetailActivity detail = open(CouponDetailActivity.class, started);
        View page = detail.getWindow().getDecorView();
        // Waits on the description, since the detail arrives after the page opens; the other
        // fields are checked only once it is filled.
        Jobs.await(() -> "使用说明：全场通用，每单限用一张".equals(text(page, R.id.tv_coupondetail_descript)));
        assertEquals("无门槛5元券", text(page, R.id.tv_coupondetail_title));
        assertTrue(text(page, R.id.tv_coupondetail_info).startsWith("代金券　未使用\n游九江平台\n"));
        assertTrue(text(page, R.id.tv_coupondetail_number).startsWith("券号：JJ"));

        TabLayout tabs = coupons.findViewById(R.id.tab_mycoupon);
        // Tab index 2 reloads the same list under another status, which holds a single coupon.
        tabs.getTabAt(2).select();
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("新人8元券", text(row(list, 0), R.id.tv_itemmycouponlist_content));
    }

    @Test
    public void aCouponIsWrittenOffOnceByTheMerchantsKeyAndListedInItsPeriod() {
        Jobs.login("13900000403");
        // The coupon number is fetched directly through DataManager and then typed in, as a
        // merchant would type it.
        String snph = new DataManager(RuntimeEnvironment.getApplication()).getMyCouponList(AppConstants.COMPANY_ID, "", "",
                "", "", "", "", "", "", "", "1", "", 30, 1, "app").toBlocking().single().getList().get(0).getSnPh();
        HeXiaoActivity hexiao = open(HeXiaoActivity.class, new Intent());
        ((TextView) hexiao.findViewById(R.id.et_hexiao_key)).setText("DL402-0000");
        ((TextView) hexiao.findViewById(R.id.et_hexiao_snph)).setText(snph);
        // The first key is refused, and the same coupon is then accepted under the right key.
        click(hexiao.findViewById(R.id.tv_hexiao_submit), "商家密钥错误");
        ((TextView) hexiao.findViewById(R.id.et_hexiao_key)).setText("DL402-5K8P");
        click(hexiao.findViewById(R.id.tv_hexiao_submit), "核销成功");
        ListView list = hexiao.findViewById(R.id.lv_hexiao);
        // After the write-off, the result list gets one row and the counter text shows this
        // write-off and the running total.
        Jobs.await(() -> list.getCount() == 1);
        assertEquals("核销1张，累计1张", text(hexiao.getWindow().getDecorView(), R.id.tv_hexiao_count));
        // The row's second text starts with the coupon number followed by an ideographic space.
        assertTrue(text(list.getAdapter().getView(0, null, list), android.R.id.text2).startsWith(snph + "　"));
        // Submitting the same coupon again is refused as already used, so a coupon can be written
        // off only once.
        click(hexiao.findViewById(R.id.tv_hexiao_submit), "该优惠券已使用");

        ((TabLayout) hexiao.findViewById(R.id.tab_hexiao_period)).getTabAt(1).select();
        Jobs.await(() -> true);
        assertEquals(1, list.getCount());
    }

    @Test
    public void aMessageIsReadAndDeletedUnderTheNotices() {
        Jobs.login("13900000404");
        MyMsgActivity msg = open(MyMsgActivity.class, new Intent());
        RecyclerView list = msg.findViewById(R.id.rv_msg);
        // The member has three messages, and the notice strip shows the two notice titles joined
        // by a newline.
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
        TextView notice = msg.findViewById(R.id.tv_msg_notice);
        Jobs.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("【公告】五一假期庐山景区限流公告　2024-04-25\n【公告】游九江App服务升级说明　2024-04-10", notice.getText().toString());
        View first = row(list, 0);
        assertEquals("订单已发货", text(first, R.id.tv_msg_title));
        // Deleting the first message drops the count to two, and the next message moves into the
        // first row.
        click(first.findViewById(R.id.tv_msg_delete), "删除成功");
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("优惠券到账", text(row(list, 0), R.id.tv_msg_title));
    }

    @Test
    public void travellersAreListedAddedAndEdited() {
        Jobs.login("13900000405");
        // The controller is kept so that the page can later be paused and resumed.
        ActivityController<CommonUseTravelActivity> controller = Robolectric.buildActivity(CommonUseTravelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonUseTravelActivity.class)).setup();
        CommonUseTravelActivity travellers = controller.get();
        // A member with no travellers sees the empty view first.
        Jobs.await(() -> travellers.findViewById(R.id.tv_commonuse_empty).getVisibility() == View.VISIBLE);
        travellers.findViewById(R.id.tv_commonuse_add).performClick();
        // The add page is opened from the intent that the add button queued.
        AddCommonUseTraActivity add = open(AddCommonUseTraActivity.class, shadowOf(travellers).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.et_name)).setText("李游");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13912340401");
        add.findViewById(R.id.tv_save).performClick();
        // Saving finishes the add page once the backend accepts the traveller.
        Jobs.await(add::isFinishing);

        // Pausing and resuming makes the page fetch its list again, now with the new traveller.
        controller.pause().resume();
        RecyclerView list = travellers.findViewById(R.id.rv_commonuse);
        Jobs.await(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("李游", text(item, R.id.tv_name));
        item.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(travellers).getNextStartedActivity();
        assertEquals(AddCommonUseTraActivity.class.getName(), edit.getComponent().getClassName());
        // Editing opens the same add page with the traveller's positive id and a type of 0.
        assertTrue(edit.getIntExtra("id", 0) > 0);
        assertEquals(0, edit.getIntExtra("type", -1));
    }
}
