/*
 * Drives the Mine pages under Robolectric and checks each result both on screen and in the
 * backend's in-memory store (members, sessions, articles). The login helper saves the member id
 * and token in SPUtils and returns the member object that the store itself holds, so tests can
 * compare by identity and see later changes to that object. pick answers the page's content
 * request with an 8x8 PNG written to the app cache, and served downloads a stored path through
 * MyUtils.getAllUrl. Together they let an uploaded picture be compared byte for byte with what the
 * backend serves.
 */
package com.sollenia.youjiujiang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.ui.mine.AddArticleActivity;
import com.sollenia.youjiujiang.ui.mine.BindPhoneActivity;
import com.sollenia.youjiujiang.ui.mine.MyArticleActivity;
import com.sollenia.youjiujiang.ui.mine.SafeCodeActivity;
import com.sollenia.youjiujiang.ui.mine.SettingActivity;
import com.sollenia.youjiujiang.ui.mine.UserInfoActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.SPUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The member's articles, profile, payment password, phone binding and logout, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Jobs.backend();
        new DataManager(RuntimeEnvironment.getApplication()).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();
    }

    /** Logs in as LoginActivity does, keeping the member id and token for a token login. */
    private static JsonObject login(String phone) {
        User user = Jobs.login(phone);
        // The member id and token go under the same SPUtils keys that the logout test later checks
        // are cleared.
        SPUtils.put("memberid", user.getMemberId());
        SPUtils.put("token", user.getToken());
        // Returns the store's own object, which assertSame and sessions.containsValue compare by
        // identity.
        return Backend.store().members.get(phone);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Unlike the goods test's helper, this one does not wait, so callers idle the looper first or
     * rely on the start being queued at once.
     */
    private static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) {
        Jobs.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a small picture written to the app's cache, as the device's picker hands one back; its bytes. */
    private static byte[] pick(Activity activity) throws Exception {
        // The image click must have started a request for a result; that request is answered here
        // with the written file.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        File file = new File(activity.getCacheDir(), "picked.png");
        // Writing with ImageIO depends on the headless AWT setting that Jobs.backend makes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file's bytes are read back after the result is handed in, for comparison with what
        // the backend serves.
        return Files.readAllBytes(file.toPath());
    }

    private static byte[] served(String path) throws Exception {
        // MyUtils.getAllUrl turns a stored relative path into a full URL on the backend.
        try (InputStream in = new URL(MyUtils.getAllUrl(path)).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theMineTabShowsNobodyAfterTheLogout() {
        // The flag and the permissions are set before MainActivity is built, so they are already
        // in place when it first runs.
        SPUtils.put("ifxieyi", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        JsonObject member = login("13900000201");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = Jobs.mineTab(main);
        assertEquals("13900000201", text(tab, R.id.tv_mine_phone));
        tab.findViewById(R.id.tv_mine_setting).performClick();
        Jobs.await(() -> true);
        SettingActivity setting = open(SettingActivity.class, next(main, SettingActivity.class));
        setting.findViewById(R.id.tv_setting_logout).performClick();
        Jobs.await(setting::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logout removes the member's session on the backend and clears the token and member id
        // locally.
        assertFalse(Backend.store().sessions.containsValue(member));
        assertEquals("", SPUtils.get("token", ""));
        assertEquals(0, SPUtils.get("memberid", 0));
        // Pausing and resuming makes the Mine tab read the login state again, so it shows nobody.
        controller.pause().resume();
        Jobs.await(() -> "未登录".equals(text(tab, R.id.tv_mine_name)));
    }

    @Test
    public void anArticleWithItsPictureIsWrittenAndListedInMyArticles() throws Exception {
        JsonObject member = login("13900000202");
        ActivityController<MyArticleActivity> list = Robolectric.buildActivity(MyArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyArticleActivity.class)).setup();
        // A member with no articles sees the empty view.
        Jobs.await(() -> list.get().findViewById(R.id.include_emptyview).getVisibility() == View.VISIBLE);
        list.get().findViewById(R.id.tv_myarticle_add).performClick();
        AddArticleActivity add = open(AddArticleActivity.class, next(list.get(), AddArticleActivity.class));
        // The list page is paused and stopped, so that restart().resume() later runs its resume
        // path again and reloads.
        list.pause().stop();
        RadioGroup classes = add.findViewById(R.id.rg_addarticle_class);
        // The article classes come from the backend, so this waits for both radio buttons before
        // picking the second.
        Jobs.await(() -> classes.getChildCount() == 2);
        classes.getChildAt(1).performClick();
        add.findViewById(R.id.iv_addarticle_image).performClick();
        byte[] picture = pick(add);
        // The picture is uploaded as soon as it is picked, before the article itself is submitted.
        awaitToast("上传成功");
        type(add, R.id.et_addarticle_title, "庐山三日慢游");
        type(add, R.id.et_addarticle_content, "第一天坐索道上牯岭。");
        add.findViewById(R.id.tv_addarticle_submit).performClick();
        Jobs.await(add::isFinishing);

        // Articles are stored under the member id as a string; the new article is the first one in
        // that list.
        JsonObject article = Backend.store().articles.get(member.get("memberId").getAsString()).get(0);
        assertEquals("攻略", ((TextView) classes.getChildAt(1)).getText().toString());
        assertEquals("10077", article.get("classid").getAsString());
        // The stored image path serves exactly the bytes that were picked.
        assertArrayEquals(picture, served(article.get("images").getAsString()));
        list.restart().resume();
        RecyclerView rows = list.get().findViewById(R.id.rv_myarticle);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("庐山三日慢游", text(row.itemView, R.id.tv_itemmyarticle_title));
        // A newly written article is listed in its pending-review state.
        assertEquals("待审核", text(row.itemView, R.id.tv_itemmyarticle_state));
    }

    @Test
    public void theNameIsChangedAndShownAgainWithANewAvatar() throws Exception {
        JsonObject member = login("13900000203");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        // The name field is checked only after the member's current name has been loaded into it.
        Jobs.await(() -> "游客0203".equals(text(info.getWindow().getDecorView(), R.id.et_userinfo_name)));
        type(info, R.id.et_userinfo_name, "庐山行者");
        info.findViewById(R.id.tv_userinfo_save).performClick();
        Jobs.await(info::isFinishing);

        // A fresh page shows the new name, which proves the save reached the backend.
        UserInfoActivity again = open(UserInfoActivity.class, new Intent());
        Jobs.await(() -> "庐山行者".equals(text(again.getWindow().getDecorView(), R.id.et_userinfo_name)));
        again.findViewById(R.id.iv_userinfo_face).performClick();
        byte[] picture = pick(again);
        awaitToast("头像修改成功");
        // The avatar path is read from the same member object, which the backend updated in place.
        assertArrayEquals(picture, served(member.get("memberFace").getAsString()));
    }

    @Test
    public void thePaymentPasswordIsSetAndThenChangedOnlyWithTheOldOne() {
        login("13900000204");
        SafeCodeActivity safe = open(SafeCodeActivity.class, new Intent());
        Jobs.await(() -> "账号：13900000204".equals(text(safe.getWindow().getDecorView(), R.id.tv_safecode_phone)));
        // On the first visit, setting the password needs only the new value and its confirmation.
        type(safe, R.id.et_safecode_new, "123456");
        type(safe, R.id.et_safecode_confirm, "123456");
        safe.findViewById(R.id.tv_safecode_submit).performClick();
        Jobs.await(safe::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        SafeCodeActivity again = open(SafeCodeActivity.class, new Intent());
        // A wrong old password is refused, and only the right one lets the change through.
        type(again, R.id.et_safecode_old, "111111");
        type(again, R.id.et_safecode_new, "654321");
        type(again, R.id.et_safecode_confirm, "654321");
        again.findViewById(R.id.tv_safecode_submit).performClick();
        awaitToast("原支付密码错误");
        type(again, R.id.et_safecode_old, "123456");
        again.findViewById(R.id.tv_safecode_submit).performClick();
        Jobs.await(again::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPhoneIsBoundOnlyWithTheCodeSentToIt() {
        JsonObject member = login("13900000205");
        BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent());
        type(bind, R.id.et_bindphone_phone, "13900000215");
        bind.findViewById(R.id.tv_bindphone_getcode).performClick();
        awaitToast("验证码已发送");
        String code = Backend.lastSmsCode("13900000215");
        // Picks a code that always differs from the one sent, so the first submit is sure to be
        // refused.
        type(bind, R.id.et_bindphone_code, "000000".equals(code) ? "111111" : "000000");
        bind.findViewById(R.id.tv_bindphone_submit).performClick();
        awaitToast("验证码错误");
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_bindphone_code, code);
        bind.findViewById(R.id.tv_bindphone_submit).performClick();
        Jobs.await(bind::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        // The same member object is now stored under the new phone, and nothing is left under the
        // old one.
        assertSame(member, Backend.store().members.get("13900000215"));
        assertNull(Backend.store().members.get("13900000205"));
    }
}
