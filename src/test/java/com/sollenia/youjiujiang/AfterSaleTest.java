/*
 * Robolectric tests of what follows a purchase, driven partly through screens and partly through
 * DataManager calls made synchronous with toBlocking().single(). They cover raising an after-sale
 * case from an order detail line with a picked photo, the rules that refuse a case, confirming
 * receipt of a points order, and evaluating a bought item. Each test logs in its own phone number,
 * so the seeded orders it changes belong to it alone. Assertions read both the screens and the
 * records held in Backend.store().
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollenia.youjiujiang.activitys.OrderDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.AfterSaleListActivity;
import com.sollenia.youjiujiang.ui.mine.ApplyAfterSaleActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** After a purchase: an after-sale case with a photo, points orders received, bought goods evaluated. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * Every DataManager call in these tests passes the app's company id as its first argument.
     */
    private static final String ID = AppConstants.COMPANY_ID;
    private DataManager manager;

    @Before
    public void setUp() {
        Jobs.backend();
        manager = new DataManager(RuntimeEnvironment.getApplication());
        // The test logs out first, so the session each test works in comes only from the login it
        // makes itself.
        manager.doLoginOut(ID).toBlocking().single();
    }

    /** Logs in as LoginActivity does; the member's orders, started with the seed ones (a shipped one, a done one). */
    private List<JsonObject> login(String phone) {
        Jobs.login(phone);
        // The after-sale list call's own result is ignored. The returned list is read from the
        // store, keyed by the memberId stored for that phone, so the indexes 0 and 1 used by the
        // tests are positions in that list.
        manager.getAfterSaleList(ID, "", "", 10, 1, 0, "", "", "", "app").toBlocking().single();
        return Backend.store().orders.get(Backend.store().members.get(phone).get("memberId").getAsString());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass is applied to the given intent, so callers can pass a bare Intent carrying only
        // extras; setup() takes the activity through create, start and resume before it is
        // returned.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDeliveredLineGetsACaseWithAPhotoWhichTheCaseListShows() throws Exception {
        // Index 1 is the done seed order, the one whose lines may raise an after-sale case.
        JsonObject done = login("13900001101").get(1);
        String number = done.get("ordersNumber").getAsString();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderNumber", number));
        ListView lines = detail.findViewById(R.id.lv_orderdetail);
        // Both lines of that order must be in the list before the first line's button is pressed.
        Jobs.await(() -> lines.getCount() == 2);
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.btn2).performClick();
        // The case screen is started for a result, and this same intent is used later to feed
        // RESULT_OK back to the detail screen.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        ApplyAfterSaleActivity apply = open(ApplyAfterSaleActivity.class, asked);
        // The prefilled address shows the case screen has loaded before submit is tried with no
        // reason entered.
        Jobs.await(() -> "九江市浔阳区庐山北路88号".equals(text(apply, R.id.et_applyaftersale_address)));
        apply.findViewById(R.id.tv_applyaftersale_submit).performClick();
        Jobs.await(() -> "请填写售后原因".equals(ShadowToast.getTextOfLatestToast()));

        apply.findViewById(R.id.rb_applyaftersale_exchange).performClick();
        apply.findViewById(R.id.iv_applyaftersale_image).performClick();
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(apply.getCacheDir(), "picked.png");
        // An 8 by 8 PNG written to the cache dir gives the picker result a real file, whose bytes
        // are compared at the end with what the server serves back.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Jobs.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.et_applyaftersale_content)).setText("茶叶罐压坏了");
        apply.findViewById(R.id.tv_applyaftersale_submit).performClick();
        Jobs.await(apply::isFinishing);
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, null);
        // After the OK result, the detail list's first line must report afterSalesStatus 1.
        Jobs.await(() -> ((OrderDetail.OrderGoodsListBean) lines.getAdapter().getItem(0)).getAfterSalesStatus() == 1);

        AfterSaleListActivity list = open(AfterSaleListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_aftersale);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);
        // The row is created and bound by hand at position 0 with view type 0, so its text can be
        // read without laying out the RecyclerView.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // Exchange was the radio chosen before submitting, so the row shows it with the pending
        // review state.
        assertEquals("换货 · 待审核", ((TextView) row.itemView.findViewById(R.id.tv_record_text)).getText().toString());
        row.itemView.performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().contains("原因：茶叶罐压坏了"));
        // The case is read from the done order's first goods line in the store. Its repairsImages
        // path is made absolute with MyUtils.getAllUrl and downloaded.
        JsonObject kept = done.getAsJsonArray("OrderGoodsList").get(0).getAsJsonObject().getAsJsonObject("aftersale");
        try (InputStream in = new URL(MyUtils.getAllUrl(kept.get("repairsImages").getAsString())).openStream()) {
            // The downloaded bytes must equal the picked file byte for byte, which shows the
            // upload kept the image unchanged.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        Jobs.await(() -> true);
        // a refresh made before the last one's page arrived adds nothing to the list
        SmartRefreshLayout refresh = list.findViewById(R.id.srfl_aftersale);
        Jobs.refreshTwice(refresh);
        // Only one case was raised, so one row must remain after both refreshes.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCaseIsTakenOnlyOnTheMembersOwnRefundableLineAndOnce() {
        // Another member's done order id is taken first, then the login switches to a second
        // member, so a case on that id must be answered 订单不存在.
        String others = login("13900001102").get(1).get("ordersId").getAsString();
        List<JsonObject> mine = login("13900001103");
        String done = mine.get(1).get("ordersId").getAsString();
        assertEquals("订单不存在", manager.commitShouHou(ID, "", "", 900001, 3001, others, 0, 1, "坏了", "", "", "", "", "")
                .toBlocking().single().getReturnMsg());
        // Goods 3002 on the member's first seed order, the shipped one, is refused a case.
        assertEquals("该商品不支持售后", manager.commitShouHou(ID, "", "", 1, 3002, mine.get(0).get("ordersId").getAsString(),
                0, 1, "坏了", "", "", "", "", "").toBlocking().single().getReturnMsg());
        // Status 1 marks the accepted case. The same order and goods then refuse a second case,
        // even though the reason and one numeric argument differ.
        assertEquals(1, manager.commitShouHou(ID, "", "", 900001, 3001, done, 0, 1, "坏了", "", "", "", "", "")
                .toBlocking().single().getStatus());
        assertEquals("该商品已申请售后", manager.commitShouHou(ID, "", "", 900001, 3001, done, 1, 1, "还是坏了", "", "", "", "", "")
                .toBlocking().single().getReturnMsg());
    }

    @Test
    public void confirmingAShippedPointsOrderMakesItDoneOnlyOnce() {
        List<JsonObject> seeded = login("13900001104");
        // The deep copy, renamed JF900, lets its status change without touching the seed order,
        // and it becomes the member's only points order.
        JsonObject order = seeded.get(0).deepCopy();
        order.addProperty("ordersNumber", "JF900");
        String member = Backend.store().members.get("13900001104").get("memberId").getAsString();
        Backend.store().pointsOrders.put(member, new CopyOnWriteArrayList<>(List.of(order)));
        assertEquals("待收货", manager.getIntegralOrderDetail(ID, "", "", "JF900", "app").toBlocking().single().getOrderStatusName());
        assertEquals("确认收货成功", manager.doSureIntegralOrder(ID, "", "", "JF900").toBlocking().single().getReturnMsg());
        // The list reports status 4 for the confirmed order, and a second confirm is refused
        // because the order is no longer 待收货.
        assertEquals(4, manager.getIntegralOrderList(ID, "", "", "九江市", 10, 1, "", "", "", "", "app").toBlocking().single()
                .getOrderList().get(0).getOrderStatus());
        assertEquals("只有待收货的订单可以确认收货", manager.doSureIntegralOrder(ID, "", "", "JF900").toBlocking().single().getReturnMsg());
    }

    @Test
    public void aBoughtItemIsEvaluatedOnceAndJoinsTheGoodsReviews() {
        login("13900001105");
        // Two items wait for review before and one after; the filter "0" gives that count, while
        // "1" lists the review just written.
        assertEquals(2, manager.getGoodsEvaluateList(ID, "", "", 10, 1, "0", "app").toBlocking().single().getCount());
        // Empty content is refused before the goods or order are checked.
        assertEquals("请输入评价内容", manager.commitEvaluate(ID, "", "", 900002, 3005, "", 5, "", "").toBlocking().single().getReturnMsg());
        // Goods 3002 on order 1 is refused because that order is not done.
        assertEquals("只能评价已完成订单的商品", manager.commitEvaluate(ID, "", "", 1, 3002, "好茶", 5, "", "")
                .toBlocking().single().getReturnMsg());
        assertEquals("评价成功", manager.commitEvaluate(ID, "", "", 900002, 3005, "桂花味很足", 4, "", "").toBlocking().single().getReturnMsg());
        assertEquals("该商品已评价", manager.commitEvaluate(ID, "", "", 900002, 3005, "再评一次", 5, "", "").toBlocking().single().getReturnMsg());
        assertEquals(1, manager.getGoodsEvaluateList(ID, "", "", 10, 1, "0", "app").toBlocking().single().getCount());
        assertEquals("桂花味很足", manager.getGoodsEvaluateList(ID, "", "", 10, 1, "1", "app").toBlocking().single()
                .getList().get(0).getCommentContent());
        // The same review also appears on goods 3005's own review list.
        assertEquals("桂花味很足", manager.getEvaluateList(ID, 3005, "", "", 10, 1, "app").toBlocking().single()
                .getList().get(0).getCommentContent());
    }
}
