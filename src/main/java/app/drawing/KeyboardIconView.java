/*
 * Draws a fixed pattern of line traces and two-tone dots on a black background, sized to the pixel
 * width and height passed to the constructor. The constructor picks a two-color pair, either by
 * index from getPossibleColorList or by prefixing a caller's base color with an alpha. It then
 * derives integer grid units from the size and builds the two fill paints. onDraw computes dot
 * size, gap and stroke width from the width, rebuilds one shared Path of polylines and strokes it.
 * It then paints each dot as a larger circle in colors[0] topped by a smaller one in colors[1].
 * All coordinates come from the constructor's size fields, not from the view's laid-out size.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import app.weather.widget.ArcPathHelper;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the palette, drawing and animation hooks of BaseColorView.
 */
public class KeyboardIconView extends BaseColorView {
    /**
     * Fills the outer ring of every dot with colors[0], the same color onDraw gives the traces.
     */
    public Paint backgroundPaint;
    /**
     * Fills the inner half-radius circle of every dot with colors[1].
     */
    public Paint accentPaint;
    /**
     * Colored, styled and sized inside onDraw before each use, not in the constructor.
     */
    public Paint strokePaint;
    /**
     * Reused across frames; onDraw resets it before rebuilding.
     */
    public Path path;

    //base values
    public float width;
    public float height;
    /**
     * Multiples of unitX and unitY, fixed in the constructor so onDraw only reads them.
     */
    public float unitX2;
    public float unitX3;
    public float unitX4;
    public float unitX5;
    public float unitX6;
    public float unitX7;
    public float unitX8;
    public float unitX9;
    public float unitX10;
    public float unitX11;
    public float unitX12;
    public float unitX15;
    public float unitY2;
    public float unitY3;
    public float unitY4;
    public float unitY5;
    public float unitY6;
    public float unitY7;
    public float unitY8;
    public float unitY9;
    public float unitY10;
    public float unitY11;
    public float unitY12;
    public float unitY13;
    public float unitY14;
    public float unitY15;
    public float unitY16;
    public float unitY17;
    public float unitY18;
    public float unitY19;
    public float unitY20;
    public float unitY21;
    public float unitY22;
    public float unitY23;
    public float unitY24;
    public float unitY27;
    public float unitY28;
    public float unitY29;
    public float unitY30;
    public float unitY31;

    //derived layout values
    public float unitX;
    public float rowY;
    public float unitY;
    public float gapSize;
    /**
     * Assigned in onDraw from the current width, together with gapSize and strokeScale.
     */
    public float dotSize;
    /**
     * Shared bend depths and anchor coordinates used by several traces and dots in onDraw.
     */
    public float leftBarY;
    public float rightBarY;
    public float centerY;
    public float rightX;
    public float rightEdgeX;

    public float strokeScale;
    /**
     * Two entries: index 0 for traces and outer rings, index 1 for inner dots.
     */
    public String[] colors;

    public KeyboardIconView(Context context, int _width, int _height, int colorCode, String baseColor, boolean isDarkThemeEnabled) {
        super(context);

        // The palette is used unless colorCode is -1 and a base color is given. For example,
        // colorCode 3 picks "#2687CEFA", while colorCode -1 with a null baseColor falls through to
        // the fallback below because -1 < 0.
        if (colorCode != -1 || baseColor == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            // Valid indexes are 0 to 19 for the current palette; anything outside, such as 20,
            // falls back to index 0.
            if (possibleColorList == null || colorCode < 0 || colorCode >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorCode);
            }
        } else {
            // The prefixed result goes to Color.parseColor below, so it must form a valid color
            // string such as #AARRGGBB. Dark theme swaps in a stronger alpha for the base color
            // and a brighter white accent.
            colors = new String[]{ConcatTwo.concat("#33", baseColor), "#4DFFFFFF"};
            if (isDarkThemeEnabled) {
                colors = new String[]{ConcatTwo.concat("#73", baseColor), "#80FFFFFF"};
            }
        }

        width = (float) _width;
        height = (float) _height;

        // integer division: units snap to whole pixels
        unitX = _width / 25;
        // Example: a 500 x 720 size gives unitX 20, rowY 45 and unitY 20. A width of 510 also
        // gives unitX 20, so 25 units cover 500 pixels and leave a 10 pixel margin on the right.
        rowY = _height / 16;
        unitY = _height / 36;

        // Precomputed once so onDraw does no multiplication for the grid.
        unitX2 = unitX * 2;
        unitX3 = unitX * 3;
        unitX4 = unitX * 4;
        unitX5 = unitX * 5;
        unitX6 = unitX * 6;
        unitX7 = unitX * 7;
        unitX8 = unitX * 8;
        unitX9 = unitX * 9;
        unitX10 = unitX * 10;
        unitX11 = unitX * 11;
        unitX12 = unitX * 12;
        unitX15 = unitX * 15;

        unitY2 = unitY * 2;
        unitY3 = unitY * 3;
        unitY4 = unitY * 4;
        unitY5 = unitY * 5;
        unitY6 = unitY * 6;
        unitY7 = unitY * 7;
        unitY8 = unitY * 8;
        unitY9 = unitY * 9;
        unitY10 = unitY * 10;
        unitY11 = unitY * 11;
        unitY12 = unitY * 12;
        unitY13 = unitY * 13;
        unitY14 = unitY * 14;
        unitY15 = unitY * 15;
        unitY16 = unitY * 16;
        unitY17 = unitY * 17;
        unitY18 = unitY * 18;
        unitY19 = unitY * 19;
        unitY20 = unitY * 20;
        unitY21 = unitY * 21;
        unitY22 = unitY * 22;
        unitY23 = unitY * 23;
        unitY24 = unitY * 24;
        unitY27 = unitY * 27;
        unitY28 = unitY * 28;
        unitY29 = unitY * 29;
        unitY30 = unitY * 30;
        unitY31 = unitY * 31;

        // leftBarY is where the traces at x4 to x6 stop descending before slanting; rightBarY does
        // the same for x8 to x11. centerY is the height of the horizontal trace ending at the
        // unitX9 dot.
        leftBarY = unitY2 + rowY + dotSize/2;
        rightBarY = unitY6 + rowY + dotSize/2;
        centerY = height - unitY2 - dotSize/2;
        // rightX is the common x the long right-hand traces return to; rightEdgeX is the column of
        // three dots near the right edge.
        rightX = width - unitX11 - dotSize;
        rightEdgeX = width - unitX3;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on a malformed entry, so a bad colors
        // pair fails here at construction.
        backgroundPaint.setColor(Color.parseColor(colors[0]));
        // Built from backgroundPaint through PaintFactory; any mask filter it carries is then
        // cleared so the inner dots draw plain.
        accentPaint = PaintFactory.createPaint(backgroundPaint, Paint.Style.FILL, 1);
        accentPaint.setMaskFilter(null);
        accentPaint.setColor(Color.parseColor(colors[1]));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a new list of 20 pairs on each call. Every first entry is a color with alpha
        // 0x26 and every second is white with alpha 0x4D.
        List<String[]> possibleColorList = new LinkedList();
        possibleColorList.add(new String[]{"#26FF0000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#260BD318", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26808000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26A04000", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2676608A", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#2687794E", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26D80073", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#266D8764", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        possibleColorList.add(new String[]{"#261BA1E2", "#4DFFFFFF"});
        return possibleColorList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling black first erases whatever the previous frame left before the traces are drawn.
        canvas.drawColor(Color.BLACK);

        // Example: width 450 gives dotSize 10, gapSize about 0.67, strokeScale 11.25 and a stroke
        // width of 3.75.
        dotSize = width / 45;
        gapSize = dotSize/15;
        strokeScale = width / 40;

        // Only a negative width makes strokeScale negative; zero width leaves it at zero.
        if (strokeScale < 0) strokeScale = 2;

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeScale/3);

        // The path field persists between frames, so without this reset every draw would append
        // another full copy of the traces.
        path.reset();
        // Top-left group: each trace drops from the top edge at x = k units and turns left to x 0
        // at rowY plus (k - 1) unitY, nesting the L shapes. This first one uses float width/25,
        // which equals unitX only when the width is a multiple of 25: width 510 gives 20.4 against
        // 20.
        path.moveTo(width/25, 0);
        path.lineTo(width/25, rowY);
        path.lineTo(0, rowY);

        path.moveTo(unitX2, 0);
        path.lineTo(unitX2, rowY+unitY);
        path.lineTo(0, rowY+unitY);

        path.moveTo(unitX3, 0);
        path.lineTo(unitX3, rowY+unitY2);
        path.lineTo(0, rowY+unitY2);

        // The x4 to x6 traces stop at leftBarY and slant in to unitX3 + gapSize before reaching
        // their row, so they bunch past the x3 trace.
        path.moveTo(unitX4, 0);
        path.lineTo(unitX4, leftBarY);
        path.lineTo(unitX3+gapSize, rowY+unitY3);
        path.lineTo(0, rowY+unitY3);

        path.moveTo(unitX5, 0);
        path.lineTo(unitX5, leftBarY);
        path.lineTo(unitX3+gapSize, rowY+unitY4);
        path.lineTo(0, rowY+unitY4);

        path.moveTo(unitX6, 0);
        path.lineTo(unitX6, leftBarY);
        path.lineTo(unitX3+gapSize, rowY+unitY5);
        path.lineTo(0, rowY+unitY5);

        path.moveTo(unitX7, 0);
        path.lineTo(unitX7, rowY+unitY6);
        path.lineTo(0, rowY+unitY6);

        // The x8 to x11 traces repeat that pattern with rightBarY and a bend at unitX7 + gapSize.
        path.moveTo(unitX8, 0);
        path.lineTo(unitX8, rightBarY);
        path.lineTo(unitX7+gapSize, rowY+unitY7);
        path.lineTo(0, rowY+unitY7);

        path.moveTo(unitX9, 0);
        path.lineTo(unitX9, rightBarY);
        path.lineTo(unitX7+gapSize, rowY+unitY8);
        path.lineTo(0, rowY+unitY8);

        path.moveTo(unitX10, 0);
        path.lineTo(unitX10, rightBarY);
        path.lineTo(unitX7+gapSize, rowY+unitY9);
        path.lineTo(0, rowY+unitY9);

        path.moveTo(unitX11, 0);
        path.lineTo(unitX11, rightBarY);
        path.lineTo(unitX7+gapSize, rowY+unitY10);
        // Unlike its neighbours, this trace is finished by ArcPathHelper.addArcPoint with row
        // factor 10 and x 0 rather than a plain lineTo.
        ArcPathHelper.addArcPoint(unitY, 10, rowY, path, 0);

        // Short stub that ends under the dot drawn at (unitX12, rowY + unitY4).
        path.moveTo(unitX12, 0);
        path.lineTo(unitX12, rowY+unitY4);

        // Bracket open to the left edge, spanning rows 11 to 23 at x unitX3; the unitX one below
        // spans rows 13 to 21 inside it.
        path.moveTo(0, rowY+unitY11);
        path.lineTo(unitX3, rowY+unitY11);
        path.lineTo(unitX3, rowY+unitY23);
        path.lineTo(0, rowY+unitY23);

        path.moveTo(0, rowY+unitY12);
        path.lineTo(unitX2, rowY+unitY12);
        ArcPathHelper.addArcPoint(unitY, 22, rowY, path, unitX2);
        ArcPathHelper.addArcPoint(unitY, 22, rowY, path, 0);

        path.moveTo(0, rowY+unitY13);
        path.lineTo(unitX, rowY+unitY13);
        path.lineTo(unitX, rowY+unitY21);
        path.lineTo(0, rowY+unitY21);

        // Starts at the dot at (unitX5 + dotSize, rowY + unitY24), slants to centerY and drops to
        // the bottom edge at width - unitX5.
        path.moveTo(0, rowY+unitY24);
        path.lineTo(unitX5+dotSize, rowY+unitY24);
        path.lineTo(width-unitX5, centerY);
        path.lineTo(width-unitX5, height);

        // Rows 27 to 31 fan out: each runs right to unitX9, slants to height - unitY2, then drops
        // to the bottom. Their drop columns move left one unit per row, adjusted by dotSize.
        path.moveTo(0, rowY+unitY27);
        path.lineTo(unitX9, rowY+unitY27);
        path.lineTo(width-unitX8+dotSize*2, height-unitY2);
        path.lineTo(width-unitX8+dotSize*2, height);

        path.moveTo(0, rowY+unitY28);
        path.lineTo(unitX9, rowY+unitY28);
        path.lineTo(width-unitX9+dotSize, height-unitY2);
        path.lineTo(width-unitX9+dotSize, height);

        path.moveTo(0, rowY+unitY29);
        path.lineTo(unitX9, rowY+unitY29);
        path.lineTo(width-unitX10, height-unitY2);
        path.lineTo(width-unitX10, height);

        path.moveTo(0, rowY+unitY30);
        path.lineTo(unitX9, rowY+unitY30);
        path.lineTo(width-unitX11-dotSize, height-unitY2);
        path.lineTo(width-unitX11-dotSize, height);

        path.moveTo(0, rowY+unitY31);
        path.lineTo(unitX9, rowY+unitY31);
        // Row 31 uses LineSegments.lineToScaled for its slanted segment in place of a lineTo.
        LineSegments.lineToScaled(dotSize,2, height-unitY2, path, width-unitX*12-dotSize*2);
        path.lineTo(width-unitX*12-dotSize*2, height);

        path.moveTo(0, height-unitY);
        path.lineTo(unitX5, height-unitY);
        path.lineTo(unitX5, height);

        // Ends at the dot drawn at (unitX9, centerY).
        path.moveTo(0, centerY);
        path.lineTo(unitX9, centerY);

        // Top-right group mirrors the top-left: a trace enters from the right edge at y = k unitY,
        // runs left to width - (k + 3) unitX and rises to the top edge.
        path.moveTo(width, unitY);
        path.lineTo(width-unitX4, unitY);
        path.lineTo(width-unitX4, 0);

        path.moveTo(width, unitY2);
        path.lineTo(width-unitX5, unitY2);
        path.lineTo(width-unitX5, 0);

        path.moveTo(width, unitY3);
        path.lineTo(width-unitX6, unitY3);
        path.lineTo(width-unitX6, 0);

        path.moveTo(width, unitY4);
        path.lineTo(width-unitX7, unitY4);
        path.lineTo(width-unitX7, 0);

        path.moveTo(width, unitY5);
        path.lineTo(width-unitX8, unitY5);
        path.lineTo(width-unitX8, 0);

        // Rows 6 and 7 step through LineSegments.lineToScaled at unitY5 before rising, so they
        // clear the stubs around them.
        path.moveTo(width, unitY6);
        path.lineTo(width-unitX8-dotSize/2, unitY6);
        LineSegments.lineToScaled(dotSize,2, unitY5, path, width - unitX9 - dotSize / 20);
        path.lineTo(width-unitX9, 0);

        path.moveTo(width, unitY7);
        path.lineTo(width-unitX8-dotSize/2, unitY7);
        LineSegments.lineToScaled(dotSize,2, unitY5, path, width - unitX10 - dotSize / 20);
        path.lineTo(width-unitX10, 0);

        path.moveTo(width, unitY8);
        path.lineTo(width-unitX11, unitY8);
        path.lineTo(width-unitX11, 0);

        // Vertical stub ending at the dot centred at (width - unitX12, unitY6 + dotSize/2).
        path.moveTo(width-unitX12, 0);
        LineSegments.lineToScaled(dotSize,2, unitY6, path, width-unitX12);

        // Rows 9 to 14 are long traces. Each enters from the right, drops to rowY + unitY12,
        // sweeps left at rightX, runs down near x unitX4 to unitX9, and returns to the right edge
        // lower down. Each successive row is shifted one unit.
        path.moveTo(width, unitY9);
        path.lineTo(width-unitX11+dotSize, unitY9);
        path.lineTo(width-unitX11+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY13);
        path.lineTo(rightX, rowY+unitY13);
        path.lineTo(unitX4, rowY+unitY13);
        ArcPathHelper.addArcPoint(unitY, 22, rowY, path, unitX4);
        path.lineTo(width-unitX4, height-unitY3);
        path.lineTo(width, height-unitY3);

        path.moveTo(width, unitY10);
        path.lineTo(width-unitX10+dotSize, unitY10);
        path.lineTo(width-unitX10+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY14);
        path.lineTo(unitX5, rowY+unitY14);
        path.lineTo(unitX5, rowY+unitY22-dotSize);
        path.lineTo(width-unitX4, height-unitY4);
        path.lineTo(width, height-unitY4);

        path.moveTo(width, unitY11);
        path.lineTo(width-unitX9+dotSize, unitY11);
        path.lineTo(width-unitX9+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY15);
        path.lineTo(unitX6, rowY+unitY15);
        path.lineTo(unitX6, rowY+unitY21);
        path.lineTo(width-unitX4, height-unitY5);
        path.lineTo(width, height-unitY5);

        path.moveTo(width, unitY12);
        path.lineTo(width-unitX8+dotSize, unitY12);
        path.lineTo(width-unitX8+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY16);
        path.lineTo(unitX7, rowY+unitY16);
        path.lineTo(unitX7, rowY+unitY21-dotSize);
        path.lineTo(width-unitX15, height-unitY12);
        path.lineTo(width-unitX3-dotSize*2, height-unitY12);
        path.lineTo(width-unitX3, height-unitY11);
        path.lineTo(width-unitX3, height-unitY6);
        path.lineTo(width, height-unitY6);

        path.moveTo(width, unitY13);
        path.lineTo(width-unitX7+dotSize, unitY13);
        path.lineTo(width-unitX7+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY17);
        path.lineTo(unitX8, rowY+unitY17);
        path.lineTo(unitX8, rowY+unitY20);
        path.lineTo(width-unitX15, height-unitY13);
        path.lineTo(width-unitX2-dotSize*2, height-unitY13);
        path.lineTo(width-unitX2, height-unitY12);
        path.lineTo(width-unitX2, height-unitY7);
        path.lineTo(width, height-unitY7);

        path.moveTo(width, unitY14);
        path.lineTo(width-unitX6+dotSize, unitY14);
        path.lineTo(width-unitX6+dotSize, rowY+unitY12);
        path.lineTo(rightX, rowY+unitY18);
        path.lineTo(unitX9, rowY+unitY18);
        path.lineTo(unitX9, rowY+unitY19+dotSize);
        path.lineTo(width-unitX15, height-unitY14);
        path.lineTo(width-unitX2-dotSize*2, height-unitY14);
        path.lineTo(width-unitX, height-unitY12);
        path.lineTo(width-unitX, height-unitY8);
        path.lineTo(width, height-unitY8);

        // Rows 15 to 17 make shorter detours that leave and rejoin the right edge.
        path.moveTo(width, unitY15);
        path.lineTo(width-unitX5, unitY15);
        path.lineTo(rightX, rowY+unitY19+dotSize);
        path.lineTo(width-unitX3, rowY+unitY19+dotSize);
        path.lineTo(width-unitX, rowY+unitY21+dotSize);
        path.lineTo(width, rowY+unitY21+dotSize);

        path.moveTo(width, unitY16);
        path.lineTo(width-unitX4-dotSize, unitY16);
        path.lineTo(width-unitX10+dotSize, rowY+unitY19-dotSize/2);
        path.lineTo(width-unitX3, rowY+unitY19-dotSize/2);
        path.lineTo(width-unitX, rowY+unitY20+dotSize);
        path.lineTo(width, rowY+unitY20+dotSize);

        path.moveTo(width, unitY17);
        path.lineTo(width-unitX3-dotSize*2, unitY17);
        path.lineTo(width-unitX5, rowY+unitY16-dotSize/2);
        path.lineTo(width-unitX5, rowY+unitY17);
        path.lineTo(width-unitX4, rowY+unitY18);
        path.lineTo(width, rowY+unitY18);

        // Stubs ending at the rightEdgeX dots on rows 18 and 19.
        path.moveTo(width, unitY18);
        path.lineTo(width-unitX3, unitY18);

        path.moveTo(width, unitY19);
        path.lineTo(width-unitX3, unitY19);

        // The traces are stroked before the circles so the dots cover the trace ends.
        canvas.drawPath(path, strokePaint);
        // Outer rings, radius dotSize in colors[0]; the accent pass below reuses these centers.
        canvas.drawCircle(unitX4, rowY + unitY + dotSize/2, dotSize, backgroundPaint);
        canvas.drawCircle(unitX5, rowY, dotSize, backgroundPaint);
        canvas.drawCircle(unitX + gapSize, rowY + unitY5, dotSize, backgroundPaint);
        canvas.drawCircle(unitX3, rowY + unitY5, dotSize, backgroundPaint);
        canvas.drawCircle(unitX5+dotSize, rowY + unitY24, dotSize, backgroundPaint);
        canvas.drawCircle(unitX3, rowY + unitY31, dotSize, backgroundPaint);
        canvas.drawCircle(unitX5, rowY + unitY31, dotSize, backgroundPaint);
        canvas.drawCircle(unitX12, rowY + unitY4, dotSize, backgroundPaint);
        canvas.drawCircle(unitX9, centerY, dotSize, backgroundPaint);

        canvas.drawCircle(unitX4, rowY + unitY13, dotSize, backgroundPaint);
        canvas.drawCircle(unitX4, rowY + unitY16, dotSize, backgroundPaint);
        canvas.drawCircle(unitX4, rowY + unitY19, dotSize, backgroundPaint);
        canvas.drawCircle(unitX4, rowY + unitY22, dotSize, backgroundPaint);

        canvas.drawCircle(width-unitX12, unitY6+dotSize/2, dotSize, backgroundPaint);
        canvas.drawCircle(rightEdgeX, unitY19, dotSize, backgroundPaint);
        canvas.drawCircle(rightEdgeX, unitY18, dotSize, backgroundPaint);
        canvas.drawCircle(rightEdgeX, unitY3, dotSize, backgroundPaint);

        canvas.drawCircle(width-unitX11, unitY8, dotSize, backgroundPaint);
        canvas.drawCircle(width-unitX8, unitY8, dotSize, backgroundPaint);
        canvas.drawCircle(width-unitX5, unitY8, dotSize, backgroundPaint);
        canvas.drawCircle(width-unitX7, unitY5, dotSize, backgroundPaint);

        canvas.drawCircle(width-unitX4, height-unitY3, dotSize, backgroundPaint);

        // Inner circles at half radius in colors[1]. They must follow the outer pass, or the
        // larger rings would cover them.
        canvas.drawCircle(unitX4, rowY + unitY + dotSize/2, dotSize/2, accentPaint);
        canvas.drawCircle(unitX5, rowY, dotSize/2, accentPaint);
        canvas.drawCircle(unitX + gapSize, rowY + unitY5, dotSize/2, accentPaint);
        // This inner circle sits gapSize to the right of its outer ring at unitX3.
        canvas.drawCircle(unitX3+gapSize, rowY + unitY5, dotSize/2, accentPaint);
        canvas.drawCircle(unitX5+dotSize, rowY + unitY24, dotSize/2, accentPaint);
        canvas.drawCircle(unitX3, rowY + unitY31, dotSize/2, accentPaint);
        canvas.drawCircle(unitX5, rowY + unitY31, dotSize/2, accentPaint);
        canvas.drawCircle(unitX12, rowY + unitY4, dotSize/2, accentPaint);
        canvas.drawCircle(unitX9, centerY, dotSize/2, accentPaint);

        canvas.drawCircle(unitX4, rowY + unitY13, dotSize/2, accentPaint);
        canvas.drawCircle(unitX4, rowY + unitY16, dotSize/2, accentPaint);
        canvas.drawCircle(unitX4, rowY + unitY19, dotSize/2, accentPaint);
        canvas.drawCircle(unitX4, rowY + unitY22, dotSize/2, accentPaint);

        canvas.drawCircle(width-unitX12, unitY6+dotSize/2, dotSize/2, accentPaint);
        canvas.drawCircle(rightEdgeX, unitY19, dotSize/2, accentPaint);
        canvas.drawCircle(rightEdgeX, unitY18, dotSize/2, accentPaint);
        canvas.drawCircle(rightEdgeX, unitY3, dotSize/2, accentPaint);

        canvas.drawCircle(width-unitX11, unitY8, dotSize/2, accentPaint);
        canvas.drawCircle(width-unitX8, unitY8, dotSize/2, accentPaint);
        canvas.drawCircle(width-unitX5, unitY8, dotSize/2, accentPaint);
        canvas.drawCircle(width-unitX7, unitY5, dotSize/2, accentPaint);

        canvas.drawCircle(width-unitX4, height-unitY3, dotSize/2, accentPaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
