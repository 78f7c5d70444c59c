// Backend replacement for the app's unavailable server: the member's favourites by kind and browsing history.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The favourite lists read Store.collections (content ids, "store:&lt;GsId&gt;" for stores), by id, filtered by
 * keyword and city, paged. The history (Store.history) holds what the member's session opened, newest first, an item
 * once (its last look).
 */
final class FollowApi {
    private static final String L = "/plus/qkk/list/v3.0/list.ashx";
    /** contype 1-8 as BrowsHistoryRvAdapter opens them. */
    private static final String[] KINDS = {"", "景区", "店铺", "景点", "视频", "文章", "商品", "酒店", "线路"};

    private FollowApi() {
    }

    static void register(Backend b) {
        b.on("GET", L + "?action=follow", r -> follow(r, "store:", id -> StoreApi.find(r.store, id), "GsName",
                s -> ShopListApi.store(r, s)));
        b.on("GET", L + "?action=shopfollow", r -> follow(r, "", id -> r.store.find("goods", "id", id), "title", it -> it));
        b.on("GET", L + "?action=articlefollow", r -> follow(r, "", id -> r.store.find("content", "id", id), "title",
                FollowApi::classed));
        b.on("GET", L + "?action=scenicfollow", r -> follow(r, "", id -> r.store.find("scenic", "id", id), "title", it -> {
            JsonObject o = classed(it);
            o.addProperty("kfsj", Api.s(r.store.find("scenicinfo", "id", Api.s(it, "id")), "kfsj"));
            return o;
        }));
        b.on("GET", L + "?action=videofollow", r -> follow(r, "", id -> r.store.find("video", "id", id), "title",
                FollowApi::classed));
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=memberhistory", FollowApi::history);
    }

    /**
     * The member's favourites of one kind (key prefix + id, found by find), by id, keyword in the name, in city, paged;
     * -1 without a session.
     */
    private static JsonObject follow(Req r, String prefix, Function<String, JsonObject> find, String name,
                                     Function<JsonObject, JsonObject> item) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> found = r.store.collections.getOrDefault(Api.s(m, "memberId"), Set.of()).stream()
                .filter(k -> k.startsWith(prefix)).map(k -> find.apply(k.substring(prefix.length())))
                .filter(it -> it != null && Api.s(it, name).contains(r.p("keyword")) && Api.inCity(r.p("city"), it))
                .sorted(Comparator.comparingDouble(it -> Api.num(it, prefix.isEmpty() ? "id" : "GsId")))
                .map(item).collect(Collectors.toList());
        JsonObject o = Api.page(found, r);
        if (found.isEmpty()) {
            o.addProperty("returnMsg", "暂无收藏");
        }
        return o;
    }

    private static JsonObject classed(JsonObject it) {
        JsonObject o = it.deepCopy();
        o.addProperty("classname", Api.s(it, "className"));
        return o;
    }

    /** contype of a content item (ArticleApi.content): goods 6, route 8, article 5, video 4, else 0 (not kept). */
    static int kind(JsonObject it) {
        switch (Api.s(it, "channelid")) {
            case "105": return 6;
            case "121": return 8;
            case "107": case "120": case "122": return 5;
            default: return it.has("video") ? 4 : 0;
        }
    }

    /** Keeps that the session's member opened item (a seed item, or a store by GsId) of contype today. */
    static void seen(Req r, int contype, JsonObject it) {
        JsonObject m = r.member();
        if (m == null || contype == 0) {
            return;
        }
        boolean store = it.has("GsId");
        JsonObject e = new JsonObject();
        e.addProperty("contype", contype);
        e.addProperty("contypename", KINDS[contype]);
        e.addProperty("id", (int) Api.num(it, store ? "GsId" : "id"));
        e.addProperty("title", Api.s(it, store ? "GsName" : "title"));
        e.addProperty("images", Api.s(it, store ? "GsPic" : "images"));
        e.addProperty("city", Api.s(it, "city"));
        e.addProperty("date", LocalDate.now(Api.ZONE).toString());
        List<JsonObject> mine = r.store.history.computeIfAbsent(Api.s(m, "memberId"), k -> new ArrayList<>());
        synchronized (mine) {
            mine.removeIf(x -> Api.s(x, "contype").equals(Api.s(e, "contype")) && Api.s(x, "id").equals(Api.s(e, "id")));
            mine.add(0, e);
        }
    }

    /** LiuLanJiLu: list = days {date, week, list: items newest first}, newest day first, items in city; -1 without a session. */
    static JsonObject history(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> mine = r.store.history.getOrDefault(Api.s(m, "memberId"), List.of());
        synchronized (mine) {
            mine.stream().filter(e -> Api.inCity(r.p("city"), e))
                    .forEach(e -> days.computeIfAbsent(Api.s(e, "date"), d -> new ArrayList<>()).add(e));
        }
        List<JsonObject> list = new ArrayList<>();
        days.forEach((date, items) -> {
            JsonObject d = new JsonObject();
            d.addProperty("date", date);
            d.addProperty("week", LocalDate.parse(date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
            d.add("list", Api.array(items));
            list.add(d);
        });
        JsonObject o = list.isEmpty() ? Api.fail("暂无浏览记录") : Api.ok("ok");
        o.add("list", Api.array(list));
        return o;
    }
}
