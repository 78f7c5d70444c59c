// Backend replacement for the app's unavailable server: seed data (data/*.json) and in-memory state.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Seed files are read once and kept in memory, so handlers may change them (writes are not saved).
 * Member state: members by phone, sessions by cookie value, pending SMS codes by phone, picture codes by session,
 * sign-in dates; install reports; orders.
 */
public final class Store {
    static final String SESSION_COOKIE = "SESSION";

    final Path dir;
    private final Map<String, JsonElement> files = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();

    public final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** phone → {code, expiry millis}. */
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** session cookie → picture code (txyzm) not yet used. */
    final Map<String, String> picCodes = new ConcurrentHashMap<>();
    final AtomicInteger nextMemberId = new AtomicInteger(10001);
    /** App install reports (tongji) by appkey. */
    public final Map<String, JsonObject> installs = new ConcurrentHashMap<>();
    /** memberId → date (yyyy-MM-dd) of the last daily sign-in. */
    public final Map<String, String> signins = new ConcurrentHashMap<>();
    /** memberId → ids of the content items kept as favourites. */
    public final Map<String, Set<String>> collections = new ConcurrentHashMap<>();
    /** memberId → what the member opened {contype, id, title, images, city, date}, newest first ({@link FollowApi}). */
    public final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** comment id → memberIds who liked it. */
    public final Map<String, Set<String>> supports = new ConcurrentHashMap<>();
    /** memberId → cart lines (ShopApi); cart ids count from 1. */
    public final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    final AtomicInteger nextCartId = new AtomicInteger(1);
    /** memberId → the member's orders, oldest first ({@link OrderApi}). */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    final AtomicInteger nextOrderId = new AtomicInteger(50001);
    /** memberId → saved travellers (passengerId, passengerName, passengerPhone, ...). */
    public final Map<String, List<JsonObject>> passengers = new ConcurrentHashMap<>();
    /** memberId → the member's coupons (SnPh, Qmoney, QxzMoney, SnStatus, ...), given at the first look. */
    public final Map<String, List<JsonObject>> coupons = new ConcurrentHashMap<>();
    /** memberId → the member's articles, newest first ({@link ProfileApi}); ids of uploaded images. */
    public final Map<String, List<JsonObject>> articles = new ConcurrentHashMap<>();
    final AtomicInteger nextUploadId = new AtomicInteger(1);
    /** memberId → payment password; memberId → {phone, event, code, expiry millis} of a phone being bound. */
    final Map<String, String> payPasses = new ConcurrentHashMap<>();
    final Map<String, String[]> bindCodes = new ConcurrentHashMap<>();
    /** memberId → the member's messages ({@link MessageApi}), given at the first look. */
    public final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    /** memberId → delivery addresses ({@link AddressApi}). */
    public final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    /** memberId → points-shop orders, in the fields of Order.OrderListBean ({@link CheckoutApi}). */
    /** memberId → the member's points orders. */
    public final Map<String, List<JsonObject>> pointsOrders = new ConcurrentHashMap<>();

    Store(Path dir) {
        this.dir = dir;
    }

    /** data/&lt;name&gt;.json holding an array of objects, as a mutable in-memory list. */
    public List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, n -> {
            List<JsonObject> l = new CopyOnWriteArrayList<>();
            read(n).getAsJsonArray().forEach(e -> l.add(e.getAsJsonObject()));
            return l;
        });
    }

    /** data/&lt;name&gt;.json holding one object. */
    public JsonObject obj(String name) {
        return read(name).getAsJsonObject();
    }

    /** The first item of list(name) whose key equals value, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (Api.s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private JsonElement read(String name) {
        return files.computeIfAbsent(name, n -> {
            try (Reader in = Files.newBufferedReader(dir.resolve(n + ".json"), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
