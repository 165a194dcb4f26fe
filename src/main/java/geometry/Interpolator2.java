/*
 * Returns d + a*b/c; a c of zero gives infinity or NaN.
 */
package geometry;

public final class Interpolator2 {
    public static float interpolate(float a, float b, float c, float d) {
        return d + a * b / c;
    }
}
