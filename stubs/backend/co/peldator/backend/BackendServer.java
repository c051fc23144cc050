package co.peldator.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, for local runs and tests: a small working replacement of the
 * server that app/net/*Api.kt and the scanner's cloud client (app/dispatch) talk to, written from
 * the app's client code. Accounts, tokens, devices, scan items, chat rooms and events are kept in
 * memory from the requests; what a real backend looks up (breaches, VPN servers and credentials,
 * remote configs, chat agents, affiliate links, cloud verdicts) comes from the data files in
 * stubs/backend/data. The licence endpoints always refuse. Sign-in services are not rebuilt:
 * Google and Apple sign-in accept this stand-in's own tokens.
 *
 * What the clients send:
 *   Authorization: Bearer TOKEN  the access token (@RequiresAccessToken), the refresh token
 *                                (@RequiresRefreshToken), the token from /v1/verification-code/auth
 *                                (@RequiresVerificationCode) or the chat token (@RequiresChatAccess)
 *   X-Api-Key: KEY               any non-empty key (@RequiresApiKey)
 * Errors answer {"message": "..."} with the status code the app's repositories test.
 *
 * Alone (from the repo root): mvn -B -o -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=co.peldator.backend.BackendServer [-Dexec.arguments=PORT] (default 8080).
 * In a test: BackendServer server = new BackendServer(); int port = server.start(0); ...
 *   server.stop(); with System.setProperty("peldator.backend", "http://127.0.0.1:" + port + "/").
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long HOUR = 3_600_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    /** Accounts by lower-case e-mail, and by "google:TOKEN" / "apple:DEVICE" for sign-in accounts. */
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** Kept as received, for tests to read: the app's analytics events (POST /event) and the events it posts to chat rooms ("//" messages). */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<JsonObject> chatEvents = new CopyOnWriteArrayList<>();

    private final ChatRoutes chat;

    public BackendServer() {
        new AccountRoutes(this);
        new IdentityRoutes(this);
        chat = new ChatRoutes(this);
        new InstagramPages(this);
        new SurveyPages(this);
        new ServiceRoutes(this);
    }

    /**
     * For tests, the chat agent's side: posts the agent's message of the type ("outgoing", "comment" ...) to the
     * account's latest room, or with type "close" closes the room (type null: neither). Returns the room: open, rating, logs (each part's name and size).
     */
    public synchronized JsonObject agent(String email, String type, String text) {
        return chat.agent(accounts.get(email.toLowerCase()), type, text);
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the loopback address; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.createContext(ScannerCloud.PATH, new ScannerCloud());
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- routing

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    record Route(String method, Pattern pattern, Handler handler) {
    }

    void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try (exchange) {
            try {
                reply = route(exchange, exchange.getRequestBody().readAllBytes());
            } catch (Refusal r) {
                reply = Reply.json(r.status, message(r.getMessage()));
            } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
                reply = Reply.json(400, message("invalid_request"));
            }
            reply.send(exchange);
        }
    }

    private Reply route(HttpExchange exchange, byte[] body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
            synchronized (this) {
                return route.handler.handle(new Call(exchange, m, body));
            }
        }
        throw new Refusal(404, "not_found");
    }

    /** One request: path groups, headers, and the body read as JSON or form fields. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final byte[] body;

        Call(HttpExchange exchange, Matcher path, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
        }

        String arg(int group) {
            return path.group(group);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The address the client used, for links back to this server. */
        String base() {
            return "http://" + header("Host");
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        Map<String, String> form() {
            return fields(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, String> query() {
            return fields(exchange.getRequestURI().getRawQuery());
        }

        private static Map<String, String> fields(String encoded) {
            Map<String, String> map = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return map;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    record Reply(int status, String type, byte[] body, String location) {
        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply ok(JsonElement json) {
            return json(200, json);
        }

        static Reply none() {
            return new Reply(204, null, new byte[0], null);
        }

        static Reply redirect(String url) {
            return new Reply(302, null, new byte[0], url);
        }

        void send(HttpExchange exchange) throws IOException {
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            if (location != null) exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    /** Ends a request with an error status and {"message": message}. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    // ---- accounts and tokens

    static final class Account {
        final String id;
        String email;
        String password;
        String name = "";
        boolean emailMasked;
        int cbt;
        final long createdNanos = System.currentTimeMillis() * 1_000_000L;
        final Map<String, Boolean> consents = new LinkedHashMap<>();

        Account(String id, String email) {
            this.id = id;
            this.email = email;
            for (String key : new String[]{"marketing_emails", "marketing_name", "app_statistics", "marketing_notifications"}) {
                consents.put(key, false);
            }
        }
    }

    static final class Token {
        final String kind;
        final Account account;
        final long expires;
        String partner;

        Token(String kind, Account account, long expires) {
            this.kind = kind;
            this.account = account;
            this.expires = expires;
        }
    }

    Account newAccount(String email) {
        Account account = new Account("u" + (accounts.size() + 1), email);
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    String issue(String kind, Account account, long ttlMillis) {
        String value = kind + "-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(value, new Token(kind, account, System.currentTimeMillis() + ttlMillis));
        return value;
    }

    /** The account a live token of that kind belongs to, or null. */
    Account holder(String value, String kind) {
        Token token = value == null ? null : tokens.get(value);
        if (token == null || !token.kind.equals(kind) || token.expires < System.currentTimeMillis()) return null;
        return token.account;
    }

    static String bearer(Call call) {
        String header = call.header("Authorization");
        if (header == null) return null;
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header.trim();
    }

    /** The account of the request's bearer token of that kind; 401 without one. */
    Account check(Call call, String kind) {
        Account account = holder(bearer(call), kind);
        if (account == null) throw new Refusal(401, "invalid_token");
        return account;
    }

    static void apiKey(Call call) {
        if (blank(call.header("X-Api-Key"))) throw new Refusal(401, "invalid_api_key");
    }

    /** A new access and refresh token pair, in the shape of LogInResp. */
    JsonObject session(Account account) {
        String access = issue("access", account, HOUR);
        String refresh = issue("refresh", account, 30 * 24 * HOUR);
        tokens.get(refresh).partner = access;
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", HOUR / 1000);
        o.addProperty("is_email_masked", account.emailMasked);
        return o;
    }

    /** Drops a refresh token and the access token issued with it. */
    void revoke(String refresh) {
        Token token = tokens.remove(refresh);
        if (token != null && token.partner != null) tokens.remove(token.partner);
    }

    // ---- helpers

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String code() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A data file from stubs/backend/data under the working directory (the repo root), else /data/ on the class path. */
    static String data(String name) throws IOException {
        if (name.contains("..")) return null;
        Path file = Path.of("stubs/backend/data", name);
        if (Files.isRegularFile(file)) return Files.readString(file);
        try (InputStream in = BackendServer.class.getResourceAsStream("/data/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static JsonElement dataJson(String name) throws IOException {
        String text = data(name);
        if (text == null) throw new Refusal(404, "not_found");
        return JsonParser.parseString(text);
    }
}
