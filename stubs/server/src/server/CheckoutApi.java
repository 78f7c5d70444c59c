// Backend replacement for the app's unavailable server: settling cart lines and submitting their orders.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * The checkout of the member's cart lines (cartid, one or several joined by "," or "|") of one kind: physical goods
 * (checkout, newfreight, ordersubmit), points goods (integralexchange, integralexchangesubmit) and tickets
 * (virtualordersubmit). Freight by the address: free from 99 yuan of goods, else 5 in 九江, 8 elsewhere in 江西, 12
 * beyond. A money order is unpaid ({@link OrderApi#create}) and may use one of the member's coupons (snph) whose
 * threshold the goods reach, which is then used (SnStatus 2); a points order takes the points from the member's
 * memberIntegral (refused when short) and is kept in {@link Store#pointsOrders} (Order.OrderListBean's fields and
 * the address). Submitted lines leave the cart.
 */
final class CheckoutApi {
    private static final String SHOP = "/api/json/shop/shop.ashx";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private CheckoutApi() {
    }

    static void register(Backend b) {
        b.on("POST", SHOP + "?action=checkout", r -> settle(r, "physical"));
        b.on("POST", SHOP + "?action=integralexchange", r -> settle(r, "points"));
        b.on("GET", SHOP + "?action=newfreight", CheckoutApi::freight);
        b.on("POST", SHOP + "?action=ordersubmit", r -> submit(r, "physical"));
        b.on("POST", SHOP + "?action=virtualordersubmit", r -> submit(r, "virtual"));
        b.on("POST", SHOP + "?action=integralexchangesubmit", CheckoutApi::exchange);
    }

    /** The member's cart lines of cartid that are of this kind. */
    private static List<JsonObject> lines(Req r, JsonObject m, String kind) {
        List<String> ids = Arrays.asList(r.p("cartid").split("[,|]"));
        return r.store.carts.getOrDefault(Api.s(m, "memberId"), List.of()).stream()
                .filter(l -> ids.contains(Api.s(l, "cartId")) && Api.s(l, "kind").equals(kind))
                .collect(Collectors.toList());
    }

    private static double total(List<JsonObject> lines) {
        return lines.stream().mapToDouble(l -> Api.num(l, "commodityXPrice") * Api.num(l, "number")).sum();
    }

    private static double freight(JsonObject address, double goods) {
        return goods >= 99 ? 0 : Api.s(address, "addressCity").contains("九江") ? 5
                : Api.s(address, "addressProvince").contains("江西") ? 8 : 12;
    }

    /** CloaseAccount {shopList (the cart lines), totalPrice, totalZongPrice}; 0 when no such line is in the cart. */
    static JsonObject settle(Req r, String kind) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> lines = lines(r, m, kind);
        if (lines.isEmpty()) {
            return Api.fail("购物车中没有该商品");
        }
        JsonObject o = Api.ok("ok");
        o.add("shopList", Api.array(lines));
        o.addProperty("totalPrice", total(lines));
        o.addProperty("totalZongPrice", total(lines));
        return o;
    }

    /** RefreshYunFei {freight} of the physical lines of cartid to the member's address addresslid. */
    static JsonObject freight(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> lines = lines(r, m, "physical");
        JsonObject address = AddressApi.find(r.store, m, r.p("addresslid"));
        if (lines.isEmpty() || address == null) {
            return Api.fail(lines.isEmpty() ? "购物车中没有该商品" : "请选择收货地址");
        }
        JsonObject o = Api.ok("ok");
        o.addProperty("freight", freight(address, total(lines)));
        return o;
    }

    /**
     * CommonResult {orderNumber, paymentId (支付宝 4, else 5 WeChat)}: an unpaid order of the lines — goods to the
     * address addressid with its freight, or tickets for the contact name and mobilephone — less the coupon snph.
     */
    static JsonObject submit(Req r, String kind) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> lines = lines(r, m, kind);
        JsonObject address = AddressApi.find(r.store, m, r.p("addressid"));
        if (lines.isEmpty()) {
            return Api.fail("购物车中没有该商品");
        } else if (kind.equals("physical") && address == null) {
            return Api.fail("请选择收货地址");
        } else if (kind.equals("virtual") && (r.p("name").isEmpty() || r.p("mobilephone").isEmpty())) {
            return Api.fail("请填写联系人和手机号");
        }
        double goods = total(lines);
        JsonObject coupon = CouponApi.of(r, m).stream().filter(c -> Api.s(c, "SnPh").equals(r.p("snph"))
                && Api.s(c, "SnStatus").equals("1") && Api.num(c, "QxzMoney") <= goods).findFirst().orElse(null);
        if (coupon == null && !r.p("snph").isEmpty()) {
            return Api.fail("该优惠券不可用");
        }
        double freight = address == null ? 0 : freight(address, goods);
        double pay = Math.max(0, goods + freight - (coupon == null ? 0 : Api.num(coupon, "Qmoney")));
        int paymentId = r.p("paymentname").equals("支付宝") ? 4 : 5;
        JsonObject order = OrderApi.create(r.store, m, kind.equals("virtual") ? "ticket" : "goods",
                goods(r, lines, kind.equals("virtual") ? 2 : 1), pay, paymentId);
        order.addProperty("orderFreight", freight);
        order.addProperty("orderTotalprice", pay - freight);
        if (coupon != null) {
            coupon.addProperty("SnStatus", 2);
        }
        r.store.carts.get(Api.s(m, "memberId")).removeAll(lines);
        JsonObject o = Api.ok("订单提交成功");
        o.add("orderNumber", order.get("ordersNumber"));
        o.addProperty("paymentId", paymentId);
        return o;
    }

    /** The lines in the keys of an order's OrderGoodsList (CommodityMode 1 goods, 2 virtual). */
    private static List<JsonObject> goods(Req r, List<JsonObject> lines, int mode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines) {
            JsonObject g = new JsonObject();
            JsonObject item = mode == 1 ? r.store.find("goods", "id", Api.s(l, "commodityId")) : null;
            g.add("CartId", l.get("cartId"));
            g.add("commodityId", l.get("commodityId"));
            g.add("CommodityName", l.get("CommodityName"));
            g.add("CommodityNumber", l.get("number"));
            g.add("CommodityXPrice", l.get("commodityXPrice"));
            g.add("CommodityProperty", l.get("CommodityProperty"));
            g.addProperty("CartImg", item == null ? "" : Api.s(item, "images"));
            g.addProperty("CommodityMode", mode);
            out.add(g);
        }
        return out;
    }

    /**
     * CommonResult {orderNumber}: exchanges the points lines for the member's points, sent to the address addressid;
     * 0 "积分不足" when the member has fewer points than they cost.
     */
    static JsonObject exchange(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> lines = lines(r, m, "points");
        JsonObject address = AddressApi.find(r.store, m, r.p("addressid"));
        if (lines.isEmpty() || address == null) {
            return Api.fail(lines.isEmpty() ? "购物车中没有该商品" : "请选择收货地址");
        }
        int points = (int) total(lines);
        synchronized (m) {
            int have = (int) Api.num(m, "memberIntegral");
            if (have < points) {
                return Api.fail("积分不足，还差" + (points - have) + "积分");
            }
            m.addProperty("memberIntegral", have - points);
        }
        JsonObject o = new JsonObject();
        int id = r.store.nextOrderId.getAndIncrement();
        o.addProperty("ordersId", id);
        o.addProperty("ordersNumber", "JF" + LocalDateTime.now(Api.ZONE).format(DAY) + id);
        o.addProperty("orderStatus", 2);
        o.addProperty("orderStatusName", "待发货");
        o.addProperty("orderDate", LocalDateTime.now(Api.ZONE).format(TIME));
        o.addProperty("orderTotalprice", points);
        o.addProperty("orderRemark", r.p("remark"));
        o.add("address", address.deepCopy());
        o.add("OrderGoodsList", Api.array(goods(r, lines, 1)));
        r.store.pointsOrders.computeIfAbsent(Api.s(m, "memberId"), k -> new CopyOnWriteArrayList<>()).add(o);
        r.store.carts.get(Api.s(m, "memberId")).removeAll(lines);
        JsonObject out = Api.ok("兑换成功，已扣除" + points + "积分");
        out.add("orderNumber", o.get("ordersNumber"));
        return out;
    }
}
