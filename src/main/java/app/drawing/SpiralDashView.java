/*
 * Draws a glowing disk on a black background, ringed by fourteen circles of curved dotted strokes,
 * all tinted from one hex color string. The constructor derives every size from the view width and
 * picks the color, either the given string or a palette entry. onDraw reuses one Paint and one
 * Path, reconfiguring the paint in a fixed order for the disk, its blurred glow and the dotted
 * curves. Each ring has nine quadratic curves whose points are recomputed into shared fields on
 * every pass.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;


import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class SpiralDashView extends BaseColorView {
    public final float centerX;
    public final float centerY;
    public final float innerRadius;
    public final float radius;
    /**
     * Base length of width / 40; blur radius, dot size, dot spacing and ring spacing are multiples
     * of it.
     */
    public final float unit;
    public final float startOffset;
    public final RectF bounds;
    public final Paint paint;

    /**
     * Angle in degrees between curves on a ring; onDraw resets it to 40 before each draw, giving
     * 360 / 40 = 9 curves per ring.
     */
    public float angleStep;
    public final float spacing;
    public final float offset;
    public final float ringRadius;
    public final boolean alternate;
    public final String[] colors;
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final PathDashPathEffect dashEffect;
    /**
     * Control and end points of the current curve, overwritten for every curve drawn.
     */
    public float controlX;
    public float controlY;
    public float endX;
    public float endY;

    public SpiralDashView(Context context, float width, float height, int index, String color, boolean alternate) {
        super(context);
        radius = width;
        this.alternate = alternate;
        // With width 400: unit 10, ringStep about 26.67, innerRadius 50, spacing 35, offset 7.5,
        // ringRadius about 53.33 and startOffset about 3.33; height only sets centerY.
        unit = width / 40.0f;
        centerX = width / 2.0f;
        centerY = height / 2.0f;
        float ringStep = width / 15.0f;
        innerRadius = width / 8.0f;
        spacing = (unit * 7.0f) / 2.0f;
        offset = (unit * 3.0f) / 4.0f;
        ringRadius = ringStep * 2.0f;
        startOffset = ringStep / 8.0f;
        // Index -1 with a non-null color uses that color alone; any other index selects a palette
        // entry, and an index outside the list falls back to entry 0.
        if (index == -1 && color != null) {
            colors = new String[]{color};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }
        }
        bounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Only colors[0] is used for tinting; the prefix string goes to the helper together with
        // it.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        blurFilter = new BlurMaskFilter(unit * 5.0f, BlurMaskFilter.Blur.NORMAL);
        path.reset();
        // The path first serves as the dot stamp: a circle of radius unit / 4, repeated every unit
        // along each curve and rotated to follow it; onDraw later resets the same Path for the
        // curves.
        path.addCircle(0.0f, 0.0f, unit / 4.0f, Path.Direction.CW);
        dashEffect = new PathDashPathEffect(path, unit, 0.0f, PathDashPathEffect.Style.ROTATE);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color entries; the constructor's index refers to positions in this list.
        LinkedList<String[]> list = new LinkedList();
        list.add(new String[]{"FF0000"});
        list.add(new String[]{"FFCD02"});
        list.add(new String[]{"0BD318"});
        list.add(new String[]{"87CEFA"});
        list.add(new String[]{"01FDD7"});
        list.add(new String[]{"FF2D55"});
        list.add(new String[]{"C86EDF"});
        list.add(new String[]{"808000"});
        list.add(new String[]{"F0A30A"});
        list.add(new String[]{"A04000"});
        list.add(new String[]{"CCCCCC"});
        list.add(new String[]{"76608A"});
        list.add(new String[]{"87794E"});
        list.add(new String[]{"D80073"});
        list.add(new String[]{"6D8764"});
        list.add(new String[]{"825A2C"});
        list.add(new String[]{"4d79ff"});
        list.add(new String[]{"ff6600"});
        list.add(new String[]{"6A00FF"});
        list.add(new String[]{"1BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The paint still carries the dash effect and stroke style from the previous draw, so both
        // are cleared before filling the inner disk.
        paint.setPathEffect(null);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // A second pass over the same disk with the blur filter draws a soft tinted glow;
        // alternate picks the higher prefix for this glow and for the curves.
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        if (alternate) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#59"), colors[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
        }
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        paint.setPathEffect(dashEffect);
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);
        if (alternate) {
            ColorPaintUtils.applyHexColor(new StringBuilder("#73"), colors[0], paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], paint);
        }
        // The width set in the constructor is overridden here on every draw, after the fill passes
        // above.
        paint.setStrokeWidth(unit / 4.0f);
        angleStep = 40.0f;
        // Ring i lies i * spacing further out; with width 400, ring 0 has outer radius about 60.83
        // and ring 13 about 515.83.
        for (int i = 0; i < 14; i++) {
            bounds.set(centerX - ringRadius - (spacing * i), centerY - ringRadius - (spacing * i), centerX + ringRadius + (spacing * i), centerY + ringRadius + (spacing * i));
            for (int j = 0; j < 360.0f / angleStep; j++) {
                float startX;
                float startY;
                float controlXOffset;
                path.reset();
                // Odd rings are drawn with every angle shifted by 20 radians
                if (i % 2 == 0) {
                    // Start and end use radius i * spacing + ringRadius + offset at 40j - 20 and
                    // 40j - 60 degrees, while the control uses the much smaller radius i * spacing
                    // + startOffset at 40j - 45 degrees, so each curve bends inward; for j = 0 it
                    // runs from -20 to -60 degrees.
                    startX = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + (ringRadius + offset)) * Math.cos(Math.toRadians((angleStep * j) - 20.0f)), centerX);
                    startY = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + (ringRadius + offset)) * Math.sin(Math.toRadians((angleStep * j) - 20.0f)), centerY);
                    path.moveTo(startX, startY);
                    controlXOffset = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + startOffset) * Math.cos(Math.toRadians((angleStep * j) - 45.0f)), centerX);
                    controlX = controlXOffset;
                    float controlYOffset = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + startOffset) * Math.sin(Math.toRadians((angleStep * j) - 45.0f)), centerY);
                    controlY = controlYOffset;
                    endX = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + (ringRadius + offset)) * Math.cos(Math.toRadians((angleStep * j) - 60.0f)), centerX);
                    endY = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + (ringRadius + offset)) * Math.sin(Math.toRadians((angleStep * j) - 60.0f)), centerY);
                } else {
                    startX = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + (ringRadius + offset)) * Math.cos(Math.toRadians((angleStep * j) - 20.0f) - 20.0d), centerX);
                    startY = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + (ringRadius + offset)) * Math.sin(Math.toRadians((angleStep * j) - 20.0f) - 20.0d), centerY);
                    path.moveTo(startX, startY);
                    controlXOffset = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + startOffset) * Math.cos(Math.toRadians((angleStep * j) - 45.0f) - 20.0d), centerX);
                    controlX = controlXOffset;
                    float controlYOffset = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + startOffset) * Math.sin(Math.toRadians((angleStep * j) - 45.0f) - 20.0d), centerY);
                    controlY = controlYOffset;
                    endX = (float) DoubleUtil.sum(centerX, centerX, ((i * spacing) + (ringRadius + offset)) * Math.cos(Math.toRadians((angleStep * j) - 60.0f) - 20.0d), centerX);
                    endY = (float) DoubleUtil.sum(centerY, centerY, ((i * spacing) + (ringRadius + offset)) * Math.sin(Math.toRadians((angleStep * j) - 60.0f) - 20.0d), centerY);
                }
                // Each curve is drawn at once, since path is reset for the next one.
                path.quadTo(controlX, controlY, endX, endY);
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
