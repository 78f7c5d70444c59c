// Backend replacement for the app's unavailable server: the member's delivery addresses.
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Addresses per member ({@link Store#addresses}) in the keys of Address.DeliveryAddressListBean {addresslId,
 * addressName, addressPhone, addressProvince, addressCity, addressArea, addressXX, addressZipcode, addressDefault}.
 * One address is the default: the first one saved, one saved or set as default, or after deleting the default the
 * first left.
 */
final class AddressApi {
    private static final String M = "/api/json/member/member.ashx";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(701);
    private static final String[] FIELDS = {"addressName", "addressPhone", "addressProvince", "addressCity",
            "addressArea", "addressXX"};

    private AddressApi() {
    }

    static void register(Backend b) {
        b.on("GET", M + "?action=address", AddressApi::list);
        b.on("POST", M + "?action=editaddress", AddressApi::edit);
        b.on("GET", M + "?action=deleteaddress", AddressApi::delete);
        b.on("GET", M + "?action=setdefaultaddress", AddressApi::setDefault);
    }

    static List<JsonObject> of(Store store, JsonObject m) {
        return store.addresses.computeIfAbsent(Api.s(m, "memberId"), k -> new CopyOnWriteArrayList<>());
    }

    /** The member's address of this id, or null. */
    static JsonObject find(Store store, JsonObject m, String id) {
        return of(store, m).stream().filter(a -> Api.s(a, "addresslId").equals(id)).findFirst().orElse(null);
    }

    /**
     * Address {count, deliveryAddressList}, the default first, paged: addressid one address, main=1 the default only;
     * 0 "暂无收货地址" when none.
     */
    static JsonObject list(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> found = of(r.store, m).stream()
                .filter(a -> Api.eq(r.p("addressid"), a, "addresslId"))
                .filter(a -> !r.p("main").equals("1") || a.get("addressDefault").getAsBoolean())
                .sorted(Comparator.comparing(a -> !a.get("addressDefault").getAsBoolean()))
                .collect(Collectors.toList());
        JsonObject o = Api.page(found, r);
        o.add("deliveryAddressList", o.remove("list"));
        if (found.isEmpty()) {
            o.addProperty("returnMsg", "暂无收货地址");
        }
        return o;
    }

    /** CommonResult: saves a new (addressid 0) or the member's address; 0 when a field is empty or the id unknown. */
    static JsonObject edit(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        for (String k : FIELDS) {
            if (r.p(k).isEmpty()) {
                return Api.fail("请填写完整的收货信息");
            }
        }
        List<JsonObject> mine = of(r.store, m);
        synchronized (mine) {
            JsonObject a = r.i("addressid", 0) == 0 ? new JsonObject() : find(r.store, m, r.p("addressid"));
            if (a == null) {
                return Api.fail("地址不存在");
            }
            if (!a.has("addresslId")) {
                a.addProperty("addresslId", NEXT_ID.getAndIncrement());
                mine.add(a);
            }
            for (String k : FIELDS) {
                a.addProperty(k, r.p(k));
            }
            a.addProperty("addressZipcode", r.p("addressZipcode"));
            a.addProperty("addressDefault", false);
            if (r.p("addressDefault").equals("1") || mine.size() == 1) {
                makeDefault(mine, a);
            }
        }
        return Api.ok("保存成功");
    }

    private static void makeDefault(List<JsonObject> mine, JsonObject a) {
        mine.forEach(x -> x.addProperty("addressDefault", x == a));
    }

    /** CommonResult: deletes the member's address of addressid. */
    static JsonObject delete(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> mine = of(r.store, m);
        synchronized (mine) {
            JsonObject a = find(r.store, m, r.p("addressid"));
            if (a == null) {
                return Api.fail("地址不存在");
            }
            mine.remove(a);
            if (a.get("addressDefault").getAsBoolean() && !mine.isEmpty()) {
                makeDefault(mine, mine.get(0));
            }
        }
        return Api.ok("删除成功");
    }

    /** CommonResult: makes the member's address of addressid the default. */
    static JsonObject setDefault(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> mine = of(r.store, m);
        synchronized (mine) {
            JsonObject a = find(r.store, m, r.p("addressid"));
            if (a == null) {
                return Api.fail("地址不存在");
            }
            makeDefault(mine, a);
        }
        return Api.ok("已设为默认地址");
    }
}
