// Backend replacement for the app's unavailable server: after-sale cases, the member's uploads, points orders and the
// member's evaluations (goods and stores).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * A case and an evaluation live on the goods line of the member's order they are about ("aftersale" with
 * afterSalesStatus 1, "comment"): a line that allows it (CartRefund 1) of a paid (2) or done (4) order takes one case,
 * a line of a done order one evaluation, which the goods' reviews then list. Points orders are {@link Store#pointsOrders}
 * in Order's fields (3 待收货 → 4 已完成 on receipt); a member's list starts with the one of data/aftersale.json.
 * Uploads are kept and served back at the path answered. All answer -1 without a session.
 */
final class AfterSaleApi {
    private static final String A = "/api/json/member/aftersale.ashx";
    private static final String O = "/api/json/member/order.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] TYPES = {"退货退款", "换货", "维修"};
    private static final AtomicInteger NEXT_CASE = new AtomicInteger(70001);

    private AfterSaleApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=list", AfterSaleApi::list);
        b.on("GET", A + "?action=orderaddress", AfterSaleApi::address);
        b.on("GET", A + "?action=info", AfterSaleApi::info);
        b.on("POST", A + "?action=addaftersale", AfterSaleApi::apply);
        b.on("POST", "/api/json/upload/upload.ashx?action=memberimages", AfterSaleApi::upload);
        b.on("GET", O + "?action=integralorderlist", AfterSaleApi::pointsList);
        b.on("GET", O + "?action=integralordercontent", AfterSaleApi::pointsOrder);
        b.on("GET", O + "?action=integralordershouhuo", AfterSaleApi::pointsReceive);
        b.on("GET", O + "?action=ordergoodslist", AfterSaleApi::goods);
        b.on("GET", O + "?action=ordergoodcomment", AfterSaleApi::comment);
        b.on("POST", O + "?action=saveordergoodcomment", AfterSaleApi::evaluate);
        b.on("GET", "/plus/qkk/member/v3.0/member.ashx?action=storeevaluation", AfterSaleApi::storeReviews);
    }

    /** {order, line} for each goods line of the orders (newest order first). */
    private static List<JsonObject[]> lines(List<JsonObject> orders) {
        List<JsonObject[]> out = new ArrayList<>();
        synchronized (orders) {
            for (JsonObject o : orders) {
                o.getAsJsonArray("OrderGoodsList").forEach(g -> out.add(new JsonObject[]{o, g.getAsJsonObject()}));
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The member's line of cartid (and commodityid when asked) whose order passes the test, or null. */
    private static JsonObject[] line(Req r, JsonObject m, Predicate<JsonObject> order) {
        return lines(OrderApi.orders(r.store, m)).stream().filter(l -> order.test(l[0])
                        && Api.s(l[1], "CartId").equals(r.p("cartid")) && Api.eq(r.p("commodityid"), l[1], "commodityId"))
                .findFirst().orElse(null);
    }

    private static JsonObject with(JsonObject out, JsonObject fields) {
        fields.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    private static String day(JsonObject o, String key) {
        String d = Api.s(o, key);
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    /** AfterSale, paged, newest first: status (repairsStatus), repairsid, startdate/overdate (on repairsDate). */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.page(lines(OrderApi.orders(r.store, m)).stream()
                .filter(l -> l[1].has("aftersale")).map(l -> l[1].getAsJsonObject("aftersale"))
                .filter(c -> Api.anyOf(r.p("status"), c, "repairsStatus") && Api.eq(r.p("repairsid"), c, "repairsId"))
                .filter(c -> r.p("startdate").isEmpty() || day(c, "repairsDate").compareTo(r.p("startdate")) >= 0)
                .filter(c -> r.p("overdate").isEmpty() || day(c, "repairsDate").compareTo(r.p("overdate")) <= 0)
                .sorted(Comparator.comparingDouble(c -> -Api.num(c, "repairsId"))).collect(Collectors.toList()), r);
    }

    /** AddressOrderId {addressName, addressPhone, addressXX}: where the member's order ordersid went. */
    static JsonObject address(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject[] l = lines(OrderApi.orders(r.store, m)).stream()
                .filter(x -> Api.s(x[0], "ordersId").equals(r.p("ordersid"))).findFirst().orElse(null);
        if (l == null) {
            return Api.fail("订单不存在");
        }
        JsonObject o = Api.ok("ok");
        o.addProperty("addressName", Api.s(l[0], "addressName").isEmpty() ? Api.s(m, "memberName") : Api.s(l[0], "addressName"));
        o.addProperty("addressPhone", Api.s(l[0], "addressPhone").isEmpty() ? Api.s(m, "memberPhone") : Api.s(l[0], "addressPhone"));
        o.addProperty("addressXX", Api.s(l[0], "addressXX"));
        return o;
    }

    /** ShouHouDetail: the case of the member's line cartid/commodityid; 0 "暂无售后信息". */
    static JsonObject info(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject[] l = line(r, m, o -> true);
        return l == null || !l[1].has("aftersale") ? Api.fail("暂无售后信息") : with(Api.ok("ok"), l[1].getAsJsonObject("aftersale"));
    }

    /** CommonResult: a case (repairstype 0–2, repairsnumber up to the line's count, repairscontent) on the member's line. */
    static JsonObject apply(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject[] l = line(r, m, o -> Api.s(o, "ordersId").equals(r.p("ordersid")));
        if (l == null) {
            return Api.fail("订单不存在");
        }
        JsonObject g = l[1];
        int type = r.i("repairstype", -1);
        int n = r.i("repairsnumber", 0);
        synchronized (g) {
            if (Api.num(g, "CartRefund") != 1 || !Arrays.asList("2", "4").contains(Api.s(l[0], "orderStatus"))) {
                return Api.fail("该商品不支持售后");
            }
            if (g.has("aftersale")) {
                return Api.fail("该商品已申请售后");
            }
            if (type < 0 || type >= TYPES.length) {
                return Api.fail("请选择售后方式");
            }
            if (n < 1 || n > Api.num(g, "CommodityNumber")) {
                return Api.fail("售后数量不正确");
            }
            if (r.p("repairscontent").isEmpty()) {
                return Api.fail("请填写售后原因");
            }
            JsonObject c = new JsonObject();
            c.addProperty("repairsId", NEXT_CASE.getAndIncrement());
            for (String k : new String[]{"ordersNumber", "ordersId"}) {
                c.add(k, l[0].get(k));
            }
            for (String k : new String[]{"CartId", "commodityId", "CommodityName", "CartImg"}) {
                c.add(k, g.get(k));
            }
            c.addProperty("repairsType", type);
            c.addProperty("repairsTypeName", TYPES[type]);
            c.addProperty("repairsNumber", n);
            for (String k : new String[]{"repairsContent", "repairsImages", "repairsName", "repairsPhone", "Receiptaddress"}) {
                c.addProperty(k, r.p(k));
            }
            c.addProperty("repairsStatus", 1);
            c.addProperty("repairsStatusName", "待审核");
            c.addProperty("repairsDate", LocalDateTime.now(Api.ZONE).format(TIME));
            g.add("aftersale", c);
            g.addProperty("afterSalesStatus", 1);
        }
        return Api.ok("售后申请已提交");
    }

    /** UpFile {path}: the file of the multipart body kept as an image; 0 for none. */
    static JsonObject upload(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        int from = raw.indexOf("\r\n\r\n") + 4;
        int to = raw.indexOf("\r\n--" + r.contentType.replaceFirst(".*boundary=", ""), from);
        if (from < 4 || to <= from) {
            return Api.fail("请选择图片");
        }
        String path = "/upload/aftersale/" + Api.s(m, "memberId") + "-" + r.store.nextUploadId.getAndIncrement() + ".png";
        Images.keep(path, Arrays.copyOfRange(r.body, from, to));
        JsonObject o = Api.ok("上传成功");
        o.addProperty("path", path);
        return o;
    }

    /** The member's points orders, started with the one of data/aftersale.json. */
    private static List<JsonObject> points(Req r, JsonObject m) {
        return r.store.pointsOrders.computeIfAbsent(Api.s(m, "memberId"), k -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonObject seed : r.store.list("aftersale")) {
                JsonObject o = seed.deepCopy();
                int id = r.store.nextOrderId.getAndIncrement();
                o.addProperty("ordersId", id);
                o.addProperty("ordersNumber", "JF" + id);
                l.add(o);
            }
            return l;
        });
    }

    private static JsonObject findPoints(Req r, JsonObject m) {
        return points(r, m).stream().filter(o -> Api.s(o, "ordersNumber").equals(r.p("ordersNumber"))).findFirst().orElse(null);
    }

    /** Order {OrderCount, OrderList}, newest first: status, ordersNumber (part of it), starttime/endtime; paged. */
    static JsonObject pointsList(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.page(points(r, m).stream()
                .filter(x -> Api.anyOf(r.p("status"), x, "orderStatus") && Api.s(x, "ordersNumber").contains(r.p("ordersNumber")))
                .filter(x -> r.p("starttime").isEmpty() || day(x, "orderDate").compareTo(r.p("starttime")) >= 0)
                .filter(x -> r.p("endtime").isEmpty() || day(x, "orderDate").compareTo(r.p("endtime")) <= 0)
                .sorted(Comparator.comparingDouble(x -> -Api.num(x, "ordersId"))).collect(Collectors.toList()), r);
        o.add("OrderCount", o.remove("count"));
        o.add("OrderList", o.remove("list"));
        return o;
    }

    /** IntegerOrderDetail: the member's points order ordersNumber; 0 "订单不存在". */
    static JsonObject pointsOrder(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = findPoints(r, m);
        return o == null ? Api.fail("订单不存在") : with(Api.ok("ok"), o);
    }

    /** CommonResult: the member's shipped points order ordersNumber is received (3 → 4). */
    static JsonObject pointsReceive(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = findPoints(r, m);
        if (o == null) {
            return Api.fail("订单不存在");
        }
        synchronized (o) {
            if (Api.num(o, "orderStatus") != 3) {
                return Api.fail("只有待收货的订单可以确认收货");
            }
            o.addProperty("orderStatus", 4);
            o.addProperty("orderStatusName", "已完成");
        }
        return Api.ok("确认收货成功");
    }

    private static boolean done(JsonObject order) {
        return Api.num(order, "orderStatus") == 4;
    }

    /** A line as listed for evaluation: its fields, its order's number and its evaluation's fields. */
    private static JsonObject row(JsonObject[] l) {
        JsonObject o = l[1].deepCopy();
        o.remove("aftersale");
        JsonElement c = o.remove("comment");
        o.add("ordersNumber", l[0].get("ordersNumber"));
        return c == null ? o : with(o, c.getAsJsonObject());
    }

    /** GoodsEvaluateList, paged: the lines of the member's done orders, status 1 evaluated, else waiting for it. */
    static JsonObject goods(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.page(lines(OrderApi.orders(r.store, m)).stream()
                .filter(l -> done(l[0]) && l[1].has("comment") == r.p("status").equals("1"))
                .map(AfterSaleApi::row).collect(Collectors.toList()), r);
    }

    /** GoodsEvaluateDetail: the member's evaluation of line cartid; 0 "暂无评价". */
    static JsonObject comment(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject[] l = line(r, m, AfterSaleApi::done);
        return l == null || !l[1].has("comment") ? Api.fail("暂无评价") : with(Api.ok("ok"), row(l));
    }

    /** CommonResult: the member evaluates line cartid/commodityid of a done order once (commentcontent, level 1–5). */
    static JsonObject evaluate(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject[] l = line(r, m, AfterSaleApi::done);
        if (l == null) {
            return Api.fail("只能评价已完成订单的商品");
        }
        synchronized (l[1]) {
            if (l[1].has("comment")) {
                return Api.fail("该商品已评价");
            }
            if (r.p("commentcontent").isEmpty()) {
                return Api.fail("请输入评价内容");
            }
            JsonObject c = new JsonObject();
            c.add("id", l[1].get("commodityId"));
            for (String k : new String[]{"memberId", "memberFace"}) {
                c.add(k, m.get(k));
            }
            c.addProperty("commentName", Api.s(m, "memberName"));
            c.addProperty("commentContent", r.p("commentcontent"));
            c.addProperty("commentImages", r.p("commentimages"));
            c.addProperty("commentLevel", Math.max(1, Math.min(5, r.i("commentlevel", 5))));
            c.addProperty("commentTime", LocalDateTime.now(Api.ZONE).format(TIME));
            l[1].add("comment", c);
        }
        return Api.ok("评价成功");
    }

    /** The saved goods evaluations of all members, in the route reviews' fields (id = the goods' id). */
    static List<JsonObject> goodsReviews(Store store) {
        return store.orders.values().stream().flatMap(orders -> lines(orders).stream())
                .filter(l -> l[1].has("comment")).map(l -> l[1].getAsJsonObject("comment")).collect(Collectors.toList());
    }

    /** WoDeDianPin, paged, newest first: the member's store reviews with the store's GsName and GsPic. */
    static JsonObject storeReviews(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.page(r.store.list("hotelcomments").stream()
                .filter(c -> Api.s(c, "memberId").equals(Api.s(m, "memberId")))
                .sorted(Comparator.comparingDouble(c -> -Api.num(c, "cid")))
                .map(c -> {
                    JsonObject o = c.deepCopy();
                    JsonObject s = StoreApi.find(r.store, Api.s(c, "storeid"));
                    o.addProperty("GsName", s == null ? "" : Api.s(s, "GsName"));
                    o.addProperty("GsPic", s == null ? "" : Api.s(s, "GsPic"));
                    return o;
                }).collect(Collectors.toList()), r);
    }
}
