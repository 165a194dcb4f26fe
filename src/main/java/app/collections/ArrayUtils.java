package app.collections;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Additional utils on arrays that aren't in the core Java API.
 */
public final class ArrayUtils {
    /**
     * Returns {@code true} if {@code needle} occurs in {@code haystack}, otherwise {@code false}.
     */
    public static boolean containsInt(@NonNull int[] haystack, int needle) {
        for (int i : haystack) {
            if (i == needle) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {@code true} if {@code needle} occurs in {@code haystack}, according to
     * {@link ObjectUtils#equal(Object, Object)}, otherwise {@code false}.
     */
    public static <T> boolean containsElement(@NonNull T[] haystack, @NonNull T needle) {
        for (int i = 0, length = haystack != null ? haystack.length : 0; i < length; i++) {
            T element = haystack[i];
            if (Objects.equals(element, needle)) {
                return i >= 0;
            }
        }
        return false;
    }
}
