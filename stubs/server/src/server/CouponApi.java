// Backend replacement for the app's unavailable server: the member's coupons (我的优惠券).
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Each member is given the coupons of data/coupons.json at the first look (valid "days" from then on; SnStatus 1
 * unused, 2 used, 3 expired). A list or count is filtered by status and, with a money amount (the order's or cart's
 * total), to the unused coupons whose threshold QxzMoney that amount reaches.
 */
final class CouponApi {
    private static final String V = "/api/json/member/vouchers.ashx";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5001);

    private CouponApi() {
    }

    static void register(Backend b) {
        b.on("GET", V + "?action=couponlist", CouponApi::list);
        b.on("GET", V + "?action=couponcount", CouponApi::count);
    }

    /** The member's coupons, given from the seed on the first call. */
    static List<JsonObject> of(Req r, JsonObject m) {
        return r.store.coupons.computeIfAbsent(Api.s(m, "memberId"), k -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            LocalDate today = LocalDate.now(Api.ZONE);
            for (JsonObject seed : r.store.list("coupons")) {
                JsonObject c = seed.deepCopy();
                int days = (int) Api.num(c, "days");
                c.remove("days");
                int id = NEXT_ID.getAndIncrement();
                c.addProperty("SnNewId", id);
                c.addProperty("SnPh", "JJ" + k + id);
                c.addProperty("memberId", Integer.parseInt(k));
                c.addProperty("SnAddTime", (days < 0 ? today.plusDays(days - 30) : today).toString());
                c.addProperty("SnEndTime", today.plusDays(days).toString());
                l.add(c);
            }
            return l;
        });
    }

    private static List<JsonObject> matching(Req r, JsonObject m) {
        String status = r.p("status");
        double money = r.d("money", -1);
        return of(r, m).stream()
                .filter(c -> Api.anyOf(status, c, "SnStatus"))
                .filter(c -> r.p("money").isEmpty()
                        || Api.s(c, "SnStatus").equals("1") && Api.num(c, "QxzMoney") <= money)
                .collect(Collectors.toList());
    }

    /** MyCouponList, paged; 0 "暂无数据" when none match; -1 without a session. */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        return m == null ? Api.needLogin() : Api.page(matching(r, m), r);
    }

    /** MyCouponCount {count} of the same filter; -1 without a session. */
    static JsonObject count(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.ok("ok");
        o.addProperty("count", matching(r, m).size());
        return o;
    }
}
