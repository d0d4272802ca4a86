/* Part of the stand-in for the app's own server (stubs/standin/server): all state, in memory. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Everything the stand-in knows, in memory, seeded from ONE data file (seed.json):
 * <ul>
 *   <li>tables: every top-level array of the seed becomes a {@link Table} of the same name
 *       ("users" is keyed by "member_id", the rest by "id"); {@link #table} also makes empty ones;</li>
 *   <li>relations: "relations": {"follow": [[from, to], ...], ...} become {@link Relation}s;</li>
 *   <li>config: the seed's "config" object (start-up ad, version, tags, areas, frames, ...);</li>
 *   <li>tokens and SMS codes (the SMS gateway is this log: {@link #sendCode} prints the code).</li>
 * </ul>
 * The server runs every handler while holding this object's lock, so handlers need no locking.
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, Relation> relations = new LinkedHashMap<>();
    private final JsonObject config = new JsonObject();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private String baseUrl = "http://127.0.0.1";

    public Store(JsonObject seed) {
        load(seed);
    }

    /** Back to the seed's state: every table, relation, config value, token and code is replaced. */
    public synchronized void reset(JsonObject seed) {
        tables.clear();
        relations.clear();
        tokens.clear();
        smsCodes.clear();
        for (String k : new java.util.ArrayList<>(config.keySet())) config.remove(k);
        load(seed);
    }

    private void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                Table t = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) t.insert(row.getAsJsonObject().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : Json.o(seed, "relations").entrySet()) {
            Relation r = rel(e.getKey());
            for (JsonElement pair : e.getValue().getAsJsonArray()) {
                JsonArray p = pair.getAsJsonArray();
                r.add(p.get(0).getAsLong(), p.get(1).getAsLong());
            }
        }
        for (Map.Entry<String, JsonElement> e : Json.o(seed, "config").entrySet()) config.add(e.getKey(), e.getValue().deepCopy());
        // Library items' dates (presale windows, publish day) keep their distance from today: the seed
        // states them as of config "seed_today", and they move by as many days as today is past it.
        if (config.has("seed_today")) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(Json.s(config, "seed_today")), LocalDate.now());
            for (JsonObject p : table("products").all()) {
                for (String k : new String[]{"order_pay_start", "order_pay_end", "final_pay_start", "final_pay_end", "publish_at"}) {
                    String v = Json.s(p, k);
                    if (v.length() >= 10) p.addProperty(k, LocalDate.parse(v.substring(0, 10)).plusDays(days) + v.substring(10));
                }
            }
        }
        // Seed users may carry a fixed "token" so a test can start logged in (sp_user with that token).
        for (JsonObject u : users().all()) {
            if (u.has("token")) {
                tokens.put(Json.s(u, "token"), Json.l(u, "member_id"));
                u.remove("token");
            }
        }
    }

    /** The seed from the class path (/standin/server/seed.json), else from stubs/standin/server/seed.json under the working dir. */
    public static Store fromSeed() {
        return new Store(loadSeed());
    }

    public static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/standin/server/seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json on the class path does not parse", e);
        }
        for (Path p : new Path[]{Paths.get("stubs/standin/server/seed.json"), Paths.get("../stubs/standin/server/seed.json")}) {
            if (Files.isRegularFile(p)) {
                try {
                    return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (Exception e) {
                    throw new IllegalStateException(p + " does not parse", e);
                }
            }
        }
        throw new IllegalStateException("seed.json not found (class path /standin/server/seed.json or stubs/standin/server/seed.json)");
    }

    // ---------------------------------------------------------------- tables, relations, config

    /** The table of that name (made empty if the seed has none). */
    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table(n, n.equals("users") ? "member_id" : "id"));
    }

    /** The relation of that name (made empty if the seed has none). */
    public Relation rel(String name) {
        return relations.computeIfAbsent(name, Relation::new);
    }

    /** The seed's "config" object (live: a test may change it, e.g. the latest version). */
    public JsonObject config() {
        return config;
    }

    public JsonObject config(String key) {
        return Json.o(config, key);
    }

    // ---------------------------------------------------------------- users and tokens

    public Table users() {
        return table("users");
    }

    public JsonObject user(long id) {
        return users().get(id);
    }

    public JsonObject needUser(long id) {
        JsonObject u = user(id);
        if (u == null) throw ApiError.notFound("用户不存在");
        return u;
    }

    public JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        return users().first(u -> phone.equals(Json.s(u, "member_mobile")));
    }

    public JsonObject userByNickname(String nickname) {
        if (nickname == null || nickname.isEmpty()) return null;
        return users().first(u -> nickname.equals(Json.s(u, "member_nickname")));
    }

    public JsonObject userByToken(String token) {
        if (token == null) return null;
        Long id = tokens.get(token);
        return id == null ? null : user(id);
    }

    /** A new token for the user; older tokens stay valid (several devices). */
    public String issueToken(long userId) {
        String t = "tk" + userId + "-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        tokens.put(t, userId);
        return t;
    }

    /** Ends every session of the user (e.g. a closed account). */
    public void dropTokens(long userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    // ---------------------------------------------------------------- SMS codes (the log is the gateway)

    /** Makes a 6-digit code for the phone, keeps it, and prints it to the log (the SMS gateway). */
    public String sendCode(String country, String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        StandInServer.log("SMS to +" + (country == null || country.isEmpty() ? "86" : country) + " " + phone
                + " (" + (purpose == null || purpose.isEmpty() ? "login" : purpose) + "): 验证码 " + code);
        return code;
    }

    /** The last code sent to the phone (for tests), or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks a code; a right code is used up. Wrong or missing codes are errors with the app's words. */
    public void checkCode(String phone, String code) {
        String want = smsCodes.get(phone);
        if (code == null || code.trim().isEmpty()) throw ApiError.bad("请输入验证码");
        if (want == null) throw ApiError.bad("请先获取验证码");
        if (!want.equals(code.trim())) throw ApiError.bad("验证码错误");
        smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- notices (the message tab)

    /**
     * Puts a notice in a user's message tab. type: 1 comment (评论), 2 mention (@我), 3 notice (通知).
     * target says what a tap opens (1 post, 2 comment with ext {"from_type":..}, 3 user, 4 store,
     * 5 library product, 6 second-hand item, 7 video, 8 order, 9 product comment), target_id its id.
     * No notice goes to oneself.
     */
    public JsonObject notice(long toUserId, int type, long fromUserId, String content, int target, long targetId,
                             String ext, String quote) {
        if (toUserId == fromUserId && fromUserId != 0) return null;
        JsonObject n = Json.obj("to_user_id", toUserId, "type", type, "from_user_id", fromUserId,
                "content", content, "target", target, "target_id", targetId, "ext", ext == null ? "" : ext,
                "quote", quote == null ? "" : quote, "is_admin", fromUserId == 0 ? 1 : 0, "read", 0);
        return table("notices").insert(n);
    }

    // ---------------------------------------------------------------- uploads

    private Path uploadDir;
    private int uploadCount;

    /** Where uploads are kept (a temp dir made on first use). */
    public synchronized Path uploadDir() {
        if (uploadDir == null) {
            try {
                uploadDir = Files.createTempDirectory("standin-uploads");
                uploadDir.toFile().deleteOnExit();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return uploadDir;
    }

    /**
     * Stores an uploaded file and returns its ref "/uploads/&lt;name&gt;" (served back by the server;
     * {@link #url} turns the ref into a full URL). Null or empty parts give null.
     */
    public String saveUpload(Req.Part part) {
        if (part == null || part.data == null || part.data.length == 0) return null;
        String original = part.filename == null ? "" : part.filename;
        String ext = "";
        int dot = original.lastIndexOf('.');
        if (dot >= 0 && original.length() - dot <= 6) ext = original.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = (++uploadCount) + "-" + Long.toHexString(RANDOM.nextLong() & 0xffffffL) + ext;
        try {
            Path f = uploadDir().resolve(name);
            Files.write(f, part.data);
            f.toFile().deleteOnExit();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "/uploads/" + name;
    }

    // ---------------------------------------------------------------- URLs and time

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * An image or file reference as the app should load it: "http..." stays; "/uploads/x.jpg"
     * gets the base; a bare name ("dress-1") becomes the generated placeholder base/img/dress-1.png;
     * empty stays "".
     */
    public String url(String ref) {
        if (ref == null || ref.isEmpty()) return "";
        if (ref.startsWith("http://") || ref.startsWith("https://")) return ref;
        if (ref.startsWith("/")) return baseUrl + ref;
        return baseUrl + "/img/" + ref + ".png";
    }

    /** Every element of an array of refs, as URLs. */
    public JsonArray urls(JsonArray refs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : refs) out.add(url(e.isJsonPrimitive() ? e.getAsString() : ""));
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Seconds since 1970 for a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text; 0 when it does not parse. */
    public static long epochSeconds(String time) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(time).getTime() / 1000;
            } catch (Exception ignored) {
                // try the next format
            }
        }
        return 0;
    }
}
