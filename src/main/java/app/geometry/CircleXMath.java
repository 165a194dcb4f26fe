/*
 * Returns center plus radius times the sine of an angle in radians.
 */
package app.geometry;

public final class CircleXMath {
    public static double computeY(double angle, double radius, double radius2, double center, double center2) {
        return center + radius * Math.sin(angle);
    }
}
