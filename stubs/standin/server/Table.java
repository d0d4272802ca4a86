/* Part of the stand-in for the app's own server (stubs/standin/server): one table of records. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Rows are JsonObjects with a numeric key (default "id"; the users table uses "member_id"). The
 * seed's array of the same name fills it; {@link #insert} gives the next free key.
 */
public final class Table {
    public final String name;
    public final String key;
    private final List<JsonObject> rows = new ArrayList<>();
    private long maxId;

    Table(String name, String key) {
        this.name = name;
        this.key = key;
    }

    /** All rows, in insertion order (a copy of the list; the rows themselves are live). */
    public List<JsonObject> all() {
        return new ArrayList<>(rows);
    }

    /** All rows, newest (highest key) first. */
    public List<JsonObject> newestFirst() {
        List<JsonObject> out = all();
        out.sort(Comparator.comparingLong((JsonObject o) -> Json.l(o, key)).reversed());
        return out;
    }

    public JsonObject get(long id) {
        for (JsonObject o : rows) if (Json.l(o, key) == id) return o;
        return null;
    }

    /** The row with that key, or the "not found" error with the given message. */
    public JsonObject need(long id, String messageIfMissing) {
        JsonObject o = get(id);
        if (o == null) throw ApiError.notFound(messageIfMissing);
        return o;
    }

    public List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (p.test(o)) out.add(o);
        return out;
    }

    public JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject o : rows) if (p.test(o)) return o;
        return null;
    }

    public int count(Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : rows) if (p.test(o)) n++;
        return n;
    }

    public int size() {
        return rows.size();
    }

    /** Adds a row; gives it the next key when it has none, and "created_at" (now) when missing. */
    public JsonObject insert(JsonObject row) {
        long id = Json.l(row, key);
        if (id <= 0) {
            id = maxId + 1;
            row.addProperty(key, id);
        }
        maxId = Math.max(maxId, id);
        if (!row.has("created_at")) row.addProperty("created_at", Store.now());
        rows.add(row);
        return row;
    }

    public boolean delete(long id) {
        return rows.removeIf(o -> Json.l(o, key) == id);
    }

    public int deleteWhere(Predicate<JsonObject> p) {
        int before = rows.size();
        rows.removeIf(p);
        return before - rows.size();
    }
}
