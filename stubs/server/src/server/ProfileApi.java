// Backend replacement for the app's unavailable server: the member's articles and their pictures, profile and avatar,
// payment password and phone binding by SMS code.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Per session member: articles written in the classes of the travel-notes channel (waiting for review, status 0), an
 * uploaded image kept and served back at the path answered, the name and avatar, the payment password, and a new
 * phone bound by an SMS code (printed by the stand-in gateway). All answer -1 without a session.
 */
final class ProfileApi {
    private static final String A = "/api/json/member/member.ashx";
    private static final String P = "/plus/qkk/member/v3.0/member.ashx";
    private static final String S = "/api/json/member/safe.ashx";
    /** The travel-notes channel (游记, 攻略), the one members write in. */
    private static final String CHANNEL = "107";
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ProfileApi() {
    }

    static void register(Backend b) {
        b.on("GET", P + "?action=articleset", ProfileApi::articleSet);
        b.on("POST", "/api/json/upload/upload.ashx?action=images", ProfileApi::upload);
        b.on("POST", P + "?action=addarticle", ProfileApi::addArticle);
        b.on("GET", A + "?action=contribute", ProfileApi::contribute);
        b.on("POST", A + "?action=editinfo", ProfileApi::editInfo);
        b.on("POST", A + "?action=memberface", ProfileApi::memberFace);
        b.on("POST", S + "?action=paymentpass", ProfileApi::paymentPass);
        b.on("POST", S + "?action=editmobileoremail&chkType=102", ProfileApi::bindCode);
        b.on("POST", S + "?action=editmobileoremail&chkType=106", ProfileApi::bindPhone);
    }

    private static String id(JsonObject m) {
        return Api.s(m, "memberId");
    }

    /** The classes {channelId, classId, className} of the channel's seed content. */
    private static List<JsonObject> classes(Store store) {
        return ContentApi.items(store).filter(it -> Api.s(it, "channelid").equals(CHANNEL))
                .map(it -> Api.s(it, "classid")).distinct().map(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("channelId", Integer.parseInt(CHANNEL));
                    o.addProperty("classId", Integer.parseInt(c));
                    o.addProperty("className", Api.s(store.find("content", "classid", c), "className"));
                    return o;
                }).collect(Collectors.toList());
    }

    /** ArticleSet {list: [{channelId, classId, className}]}. */
    static JsonObject articleSet(Req r) {
        return r.member() == null ? Api.needLogin() : Api.list(classes(r.store));
    }

    /** CommonResult {path}: the raw body kept as an image at the path answered; 0 for an empty body. */
    static JsonObject upload(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.body.length == 0) {
            return Api.fail("请选择图片");
        }
        JsonObject o = Api.ok("上传成功");
        o.addProperty("path", keep(r, "/upload/article/" + id(m), r.body));
        return o;
    }

    private static String keep(Req r, String prefix, byte[] bytes) {
        String path = prefix + "-" + r.store.nextUploadId.getAndIncrement() + ".png";
        Images.keep(path, bytes);
        return path;
    }

    /** CommonResult; fields channelid, classid (one of the settings' classes), title, imagesAll, content. */
    static JsonObject addArticle(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (classes(r.store).stream().noneMatch(c -> Api.s(c, "classId").equals(r.p("classid")))) {
            return Api.fail("请选择分类");
        }
        if (r.p("title").isEmpty() || r.p("content").isEmpty()) {
            return Api.fail(r.p("title").isEmpty() ? "请输入标题" : "请输入内容");
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"channelid", "classid", "title", "content"}) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("images", r.p("imagesAll"));
        a.addProperty("author", Api.s(m, "memberName"));
        a.addProperty("status", 0);
        a.addProperty("updatetime", LocalDateTime.now(Api.ZONE).format(TIME));
        r.store.articles.computeIfAbsent(id(m), k -> new CopyOnWriteArrayList<>()).add(0, a);
        return Api.ok("投稿成功，请等待审核");
    }

    /** MyArticle: the member's articles of channelid ("" all), newest first, paged by pagesize/pageindex. */
    static JsonObject contribute(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : r.store.articles.getOrDefault(id(m), List.of())) {
            if (Api.eq(r.p("channelid"), a, "channelid")) {
                all.add(a);
            }
        }
        return Api.page(all, r);
    }

    /** CommonResult; field memberName, not empty. */
    static JsonObject editInfo(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        if (r.p("memberName").isEmpty()) {
            return Api.fail("请输入昵称");
        }
        m.addProperty("memberName", r.p("memberName"));
        return Api.ok("修改成功");
    }

    /** CommonResult; field face = the picture's bytes in Base64, kept and made the member's avatar. */
    static JsonObject memberFace(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        byte[] face;
        try {
            face = Base64.getDecoder().decode(r.p("face"));
        } catch (IllegalArgumentException e) {
            face = new byte[0];
        }
        if (face.length == 0) {
            return Api.fail("请选择头像图片");
        }
        m.addProperty("memberFace", keep(r, "/upload/member/" + id(m), face));
        return Api.ok("头像修改成功");
    }

    /** CommonResult; oldpass (once one is set), newpass of 6 digits, confirmpass the same. */
    static JsonObject paymentPass(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String old = r.store.payPasses.get(id(m));
        if (!r.p("newpass").matches("\\d{6}")) {
            return Api.fail("请输入6位数字的支付密码");
        }
        if (!r.p("newpass").equals(r.p("confirmpass"))) {
            return Api.fail("两次输入的支付密码不一致");
        }
        if (old != null && !old.equals(r.p("oldpass"))) {
            return Api.fail("原支付密码错误");
        }
        r.store.payPasses.put(id(m), r.p("newpass"));
        return Api.ok(old == null ? "支付密码设置成功" : "支付密码修改成功");
    }

    /** CommonResult; chkData1 = a phone no member has, chkData2 = the event: an SMS code for them, for 10 minutes. */
    static JsonObject bindCode(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String phone = r.p("chkData1");
        if (!phone.matches("\\d{11}")) {
            return Api.fail("请输入正确的手机号码");
        }
        if (r.store.members.containsKey(phone)) {
            return Api.fail("该手机号已被绑定");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.store.bindCodes.put(id(m), new String[]{phone, r.p("chkData2"), code,
                String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        Backend.smsSent(phone, code);
        return Api.ok("验证码已发送");
    }

    /** CommonResult; chkData1 = the phone, chkData2 = the event and chkData3 = the code sent for them: binds it. */
    static JsonObject bindPhone(Req r) {
        JsonObject m = r.member();
        if (m == null) {
            return Api.needLogin();
        }
        String[] sent = r.store.bindCodes.get(id(m));
        String phone = r.p("chkData1");
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(r.p("chkData2")) || !sent[2].equals(r.p("chkData3"))
                || Long.parseLong(sent[3]) < System.currentTimeMillis() || !r.store.bindCodes.remove(id(m), sent)) {
            return Api.fail("验证码错误");
        }
        if (r.store.members.putIfAbsent(phone, m) != null) {
            return Api.fail("该手机号已被绑定");
        }
        r.store.members.remove(Api.s(m, "memberPhone"));
        m.addProperty("memberPhone", phone);
        return Api.ok("手机号绑定成功");
    }
}
