/*
 * Draws a framed panel in one colour: a faint grid, a chamfered outline that is stroked and then
 * filled, and thick corner brackets at top left and bottom right. Every size derives from unit, a
 * thirtieth of the width. onColorChanged stores a new colour string and redraws, and each layer
 * passes a different prefix to ColorPaintUtils.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.fonts.FontChangeListener;
import app.util.ColorPaintUtils;

public class FrameView extends RelativeLayout implements FontChangeListener {
    public int width;
    public int height;
    public String color = "";
    public int unit;

    public Path path;
    public Paint paint;

    public FrameView(final Context context, final String color, final int width, final int height) {
        super(context);
        this.color = color;
        this.color = color;

        if (width == 0 && height == 0) {

        } else {
            this.width = width;
            this.height = height;
            unit = width / 30;

            path = new Path();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void onTypefaceChanged(String typefacePath, int style, Typeface typeface) {

    }

    @Override
    public void onColorChanged(String newColor) {
        color = newColor;
        invalidate();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ColorPaintUtils.applyHexColor(new StringBuilder("#40"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        // With width 900 (unit 30), integer division gives a 5 px grid, a 6 px outline and 15 px
        // brackets. For a unit below 6 the grid width becomes 0, which Android draws as a
        // hairline.
        paint.setStrokeWidth(unit / 6);
        // Horizontal lines fall every three units; the first is inset three units at each end and
        // the rest one unit.
        for (int i = unit * 3; i < height - unit * 3; i += unit * 3) {
            if (i == unit * 3) {
                canvas.drawLine(unit * 3, i, width - unit * 3, i, paint);
            } else if (i == height - unit * 3) {
                canvas.drawLine(unit * 3, i, width - unit * 3, i, paint);
            } else {
                canvas.drawLine(unit, i, width - unit, i, paint);
            }

        }
        // Vertical lines fall every three units from x = 3 units to 2 units short of the right
        // edge, each running 2 units in from the top and bottom.
        for (int i = unit * 3; i < width - unit * 2; i += unit * 3) {
            canvas.drawLine(i, unit * 2, i, height - unit * 2, paint);
        }

        ColorPaintUtils.applyHexColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 5);
        path.reset();
        // The outline steps in at the top-left and bottom-right corners and cuts the other two
        // corners diagonally.
        path.moveTo(unit, unit * 5);
        path.lineTo(unit * 3, unit * 5);
        path.lineTo(unit * 3, unit * 2);
        path.lineTo(width - unit * 3, unit * 2);
        path.lineTo(width - unit, unit * 5);
        path.lineTo(width - unit, height - unit * 5);
        path.lineTo(width - unit * 3, height - unit * 5);
        path.lineTo(width - unit * 3, height - unit * 2);
        path.lineTo(unit * 3, height - unit * 2);
        path.lineTo(unit, height - unit * 5);
        path.lineTo(unit, unit * 5);
        canvas.drawPath(path, paint);

        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), color, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Drawing the same path again with a fill tints the interior over the outline.
        canvas.drawPath(path, paint);

        ColorPaintUtils.applyHexColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2);
        path.reset();
        path.moveTo(unit, unit * 5);
        path.lineTo(unit * 3, unit * 5);
        path.lineTo(unit * 3, unit * 2);
        // The brackets trace the top-left step out to a third of the width and, mirrored, the
        // bottom-right step back to two thirds.
        path.lineTo(width / 3, unit * 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit, height - unit * 5);
        path.lineTo(width - unit * 3, height - unit * 5);
        path.lineTo(width - unit * 3, height - unit * 2);
        path.lineTo(width - width / 3, height - unit * 2);
        canvas.drawPath(path, paint);
    }
}
