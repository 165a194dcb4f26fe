/*
 * Paints a fixed decorative pattern over a black background: translucent filled triangles, open
 * polylines and small circles, all scaled to a width and height given at construction. The
 * constructor picks one colour string and precomputes an 80-step grid in each direction, with its
 * multiples up to 20. The colour comes either from a caller-supplied colour or from the palette
 * returned by getPossibleColorList. onDraw then draws everything in one pass, in a set order,
 * reusing one Path and one Paint: upper triangles and lines in the chosen colour, then the lower
 * half, then circles in a separate fixed colour. The picture depends only on state set in the
 * constructor, plus circleRadius, which onDraw resets before each circle group.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class PatternView7 extends BaseColorView {

    /**
     * Shared by every draw call. onDraw changes its style, colour and stroke width several times,
     * so each section sets what it needs before drawing.
     */
    public final Paint paint;
    /**
     * Reset before each shape. Without the reset, the new shape would be appended to the previous
     * outline and that outline drawn again.
     */
    public final Path path;
    /**
     * Taken from the constructor arguments, not from the view's measured size, so a later size
     * change does not rescale the drawing.
     */
    public final float width, height, centerX, centerY;
    /**
     * One eightieth of the width. With width 800, unitX is 10, so xUnit17 is 170 and
     * centerX+xUnit20 is 600, three quarters of the way across.
     */
    public final float unitX;
    public final float unitY;
    /**
     * Precomputed multiples n*unitX for n from 2 to 20. Offsets past 20 units are built by adding
     * them to or subtracting them from centerX or width, since centerX is 40 units.
     */
    public final float xUnit2, xUnit3, xUnit4, xUnit5, xUnit6, xUnit7, xUnit8, xUnit9, xUnit10, xUnit11, xUnit12, xUnit13, xUnit14, xUnit15, xUnit16, xUnit17, xUnit18, xUnit19, xUnit20;
    /**
     * Same multiples for the vertical step. Because unitX and unitY are computed separately, a
     * non-square view stretches the pattern rather than keeping its proportions.
     */
    public final float yUnit2, yUnit3, yUnit4, yUnit5, yUnit6, yUnit7, yUnit8, yUnit9, yUnit10, yUnit11, yUnit12, yUnit13, yUnit14, yUnit15, yUnit16, yUnit17, yUnit18, yUnit19, yUnit20;

    /**
     * onDraw reads only index 0; every palette entry built here is a one-element array.
     */
    public final String[] colors;
    public final RectF bounds;
    /**
     * Overwritten before each circle group in onDraw, so after a draw it holds the last group's
     * value, unitY / 3.
     */
    public float circleRadius;

    /**
     * widthTmp and heightTmp are pixel sizes. A zero size gives a unit step of 0 and collapses
     * every shape onto the left or top edge.
     */
    public PatternView7(Context context, int widthTmp, int heightTmp, int pattern, String color) {
        super(context);

        // The custom colour is used only when pattern is exactly -1 and color is non-null. The
        // result of ConcatTwo.concat on "#33" and color becomes the only entry, so it must be a
        // string Color.parseColor accepts, or onDraw throws.
        if (pattern == -1 && color != null) {
            colors = new String[]{ConcatTwo.concat("#33", color),
            };
        } else {
            // Any other pattern, including -1 with a null color, indexes the palette. Values below
            // 0, or at or past its size, fall back to entry 0; with the 20-entry list here,
            // pattern 25 uses the first colour.
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || pattern < 0 || pattern >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(pattern);
            }
        }

        width = (float)widthTmp;
        height = (float)heightTmp;
        unitX = width/80;
        centerX = width/2;
        centerY = height/2;
        unitY = height/80;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();

        xUnit2 = 2 * unitX;
        xUnit3 = 3 * unitX;
        xUnit4 = 4 * unitX;
        xUnit5 = 5 * unitX;
        xUnit6 = 6 * unitX;
        xUnit7 = 7 * unitX;
        xUnit8 = 8 * unitX;
        xUnit9 = 9 * unitX;
        xUnit10 = 10 * unitX;
        xUnit11 = 11 * unitX;
        xUnit12 = 12 * unitX;
        xUnit13 = 13 * unitX;
        xUnit14 = 14 * unitX;
        xUnit15 = 15 * unitX;
        xUnit16 = 16 * unitX;
        xUnit17 = 17 * unitX;
        xUnit18 = 18 * unitX;
        xUnit19 = 19 * unitX;
        xUnit20 = 20 * unitX;

        yUnit2 = 2 * unitY;
        yUnit3 = 3 * unitY;
        yUnit4 = 4 * unitY;
        yUnit5 = 5 * unitY;
        yUnit6 = 6 * unitY;
        yUnit7 = 7 * unitY;
        yUnit8 = 8 * unitY;
        yUnit9 = 9 * unitY;
        yUnit10 = 10 * unitY;
        yUnit11 = 11 * unitY;
        yUnit12 = 12 * unitY;
        yUnit13 = 13 * unitY;
        yUnit14 = 14 * unitY;
        yUnit15 = 15 * unitY;
        yUnit16 = 16 * unitY;
        yUnit17 = 17 * unitY;
        yUnit18 = 18 * unitY;
        yUnit19 = 19 * unitY;
        yUnit20 = 20 * unitY;
    }

    /**
     * Builds a new list on every call; the constructor reads it once. The order of entries defines
     * which colour each pattern index selects, so inserting or reordering entries changes the
     * meaning of stored pattern numbers.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColors = new LinkedList<>();
        possibleColors.add(new String[]{"#2600FFFF"});
        possibleColors.add(new String[]{"#26FF0000"});
        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#26b3ffb3"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});
        return possibleColors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws first. The opaque black fill then covers the whole canvas, so
        // anything the base drew is hidden beneath this pattern.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        bounds.set(centerX - (40*unitY), 0, centerX + (40*unitY), height);
        paint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, and this
        // runs on every draw, not once at construction.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unitX / 8);

        //###################################################################################################################
        //##################################### TRIANGLE ####################################################################
        //###################################################################################################################

        path.reset();
        // Each triangle is a moveTo plus three lineTo calls ending back at the start; the FILL
        // style closes the outline in any case. Negative coordinates place vertices off-canvas, so
        // the shape is clipped at the edge: -xUnit3 is 30 px left of the view when unitX is 10.
        path.moveTo(xUnit17, unitY);
        path.lineTo(xUnit18, yUnit8);
        path.lineTo(-xUnit3, yUnit9);
        path.lineTo(xUnit17, unitY);
        canvas.drawPath(path, paint);

        path.reset();
        // The apex at -yUnit5 lies above the top edge, so only the lower part of this triangle is
        // visible.
        path.moveTo(centerX, -yUnit5);
        path.lineTo(centerX-xUnit3, yUnit7);
        path.lineTo(-unitX, yUnit2);
        path.lineTo(centerX, -yUnit5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit15, yUnit9);
        path.lineTo(xUnit14, yUnit13);
        path.lineTo(0, yUnit12);
        path.lineTo(xUnit15, yUnit9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit2, yUnit4);
        path.lineTo(xUnit4, yUnit16);
        path.lineTo(-xUnit8, yUnit6);
        path.lineTo(xUnit2, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit12, yUnit15);
        path.lineTo(xUnit10, yUnit20);
        path.lineTo(-xUnit4, yUnit19);
        path.lineTo(xUnit12, yUnit15);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit8, yUnit4);
        path.lineTo(centerX-unitX, yUnit11);
        path.lineTo(xUnit13, yUnit15);
        path.lineTo(centerX-xUnit8, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, yUnit4);
        path.lineTo(centerX+xUnit20, -unitY);
        path.lineTo(centerX+xUnit19, yUnit5);
        path.lineTo(centerX, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit10, 0);
        // width-xUnit17 is measured from the right edge. With width 800, this top-edge triangle
        // spans x from 500 to 630.
        path.lineTo(width-xUnit17, 0);
        path.lineTo(centerX+xUnit12, yUnit7);
        path.lineTo(centerX+xUnit10, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit16, yUnit2);
        path.lineTo(width-unitX, yUnit3);
        path.lineTo(width-xUnit18, -yUnit2);
        path.lineTo(centerX+xUnit16, yUnit2);
        canvas.drawPath(path, paint);

        path.reset();
        // centerY-yUnit14 is 26 height units down, 520 px for height 1600, so this triangle
        // reaches lower than any other in the upper group.
        path.moveTo(xUnit20, yUnit17);
        path.lineTo(xUnit13, centerY-yUnit14);
        path.lineTo(-xUnit2, yUnit9);
        path.lineTo(xUnit20, yUnit17);
        canvas.drawPath(path, paint);

        //###################################################################################################################
        //##################################### LINES #######################################################################
        //###################################################################################################################

        paint.setStyle(Paint.Style.STROKE);
        // From here the paths are left open, so STROKE draws only the listed segments as
        // polylines. The stroke scales with width, giving 2.5 px for width 800.
        paint.setStrokeWidth(unitX / 4);

        path.reset();
        // Starts on the top edge. Several polylines share endpoints with each other and with the
        // circles drawn later, such as (xUnit8, yUnit5); moving a vertex here detaches its circle.
        path.moveTo(xUnit3, 0);
        path.lineTo(xUnit4, yUnit13);
        path.lineTo(0, yUnit10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit3, 0);
        path.lineTo(xUnit8, yUnit5);
        path.lineTo(centerX-xUnit7, yUnit15);
        path.lineTo(xUnit12, yUnit13);
        path.lineTo(centerX-xUnit15, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit8, 0);
        path.lineTo(centerX-xUnit3, yUnit9);
        path.lineTo(centerX+xUnit14, 0);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit8, yUnit5);
        path.lineTo(0, yUnit8);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xUnit10, yUnit7);
        // centerY-yUnit18 is 22 height units down, and a big circle is drawn at this same point.
        path.lineTo(xUnit15, centerY-yUnit18);
        path.lineTo(xUnit7, yUnit18);
        path.lineTo(xUnit20, yUnit18);
        path.lineTo(centerX-xUnit19, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit19, yUnit4);
        path.lineTo(centerX, yUnit16);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit3, yUnit9);
        path.lineTo(centerX-xUnit10, yUnit4);
        path.lineTo(centerX+xUnit12, yUnit10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit5, 0);
        path.lineTo(centerX, yUnit12);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit5, 0);
        path.lineTo(centerX-xUnit2, yUnit9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit11, yUnit6);
        path.lineTo(centerX+xUnit7, -unitY);
        path.lineTo(width-xUnit7, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit6, 0);
        path.lineTo(width-xUnit18, yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        // centerY is 40 units, so centerY-yUnit10 is 30 units down and the last segment returns to
        // the left edge at that height.
        path.moveTo(0, yUnit18);
        path.lineTo(xUnit8, centerY-yUnit18);
        path.lineTo(xUnit10, centerY-yUnit10);
        path.lineTo(0, centerY-yUnit10);
        canvas.drawPath(path, paint);

        //###################################################################################################################
        //##################################### DRAW BOTTOM TRIANGLES #######################################################
        //###################################################################################################################

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        // The first eight triangles here are the first eight upper triangles turned half a turn
        // about the view centre. Each point (x, y) becomes (width - x, height - y): (xUnit17,
        // unitY) becomes (width-xUnit17, height-unitY). Editing one side needs the matching edit
        // on the other to keep that symmetry.
        path.reset();
        path.moveTo(width-xUnit17, height-unitY);
        path.lineTo(width-xUnit18, height-yUnit8);
        path.lineTo(width+xUnit3, height-yUnit9);
        path.lineTo(width-xUnit17, height-unitY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, height+yUnit5);
        path.lineTo(centerX+xUnit3, height-yUnit7);
        path.lineTo(width+unitX, height-yUnit2);
        path.lineTo(centerX, height+yUnit5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit15, height-yUnit9);
        path.lineTo(width-xUnit14, height-yUnit13);
        path.lineTo(width, height-yUnit12);
        path.lineTo(width-xUnit15, height-yUnit9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit2, height-yUnit4);
        path.lineTo(width-xUnit4, height-yUnit16);
        path.lineTo(width+xUnit8, height-yUnit6);
        path.lineTo(width-xUnit2, height-yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit12, height-yUnit15);
        path.lineTo(width-xUnit10, height-yUnit20);
        path.lineTo(width+xUnit4, height-yUnit19);
        path.lineTo(width-xUnit12, height-yUnit15);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit8, height-yUnit4);
        path.lineTo(centerX+unitX, height-yUnit11);
        path.lineTo(width-xUnit13, height-yUnit15);
        path.lineTo(centerX+xUnit8, height-yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX, height-yUnit4);
        path.lineTo(centerX-xUnit20, height+unitY);
        path.lineTo(centerX-xUnit19, height-yUnit5);
        path.lineTo(centerX, height-yUnit4);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit10, height);
        path.lineTo(xUnit17, height);
        path.lineTo(centerX-xUnit12, height-yUnit7);
        path.lineTo(centerX-xUnit10, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit16, height-yUnit2);
        path.lineTo(unitX, height-yUnit3);
        path.lineTo(xUnit18, height+yUnit2);
        path.lineTo(centerX-xUnit16, height-yUnit2);
        canvas.drawPath(path, paint);

        path.reset();
        // Not a copy of an upper triangle. It sits on the right edge below the middle, with
        // centerY+yUnit13 at 53 height units down, and its third point lies past the edge.
        path.moveTo(width-xUnit5, centerY+yUnit13);
        path.lineTo(width-xUnit7, centerY+yUnit19);
        path.lineTo(width+xUnit2, centerY+yUnit18);
        path.lineTo(width-xUnit5, centerY+yUnit13);
        canvas.drawPath(path, paint);

        //###################################################################################################################
        //##################################### DRAW BOTTOM LINES ###########################################################
        //###################################################################################################################

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unitX / 4);

        path.reset();
        // The lower polylines are written from width, height and centerY. Several corner points
        // reappear as centres of the bottom circles, for example (width-xUnit7, height-yUnit10).
        path.moveTo(width, centerY+yUnit10);
        path.lineTo(width-xUnit9, centerY+yUnit14);
        path.lineTo(width-xUnit7, height-yUnit10);
        path.lineTo(centerX+xUnit10, centerY+yUnit20);
        path.lineTo(centerX+xUnit12, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit10, centerY+yUnit20);
        path.lineTo(centerX+xUnit19, height-yUnit5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, centerY+yUnit13);
        path.lineTo(width-xUnit9, centerY+yUnit14);
        path.lineTo(width-unitX, height-yUnit18);
        path.lineTo(width-xUnit15, height-yUnit18);
        path.lineTo(width-xUnit18, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit9, centerY+yUnit14);
        path.lineTo(width, centerY+yUnit17);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width-xUnit15, height-yUnit18);
        path.lineTo(width-xUnit7, height-yUnit10);
        path.lineTo(width-xUnit5, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width, height-yUnit13);
        path.lineTo(width-xUnit7, height-yUnit10);
        path.lineTo(width, height-yUnit8);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit5, height);
        path.lineTo(centerX-xUnit2, height-yUnit13);
        path.lineTo(centerX+xUnit11, height-yUnit9);
        path.lineTo(width, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX+xUnit11, height-yUnit9);
        path.lineTo(centerX-xUnit15, height);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX-xUnit20, height-yUnit8);
        path.lineTo(centerX, height);
        canvas.drawPath(path, paint);

        // All circles use this fixed colour string instead of colors, so the chosen pattern does
        // not tint them.
        paint.setColor(Color.parseColor("#4Dffffff"));
        paint.setStyle(Paint.Style.FILL);

        //###################################################################################################################
        //##################################### DRAW BIG CIRCLES ############################################################
        //###################################################################################################################

        circleRadius = unitY / 2;
        canvas.drawCircle(centerX-xUnit7, yUnit15, circleRadius, paint);
        canvas.drawCircle(centerX-xUnit19, yUnit4, circleRadius, paint);
        canvas.drawCircle(xUnit12, yUnit13, circleRadius, paint);
        canvas.drawCircle(xUnit15, centerY-yUnit18, circleRadius, paint);
        canvas.drawCircle(centerX-xUnit3, yUnit6, circleRadius, paint);
        canvas.drawCircle(width-xUnit18, yUnit4, circleRadius, paint);

        //###################################################################################################################
        //##################################### DRAW SMALL CIRCLES ##########################################################
        //###################################################################################################################

        circleRadius = unitY / 3;
        canvas.drawCircle(xUnit4, yUnit13, circleRadius, paint);
        canvas.drawCircle(xUnit8, yUnit5, circleRadius, paint);
        canvas.drawCircle(centerX-xUnit3, yUnit9, circleRadius, paint);
        canvas.drawCircle(centerX+xUnit12, yUnit10, circleRadius, paint);
        canvas.drawCircle(centerX, yUnit12, circleRadius, paint);
        canvas.drawCircle(width-xUnit7, yUnit4, circleRadius, paint);
        canvas.drawCircle(xUnit10, centerY-yUnit10, circleRadius, paint);

        //###################################################################################################################
        //##################################### DRAW BOTTOM CIRCLES #########################################################
        //###################################################################################################################

        circleRadius = unitY / 2;
        canvas.drawCircle(width-xUnit9, centerY+yUnit14, circleRadius, paint);
        canvas.drawCircle(width-unitX, height-yUnit18, circleRadius, paint);
        canvas.drawCircle(width-xUnit15, height-yUnit18, circleRadius, paint);
        canvas.drawCircle(width-xUnit7, height-yUnit10, circleRadius, paint);
        canvas.drawCircle(centerX-xUnit2, height-yUnit13, circleRadius, paint);

        //###################################################################################################################
        //##################################### DRAW BOTTOM SMALL CIRCLES ###################################################
        //###################################################################################################################

        circleRadius = unitY / 3;
        canvas.drawCircle(centerX+xUnit10, centerY+yUnit20, circleRadius, paint);
        canvas.drawCircle(centerX+xUnit11, height-yUnit9, circleRadius, paint);
        canvas.drawCircle(width-xUnit17, height-yUnit6+unitX, circleRadius, paint);
        canvas.drawCircle(centerX-xUnit20, height-yUnit8, circleRadius, paint);
    }

    /**
     * Always true. onDraw reads only values fixed at construction and resets circleRadius itself,
     * so every call paints the same picture.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
