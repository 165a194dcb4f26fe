/*
 * Joins three strings left to right, and a null argument appears as the text null.
 */
package app.color;

public final class ConcatThree {

    public static String concat(String first, String second, String third) {
        return first+second+third;
    }
}
