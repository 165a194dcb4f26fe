/*
 * Extends an Android Path with a straight segment to a scaled, shifted height.
 */
package app.drawing;

import android.graphics.Path;

public final class LineSegments {
    public static void lineToScaled(float y0, float h, float dy, Path path,
                                    float x) {
        // y is y0 / h + dy, so 50 / 10 + 3 gives 8.
        path.lineTo(x, y0 / h + dy);
    }
}
