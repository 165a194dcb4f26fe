/*
 * Puts the pair into the given map, then returns a separate new empty LinkedHashMap.
 */
package app.category;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public static Map<String, String> putAndNew(Map<String, String> map, String key, String value) {
        map.put(key, value);
        return new LinkedHashMap<>();
    }
}
