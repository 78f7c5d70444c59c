/*
 * Drives the scenic-spot page under Robolectric against the backend that setUp prepares through
 * Jobs.backend(), checking views and the intents the page starts rather than anything drawn on
 * screen. Each test opens a spot through spot(), which builds the activity with an "id" extra and
 * waits for the spot's name, so later assertions see loaded data. The helpers read text and list
 * counts, take the next started intent and check its target class, tap a ticket row's 预订 button,
 * and add to the cart directly through DataManager to inspect what the cart holds. setUp logs out
 * first, so a test has a member only after it calls Jobs.login.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.RouteActivity;
import com.sollenia.youjiujiang.activitys.YoujiWanfaActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.home.ScenicDetailActivity;
import com.sollenia.youjiujiang.ui.tickets.ReserveTicketActivity;
import com.sollenia.youjiujiang.webview.AdDetailActivity;
import com.sollenia.youjiujiang.webview.HomeArticleDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A scenic spot's page as the tabs open it (ui.home.ScenicDetailActivity with "id"): tickets, notes by class, VR,
 * favourite and buying a ticket into the member's cart; the way to the spot and its notes and ways to play.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenicDetailTest {

    @Before
    public void setUp() {
        Jobs.backend();
        // Blocking on the logout observable means every test starts signed out, which the
        // favourite and buy tests need in order to reach LoginActivity first.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /** The spot's page as HomeFragment, DestinationFragment and TicketsActivity open it, once its detail is shown. */
    private static ScenicDetailActivity spot(int id) {
        // setup() runs the lifecycle through resume, so the page has already started loading when
        // it is returned.
        ScenicDetailActivity activity = Robolectric.buildActivity(ScenicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScenicDetailActivity.class).putExtra("id", id)).setup().get();
        // A layout alone leaves the name empty, so a non-empty name shows that the detail answer
        // has arrived and been bound.
        Jobs.await(() -> text(activity, R.id.tv_shopdetail_shopname).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int items(Activity activity, int id) {
        // Counts adapter items, not laid-out rows, so it works without a measure and layout pass.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static Intent started(Activity activity, Class<?> type) {
        // The start may come from an asynchronous callback, so it waits first.
        // getNextStartedActivity then consumes the intent, so the next call returns the following
        // start.
        Jobs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps 预订 on ticket row position. */
    private static void buy(Activity activity, int position) {
        ListView tickets = activity.findViewById(R.id.mlv_tickets);
        // Builds the row with a null convertView straight from the adapter, so the button can be
        // clicked without laying out the ListView.
        tickets.getAdapter().getView(position, null, tickets).findViewById(R.id.tv_tickets_yuding).performClick();
    }

    private static String addToCart(int ticket, String hh) {
        Result result = new DataManager(RuntimeEnvironment.getApplication())
                .addShopCar(AppConstants.COMPANY_ID, ticket, hh, 1, 1, "app").toBlocking().single();
        // Returns the cart id on a positive status and the error message otherwise, so one
        // assertEquals can check either outcome, for example 商品不存在 in the cart test.
        return result.getStatus() > 0 ? result.getCartId() : (String) result.getErrMsg();
    }

    @Test
    public void aSpotShowsItsTicketsNotesByClassVrAndTheWayThere() {
        ScenicDetailActivity activity = spot(2010);
        // Six notes appear before the class tab is tapped. The later count of 5 shows that the
        // tab's reload replaced the list instead of appending to it.
        Jobs.await(() -> items(activity, R.id.rv_pubuliu) == 6);
        assertEquals("庐山西海", text(activity, R.id.tv_shopdetail_shopname));
        assertEquals("景区开放时间:08:00-18:00", text(activity, R.id.tv_shopdetail_kouweifen));
        ListView tickets = activity.findViewById(R.id.mlv_tickets);
        assertEquals(2, tickets.getCount());
        assertEquals(2, items(activity, R.id.rv_coupon));
        assertEquals("file:///android_asset/vrpreview.html",
                shadowOf((WebView) activity.findViewById(R.id.mGLPanorama)).getLastLoadedUrl());
        // the 攻略 tab reloads the notes of that class; all of them are there, so loading more asks for nothing
        ((RecyclerView) activity.findViewById(R.id.rv_coupon)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Jobs.await(() -> items(activity, R.id.rv_pubuliu) == 5);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srfl_shopdetail);
        // The load-more listener is private in SmartRefreshLayout, so it is read by reflection and
        // called directly instead of simulating a pull. mFooterNoMoreData being true shows the
        // page marked the list complete.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        activity.findViewById(R.id.ll_vr).performClick();
        // The VR button passes its link and title as extras to the web page screen, not through a
        // WebView on this page.
        Intent vr = started(activity, AdDetailActivity.class);
        assertEquals("http://127.0.0.1:8089/vr/5007.html", vr.getStringExtra("url"));
        assertEquals("VR实景", vr.getStringExtra("title"));
        activity.findViewById(R.id.ll_yjwf).performClick();
        assertEquals(2010, started(activity, YoujiWanfaActivity.class).getIntExtra("scenicid", 0));
        activity.findViewById(R.id.ll_dtdl).performClick();
        Intent way = started(activity, RouteActivity.class);
        assertEquals("29.20", way.getStringExtra("dlat"));
        // The intent the page started is replayed to build RouteActivity, which checks that the
        // spot's name and address travel with it.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, way).setup().get();
        assertEquals("庐山西海", text(route, R.id.tv_route_name));
        assertEquals("九江市永修县柘林镇庐山西海景区", text(route, R.id.tv_route_desc));
        Jobs.await(() -> true);
    }

    @Test
    public void aFavouriteWithoutLoginOpensLoginAndAfterLoginItSticks() {
        ScenicDetailActivity activity = spot(2004);
        // While signed out, the heart tap opens LoginActivity with type "login" instead of saving
        // the favourite.
        activity.findViewById(R.id.iv_shopdetail_sc).performClick();
        assertEquals("login", started(activity, LoginActivity.class).getStringExtra("type"));

        Jobs.login("13900000071");
        activity.findViewById(R.id.iv_shopdetail_sc).performClick();
        Jobs.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh page for the same spot shows the checked drawable, so the favourite was stored
        // by the backend, not only in the first activity's view.
        ScenicDetailActivity again = spot(2004);
        assertEquals(R.drawable.sc_check,
                shadowOf(((ImageView) again.findViewById(R.id.iv_shopdetail_sc)).getDrawable()).getCreatedFromResId());
        Jobs.await(() -> true);
    }

    @Test
    public void aTicketBoughtFromItsNotesGoesIntoTheCartAndOpensTheReservation() {
        Jobs.login("13900000072");
        ScenicDetailActivity activity = spot(2001);
        ListView tickets = activity.findViewById(R.id.mlv_tickets);
        // A click on row 1 opens the ticket's notes in a popup. The popup is held in the private
        // popWnd field and read by reflection.
        tickets.performItemClick(tickets.getAdapter().getView(1, null, tickets), 1, 1);
        PopupWindow notes = ReflectionHelpers.getField(activity, "popWnd");
        assertEquals("280", ((TextView) notes.getContentView().findViewById(R.id.tv_price)).getText().toString());
        assertTrue(shadowOf((WebView) notes.getContentView().findViewById(R.id.wv_ticdetail))
                .getLastLoadDataWithBaseURL().data.contains("三宝树索道往返"));
        // The 预订 button inside the popup, not the one on the row, adds the ticket and opens the
        // reservation with label, detail and cart id extras.
        notes.getContentView().findViewById(R.id.tv_tickets_yuding).performClick();
        Intent reserve = started(activity, ReserveTicketActivity.class);
        assertEquals("含三宝树索道往返", reserve.getStringExtra("lable"));
        assertTrue(reserve.getStringExtra("detail").contains("三宝树索道往返"));
        // the member's cart holds the ticket: adding it again gives the same line, another ticket a new one
        assertEquals(reserve.getStringExtra("cartid"), addToCart(4002, "2"));
        assertNotEquals(reserve.getStringExtra("cartid"), addToCart(4001, "1"));
        assertEquals("商品不存在", addToCart(4002, "1"));
    }

    @Test
    public void buyingWithoutLoginLogsInForTheResultAndAddsTheTicketAgain() {
        ScenicDetailActivity activity = spot(2002);
        buy(activity, 0);
        // While signed out, buying opens LoginActivity for a result instead of adding to the cart.
        assertEquals("login", started(activity, LoginActivity.class).getStringExtra("type"));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The login is started with request code 444, and the result below is delivered to that
        // same request.
        assertEquals(444, login.requestCode);
        // Still signed out at this point, the backend refuses the cart with 请登录后操作, so nothing was
        // added before the login.
        assertEquals("请登录后操作", addToCart(4003, "1"));

        Jobs.login("13900000073");
        // Delivering result code 11 with a "login" extra makes the page add the ticket again and
        // open the reservation, now for the signed-in member.
        shadowOf(activity).receiveResult(login.intent, 11, new Intent().putExtra("login", "登录成功"));
        String cartid = started(activity, ReserveTicketActivity.class).getStringExtra("cartid");
        assertEquals(cartid, addToCart(4003, "1"));
    }

    @Test
    public void theNotesAndWaysToPlayOfASpotArePagedAndOpenTheirArticles() {
        YoujiWanfaActivity activity = Robolectric.buildActivity(YoujiWanfaActivity.class,
                new Intent().putExtra("scenicid", 2010)).setup().get();
        // The first page holds ten items. One more load adds an eleventh, and the load after that
        // finds nothing and sets no-more-data.
        Jobs.await(() -> items(activity, R.id.rv_yjwf) == 10 && text(activity, R.id.tv_yjwf_title).length() > 0);
        assertEquals("庐山西海", text(activity, R.id.tv_yjwf_title));
        SmartRefreshLayout refresh = activity.findViewById(R.id.srfl_yjwf);
        OnLoadMoreListener more = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        more.onLoadMore(refresh);
        Jobs.await(() -> items(activity, R.id.rv_yjwf) == 11);
        more.onLoadMore(refresh);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        RecyclerView notes = activity.findViewById(R.id.rv_yjwf);
        // Measuring and laying out gives the RecyclerView child views; without them
        // findViewHolderForAdapterPosition returns null and the click could not be made.
        notes.measure(0, 0);
        notes.layout(0, 0, 1000, 5000);
        notes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1007, article.getIntExtra("id", 0));

        YoujiWanfaActivity none = Robolectric.buildActivity(YoujiWanfaActivity.class,
                new Intent().putExtra("scenicid", 2019)).setup().get();
        // A spot with no notes or ways to play shows the empty view instead of a list.
        Jobs.await(() -> none.findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        // a refresh pulled before the last one's page arrived adds nothing to the new list
        Jobs.refreshTwice(refresh);
        // After the double refresh the first screen holds one first page of 10: not the 11 it had
        // before, and not two pages.
        assertEquals(10, items(activity, R.id.rv_yjwf));
    }
}
