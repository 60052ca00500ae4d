package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not reachable from here): an HTTP server on 127.0.0.1 that answers every endpoint
 * of the app's Retrofit interfaces from in-memory state seeded by seed.json. The first path segment names the
 * backend the app's base URL points at (ecom, gateway, admin, credit; see MainApplication.baseUrl); /img/ serves
 * placeholder images. Requests other than the sign-up and OTP ones need "Authorization: Bearer <token>" of a seeded
 * user (401 without it, 403 for a blocked user). Start it alone with main(), port from -Dbackend.port (default 8085).
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The seed, changed by the requests (orders, uploads, OTPs...). */
    final JsonObject state;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Reply handle(Req req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(regex + Pattern.quote(path.substring(last)) + "/?");
        }
    }

    /** A request as the handlers see it: path variables, query, body and the caller. */
    static final class Req {
        String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] body;
        JsonObject user;

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(q("page")));
            } catch (Exception e) {
                return 1;
            }
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** The parts of a multipart/form-data body by name (contents as ISO-8859-1 text, so bytes are kept). */
        Map<String, String> parts() {
            Map<String, String> parts = new LinkedHashMap<>();
            String type = headers.getOrDefault("content-type", "");
            int b = type.indexOf("boundary=");
            if (b < 0) return parts;
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(type.substring(b + 9)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) continue;
                String content = part.substring(split + 4);
                parts.put(name.group(1), content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
            }
            return parts;
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    public Backend(int port, JsonObject seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        this.state = JsonParser.parseString(seed.toString().replace("{base}", base)).getAsJsonObject();
        new EcomRoutes(this).register();
        new AccountRoutes(this).register();
        new OtherRoutes(this).register();
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on the port (0: a free one) with the seed on the class path. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port, seed());
        backend.server.start();
        return backend;
    }

    static JsonObject seed() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The i-th seeded user (token, id, store_id...), for a test to log in with. */
    public JsonObject user(int i) {
        return list("users").get(i).getAsJsonObject().deepCopy();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(Integer.getInteger("backend.port", 8085));
        System.out.println("stand-in backend on " + backend.url() + " (Ctrl-C stops it)");
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route that needs no token (sign-up, OTP, images). */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = fail(500, e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.body = exchange.getRequestBody().readAllBytes();
        exchange.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) req.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            for (int i = 0; i < route.names.size(); i++) req.path.put(route.names.get(i), decode(m.group(i + 1)));
            if (!route.open) {
                String auth = req.headers.getOrDefault("authorization", "");
                String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                req.user = token.isEmpty() ? null : find("users", "token", token);
                if (req.user == null) return fail(401, "Unauthenticated.");
                if (bool(req.user, "is_blocked")) return fail(403, "This account is blocked.");
            }
            synchronized (state) {
                return route.handler.handle(req);
            }
        }
        return fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found: " + path);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- answers ----

    static Reply json(int status, JsonElement body) {
        return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** {success: true, code: 0, message, data}: the app reads code 0 as success. */
    static Reply ok(JsonElement data) {
        return json(200, envelope(true, 0, "OK", data));
    }

    /** A refusal: {success: false, code, title, message, error: {code, message}} with the HTTP status as code. */
    static Reply fail(int status, String message) {
        JsonObject body = envelope(false, status, message, null);
        body.remove("data");
        body.addProperty("title", status == 401 || status == 403 ? "Unauthorized" : "Request failed");
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        body.add("error", error);
        return json(status, body);
    }

    static JsonObject envelope(boolean success, int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        return body;
    }

    // ---- state ----

    JsonArray list(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    /** The first item of the state list whose field equals value (compared as text), or null. */
    JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static boolean bool(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    static double num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    /** A copy of the object without the fields named. */
    static JsonObject without(JsonObject o, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) copy.remove(f);
        return copy;
    }

    /** Whether any of the fields holds the text (case-insensitive); a null text matches all. */
    static boolean matches(JsonObject o, String text, String... fields) {
        if (text == null) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.toLowerCase().contains(text.toLowerCase())) return true;
        }
        return false;
    }

    /** One page of items (pages of perPage, from 1). */
    static JsonArray page(List<JsonObject> items, int page, int perPage) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) out.add(items.get(i));
        return out;
    }

    int nextId(String counter) {
        JsonObject ids = state.has("next_ids") ? state.getAsJsonObject("next_ids") : new JsonObject();
        state.add("next_ids", ids);
        int id = ids.has(counter) ? ids.get(counter).getAsInt() : 1000;
        ids.addProperty(counter, id + 1);
        return id;
    }
}
