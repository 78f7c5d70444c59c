// Backend replacement for the app's unavailable server: member login (SMS code, token), session and login status.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Login by SMS code: chktype=100 sends a code (printed to the log, the stand-in SMS gateway), chktype=101 checks
 * it once and starts a session cookie. A picture code (txyzm) is kept with the caller's session cookie, and the next
 * SMS request of that session must repeat it. tokenlogin starts a new session from the member id and token of an
 * earlier login. Member endpoints use {@link Req#member()} and answer {@link Api#needLogin()}.
 */
final class MemberApi {
    private static final String A = "/api/json/member/member.ashx";
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private MemberApi() {
    }

    static void register(Backend b) {
        b.on("GET", A + "?action=loginStatus", MemberApi::loginStatus);
        b.on("POST", A + "?action=checkmobilephonelogin&chktype=100", MemberApi::sendCode);
        b.on("POST", A + "?action=checkmobilephonelogin&chktype=101", MemberApi::login);
        b.on("GET", A + "?action=logout", MemberApi::logout);
        b.on("GET", "/api/json/config/config.ashx?action=txyzm", MemberApi::picCode);
        b.on("GET", A + "?action=tokenlogin", MemberApi::tokenLogin);
    }

    /** LoginStatus: 1 with the session's member, -1 "请登录后操作" without. */
    static JsonObject loginStatus(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        JsonObject o = Api.ok("已登录");
        m.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** CommonResult {picCode}: a new 4-digit picture code for the caller's session (a visitor gets a session cookie). */
    static JsonObject picCode(Req r) {
        String sid = r.cookies.get(Store.SESSION_COOKIE);
        if (sid == null || sid.isEmpty()) {
            sid = token();
            r.setCookie(Store.SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
        }
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        r.store.picCodes.put(sid, code);
        JsonObject o = Api.ok("获取成功");
        o.addProperty("picCode", code);
        return o;
    }

    /**
     * CommonResult; form fields chkData1 = mobile phone, chkData2 = the picture code, which serves one request and is
     * asked for only of a session that was given one.
     */
    static JsonObject sendCode(Req r) {
        String phone = r.p("chkData1");
        if (!phone.matches("\\d{11}")) {
            return Api.fail("请输入正确的手机号码");
        }
        String sid = r.cookies.get(Store.SESSION_COOKIE);
        String picCode = sid == null ? null : r.store.picCodes.remove(sid);
        if (picCode != null && !picCode.equals(r.p("chkData2"))) {
            return Api.fail("图形验证码错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.store.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        Backend.smsSent(phone, code);
        return Api.ok("验证码已发送");
    }

    /** User; form fields chkData1 = phone, chkData2 = SMS code (valid once, for 10 minutes). */
    static JsonObject login(Req r) {
        String phone = r.p("chkData1");
        String[] sent = r.store.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(r.p("chkData2")) || Long.parseLong(sent[1]) < System.currentTimeMillis()
                || !r.store.smsCodes.remove(phone, sent)) {
            return Api.fail("验证码错误");
        }
        return session(r, r.store.members.computeIfAbsent(phone, p -> newMember(r.store, p)));
    }

    /** User; query memberid, signed with the member's token instead of the app's key: code = md5(token + timestamp). */
    static JsonObject tokenLogin(Req r) {
        for (JsonObject m : r.store.members.values()) {
            if (Api.s(m, "memberId").equals(r.p("memberid"))
                    && md5(Api.s(m, "token") + r.p("timestamp")).equals(r.p("code"))) {
                return session(r, m);
            }
        }
        return Api.fail("登录已失效，请重新登录");
    }

    /** A new session cookie for the member; the answer carries the member (memberId, token, ...). */
    private static JsonObject session(Req r, JsonObject m) {
        String sid = token();
        r.store.sessions.put(sid, m);
        r.setCookie(Store.SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
        JsonObject o = Api.ok("登录成功");
        m.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** CommonResult; ends the session. */
    static JsonObject logout(Req r) {
        String sid = r.cookies.get(Store.SESSION_COOKIE);
        if (sid != null) {
            r.store.sessions.remove(sid);
        }
        r.setCookie(Store.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return Api.ok("已退出登录");
    }

    private static JsonObject newMember(Store store, String phone) {
        int id = store.nextMemberId.getAndIncrement();
        JsonObject m = new JsonObject();
        m.addProperty("memberId", id);
        m.addProperty("memberName", "游客" + phone.substring(7));
        m.addProperty("memberFace", "/upload/member/" + id + ".jpg");
        m.addProperty("memberPhone", phone);
        m.addProperty("memberIntegral", 1000); // welcome points for the points shop
        m.addProperty("token", token());
        return m;
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
