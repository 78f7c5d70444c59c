/*
 * Drives the goods page under Robolectric against the local backend that Jobs.backend starts, so
 * every assertion follows real network answers from that backend. Each test begins logged out and
 * logs in only where it needs to. The goods helper opens the page the way its callers do and waits
 * for the first price or tip. The started, pick and toast helpers then wait, in turn, for the next
 * launched screen, the spec dialog and a toast. Each helper runs the main looper through
 * Jobs.await, because answers arrive on io threads and are delivered only when that looper is
 * idled.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sollenia.youjiujiang.activitys.AffirmOrderActivity;
import com.sollenia.youjiujiang.activitys.GoodsDetailActivity;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.manager.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A mall goods item as the mall, home and search open it (activitys.GoodsDetailActivity with good_id and type): its
 * specs, seckill or points terms, the login before the cart and a question, buying through the cart into the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Runs before each test. Jobs.backend starts the backend only once per JVM, and the logout
     * blocks until it is done, so no member from an earlier test stays logged in.
     */
    @Before
    public void setUp() {
        Jobs.backend();
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /** The goods page as its callers start it, once its price is shown. */
    private static GoodsDetailActivity goods(int id, String type) {
        // setup() drives create, start and resume, so the page has already sent its detail request
        // when this returns.
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                        .putExtra("good_id", id).putExtra("type", type)).setup().get();
        // Waits for either field, because a seckill page with no activity (3022 below) fills only
        // the tip.
        Jobs.await(() -> text(activity, R.id.tv_goods_oldprice).length() > 0 || text(activity, R.id.tv_goods_tip).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Peeks first and only then takes the intent, since getNextStartedActivity removes it from
        // the queue and the start may come after an async answer.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is already true idles the main looper exactly once, which delivers
        // whatever the click posted.
        Jobs.await(() -> true);
    }

    /** Picks the item of the list dialog that shows, once it shows. */
    private static void pick(int position) {
        // The dialog may open only after a network answer, so this waits until it shows before
        // reading its list.
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so the adapter builds a fresh one; the id passed is
        // the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void toast(String text) {
        Jobs.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that a later wait for the same text, as in the seckill test, cannot match this
        // toast again.
        ShadowToast.reset();
    }

    @Test
    public void aGoodsItemShowsItsSpecsAndStoreAndBuyingPutsTheSpecIntoTheCartAndOpensTheCheckout() {
        // Logged in first, so buying goes through the cart rather than to the login.
        Jobs.login("13900000081");
        GoodsDetailActivity activity = goods(3001, "a");
        Jobs.await(() -> activity.findViewById(R.id.ll_store).getVisibility() == View.VISIBLE);
        assertEquals("庐山云雾茶·明前特级 250g", text(activity, R.id.tv_goods_title));
        assertEquals("￥268.00", text(activity, R.id.tv_goods_price));
        assertEquals("规格：250g罐装、500g礼盒装", text(activity, R.id.tv_goods_spec));
        assertEquals("浔阳老街茶饼铺", text(activity, R.id.tv_store_name));

        tap(activity, R.id.tv_buy);
        // Row 1 is the second spec, whose id "3001-2" the direct add below reuses.
        pick(1);
        Intent checkout = started(activity, AffirmOrderActivity.class);
        assertEquals("physical", checkout.getStringExtra("type"));
        // Adding the same spec again returns the cart id the checkout was given, which shows that
        // buying placed that spec in the cart.
        Result again = new DataManager(RuntimeEnvironment.getApplication())
                .addShopCar(AppConstants.COMPANY_ID, 3001, "3001-2", 1, 1, "app").toBlocking().single();
        assertEquals(checkout.getStringExtra("cartid"), again.getCartId());
        Jobs.await(() -> text(activity, R.id.tv_cart).equals("购物车(1)"));
    }

    @Test
    public void withoutLoginTheCartAndAQuestionOpenTheLoginAndAfterItTheCartGoesOn() {
        GoodsDetailActivity activity = goods(3002, "a");
        ((TextView) activity.findViewById(R.id.et_question)).setText("礼盒装有手提袋吗？");
        // Logged out, asking starts the login with a plain start and a "login" type extra.
        tap(activity, R.id.tv_ask);
        assertEquals("login", started(activity, LoginActivity.class).getStringExtra("type"));
        // Adding to the cart while logged out starts the login for a result with request code 444,
        // which the test replays below.
        tap(activity, R.id.tv_add_cart);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(444, login.requestCode);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The backend session is logged in before the result arrives, so the add that resumes
        // after it is made as a member.
        Jobs.login("13900000082");
        // Result code 11 with a "login" extra is what brings the page back to the spec dialog that
        // pick(0) answers.
        shadowOf(activity).receiveResult(login.intent, 11, new Intent().putExtra("login", "登录成功"));
        pick(0);
        toast("已加入购物车");
        tap(activity, R.id.tv_ask);
        Jobs.await(() -> text(activity, R.id.tv_answer_num).equals("问答(1)"));
    }

    @Test
    public void seckillAndPointsGoodsSellOnTheirOwnTerms() {
        Jobs.login("13900000083");
        // The same item opened without a seckill type shows its normal price, to contrast with the
        // seckill price below.
        assertEquals("￥128.00", text(goods(3004, "a"), R.id.tv_goods_price));
        GoodsDetailActivity seckill = goods(3004, "促销秒杀");
        assertEquals("￥99.00", text(seckill, R.id.tv_goods_price));
        assertEquals("秒杀价，2030-12-31 23:59结束，每人限购2件", text(seckill, R.id.tv_goods_tip));
        // Three adds under a limit of two per person: the first two succeed and the third is
        // refused with the limit toast.
        tap(seckill, R.id.tv_add_cart);
        toast("已加入购物车");
        tap(seckill, R.id.tv_add_cart);
        toast("已加入购物车");
        tap(seckill, R.id.tv_add_cart);
        toast("每人限购2件");
        assertEquals("该商品暂无秒杀活动", text(goods(3022, "促销秒杀"), R.id.tv_goods_tip));

        // A points item shows its price in points, and buying opens the checkout with type
        // "points" and a cart id, without a spec dialog.
        GoodsDetailActivity points = goods(3023, "积分兑换");
        assertEquals("800积分", text(points, R.id.tv_goods_price));
        tap(points, R.id.tv_buy);
        Intent checkout = started(points, AffirmOrderActivity.class);
        assertEquals("points", checkout.getStringExtra("type"));
        assertNotNull(checkout.getStringExtra("cartid"));
    }
}
