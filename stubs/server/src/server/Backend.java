// Backend replacement for the app's unavailable server: a small HTTP server (JDK com.sun.net.httpserver)
// answering the app's RetrofitService endpoints from seed JSON files and in-memory state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point and router. Routes are keyed on path + {@code action} (+ {@code chktype}/{@code chkType},
 * case-insensitive); handler classes add theirs with {@link #on} using the RetrofitService annotation text.
 */
public final class Backend {

    /** One endpoint: returns the JSON answer (sent with HTTP 200). */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A non-JSON answer (script, HTML page; a sound (type audio/*) as its bytes in ISO-8859-1 characters). */
    public record Page(int code, String type, String text) {
    }

    /** A GET endpoint answering a {@link Page}. */
    public interface PageHandler {
        Page handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Last SMS code sent per phone (all instances), for in-process tests. */
    private static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    /** The store of the instance started last, for in-process tests. */
    private static volatile Store lastStore;

    final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> methods = new ConcurrentHashMap<>();
    private final Map<String, PageHandler> pages = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    private Backend(Path dataDir) {
        store = new Store(dataDir);
        AppApi.register(this);
        MemberApi.register(this);
        ContentApi.register(this);
        HomeApi.register(this);
        VrApi.register(this);
        MallApi.register(this);
        MineApi.register(this);
        ArticleApi.register(this);
        VideoApi.register(this);
        ScenicApi.register(this);
        ShopApi.register(this);
        TicketApi.register(this);
        OrderApi.register(this);
        GuideApi.register(this);
        TravellerApi.register(this);
        CouponApi.register(this);
        StoreApi.register(this);
        GoodsApi.register(this);
        ShopListApi.register(this);
        BonusApi.register(this);
        ProfileApi.register(this);
        MessageApi.register(this);
        RouteApi.register(this);
        HotelApi.register(this);
        FollowApi.register(this);
        AddressApi.register(this);
        CheckoutApi.register(this);
        AfterSaleApi.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); data from -Dbackend.data or stubs/server/data. */
    public static Backend start(int port) {
        Path dir = Paths.get(System.getProperty("backend.data", "stubs/server/data")).toAbsolutePath();
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("backend data folder not found: " + dir);
        }
        Backend b = new Backend(dir);
        lastStore = b.store;
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port() + " data " + b.store.dir);
    }

    /** The last SMS login code sent to this phone (what a real user would read in the log), or null. */
    public static String lastSmsCode(String phone) {
        return LAST_SMS.get(phone);
    }

    /** The state of the instance started last (members, orders ...), for in-process tests. */
    public static Store store() {
        return lastStore;
    }

    static void smsSent(String phone, String code) {
        LAST_SMS.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
    }

    /**
     * Registers a handler. {@code pathAndQuery} is the RetrofitService annotation value, e.g.
     * {@code "/api/json/member/member.ashx?action=checkmobilephonelogin&chktype=100"}.
     */
    public void on(String method, String pathAndQuery, Handler h) {
        int q = pathAndQuery.indexOf('?');
        Map<String, String> query = Req.parse(pathAndQuery.substring(q + 1));
        String key = key(pathAndQuery.substring(0, q), query.get("action"), query.get("chktype"));
        routes.put(key, h);
        methods.put(key, method.toUpperCase(Locale.ROOT));
    }

    /** Registers a GET page for {@code path}, or for every path under it when it ends with "/". */
    public void page(String path, PageHandler h) {
        pages.put(path.toLowerCase(Locale.ROOT), h);
    }

    private PageHandler page(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, PageHandler> e : pages.entrySet()) {
            if (p.equals(e.getKey()) || e.getKey().endsWith("/") && p.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private static String key(String path, String action, String chk) {
        String k = path.toLowerCase(Locale.ROOT) + "?" + (action == null ? "" : action.toLowerCase(Locale.ROOT));
        return chk == null || chk.isEmpty() ? k : k + "&" + chk.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(store, ex);
            String action = r.query.get("action");
            String key = key(r.path, action, r.query.get("chktype"));
            if (!routes.containsKey(key)) {
                key = key(r.path, action, null);
            }
            Handler h = routes.get(key);
            PageHandler ph = h == null && "GET".equals(r.method) ? page(r.path) : null;
            if (ph != null) {
                Page p = ph.handle(r);
                System.out.println("[backend] GET " + r.path + " -> " + p.code());
                send(ex, p.code(), p.type(), p.text().getBytes(p.type().startsWith("audio/")
                        ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8));
                return;
            }
            if (h == null) {
                if ("GET".equals(r.method) && Images.isImage(r.path)) {
                    send(ex, 200, "image/png", Images.png(r.path));
                } else {
                    sendJson(ex, 404, Api.env(0, "未知接口: " + r.path + (action == null ? "" : "?action=" + action)));
                }
                return;
            }
            if (!methods.get(key).equals(r.method)) {
                sendJson(ex, 405, Api.env(0, "请求方式错误: " + r.method));
                return;
            }
            JsonObject out = h.handle(r);
            for (String c : r.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            System.out.println("[backend] " + r.method + " " + r.path + "?action=" + action + " -> " + out.get("status"));
            sendJson(ex, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, Api.env(0, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
