// Backend replacement for the app's unavailable server: the member's shopping cart.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cart of each member ({@link Store#carts}): one line per commodity and attribute (hh), {cartId, commodityId,
 * CommodityName, commodityXPrice, hh, number}. Commodities: the scenic spots' tickets (data/scenictickets.json).
 */
final class ShopApi {
    private static final String A = "/api/json/shop/shop.ashx";

    private ShopApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=shoping", ShopApi::add);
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
            return refuse("商品不存在");
        }
        int s = r.i("s", 0);
        if (s <= 0) {
            return refuse("请选择购买数量");
        }
        List<JsonObject> cart = r.store.carts.computeIfAbsent(Api.s(m, "memberId"), k -> new CopyOnWriteArrayList<>());
        JsonObject line;
        synchronized (cart) {
            line = cart.stream().filter(l -> Api.s(l, "commodityId").equals(r.p("id")) && Api.s(l, "hh").equals(r.p("h")))
                    .findFirst().orElse(null);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("cartId", String.valueOf(r.store.nextCartId.getAndIncrement()));
                line.add("commodityId", ticket.get("id"));
                line.addProperty("CommodityName", Api.s(ticket, "title"));
                line.addProperty("commodityXPrice", Api.num(ticket, "price"));
                line.addProperty("hh", Api.s(ticket, "hh"));
                line.addProperty("number", 0);
                cart.add(line);
            }
            line.addProperty("number", r.p("r").equals("1") ? s : line.get("number").getAsInt() + s);
        }
        JsonObject o = Api.ok("加入购物车成功");
        o.addProperty("cartId", Api.s(line, "cartId"));
        return o;
    }
}
