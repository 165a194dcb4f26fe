/*
 * Custom layout that draws four separate stroked arcs near the edge of its area, in a colour given
 * as a hex string without the #. Its size comes from the constructor arguments rather than from
 * the measured view.
 */
package gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ArcRingView extends RelativeLayout {
    public String hexColor;
    public Paint paint;
    public Path path;
    public int width, height;
    public RectF bounds;

    public ArcRingView(Context context, String color, int width, int height) {
        super(context);
        hexColor = color;
        bounds = new RectF();
        new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int wd = width;
        int hd = height;
        int unit = wd / 60;
        if (wd != 0 && hd != 0) {
            int cx = wd / 2;
            int cy = hd / 2;
            int diam = wd / 8;
            paint.setDither(true);
            paint.setStrokeWidth(unit / 3);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#" + hexColor));
            path.reset();

            cx = wd / 2;
            cy = hd / 2;
            // The ring sits one unit inside the half width: for width 600, unit is 10, so the
            // radius is 290 and the stroke is 3.
            diam = width / 2 - unit;
            //drawing arcs
            bounds.set(cx - diam, cy - diam, cx + diam, cy + diam);
            // A 40 degree offset places the arcs at 40–80, 240–270, 150–210 and 320–340 degrees,
            // measured clockwise from the positive x axis.
            canvas.drawArc(bounds, 0 + 40, 40, false, paint);
            canvas.drawArc(bounds, 200 + 40, 30, false, paint);
            canvas.drawArc(bounds, 110 + 40, 60, false, paint);
            canvas.drawArc(bounds, 280 + 40, 20, false, paint);
        }
    }
}
