/*
 * Returns radius times the sine of an angle given in degrees.
 */
package app.geometry;

public final class PolarY {
    public static double offset(double angleDeg, double radius, double radius2) {
        return radius * Math.sin(Math.toRadians(angleDeg));
    }
}
