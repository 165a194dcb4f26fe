/*
 * Returns amplitude times the cosine of a degree angle, shifted by offsetY.
 */
package app.drawing;

public final class MathUtils {
  public static double cosineOffset(double angDeg, double alpha, double beta, double amplitude,
      double radius, double offsetX, double offsetY) {
    return amplitude * Math.cos(Math.toRadians(angDeg)) + offsetY;
  }
}
