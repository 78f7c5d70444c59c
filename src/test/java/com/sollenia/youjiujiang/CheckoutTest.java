/*
 * Robolectric tests of checkout through AffirmOrderActivity and the address book screens it hands
 * off to. One test adds an address during checkout, applies a coupon and ends with an unpaid
 * order. One checks that freight follows the delivery address and that the book keeps a single
 * default. One pays for points goods until the member's points run short. Helpers create carts and
 * addresses through DataManager calls made synchronous with toBlocking(). Results between screens
 * are passed by hand with receiveResult, since Robolectric only records the intents that an
 * activity starts.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollenia.youjiujiang.activitys.AffirmOrderActivity;
import com.sollenia.youjiujiang.activitys.CanUseCouponActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.AddressManagerActivity;
import com.sollenia.youjiujiang.ui.mine.NewAddressActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

/**
 * The checkout as the goods detail opens it (cartid, type physical or points), with the address book and its add/edit
 * page: freight by the address, coupons, the unpaid order after the failed pay, points against the member's points.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Built in the field initializer, so it exists before setUp logs out through it.
     */
    private final DataManager data = new DataManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Jobs.backend();
        data.doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static JsonObject login(String phone) {
        Jobs.login(phone);
        return Backend.store().members.get(phone);
    }

    /** The cart line the goods detail's buy now puts there. */
    private String cart(int id, String hh) {
        // Returns the cartId of the new cart line, the value checkout takes as its cartid extra.
        return data.addShopCar(AppConstants.COMPANY_ID, id, hh, 1, 1, "app").toBlocking().single().getCartId();
    }

    private void address(String province, String city, int isDefault) {
        // Address id 0 with a fixed name and the phone 13600000000; later assertions recognise
        // these rows by that phone.
        data.editAddress(AppConstants.COMPANY_ID, "", "", 0, "王五", "13600000000", province, city, "某区", "某路1号", "",
                isDefault).toBlocking().single();
    }

    private List<Address.DeliveryAddressListBean> addresses(int main) {
        // Page size "30" and page 1, with main passed straight through. Later assertions read
        // addresses(1).get(0) as the default address.
        return data.getAddressList(AppConstants.COMPANY_ID, "", "", "30", 1, main, "").toBlocking().single()
                .getDeliveryAddressList();
    }

    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
    }

    private static AffirmOrderActivity checkout(String cartid, String type) {
        AffirmOrderActivity activity = build(AffirmOrderActivity.class,
                new Intent().putExtra("cartid", cartid).putExtra("type", type)).get();
        // Checkout counts as loaded once the price text is non-empty, and the goods and address
        // assertions that follow rely on that load.
        Jobs.await(() -> text(activity, R.id.tv_price).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(View view) {
        view.performClick();
        Jobs.await(() -> true);
    }

    private static void toast(String text) {
        Jobs.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after each match keeps the next toast call from matching a toast left over
        // from an earlier step.
        ShadowToast.reset();
    }

    private static ShadowActivity.IntentForResult started(Activity activity, Class<?> type) {
        // Consumes the next started-for-result intent and checks its target class, so each call
        // must match one startActivityForResult, in order.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_address);
        Jobs.await(() -> {
            // Idling the main looper 16 ms on each poll lets the RecyclerView lay out, so a view
            // holder exists at the position.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGoodsCheckoutTakesAnAddressAddedOnTheWayAndACouponAndLeavesTheOrderUnpaid() {
        JsonObject member = login("13600000111");
        AffirmOrderActivity checkout = checkout(cart(3007, "3007-1"), "physical");
        // Goods 3007, spec 3007-1, at 59.00; no freight has been added yet because there is no
        // address.
        assertEquals("修水哨子 手工速冻 30只 标准 ×1 ¥59.00", text(checkout, R.id.tv_goods));
        assertEquals("请添加收货地址", text(checkout, R.id.tv_address));
        // Committing with no address is refused before any address is chosen.
        tap(checkout.findViewById(R.id.tv_commit));
        toast("请选择收货地址");

        tap(checkout.findViewById(R.id.ll_address));
        ShadowActivity.IntentForResult book = started(checkout, AddressManagerActivity.class);
        ActivityController<AddressManagerActivity> controller = build(AddressManagerActivity.class, book.intent);
        AddressManagerActivity manager = controller.get();
        // The empty view shows because the member has no address yet.
        Jobs.await(() -> manager.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        tap(manager.findViewById(R.id.tv_add_address));
        NewAddressActivity add = build(NewAddressActivity.class, shadowOf(manager).getNextStartedActivity()).get();
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13600000111");
        type(add, R.id.et_province, "江西省");
        type(add, R.id.et_city, "九江市");
        type(add, R.id.et_address, "庐山南路88号");
        tap(add.findViewById(R.id.tv_save));
        // Saving without the area field is refused; the other fields stay filled for the second
        // try.
        toast("请填写完整的收货信息");
        type(add, R.id.et_area, "浔阳区");
        tap(add.findViewById(R.id.tv_save));
        toast("保存成功");
        assertTrue(add.isFinishing());
        // Pausing and resuming the book makes it list the new address, which the row lookup below
        // needs.
        controller.pause().resume();
        tap(row(manager, 0));
        // Picking a row ends the book with result code 66, and checkout is fed that code with the
        // book's result intent.
        assertEquals(66, shadowOf(manager).getResultCode());
        shadowOf(checkout).receiveResult(book.intent, 66, shadowOf(manager).getResultIntent());
        Jobs.await(() -> text(checkout, R.id.tv_freight).equals("运费：¥5.00"));
        assertEquals("张三 13600000111\n江西省九江市浔阳区庐山南路88号", text(checkout, R.id.tv_address));
        // Goods 59.00 plus freight 5.00 to 九江市 gives 64.00.
        assertEquals("¥64.00", text(checkout, R.id.tv_price));

        tap(checkout.findViewById(R.id.tv_canusecoupon));
        ShadowActivity.IntentForResult coupons = started(checkout, CanUseCouponActivity.class);
        // The coupon screen receives the goods total without freight, 59.0, as a string.
        assertEquals("59.0", coupons.intent.getStringExtra("money"));
        JsonObject coupon = Backend.store().coupons.get(member.get("memberId").getAsString()).get(1);
        // Result code 55 carries the coupon's SnPh and a value of 10, so the price drops to 64.00
        // − 10 = 54.00.
        shadowOf(checkout).receiveResult(coupons.intent, 55,
                new Intent().putExtra("snph", coupon.get("SnPh").getAsString()).putExtra("qmoney", "10"));
        assertEquals("¥54.00", text(checkout, R.id.tv_price));
        tap(checkout.findViewById(R.id.ll_alipay));
        tap(checkout.findViewById(R.id.tv_commit));
        // the Alipay SDK can't pay here: its failure branch runs and the order stays unpaid
        toast("支付失败");
        List<JsonObject> orders = Backend.store().orders.get(member.get("memberId").getAsString());
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("待付款", order.get("orderStatusName").getAsString());
        // The stored order holds the total of 54, which includes the freight of 5. Alipay is
        // recorded as the payment way, the coupon's SnStatus reads 2 and the member's cart is
        // empty.
        assertEquals(54, order.get("orderAllTotalprice").getAsDouble(), 0);
        assertEquals(5, order.get("orderFreight").getAsDouble(), 0);
        assertEquals("支付宝", order.get("ordersZffs").getAsString());
        assertEquals(2, coupon.get("SnStatus").getAsInt());
        assertTrue(Backend.store().carts.get(member.get("memberId").getAsString()).isEmpty());
        // the book shown again before its last list arrived lists each address once
        controller.pause().resume();
        controller.pause().resume();
        Jobs.settle();
        // Only one address was ever added, so the book holds one row after both reloads.
        assertEquals(1, ((RecyclerView) manager.findViewById(R.id.rv_address)).getAdapter().getItemCount());
    }

    @Test
    public void theFreightGoesByTheAddressAndTheBookKeepsOneDefault() {
        login("13600000112");
        address("上海市", "上海市", 0);
        address("江西省", "南昌市", 0);
        address("江西省", "九江市", 0);
        List<Address.DeliveryAddressListBean> all = addresses(0);
        String cheap = cart(3009, "3009-1");
        double[] freight = new double[3];
        // Freight is asked for the same cart at each of the three addresses, in list order, and
        // the three answers differ: 12, 8 and 5.
        for (int i = 0; i < 3; i++) {
            freight[i] = data.refreshYunFei(AppConstants.COMPANY_ID, "", "", cheap,
                    String.valueOf(all.get(i).getAddresslId())).toBlocking().single().getFreight();
        }
        assertEquals("[12.0, 8.0, 5.0]", java.util.Arrays.toString(freight));
        // Goods 3001 costs no freight, even to the first address.
        assertEquals(0, data.refreshYunFei(AppConstants.COMPANY_ID, "", "", cart(3001, "3001-1"),
                String.valueOf(all.get(0).getAddresslId())).toBlocking().single().getFreight(), 0);

        // the first address saved is the default; the Mine tab's book makes a tapped one the default
        AddressManagerActivity manager = build(AddressManagerActivity.class, new Intent()).get();
        // Three rows are listed; only the first shows the default label, because the first address
        // saved became the default.
        Jobs.await(() -> ((RecyclerView) manager.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(manager, 0).findViewById(R.id.tv_moren).getVisibility());
        assertEquals(View.GONE, row(manager, 2).findViewById(R.id.tv_moren).getVisibility());
        tap(row(manager, 2));
        toast("已设为默认地址");
        assertEquals("九江市", addresses(1).get(0).getAddressCity());
        // The new checkout picks up the 九江市 default on its own, without opening the book.
        AffirmOrderActivity checkout = checkout(cheap, "physical");
        Jobs.await(() -> text(checkout, R.id.tv_freight).equals("运费：¥5.00"));
        // Cart 3009 totals 31.00 with freight 5.00, so its goods cost 26.00.
        assertEquals("¥31.00", text(checkout, R.id.tv_price));

        // After the default changes, the book shows the 九江市 address first with the default label
        // and the helper's phone 13600000000.
        Jobs.await(() -> row(manager, 0).findViewById(R.id.tv_moren).getVisibility() == View.VISIBLE
                && "13600000000".equals(((TextView) row(manager, 0).findViewById(R.id.tv_phone)).getText().toString())
                && ((TextView) row(manager, 0).findViewById(R.id.tv_address_detail)).getText().toString().contains("九江市"));
        // Deleting the default leaves two addresses, and the 上海市 one is then read back as the
        // default.
        tap(row(manager, 0).findViewById(R.id.iv_delete));
        toast("删除成功");
        assertEquals(2, addresses(0).size());
        assertEquals("上海市", addresses(1).get(0).getAddressCity());
    }

    @Test
    public void pointsGoodsArePaidWithTheMembersPointsUntilTheyRunShort() {
        JsonObject member = login("13600000113");
        address("江西省", "九江市", 1);
        String points = cart(3023, "jf3023");
        assertEquals(0, data.doCloaseAccount(AppConstants.COMPANY_ID, "", "", points, "app").toBlocking().single().getStatus());
        AffirmOrderActivity checkout = checkout(points, "points");
        assertEquals("800积分", text(checkout, R.id.tv_price));
        assertEquals("湖口草龙纪念挂件 积分兑换 ×1 800积分", text(checkout, R.id.tv_goods));
        // Points goods have no money section on the checkout screen.
        assertEquals(View.GONE, checkout.findViewById(R.id.ll_money).getVisibility());
        Jobs.await(() -> text(checkout, R.id.tv_address).contains("九江市"));
        tap(checkout.findViewById(R.id.tv_commit));
        // 800 points are deducted and 200 remain, so the member started with 1000. member is the
        // store's own record, so it shows the deduction without being read again.
        toast("兑换成功，已扣除800积分");
        assertTrue(checkout.isFinishing());
        assertEquals(200, member.get("memberIntegral").getAsInt());
        Store store = Backend.store();
        assertEquals("湖口草龙纪念挂件", store.pointsOrders.get(member.get("memberId").getAsString()).get(0)
                .getAsJsonArray("OrderGoodsList").get(0).getAsJsonObject().get("CommodityName").getAsString());

        AffirmOrderActivity again = checkout(cart(3023, "jf3023"), "points");
        Jobs.await(() -> text(again, R.id.tv_address).contains("九江市"));
        tap(again.findViewById(R.id.tv_commit));
        // A second 800-point order with 200 points left is short by 800 − 200 = 600, and the
        // balance stays at 200.
        toast("积分不足，还差600积分");
        assertEquals(200, member.get("memberIntegral").getAsInt());
    }
}
