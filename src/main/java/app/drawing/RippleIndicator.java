/*
 * Draws a ripple indicator on a black background in one chosen color. It paints six widening
 * rings, two smaller ovals, a fan of 36 curved rays from near the centre, and a small centre oval
 * built up in several passes. The constructor fixes float metrics from the size and the color
 * entry. onDraw changes the style, width and color of the shared fillPaint and strokePaint as it
 * goes, so it resets the ones it needs at its start. Colors are passed to
 * ColorPaintUtils.applyHexColor with a '#'-led prefix such as "#4D".
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ColorPaintUtils;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;
import app.geometry.PolarX;
import app.geometry.PolarY;

import java.util.LinkedList;
import java.util.List;

public class RippleIndicator extends BaseColorView {
    /**
     * With size 400 and height 400: unit 10, step 40, spacing 40, centerX 200 and centerY 200.
     * centerX comes from size and centerY from height.
     */
    public final float unit, step, spacing;
    public final Path path;
    public final float size, centerX, centerY;
    public final Paint fillPaint, strokePaint;
    public final RectF bounds;
    public final String[] colors;
    public final BlurMaskFilter blurFilter;
    /**
     * Scratch values, rewritten for each ray in onDraw.
     */
    public float angle, pointX, pointY, controlX, controlY, endX, endY;

    public RippleIndicator(Context context, float size, float height, int colorIndex, String rawColor) {
        super(context);
        this.size = size;
        unit = size / 40f;
        centerX = size / 2f;
        centerY = height / 2f;
        step = size / 10f;
        spacing = unit * 4f;

        // Determine colors to use
        if (colorIndex == -1 && rawColor != null) {
            colors = new String[]{rawColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = (colorList != null && colorIndex >= 0 && colorIndex < colorList.size())
                    ? colorList.get(colorIndex) : colorList.get(0);
        }

        path = new Path();
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        // The stroke width and color set here are replaced in every onDraw before they are used.
        strokePaint = PaintFactory.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // The OUTER blur has radius 2*unit (20 for size 400) and draws only a glow outside the
        // edges of each shape painted with fillPaint.
        blurFilter = new BlurMaskFilter(unit * 2f, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"FF0000"});//0  - red
        list.add(new String[]{"FFCD02"});//1  -yellow
        list.add(new String[]{"0BD318"});//2  -green
        list.add(new String[]{"87CEFA"});//3  -blue
        list.add(new String[]{"01FDD7"});//4  -cyan
        list.add(new String[]{"FF2D55"});//5  -pink
        list.add(new String[]{"C86EDF"});//6  -purple
        list.add(new String[]{"808000"});//7  -army Green
        list.add(new String[]{"F0A30A"});//8  -goldenRod
        list.add(new String[]{"A04000"});//9  -brown
        list.add(new String[]{"CCCCCC"});//10 - gray
        list.add(new String[]{"76608A"});//11 - mauve
        list.add(new String[]{"87794E"});//12 - olive
        list.add(new String[]{"D80073"});//13 - crimson
        list.add(new String[]{"6D8764"});//14 - teal
        list.add(new String[]{"825A2C"});//15 - sienna
        list.add(new String[]{"4d79ff"});//16 - cobalt blue
        list.add(new String[]{"ff6600"});//17 - orange
        list.add(new String[]{"6A00FF"});//18 - electric purple
        list.add(new String[]{"1BA1E2"});//19 - teal new
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // These are set again on every frame because the end of onDraw leaves strokePaint in FILL
        // style and black. Without this reset, the next frame's rings would be solid fills.
        fillPaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);

        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], fillPaint);
        ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], strokePaint);
        strokePaint.setStrokeWidth(unit / 4f);

        // The six rings grow by spacing on each step, but the left edge moves out at only 85% of
        // that rate, so the rings shift right. For i = 1 in the sample the bounds are 126, 80,
        // 320, 320; larger i reach past the view. Each ring is outlined and then given the blurred
        // fill.
        for (int i = 1; i < 7; i++) {
            bounds.set(centerX - step - spacing * i * 85 / 100, centerY - step - spacing * i * 2, centerX + step + spacing * i * 2, centerY + step + spacing * i * 2);
            canvas.drawOval(bounds, strokePaint);
            canvas.drawOval(bounds, fillPaint);
        }

        for (int i = 1; i < 3; i++) {
            // Two inner outline ovals; i = 1 gives 170,148 to 250,252 in the sample.
            bounds.set(centerX - step / 2f - unit, centerY - step / 2f - spacing * i * 80 / 100, centerX + step / 2f - unit + spacing * i, centerY + step / 2f + spacing * i * 80 / 100);
            canvas.drawOval(bounds, strokePaint);
        }

        angle = 0;
        for (int i = 1; i <= 36; i++) {
            // The cosine and sine terms are multiplied by 0, so every ray starts at (centerX -
            // unit/2, centerY), which is (195,200) in the sample.
            pointX = (float) (0 * Math.cos(Math.toRadians(angle)) + centerX - unit / 2f);
            pointY = (float) (0 * Math.sin(Math.toRadians(angle)) + centerY);
            // The control point uses angle - 20 with centerX, and the end point uses angle - 40
            // with size. Both go through PolarX/PolarY.offset and are moved by the same centre
            // offset. angle steps by 10 degrees across the 36 rays, from 0 to 350.
            controlX = (float) (PolarX.offset(angle - 20, centerX, centerX) + centerX - unit / 2f);
            controlY = (float) (PolarY.offset(angle - 20, centerX, centerX) + centerY);
            endX = (float) (PolarX.offset(angle - 40, size, size) + centerX - unit / 2f);
            endY = (float) (PolarY.offset(angle - 40, size, size) + centerY);

            path.reset();
            path.moveTo(pointX, pointY);
            path.quadTo(controlX, controlY, endX, endY);
            canvas.drawPath(path, strokePaint);

            angle += 10;
        }
        // Centre oval; its right and bottom are 229 and 236 in the sample, and its left and top
        // come from FractionMath.computeOffset.
        bounds.set(FractionMath.computeOffset(unit, 3f, 2f, centerX - step / 10f), FractionMath.computeOffset(spacing, 80f, 100f, centerY - step / 10f), centerX + step / 10f - unit * 3f / 2 + spacing, centerY + step / 10f + spacing * 80 / 100);
        canvas.drawOval(bounds, strokePaint);

        // The centre oval is layered as an outline, then a black fill that hides what lies
        // beneath, then the blurred "#80" fill, then a "#1A" fill with strokePaint, which is still
        // in FILL style.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawOval(bounds, strokePaint);

        ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], fillPaint);
        canvas.drawOval(bounds, fillPaint);

        ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], strokePaint);
        canvas.drawOval(bounds, strokePaint);
    }
}
