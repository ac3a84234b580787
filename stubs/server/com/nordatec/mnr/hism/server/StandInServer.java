/*
 * Stand-in for the HISM app's backend server (which can't be had): a small working replacement on
 * the JDK's com.sun.net.httpserver and Gson. Users, roles, districts, modules, dictionaries, layer
 * groups and icons come from its data file stubs/server/seed.json; login checks the password and
 * issues a random token that later calls carry (one session per user: a new login revokes the
 * user's older tokens); what the app posts is kept in memory and comes back
 * from the matching list, detail and count calls; uploads are kept and served at the URL returned;
 * SMS codes are random and written to the log (no SMS gateway).
 */
package com.nordatec.mnr.hism.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in. Start it with {@code main(port [seedFile])} or in-process with
 * {@code new StandInServer().start(0)} and read the bound port with {@link #port()}.
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 18085;
    /** Message the login flow checks to open the password change screen. */
    public static final String MSG_DEFAULT_PASSWORD = "不能使用默认密码登录，请修改用户密码";
    public static final String MSG_PASSWORD_CHANGED = "密码修改成功";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    final JsonObject seed;
    final List<JsonObject> users = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** token → user */
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** phone → [code, expiry] of the last login code sent there */
    private final Map<String, Object[]> loginCodes = new ConcurrentHashMap<>();
    /** uuid → [username, code, expiry] of a password-reset code */
    private final Map<String, Object[]> checkCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodeByPhone = new ConcurrentHashMap<>();
    private volatile String lastSmsCode;
    /** stored records by table name */
    final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    /** uploaded/served files by URL path */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);

    private final List<Route> routes = new ArrayList<>();
    private HttpServer httpServer;
    private ExecutorService executor;

    public StandInServer() {
        this(findSeed());
    }

    public StandInServer(Path seedFile) {
        try {
            this.seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable: " + seedFile, e);
        }
        for (JsonElement user : array(seed, "users")) {
            users.add(user.getAsJsonObject().deepCopy());
        }
        new LoginRoutes(this).register();
        AppRoutes app = new AppRoutes(this);
        app.register();
        new MoreRoutes(this, app).register();
    }

    private static Path findSeed() {
        String property = System.getProperty("hism.server.seed");
        if (property != null) {
            return Paths.get(property);
        }
        Path[] candidates = {Paths.get("stubs/server/seed.json"), Paths.get("seed.json"), Paths.get("../stubs/server/seed.json")};
        for (Path candidate : candidates) {
            if (Files.isReadable(candidate)) {
                return candidate;
            }
        }
        File here = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        for (File dir = here; dir != null; dir = dir.getParentFile()) {
            File seedFile = new File(dir, "stubs/server/seed.json");
            if (seedFile.canRead()) {
                return seedFile.toPath();
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dhism.server.seed=<file>");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = args.length > 1 ? new StandInServer(Paths.get(args[1])) : new StandInServer();
        server.start(port);
        log("listening on http://127.0.0.1:" + server.port() + " (set -Dhism.server=http://127.0.0.1:" + server.port() + " in the app)");
    }

    /** Binds to the loopback address; port 0 picks a free port. */
    public synchronized StandInServer start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        return this;
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
        }
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** Base URL to give the app as -Dhism.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ---------------------------------------------------------------- SMS codes (for tests)

    /** The last SMS code the server "sent" to this phone number (login or password reset), or null. */
    public String lastSmsCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /** The last SMS code the server "sent" to anyone, or null. */
    public String lastSmsCode() {
        return lastSmsCode;
    }

    /** How many records the server keeps in this table (for tests). */
    public int recordCount(String name) {
        return table(name).size();
    }

    String sendSms(String phone, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        lastCodeByPhone.put(phone, code);
        lastSmsCode = code;
        log("SMS to " + phone + " (" + purpose + "): code " + code);
        return code;
    }

    void keepLoginCode(String phone, String code) {
        loginCodes.put(phone, new Object[]{code, System.currentTimeMillis() + SMS_VALID_MILLIS});
    }

    /** Checks and uses up a login code. */
    boolean useLoginCode(String phone, String code) {
        Object[] kept = loginCodes.get(phone);
        if (kept == null || code == null || !kept[0].equals(code.trim()) || (Long) kept[1] < System.currentTimeMillis()) {
            return false;
        }
        loginCodes.remove(phone);
        return true;
    }

    String keepCheckCode(String username, String code) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        checkCodes.put(uuid, new Object[]{username, code, System.currentTimeMillis() + SMS_VALID_MILLIS});
        return uuid;
    }

    /** Returns the user name the reset code was sent for, or null when uuid/code do not match. */
    String checkCode(String uuid, String code, boolean useUp) {
        Object[] kept = uuid == null ? null : checkCodes.get(uuid);
        if (kept == null || code == null || !kept[1].equals(code.trim()) || (Long) kept[2] < System.currentTimeMillis()) {
            return null;
        }
        if (useUp) {
            checkCodes.remove(uuid);
        }
        return (String) kept[0];
    }

    // ---------------------------------------------------------------- users

    JsonObject userByName(String username) {
        if (username == null) {
            return null;
        }
        for (JsonObject user : users) {
            if (username.trim().equals(str(user, "username"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonObject user : users) {
            if (phone.trim().equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        for (JsonObject user : users) {
            if (String.valueOf(id).equals(str(user, "id"))) {
                return user;
            }
        }
        return null;
    }

    boolean passwordMatches(JsonObject user, String plain) {
        return plain != null && md5(plain).equalsIgnoreCase(str(user, "password"));
    }

    boolean isDefaultPassword(String passwordMd5) {
        String defaultPassword = str(seed.getAsJsonObject("settings"), "defaultPassword");
        return defaultPassword != null && md5(defaultPassword).equalsIgnoreCase(passwordMd5);
    }

    String issueToken(JsonObject user) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format(Locale.ROOT, "%02x", b));
        }
        tokens.put(token.toString(), user);
        return token.toString();
    }

    /** Drops every token of this user (after a password change, and before a new login). */
    void revokeTokens(JsonObject user) {
        tokens.values().removeIf(u -> u == user);
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> {
            List<JsonObject> list = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement element : array(seed.getAsJsonObject("data"), key)) {
                list.add(element.getAsJsonObject().deepCopy());
            }
            return list;
        });
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equals("*") && !this.method.equals(method)) {
                return null;
            }
            String[] given = path.split("/");
            boolean rest = parts[parts.length - 1].equals("**");
            if (rest ? given.length < parts.length - 1 : given.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    break;
                }
                if (parts[i].startsWith("{")) {
                    // URLDecoder reads '+' as a space, as in form data, while RFC 3986 treats '+'
                    // in a path as a literal plus, so a path variable containing '+' arrives
                    // changed.
                    vars.put(parts[i].substring(1, parts[i].length() - 1), decode(given[i]));
                } else if (!parts[i].equals(given[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** Calls without a token are refused unless the route is open. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** A raw reply (status, type, bytes). */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Call call = null;
        try {
            call = new Call(this, exchange);
            reply = dispatch(call);
        } catch (Exception e) {
            log("error in " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            reply = Reply.json(500, fail("服务器内部错误：" + e.getMessage()));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status
                + (call != null && call.user != null ? " [" + str(call.user, "username") + "]" : ""));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
    }

    private Reply dispatch(Call call) throws Exception {
        for (Route route : routes) {
            Map<String, String> vars = route.match(call.method, call.path);
            if (vars == null) {
                continue;
            }
            call.pathVars = vars;
            if (!route.open && call.user == null) {
                return Reply.json(401, fail("登录已失效，请重新登录"));
            }
            Object result = route.handler.handle(call);
            if (result instanceof Reply) {
                return (Reply) result;
            }
            return Reply.json(200, result);
        }
        return Reply.json(404, fail("接口不存在：" + call.method + " " + call.path));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject vo = new JsonObject();
        vo.addProperty("success", true);
        vo.addProperty("msg", msg);
        vo.add("data", toJson(data));
        return vo;
    }

    static JsonObject fail(String msg) {
        JsonObject vo = new JsonObject();
        vo.addProperty("success", false);
        vo.addProperty("msg", msg);
        vo.add("data", JsonNull.INSTANCE);
        return vo;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    static JsonArray array(JsonObject object, String key) {
        if (object == null || !object.has(key) || !object.get(key).isJsonArray()) {
            return new JsonArray();
        }
        return object.getAsJsonArray(key);
    }

    static String str(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        JsonElement element = object.get(key);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /** Field lookup ignoring the case of the key (the app mixes TBBH/tbbh). */
    static String field(JsonObject object, String key) {
        String value = str(object, key);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key) && !entry.getValue().isJsonNull()) {
                return entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString();
            }
        }
        return null;
    }

    static JsonArray jsonArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** Spring-style page {content, totalElements} of the given items, page from 0. */
    static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonObject result = new JsonObject();
        List<JsonObject> snapshot;
        synchronized (items) {
            snapshot = new ArrayList<>(items);
        }
        int from = Math.max(0, page) * Math.max(1, size);
        JsonArray content = new JsonArray();
        for (int i = from; i < snapshot.size() && i < from + Math.max(1, size); i++) {
            content.add(snapshot.get(i));
        }
        result.add("content", content);
        result.addProperty("totalElements", snapshot.size());
        return result;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    static void log(String line) {
        System.out.println("[StandInServer] " + line);
    }

    // ---------------------------------------------------------------- request

    /** One request: method, path, query and path parameters, body, the user of the token. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final String contentType;
        final JsonObject user;
        final String token;
        Map<String, String> pathVars = new HashMap<>();

        Call(StandInServer server, HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    if (!query.containsKey(key)) {
                        query.put(key, value);
                    }
                }
            }
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                // Only the first value of a repeated header is kept, whereas HTTP lets a header
                // repeat or list several values.
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
            contentType = headers.get("content-type");
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            }
            String found = headers.get("authorization");
            if (found != null && found.regionMatches(true, 0, "Bearer ", 0, 7)) {
                found = found.substring(7);
            }
            if (found == null || found.trim().isEmpty()) {
                found = headers.get("token");
            }
            if (found == null || found.trim().isEmpty()) {
                found = query.get("token");
            }
            token = found == null ? null : found.trim();
            user = token == null ? null : server.tokens.get(token);
        }

        String q(String key) {
            String value = query.get(key);
            return value == null || value.isEmpty() || "null".equals(value) ? null : value;
        }

        int qInt(String key, int fallback) {
            String value = q(key);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String p(String key) {
            return pathVars.get(key);
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String text = bodyText().trim();
            return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
        }

        JsonObject jsonObject() {
            JsonElement json = json();
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        List<Multipart.Part> parts() {
            return Multipart.parse(contentType, body);
        }

        String userId() {
            return user == null ? null : str(user, "id");
        }
    }

    /** Filter: each given parameter must equal the item's field of that name (any case). */
    static List<JsonObject> filter(List<JsonObject> items, Call call, String... keys) {
        List<JsonObject> result = new ArrayList<>();
        synchronized (items) {
            outer:
            for (JsonObject item : items) {
                for (String key : keys) {
                    String wanted = call.q(key);
                    if (wanted == null) {
                        continue;
                    }
                    String value = field(item, key);
                    if (value == null || !value.equals(wanted)) {
                        continue outer;
                    }
                }
                result.add(item);
            }
        }
        return result;
    }

    /** Keeps items where any string field contains the keyword (no keyword: all). */
    static List<JsonObject> search(List<JsonObject> items, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return items;
        }
        List<JsonObject> result = new ArrayList<>();
        synchronized (items) {
            for (JsonObject item : items) {
                for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
                    JsonElement value = entry.getValue();
                    if (value.isJsonPrimitive() && value.getAsString().contains(keyword.trim())) {
                        result.add(item);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /** Newest first by a numeric or text field. */
    static List<JsonObject> sortDesc(List<JsonObject> items, String key) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject item) -> {
            String value = field(item, key);
            return value == null ? "" : String.format(Locale.ROOT, "%20s", value);
        }).reversed());
        return sorted;
    }

    static JsonPrimitive text(String value) {
        return new JsonPrimitive(value == null ? "" : value);
    }
}
