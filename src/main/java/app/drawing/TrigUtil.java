/*
 * Computes a scaled, offset sine of an angle given in degrees.
 */
package app.drawing;

public final class TrigUtil
{
    public static double sinOffset (double deg, double a, double b, double scale, double c, double d, double offset)
    {
        // Example: deg 30, scale 2, offset 1 gives 0.5 * 2 + 1 = 2.
        return (Math.sin(Math.toRadians(deg)) * scale) + offset;
    }
}
