// Backend replacement for the app's unavailable server: the member's shopping cart.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cart of each member ({@link Store#carts}): one line per commodity and attribute (hh), {cartId, commodityId,
 * CommodityName, commodityXPrice, hh, number, kind}. Commodities: the scenic spots' tickets (data/scenictickets.json,
 * kind virtual; their buy window shopBuyDays, default 30, shopBuyType 1 = not for today, ordersHxFs 1 = a traveller
 * a ticket, else one traveller for all, and stock, unlimited when absent) and the mall goods' specs
 * ({@link GoodsApi#commodity}: kind physical or points; seckill: max_buy). A ticket line is settled, its number set
 * and submitted as an unpaid ticket order ({@link OrderApi#create}), leaving the cart.
 */
final class ShopApi {
    private static final String A = "/api/json/shop/shop.ashx";

    private ShopApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=shoping", ShopApi::add);
        b.on("GET", A + "?action=shopcart", ShopApi::cart);
        b.on("POST", A + "?action=virtualcheckout", ShopApi::checkout);
        b.on("GET", A + "?action=updateshopcart", ShopApi::number);
        b.on("POST", A + "?action=ticketordersubmit", ShopApi::submit);
    }

    /** status 0 with the message as returnMsg and errMsg (the cart's answer carries errMsg). */
    private static JsonObject refuse(String msg) {
        JsonObject o = Api.fail(msg);
        o.addProperty("errMsg", msg);
        return o;
    }

    /**
     * Result {cartId}: puts s of commodity id with attribute h into the member's cart; r=1 (buy now) sets the line's
     * number to s, else s is added to it. -1 "请登录后操作" without a session.
     */
    static JsonObject add(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject ticket = r.store.find("scenictickets", "id", r.p("id"));
        if (ticket == null || !Api.s(ticket, "hh").equals(r.p("h"))) {
            ticket = GoodsApi.commodity(r.store, r.p("id"), r.p("h"));
        }
        if (ticket == null) {
            return refuse("商品不存在");
        }
        int s = r.i("s", 0);
        if (s <= 0) {
            return refuse("请选择购买数量");
        }
        int max = (int) Api.num(ticket, "max_buy");
        List<JsonObject> cart = r.store.carts.computeIfAbsent(Api.s(m, "memberId"), k -> new CopyOnWriteArrayList<>());
        JsonObject line;
        synchronized (cart) {
            line = cart.stream().filter(l -> Api.s(l, "commodityId").equals(r.p("id")) && Api.s(l, "hh").equals(r.p("h")))
                    .findFirst().orElse(null);
            int n = r.p("r").equals("1") ? s : (line == null ? 0 : line.get("number").getAsInt()) + s;
            if (max > 0 && n > max) {
                return refuse("每人限购" + max + "件");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", String.valueOf(r.store.nextCartId.getAndIncrement()));
                line.add("commodityId", ticket.get("id"));
                line.addProperty("CommodityName", Api.s(ticket, "title"));
                line.addProperty("commodityXPrice", Api.num(ticket, "price"));
                line.addProperty("hh", Api.s(ticket, "hh"));
                line.addProperty("CommodityProperty", Api.s(ticket, "CommodityProperty"));
                line.addProperty("kind", ticket.has("kind") ? Api.s(ticket, "kind") : "virtual");
                cart.add(line);
            }
            line.addProperty("number", n);
        }
        JsonObject o = Api.ok("加入购物车成功");
        o.addProperty("cartId", Api.s(line, "cartId"));
        return o;
    }

    /** ShopCarGoods {count, list}: the member's cart lines; 0 "暂无数据" when empty, -1 without a session. */
    static JsonObject cart(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.list(r.store.carts.getOrDefault(Api.s(m, "memberId"), List.of()));
    }

    /** The member's cart line of cartId, or null. */
    private static JsonObject line(Req r, JsonObject m, String cartId) {
        return r.store.carts.getOrDefault(Api.s(m, "memberId"), List.of()).stream()
                .filter(l -> Api.s(l, "cartId").equals(cartId)).findFirst().orElse(null);
    }

    private static JsonObject ticket(Req r, JsonObject line) {
        return r.store.find("scenictickets", "id", Api.s(line, "commodityId"));
    }

    private static int buyDays(JsonObject ticket) {
        return ticket.has("shopBuyDays") ? (int) Api.num(ticket, "shopBuyDays") : 30;
    }

    /** "库存不足" when the ticket has fewer than n left, else null. */
    private static JsonObject noStock(JsonObject ticket, int n) {
        return ticket.has("stock") && Api.num(ticket, "stock") < n ? Api.fail("库存不足") : null;
    }

    /**
     * Whether the ticket can be booked for date (yyyy-MM-dd): from today (tomorrow with shopBuyType 1) on, 
     * in its window.
     */
    private static boolean buyable(JsonObject ticket, String date) {
        LocalDate today = LocalDate.now(Api.ZONE);
        try {
            LocalDate d = LocalDate.parse(date);
            return !d.isBefore(today.plusDays((int) Api.num(ticket, "shopBuyType")))
                    && !d.isAfter(today.plusDays(buyDays(ticket)));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    /**
     * CloaseAccount of cartid's ticket line: shopList [{commodityId, CommodityName, commodityXPrice}], its rules and
     * totals (totalPrice at the market price price2, totalZongPrice at the price to pay); 0 for an unknown line.
     */
    static JsonObject checkout(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject line = line(r, m, r.p("cartid"));
        if (line == null) {
            return Api.fail("购物车商品不存在");
        }
        JsonObject t = ticket(r, line), item = new JsonObject(), o = Api.ok("ok");
        for (String k : new String[]{"commodityId", "CommodityName", "commodityXPrice"}) {
            item.add(k, line.get(k));
        }
        double n = Api.num(line, "number");
        o.add("shopList", Api.array(List.of(item)));
        o.addProperty("shopBuyDays", buyDays(t));
        o.addProperty("shopBuyType", (int) Api.num(t, "shopBuyType"));
        o.addProperty("ordersHxFs", (int) Api.num(t, "ordersHxFs"));
        o.addProperty("shopType", 2);
        o.addProperty("totalPrice", Api.num(t, "price2") * n);
        o.addProperty("totalZongPrice", Api.num(t, "price") * n);
        return o;
    }

    /** CommonResult: sets the number (sum) of the member's cart line id; refuses 0 or more than the stock. */
    static JsonObject number(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject line = line(r, m, r.p("id"));
        int sum = r.i("sum", 0);
        if (line == null) {
            return Api.fail("购物车商品不存在");
        }
        if (sum <= 0) {
            return Api.fail("请选择购买数量");
        }
        JsonObject refused = noStock(ticket(r, line), sum);
        if (refused != null) {
            return refused;
        }
        line.addProperty("number", sum);
        return Api.ok("");
    }

    /**
     * CommonResult {orderNumber, paymentId (支付宝 4, else 5 WeChat)}: cartid's ticket line becomes an unpaid order
     * dated bookingdate (in the buy window) for the member's travellers peoples ("id|id": one a ticket with ordersHxFs
     * 1, else one), less the unused coupon snph (its threshold reached; then used), and leaves the cart.
     */
    static JsonObject submit(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject line = line(r, m, r.p("cartid"));
        if (line == null) {
            return Api.fail("购物车商品不存在");
        }
        JsonObject t = ticket(r, line);
        int n = (int) Api.num(line, "number");
        List<String> ids = r.p("peoples").isEmpty() ? List.of() : List.of(r.p("peoples").split("\\|"));
        long known = r.store.passengers.getOrDefault(Api.s(m, "memberId"), List.of()).stream()
                .filter(p -> ids.contains(Api.s(p, "passengerId"))).count();
        int want = Api.num(t, "ordersHxFs") == 1 ? n : 1;
        double total = Api.num(line, "commodityXPrice") * n;
        JsonObject coupon = CouponApi.of(r, m).stream().filter(c -> Api.s(c, "SnPh").equals(r.p("snph"))
                && Api.num(c, "SnStatus") == 1 && Api.num(c, "QxzMoney") <= total).findFirst().orElse(null);
        JsonObject refused = ids.isEmpty() ? Api.fail("请选择出行人")
                : known != ids.size() ? Api.fail("出行人不存在") : ids.size() != want ? Api.fail("出行人须为" + want + "人")
                : !buyable(t, r.p("bookingdate")) ? Api.fail("请选择可预订的日期")
                : !r.p("snph").isEmpty() && coupon == null ? Api.fail("优惠券不可用") : noStock(t, n);
        if (refused != null) {
            return refused;
        }
        if (t.has("stock")) {
            t.addProperty("stock", Api.num(t, "stock") - n);
        }
        if (coupon != null) {
            coupon.addProperty("SnStatus", 2);
        }
        JsonObject g = new JsonObject(), spot = r.store.find("scenic", "id", Api.s(t, "scenicid"));
        g.addProperty("CartId", Api.s(line, "cartId"));
        g.add("commodityId", line.get("commodityId"));
        g.add("CommodityName", line.get("CommodityName"));
        g.addProperty("CommodityNumber", n);
        g.add("CommodityXPrice", line.get("commodityXPrice"));
        g.addProperty("CommodityProperty", Api.s(t, "descript"));
        g.addProperty("CartImg", spot == null ? "" : Api.s(spot, "images"));
        g.addProperty("CartDate", r.p("bookingdate"));
        g.addProperty("CommodityMode", 2);
        int pay = r.p("paymentname").equals("支付宝") ? 4 : 5;
        JsonObject order = OrderApi.create(r.store, m, "ticket", List.of(g),
                Math.max(0, total - (coupon == null ? 0 : Api.num(coupon, "Qmoney"))), pay);
        r.store.carts.get(Api.s(m, "memberId")).remove(line);
        JsonObject o = Api.ok("订单提交成功");
        o.addProperty("orderNumber", Api.s(order, "ordersNumber"));
        o.addProperty("paymentId", pay);
        return o;
    }
}
