/*
 * Appends str to the builder and sets paint's colour from the builder's whole text; text
 * Color.parseColor cannot read throws IllegalArgumentException.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Paint;

public final class ColorPaintUtils {
    public static void applyHexColor(StringBuilder sb, String str, Paint paint) {
        sb.append(str);
        paint.setColor(Color.parseColor(sb.toString()));
    }
}
