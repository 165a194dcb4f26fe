/*
 * Draws a still pattern on a black background. Eighteen vertical lines hang from the top edge.
 * Each line ends above a short column of tiny dots and a small filled star-shaped outline, and
 * everything uses one translucent colour. The constructor resolves the colour, derives a grid unit
 * from the width and builds all the geometry once into two Path objects. onDraw only replays those
 * paths. Lines and dots share one stroked path, and the stars share a second path filled in the
 * same colour. Positions come from the width and height passed to the constructor, so a later size
 * change moves nothing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

/**
 * A BaseColorView whose whole pattern is precomputed in the constructor. X positions scale with
 * the width through unitSize, centerX and quarterWidth. Y anchors are mostly tied to the height
 * through centerY. The star outlines keep a fixed pixel size.
 */
public class PatternView5 extends BaseColorView {
    /**
     * Configured in the constructor as an opaque white fill with sharp corners and a stroke width
     * of a quarter unit.
     */
    public Paint whitePaint;
    /**
     * Stroke paint, 3 px wide, in palette[0]. It outlines both the vertical lines and the radius-1
     * dot circles held in path.
     */
    public Paint paint;
    /**
     * Fill paint in the same palette[0] colour as paint; it fills the star outlines held in
     * arrowPath.
     */
    public Paint shadowPaint;
    /**
     * Holds every vertical line plus the dot circles. Each line starts with its own moveTo at y =
     * 0, so no segment joins one column to the next.
     */
    public Path path;
    /**
     * Holds one ten-vertex outline per column. Each outline begins with moveTo, and its last
     * lineTo returns to the starting vertex, so the fill treats each one as a separate closed
     * shape.
     */
    public Path arrowPath;
    /**
     * A one-element array after construction; only palette[0] is read, to colour both drawing
     * paints.
     */
    public String[] palette;

    /**
     * Grid unit equal to width / 35 with integer division, e.g. 1080 px gives 30 (30.86
     * truncated). Widths under 35 px give 0, which collapses every unit-based gap and dot offset
     * to 0 while the stars stay 40 px across.
     */
    public int unitSize;
    public int centerX;
    public int centerY;
    /**
     * Equal to centerX / 4, roughly an eighth of the width; a width of 1080 gives 540 / 4 = 135.
     */
    public int quarterWidth;

    /**
     * Half-unit and whole-unit multiples of unitSize. They set the gaps between line ends and
     * anchors and the spacing of the dots above each star.
     */
    public int unitTimes1Point5;
    public int unitTimes2;
    public int unitTimes2Point5;
    public int unitTimes3;
    public int unitTimes3Point5;
    public int unitTimes4;
    public int unitTimes4Point5;
    public int unitTimes5;
    public int unitTimes7;


    /**
     * Pixel offsets of the star vertices relative to each column's anchor; they are not scaled by
     * unitSize. Field initializers run before the constructor body, so these values are set when
     * the paths are built. Changing them later leaves the already-built arrowPath as it is. Each
     * outline spans -20 to +20 in both x and y around its anchor.
     */
    public int size29ArrowLength = 20;
    public int size29ArrowForkWidth = 12;
    public int size29ArrowLength2 = 14;
    public int size29ArrowForkWidth2 = 10;
    public int size29ArrowForkWidth3 = 6;
    public int size29ArrowLength3 = 6;
    public int size29ArrowForkWidth4 = 4;
    public int size29ArrowForkWidth5 = 7;

    /**
     * Builds everything in one pass: choose the palette, derive the unit sizes, style the paints,
     * then append each column's line, star and dots. Every coordinate is an int, so the geometry
     * snaps to whole pixels. The example numbers in the comments below assume a 1080 x 1920 view,
     * where unitSize is 30, centerX 540, centerY 960 and quarterWidth 135.
     */
    public PatternView5(Context context, int width, int height, int colorIndex, String color) {
        super(context);

        // An index of -1 together with a non-null colour selects a custom colour. The result of
        // ConcatTwo.concat with "#4D" and the given colour becomes the only palette entry.
        // stylePaint later passes it to Color.parseColor, so it must form a valid colour string or
        // construction throws IllegalArgumentException.
        if (colorIndex == -1 && color != null) {
            palette = new String[]{ConcatTwo.concat("#4D", color)};
        } else {
            // Otherwise the index picks a preset from getPossibleColorList. Any index below 0 or
            // past the end, including -1 with a null colour, falls back to the first preset. With
            // the 20 presets defined here, indices 0 to 19 are used as given and 20 becomes 0.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                colorIndex = 0;
            }

            palette = possibleColorList.get(colorIndex);
        }

        // Derived from the width alone, so the vertical gaps and dot spacing also scale with the
        // width rather than the height.
        unitSize = width / 35;

        centerX = width / 2;
        centerY = height / 2;
        // Derived from centerX rather than width, so two truncations apply. A width of 1081 gives
        // centerX 540 and quarterWidth 135.
        quarterWidth = centerX / 4;

        // Each product is taken before the truncating division, which keeps the half step. With
        // unitSize 31 this gives 93 / 2 = 46, where (31 / 2) * 3 would give 45.
        unitTimes1Point5 = unitSize * 3 / 2;
        unitTimes2 = unitSize * 2;
        unitTimes2Point5 = unitSize * 5 / 2;
        unitTimes3 = unitSize * 3;
        unitTimes3Point5 = unitSize * 7 / 2;
        unitTimes4 = unitSize * 4;
        unitTimes4Point5 = unitSize * 9 / 2;
        unitTimes5 = unitSize * 5;
        unitTimes7 = unitSize * 7;

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arrowPath = new Path();

        // Both palette paints take palette[0]. The stroke paint draws lines and dots and the fill
        // paint draws stars, so every shape shares one colour and alpha.
        stylePaint(paint, Paint.Style.STROKE, palette[0]);
        stylePaint(shadowPaint, Paint.Style.FILL, palette[0]);

        // With unitSize 30 this stroke width is 7, since 30 / 4 is truncated. The CornerPathEffect
        // of radius 0 keeps corners sharp.
        whitePaint.setStrokeWidth(unitSize / 4);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setPathEffect(new CornerPathEffect(0));

        // First column at x = quarterWidth with its anchor at (quarterWidth, centerY + unitSize).
        // The line runs from the top edge to 4 units above the anchor, leaving a gap for the dots.
        // At 1080 x 1920 this is x 135, a line from y 0 to 870 and an anchor at y 990.
        path.moveTo(quarterWidth, 0);
        path.lineTo(quarterWidth, centerY - unitTimes3);
        // Star outline: starting at anchor + (12, 20) it visits (0, 14), (-12, 20), (-10, 6),
        // (-20, -4), (-6, -7), (0, -20), (6, -7), (20, -4), (10, 6) and returns to (12, 20),
        // alternating five outer tips with five inner corners. Canvas y grows downward, so the (0,
        // -20) tip points up toward the line; here it lands at y 970, and the body ends at 1010.
        arrowPath.moveTo(quarterWidth + size29ArrowForkWidth, centerY + unitSize + size29ArrowLength);
        arrowPath.lineTo(quarterWidth, centerY + unitSize + size29ArrowLength2);
        arrowPath.lineTo(quarterWidth - size29ArrowForkWidth, centerY + unitSize + size29ArrowLength);
        arrowPath.lineTo(quarterWidth - size29ArrowForkWidth2, centerY + unitSize + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth - size29ArrowLength, centerY + unitSize - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth - size29ArrowForkWidth3, centerY + unitSize - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth, centerY + unitSize - size29ArrowLength);
        arrowPath.lineTo(quarterWidth + size29ArrowForkWidth3, centerY + unitSize - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth + size29ArrowLength, centerY + unitSize - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth + size29ArrowForkWidth2, centerY + unitSize + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth + size29ArrowForkWidth, centerY + unitSize + size29ArrowLength);

        // Four dots, each a radius-1 circle stroked 3 px wide by paint, at 2, 2.5, 3 and 3.5 units
        // above the anchor. At unitSize 30 that is y 930, 915, 900 and 885, between the line end
        // at 870 and the star tip at 970.
        path.addCircle(quarterWidth, centerY - unitSize, 1, Path.Direction.CW);
        path.addCircle(quarterWidth, centerY - unitTimes1Point5, 1, Path.Direction.CW);
        path.addCircle(quarterWidth, centerY - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(quarterWidth, centerY - unitTimes2Point5, 1, Path.Direction.CW);

        // Second column at quarterWidth - 2 units. Its anchor y is 12 units from the top rather
        // than relative to centerY, so it sits at the same height for any view height. The line
        // ends 5 units above the anchor: x 75, anchor y 360, line end 210.
        path.moveTo(quarterWidth - unitTimes2, 0);
        path.lineTo(quarterWidth - unitTimes2, unitSize * 12 - unitTimes5);
        // Same star offsets as the first column, moved to this column's anchor. In every column
        // the anchor's x equals the line's x, so each star centres under its own line.
        arrowPath.moveTo(quarterWidth - unitTimes2 + size29ArrowForkWidth, unitSize * 12 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth - unitTimes2, unitSize * 12 + size29ArrowLength2);
        arrowPath.lineTo(quarterWidth - unitTimes2 - size29ArrowForkWidth, unitSize * 12 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth - unitTimes2 - size29ArrowForkWidth2, unitSize * 12 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth - unitTimes2 - size29ArrowLength, unitSize * 12 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth - unitTimes2 - size29ArrowForkWidth3, unitSize * 12 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth - unitTimes2, unitSize * 12 - size29ArrowLength);
        arrowPath.lineTo(quarterWidth - unitTimes2 + size29ArrowForkWidth3, unitSize * 12 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth - unitTimes2 + size29ArrowLength, unitSize * 12 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth - unitTimes2 + size29ArrowForkWidth2, unitSize * 12 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth - unitTimes2 + size29ArrowForkWidth, unitSize * 12 + size29ArrowLength);

        // Dots at 3, 3.5, 4 and 4.5 units above the anchor, i.e. y 270, 255, 240 and 225, so the
        // top dot sits 15 px below the line end at 210.
        path.addCircle(quarterWidth - unitTimes2, unitSize * 12 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(quarterWidth - unitTimes2, unitSize * 12 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(quarterWidth - unitTimes2, unitSize * 12 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(quarterWidth - unitTimes2, unitSize * 12 - unitTimes4Point5, 1, Path.Direction.CW);

        // Third column at quarterWidth + 2 units, anchored at centerY + 7 units with the line
        // ending 4 units above: x 195, anchor y 1170, line end 1050.
        path.moveTo(quarterWidth + unitTimes2, 0);
        path.lineTo(quarterWidth + unitTimes2, centerY + unitTimes7 - unitTimes4);
        arrowPath.moveTo(quarterWidth + unitTimes2 + size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes2, centerY + unitTimes7 + size29ArrowLength2);
        arrowPath.lineTo(quarterWidth + unitTimes2 - size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes2 - size29ArrowForkWidth2, centerY + unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth + unitTimes2 - size29ArrowLength, centerY + unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth + unitTimes2 - size29ArrowForkWidth3, centerY + unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth + unitTimes2, centerY + unitTimes7 - size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes2 + size29ArrowForkWidth3, centerY + unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth + unitTimes2 + size29ArrowLength, centerY + unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth + unitTimes2 + size29ArrowForkWidth2, centerY + unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth + unitTimes2 + size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);

        // Dots are added at 3, 1.5, 2 and 2.5 units above the anchor (y 1080, 1125, 1110, 1095).
        // The order has no visual effect because each circle is its own contour.
        path.addCircle(quarterWidth + unitTimes2, centerY + unitTimes7 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes2, centerY + unitTimes7 - unitTimes1Point5, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes2, centerY + unitTimes7 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes2, centerY + unitTimes7 - unitTimes2Point5, 1, Path.Direction.CW);

        // Fourth column at quarterWidth + 4 units, anchored at centerY + 15 units: x 255, anchor y
        // 1410, line end 1290. If the view is shorter than the anchor plus 20 px, the star falls
        // below the bottom edge and is clipped by the canvas.
        path.moveTo(quarterWidth + unitTimes4, 0);
        path.lineTo(quarterWidth + unitTimes4, centerY + unitSize * 15 - unitTimes4);
        arrowPath.moveTo(quarterWidth + unitTimes4 + size29ArrowForkWidth, centerY + unitSize * 15 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes4, centerY + unitSize * 15 + size29ArrowLength2);
        arrowPath.lineTo(quarterWidth + unitTimes4 - size29ArrowForkWidth, centerY + unitSize * 15 + size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes4 - size29ArrowForkWidth2, centerY + unitSize * 15 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth + unitTimes4 - size29ArrowLength, centerY + unitSize * 15 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth + unitTimes4 - size29ArrowForkWidth3, centerY + unitSize * 15 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth + unitTimes4, centerY + unitSize * 15 - size29ArrowLength);
        arrowPath.lineTo(quarterWidth + unitTimes4 + size29ArrowForkWidth3, centerY + unitSize * 15 - size29ArrowForkWidth5);
        arrowPath.lineTo(quarterWidth + unitTimes4 + size29ArrowLength, centerY + unitSize * 15 - size29ArrowForkWidth4);
        arrowPath.lineTo(quarterWidth + unitTimes4 + size29ArrowForkWidth2, centerY + unitSize * 15 + size29ArrowLength3);
        arrowPath.lineTo(quarterWidth + unitTimes4 + size29ArrowForkWidth, centerY + unitSize * 15 + size29ArrowLength);

        // Same four-dot set as the third column: y 1320, 1365, 1350 and 1335 when unitSize is 30.
        path.addCircle(quarterWidth + unitTimes4, centerY + unitSize * 15 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes4, centerY + unitSize * 15 - unitTimes1Point5, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes4, centerY + unitSize * 15 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(quarterWidth + unitTimes4, centerY + unitSize * 15 - unitTimes2Point5, 1, Path.Direction.CW);

        // 4
        path.moveTo(unitTimes3 + centerX / 2, 0);
        path.lineTo(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes5);
        // The base y, centerY - 2 units, appears in the line end, the star and the dots alike.
        // Moving a column therefore means changing that base in all three places.
        arrowPath.moveTo(unitTimes3 + centerX / 2 + size29ArrowForkWidth, centerY - unitTimes2 + size29ArrowLength);
        arrowPath.lineTo(unitTimes3 + centerX / 2, centerY - unitTimes2 + size29ArrowLength2);
        arrowPath.lineTo(unitTimes3 + centerX / 2 - size29ArrowForkWidth, centerY - unitTimes2 + size29ArrowLength);
        arrowPath.lineTo(unitTimes3 + centerX / 2 - size29ArrowForkWidth2, centerY - unitTimes2 + size29ArrowLength3);
        arrowPath.lineTo(unitTimes3 + centerX / 2 - size29ArrowLength, centerY - unitTimes2 - size29ArrowForkWidth4);
        arrowPath.lineTo(unitTimes3 + centerX / 2 - size29ArrowForkWidth3, centerY - unitTimes2 - size29ArrowForkWidth5);
        arrowPath.lineTo(unitTimes3 + centerX / 2, centerY - unitTimes2 - size29ArrowLength);
        arrowPath.lineTo(unitTimes3 + centerX / 2 + size29ArrowForkWidth3, centerY - unitTimes2 - size29ArrowForkWidth5);
        arrowPath.lineTo(unitTimes3 + centerX / 2 + size29ArrowLength, centerY - unitTimes2 - size29ArrowForkWidth4);
        arrowPath.lineTo(unitTimes3 + centerX / 2 + size29ArrowForkWidth2, centerY - unitTimes2 + size29ArrowLength3);
        arrowPath.lineTo(unitTimes3 + centerX / 2 + size29ArrowForkWidth, centerY - unitTimes2 + size29ArrowLength);

        // Five dots half a unit apart, from 4.5 down to 2.5 units above the anchor: y 765, 780,
        // 795, 810 and 825. That leaves 15 px up to the line end and 55 px down to the star tip at
        // 880.
        path.addCircle(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(unitTimes3 + centerX / 2, centerY - unitTimes2 - unitTimes2Point5, 1, Path.Direction.CW);

        // 5
        path.moveTo(centerX - unitTimes2, 0);
        path.lineTo(centerX - unitTimes2, centerY - unitTimes7 - unitTimes5);
        arrowPath.moveTo(centerX - unitTimes2 + size29ArrowForkWidth, centerY - unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes2, centerY - unitTimes7 + size29ArrowLength2);
        arrowPath.lineTo(centerX - unitTimes2 - size29ArrowForkWidth, centerY - unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes2 - size29ArrowForkWidth2, centerY - unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitTimes2 - size29ArrowLength, centerY - unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitTimes2 - size29ArrowForkWidth3, centerY - unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitTimes2, centerY - unitTimes7 - size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes2 + size29ArrowForkWidth3, centerY - unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitTimes2 + size29ArrowLength, centerY - unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitTimes2 + size29ArrowForkWidth2, centerY - unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitTimes2 + size29ArrowForkWidth, centerY - unitTimes7 + size29ArrowLength);

        // Same evenly spaced five-dot set, here at y 615, 630, 645, 660 and 675.
        path.addCircle(centerX - unitTimes2, centerY - unitTimes7 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes2, centerY - unitTimes7 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes2, centerY - unitTimes7 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes2, centerY - unitTimes7 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes2, centerY - unitTimes7 - unitTimes2Point5, 1, Path.Direction.CW);

        // 6
        path.moveTo(centerX, 0);
        path.lineTo(centerX, centerY + unitSize * 10 - unitTimes5);
        arrowPath.moveTo(centerX + size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);
        arrowPath.lineTo(centerX, centerY + unitSize * 10 + size29ArrowLength2);
        arrowPath.lineTo(centerX - size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);
        arrowPath.lineTo(centerX - size29ArrowForkWidth2, centerY + unitSize * 10 + size29ArrowLength3);
        arrowPath.lineTo(centerX - size29ArrowLength, centerY + unitSize * 10 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - size29ArrowForkWidth3, centerY + unitSize * 10 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX, centerY + unitSize * 10 - size29ArrowLength);
        arrowPath.lineTo(centerX + size29ArrowForkWidth3, centerY + unitSize * 10 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + size29ArrowLength, centerY + unitSize * 10 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + size29ArrowForkWidth2, centerY + unitSize * 10 + size29ArrowLength3);
        arrowPath.lineTo(centerX + size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);

        path.addCircle(centerX, centerY + unitSize * 10 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX, centerY + unitSize * 10 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX, centerY + unitSize * 10 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX, centerY + unitSize * 10 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(centerX, centerY + unitSize * 10 - unitTimes2Point5, 1, Path.Direction.CW);

        // 7
        path.moveTo(centerX + quarterWidth, 0);
        path.lineTo(centerX + quarterWidth, centerY + unitTimes7 - unitTimes5);
        arrowPath.moveTo(centerX + quarterWidth + size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth, centerY + unitTimes7 + size29ArrowLength2);
        arrowPath.lineTo(centerX + quarterWidth - size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth - size29ArrowForkWidth2, centerY + unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth - size29ArrowLength, centerY + unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth - size29ArrowForkWidth3, centerY + unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth, centerY + unitTimes7 - size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + size29ArrowForkWidth3, centerY + unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth + size29ArrowLength, centerY + unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth + size29ArrowForkWidth2, centerY + unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth + size29ArrowForkWidth, centerY + unitTimes7 + size29ArrowLength);

        // This dot set skips the 3.5 step and adds 1.5, giving 4.5, 4, 3, 2.5 and 1.5 units above
        // the anchor: y 1035, 1050, 1080, 1095 and 1125.
        path.addCircle(centerX + quarterWidth, centerY + unitTimes7 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth, centerY + unitTimes7 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth, centerY + unitTimes7 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth, centerY + unitTimes7 - unitTimes2Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth, centerY + unitTimes7 - unitTimes1Point5, 1, Path.Direction.CW);

        // 8
        path.moveTo(centerX + quarterWidth + unitTimes2, 0);
        path.lineTo(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes5);
        arrowPath.moveTo(centerX + quarterWidth + unitTimes2 + size29ArrowForkWidth, centerY + unitSize * 14 + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 + size29ArrowLength2);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 - size29ArrowForkWidth, centerY + unitSize * 14 + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 - size29ArrowForkWidth2, centerY + unitSize * 14 + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 - size29ArrowLength, centerY + unitSize * 14 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 - size29ArrowForkWidth3, centerY + unitSize * 14 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 + size29ArrowForkWidth3, centerY + unitSize * 14 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 + size29ArrowLength, centerY + unitSize * 14 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 + size29ArrowForkWidth2, centerY + unitSize * 14 + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes2 + size29ArrowForkWidth, centerY + unitSize * 14 + size29ArrowLength);

        path.addCircle(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes2, centerY + unitSize * 14 - unitTimes2, 1, Path.Direction.CW);

        // 9
        path.moveTo(centerX + quarterWidth + unitTimes5, 0);
        path.lineTo(centerX + quarterWidth + unitTimes5, centerY - unitTimes5);
        arrowPath.moveTo(centerX + quarterWidth + unitTimes5 + size29ArrowForkWidth, centerY + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5, centerY + size29ArrowLength2);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 - size29ArrowForkWidth, centerY + size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 - size29ArrowForkWidth2, centerY + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 - size29ArrowLength, centerY - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 - size29ArrowForkWidth3, centerY - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5, centerY - size29ArrowLength);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 + size29ArrowForkWidth3, centerY - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 + size29ArrowLength, centerY - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 + size29ArrowForkWidth2, centerY + size29ArrowLength3);
        arrowPath.lineTo(centerX + quarterWidth + unitTimes5 + size29ArrowForkWidth, centerY + size29ArrowLength);

        path.addCircle(centerX + quarterWidth + unitTimes5, centerY - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes5, centerY - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes5, centerY - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes5, centerY - unitTimes3, 1, Path.Direction.CW);
        path.addCircle(centerX + quarterWidth + unitTimes5, centerY - unitTimes2Point5, 1, Path.Direction.CW);

        // 10
        path.moveTo(width - quarterWidth, 0);
        path.lineTo(width - quarterWidth, centerY + unitSize * 20 - unitTimes5);
        arrowPath.moveTo(width - quarterWidth + size29ArrowForkWidth, centerY + unitSize * 20 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth, centerY + unitSize * 20 + size29ArrowLength2);
        arrowPath.lineTo(width - quarterWidth - size29ArrowForkWidth, centerY + unitSize * 20 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth - size29ArrowForkWidth2, centerY + unitSize * 20 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth - size29ArrowLength, centerY + unitSize * 20 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth - size29ArrowForkWidth3, centerY + unitSize * 20 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth, centerY + unitSize * 20 - size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth + size29ArrowForkWidth3, centerY + unitSize * 20 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth + size29ArrowLength, centerY + unitSize * 20 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth + size29ArrowForkWidth2, centerY + unitSize * 20 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth + size29ArrowForkWidth, centerY + unitSize * 20 + size29ArrowLength);

        // Dot y values in the order added: 1425, 1500, 1455, 1440 and 1515. There is no 3-unit or
        // 2.5-unit step, so a 1.5-unit gap separates 1455 from 1500.
        path.addCircle(width - quarterWidth, centerY + unitSize * 20 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth, centerY + unitSize * 20 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth, centerY + unitSize * 20 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth, centerY + unitSize * 20 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth, centerY + unitSize * 20 - unitTimes1Point5, 1, Path.Direction.CW);

        // 11
        path.moveTo(width - quarterWidth / 2, 0);
        path.lineTo(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes5);
        arrowPath.moveTo(width - quarterWidth / 2 + size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth / 2, centerY + unitSize * 10 + size29ArrowLength2);
        arrowPath.lineTo(width - quarterWidth / 2 - size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth / 2 - size29ArrowForkWidth2, centerY + unitSize * 10 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth / 2 - size29ArrowLength, centerY + unitSize * 10 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth / 2 - size29ArrowForkWidth3, centerY + unitSize * 10 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth / 2, centerY + unitSize * 10 - size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth / 2 + size29ArrowForkWidth3, centerY + unitSize * 10 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth / 2 + size29ArrowLength, centerY + unitSize * 10 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth / 2 + size29ArrowForkWidth2, centerY + unitSize * 10 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth / 2 + size29ArrowForkWidth, centerY + unitSize * 10 + size29ArrowLength);

        path.addCircle(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth / 2, centerY + unitSize * 10 - unitTimes1Point5, 1, Path.Direction.CW);

        // 12
        path.moveTo(centerX + unitTimes2, 0);
        path.lineTo(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes5);
        arrowPath.moveTo(centerX + unitTimes2 + size29ArrowForkWidth, centerY + unitSize * 22 + size29ArrowLength);
        arrowPath.lineTo(centerX + unitTimes2, centerY + unitSize * 22 + size29ArrowLength2);
        arrowPath.lineTo(centerX + unitTimes2 - size29ArrowForkWidth, centerY + unitSize * 22 + size29ArrowLength);
        arrowPath.lineTo(centerX + unitTimes2 - size29ArrowForkWidth2, centerY + unitSize * 22 + size29ArrowLength3);
        arrowPath.lineTo(centerX + unitTimes2 - size29ArrowLength, centerY + unitSize * 22 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + unitTimes2 - size29ArrowForkWidth3, centerY + unitSize * 22 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + unitTimes2, centerY + unitSize * 22 - size29ArrowLength);
        arrowPath.lineTo(centerX + unitTimes2 + size29ArrowForkWidth3, centerY + unitSize * 22 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + unitTimes2 + size29ArrowLength, centerY + unitSize * 22 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + unitTimes2 + size29ArrowForkWidth2, centerY + unitSize * 22 + size29ArrowLength3);
        arrowPath.lineTo(centerX + unitTimes2 + size29ArrowForkWidth, centerY + unitSize * 22 + size29ArrowLength);

        path.addCircle(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX + unitTimes2, centerY + unitSize * 22 - unitTimes1Point5, 1, Path.Direction.CW);

        // 13
        path.moveTo(width - quarterWidth - unitTimes2, 0);
        path.lineTo(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes5);
        arrowPath.moveTo(width - quarterWidth - unitTimes2 + size29ArrowForkWidth, centerY - unitSize * 15 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth - unitTimes2, centerY - unitSize * 15 + size29ArrowLength2);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 - size29ArrowForkWidth, centerY - unitSize * 15 + size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 - size29ArrowForkWidth2, centerY - unitSize * 15 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 - size29ArrowLength, centerY - unitSize * 15 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 - size29ArrowForkWidth3, centerY - unitSize * 15 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - size29ArrowLength);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 + size29ArrowForkWidth3, centerY - unitSize * 15 - size29ArrowForkWidth5);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 + size29ArrowLength, centerY - unitSize * 15 - size29ArrowForkWidth4);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 + size29ArrowForkWidth2, centerY - unitSize * 15 + size29ArrowLength3);
        arrowPath.lineTo(width - quarterWidth - unitTimes2 + size29ArrowForkWidth, centerY - unitSize * 15 + size29ArrowLength);

        path.addCircle(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(width - quarterWidth - unitTimes2, centerY - unitSize * 15 - unitTimes1Point5, 1, Path.Direction.CW);

        // 14
        path.moveTo(centerX - unitTimes4, 0);
        path.lineTo(centerX - unitTimes4, unitSize * 9 - unitTimes5);
        arrowPath.moveTo(centerX - unitTimes4 + size29ArrowForkWidth, unitSize * 9 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes4, unitSize * 9 + size29ArrowLength2);
        arrowPath.lineTo(centerX - unitTimes4 - size29ArrowForkWidth, unitSize * 9 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes4 - size29ArrowForkWidth2, unitSize * 9 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitTimes4 - size29ArrowLength, unitSize * 9 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitTimes4 - size29ArrowForkWidth3, unitSize * 9 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitTimes4, unitSize * 9 - size29ArrowLength);
        arrowPath.lineTo(centerX - unitTimes4 + size29ArrowForkWidth3, unitSize * 9 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitTimes4 + size29ArrowLength, unitSize * 9 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitTimes4 + size29ArrowForkWidth2, unitSize * 9 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitTimes4 + size29ArrowForkWidth, unitSize * 9 + size29ArrowLength);

        path.addCircle(centerX - unitTimes4, unitSize * 9 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes4, unitSize * 9 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes4, unitSize * 9 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes4, unitSize * 9 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX - unitTimes4, unitSize * 9 - unitTimes1Point5, 1, Path.Direction.CW);

        // 15
        path.moveTo(centerX - unitSize * 8, 0);
        path.lineTo(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes5);
        arrowPath.moveTo(centerX - unitSize * 8 + size29ArrowForkWidth, centerY + unitSize * 18 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitSize * 8, centerY + unitSize * 18 + size29ArrowLength2);
        arrowPath.lineTo(centerX - unitSize * 8 - size29ArrowForkWidth, centerY + unitSize * 18 + size29ArrowLength);
        arrowPath.lineTo(centerX - unitSize * 8 - size29ArrowForkWidth2, centerY + unitSize * 18 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitSize * 8 - size29ArrowLength, centerY + unitSize * 18 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitSize * 8 - size29ArrowForkWidth3, centerY + unitSize * 18 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitSize * 8, centerY + unitSize * 18 - size29ArrowLength);
        arrowPath.lineTo(centerX - unitSize * 8 + size29ArrowForkWidth3, centerY + unitSize * 18 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX - unitSize * 8 + size29ArrowLength, centerY + unitSize * 18 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX - unitSize * 8 + size29ArrowForkWidth2, centerY + unitSize * 18 + size29ArrowLength3);
        arrowPath.lineTo(centerX - unitSize * 8 + size29ArrowForkWidth, centerY + unitSize * 18 + size29ArrowLength);

        path.addCircle(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX - unitSize * 8, centerY + unitSize * 18 - unitTimes1Point5, 1, Path.Direction.CW);

        // 16
        path.moveTo(centerX + unitSize * 8, 0);
        path.lineTo(centerX + unitSize * 8, unitTimes7 - unitTimes5);
        arrowPath.moveTo(centerX + unitSize * 8 + size29ArrowForkWidth, unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX + unitSize * 8, unitTimes7 + size29ArrowLength2);
        arrowPath.lineTo(centerX + unitSize * 8 - size29ArrowForkWidth, unitTimes7 + size29ArrowLength);
        arrowPath.lineTo(centerX + unitSize * 8 - size29ArrowForkWidth2, unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX + unitSize * 8 - size29ArrowLength, unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + unitSize * 8 - size29ArrowForkWidth3, unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + unitSize * 8, unitTimes7 - size29ArrowLength);
        arrowPath.lineTo(centerX + unitSize * 8 + size29ArrowForkWidth3, unitTimes7 - size29ArrowForkWidth5);
        arrowPath.lineTo(centerX + unitSize * 8 + size29ArrowLength, unitTimes7 - size29ArrowForkWidth4);
        arrowPath.lineTo(centerX + unitSize * 8 + size29ArrowForkWidth2, unitTimes7 + size29ArrowLength3);
        arrowPath.lineTo(centerX + unitSize * 8 + size29ArrowForkWidth, unitTimes7 + size29ArrowLength);

        path.addCircle(centerX + unitSize * 8, unitTimes7 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + unitSize * 8, unitTimes7 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(centerX + unitSize * 8, unitTimes7 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(centerX + unitSize * 8, unitTimes7 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(centerX + unitSize * 8, unitTimes7 - unitTimes1Point5, 1, Path.Direction.CW);

        // 17
        path.moveTo(unitSize, 0);
        path.lineTo(unitSize, centerY + unitSize * 19 - unitTimes5);
        arrowPath.moveTo(unitSize + size29ArrowForkWidth, centerY + unitSize * 19 + size29ArrowLength);
        arrowPath.lineTo(unitSize, centerY + unitSize * 19 + size29ArrowLength2);
        arrowPath.lineTo(unitSize - size29ArrowForkWidth, centerY + unitSize * 19 + size29ArrowLength);
        arrowPath.lineTo(unitSize - size29ArrowForkWidth2, centerY + unitSize * 19 + size29ArrowLength3);
        arrowPath.lineTo(unitSize - size29ArrowLength, centerY + unitSize * 19 - size29ArrowForkWidth4);
        arrowPath.lineTo(unitSize - size29ArrowForkWidth3, centerY + unitSize * 19 - size29ArrowForkWidth5);
        arrowPath.lineTo(unitSize, centerY + unitSize * 19 - size29ArrowLength);
        arrowPath.lineTo(unitSize + size29ArrowForkWidth3, centerY + unitSize * 19 - size29ArrowForkWidth5);
        arrowPath.lineTo(unitSize + size29ArrowLength, centerY + unitSize * 19 - size29ArrowForkWidth4);
        arrowPath.lineTo(unitSize + size29ArrowForkWidth2, centerY + unitSize * 19 + size29ArrowLength3);
        arrowPath.lineTo(unitSize + size29ArrowForkWidth, centerY + unitSize * 19 + size29ArrowLength);

        path.addCircle(unitSize, centerY + unitSize * 19 - unitTimes4Point5, 1, Path.Direction.CW);
        path.addCircle(unitSize, centerY + unitSize * 19 - unitTimes2, 1, Path.Direction.CW);
        path.addCircle(unitSize, centerY + unitSize * 19 - unitTimes3Point5, 1, Path.Direction.CW);
        path.addCircle(unitSize, centerY + unitSize * 19 - unitTimes4, 1, Path.Direction.CW);
        path.addCircle(unitSize, centerY + unitSize * 19 - unitTimes1Point5, 1, Path.Direction.CW);
    }

    /**
     * Gives a paint the shared look: a fixed 3 px stroke width regardless of unitSize, the given
     * style, the parsed colour, and a CornerPathEffect of radius 0 so joins stay sharp.
     * Color.parseColor accepts #RRGGBB and #AARRGGBB and throws IllegalArgumentException on other
     * input. Because the method is final, subclasses cannot change how the constructor styles its
     * paints.
     */
    public final void stylePaint(Paint paint, Paint.Style style, String color) {
        paint.setStrokeWidth(3);
        paint.setStyle(style);
        paint.setColor(Color.parseColor(color));
        paint.setPathEffect(new CornerPathEffect(0));
    }

    /**
     * Returns a new LinkedList on each call, so a caller that edits it affects neither later calls
     * nor the palette already chosen. It holds 20 presets, each a one-element array in #AARRGGBB
     * form with alpha 40 hex (64 of 255, about a quarter opacity). The constructor calls this
     * method, so an override in a subclass runs before that subclass's own field initializers.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#4001FDD7"});
        colors.add(new String[]{"#40FFCD02"});
        colors.add(new String[]{"#400BD318"});
        colors.add(new String[]{"#4087CEFA"});
        colors.add(new String[]{"#40FF0000"});
        colors.add(new String[]{"#40FF2D55"});
        colors.add(new String[]{"#40C86EDF"});
        colors.add(new String[]{"#40808000"});
        colors.add(new String[]{"#40F0A30A"});
        colors.add(new String[]{"#40A04000"});
        colors.add(new String[]{"#40CCCCCC"});
        colors.add(new String[]{"#4076608A"});
        colors.add(new String[]{"#4087794E"});
        colors.add(new String[]{"#40D80073"});
        colors.add(new String[]{"#406D8764"});
        colors.add(new String[]{"#40825A2C"});
        colors.add(new String[]{"#404d79ff"});
        colors.add(new String[]{"#40ff6600"});
        colors.add(new String[]{"#406A00FF"});
        colors.add(new String[]{"#401BA1E2"});
        return colors;
    }

    /**
     * Clears to opaque black, strokes the lines and dots, then fills the stars, so stars paint
     * over any line or dot they overlap. The palette colours are translucent, so overlapping
     * shapes blend with the black and with each other. No path is rebuilt here; each call costs
     * only the three draw calls.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must come first, because drawColor covers the whole canvas and would wipe out anything
        // drawn before it.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, paint);
        canvas.drawPath(arrowPath, shadowPaint);
    }

    /**
     * Returns true for every instance. The drawing itself does not change between calls, since
     * onDraw replays the same prebuilt paths each time.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
