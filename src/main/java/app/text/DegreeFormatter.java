/*
 * Appends the number and suffix to the given builder and returns its whole contents, so any text
 * already in the builder stays in front.
 */
package app.text;

public final class DegreeFormatter {
    public static String format(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
