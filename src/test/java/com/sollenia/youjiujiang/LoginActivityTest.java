/*
 * Tests the login screen under Robolectric against the backend replacement that Jobs starts once
 * per JVM. Each test begins from a logged-out session. It drives the real screen by typing
 * straight into its fields and clicking, then waits on the latest toast or on the activity
 * finishing, because answers arrive on io threads. Outcomes are checked on two sides: on the
 * screen, through finishing, result code 11 and the result intent, and on the backend, through a
 * direct login-status query that the tests expect to read 1 after a login and -1 without one. The
 * last test shows that every Mine row asks for the login first and opens its own screen once a
 * login result comes back.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.activitys.TuiGuangHuoDongActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import java.util.List;
import com.sollenia.youjiujiang.presenter.LoginPredenter;
import com.sollenia.youjiujiang.mvpview.LoginView;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.ScenicDetailView;
import com.sollenia.youjiujiang.ui.mine.AddressManagerActivity;
import com.sollenia.youjiujiang.ui.mine.AfterSaleListActivity;
import com.sollenia.youjiujiang.ui.mine.BindPhoneActivity;
import com.sollenia.youjiujiang.ui.mine.BrowsHistoryActivity;
import com.sollenia.youjiujiang.ui.mine.CommonUseTravelActivity;
import com.sollenia.youjiujiang.ui.mine.DepositDetailActivity;
import com.sollenia.youjiujiang.ui.mine.HeXiaoActivity;
import com.sollenia.youjiujiang.ui.mine.IntegralOrderListActivity;
import com.sollenia.youjiujiang.ui.mine.MyArticleActivity;
import com.sollenia.youjiujiang.ui.mine.MyAttentionActivity;
import com.sollenia.youjiujiang.ui.mine.MyCouponActivity;
import com.sollenia.youjiujiang.ui.mine.MyEvaluteActivity;
import com.sollenia.youjiujiang.ui.mine.MyMsgActivity;
import com.sollenia.youjiujiang.ui.mine.MyTeamActivity;
import com.sollenia.youjiujiang.ui.mine.OrderListActivity;
import com.sollenia.youjiujiang.ui.mine.SafeCodeActivity;
import com.sollenia.youjiujiang.ui.mine.SettingActivity;
import com.sollenia.youjiujiang.ui.mine.UserInfoActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Backend;

/** The login screen as its callers start it, and the Mine tab's rows before and after it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Besides starting the backend, this re-enables ButterKnife clicks, which an earlier test
        // may have left disabled.
        Jobs.backend();
        // Grants the permissions the screens ask for up front, so no permission request is left
        // waiting on a user's answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Logs out on the backend and blocks for its single answer, so each test starts with
        // nobody logged in whatever an earlier test left behind in the shared backend.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /**
     * Builds the activity through setup (create, start, resume) and waits until the picture code
     * shows four characters. It also stops waiting once the screen is finishing, because with a
     * valid stored token the screen logs in and closes by itself.
     */
    private static LoginActivity open(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Jobs.await(() -> text(login, R.id.tv_login_piccode).length() == 4 || login.isFinishing());
        return login;
    }

    private static String text(Activity activity, int id) {
        // Reads from the decor view, so any view in the activity's window can be found by id.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, as if the user had typed it.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then waits for this exact toast; Jobs.await fails the test after ten seconds. If the
     * same text was already the latest toast, the wait ends at once.
     */
    private static void tap(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        Jobs.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int loginStatus() {
        // A fresh timestamp is taken for each query, matching what every other backend call in
        // these tests passes.
        String time = MyUtils.getTimeStamp();
        return new DataManager(RuntimeEnvironment.getApplication())
                .getLoginStatus(AppConstants.COMPANY_ID, "", time, "app").toBlocking().single().getStatus();
    }

    @Test
    public void theInstallStatisticsAnswerIsNotTakenForAPictureCode() {
        // The recording view stores each callback as {method name, first argument}, so the test
        // can check which callback the answer reached.
        List<Object[]> calls = Jobs.calls();
        LoginPredenter presenter = new LoginPredenter(RuntimeEnvironment.getApplication());
        presenter.onCreate();
        presenter.attachView(Jobs.view(LoginView.class, calls));
        presenter.getAppTongji(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), "app", "Android", "test-device", "127.0.0.1", "九江市");
        // Jobs.next fails unless the newest recorded callback is onSuccessGetAppTongji, so an
        // answer routed to the picture-code callback breaks this test.
        assertEquals(1, ((CommonResult) Jobs.next(calls, "onSuccessGetAppTongji")).getStatus());
    }

    @Test
    public void smsLoginFromTheScenicPageHandsLoginSuccessBackToIt() {
        // Scenic id 1 is passed because the page is built from its intent extras.
        OldScenicDetailActivity scenic = Robolectric.buildActivity(OldScenicDetailActivity.class,
                new Intent().putExtra("scenicid", 1)).setup().get();
        // the cart answers "not logged in", so the scenic page opens the login for its result
        ReflectionHelpers.<ScenicDetailView>getField(scenic, "scenicDetailView")
                .onSuccessAddShopCar(new Gson().fromJson("{\"status\":-1,\"errMsg\":\"请登录后操作\"}", Result.class));
        // The request code 444 and the "login" type are what the scenic page must use when it asks
        // for the login.
        ShadowActivity.IntentForResult started = shadowOf(scenic).getNextStartedActivityForResult();
        assertEquals(444, started.requestCode);
        assertEquals("login", started.intent.getStringExtra("type"));

        // Opens the login with exactly the intent the scenic page started, so the screen behaves
        // as it would for that caller.
        LoginActivity login = open(started.intent);
        type(login, R.id.et_login_phone, "13800000031");
        // Copies the shown picture code into its input, which is the answer the backend accepts.
        type(login, R.id.et_login_piccode, text(login, R.id.tv_login_piccode));
        tap(login, R.id.tv_login_getcode, "验证码已发送");
        // Uses the SMS code the backend recorded for this phone, which is only available after the
        // get-code toast has arrived.
        type(login, R.id.et_login_code, Backend.lastSmsCode("13800000031"));
        tap(login, R.id.tv_login_submit, "登录成功");

        assertTrue(login.isFinishing());
        // Result code 11 is the code the scenic page and the Mine tab both receive as a successful
        // login.
        assertEquals(11, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals("登录成功", result.getStringExtra("login"));
        assertEquals(1, loginStatus());
        // Delivers the result back to the scenic page; the test only requires that this completes
        // without an exception.
        shadowOf(scenic).receiveResult(started.intent, 11, result);
    }

    @Test
    public void wrongPhoneAndCodesAndTheThirdPartySignInLeaveNoResult() {
        LoginActivity login = open(new Intent().putExtra("type", "login"));
        // The phone field is still empty here, so the first refusal is the phone check even though
        // the picture code is correct.
        type(login, R.id.et_login_piccode, text(login, R.id.tv_login_piccode));
        tap(login, R.id.tv_login_getcode, "请输入正确的手机号码");
        // Waits for a four-character picture code again before the next attempt, so the following
        // steps type against a code that is shown.
        Jobs.await(() -> text(login, R.id.tv_login_piccode).length() == 4);
        type(login, R.id.et_login_phone, "13800000032");
        type(login, R.id.et_login_piccode, "wrong");
        tap(login, R.id.tv_login_getcode, "图形验证码错误");
        // No code was ever sent to this phone, so any code is wrong here.
        type(login, R.id.et_login_code, "000000");
        tap(login, R.id.tv_login_submit, "验证码错误");
        tap(login, R.id.iv_login_wechat, "第三方登录服务不可用");

        assertFalse(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // Every refused step must leave the backend logged out, and the screen must be left open
        // with no result set.
        assertEquals(-1, loginStatus());
    }

    @Test
    public void theStoredTokenLogsInAgainButAWrongOneIsRefused() {
        User user = Jobs.login("13800000033");
        // Ends the backend session but keeps the member and token, so only the stored pair below
        // can bring the session back.
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
        SPUtils.put("memberid", user.getMemberId());
        // Appending "0" makes a token that differs from the issued one while keeping the right
        // member id.
        SPUtils.put("token", user.getToken() + "0");
        // Opening the screen with a stored member and token makes it try them by itself; this
        // wrong pair must be refused with a toast and leave the screen open.
        LoginActivity refused = open(new Intent().putExtra("type", "login"));
        Jobs.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(-1, loginStatus());

        // Restores the issued token, so the next screen logs back in and closes with result 11
        // without any typing.
        SPUtils.put("token", user.getToken());
        LoginActivity login = open(new Intent().putExtra("type", "login"));
        Jobs.await(login::isFinishing);
        assertEquals(11, shadowOf(login).getResultCode());
        assertEquals(1, loginStatus());
    }

    /** Each Mine row opens the login while nobody is logged in, and its screen after the login's result. */
    @Test
    public void theMineRowsOpenTheLoginFirstThenTheirScreens() {
        // Marks the privacy terms as agreed, the same value agreeing in the popup stores, so the
        // Home tab opens without the popup.
        SPUtils.put("ifxieyi", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = Jobs.mineTab(main);
        assertEquals("未登录", text(tab, R.id.tv_mine_name));
        // Twenty-one rows, in the same order as the screens array below, so index i pairs each row
        // with its expected screen.
        int[] rows = {R.id.rl_mine_header, R.id.tv_mine_orders, R.id.tv_mine_aftersale, R.id.tv_mine_integralorders,
                R.id.tv_mine_evaluate, R.id.tv_mine_coupons, R.id.tv_mine_hexiao, R.id.tv_mine_msg, R.id.tv_mine_travellers,
                R.id.tv_mine_favourites, R.id.tv_mine_history, R.id.tv_mine_address, R.id.tv_mine_promotions,
                R.id.tv_mine_joined, R.id.tv_mine_earnings, R.id.tv_mine_team, R.id.tv_mine_articles,
                R.id.tv_mine_userinfo, R.id.tv_mine_safecode, R.id.tv_mine_bindphone, R.id.tv_mine_setting};
        // Keeps the last login request so the login result can be delivered to it after the loop.
        ShadowActivity.IntentForResult started = null;
        for (int row : rows) {
            tab.findViewById(row).performClick();
            // The condition is already true, so the main looper is idled exactly once; that lets
            // the click's effects run and lifts ButterKnife's debounce before the next row is
            // clicked.
            Jobs.await(() -> true);
            started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals("login", started.intent.getStringExtra("type"));
        }
        // Clears the queued login intents so the second loop reads only the screens opened after
        // login.
        shadowOf(main).clearNextStartedActivities();

        // Logs in on the backend directly instead of through the screen; the Mine tab picks up the
        // member after the result below.
        Jobs.login("13800000034");
        shadowOf(main).receiveResult(started.intent, 11, new Intent().putExtra("login", "登录成功"));
        Jobs.await(() -> "13800000034".equals(text(tab, R.id.tv_mine_phone)));
        // The default name is "游客" followed by the phone's last four digits: 13800000034 gives
        // 游客0034.
        assertEquals("游客0034", text(tab, R.id.tv_mine_name));
        Class<?>[] screens = {null, OrderListActivity.class, AfterSaleListActivity.class, IntegralOrderListActivity.class,
                MyEvaluteActivity.class, MyCouponActivity.class, HeXiaoActivity.class, MyMsgActivity.class,
                CommonUseTravelActivity.class, MyAttentionActivity.class, BrowsHistoryActivity.class,
                AddressManagerActivity.class, TuiGuangHuoDongActivity.class, TuiGuangHuoDongActivity.class,
                DepositDetailActivity.class, MyTeamActivity.class, MyArticleActivity.class, UserInfoActivity.class,
                SafeCodeActivity.class, BindPhoneActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The header maps to null: once a member is logged in it must open nothing. Promotions
            // and joined both map to TuiGuangHuoDongActivity, and only promotions carries the
            // "jinxing" type.
            tab.findViewById(rows[i]).performClick();
            // (ButterKnife's click debounce is lifted on the main looper)
            Jobs.await(() -> true);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    intent == null ? null : intent.getComponent().getClassName());
            assertEquals(rows[i] == R.id.tv_mine_promotions ? "jinxing" : null, intent == null ? null : intent.getStringExtra("type"));
        }
    }
}
