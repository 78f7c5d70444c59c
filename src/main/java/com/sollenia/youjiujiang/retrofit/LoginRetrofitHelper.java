package com.sollenia.youjiujiang.retrofit;

import android.content.Context;

import com.sollenia.youjiujiang.application.YouJiuJiangApplication;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one RetrofitService of the app. The base URL is the manifest meta-data "companyURL";
 * responses are parsed with Gson and returned as RxJava 1 Observables. The OkHttp client keeps the
 * server's cookies in memory per host, so the member's login session goes with every later call.
 */
public class LoginRetrofitHelper {
    /**
     * Read and written only inside the synchronized getIntance, so the first caller builds the
     * only instance.
     */
    private static LoginRetrofitHelper instance;
    private final RetrofitService mRetrofitService;

    private LoginRetrofitHelper(Context context) {
        String baseUrl = MyUtils.getMetaValue(context, "companyURL");
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new MemoryCookieJar())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * The first call creates the instance; later calls return it whatever context they pass. A
     * null context (presenters built in fragments' field initialisers) uses the application's.
     */
    public static synchronized LoginRetrofitHelper getIntance(Context context) {
        if (instance == null) {
            instance = new LoginRetrofitHelper(context != null ? context : YouJiuJiangApplication.getContext());
        }
        return instance;
    }

    public RetrofitService getService() {
        return mRetrofitService;
    }

    /**
     * Cookies by host. A cookie replaces an earlier one of the same name; expired cookies (also
     * those the server sends to delete one) are dropped.
     */
    private static class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Keyed by exact host, so a cookie is never sent to another host, even one in the same
            // domain.
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                store.put(url.host(), kept);
            }
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                // Replacement goes by name alone. A cookie of the same name but another path or
                // domain still replaces the earlier one.
                Iterator<Cookie> it = kept.iterator();
                while (it.hasNext()) {
                    if (it.next().name().equals(cookie.name())) {
                        it.remove();
                    }
                }
                // A cookie already expired is not stored. A deleting Set-Cookie therefore only
                // removes the old entry.
                if (cookie.expiresAt() > now) {
                    kept.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                return Collections.emptyList();
            }
            long now = System.currentTimeMillis();
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = kept.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are pruned here, as they are found. Those still valid are sent
                // only when domain, path and secure flag match the request.
                if (cookie.expiresAt() <= now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
