// Backend replacement for the app's unavailable server: scenic guide maps and their audio guides, the attraction
// index, and the classes of a content channel.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** Guide maps (data/guide.json, one per scenic spot of data/scenic.json with guide 1) and the content classes. */
final class GuideApi {
    private static final String VOICE = "/guide/voice/";
    /** The audio guides' sound: 8-bit mono PCM at 8 kHz, 3 seconds. */
    private static final int RATE = 8000;
    private static final int SECONDS = 3;

    private GuideApi() {
    }

    static void register(Backend b) {
        b.on("GET", "/plus/qkk/content/v3.0/quanjinwa.ashx?action=scenicspotmap", GuideApi::map);
        b.on("GET", "/plus/qkk/list/v3.0/quanjinwa.ashx?action=scenicindex", GuideApi::index);
        b.on("GET", "/api/json/channel/channel.ashx?action=class", GuideApi::classes);
        b.page(VOICE, GuideApi::voice);
    }

    /**
     * DaoLanDetail: the guide map of scenic spot id, centred on the spot, with its categories of places; each place
     * gets GPS, its distance in km from the caller's lng/lat, and each category lists the nearest first.
     */
    static JsonObject map(Req r) {
        JsonObject guide = r.store.find("guide", "id", r.p("id"));
        JsonObject scenic = r.store.find("scenic", "id", r.p("id"));
        if (guide == null || scenic == null) {
            return Api.fail("该景区暂无导览图");
        }
        double lng = r.d("lng", 0);
        double lat = r.d("lat", 0);
        JsonObject content = guide.deepCopy();
        content.addProperty("lng", Api.s(scenic, "lng"));
        content.addProperty("lat", Api.s(scenic, "lat"));
        for (JsonObject category : objects(content, "list").collect(Collectors.toList())) {
            List<JsonObject> places = objects(category, "list").collect(Collectors.toList());
            places.forEach(p -> p.addProperty("GPS", Api.km(lng, lat, Api.num(p, "lng"), Api.num(p, "lat"))));
            places.sort(Comparator.comparingDouble(p -> Api.num(p, "GPS")));
            category.add("list", Api.array(places));
        }
        JsonObject o = Api.ok("ok");
        o.add("content", content);
        return o;
    }

    /** AttractionHome: the scenic spots of the city (item city or district) that have a guide map. */
    static JsonObject index(Req r) {
        return Api.list(r.store.list("scenic").stream()
                .filter(it -> Api.flag("1", it, "guide") && Api.inCity(r.p("city"), it))
                .collect(Collectors.toList()));
    }

    /** ClassList: the classes {classid, className} of the content items of channelid, in seed order. */
    static JsonObject classes(Req r) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        ContentApi.items(r.store).filter(it -> Api.s(it, "channelid").equals(r.p("channelid")))
                .forEach(it -> found.computeIfAbsent(Api.s(it, "classid"), id -> {
                    JsonObject c = new JsonObject();
                    c.add("classid", it.get("classid"));
                    c.add("className", it.get("className"));
                    return c;
                }));
        return Api.list(found.values());
    }

    /** /guide/voice/&lt;name&gt;.wav, a voice address a guide map hands out: a short tone as a WAV file. */
    static Backend.Page voice(Req r) {
        boolean known = r.store.list("guide").stream().flatMap(g -> objects(g, "list")).flatMap(c -> objects(c, "list"))
                .anyMatch(p -> Api.s(p, "voice").equals(r.path));
        if (!known) {
            return new Backend.Page(404, "text/plain; charset=utf-8", "未找到该语音");
        }
        int samples = RATE * SECONDS;
        byte[] wav = new byte[44 + samples];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF header, then the fmt chunk: PCM, mono, rate, bytes a second, bytes a sample, bits a sample
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        return new Backend.Page(200, "audio/wav", new String(wav, StandardCharsets.ISO_8859_1));
    }

    private static Stream<JsonObject> objects(JsonObject o, String key) {
        return StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }
}
