/*
 * Draws a black background, a staggered grid of faint lines, and a set of glowing strokes, all in
 * one accent color. The constructor fixes the geometry from the given size: unit is a tenth of the
 * width, blurStep a fortieth, and the center is the midpoint. It takes the color from a custom hex
 * string or from the palette in getPossibleColorList. onDraw reuses one Path and two Paints,
 * changing their color, stroke width, mask filter and path effect before each draw, so the order
 * of those setter calls decides how every stroke looks.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.Interpolator2;
import app.util.ColorPaintUtils;
import app.weather.widget.ArcPathHelper;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class GridGlowView extends BaseColorView {

    public final Paint linePaint;
    public final Path path;
    public final Paint fillPaint;
    public final float centerX;
    public final float centerY;
    public final float unit;
    public final float blurStep;
    public final float width;
    public final float height;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter outerBlur;
    public final BlurMaskFilter innerBlur;
    public final String[] colors;

    public GridGlowView(Context context, float w, float h, int indexOfPaintBasedOnCustomOrBuiltInColors, String customColor) {
        super(context);

        width = w;
        height = h;

        // All sizes scale with width. For a width of 400, blurStep is 10 and unit is 40, which
        // gives an outer blur radius of 10, an inner blur radius of 2.5 and a corner radius of 20.
        blurStep = width / 40f;

        centerX = width / 2;
        centerY = height / 2;

        unit = width / 10f;

        // A custom color is used only when the index is exactly -1 and customColor is non-null.
        // Any other index outside 0..size-1, such as 25 against the twenty palette entries, falls
        // back to entry 0.
        if (indexOfPaintBasedOnCustomOrBuiltInColors == -1 && customColor != null) {
            colors = new String[]{customColor};
        } else {
            List<String[]> li = getPossibleColorList();
            if (li != null && indexOfPaintBasedOnCustomOrBuiltInColors >= 0 && indexOfPaintBasedOnCustomOrBuiltInColors < li.size()) {
                colors = li.get(indexOfPaintBasedOnCustomOrBuiltInColors);
            } else {
                colors = li.get(0);
            }
        }

        // Paint and Path - can be reused
        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);

        linePaint = PaintFactory.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);

        linePaint.setStrokeWidth(2.2f);

        // The color set here is overwritten by onDraw before linePaint draws anything.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], linePaint);


        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        outerBlur = new BlurMaskFilter(blurStep, BlurMaskFilter.Blur.OUTER);
        innerBlur = new BlurMaskFilter(blurStep / 4, BlurMaskFilter.Blur.OUTER);

        cornerEffect = new CornerPathEffect(blurStep * 2);
    }

    /**
     * Each palette entry is a one-element array, and only element 0 is ever read. The constructor
     * uses the list position as the color index.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        LinkedList<String[]> colorList = new LinkedList<>();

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

        // Every frame starts by clearing to black. The outer blur paints only the halo outside
        // each stroke, so fillPaint strokes show as a glow around the crisp linePaint strokes
        // drawn afterward.
        canvas.drawColor(Color.BLACK);
        fillPaint.setMaskFilter(outerBlur);

        // Vertical + Horizontal Lines
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);

        ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], fillPaint);

        fillPaint.setStrokeWidth(blurStep / 4);

        ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], linePaint);

        linePaint.setStrokeWidth(blurStep / 3);
        // There are 15 rows of height/15, each with a horizontal line along its top and six
        // vertical segments spanning the row. Even rows place the segments at multiples of
        // width/5, and odd rows shift them by width/10. With a width of 400, even rows use x = 0,
        // 80 … 400 and odd rows use x = 40, 120 … 440.
        for (int i = 0; i < 15; i++) {
            canvas.drawLine(0, (height / 15) * i, width, (height / 15) * i, linePaint);
            for (int j = 0; j <= 5; j++) {
                if (i % 2 == 0) {
                    canvas.drawLine((width / 5) * j, (height / 15) * i, j * (width / 5), (((height / 15) * i) + (height / 15)), linePaint);
                } else {
                    canvas.drawLine((width / 10) + (width / 5) * j, (height / 15) * i, (width / 10) + (width / 5) * j, (((height / 15) * i) + (height / 15)), linePaint);
                }
            }
        }

        // Inner Lines
        linePaint.setPathEffect(cornerEffect);
        // The corner effect rounds path joints and stays set on both paints for the rest of the
        // frame.
        fillPaint.setPathEffect(cornerEffect);



        ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colors[0], linePaint);
        // This closed outline starts near the bottom left, rises along x = centerX - 2·unit,
        // arches over the top to the right side, and returns along the bottom through small
        // blurStep-sized curves.
        path.reset();
        path.moveTo(centerX - (unit * 2), centerY + (unit * 3) - (blurStep * 2));
        path.quadTo(centerX - (unit * 2), centerY - unit, centerX - (unit * 2), centerY - (unit * 3 / 2));
        path.quadTo(centerX, centerY - (unit * 4), centerX + (unit * 2), centerY - (unit * 3 / 2));
        ArcPathHelper.addArcPoint(unit, 3, centerY, path, centerX + (unit * 2));
        path.quadTo(centerX + (unit * 2) - (blurStep * 2), centerY + (unit * 3) + (blurStep * 3), centerX + (unit * 2) - (blurStep * 4), centerY + (unit * 3) - (blurStep * 2));
        path.quadTo((centerX + (unit * 2) - (blurStep * 5)), centerY + (unit * 3) - (blurStep * 4), centerX + (unit * 2) - (blurStep * 6), centerY + (unit * 3) - (blurStep * 2));
        ArcPathHelper.addArcPoint(unit, 4, centerY, path, centerX + (unit * 2) - (blurStep * 6));
        path.quadTo(centerX, centerY + (unit * 4) + (blurStep * 3), centerX - (unit * 2) + (blurStep * 6), centerY + (unit * 3) + (blurStep * 2));
        path.lineTo(centerX - (unit * 2) + (blurStep * 6), centerY + (unit * 3) - (blurStep * 4));
        path.quadTo(centerX - (unit * 2) + (blurStep * 5), centerY + (unit * 3) - (blurStep * 4), centerX - (unit * 2) + (blurStep * 4), centerY + (unit * 3) - (blurStep * 2));
        path.quadTo(centerX - (unit * 2) + (blurStep * 2), centerY + (unit * 3) + (blurStep * 2), centerX - (unit * 2), centerY + (unit * 3) - (blurStep * 2));
        path.close();

        // Each path is drawn in three passes: a blurred colored halo, a half-transparent white
        // blurred halo over it, and then the sharp line.
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, linePaint);
        // The moveTo calls split this path into separate subpaths. There are two arc pairs at
        // height centerY - unit, one on each side of the center, and a short vertical segment at
        // centerX + unit.
        path.reset();
        path.moveTo(centerX + (unit / 2), centerY - unit);
        ArcPathHelper.addArcPoint(blurStep, 2, centerY - unit, path, centerX + (unit / 2) + (blurStep * 2));
        path.moveTo(centerX + (unit / 2) + (blurStep * 2), centerY - unit);
        ArcPathHelper.addArcPoint(blurStep, 2, centerY - unit, path, centerX + (unit / 2));
        path.moveTo(centerX - (unit / 2), centerY - unit);
        ArcPathHelper.addArcPoint(blurStep, 2, centerY - unit, path, centerX - (unit / 2) - (blurStep * 2));
        path.moveTo(centerX - (unit / 2) - (blurStep * 2), centerY - unit);
        ArcPathHelper.addArcPoint(blurStep, 2, centerY - unit, path, centerX - (unit / 2));
        path.moveTo(centerX + unit, centerY + (unit / 2) + (blurStep * 3 / 2));
        path.lineTo(centerX + unit, centerY + unit + blurStep);
        // The smaller inner blur keeps the glow around these thin strokes tight.
        fillPaint.setMaskFilter(innerBlur);
        fillPaint.setStrokeWidth(blurStep / 4);
        // The color has to be applied again because the white pass above left fillPaint white.
        ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], fillPaint);
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(path, fillPaint);
        // These strokes are thinner than the grid lines, at blurStep/4 against blurStep/3.
        linePaint.setStrokeWidth(blurStep / 4);
        canvas.drawPath(path, linePaint);
        path.reset();
        // This is a single quadratic curve between two points unit/2 below the center on each
        // side, with its control point at centerX and a height from Interpolator2.
        path.moveTo(centerX - unit, centerY + (unit / 2));
        path.quadTo(centerX, Interpolator2.interpolate(3f, unit, 2f, centerY), (centerX + unit), (centerY + (unit / 2)));
        fillPaint.setStrokeWidth(blurStep / 4);
        // The color is reapplied again, since fillPaint is still white from the previous pass.
        ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], fillPaint);
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(path, fillPaint);
        linePaint.setStrokeWidth(blurStep / 4);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean isAnimated() {
        // The view reports itself as animated, but onDraw keeps no time-based state, so each frame
        // draws the same picture for a given size.
        return true;
    }

}
