/*
 * Subtracts offset scaled by scale over divisor from origin.
 */
package app.drawing;

public final class FractionMath {

    public static float computeOffset(float scale, float offset, float divisor, float origin) {
        // Example: scale 2, offset 3, divisor 4, origin 10 gives 8.5.
        return origin - ((scale * offset) / divisor);
    }
}
