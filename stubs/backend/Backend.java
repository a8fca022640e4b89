/*
 * Replacement for the gym chain's backend (Constant.HTTP_URL), which can't be had: a small HTTP
 * server on 127.0.0.1 answering the app's endpoints with real logic over an
 * in-memory store filled from seed.json. Replies are {code, message, data}; code 1 is success.
 * The SMS gateway is stood in for: create-code prints each code on this server's log.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Backend {
    /** One endpoint: takes the request's parameters, answers the whole reply. */
    interface Endpoint {
        JsonObject answer(Params p);
    }

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    final PrivateApi privateApi = new PrivateApi(this);
    private Store store;

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(url());
        new MemberApi(this).register(routes);
        new VenueApi(this).register(routes);
        new ClassApi(this).register(routes);
        new CardApi(this).register(routes);
        new PayApi(this).register(routes);
        privateApi.register(routes);
        http.createContext("/", this::serve);
        http.createContext("/img/", e -> file(e, e.getRequestURI().getPath().substring(1), "image/png"));
        http.createContext("/purchase-card/user", e -> file(e, "user.html", "text/html; charset=utf-8"));
        http.start();
    }

    /** Starts on the given port; 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the store back to the seed data. */
    public synchronized void reset() {
        store = new Store(url());
    }

    public synchronized Store store() {
        return store;
    }

    /** The last SMS code made for this mobile, as the log shows it. */
    public synchronized String codeFor(String mobile) {
        return store.codes.get(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        int status = 200;
        try {
            Params p = new Params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                p.parse(read(exchange.getRequestBody()));
            }
            Endpoint endpoint = routes.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                status = 404;
                body = "not found";
            } else {
                synchronized (this) {
                    body = endpoint.answer(p).toString();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e);
        }
        send(exchange, status, status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with a file that lies in stubs/backend (the rating images, the user agreement page). */
    private static void file(HttpExchange exchange, String name, String type) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            send(exchange, 200, type, out.toByteArray());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        return ok("成功", data);
    }

    static final int PAGE_SIZE = 5;

    /** The page of rows that the page parameter asks for (from 0), each made into a reply row; endPage 2 marks the last page. */
    static JsonObject page(Params p, List<JsonObject> rows, Function<JsonObject, JsonObject> toRow) {
        int page = p.has("page") ? Integer.parseInt(p.get("page")) : 0;
        JsonArray data = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(rows.size(), (page + 1) * PAGE_SIZE); i++) {
            data.add(toRow.apply(rows.get(i)));
        }
        JsonObject reply = ok(data);
        reply.addProperty("endPage", (page + 1) * PAGE_SIZE >= rows.size() ? 2 : 1);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", message);
        reply.addProperty("data", "");
        return reply;
    }

    /** GET query and POST form parameters; a parameter that was not sent reads as "". */
    static class Params {
        private final Map<String, String> values = new HashMap<>();

        Params(String query) {
            parse(query);
        }

        void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                values.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        String get(String key) {
            String value = values.get(key);
            return value == null ? "" : value;
        }

        boolean has(String key) {
            return values.containsKey(key) && !values.get(key).isEmpty();
        }
    }
}
