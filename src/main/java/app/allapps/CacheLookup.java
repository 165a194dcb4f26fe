/*
 * Appends key to the caller's prefix builder, so the builder stays changed, then returns the
 * HashMap value for the combined string.
 */
package app.allapps;

import java.util.HashMap;

public class CacheLookup {
    public static <V> V lookup(StringBuilder prefix, String key, HashMap<String, V> cache) {
        prefix.append(key);
        return cache.get(prefix.toString());
    }
}
