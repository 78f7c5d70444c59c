// Backend replacement for the app's unavailable server: the travel videos (home, list, detail, likes).
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Video classes (data/videoclass.json) and videos (data/video.json). Favourites and comments of a video are
 * ArticleApi's (it finds videos by id); likes (effect) are kept per member, once each, in Store.supports under
 * "video:&lt;id&gt;".
 */
final class VideoApi {
    private static final String L = "/plus/qkk/list/v3.0/quanjinwa.ashx";

    private VideoApi() {
    }

    static void register(Backend b) {
        b.on("GET", L + "?action=videoindex", VideoApi::home);
        b.on("GET", L + "?action=videolist", VideoApi::list);
        b.on("GET", "/plus/qkk/content/v3.0/quanjinwa.ashx?action=videoinfo", VideoApi::info);
        b.on("GET", "/api/json/content/content.ashx?action=effect", VideoApi::effect);
    }

    /** VideoHome: the classes {classid, className} as list. */
    static JsonObject home(Req r) {
        return Api.list(r.store.list("videoclass"));
    }

    /** VideoList, paged: videos of classid (channelid alike) in city, elite = 1 only the featured. */
    static JsonObject list(Req r) {
        List<JsonObject> found = r.store.list("video").stream()
                .filter(it -> Api.anyOf(r.p("classid"), it, "classid") && Api.inCity(r.p("city"), it)
                        && Api.flag(r.p("elite"), it, "elite"))
                .collect(Collectors.toList());
        return Api.page(found, r);
    }

    private static Set<String> likes(Store store, String id) {
        return store.supports.computeIfAbsent("video:" + id, k -> ConcurrentHashMap.newKeySet());
    }

    /**
     * VideoDetail: the video with its address made absolute, its like count (conUp) and, for the session's member,
     * whether it is a favourite (isCollect 1/0); 0 when unknown.
     */
    static JsonObject info(Req r) {
        JsonObject it = r.store.find("video", "id", r.p("id"));
        if (it == null) {
            return Api.fail("视频不存在");
        }
        FollowApi.seen(r, 4, it);
        JsonObject o = it.deepCopy();
        o.addProperty("status", 1);
        o.addProperty("returnMsg", "ok");
        o.addProperty("video", r.url(Api.s(it, "video")));
        o.addProperty("conUp", likes(r.store, r.p("id")).size());
        JsonObject m = r.member();
        Set<String> mine = m == null ? null : r.store.collections.get(Api.s(m, "memberId"));
        o.addProperty("isCollect", mine != null && mine.contains(r.p("id")) ? 1 : 0);
        return o;
    }

    /** CommonResult {conUp}: the member likes video id once; -1 without a session. */
    static JsonObject effect(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.store.find("video", "id", r.p("id")) == null) {
            return Api.fail("视频不存在");
        }
        Set<String> likes = likes(r.store, r.p("id"));
        JsonObject o = likes.add(Api.s(m, "memberId")) ? Api.ok("点赞成功") : Api.fail("您已经赞过了");
        o.addProperty("conUp", likes.size());
        return o;
    }
}
