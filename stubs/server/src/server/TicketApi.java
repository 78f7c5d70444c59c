// Backend replacement for the app's unavailable server: the tickets page (ticket home and the filtered ticket list).
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Tickets are the scenic spots of data/scenic.json that sell one (price &gt; 0); the page's slides, classes and sort
 * orders are in data/tickets.json.
 */
final class TicketApi {
    private static final String L = "/plus/qkk/list/v3.0/quanjinwa.ashx";
    /** Spots in the "人气必玩" strip. */
    private static final int TOP = 10;

    private TicketApi() {
    }

    static void register(Backend b) {
        b.on("GET", L + "?action=tickeindex", TicketApi::home);
        b.on("GET", L + "?action=ticketlist", TicketApi::list);
    }

    /** The ticketed spots of city (九江市 or a district). */
    private static Stream<JsonObject> tickets(Req r) {
        return r.store.list("scenic").stream().filter(it -> Api.num(it, "price") > 0 && Api.inCity(r.p("city"), it));
    }

    /** TicketHome: slides, the city's hot spots by popularity ("人气必玩") and the list's classes and sort orders. */
    static JsonObject home(Req r) {
        JsonObject seed = r.store.obj("tickets");
        JsonObject search = new JsonObject();
        search.add("allclsss", seed.get("allclsss"));
        search.add("order", seed.get("order"));
        JsonObject c = new JsonObject();
        c.add("slidelist", Api.slides(r, seed.getAsJsonArray("slidelist")));
        c.add("scenicspot", Api.array(tickets(r).filter(it -> Api.flag("1", it, "hot"))
                .sorted(Comparator.comparingDouble(it -> -Api.num(it, "hits"))).limit(TOP).collect(Collectors.toList())));
        c.add("ticketsearch", search);
        JsonObject o = Api.ok("ok");
        o.add("content", c);
        return o;
    }

    /**
     * TicketList (no paging): the city's tickets of classid ("" / "0" = all), elite=1 / hot=1 only; order 1 = nearest to
     * lng/lat, 2 = most visited, 3 = cheapest, 4 = dearest.
     */
    static JsonObject list(Req r) {
        double lng = r.d("lng", 0);
        double lat = r.d("lat", 0);
        Comparator<JsonObject> order;
        switch (r.p("order")) {
            case "2": order = Comparator.comparingDouble(it -> -Api.num(it, "hits")); break;
            case "3": order = Comparator.comparingDouble(it -> Api.num(it, "price")); break;
            case "4": order = Comparator.comparingDouble(it -> -Api.num(it, "price")); break;
            default: order = Comparator.comparingDouble(it -> Api.km(lng, lat, Api.num(it, "lng"), Api.num(it, "lat")));
        }
        List<JsonObject> found = tickets(r)
                .filter(it -> Api.anyOf(r.p("classid"), it, "classid"))
                .filter(it -> Api.flag(r.p("elite"), it, "elite") && Api.flag(r.p("hot"), it, "hot"))
                .sorted(order)
                .collect(Collectors.toList());
        return Api.list(found);
    }
}
