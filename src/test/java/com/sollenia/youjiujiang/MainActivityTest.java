/*
 * Tests the launcher activity and its five tab fragments under Robolectric against the backend
 * replacement, starting each test logged out. start builds the screen through a controller kept in
 * the fields, and tearDown takes that controller down after each test. Most tests first store the
 * privacy agreement so the Home popup stays away. They then click tabs, list items and buttons and
 * wait on list sizes, texts, toasts or started intents. Private state such as the popup window,
 * page counters and refresh listeners is read or triggered through ReflectionHelpers, because the
 * screens expose no other way to reach it.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.activitys.GoodsListActivity;
import com.sollenia.youjiujiang.adapters.TabRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.ui.destination.DestinationFragment;
import com.sollenia.youjiujiang.ui.find.VrFragment;
import com.sollenia.youjiujiang.ui.home.HomeFragment;
import com.sollenia.youjiujiang.ui.home.TicketsActivity;
import com.sollenia.youjiujiang.ui.mine.MineFragment;
import com.sollenia.youjiujiang.ui.yijingyima.SHopHomeFragment;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;
import com.sollenia.youjiujiang.webview.AdDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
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

/** The launcher screen and its five tabs, through the real activity and fragments against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the screen built by the latest start, so recreate and tearDown act on the same
     * instance; the second field is the activity taken from this controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Besides starting the backend, this re-enables ButterKnife clicks, which an earlier test
        // may have left disabled.
        Jobs.backend();
        // as a user allowing them (else the unanswered request would take the next activity result)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Logs out on the backend, blocking for its answer, so every test starts with nobody
        // logged in.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    @After
    public void tearDown() {
        // A test that fails before start leaves the controller null, and then there is nothing to
        // take down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        // setup runs create, start and resume, so the fragments exist when the method returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits until some dialog has been shown; the licence test reads that dialog as the
        // licence notice.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /**
     * Returns the first attached fragment of this class and fails with its simple name if there is
     * none.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private void tab(int id) {
        // Clicks the bottom navigation item, then idles the main looper once so the fragment
        // transaction runs.
        activity.findViewById(id).performClick();
        Jobs.await(() -> true);
    }

    private int items(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Counts 0 while no adapter is set yet, so waits on a list size also work before the first
        // answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void licenceDialogShowsAndTheHomeTabFillsBehindItOnceAgreed() {
        start();
        // The licence dialog and the Home privacy popup are both showing at the same time.
        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertEquals("您的APP服务已终止，请联系管理员",
                ((TextView) licence.findViewById(R.id.tv_selfdialog1_title)).getText().toString());

        HomeFragment home = fragment(HomeFragment.class);
        PopupWindow privacy = ReflectionHelpers.getField(home, "popWnd");
        assertTrue(privacy.isShowing());
        // The Home title stays empty until the privacy terms are agreed; it fills only after the
        // agree button is clicked.
        assertEquals("", text(home, R.id.tv_home_title));
        privacy.getContentView().findViewById(R.id.btn_popredbag_chankan).performClick();
        Jobs.await(() -> text(home, R.id.tv_home_title).length() > 0);
        assertFalse(privacy.isShowing());
        assertEquals("游九江", text(home, R.id.tv_home_title));
        assertEquals("共13个区域", text(home, R.id.tv_qvyu_num));
    }

    @Test
    public void privacyPopupShowsOnlyOnTheFirstRunAndStatisticsFollow() {
        start();
        // closed without agreeing, the popup comes back on the next run
        assertEquals("false", SPUtils.get("ifxieyi", "false"));
        // Taking this screen down and starting a new one stands for the app's next run, with
        // stored preferences kept.
        controller.pause().stop().destroy();
        start();
        PopupWindow privacy = ReflectionHelpers.getField(fragment(HomeFragment.class), "popWnd");
        privacy.getContentView().findViewById(R.id.btn_popredbag_chankan).performClick();
        // The agree click stores "true" at once, so no wait is needed before the check.
        assertEquals("true", SPUtils.get("ifxieyi", "false"));
        controller.pause().stop().destroy();
        start();
        HomeFragment home = fragment(HomeFragment.class);
        // On the third run the popup is never created, so the field stays null.
        assertNull(ReflectionHelpers.getField(home, "popWnd"));
        Jobs.await(() -> text(home, R.id.tv_home_title).length() > 0);
        // from the second run on, the install statistics go out once (through the IP lookup)
        Jobs.await(() -> "true".equals(SPUtils.get("iftongji", "false")));
    }

    @Test
    public void theTabsStillSwitchAfterTheScreenIsRecreated() {
        SPUtils.put("ifxieyi", "true");
        start();
        // After recreate the controller holds a new activity, so the field has to be read again
        // before tabs are clicked.
        controller.recreate();
        activity = controller.get();
        tab(R.id.navigation_mudidi);
        assertFalse(fragment(DestinationFragment.class).isHidden());
        assertTrue(fragment(HomeFragment.class).isHidden());
    }

    @Test
    public void eachTabKeepsOneFragmentAndShowsItsData() {
        SPUtils.put("ifxieyi", "true");
        start();
        // Visits every tab and ends on the destination tab a second time, so any fragment added
        // again on a repeat visit would show up in the count.
        int[] tabs = {R.id.navigation_mudidi, R.id.navigation_faxian, R.id.navigation_yjym,
                R.id.navigation_notifications, R.id.navigation_home, R.id.navigation_mudidi};
        for (int id : tabs) {
            tab(id);
        }
        int tabFragments = 0;
        int visible = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the tab fragments live under the ui package, so other fragments in the manager
            // are not counted.
            if (fragment.getClass().getName().startsWith("com.sollenia.youjiujiang.ui.")) {
                tabFragments++;
                visible += fragment.isHidden() ? 0 : 1;
            }
        }
        // Five tabs must give exactly five fragments, with only the selected one showing.
        assertEquals(5, tabFragments);
        assertEquals(1, visible);
        assertFalse(fragment(DestinationFragment.class).isHidden());

        Fragment destination = fragment(DestinationFragment.class);
        Jobs.await(() -> items(destination, R.id.rv_des_travel) > 0);
        assertEquals("九江市", text(destination, R.id.tv_city));
        Fragment vr = fragment(VrFragment.class);
        Jobs.await(() -> items(vr, R.id.rv_vrpano) > 0);
        Fragment shop = fragment(SHopHomeFragment.class);
        Jobs.await(() -> items(shop, R.id.rv_shophome_sptj) > 0);
        assertEquals("未登录", text(fragment(MineFragment.class), R.id.tv_mine_name));
    }

    @Test
    public void travelNotesStopLoadingAtCount() {
        SPUtils.put("ifxieyi", "true");
        start();
        tab(R.id.navigation_mudidi);
        DestinationFragment destination = fragment(DestinationFragment.class);
        Jobs.await(() -> items(destination, R.id.rv_des_travel) > 0);
        int loaded = items(destination, R.id.rv_des_travel);
        // The first page already holds every note the backend counts, so the loaded size must
        // equal mCount.
        assertEquals(loaded, (int) ReflectionHelpers.<Integer>getField(destination, "mCount"));

        SmartRefreshLayout refresh = destination.getView().findViewById(R.id.srfl_des);
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        Jobs.await(() -> true);
        // With loaded equal to mCount, load-more must not ask for page 2: the page index stays 1
        // and the footer is set to no more data.
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(destination, "pageindex"));
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        assertEquals(loaded, items(destination, R.id.rv_des_travel));
        // a refresh overtaken by another before its page arrived adds nothing to the new list
        Jobs.refreshTwice(refresh);
        assertEquals(loaded, items(destination, R.id.rv_des_travel));
    }

    @Test
    public void pickingADistrictOpensTheDestinationTabForIt() {
        SPUtils.put("ifxieyi", "true");
        start();
        HomeFragment home = fragment(HomeFragment.class);
        Jobs.await(() -> items(home, R.id.rv_item_jjssc) > 0);
        RecyclerView districts = home.getView().findViewById(R.id.rv_item_jjssc);
        // Position 1 of the district list is the district the assertions below expect: 濂溪区.
        districts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Jobs.await(() -> true);
        assertEquals("濂溪区", SPUtils.get("subcity", ""));
        // Picking a district stores it as subcity, switches the bottom navigation to the
        // destination tab, and shows that district's name there.
        assertEquals(R.id.navigation_mudidi, activity.navView.getSelectedItemId());
        DestinationFragment destination = fragment(DestinationFragment.class);
        assertFalse(destination.isHidden());
        Jobs.await(() -> "濂溪区".equals(text(destination, R.id.tv_city)));
    }

    @Test
    public void mineTabShowsTheMemberAndSignsInOnceADay() {
        String phone = "13900000007";
        LoginDataManager login = new LoginDataManager(RuntimeEnvironment.getApplication());
        String time = MyUtils.getTimeStamp();
        Map<String, String> form = new HashMap<>();
        form.put("chkData1", phone);
        // Logs in on the backend before the screen starts, using the same timestamp for both
        // calls, so the Mine tab finds the member already logged in.
        login.getLoginCode(AppConstants.COMPANY_ID, "", time, form).toBlocking().single();
        form.put("chkData2", Backend.lastSmsCode(phone));
        login.doLogin(AppConstants.COMPANY_ID, "", time, form).toBlocking().single();

        SPUtils.put("ifxieyi", "true");
        start();
        tab(R.id.navigation_notifications);
        MineFragment mine = fragment(MineFragment.class);
        // The phone number shown must contain the member's last four digits, 0007.
        Jobs.await(() -> text(mine, R.id.tv_mine_phone).contains("0007"));
        String points = text(mine, R.id.tv_mine_integral);
        mine.getView().findViewById(R.id.tv_mine_signin).performClick();
        // The first sign-in must change the shown points and show the +5 toast; the second one on
        // the same day only shows the already-signed-in toast.
        Jobs.await(() -> !points.equals(text(mine, R.id.tv_mine_integral)));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        mine.getView().findViewById(R.id.tv_mine_signin).performClick();
        Jobs.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        start();
        // The first back press only warns; the activity must still be running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second press right after the first finishes the activity.
        assertTrue(activity.isFinishing());
    }

    private String firstTitle(Fragment fragment, int list, int title) {
        RecyclerView items = fragment.getView().findViewById(list);
        RecyclerView.ViewHolder first = items.findViewHolderForAdapterPosition(0);
        // Gives an empty title when position 0 has no view holder (no items laid out yet), so
        // comparisons with it never throw.
        return first == null ? "" : ((TextView) first.itemView.findViewById(title)).getText().toString();
    }

    @Test
    public void aSectionMenuTabReloadsItsArticles() {
        SPUtils.put("ifxieyi", "true");
        start();
        HomeFragment home = fragment(HomeFragment.class);
        // Needs at least two menu entries, because position 1 is clicked, and a first title to
        // compare against.
        Jobs.await(() -> items(home, R.id.rv_lm_xxms) > 1 && items(home, R.id.rv_item_xsms) > 0);
        String before = firstTitle(home, R.id.rv_item_xsms, R.id.tv_home_card_title);
        RecyclerView menu = home.getView().findViewById(R.id.rv_lm_xxms);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait passes only once the list shows a different first title, meaning a section
        // other than the first was loaded.
        Jobs.await(() -> items(home, R.id.rv_item_xsms) > 0
                && !before.equals(firstTitle(home, R.id.rv_item_xsms, R.id.tv_home_card_title)));
    }

    @Test
    public void entriesOpenTheirScreens() {
        SPUtils.put("ifxieyi", "true");
        start();
        HomeFragment home = fragment(HomeFragment.class);
        Jobs.await(() -> items(home, R.id.rv_item_jjssc) > 0);
        tapText(home.getView(), "门票");
        // Tapping the ticket entry must open TicketsActivity as the next started activity.
        assertEquals(TicketsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tab(R.id.navigation_yjym);
        Fragment shop = fragment(SHopHomeFragment.class);
        Jobs.await(() -> items(shop, R.id.rv_shophome_sptj) > 0);
        tapText(shop.getView(), "精品");
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        // The elite entry opens the goods list with elite set to "1".
        assertEquals("1", goods.getStringExtra("elite"));

        tab(R.id.navigation_faxian);
        Fragment vr = fragment(VrFragment.class);
        Jobs.await(() -> items(vr, R.id.rv_vrpano) > 0);
        RecyclerView panoramas = vr.getView().findViewById(R.id.rv_vrpano);
        panoramas.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), page.getComponent().getClassName());
        // The first panorama opens the web detail page with a URL that contains /vr/.
        assertTrue(page.getStringExtra("url").contains("/vr/"));
        // a class tab left before its page arrived adds nothing to the next one's list
        TabRvAdapter.onItemClickListener classes = ReflectionHelpers.getField(
                ((RecyclerView) vr.getView().findViewById(R.id.rv_travel_strategy_lm)).getAdapter(), "onItemClickListener");
        // Class 1 is picked and then class 0 before class 1's page can arrive, so both answers are
        // in flight at once.
        classes.onClick(1);
        classes.onClick(0);
        Jobs.settle();
        // After settling, the list must hold only the count expected for the last-picked class,
        // not both pages added together.
        assertEquals(4, items(vr, R.id.rv_vrpano));
    }

    /** Clicks the shown view with this text, as a finger would: its item in a grid, else its clickable parent. */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        // Walks from the matched view up through its parents. An item inside an AdapterView gets
        // an item click at its position, because such items answer to the grid's item listener
        // rather than to their own click. Otherwise the first clickable ancestor is clicked.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> grid = (AdapterView<?>) at.getParent();
                int position = grid.getPositionForView(at);
                grid.performItemClick(at, position, grid.getItemIdAtPosition(position));
                break;
            }
            if (at.isClickable()) {
                at.performClick();
                break;
            }
        }
        // If no view has this text, nothing is clicked and the caller's next check fails; either
        // way the main looper is idled once.
        Jobs.await(() -> true);
    }

    /**
     * Searches depth-first in child order and returns the first view whose whole text equals this
     * text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
