/*
 * Custom layout that draws four separate stroked arcs of one circle, in a colour given as a hex
 * string without the leading #. Its size comes from the width and height passed to the constructor
 * rather than from the measured view.
 */
package gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ArcPulseView extends RelativeLayout {
    public String hexColor;
    public Paint paint;
    public Path path;

    public RectF bounds;
    public int width, height;
    public ArcPulseView(Context context, String color, int width, int height) {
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
        // unit is a sixtieth of the width: for width 600, unit is 10, the stroke is 10/3 = 3 after
        // integer division, and the radius set below is 300 - 80 = 220.
        int unit = wd / 60;
        // A zero width or height skips all drawing.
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
            diam = (width / 2) - unit * 8;
            //drawing arcs
            bounds.set(cx - diam, cy - diam, cx + diam, cy + diam);
            // Start angles are shifted by 30 degrees clockwise from the positive x axis, giving
            // arcs at 30–80, 270–310, 100–160 and 330–10 degrees with gaps between them.
            canvas.drawArc(bounds, 0 + 30, 50, false, paint);
            canvas.drawArc(bounds, 240 + 30, 40, false, paint);
            canvas.drawArc(bounds, 70 + 30, 60, false, paint);
            canvas.drawArc(bounds, 300 + 30, 40, false, paint);
        }
    }
}
