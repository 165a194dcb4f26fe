/*
 * Draws a tray outline: an open path that drops from two top corners to a flat bottom edge, with a
 * dot at each top end, stroked in a color given as a hex string. Changing the color repaints the
 * view; the font callbacks do nothing.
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

public class TrayView extends RelativeLayout implements FontChangeListener {

    public int width;
    public int height;
    public int unit;

    public Paint paint;
    public Path path;
    public String label = "";

    public TrayView(Context context, String color, int width, int height) {
        super(context);
        // The color hex string is kept in label and read in onDraw.
        label = color;
        if(width != 0 || height != 0){
            this.width = width;
            this.height = height;
            // Every coordinate is scaled from this; width 600 gives unit 10.
            unit = width / 60;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
    }

    @Override
    public void onTypefaceChanged(String s, int i, Typeface tf) {

    }

    @Override
    public void onColorChanged(String color) {
        label = color;
        invalidate();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);


        ColorPaintUtils.applyHexColor(new StringBuilder("#"), label, paint);
        path.reset();
        // The points run from (unit, 1.5 unit) down to (4 unit, height - unit/2), across to the
        // mirrored bottom point, and up to (width - unit, 1.5 unit).
        path.moveTo(unit, (unit * 3) / 2);
        path.lineTo(unit * 4, height - (unit / 2));
        path.lineTo(width - (unit * 4), height - (unit / 2));
        path.lineTo(width - unit, (unit * 3) / 2);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The dots of radius unit/2 sit on the two open ends of the path.
        canvas.drawCircle(unit, (unit * 3) / 2, unit / 2, paint);
        canvas.drawCircle(width - unit, (unit * 3) / 2, unit / 2, paint);

    }
}
