/*
 * Draws a tiled pattern of line-and-arc hook shapes and diagonal square pairs in one translucent
 * color over a black background. The constructor picks the color string, either from rawColor or
 * from the fixed palette that getPossibleColorList builds. It also precomputes every length as a
 * multiple of unit, one hundredth of the width, so the pattern scales with the view width. onDraw
 * then walks two staggered grids, rebuilding the one shared Path and RectF for each shape and
 * stroking it twice, first black and then with the blurred colored paint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class ArcPatternIndicator extends BaseColorView {
    /**
     * Each length is unit times the number in its name: step1_5 is 1.5 units, while span8 and
     * startX are 8 and 11 units. With width 400, unit is 4, so step3 is 12 and startX is 44.
     */
    public final float unit, width, height, span8, strokeWidth, startX, step3, step1_5, step5, step4, step7, step2, step9, step10, step12;
    public final Path path;
    public final RectF rect;
    public final Paint backPaint, strokePaint;
    public final String[] colors;
    public final BlurMaskFilter blurFilter;

    public ArcPatternIndicator(Context context, int width, int height, int colorIndex, String rawColor, boolean isStrong) {
        super(context);
        // rawColor is used only when colorIndex is -1 and rawColor is non-null. isStrong chooses
        // which alpha prefix, #73 or #4D, is joined to it by ConcatTwo.concat.
        if (colorIndex == -1 && rawColor != null) {
            if (isStrong) {
                String first = "#73";
                colors = new String[]{ConcatTwo.concat(first, rawColor)};
            } else {
                String first = "#4D";
                colors = new String[]{ConcatTwo.concat(first, rawColor)};
            }

        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside the palette, including -1 when rawColor is null, falls back to
            // entry 0.
            colors = (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) ? colorList.get(colorIndex) : colorList.get(0);
        }
        this.width = width;
        this.height = height;
        unit = this.width / 100f;
        // The blur radius is a fixed 5 pixels and does not scale with unit the way the other
        // lengths do.
        blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();
        strokeWidth = unit / 2;
        span8 = unit * 8;
        startX = unit * 11;
        step3 = unit * 3;
        step1_5 = unit * 3 / 2;
        step5 = unit * 5;
        step4 = unit * 4;
        step7 = unit * 7;
        step2 = unit * 2;
        step9 = unit * 9;
        step10 = unit * 10;
        step12 = unit * 12;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call; every entry is a one-element array, and onDraw reads
        // only colors[0].
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D6e52ec"});//0  -dark blue
        list.add(new String[]{"#4DFF0000"});//1  - red
        list.add(new String[]{"#4DFFCD02"});//2  -yellow
        list.add(new String[]{"#4D0BD318"});//3  -green
        list.add(new String[]{"#4D87CEFA"});//4  -blue
        list.add(new String[]{"#4Db3ffb3"});//5  -new green
        list.add(new String[]{"#4DC86EDF"});//6  -purple
        list.add(new String[]{"#4D808000"});//7  -army Green
        list.add(new String[]{"#4DF0A30A"});//8  -goldenRod
        list.add(new String[]{"#4DA04000"});//9  -brown
        list.add(new String[]{"#4DCCCCCC"});//10 - gray
        list.add(new String[]{"#4D76608A"});//11 - mauve
        list.add(new String[]{"#4D87794E"});//12 - olive
        list.add(new String[]{"#4DD80073"});//13 - crimson
        list.add(new String[]{"#4D6D8764"});//14 - teal
        list.add(new String[]{"#4D825A2C"});//15 - sienna
        list.add(new String[]{"#4D4d79ff"});//16 - cobalt blue
        list.add(new String[]{"#4Dff6600"});//17 - orange
        list.add(new String[]{"#4D6A00FF"});//18 - electric purple
        list.add(new String[]{"#4D1BA1E2"});//19 - teal new

        return list;
    }

    @Override
    public boolean isAnimated() {
        // Returns true unconditionally; onDraw itself uses no time-dependent state.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole canvas to black each frame before any shape is stroked.
        canvas.drawColor(Color.BLACK);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.BLACK);
        backPaint.setStrokeWidth(unit / 2);

        // Only the colored paint is blurred, so its glow spreads over the sharp black stroke of
        // the same width drawn just before it.
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(strokeWidth);
        // Rows step 23 units starting 8 units above the top, and columns step 36 units from 11
        // units out to twice the width. With width 400 that gives j = -32, 60, 152… and i = 44,
        // 188, 332… up to 764.
        for (float j = -span8; j <= height; j += unit * 23) {
            for (float i = startX; i <= width * 2; i += unit * 36) {
                // The Path is shared, so it must be reset before each shape, or the earlier shapes
                // would be stroked again.
                path.reset();
                path.moveTo(i + unit, j);
                path.lineTo(i - step3, j);
                path.lineTo(i - step3, j + step1_5);
                path.lineTo(i - unit, j + step1_5);
                rect.set(i - step5, j - step3, i - unit, j + step3);
                // forceMoveTo true starts the arc as a new contour, so no line joins it to the
                // previous point; the sweep is 290° clockwise from 25°.
                path.arcTo(rect, 25f, 290f, true);
                path.lineTo(i, j - step4);
                rect.set(i - step7, j - step5, i + unit, j + step5);
                // The negative sweep runs counter-clockwise from 315° back to 0°.
                path.arcTo(rect, 315f, -315f, true);
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);

                // The second hook sits to the right of i, with both arc start angles 180° greater
                // than in the first hook (205 vs 25, 135 vs 315).
                path.reset();
                path.moveTo(i + unit * 0, j);
                path.lineTo(i + step4, j);
                path.lineTo(i + step4, j - step1_5);
                path.lineTo(i + step2, j - step1_5);
                rect.set(i + step2, j - step3, i + unit * 6, j + step3);
                path.arcTo(rect, 205f, 290f, true);
                path.lineTo(i + unit, j + step4);
                rect.set(i, j - step5, i + span8, j + step5);
                path.arcTo(rect, 135f, -315f, true);
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);


                // Outlines two 2-unit squares that touch diagonally at (i - 9u, j + 5u), with the
                // path passing through that corner twice; four such pairs sit below-left,
                // above-left, above-right and below-right of the hooks.
                path.reset();
                path.moveTo(i - step7, j + step3);
                path.lineTo(i - step9, j + step3);
                path.lineTo(i - step9, j + step5);
                path.lineTo(i - startX, j + step5);
                path.lineTo(i - startX, j + step7);
                path.lineTo(i - step9, j + step7);
                path.lineTo(i - step9, j + step5);
                path.lineTo(i - step7, j + step5);
                path.lineTo(i - step7, j + step3);
                // close adds no visible segment, since the last lineTo already returns to the
                // start point.
                path.close();
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(i - step7, j - step3);
                path.lineTo(i - step9, j - step3);
                path.lineTo(i - step9, j - step5);
                path.lineTo(i - startX, j - step5);
                path.lineTo(i - startX, j - step7);
                path.lineTo(i - step9, j - step7);
                path.lineTo(i - step9, j - step5);
                path.lineTo(i - step7, j - step5);
                path.lineTo(i - step7, j - step3);
                path.close();
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(i + span8, j - step3);
                path.lineTo(i + step10, j - step3);
                path.lineTo(i + step10, j - step5);
                path.lineTo(i + step12, j - step5);
                path.lineTo(i + step12, j - step7);
                path.lineTo(i + step10, j - step7);
                path.lineTo(i + step10, j - step5);
                path.lineTo(i + span8, j - step5);
                path.lineTo(i + span8, j - step3);
                path.close();
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(i + span8, j + step3);
                path.lineTo(i + step10, j + step3);
                path.lineTo(i + step10, j + step5);
                path.lineTo(i + step12, j + step5);
                path.lineTo(i + step12, j + step7);
                path.lineTo(i + step10, j + step7);
                path.lineTo(i + step10, j + step5);
                path.lineTo(i + span8, j + step5);
                path.lineTo(i + span8, j + step3);
                path.close();
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);
            }
        }

        // The second grid draws only the two hooks. It is shifted 18 units right (29 vs 11, half
        // the 36-unit column step) and 11 units down (3 vs -8) so its hooks fall between the first
        // grid's tiles. With width 400 it starts at i = 116, j = 12.
        for (float j = step3; j <= height; j += unit * 23) {
            for (float i = unit * 29; i <= width * 2; i += unit * 36) {
                // This geometry repeats the first grid's two hooks; a change to one set must be
                // copied to the other to keep both grids matching.
                path.reset();
                path.moveTo(i + unit, j);
                path.lineTo(i - step3, j);
                path.lineTo(i - step3, j + step1_5);
                path.lineTo(i - unit, j + step1_5);
                rect.set(i - step5, j - step3, i - unit, j + step3);
                path.arcTo(rect, 25f, 290f, true);
                path.lineTo(i, j - step4);
                rect.set(i - step7, j - step5, i + unit, j + step5);
                path.arcTo(rect, 315f, -315f, true);
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(i + unit * 0, j);
                path.lineTo(i + step4, j);
                path.lineTo(i + step4, j - step1_5);
                path.lineTo(i + step2, j - step1_5);
                rect.set(i + step2, j - step3, i + unit * 6, j + step3);
                path.arcTo(rect, 205f, 290f, true);
                path.lineTo(i + unit, j + step4);
                rect.set(i, j - step5, i + span8, j + step5);
                path.arcTo(rect, 135f, -315f, true);
                canvas.drawPath(path, backPaint);
                canvas.drawPath(path, strokePaint);
            }
        }
    }
}
