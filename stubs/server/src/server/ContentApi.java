// Backend replacement for the app's unavailable server: CMS content (travel notes, culture articles, routes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Content endpoints on /api/json/content/content.ashx, over the CMS items of {@link #items}. */
final class ContentApi {
    private static final String A = "/api/json/content/content.ashx";

    private ContentApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=list", ContentApi::list);
        b.on("GET", A + "?action=slist", ContentApi::slist);
    }

    /** All CMS items: articles (content.json), mall goods (goods.json, channel 105), scenic spots (scenic.json, 101). */
    static Stream<JsonObject> items(Store store) {
        return Stream.of("content", "goods", "scenic").flatMap(n -> store.list(n).stream());
    }

    /**
     * GoodsList (getContentList / getGoodsList). Filters: channelid (104: {@link #isTicket}), classid ("0"/"" = all, "a|b" = any of), city
     * (item city or district), keyword (in title), storeid, specialid ("0" = all), text2 (the scenic spot a note is about),
     * MY_place_of_departure, MY_destination, elite/hot/xinpin/cuxiao = 1, price1..price2, excludeid. Order: 2 = hits,
     * 3 = price up, 4 = price down, else seed order; without order, gps + lng/lat sorts by distance.
     */
    static JsonObject list(Req r) {
        String city = r.p("city");
        String keyword = r.p("keyword");
        double lo = r.d("price1", 0);
        double hi = r.d("price2", Double.MAX_VALUE);
        List<JsonObject> found = items(r.store)
                .filter(it -> (Api.anyOf(r.p("channelid"), it, "channelid") || isTicket(r.p("channelid"), it))
                        && Api.anyOf(r.p("classid"), it, "classid"))
                .filter(it -> Api.inCity(city, it))
                .filter(it -> keyword.isEmpty() || Api.s(it, "title").contains(keyword))
                .filter(it -> Api.eq(r.p("storeid"), it, "storeid") && Api.anyOf(r.p("specialid"), it, "specialid"))
                .filter(it -> Api.eq(r.p("text2"), it, "text2"))
                .filter(it -> Api.eq(r.p("MY_place_of_departure"), it, "MY_place_of_departure")
                        && Api.eq(r.p("MY_destination"), it, "MY_destination"))
                .filter(it -> Api.flag(r.p("elite"), it, "elite") && Api.flag(r.p("hot"), it, "hot")
                        && Api.flag(r.p("xinpin"), it, "xinpin") && Api.flag(r.p("cuxiao"), it, "cuxiao"))
                .filter(it -> Api.num(it, "price") >= lo && Api.num(it, "price") <= hi)
                .filter(it -> r.p("excludeid").isEmpty() || !r.p("excludeid").equals(Api.s(it, "id")))
                .collect(Collectors.toList());
        Comparator<JsonObject> order = null;
        switch (r.p("order")) {
            case "2": order = Comparator.comparingDouble(it -> -Api.num(it, "hits")); break;
            case "3": order = Comparator.comparingDouble(it -> Api.num(it, "price")); break;
            case "4": order = Comparator.comparingDouble(it -> -Api.num(it, "price")); break;
            default:
                if (!r.p("gps").isEmpty() && !r.p("lng").isEmpty() && !r.p("lat").isEmpty()) {
                    double lng = r.d("lng", 0);
                    double lat = r.d("lat", 0);
                    order = Comparator.comparingDouble(it -> Api.km(lng, lat, Api.num(it, "lng"), Api.num(it, "lat")));
                }
        }
        if (order != null) {
            found.sort(order);
        }
        return Api.page(found, r);
    }

    /** Channel 104 (tickets): the scenic spots (101) that sell tickets, so each is found once under either channel. */
    private static boolean isTicket(String want, JsonObject item) {
        return Arrays.asList(want.split("\\|")).contains("104") && Api.s(item, "channelid").equals("101")
                && Api.num(item, "price") > 0;
    }

    /**
     * SmallGoodsList (getSmallGoodsList: the search, a scenic spot's notes): the items {@link #list} finds (keyword,
     * channelid "a|b", classid, city, text2, ...), each with its channelid and its picture as images200.
     */
    static JsonObject slist(Req r) {
        JsonObject o = list(r);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.addProperty("images200", Api.s(it, "images"));
            items.add(it);
        }
        o.add("list", items);
        return o;
    }
}
