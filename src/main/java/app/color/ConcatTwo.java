/*
 * Joins two strings in order, and a null argument appears as the text null.
 */
package app.color;

public final class ConcatTwo {

    public static String concat(String first, String second) {
        return first+second;
    }
}
