/*
 * Appends a line to x at y equal to total minus offset minus extra.
 */
package app.drawing;

import android.graphics.Path;

public final class PathUtils2 {
	public static void lineToFlipped(float total, float offset, float extra, Path path, float x) {
		path.lineTo(x, (total-offset-extra));
	}
}
