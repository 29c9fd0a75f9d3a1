/*
 * Stand-in server endpoints for the home screen and its feed: the head of a tab
 * (fixed rows and filters) and its feed pages under a filter, from stubs/data/home.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeEndpoints {

    static void register(StubServer server) {
        JsonObject data = StubServer.data("home");
        int pageSize = data.get("page_size").getAsInt();
        JsonObject tabs = data.getAsJsonObject("tabs");

        server.route("/v1/home/head", call -> {
            JsonObject tab = tabs.getAsJsonObject(call.param("page_id", ""));
            if (tab == null) return StubServer.error(1, "no such page");
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("rows", tab.get("rows"));
            head.put("filter", tab.get("filter"));
            return StubServer.ok(head);
        });

        // Rows of the feed tagged with the filter key ("" for all), a page at a time.
        server.route("/v1/home/index_lists", call -> {
            JsonObject tab = tabs.getAsJsonObject(call.param("page_id", ""));
            if (tab == null) return StubServer.error(1, "no such page");
            int page = number(call.param("page", "1"));
            if (page < 1) return StubServer.error(2, "bad page");
            String filter = call.param("filter", "");
            boolean known = filter.isEmpty();
            for (JsonElement f : tab.getAsJsonObject("filter").getAsJsonArray("filters")) {
                known |= filter.equals(f.getAsJsonObject().get("key").getAsString());
            }
            if (!known) return StubServer.error(3, "no such filter");
            JsonArray rows = new JsonArray();
            for (JsonElement row : tab.getAsJsonArray("feed")) {
                if (filter.isEmpty() || row.getAsJsonObject().getAsJsonArray("tags").contains(new JsonPrimitive(filter))) {
                    rows.add(row);
                }
            }
            return StubServer.ok(page(rows, page, pageSize));
        });
    }

    /** Page (from 1) of the rows, empty past the end. */
    static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            result.add(rows.get(i));
        }
        return result;
    }

    /** The number, or -1 when the text is none. */
    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
