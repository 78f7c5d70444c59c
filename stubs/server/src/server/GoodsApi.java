// Backend replacement for the app's unavailable server: a goods item's buying terms, store, buyers, notes, share key.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * The goods of data/goods.json as the goods detail buys them (data/goodsparams.json): specs (hh) at their prices, a
 * single "标准" spec at the goods' price where none is seeded; a seckill spec (cx&lt;id&gt;) in its time window, limited
 * to max_buy; a points spec (jf&lt;id&gt;) of the goods with integral &gt; 0, priced in points.
 */
final class GoodsApi {
    private static final String SHOP = "/api/json/shop/shop.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private GoodsApi() {
    }

    static void register(Backend b) {
        b.on("GET", SHOP + "?action=shopdata", GoodsApi::shopData);
        b.on("GET", SHOP + "?action=cxshopdata", GoodsApi::seckillData);
        b.on("GET", SHOP + "?action=jfshopdata", GoodsApi::pointsData);
        b.on("GET", SHOP + "?action=shopbuyer", GoodsApi::buyers);
        b.on("GET", "/plus/qkk/content/v3.0/content.ashx?action=storesimpleinfo", GoodsApi::storeSimpleInfo);
        b.on("GET", "/api/json/common/common.ashx?action=fragment", GoodsApi::fragment);
        b.on("GET", "/api/json/bonus/bonus.ashx?action=sharekey", GoodsApi::shareKey);
    }

    private static List<JsonObject> seed(Store store, String key) {
        return StreamSupport.stream(store.obj("goodsparams").getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    /** The normal specs of the goods: {hh, shop_attribute_name, shop_attribute_price, …price2, …stock}. */
    private static List<JsonObject> specs(Store store, JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : seed(store, "specs")) {
            if (Api.s(s, "id").equals(Api.s(goods, "id"))) {
                out.add(attribute(s, Api.s(s, "name")));
            }
        }
        if (out.isEmpty()) {
            JsonObject s = goods.deepCopy();
            s.addProperty("hh", Api.s(goods, "id") + "-1");
            s.addProperty("stock", 99);
            out.add(attribute(s, "标准"));
        }
        return out;
    }

    private static JsonObject attribute(JsonObject s, String name) {
        JsonObject a = new JsonObject();
        a.addProperty("hh", Api.s(s, "hh"));
        a.addProperty("shop_attribute_name", name);
        a.addProperty("shop_attribute_price", Api.s(s, "price"));
        a.addProperty("shop_attribute_price2", Api.s(s, "price2"));
        a.addProperty("shop_attribute_stock", (int) Api.num(s, "stock"));
        for (String k : new String[]{"startTime", "overTime"}) {
            if (s.has(k)) {
                a.addProperty("shop_attribute_" + k, Api.s(s, k));
            }
        }
        if (s.has("max_buy")) {
            a.addProperty("shop_attribute_max_buy", (int) Api.num(s, "max_buy"));
        }
        return a;
    }

    /** The seckill spec of goods id while its window is open, else null. */
    private static JsonObject seckill(Store store, String id) {
        String now = LocalDateTime.now(Api.ZONE).format(TIME);
        return seed(store, "seckill").stream().filter(s -> Api.s(s, "id").equals(id)
                && Api.s(s, "startTime").compareTo(now) <= 0 && Api.s(s, "overTime").compareTo(now) >= 0)
                .findFirst().orElse(null);
    }

    /** The points spec of a goods item with integral &gt; 0 (price in points, price2 its money price), else null. */
    private static JsonObject points(JsonObject goods) {
        if (Api.num(goods, "integral") <= 0) {
            return null;
        }
        JsonObject s = new JsonObject();
        s.addProperty("hh", "jf" + Api.s(goods, "id"));
        s.add("price", goods.get("integral"));
        s.add("price2", goods.get("price"));
        s.addProperty("stock", 99);
        s.addProperty("max_buy", 1);
        return attribute(s, "积分兑换");
    }

    /**
     * The cart line of goods id with spec h, for ShopApi: {id, title, price, hh, CommodityProperty, kind physical or
     * points, max_buy (0 = no limit)}; null when the goods or spec is unknown.
     */
    static JsonObject commodity(Store store, String id, String h) {
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null) {
            return null;
        }
        JsonObject cx = seckill(store, id);
        List<JsonObject> all = specs(store, goods);
        all.add(cx == null ? null : attribute(cx, "秒杀"));
        all.add(points(goods));
        for (JsonObject a : all) {
            if (a != null && Api.s(a, "hh").equals(h)) {
                JsonObject c = new JsonObject();
                c.add("id", goods.get("id"));
                c.addProperty("title", Api.s(goods, "title"));
                c.addProperty("price", Api.s(a, "shop_attribute_price"));
                c.addProperty("hh", h);
                c.addProperty("CommodityProperty", Api.s(a, "shop_attribute_name"));
                c.addProperty("kind", h.startsWith("jf") ? "points" : "physical");
                c.addProperty("max_buy", (int) Api.num(a, "shop_attribute_max_buy"));
                return c;
            }
        }
        return null;
    }

    /** The envelope of a parameters answer: status 1, collection 1 when the member keeps goods id as a favourite. */
    private static JsonObject params(Req r) {
        JsonObject m = r.member();
        Set<String> mine = m == null ? null : r.store.collections.get(Api.s(m, "memberId"));
        JsonObject o = Api.ok("ok");
        o.addProperty("collection", mine != null && mine.contains(r.p("id")) ? 1 : 0);
        return o;
    }

    /** GoodsParameters {collection, shop_attribute: [specs]}; 0 "商品不存在". */
    static JsonObject shopData(Req r) {
        JsonObject goods = r.store.find("goods", "id", r.p("id"));
        if (goods == null) {
            return Api.fail("商品不存在");
        }
        JsonObject o = params(r);
        o.add("shop_attribute", Api.array(specs(r.store, goods)));
        return o;
    }

    /** SeckillCanSHu {collection, shop_attribute: the seckill spec}; 0 "该商品暂无秒杀活动" outside its window. */
    static JsonObject seckillData(Req r) {
        JsonObject cx = seckill(r.store, r.p("id"));
        if (cx == null) {
            return Api.fail("该商品暂无秒杀活动");
        }
        JsonObject o = params(r);
        o.add("shop_attribute", attribute(cx, "秒杀"));
        return o;
    }

    /** IntegerCanshu {collection, shop_attribute: the points spec}; 0 "该商品不支持积分兑换". */
    static JsonObject pointsData(Req r) {
        JsonObject goods = r.store.find("goods", "id", r.p("id"));
        JsonObject jf = goods == null ? null : points(goods);
        if (jf == null) {
            return Api.fail("该商品不支持积分兑换");
        }
        JsonObject o = params(r);
        o.add("shop_attribute", jf);
        return o;
    }

    /** BuyMember {count, list [{memberName, memberFace}]}: members with a not cancelled order of goods id. */
    static JsonObject buyers(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : r.store.members.values()) {
            boolean bought = r.store.orders.getOrDefault(Api.s(m, "memberId"), List.of()).stream()
                    .filter(o -> Api.num(o, "orderStatus") > 0)
                    .flatMap(o -> StreamSupport.stream(o.getAsJsonArray("OrderGoodsList").spliterator(), false))
                    .anyMatch(g -> Api.s(g.getAsJsonObject(), "commodityId").equals(r.p("id")));
            if (bought) {
                JsonObject b = new JsonObject();
                b.addProperty("memberName", Api.s(m, "memberName"));
                b.addProperty("memberFace", Api.s(m, "memberFace"));
                found.add(b);
            }
        }
        return found.isEmpty() ? Api.fail("暂无购买记录") : Api.list(found);
    }

    /** StoresImpleinfo {content: the merchant's GsId, GsName, GsPic, GsLabel, GsFen2, GsStart}; 0 "商家不存在". */
    static JsonObject storeSimpleInfo(Req r) {
        JsonObject s = StoreApi.find(r.store, r.p("storeid"));
        if (s == null) {
            return Api.fail("商家不存在");
        }
        JsonObject c = s.deepCopy();
        c.addProperty("GsStart", (int) Api.num(s, "GsFen2"));
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }

    /** PiceInfo {content}: the HTML fragment of name and label; 0 "暂无内容". */
    static JsonObject fragment(Req r) {
        return seed(r.store, "fragments").stream()
                .filter(f -> Api.s(f, "name").equals(r.p("name")) && Api.s(f, "label").equals(r.p("label")))
                .findFirst().map(f -> {
                    JsonObject o = Api.ok("ok");
                    o.addProperty("content", Api.s(f, "content"));
                    return o;
                }).orElse(Api.fail("暂无内容"));
    }

    /** CommonResult: returnMsg = the content's page here with the member's share key; -1 without a session. */
    static JsonObject shareKey(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.store.find("goods", "id", r.p("id")) == null) {
            return Api.fail("商品不存在");
        }
        return Api.ok(r.url("/content/" + r.p("id") + ".html?sharekey=" + Api.s(m, "memberId")));
    }
}
