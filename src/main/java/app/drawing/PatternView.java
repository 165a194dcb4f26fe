/*
 * Draws a fixed picture of straight polyline traces, rows of small dots and nested squares in one
 * color on a black background, scaled to the width and height passed to the constructor. The
 * constructor picks the color string, either from the palette built by getPossibleColorList or
 * from a caller-supplied start color, and derives the integer step sizes unit and gap from the
 * size. It then builds three paints that share that color and differ only in style and stroke
 * width. Each onDraw call clears to black and issues every shape in a fixed order. It reuses one
 * Path and one RectF field, so each shape's geometry is rebuilt from scratch after a reset.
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

/**
 * Every drawing coordinate is an int expression of width, height, unit and gap. Each one is
 * computed with truncating integer division before Canvas widens it to float, so the layout
 * follows only the constructor arguments and never reads the view's measured size.
 */
public class PatternView extends BaseColorView {


    /**
     * One Path serves every polyline in onDraw. Each shape is appended after path.reset();
     * skipping a reset would make the next drawPath repaint all earlier segments too, in the next
     * shape's paint.
     */
    public Path path;
    /**
     * Solid paint for the dots. It is anti-aliased, unlike the two stroke paints, so the small
     * circles keep smooth edges. Its stroke width has no effect while its style is FILL.
     */
    public Paint fillPaint;
    /**
     * Stroke paint for most traces and all squares; width unit/4, which is 4 px when unit is 18.
     */
    public Paint thinPaint;
    /**
     * Stroke paint for the few emphasized traces; width unit/2, which is 9 px when unit is 18.
     */
    public Paint thickPaint;
    /**
     * Scratch rectangle refilled by bounds.set before each drawRect of the nested squares, so no
     * RectF is allocated per frame.
     */
    public RectF bounds;

    /**
     * Holds one color string once the constructor finishes. Only colors[0] is read, through
     * Color.parseColor, which throws IllegalArgumentException if the string is not a valid color.
     */
    public String [] colors;
    /**
     * Size the picture is laid out for, copied from the constructor arguments. onDraw reads these
     * fields rather than the view's own dimensions.
     */
    public int width, height;
    /**
     * unit is width/60 and gap is height/100, both truncated; they are the horizontal and vertical
     * steps between parallel lines. For 1080 by 1920, unit is 18 and gap is 19. A width below 60
     * makes unit 0, which collapses the horizontal offsets and gives every dot radius 0.
     */
    public int unit, gap;

    @Override
    public boolean isAnimated() {

        return true;
    }

    /**
     * Builds a new list on each call: twenty single-color arrays in #AARRGGBB form. All of them
     * share the same leading alpha byte, so every palette choice draws at the same alpha. The
     * constructor picks an entry by index, so reordering or inserting entries changes which color
     * a given usedCount yields.
     */
    @Override
    public List<String[]> getPossibleColorList () {
        List<String[]> possibleColorList = new LinkedList<String[]> ();
        possibleColorList.add (new String [] {"#2600FFFF"});
        possibleColorList.add (new String [] {"#26FF0000"});
        possibleColorList.add (new String [] {"#26FFCD02"});
        possibleColorList.add (new String [] {"#260BD318"});
        possibleColorList.add (new String [] {"#2687CEFA"});
        possibleColorList.add (new String [] {"#26b3ffb3"});
        possibleColorList.add (new String [] {"#26C86EDF"});
        possibleColorList.add (new String [] {"#26808000"});
        possibleColorList.add (new String [] {"#26F0A30A"});
        possibleColorList.add (new String [] {"#26A04000"});
        possibleColorList.add (new String [] {"#26CCCCCC"});
        possibleColorList.add (new String [] {"#2676608A"});
        possibleColorList.add (new String [] {"#2687794E"});
        possibleColorList.add (new String [] {"#26D80073"});
        possibleColorList.add (new String [] {"#266D8764"});
        possibleColorList.add (new String [] {"#26825A2C"});
        possibleColorList.add (new String [] {"#264d79ff"});
        possibleColorList.add (new String [] {"#26ff6600"});
        possibleColorList.add (new String [] {"#266A00FF"});
        possibleColorList.add (new String [] {"#261BA1E2"});
        return possibleColorList;
    }

    /**
     * usedCount selects the palette entry; startColor and isStartColor apply only when usedCount
     * is -1. Trace for usedCount 5 with a non-null startColor: the first test fails, 5 is inside
     * the twenty entries, so colors becomes the sixth palette array. usedCount 25 or -7 falls back
     * to entry 0.
     */
    public PatternView (Context context, int width, int height, int usedCount, String startColor, boolean isStartColor) {
        super (context);

        System.currentTimeMillis ();
        // -1 with a start color tints that color; otherwise the palette entry is used
        if (usedCount == -1 && startColor != null) {
            // The two branches differ only in the prefix placed before startColor. The result goes
            // straight to Color.parseColor in the paints below, so the combined string must parse
            // as a color or construction throws.
            if (isStartColor)
                colors = new String [] {ConcatTwo.concat ("#66", startColor)};
            else
                colors = new String [] {ConcatTwo.concat ("#33", startColor)};
        } else {
            // Also reached when usedCount is -1 but startColor is null. In that case -1 fails the
            // range test and entry 0 is used.
            List<String[]> possibleColorList = getPossibleColorList ();
            // The bounds test keeps the index within 0 to size-1. An out-of-range usedCount,
            // negative or too large, takes the first entry instead of throwing
            // IndexOutOfBoundsException.
            if (possibleColorList != null && (usedCount >= 0 && usedCount < possibleColorList.size ()))
                colors = possibleColorList.get (usedCount);
            else
                colors = possibleColorList.get (0);
        }

        // Stored before unit and gap are derived from them. onDraw lays out every shape from these
        // two values.
        this.width = width;
        this.height = height;

        // Computed once here, so assigning new values to the public width or height fields later
        // does not rescale unit or gap.
        unit = width / 60;
        gap = height / 100;

        // Half a unit, truncated: unit 18 gives 9, and an odd unit of 19 also gives 9.
        int strokeWidth = unit / 2;

        path = new Path ();
        fillPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        // All three paints take the same colors[0], so the whole picture is a single color. Where
        // strokes and dots overlap, the color composites over itself.
        fillPaint.setColor (Color.parseColor (colors [0]));
        fillPaint.setStyle (Paint.Style.FILL);
        fillPaint.setStrokeWidth (strokeWidth);

        // The stroke paints are created without ANTI_ALIAS_FLAG, so their slanted segments draw
        // with aliased edges.
        thinPaint = new Paint ();
        thinPaint.setStyle (Paint.Style.STROKE);
        thinPaint.setColor (Color.parseColor (colors [0]));
        // unit/4 truncates, so any unit below 4 gives stroke width 0, which Android draws as a
        // one-pixel hairline.
        thinPaint.setStrokeWidth (unit / 4);

        thickPaint = new Paint ();
        thickPaint.setStyle (Paint.Style.STROKE);
        thickPaint.setColor (Color.parseColor (colors [0]));
        // Same value as strokeWidth above, unit / 2, so thick lines match the fill paint's unused
        // stroke setting.
        thickPaint.setStrokeWidth (unit / 2);

        bounds = new RectF ();
    }


    @Override
    public void onDraw (Canvas canvas) {
        super.onDraw (canvas);

        // Opaque black covers the whole clip, hiding anything super.onDraw drew and giving the
        // color a fixed black backdrop. This must stay before every shape, or it would erase them.
        canvas.drawColor (Color.BLACK);

        // The top dot rows start at x = width/3 and step one unit per dot, with radius unit/3. At
        // 1080 by 1920 (unit 18), this row has six dots from x 360 to 450 at y 48.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle (width / 3 + unit * i, height / 40, unit / 3, fillPaint);
        }

        // Continues the same row after a gap of eleven unit steps: fourteen dots from x 360 +
        // 17*18 = 666 to 900.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle (width / 3 + unit * 17 + unit * i, height / 40, unit / 3, fillPaint);
        }

        // Full second row of 31 dots spanning x 360 to 900 at y = height/25, which is 76 for
        // height 1920.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle (width / 3 + unit * i, height / 25, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 13; i++) {
            // Third row, shifted by unit*3/2 (27 for unit 18): fourteen dots from x 387 to 621 at
            // y = height/20 = 96.
            canvas.drawCircle (width / 3 + unit * i + unit * 3 / 2, height / 20, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 3; i++) {
            // Four dots at x 666 to 720, on the same y as the row above.
            canvas.drawCircle (width / 3 + unit * 17 + unit * i, height / 20, unit / 3, fillPaint);
        }

        // Single dots one row further down, at height/20 + height/60 = 96 + 32 = 128 for height
        // 1920. They sit 3, 10, 14 and 20 units right of width/3.
        canvas.drawCircle (width / 3 + unit * 3, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle (width / 3 + unit * 10, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle (width / 3 + unit * 14, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle (width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle (width / 3 + unit * 20, height / 20 + height / 60, unit / 3, fillPaint);


        // Four parallel traces enter from the right edge, each one unit further out than the last,
        // step down and end in a dot. At 1080 by 1920 this first one runs (1080, 384), (810, 640),
        // (810, 960), (882, 1008), (882, 1216), (954, 1280), (954, 1568).
        path.moveTo (width, height / 5);
        path.lineTo (width - width / 4, height / 3);
        path.lineTo (width - width / 4, height / 2);
        path.lineTo (width - width / 4 + unit * 4, height / 2 + height / 40);
        path.lineTo (width - width / 4 + unit * 4, height * 3 / 5 + height / 30);
        path.lineTo (width - width / 4 + unit * 8, height * 3 / 5 + height / 15);
        path.lineTo (width - width / 4 + unit * 8, height * 3 / 4 + height / 15);
        canvas.drawPath (path, thinPaint);
        // The dot sits exactly on the last vertex of the trace above, so the two expressions must
        // change together.
        canvas.drawCircle (width - width / 4 + unit * 8, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        // Clears the contour just drawn. Without it, the next drawPath would redraw this trace as
        // well.
        path.reset ();

        // Each later trace here starts one unit higher on the right edge, and its vertical legs
        // sit one unit further left. This keeps the four traces one unit apart without crossing.
        path.moveTo (width, height / 5 - unit);
        path.lineTo (width - width / 4 - unit, height / 3);
        path.lineTo (width - width / 4 - unit, height / 2);
        path.lineTo (width - width / 4 + unit * 3, height / 2 + height / 40);
        path.lineTo (width - width / 4 + unit * 3, height * 3 / 5 + height / 30);
        path.lineTo (width - width / 4 + unit * 7, height * 3 / 5 + height / 15);
        path.lineTo (width - width / 4 + unit * 7, height * 3 / 4 + height / 15);
        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width - width / 4 + unit * 7, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width, height / 5 - unit * 2);
        path.lineTo (width - width / 4 - unit * 2, height / 3);
        path.lineTo (width - width / 4 - unit * 2, height / 2);
        path.lineTo (width - width / 4 + unit * 2, height / 2 + height / 40);
        path.lineTo (width - width / 4 + unit * 2, height * 3 / 5 + height / 30);
        path.lineTo (width - width / 4 + unit * 6, height * 3 / 5 + height / 15);
        path.lineTo (width - width / 4 + unit * 6, height * 3 / 4 + height / 15);
        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width - width / 4 + unit * 6, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset ();

        // Outermost of the four traces: it starts at height/5 - unit*3 and ends at x width -
        // width/4 + unit*5, which is 900 at width 1080.
        path.moveTo (width, height / 5 - unit * 3);
        path.lineTo (width - width / 4 - unit * 3, height / 3);
        path.lineTo (width - width / 4 - unit * 3, height / 2);
        path.lineTo (width - width / 4 + unit, height / 2 + height / 40);
        path.lineTo (width - width / 4 + unit, height * 3 / 5 + height / 30);
        path.lineTo (width - width / 4 + unit * 5, height * 3 / 5 + height / 15);
        path.lineTo (width - width / 4 + unit * 5, height * 3 / 4 + height / 15);
        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width - width / 4 + unit * 5, height * 3 / 4 + height / 15, unit / 3, fillPaint);

        path.reset ();

        // Nine traces come down from the top edge at x = width/5 + k*unit for k 0 to 8; k 0 and k
        // 7 use thickPaint and the rest use thinPaint. For k 0 at 1080 by 1920: (216, 0), (216,
        // 384), (306, 512), (306, 768), (396, 896), (396, 1344), (135, 1728), (135, 1920).
        path.moveTo (width / 5, 0);
        path.lineTo (width / 5, height / 5);
        path.lineTo (width / 5, height / 5);
        path.lineTo (width / 5 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 10, height * 2 / 5 + height / 15);

        // height*70/100 multiplies before dividing, so for 1920 it gives exactly 1344. Writing
        // height/100*70 would truncate first and give 1330.
        path.lineTo (width / 5 + unit * 10, height * 70 / 100);
        // From here the trace runs diagonally back left to width/8 plus the same k*unit offset.
        // This keeps the parallel spacing down to the bottom edge.
        path.lineTo (width / 8, height * 90 / 100);
        path.lineTo (width / 8, height);
        canvas.drawPath (path, thickPaint);

        path.reset ();

        // k = 1: every x coordinate gains one unit, so this line stays one unit right of the
        // previous one along its whole length.
        path.moveTo (width / 5 + unit, 0);
        path.lineTo (width / 5 + unit, height / 5);
        path.lineTo (width / 5 + unit, height / 5);
        path.lineTo (width / 5 + unit + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit + unit * 10, height * 2 / 5 + height / 15);

        path.lineTo (width / 5 + unit + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit, height * 90 / 100);
        path.lineTo (width / 8 + unit, height);
        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 2, 0);
        path.lineTo (width / 5 + unit * 2, height / 5);
        path.lineTo (width / 5 + unit * 2, height / 5);
        path.lineTo (width / 5 + unit * 2 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 2 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 2 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 2 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 2 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 2, height * 90 / 100);
        path.lineTo (width / 8 + unit * 2, height);
        canvas.drawPath (path, thinPaint);

        path.reset ();

        // k 3 to 8 repeat the pattern with only the offset multiple changed. Every x term of a
        // trace must shift together, or the line would cross its neighbours.
        path.moveTo (width / 5 + unit * 3, 0);
        path.lineTo (width / 5 + unit * 3, height / 5);
        path.lineTo (width / 5 + unit * 3, height / 5);
        path.lineTo (width / 5 + unit * 3 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 3 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 3 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 3 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 3 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 3, height * 90 / 100);
        path.lineTo (width / 8 + unit * 3, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 4, 0);
        path.lineTo (width / 5 + unit * 4, height / 5);
        path.lineTo (width / 5 + unit * 4, height / 5);
        path.lineTo (width / 5 + unit * 4 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 4 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 4 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 4 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 4 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 4, height * 90 / 100);
        path.lineTo (width / 8 + unit * 4, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 5, 0);
        path.lineTo (width / 5 + unit * 5, height / 5);
        path.lineTo (width / 5 + unit * 5, height / 5);
        path.lineTo (width / 5 + unit * 5 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 5 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 5 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 5 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 5 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 5, height * 90 / 100);
        path.lineTo (width / 8 + unit * 5, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 6, 0);
        path.lineTo (width / 5 + unit * 6, height / 5);
        path.lineTo (width / 5 + unit * 6, height / 5);
        path.lineTo (width / 5 + unit * 6 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 6 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 6 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 6 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 6 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 6, height * 90 / 100);
        path.lineTo (width / 8 + unit * 6, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 7, 0);
        path.lineTo (width / 5 + unit * 7, height / 5);
        path.lineTo (width / 5 + unit * 7, height / 5);
        path.lineTo (width / 5 + unit * 7 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 7 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 7 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 7 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 7 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 7, height * 90 / 100);
        path.lineTo (width / 8 + unit * 7, height);

        // k = 7 uses the thick stroke, like k = 0.
        canvas.drawPath (path, thickPaint);

        path.reset ();

        path.moveTo (width / 5 + unit * 8, 0);
        path.lineTo (width / 5 + unit * 8, height / 5);
        path.lineTo (width / 5 + unit * 8, height / 5);
        path.lineTo (width / 5 + unit * 8 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 8 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 8 + unit * 5, height * 2 / 5);
        path.lineTo (width / 5 + unit * 8 + unit * 10, height * 2 / 5 + height / 15);
        path.lineTo (width / 5 + unit * 8 + unit * 10, height * 70 / 100);
        path.lineTo (width / 8 + unit * 8, height * 90 / 100);
        path.lineTo (width / 8 + unit * 8, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        // A second fan of traces on the left starts at x = width/5 minus an offset that grows by
        // half a unit per trace. Each jogs right five units, back left, down, then heads to the
        // left edge near 70% height. This one at 1080 by 1920: (180, 0), (180, 384), (270, 512),
        // (270, 640), (180, 800), (180, 1120), (54, 1344), (0, 1344).
        path.moveTo (width / 5 - unit * 2, 0);
        path.lineTo (width / 5 - unit * 2, height / 5);
        path.lineTo (width / 5 - unit * 2, height / 5);
        path.lineTo (width / 5 + unit * 3, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 3, height / 3);
        path.lineTo (width / 5 - unit * 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 2, height / 2 + height / 12);

        path.lineTo (unit * 3, height * 7 / 10);
        path.lineTo (0, height * 7 / 10);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        // unit * 5 / 2 multiplies first. For unit 18 this gives 45, the same as unit / 2 * 5, but
        // for unit 19 it gives 47 against 45, so the order of these operators affects the spacing.
        path.moveTo (width / 5 - unit * 5 / 2, 0);
        path.lineTo (width / 5 - unit * 5 / 2, height / 5);
        path.lineTo (width / 5 - unit * 5 / 2, height / 5);
        path.lineTo (width / 5 + unit * 5 / 2, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 5 / 2, height / 3);
        path.lineTo (width / 5 - unit * 5 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 5 / 2, height / 2 + height / 12);

        // The exit point moves up half a unit per trace (9 px for unit 18), so the ends fan out
        // along the left edge instead of meeting.
        path.lineTo (unit * 3 - unit / 4, height * 7 / 10 - unit / 2);
        path.lineTo (0, height * 7 / 10 - unit / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 3, 0);
        path.lineTo (width / 5 - unit * 3, height / 5);
        path.lineTo (width / 5 - unit * 3, height / 5);
        path.lineTo (width / 5 + unit * 2, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 2, height / 3);
        path.lineTo (width / 5 - unit * 3, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 3, height / 2 + height / 12);

        // unit * 3 - unit / 2 is 45 for unit 18. Across the fan, the exit x steps left about a
        // quarter unit per trace: 50, 45, 41, 36, 30.
        path.lineTo (unit * 3 - unit / 2, height * 7 / 10 - unit);
        path.lineTo (0, height * 7 / 10 - unit);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 7 / 2, 0);
        path.lineTo (width / 5 - unit * 7 / 2, height / 5);
        path.lineTo (width / 5 - unit * 7 / 2, height / 5);
        path.lineTo (width / 5 + unit * 3 / 2, height / 5 + height / 15);
        path.lineTo (width / 5 + unit * 3 / 2, height / 3);
        path.lineTo (width / 5 - unit * 7 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 7 / 2, height / 2 + height / 12);

        path.lineTo (unit * 3 - unit * 3 / 4, height * 7 / 10 - unit * 3 / 2);
        path.lineTo (0, height * 7 / 10 - unit * 3 / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 4, 0);
        path.lineTo (width / 5 - unit * 4, height / 5);
        path.lineTo (width / 5 - unit * 4, height / 5);
        path.lineTo (width / 5 - unit * 4 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 - unit * 4 + unit * 5, height / 3);
        path.lineTo (width / 5 - unit * 4, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 4, height / 2 + height / 12);

        path.lineTo (unit * 3 - unit, height * 7 / 10 - unit * 2);
        path.lineTo (0, height * 7 / 10 - unit * 2);

        canvas.drawPath (path, thinPaint);
        
        path.reset ();

        path.moveTo (width / 5 - unit * 9 / 2, 0);
        path.lineTo (width / 5 - unit * 9 / 2, height / 5);
        path.lineTo (width / 5 - unit * 9 / 2, height / 5);
        path.lineTo (width / 5 + unit / 2, height / 5 + height / 15);
        path.lineTo (width / 5 + unit / 2, height / 3);
        path.lineTo (width / 5 - unit * 9 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 9 / 2, height / 2 + height / 12);

        path.lineTo (unit * 3 - unit * 4 / 3, height * 7 / 10 - unit * 5 / 2);
        path.lineTo (0, height * 7 / 10 - unit * 5 / 2);

        canvas.drawPath (path, thinPaint);
        
        path.reset ();

        // From here the traces start below the top edge, at height/12, /11, /10, /9 and /8. Each
        // start point gets a dot, so the dot and the moveTo must share the same coordinates.
        path.moveTo (width / 5 - unit * 11 / 2, height / 12);
        path.lineTo (width / 5 - unit * 11 / 2, height / 5);
        path.lineTo (width / 5 - unit * 11 / 2, height / 5);
        path.lineTo (width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo (width / 5 - unit / 2, height / 3);
        path.lineTo (width / 5 - unit * 11 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 11 / 2, height / 2 + height / 12);

        path.lineTo (unit * 2 - unit * 3 / 4, height * 7 / 10 - unit * 7 / 2);
        path.lineTo (0, height * 7 / 10 - unit * 7 / 2);

        canvas.drawPath (path, thinPaint);

        // Dot marks the start point of the trace just drawn.
        canvas.drawCircle (width / 5 - unit * 11 / 2, height / 12, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 11 / 2, height / 12);
        path.lineTo (width / 5 - unit * 11 / 2, height / 5);
        path.lineTo (width / 5 - unit * 11 / 2, height / 5);
        path.lineTo (width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo (width / 5 - unit / 2, height / 3);
        path.lineTo (width / 5 - unit * 11 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 11 / 2, height / 2 + height / 12);

        path.lineTo (unit * 2 - unit * 3 / 4, height * 7 / 10 - unit * 7 / 2);
        path.lineTo (0, height * 7 / 10 - unit * 7 / 2);

        canvas.drawPath (path, thinPaint);

        canvas.drawCircle (width / 5 - unit * 11 / 2, height / 12, unit / 3, fillPaint);

        path.reset ();

        // width / 5 - unit * 6 + unit * 5 reduces to width/5 - unit, so the jog still lands five
        // units right of the starting column.
        path.moveTo (width / 5 - unit * 6, height / 11);
        path.lineTo (width / 5 - unit * 6, height / 5);
        path.lineTo (width / 5 - unit * 6, height / 5);
        path.lineTo (width / 5 - unit * 6 + unit * 5 ,height / 5 + height / 15);
        path.lineTo (width / 5 - unit * 6 + unit * 5, height / 3);
        path.lineTo (width / 5 - unit * 6, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 6, height / 2 + height / 12);

        path.lineTo (unit * 2 - unit, height * 7 / 10 - unit * 4);
        path.lineTo (0, height * 7 / 10 - unit * 4);

        canvas.drawPath (path, thinPaint);

        canvas.drawCircle (width / 5 - unit * 6, height / 11, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 13 / 2, height / 10);
        path.lineTo (width / 5 - unit * 13 / 2, height / 5);
        path.lineTo (width / 5 - unit * 13 / 2, height / 5);
        path.lineTo (width / 5 - unit * 3 / 2, height / 5 + height / 15);
        path.lineTo (width / 5 - unit * 3 / 2, height / 3);
        path.lineTo (width / 5 - unit * 13 / 2, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 13 / 2, height / 2 + height / 12);

        path.lineTo (unit - unit / 4, height * 7 / 10 - unit * 9 / 2);
        path.lineTo (0, height * 7 / 10 - unit * 9 / 2);

        canvas.drawPath (path, thinPaint);

        canvas.drawCircle (width / 5 - unit * 13 / 2, height / 10, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 7, height / 9);
        path.lineTo (width / 5 - unit * 7, height / 5);
        path.lineTo (width / 5 - unit * 7, height / 5);
        path.lineTo (width / 5 - unit * 7 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 - unit * 7 + unit * 5, height / 3);
        path.lineTo (width / 5 - unit * 7, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 7, height / 2 + height / 12);

        path.lineTo (unit - unit / 2, height * 7 / 10 - unit * 5);
        path.lineTo (0, height * 7 / 10 - unit * 5);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 5 - unit * 7, height / 9, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 5 - unit * 8, height / 8);
        path.lineTo (width / 5 - unit * 8, height / 5);
        path.lineTo (width / 5 - unit * 8, height / 5);
        path.lineTo (width / 5 - unit * 8 + unit * 5, height / 5 + height / 15);
        path.lineTo (width / 5 - unit * 8 + unit * 5, height / 3);
        path.lineTo (width / 5 - unit * 8, height / 3 + height / 12);
        path.lineTo (width / 5 - unit * 8, height / 2 + height / 12);

        // Evaluated left to right for unit 18: 18*9 = 162, *4 = 648, /3 = 216, /2 = 108. At height
        // 1920 this gives y = 1344 - 108 = 1236 on the left edge.
        path.lineTo (0, height * 7 / 10 - unit * 9 * 4 / 3 /2);
        path.lineTo (0, height * 7 / 10 - unit * 9 * 4 / 3 /2);

        // The only trace in this fan drawn with thickPaint.
        canvas.drawPath (path, thickPaint);
        canvas.drawCircle (width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        path.reset ();

        // A horizontal band crosses the full width. This thick center line comes first, then thin
        // lines below it at +gap and +gap*3/2, and above it at -gap/2, -gap, -gap*3/2 and -gap*2.
        // Center line at 1080 by 1920: (0, 768), (54, 768), (360, 1152), (720, 1152), (810, 960),
        // (1026, 960), (1080, 896).
        path.moveTo (0, height * 2/ 5);
        path.lineTo (unit * 3, height * 2 / 5);
        path.lineTo (width / 3, height * 3 / 5);
        path.lineTo (width * 2 / 3, height * 3 / 5);
        path.lineTo (width - width / 4, height / 2);
        path.lineTo (width - unit * 3, height / 2);
        path.lineTo (width, height * 2 / 5 + height / 15);

        canvas.drawPath (path, thickPaint);

        path.reset ();

        path.moveTo (0, height * 2/ 5 + gap);
        path.lineTo (unit * 5 / 2, height * 2 / 5 + gap);
        // The lines below the center move their slanted corners outward by half a unit per step
        // (width/3 - unit/2, width*2/3 + unit/2). This keeps the parallel spacing on the diagonal
        // segments and not only on the flat ones.
        path.lineTo (width / 3 - unit / 2, height * 3 / 5 + gap);
        path.lineTo (width * 2 / 3 + unit / 2, height * 3 / 5 + gap);
        path.lineTo (width - width / 4 + unit / 2, height / 2 + gap);
        path.lineTo (width - unit * 3, height / 2 + gap);
        path.lineTo (width, height * 2 / 5 + height / 15 + gap);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height * 2 / 5 + gap * 3 / 2);
        path.lineTo (unit * 2, height * 2 / 5 + gap * 3 / 2);
        path.lineTo (width / 3 - unit, height * 3 / 5 + gap * 3 / 2);
        path.lineTo (width * 2 / 3 + unit, height * 3 / 5 + gap * 3 / 2);
        path.lineTo (width - width / 4 + unit, height / 2 + gap * 3 / 2);
        path.lineTo (width - unit * 3, height / 2 + gap * 3 / 2);
        path.lineTo (width, height * 2 / 5 + height / 15 + gap * 3 / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height * 2/ 5 - gap / 2);
        path.lineTo (unit * 7 / 2, height * 2 / 5 - gap / 2);
        // The lines above the center move their corners inward by the same half-unit steps,
        // mirroring the lines below.
        path.lineTo (width / 3 + unit / 2, height * 3 / 5 - gap / 2);
        path.lineTo (width * 2 / 3 - unit / 2, height * 3 / 5 - gap / 2);
        path.lineTo (width - width / 4 - unit / 2, height / 2 - gap / 2);
        path.lineTo (width - unit * 7 / 2, height / 2 - gap / 2);
        path.lineTo (width, height * 2 / 5 + height / 15 - gap);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height* 2 / 5 - gap);
        path.lineTo (unit * 4, height * 2 / 5 - gap);
        path.lineTo (width/ 3 + unit, height * 3 / 5 - gap);
        path.lineTo (width * 2/ 3 - unit, height * 3 / 5 - gap);
        path.lineTo (width - width / 4 - unit / 2, height / 2 - gap);
        path.lineTo (width - unit * 4, height / 2 - gap);
        path.lineTo (width, height * 2 / 5 + height / 15 - gap * 3 / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height * 2 / 5 - gap * 3 / 2);
        path.lineTo (unit * 9 / 2, height * 2 / 5 - gap * 3 / 2);
        path.lineTo (width / 3 + unit * 3 / 2, height * 3 / 5 - gap * 3 / 2);
        path.lineTo (width * 2 / 3 - unit * 3 / 2, height * 3 / 5 - gap * 3 / 2);
        path.lineTo (width - width / 4 - unit, height / 2 - gap * 3 / 2);
        path.lineTo (width - unit * 9 / 2, height / 2 - gap * 3 / 2);
        path.lineTo (width, height * 2 / 5 + height / 15 - gap * 5 / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height * 2 / 5 - gap * 2);
        path.lineTo (unit * 5, height * 2 / 5 - gap * 2);
        path.lineTo (width / 3 + unit * 2, height * 3 / 5 - gap * 2);
        path.lineTo (width * 2 / 3 - unit * 2, height * 3 / 5 - gap * 2);
        path.lineTo (width - width / 4 - unit * 3 / 2, height / 2 - gap * 2);
        path.lineTo (width - unit * 5, height / 2 - gap * 2);
        path.lineTo (width, height * 2 / 5 + height / 15 - gap * 7 / 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        // Eleven traces rise from the bottom edge at x = width*3/5 + k*unit/2 for k 0 to 10. Each
        // steps right five units and ends in a dot lifted k*gap above the first. At 1080 by 1920,
        // k 0 runs (648, 1920), (648, 1600), (738, 1536), (738, 1440), and k 10 ends at (828,
        // 1250).
        path.moveTo (width * 3 / 5, height);
        path.lineTo (width * 3 / 5, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 5, height - height / 4);

        canvas.drawPath (path, thinPaint);
        // The circle center repeats the final lineTo point, so changing one endpoint means
        // changing both.
        canvas.drawCircle (width * 3 / 5 + unit * 5, height - height / 4, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit / 2, height);
        path.lineTo (width * 3 / 5 + unit / 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit / 2 + unit * 5, height - height / 5);
        // Each trace's end rises one more gap, from gap*1 here to gap*10 for the last.
        path.lineTo (width * 3 / 5 + unit / 2 + unit * 5, height - height / 4 - gap);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit / 2 + unit * 5, height - height / 4 - gap, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit, height);
        path.lineTo (width * 3 / 5 + unit, height - height / 6);
        path.lineTo (width * 3 / 5 + unit + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit + unit * 5, height - height / 4 - gap * 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit + unit * 5, height - height / 4 - gap * 2, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 3 / 2, height);
        path.lineTo (width * 3 / 5 + unit * 3 / 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 3 / 2 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 3 / 2 + unit * 5, height - height / 4 - gap * 3);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 3 / 2 + unit * 5, height - height / 4 - gap * 3, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 2, height);
        path.lineTo (width * 3 / 5 + unit * 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 2 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 2 + unit * 5, height - height / 4 - gap * 4);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 2 + unit * 5, height - height / 4 - gap * 4, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 5 / 2, height);
        path.lineTo (width * 3 / 5 + unit * 5 / 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 5 / 2 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 5 / 2 + unit * 5, height - height / 4 - gap * 5);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 5 / 2 + unit * 5, height - height / 4 - gap * 5, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 3, height);
        path.lineTo (width * 3 / 5 + unit * 3, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 3 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 3 + unit * 5, height - height / 4 - gap * 6);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 3 + unit * 5, height - height / 4 - gap * 6, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 7 / 2, height);
        path.lineTo (width * 3 / 5 + unit * 7 / 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 7 / 2 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 7 / 2 + unit * 5, height - height / 4 - gap * 7);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 7 / 2 + unit * 5, height - height / 4 - gap * 7, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 4, height);
        path.lineTo (width * 3 / 5 + unit * 4, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 4 + unit * 5,  height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 4 + unit * 5, height - height / 4 - gap * 8);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 4 + unit * 5, height - height / 4 - gap * 8, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 9 / 2, height);
        path.lineTo (width * 3 / 5 + unit * 9 / 2, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 9 / 2 + unit * 5,  height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 9 / 2 + unit * 5, height - height / 4 - gap * 9);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 9 / 2 + unit * 5, height - height / 4 - gap * 9, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width * 3 / 5 + unit * 5, height);
        path.lineTo (width * 3 / 5 + unit * 5, height - height / 6);
        path.lineTo (width * 3 / 5 + unit * 5 + unit * 5, height - height / 5);
        path.lineTo (width * 3 / 5 + unit * 5 + unit * 5, height - height / 4 - gap * 10);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width * 3 / 5 + unit * 5 + unit * 5, height - height / 4 - gap * 10, unit / 3, fillPaint);

        path.reset ();

        // Traces rise from the bottom at x = width/2 - n*unit for n values 5, 7, 9 and 3. Each
        // steps left five and then ten units and ends in a dot at half height. For n 5 at 1080 by
        // 1920: (450, 1920), (450, 1600), (360, 1536), (360, 1364), (270, 1280), (270, 960).
        path.moveTo (width / 2 - unit * 5, height);
        path.lineTo (width / 2 - unit * 5, height - height / 6);
        path.lineTo (width / 2 - unit * 5 - unit * 5,  height - height / 5);
        // height * 29 / 100 is 556 for height 1920: the product 55680 truncated by the division.
        path.lineTo (width / 2 - unit * 5 - unit * 5, height - height * 29 / 100);
        path.lineTo (width / 2 - unit * 5 - unit * 10, height - height / 3);
        path.lineTo (width / 2 - unit * 5 - unit * 10, height / 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 2 - unit * 5 - unit * 10, height / 2, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 2 - unit * 5, height);
        path.lineTo (width / 2 - unit * 5, height - height / 6);
        path.lineTo (width / 2 - unit * 5 - unit * 5,  height - height / 5);
        path.lineTo (width / 2 - unit * 5 - unit * 5, height - height * 29 / 100);
        path.lineTo (width / 2 - unit * 5 - unit * 10, height - height / 3);
        path.lineTo (width / 2 - unit * 5 - unit * 10, height / 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 2 - unit * 5 - unit * 10, height / 2, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 2 - unit * 7, height);
        path.lineTo (width / 2 - unit * 7, height - height / 6);
        path.lineTo (width / 2 - unit * 7 - unit * 5,  height - height / 5);
        path.lineTo (width / 2 - unit * 7 - unit * 5, height - height * 29 / 100);
        path.lineTo (width / 2 - unit * 7 - unit * 10, height - height / 3);
        path.lineTo (width / 2 - unit * 7 - unit * 10, height / 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 2 - unit * 7 - unit * 10, height / 2, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 2 - unit * 9, height);
        path.lineTo (width / 2 - unit * 9, height - height / 6);
        path.lineTo (width / 2 - unit * 9 - unit * 5,  height - height / 5);
        path.lineTo (width / 2 - unit * 9 - unit * 5, height - height * 29 / 100);
        path.lineTo (width / 2 - unit * 9 - unit * 10, height - height / 3);
        path.lineTo (width / 2 - unit * 9 - unit * 10, height / 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 2 - unit * 9 - unit * 10, height / 2, unit / 3, fillPaint);

        path.reset ();

        path.moveTo (width / 2 - unit * 3, height);
        path.lineTo (width / 2 - unit * 3, height - height / 6);
        path.lineTo (width / 2 - unit * 3 - unit * 5,  height - height / 5);
        path.lineTo (width / 2 - unit * 3 - unit * 5, height - height * 29 / 100);
        path.lineTo (width / 2 - unit * 3 - unit * 10, height - height / 3);
        path.lineTo (width / 2 - unit * 3 - unit * 10, height / 2);

        canvas.drawPath (path, thinPaint);
        canvas.drawCircle (width / 2 - unit * 3 - unit * 10, height / 2, unit / 3, fillPaint);

        path.reset ();

        // Nine short traces in the top-right corner run from the top edge to a knee, straight down
        // to height/4, then out to the right edge. Only this one starts two units from the right,
        // bends at gap*2 and leaves one gap below height/4.
        path.moveTo (width - unit * 2, 0);
        path.lineTo (width - unit, gap * 2);
        path.lineTo (width - unit, height / 4);
        path.lineTo (width, height / 4 + gap);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        // From here each trace starts one unit further left at the top, bends at gap*4 and leaves
        // the right edge one gap lower. At 1080 by 1920 this one runs (990, 0), (1044, 76), (1044,
        // 480), (1080, 518).
        path.moveTo (width - unit * 5, 0);
        path.lineTo (width - unit * 2, gap * 4);
        path.lineTo (width - unit * 2, height / 4);
        path.lineTo (width, height / 4 + gap * 2);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 6, 0);
        path.lineTo (width - unit * 3, gap * 4);
        path.lineTo (width - unit * 3, height / 4);
        path.lineTo (width, height / 4 + gap * 3);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 7, 0);
        path.lineTo (width - unit * 4, gap * 4);
        path.lineTo (width - unit * 4, height / 4);
        path.lineTo (width, height / 4 + gap * 4);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 8, 0);
        path.lineTo (width - unit * 5, gap * 4);
        path.lineTo (width - unit * 5, height / 4);
        path.lineTo (width, height / 4 + gap * 5);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 9, 0);
        path.lineTo (width - unit * 6, gap * 4);
        path.lineTo (width - unit * 6, height / 4);
        path.lineTo (width, height / 4 + gap * 6);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 10, 0);
        path.lineTo (width - unit * 7, gap * 4);
        path.lineTo (width - unit * 7, height / 4);
        path.lineTo (width, height / 4 + gap * 7);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 11, 0);
        path.lineTo (width - unit * 8, gap * 4);
        path.lineTo (width - unit * 8, height / 4);
        path.lineTo (width, height / 4 + gap * 8);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (width - unit * 12, 0);
        path.lineTo (width - unit * 9, gap * 4);
        path.lineTo (width - unit * 9, height / 4);
        path.lineTo (width, height / 4 + gap * 9);

        canvas.drawPath (path, thinPaint);

        // Fifteen concentric squares centered at (width*60/100, height*20/100). The half side
        // starts at width/20 and grows by unit/2 per square. Both axes use width/20, so each
        // outline stays square whatever the aspect ratio. At 1080 by 1920 the center is (648, 384)
        // and the first square spans (594, 330) to (702, 438).
        bounds.set (width * 60 / 100 - width / 20, height * 20 / 100 - width / 20, width * 60 / 100 + width / 20, height * 20 / 100 + width / 20);
        canvas.drawRect (bounds, thinPaint);

        // Half side width/20 + unit/2 = 54 + 9 = 63, so each edge sits 9 px outside the first
        // square at width 1080.
        bounds.set (width * 60 / 100 - (width / 20 + unit / 2), height * 20 / 100 - (width / 20 + unit / 2), width * 60 / 100 + (width / 20 + unit / 2), height * 20 / 100 + (width / 20 + unit / 2));
        canvas.drawRect (bounds, thinPaint);
        
        bounds.set (width * 60 / 100 - (width / 20 + unit), height * 20 / 100 - (width / 20 + unit), width * 60 / 100 + (width / 20 + unit), height * 20 / 100 + (width / 20 + unit));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 3 / 2), height * 20 / 100 - (width / 20 + unit * 3 / 2), width * 60 / 100 + (width / 20 + unit * 3 / 2), height * 20 / 100 + (width / 20 + unit * 3 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 2), height * 20 / 100 - (width / 20 + unit * 2), width * 60 / 100 + (width / 20 + unit * 2), height * 20 / 100 + (width / 20 + unit * 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 5 / 2), height * 20 / 100 - (width / 20 + unit * 5 / 2), width * 60 / 100 + (width / 20 + unit * 5 / 2), height * 20 / 100 + (width / 20 + unit * 5 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 3), height * 20 / 100 - (width / 20 + unit * 3), width * 60 / 100 + (width / 20 + unit * 3), height * 20 / 100 + (width / 20 + unit * 3));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 7 / 2), height * 20 / 100 - (width / 20 + unit * 7 / 2), width * 60 / 100 + (width / 20 + unit * 7 / 2), height * 20 / 100 + (width / 20 + unit * 7 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 4), height * 20 / 100 - (width / 20 + unit * 4), width * 60 / 100 + (width / 20 + unit * 4), height * 20 / 100 + (width / 20 + unit * 4));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 9 / 2), height * 20 / 100 - (width / 20 + unit * 9 / 2), width * 60 / 100 + (width / 20 + unit * 9 / 2), height * 20 / 100 + (width / 20 + unit * 9 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 5), height * 20 / 100 - (width / 20 + unit * 5), width * 60 / 100 + (width / 20 + unit * 5), height * 20 / 100 + (width / 20 + unit * 5));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 11 / 2), height * 20 / 100 - (width / 20 + unit * 11 / 2), width * 60 / 100 + (width / 20 + unit * 11 / 2), height * 20 / 100 + (width / 20 + unit * 11 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 6), height * 20 / 100 - (width / 20 + unit * 6), width * 60 / 100 + (width / 20 + unit * 6), height * 20 / 100 + (width / 20 + unit * 6));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 13 / 2), height * 20 / 100 - (width / 20 + unit * 13 / 2), width * 60 / 100 + (width / 20 + unit * 13 / 2), height * 20 / 100 + (width / 20 + unit * 13 / 2));
        canvas.drawRect (bounds, thinPaint);

        bounds.set (width * 60 / 100 - (width / 20 + unit * 7), height * 20 / 100 - (width / 20 + unit * 7), width * 60 / 100 + (width / 20 + unit * 7), height * 20 / 100 + (width / 20 + unit * 7));
        canvas.drawRect (bounds, thinPaint);

        // Largest square: half side 54 + 18*15/2 = 54 + 135 = 189, spanning (459, 195) to (837,
        // 573) at 1080 by 1920.
        bounds.set (width * 60 / 100 - (width / 20 + unit * 15 / 2), height * 20 / 100 - (width / 20 + unit * 15 / 2), width * 60 / 100 + (width / 20 + unit * 15 / 2), height * 20 / 100 + (width / 20 + unit * 15 / 2));
        canvas.drawRect (bounds, thinPaint);

        path.reset ();

        // A thick trace runs from the bottom-left corner to the bottom edge at 85% width, followed
        // by two thin companions. At 1080 by 1920 the thick one runs (0, 1920), (180, 1680), (180,
        // 1536), (270, 1440), (475, 1440), (648, 1280), (810, 1280), (864, 1337), (864, 1478),
        // (918, 1554), (918, 1920).
        path.moveTo (0, height);

        path.lineTo (width / 6, height - height / 8);
        path.lineTo (width / 6, height - height / 5);

        path.lineTo (width / 5 + unit * 3, height - height / 5 - height / 20);
        path.lineTo (width * 44 / 100, height - height / 4);
        
        path.lineTo (width * 60 / 100, height - height / 3);
        path.lineTo (width * 75 / 100, height - height / 3);

        path.lineTo (width * 80 / 100, height - height / 3 + gap * 3);
        path.lineTo (width * 80 / 100, height - height / 4 + gap * 2);

        path.lineTo (width * 85 / 100, height - height / 4 + gap * 6);
        path.lineTo (width * 85 / 100, height);

        canvas.drawPath (path, thickPaint);

        path.reset ();

        // The thin companions start higher on the left edge, by gap*3/2 and then gap*2. They shift
        // their other vertices by growing multiples of unit and gap so they stay close to the
        // thick line without touching it.
        path.moveTo (0, height - gap * 3 / 2);

        path.lineTo (width / 6 - unit, height - height / 8);
        path.lineTo (width / 6 - unit, height - height / 5);

        path.lineTo (width / 5 + unit * 3, height - height / 5 - height / 20 - gap);
        // Uses width*43/100 where the thick line uses 44; at width 1080 this truncates to 464.
        path.lineTo (width * 43 / 100, height - height / 5 - height / 20 - gap);

        path.lineTo (width * 60 / 100, height - height / 3 - gap);
        path.lineTo (width * 75 / 100, height - height / 3 - gap);
        path.lineTo (width * 75 / 100, height - height / 3 - gap);

        path.lineTo (width * 80 / 100 + unit, height - height / 3 + gap * 3);
        path.lineTo (width * 80 / 100 + unit, height - height / 4 + gap);

        path.lineTo (width * 85 / 100 + unit, height - height / 4 + gap * 5);
        path.lineTo (width * 85 / 100 + unit, height);

        canvas.drawPath (path, thinPaint);

        path.reset ();

        path.moveTo (0, height - gap * 2);

        path.lineTo (width / 6 - unit * 3 / 2, height - height / 8);
        path.lineTo (width / 6 - unit * 3 / 2, height - height / 5);

        path.lineTo (width / 5 + unit * 3, height - height / 5 - height / 20 - gap * 3 / 2);
        path.lineTo (width * 43 / 100, height - height / 5 - height / 20 - gap * 3 / 2);

        path.lineTo (width * 60 / 100, height - height / 3 - gap * 3 / 2);
        path.lineTo (width * 75 / 100, height - height / 3 - gap * 3 / 2);
        path.lineTo (width * 75 / 100, height - height / 3 - gap * 3 / 2);

        path.lineTo (width * 80 / 100 + unit * 2, height - height / 3 + gap * 7 / 2);
        path.lineTo (width * 80 / 100 + unit * 2, height - height / 4 + gap / 2);

        path.lineTo (width * 85 / 100 + unit * 3 / 2, height - height / 4 + gap * 5 - gap / 2);
        path.lineTo (width * 85 / 100 + unit * 3 / 2, height);

        canvas.drawPath (path, thinPaint);
        
        // Second dot grid, built like the top rows but with shorter runs. It is anchored at x =
        // width/8, with rows offset from height/2 - height/15. At 1080 by 1920 that base is 832,
        // so the rows sit at y 880, 908 and 928, starting at x 135.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle (width / 8 + unit * i, height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
        }

        // Four dots starting 17 units along the row, at x 441 to 495 for unit 18.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle (width / 8 + unit * 17 + unit * i, height / 2 - height / 15 + height / 40, unit / 3, fillPaint);
        }

        // 21 dots here, against 31 in the matching top row, running from x 135 to 495.
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle (width / 8 + unit * i, height / 2 - height / 15 + height / 25, unit / 3, fillPaint);
        }

        for (int i = 0; i <= 13; i++) {
            // Offset by unit*3/2 like the third top row: fourteen dots from x 162 to 396.
            canvas.drawCircle (width / 8 + unit * i + unit * 3 / 2, height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
        }

        // Four dots at x 441 to 495 on the lowest row, mirroring the short run two rows up.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle (width / 8 + unit * 17 + unit * i, height / 2 - height / 15 + height / 20, unit / 3, fillPaint);
        }
    }
}
