// Backend replacement for the app's unavailable server: stores (list, screening, photos, coupons) and districts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The merchants of data/stores.json with their extras of data/storedata.json (district quanId, category groupId,
 * GsMoney, GsHot, commentCount, GsHours, GsIntro; the photos), their coupons (data/storecoupons.json) and the
 * districts (商圈, data/districts.json, also content items by id). A store's GPS is its distance in km from lng/lat.
 */
final class ShopListApi {
    private static final String L = "/plus/qkk/list/v3.0/list.ashx";
    private static final String Q = "/plus/qkk/list/v3.0/quanjinwa.ashx";
    private static final String P = "/plus/qkk/content/v3.0/content.ashx";

    private ShopListApi() {
    }

    static void register(Backend b) {
        b.on("GET", L + "?action=storelist", ShopListApi::storeList);
        b.on("GET", Q + "?action=listscreening", ShopListApi::ranges);
        b.on("GET", Q + "?action=screening", ShopListApi::screening);
        b.on("GET", L + "?action=quanlist", ShopListApi::quanList);
        b.on("GET", L + "?action=searchlabel", ShopListApi::labels);
        b.on("GET", L + "?action=recommendstore", ShopListApi::recommend);
        b.on("GET", P + "?action=photogroup", ShopListApi::photoGroups);
        b.on("GET", "/api/json/store/store.ashx?action=storephoto", ShopListApi::photos);
        b.on("GET", P + "?action=couponview", ShopListApi::couponView);
    }

    private static Stream<JsonObject> objects(Store store, String key) {
        return objects(store.obj("storedata").getAsJsonArray(key));
    }

    private static Stream<JsonObject> objects(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static boolean located(Req r) {
        return !r.p("lng").isEmpty() && !r.p("lat").isEmpty();
    }

    private static double gps(Req r, JsonObject o) {
        return located(r) ? Math.round(Api.km(r.d("lng", 0), r.d("lat", 0), Api.num(o, "Lng"), Api.num(o, "Lat")) * 100) / 100.0 : 0;
    }

    private static List<JsonObject> nearest(Req r, Stream<JsonObject> items) {
        List<JsonObject> l = items.collect(Collectors.toList());
        if (located(r)) {
            l.sort(Comparator.comparingDouble(o -> Api.num(o, "GPS")));
        }
        return l;
    }

    /** The seed store with its extras (the seed's own fields win), stars from its score, GPS and its coupons' titles. */
    static JsonObject store(Req r, JsonObject s) {
        JsonObject o = s.deepCopy();
        objects(r.store, "stores").filter(x -> Api.s(x, "GsId").equals(Api.s(s, "GsId"))).findFirst()
                .ifPresent(x -> x.entrySet().forEach(e -> {
                    if (!o.has(e.getKey())) {
                        o.add(e.getKey(), e.getValue());
                    }
                }));
        o.addProperty("GsStart", (int) Math.round(Api.num(s, "GsFen2")));
        o.addProperty("GPS", gps(r, o));
        o.addProperty("couponList", coupons(r.store, s).map(c -> Api.s(c, "Atitle")).collect(Collectors.joining(" ")));
        return o;
    }

    private static Stream<JsonObject> coupons(Store store, JsonObject s) {
        return store.list("storecoupons").stream().filter(c -> Api.s(c, "StoreId").equals(Api.s(s, "GsId")));
    }

    /**
     * storeinfo's additions to a seed store (StoreApi): the extras, photoList {status, list: groups {photoGroupName,
     * list: photos}}, couponList {aid, couponName, couponType, qmoney} and the article classes.
     */
    static void details(Req r, JsonObject s, JsonObject o) {
        JsonObject x = store(r, s);
        for (String k : new String[]{"quanId", "groupId", "GsHours", "GsIntro", "GsMoney"}) {
            if (!o.has(k) && x.has(k)) {
                o.add(k, x.get(k));
            }
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        objects(r.store, "photos").filter(p -> Api.s(p, "GsId").equals(Api.s(s, "GsId"))).forEach(p -> {
            JsonObject g = groups.computeIfAbsent(Api.s(p, "groupId"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("photoGroupName", Api.s(p, "groupName"));
                n.add("list", new JsonArray());
                return n;
            });
            g.getAsJsonArray("list").add(p);
        });
        if (!o.has("photoList")) {
            o.add("photoList", Api.list(groups.values()));
        }
        o.add("couponList", Api.array(coupons(r.store, s).map(c -> {
            JsonObject n = new JsonObject();
            n.add("aid", c.get("aid"));
            n.add("couponName", c.get("Atitle"));
            n.add("couponType", c.get("couponType"));
            n.add("qmoney", c.get("Qmoney"));
            return n;
        }).collect(Collectors.toList())));
        if (!o.has("classArticle")) {
            o.add("classArticle", r.store.obj("storedata").get("classArticle").deepCopy());
        }
    }

    /**
     * NearByStoreList, paged: keyword (in name or labels), city (or county), quanid, groupid, chainid ("" or "0" =
     * all), vr 1 = with a VR panorama, range = at most that many km away (needs lng/lat); nearest first with lng/lat.
     */
    static JsonObject storeList(Req r) {
        String keyword = r.p("keyword");
        double range = r.d("range", 0);
        return Api.page(nearest(r, r.store.list("stores").stream().map(s -> store(r, s))
                .filter(s -> Api.inCity(r.p("city"), s) && Api.anyOf(r.p("quanid"), s, "quanId")
                        && Api.anyOf(r.p("groupid"), s, "groupId") && Api.anyOf(r.p("chainid"), s, "chainId"))
                .filter(s -> keyword.isEmpty() || Api.s(s, "GsName").contains(keyword) || Api.s(s, "GsLabel").contains(keyword))
                .filter(s -> r.i("vr", 0) != 1 || !Api.s(s, "GsVr").isEmpty())
                .filter(s -> range <= 0 || located(r) && Api.num(s, "GPS") <= range)), r);
    }

    /** SmallShaixun: the distance ranges {name, value (km)}. */
    static JsonObject ranges(Req r) {
        return Api.list(objects(r.store, "ranges").collect(Collectors.toList()));
    }

    /** Shaixuan: the city's districts {quanId, quanName} and the store categories {groupId, groupName}. */
    static JsonObject screening(Req r) {
        JsonObject o = Api.ok("ok");
        o.add("quanlist", Api.array(districts(r).map(d -> {
            JsonObject n = new JsonObject();
            n.add("quanId", d.get("quanId"));
            n.add("quanName", d.get("quanName"));
            return n;
        }).collect(Collectors.toList())));
        o.add("grouplist", r.store.obj("storedata").get("groups").deepCopy());
        return o;
    }

    /** The city's districts as ShangQuanList items (GPS as text). */
    private static Stream<JsonObject> districts(Req r) {
        return r.store.list("districts").stream().filter(d -> Api.inCity(r.p("city"), d)).map(d -> {
            JsonObject n = new JsonObject();
            n.add("quanId", d.get("id"));
            n.add("quanName", d.get("title"));
            n.add("quanPicture", d.get("images"));
            n.add("Lng", d.get("Lng"));
            n.add("Lat", d.get("Lat"));
            n.addProperty("GPS", String.valueOf(gps(r, d)));
            return n;
        });
    }

    /** ShangQuanList: the city's districts, nearest first with lng/lat, paged. */
    static JsonObject quanList(Req r) {
        return Api.page(nearest(r, districts(r)), r);
    }

    /** SearchLable: the search labels {labelName} of district tagid (all districts' for ""). */
    static JsonObject labels(Req r) {
        return Api.list(r.store.list("districts").stream().filter(d -> Api.eq(r.p("tagid"), d, "id"))
                .flatMap(d -> Arrays.stream(Api.s(d, "labels").split("\\|"))).distinct().map(l -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("labelName", l);
                    return n;
                }).collect(Collectors.toList()));
    }

    /** QvkanKan: the recommended (GsHot) stores of city (or county) and groupid, nearest first with lng/lat, paged. */
    static JsonObject recommend(Req r) {
        return Api.page(nearest(r, r.store.list("stores").stream().map(s -> store(r, s))
                .filter(s -> Api.s(s, "GsHot").equals("1") && Api.inCity(r.p("city"), s) && Api.anyOf(r.p("groupid"), s, "groupId"))
                .map(s -> {
                    JsonObject n = new JsonObject();
                    n.add("id", s.get("GsId"));
                    n.add("title", s.get("GsName"));
                    n.add("images", s.get("GsPic"));
                    n.add("storeLabel", s.get("GsLabel"));
                    n.add("storeMoney", s.get("GsMoney"));
                    n.addProperty("storeStart", Api.s(s, "GsStart"));
                    n.add("GPS", s.get("GPS"));
                    return n;
                })), r);
    }

    private static Stream<JsonObject> photosOf(Req r) {
        return objects(r.store, "photos").filter(p -> Api.s(p, "GsId").equals(r.p("storeid")));
    }

    /** StorePicture: the photo groups of storeid {groupId, groupName, count}; 0 when it has none. */
    static JsonObject photoGroups(Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        photosOf(r).forEach(p -> {
            JsonObject g = groups.computeIfAbsent(Api.s(p, "groupId"), k -> {
                JsonObject n = new JsonObject();
                n.add("groupId", p.get("groupId"));
                n.add("groupName", p.get("groupName"));
                return n;
            });
            g.addProperty("count", (int) Api.num(g, "count") + 1);
        });
        return Api.list(groups.values());
    }

    /** StorePhoto: the photos of storeid in groupid ("0" = all), each with its picture as photoPreviewPath, paged. */
    static JsonObject photos(Req r) {
        return Api.page(photosOf(r).filter(p -> Api.anyOf(r.p("groupid"), p, "groupId")).map(p -> {
            JsonObject n = p.deepCopy();
            n.add("photoPreviewPath", p.get("photoPath"));
            return n;
        }).collect(Collectors.toList()), r);
    }

    /** CouponDeail: the store, platform (data/coupons.json) or agency coupon aid; 0 "优惠券不存在" for an unknown one. */
    static JsonObject couponView(Req r) {
        JsonObject c = r.store.find("storecoupons", "aid", r.p("aid"));
        c = c == null ? r.store.find("coupons", "aid", r.p("aid")) : c;
        c = c == null ? r.store.find("routecoupons", "aid", r.p("aid")) : c;
        if (c == null) {
            return Api.fail("优惠券不存在");
        }
        JsonObject o = Api.ok("ok");
        c.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }
}
