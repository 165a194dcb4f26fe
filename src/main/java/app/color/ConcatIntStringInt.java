package app.color;

/**
 * Concats {@code String + int}; the first {@code int} is only the initial capacity of the builder
 */
public final class ConcatIntStringInt {
    public static String concat(
            final int capacity, final String text, final int number
    ) {
        var res = new StringBuilder(capacity);
        res.append(text);
        res.append(number);
        return res.toString();
    }
}
