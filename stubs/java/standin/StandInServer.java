/*
 * Stand-in for the app's company web API, for local runs and tests only.
 * Not part of the app and not the real server.
 *
 * A small HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1:18765:
 *   POST /Android/<Name>  form-encoded params -> JSON reply computed from State
 *   GET  /images/<file>.png  placeholder images from stubs/images/
 * Unknown path -> 404, handler exception -> 500.
 *
 * Run alone:  java -cp <classes>:<gson jar> standin.StandInServer   (from the repo root)
 * In tests:   StandInServer s = StandInServer.startOnce(); s.reset(); ... s.state() ...
 *
 * Adding an area: write <Area>Area.java with  static void register(StandInServer s)
 * that calls  s.route("<Name>", p -> ...)  for each endpoint, and add one line to
 * registerAreas() below. Handlers run inside synchronized (state).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18765;
    /** What the app's domain_name string holds. */
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    public static final String IMAGE_URL = BASE_URL + "images/";
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: form params in, JsonObject (any JsonElement) or String out. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Map<String, String> params) throws Exception;
    }

    private static StandInServer instance;

    private final Path dir;
    private final State state = new State();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    private StandInServer(Path dir) throws IOException {
        this.dir = dir;
        reset();
        registerAreas();
    }

    private void registerAreas() {
        StartArea.register(this);
        ReportsArea.register(this);
        RechargeArea.register(this);
        UsersArea.register(this);
        MoneyArea.register(this);
        WalletArea.register(this);
        AccountArea.register(this);
        BillsArea.register(this);
        // later areas: XxxArea.register(this);
    }

    // ---------------------------------------------------------------- test API

    /** Starts the server once per JVM (thread-safe, idempotent) and returns the running instance. */
    public static synchronized StandInServer startOnce() {
        if (instance == null) {
            try {
                StandInServer s = new StandInServer(findDir());
                s.start();
                instance = s;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start on " + HOST + ":" + PORT, e);
            }
        }
        return instance;
    }

    /** Stops the running instance (a later startOnce() starts a fresh one). */
    public static synchronized void stopRunning() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    /** The live state; lock it (synchronized (server.state())) when changing it while requests may run. */
    public State state() {
        return state;
    }

    /** Reloads stubs/seed.json and each area's stubs/seed-<area>.json, dropping every change (accounts, lists, OTPs, ...). */
    public void reset() {
        try {
            State fresh = State.load(dir.resolve("seed.json"), GSON);
            try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                for (Path f : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                    fresh.addFrom(State.load(f, GSON));
                }
            }
            synchronized (state) {
                state.replaceWith(fresh);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir.resolve("seed.json"), e);
        }
    }

    /** Registers (or replaces) the handler of POST /Android/<name>. */
    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    // ---------------------------------------------------------------- OTP

    /** Key under which a login OTP is kept for a user's device. */
    public static String otpKey(String username, String androidId) {
        return username + "/" + androidId;
    }

    /** Makes a 6-digit OTP for the key, prints it (the "SMS") and stores it until checked. */
    public String newOtp(String key) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        synchronized (state) {
            state.pendingOtps.put(key, otp);
            state.sentOtps.put(key, otp);
        }
        System.out.println("[stand-in] OTP for " + key + ": " + otp);
        return otp;
    }

    /** The last OTP generated for the key (also after it was used), or null. */
    public String lastOtp(String key) {
        synchronized (state) {
            return state.sentOtps.get(key);
        }
    }

    /** True if otp is the pending OTP of the key; a correct OTP is used up. */
    public boolean checkOtp(String key, String otp) {
        synchronized (state) {
            String pending = state.pendingOtps.get(key);
            if (pending == null || !pending.equals(otp)) return false;
            state.pendingOtps.remove(key);
            return true;
        }
    }

    // ---------------------------------------------------------------- helpers for handlers

    /** {"Status":status,"StatusDescription":description,"StatusType":type}; add more keys to it. */
    public static JsonObject reply(String status, String description, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("StatusDescription", description);
        o.addProperty("StatusType", type);
        return o;
    }

    public static JsonObject ok(String description) {
        return reply("SUCCESS", description, "SUCCESS");
    }

    public static JsonObject ok(String description, String type) {
        return reply("SUCCESS", description, type);
    }

    public static JsonObject fail(String description) {
        return reply("FAILURE", description, "FAILURE");
    }

    public static JsonObject fail(String description, String type) {
        return reply("FAILURE", description, type);
    }

    /** The parameter's value, "" when missing. */
    public static String param(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    /** Money as the app expects it: a decimal string with two places. */
    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The account whose username and password match the params, or null. */
    public State.Account authenticate(Map<String, String> p) {
        synchronized (state) {
            State.Account a = state.findByUsername(param(p, "username"));
            return a != null && a.password.equals(param(p, "password")) ? a : null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        http.createContext("/Android/", this::serveApi);
        http.createContext("/images/", this::serveImage);
        http.createContext("/", ex -> send(ex, 404, "text/plain; charset=utf-8", "Not found"));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/Android/".length());
        Handler h = routes.get(name);
        if (h == null) {
            log(ex, 404);
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        Object result;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            synchronized (state) {
                result = h.handle(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log(ex, 500);
            send(ex, 500, "text/plain; charset=utf-8", "Server error: " + e);
            return;
        }
        String body = result instanceof JsonElement ? GSON.toJson((JsonElement) result) : String.valueOf(result);
        log(ex, 200);
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private void serveImage(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/images/".length());
        Path p = dir.resolve("images").resolve(file);
        if (!"GET".equals(ex.getRequestMethod()) || !file.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        byte[] png = Files.readAllBytes(p);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void log(HttpExchange ex, int code) {
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
    }

    /** The stubs directory: -Dstandin.dir, else the nearest ./stubs (or .) upwards holding seed.json. */
    static Path findDir() {
        String prop = System.getProperty("standin.dir");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.isRegularFile(d.resolve("stubs/seed.json"))) return d.resolve("stubs");
            if (Files.isRegularFile(d.resolve("seed.json")) && Files.isDirectory(d.resolve("images"))) return d;
        }
        throw new IllegalStateException("stubs/seed.json not found from " + Paths.get("").toAbsolutePath()
                + " (set -Dstandin.dir=<path to stubs>)");
    }

    public static void main(String[] args) {
        StandInServer s = startOnce();
        System.out.println("[stand-in] stand-in server running on http://" + HOST + ":" + PORT
                + "/ (port " + PORT + ", data " + s.dir + ")");
    }
}
