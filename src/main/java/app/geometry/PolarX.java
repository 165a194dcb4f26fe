/*
 * Returns radius times the cosine of an angle given in degrees.
 */
package app.geometry;

public final class PolarX {
    public static double offset(double angleDeg, double radius, double radius2) {
        return radius * Math.cos(Math.toRadians(angleDeg));
    }
}
