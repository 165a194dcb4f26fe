/*
 * Returns center plus radius times the cosine of an angle in radians.
 */
package app.geometry;

public final class CircleMath {
    public static double computeX(double angle, double radius, double radius2, double center, double center2) {
        return center + radius * Math.cos(angle);
    }
}
