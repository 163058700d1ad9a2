/*
 * Stand-in for the app's backend, the API server that the app reaches through its server setting
 * (SwitchServerUtils' domains). It listens on loopback with the JDK's HTTP server and answers each
 * request with the envelope {code, message, data} (code 0 = success), working on an in-memory
 * store seeded from seed.json. Each area registers its endpoints with route(...) in a class beside
 * this one (StartRoutes, NewsRoutes, ...), added to the list in the constructor.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    /** 需要登录 */
    public static final int CODE_LOGIN_REQUIRED = 40100;
    /** 会话失效（账号在别处登录）: the code ParseEntityFunc turns into KickLineEvent */
    public static final int CODE_KICK_LINE = 40101;
    /** A token older than this is replaced by a new one, sent beside the answer. */
    public static final long TOKEN_REFRESH_MS = 7L * 24 * 60 * 60 * 1000;

    /** The store: the seed's collections, changed by the requests. */
    public final JSONObject db;
    /** token -> {user_id, issued_at} */
    public final Map<String, JSONObject> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** Paths answered by a handler of their own, outside the envelope (the tus upload). */
    public final Map<String, HttpHandler> contexts = new HashMap<>();
    private HttpServer server;

    public interface Handler {
        Object handle(Call call);
    }

    /** A failed request: its code and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Route {
        String method;
        String[] segments;
        boolean open;
        Handler handler;
    }

    public BackendServer(String seedPath) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Feature.OrderedField);
        // Before ShortVideoRoutes, whose /{svc}/v1/content/{postId} would take /guzzle/v1/content/draft.
        PublishRoutes.register(this);
        StartRoutes.register(this);
        NewsRoutes.register(this);
        ShareRoutes.register(this);
        AuthRoutes.register(this);
        UpdateRoutes.register(this);
        FeedRoutes.register(this);
        ShortVideoRoutes.register(this);
        MineRoutes.register(this);
        H5Routes.register(this);
        CommentRoutes.register(this);
        SearchRoutes.register(this);
        TaskRoutes.register(this);
        ReporterRoutes.register(this);
    }

    /**
     * Adds an endpoint. A path segment written {name} matches any segment and is read with
     * call.var(name). An open endpoint takes a request whose token is no longer valid.
     */
    public void route(String method, String pattern, boolean open, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.segments = pattern.split("/");
        route.open = open;
        route.handler = handler;
        routes.add(route);
    }

    public void route(String method, String pattern, Handler handler) {
        route(method, pattern, false, handler);
    }

    /** Starts listening on loopback; port 0 takes a free port. Returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        contexts.forEach(server::createContext);
        server.start();
        return url();
    }

    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Opens a session for the user and returns its token (header.payload.signature). */
    public synchronized String issueToken(String userId) {
        Base64.Encoder encoder = Base64.getEncoder();
        JSONObject payload = new JSONObject(true);
        payload.put("uid", userId);
        payload.put("site", db.getString("site"));
        payload.put("iat", System.currentTimeMillis());
        String token = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(payload.toJSONString().getBytes(StandardCharsets.UTF_8))
                + "." + UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject();
        session.put("user_id", userId);
        session.put("issued_at", System.currentTimeMillis());
        sessions.put(token, session);
        return token;
    }

    /** The user record with this id, or null. */
    public JSONObject findUser(String userId) {
        for (Object o : db.getJSONArray("users")) {
            if (((JSONObject) o).getString("user_id").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One page (1-based) of a list, as {count, <name>: [...]}. */
    public static JSONObject page(List<?> items, String name, Call call) {
        int pageIndex = Math.max(call.intParam("pageindex", 1), 1);
        int pageSize = Math.max(call.intParam("pagesize", 20), 1);
        int from = Math.min((pageIndex - 1) * pageSize, items.size());
        JSONObject page = new JSONObject(true);
        page.put("count", items.size());
        page.put(name, new JSONArray(new ArrayList<Object>(items.subList(from, Math.min(from + pageSize, items.size())))));
        return page;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject envelope = new JSONObject(true);
        int status = 200;
        try {
            Call call = new Call(exchange);
            Route route = find(call);
            if (route == null) {
                status = 404;
                throw new ApiError(404, "接口不存在: " + call.method + " " + call.path);
            }
            synchronized (this) {
                openSession(call, route.open);
                Object data = route.handler.handle(call);
                envelope.put("code", 0);
                envelope.put("message", call.message);
                envelope.put("data", data);
                envelope.putAll(call.extra);
                if (call.newToken != null) {
                    envelope.put("token", call.newToken);
                }
            }
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("code", 500);
            envelope.put("message", String.valueOf(e));
        }
        // A handler that returns bytes answers them as a file, without the envelope.
        boolean file = envelope.get("data") instanceof byte[];
        byte[] bytes = file ? (byte[]) envelope.get("data") : JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        // A file's type is told by its first bytes (an H5 page is text/html).
        String type = file ? URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes)) : null;
        exchange.getResponseHeaders().set("Content-Type", !file ? "application/json; charset=utf-8" : type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(Call call) {
        String[] segments = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.segments.length != segments.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String part = route.segments[i];
                if (part.startsWith("{")) {
                    vars.put(part.substring(1, part.length() - 1), segments[i]);
                } else {
                    match = part.equals(segments[i]);
                }
            }
            if (match) {
                call.vars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    /**
     * Finds the session of the request's token. A token the server no longer knows (its account
     * signed in elsewhere) ends the request with CODE_KICK_LINE, except on an open endpoint; an old
     * token is replaced once.
     */
    private void openSession(Call call, boolean open) {
        String token = call.header("Authorization");
        if (token == null || token.isEmpty()) {
            return;
        }
        JSONObject session = sessions.get(token);
        if (session == null) {
            if (open) {
                return;
            }
            throw new ApiError(CODE_KICK_LINE, "登录已失效，请重新登录");
        }
        call.token = token;
        call.userId = session.getString("user_id");
        // A replaced token stays valid for the requests already under way with it.
        if (System.currentTimeMillis() - session.getLongValue("issued_at") > TOKEN_REFRESH_MS && !session.getBooleanValue("replaced")) {
            session.put("replaced", true);
            call.newToken = issueToken(call.userId);
            call.token = call.newToken;
        }
    }

    /** One request: its path, path variables, query and form fields, JSON body and session. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final JSONObject body;
        final HttpExchange exchange;
        /** The request's valid token and its user id ("anonymous" for a visitor), or null. */
        public String token;
        public String userId;
        /** The envelope's message on success. */
        public String message = "success";
        String newToken;
        /** Fields an answer carries beside data, at the envelope's top level. */
        public final JSONObject extra = new JSONObject(true);

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            readForm(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/json") && !text.isEmpty()) {
                body = JSON.parseObject(text, Feature.OrderedField);
            } else {
                readForm(text);
                body = new JSONObject();
            }
        }

        private void readForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** A query or form field, else a field of the JSON body. */
        public String param(String name) {
            return params.containsKey(name) ? params.get(name) : body.getString(name);
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: " + name);
            }
        }

        /** The signed-in user (not a visitor), or null. */
        public JSONObject userOrNull() {
            return userId == null ? null : findUser(userId);
        }

        /** The signed-in user; without one the request ends with CODE_LOGIN_REQUIRED. */
        public JSONObject user() {
            JSONObject user = userOrNull();
            if (user == null) {
                throw new ApiError(CODE_LOGIN_REQUIRED, "请先登录");
            }
            return user;
        }
    }

    /** Runs the stand-in: java backend.BackendServer [port] [seed file]. Prints its URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println(backend.start(port));
    }
}
