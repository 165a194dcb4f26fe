package app.drawing;

import android.graphics.Path;

public final class PathLineUtil {
    /**
     * Adds a straight line to (x, y), then returns the three-int sum.
     */
    public static int lineToAndSum(Path path, float x, float y, int first, int second, int third) {
        path.lineTo(x, y);
        // The sum ignores the path and wraps around on int overflow.
        return first + second + third;
    }
}
