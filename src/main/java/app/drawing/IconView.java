/*
 * Draws a line icon on a black background. The icon is a central square frame with vertical lines
 * rising from it, and many stepped traces that each end in a small dot, laid out almost as a
 * mirror image about the vertical axis at width / 2. The constructor picks a color pair and
 * precomputes most lengths as fixed fractions of the given width and height, so the drawing scales
 * with those two numbers. onDraw then builds every trace with one shared Paint and one shared
 * Path, and moves the cursor fields currentX, currentY, strokeStep, doubleStep and dotRadius as it
 * goes. Later steps read values that earlier steps left in those fields, so the order of the
 * drawing steps matters.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import app.util.ColorPaintUtils;
import geometry.Interpolator2;

import java.util.LinkedList;
import java.util.List;

/**
 * View whose drawing is done entirely in onDraw from fields fixed in the constructor, apart from a
 * few cursor fields that onDraw rewrites on each pass.
 */
public class IconView extends BaseColorView {

    /**
     * Drawing size taken from the constructor arguments rather than from the view's measured size,
     * so every derived length follows these values.
     */
    public final float width;
    public final float height;
    
    /**
     * Horizontal grid step: width / 30, so the icon is thirty units across. The fields below are
     * fixed multiples of it; with width 300, unit is 10, fiveUnit is 50 and elevenHalfUnit is 55.
     */
    public final float unit;
    public final float quarterUnit;
    public final float halfUnit;
    public final float threeHalfUnit;
    /**
     * Always equal to unit; the lower traces use it as their vertical drop below currentY.
     */
    public final float unitAlt;
    public final float twoUnit;
    public final float fiveUnit;
    public final float threeUnit;
    public final float fourUnit;
    public final float eightUnit;
    public final float elevenHalfUnit;
    public final float sevenHalfUnit;
    public final float nineHalfUnit;

    /**
     * Equal to width / 15. It is both the vertical gap under baseY where the frame edge sits and
     * the horizontal shift of the lower side groups.
     */
    public float lineOffset;
    /**
     * End-dot radius, set in onDraw: quarterUnit for the upper traces and unit / 5 for the lower
     * ones.
     */
    public float dotRadius;
    
    /**
     * Vertical reference heights as fractions of height; with height 600, midY is 200, lowY is 120
     * and baseY is 450.
     */
    public float midY;
    public float lowY;
    public float baseY;
    public final float heightEighth;
    public float heightSixth;
    public final float heightFifteenth;
    public final float heightThirteenth;
    public final float heightTwentySeventh;
    public final float heightTwentieth;

    /**
     * Vertical offsets as fractions of height, used to step trace vertices up or down; with height
     * 600, ridgeOffset is 60, capOffset is about 66.7 and tipOffset is 24.
     */
    public final float wideOffset;
    public final float ridgeOffset;
    public final float capOffset;
    public float microOffset;
    public final float tipOffset;
    public float smallOffset;
    public float tinyOffset;
    public final float neckOffset;
    public final float nudge;
    
    /**
     * Offsets scaled by width, not height, even where they are added to y coordinates, so those
     * vertices follow the width.
     */
    public final float widthTiny;
    public final float widthSmall;
    public final float widthSixth;
    public final float widthTwelfth;
    public final float widthThirtyFifth;
    public final float widthTwentyFifth;
    
    /**
     * Allocated once and shared by every draw call. Its style is switched between STROKE and FILL
     * during onDraw and must end each dot in the state the next path expects.
     */
    public final Paint paint;
    public final Path path;
    /**
     * Drawing cursor that onDraw reassigns several times; each group of traces is placed relative
     * to the value it holds at that moment.
     */
    public float currentX;
    public float currentY;
    
    @Override
    public boolean isAnimated() {
        return true;
    }

    /**
     * Chooses the color pair first, then derives every final length from width and height, and
     * last creates the reusable Paint and Path.
     */
    public IconView(Context context, float width, float height, int typeId, String substitutedColor) {
        super(context);

        String[] possibleColorValue;

        // A typeId of -1 with a non-null substitutedColor bypasses the list and pairs that color
        // with "ffffff". A typeId of -1 with a null color falls to the list branch and fails its
        // range check.
        if(typeId == -1 && substitutedColor != null) {
            possibleColorValue = new String[]{substitutedColor, "ffffff"};
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            // Uses the entry at typeId only when it is in range. With this class's one-entry list,
            // typeId 0 and any out-of-range id both yield {"00ff00", "ffffff"}.
            if(possibleColorList != null && typeId >= 0 && typeId < possibleColorList.size()) {
                possibleColorValue =  possibleColorList.get(typeId);
            } else {
                possibleColorValue = possibleColorList.get(0);
            }
        }

        // Only element 0 of this pair is read in onDraw, as the stroke and fill color.
        this.possibleColorValue = possibleColorValue;

        
        
        this.width = width;
        this.height = height;

        // Each multiple is computed directly from unit; for example threeHalfUnit is unit * 3 / 2,
        // which is 15 when width is 300.
        unit = width / 30;
        quarterUnit = unit / 4;
        halfUnit = unit / 2;
        threeHalfUnit = unit * 3 / 2;
        unitAlt = unit;
        twoUnit = unit * 2;
        threeUnit = unit * 3;
        fourUnit = unit * 4;
        eightUnit = unit * 8;
        fiveUnit = unit * 5;
        nineHalfUnit = unit * 9 / 2;
        sevenHalfUnit = unit * 7 / 2;
        elevenHalfUnit = unit * 11 / 2;
        
        // With width 300 this is 20. That equals the first half-size of the frame in onDraw, so
        // baseY - lineOffset lands on the outer frame's top edge.
        lineOffset = width / 15; 

        // Sets the frame center three quarters of the way down; the upper traces climb from here
        // and the bottom group hangs below it.
        baseY = height * 3 / 4; 
        lowY = height / 5;
        midY = height / 3;
        heightSixth = height / 6;
        heightEighth = height / 8;
        heightThirteenth = height / 13;
        heightFifteenth = height / 15;
        heightTwentieth = height / 20;
        heightTwentySeventh = height / 27;
        
        wideOffset = height / 12;
        ridgeOffset = height / 10;
        capOffset = height / 9;
        microOffset = height / 30;
        tipOffset = height / 25;
        smallOffset = height / 60;
        tinyOffset = height / 35;
        neckOffset = height / 7;
        nudge = height / 150;
        
        widthTiny = width / 60;
        widthSmall = width / 27;
        widthSixth = width / 6;
        widthTwelfth = width / 12;
        widthThirtyFifth = width / 35;
        widthTwentyFifth = width / 25;

        // Anti-aliasing smooths the many diagonal segments and small circles.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Builds a new list on each call holding one color pair; the constructor indexes into it by
     * typeId.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        result.add(new String[]{"00ff00", "ffffff"});
        return result;
    }

    /**
     * Paints in a fixed sequence. First the background, then the square frame and vertical lines,
     * then the upper traces (right branch, then left branch), then the two lower side groups, and
     * last the bottom group under baseY.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        
        // Opaque black fills the whole canvas, so everything drawn below sits on a clean black
        // background on each pass.
        canvas.drawColor(0xff000000);
        paint.setTextAlign(Align.CENTER);

        // Sets the paint color from the first entry of the chosen pair; all later strokes and dots
        // use this color.
        ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), this.possibleColorValue[0], paint);
        paint.setStyle(Style.STROKE);
        // Line thickness is an eighth of a unit, which is 1.25 at width 300.
        paint.setStrokeWidth(unit/8);

        // Half-size of the outer square. With width 300 it is 20, so the square spans x 130 to 170
        // and y 430 to 470 around the center (150, 450).
        strokeStep = width / 15f;
        currentY = baseY;
        currentX = width / 2f;

        // Upper traces use a quarter-unit dot; their circles are drawn at dotRadius * 5 / 4, which
        // is 3.125 at width 300.
        dotRadius = quarterUnit;
        canvas.drawRect(currentX - strokeStep, currentY - strokeStep, currentX + strokeStep, currentY + strokeStep, paint);

        // The inner square's half-size is width / 18, which is about 16.67 at width 300.
        // strokeStep keeps this value for the rest of the method, and every later strokeStep and
        // doubleStep expression depends on it.
        strokeStep = width / 18f;
        canvas.drawRect(currentX - strokeStep, currentY - strokeStep, currentX + strokeStep, currentY + strokeStep, paint);

        // From here until the bottom group, currentY is the inner square's top edge (about 433.33
        // at width 300), and every upper and lower trace is measured from it.
        currentY = baseY - strokeStep;

        // The center line is the tallest. It runs from the outer square's top edge up to currentY
        // - midY, about 233.33 at width 300.
        canvas.drawLine(currentX, baseY - lineOffset, currentX, currentY - midY, paint);

        // Moves half an inner step right of center (158.33 at width 300) for the right-side line,
        // which stops lower, at currentY - lowY.
        currentX = width / 2f + strokeStep / 2f;

        canvas.drawLine(currentX, baseY - lineOffset, currentX, currentY - lowY, paint);

        // Right branch. It starts at the top of the right line and alternates diagonal and
        // vertical segments. The last vertex is at x = currentX + 2 * strokeStep + fiveUnit, about
        // 241.67 at width 300, and the dot below is drawn on that exact point.
        path.reset();
        path.moveTo(currentX, currentY - lowY);
        path.lineTo(currentX + strokeStep * 2, currentY - heightSixth - height / 16);
        path.lineTo(currentX + strokeStep * 2, currentY - heightSixth - wideOffset);
        path.lineTo(currentX + strokeStep * 2 + threeHalfUnit, currentY - heightSixth - ridgeOffset);
        path.lineTo(currentX + strokeStep * 2 + threeHalfUnit, currentY - heightSixth - capOffset);
        path.lineTo(currentX + strokeStep * 2 + threeHalfUnit, currentY - heightSixth - heightEighth);
        path.lineTo(currentX + strokeStep * 2 + fiveUnit, currentY - heightSixth - heightEighth - tinyOffset);
        path.lineTo(currentX + strokeStep * 2 + fiveUnit, currentY - heightSixth - heightEighth - tipOffset);

        canvas.drawPath(path, paint);

        // Each dot is filled, then STROKE is restored. If the restore is skipped, the next path
        // would be drawn as a filled shape instead of a line.
        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + strokeStep * 2 + fiveUnit, currentY - heightSixth - heightEighth - tipOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);

        // Side spur that starts on the ridge vertex of the branch above, so it reuses that
        // vertex's x and y expressions exactly.
        path.reset();
        path.moveTo(currentX + strokeStep * 2 + threeHalfUnit, currentY - heightSixth - ridgeOffset);
        path.lineTo(currentX + strokeStep * 2 + threeUnit, currentY - heightSixth - capOffset + smallOffset);
        path.lineTo(currentX + strokeStep * 2 + fiveUnit, currentY - heightSixth - capOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + strokeStep * 2 + fiveUnit, currentY - heightSixth - capOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);


        // Short spur from one unit right of the side line, just above its top, ending in a dot at
        // twoUnit + quarterUnit.
        path.reset();
        path.moveTo(currentX + unit, currentY - lowY - height / 120);
        path.lineTo(currentX + unit, currentY - lowY - tinyOffset);
        path.lineTo(currentX + twoUnit + quarterUnit, currentY - lowY - tipOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + twoUnit + quarterUnit, currentY - lowY - tipOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        // Resets x to the center line; the spurs below branch off the center line rather than the
        // side line.
        currentX = width / 2f;

        path.moveTo(currentX, currentY - lowY - tinyOffset);
        path.lineTo(currentX + threeHalfUnit, currentY - lowY - tipOffset);
        path.lineTo(currentX + threeHalfUnit, currentY - lowY - wideOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + threeHalfUnit, currentY - lowY - wideOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        path.moveTo(currentX + threeHalfUnit, currentY - lowY - height / 18);
        path.lineTo(currentX + fourUnit, currentY - lowY - wideOffset);
        path.lineTo(currentX + fourUnit, currentY - lowY - neckOffset);

        canvas.drawPath(path, paint);

        // Here the circle stays in STROKE, so it is drawn as a ring. It is raised half a dot
        // radius above the path's last point.
        paint.setStyle(Style.STROKE);
        canvas.drawCircle(currentX + fourUnit, currentY - lowY - neckOffset - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);

        // The dot after this path is drawn at x = currentX + eightUnit, y = currentY - 2 * lowY,
        // which is 230 and about 193.33 at width 300 and height 600.
        path.reset();
        path.moveTo(currentX + fourUnit, currentY - lowY - capOffset);
        path.lineTo(currentX + eightUnit, currentY - lowY - neckOffset - nudge);

        PathUtils2.lineToFlipped(currentY, lowY, lowY, path, currentX + eightUnit);
        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + eightUnit, currentY - lowY - lowY, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        // The dot for this path is drawn on its last vertex, elevenHalfUnit right of center and
        // heightSixth plus heightFifteenth above currentY - lowY.
        path.reset();
        path.moveTo(Interpolator2.interpolate(unit, 13f, 2f, currentX), currentY - lowY - neckOffset + nudge);

        path.lineTo(Interpolator2.interpolate(unit, 13f, 2f, currentX), currentY - lowY - heightSixth);
        path.lineTo(currentX + elevenHalfUnit, currentY - lowY - heightSixth - smallOffset);
        path.lineTo(currentX + elevenHalfUnit, currentY - lowY - heightSixth - heightFifteenth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + elevenHalfUnit, currentY - lowY - heightSixth - heightFifteenth, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        // height / 3 is the same value as midY, so this path starts on the center line at the same
        // height as the mirrored path further down.
        path.moveTo(currentX, currentY - height / 3);
        path.lineTo(currentX + fiveUnit / 2, currentY - midY - height / 40);
        path.lineTo(currentX + fiveUnit / 2, currentY - midY - heightFifteenth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.STROKE);
        canvas.drawCircle(currentX + fiveUnit / 2, currentY - midY - heightFifteenth - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);


        path.reset();

        // Moves to the left side line, the mirror of the right one at 141.67 for width 300. The
        // left-hand traces below repeat the right-hand shapes with the x offsets negated.
        currentX = width / 2f - strokeStep / 2f;

        canvas.drawLine(currentX, baseY - lineOffset, currentX, currentY - lowY, paint);

        // Twice the inner half-size, about 33.33 at width 300. It replaces the strokeStep * 2 used
        // in the right-hand branch.
        doubleStep = strokeStep * 2;

        // Left branch, mirroring the right branch from the top of the left line. Its final marker
        // is a ring raised half a dot radius, where the right branch has a filled dot.
        path.moveTo(currentX, currentY - lowY);

        path.lineTo(currentX - doubleStep, currentY - heightSixth - height / 16);
        path.lineTo(currentX - doubleStep, currentY - heightSixth - wideOffset);
        path.lineTo(currentX - doubleStep - threeHalfUnit, currentY - heightSixth - ridgeOffset);
        path.lineTo(currentX - doubleStep - threeHalfUnit, currentY - heightSixth - capOffset);
        path.lineTo(currentX - doubleStep - threeHalfUnit, currentY - heightSixth - heightEighth);
        path.lineTo(currentX - doubleStep - fiveUnit, currentY - heightSixth - heightEighth - tinyOffset);
        path.lineTo(currentX - doubleStep - fiveUnit, currentY - heightSixth - heightEighth - tipOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.STROKE);
        canvas.drawCircle(currentX - doubleStep - fiveUnit, currentY - heightSixth - heightEighth - tipOffset - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - doubleStep - threeHalfUnit, currentY - heightSixth - ridgeOffset);
        path.lineTo(currentX - doubleStep - threeUnit, currentY - heightSixth - capOffset + smallOffset);
        path.lineTo(currentX - doubleStep - fiveUnit, currentY - heightSixth - capOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - doubleStep - fiveUnit, currentY - heightSixth - capOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);


        // Mirror of the short right-hand spur, one unit left of the left side line.
        path.reset();
        path.moveTo(currentX - unit, currentY - lowY - height / 120);
        path.lineTo(currentX - unit, currentY - lowY - tinyOffset);
        path.lineTo(currentX - twoUnit - quarterUnit, currentY - lowY - tipOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - twoUnit - quarterUnit, currentY - lowY - tipOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        // Back to the center line for the left-hand center spurs, mirroring the right-hand spurs
        // drawn earlier.
        currentX = width / 2f;

        path.moveTo(currentX, currentY - lowY - tinyOffset);
        path.lineTo(currentX - threeHalfUnit, currentY - lowY - tipOffset);
        path.lineTo(currentX - threeHalfUnit, currentY - lowY - wideOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - threeHalfUnit, currentY - lowY - wideOffset, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        path.moveTo(currentX - threeHalfUnit, currentY - lowY - height / 18);
        path.lineTo(currentX - fourUnit, currentY - lowY - wideOffset);
        path.lineTo(currentX - fourUnit, currentY - lowY - neckOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.STROKE);
        canvas.drawCircle(currentX - fourUnit, currentY - lowY - neckOffset - dotRadius / 2, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);

        path.moveTo(currentX - fourUnit, currentY - lowY - capOffset);
        path.lineTo(currentX - eightUnit, currentY - lowY - neckOffset - nudge);

        PathUtils2.lineToFlipped(currentY, lowY, lowY, path, currentX - eightUnit);
        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - eightUnit, currentY - lowY - lowY, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        path.moveTo(FractionMath.computeOffset(unit, 13f, 2f, currentX), currentY - lowY - neckOffset + nudge);

        path.lineTo(FractionMath.computeOffset(unit, 13f, 2f, currentX), currentY - lowY - heightSixth);
        path.lineTo(currentX - elevenHalfUnit, currentY - lowY - heightSixth - smallOffset);
        path.lineTo(currentX - elevenHalfUnit, currentY - lowY - heightSixth - heightFifteenth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - elevenHalfUnit, currentY - lowY - heightSixth - heightFifteenth, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        // Left-only trace from the center line at currentY - midY, out to sevenHalfUnit left. It
        // has no right-hand counterpart in this method.
        path.reset();
        path.moveTo(currentX, currentY - midY);
        path.lineTo(currentX - twoUnit, currentY - midY - height / 40);
        path.lineTo(currentX - twoUnit, currentY - midY - ridgeOffset);
        path.lineTo(currentX - sevenHalfUnit, currentY - midY - heightEighth);
        path.lineTo(currentX - sevenHalfUnit, currentY - midY - heightSixth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - sevenHalfUnit, currentY - midY - heightSixth, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);
        


        // Starts on the previous trace's second vertex and ends in a ring of plain dotRadius. That
        // ring is smaller than the 5/4-scaled dots.
        path.reset();
        path.moveTo(currentX - twoUnit, currentY - midY - heightTwentieth);
        path.lineTo(currentX - halfUnit, currentY - midY - heightFifteenth);
        path.lineTo(currentX - halfUnit, currentY - midY - heightEighth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.STROKE);
        canvas.drawCircle(currentX - halfUnit, (currentY - midY - heightEighth) - dotRadius / 2, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Crosses the center line: it starts half a unit left and ends one unit right, at currentY
        // - midY - heightSixth.
        path.reset();
        path.moveTo(currentX - halfUnit, currentY - midY - ridgeOffset);
        path.lineTo(currentX + unit, currentY - midY - capOffset);
        path.lineTo(currentX + unit, currentY - midY - heightSixth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + unit, currentY - midY - heightSixth, dotRadius * 5 / 4, paint);
        paint.setStyle(Style.STROKE);



        path.reset();
        // Smaller dots for the lower groups: unit / 5, which is 2 at width 300. The circles below
        // use this radius without the 5/4 scale.
        dotRadius = unit / 5f;
        // Shifts right by lineOffset; at width 300 the right lower group starts at x 170, the
        // outer square's right edge.
        currentX += lineOffset;
        // Lower traces start one unit below the inner frame's top edge, at about 443.33 for width
        // 300.
        path.moveTo(currentX, currentY + unitAlt);
        path.lineTo(currentX + twoUnit, currentY + unitAlt);
        path.lineTo(currentX + threeUnit, currentY + unitAlt - widthTiny);
        path.lineTo(currentX + nineHalfUnit, currentY + unitAlt - widthTiny);

        // unitAlt - unitAlt is zero, so the trace returns to exactly currentY and the dot at 6 *
        // unit sits on that line.
        path.lineTo(currentX + fiveUnit, currentY + unitAlt - unitAlt);
        path.lineTo(currentX + 6 * unit, currentY + unitAlt - unitAlt);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + 6 * unit, currentY + unitAlt - unitAlt, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        // Starts on the segment drawn above, which runs at currentY + unitAlt - widthTiny, then
        // drops to currentY + widthSmall.
        path.moveTo(currentX + sevenHalfUnit, currentY + unitAlt - widthTiny);

        path.lineTo(currentX + fourUnit, currentY + widthSmall);
        path.lineTo(currentX + elevenHalfUnit, currentY + widthSmall);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + elevenHalfUnit, currentY + widthSmall, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX + nineHalfUnit + quarterUnit, currentY + widthSmall);

        path.lineTo(currentX + fiveUnit, currentY + lineOffset);
        path.lineTo(currentX + 6 * unit, currentY + lineOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + 6 * unit, currentY + lineOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX + twoUnit, currentY + unitAlt);

        path.lineTo(currentX + threeUnit, currentY + lineOffset);
        path.lineTo(currentX + fourUnit, currentY + lineOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + fourUnit, currentY + lineOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Starts at the group's left edge one lineOffset below currentY and runs twoUnit right
        // before the helper call extends it.
        path.reset();
        path.moveTo(currentX, currentY + lineOffset);

        path.lineTo(currentX + twoUnit, currentY + lineOffset);
        LineSegments.lineToScaled(width, 10f, currentY, path, currentX + threeUnit);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        // The dot's y is currentY + width / 10, which is 30 below currentY at width 300.
        canvas.drawCircle(currentX + threeUnit, currentY + width / 10, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX + unit, currentY + lineOffset);

        LineSegments.lineToScaled(width, 10f, currentY, path, currentX + twoUnit);
        LineSegments.lineToScaled(width, 8f, currentY, path, currentX + threeHalfUnit);
        LineSegments.lineToScaled(width, 7f, currentY, path, currentX + fourUnit / 2);

        // The last two vertices are set from widthSixth plus or minus widthTiny. The dot after
        // them sits at widthSixth + widthTiny below currentY, 55 at width 300.
        path.lineTo(currentX + fourUnit, currentY + widthSixth - widthTiny);
        path.lineTo(currentX + fiveUnit, currentY + widthSixth + widthTiny);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + fiveUnit, currentY + widthSixth + widthTiny, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        // Left lower group origin at width / 2 - lineOffset, 130 at width 300 and the outer
        // square's left edge. Its shapes repeat the right group with the x offsets negated.
        currentX = width / 2f - lineOffset;

        path.moveTo(currentX, currentY + unitAlt);
        path.lineTo(currentX - twoUnit, currentY + unitAlt);
        path.lineTo(currentX - threeUnit, currentY + unitAlt - widthTiny);
        path.lineTo(currentX - nineHalfUnit, currentY + unitAlt - widthTiny);

        path.lineTo(currentX - fiveUnit, currentY + unitAlt - unitAlt);
        path.lineTo(currentX - 6 * unit, currentY + unitAlt - unitAlt);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - 6 * unit, currentY + unitAlt - unitAlt, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - sevenHalfUnit, currentY + unitAlt - widthTiny);

        path.lineTo(currentX - fourUnit, currentY + widthSmall);
        path.lineTo(currentX - elevenHalfUnit, currentY + widthSmall);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - elevenHalfUnit, currentY + widthSmall, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - nineHalfUnit + quarterUnit, currentY + widthSmall);

        path.lineTo(currentX - fiveUnit, currentY + lineOffset);
        path.lineTo(currentX - 6 * unit, currentY + lineOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - 6 * unit, currentY + lineOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - twoUnit, currentY + unitAlt);

        path.lineTo(currentX - threeUnit, currentY + lineOffset);
        path.lineTo(currentX - fourUnit, currentY + lineOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - fourUnit, currentY + lineOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX, currentY + lineOffset);

        path.lineTo(currentX - twoUnit, currentY + lineOffset);
        LineSegments.lineToScaled(width, 10f, currentY, path, currentX - threeUnit);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - threeUnit, currentY + width / 10, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - unit, currentY + lineOffset);

        LineSegments.lineToScaled(width, 10f, currentY, path, currentX - twoUnit);
        LineSegments.lineToScaled(width, 8f, currentY, path, currentX - threeHalfUnit);
        LineSegments.lineToScaled(width, 7f, currentY, path, currentX - fourUnit / 2);

        path.lineTo(currentX - fourUnit, currentY + widthSixth - widthTiny);
        path.lineTo(currentX - fiveUnit, currentY + widthSixth + widthTiny);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - fiveUnit, currentY + widthSixth + widthTiny, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Bottom group. The cursor returns to the frame center so these traces hang from the outer
        // square's bottom edge.
        path.reset();

        currentX = width / 2f;
        // currentY goes back to baseY, so currentY + lineOffset is baseY + width / 15, which is
        // 470 at width 300: the outer square's bottom edge.
        currentY = baseY;

        // Center stem that descends in small steps to currentY + lineOffset + ridgeOffset, 530 at
        // height 600, with a dot at its end.
        path.moveTo(currentX, currentY + lineOffset);
        path.lineTo(currentX, currentY + lineOffset + microOffset);
        path.lineTo(currentX + unit, currentY + lineOffset + tipOffset);
        path.lineTo(currentX + unit, currentY + lineOffset + heightFifteenth);
        path.lineTo(currentX + threeHalfUnit, currentY + lineOffset + heightThirteenth);
        path.lineTo(currentX + threeHalfUnit, currentY + lineOffset + ridgeOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + threeHalfUnit, currentY + lineOffset + ridgeOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Short side trace from the stem's unit-right segment, starting height / 19 below the
        // frame edge and ending in a dot half a unit right of center.
        path.reset();
        path.moveTo(currentX + unit, currentY + lineOffset + height / 19);
        LineSegments.lineToScaled(height, 17f, currentY + lineOffset, path, currentX + halfUnit);
        path.lineTo(currentX + halfUnit, currentY + lineOffset + wideOffset);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + halfUnit, currentY + lineOffset + wideOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Starts half a unit right, then steps back onto the center axis and ends with a dot at
        // ridgeOffset below the frame edge.
        path.reset();
        path.moveTo(currentX + halfUnit, currentY + lineOffset + heightFifteenth);
        path.lineTo(currentX, currentY + lineOffset + heightThirteenth);
        path.lineTo(currentX, currentY + lineOffset + ridgeOffset);
        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX, currentY + lineOffset + ridgeOffset, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Starts on the stem near its top and angles one unit left, ending with a dot at
        // heightThirteenth below the frame edge.
        path.reset();
        path.moveTo(currentX, currentY + lineOffset + microOffset);
        path.lineTo(currentX - unit, currentY + lineOffset + heightTwentieth);
        path.lineTo(currentX - unit, currentY + lineOffset + heightThirteenth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - unit, currentY + lineOffset + heightThirteenth, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Right-hand pair begins: a short spur from half a unit right of center, ending with a dot
        // at twoUnit and heightTwentySeventh below the edge.
        path.reset();
        path.moveTo(currentX + halfUnit, currentY + lineOffset);
        path.lineTo(currentX + halfUnit, currentY + lineOffset + tinyOffset);
        path.lineTo(currentX + twoUnit, currentY + lineOffset + heightTwentySeventh);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + twoUnit, currentY + lineOffset + heightTwentySeventh, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Zigzag whose y values alternate between widthThirtyFifth and widthTwentyFifth below the
        // frame edge. It ends with a dot at fourUnit right and widthTwelfth down, 40 and 25 at
        // width 300.
        path.reset();
        path.moveTo(currentX + halfUnit, currentY + lineOffset + widthThirtyFifth);
        path.lineTo(currentX + threeHalfUnit, currentY + lineOffset + widthTwentyFifth);
        path.lineTo(currentX + twoUnit, currentY + lineOffset + widthThirtyFifth);
        path.lineTo(currentX + threeUnit, currentY + lineOffset + widthTwentyFifth);
        PathUtils.addLineToSum(currentY, lineOffset, lineOffset, path, currentX + threeUnit);
        path.lineTo(currentX + fourUnit, currentY + lineOffset + widthTwelfth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX + fourUnit, currentY + lineOffset + widthTwelfth, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        // Left-hand pair: the same two traces as the right pair, with the x offsets negated.
        path.reset();
        path.moveTo(currentX - halfUnit, currentY + lineOffset);
        path.lineTo(currentX - halfUnit, currentY + lineOffset + tinyOffset);
        path.lineTo(currentX - twoUnit, currentY + lineOffset + heightTwentySeventh);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        canvas.drawCircle(currentX - twoUnit, currentY + lineOffset + heightTwentySeventh, dotRadius, paint);
        paint.setStyle(Style.STROKE);

        path.reset();
        path.moveTo(currentX - halfUnit, currentY + lineOffset + widthThirtyFifth);
        path.lineTo(currentX - threeHalfUnit, currentY + lineOffset + widthTwentyFifth);
        path.lineTo(currentX - twoUnit, currentY + lineOffset + widthThirtyFifth);
        path.lineTo(currentX - threeUnit, currentY + lineOffset + widthTwentyFifth);
        PathUtils.addLineToSum(currentY, lineOffset, lineOffset, path, currentX - threeUnit);
        path.lineTo(currentX - fourUnit, currentY + lineOffset + widthTwelfth);

        canvas.drawPath(path, paint);

        paint.setStyle(Style.FILL);
        // The method ends after this FILL dot without restoring STROKE. The next pass still draws
        // correctly because it sets STROKE before drawing any shape.
        canvas.drawCircle(currentX - fourUnit, currentY + lineOffset + widthTwelfth, dotRadius, paint);
    }



    /**
     * Per-draw values set only in onDraw. strokeStep holds width / 15 and then width / 18.
     * doubleStep is twice the second value and is used for the left branch.
     */
    public float strokeStep;
    public float doubleStep;

    /**
     * Color pair chosen once in the constructor; onDraw reads element 0 on every pass.
     */
    public final String[] possibleColorValue;



}
