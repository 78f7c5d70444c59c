// Backend replacement for the app's unavailable server: the member's orders, their parcels and the pay strings.
package server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Orders kept per member ({@link Store#orders}), in the fields of the beans Order.OrderListBean and OrderDetail:
 * ordersId, ordersNumber, orderStatus (0 已取消, 1 待付款, 2 已付款, 3 待收货, 4 已完成) with orderStatusName,
 * orderDate, ordersTypeId/ordersType (1 商品, 2 门票, 3 线路, 4 酒店), ordersZffs (the pay method's name) and
 * paymentId, orderTotalprice, orderFreight, orderAllTotalprice, OrderGoodsList; a parcel has orderDeliveryInfo
 * ("快递公司|name,快递单号|number", as OrderListLvAdapter splits it) and express {LogisticCode, Traces, newest first}.
 * A member's orders start with the goods orders of data/orders.json (a shipped one, a done one). Cancelled orders are kept but no longer
 * listed. Paying only hands out pay strings: nothing here marks an order paid.
 */
public final class OrderApi {
    private static final String A = "/api/json/member/order.ashx";
    private static final String SHOP = "/api/json/shop/shop.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] STATUS = {"已取消", "待付款", "已付款", "待收货", "已完成"};
    private static final Map<String, Integer> KINDS = Map.of("goods", 1, "ticket", 2, "route", 3, "hotel", 4);
    private static final String[] KIND_NAMES = {"", "商品", "门票", "线路", "酒店"};
    /** Pay method names by paymentId, as OnLinePayActivity labels them. */
    private static final Map<Integer, String> PAY = Map.of(0, "余额支付", 1, "货到付款", 2, "银行转账", 3, "邮局汇款",
            4, "支付宝", 5, "微信支付", 6, "财付通", 8, "中国银联", 9, "银联电子支付");

    private OrderApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=orderlist", OrderApi::list);
        b.on("GET", A + "?action=ordercontent", OrderApi::content);
        b.on("GET", A + "?action=orderdelete", OrderApi::cancel);
        b.on("GET", A + "?action=ordershouhuo", OrderApi::receive);
        b.on("GET", A + "?action=getexpress", OrderApi::express);
        b.on("GET", SHOP + "?action=ailpayapppay", OrderApi::alipay);
        b.on("GET", SHOP + "?action=weixinapppay", OrderApi::wechatPay);
    }

    /**
     * Creates an unpaid order (status 1 待付款) for the member and returns it, as stored (the caller may add fields,
     * e.g. orderDate, which is the first line's CartDate or else now). kind: "goods", "ticket", "route" or "hotel"
     * (ordersTypeId 1–4; 4 counts nights). lines: the goods lines in OrderGoodsList's keys (CommodityName,
     * CommodityNumber, CommodityXPrice, CartImg, CommodityProperty, commodityId, CartId, CartDate, CommodityMode
     * 1 goods / 2 virtual); CartZK defaults to 100, CartRefund and afterSalesStatus to 0. total: the amount to pay
     * (orderAllTotalprice; orderTotalprice is the same until a caller takes a freight out of it). paymentId: 4 Alipay, 5 WeChat, 0 balance, 2 bank … (its name
     * becomes ordersZffs). The answer's ordersNumber is what the submit answers as orderNumber.
     */
    public static JsonObject create(Store store, JsonObject member, String kind, List<JsonObject> lines, double total,
                                    int paymentId) {
        JsonObject o = new JsonObject();
        o.addProperty("ordersTypeId", KINDS.get(kind));
        o.addProperty("ordersShopType", 1);
        o.addProperty("orderStatus", 1);
        String date = lines.isEmpty() ? "" : Api.s(lines.get(0), "CartDate");
        o.addProperty("orderDate", date.isEmpty() ? LocalDateTime.now(Api.ZONE).format(TIME) : date);
        o.addProperty("paymentId", paymentId);
        o.addProperty("orderTotalprice", total);
        o.addProperty("orderFreight", 0);
        o.addProperty("orderAllTotalprice", total);
        o.addProperty("orderRemark", "");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject g = line.deepCopy();
            for (String k : new String[]{"CartRefund", "afterSalesStatus"}) {
                if (!g.has(k)) {
                    g.addProperty(k, 0);
                }
            }
            if (!g.has("CartZK")) {
                g.addProperty("CartZK", 100);
            }
            goods.add(g);
        }
        o.add("OrderGoodsList", Api.array(goods));
        return add(store, orders(store, member), o);
    }

    /** Numbers the order, fills its names and keeps it among the member's orders. */
    private static JsonObject add(Store store, List<JsonObject> mine, JsonObject o) {
        int id = store.nextOrderId.getAndIncrement();
        o.addProperty("ordersId", id);
        o.addProperty("ordersNumber", LocalDateTime.now(Api.ZONE).format(DAY) + id);
        o.addProperty("ordersType", KIND_NAMES[(int) Api.num(o, "ordersTypeId")]);
        o.addProperty("ordersZffs", PAY.getOrDefault((int) Api.num(o, "paymentId"), ""));
        o.addProperty("OrderGoodsCount", o.getAsJsonArray("OrderGoodsList").size());
        setStatus(o, (int) Api.num(o, "orderStatus"));
        mine.add(o);
        return o;
    }

    private static void setStatus(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        o.addProperty("orderStatusName", STATUS[status]);
    }

    /** The member's orders, started with copies of the seed orders on first use. */
    static List<JsonObject> orders(Store store, JsonObject member) {
        return store.orders.computeIfAbsent(Api.s(member, "memberId"), k -> {
            List<JsonObject> mine = new ArrayList<>();
            store.list("orders").forEach(seed -> add(store, mine, seed.deepCopy()));
            return Collections.synchronizedList(mine);
        });
    }

    private static JsonObject find(Req r, JsonObject member, String number) {
        List<JsonObject> mine = orders(r.store, member);
        synchronized (mine) {
            return mine.stream().filter(o -> Api.s(o, "ordersNumber").equals(number)).findFirst().orElse(null);
        }
    }

    /** The order as the app reads it (without its parcel's traces). */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("express");
        return v;
    }

    /**
     * Order {OrderCount, pagesize, pageindex, OrderList}, newest first: status ("" or 0 all but cancelled),
     * ordersNumber (part of it), starttime/endtime (yyyy-MM-dd, on orderDate), type (ordersTypeId); paged.
     */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> mine = orders(r.store, m);
        List<JsonObject> found;
        synchronized (mine) {
            found = mine.stream()
                    .filter(o -> Api.num(o, "orderStatus") != 0 && Api.anyOf(r.p("status"), o, "orderStatus"))
                    .filter(o -> Api.s(o, "ordersNumber").contains(r.p("ordersNumber")))
                    .filter(o -> r.p("starttime").isEmpty() || day(o).compareTo(r.p("starttime")) >= 0)
                    .filter(o -> r.p("endtime").isEmpty() || day(o).compareTo(r.p("endtime")) <= 0)
                    .filter(o -> Api.anyOf(r.p("type"), o, "ordersTypeId"))
                    .sorted(Comparator.comparingDouble(o -> -Api.num(o, "ordersId")))
                    .map(OrderApi::view)
                    .collect(Collectors.toList());
        }
        JsonObject o = Api.page(found, r);
        o.add("OrderCount", o.remove("count"));
        o.add("OrderList", o.remove("list"));
        return o;
    }

    private static String day(JsonObject o) {
        String d = Api.s(o, "orderDate");
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    /** OrderDetail: the order of ordersNumber with its goods lines; 0 "订单不存在". */
    static JsonObject content(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = find(r, m, r.p("ordersNumber"));
        if (o == null) {
            return Api.fail("订单不存在");
        }
        JsonObject out = Api.ok("ok");
        synchronized (o) {
            view(o).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        return out;
    }

    /** CommonResult: an unpaid order of ordersNumber is cancelled (status 0, no longer listed). */
    static JsonObject cancel(Req r) {
        return change(r, 1, 0, "只有待付款的订单可以取消", "订单已取消");
    }

    /** CommonResult: a shipped order of ordersNumber is received (status 3 → 4). */
    static JsonObject receive(Req r) {
        return change(r, 3, 4, "只有待收货的订单可以确认收货", "确认收货成功");
    }

    private static JsonObject change(Req r, int from, int to, String refused, String done) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = find(r, m, r.p("ordersNumber"));
        if (o == null) {
            return Api.fail("订单不存在");
        }
        synchronized (o) {
            if (Api.num(o, "orderStatus") != from) {
                return Api.fail(refused);
            }
            setStatus(o, to);
        }
        return Api.ok(done);
    }

    /** WuLiu {LogisticCode, Traces [{AcceptTime, AcceptStation}], newest first} of ordersnumber's parcel. */
    static JsonObject express(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = find(r, m, r.p("ordersnumber"));
        if (o == null || !o.has("express")) {
            return Api.fail("暂无物流信息");
        }
        JsonObject out = Api.ok("ok");
        o.getAsJsonObject("express").entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    /** The answer refusing to pay the order (unknown or not unpaid), or null. */
    private static JsonObject refusePay(JsonObject o) {
        return o == null ? Api.fail("订单不存在") : Api.num(o, "orderStatus") != 1 ? Api.fail("该订单无需支付") : null;
    }

    /** Alipay {paySign}: a made-up app-pay order string for the member's unpaid order (the SDK can't pay it here). */
    static JsonObject alipay(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = find(r, m, r.p("ordernumber"));
        JsonObject refused = refusePay(o);
        if (refused != null) {
            return refused;
        }
        String biz = "{\"out_trade_no\":\"" + Api.s(o, "ordersNumber") + "\",\"total_amount\":\""
                + String.format("%.2f", Api.num(o, "orderAllTotalprice")) + "\",\"subject\":\"游九江订单\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        JsonObject out = Api.ok("ok");
        out.addProperty("paySign", "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(LocalDateTime.now(Api.ZONE).format(TIME) + ":00", StandardCharsets.UTF_8)
                + "&version=1.0&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(
                        UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        return out;
    }

    /** WechatPay {appid, partnerid, prepayid, nonceStr, timeStamp, paySign}: made-up for the member's unpaid order. */
    static JsonObject wechatPay(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = find(r, m, r.p("ordernumber"));
        JsonObject refused = refusePay(o);
        if (refused != null) {
            return refused;
        }
        JsonObject out = Api.ok("ok");
        out.addProperty("appid", "wx00000000000000a1");
        out.addProperty("partnerid", 1900000001L);
        out.addProperty("prepayid", "wx" + Api.s(o, "ordersNumber") + hex().substring(0, 10));
        out.addProperty("nonceStr", hex());
        out.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        out.addProperty("paySign", hex().toUpperCase(Locale.ROOT));
        return out;
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
