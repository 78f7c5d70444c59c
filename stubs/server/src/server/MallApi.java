// Backend replacement for the app's unavailable server: mall home (shop tab).
package server;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

/** Mall home: slides, category grid and ads from data/mall.json; recommended goods from data/goods.json. */
final class MallApi {
    /** Recommended goods shown. */
    private static final int TOP = 10;

    private MallApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/home/v3.0/home.ashx?action=mall", MallApi::mall);
    }

    /**
     * ShopCenter: mallAppSlide and mallAppAd (slides), mallClass {classid, classname, type 0 category, 1 精品,
     * 2 热销, 3 新品, 4 促销, 5 秒杀, 6 积分商城}, mallRecommend = the city's elite goods.
     */
    static JsonObject mall(Req r) {
        JsonObject seed = r.store.obj("mall");
        JsonObject c = new JsonObject();
        c.add("mallAppSlide", Api.slides(r, seed.getAsJsonArray("mallAppSlide")));
        c.add("mallClass", seed.getAsJsonArray("mallClass").deepCopy());
        c.add("mallAppAd", Api.slides(r, seed.getAsJsonArray("mallAppAd")));
        c.add("mallRecommend", Api.array(r.store.list("goods").stream()
                .filter(it -> Api.flag("1", it, "elite") && Api.inCity(r.p("city"), it))
                .limit(TOP).collect(Collectors.toList())));
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }
}
