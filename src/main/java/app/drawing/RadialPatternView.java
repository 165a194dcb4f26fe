/*
 * Builds a radial starburst once in the constructor and only replays it in onDraw. Twenty-four
 * angles, every 15 degrees, each get a spoke from the centre plus five radial segments in
 * consecutive bands. The bands alternate between path2 and path3. Both paints come from
 * configurePaint with the same colour and width. The colour string must be set before
 * configurePaint runs, because that call parses it.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class RadialPatternView extends BaseColorView {

    /**
     * Holds one full colour string, such as "#26FFCD02", that Color.parseColor reads in
     * configurePaint.
     */
    public String[] c;

    public int cx;
    public float cy;

    /**
     * Reused as scratch by the constructor loops; after construction it holds the last band's
     * inner radius, cx + 10 * unit.
     */
    public int radius;

    public float radius2;

    public int unit;

    public Paint primaryPaint;
    public Paint secondaryPaint;

    public Path path;
    public Path path2;
    public Path path3;


    public double angle;
    public int offsetX;

    public double degrees;

    public double qq;

    public int deltaX;

    public int deltaY;

    public int deltaX2;


    /**
     * A custom colour gets prefix "#33", or "#73" when transperancy is true; palette colours keep
     * their built-in "#26" prefix whatever the flag.
     */
    public RadialPatternView(Context context, int w, int h, int cpos, String customColor, boolean transperancy){
        super(context);

        if(cpos==-1 && customColor!=null){
            c = new String []{ConcatTwo.concat("#33", customColor)};
            if(transperancy)
                c = new String[]{ConcatTwo.concat("#73", customColor)};
        }else {
            List<String[]> colors = getPossibleColorList();
            if (colors != null && cpos >= 0 && cpos < colors.size()) {
                this.c = colors.get(cpos);
            } else {
                this.c = colors.get(0);
            }
        }

        // Integer division: w = 700 gives unit 20, cx 350, cy 500 and radius 150. Every band
        // radius is derived from cx, not from h.
        this.unit = w/35;
        this.cx = w/2;
        this.cy = h/2;
        this.radius = cx - (10*unit);


        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        path2 = new Path();
        path3 = new Path();
        // Must follow the colour choice above, since configurePaint reads c[0].
        configurePaint(unit, primaryPaint);
        configurePaint(unit, secondaryPaint);

        // i goes 15, 30, ..., 360, so there are 24 angles, and 360 repeats the 0-degree direction.
        for(int i=15;i<=360;i+=15){

            int x = cx;
            float y = cy;

            angle = i*(Math.PI/180);

            // The int casts truncate toward zero, so endpoints can fall up to a pixel short of the
            // exact circle.
            offsetX = (int)(radius*Math.cos(angle));
            int offsetY = (int)(radius*Math.sin(angle));

            int x1 = x + offsetX;
            float y1 = y + offsetY;

            path.moveTo(x, y);
            path.lineTo(x1, y1);
        }

        // With w = 700 the five loops lay radial segments from 150 to 250 (path2), 250 to 350
        // (path3), 350 to 450 (path2), 450 to 550 (path3) and 550 to 650 (path2), joining the
        // spokes that end at 150.
        for(int i=15;i<=360;i+=15){
            int x = cx;

            // radius is recomputed because the spoke loop above left it at its constructor value
            // and later loops overwrite it.
            radius = x - (10*unit);
            radius2 = x - (5*unit);

            degrees = i;

            double angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX = (int)(radius*Math.cos(angle2));

            deltaY = (int)(radius*Math.sin(angle2));

            angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX2 = (int)(radius2*Math.cos(angle2));

            int deltaY2 = (int)(radius2*Math.sin(angle2));

            // Passes cx and deltaX2 separately so addSegment adds them for the outer x, giving a
            // segment from (cx + deltaX, cy + deltaY) to (cx + deltaX2, cy + deltaY2).
            addSegment(cx,deltaX2,path2,cx + deltaX, cy+deltaY, cy+deltaY2);
        }

        for(int i=15;i<=360;i+=15){
            int x = cx;

            radius = x - (5*unit);
            radius2 = x;

            degrees = i;

            double angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX = (int)(radius*Math.cos(angle2));

            deltaY = (int)(radius*Math.sin(angle2));

            angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX2 = (int)(radius2*Math.cos(angle2));

            int deltaY2 = (int)(radius2*Math.sin(angle2));

            addSegment(cx,deltaX2,path3,cx + deltaX, cy+deltaY, cy+deltaY2);
        }

        // From here the radii exceed cx, so with w = 700 the outer bands reach x values beyond
        // 0..w.
        for(int i=15;i<=360;i+=15){
            int x = cx;

            radius = x;

            radius2 = x + (5*unit);

            degrees = i;

            double angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX = (int)(radius*Math.cos(angle2));

            deltaY = (int)(radius*Math.sin(angle2));

            angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX2 = (int)(radius2*Math.cos(angle2));

            int deltaY2 = (int)(radius2*Math.sin(angle2));

            addSegment(cx,deltaX2,path2,cx + deltaX, cy+deltaY, cy+deltaY2);
        }

        for(int i=15;i<=360;i+=15){
            int x = cx;

            radius = x + (5*unit);

            radius2 = x + (10*unit);

            degrees = i;

            double angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX = (int)(radius*Math.cos(angle2));

            deltaY = (int)(radius*Math.sin(angle2));

            angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX2 = (int)(radius2*Math.cos(angle2));

            int deltaY2 = (int)(radius2*Math.sin(angle2));

            addSegment(cx,deltaX2,path3,cx + deltaX, cy+deltaY, cy+deltaY2);
        }

        for(int i=15;i<=360;i+=15){
            int x = cx;

            radius = x + (10*unit);
            radius2 = x + (15*unit);

            degrees = i;

            double angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX = (int)(radius*Math.cos(angle2));

            deltaY = (int)(radius*Math.sin(angle2));

            angle2 = i*(Math.PI/180);

            qq = i*(Math.PI/180);

            deltaX2 = (int)(radius2*Math.cos(angle2));

            int deltaY2 = (int)(radius2*Math.sin(angle2));

            addSegment(cx,deltaX2,path2,cx + deltaX, cy+deltaY, cy+deltaY2);
        }

    }

    public final void configurePaint(int unit, Paint paint){
        // Integer division: unit 20 gives width 4, while any unit below 5 (w under 175) gives 0,
        // which Android draws as a one-pixel hairline.
        paint.setStrokeWidth(unit/5);
        // Color.parseColor throws IllegalArgumentException if c[0] is not a valid colour string,
        // such as a custom colour with a bad hex part.
        paint.setColor(Color.parseColor(this.c[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Draws a single line from (x1, v) to (x + deltaX, i); the argument order differs from the
     * coordinates it produces.
     */
    public final void addSegment(int x, int deltaX, Path path, int x1, float v, float i) {
        path.moveTo(x1, v);
        path.lineTo(x + deltaX, i);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is already a complete "#AARRGGBB" string for Color.parseColor.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int backgroundColor = Color.BLACK;
        canvas.drawColor(backgroundColor);
        // No geometry is computed here; the three prebuilt paths are drawn over a black fill on
        // every frame.
        canvas.drawPath(path,primaryPaint);
        canvas.drawPath(path2,secondaryPaint);
        canvas.drawPath(path3,primaryPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
