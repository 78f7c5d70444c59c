// Backend replacement for the app's unavailable server: the member's coupons (我的优惠券) and their write-off.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Each member is given the coupons of data/coupons.json at the first look (valid "days" from then on; SnStatus 1
 * unused, 2 used, 3 expired). A list or count is filtered by status and, with a money amount (the order's or cart's
 * total), to the unused coupons whose threshold QxzMoney that amount reaches. A merchant, known by its secret key
 * (data/storekeys.json), writes off a member's unused coupon of its store or of the platform (StoreId 0) once.
 */
final class CouponApi {
    private static final String V = "/api/json/member/vouchers.ashx";
    private static final String S = "/plus/qkk/store/v3.0/store.ashx";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5001);

    private CouponApi() {
    }

    static void register(Backend b) {
        b.on("GET", V + "?action=couponlist", CouponApi::list);
        b.on("GET", V + "?action=couponcount", CouponApi::count);
        b.on("GET", S + "?action=usecoupon", CouponApi::use);
        b.on("GET", S + "?action=usecouponlist", CouponApi::used);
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

    /** The merchant whose secret key is given, or null. */
    private static JsonObject merchant(Req r) {
        JsonObject k = r.p("secretkey").isEmpty() ? null : r.store.find("storekeys", "secretkey", r.p("secretkey"));
        return k == null ? null : StoreApi.find(r.store, Api.s(k, "StoreId"));
    }

    /** CommonResult: the coupon numbered snph (and snid, if given) written off at the key's store, once; -1 without a session. */
    static JsonObject use(Req r) {
        if (r.member() == null) {
            return Api.needLogin();
        }
        JsonObject s = merchant(r);
        if (s == null) {
            return Api.fail("商家密钥错误");
        }
        JsonObject c = r.store.coupons.values().stream().flatMap(List::stream)
                .filter(x -> Api.s(x, "SnPh").equals(r.p("snph")) && Api.eq(r.p("snid"), x, "SnNewId")).findFirst().orElse(null);
        if (c == null) {
            return Api.fail("优惠券不存在");
        }
        if (!Api.s(c, "StoreId").equals("0") && !Api.s(c, "StoreId").equals(Api.s(s, "GsId"))) {
            return Api.fail("该优惠券不能在本店使用");
        }
        synchronized (c) {
            if (!Api.s(c, "SnStatus").equals("1")) {
                return Api.fail(Api.s(c, "SnStatus").equals("2") ? "该优惠券已使用" : "该优惠券已过期");
            }
            c.addProperty("SnStatus", 2);
            c.addProperty("SnSyTime", LocalDateTime.now(Api.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            c.addProperty("SnSyDian", Api.s(s, "GsName"));
        }
        return Api.ok("核销成功");
    }

    /**
     * HeXiaoJiLu: the coupons written off at the key's store, newest first, within datetype (1 today, 2 the last 7 days,
     * 3 the last 30 days, else all); allcount counts all of them; -1 without a session.
     */
    static JsonObject used(Req r) {
        if (r.member() == null) {
            return Api.needLogin();
        }
        JsonObject s = merchant(r);
        if (s == null) {
            return Api.fail("商家密钥错误");
        }
        int type = r.i("datetype", 0);
        String since = type >= 1 && type <= 3 ? LocalDate.now(Api.ZONE).minusDays(new int[]{0, 6, 29}[type - 1]).toString() : "";
        List<JsonObject> all = r.store.coupons.values().stream().flatMap(List::stream)
                .filter(c -> Api.s(c, "SnSyDian").equals(Api.s(s, "GsName")))
                .sorted((a, b) -> Api.s(b, "SnSyTime").compareTo(Api.s(a, "SnSyTime"))).collect(Collectors.toList());
        JsonObject o = Api.list(all.stream().filter(c -> Api.s(c, "SnSyTime").compareTo(since) >= 0).collect(Collectors.toList()));
        o.addProperty("allcount", all.size());
        return o;
    }
}
