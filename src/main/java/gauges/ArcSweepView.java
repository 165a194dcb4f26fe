/*
 * Custom layout that draws four separate stroked arcs of one circle, in a colour given as a hex
 * string without the #, sized from the constructor's width and height.
 */
package gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ArcSweepView extends RelativeLayout {
    public String hexColor;
    public Paint paint;
    public Path path;
    public int width, height, unit;
    public RectF bounds;

    public ArcSweepView(Context context, String color, int width, int height) {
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
        // There is no zero-size check here, unlike the similar views. The float division keeps the
        // fractional stroke: unit 10 gives 3.33 instead of 3.
        unit = wd / 60;
        int cx = wd / 2;
        int cy = height / 2;
        paint.setDither(true);
        paint.setStrokeWidth(unit / (float) 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + hexColor));
        path.reset();
        // drawing arc
        int diam = width/2 - unit * 4;
        bounds.set(cx - diam, cy - diam, cx + diam, cy + diam);
        // A 60 degree offset places the arcs at 60–100, 200–230, 120–180 and 340–360 degrees.
        canvas.drawArc(bounds, 0 + 60, 40, false, paint);
        canvas.drawArc(bounds, 140 + 60, 30, false, paint);
        canvas.drawArc(bounds, 60 + 60, 60, false, paint);
        canvas.drawArc(bounds, 280 + 60, 20, false, paint);
    }
}
