/*
 * Draws a glowing hexagonal target on a black background: a blurred outer halo, a faint filled
 * hexagon, thirty concentric hexagon outlines, six black spokes and a layered centre. The
 * constructor picks the colour set and builds one Paint, one PolygonPath, a corner effect and a
 * blur filter, all scaled from the view width. onDraw then reconfigures that single Paint before
 * each layer, so each stage relies on the style, width, mask filter and colour left or reset by
 * the steps before it. Only colors[0] is ever drawn.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import shapes.PolygonPath;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;

public class GlowSpinnerView extends BaseColorView {

    /**
     * Base size unit, width / 35; for a width of 350 it is 10, and the stroke widths, blur radius
     * and ring gaps all scale from it.
     */
    public final float unit;
    public final Paint paint;
    public final float centerX;
    public final float centerY;
    public final String[] colors;
    public final PolygonPath polygonPath;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    /**
     * One tenth of centerX, so 17.5 for a width of 350; it sets the innermost ring radius and the
     * halo size.
     */
    public final float spacing;
    /**
     * Scratch endpoints for the spoke loop, overwritten on every iteration.
     */
    public float startX;
    public float startY;
    public float endX;

    public GlowSpinnerView(Context context, float width, float height, int colorId, String color) {
        super(context);
        unit = width / 35f;
        centerX = width / 2f;
        centerY = height / 2f;
        spacing = centerX / 10f;

        // A colorId of -1 with a non-null colour uses that single colour; any other id indexes the
        // preset list, and an out-of-range id falls back to entry 0.
        if (colorId == -1 && color != null) {
            colors = new String[]{color};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && colorId >= 0 && colorId < list.size()) {
                colors = list.get(colorId);// Possible colors
            } else {
                colors = list != null ? list.get(0) : new String[]{};// Possible colors
            }
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Each applyHexColor call receives a two-digit prefix together with colors[0], and the
        // prefix varies between draw steps.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
        paint.setStyle(Paint.Style.STROKE);

        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        polygonPath = new PolygonPath();

        cornerEffect = new CornerPathEffect(unit / 2);
        blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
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


        paint.setStrokeWidth(unit / 6f);
        paint.setPathEffect(cornerEffect);
        // With unit 10 and spacing 17.5, the halo hexagon has radius 115 and the filled hexagon
        // below it has radius 105.
        polygonPath.build(centerX, centerY, spacing * 6 + unit, 6);
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 2f);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#33"), colors[0], paint);
        canvas.drawPath(polygonPath.path, paint);

        polygonPath.build(centerX, centerY, spacing * 6, 6);
        paint.setStyle(Paint.Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#0D"), colors[0], paint);
        canvas.drawPath(polygonPath.path, paint);

        // The blur must be cleared here, otherwise the ring loop would start with blurred strokes.
        paint.setMaskFilter(null);
        paint.setStrokeWidth(unit / 6f);
        paint.setStyle(Paint.Style.STROKE);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#33"), colors[0], paint);
        for (int i = 1; i <= 30; i++) {
            // The radius grows by 1.8 units per ring: with unit 10 that is 35.5 at i = 1 and 557.5
            // at i = 30.
            polygonPath.build(centerX, centerY, spacing + (90f * unit / 100f) * (2 * i), 6);
            // Each of the first seven rings is first drawn with a wider, blurred, half-transparent
            // white stroke, then the colour is restored so the sharp coloured stroke at 126 lands
            // on top of the glow.
            if (i < 8) {
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth((unit / 12f) + (unit / 20f) * i);
                paint.setColor(Color.parseColor("#80ffffff"));
                canvas.drawPath(polygonPath.path, paint);
                paint.setMaskFilter(null);
                ColorPaintUtils.applyHexColor(new StringBuilder().append("#33"), colors[0], paint);
            }
            paint.setStrokeWidth((unit / 8f) + (unit / 20f) * i);
            canvas.drawPath(polygonPath.path, paint);
        }

        paint.setStrokeWidth(unit / 2f);
        paint.setColor(Color.BLACK);
        // Six radial lines, 60 degrees apart
        for (int k = 1, power = 0; k <= 6; k++, power += 60) {
            startX = (float) DoubleUtil.sum(centerX, centerX, Math.cos(Math.toRadians(power)) * 0f, centerX);
            startY = (float) DoubleUtil.sum(centerY, centerY, Math.sin(Math.toRadians(power)) * 0f, centerY);
            endX = (float) DoubleUtil.sum(centerX, centerX, Math.cos(Math.toRadians(power)) * (centerY + (unit * 2)), centerX);
            float stopY = (float) DoubleUtil.sum(centerY, centerY, Math.sin(Math.toRadians(power)) * (centerY + (unit * 2)), centerY);

            canvas.drawLine(startX, startY, endX, stopY, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#33"), colors[0], paint);
        // A filled hexagon of radius spacing + 0.75 unit covers the point where the spokes meet.
        polygonPath.build(centerX, centerY, spacing + (3f * unit / 4f), 6);
        canvas.drawPath(polygonPath.path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The small centre hexagon is drawn twice, first as a blurred white glow and then in
        // colour with the blur removed.
        polygonPath.build(centerX, centerY, spacing / 2f, 6);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(polygonPath.path, paint);
        paint.setMaskFilter(null);
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#33"), colors[0], paint);
        canvas.drawPath(polygonPath.path, paint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
