// Backend replacement for the app's unavailable server: VR panoramas (find tab) and their web pages.
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** VR classes (data/vrclass.json) and panoramas (data/vr.json); each panorama's vrLink is its page here. */
final class VrApi {
    private static final String L = "/plus/qkk/list/v3.0/list.ashx";
    private static final String PAGES = "/vr/";
    private static final String HTML = "text/html; charset=utf-8";

    private VrApi() {
    }

    static void register(Backend b) {
        b.on("GET", L + "?action=vrclass", VrApi::classes);
        b.on("GET", L + "?action=vrlist", VrApi::list);
        b.page(PAGES, VrApi::page);
    }

    /** HaoHaiTitle: {classid, className}. */
    static JsonObject classes(Req r) {
        return Api.list(r.store.list("vrclass"));
    }

    /** HaoHai, paged: panoramas of classid in city, each with vrLink = absolute URL of /vr/&lt;id&gt;.html. */
    static JsonObject list(Req r) {
        List<JsonObject> found = r.store.list("vr").stream()
                .filter(it -> Api.anyOf(r.p("classid"), it, "classid") && Api.inCity(r.p("city"), it))
                .map(it -> {
                    JsonObject c = it.deepCopy();
                    c.addProperty("vrLink", r.url(PAGES + Api.s(it, "id") + ".html"));
                    return c;
                })
                .collect(Collectors.toList());
        return Api.page(found, r);
    }

    /** /vr/&lt;id&gt;.html: a small page showing the panorama picture and its title. */
    static Backend.Page page(Req r) {
        String id = r.path.substring(PAGES.length()).replaceFirst("\\.html$", "");
        JsonObject it = r.store.find("vr", "id", id);
        if (it == null) {
            return new Backend.Page(404, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>全景</title>"
                    + "</head><body><p>未找到该全景</p></body></html>");
        }
        String title = Api.s(it, "title");
        return new Backend.Page(200, HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title>"
                + "</head><body style=\"margin:0;background:#111;color:#eee;font-family:sans-serif\">"
                + "<img src=\"" + Api.s(it, "images") + "\" alt=\"" + title + "\" style=\"width:100%\">"
                + "<h3 style=\"margin:12px\">" + title + "</h3><p style=\"margin:12px\">" + Api.s(it, "descript")
                + "</p></body></html>");
    }
}
