/*
 * Renders a fixed pattern of 45-degree strokes of varying length and thickness on a black
 * background, all in one colour chosen at construction. The constructor derives every size from
 * the view width (unit is width/40, baseSize is width/2, plus fractions of each). It then picks
 * the colour from a custom hex string or from the palette that getPossibleColorList returns, and
 * configures a single shared Paint. onDraw calls drawSlash repeatedly. Each call sets its own
 * stroke width and resets the shared path before drawing, so the calls do not depend on one
 * another's order.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class HandDrawnStrokes extends BaseColorView {
    public final Path path;
    public final Paint paint;
    /**
     * Lengths derived from baseSize, which is half the width, and used as slash half-extents; for
     * example, width 400 gives baseSize 200 and quarterBase 50.
     */
    public final float halfWidth, baseSize, halfBase, quarterBase, thirdBase, sixthBase, eighthBase, twelfthBase;
    public final float fifthBase;
    /**
     * unit is width/40, and the other fields are multiples or fractions of it, mostly used as
     * stroke widths; with width 400, unit is 10 and sixthUnit is about 1.67.
     */
    public final float width, height, unit, twoUnits, threeUnits, halfUnit, thirdUnit, quarterUnit, sixthUnit;
    public final float oneAndHalfUnits, threeQuarterUnits, twoAndHalfUnits;
    /**
     * Palette entry whose first element is the hex colour string passed to applyHexColor together
     * with a prefix.
     */
    public final String[] colorValues;

    public HandDrawnStrokes(Context context, float width, float height, int colorIndex, String customColor, boolean highlighted) {
        super(context);
        this.width = width;
        this.height = height;
        unit = this.width / 40;
        halfWidth = this.width / 2;
        baseSize = halfWidth;
        halfBase = baseSize / 2;
        thirdBase = baseSize / 3;
        quarterBase = baseSize / 4;
        fifthBase = baseSize / 5;
        sixthBase = baseSize / 6;
        eighthBase = baseSize / 8;
        twelfthBase = baseSize / 12;
        twoUnits = unit * 2;
        threeUnits = unit * 3;
        halfUnit = unit / 2;
        thirdUnit = unit / 3;
        quarterUnit = unit / 4;
        sixthUnit = unit / 6;
        oneAndHalfUnits = unit * 3 / 2;
        threeQuarterUnits = unit * 3 / 4;
        twoAndHalfUnits = unit * 5 / 2;

        // A colorIndex of -1 with a non-null customColor overrides the palette. Any other index
        // outside 0..size-1 falls back to the first palette entry, so index 20 on the 20-entry
        // list gets the first colour.
        if (colorIndex == -1 && customColor != null) {
            colorValues = new String[]{customColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorValues = colorList.get(colorIndex);
            } else {
                colorValues = colorList.get(0);
            }
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // highlighted only chooses which two-digit prefix goes with the colour; it is read only
        // here, so the paint keeps this colour for every later draw.
        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#26"), colorValues[0], paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(quarterUnit);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"FF0000"});
        colorList.add(new String[]{"FFCD02"});
        colorList.add(new String[]{"0BD318"});
        colorList.add(new String[]{"87CEFA"});
        colorList.add(new String[]{"01FDD7"});
        colorList.add(new String[]{"FF2D55"});
        colorList.add(new String[]{"C86EDF"});
        colorList.add(new String[]{"808000"});
        colorList.add(new String[]{"F0A30A"});
        colorList.add(new String[]{"A04000"});
        colorList.add(new String[]{"CCCCCC"});
        colorList.add(new String[]{"76608A"});
        colorList.add(new String[]{"87794E"});
        colorList.add(new String[]{"D80073"});
        colorList.add(new String[]{"6D8764"});
        colorList.add(new String[]{"825A2C"});
        colorList.add(new String[]{"4d79ff"});
        colorList.add(new String[]{"ff6600"});
        colorList.add(new String[]{"6A00FF"});
        colorList.add(new String[]{"1BA1E2"});
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first, so each draw starts from black instead of layering over
        // the previous frame.
        canvas.drawColor(Color.BLACK);

        paint.setStrokeWidth(sixthUnit);
        paint.setStyle(Paint.Style.STROKE);
        // Each call passes a centre, a half-extent and a stroke width; centres such as -unit or
        // width lie on an edge, so only part of those slashes falls inside the view.
        drawSlash(path, canvas, -unit, height / 20, baseSize / 10, unit);
        drawSlash(path, canvas, width / 10, height / 15, quarterBase, thirdUnit);
        drawSlash(path, canvas, (width / 4) + unit, height / 22, fifthBase, unit/5);
        drawSlash(path, canvas, width / 3, height / 12, thirdBase, halfUnit);
        drawSlash(path, canvas, 0, (height / 4) + unit, sixthBase, twoUnits);
        drawSlash(path, canvas, width * 2 / 3, 0, halfBase, quarterUnit);

        drawSlash(path, canvas, width / 4, height / 5, eighthBase, threeUnits);
        drawSlash(path, canvas, 0, height * 40 / 100, thirdBase, quarterUnit);
        drawSlash(path, canvas, (width * 2 / 3) + unit, height / 15, quarterBase, sixthUnit);
        drawSlash(path, canvas, halfWidth, height / 4, halfBase, thirdUnit);
        drawSlash(path, canvas, (width / 3) + twoUnits, height / 4, eighthBase, quarterUnit);
        drawSlash(path, canvas, (width / 3) + unit * 5, (height / 3) - twoUnits, fifthBase, quarterUnit);

        drawSlash(path, canvas, width * 85 / 100, height * 6 / 100, twelfthBase, twoUnits);
        drawSlash(path, canvas, twoUnits, height * 53 / 100, thirdBase, threeUnits);
        drawSlash(path, canvas, halfWidth - twoUnits, height * 37 / 100, baseSize / 15, threeUnits / 2);
        drawSlash(path, canvas, width * 3 / 4, height * 23 / 100, twelfthBase, threeUnits);
        drawSlash(path, canvas, width, height * 5 / 100, thirdBase, halfUnit);
        drawSlash(path, canvas, twoUnits, height * 60 / 100, thirdBase, halfUnit);
        drawSlash(path, canvas, halfBase + unit * 4, height * 48 / 100, halfBase, quarterUnit);
        drawSlash(path, canvas, width * 2 / 3, height * 37 / 100, halfBase, halfUnit);
        drawSlash(path, canvas, 0, height * 78 / 100, thirdBase, thirdUnit);

        drawSlash(path, canvas, width * 60 / 100, height * 50 / 100, eighthBase, twoAndHalfUnits);
        drawSlash(path, canvas, width * 30 / 100, height * 62 / 100, twelfthBase, oneAndHalfUnits);
        drawSlash(path, canvas, width * 85 / 100, height * 35 / 100, baseSize / 16, unit * 5 / 4);
        drawSlash(path, canvas, width, height * 32 / 100, quarterBase, quarterUnit);
        drawSlash(path, canvas, 0, height * 85 / 100, halfBase, sixthUnit);
        drawSlash(path, canvas, width * 35 / 100, height * 75 / 100, thirdBase, halfUnit);
        drawSlash(path, canvas, width * 68 / 100, height * 60 / 100, eighthBase, sixthUnit);
        drawSlash(path, canvas, width * 58 / 100, height * 70 / 100, eighthBase, sixthUnit);
        drawSlash(path, canvas, width * 90 / 100, height * 50 / 100, eighthBase, quarterUnit);
        drawSlash(path, canvas, width * 90 / 100, height * 42 / 100, halfBase, quarterUnit);
        drawSlash(path, canvas, width * 22 / 100, height * 88 / 100, baseSize / 10, unit);
        drawSlash(path, canvas, width * 60 / 100, height * 77 / 100, thirdBase, twoUnits);
        drawSlash(path, canvas, width * 95 / 100, height * 56 / 100, eighthBase, threeQuarterUnits);
        drawSlash(path, canvas, width * 55 / 100, height * 85 / 100, halfBase, quarterUnit);
        drawSlash(path, canvas, width * 60 / 100, height * 90 / 100, twelfthBase, unit * 5 / 4);
        drawSlash(path, canvas, width, height * 70 / 100, quarterBase, quarterUnit);
        drawSlash(path, canvas, width, height * 80 / 100, sixthBase, threeUnits);
        drawSlash(path, canvas, width * 62 / 100, height, thirdBase, sixthUnit);
        drawSlash(path, canvas, width * 90 / 100, height * 93 / 100, quarterBase, quarterUnit);
    }

    // Draws a diagonal line from bottom-left to top-right centred on (x, y)
    public void drawSlash(Path path, Canvas canvas, float x, float y, float width, float strokeWidth) {
        // The width parameter shadows the field and acts as the half-extent. With x 100, y 50 and
        // width 25, the stroke runs from (75, 75) to (125, 25), so its length is width times 2√2.
        paint.setStrokeWidth(strokeWidth);
        // The path is shared by every call, so it must be reset; otherwise each drawPath would
        // repaint all earlier slashes with the new stroke width.
        path.reset();
        path.moveTo(x - width, y + width);
        path.lineTo(x + width, y - width);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns true unconditionally, even though onDraw here keeps no per-frame state and draws the
     * same strokes each time.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
