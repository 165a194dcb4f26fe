/*
 * Draws a hexagon-themed pattern over black in this order: six large hexagons around the centre, a
 * fan of lines through the centre, a central hexagon filled and then outlined with dashes, 250
 * random dots in the middle area, a filled triangle, and a ring of six circle pairs. All sizes
 * come from width (unit is width/35, quarterWidth is width/8). One Paint is reconfigured step by
 * step, so each section relies on the style, stroke width, colour and path effect set just before
 * it. The local angle is carried from the first loop into the last one, and the dot positions come
 * from a Random, so they change on every draw.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorPaintUtils;
import geometry.Interpolator2;
import app.geometry.PolarX;
import app.geometry.PolarY;
import shapes.PolygonPath;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

// Hexagon dots
public class HexagonDotsDrawable extends BaseColorView {
    public final float unit;
    public final float width, height, halfWidth, halfHeight, quarterWidth;
    public final PolygonPath hexagonPath;
    public final Path path;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    public final String[] colorValues;
    public final Random random;
    /**
     * Not final and read throughout onDraw, so changing it alters the colour prefixes used on the
     * next draw.
     */
    public boolean highlighted;

    public HexagonDotsDrawable(Context context, float width, float height, int colorIndex, String customColor, boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
        this.width = width;
        this.height = height;
        unit = this.width / 35;
        halfWidth = this.width / 2;
        halfHeight = this.height / 2;
        // halfWidth/4 equals width/8; for example, width 350 gives unit 10, halfWidth 175 and
        // quarterWidth 43.75.
        quarterWidth = halfWidth / 4;

        // A colorIndex of -1 with a non-null customColor overrides the palette; any other
        // out-of-range index falls back to palette entry 0.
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
        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        hexagonPath = new PolygonPath();
        // Draws 10 pixels and skips 25, starting at phase 0; the effect applies only between
        // setPathEffect(dashEffect) and setPathEffect(null) in onDraw.
        float[] intervals = {10.0f, 25.0f};
        dashEffect = new DashPathEffect(intervals, 0.0f);
        // One Random per view, and it is never seeded, so the dot positions differ on each draw.
        random = new Random();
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
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.BLACK);
        // Starts at 90 and steps by 60, so the six passes use 90, 150, 210, 270, 330 and 390,
        // which leaves angle at 450 for the final loop.
        float angle = 90;
        for (int value = 1; value <= 6; value++) {
            // The centre is shifted from the view centre at the current angle, with 4 ×
            // quarterWidth (half the width) passed to PolarX and PolarY as both sizes; the third
            // build argument is 2.2 × quarterWidth.
            hexagonPath.build((float)((double)halfWidth
                    + PolarX.offset(angle, quarterWidth * 4, quarterWidth * 4)),
                    (float)((double)halfHeight
                            + PolarY.offset(angle, quarterWidth * 4, quarterWidth * 4)),
                    (quarterWidth * 220) / 100, 6);
            canvas.drawPath(hexagonPath.path, paint);
            angle += 60;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 10);
        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        }

        // Each line joins (offset, 0) to (width - offset, height), so every line passes through
        // the centre. Because offset is an int, offset += unit truncates each sum: with unit 10.5
        // the offsets run 0, 10, 20 and so on. With width 350 and unit 10, the loop draws 35
        // lines.
        int offset = 0;
        while (offset < width) {
            canvas.drawLine(offset, 0, width - offset, height, paint);
            offset += unit;
        }

        // The dash effect stays on the paint for the black fill and the coloured outline below,
        // until setPathEffect(null) clears it.
        paint.setPathEffect(dashEffect);
        // Replaces the path the first loop left in hexagonPath with one built from the view
        // centre, using halfWidth as the third argument; the fill and the outline below both draw
        // this path.
        hexagonPath.build(halfWidth, halfHeight, halfWidth, 6);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(hexagonPath.path, paint);

        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        }
        canvas.drawPath(hexagonPath.path, paint);

        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        }
        paint.setStyle(Paint.Style.FILL);
        int angles = 0;
        // Draws 250 dots. Each coordinate is nextInt over a span of 4 × quarterWidth (half the
        // width) plus the centre minus 2 × quarterWidth; with width 350, x runs from 87.5 to
        // 261.5. nextInt needs a positive bound, so a width under 2 truncates the span to 0 and
        // throws.
        while (angles < 250) {
            canvas.drawCircle(random.nextInt((int)((halfWidth + (quarterWidth * 2)) - (halfWidth - (quarterWidth * 2)))) + (halfWidth - (quarterWidth * 2)),
                    random.nextInt((int)((halfHeight + (quarterWidth * 2)) - (halfHeight - (quarterWidth * 2)))) + (halfHeight - (quarterWidth * 2)),
                    unit/8,
                    paint);
            angles++;
        }

        paint.setStyle(Paint.Style.STROKE);
        // Clearing the dash here makes the triangle and the final circles solid.
        paint.setPathEffect(null);
        paint.setStrokeWidth(unit / 6);
        // The triangle's apex is 3 × quarterWidth above the centre. Both base corners share one y,
        // 1.5 × quarterWidth plus unit below the centre, and their x values come from the two
        // helper calls shifted by +unit and -unit.
        path.reset();
        path.moveTo(halfWidth, halfHeight - (quarterWidth * 3));
        path.lineTo(Interpolator2.interpolate(quarterWidth, 5.0f, 2.0f, halfWidth) + unit, (quarterWidth * 3 / 2) + halfHeight + unit);
        path.lineTo(FractionMath.computeOffset(quarterWidth, 5.0f, 2.0f, halfWidth) - unit, (quarterWidth * 3 / 2) + halfHeight + unit);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        if (highlighted) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colorValues[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colorValues[0], paint);
        }
        canvas.drawPath(path, paint);
        // This width applies to the stroked circles in the loop; the filled dots inside each
        // iteration are not affected by stroke width.
        paint.setStrokeWidth(unit / 3);
        // the angle continues from where the first hexagon loop left it
        for (int i = 1; i <= 6; i++) {
            paint.setStyle(Paint.Style.STROKE);
            // Outline circle of radius 1.5 × quarterWidth, its centre shifted from the view centre
            // at the current angle, with that same value as both offset sizes.
            canvas.drawCircle((float)((double)halfWidth
                            + PolarX.offset(angle, (quarterWidth * 3) / 2, (quarterWidth * 3) / 2)),
                    (float)((double)halfHeight
                            + PolarY.offset(angle, (quarterWidth * 3) / 2, (quarterWidth * 3) / 2)),
                    (quarterWidth * 3) / 2,
                    paint);
            // Small filled dot of radius quarterWidth/4, placed at the same angle with a
            // quarterWidth/4 offset; the style returns to STROKE at the top of the next iteration.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float)((double)halfWidth
                            + PolarX.offset(angle, quarterWidth/4, quarterWidth/4)),
                    (float)((double)halfHeight
                            + PolarY.offset(angle, quarterWidth/4, quarterWidth/4)),
                    quarterWidth/4,
                    paint);
            angle += 60;
        }
    }

    /**
     * Returns true unconditionally; the random dots in onDraw differ on each call.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
