// Backend replacement for the app's unavailable server: home and destination tabs, install statistics, IP lookup.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Home (data/home.json: titles, slides, section menus, districts) and destination (data/destination.json) pages;
 * their lists come from the CMS items ({@link ContentApi#items}), scenic spots and data/stores.json.
 */
final class HomeApi {
    private static final String H = "/plus/qkk/home/v3.0/quanjinwa.ashx";
    /** Items per home list (section data, featured strip) and per destination list. */
    private static final int TOP = 10;

    private HomeApi() {
    }

    static void register(Backend b) {
        b.on("GET", H + "?action=home", HomeApi::home);
        b.on("GET", H + "?action=list", HomeApi::list);
        b.on("GET", H + "?action=destination", HomeApi::destination);
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=city", HomeApi::city);
        b.on("POST", "/api/json/app/app.ashx?action=tongji", HomeApi::tongji);
        b.page("/cityjson", HomeApi::cityJson);
    }

    /** YouHomeData: the seed page plus elite scenic spots and goods, and each section's first menu list. */
    static JsonObject home(Req r) {
        JsonObject seed = r.store.obj("home");
        JsonObject c = seed.deepCopy();
        c.add("storeAppSlide", Api.slides(r, seed.getAsJsonArray("storeAppSlide")));
        c.add("scenicspot", Api.array(elite(r.store.list("scenic"), r.p("city"))));
        c.add("featureditem", Api.array(elite(r.store.list("goods"), r.p("city"))));
        for (String s : new String[]{"jctj", "mstj", "lygl"}) {
            JsonArray menu = seed.getAsJsonArray(s + "Menu");
            JsonObject m = menu.size() > 0 ? menu.get(0).getAsJsonObject() : new JsonObject();
            c.add(s + "Data", Api.array(section(r.store, r.p("city"), Api.s(m, "channelid"), Api.s(m, "classid"),
                    Api.s(m, "specialid"), Api.s(m, "elite"))));
        }
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }

    /** HomeList: the CMS items of one section menu item (channelid, classid, specialid, elite) in the city. */
    static JsonObject list(Req r) {
        return Api.list(section(r.store, r.p("city"), r.p("channelid"), r.p("classid"), r.p("specialid"),
                r.p("elite")));
    }

    private static List<JsonObject> section(Store store, String city, String channelid, String classid,
                                            String specialid, String elite) {
        return ContentApi.items(store)
                .filter(it -> Api.anyOf(channelid, it, "channelid") && Api.anyOf(classid, it, "classid"))
                .filter(it -> Api.anyOf(specialid, it, "specialid") && Api.flag(elite, it, "elite"))
                .filter(it -> Api.inCity(city, it))
                .limit(TOP)
                .collect(Collectors.toList());
    }

    private static List<JsonObject> elite(List<JsonObject> items, String city) {
        return items.stream().filter(it -> Api.flag("1", it, "elite") && Api.inCity(city, it)).limit(TOP)
                .collect(Collectors.toList());
    }

    /**
     * Destination for a city (九江市 or a district's cityData): slides, this month's average temperature (number
     * only, the app appends ℃), members online (open sessions), the city's scenic spots by popularity, those with
     * a guide map, and its recommended stores.
     */
    static JsonObject destination(Req r) {
        String city = r.p("city");
        JsonObject seed = r.store.obj("destination");
        JsonObject c = new JsonObject();
        c.add("slidelist", Api.slides(r, seed.getAsJsonArray("slidelist")));
        int month = LocalDate.now(Api.ZONE).getMonthValue();
        c.addProperty("temperature", seed.getAsJsonArray("monthTemperature").get(month - 1).getAsString());
        c.addProperty("temperatureIcon", Api.s(seed, "temperatureIcon"));
        c.addProperty("online", r.store.sessions.size());
        List<JsonObject> scenic = r.store.list("scenic").stream().filter(it -> Api.inCity(city, it))
                .sorted(Comparator.comparingDouble(it -> -Api.num(it, "hits"))).collect(Collectors.toList());
        c.add("scenicspot", Api.array(scenic.stream().limit(TOP).collect(Collectors.toList())));
        c.add("scenicspotguide", Api.array(scenic.stream().filter(it -> Api.flag("1", it, "guide")).limit(TOP)
                .collect(Collectors.toList())));
        c.add("recommendstore", Api.array(r.store.list("stores").stream().filter(it -> Api.inCity(city, it))
                .limit(TOP).collect(Collectors.toList())));
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }

    /**
     * CityChange: the cities the user can switch to under {@code city} (九江市, or none given): the city itself, then
     * its districts and counties as the home page lists them (xzqyData); another city has none here.
     */
    static JsonObject city(Req r) {
        if (!r.p("city").isEmpty() && !r.p("city").equals("九江市")) {
            return Api.fail("暂无数据");
        }
        List<JsonObject> cities = new ArrayList<>();
        JsonObject all = new JsonObject();
        all.addProperty("cityData", "九江市");
        all.addProperty("cityName", "九江市");
        cities.add(all);
        for (JsonElement e : r.store.obj("home").getAsJsonArray("xzqyData")) {
            JsonObject c = new JsonObject();
            c.addProperty("cityData", Api.s(e.getAsJsonObject(), "cityData"));
            c.addProperty("cityName", Api.s(e.getAsJsonObject(), "cityName"));
            cities.add(c);
        }
        return Api.list(cities);
    }

    /** CommonResult; records the install report (form appname, appos, appkey, appipaddress, city) by appkey. */
    static JsonObject tongji(Req r) {
        if (r.p("appkey").isEmpty()) {
            return Api.fail("缺少appkey");
        }
        JsonObject i = new JsonObject();
        for (String k : new String[]{"appname", "appos", "appkey", "appipaddress", "city"}) {
            i.addProperty(k, r.p(k));
        }
        i.addProperty("time", Instant.now().toString());
        r.store.installs.put(r.p("appkey"), i);
        return Api.ok("统计成功");
    }

    /** The IP lookup the home page does (ipUrl): the caller's address in the cityjson script format. */
    static Backend.Page cityJson(Req r) {
        return new Backend.Page(200, "text/javascript; charset=utf-8",
                "var returnCitySN = {\"cip\": \"" + r.remote + "\", \"cid\": \"360400\", \"cname\": \"江西省九江市\"};");
    }
}
