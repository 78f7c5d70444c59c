// Backend replacement for the app's unavailable server: hotels and homestays, their rooms, reviews and bookings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Hotels (type 1) and homestays (type 2) of data/hotels.json (their storeinfo is {@link StoreApi}'s), room types with
 * their rate plans (data/hotelrooms.json; a rate plan's stock is the rooms free each night, its weekend price is
 * asked for Friday and Saturday nights), store reviews (data/hotelcomments.json, posted ones kept, newest first),
 * the hotel slides (data/hotelslides.json) and the articles shown under a store.
 */
final class HotelApi {
    private static final String SHOP = "/api/json/shop/shop.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The longest stay HotelDateChooseActivity lets pick. */
    static final int MAX_NIGHTS = 30;

    private HotelApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=hotellist", HotelApi::list);
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=travelhome", HotelApi::travelHome);
        b.on("GET", "/api/json/app/app.ashx?action=slide", HotelApi::slide);
        b.on("GET", "/api/json/store/store.ashx?action=hoteldata", HotelApi::rooms);
        b.on("GET", "/plus/qkk/home/v3.0/home.ashx?action=article", HotelApi::articles);
        b.on("GET", "/api/json/common/common.ashx?action=storeevaluation", HotelApi::reviews);
        b.on("POST", "/api/json/member/store.ashx?action=savestorecomment", HotelApi::review);
        b.on("POST", SHOP + "?action=hotelprice", HotelApi::price);
        b.on("POST", SHOP + "?action=hotelbooking", HotelApi::booking);
    }

    /** The hotels of the city (keyword in name, label or address; type), with GPS (km) and the lowest room price. */
    private static List<JsonObject> hotels(Req r) {
        String word = r.p("keyword");
        boolean located = !r.p("lng").isEmpty() && !r.p("lat").isEmpty();
        List<JsonObject> found = r.store.list("hotels").stream()
                .filter(h -> Api.inCity(r.p("city"), h) && Api.eq(r.p("type"), h, "type"))
                .filter(h -> (Api.s(h, "GsName") + Api.s(h, "GsLabel") + Api.s(h, "GsAddress")).contains(word))
                .map(h -> {
                    JsonObject o = h.deepCopy();
                    o.remove("hotelData");
                    o.remove("photoList");
                    o.remove("classArticle");
                    o.addProperty("GPS", located ? Math.round(Api.km(r.d("lng", 0), r.d("lat", 0), Api.num(h, "Lng"),
                            Api.num(h, "Lat")) * 10) / 10.0 : 0);
                    o.addProperty("price", rooms(r.store, Api.s(h, "GsId")).stream()
                            .flatMap(room -> plans(room).stream()).mapToDouble(p -> Api.num(p, "shop_attribute_price"))
                            .min().stream().mapToObj(HotelApi::money).findFirst().orElse(""));
                    return o;
                })
                .collect(Collectors.toList());
        if (located) {
            found.sort(Comparator.comparingDouble(h -> Api.num(h, "GPS")));
        }
        return found;
    }

    /** NearByStoreList, paged: city ("" all), keyword, type ("" all, 1 hotels, 2 homestays); nearest first. */
    static JsonObject list(Req r) {
        return Api.page(hotels(r), r);
    }

    /** TravelHome {content: {hotel: the four nearest hotels and homestays of the city}}. */
    static JsonObject travelHome(Req r) {
        List<JsonObject> near = hotels(r);
        if (near.isEmpty()) {
            return Api.fail("暂无数据");
        }
        JsonObject c = new JsonObject();
        c.add("hotel", Api.array(near.subList(0, Math.min(4, near.size()))));
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }

    /** AppLunbo {list}: the slides of classid (1: the hotel entry). */
    static JsonObject slide(Req r) {
        JsonArray seed = new JsonArray();
        r.store.list("hotelslides").stream().filter(s -> Api.eq(r.p("classid"), s, "classid")).forEach(seed::add);
        JsonObject o = seed.size() == 0 ? Api.fail("暂无数据") : Api.ok("ok");
        o.add("list", Api.slides(r, seed));
        return o;
    }

    private static List<JsonObject> rooms(Store store, String storeid) {
        return store.list("hotelrooms").stream().filter(x -> Api.s(x, "storeid").equals(storeid))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> plans(JsonObject room) {
        List<JsonObject> l = new ArrayList<>();
        room.getAsJsonObject("list").getAsJsonArray("hotel_attribute").forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** RoomList: the store's room types with their rate plans, price = the lowest plan's. */
    static JsonObject rooms(Req r) {
        return Api.list(rooms(r.store, r.p("storeid")).stream().map(room -> {
            JsonObject o = room.deepCopy();
            plans(room).stream().mapToDouble(p -> Api.num(p, "shop_attribute_price")).min()
                    .ifPresent(v -> o.addProperty("price", money(v)));
            return o;
        }).collect(Collectors.toList()));
    }

    /** HomeArticle, paged: the travel notes (channel 107) by classid and elite, with GPS from lng/lat, nearest first. */
    static JsonObject articles(Req r) {
        List<JsonObject> found = ContentApi.items(r.store)
                .filter(it -> Api.s(it, "channelid").equals("107") && Api.inCity(r.p("city"), it))
                .filter(it -> Api.eq(r.p("classid"), it, "classid") && Api.flag(r.p("elite"), it, "elite"))
                .map(it -> {
                    JsonObject o = it.deepCopy();
                    o.addProperty("GPS", Math.round(Api.km(r.d("lng", 0), r.d("lat", 0), Api.num(it, "lng"),
                            Api.num(it, "lat")) * 10) / 10.0);
                    return o;
                })
                .sorted(Comparator.comparingDouble(o -> Api.num(o, "GPS")))
                .collect(Collectors.toList());
        return Api.page(found, r);
    }

    /** ShopEvaluateList, paged: the reviews of store id (keyword in the text, level = its stars), newest first. */
    static JsonObject reviews(Req r) {
        return Api.page(r.store.list("hotelcomments").stream()
                .filter(c -> Api.s(c, "storeid").equals(r.p("id")) && Api.eq(r.p("level"), c, "commentLevel"))
                .filter(c -> Api.s(c, "commentContent").contains(r.p("keyword")))
                .sorted(Comparator.comparingDouble(c -> -Api.num(c, "cid")))
                .collect(Collectors.toList()), r);
    }

    /** CommonResult: the member reviews store commodityid (commentcontent, commentlevel 1–5, commentimages). */
    static JsonObject review(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject store = StoreApi.find(r.store, r.p("commodityid"));
        if (store == null) {
            return Api.fail("商家不存在");
        }
        if (Api.num(store, "GsComment") == 0) {
            return Api.fail("评论未开启");
        }
        if (r.p("commentcontent").isEmpty()) {
            return Api.fail("请输入评价内容");
        }
        List<JsonObject> all = r.store.list("hotelcomments");
        synchronized (all) {
            JsonObject c = new JsonObject();
            c.addProperty("cid", (int) all.stream().mapToDouble(x -> Api.num(x, "cid")).max().orElse(0) + 1);
            c.add("storeid", store.get("GsId"));
            c.add("memberId", m.get("memberId"));
            c.addProperty("memberFace", Api.s(m, "memberFace"));
            c.addProperty("commentName", Api.s(m, "memberName"));
            c.addProperty("commentContent", r.p("commentcontent"));
            c.addProperty("commentImages", r.p("commentimages"));
            c.addProperty("commentLevel", Math.max(1, Math.min(5, r.i("commentlevel", 5))));
            c.addProperty("commentTime", LocalDateTime.now(Api.ZONE).format(TIME));
            all.add(c);
        }
        return Api.ok("评价成功");
    }

    /**
     * The stay of form id (room), h (rate plan), s (rooms), starttime (yyyy-MM-dd), days and snph (the member's
     * unused coupon): {room, plan, total before the coupon, coupon or null}, or the refusal as "error".
     */
    private static JsonObject stay(Req r, JsonObject m) {
        JsonObject room = r.store.find("hotelrooms", "id", r.p("id"));
        JsonObject plan = room == null ? null : plans(room).stream()
                .filter(p -> Api.s(p, "shop_attribute_hh").equals(r.p("h"))).findFirst().orElse(null);
        LocalDate start;
        try {
            start = LocalDate.parse(r.p("starttime"));
        } catch (DateTimeParseException e) {
            start = null;
        }
        int days = r.i("days", 0);
        int rooms = r.i("s", 1);
        String error = plan == null ? "房型不存在" : start == null || start.isBefore(LocalDate.now(Api.ZONE))
                ? "请选择入住日期" : days < 1 || days > MAX_NIGHTS ? "入住不得超过" + MAX_NIGHTS + "晚"
                : Api.num(plan, "shop_attribute_stock") <= 0 ? "该房间已经售罄" : rooms < 1
                || rooms > Api.num(plan, "shop_attribute_stock") ? "房间数量不足" : null;
        JsonObject out = new JsonObject();
        if (error != null) {
            out.addProperty("error", error);
            return out;
        }
        double total = 0;
        for (int i = 0; i < days; i++) {
            DayOfWeek d = start.plusDays(i).getDayOfWeek();
            total += Api.num(plan, d == DayOfWeek.FRIDAY || d == DayOfWeek.SATURDAY
                    ? "shop_attribute_weekend_price" : "shop_attribute_price");
        }
        total *= rooms;
        double sum = total;
        JsonObject coupon = m == null || r.p("snph").isEmpty() ? null : CouponApi.of(r, m).stream()
                .filter(c -> Api.s(c, "SnPh").equals(r.p("snph")) && Api.s(c, "SnStatus").equals("1")
                        && Api.num(c, "QxzMoney") <= sum).findFirst().orElse(null);
        if (!r.p("snph").isEmpty() && coupon == null) {
            out.addProperty("error", "优惠券不可用");
            return out;
        }
        out.add("room", room);
        out.add("plan", plan);
        out.addProperty("total", total);
        if (coupon != null) {
            out.add("coupon", coupon);
        }
        return out;
    }

    private static double pay(JsonObject stay) {
        return Math.max(0, Api.num(stay, "total") - (stay.has("coupon")
                ? Api.num(stay.getAsJsonObject("coupon"), "Qmoney") : 0));
    }

    /** HotelRefreshPrice {totalPrice}: what the stay costs, less the coupon; 0 with the refusal. */
    static JsonObject price(Req r) {
        JsonObject stay = stay(r, r.member());
        if (stay.has("error")) {
            return Api.fail(Api.s(stay, "error"));
        }
        JsonObject o = Api.ok("ok");
        o.addProperty("totalPrice", pay(stay));
        return o;
    }

    /**
     * CommonResult {orderNumber, paymentId}: books the stay as an unpaid hotel order (name and mobilephone of the
     * guest; paymentname 支付宝 → 4, else WeChat 5); the coupon is used up. -1 without a session.
     */
    static JsonObject booking(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject stay = stay(r, m);
        if (stay.has("error")) {
            return Api.fail(Api.s(stay, "error"));
        }
        if (r.p("name").isEmpty() || r.p("mobilephone").isEmpty()) {
            return Api.fail("请填写入住人姓名和手机号");
        }
        JsonObject room = stay.getAsJsonObject("room");
        JsonObject plan = stay.getAsJsonObject("plan");
        JsonObject hotel = StoreApi.find(r.store, Api.s(room, "storeid"));
        LocalDate start = LocalDate.parse(r.p("starttime"));
        JsonObject line = new JsonObject();
        line.addProperty("commodityId", r.i("id", 0));
        line.addProperty("CommodityName", Api.s(hotel, "GsName") + " " + Api.s(room, "title"));
        line.addProperty("CommodityNumber", r.i("days", 0));
        line.addProperty("CommodityXPrice", Api.num(stay, "total") / r.i("days", 1));
        line.addProperty("CommodityProperty", Api.s(plan, "shop_attribute_name") + " " + r.i("s", 1) + "间 "
                + start + "至" + start.plusDays(r.i("days", 0)) + " " + r.p("name") + " " + r.p("mobilephone"));
        line.addProperty("CartImg", Api.s(room, "images"));
        line.addProperty("CartDate", start.toString());
        line.addProperty("CommodityMode", 2);
        JsonObject order = OrderApi.create(r.store, m, "hotel", List.of(line), pay(stay),
                r.p("paymentname").equals("支付宝") ? 4 : 5);
        if (stay.has("coupon")) {
            JsonObject coupon = stay.getAsJsonObject("coupon");
            coupon.addProperty("SnStatus", 2);
            order.addProperty("ordersCoupon", Api.s(coupon, "SnPh"));
            order.addProperty("ordersCouponMoney", Api.s(coupon, "Qmoney"));
        }
        JsonObject o = Api.ok("预订成功");
        o.addProperty("orderNumber", Api.s(order, "ordersNumber"));
        o.add("paymentId", order.get("paymentId"));
        return o;
    }
}
