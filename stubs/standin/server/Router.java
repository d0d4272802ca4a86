/* Part of the stand-in for the app's own server (stubs/standin/server): exact path -> handler. */
package standin.server;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Routes by exact path, whatever the HTTP method (the app sends GET or POST per call, and the
 * Retrofit variants may differ). Paths are normalised: repeated slashes collapse and a trailing
 * slash is dropped, so "/loapi//intel/x" matches "/loapi/intel/x".
 */
public final class Router {

    /** A handler: returns the result payload (any Gson-serialisable value, or a {@link Reply}), or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Map<String, Handler> routes = new TreeMap<>();

    /** Registers a handler for one path, e.g. {@code r.on("/loapi/users/info", UserApi::info)}. */
    public Router on(String path, Handler h) {
        String p = normalise(path);
        if (routes.containsKey(p)) throw new IllegalStateException("route registered twice: " + p);
        routes.put(p, h);
        return this;
    }

    public Handler find(String path) {
        return routes.get(normalise(path));
    }

    /** Every registered path (sorted), e.g. for a test that checks URLConstans against them. */
    public Set<String> paths() {
        return Collections.unmodifiableSet(routes.keySet());
    }

    public static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
