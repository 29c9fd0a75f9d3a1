/*
 * Stand-in server endpoints for login, phone binding and password reset. Accounts are
 * seeded from stubs/data/login.json; a WeChat login of an unknown openid opens a new account
 * without a mobile. Sessions live in the server's shared session map.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginEndpoints {

    private static final Map<StubServer, LoginEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    final List<JsonObject> accounts = new ArrayList<>();
    /** The last code sent to each mobile (the text message the user reads). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Random random = new Random();

    /** The login state of a running server. */
    public static LoginEndpoints of(StubServer server) {
        return BY_SERVER.get(server);
    }

    static void register(StubServer server) {
        LoginEndpoints state = new LoginEndpoints();
        BY_SERVER.put(server, state);
        for (JsonElement account : StubServer.data("login").getAsJsonArray("accounts")) {
            state.accounts.add(account.getAsJsonObject());
        }

        server.route("/v1/user/third_party_login", call -> {
            String openid = call.param("third_party_id", "");
            if (call.param("token", "").isEmpty() || openid.isEmpty() || !"weixin".equals(call.param("login_type"))) {
                return StubServer.error(1001, "授权信息无效");
            }
            JsonObject account = state.find("weixin_openid", openid);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("user_privinia_id", String.valueOf(10001 + state.accounts.size()));
                account.addProperty("nickname", "微信用户");
                account.addProperty("avatar", "");
                account.addProperty("mobile", "");
                account.addProperty("weixin_openid", openid);
                state.accounts.add(account);
            } else if (account.has("frozen") && account.get("frozen").getAsBoolean()) {
                return StubServer.error(1002, "该账号已被冻结");
            }
            String sess = UUID.randomUUID().toString();
            server.sessions.put(sess, account.get("user_privinia_id").getAsString());
            state.tokens.put(sess, UUID.randomUUID().toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sess", sess);
            data.put("is_bind_mobile", account.get("mobile").getAsString().isEmpty() ? "0" : "1");
            return StubServer.ok(data);
        });

        server.route("/v1/user/info", call -> {
            JsonObject account = state.user(server, call);
            if (account == null) {
                return loggedOut();
            }
            JsonObject shown = new JsonObject();
            for (String key : new String[]{"user_privinia_id", "nickname", "avatar", "mobile"}) {
                shown.add(key, account.get(key));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", shown);
            data.put("is_has_old_pwd", account.has("password") ? "1" : "0");
            data.put("token", state.tokens.get(call.session()));
            Map<String, Object> body = StubServer.ok(data);
            body.put("logout", "0");
            return body;
        });

        server.route("/v1/user/send_code", call -> {
            String mobile = call.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.error(1003, "手机号格式不正确");
            }
            state.codes.put(mobile, String.format("%06d", state.random.nextInt(1_000_000)));
            return StubServer.ok(null);
        });

        server.route("/v1/user/bind_mobile", call -> {
            JsonObject account = state.user(server, call);
            if (account == null) {
                return loggedOut();
            }
            String mobile = call.param("mobile", "");
            if (!call.param("code", "").equals(state.codes.get(mobile))) {
                return StubServer.error(1004, "验证码错误");
            }
            if (state.find("mobile", mobile) != null) {
                return StubServer.error(1005, "该手机号已绑定其他账号");
            }
            state.codes.remove(mobile);
            account.addProperty("mobile", mobile);
            return StubServer.ok(null);
        });

        server.route("/v1/user/reset_password", call -> {
            String mobile = call.param("mobile", "");
            JsonObject account = state.find("mobile", mobile);
            if (account == null) {
                return StubServer.error(1006, "该手机号未注册");
            }
            if (!call.param("code", "").equals(state.codes.get(mobile))) {
                return StubServer.error(1004, "验证码错误");
            }
            if (call.param("password", "").length() < 6) {
                return StubServer.error(1007, "密码至少6位");
            }
            state.codes.remove(mobile);
            account.addProperty("password", call.param("password"));
            return StubServer.ok(null);
        });
    }

    private JsonObject find(String key, String value) {
        for (JsonObject account : accounts) {
            if (account.has(key) && value.equals(account.get(key).getAsString())) return account;
        }
        return null;
    }

    /** The account of the call's session, or null for an unknown session. */
    private JsonObject user(StubServer server, StubServer.Call call) {
        String id = call.session() == null ? null : server.sessions.get(call.session());
        return id == null ? null : find("user_privinia_id", id);
    }

    private static Map<String, Object> loggedOut() {
        Map<String, Object> body = StubServer.error(401, "登录已失效，请重新登录");
        body.put("logout", "1");
        return body;
    }
}
