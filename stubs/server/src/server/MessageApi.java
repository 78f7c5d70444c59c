// Backend replacement for the app's unavailable server: the member's messages and the notices (我的消息).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Each member is given the messages of data/messages.json at the first look (newest first, smsStatus 0 unread,
 * 1 read); smslist pages them by status, smsdelete removes one of the member's own. The notices are the same for all.
 */
final class MessageApi {
    private static final String M = "/api/json/member/member.ashx";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(801);

    private MessageApi() {
    }

    static void register(Backend b) {
        b.on("GET", M + "?action=smslist", MessageApi::list);
        b.on("GET", M + "?action=smsdelete", MessageApi::delete);
        b.on("GET", M + "?action=noticelist", MessageApi::notices);
    }

    private static List<JsonObject> of(Req r, JsonObject m) {
        return r.store.messages.computeIfAbsent(Api.s(m, "memberId"), k -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            for (JsonElement e : r.store.obj("messages").getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("smsId", NEXT_ID.getAndIncrement());
                l.add(o);
            }
            return l;
        });
    }

    /** Message, paged; 0 "暂无数据" when none match; -1 without a session. */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.page(of(r, m).stream()
                .filter(s -> Api.eq(r.p("status"), s, "smsStatus")).collect(Collectors.toList()), r);
    }

    /** CommonResult: the member's message smsid removed; 0 for another one; -1 without a session. */
    static JsonObject delete(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        return of(r, m).removeIf(s -> Api.s(s, "smsId").equals(r.p("smsid"))) ? Api.ok("删除成功") : Api.fail("消息不存在");
    }

    /** Notice, paged; -1 without a session. */
    static JsonObject notices(Req r) {
        if (r.member() == null) {
            return Api.needLogin();
        }
        List<JsonObject> all = new ArrayList<>();
        r.store.obj("messages").getAsJsonArray("notices").forEach(e -> all.add(e.getAsJsonObject()));
        return Api.page(all, r);
    }
}
