/*
 * Adds a straight line to a path, then returns an adjusted integer total.
 */
package app.drawing;

import android.graphics.Path;

public final class PathUtils3 {
    public static int lineToAndCombine(Path path, float x, float y, int curByte, int removeVal, int newVal) {
        path.lineTo(x, y);
        // For example, 10 - 3 + 5 gives 12, and any int overflow wraps around.
        return curByte - removeVal + newVal;
    }
}
