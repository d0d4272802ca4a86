/* Part of the stand-in for the app's own server (stubs/standin/server): one parsed request. */
package standin.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The request as handlers see it: fields from the query string, an url-encoded form or a
 * multipart/form-data body (all merged; repeated fields keep every value), uploaded files, headers,
 * and the logged-in user found from the token.
 *
 * <p>Field names: {@code str("image")} also finds "image[]", so handlers need not care whether the
 * app sent an array field.
 */
public final class Req {

    /** One uploaded file of a multipart body. */
    public static final class Part {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String field, String filename, String contentType, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Store store;
    public final String method;
    public final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, List<Part>> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Req(Store store, String method, String path, String rawQuery, Map<String, String> headers,
               String contentType, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
        parseUrlEncoded(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body != null && body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            } else if (ct.startsWith("application/json")) {
                param("_json", new String(body, StandardCharsets.UTF_8));
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- fields

    /** First value of a field (or of "name[]"), or null. */
    public String str(String name) {
        List<String> v = all(name);
        return v.isEmpty() ? null : v.get(0);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    /** The value trimmed; null and blank read as "". */
    public String text(String name) {
        String v = str(name);
        return v == null ? "" : v.trim();
    }

    /** A field that must be there and not blank, or an error with the given message. */
    public String need(String name, String messageIfMissing) {
        String v = text(name);
        if (v.isEmpty()) throw ApiError.bad(messageIfMissing);
        return v;
    }

    public int i(String name, int def) {
        return (int) l(name, def);
    }

    public long l(String name, long def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + name + " 格式不对");
        }
    }

    public boolean has(String name) {
        return !all(name).isEmpty();
    }

    /** Every value of a field, under "name" and "name[]". */
    public List<String> all(String name) {
        List<String> out = new ArrayList<>(params.getOrDefault(name, Collections.emptyList()));
        out.addAll(params.getOrDefault(name + "[]", Collections.emptyList()));
        return out;
    }

    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    /** First uploaded file of a field (or "name[]"), or null. */
    public Part file(String name) {
        List<Part> f = files(name);
        return f.isEmpty() ? null : f.get(0);
    }

    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>(files.getOrDefault(name, Collections.emptyList()));
        out.addAll(files.getOrDefault(name + "[]", Collections.emptyList()));
        return out;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- paging

    /** The page asked for, 1-based (the app starts at 1); 0 or less reads as 1. */
    public int page() {
        return Math.max(1, i("page", 1));
    }

    /** Page size: "pagesize", "page_size", "limit" or "number" when sent, else 10. */
    public int pageSize() {
        for (String k : new String[]{"pagesize", "page_size", "pageSize", "limit", "number"}) {
            int v = i(k, 0);
            if (v > 0) return Math.min(v, 100);
        }
        return 10;
    }

    /** The slice of {@code all} for this request's page and page size. */
    public <T> List<T> slice(List<T> all) {
        return Json.slice(all, page(), pageSize());
    }

    // ---------------------------------------------------------------- auth

    /** The token as the app sends it: field "token" (query, form or multipart), or header "token". */
    public String token() {
        String t = str("token");
        if (t == null || t.isEmpty()) t = header("token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user (a users row), or null when no valid token came. */
    public JsonObject viewer() {
        return store.userByToken(token());
    }

    /** The viewer's id, or 0 when logged out. */
    public long viewerId() {
        JsonObject v = viewer();
        return v == null ? 0 : Json.l(v, "member_id");
    }

    /** The logged-in user, or the token-expired error (10003) that sends the app to its login screen. */
    public JsonObject me() {
        JsonObject v = viewer();
        if (v == null) throw new ApiError(ApiError.TOKEN, "登录已失效，请重新登录");
        return v;
    }

    public long meId() {
        return Json.l(me(), "member_id");
    }

    // ---------------------------------------------------------------- parsing

    private void param(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                param(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                param(k, v);
            }
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = {'\r', '\n', '\r', '\n'};
        int h = indexOf(body, sep, start);
        if (h < 0 || h > end) return;
        String head = new String(body, start, h - start, StandardCharsets.UTF_8);
        String name = null, filename = null, type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        byte[] data = java.util.Arrays.copyOfRange(body, h + 4, end);
        if (filename != null) {
            files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Part(name, filename, type, data));
        } else {
            param(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
