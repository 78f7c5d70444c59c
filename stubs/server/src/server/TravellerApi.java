// Backend replacement for the app's unavailable server: the member's saved travellers (常用出行人).
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Travellers per member session, kept in memory: listed (main=1: the default one only; passengerid: that one),
 * added or changed by setpassenger (PassengerId 0 = new). One traveller at most is the default.
 */
final class TravellerApi {
    private static final String M = "/api/json/member/member.ashx";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(301);

    private TravellerApi() {
    }

    static void register(Backend b) {
        b.on("GET", M + "?action=passengerlist", TravellerApi::list);
        b.on("POST", M + "?action=setpassenger", TravellerApi::set);
    }

    private static List<JsonObject> of(Req r, JsonObject m) {
        return r.store.passengers.computeIfAbsent(Api.s(m, "memberId"), k -> new CopyOnWriteArrayList<>());
    }

    /** TravelUser {list}; 0 "暂无数据" when none match; -1 without a session. */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String id = r.p("passengerid");
        return Api.list(of(r, m).stream()
                .filter(p -> !r.p("main").equals("1") || Api.s(p, "passengerDefault").equals("1"))
                .filter(p -> Api.eq(id, p, "passengerId"))
                .collect(Collectors.toList()));
    }

    /** CommonResult: a new traveller (PassengerId 0) or the member's own one changed; 0 for an empty name or phone. */
    static JsonObject set(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.p("PassengerName").isEmpty()) {
            return Api.fail("请填写出行人姓名");
        }
        if (r.p("PassengerPhone").isEmpty()) {
            return Api.fail("请填写出行人手机号");
        }
        List<JsonObject> all = of(r, m);
        JsonObject p;
        if (r.i("PassengerId", 0) == 0) {
            p = new JsonObject();
            p.addProperty("passengerId", NEXT_ID.getAndIncrement());
        } else {
            p = all.stream().filter(it -> Api.s(it, "passengerId").equals(r.p("PassengerId"))).findFirst().orElse(null);
            if (p == null) {
                return Api.fail("出行人不存在");
            }
        }
        boolean isDefault = r.p("PassengerDefault").equals("1");
        if (isDefault) {
            all.forEach(it -> it.addProperty("passengerDefault", 0));
        }
        p.addProperty("passengerName", r.p("PassengerName"));
        p.addProperty("passengerPhone", r.p("PassengerPhone"));
        p.addProperty("passengerSex", r.p("PassengerSex"));
        p.addProperty("passengerBirthday", r.p("PassengerBirthday"));
        p.addProperty("passengerCertType", r.p("PassengerCertType"));
        p.addProperty("passengerCertNo", r.p("PassengerCertNo"));
        p.addProperty("passengerDefault", isDefault ? 1 : 0);
        if (!all.contains(p)) {
            all.add(p);
        }
        return Api.ok("保存成功");
    }
}
