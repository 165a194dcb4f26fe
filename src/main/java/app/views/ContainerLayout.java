/*
 * Draws a rectangular outline inset from its edges in one fixed hex color, using the width and
 * height given at construction rather than the measured size.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import app.util.ColorPaintUtils;

public class ContainerLayout extends RelativeLayout {
    public final int width;
    public final int height;
    public final String colorHex;
    public final Paint strokePaint;

    public ContainerLayout(Context context, int width, int height, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(width / 100f);
        // ViewGroups skip onDraw by default; clearing this flag is what makes the outline appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset uses width for both axes. For 600 x 300 the inset is 10 and the stroke 6, so
        // the rectangle runs from (10, 10) to (590, 290).
        float inset = width / 60f;
        ColorPaintUtils.applyHexColor(new StringBuilder("#"), this.colorHex, this.strokePaint);
        canvas.drawRect(inset, inset, width - inset, height - inset, this.strokePaint);
    }
}
