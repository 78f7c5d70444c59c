// Backend replacement for the app's unavailable server: the mine tab (member info, daily sign-in).
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/** Member info and daily sign-in for the session's member; points are kept on the member as memberIntegral. */
final class MineApi {
    private static final int SIGNIN_POINTS = 5;

    private MineApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/member/v3.0/member.ashx?action=home", MineApi::userInfo);
        b.on("GET", "/api/json/member/member.ashx?action=signin", MineApi::signIn);
    }

    /** UserInfo {memberName, memberFace, memberPhone, memberIntegral:int}; -1 without a session. */
    static JsonObject userInfo(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.ok("ok");
        for (String k : new String[]{"memberName", "memberFace", "memberPhone"}) {
            o.addProperty(k, Api.s(m, k));
        }
        synchronized (m) {
            o.addProperty("memberIntegral", (int) Api.num(m, "memberIntegral"));
        }
        return o;
    }

    /** SignIn: once a day (China time) per member, +5 points; 0 "今日已签到" when already done today. */
    static JsonObject signIn(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String today = LocalDate.now(Api.ZONE).toString();
        if (today.equals(r.store.signins.put(Api.s(m, "memberId"), today))) {
            return Api.fail("今日已签到");
        }
        synchronized (m) {
            m.addProperty("memberIntegral", (int) Api.num(m, "memberIntegral") + SIGNIN_POINTS);
        }
        return Api.ok("签到成功，积分+" + SIGNIN_POINTS);
    }
}
