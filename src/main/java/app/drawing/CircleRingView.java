/*
 * Draws a decorative scene on black: twenty pairs of curved text lines stacked above and below a
 * central lens shape, the filled lens itself, and at the center a glowing disc with four
 * concentric rings of text under a dark blurred core. The constructor picks one color string and
 * derives every size from the width: unit is width/35, so a 350-pixel view gets unit 10, spacing
 * 20, text size 12.5 and a 5-pixel blur. onDraw reuses one Path, RectF and Paint for every shape,
 * so each block resets the path and sets the paint state it needs before drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class CircleRingView extends BaseColorView {
    public final float size;
    public final Paint paint;
    public final float unit;
    /**
     * centerX, centerY and radius are scratch values that onDraw overwrites on every pass: centerX
     * first holds size/10 for the curves and then halfSize for the circles.
     */
    public float centerX;
    public float centerY;
    public final float halfSize;
    public final TextPaint textPaint;
    public final float spacing;
    public final BlurMaskFilter blurFilter;
    public final RectF rect;
    public float radius;
    /**
     * Holds a single color string in both constructor branches, and only colors[0] is read.
     */
    public final String[] colors;
    public final float halfHeight;
    public final CornerPathEffect cornerEffect;
    public final String[] ringTexts;
    public final Path path;
    public final String[] pathTexts;

    public CircleRingView(Context ctx, float width, float height, int index, String foreground, boolean highAlpha) {
        super(ctx);
        // An index of -1 with a foreground uses that foreground, with the stronger 66 prefix when
        // highAlpha is set; the resulting string must be one Color.parseColor accepts, or the
        // first parseColor call below throws IllegalArgumentException.
        if (index == -1 && foreground != null) {
            if (highAlpha) {
                colors = new String[]{ConcatTwo.concat("#66", foreground)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33", foreground)};
            }
        } else {
            // Otherwise an in-range index selects that palette entry, and anything else, such as
            // -1 with a null foreground or an index of 25, falls back to entry 0.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                String[] colors1 = possibleColorList.get(index);
                colors = colors1;
            } else {
                String[] colors1 = possibleColorList.get(0);
                colors = colors1;
            }
        }

        this.size = width;
        // Every length below is a multiple of unit or a fraction of width, so the drawing scales
        // with the view width; height only sets the vertical center halfHeight.
        unit = width / 35f;
        spacing = unit * 2;
        halfSize = width / 2;
        halfHeight = height / 2;
        this.radius = width / 8f;

        path = new Path();
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        // The text is 1.25 units tall, which is 12.5 px at unit 10.
        textPaint.setTextSize(unit * 5 / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ring strings shorten from first to last (35, 32, 23 and 14 characters) as the ring radii
        // shrink in onDraw.
        ringTexts = new String[]{
                "11110000010101011010000101010111000",
                "11000001010101101000010101011101",
                "11000001010101101000001",
                "11000001010101",
        };
        // Twelve lines of text for the curves; onDraw cycles through them by index and wraps back
        // to the first.
        pathTexts = new String[]{
                "11110000 01010101 10100001 01010111 00010110 11000001 01010111",
                "11000001 01010110 10100000 01010111 00010110 11000000 00010110",
                "01011101 01010101 10100000 11000001 01010110 10000101 10100001",
                "01110000 01010101 10100001 01010110 00010110 01011101 11000001",
                "11000001 01010110 00000101 01011101 01010101 10100000 10000101",
                "01011101 00010110 11000001 11000001 01010110 10000101 01010110",
                "11110000 01010101 00100000 01010111 00010110 01011100 01010101",
                "11000001 11010110 10000101 01010111 00010110 11000001 11000001",
                "01011101 01010101 10100001 01010111 01010110 10000100 11000001",
                "01010110 00010110 11001001 01010110 10000101 01011101 10100000",
                "01011101 01010101 10100000 01010111 00010110 11000001 11000001",
                "01011101 01010101 11000001 11000001 01010110 10000100 11000001",
        };

        // The blur radius of unit/2 is used for the glow and the dark core, and the corner radius
        // of 2*unit rounds the joins between the quadratic segments of stroked paths.
        blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
        cornerEffect = new CornerPathEffect(2 * unit);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call holding twenty single-color palettes that share the 26
        // alpha prefix; the constructor indexes it, so this order fixes which color each index
        // gives.
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26FF0000"});
        l.add(new String[]{"#26FFCD02"});
        l.add(new String[]{"#260BD318"});
        l.add(new String[]{"#2687CEFA"});
        l.add(new String[]{"#2601FDD7"});
        l.add(new String[]{"#26FF2D55"});
        l.add(new String[]{"#26C86EDF"});
        l.add(new String[]{"#26808000"});
        l.add(new String[]{"#26F0A30A"});
        l.add(new String[]{"#26A04000"});
        l.add(new String[]{"#26CCCCCC"});
        l.add(new String[]{"#2676608A"});
        l.add(new String[]{"#2687794E"});
        l.add(new String[]{"#26D80073"});
        l.add(new String[]{"#266D8764"});
        l.add(new String[]{"#26825A2C"});
        l.add(new String[]{"#264d79ff"});
        l.add(new String[]{"#26ff6600"});
        l.add(new String[]{"#266A00FF"});
        l.add(new String[]{"#261BA1E2"});
        return l;
    }


    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The previous pass ends with a black, blurred, stroke-style paint, so these lines restore
        // the palette color, corner effect, unit/2 stroke width and no mask filter before anything
        // is drawn.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(null);


        // Here centerX is the horizontal inset of the curve bends, size/10 (35 px at width 350),
        // not the circle center set further down.
        centerX = size / 10;
        textPaint.setColor(Color.parseColor(colors[0]));
        int txtI = 0;
        for (int i = 0; i < 20; i++) {

            path.reset();
            // The arc starts and ends five units outside the view on each side, and its middle
            // control point sits size/4 above halfHeight.
            path.moveTo(-unit * 5, halfHeight + unit * 4);
            path.quadTo(centerX, halfHeight, centerX + unit * 3, halfHeight - unit * 2);
            path.quadTo(halfSize, halfHeight - size / 4, size - centerX - unit * 3, halfHeight - unit * 2);
            path.quadTo(size - centerX, halfHeight, size + unit * 5, halfHeight + unit * 4);
            String txt = pathTexts[txtI];
            // The path runs left to right, so a negative vertical offset lifts the text above it;
            // the offset grows by spacing each iteration, from -10 to -390 px at unit 10.
            canvas.drawTextOnPath(txt, path, 0f, -unit - spacing * i, textPaint);

            path.reset();
            path.moveTo(-unit * 5, halfHeight - unit * 4);
            path.quadTo(centerX, halfHeight, centerX + unit * 3, halfHeight + unit * 2);
            path.quadTo(halfSize, halfHeight + size / 4, size - centerX - unit * 3, halfHeight + unit * 2);
            path.quadTo(size - centerX, halfHeight, size + unit * 5, halfHeight - unit * 4);
            String txt1 = pathTexts[txtI];
            // The mirrored copy uses positive offsets of 2*unit + spacing*i, stacking lines
            // downward below the lower arc.
            canvas.drawTextOnPath(txt1, path, 0f, unit * 2 + spacing * i, textPaint);
            if (txtI != pathTexts.length - 1) {
                txtI += 1;
            } else {
                txtI = 0;
            }
        }

        // Fill style closes this open upper arc with a straight edge back to (0, halfHeight), and
        // its control points sit one unit higher than the lens edge, giving a slightly taller cap
        // above the lens drawn next.
        path.reset();
        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight - unit, centerX + unit * 3, halfHeight - unit * 2);
        path.quadTo(halfSize, halfHeight - size / 4 - unit, size - centerX - unit * 3, halfHeight - unit * 2);
        path.quadTo(size - centerX, halfHeight - unit, size, halfHeight);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // Builds the lens as two subpaths sharing the endpoints (0, halfHeight) and (size,
        // halfHeight): the upper arc and its mirror below.
        path.reset();
        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight, centerX + unit * 3, halfHeight - unit * 2);
        path.quadTo(halfSize, halfHeight - size / 4, size - centerX - unit * 3, halfHeight - unit * 2);
        path.quadTo(size - centerX, halfHeight, size, halfHeight);

        path.moveTo(0, halfHeight);
        path.quadTo(centerX, halfHeight, centerX + unit * 3, halfHeight + unit * 2);
        path.quadTo(halfSize, halfHeight + size / 4, size - centerX - unit * 3, halfHeight + unit * 2);
        path.quadTo(size - centerX, halfHeight, size, halfHeight);


        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        // Fills the lens, then strokes its outline first in half-transparent black and then in the
        // palette color, both at stroke width unit/2 with the corner effect.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));

        // From here centerX and centerY mark the view center; the disc radius size/9 + unit is
        // about 48.9 px at width 350.
        centerX = halfSize;
        centerY = halfHeight;
        radius = size / 9f + unit;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Draws the same disc again in translucent white through the blur filter to soften it; the
        // mask filter stays set on paint for the rest of this pass.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#1Dffffff"));
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = size / 9f;

        // Concentric rings of text, each one unit smaller than the last
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.reset();
        // The 358-degree sweep starts at the 3 o'clock position and leaves a 2-degree gap; the
        // four ring radii at unit 10 are about 38.9, 28.9, 18.9 and 8.9 px.
        path.addArc(rect, 0, 358);
        canvas.drawTextOnPath(ringTexts[0], path, 0f, 0f, textPaint);


        radius -= unit;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.reset();
        path.addArc(rect, 0, 358);
        canvas.drawTextOnPath(ringTexts[1], path, 0f, 0f, textPaint);

        radius -= unit;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.reset();
        path.addArc(rect, 0, 358);
        canvas.drawTextOnPath(ringTexts[2], path, 0f, 0f, textPaint);

        radius -= unit;
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.reset();
        path.addArc(rect, 0, 358);
        canvas.drawTextOnPath(ringTexts[3], path, 0f, 0f, textPaint);
        // Covers the center with a blurred black disc 1.5 times the innermost radius (about 13.3
        // px at unit 10), then strokes a blurred black ring at the outer disc radius, size/9 +
        // unit.
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(centerX, centerY, radius * 3 / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        radius = size / 9f + unit;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
