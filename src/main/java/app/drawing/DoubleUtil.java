/*
 * Returns offset plus origin; the first two parameters are never read.
 */
package app.drawing;

public final class DoubleUtil {

    public static double sum(double unused, double unused2, double offset, double origin) {
        return offset + origin;
    }
}
