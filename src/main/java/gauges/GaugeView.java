/*
 * Draws a radial gauge in one hex colour (given without the #) using a single shared Paint and
 * Path. It draws concentric rings from the outside in: a thin outer circle, a thick dashed ring, a
 * solid inner ring and a half-transparent dotted ring. A blurred glow goes at the centre, followed
 * by three passes of eighteen spokes. Because the Paint keeps its path effect and mask filter
 * between draws, each step that sets one must clear it again before the next draw.
 */
package gauges;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class GaugeView extends RelativeLayout {
    public String hexColor;
    public Paint paint;
    public Path path;
    public int width, height;
    public RectF bounds;
    public DashPathEffect dashLong;
    public DashPathEffect dashShort;
    public BlurMaskFilter glowBlur;
    public BlurMaskFilter innerBlur;
    public GaugeView(Context context,String color, int width, int height) {
        super(context);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hexColor=color;
        this.width=width;
        this.height=height;
        path=new Path();
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds=new RectF();
        dashLong = new DashPathEffect(new float[]{10, 10}, 10);
        dashShort = new DashPathEffect(new float[]{2, 2}, 5);
        // The glow blur is sized from the constructor width, so it matches the centre circle
        // radius computed in onDraw from the same width.
        int unit=width/30;
        glowBlur = new BlurMaskFilter(unit*2+unit/2, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int unit=width/30;
        int cx = width / 2;
        int cy = height / 2;
        // The outer radius uses the smaller half dimension less one unit. For 600 by 800, unit is
        // 20 and the radius is 300 - 20 = 280.
        int radius = width < height ? width / 2-unit : height / 2-unit;
        paint.setColor(Color.parseColor("#"+hexColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/4);
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(bounds,0,360,false,paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+hexColor));
        paint.setStrokeWidth(unit*2);
        paint.setPathEffect(dashLong);
        // All inner radii derive from ringRadius. With radius 280: ringRadius 140, the dashed ring
        // 80, the solid inner ring 100 and, below, the dotted ring 140 - 80 - 10 = 50.
        int ringRadius=radius-unit*7;
        int dashRadius=ringRadius-unit*3;
        bounds.set(cx - dashRadius, cy - dashRadius, cx + dashRadius, cy + dashRadius);
        canvas.drawArc(bounds,0,360,false,paint);
        // Removing the dash effect here keeps the following inner ring solid.
        paint.setPathEffect(null);
        int innerRadius=ringRadius-unit*2;
        paint.setStrokeWidth(5);
        bounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        canvas.drawArc(bounds,0,360,false,paint);

        // The "80" prefix is the alpha byte of an ARGB colour, so this ring is drawn at about half
        // opacity.
        paint.setColor(Color.parseColor("#80"+hexColor));
        paint.setStrokeWidth(5);
        paint.setPathEffect(dashShort);
        int dotRadius=ringRadius-unit*4-unit/2;
        bounds.set(cx - dotRadius, cy - dotRadius, cx + dotRadius, cy + dotRadius);
        canvas.drawArc(bounds,0,360,false,paint);
        paint.setPathEffect(null);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#"+hexColor));
        paint.setMaskFilter(glowBlur);
        // The centre glow uses the same radius as the blur, 2.5 units: 50 pixels when unit is 20.
        canvas.drawCircle(cx,cy,unit*2+unit/2,paint);
        paint.setPathEffect(null);
        // Clearing the blur here keeps the spokes that follow sharp.
        paint.setMaskFilter(null);

        // tick marks from the inner ring out to the outer circle
        paint.setColor(Color.parseColor("#"+hexColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/4);
        int angle=0;
        // There are eighteen spokes, at 20, 40, … 360 degrees, each running from the inner ring
        // out to the outer circle.
        for(int i=0;i<360/20;i++)
        {
            angle=angle+20;
            float xg=(float)(cx+radius*Math.cos(angle*Math.PI/180));
            float yg=(float)(cy+radius*Math.sin(angle*Math.PI/180));
            float xi=(float)(cx+innerRadius*Math.cos(angle*Math.PI/180));
            float yi=(float)(cy+innerRadius*Math.sin(angle*Math.PI/180));
            path.reset();
            path.moveTo(xi,yi);
            path.lineTo(xg,yg);
            canvas.drawPath(path, paint);
        }


        paint.setStrokeWidth(unit*2);
        paint.setColor(Color.parseColor("#80"+hexColor));
        paint.setMaskFilter(innerBlur);
        // Starting at 10 makes the first angle 30, so these spokes sit halfway between the first
        // set, at 30, 50, … 370 degrees.
        angle=10;
        for(int i=0;i<360/20;i++)
        {

            angle=angle+20;
            float xg=(float)(cx+radius*Math.cos(angle*Math.PI/180));
            float yg=(float)(cy+radius*Math.sin(angle*Math.PI/180));
            float xi=(float)(cx+innerRadius*Math.cos(angle*Math.PI/180));
            float yi=(float)(cy+innerRadius*Math.sin(angle*Math.PI/180));
            path.reset();
            path.moveTo(xi,yi);
            path.lineTo(xg,yg);
            canvas.drawPath(path, paint);
        }

        // A thin light pass redraws the offset spokes over their blurred wide copies, producing a
        // bright core with a glow. The integer width is 13 when unit is 20.
        paint.setStrokeWidth(unit*2/3);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#D9FFFFFF"));
        paint.setStyle(Paint.Style.STROKE);
        angle=10;
        for(int i=0;i<360/20;i++)
        {

            angle=angle+20;
            float xg=(float)(cx+radius*Math.cos(angle*Math.PI/180));
            float yg=(float)(cy+radius*Math.sin(angle*Math.PI/180));
            float xi=(float)(cx+innerRadius*Math.cos(angle*Math.PI/180));
            float yi=(float)(cy+innerRadius*Math.sin(angle*Math.PI/180));
            path.reset();
            path.moveTo(xi,yi);
            path.lineTo(xg,yg);
            canvas.drawPath(path, paint);
        }
    }
}
