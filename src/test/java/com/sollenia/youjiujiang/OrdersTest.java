/*
 * Robolectric tests that drive the member's order screens against an in-process backend, each
 * starting with the backend reset and no member logged in. A test logs in a member whose orders
 * the backend already holds, may add unpaid orders straight into the store through OrderApi, then
 * opens OrderListActivity and follows the intents it starts into the traces, detail and payment
 * screens. The helpers open an activity from an intent, wait for the list's first page or its
 * empty view, render adapter rows to read their text views, and assert the class of the next
 * started activity. Every screen that loads data is waited on with Jobs.await before its views are
 * read.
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.LogisticsInfoActivity;
import com.sollenia.youjiujiang.activitys.OnLinePayActivity;
import com.sollenia.youjiujiang.activitys.OrderDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.MyEvaluteActivity;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;
import server.OrderApi;
import server.Store;

/** The member's orders: the list by status and paged, cancel, receipt, the parcel's traces, the detail with a line's evaluation, paying. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        // The backend is reset before logging out, so every test begins with no member and must
        // call Jobs.login itself; theOrdersNeedALogin depends on this.
        Jobs.backend();
        // toBlocking().single() holds setUp until the logout response arrives, so no test races
        // it.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /** An unpaid ticket order of the member, as the ticket submit makes it. */
    private static JsonObject unpaid(String phone, int paymentId) {
        // One ticket line of 2 items at 80 each, which is why the order total passed below is 160.
        JsonObject line = new JsonObject();
        line.addProperty("CommodityName", "庐山风景区门票");
        line.addProperty("CommodityNumber", 2);
        line.addProperty("CommodityXPrice", 80);
        line.addProperty("CommodityMode", 2);
        line.addProperty("CartDate", "2025-07-01");
        Store store = Backend.store();
        // The phone must belong to a member in the store. The returned JsonObject is the stored
        // order itself, so later edits to it change what the backend serves, as the payment test
        // relies on. paymentId comes back as the payid extra when the order is paid.
        return OrderApi.create(store, store.members.get(phone), "ticket", List.of(line), 160, paymentId);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass rewrites the caller's intent to target the class, and setup() runs the activity
        // up to resumed so its first requests are already sent.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static OrderListActivity list(String type) {
        // The type extra picks the status tab: the tests pass "" for all orders and "1" for the
        // unpaid ones.
        OrderListActivity activity = open(OrderListActivity.class, new Intent().putExtra("type", type));
        // Either condition ends the wait, so a tab with no orders returns as soon as the empty
        // view shows instead of waiting for rows that never come.
        Jobs.await(() -> orders(activity).getCount() > 0
                || activity.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static ListView orders(Activity activity) {
        return activity.findViewById(R.id.lv_orderlist);
    }

    private static View row(ListView list, int position) {
        // With a null convertView the adapter builds a new row each call, so two calls for one
        // position give two separate views.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks the
        // next one started; with none queued, getComponent throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theShippedOrderShowsItsTracesAndIsReceivedOnItsDetail() {
        // This member starts with two orders, one of them awaiting receipt.
        Jobs.login("13900000101");
        OrderListActivity activity = list("");
        ListView list = orders(activity);
        assertEquals(2, list.getCount());
        ((TabLayout) activity.findViewById(R.id.tab_orderlist)).getTabAt(3).select();
        // Tab index 3 narrows the list to that one shipped order.
        Jobs.await(() -> list.getCount() == 1);
        View order = row(list, 0);
        assertEquals("待收货", text(order, R.id.tv_orderitem_state));
        assertEquals("¥208.0", text(order, R.id.tv_totalprice));

        // On a shipped row btn1 opens the traces, with the courier name passed in the kuaidigongsi
        // extra.
        order.findViewById(R.id.btn1).performClick();
        Intent traces = next(activity, LogisticsInfoActivity.class);
        assertEquals("顺丰速运", traces.getStringExtra("kuaidigongsi"));
        LogisticsInfoActivity logistics = open(LogisticsInfoActivity.class, traces);
        ListView steps = logistics.findViewById(R.id.lv_logistics);
        // Three trace steps come back for this parcel; the first row shown holds the delivery
        // step.
        Jobs.await(() -> steps.getCount() == 3);
        assertEquals("快递单号：SF1088800001", text(logistics.getWindow().getDecorView(), R.id.tv_logistics_number));
        assertTrue(text(row(steps, 0), R.id.tv_itemfreedection_currentstate).contains("派送"));

        ListView goods = order.findViewById(R.id.mlv_orderitem);
        // The detail is opened by tapping a goods line in the order row's nested list, not the row
        // itself.
        goods.performItemClick(row(goods, 0), 0, 0);
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(activity, OrderDetailActivity.class));
        View page = detail.getWindow().getDecorView();
        Jobs.await(() -> "待收货".equals(text(page, R.id.tv_orderdetail_state)));
        assertEquals("实付款：¥208.00", text(page, R.id.tv_orderdetail_total));
        assertEquals("¥198.00", text(row(detail.findViewById(R.id.lv_orderdetail), 0), R.id.tv_itemorderdetail_price));
        // Confirming receipt moves the order to done, and the affirm button is hidden once it has.
        detail.findViewById(R.id.tv_orderdetail_affirm).performClick();
        Jobs.await(() -> "已完成".equals(text(page, R.id.tv_orderdetail_state)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_orderdetail_affirm).getVisibility());
        // a tab left before its page arrived adds nothing to the next one's list
        ((TabLayout) activity.findViewById(R.id.tab_orderlist)).getTabAt(4).select();
        ((TabLayout) activity.findViewById(R.id.tab_orderlist)).getTabAt(0).select();
        // Jobs.settle runs both tab requests to completion before counting, so a late answer for
        // the abandoned tab would already show in the count.
        Jobs.settle();
        assertEquals(2, list.getCount());
    }

    @Test
    public void aDoneOrdersLineShowsItsEvaluationOnceWritten() {
        // This member's first listed order is done and has two goods lines.
        Jobs.login("13900000106");
        OrderListActivity activity = list("");
        ListView goods = row(orders(activity), 0).findViewById(R.id.mlv_orderitem);
        goods.performItemClick(row(goods, 0), 0, 0);
        OrderDetailActivity detail = open(OrderDetailActivity.class, next(activity, OrderDetailActivity.class));
        ListView lines = detail.findViewById(R.id.lv_orderdetail);
        Jobs.await(() -> lines.getCount() == 2);
        TextView evaluation = row(lines, 0).findViewById(R.id.btn1);
        assertEquals(View.VISIBLE, evaluation.getVisibility());
        assertEquals("查看评价", evaluation.getText().toString());
        evaluation.performClick();
        // No evaluation exists yet, so the first tap only produces a toast.
        Jobs.await(() -> "暂无评价".equals(ShadowToast.getTextOfLatestToast()));

        // The evaluation is written straight through DataManager under the logged-in session;
        // after that the same button shows it in a dialog instead of a toast.
        new DataManager(RuntimeEnvironment.getApplication()).commitEvaluate(AppConstants.COMPANY_ID, "", "", 900001, 3001,
                "茶香浓郁", 5, "", "").toBlocking().single();
        evaluation.performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shown.contains("茶香浓郁"));
    }

    @Test
    public void anUnpaidOrderIsCancelledOnItsTabAndOnlyAnUnpaidOne() {
        Jobs.login("13900000102");
        // Payment id 4 gives this order an unpaid state, so it is the only row under tab "1".
        String number = unpaid("13900000102", 4).get("ordersNumber").getAsString();
        OrderListActivity activity = list("1");
        assertEquals(1, orders(activity).getCount());
        View order = row(orders(activity), 0);
        assertEquals("待付款", text(order, R.id.tv_orderitem_state));
        assertEquals("2025-07-01", text(order, R.id.tv_time));
        order.findViewById(R.id.btn1).performClick();
        // Cancelling removes the only unpaid order, so the tab falls back to its empty view.
        Jobs.await(() -> activity.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

        DataManager manager = new DataManager(RuntimeEnvironment.getApplication());
        // A second cancel of the same number, now no longer unpaid, is refused with a message.
        CommonResult again = manager.cancelOrder(AppConstants.COMPANY_ID, "", "", number).toBlocking().single();
        assertEquals("只有待付款的订单可以取消", again.getReturnMsg());
        String other = unpaid("13900000102", 5).get("ordersNumber").getAsString();
        // Receipt is refused for an order that is still unpaid, and the status is 0.
        CommonResult receipt = manager.affirmOrder(AppConstants.COMPANY_ID, "", "", other).toBlocking().single();
        assertEquals(0, receipt.getStatus());
        assertEquals("只有待收货的订单可以确认收货", receipt.getReturnMsg());
    }

    @Test
    public void theListPagesUntilItsCount() {
        Jobs.login("13900000103");
        // Eleven new orders plus the member's two existing ones make 13 in all.
        for (int i = 0; i < 11; i++) {
            unpaid("13900000103", 5);
        }
        OrderListActivity activity = list("");
        ListView list = orders(activity);
        // The first page stops at 10 of the 13.
        assertEquals(10, list.getCount());
        SmartRefreshLayout refresh = activity.findViewById(R.id.srfl_orderlist);
        // The refresh layout keeps the load-more listener the activity registered in a private
        // field, so it is read by reflection and called directly rather than by a swipe.
        OnLoadMoreListener more = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        more.onLoadMore(refresh);
        // The second page adds the remaining 3.
        Jobs.await(() -> list.getCount() == 13);
        more.onLoadMore(refresh);
        // An always-true condition gives the third, empty load a single pass to finish before its
        // flag is checked.
        Jobs.await(() -> true);
        // With nothing left, the footer is marked as having no more data and the count stays at
        // 13.
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(13, list.getCount());
        // newest first: the member's first order, the shipped one, comes last
        assertEquals("待收货", text(row(list, 12), R.id.tv_orderitem_state));
    }

    @Test
    public void payingAnUnpaidOrderByAlipayFailsAndLeavesItUnpaid() {
        Jobs.login("13900000104");
        JsonObject order = unpaid("13900000104", 4);
        // Because the stored order is edited in place, the new freight and total of 170 show on
        // the list row and the pay screen.
        order.addProperty("orderFreight", 10);
        order.addProperty("orderAllTotalprice", 170);
        OrderListActivity activity = list("1");
        assertEquals("¥170.0", text(row(orders(activity), 0), R.id.tv_totalprice));
        // btn2 on an unpaid row opens payment and carries the order's payment id as payid.
        row(orders(activity), 0).findViewById(R.id.btn2).performClick();
        Intent intent = next(activity, OnLinePayActivity.class);
        assertEquals(4, intent.getIntExtra("payid", -1));
        OnLinePayActivity pay = open(OnLinePayActivity.class, intent);
        View page = pay.getWindow().getDecorView();
        assertEquals(order.get("ordersNumber").getAsString(), text(page, R.id.tv_onlinepay_orderid));
        assertEquals("¥170.0", text(page, R.id.tv_onlinepay_totalprice));
        assertEquals("支付宝", text(page, R.id.tv_onlinepay_payway));
        pay.findViewById(R.id.btn_onlinepay_sure).performClick();
        // The payment attempt fails, and the order stays unpaid while the pay screen stays open
        // for another try.
        Jobs.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertTrue(!pay.isFinishing());
    }

    @Test
    public void theOrdersNeedALogin() {
        OrderListActivity activity = open(OrderListActivity.class, new Intent());
        // Without a login the list starts the login screen for a result instead of loading orders.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled login result makes the list finish itself.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheLoginOpenedByTheEvaluationsClosesThem() {
        // The evaluations screen opens the login with a plain startActivity, not for a result, so
        // returning is detected through its lifecycle.
        ActivityController<MyEvaluteActivity> evaluations = Robolectric.buildActivity(MyEvaluteActivity.class).setup();
        Jobs.await(() -> shadowOf(evaluations.get()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(evaluations.get()).getNextStartedActivity().getComponent().getClassName());
        // back from the login without logging in
        evaluations.pause().stop().restart().start().resume();
        // When the screen comes back to the front still without a member, it finishes.
        Jobs.await(() -> evaluations.get().isFinishing());
    }
}
