/*
 * Draws a spinner graphic on a black background: a black disc at the center, a blurred glow disc
 * in the chosen color over it, then 14 concentric rings of short quadratic curves around it. The
 * constructor derives all geometry from size (and height, which sets only the vertical center) and
 * picks one color array from a custom hex string or the preset table. onDraw reuses a single Paint
 * and Path, changing mask filter, style, width and color in a fixed order, so each drawing step
 * inherits whatever the step before left on the paint.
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

import java.util.LinkedList;
import java.util.List;

public class LoadingSpinnerView extends BaseColorView {

    /**
     * Shared by every drawing step; its color and stroke width persist between draws, so the
     * constructor's color and 2.2 width are replaced on the first onDraw.
     */
    public final Paint paint;
    public final RectF bounds;
    public final Path path;

    public final float centerX;
    public final float centerY;
    public final float controlOffset;
    public final float dotRadius;
    public final float pathOffset;
    public final float ringRadius;
    public final float ringSpacing;
    public final float size;
    public final float unit;

    public final boolean highlight;

    public final BlurMaskFilter blurFilter;

    public String[] colors;

    /**
     * Scratch coordinates rewritten for every curve; they carry no state between curves.
     */
    public float pointX;
    public float pointY;
    public float ctrlX;
    public float ctrlY;

    /**
     * Reset to 40 on each draw, giving 360 / 40 = 9 curves per ring.
     */
    public float stepAngle;

    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Builds a new list on every call with 20 one-color arrays; the constructor and onDraw read
     * only element 0 of the chosen array.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"FF0000"});
        colors.add(new String[]{"FFCD02"});
        colors.add(new String[]{"0BD318"});
        colors.add(new String[]{"87CEFA"});
        colors.add(new String[]{"01FDD7"});
        colors.add(new String[]{"FF2D55"});
        colors.add(new String[]{"C86EDF"});
        colors.add(new String[]{"808000"});
        colors.add(new String[]{"F0A30A"});
        colors.add(new String[]{"A04000"});
        colors.add(new String[]{"CCCCCC"});
        colors.add(new String[]{"76608A"});
        colors.add(new String[]{"87794E"});
        colors.add(new String[]{"D80073"});
        colors.add(new String[]{"6D8764"});
        colors.add(new String[]{"825A2C"});
        colors.add(new String[]{"4d79ff"});
        colors.add(new String[]{"ff6600"});
        colors.add(new String[]{"6A00FF"});
        colors.add(new String[]{"1BA1E2"});
        return colors;
    }

    public LoadingSpinnerView(final Context context, final float size, final float height, final int colorIndex, final String colorString, final boolean highlight) {
        super(context);

        this.size = size;
        this.highlight = highlight;

        // Example with size 400: unit 10, centerX 200, outRadius about 26.67, ringSpacing 40,
        // dotRadius 50, pathOffset 7.5, ringRadius about 53.33, controlOffset about 3.33.
        final float canvasSize = this.size;
        unit = canvasSize / 40f;
        centerX = canvasSize / 2f;
        centerY = height / 2f;
        final float outRadius = canvasSize / 15f;
        ringSpacing = unit * 4f;
        dotRadius = canvasSize / 8f;
        pathOffset = 3f * unit / 4f;
        ringRadius = 2 * outRadius;
        controlOffset = outRadius / 8f;

        // A custom color wins only when colorIndex is exactly -1 and a string is given; an
        // in-range index picks that preset, and anything else, such as index 25 or -1 with a null
        // string, falls back to the first preset.
        if (colorIndex == -1 && colorString != null) {
            this.colors = new String[] { colorString };
        } else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList != null && 0 <= colorIndex && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        this.bounds = new RectF();
        this.path = new Path();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(2.2f);
        // The prefix is passed with the hex digits of the first color; onDraw overwrites this
        // color before anything is drawn.
        ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), this.colors[0], this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setDither(true);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        // The blur radius scales with the view, e.g. 50 for size 400, and is applied only while
        // the glow disc is drawn.
        this.blurFilter = new BlurMaskFilter(unit * 5, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Both discs use dotRadius; the solid black one is drawn first and the blurred, colored
        // one over it.
        canvas.drawColor(Color.BLACK);
        // The mask filter must be cleared here because the previous draw left the blur filter set
        // on the shared paint.
        this.paint.setMaskFilter(null);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setStyle(Paint.Style.FILL);
        // Highlighted spinners get a stronger glow alpha.
        if (this.highlight) {
            ColorPaintUtils.applyHexColor(new StringBuilder().append("#4F"), this.colors[0], this.paint);
        } else {
            ColorPaintUtils.applyHexColor(new StringBuilder().append("#0F"), this.colors[0], this.paint);
        }
        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        // The paint keeps the glow color set just above, so the ring strokes share it; only the
        // filter, style and width change.
        this.paint.setMaskFilter(null);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(unit / 4f);
        this.stepAngle = 40f;
        for (int i = 0; i < 14; i++) {
            this.bounds.set(
                    centerX - ringRadius - i * ringSpacing,
                    centerY - ringRadius - i * ringSpacing,
                    centerX + ringRadius + i * ringSpacing,
                    centerY + ringRadius + i * ringSpacing
            );

            // The float comparison allows j from 0 to 8, nine curves per ring.
            for (int j = 0; j < 360 / this.stepAngle; j++) {
                this.path.reset();
                // Even rings place each curve from angle 40j - 20 to 40j - 60 degrees at radius i
                // * ringSpacing + ringRadius + pathOffset, with the control point at 40j - 45
                // degrees but only controlOffset beyond i * ringSpacing, so the curve bends toward
                // the center. For size 400, ring 0 ends sit about 60.8 from the center and the
                // control about 3.3 from it.
                if (i % 2 == 0) {
                    // Each coordinate comes from DoubleUtil.sum with the center value passed three
                    // times and the polar offset for this angle and radius.
                    pointX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 20f)) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerX
                    );
                    pointY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 20f)) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerY
                    );
                    this.path.moveTo(pointX, pointY);
                    ctrlX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 45f)) * (ringSpacing * i + controlOffset),
                            centerX
                    );
                    ctrlY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 45f)) * (ringSpacing * i + controlOffset),
                            centerY
                    );
                    pointX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 60f)) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerX
                    );
                    pointY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 60f)) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerY
                    );
                } else {
                    // Odd rings subtract 20 from each angle after it is converted to radians,
                    // which rotates their curves relative to the even rings while keeping the same
                    // radii.
                    pointX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 20f) - 20) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerX
                    );
                    pointY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 20f) - 20) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerY
                    );
                    this.path.moveTo(pointX, pointY);
                    ctrlX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 45f) - 20) * (ringSpacing * i + controlOffset),
                            centerX
                    );
                    ctrlY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 45f) - 20) * (ringSpacing * i + controlOffset),
                            centerY
                    );
                    pointX = (float) DoubleUtil.sum(
                            centerX,
                            centerX,
                            Math.cos(Math.toRadians(stepAngle * j - 60f) - 20) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerX
                    );
                    pointY = (float) DoubleUtil.sum(
                            centerY,
                            centerY,
                            Math.sin(Math.toRadians(stepAngle * j - 60f) - 20) * (ringSpacing * i + (ringRadius + pathOffset)),
                            centerY
                    );
                }
                // The path was reset at the top of this iteration, so each drawPath strokes just
                // this one curve from the start point set by moveTo to the last computed point.
                this.path.quadTo(ctrlX, ctrlY, pointX, pointY);
                canvas.drawPath(this.path, this.paint);
            }
        }
    }
}
