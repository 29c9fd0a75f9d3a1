/*
 * Stand-in server endpoints for review and deal details: the review ("reviews") and
 * the deal ("deals") of stubs/data/details.json, by article_id.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class DetailEndpoints {

    static void register(StubServer server) {
        JsonObject data = StubServer.data("details");
        Map<String, JsonObject> reviews = byId(data, "reviews");
        Map<String, JsonObject> deals = byId(data, "deals");
        server.route("/v1/cms/shequ/bask_detail", call -> find(reviews, call.param("article_id", "")));
        server.route("/v1/cms/haojia/haojia_detail", call -> find(deals, call.param("article_id", "")));
    }

    private static Map<String, JsonObject> byId(JsonObject data, String list) {
        Map<String, JsonObject> map = new ConcurrentHashMap<>();
        for (JsonElement item : data.getAsJsonArray(list)) {
            map.put(item.getAsJsonObject().get("article_id").getAsString(), item.getAsJsonObject());
        }
        return map;
    }

    private static Object find(Map<String, JsonObject> items, String id) {
        JsonObject item = items.get(id);
        return item == null ? StubServer.error(404, "内容不存在或已删除") : StubServer.ok(item);
    }
}
