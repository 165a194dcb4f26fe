/*
 * Draws a line to x at height c plus a times b.
 */
package app.weather.widget;

import android.graphics.Path;

public final class ArcPathHelper {
    public static void addArcPoint(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }
}
