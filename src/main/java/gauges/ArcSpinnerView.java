/*
 * Custom layout that draws four separate stroked arcs on a smaller inner circle, in a colour given
 * as a hex string without the #. It reads its size from the laid-out view at draw time rather than
 * from the constructor arguments.
 */
package gauges;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class ArcSpinnerView extends RelativeLayout {
    public String hexColor;
    public Paint paint;
    public Path path;
    public RectF bounds;
    public ArcSpinnerView(Context context,String color,int width,int height) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        hexColor=color;
        bounds=new RectF();
        new RectF();
        paint= new Paint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            int wd=getWidth();
            int hd=getHeight();
            // For a view 600 pixels wide, unit is 10, the stroke is 3 and the radius becomes 300 -
            // 120 = 180; below 60 pixels, unit and the stroke width are 0, which Android draws as
            // a hairline.
            int unit=wd/60;
            int cx= wd / 2;
            if (wd != 0 && hd != 0) {
            int cy = hd / 2;
            int diam = wd / 8;
            paint.setDither(true);
            paint.setStrokeWidth(unit/3);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#"+hexColor));
            path.reset();

            cx= wd / 2;
            cy = hd / 2;
            diam = wd / 2;
            //drawing arcs
            diam=diam-unit*12;
            bounds.set(cx - diam, cy - diam, cx + diam, cy + diam);
            // A 30 degree offset places the arcs at 30–80, 250–290, 120–180 and 310–350 degrees.
            canvas.drawArc(bounds,0+30,50,false,paint);
            canvas.drawArc(bounds,220+30,40,false,paint);
            canvas.drawArc(bounds,90+30,60,false,paint);
            canvas.drawArc(bounds,280+30,40,false,paint);
            }
    }
}
