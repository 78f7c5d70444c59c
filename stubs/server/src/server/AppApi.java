// Backend replacement for the app's unavailable server: app configuration endpoints.
package server;

import com.google.gson.JsonObject;

/** App-level endpoints (/plus/qkk/config, /api/json/app). */
final class AppApi {
    private AppApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/config/v3.0/config.ashx?action=app", AppApi::config);
    }

    /**
     * AppConfig. This is the app's licence (service) check: this replacement always refuses it with
     * appStatus 0, whatever the request, data or settings; nothing may change that.
     */
    static JsonObject config(Req r) {
        JsonObject o = Api.ok("ok");
        o.addProperty("appStatus", 0);
        o.addProperty("appVersion", "1");
        o.addProperty("appCacheVersion", "1");
        o.addProperty("appCopyRight", "游九江 · 本地替代服务");
        JsonObject ad = new JsonObject();
        ad.addProperty("photoId", 0);
        ad.addProperty("photoName", "");
        ad.addProperty("photoPath", "");
        ad.addProperty("photoLink", "");
        o.add("appAd", ad);
        return o;
    }
}
