/* Part of the stand-in for the app's own server (stubs/standin/server): the HTTP server itself. */
package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * A small working replacement of the app's own server, on 127.0.0.1. State lives in a {@link Store}
 * seeded from seed.json; each endpoint group registers its routes on a {@link Router}.
 *
 * <pre>
 *   StandInServer s = StandInServer.start(0);            // free port
 *   System.setProperty("lolita.base", s.baseUrl());      // before URLConstans is first touched
 *   ...  s.lastSmsCode("13800000000")  ...  s.stop();
 * </pre>
 * Replies: {"code":200,"message":"...","result":...}; errors carry another code and a message.
 * Unknown paths answer HTTP 404 and print a log line, so gaps show.
 * Also served: /img/&lt;name&gt;.png (a generated solid-colour placeholder), /uploads/&lt;name&gt;
 * (what the app uploaded) and /download/&lt;name&gt;.apk (a generated package for the app's
 * update check).
 */
public final class StandInServer {

    /**
     * The endpoint groups. To add one: write a class with {@code static void register(Router r, Store s)}
     * and add it here (one line).
     */
    static final List<BiConsumer<Router, Store>> GROUPS = Arrays.asList(
            AccountApi::register,
            SocialApi::register,
            PersonHomeApi::register,
            MessageApi::register,
            LibraryApi::register, ContributionApi::register, BrandApi::register, SearchApi::register, IntelApi::register, StoreReviewApi::register,
            CommunityApi::register,
            TopicCircleApi::register,
            ShopApi::register, OrderApi::register, UsedApi::register
    );

    /** Log every request (main() turns it on; tests log only errors, 404s and SMS codes). */
    public static volatile boolean verbose = Boolean.getBoolean("standin.verbose");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private final Map<String, byte[]> images = new HashMap<>();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        for (BiConsumer<Router, Store> g : GROUPS) g.accept(router, store);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state seeded from seed.json. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Store.fromSeed());
    }

    /** Starts with a given store (e.g. one made from a test's own seed). */
    public static StandInServer start(int port, Store store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer s = new StandInServer(http, store);
        store.setBaseUrl(s.baseUrl());
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it: start
        // it from a daemon thread, so a test that never calls stop() does not keep the JVM alive.
        Thread starter = new Thread(http::start, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        log("listening on " + s.baseUrl() + " (" + s.router.paths().size() + " endpoints)");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The registered API paths (e.g. to check URLConstans against them). */
    public Set<String> paths() {
        return router.paths();
    }

    /** The last SMS code sent to a phone number (the code is otherwise only printed to the log). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    private static StandInServer shared;

    /**
     * One server for the whole test run (per class loader), started on first use on a free port,
     * which also sets the system property "lolita.base" to it. URLConstans reads that property once,
     * when the class initialises, so call this before the app touches URLConstans (e.g. from a
     * static block or @BeforeClass) and keep using the same server; {@link #reset} gives each test
     * the seed's state again.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("lolita.base", shared.baseUrl());
        }
        return shared;
    }

    /** Puts the state back to the seed (tables, relations, config, tokens, SMS codes). */
    public void reset() {
        synchronized (store) {
            store.reset(Store.loadSeed());
        }
    }

    /**
     * A fresh token for a user, as login would give (tests put it into the app's cached "sp_user").
     * Seed users also have fixed tokens: "seed-token-&lt;member_id&gt;".
     */
    public String login(long userId) {
        synchronized (store) {
            store.needUser(userId);
            return store.issueToken(userId);
        }
    }

    /** Port from the first argument, else 8080; runs until killed. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        verbose = true;
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in server running at " + s.baseUrl()
                + "  (point the app at it with -Dlolita.base=" + s.baseUrl() + ")");
        try {
            new java.util.concurrent.CountDownLatch(1).await(); // its threads are daemons: keep main alive
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = Router.normalise(ex.getRequestURI().getRawPath());
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (path.startsWith("/uploads/")) {
                file(ex, store.uploadDir(), path.substring(9));
            } else if (path.startsWith("/download/")) {
                download(ex, path.substring(10));
            } else {
                api(ex, path);
            }
        } catch (Throwable t) {
            log("500 " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + t);
            t.printStackTrace(System.out);
            send(ex, 500, "text/plain; charset=utf-8", ("stand-in error: " + t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Router.Handler h = router.find(path);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (h == null) {
            log("404 no route: " + ex.getRequestMethod() + " " + path);
            send(ex, 404, "application/json; charset=utf-8",
                    envelope(404, "stand-in: no such endpoint " + path, null).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        Headers hs = ex.getRequestHeaders();
        for (String k : hs.keySet()) headers.put(k, hs.getFirst(k));
        String reply;
        int code;
        synchronized (store) {
            Req req = new Req(store, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), headers,
                    hs.getFirst("Content-Type"), body);
            try {
                Object out = h.handle(req);
                if (out instanceof Reply) {
                    Reply r = (Reply) out;
                    code = r.code;
                    reply = envelope(r.code, r.message, r.result);
                } else {
                    code = 200;
                    reply = envelope(200, "操作成功", out);
                }
            } catch (ApiError e) {
                code = e.code;
                reply = envelope(e.code, e.getMessage(), e.result);
            } catch (Exception e) {
                code = 500;
                log("handler failed on " + path + ": " + e);
                e.printStackTrace(System.out);
                reply = envelope(500, "服务器开小差了", null);
            }
        }
        if (verbose || code != 200) log(ex.getRequestMethod() + " " + path + " -> " + code
                + (code != 200 ? " " + reply : ""));
        send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":..,"message":..,"result":..}; result is always present (null when there is none). */
    static String envelope(int code, String message, Object result) {
        return "{\"code\":" + code + ",\"message\":" + Json.GSON.toJson(message == null ? "" : message)
                + ",\"result\":" + (result == null ? "null" : Json.GSON.toJson(Json.tree(result))) + "}";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- files

    /** A solid-colour PNG; the colour comes from the name's hash, so each name keeps its colour. */
    private void image(HttpExchange ex, String name) throws IOException {
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                png = placeholderPng(name);
                images.put(name, png);
            }
        }
        send(ex, 200, "image/png", png);
    }

    static byte[] placeholderPng(String name) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        int h = name.hashCode();
        Color c = Color.getHSBColor(((h >>> 8) & 0xffff) / 65536f, 0.30f + ((h & 0xff) / 255f) * 0.25f, 0.90f);
        int w = 240, ht = 240;
        BufferedImage img = new BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB);
        int rgb = c.getRGB();
        for (int y = 0; y < ht; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void file(HttpExchange ex, Path dir, String name) throws IOException {
        if (name.contains("/") || name.contains("..") || name.isEmpty()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Path f = dir.resolve(name);
        if (!Files.isRegularFile(f)) {
            log("404 no upload: " + name);
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    /** A small generated package for the version-check download: a zip with one text entry. */
    private void download(HttpExchange ex, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("Stand-in package " + name + ", made by the stand-in server.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
    }
}
