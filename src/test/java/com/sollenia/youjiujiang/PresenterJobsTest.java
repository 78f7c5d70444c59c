package com.sollenia.youjiujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.AppConfig;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.DestinationView;
import com.sollenia.youjiujiang.mvpview.LoginView;
import com.sollenia.youjiujiang.mvpview.MainView;
import com.sollenia.youjiujiang.presenter.DestinationPredenter;
import com.sollenia.youjiujiang.presenter.LoginPredenter;
import com.sollenia.youjiujiang.presenter.MainPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** The presenters' jobs against the backend replacement, through DataManager and LoginRetrofitHelper. */
@RunWith(RobolectricTestRunner.class)
public class PresenterJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> calls = Jobs.calls();
    private String code;
    private String timestamp;

    @Before
    public void setUp() {
        Jobs.backend();
        timestamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(MyUtils.getMetaValue(context, "safetyCode") + timestamp);
    }

    @Test
    public void appConfigDeliversTheRefusingLicenceAnswer() {
        MainPredenter presenter = new MainPredenter(context);
        presenter.onCreate();
        presenter.attachView(Jobs.view(MainView.class, calls));
        presenter.getAppConfig(AppConstants.COMPANY_ID, "九江市");
        AppConfig config = (AppConfig) Jobs.next(calls, "onSuccessGetAppConfig");
        assertTrue(config.getStatus() > 0);
        assertEquals(0, config.getAppStatus());
        assertEquals(0, config.getAppAd().getPhotoId());
    }

    @Test
    public void loginStatusFollowsAnSmsCodeLogin() {
        MainPredenter main = new MainPredenter(context);
        main.onCreate();
        main.attachView(Jobs.view(MainView.class, calls));
        LoginPredenter login = new LoginPredenter(context);
        login.onCreate();
        login.attachView(Jobs.view(LoginView.class, calls));
        new DataManager(context).doLoginOut(AppConstants.COMPANY_ID).toBlocking().single();

        main.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
        assertEquals(-1, ((LoginStatus) Jobs.next(calls, "onSuccessLoginStatus")).getStatus());

        Map<String, String> phone = new HashMap<>();
        phone.put("chkData1", "13800000001");
        login.getLoginCode(AppConstants.COMPANY_ID, code, timestamp, phone);
        assertEquals(1, ((CommonResult) Jobs.next(calls, "onSuccessGetLoginCode")).getStatus());

        Map<String, String> wrong = new HashMap<>(phone);
        wrong.put("chkData2", "000000".equals(Backend.lastSmsCode("13800000001")) ? "111111" : "000000");
        login.doLogin(AppConstants.COMPANY_ID, code, timestamp, wrong);
        Jobs.next(calls, "onSuccessDoLogin");
        main.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
        assertEquals(-1, ((LoginStatus) Jobs.next(calls, "onSuccessLoginStatus")).getStatus());

        Map<String, String> right = new HashMap<>(phone);
        right.put("chkData2", Backend.lastSmsCode("13800000001"));
        login.doLogin(AppConstants.COMPANY_ID, code, timestamp, right);
        Jobs.next(calls, "onSuccessDoLogin");
        main.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
        assertEquals(1, ((LoginStatus) Jobs.next(calls, "onSuccessLoginStatus")).getStatus());
    }

    @Test
    public void travelNotesArePagedUntilCount() {
        DestinationPredenter presenter = new DestinationPredenter(context);
        presenter.onCreate();
        presenter.attachView(Jobs.view(DestinationView.class, calls));
        Set<Integer> seen = new HashSet<>();
        int count = -1;
        for (int pageindex = 1; count < 0 || seen.size() < count; pageindex++) {
            Map<String, String> params = new HashMap<>();
            params.put("companyid", AppConstants.COMPANY_ID);
            params.put("channelid", "107");
            params.put("city", "九江市");
            params.put("pagesize", "4");
            params.put("pageindex", String.valueOf(pageindex));
            presenter.getContentList(params);
            GoodsList page = (GoodsList) Jobs.next(calls, "onSuccessGetContentList");
            assertTrue(page.getStatus() > 0);
            count = page.getCount();
            assertTrue(page.getList().size() <= 4);
            for (GoodsList.ListBean item : page.getList()) {
                assertTrue("no item twice", seen.add(item.getId()));
            }
        }
        assertTrue(count > 4);
        Map<String, String> past = new HashMap<>();
        past.put("channelid", "107");
        past.put("pagesize", "4");
        past.put("pageindex", String.valueOf(count / 4 + 2));
        presenter.getContentList(past);
        assertTrue(((GoodsList) Jobs.next(calls, "onSuccessGetContentList")).getStatus() <= 0);
    }
}
