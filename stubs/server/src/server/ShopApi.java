// Backend replacement for the app's unavailable server: the member's shopping cart.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cart of each member ({@link Store#carts}): one line per commodity and attribute (hh), {cartId, commodityId,
 * CommodityName, commodityXPrice, hh, number, kind}. Commodities: the scenic spots' tickets (data/scenictickets.json,
 * kind virtual) and the mall goods' specs ({@link GoodsApi#commodity}: kind physical or points; seckill: max_buy).
 */
final class ShopApi {
    private static final String A = "/api/json/shop/shop.ashx";

    private ShopApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=shoping", ShopApi::add);
        b.on("GET", A + "?action=shopcart", ShopApi::cart);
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
}
