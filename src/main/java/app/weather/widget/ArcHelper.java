/*
 * Draws a line to x at height c minus a times b.
 */
package app.weather.widget;

import android.graphics.Path;

public final class ArcHelper {
    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }
}
