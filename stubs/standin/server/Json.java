/* Part of the stand-in for the app's own server (stubs/standin/server): small JSON helpers. */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Records in the store are Gson {@link JsonObject}s; these helpers read them leniently (missing or
 * null reads as 0 / "" / empty) and build reply objects.
 */
public final class Json {
    private Json() {
    }

    /** Gson for replies: no HTML escaping; null members are left out (beans read them as null/0). */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---------------------------------------------------------------- building

    /** {@code obj("id", 1, "name", "x")}: values may be Java values, JsonElements, Maps, Lists. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        }
        return o;
    }

    public static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    /** A deep copy of a record, e.g. to start a reply from the stored fields. */
    public static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    /** The usual list payload: {"list":[...]} (what most beans read). */
    public static JsonObject list(List<?> items) {
        return obj("list", arr(items));
    }

    /** The page (1-based) of a list. */
    public static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- reading

    public static JsonElement get(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    public static long l(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString());
            } catch (NumberFormatException ex2) {
                return 0;
            }
        }
    }

    public static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean b(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        String s = p.getAsString();
        return !s.isEmpty() && !s.equals("0") && !s.equalsIgnoreCase("false");
    }

    public static JsonArray a(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonObject o(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The strings of an array member (numbers as text). */
    public static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) if (!e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    /** The numbers of an array member. */
    public static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a(o, k)) {
            try {
                out.add(e.getAsLong());
            } catch (RuntimeException ignored) {
                // not a number: skipped
            }
        }
        return out;
    }

    /** True when the text contains the keyword, ignoring case; a blank keyword matches everything. */
    public static boolean matches(String text, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        return text != null && text.toLowerCase().contains(keyword.trim().toLowerCase());
    }
}
