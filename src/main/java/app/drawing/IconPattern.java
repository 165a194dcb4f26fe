/*
 * Paints a lattice of diamonds on black. Each diamond gets a glowing inner outline, a centre dot,
 * two mirrored scalloped shapes above and below the dot, and wavy shapes to its left and right. A
 * second, offset pass fills the gaps between the diamonds with just the dot and the two scalloped
 * shapes. The constructor picks one translucent color and turns the width into a unit of one
 * hundredth; every offset is a fixed multiple of that unit. onDraw reuses one Path, one RectF and
 * two Paints across both grids. It changes strokePaint's style, width and path effect at the
 * points where a shape depends on them, so the order of those calls matters.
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

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;

import java.util.LinkedList;
import java.util.List;

public class IconPattern extends BaseColorView {

    /**
     * Pixel size as passed in; width sets the unit, and both bound the grid loops in onDraw.
     */
    public final float width;
    public final float height;

    /**
     * Fixed blur radius of 15 pixels that does not scale with unit, applied only through
     * glowPaint.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * strokePaint draws the outlines, the dots and the filled scale and wave shapes, switching
     * style and path effect as it goes; glowPaint only repeats the inner outline, blurred.
     */
    public final Paint strokePaint;
    public final Paint glowPaint;

    /**
     * Scratch oval bounds shared by every arcTo call; each arc is added to the path when arcTo
     * runs, so the bounds can be overwritten before the next arc.
     */
    public final RectF bounds;

    /**
     * Holds a single color; the background is always black, drawn in onDraw.
     */
    public final String[] colors;

    public final Path path;
    /**
     * Rounds path corners with a radius of 4 units; it is set only around the scale and wave
     * draws.
     */
    public final CornerPathEffect cornerEffect;

    public final float stepSize;
    public final float cornerRadius;
    public final float halfUnit;
    public final float unit;

    public final float sideLength;
    public final float tinyInset;
    public final float topOffset;

    public final float narrowInset;
    public final float midOffset;
    public final float lowOffset;
    public final float smallOffset;

    public final float highOffset;
    public final float upperMid;
    public final float upperOffset;
    public final float peakOffset;

    public final float smallInset;
    public final float tenOffset;

    public IconPattern(Context context, int width, int height, int colorIndex, String rawColor, boolean highContrast) {
        super(context);

        // A raw color is used only when the index is exactly -1; highContrast picks the alpha
        // prefix "#66" over "#26", which is 102 instead of 38 out of 255 in Color.parseColor's
        // #AARRGGBB form.
        if (colorIndex == -1 && rawColor != null) {

            if (highContrast) {
                colors = new String[]{ConcatTwo.concat("#66", rawColor)};
            }
            else {
                colors = new String[]{ConcatTwo.concat("#26", rawColor)};
            }
        }
        else {
            List<String[]> colorList = getPossibleColorList();

            // Any index out of range, including -1 with no raw color, falls back to entry 0.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                // Use the default colors
                colors = colorList.get(0);
            }
            else {
                colors = colorList.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;

        // One hundredth of the width
        unit = this.width / 100.0f;


        blurFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        // Basic stroke paint
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Glow paint (antialiasing)
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        bounds = new RectF();

        cornerEffect = new CornerPathEffect(4 * unit);

        path = new Path();
        // With width 1080, unit is 10.8, so halfUnit is 5.4, stepSize 280.8, cornerRadius 140.4
        // and the corner rounding 43.2; the scale offsets 6, 7, 9 and 11 units lie below the
        // diamond centre at 13 units and mirror 20, 19, 17 and 15 units above it.
        halfUnit = unit / 2.0f;
        stepSize = unit * 26.0f;
        cornerRadius = unit * 13.0f;
        sideLength = unit * 12.0f;
        tinyInset = unit * 2.0f;
        topOffset = unit * 11.0f;
        narrowInset = unit * 3.0f;

        midOffset = unit * 9.0f;
        lowOffset = unit * 7.0f;
        smallOffset = unit * 6.0f;
        highOffset = unit * 15.0f;
        upperMid = unit * 17.0f;
        upperOffset = unit * 19.0f;
        peakOffset = unit * 20.0f;
        smallInset = unit * 4.0f;
        tenOffset = unit * 10.0f;
    }

    /**
     * Builds a new list on each call with twenty single-color arrays, most at alpha 0x26 and two
     * at 0x1A; entry 0 is the fallback used by the constructor.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Instantiate a linked list
        LinkedList<String[]> colorList = new LinkedList<>();

        colorList.add(new String[]{"#266e52ec"});
        colorList.add(new String[]{"#26FF0000"}); // red
        colorList.add(new String[]{"#26FFCD02"}); // yellow
        colorList.add(new String[]{"#260BD318"}); // green
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#1Ab3ffb3"}); // mint (10%)
        colorList.add(new String[]{"#1AC86EDF"}); // ++ Light Magenta (10%)
        colorList.add(new String[]{"#26808000"}); // ++ Olive
        colorList.add(new String[]{"#26F0A30A"}); // ++ Cosmic Orange
        colorList.add(new String[]{"#26A04000"}); // ++ Brownish Orange
        colorList.add(new String[]{"#26CCCCCC"}); // ++ Light Gray
        colorList.add(new String[]{"#2676608A"}); // ++ Rebecca Purple
        colorList.add(new String[]{"#2687794E"}); // ++ Muted Green
        colorList.add(new String[]{"#26D80073"}); // ++ Crimson Red
        colorList.add(new String[]{"#266D8764"}); // ++ Waterleaf
        colorList.add(new String[]{"#26825A2C"}); // ++ Mocha
        colorList.add(new String[]{"#264d79ff"}); // ++ Earie Blue
        colorList.add(new String[]{"#26ff6600"}); // ++ Orange
        colorList.add(new String[]{"#266A00FF"}); // ++ Indigo
        colorList.add(new String[]{"#261BA1E2"}); // ++ Surf Blue

        // Return the complete list
        return colorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fill the whole canvas black
        canvas.drawColor(Color.BLACK);


        // These are set on every frame because the loops of the previous frame leave strokePaint
        // in FILL style.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 3.0f);

        // Configure the glow paint
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(halfUnit);

        // The first grid runs to twice the width and height, stepping stepSize both ways; y is a
        // diamond's bottom tip and x its vertical axis, so with width 1080, x takes 8 values from
        // 0 to about 1965.6.
        for (float y = 0; y <= height * 2; y += stepSize) {
            for (float x = 0; x <= width * 2; x += stepSize) {

                // Reset in each cell because the centre dot below switches strokePaint to FILL and
                // the later shapes keep that style; without this, every diamond after the first
                // would be drawn filled.
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit / 3.0f);
                // Draw a diamond
                path.reset();
                // The diamond is stepSize tall and wide, so each one touches its neighbours at its
                // side points horizontally and at its tips vertically.
                path.moveTo(x, y);
                path.lineTo(x - cornerRadius, y - cornerRadius);
                path.lineTo(x, y - stepSize);
                path.lineTo(x + cornerRadius, y - cornerRadius);
                path.lineTo(x, y);
                canvas.drawPath(path, strokePaint);

                // Add glow to the inner outline (draw over)
                strokePaint.setStrokeWidth(halfUnit);
                path.reset();
                // Starts one unit above the outer tip and uses side points at sideLength, one unit
                // in from cornerRadius, so the outline sits just inside the outer diamond; its top
                // point is added by ArcHelper.lineToScaled.
                path.moveTo(x, y - unit);
                path.lineTo(x - sideLength, y - cornerRadius);
                ArcHelper.lineToScaled(unit, 25.0f, y, path, x);
                path.lineTo(x + sideLength, y - cornerRadius);
                path.lineTo(x, y - unit);
                canvas.drawPath(path, strokePaint);
                // The glow pass draws the same path, so it has to run before the path is reset.
                canvas.drawPath(path, glowPaint);

                // The style stays FILL after this dot, so the scale and wave paths below are drawn
                // filled, with rounded corners once the corner effect is set.
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - cornerRadius, unit, strokePaint);

                // Normal stroke draws
                strokePaint.setPathEffect(cornerEffect);

                //  Inner and outer fish scales (symmetrical)
                path.reset();
                path.moveTo(x - tinyInset           + halfUnit, y - topOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - midOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - lowOffset);
                // The first arc has forceMoveTo true, so it starts a new contour instead of
                // joining the line just drawn; sweeping -180 from 180 degrees passes through 90,
                // the bottom of each oval, which gives two lower half-ovals side by side from x -
                // 2.5 to x + 2.5 units.
                bounds.set(x - narrowInset + halfUnit, y - midOffset, x, y - smallOffset);
                path.arcTo(bounds, 180.0f, -180.0f, true);
                bounds.set(x, y - midOffset, x + narrowInset -halfUnit, y - smallOffset);
                path.arcTo(bounds, 180.0f, -180.0f, false);
                path.lineTo(x + narrowInset  - halfUnit, y - lowOffset);
                path.lineTo(x + narrowInset  - halfUnit, y - midOffset);
                path.lineTo(x + tinyInset - halfUnit, y - topOffset);
                // A small diamond on the axis, from 11 to 8.5 units above y and one unit wide.
                path.lineTo(x,  y - topOffset);
                path.lineTo(x + halfUnit, y - midOffset);
                path.lineTo(x,              y - midOffset + halfUnit);
                path.lineTo(x - halfUnit, y - midOffset);
                path.lineTo(x,  y - topOffset);
                path.lineTo(x - tinyInset + halfUnit, y - topOffset);
                path.lineTo(x - narrowInset + halfUnit, y - midOffset);
                canvas.drawPath(path, strokePaint);

                //  Inner and outer fish scales 2 (symmetrical)
                path.reset();
                // Mirror of the first shape about the diamond centre: each y offset reflects
                // around 13 units, and the arcs sweep +180 from 180 degrees through 270, the top
                // of each oval, with forceMoveTo false so they join the line before them.
                path.moveTo(x - tinyInset           + halfUnit, y - highOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - upperMid);
                path.lineTo(x - narrowInset            + halfUnit, y - upperOffset);
                bounds.set(x - narrowInset + halfUnit,  y - peakOffset , x, y - upperMid);
                path.arcTo(bounds, 180.0f, 180.0f, false);
                bounds.set(x, y - peakOffset, x + narrowInset -halfUnit, y  - upperMid);
                path.arcTo(bounds, 180.0f, 180.0f, false);
                path.lineTo(x + narrowInset  - halfUnit, y - upperOffset);
                path.lineTo(x + narrowInset  - halfUnit, y - upperMid);
                path.lineTo(x + tinyInset - halfUnit, y - highOffset);
                path.lineTo(x,  y - highOffset);
                path.lineTo(x + halfUnit, y - upperMid);
                path.lineTo(x,              y - upperMid - halfUnit);
                path.lineTo(x - halfUnit, y - upperMid);
                path.lineTo(x,  y - highOffset);
                path.lineTo(x - tinyInset + halfUnit, y - highOffset);
                path.lineTo(x - narrowInset + halfUnit, y - upperMid);
                canvas.drawPath(path, strokePaint);


                // Left side wave
                path.reset();
                // The left wave sits about 2 to 6.5 units left of the axis and 15 to 10 units
                // above y; its arcs start at 270 degrees and sweep -180 through 180, drawing the
                // left halves of two stacked ovals.
                path.moveTo(x - tinyInset, y - highOffset + halfUnit);
                path.lineTo(x - narrowInset - halfUnit, y - highOffset);

                path.lineTo(x - smallInset - halfUnit, y - highOffset);

                bounds.set(x - smallOffset - halfUnit, y - highOffset, x - narrowInset, y - cornerRadius + halfUnit);
                path.arcTo(bounds, 270.0f, -180.0f, false);

                bounds.set(x - smallOffset - halfUnit, y - cornerRadius, x - narrowInset - halfUnit, y - tenOffset - halfUnit);
                path.arcTo(bounds, 270.0f, -180.0f, false);

                PathUtils2.lineToFlipped(y, tenOffset, halfUnit, path, x - narrowInset - halfUnit);
                PathUtils2.lineToFlipped(y, tenOffset, halfUnit, path, x - smallInset - halfUnit);

                path.lineTo(x - tinyInset, y - topOffset);
                path.lineTo(x - tinyInset, y - cornerRadius);
                path.lineTo(x - smallInset, y - sideLength - halfUnit);

                path.lineTo(x - smallInset - halfUnit, y - cornerRadius);
                path.lineTo(x - smallInset,  y - cornerRadius - halfUnit);
                path.lineTo(x - tinyInset, y - cornerRadius);

                path.lineTo(x - tinyInset, y - highOffset + halfUnit);
                path.lineTo(x - narrowInset - halfUnit, y - highOffset);

                canvas.drawPath(path, strokePaint);

                //  Right side wave
                path.reset();
                // The right wave mirrors the left across the axis: x offsets change sign and the
                // arcs sweep +180 through 0 degrees, the right halves of the ovals.
                path.moveTo(x + tinyInset, y - highOffset + halfUnit);
                path.lineTo(x + narrowInset + halfUnit, y - highOffset);

                path.lineTo(x + smallInset + halfUnit, y - highOffset);

                bounds.set(x + narrowInset, y - highOffset, x + smallOffset +  halfUnit, y - cornerRadius + halfUnit);
                path.arcTo(bounds, 270.0f, 180.0f, false);

                bounds.set(x + narrowInset +  halfUnit, y - cornerRadius, x + smallOffset + halfUnit, y - tenOffset - halfUnit);
                path.arcTo(bounds, 270.0f, 180.0f, false);

                PathUtils2.lineToFlipped(y, tenOffset, halfUnit, path, x + narrowInset + halfUnit);
                PathUtils2.lineToFlipped(y, tenOffset, halfUnit, path, x +  smallInset + halfUnit);

                path.lineTo(x + tinyInset, y - topOffset);
                path.lineTo(x + tinyInset, y - cornerRadius);
                path.lineTo(x + smallInset, y - sideLength - halfUnit);

                path.lineTo(x + smallInset + halfUnit, y - cornerRadius);
                // unit * 14 less halfUnit is 13.5 units, the same height as the left wave's
                // cornerRadius + halfUnit point.
                path.lineTo(x + smallInset,  y - unit * 14 + halfUnit);

                path.lineTo(x + tinyInset, y - cornerRadius);

                path.lineTo(x + tinyInset, y - highOffset + halfUnit);
                path.lineTo(x + narrowInset - halfUnit, y - highOffset);

                canvas.drawPath(path, strokePaint);

                // Clearing the corner effect here keeps the next cell's diamond and inner outline
                // sharp-cornered.
                strokePaint.setPathEffect(null);
            }
        }


        // The second grid starts half a step in on both axes, so each centre (x, y - cornerRadius)
        // lands at (13 + 26i, 26j) units, which is the middle of the gap between four diamonds
        // centred at (26i, 26j - 13); it runs only to the height, not twice the height, and draws
        // no diamond or waves.
        for (float y = cornerRadius; y <= height; y += stepSize) {
            for (float x = cornerRadius; x <= width * 2; x += stepSize) {

                // This loop never sets STROKE, so the dot and both scale shapes here are filled.
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - cornerRadius, unit, strokePaint);

                // Normal stroke draws
                strokePaint.setPathEffect(cornerEffect);

                //  Inner and outer fish scales (symmetrical)
                path.reset();
                // Same two scale shapes as in the first grid, with the same offsets and arc
                // directions; a change to one copy has to be made to the other for the two grids
                // to match.
                path.moveTo(x - tinyInset           + halfUnit, y - topOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - midOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - lowOffset);
                bounds.set(x - narrowInset + halfUnit, y - midOffset, x, y - smallOffset);
                path.arcTo(bounds, 180.0f, -180.0f, true);
                bounds.set(x, y - midOffset, x + narrowInset -halfUnit, y - smallOffset);
                path.arcTo(bounds, 180.0f, -180.0f, false);
                path.lineTo(x + narrowInset  - halfUnit, y - lowOffset);
                path.lineTo(x + narrowInset  - halfUnit, y - midOffset);
                path.lineTo(x + tinyInset - halfUnit, y - topOffset);
                path.lineTo(x,  y - topOffset);
                path.lineTo(x + halfUnit, y - midOffset);
                path.lineTo(x,              y - midOffset + halfUnit);
                path.lineTo(x - halfUnit, y - midOffset);
                path.lineTo(x,  y - topOffset);
                path.lineTo(x - tinyInset + halfUnit, y - topOffset);
                path.lineTo(x - narrowInset + halfUnit, y - midOffset);
                canvas.drawPath(path, strokePaint);

                //  Inner and outer fish scales 2 (symmetrical)
                path.reset();
                path.moveTo(x - tinyInset           + halfUnit, y - highOffset);
                path.lineTo(x - narrowInset            + halfUnit, y - upperMid);
                path.lineTo(x - narrowInset            + halfUnit, y - upperOffset);
                bounds.set(x - narrowInset + halfUnit,  y - peakOffset , x, y - upperMid);
                path.arcTo(bounds, 180.0f, 180.0f, false);
                bounds.set(x, y - peakOffset, x + narrowInset -halfUnit, y  - upperMid);
                path.arcTo(bounds, 180.0f, 180.0f, false);
                path.lineTo(x + narrowInset  - halfUnit, y - upperOffset);
                path.lineTo(x + narrowInset  - halfUnit, y - upperMid);
                path.lineTo(x + tinyInset - halfUnit, y - highOffset);
                path.lineTo(x,  y - highOffset);
                path.lineTo(x + halfUnit, y - upperMid);
                path.lineTo(x,              y - upperMid - halfUnit);
                path.lineTo(x - halfUnit, y - upperMid);
                path.lineTo(x,  y - highOffset);
                path.lineTo(x - tinyInset + halfUnit, y - highOffset);
                path.lineTo(x - narrowInset + halfUnit, y - upperMid);
                canvas.drawPath(path, strokePaint);


                // Leaves strokePaint with no path effect for the next cell and the next frame.
                strokePaint.setPathEffect(null);

            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
