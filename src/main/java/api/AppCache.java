/*
 * Appends a number and then two strings to the given builder and returns the builder's whole text,
 * including anything already in it.
 */
package api;

public final class AppCache {
    public static String join(StringBuilder sb, int number, String first, String second) {
        sb.append(number);
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
