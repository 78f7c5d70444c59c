// Backend replacement for the app's unavailable server: travel routes (线路), their agencies' coupons and booking.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Routes are the channel 121 items of data/content.json; data/routes.json adds each one's features (text3), sales,
 * child price, stock, departure interval (every n days, from tomorrow) and itinerary (Trip_group), and the fee and
 * booking notes shared by all. Reviews: data/routereviews.json. Agency and store coupons (data/routecoupons.json,
 * data/storecoupons.json) are claimed
 * once per member into the member's coupons ({@link CouponApi#of}); a booking makes an unpaid order ({@link OrderApi#create}).
 */
final class RouteApi {
    private static final String SHOP = "/api/json/shop/shop.ashx";
    private static final String V = "/api/json/vouchers/vouchers.ashx";
    private static final int DEPARTURES = 8;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(9001);

    private RouteApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=travellist", RouteApi::filters);
        b.on("GET", SHOP + "?action=tripdata", RouteApi::tripData);
        b.on("GET", "/api/json/common/common.ashx?action=commodityevaluation", RouteApi::reviews);
        b.on("GET", V + "?action=coupon", RouteApi::coupons);
        b.on("GET", V + "?action=couponobtain", RouteApi::obtain);
        b.on("POST", SHOP + "?action=tripbooking", RouteApi::book);
    }

    private static JsonObject route(Store store, String id) {
        for (JsonElement e : store.obj("routes").getAsJsonArray("routes")) {
            if (Api.s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> items(Store store) {
        return store.list("content").stream().filter(it -> Api.s(it, "channelid").equals("121")).collect(Collectors.toList());
    }

    /**
     * The route detail's extras, for ArticleApi's content answer: adds features, sales, storeId, the description as its
     * HTML and the share data to the copy c, and returns its fields (fee and booking notes); null when c is no route.
     */
    static JsonObject fields(Req r, JsonObject c) {
        JsonObject route = route(r.store, Api.s(c, "id"));
        if (route == null) {
            return null;
        }
        c.addProperty("text3", Api.s(route, "text3"));
        c.add("sales", route.get("sales"));
        c.addProperty("storeId", Api.s(c, "storeid"));
        c.addProperty("content", "<p>" + Api.s(c, "descript") + "</p>");
        c.addProperty("shareName", Api.s(c, "title"));
        c.addProperty("shareDescript", Api.s(c, "descript"));
        c.addProperty("sharePicture", Api.s(c, "images"));
        c.addProperty("shareLink", r.url("/content/" + Api.s(c, "id") + ".html"));
        JsonObject f = new JsonObject();
        f.addProperty("MY_cost_description", Api.s(r.store.obj("routes"), "fee"));
        f.addProperty("MY_booking_instructions", Api.s(r.store.obj("routes"), "notes"));
        return f;
    }

    /** RouteShaixuan: the route classes ("全部" first), the sorts of the content list, and "不限" + the routes' cities. */
    static JsonObject filters(Req r) {
        Map<String, String> classes = new LinkedHashMap<>(Map.of("0", "全部"));
        Set<String> cities = new LinkedHashSet<>(List.of("不限"));
        for (JsonObject it : items(r.store)) {
            if (Api.inCity(r.p("city"), it)) {
                classes.put(Api.s(it, "classid"), Api.s(it, "className"));
                cities.add(Api.s(it, "MY_place_of_departure"));
                cities.add(Api.s(it, "MY_destination"));
            }
        }
        JsonArray all = new JsonArray();
        classes.forEach((id, name) -> all.add(obj("classid", id, "className", name)));
        JsonArray order = new JsonArray();
        String[] sorts = {"默认排序", "人气优先", "价格从低到高", "价格从高到低"};
        for (int i = 0; i < sorts.length; i++) {
            order.add(obj("orderType", String.valueOf(i + 1), "orderName", sorts[i]));
        }
        JsonArray citylist = new JsonArray();
        cities.forEach(c -> citylist.add(obj("countryName", c)));
        JsonObject content = new JsonObject();
        content.add("allclsss", all);
        content.add("order", order);
        content.add("citylist", citylist);
        JsonObject o = Api.ok("ok");
        o.add("content", content);
        return o;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** The route's departures: every n days from tomorrow, with the adult, old and child price and the stock. */
    private static List<JsonObject> dates(Store store, JsonObject route) {
        JsonObject item = store.find("content", "id", Api.s(route, "id"));
        double price = Api.num(item, "price");
        List<JsonObject> dates = new ArrayList<>();
        LocalDate day = LocalDate.now(Api.ZONE).plusDays(1);
        for (int i = 0; i < DEPARTURES; i++, day = day.plusDays((long) Api.num(route, "every"))) {
            JsonObject d = obj("shop_attribute_date", day.toString(), "shop_attribute_price", Api.s(item, "price"),
                    "shop_attribute_price2", String.valueOf(Math.round(price * 1.2)),
                    "shop_attribute_children_price", Api.s(route, "child"),
                    "shop_attribute_hh", Api.s(route, "id") + "-" + day.toString().replace("-", ""));
            d.add("shop_attribute_stock", route.get("stock"));
            dates.add(d);
        }
        return dates;
    }

    /** RouteData {content: {Trip_attribute: the dated prices, Trip_group: the itinerary}}; 0 for an unknown route. */
    static JsonObject tripData(Req r) {
        JsonObject route = route(r.store, r.p("id"));
        if (route == null) {
            return Api.fail("线路不存在");
        }
        JsonObject content = new JsonObject();
        content.add("Trip_attribute", Api.array(dates(r.store, route)));
        content.add("Trip_group", route.get("days"));
        content.addProperty("shopBuyDays", 1);
        JsonObject o = Api.ok("ok");
        o.add("content", content);
        return o;
    }

    /** EvaluateList, paged: the reviews of route or goods id (level: "a|b" of commentLevel), newest first. */
    static JsonObject reviews(Req r) {
        return Api.page(Stream.concat(r.store.list("routereviews").stream(), AfterSaleApi.goodsReviews(r.store).stream())
                .filter(c -> Api.s(c, "id").equals(r.p("id")) && Api.anyOf(r.p("level"), c, "commentLevel"))
                .sorted(Comparator.comparing(c -> Api.s(c, "commentTime"), Comparator.reverseOrder()))
                .collect(Collectors.toList()), r);
    }

    /** CouponList, paged: the coupons of agency storeid (type: couponType), with their end date and the agency's name. */
    static JsonObject coupons(Req r) {
        LocalDate today = LocalDate.now(Api.ZONE);
        return Api.page(r.store.list("routecoupons").stream()
                .filter(c -> Api.eq(r.p("storeid"), c, "StoreId") && Api.eq(r.p("type"), c, "couponType"))
                .map(c -> {
                    JsonObject o = c.deepCopy();
                    o.addProperty("aoverTime", today.plusDays((long) Api.num(c, "days")).toString());
                    o.addProperty("StoreName", Api.s(StoreApi.find(r.store, Api.s(c, "StoreId")), "GsName"));
                    return o;
                }).collect(Collectors.toList()), r);
    }

    /** CommonResult: the member claims coupon aid into the member's coupons, once; -1 without a session. */
    static JsonObject obtain(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject seed = r.store.find("routecoupons", "aid", r.p("aid"));
        seed = seed == null ? r.store.find("storecoupons", "aid", r.p("aid")) : seed;
        if (seed == null) {
            return Api.fail("优惠券不存在");
        }
        List<JsonObject> mine = CouponApi.of(r, m);
        synchronized (mine) {
            if (mine.stream().anyMatch(c -> Api.s(c, "aid").equals(r.p("aid")))) {
                return Api.fail("您已领取过该优惠券");
            }
            LocalDate today = LocalDate.now(Api.ZONE);
            JsonObject c = seed.deepCopy();
            c.remove("days");
            int id = NEXT_ID.getAndIncrement();
            c.addProperty("StoreName", Api.s(StoreApi.find(r.store, Api.s(seed, "StoreId")), "GsName"));
            c.addProperty("SnStatus", 1);
            c.addProperty("SnNewId", id);
            c.addProperty("SnPh", "JJ" + Api.s(m, "memberId") + id);
            c.add("memberId", m.get("memberId"));
            c.addProperty("SnAddTime", today.toString());
            c.addProperty("SnEndTime", seed.has("days") ? today.plusDays((long) Api.num(seed, "days")).toString()
                    : Api.s(seed, "aoverTime"));
            mine.add(c);
        }
        return Api.ok("领取成功");
    }

    /**
     * CommonResult {orderNumber, paymentId}: books route id on bookingdate (one of its departures) for adult + children
     * travellers (peoples "id|id", the member's saved ones, as many as the two counts), at adult × price + children ×
     * child price, less the coupon snph (unused, threshold reached; then used); an unpaid order paid by paymentname
     * (支付宝 4, else WeChat 5). 0 with the reason otherwise; -1 without a session.
     */
    static JsonObject book(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject route = route(r.store, r.p("id"));
        if (route == null) {
            return Api.fail("线路不存在");
        }
        JsonObject date = dates(r.store, route).stream()
                .filter(d -> Api.s(d, "shop_attribute_date").equals(r.p("bookingdate"))).findFirst().orElse(null);
        if (date == null) {
            return Api.fail("该日期不可预订");
        }
        int adult = r.i("adult", 0);
        int children = r.i("children", 0);
        List<String> peoples = r.p("peoples").isEmpty() ? List.of() : Arrays.asList(r.p("peoples").split("\\|"));
        List<JsonObject> saved = r.store.passengers.getOrDefault(Api.s(m, "memberId"), List.of());
        if (adult < 1 || children < 0 || peoples.size() != adult + children) {
            return Api.fail("出行人数量与预订人数不符");
        }
        if (!peoples.stream().allMatch(id -> saved.stream().anyMatch(p -> Api.s(p, "passengerId").equals(id)))) {
            return Api.fail("出行人不存在");
        }
        if (r.p("name").isEmpty() || r.p("mobilephone").isEmpty()) {
            return Api.fail("请填写预订人及联系方式");
        }
        if (adult + children > Api.num(date, "shop_attribute_stock")) {
            return Api.fail("余票不足");
        }
        double total = adult * Api.num(date, "shop_attribute_price") + children * Api.num(date, "shop_attribute_children_price");
        if (!r.p("snph").isEmpty()) {
            double sum = total;
            JsonObject coupon = CouponApi.of(r, m).stream().filter(c -> Api.s(c, "SnPh").equals(r.p("snph"))
                    && Api.s(c, "SnStatus").equals("1") && Api.num(c, "QxzMoney") <= sum).findFirst().orElse(null);
            if (coupon == null) {
                return Api.fail("优惠券不可用");
            }
            coupon.addProperty("SnStatus", 2);
            total = Math.max(0, total - Api.num(coupon, "Qmoney"));
        }
        JsonObject item = r.store.find("content", "id", r.p("id"));
        JsonObject line = obj("CommodityName", Api.s(item, "title"), "CartImg", Api.s(item, "images"),
                "CommodityProperty", "成人×" + adult + " 儿童×" + children, "CartDate", r.p("bookingdate"));
        line.addProperty("CommodityNumber", adult + children);
        line.addProperty("CommodityXPrice", Api.num(date, "shop_attribute_price"));
        line.add("commodityId", item.get("id"));
        line.addProperty("CommodityMode", 2);
        int paymentId = r.p("paymentname").equals("支付宝") ? 4 : 5;
        JsonObject order = OrderApi.create(r.store, m, "route", List.of(line), total, paymentId);
        JsonObject o = Api.ok("下单成功");
        o.addProperty("orderNumber", Api.s(order, "ordersNumber"));
        o.addProperty("paymentId", paymentId);
        return o;
    }
}
