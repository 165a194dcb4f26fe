/*
 * Draws a fixed neon-style scene of two mirrored head outlines over a black background filled with
 * rows of binary-digit text. Circuit-like traces run from the heads to the side, top and bottom
 * edges, and each trace ends in a hollow ring. The constructor picks a three-entry colour palette
 * and turns width and height into integer pixel coordinates once. onDraw then reuses a single Path
 * and a single Paint, changing their style, colour and mask filter step by step. Each step relies
 * on the Paint state the one before it left behind.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;

import app.color.ConcatTwo;

/**
 * Subclass of BaseColorView that supplies its own default palette list and reports itself as
 * animated.
 */
public class FaceDrawView extends BaseColorView {
    /**
     * Twelve text rows of space-separated eight-character groups, painted in order and wrapping
     * around as the background layer.
     */
    public final String[] bitRows = {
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
            "01011101 01010101 11000001 11000001 01010110 10000100 11000001"
    };

    /**
     * Three colour strings read by Color.parseColor: entry 0 for crisp strokes and ring outlines,
     * entry 1 for the background text, entry 2 for the blurred glow passes.
     */
    public final String[] colorPalette;
    public final int width;
    public final int height;
    public int rowIndex;
    public final Path path;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final BlurMaskFilter glowFilter;
    /**
     * Base size for the drawing, one thirty-fifth of the width with integer division; strokes,
     * text size, blur radius and circle radii all scale from it.
     */
    public final int unit;
    public final int halfUnit;
    public final int doubleUnit;
    public int tripleUnit;
    public final int centerX;
    public final int margin;
    /**
     * Truncated integer percentages of width; for example, width 700 gives x13 = 91, x15 = 105,
     * x85 = 595 and x95 = 665.
     */
    public final int x13, x15, x18, x85, x87, x95;
    /**
     * Truncated integer percentages of height; for example, height 1200 gives y20 = 240, y42 = 504
     * and y80 = 960.
     */
    public final int y20, y25, y27, y30, y35, y38, y40, y42, y45, y47, y50, y53, y55, y56, y57, y58, y59, y60, y63, y65, y70, y73, y75, y80;
    /**
     * Horizontal offsets from centerX for the heads and the vertical traces; onDraw recomputes
     * them at the start of every frame.
     */
    public int controlOffset;
    public int faceOffset;
    public int innerOffset;
    public int midOffset;
    public int outerOffset;
    public final int halfSpan;
    /**
     * Working values for the background text loop; onDraw resets them before each use, so no
     * values carry over between frames.
     */
    public int scrollStartX, pathWidth, lineSpacing, textBaseY;

    public FaceDrawView(Context context, int width, int height, int dimensionMode, String primaryColor) {
        super(context);

        // A caller-supplied colour is used only with mode -1. It becomes three entries that pair
        // the prefixes #33, #26 and # with primaryColor through ConcatTwo.concat, matching the
        // shape of the default list.
        if (dimensionMode == -1 && primaryColor != null) {
            colorPalette = new String[]{ConcatTwo.concat("#33", primaryColor), ConcatTwo.concat("#26", primaryColor), ConcatTwo.concat("#", primaryColor)};
        } else {
            List<String[]> colorOptions = getPossibleColorList();
            // Any mode outside the list's index range falls back to entry 0; with the single-entry
            // default list, only mode 0 selects a listed entry directly.
            if (colorOptions == null || dimensionMode < 0 || dimensionMode >= colorOptions.size()) {
                colorPalette = colorOptions.get(0);
            } else {
                colorPalette = colorOptions.get(dimensionMode);
            }
        }

        this.width = width;
        this.height = height;
        // For example, width 700 gives unit 20, halfUnit 10, doubleUnit 40, tripleUnit 60, centerX
        // 350 and margin 35.
        this.unit = width / 35;
        this.halfUnit = unit / 2;
        this.doubleUnit = unit * 2;
        this.halfSpan = tripleUnit / 2;
        this.tripleUnit = unit * 3;
        this.centerX = width * 50 / 100;
        this.margin = width * 5 / 100;
        this.x13 = width * 13 / 100;
        this.x15 = width * 15 / 100;
        this.x85 = width * 85 / 100;
        this.x87 = width * 87 / 100;
        this.x95 = width * 95 / 100;
        this.x18 = width * 18 / 100;

        this.y20 = height * 20 / 100;
        this.y25 = height * 25 / 100;
        this.y27 = height * 27 / 100;
        this.y30 = height * 30 / 100;
        this.y35 = height * 35 / 100;
        this.y38 = height * 38 / 100;
        this.y40 = height * 40 / 100;
        this.y42 = height * 42 / 100;
        this.y45 = height * 45 / 100;
        this.y47 = height * 47 / 100;
        this.y50 = height * 50 / 100;
        this.y53 = height * 53 / 100;
        this.y55 = height * 55 / 100;
        this.y56 = height * 56 / 100;
        this.y57 = height * 57 / 100;
        this.y58 = height * 58 / 100;
        this.y59 = height * 59 / 100;
        this.y60 = height * 60 / 100;
        this.y63 = height * 63 / 100;
        this.y65 = height * 65 / 100;
        this.y70 = height * 70 / 100;
        this.y73 = height * 73 / 100;
        this.y75 = height * 75 / 100;
        this.y80 = height * 80 / 100;

        this.path = new Path();

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(colorPalette[0]));
        textPaint.setStyle(Paint.Style.FILL);
        // Text is three-quarters of a unit larger than one unit; unit 20 gives size 25. Centre
        // alignment places each text row at the midpoint of its path.
        textPaint.setTextSize(unit * 5 / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Blur radius equals one unit, and NORMAL blurs both inside and outside the stroke; the
        // filter is attached only during the glow passes.
        this.glowFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Default palette list with one entry: two translucent greens and an opaque green in
        // #AARRGGBB and #RRGGBB form.
        List<String[]> array = new LinkedList<>();
        array.add(new String[]{"#3300ff00", "#2600ff00", "#00ff00"});
        return array;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas black first means nothing from an earlier frame shows through.
        canvas.drawColor(Color.BLACK);

        // Background of binary text rows, stacked upwards from the bottom edge
        textPaint.setColor(Color.parseColor(colorPalette[1]));
        // The text baseline runs from two units left of the view to three units past its right
        // edge. With width 700 the path spans -40 to 760, so centred text sits at x = 360.
        scrollStartX = -doubleUnit;
        pathWidth = width + unit * 5;
        lineSpacing = margin;
        textBaseY = height;
        rowIndex = 0;

        // Row i is drawn i * margin pixels above the bottom edge. With height 1200 and margin 35,
        // only about the first 35 rows land on screen; the others are placed above the top.
        for (int i = 0; i < (height / 2); i++) {
            path.reset();
            path.moveTo(scrollStartX, textBaseY);
            path.lineTo(scrollStartX + pathWidth, textBaseY);
            // A negative vertical offset moves the text upward from the baseline at y = height.
            canvas.drawTextOnPath(bitRows[rowIndex], path, 0, -lineSpacing * i, textPaint);
            // Steps through bitRows cyclically, so after its last row the next line reuses the
            // first one.
            if (rowIndex == bitRows.length - 1) {
                rowIndex = 0;
            } else {
                rowIndex = rowIndex + 1;
            }
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        // Integer division sets the stroke width; unit 20 gives 3.
        strokePaint.setStrokeWidth(unit / 6);
        // With width 700: faceOffset 126, controlOffset 63, and with tripleUnit 60, innerOffset
        // 93, midOffset 46 and outerOffset 139. All three column offsets stay inside the head's
        // outer edge at 186.
        faceOffset = width * 18 / 100;
        controlOffset = faceOffset / 2;
        innerOffset = (faceOffset + tripleUnit) / 2;
        midOffset = (faceOffset + tripleUnit) / 4;
        outerOffset = (faceOffset + tripleUnit) * 3 / 4;

        // Right head
        path.reset();
        // Right head: a closed lobe from centre to faceOffset, then layers at one, two and three
        // units further out, curving back to the chin near (centerX, y57) and y58 + halfUnit.
        path.moveTo(centerX, y40);
        path.quadTo(centerX + controlOffset, height * 37 / 100, centerX + faceOffset, y38);
        path.lineTo(centerX + faceOffset, y55);
        path.quadTo(centerX + controlOffset, y53, centerX, y57);
        path.close();
        path.moveTo(centerX + faceOffset, height * 39 / 100);
        path.lineTo(centerX + faceOffset + unit, y40);
        path.lineTo(centerX + faceOffset + unit, y58);
        path.quadTo(centerX + (faceOffset + unit) / 2, y53, centerX, y57);
        path.moveTo(centerX + faceOffset + halfSpan, y40 + 10);
        path.lineTo(centerX + faceOffset + doubleUnit, y40 + 15);
        path.lineTo(centerX + faceOffset + doubleUnit, y60);
        path.quadTo(centerX + (faceOffset + doubleUnit) / 2, y55, centerX, y57);
        path.moveTo(centerX + faceOffset + doubleUnit, y60);
        path.lineTo(centerX, y57);
        path.moveTo(centerX + faceOffset + doubleUnit, y40 + 15);
        path.lineTo(centerX + faceOffset + tripleUnit, y40 + 15);
        path.lineTo(centerX + faceOffset + tripleUnit, height * 62 / 100);
        path.lineTo(centerX + halfUnit, y58);
        path.lineTo(centerX + halfUnit, y58 + halfUnit);
        path.lineTo(centerX, y58 + halfUnit);

        // draw glow
        canvas.drawPath(path, strokePaint);
        // Second pass over the same path, in the opaque colour with blur, lays a glow over the
        // sharp stroke just drawn.
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        strokePaint.setMaskFilter(glowFilter);
        canvas.drawPath(path, strokePaint);
        // The filter must be cleared here, or every later stroke and circle would also be blurred.
        strokePaint.setMaskFilter(null);

        // Left head
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        path.reset();
        // Left head mirrors the right-head outline by subtracting the same offsets from centerX.
        path.moveTo(centerX, y40);
        path.quadTo(centerX - controlOffset, height * 37 / 100, centerX - faceOffset, y38);
        path.lineTo(centerX - faceOffset, y55);
        path.quadTo(centerX - controlOffset, y53, centerX, y57);
        path.moveTo(centerX - faceOffset, height * 39 / 100);
        path.lineTo(centerX - faceOffset - unit, y40);
        path.lineTo(centerX - faceOffset - unit, y58);
        path.quadTo(centerX - (faceOffset + unit) / 2, y53, centerX, y57);
        path.moveTo(centerX - faceOffset - halfSpan, y40 + 10);
        path.lineTo(centerX - faceOffset - doubleUnit, y40 + 15);
        path.lineTo(centerX - faceOffset - doubleUnit, y60);
        path.quadTo(centerX - (faceOffset + doubleUnit) / 2, y55, centerX, y57);
        path.moveTo(centerX - faceOffset - doubleUnit, y60);
        path.lineTo(centerX, y57);
        path.moveTo(centerX - faceOffset - doubleUnit, y40 + 15);
        path.lineTo(centerX - faceOffset - tripleUnit, y40 + 15);
        path.lineTo(centerX - faceOffset - tripleUnit, height * 62 / 100);
        path.lineTo(centerX - halfUnit, y58);
        path.lineTo(centerX - halfUnit, y58 + halfUnit);
        path.lineTo(centerX, y58 + halfUnit);

        // draw glow
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        strokePaint.setMaskFilter(glowFilter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setMaskFilter(null);

        // Side traces start at the head's outer edge, centerX ± (faceOffset + tripleUnit), at five
        // heights from y42 to y60, and bend out to the left and right view edges.
        path.reset();
        path.moveTo(centerX - faceOffset - tripleUnit, y42);
        path.lineTo(margin, y42);
        path.lineTo(0, y38);
        path.moveTo(centerX - faceOffset - tripleUnit, y45);
        path.lineTo(x15, y45);
        path.lineTo(x13, y47);
        path.lineTo(margin, y47);
        path.lineTo(0, height * 44 / 100);
        path.moveTo(centerX - faceOffset - tripleUnit, y50);
        path.lineTo(margin, y50);
        path.lineTo(0, height * 51 / 100);
        path.moveTo(centerX - faceOffset - tripleUnit, y56);
        path.lineTo(x15, y56);
        path.lineTo(x13, y53);
        path.lineTo(margin, y53);
        path.lineTo(0, y57);
        path.moveTo(centerX - faceOffset - tripleUnit, y60);
        path.lineTo(margin, y60);
        path.lineTo(0, y63);

        path.moveTo(centerX + faceOffset + tripleUnit, y42);
        path.lineTo(x95, y42);
        path.lineTo(width, y38);
        path.moveTo(centerX + faceOffset + tripleUnit, y45);
        path.lineTo(x85, y45);
        path.lineTo(x87, y47);
        path.lineTo(x95, y47);
        path.lineTo(width, height * 44 / 100);
        path.moveTo(centerX + faceOffset + tripleUnit, y50);
        path.lineTo(x95, y50);
        path.lineTo(width, height * 51 / 100);
        path.moveTo(centerX + faceOffset + tripleUnit, y56);
        path.lineTo(x85, y56);
        path.lineTo(x87, y53);
        path.lineTo(x95, y53);
        path.lineTo(width, y57);
        path.moveTo(centerX + faceOffset + tripleUnit, y60);
        path.lineTo(x95, y60);
        path.lineTo(width, y63);

        // Three passes over the traces: black first, then the blurred glow in entry 2, then a
        // crisp stroke in entry 0 on top so the sharp line stays visible through the glow.
        strokePaint.setColor(Color.BLACK);
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        strokePaint.setMaskFilter(glowFilter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setMaskFilter(null);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, strokePaint);

        // Filled black discs on the side traces blank out the line and background text beneath
        // them. Each disc sits on a trace segment; for example, x18 = 126 lies between margin 35
        // and the head edge at 164 on the y60 trace when width is 700.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(x18, y60, unit, strokePaint);
        canvas.drawCircle(x13, y53, unit, strokePaint);
        canvas.drawCircle(width * 8 / 100, y47, unit, strokePaint);
        canvas.drawCircle(x15, y42, unit, strokePaint);
        canvas.drawCircle(width * 82 / 100, y60, unit, strokePaint);
        canvas.drawCircle(x87, y53, unit, strokePaint);
        canvas.drawCircle(width * 92 / 100, y47, unit, strokePaint);
        canvas.drawCircle(x85, y42, unit, strokePaint);

        // Outline rings at the same centres and radius turn the black discs into hollow trace
        // terminals; they must come after the discs to stay visible.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawCircle(x18, y60, unit, strokePaint);
        canvas.drawCircle(x13, y53, unit, strokePaint);
        canvas.drawCircle(width * 8 / 100, y47, unit, strokePaint);
        canvas.drawCircle(x15, y42, unit, strokePaint);
        canvas.drawCircle(width * 82 / 100, y60, unit, strokePaint);
        canvas.drawCircle(x87, y53, unit, strokePaint);
        canvas.drawCircle(width * 92 / 100, y47, unit, strokePaint);
        canvas.drawCircle(x85, y42, unit, strokePaint);

        // Lower traces drop from the heads at centerX and at ± innerOffset, midOffset and
        // outerOffset, jog by one unit, then fan out diagonally to the bottom edge.
        path.reset();
        path.moveTo(centerX + innerOffset, y60);
        path.lineTo(centerX + innerOffset, y80);
        path.lineTo(centerX + innerOffset + unit * 8, height);
        path.moveTo(centerX + midOffset, y59);
        path.lineTo(centerX + midOffset, y70);
        path.lineTo(centerX + midOffset - unit, y73);
        path.lineTo(centerX + midOffset - unit, y80);
        path.lineTo(centerX + midOffset + unit * 6, height);
        path.moveTo(centerX + outerOffset, height * 61 / 100);
        path.lineTo(centerX + outerOffset, y70);
        path.lineTo(centerX + outerOffset + unit, y73);
        path.lineTo(centerX + outerOffset + unit, y80);
        path.lineTo(centerX + outerOffset + unit * 10, height);
        path.moveTo(centerX, y58 + halfUnit + 0);
        path.lineTo(centerX, y80);
        path.lineTo(width * 42 / 100, height);
        path.moveTo(centerX, y80);
        path.lineTo(width * 58 / 100, height);

        path.moveTo(centerX - innerOffset, y60);
        path.lineTo(centerX - innerOffset, y80);
        path.lineTo(centerX - innerOffset - unit * 8, height);
        path.moveTo(centerX - midOffset, y59);
        path.lineTo(centerX - midOffset, y70);
        path.lineTo(centerX - midOffset + unit, y73);
        path.lineTo(centerX - midOffset + unit, y80);
        path.lineTo(centerX - midOffset - unit * 6, height);
        path.moveTo(centerX - outerOffset, height * 61 / 100);
        path.lineTo(centerX - outerOffset, y70);
        path.lineTo(centerX - outerOffset - (unit), y73);
        path.lineTo(centerX - outerOffset - (unit), y80);
        path.lineTo(centerX - outerOffset - (unit * 10), height);

        // Upper traces mirror the lower ones vertically, rising from about y38 to y42 up to y20
        // and then fanning out to the top edge.
        path.moveTo(centerX + innerOffset, y38);
        path.lineTo(centerX + innerOffset, y20);
        path.lineTo(centerX + innerOffset + unit * 8, 0);
        path.moveTo(centerX + midOffset, y38);
        path.lineTo(centerX + midOffset, y30);
        path.lineTo(centerX + midOffset - unit, y27);
        path.lineTo(centerX + midOffset - unit, y20);
        path.lineTo(centerX + midOffset + unit * 6, 0);
        path.moveTo(centerX + outerOffset, y40);
        path.lineTo(centerX + outerOffset, y30);
        path.lineTo(centerX + outerOffset + unit, y27);
        path.lineTo(centerX + outerOffset + unit, y20);
        path.lineTo(centerX + outerOffset + unit * 10, 0);
        path.moveTo(centerX, y42);
        path.lineTo(centerX, y20);
        path.lineTo(width * 42 / 100, 0);
        path.moveTo(centerX, y20);
        path.lineTo(width * 58 / 100, 0);

        path.moveTo(centerX - innerOffset, y38);
        path.lineTo(centerX - innerOffset, y20);
        path.lineTo(centerX - innerOffset - unit * 8, 0);
        path.moveTo(centerX - midOffset, y38);
        path.lineTo(centerX - midOffset, y30);
        path.lineTo(centerX - midOffset + unit, y27);
        path.lineTo(centerX - midOffset + unit, y20);
        path.lineTo(centerX - midOffset - unit * 6, 0);
        path.moveTo(centerX - outerOffset, y40);
        path.lineTo(centerX - outerOffset, y30);
        path.lineTo(centerX - outerOffset - unit, y27);
        path.lineTo(centerX - outerOffset - unit, y20);
        path.lineTo(centerX - outerOffset - (unit * 10), 0);

        // draw glow
        strokePaint.setColor(Color.BLACK);
        // Same black, glow and crisp sequence as the side traces, applied to the vertical traces.
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        strokePaint.setMaskFilter(glowFilter);
        canvas.drawPath(path, strokePaint);
        strokePaint.setMaskFilter(null);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, strokePaint);

        // Terminal discs sit on the straight column parts of the vertical traces. For example, the
        // outer column runs from y61 to y70, so y65 is on it, and the upper centre line runs from
        // y42 to y20, so the disc at 33% of height is on it.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX - outerOffset, y65, unit, strokePaint);
        canvas.drawCircle(centerX - innerOffset, y75, unit, strokePaint);
        canvas.drawCircle(centerX - midOffset, y70, unit, strokePaint);
        canvas.drawCircle(centerX + outerOffset, y65, unit, strokePaint);
        canvas.drawCircle(centerX + innerOffset, y75, unit, strokePaint);
        canvas.drawCircle(centerX + midOffset, y70, unit, strokePaint);
        canvas.drawCircle(centerX, y63, unit, strokePaint);
        canvas.drawCircle(centerX - outerOffset, y35, unit, strokePaint);
        canvas.drawCircle(centerX - innerOffset, y25, unit, strokePaint);
        canvas.drawCircle(centerX - midOffset, y30, unit, strokePaint);
        canvas.drawCircle(centerX + outerOffset, y35, unit, strokePaint);
        canvas.drawCircle(centerX + innerOffset, y25, unit, strokePaint);
        canvas.drawCircle(centerX + midOffset, y30, unit, strokePaint);
        canvas.drawCircle(centerX, height * 33 / 100, unit, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawCircle(centerX - outerOffset, y65, unit, strokePaint);
        canvas.drawCircle(centerX - innerOffset, y75, unit, strokePaint);
        canvas.drawCircle(centerX - midOffset, y70, unit, strokePaint);
        canvas.drawCircle(centerX + outerOffset, y65, unit, strokePaint);
        canvas.drawCircle(centerX + innerOffset, y75, unit, strokePaint);
        canvas.drawCircle(centerX + midOffset, y70, unit, strokePaint);
        canvas.drawCircle(centerX, y63, unit, strokePaint);
        canvas.drawCircle(centerX - outerOffset, y35, unit, strokePaint);
        canvas.drawCircle(centerX - innerOffset, y25, unit, strokePaint);
        canvas.drawCircle(centerX - midOffset, y30, unit, strokePaint);
        canvas.drawCircle(centerX + outerOffset, y35, unit, strokePaint);
        canvas.drawCircle(centerX + innerOffset, y25, unit, strokePaint);
        canvas.drawCircle(centerX + midOffset, y30, unit, strokePaint);
        canvas.drawCircle(centerX, height * 33 / 100, unit, strokePaint);
    }

    /**
     * Always reports true; this view does not compute its answer from any state.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
