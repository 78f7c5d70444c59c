// Backend replacement for the app's unavailable server: distribution (分销): promotions, profit, team, withdrawal.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * From data/bonus.json: the promoted goods (shops: a goods id and its commission), the profit records (level 0 the
 * member's own sales, 1 and 2 its team's; dated "days" before today; bonusStatus 1 settled) and the team; every
 * member has the same. The goods a member has profited from are its joined promotions. The balance is the settled
 * profit less what was withdrawn; a withdrawal takes all of it to the payout account, both kept on the member.
 */
final class BonusApi {
    private static final String B = "/api/json/bonus/bonus.ashx";

    private BonusApi() {
    }

    static void register(Backend b) {
        b.on("GET", B + "?action=shoplist", r -> Api.page(shops(r, false), r));
        b.on("GET", B + "?action=bonusshoplist", r -> r.member() == null ? Api.needLogin() : Api.page(shops(r, true), r));
        b.on("GET", B + "?action=myprofit", r -> profit(r, 0));
        b.on("GET", B + "?action=teamprofit", r -> profit(r, r.i("level", 1)));
        b.on("GET", B + "?action=myteam", BonusApi::team);
        b.on("GET", B + "?action=bonus", BonusApi::info);
        b.on("POST", B + "?action=bindingpayment", BonusApi::account);
        b.on("POST", B + "?action=cash", BonusApi::cash);
    }

    private static List<JsonObject> seed(Req r, String key) {
        List<JsonObject> l = new ArrayList<>();
        r.store.obj("bonus").getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** CodeGoodsList items {id, title, images, price, bonus}; joined ones only (with mybonus) for a member. */
    private static List<JsonObject> shops(Req r, boolean joined) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : seed(r, "shops")) {
            JsonObject g = r.store.find("goods", "id", Api.s(s, "id"));
            JsonObject o = s.deepCopy();
            for (String k : new String[]{"title", "images", "price"}) {
                o.add(k, g.get(k));
            }
            double mine = seed(r, "profits").stream().filter(p -> Api.num(p, "level") == 0 && Api.s(p, "id")
                    .equals(Api.s(s, "id"))).mapToDouble(p -> Api.num(p, "shop_bonus")).sum();
            o.addProperty("mybonus", String.format("%.2f", mine));
            if (!joined || mine > 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** MyProfit of one level, newest first, by datetype (1 today, 2 last 7 days, 3 last 30 days, else all) and
     * starttime/endtime (yyyy-MM-dd), paged; -1 without a session. */
    private static JsonObject profit(Req r, int level) {
        if (r.member() == null) {
            return Api.needLogin();
        }
        int[] within = {Integer.MAX_VALUE, 1, 7, 30};
        int type = r.i("datetype", 0);
        LocalDate today = LocalDate.now(Api.ZONE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seed(r, "profits")) {
            int days = (int) Api.num(p, "days");
            String date = today.minusDays(days).toString();
            if (Api.num(p, "level") == level && days < within[type >= 0 && type < 4 ? type : 0]
                    && date.compareTo(r.p("starttime")) >= 0 && (r.p("endtime").isEmpty() || date.compareTo(r.p("endtime")) <= 0)) {
                JsonObject o = p.deepCopy();
                o.addProperty("orderDate", date);
                out.add(o);
            }
        }
        return Api.page(out, r);
    }

    /** MyTeam {content: first-level members, each with its own members in list}; -1 without a session. */
    private static JsonObject team(Req r) {
        if (r.member() == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.ok("ok");
        o.add("content", r.store.obj("bonus").get("team").deepCopy());
        return o;
    }

    /** The member's distribution state {paymentType, paymentAccount, paymentName, cash (withdrawn)}. */
    private static JsonObject state(JsonObject m) {
        if (!m.has("bonus")) {
            m.add("bonus", new JsonObject());
        }
        return m.getAsJsonObject("bonus");
    }

    private static double balance(Req r, JsonObject m) {
        return seed(r, "profits").stream().filter(p -> Api.num(p, "bonusStatus") == 1)
                .mapToDouble(p -> Api.num(p, "shop_bonus")).sum() - Api.num(state(m), "cash");
    }

    /** CodeInfo {bonusCode, codeImg, bonusMoney, paymentType, paymentAccount, paymentName}; -1 without a session. */
    private static JsonObject info(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.ok("ok");
        synchronized (m) {
            o.addProperty("bonusCode", "JJ" + Api.s(m, "memberId"));
            o.addProperty("codeImg", "/upload/bonus/code" + Api.s(m, "memberId") + ".png");
            o.addProperty("bonusMoney", String.format("%.2f", balance(r, m)));
            for (String k : new String[]{"paymentType", "paymentAccount", "paymentName"}) {
                o.addProperty(k, Api.s(state(m), k));
            }
        }
        return o;
    }

    /** CommonResult: sets the payout account (paymenttype 1 Alipay, 2 WeChat); 0 for a missing field. */
    private static JsonObject account(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (!r.p("paymenttype").matches("[12]")) {
            return Api.fail("请选择收款方式");
        }
        if (r.p("paymentaccount").isEmpty() || r.p("paymentname").isEmpty()) {
            return Api.fail("请填写收款账号和姓名");
        }
        synchronized (m) {
            state(m).addProperty("paymentType", r.p("paymenttype"));
            state(m).addProperty("paymentAccount", r.p("paymentaccount"));
            state(m).addProperty("paymentName", r.p("paymentname"));
        }
        return Api.ok("收款账号已保存");
    }

    /** CommonResult: withdraws the whole balance to the payout account of that type; 0 with none, or no balance. */
    private static JsonObject cash(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        synchronized (m) {
            if (r.p("paymenttype").isEmpty() || !r.p("paymenttype").equals(Api.s(state(m), "paymentType"))) {
                return Api.fail("请先设置收款账号");
            }
            double money = balance(r, m);
            if (money < 0.01) {
                return Api.fail("可提现金额不足");
            }
            state(m).addProperty("cash", Api.num(state(m), "cash") + money);
            return Api.ok(String.format("提现申请已提交：¥%.2f", money));
        }
    }
}
