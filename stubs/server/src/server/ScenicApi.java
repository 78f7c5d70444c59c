// Backend replacement for the app's unavailable server: a scenic spot's detail with its tickets, and its VR link.
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A spot of data/scenic.json with its details (data/scenicinfo.json: opening hours, address, ticket notes, traffic,
 * VR id) and tickets (data/scenictickets.json, by scenicid).
 */
final class ScenicApi {
    private static final String P = "/plus/qkk/content/v3.0/content.ashx";

    private ScenicApi() {
    }

    static void register(Backend b) {
        b.on("GET", P + "?action=scenicinfo", ScenicApi::info);
        b.page("/vr", ScenicApi::vr);
    }

    /**
     * ScenicDetail of spot id: its fields, gps "lng,lat", the map picture (an absolute URL: the screen loads it as it comes), the VR link (its page here, "" without
     * VR), collectStatus 1 when the member keeps it as a favourite, its tickets, the article classes of its notes
     * (channel 107 items whose text2 is the spot) and the share data; 0 when unknown.
     */
    static JsonObject info(Req r) {
        String id = r.p("id");
        JsonObject spot = r.store.find("scenic", "id", id);
        JsonObject more = r.store.find("scenicinfo", "id", id);
        if (spot == null || more == null) {
            return Api.fail("景区不存在");
        }
        FollowApi.seen(r, 1, spot);
        JsonObject o = Api.ok("ok");
        for (String key : new String[]{"id", "title", "images", "descript"}) {
            o.add(key, spot.get(key));
        }
        for (String key : new String[]{"kfsj", "address", "spsm", "jtxx", "vrId"}) {
            o.add(key, more.get(key));
        }
        o.addProperty("classname", Api.s(spot, "className"));
        o.addProperty("gps", Api.s(spot, "lng") + "," + Api.s(spot, "lat"));
        o.addProperty("gpsPicture", r.url("/upload/scenic/map/" + id + ".jpg"));
        String vr = Api.s(more, "vrId");
        o.addProperty("vrLink", vr.equals("0") ? "" : r.url("/vr/" + vr + ".html"));
        JsonObject m = r.member();
        Set<String> favourites = m == null ? null : r.store.collections.get(Api.s(m, "memberId"));
        o.addProperty("collectStatus", favourites != null && favourites.contains(id) ? 1 : 0);
        o.add("tickets", Api.array(r.store.list("scenictickets").stream()
                .filter(t -> Api.s(t, "scenicid").equals(id)).collect(Collectors.toList())));
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        r.store.list("content").stream()
                .filter(it -> Api.s(it, "channelid").equals("107") && Api.s(it, "text2").equals(id))
                .sorted(Comparator.comparingDouble(it -> Api.num(it, "classid")))
                .forEach(it -> classes.computeIfAbsent(Api.s(it, "classid"), k -> {
                    JsonObject c = new JsonObject();
                    c.add("classid", it.get("classid"));
                    c.add("className", it.get("className"));
                    return c;
                }));
        o.add("classArticle", Api.array(classes.values()));
        o.addProperty("shareName", Api.s(spot, "title"));
        o.addProperty("shareDescript", Api.s(spot, "descript"));
        o.addProperty("sharePicture", Api.s(spot, "images"));
        o.addProperty("shareLink", r.url("/content/" + id + ".html"));
        return o;
    }

    /** /vr?id=&lt;vrId&gt; (the link the VR preview is handed, from the vrUrl setting): goes on to that panorama's page. */
    static Backend.Page vr(Req r) {
        String page = "/vr/" + r.p("id") + ".html";
        return new Backend.Page(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + page + "\"></head>"
                + "<body><a href=\"" + page + "\">VR实景</a></body></html>");
    }
}
