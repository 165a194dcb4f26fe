/*
 * Starts a new contour on the given path at a point whose vertical coordinate is a product divided
 * by a ratio.
 */
package app.drawing;

import android.graphics.Path;

public final class PathHelper2 {

    public static void moveToRatio(float numerator, float denominator, float ratio, Path path, float y) {
        // Float division, so 6 times 4 over 3 gives 8, and a zero ratio gives infinity or NaN.
        float calculatedY = (numerator * denominator) / ratio;
        // The argument named y becomes the x coordinate, and the computed value becomes the y
        // coordinate.
        path.moveTo(y, calculatedY);
    }


}
