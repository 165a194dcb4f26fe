/*
 * Draws an eight-fold radial pattern on a black background in the first colour of the chosen
 * palette. The constructor picks a palette, either a custom colour with a "#33" prefix or an entry
 * from getPossibleColorList, and derives sizes from the width and height it is given. Each onDraw
 * call then rebuilds every shape from those sizes. The code steps a set of angles by 45 degrees
 * eight times, turning them into points around the centre with PolarX and PolarY offsets. One
 * Paint and one Path are shared by every shape, and the public angle, point and radius fields
 * serve as scratch space.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import app.geometry.PolarX;
import app.geometry.PolarY;

import java.util.LinkedList;
import java.util.List;

public class PatternView8 extends BaseColorView {
    /**
     * Style, width and colour are changed before each shape, so every later draw depends on the
     * settings left by the steps before it.
     */
    public final Paint paint;
    /**
     * Reused for every shape, so each outline starts with reset() to drop the previous one.
     */
    public final Path path;

    /**
     * Taken from the constructor arguments, not from the view's measured size, so the drawing does
     * not follow layout changes.
     */
    public final int width;
    public final int height;
    /**
     * Integer division keeps this whole; for example, a width of 700 gives 20, and values for
     * widths below 35 are 0.
     */
    public final int strokeWidth;
    /**
     * Holds 24 percent of the width in integer arithmetic, so a width of 700 gives 168.
     */
    public final int shapeSize;

    /**
     * These are scratch fields that onDraw overwrites on every call, so their values only mean
     * anything partway through a draw.
     */
    public double angleA, angleB, angleC, angleD, angleE;
    public int centerX, centerY;
    public float firstX, firstY, secondX, secondY, thirdX, thirdY;
    public float fourthX, fourthY, fifthX, fifthY, sixthX, sixthY;
    public int radiusInner, radiusMid, radiusOuter, radiusEdge;

    /**
     * onDraw reads only index 0 as the drawing colour.
     */
    public final String[] colors;

    public PatternView8(Context context, int patternWidth, int patternHeight, int colorIndex,
                        String customColor) {
        super(context);
        // Index -1 with a non-null custom colour joins "#33" in front of it, so "ff0000" becomes
        // "#33ff0000". Color.parseColor in onDraw throws if the result is not a valid colour.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{ConcatTwo.concat("#33", customColor), "#000000"};
        } else {
            List<String[]> colorLists = getPossibleColorList();
            // The built-in list holds one palette, so every index other than 0, including -1 with
            // a null custom colour, falls back to entry 0.
            if (colorLists != null && colorIndex >= 0 && colorIndex < (colorLists.size())) {
                colors = colorLists.get(colorIndex);
            } else {
                colors = colorLists.get(0);
            }
        }
        this.width = patternWidth;
        this.height = patternHeight;
        // The multiplication happens before the division, so 700 becomes 16800 and then 168.
        this.shapeSize = 24 * patternWidth / 100;
        this.strokeWidth = this.width / 35;
        this.path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public boolean isAnimated() { return true; }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300ff00", "#000000"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Clearing to black on every call means each frame is drawn from scratch.
        c.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colors[0]));

        centerX = this.width / 2;
        centerY = this.height / 2;

        // background hexes
        angleA = 00; // left point
        angleB = 15; // right point
        angleC = -15; // left inner
        // Eight passes, each adding 45 to the angles, bring the shapes all the way around the
        // centre.
        for (int loop = 0; loop <= 7; ++loop) {
            // Integer division here gives 5 when strokeWidth is 20.
            paint.setStrokeWidth(this.strokeWidth / 4);
            // The radii are set again on each pass because later steps in the loop overwrite
            // radiusInner with other values.
            radiusInner = 30 * this.width / 100;
            radiusMid = 35 * this.width / 100;
            radiusOuter = 52 * this.width / 100;
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX); // left point
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner) + centerY); // left point
            secondX = (float) (PolarX.offset(angleB, radiusMid, radiusMid) + centerX); // right pt
            secondY = (float) (PolarY.offset(angleB, radiusMid, radiusMid) + centerY); // right pt
            thirdX = (float) (PolarX.offset(angleC, radiusMid, radiusMid) + centerX); // right inner
            thirdY = (float) (PolarY.offset(angleC, radiusMid, radiusMid) + centerY); // right inner
            fourthX = (float) (PolarX.offset(angleA, radiusOuter, radiusOuter) + centerX); // left outer
            fourthY = (float) (PolarY.offset(angleA, radiusOuter, radiusOuter) + centerY);

            // The points are joined in the order first, second, fourth, third to make a four-sided
            // kite: the inner tip, one side, the outer tip on the same ray as the inner tip, then
            // the other side.
            path.reset();
            path.moveTo(firstX, firstY);
            path.lineTo(secondX, secondY);
            path.lineTo(fourthX, fourthY);
            path.lineTo(thirdX, thirdY);
            path.close();
            c.drawPath(path, paint);

            // center sun
            paint.setStyle(Paint.Style.FILL);
            radiusInner = 35 * this.width / 100;
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX); // left point
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner) + centerY); // left point
            c.drawCircle(firstX, firstY, this.strokeWidth / 4, paint);

            // center bit
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth / 6);
            radiusInner = 14 * this.width / 100;
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX);
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner) + centerY);
            float hexX = firstX;
            float hexY = firstY;
            // The integer division happens before the cast, so a width of 700 gives 35.
            float hexRadius = (float) (5 * this.width / 100);
            float innerRadius = 0;
            int numOfPoints = 6;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth / 6f);
            path.reset();
            // The first vertex uses sin 0 and cos 0, which puts it straight below the centre
            // because screen y grows downward. The loop then adds the other five vertices 60
            // degrees apart. innerRadius is 0, so it does not change the radius.
            path.moveTo((float) (hexX + (hexRadius + innerRadius) * Math.sin(0)),
                    (float) (hexY + (hexRadius + innerRadius) * Math.cos(0)));
            for (int loop2 = 1; loop2 < numOfPoints; loop2++)
                path.lineTo((float) (hexX + (hexRadius + innerRadius)
                        * Math.sin(loop2 * (2 * Math.PI / numOfPoints))),
                        (float) (hexY + (hexRadius + innerRadius)
                                * Math.cos(loop2 * (2 * Math.PI / numOfPoints))));
            path.close();
            paint.setColor(Color.parseColor(colors[0]));
            c.drawPath(path, paint);

            // All three angles move by the same amount, so the kite keeps its shape as it rotates.
            angleA += 45;
            angleB += 45;
            angleC += 45;
        }
        // END background hexes

        angleA = 15 + 7.5; // left lower angle
        angleB = 22.5 + 8; // left upper angle
        angleC = 16; // upper pt
        angleD = 22.5 + 7; // right mid
        angleE = 16; // right pt top
        for (int loop = 0; loop <= 7; ++loop) {
            paint.setStrokeWidth(this.strokeWidth / 4);
            // The filled shape has six vertices, taken in the order first, second, fourth, sixth,
            // fifth, third. The sixth vertex sits on angleA's ray at the edge radius.
            paint.setStyle(Paint.Style.FILL);
            radiusInner = 38 * this.width / 100;
            radiusMid = 45 * this.width / 100;
            radiusOuter = 53 * this.width / 100;
            radiusEdge = 60 * this.width / 100;
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX); // left lower
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner ) + centerY); // left lower
            secondX = (float) (PolarX.offset(angleB, radiusMid, radiusMid) + centerX); // left upper top
            secondY = (float) (PolarY.offset(angleB, radiusMid, radiusMid) + centerY); // left upper top
            fourthX = (float) (PolarX.offset(angleD, radiusOuter, radiusOuter) + centerX); // left mid
            fourthY = (float) (PolarY.offset(angleD, radiusOuter, radiusOuter) + centerY); // left mid
            sixthX = (float) (PolarX.offset(angleA, radiusEdge, radiusEdge) + centerX);
            sixthY = (float) (PolarY.offset(angleA, radiusEdge, radiusEdge) + centerY);
            fifthX = (float) (PolarX.offset(angleE, radiusOuter, radiusOuter) + centerX);
            fifthY = (float) (PolarY.offset(angleE, radiusOuter, radiusOuter) + centerY);
            thirdX = (float) (PolarX.offset(angleC, radiusMid, radiusMid) + centerX);
            thirdY = (float) (PolarY.offset(angleC, radiusMid, radiusMid) + centerY);

            path.reset();
            path.moveTo(firstX, firstY);
            path.lineTo(secondX, secondY);
            path.lineTo(fourthX, fourthY);
            path.lineTo(sixthX, sixthY);
            path.lineTo(fifthX, fifthY);
            path.lineTo(thirdX, thirdY);
            path.close();
            c.drawPath(path, paint);

            paint.setStrokeWidth(this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // This step reuses the same angles but pushes every radius outward by shapeSize. It
            // then draws the shape as a thick outline; with a width of 700, the inner radius
            // becomes 266 + 168 = 434.
            radiusInner = 38 * this.width / 100 + this.shapeSize; // left lower
            radiusMid = 45* this.width / 100 + this.shapeSize; // left upper top
            radiusOuter = 53* this.width / 100 + this.shapeSize; // left mid
            radiusEdge = 60* this.width / 100 + this.shapeSize;
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX); // left lower top
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner) + centerY); // left lower top
            secondX = (float) (PolarX.offset(angleB, radiusMid, radiusMid) + centerX); // left upper top
            secondY = (float) (PolarY.offset(angleB, radiusMid, radiusMid) + centerY); // left upper top
            fourthX = (float) (PolarX.offset(angleD, radiusOuter, radiusOuter) + centerX);
            fourthY = (float) (PolarY.offset(angleD, radiusOuter, radiusOuter) + centerY);
            sixthX = (float) (PolarX.offset(angleA, radiusEdge, radiusEdge) + centerX);
            sixthY = (float) (PolarY.offset(angleA, radiusEdge, radiusEdge) + centerY);
            fifthX = (float) (PolarX.offset(angleE, radiusOuter, radiusOuter) + centerX);
            fifthY = (float) (PolarY.offset(angleE, radiusOuter, radiusOuter) + centerY);
            thirdX = (float) (PolarX.offset(angleC, radiusMid, radiusMid) + centerX);
            thirdY = (float) (PolarY.offset(angleC, radiusMid, radiusMid) + centerY);

            path.reset();
            path.moveTo(firstX, firstY);
            path.lineTo(secondX, secondY);
            path.lineTo(fourthX, fourthY);
            path.lineTo(sixthX, sixthY);
            path.lineTo(fifthX, fifthY);
            path.lineTo(thirdX, thirdY);
            path.close();
            c.drawPath(path, paint);

            paint.setStrokeWidth(this.strokeWidth / 4);
            radiusInner = 75 * this.width / 100; // left mid
            radiusMid = 85 * this.width / 100; // right mid
            radiusOuter = 95 * this.width / 100; // outer
            firstX = (float) (PolarX.offset(angleA, radiusInner, radiusInner) + centerX);
            firstY = (float) (PolarY.offset(angleA, radiusInner, radiusInner) + centerY);
            // This point is worked out inline, from cos and sin of angleB minus one degree
            // converted to radians, instead of through PolarX and PolarY.
            secondX = (float) (radiusMid * Math.cos(Math.toRadians(angleB - 1))
                    + centerX);
            secondY = (float) (radiusMid * Math.sin(Math.toRadians(angleB - 1))
                    + centerY);
            thirdX = (float) (PolarX.offset(angleC, radiusMid, radiusMid) + centerX);
            thirdY = (float) (PolarY.offset(angleC, radiusMid, radiusMid) + centerY);
            fourthX = (float) (PolarX.offset(angleA, radiusOuter, radiusOuter) + centerX);
            fourthY = (float) (PolarY.offset(angleA, radiusOuter, radiusOuter) + centerY);

            path.reset();
            path.moveTo(firstX, firstY);
            path.lineTo(secondX, secondY);
            path.lineTo(fourthX, fourthY);
            path.lineTo(thirdX, thirdY);
            path.close();
            // Black is drawn first, then the colour over it. With a translucent colour such as the
            // default "#3300ff00", the outline therefore blends with black rather than with the
            // shapes already drawn.
            paint.setColor(Color.BLACK);
            c.drawPath(path, paint);
            paint.setColor(Color.parseColor(colors[0]));
            c.drawPath(path, paint);

            // All five angles advance together, so each pass repeats the same pieces 45 degrees
            // further around.
            angleA += 45;
            angleB += 45;
            angleC += 45;

            angleD += 45;
            angleE += 45;
        }

        // The pattern ends with two circles at the centre, with radii strokeWidth/2 and
        // strokeWidth/4, drawn in whatever colour the loop left set.
        paint.setStrokeWidth(this.strokeWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        c.drawCircle(centerX, centerY, this.strokeWidth / 2, paint);
        c.drawCircle(centerX, centerY, this.strokeWidth / 4, paint);
    } // END onDraw
}
