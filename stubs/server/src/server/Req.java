// Backend replacement for the app's unavailable server: one parsed request (query, form body, cookies, session).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Request parameters are looked up case-insensitively; form fields win over query ones in {@link #p}. */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final Map<String, String> cookies = new TreeMap<>();
    /** Raw body and its content type (for multipart or raw uploads). */
    public final byte[] body;
    public final String contentType;
    public final Store store;
    /** The caller's IP address and the Host it addressed (for absolute links back to this server). */
    public final String remote;
    public final String host;
    final List<String> setCookies = new ArrayList<>();

    Req(Store store, HttpExchange ex) throws IOException {
        this.store = store;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        path = ex.getRequestURI().getPath();
        remote = ex.getRemoteAddress().getAddress().getHostAddress();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null || h.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
        query = parse(ex.getRequestURI().getRawQuery());
        body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        form = contentType.isEmpty() || contentType.contains("x-www-form-urlencoded")
                ? parse(new String(body, StandardCharsets.UTF_8)) : parse(null);
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) {
                    cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                }
            }
        }
    }

    /** Parses {@code a=1&b=%E4%B9%9D} (UTF-8) into a case-insensitive map. */
    static Map<String, String> parse(String raw) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Form field or query parameter, trimmed; "" when absent. */
    public String p(String name) {
        String v = form.containsKey(name) ? form.get(name) : query.get(name);
        return v == null ? "" : v.trim();
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String name, double def) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in member of this request's session cookie, or null. */
    public JsonObject member() {
        String sid = cookies.get(Store.SESSION_COOKIE);
        return sid == null ? null : store.sessions.get(sid);
    }

    /** Absolute http URL of a path on this server, as the caller reaches it. */
    public String url(String path) {
        return "http://" + host + path;
    }

    public void setCookie(String cookie) {
        setCookies.add(cookie);
    }
}
