package com.sollenia.youjiujiang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Proxy;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.ui.mine.MineFragment;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import server.Backend;

/** Test helpers: the backend replacement on the port the manifest's companyURL names, waiting, recording views, logging in, the Mine tab. */
public final class Jobs {
    private Jobs() {
    }

    /** Starts the backend replacement once per JVM (each Robolectric sandbox has its own copy of this class). */
    public static synchronized void backend() {
        // ButterKnife enables clicks again by a main-looper message, which the end of a test drops
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (System.getProperty("backend.started") == null) {
            System.setProperty("java.awt.headless", "true");
            Backend.start(8089);
            System.setProperty("backend.started", "8089");
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on io threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, so that late network answers arrive too. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Pulls this layout to refresh twice, the second before the first's answer can arrive, then settles. */
    public static void refreshTwice(SmartRefreshLayout layout) {
        OnRefreshListener listener = ReflectionHelpers.getField(layout, "mRefreshListener");
        listener.onRefresh(layout);
        listener.onRefresh(layout);
        settle();
    }

    /** An mvp view that records each callback as {method name, first argument}. */
    public static <T> T view(Class<T> type, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            return null;
        }));
    }

    /** The first argument of the next recorded callback, once it has arrived. */
    public static Object next(List<Object[]> calls, String method) {
        int seen = calls.size();
        await(() -> calls.size() > seen);
        Object[] call = calls.get(calls.size() - 1);
        if (!method.equals(call[0])) {
            throw new AssertionError("expected " + method + " but got " + call[0] + "(" + call[1] + ")");
        }
        return call[1];
    }

    /** Logs the app's session in as the member of this phone, with the code the backend's SMS gateway sent. */
    public static User login(String phone) {
        LoginDataManager login = new LoginDataManager(RuntimeEnvironment.getApplication());
        Map<String, String> form = new HashMap<>();
        form.put("chkData1", phone);
        login.getLoginCode(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
        form.put("chkData2", Backend.lastSmsCode(phone));
        return login.doLogin(AppConstants.COMPANY_ID, "", MyUtils.getTimeStamp(), form).toBlocking().single();
    }

    /** Opens the Mine tab of this main screen and gives its view once it shows the member, or nobody. */
    public static View mineTab(MainActivity main) {
        main.findViewById(R.id.navigation_notifications).performClick();
        await(() -> true);
        Fragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? fragment : mine;
        }
        View tab = mine.getView();
        await(() -> ((TextView) tab.findViewById(R.id.tv_mine_phone)).getText().length() > 0);
        return tab;
    }

    public static List<Object[]> calls() {
        return new ArrayList<>();
    }
}
