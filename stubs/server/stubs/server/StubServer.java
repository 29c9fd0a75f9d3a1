/*
 * Stand-in for the app's backend, for tests and the start command: a small HTTP server in plain
 * Java on a free loopback port. Its state lives in memory, seeded from the data files in
 * stubs/data; each endpoint group (LoginEndpoints, CommentEndpoints, ...) registers its paths.
 * The app reaches it through the setting app.core.base.network.ApiClient.SERVER, which replaces
 * the scheme, host and port of every URL the app names, so routes are matched by path alone.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** Answers one request: a Map, List or JsonElement is sent as JSON, a String as it is. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request as the server received it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> cookies = new LinkedHashMap<>();
        public int status = 200;

        Call(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        /** The session the app sent (cookie sess), or null. */
        public String session() {
            return cookies.get("sess");
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Every request received, in order. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    /** Shared by the endpoint groups: session to user id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        WikiEndpoints.register(this);
        CommentEndpoints.register(this);
        DetailEndpoints.register(this);
        ArticleEndpoints.register(this);
        UserEndpoints.register(this);
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The calls received on a path. */
    public List<Call> callsTo(String path) {
        List<Call> result = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.equals(path)) result.add(call);
            }
        }
        return result;
    }

    /** Reads stubs/data/NAME.json. */
    public static JsonObject data(String name) {
        File file = new File(System.getProperty("stubs.data", "stubs/data"), name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data missing: " + file, e);
        }
    }

    /** The usual envelope: error_code 0 with the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", 0);
        body.put("error_msg", "");
        body.put("data", data);
        return body;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", code);
        body.put("error_msg", message);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String originalHost = exchange.getRequestHeaders().getFirst("Host");
        Call call = new Call(exchange.getRequestMethod(), path, originalHost);
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), call.params);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) call.cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        calls.add(call);
        Object answer;
        Handler handler = routes.get(path);
        try {
            if (handler == null) {
                call.status = 404;
                answer = error(404, "no such endpoint: " + path);
            } else {
                answer = handler.handle(call);
            }
        } catch (Exception e) {
            call.status = 500;
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = (answer instanceof String ? (String) answer
                : answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(call.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java ... stubs.server.StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url());
    }
}
