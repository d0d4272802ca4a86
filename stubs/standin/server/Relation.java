/* Part of the stand-in for the app's own server (stubs/standin/server): a set of (from, to) pairs. */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follows, likes, favourites, blacklists and the like: a set of (from, to) id pairs, in the order
 * they were made. Seeded from "relations": {"name": [[from, to], ...]} in seed.json.
 */
public final class Relation {
    public final String name;
    private final Set<String> pairs = new LinkedHashSet<>();

    Relation(String name) {
        this.name = name;
    }

    private static String k(long from, long to) {
        return from + ":" + to;
    }

    public boolean has(long from, long to) {
        return pairs.contains(k(from, to));
    }

    /** Adds the pair; false when it was already there. */
    public boolean add(long from, long to) {
        return pairs.add(k(from, to));
    }

    /** Removes the pair; false when it was not there. */
    public boolean remove(long from, long to) {
        return pairs.remove(k(from, to));
    }

    /** Adds the pair if absent, removes it if present; returns whether it is there now. */
    public boolean toggle(long from, long to) {
        if (remove(from, to)) return false;
        add(from, to);
        return true;
    }

    /** The "to" ids of one "from", newest first. */
    public List<Long> of(long from) {
        List<Long> out = new ArrayList<>();
        for (String p : pairs) {
            int c = p.indexOf(':');
            if (Long.parseLong(p.substring(0, c)) == from) out.add(0, Long.parseLong(p.substring(c + 1)));
        }
        return out;
    }

    /** The "from" ids that point at one "to", newest first. */
    public List<Long> to(long to) {
        List<Long> out = new ArrayList<>();
        for (String p : pairs) {
            int c = p.indexOf(':');
            if (Long.parseLong(p.substring(c + 1)) == to) out.add(0, Long.parseLong(p.substring(0, c)));
        }
        return out;
    }

    public int countOf(long from) {
        return of(from).size();
    }

    public int countTo(long to) {
        return to(to).size();
    }
}
