/*
 * Stand-in server endpoints for long articles: the article detail, from the "articles"
 * of stubs/data/details.json. A client that was already sent an article's current version (same
 * session) gets cache=1 with the current counts only.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ArticleEndpoints {

    static void register(StubServer server) {
        Map<String, JsonObject> articles = new ConcurrentHashMap<>();
        for (JsonElement article : StubServer.data("details").getAsJsonArray("articles")) {
            articles.put(article.getAsJsonObject().get("article_id").getAsString(), article.getAsJsonObject());
        }
        Set<String> sent = ConcurrentHashMap.newKeySet();
        server.route("/v1/cms/shequ/article_detail", call -> {
            JsonObject article = articles.get(call.param("article_id", ""));
            if (article == null) {
                return StubServer.error(404, "文章不存在或已删除");
            }
            String updateTime = article.get("article_update_time").getAsString();
            if (sent.add(call.session() + "/" + call.param("article_id") + "/" + updateTime)) {
                return StubServer.ok(article);
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("cache", 1);
            counts.put("article_update_time", updateTime);
            counts.put("article_favorite", article.get("favorite_count").getAsString());
            counts.put("article_comment", article.get("comment_count").getAsString());
            counts.put("article_collection", article.get("collection_count").getAsString());
            return StubServer.ok(counts);
        });
    }
}
