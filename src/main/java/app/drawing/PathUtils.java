/*
 * Adds a line to x at height first + second + third.
 */
package app.drawing;

import android.graphics.Path;

public final class PathUtils {
    public static void addLineToSum(float first, float second, float third, Path path, float x) {
        path.lineTo(x, first + second + third);
    }

}
