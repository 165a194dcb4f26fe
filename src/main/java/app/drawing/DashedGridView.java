/*
 * Paints a fixed decorative pattern on a black background: vertical lines hanging from the top
 * edge, each drawn dashed and then solid, plus thirteen hexagon outlines spread over the view. The
 * constructor picks a pair of colour strings, either built from a caller colour or taken from the
 * built-in palette. It turns the given width and height into integer fractions and steps, and
 * builds three paints from that pair. onDraw reads only those precomputed fields, so the layout
 * follows the size passed at construction and not the view's measured size. drawPolygon is the
 * shared helper that strokes every hexagon with the outline paint.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import app.color.ConcatTwo;
import shapes.PolygonPath;

import java.util.LinkedList;
import java.util.List;

public class DashedGridView extends BaseColorView {

    public Paint dashPaint;
    public String[] colors;
    public Paint thickPaint;
    public int gap;
    public int gapDouble;
    public Paint cornerPaint;
    public int gapTriple;
    public int height;
    public int halfHeight;
    public int microStep;
    public int mediumStep;
    public int quarterHeight;
    public int tinyStep;
    public int quarterWidth;
    public int smallStep;
    public int largeStep;
    public int thirdWidth;
    public int thirdHeight;
    public int width;
    public int fifthWidth;
    public int seventhWidth;
    public int seventhHeight;
    public int tenthWidth;
    public int strokeSpacing;
    public int fifthHeight;
    public int halfWidth;
    public int tenthHeight;

    /**
     * Every coordinate derives from width and height, so they should match the size the view is
     * shown at; a later size change needs a new instance, because nothing recomputes the fields.
     */
    public DashedGridView(final Context context, final int width, final int height, final int index, final String primaryColor) {
        super(context);


        // Only index -1 together with a non-null primaryColor takes this branch; -1 with a null
        // primaryColor falls through to the palette and, being out of range, gets entry 0.
        // colors[0] feeds the two line paints and colors[1] the hexagon paint, and both joined
        // strings must be accepted by Color.parseColor below or construction throws
        // IllegalArgumentException.
        if (index == -1 && primaryColor != null) {
            colors = new String[]{ConcatTwo.concat("#33", primaryColor), ConcatTwo.concat("#4D", primaryColor)};
        } else {
            final List<String[]> palette = getPossibleColorList();
            // The palette has 20 entries, so valid indices run from 0 to 19; anything else gets
            // entry 0.
            if (palette != null && index >= 0 && index < palette.size()) {
                colors = palette.get(index);
            } else {
                colors = palette.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Example for width 1080: gap 30, gapDouble 60, gapTriple 90, strokeSpacing 15. A width
        // under 35 makes gap 0 and collapses every gap-based offset.
        this.gap = width / 35;
        this.gapDouble = this.gap * 2;
        this.gapTriple = this.gap * 3;
        this.strokeSpacing = this.gap / 2;
        this.halfWidth = width / 2;
        this.thirdWidth = width / 3;
        this.quarterWidth = width / 4;
        this.fifthWidth = width / 5;
        this.seventhWidth = width / 7;
        this.tenthWidth = width / 10;
        this.halfHeight = height / 2;
        this.thirdHeight = height / 3;
        this.quarterHeight = height / 4;
        this.fifthHeight = height / 5;
        this.seventhHeight = height / 7;
        this.tenthHeight = height / 10;
        // distance is half the width minus one and a half gaps, and each step truncates it. For
        // width 1080 it is 540 - 30 - 15 = 495, giving largeStep 123, mediumStep 99, smallStep 70,
        // tinyStep 61 and microStep 49, which onDraw uses as hexagon radii.
        int distance = (this.halfWidth - this.gap) - this.gap / 2;
        this.largeStep = distance / 4;
        this.mediumStep = distance / 5;
        this.smallStep = distance / 7;
        this.tinyStep = distance / 8;
        this.microStep = distance / 10;

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor(colors[0]));
        dashPaint.setStyle(Paint.Style.STROKE);
        // On and off intervals of 3 and 5 pixels, with a phase of 10 shifting where the pattern
        // starts along each line.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{3.0f, 5.0f}, 10.0f));
        dashPaint.setStrokeWidth(this.strokeSpacing);

        thickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thickPaint.setPathEffect(null);
        thickPaint.setColor(Color.parseColor(colors[0]));
        // A fixed 30-pixel width, independent of view size, unlike the dash width. The default
        // fill style does not matter here, because drawLine ignores the paint's style.
        thickPaint.setStrokeWidth(30.0f);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.STROKE);
        // Integer division: gap 30 gives 3, while a gap under 10 (width under 350) gives 0, which
        // Android draws as a hairline.
        cornerPaint.setStrokeWidth(gap / 10);
        cornerPaint.setColor(Color.parseColor(colors[1]));
        cornerPaint.setPathEffect(new CornerPathEffect(0.0f));
    }

    // hexagon outline centred on (centerX, centerY)
    public final void drawPolygon(float centerX, float centerY, int radius, Canvas canvas) {
        // A new PolygonPath is built on every call, so each onDraw allocates thirteen paths.
        final PolygonPath path = new PolygonPath();
        path.build(centerX, centerY, radius, 6);
        canvas.drawPath(path.path, cornerPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list on every call. In each entry both strings share the same six colour digits
        // and differ only in their leading pair, so the line paints and the outline paint get
        // related shades.
        final List<String[]> palette = new LinkedList<>();
        palette.add(new String[]{"#2687CEFA", "#4087CEFA"});
        palette.add(new String[]{"#26FFCD02", "#40FFCD02"});
        palette.add(new String[]{"#260BD318", "#400BD318"});
        palette.add(new String[]{"#26FF0000", "#40FF0000"});
        palette.add(new String[]{"#2601FDD7", "#4001FDD7"});
        palette.add(new String[]{"#26FF2D55", "#40FF2D55"});
        palette.add(new String[]{"#26C86EDF", "#40C86EDF"});
        palette.add(new String[]{"#26808000", "#40808000"});
        palette.add(new String[]{"#26F0A30A", "#40F0A30A"});
        palette.add(new String[]{"#26A04000", "#40A04000"});
        palette.add(new String[]{"#26CCCCCC", "#40CCCCCC"});
        palette.add(new String[]{"#2676608A", "#4076608A"});
        palette.add(new String[]{"#2687794E", "#4087794E"});
        palette.add(new String[]{"#26D80073", "#40D80073"});
        palette.add(new String[]{"#266D8764", "#406D8764"});
        palette.add(new String[]{"#26825A2C", "#40825A2C"});
        palette.add(new String[]{"#264d79ff", "#404d79ff"});
        palette.add(new String[]{"#26ff6600", "#40ff6600"});
        palette.add(new String[]{"#266A00FF", "#406A00FF"});
        palette.add(new String[]{"#261BA1E2", "#401BA1E2"});
        return palette;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Filling black first covers whatever the previous frame left, and the translucent palette
        // colours are then seen against black.
        canvas.drawColor(Color.BLACK);

        // The first eight dashed lines are vertical, starting at y 0 and ending at varied depths.
        // For width 1080 and height 1920 this one sits at x 108 and ends at y 960.
        canvas.drawLine((float) this.tenthWidth, 0.0f, (float) this.tenthWidth, (float) this.halfHeight, this.dashPaint);
        canvas.drawLine((float) this.fifthWidth, 0.0f, (float) this.fifthWidth, (float) (this.height - this.seventhHeight), this.dashPaint);
        canvas.drawLine((float) (this.thirdWidth - this.gap), 0.0f, (float) (this.thirdWidth - this.gap), (float) this.seventhHeight, this.dashPaint);
        canvas.drawLine((float) (this.thirdWidth + this.gapTriple), 0.0f, (float) (this.thirdWidth + this.gapTriple), (float) this.quarterHeight, this.dashPaint);
        canvas.drawLine((float) (this.halfWidth + this.gap), 0.0f, (float) (this.halfWidth + this.gap), (float) this.thirdHeight, this.dashPaint);
        // For width 1080 and height 1920: x = 1080 - 360 - 30 = 690, ending at y = 960 + 90 =
        // 1050.
        canvas.drawLine((float) ((this.width - this.thirdWidth) - this.gap), 0.0f, (float) ((this.width - this.thirdWidth) - this.gap), (float) (this.halfHeight + this.gapTriple), this.dashPaint);
        canvas.drawLine((float) (this.width - this.quarterWidth), 0.0f, (float) (this.width - this.quarterWidth), (float) (this.height - this.quarterHeight), this.dashPaint);
        canvas.drawLine((float) (this.width - this.seventhWidth), 0.0f, (float) (this.width - this.seventhWidth), (float) (this.halfHeight - this.gapTriple), this.dashPaint);
        // Unlike its solid partner below, this line takes its start x from IntMath.scaleOffset, so
        // it is vertical only when that value equals width - gap - strokeSpacing.
        canvas.drawLine((float) IntMath.scaleOffset(this.gap, 3, 2, this.width), 0.0f, (float)(this.width - this.gap - this.strokeSpacing), (float) this.fifthHeight, this.dashPaint);
        // The same positions are redrawn with the 30-pixel solid paint. Drawn after the dashes,
        // these lines lie on top of them.
        canvas.drawLine((float) this.tenthWidth, 0.0f, (float) this.tenthWidth, (float) this.halfHeight, this.thickPaint);
        canvas.drawLine((float) this.fifthWidth, 0.0f, (float) this.fifthWidth, (float) (this.height - this.seventhHeight), this.thickPaint);
        canvas.drawLine((float) (this.thirdWidth - this.gap), 0.0f, (float) (this.thirdWidth - this.gap), (float) this.seventhHeight, this.thickPaint);
        canvas.drawLine((float) (this.thirdWidth + this.gapTriple), 0.0f, (float) (this.thirdWidth + this.gapTriple), (float) this.quarterHeight, this.thickPaint);
        canvas.drawLine((float) (this.halfWidth + this.gap), 0.0f, (float) (this.halfWidth + this.gap), (float) this.thirdHeight, this.thickPaint);
        canvas.drawLine((float) ((this.width - this.thirdWidth) - this.gap), 0.0f, (float) ((this.width - this.thirdWidth) - this.gap), (float) (this.halfHeight + this.gapTriple), this.thickPaint);
        canvas.drawLine((float) (this.width - this.quarterWidth), 0.0f, (float) (this.width - this.quarterWidth), (float) (this.height - this.quarterHeight), this.thickPaint);
        canvas.drawLine((float) (this.width - this.seventhWidth), 0.0f, (float) (this.width - this.seventhWidth), (float) (this.halfHeight - this.gapTriple), this.thickPaint);
        // Vertical at width - gap - strokeSpacing, which is 1035 for width 1080.
        canvas.drawLine((float) ((this.width - this.gap) - this.strokeSpacing), 0.0f, (float) ((this.width - this.gap) - this.strokeSpacing), (float) this.fifthHeight, this.thickPaint);
        // Most of the thirteen hexagons use the tinyStep radius. For width 1080 and height 1920
        // this one is centred at (990, 960) with radius 61.
        drawPolygon((float) (this.width - this.gapTriple), (float) this.halfHeight, this.tinyStep, canvas);
        drawPolygon((float) ((this.width - this.seventhWidth) - this.gap), (float) (this.height - this.thirdHeight), this.tinyStep, canvas);
        drawPolygon((float) ((this.width - this.quarterWidth) - this.gap), (float) this.quarterHeight, this.tinyStep, canvas);
        drawPolygon((float) this.gapTriple, (float) (this.halfHeight + this.gapDouble), this.tinyStep, canvas);
        drawPolygon((float) this.fifthWidth, (float) (this.halfHeight - this.gap), this.tinyStep, canvas);
        drawPolygon((float) this.fifthWidth, (float) ((this.halfHeight + this.tenthHeight) - this.strokeSpacing), this.tinyStep, canvas);
        drawPolygon((float) this.thirdWidth, (float) (this.halfHeight + this.fifthHeight), this.largeStep, canvas);
        drawPolygon((float) (this.halfWidth + this.gapDouble), (float) (this.halfHeight + this.seventhHeight), this.smallStep, canvas);
        // The central hexagon uses largeStep, 123 at width 1080, the largest radius passed here
        // along with the one at (thirdWidth, halfHeight + fifthHeight).
        drawPolygon((float) this.halfWidth, (float) this.halfHeight, this.largeStep, canvas);
        drawPolygon((float) this.halfWidth, (float) this.tenthHeight, this.microStep, canvas);
        drawPolygon((float) this.quarterWidth, (float) this.fifthHeight, this.mediumStep, canvas);
        drawPolygon((float) (this.width - this.fifthWidth), (float) this.tenthHeight, this.mediumStep, canvas);
        drawPolygon((float) (this.halfWidth - this.gapDouble), (float) this.thirdHeight, this.tinyStep, canvas);
    }

    @Override
    public boolean isAnimated() {
        // Always true. onDraw keeps no per-frame state, so each frame repaints the same layout
        // from the constructor's fields.
        return true;
    }
}
