// Backend replacement for the app's unavailable server: shared envelope, filter and paging helpers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Envelope: {status, returnMsg, ...}. status &gt; 0 = ok with data, 0 = failure or nothing found,
 * -1 = not logged in. Lists: never status &gt; 0 with an empty list.
 */
public final class Api {
    static final String NEED_LOGIN = "请登录后操作";
    /** The app's local time zone (daily sign-in, seasonal temperature). */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private Api() {
    }

    public static JsonObject env(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("returnMsg", msg);
        return o;
    }

    public static JsonObject ok(String msg) {
        return env(1, msg);
    }

    public static JsonObject fail(String msg) {
        return env(0, msg);
    }

    /** status -1 "请登录后操作" (also as errMsg, which some beans read instead of returnMsg). */
    public static JsonObject needLogin() {
        JsonObject o = env(-1, NEED_LOGIN);
        o.addProperty("errMsg", NEED_LOGIN);
        return o;
    }

    /** Envelope + {count, pagesize, pageindex, list} for one page (1-based pageindex, 0 → 1; pagesize default 30). */
    public static JsonObject page(List<JsonObject> all, Req r) {
        int size = r.i("pagesize", 30);
        size = size <= 0 ? 30 : size;
        int index = Math.max(1, r.i("pageindex", 1));
        long from = (long) (index - 1) * size;
        List<JsonObject> page = from >= all.size() ? List.of()
                : all.subList((int) from, (int) Math.min(all.size(), from + size));
        JsonObject o = page.isEmpty() ? fail("暂无数据") : ok("ok");
        o.addProperty("count", all.size());
        o.addProperty("pagesize", size);
        o.addProperty("pageindex", index);
        o.add("list", array(page));
        return o;
    }

    /** status 1 with the list, or status 0 "暂无数据" when it is empty. */
    public static JsonObject list(Collection<JsonObject> items) {
        JsonObject o = items.isEmpty() ? fail("暂无数据") : ok("ok");
        o.addProperty("count", items.size());
        o.add("list", array(items));
        return o;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The item's value as text ("" when absent or null). */
    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Filter value "" or "0" matches all; "a|b" matches an item whose key is a or b. */
    public static boolean anyOf(String want, JsonObject item, String key) {
        return want.isEmpty() || want.equals("0") || Arrays.asList(want.split("\\|")).contains(s(item, key));
    }

    /** Filter value "" matches all, else the item's key must equal it. */
    public static boolean eq(String want, JsonObject item, String key) {
        return want.isEmpty() || want.equals(s(item, key));
    }

    /** Flag filters such as elite=1 / hot=1: only "1" filters. */
    public static boolean flag(String want, JsonObject item, String key) {
        return !want.equals("1") || s(item, key).equals("1");
    }

    /** City filter: "" matches all, else the item's city (九江市) or district (庐山市...) must equal it. */
    public static boolean inCity(String want, JsonObject item) {
        return want.isEmpty() || want.equals(s(item, "city")) || want.equals(s(item, "district"));
    }

    /**
     * Copies of seed slides/ads {photoConType, photoId, photoLink, photoName, photoPath}; a photoLink that is a path
     * on this server ("/vr/..") becomes an absolute URL.
     */
    public static JsonArray slides(Req r, JsonArray seed) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (s(o, "photoLink").startsWith("/")) {
                o.addProperty("photoLink", r.url(s(o, "photoLink")));
            }
            a.add(o);
        }
        return a;
    }

    /** Distance in km between two lng/lat points. */
    public static double km(double lng1, double lat1, double lng2, double lat2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
