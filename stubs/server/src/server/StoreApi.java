// Backend replacement for the app's unavailable server: merchants (hotels, homestays, travel agencies) by id.
package server;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/** A merchant of data/stores.json, data/agencies.json or data/hotels.json, as ShopDetail reads it; store favourites per member. */
final class StoreApi {

    private StoreApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/content/v3.0/content.ashx?action=storeinfo", StoreApi::storeInfo);
        b.on("GET", "/api/json/store/store.ashx?action=collection", StoreApi::collection);
    }

    static JsonObject find(Store store, String id) {
        return Stream.of("stores", "agencies", "hotels").flatMap(n -> store.list(n).stream())
                .filter(it -> Api.s(it, "GsId").equals(id)).findFirst().orElse(null);
    }

    /**
     * ShopDetail: the seed merchant's fields, with GPS = its distance in km from lng/lat (0 without them),
     * collectStatus 1 when the member keeps it as a favourite; 0 "商家不存在" for an unknown storeid.
     */
    static JsonObject storeInfo(Req r) {
        JsonObject s = find(r.store, r.p("storeid"));
        if (s == null) {
            return Api.fail("商家不存在");
        }
        FollowApi.seen(r, s.has("hotelData") ? 7 : 2, s);
        JsonObject o = Api.ok("ok");
        s.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        o.addProperty("lng", Api.s(s, "Lng"));
        o.addProperty("lat", Api.s(s, "Lat"));
        boolean located = !r.p("lng").isEmpty() && !r.p("lat").isEmpty();
        o.addProperty("GPS", located ? Math.round(Api.km(r.d("lng", 0), r.d("lat", 0), Api.num(s, "Lng"),
                Api.num(s, "Lat")) * 10) / 10.0 : 0);
        JsonObject m = r.member();
        o.addProperty("collectStatus", m != null && favourites(r, m).contains(key(s)) ? 1 : 0);
        ShopListApi.details(r, s, o);
        return o;
    }

    /** CommonResult: toggles the store favourite, 1 "收藏成功" / 2 "取消收藏"; -1 without a session. */
    static JsonObject collection(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject s = find(r.store, r.p("storeid"));
        if (s == null) {
            return Api.fail("商家不存在");
        }
        Set<String> mine = favourites(r, m);
        return mine.remove(key(s)) ? Api.env(2, "取消收藏") : mine.add(key(s)) ? Api.ok("收藏成功") : Api.fail("收藏失败");
    }

    private static Set<String> favourites(Req r, JsonObject m) {
        return r.store.collections.computeIfAbsent(Api.s(m, "memberId"), k -> ConcurrentHashMap.newKeySet());
    }

    private static String key(JsonObject s) {
        return "store:" + Api.s(s, "GsId");
    }
}
