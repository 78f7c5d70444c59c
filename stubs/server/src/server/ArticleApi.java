// Backend replacement for the app's unavailable server: a content item by id, favourites, comments and share info.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The article/ad/statement pages: CMS items ({@link ContentApi#items}) and the pages that are shown only by id
 * (data/pages.json: banner ads, the privacy statement), and the videos (data/video.json). Favourites per member,
 * comments (data/comments.json, new ones kept in memory, newest first) with likes once per member.
 */
final class ArticleApi {
    private static final String A = "/api/json/content/content.ashx";
    private static final String C = "/api/json/common/common.ashx";
    private static final String PAGES = "/content/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ArticleApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=content", ArticleApi::content);
        b.on("GET", A + "?action=checkcollection", ArticleApi::checkCollection);
        b.on("GET", A + "?action=collection", ArticleApi::collection);
        b.on("GET", C + "?action=commentlist", ArticleApi::commentList);
        b.on("GET", C + "?action=support", ArticleApi::support);
        b.on("POST", C + "?action=commentadd", ArticleApi::commentAdd);
        b.on("GET", "/plus/qkk/content/v3.0/content.ashx?action=shareinfo", ArticleApi::shareInfo);
        b.page(PAGES, ArticleApi::page);
    }

    private static JsonObject find(Store store, String id) {
        return Stream.of(ContentApi.items(store), store.list("pages").stream(), store.list("video").stream(),
                store.list("districts").stream(), store.list("hotelrooms").stream())
                .flatMap(s -> s)
                .filter(it -> Api.s(it, "id").equals(id)).findFirst().orElse(null);
    }

    /** The item's HTML: its own "content", else its picture and description. */
    private static String html(Req r, JsonObject it) {
        if (it.has("content")) {
            return Api.s(it, "content");
        }
        String img = Api.s(it, "images");
        return (img.isEmpty() ? "" : "<p><img src=\"" + r.url(img) + "\" style=\"width:100%\"></p>")
                + "<p>" + Api.s(it, "descript") + "</p>";
    }

    /**
     * DetailGoods: content = [the item with its HTML as content, its pictures as imagesAll, its storeid as storeId],
     * fields = [a route's fields ({@link RouteApi#fields}), else the item's MY_ fields]; 0 when unknown.
     */
    static JsonObject content(Req r) {
        JsonObject it = find(r.store, r.p("id"));
        if (it == null) {
            return Api.fail("内容不存在");
        }
        FollowApi.seen(r, FollowApi.kind(it), it);
        JsonObject c = it.deepCopy();
        c.addProperty("content", html(r, it));
        c.addProperty("imagesAll", Api.s(it, "images"));
        c.addProperty("storeId", Api.s(it, "storeid"));
        JsonObject f = RouteApi.fields(r, c);
        JsonObject o = Api.ok("ok");
        o.add("content", Api.array(List.of(c)));
        if (f == null) {
            JsonObject my = new JsonObject();
            it.entrySet().stream().filter(e -> e.getKey().startsWith("MY_")).forEach(e -> my.add(e.getKey(), e.getValue()));
            f = my;
        }
        o.add("fields", Api.array(List.of(f)));
        return o;
    }

    private static Set<String> favourites(Req r, JsonObject m) {
        return r.store.collections.computeIfAbsent(Api.s(m, "memberId"), k -> ConcurrentHashMap.newKeySet());
    }

    /** CommonResult: 1 "已收藏", 0 "未收藏"; -1 without a session. */
    static JsonObject checkCollection(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        return favourites(r, m).contains(r.p("id")) ? Api.ok("已收藏") : Api.fail("未收藏");
    }

    /** CommonResult: toggles the item among the member's favourites, 1 "收藏成功" or 2 "取消收藏成功". */
    static JsonObject collection(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (find(r.store, r.p("id")) == null) {
            return Api.fail("内容不存在");
        }
        Set<String> mine = favourites(r, m);
        if (mine.remove(r.p("id"))) {
            return Api.env(2, "取消收藏成功");
        }
        mine.add(r.p("id"));
        return Api.ok("收藏成功");
    }

    /** AnswerList, paged: the comments of content id (keyword in the text), newest first, with their like counts. */
    static JsonObject commentList(Req r) {
        List<JsonObject> found = r.store.list("comments").stream()
                .filter(c -> Api.s(c, "id").equals(r.p("id")))
                .filter(c -> Api.s(c, "commentContent").contains(r.p("keyword")))
                .sorted(Comparator.comparingDouble(c -> -Api.num(c, "cid")))
                .map(c -> {
                    JsonObject o = c.deepCopy();
                    o.addProperty("conUp", likes(r.store, Api.s(c, "cid")).size());
                    return o;
                })
                .collect(Collectors.toList());
        return Api.page(found, r);
    }

    private static Set<String> likes(Store store, String cid) {
        return store.supports.computeIfAbsent(cid, k -> ConcurrentHashMap.newKeySet());
    }

    /** CommonResult {conUp}: the member likes comment id once; -1 without a session. */
    static JsonObject support(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.store.find("comments", "cid", r.p("id")) == null) {
            return Api.fail("评论不存在");
        }
        Set<String> likes = likes(r.store, r.p("id"));
        JsonObject o = likes.add(Api.s(m, "memberId")) ? Api.ok("点赞成功") : Api.fail("您已经赞过了");
        o.addProperty("conUp", likes.size());
        return o;
    }

    /** CommonResult; form id (content), commentname (else the member's name), commentcontent, commentimages. */
    static JsonObject commentAdd(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (find(r.store, r.p("id")) == null) {
            return Api.fail("内容不存在");
        }
        if (r.p("commentcontent").isEmpty()) {
            return Api.fail("请输入评论内容");
        }
        List<JsonObject> all = r.store.list("comments");
        synchronized (all) {
            JsonObject c = new JsonObject();
            c.addProperty("cid", (int) all.stream().mapToDouble(x -> Api.num(x, "cid")).max().orElse(0) + 1);
            c.addProperty("id", Integer.parseInt(r.p("id")));
            c.add("memberId", m.get("memberId"));
            c.addProperty("memberFace", Api.s(m, "memberFace"));
            c.addProperty("commentName", r.p("commentname").isEmpty() ? Api.s(m, "memberName") : r.p("commentname"));
            c.addProperty("commentContent", r.p("commentcontent"));
            c.addProperty("commentImages", r.p("commentimages"));
            c.addProperty("commentTime", LocalDateTime.now(Api.ZONE).format(TIME));
            all.add(c);
        }
        return Api.ok("评论成功");
    }

    /** ShareContent {shareName, shareDescript, sharePicture, shareLink = the item's page here} of content id. */
    static JsonObject shareInfo(Req r) {
        JsonObject it = find(r.store, r.p("id"));
        if (it == null) {
            return Api.fail("内容不存在");
        }
        JsonObject o = Api.ok("ok");
        o.addProperty("shareName", Api.s(it, "title"));
        o.addProperty("shareDescript", Api.s(it, "descript"));
        o.addProperty("sharePicture", Api.s(it, "images"));
        o.addProperty("shareLink", r.url(PAGES + Api.s(it, "id") + ".html"));
        return o;
    }

    /** /content/&lt;id&gt;.html: the item's title and HTML, the page a share links to. */
    static Backend.Page page(Req r) {
        JsonObject it = find(r.store, r.path.substring(PAGES.length()).replaceFirst("\\.html$", ""));
        String type = "text/html; charset=utf-8";
        if (it == null) {
            return new Backend.Page(404, type, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head>"
                    + "<body><p>内容不存在</p></body></html>");
        }
        return new Backend.Page(200, type, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + Api.s(it, "title")
                + "</title></head><body><h3>" + Api.s(it, "title") + "</h3>" + html(r, it) + "</body></html>");
    }
}
