/*
 * Stand-in server endpoints for comments: each article's comments, seeded from
 * stubs/data/comments.json and kept in memory. The list pages by the last row's sort_v2 in hot or
 * time order, replies page in posting order, hidden text is revealed only with a session, likes
 * are kept per user, and a submitted comment or reply shows in later lists.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class CommentEndpoints {

    /** The comment state of each running server (UserEndpoints lists a user's comments from it). */
    static final Map<StubServer, CommentEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    static final class Comment {
        String id, articleId, userId, content, time, parentId, rootId;
        int seq, level, up;
        boolean hidden;
        final Set<String> likers = new HashSet<>();

        int upNum() {
            return up + likers.size();
        }
    }

    final StubServer server;
    final JsonObject users;
    final JsonObject articles;
    final List<Comment> comments = new ArrayList<>();

    CommentEndpoints(StubServer server, JsonObject seed) {
        this.server = server;
        this.users = seed.getAsJsonObject("users");
        this.articles = seed.getAsJsonObject("articles");
        for (Map.Entry<String, JsonElement> article : articles.entrySet()) {
            for (JsonElement element : article.getValue().getAsJsonObject().getAsJsonArray("comments")) {
                JsonObject c = element.getAsJsonObject();
                add(article.getKey(), c.get("user").getAsString(), c.has("parent") ? c.get("parent").getAsString() : "0",
                        c.get("content").getAsString(), c.get("time").getAsString());
                Comment added = comments.get(comments.size() - 1);
                added.id = c.get("id").getAsString();
                added.up = c.get("up").getAsInt();
                added.hidden = c.has("hidden") && c.get("hidden").getAsBoolean();
            }
        }
    }

    static void register(StubServer server) {
        CommentEndpoints state = new CommentEndpoints(server, StubServer.data("comments"));
        BY_SERVER.put(server, state);
        server.route("/v1/user/comment/list", state::list);
        server.route("/v1/user/user_comment/hidden_comment", state::hidden);
        server.route("/v1/user/comment/submit", state::submit);
        server.route("/v1/user/comment/approve", state::approve);
    }

    synchronized Comment add(String articleId, String userId, String parentId, String content, String time) {
        Comment comment = new Comment();
        comment.seq = comments.size() + 1;
        comment.id = "n" + comment.seq;
        comment.articleId = articleId;
        comment.userId = userId;
        comment.parentId = parentId;
        comment.content = content;
        comment.time = time;
        Comment parent = find(parentId);
        comment.level = parent == null ? 1 : parent.level + 1;
        comment.rootId = parent == null ? "" : parent.level == 1 ? parent.id : parent.rootId;
        comments.add(comment);
        return comment;
    }

    synchronized Comment find(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) return comment;
        }
        return null;
    }

    String user(StubServer.Call call) {
        return call.session() == null ? null : server.sessions.get(call.session());
    }

    String name(String articleId, String userId) {
        String name = users.has(userId) ? users.getAsJsonObject(userId).get("name").getAsString() : "用户" + userId;
        return userId.equals(author(articleId)) ? name + " (作者)" : name;
    }

    String author(String articleId) {
        return articles.getAsJsonObject(articleId).get("author").getAsString();
    }

    /** Rows of the article under a root ("" for top-level comments) in the order's cursor order. */
    synchronized List<Comment> rows(String articleId, String rootId, String order) {
        List<Comment> rows = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.articleId.equals(articleId) && comment.rootId.equals(rootId)) rows.add(comment);
        }
        Comparator<Comment> byKey = Comparator.comparing(c -> sortKey(c, order));
        rows.sort("old".equals(order) ? byKey : byKey.reversed());
        return rows;
    }

    static String sortKey(Comment comment, String order) {
        return "hot".equals(order) ? String.format("%08d-%08d", comment.upNum(), comment.seq) : String.format("%08d", comment.seq);
    }

    Object list(StubServer.Call call) {
        String articleId = call.param("article_id", "");
        if (!articles.has(articleId)) return StubServer.error(404, "文章不存在");
        String rootId = call.param("root_id", "");
        String order = rootId.isEmpty() ? call.param("order", "hot") : "old";
        String cursor = call.param("sort_v2", "");
        int limit = Integer.parseInt(call.param("limit", "20"));
        String user = user(call);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Comment comment : rows(articleId, rootId, order)) {
            int compared = sortKey(comment, order).compareTo(cursor);
            boolean after = cursor.isEmpty() || ("old".equals(order) ? compared > 0 : compared < 0);
            if (after && page.size() < limit) page.add(row(comment, order, user, rootId.isEmpty()));
        }
        String author = author(articleId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("author_name", name(articleId, author));
        data.put("author_id", author);
        data.put("author_avatar", users.has(author) ? users.getAsJsonObject(author).get("avatar").getAsString() : "");
        int total = 0;
        synchronized (this) {
            for (Comment comment : comments) if (comment.articleId.equals(articleId)) total++;
        }
        data.put("total", total);
        data.put("total_root", rows(articleId, rootId, order).size());
        data.put("rows", page);
        return StubServer.ok(data);
    }

    Map<String, Object> row(Comment comment, String order, String user, boolean withChildren) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("comment_id", comment.id);
        row.put("comment_level", comment.level);
        row.put("content", comment.hidden ? "" : comment.content);
        row.put("content_hidden", comment.hidden ? "1" : "0");
        row.put("creation_date", comment.time);
        row.put("display_name", name(comment.articleId, comment.userId));
        row.put("headimg", users.has(comment.userId) ? users.getAsJsonObject(comment.userId).get("avatar").getAsString() : "");
        row.put("up_num", comment.upNum());
        row.put("hadZan", user != null && comment.likers.contains(user));
        row.put("user_privinia_id", comment.userId);
        row.put("comment_parent_id", comment.parentId);
        row.put("sort_v2", sortKey(comment, order));
        row.put("is_anonymous", "0");
        Comment parent = find(comment.parentId);
        if (comment.level > 2 && parent != null) {
            row.put("receive_id", parent.userId);
            row.put("receive_name", name(comment.articleId, parent.userId));
        }
        if (withChildren) {
            List<Comment> replies = rows(comment.articleId, comment.id, "old");
            List<Map<String, Object>> children = new ArrayList<>();
            for (int i = 0; i < replies.size() && i < 2; i++) children.add(row(replies.get(i), "old", user, false));
            row.put("child_total", replies.size());
            row.put("child_list", children);
        }
        return row;
    }

    Object hidden(StubServer.Call call) {
        if (user(call) == null) return StubServer.error(401, "请先登录");
        List<Map<String, Object>> revealed = new ArrayList<>();
        for (String id : call.param("comment_ids", "").split(",")) {
            Comment comment = find(id);
            if (comment != null && comment.hidden) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("comment_id", comment.id);
                item.put("content", comment.content);
                revealed.add(item);
            }
        }
        return StubServer.ok(revealed);
    }

    Object submit(StubServer.Call call) {
        String user = user(call);
        if (user == null) {
            Map<String, Object> body = StubServer.error(401, "登录已过期，请重新登录");
            body.put("logout", 1);
            return body;
        }
        String articleId = call.param("article_id", "");
        String content = call.param("content", "").trim();
        String parentId = call.param("parent_id", "0");
        if (!articles.has(articleId)) return StubServer.error(404, "文章不存在");
        if (content.isEmpty()) return StubServer.error(1, "评论内容不能为空");
        Comment parent = find(parentId);
        if (!"0".equals(parentId) && (parent == null || !parent.articleId.equals(articleId))) {
            return StubServer.error(2, "回复的评论不存在");
        }
        Comment comment = add(articleId, user, parentId, content, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        Map<String, Object> body = StubServer.ok(comment.id);
        body.put("s", "1");
        body.put("logout", 0);
        return body;
    }

    Object approve(StubServer.Call call) {
        String user = user(call);
        if (user == null) return StubServer.error(401, "请先登录");
        Comment comment = find(call.param("comment_id", ""));
        if (comment == null) return StubServer.error(2, "评论不存在");
        synchronized (this) {
            if ("1".equals(call.param("status"))) comment.likers.add(user);
            else comment.likers.remove(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("up_num", comment.upNum());
        data.put("hadZan", comment.likers.contains(user));
        return StubServer.ok(data);
    }
}
