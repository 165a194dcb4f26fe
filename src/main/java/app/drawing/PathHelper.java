/*
 * Appends a straight segment to x at height pixelValue × arbitraryOffset ÷ scaleFactor.
 */
package app.drawing;

import android.graphics.Path;

public final class PathHelper {
    public static void lineToScaled(float pixelValue, float arbitraryOffset, float scaleFactor, Path path, float x) {
        path.lineTo(x, pixelValue * arbitraryOffset / scaleFactor);
    }
}
