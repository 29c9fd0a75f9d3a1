/*
 * Stand-in server endpoints for account, feedback, my comments and favourites: the
 * WeChat bind of each account (in the accounts of LoginEndpoints), the suggestions received, each
 * user's comments (from the comments of CommentEndpoints) and favourites (seeded from
 * stubs/data/account.json). Endpoints that need a user answer an error without a known session.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserEndpoints {

    /** error_code of bind/index: the third-party account is bound to another user. */
    static final int BOUND_TO_OTHER_ACCOUNT = 20001;

    static void register(StubServer server) {
        JsonObject data = StubServer.data("account");
        JsonArray suggestions = data.getAsJsonArray("suggestions");
        JsonObject favorites = data.getAsJsonObject("favorites");

        server.route("/v1/user/bind/bind_status", call -> {
            JsonObject account = account(server, call);
            if (account == null) return notLoggedIn();
            Map<String, Object> weixin = new HashMap<>();
            weixin.put("is_bind", account.has("weixin_openid") ? "1" : "0");
            Map<String, Object> status = new HashMap<>();
            status.put("weixin", weixin);
            return StubServer.ok(status);
        });

        server.route("/v1/user/bind/index", call -> {
            JsonObject account = account(server, call);
            if (account == null) return notLoggedIn();
            String openId = call.param("openid", "");
            if (!"weixin".equals(call.param("platform"))) return StubServer.error(1, "不支持的绑定平台");
            if (openId.isEmpty() || call.param("access_token", "").isEmpty()) return StubServer.error(1, "授权信息无效");
            if (account.has("weixin_openid")) return StubServer.error(1, "已绑定微信，请先解除绑定");
            for (JsonObject other : LoginEndpoints.of(server).accounts) {
                if (other.has("weixin_openid") && openId.equals(other.get("weixin_openid").getAsString())) {
                    if (!"1".equals(call.param("is_unbind_old"))) {
                        return StubServer.error(BOUND_TO_OTHER_ACCOUNT, "该微信已绑定其他账号，继续绑定将解除原绑定");
                    }
                    other.remove("weixin_openid");
                }
            }
            account.addProperty("weixin_openid", openId);
            return StubServer.ok(null);
        });

        server.route("/v1/user/bind/unbind", call -> {
            JsonObject account = account(server, call);
            if (account == null) return notLoggedIn();
            if (!"weixin".equals(call.param("platform")) || account.remove("weixin_openid") == null) {
                return StubServer.error(1, "未绑定该账号");
            }
            return StubServer.ok(null);
        });

        server.route("/v1/cms/suggestions/send_suggestions", call -> {
            if (call.param("content", "").trim().isEmpty()) return StubServer.error(1, "请填写反馈内容");
            JsonObject suggestion = new JsonObject();
            call.params.forEach(suggestion::addProperty);
            suggestion.addProperty("user_id", server.sessions.get(String.valueOf(call.session())));
            suggestions.add(suggestion);
            Map<String, Object> answer = new HashMap<>();
            answer.put("id", suggestions.size());
            return StubServer.ok(answer);
        });

        server.route("/v1/user/user_comment/user_comments", call -> {
            String user = server.sessions.get(String.valueOf(call.session()));
            CommentEndpoints state = CommentEndpoints.BY_SERVER.get(server);
            JsonArray mine = new JsonArray();
            synchronized (state) {
                for (CommentEndpoints.Comment comment : state.comments) {
                    if (!comment.userId.equals(user)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("comment_id", comment.id);
                    row.addProperty("article_id", comment.articleId);
                    row.addProperty("channel_id", state.articles.getAsJsonObject(comment.articleId).get("channel_id").getAsString());
                    row.addProperty("content", comment.content);
                    row.addProperty("creation_date", comment.time);
                    row.addProperty("parent_id", comment.parentId);
                    CommentEndpoints.Comment parent = state.find(comment.parentId);
                    if (parent != null) row.addProperty("reply_name", state.name(comment.articleId, parent.userId));
                    mine.add(row);
                }
            }
            return page(server, call, mine);
        });
        server.route("/v1/user/favorites/index", call -> page(server, call, favorites.getAsJsonArray(
                String.valueOf(server.sessions.get(String.valueOf(call.session()))))));
    }

    /** The login account of the call's session (LoginEndpoints keeps the accounts), or null. */
    private static JsonObject account(StubServer server, StubServer.Call call) {
        String user = server.sessions.get(String.valueOf(call.session()));
        for (JsonObject account : LoginEndpoints.of(server).accounts) {
            if (account.get("user_privinia_id").getAsString().equals(user)) return account;
        }
        return null;
    }

    /** One page (page from 1, limit rows) of the logged-in user's list (null: none), newest first. */
    private static Object page(StubServer server, StubServer.Call call, JsonArray list) {
        if (!server.sessions.containsKey(String.valueOf(call.session()))) return notLoggedIn();
        int page;
        int limit;
        try {
            page = Integer.parseInt(call.param("page", "1"));
            limit = Integer.parseInt(call.param("limit", "20"));
        } catch (NumberFormatException e) {
            return StubServer.error(1, "参数错误");
        }
        if (page < 1 || limit < 1) return StubServer.error(1, "参数错误");
        List<JsonElement> all = new ArrayList<>();
        if (list != null) list.forEach(all::add);
        all.sort((a, b) -> b.getAsJsonObject().get("creation_date").getAsString()
                .compareTo(a.getAsJsonObject().get("creation_date").getAsString()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rows", all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)));
        answer.put("total", all.size());
        return StubServer.ok(answer);
    }

    private static Map<String, Object> notLoggedIn() {
        Map<String, Object> answer = StubServer.error(401, "请先登录");
        answer.put("logout", "1");
        return answer;
    }
}
