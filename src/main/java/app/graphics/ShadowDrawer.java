/*
 * Gathers the paints, path and colour/stop arrays used to draw shadows. The constructor defaults
 * the shadow to opaque black, and setShadowColor derives three tints of one colour, the strongest
 * of which fills ambientPaint.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    public static final int[] shadowColors = new int[3];

    public static final float[] shadowStops = {0, .5f, 1.0f};

    public static final int[] spotColors = new int[4];

    public static final float[] spotStops = {0, 0f, .5f, 1f};

    /**
     * Despite the names, these hold full ARGB colours: the given colour's RGB with alpha 68, 20
     * and 0.
     */
    public int startAlpha;
    public int midAlpha;
    public int endAlpha;

    public final Paint ambientPaint = new Paint();

    public final Paint blurPaint, spotPaint;

    public final Path shadowPath = new Path();


    public Paint clearPaint = new Paint();

    public ShadowDrawer() {
        setShadowColor(0xFF000000);
        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // Copying blurPaint gives spotPaint the same dither flag and FILL style.
        spotPaint = new Paint(blurPaint);
    }


    public void setShadowColor(int color) {
        startAlpha = ColorUtils.setAlphaComponent(color, 68);
        midAlpha = ColorUtils.setAlphaComponent(color, 20);
        endAlpha = ColorUtils.setAlphaComponent(color, 0);

        ambientPaint.setColor(startAlpha);

    }

}
