/*
 * Draws a fixed, left-right symmetric vector icon on a black background, scaled entirely from the
 * width and height given to the constructor. The constructor picks one color string, either built
 * from a caller-supplied value or taken by index from getPossibleColorList. From that string and
 * one fixed color string it derives six Paint objects, plus a base unit of one thirty-fifth of the
 * width. onDraw then reuses a single Path field, resetting it before each shape, and draws
 * triangles, polylines, circles and drawPolygon shapes with those paints, so every field must be
 * set by the constructor before the first draw.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import shapes.PolygonPath;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class ThemeIconView extends BaseColorView {

    public Paint bodyPaint;
    public Paint highlightPaint;
    public Paint shadowPaint;
    public Paint outlinePaint;
    public Paint solidPaint;
    public Paint accentPaint;
    /**
     * Scratch path shared by every shape in onDraw; each shape starts with reset so segments of
     * the previous shape are not drawn again.
     */
    public Path path;
    /**
     * Base length for offsets and stroke widths: width / 35 by integer division, so a width of 350
     * gives 10 and any width under 35 gives 0.
     */
    public int unit;
    public int width;
    public int height;
    /**
     * Only colors[0] is ever read, for the body, accent, highlight and solid paints.
     */
    public String[] colors;

    public ThemeIconView(Context context, int width, int height, int position, String colorValue, boolean light) {
        super(context);


        // With position -1 and a non-null colorValue, the single color comes from ConcatTwo.concat
        // with a "#66" prefix when light is true and "#33" otherwise; the result must be accepted
        // by Color.parseColor below, or construction throws IllegalArgumentException.
        if (position == -1 && colorValue != null) {
            if (light) {
                this.colors = new String[]{ConcatTwo.concat("#66", colorValue)};
            } else {
                this.colors = new String[]{ConcatTwo.concat("#33", colorValue)};
            }
        } else {
            // Every other case indexes the palette. A position outside 0..size-1, including -1
            // when colorValue is null, falls back to entry 0, so with 20 entries position 20 gives
            // the same color as position 0.
            final List<String[]> colorlist = this.getPossibleColorList();
            if (colorlist == null || position < 0 || position >= colorlist.size()) {
                this.colors = colorlist.get(0);
            } else {
                this.colors = colorlist.get(position);
            }
        }

        this.width = width;
        this.height = height;
        this.unit = this.width / 35;
        final int thirdOfWidth = this.width / 3;
        final int eighthOfWidth = this.width / 8;
        final int halfOfHeight = this.height / 2;
        final int quarterHeight = this.height / 4;
        final int seventhOfHeight = this.height / 7;
        final int eighthOfHeigh = this.height / 8;
        // bodyPaint keeps Paint's default FILL style, so shapes drawn with it are filled; its
        // stroke width unit/3 uses integer division, giving 3 for unit 10.
        this.bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setDither(true);
        bodyPaint.setColor(Color.parseColor(this.colors[0]));
        bodyPaint.setStrokeWidth(this.unit / 3);

        // Each later paint is built by PaintFactory.createPaint from the paint before it, and then
        // its color and stroke width are set explicitly, so those two values never depend on what
        // was carried over. Outline and shadow use the fixed color string; accent and highlight
        // use colors[0].
        this.outlinePaint = PaintFactory.createPaint(this.bodyPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor("#26696969"));
        outlinePaint.setStrokeWidth(this.unit / 2);

        this.accentPaint = PaintFactory.createPaint(this.outlinePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(this.colors[0]));
        accentPaint.setStrokeWidth(this.unit / 2);

        this.shadowPaint = PaintFactory.createPaint(this.accentPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor("#26696969"));
        shadowPaint.setStrokeWidth(this.unit / 5);

        this.highlightPaint = PaintFactory.createPaint(this.shadowPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setDither(true);
        highlightPaint.setColor(Color.parseColor(this.colors[0]));
        highlightPaint.setStrokeWidth(this.unit / 5);

        this.solidPaint = PaintFactory.createPaint(this.highlightPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of bodyPaint into solidPaint, replacing whatever
        // createPaint produced. Color, a fixed stroke width of 10 pixels that is not scaled by
        // unit, and the FILL_AND_STROKE style are then applied on top, so these calls must stay
        // after set.
        solidPaint.set(this.bodyPaint);
        solidPaint.setColor(Color.parseColor(this.colors[0]));
        solidPaint.setStrokeWidth(10);

        solidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        final Path polyPathOne = new Path();
        final Path polyPathTwo = new Path();
        this.path = new Path();

    }

    /**
     * Builds a fresh PolygonPath on every call, passing sx, sy, size and 6 to build, and draws its
     * path field with the caller's paint; nothing is cached, so each call allocates a new object
     * during drawing.
     */
    public final void drawPolygon(float sx, float sy, int size, Canvas canvas, Paint paint) {
        PolygonPath polygonPath = new PolygonPath();
        polygonPath.build(sx, sy, size, 6);
        canvas.drawPath(polygonPath.path, paint);

    }


    /**
     * Returns a new list on each call holding 20 one-element arrays, indexed 0 to 19 by the
     * constructor's position argument. Entries mix eight-digit and six-digit hex forms;
     * Color.parseColor accepts both and treats the six-digit form as fully opaque.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#808000"});
        colors.add(new String[]{"#F0A30A"});
        colors.add(new String[]{"#A04000"});
        colors.add(new String[]{"#CCCCCC"});
        colors.add(new String[]{"#76608A"});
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
    public boolean isAnimated() {
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas black first, so only the shapes below show on top of it.
        canvas.drawColor(Color.BLACK);


        // Outer triangle: for a 350 by 350 view its corners are (43,116), (307,116) and (175,263),
        // and the path closes back to the first corner.
        this.path.reset();
        this.path.moveTo(this.width / 8, this.height / 3);
        this.path.lineTo(this.width - this.width / 8, this.height / 3);
        this.path.lineTo(this.width / 2, this.height - this.height / 4);
        this.path.lineTo(this.width / 8, this.height / 3);

        this.path.close();
        canvas.drawPath(this.path, this.outlinePaint);


        this.path.reset();


        // Open four-point polyline across the upper part of the triangle, drawn with outlinePaint
        // without closing.
        this.path.moveTo(this.width / 4, this.height / 3);
        this.path.lineTo(this.width / 8, this.height / 2);
        this.path.lineTo(this.width - this.width / 8, this.height / 2);
        this.path.lineTo(this.width - this.width / 4, this.height / 3);
        canvas.drawPath(this.path, this.outlinePaint);
        this.path.reset();


        // Inner triangle inset by 5*unit/2 horizontally and 2*unit vertically; for 350 by 350 with
        // unit 10 it runs (68,136), (282,136), (175,233).
        this.path.moveTo(this.width / 8 + 5 * this.unit / 2, this.height / 3 + 2 * this.unit);
        this.path.lineTo(this.width - this.width / 8 - 5 * this.unit / 2, this.height / 3 + 2 * this.unit);
        this.path.lineTo(this.width / 2, this.height - this.height / 4 - 3 * this.unit);
        this.path.lineTo(this.width / 8 + 5 * this.unit / 2, this.height / 3 + 2 * this.unit);

        this.path.close();
        canvas.drawPath(this.path, this.bodyPaint);


        // Left open, but bodyPaint fills, and a filled open path is closed implicitly, so this
        // draws as a solid triangle from 55% of the height up to the top third.
        this.path.reset();
        this.path.moveTo(this.width / 5, this.height * 55 / 100);
        this.path.lineTo(this.width - this.width / 5, this.height * 55 / 100);
        this.path.lineTo(this.width / 2, this.height / 3);
        this.path.lineTo(this.width / 5, this.height * 55 / 100);
        canvas.drawPath(this.path, this.bodyPaint);

        this.path.reset();
        this.path.moveTo(this.width / 3 + this.unit, this.height * 57 / 100);
        this.path.lineTo(this.width - this.width / 3 - this.unit, this.height * 57 / 100);
        this.path.lineTo(this.width / 2, this.height - this.height / 4 - 3 * this.unit / 2);
        this.path.lineTo(this.width / 3 + this.unit, this.height * 57 / 100);
        canvas.drawPath(this.path, this.shadowPaint);

        this.path.reset();
        // width*32/100 is the left anchor for many of the following shapes; the right side always
        // uses width minus the same value, mirroring about the vertical center, for example 112
        // and 238 when the width is 350.
        this.path.moveTo(this.width * 32 / 100, this.height * 60 / 100);
        this.path.lineTo(this.width - this.width * 32 / 100, this.height * 60 / 100);
        this.path.lineTo(this.width / 2, this.height - this.height / 4 + 2 * this.unit);
        this.path.lineTo(this.width * 32 / 100, this.height * 60 / 100);
        canvas.drawPath(this.path, this.shadowPaint);
        // Vertical lines from 60% to 75% of the height, rows 210 to 262 for a height of 350, on
        // both mirrored anchors.
        canvas.drawLine(this.width * 32 / 100, this.height * 60 / 100, this.width * 32 / 100, this.height * 75 / 100, this.shadowPaint);
        canvas.drawLine(this.width - this.width * 32 / 100, this.height * 60 / 100, this.width - this.width * 32 / 100, this.height * 75 / 100, this.shadowPaint);


        // Small filled triangle hanging from the bottom end of the left vertical line, one unit
        // wide and one unit deep.
        this.path.reset();
        this.path.moveTo(this.width * 32 / 100 - this.unit / 2, this.height * 75 / 100);
        this.path.lineTo(this.width * 32 / 100 + this.unit / 2, this.height * 75 / 100);
        this.path.lineTo(this.width * 32 / 100, this.height * 75 / 100 + this.unit);
        this.path.lineTo(this.width * 32 / 100 - this.unit / 2, this.height * 75 / 100);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);
        this.path.reset();

        this.path.moveTo(this.width - this.width * 32 / 100 - this.unit / 2, this.height * 75 / 100);
        this.path.lineTo(this.width - this.width * 32 / 100 + this.unit / 2, this.height * 75 / 100);
        this.path.lineTo(this.width - this.width * 32 / 100, this.height * 75 / 100 + this.unit);
        this.path.lineTo(this.width - this.width * 32 / 100 - this.unit / 2, this.height * 75 / 100);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);
        canvas.drawCircle(this.width - this.width * 32 / 100, this.height * 63 / 100, this.unit / 6, this.solidPaint); //lamp right
        canvas.drawCircle(this.width * 32 / 100, this.height * 63 / 100, this.unit / 6, this.solidPaint);             //lamp left

        // Circles of radius 3*unit/2, 15 for unit 10, centered on the anchors at 70% of the
        // height.
        canvas.drawCircle(this.width * 32 / 100, this.height * 70 / 100, 3 * this.unit / 2, this.shadowPaint);
        canvas.drawCircle(this.width - this.width * 32 / 100, this.height * 70 / 100, 3 * this.unit / 2, this.shadowPaint);

        // Dots one unit above and one unit below those circle centers, with radius unit/6 and
        // unit/8, which is 1 pixel each for unit 10.
        canvas.drawCircle(this.width * 32 / 100, this.height * 70 / 100 - this.unit, this.unit / 6, this.solidPaint);
        canvas.drawCircle(this.width - this.width * 32 / 100, this.height * 70 / 100 - this.unit, this.unit / 6, this.solidPaint);

        canvas.drawCircle(this.width - this.width * 32 / 100, this.height * 70 / 100 + this.unit, this.unit / 8, this.solidPaint);
        canvas.drawCircle(this.width * 32 / 100, this.height * 70 / 100 + this.unit, this.unit / 8, this.solidPaint);
        //mouth
        this.path.reset();
        // Two tiny filled triangles mirrored around the center column at 51% and 49% of the width,
        // each 2% of the width wide and 1% of the height tall.
        this.path.moveTo(this.width * 51 / 100, this.height * 79 / 100);
        this.path.lineTo(this.width * 53 / 100, this.height * 79 / 100);
        this.path.lineTo(this.width * 51 / 100, this.height * 80 / 100);
        this.path.lineTo(this.width * 51 / 100, this.height * 79 / 100);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);

        this.path.reset();
        this.path.moveTo(this.width * 49 / 100, this.height * 79 / 100);
        this.path.lineTo(this.width * 47 / 100, this.height * 79 / 100);
        this.path.lineTo(this.width * 49 / 100, this.height * 80 / 100);
        this.path.lineTo(this.width * 49 / 100, this.height * 79 / 100);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);


        this.path.reset();
        // Open bar drawn just above the top third, at height/3 - height/40, which is row 108 for a
        // height of 350.
        this.path.moveTo(this.width * 28 / 100, this.height / 3);
        this.path.lineTo(this.width * 29 / 100, this.height / 3 - this.height / 40);
        this.path.lineTo(this.width - this.width * 29 / 100, this.height / 3 - this.height / 40);
        this.path.lineTo(this.width - this.width * 28 / 100, this.height / 3);
        canvas.drawPath(this.path, this.accentPaint);

        this.path.reset();
        // Left polyline from just below the top third down to height/2 + height/7; the next path
        // mirrors it by subtracting every x from width.
        this.path.moveTo(this.width * 24 / 100, this.height / 3 + this.height / 8);
        this.path.lineTo(this.width * 20 / 100, this.height / 3 + this.height / 7);
        this.path.lineTo(this.width * 35 / 100, this.height / 2 + this.height / 7);
        this.path.lineTo(this.width * 40 / 100, this.height / 2 + this.height / 7);

        canvas.drawPath(this.path, this.accentPaint);
        this.path.reset();
        this.path.moveTo(this.width - this.width * 24 / 100, this.height / 3 + this.height / 8);
        this.path.lineTo(this.width - this.width * 20 / 100, this.height / 3 + this.height / 7);
        this.path.lineTo(this.width - this.width * 35 / 100, this.height / 2 + this.height / 7);
        this.path.lineTo(this.width - this.width * 40 / 100, this.height / 2 + this.height / 7);
        canvas.drawPath(this.path, this.accentPaint);


        this.path.reset();
        // Four-sided kite on the center column, from height/7 (50 for 350) down to height/3 +
        // 3*unit/2 (131 for unit 10).
        this.path.moveTo(this.width / 2, this.height / 3 + 3 * this.unit / 2);
        this.path.lineTo(this.width / 2 + this.width / 4 - this.unit, this.height / 4);
        this.path.lineTo(this.width / 2, this.height / 7);
        this.path.lineTo(this.width / 2 - this.width / 4 + this.unit, this.height / 4);
        this.path.lineTo(this.width / 2, this.height / 3 + 3 * this.unit / 2);
        canvas.drawPath(this.path, this.shadowPaint);

        this.path.reset();
        // The same kite shifted up by 3*unit/2 and drawn with highlightPaint after the shadow
        // version, so it lies over it.
        this.path.moveTo(this.width / 2, this.height / 3);
        this.path.lineTo(this.width / 2 + this.width / 4 - this.unit, this.height / 4 - 3 * this.unit / 2);
        this.path.lineTo(this.width / 2, this.height / 7 - 3 * this.unit / 2);
        this.path.lineTo(this.width / 2 - this.width / 4 + this.unit, this.height / 4 - 3 * this.unit / 2);
        this.path.lineTo(this.width / 2, this.height / 3);
        canvas.drawPath(this.path, this.highlightPaint);


        this.path.reset();
        // Smaller kite whose side points are pulled 5*unit inward and whose top and bottom are
        // moved toward the middle.
        this.path.moveTo(this.width / 2, this.height / 3 - 5 * this.unit);
        this.path.lineTo(this.width / 2 + this.width / 4 - 5 * this.unit, this.height / 4 - 3 * this.unit);
        this.path.lineTo(this.width / 2, this.height / 7 + 1 * this.unit);
        this.path.lineTo(this.width / 2 - this.width / 4 + 5 * this.unit, this.height / 4 - 3 * this.unit);
        this.path.lineTo(this.width / 2, this.height / 3 - 5 * this.unit);
        canvas.drawPath(this.path, this.shadowPaint);


        // Both sides center on x = width/5 and width - width/5, with y = height/3 - width/5 +
        // 3*unit, which mixes height and width; for 350 by 350 that is (70,76) and (280,76), with
        // sizes 23 and then 20.
        this.drawPolygon(this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.width / 15, canvas, this.shadowPaint);
        this.drawPolygon(this.width - this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.width / 15, canvas, this.shadowPaint);

        this.drawPolygon(this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.width / 17, canvas, this.shadowPaint);
        this.drawPolygon(this.width - this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.width / 17, canvas, this.shadowPaint);

        // Concentric circles on the same two centers with radii unit/2, 3*unit/5 and unit, which
        // are 5, 6 and 10 for unit 10.
        canvas.drawCircle(this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.unit / 2, this.solidPaint);
        canvas.drawCircle(this.width - this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.unit / 2, this.solidPaint);

        canvas.drawCircle(this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, 3 * this.unit / 5, this.shadowPaint);
        canvas.drawCircle(this.width - this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, 3 * this.unit / 5, this.shadowPaint);

        canvas.drawCircle(this.width - this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.unit, this.shadowPaint);
        canvas.drawCircle(this.width / 5, this.height / 3 - this.width / 5 + 3 * this.unit, this.unit, this.shadowPaint);

        this.path.reset();
        // Filled four-sided shape near the left edge, starting at width/10 + unit/2 (40 for a
        // width of 350) and reaching down to height/3 + 6*unit.
        this.path.moveTo(this.width / 10 + this.unit / 2, this.height / 3 + 3 * this.unit / 2);
        this.path.lineTo((this.width / 10 + this.unit / 2) - this.unit, this.height / 3 + 2 * this.unit);
        this.path.lineTo(this.width / 10 + this.unit, this.height / 3 + 6 * this.unit);
        this.path.lineTo(this.width / 10 + 2 * this.unit, this.height / 3 + 11 * this.unit / 2);
        this.path.lineTo(this.width / 10 + this.unit / 2, this.height / 3 + 3 * this.unit / 2);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);


        this.path.reset();
        // Mirror of the left shape; the second x works out as width - (width/10 + unit/2 - unit),
        // for example 320 against 30 on the left, so both sides stay symmetric.
        this.path.moveTo(this.width - this.width / 10 - this.unit / 2, this.height / 3 + 3 * this.unit / 2);
        this.path.lineTo((this.width - this.width / 10) + this.unit - this.unit / 2, this.height / 3 + 2 * this.unit);
        this.path.lineTo(this.width - this.width / 10 - this.unit, this.height / 3 + 6 * this.unit);
        this.path.lineTo(this.width - this.width / 10 - 2 * this.unit, this.height / 3 + 11 * this.unit / 2);
        this.path.lineTo(this.width - this.width / 10 - this.unit / 2, this.height / 3 + 3 * this.unit / 2);
        this.path.close();
        canvas.drawPath(this.path, this.solidPaint);


    }


}
