package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.activitys.OldScenicDetailActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.mvpview.ScenicDetailView;
import com.sollenia.youjiujiang.ui.mine.MineFragment;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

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

/** The login screen as its callers start it, and the Mine tab's header, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Jobs.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    private static LoginActivity open(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Jobs.await(() -> text(login, R.id.tv_login_piccode).length() == 4 || login.isFinishing());
        return login;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        Jobs.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A login through the API, as a user of another device; returns the member id and token. */
    private static User apiLogin(String phone) {
        LoginDataManager login = new LoginDataManager(RuntimeEnvironment.getApplication());
        Map<String, String> form = new HashMap<>();
        form.put("chkData1", phone);
        login.getLoginCode(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
        form.put("chkData2", Backend.lastSmsCode(phone));
        return login.doLogin(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
    }

    private static int loginStatus() {
        String time = MyUtils.getTimeStamp();
        return new DataManager(RuntimeEnvironment.getApplication())
                .getLoginStatus(AppConstants.COMPANY_ID, "", time, "app").toBlocking().single().getStatus();
    }

    @Test
    public void smsLoginFromTheScenicPageHandsLoginSuccessBackToIt() {
        OldScenicDetailActivity scenic = Robolectric.buildActivity(OldScenicDetailActivity.class,
                new Intent().putExtra("scenicid", 1)).setup().get();
        // the cart answers "not logged in", so the scenic page opens the login for its result
        ReflectionHelpers.<ScenicDetailView>getField(scenic, "scenicDetailView")
                .onSuccessAddShopCar(new Gson().fromJson("{\"status\":-1,\"errMsg\":\"请登录后操作\"}", Result.class));
        ShadowActivity.IntentForResult started = shadowOf(scenic).getNextStartedActivityForResult();
        assertEquals(444, started.requestCode);
        assertEquals("login", started.intent.getStringExtra("type"));

        LoginActivity login = open(started.intent);
        type(login, R.id.et_login_phone, "13800000031");
        type(login, R.id.et_login_piccode, text(login, R.id.tv_login_piccode));
        tap(login, R.id.tv_login_getcode, "验证码已发送");
        type(login, R.id.et_login_code, Backend.lastSmsCode("13800000031"));
        tap(login, R.id.tv_login_submit, "登录成功");

        assertTrue(login.isFinishing());
        assertEquals(11, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals("登录成功", result.getStringExtra("login"));
        assertEquals(1, loginStatus());
        shadowOf(scenic).receiveResult(started.intent, 11, result);
    }

    @Test
    public void wrongPhoneAndCodesAndTheThirdPartySignInLeaveNoResult() {
        LoginActivity login = open(new Intent().putExtra("type", "login"));
        type(login, R.id.et_login_piccode, text(login, R.id.tv_login_piccode));
        tap(login, R.id.tv_login_getcode, "请输入正确的手机号码");
        Jobs.await(() -> text(login, R.id.tv_login_piccode).length() == 4);
        type(login, R.id.et_login_phone, "13800000032");
        type(login, R.id.et_login_piccode, "wrong");
        tap(login, R.id.tv_login_getcode, "图形验证码错误");
        type(login, R.id.et_login_code, "000000");
        tap(login, R.id.tv_login_submit, "验证码错误");
        tap(login, R.id.iv_login_wechat, "第三方登录服务不可用");

        assertFalse(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        assertEquals(-1, loginStatus());
    }

    @Test
    public void theStoredTokenLogsInAgainButAWrongOneIsRefused() {
        User user = apiLogin("13800000033");
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
        SPUtils.put("memberid", user.getMemberId());
        SPUtils.put("token", user.getToken() + "0");
        LoginActivity refused = open(new Intent().putExtra("type", "login"));
        Jobs.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(-1, loginStatus());

        SPUtils.put("token", user.getToken());
        LoginActivity login = open(new Intent().putExtra("type", "login"));
        Jobs.await(login::isFinishing);
        assertEquals(11, shadowOf(login).getResultCode());
        assertEquals(1, loginStatus());
    }

    @Test
    public void theMineHeaderOpensTheLoginAndShowsTheMemberAfterIt() {
        SPUtils.put("ifxieyi", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_notifications).performClick();
        Jobs.await(() -> true);
        Fragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? fragment : mine;
        }
        TextView name = mine.getView().findViewById(R.id.tv_mine_name);
        TextView phone = mine.getView().findViewById(R.id.tv_mine_phone);
        Jobs.await(() -> phone.getText().length() > 0);
        assertEquals("未登录", name.getText().toString());

        mine.getView().findViewById(R.id.rl_mine_header).performClick();
        Jobs.await(() -> true);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("login", started.intent.getStringExtra("type"));

        apiLogin("13800000034");
        shadowOf(main).receiveResult(started.intent, 11, new Intent().putExtra("login", "登录成功"));
        Jobs.await(() -> "13800000034".equals(phone.getText().toString()));
        assertEquals("游客0034", name.getText().toString());
        Jobs.await(() -> true);
        mine.getView().findViewById(R.id.rl_mine_header).performClick();
        // (ButterKnife's click debounce is lifted on the main looper)
        Jobs.await(() -> true);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }
}
