/*
 * Builds a fixed decorative overlay. The constructor picks a three-color set and works out every
 * coordinate once from the given width and height. It then records two Paths, and onDraw only
 * replays them over black. mainPath holds four closed outlines that hug the top, right, bottom and
 * left edges. secondaryPath holds four open lines. onDraw recomputes each line's end point from
 * the same fields to place a dot, so the path ends and the drawCircle calls must change together.
 * The opaque first color seeds outlinePaint, whose settings accentPaint copies before it takes the
 * second color.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;

public class GridOverlayView extends BaseColorView {
    public Paint outlinePaint;
    public Paint accentPaint;
    public Paint fillPaint;
    public Paint dotFillPaint;
    public Paint dotPaint;
    public Path mainPath;
    public Path secondaryPath;
    /**
     * These sizes are kept as fields, unlike the constructor's other locals, because onDraw
     * recomputes the dot centers from them. They are in pixels and fixed at construction, so a
     * later size change is not reflected.
     */
    public int gridUnit2;
    public int leftThird;
    public int leftQuarter;
    public int rightTwoThirds;
    public int rightThreeQuarters;
    public int centerY;
    public int topQuarter;
    public int rowOffsetB;
    public int rowOffsetA;
    /**
     * Three strings in Color.parseColor form. Index 0 feeds outlinePaint, index 1 feeds
     * accentPaint, and index 2 feeds the fill and dot paints, so any set placed here needs at
     * least three entries.
     */
    public String[] colors;

    public GridOverlayView(Context context, int width, int height, int filterColorCode, String customColorCode) {
        super(context);
        // A code of -1 with a non-null custom code builds the set by prefixing the custom value
        // with "#", "#33" and "#26". The custom code must therefore be hex digits that parseColor
        // accepts after each prefix, or parseColor throws IllegalArgumentException below.
        if(filterColorCode == -1 && customColorCode != null){
            colors = new String[] {ConcatTwo.concat("#", customColorCode), ConcatTwo.concat("#33", customColorCode), ConcatTwo.concat("#26", customColorCode)};
        } else {
            List<String[]> colorLst = getPossibleColorList();
            // Any other code indexes the 20-entry list. Out-of-range values, including -1 without
            // a custom code, fall back to entry 0.
            if(colorLst != null && filterColorCode >= 0 && filterColorCode < colorLst.size()){
                colors = colorLst.get(filterColorCode);
            } else {
                colors = colorLst.get(0);
            }
        }
        // All geometry is in integer pixels on a unit of width/35, truncated. For width 1080 the
        // unit is 30 rather than 30.86, so gridUnit2 = 60, uL3 = 90, rowOffsetA = 150 and
        // rowOffsetB = 180.
        int gridUnit = width / 35;
        gridUnit2 = gridUnit * 2;
        int uL3 = gridUnit * 3;
        int uL4 = gridUnit * 4;
        rowOffsetA = gridUnit * 5;
        rowOffsetB = gridUnit * 6;
        int uL7 = gridUnit * 7;
        int uL9 = gridUnit * 9;
        // These are a third of one unit and half of three units. With a unit of 30, gridHalf = 10
        // and gridThird = 45.
        int gridHalf = gridUnit / 3;
        int gridThird = uL3 / 2;
        int centerX = width / 2;
        leftThird = width / 3;
        leftQuarter = width / 4;
        int leftFifth = width / 5;
        int halfWidth = width / 10;
        rightTwoThirds = (width * 2) / 3;
        rightThreeQuarters = (width * 3) / 4;
        // topHalf and centerY both equal height/8. For height 1920 the values here are topHalf
        // 240, centerY 240, topQuarter 480, topFifth 384, topTenth 192, midThird 1280 and belowMid
        // 1536.
        int topHalf = height / 8;
        centerY = height / 8;
        topQuarter = height / 4;
        int topFifth = height / 5;
        int topTenth = height / 10;
        int midThird = (height * 2) / 3;
        int belowMid = (height * 4) / 5;

        // Serves as the template that accentPaint copies through Paint.set below.
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(4f);

        accentPaint = PaintFactory.createPaint(outlinePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of outlinePaint over whatever createPaint returned, so
        // style, flags and dither come from outlinePaint. Only the color and stroke width set
        // afterwards differ.
        accentPaint.set(outlinePaint);
        accentPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setStrokeWidth(3f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colors[2]));

        // dotFillPaint strokes secondaryPath in onDraw and dotPaint draws the four circles; both
        // take the third color.
        dotFillPaint = PaintFactory.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setColor(Color.parseColor(colors[2]));

        dotPaint = PaintFactory.createPaint(dotFillPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colors[2]));
        // FILL_AND_STROKE replaces the style passed to the factory, so the dots come out as solid
        // discs.
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mainPath = new Path();

        // First outline: a closed band along the top edge that starts and ends at the origin. With
        // width 1080 and height 1920, topHalf - topHalf / 2 gives y = 120 and topHalf * 3 / 2 -
        // gridUnit gives y = 330.
        mainPath.moveTo(0, 0);
        mainPath.lineTo(0, topHalf);
        mainPath.lineTo(halfWidth, topHalf);
        mainPath.lineTo(halfWidth, topHalf - gridUnit);
        mainPath.lineTo(leftFifth, topHalf - topHalf / 2);
        mainPath.lineTo(leftFifth, topHalf * 3 / 2 - gridUnit);
        mainPath.lineTo(leftFifth + gridUnit, gridUnit2);
        // width - centerX is width minus width/2, which rounds up for odd widths: 1081 gives 541
        // while centerX is 540.
        mainPath.lineTo(width - centerX, gridUnit2);
        mainPath.lineTo(width - centerX + gridUnit, gridUnit);
        mainPath.lineTo(width - leftQuarter, gridUnit);
        mainPath.lineTo(width - leftQuarter + gridUnit2, uL3);
        mainPath.lineTo(width - leftQuarter + gridUnit2, topHalf - gridUnit);
        mainPath.lineTo(width - gridUnit, topHalf - gridUnit);
        mainPath.lineTo(width - gridUnit, topQuarter);
        mainPath.lineTo(width, topQuarter);
        mainPath.lineTo(width, gridUnit2);
        mainPath.lineTo(width - gridUnit, 0);
        mainPath.lineTo(0, 0);

        // Second outline runs down the right edge and closes at its start point (width, topQuarter
        // - gridUnit). Because centerY equals topHalf, centerY - topHalf is 0, so two of its
        // vertices sit on the top edge.
        mainPath.moveTo(width, topQuarter - gridUnit);
        mainPath.lineTo(width - leftQuarter, centerY - topHalf);
        mainPath.lineTo(width - leftQuarter, centerY);
        mainPath.lineTo(width - uL3, centerY + topHalf);
        mainPath.lineTo(width - uL3, height - topTenth);
        mainPath.lineTo(width, height - gridUnit);
        mainPath.lineTo(width, centerY + topHalf - uL3);
        mainPath.lineTo(width - leftQuarter + uL3, centerY - uL3);
        mainPath.lineTo(width - gridUnit, centerY - topHalf);
        mainPath.lineTo(width, centerY - topHalf);
        mainPath.lineTo(width, topQuarter - gridUnit);

        // Third outline is a closed band along the bottom edge. For width 1080 and height 1920 its
        // highest step is at y = 1920 - 270 = 1650 near the right side.
        mainPath.moveTo(0, height);
        mainPath.lineTo(0, height - uL3);
        mainPath.lineTo(leftQuarter, height - uL3);
        mainPath.lineTo(leftQuarter + gridUnit, height - rowOffsetA);
        mainPath.lineTo(centerX + gridUnit, height - rowOffsetA);
        mainPath.lineTo(centerX + uL4, height - uL9);
        mainPath.lineTo(width - uL3, height - uL9);
        mainPath.lineTo(width, height - uL7);
        mainPath.lineTo(width, height);
        mainPath.lineTo(0, height);

        // Fourth outline follows the left edge down to the bottom and back up to its start. Its y
        // values are not in order: with height 1920, topQuarter + rowOffsetA = 630 comes before
        // centerY - gridUnit = 210, so the outline doubles back on itself along x = gridUnit2.
        mainPath.moveTo(0, topFifth);
        mainPath.lineTo(gridUnit2, topFifth + gridUnit2);
        mainPath.lineTo(gridUnit2, topQuarter + uL3);
        mainPath.lineTo(uL4, topQuarter + rowOffsetA);
        mainPath.lineTo(uL4, centerY - gridUnit);
        mainPath.lineTo(gridUnit2, centerY + gridUnit);
        mainPath.lineTo(gridUnit2, midThird);
        mainPath.lineTo(gridHalf, midThird + gridUnit);
        mainPath.lineTo(gridHalf, belowMid);
        mainPath.lineTo(gridThird, belowMid + gridUnit);
        mainPath.lineTo(gridThird, height - rowOffsetA);
        mainPath.lineTo(gridHalf, height - uL4);
        mainPath.lineTo(gridHalf, height);
        mainPath.lineTo(0, height);
        mainPath.lineTo(0, centerY);
        mainPath.lineTo(gridUnit2, centerY - gridUnit2);
        mainPath.lineTo(gridUnit2, topQuarter + rowOffsetB);
        mainPath.lineTo(0, topQuarter + uL4);
        mainPath.lineTo(0, topFifth);

        // Four open polylines. Each line's last vertex is where onDraw centers a dot, so moving an
        // end point here needs the matching drawCircle change.
        secondaryPath = new Path();
        // Ends at (rightThreeQuarters, topQuarter - gridUnit2), the first dot; that is (810, 420)
        // for a 1080 by 1920 view.
        secondaryPath.moveTo(0, topQuarter);
        secondaryPath.lineTo(leftQuarter, topQuarter);
        secondaryPath.lineTo(leftQuarter + gridUnit2, topQuarter - gridUnit2);
        secondaryPath.lineTo(rightThreeQuarters, topQuarter - gridUnit2);

        // Ends at (leftQuarter, centerY + rowOffsetA), the second dot; that is (270, 390) for a
        // 1080 by 1920 view.
        secondaryPath.moveTo(width, centerY + uL3);
        secondaryPath.lineTo(rightThreeQuarters, centerY + uL3);
        secondaryPath.lineTo(rightThreeQuarters - gridUnit2, centerY + rowOffsetA);
        secondaryPath.lineTo(leftQuarter, centerY + rowOffsetA);

        // Two short horizontal lines run in from the left and right edges at y = centerY -
        // rowOffsetB. That is 60 for 1080 by 1920, but it goes negative, above the view, once
        // height/8 is under six units (e.g. 1080 by 1200 gives -30).
        secondaryPath.moveTo(0, centerY - rowOffsetB);
        secondaryPath.lineTo(leftThird - gridUnit2, centerY - rowOffsetB);

        secondaryPath.moveTo(width, centerY - rowOffsetB);
        secondaryPath.lineTo(rightTwoThirds + gridUnit2, centerY - rowOffsetB);
    }

    /**
     * Twenty three-color sets indexed by filterColorCode, so valid codes are 0 to 19. Each entry
     * repeats one RGB value, first opaque and then with "#26" and "#1A" alpha prefixes, to match
     * the slots in colors. A new list is built on every call.
     */
    @Override
    public List<String[]> getPossibleColorList(){
        List<String[]> colorLst = new LinkedList<>();
        colorLst.add(new String[]{"#0BD318", "#260BD318", "#1A0BD318"});
        colorLst.add(new String[]{"#FFCD02", "#26FFCD02", "#1AFFCD02"});
        colorLst.add(new String[]{"#FF0000", "#26FF0000", "#1AFF0000"});
        colorLst.add(new String[]{"#87CEFA", "#2687CEFA", "#1A87CEFA"});
        colorLst.add(new String[]{"#01FDD7", "#2601FDD7", "#1A01FDD7"});
        colorLst.add(new String[]{"#b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        colorLst.add(new String[]{"#C86EDF", "#26C86EDF", "#1AC86EDF"});
        colorLst.add(new String[]{"#808000", "#26808000", "#1A808000"});
        colorLst.add(new String[]{"#F0A30A", "#26F0A30A", "#1AF0A30A"});
        colorLst.add(new String[]{"#A04000", "#26A04000", "#1AA04000"});
        colorLst.add(new String[]{"#CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        colorLst.add(new String[]{"#76608A", "#2676608A", "#1A76608A"});
        colorLst.add(new String[]{"#87794E", "#2687794E", "#1A87794E"});
        colorLst.add(new String[]{"#D80073", "#26D80073", "#1AD80073"});
        colorLst.add(new String[]{"#6D8764", "#266D8764", "#1A6D8764"});
        colorLst.add(new String[]{"#825A2C", "#26825A2C", "#1A825A2C"});
        colorLst.add(new String[]{"#4d79ff", "#264d79ff", "#1A4d79ff"});
        colorLst.add(new String[]{"#ff6600", "#26ff6600", "#1Aff6600"});
        colorLst.add(new String[]{"#6A00FF", "#266A00FF", "#1A6A00FF"});
        colorLst.add(new String[]{"#1BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return colorLst;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The black background goes first so the translucent colors blend over it rather than over
        // earlier canvas content. Each path is then drawn with accentPaint and then its fill-side
        // paint, and the dots go last so they sit on top of the line ends.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(mainPath, accentPaint);
        canvas.drawPath(mainPath, fillPaint);
        canvas.drawPath(secondaryPath, accentPaint);
        canvas.drawPath(secondaryPath, dotFillPaint);
        // Radius 20 is a fixed pixel size, not scaled by the grid unit, so the dots look
        // relatively larger on narrow views.
        canvas.drawCircle(rightThreeQuarters, topQuarter - gridUnit2, 20, dotPaint);
        canvas.drawCircle(leftQuarter, centerY + rowOffsetA, 20, dotPaint);
        canvas.drawCircle(leftThird - gridUnit2, centerY - rowOffsetB, 20, dotPaint);
        canvas.drawCircle(rightTwoThirds + gridUnit2, centerY - rowOffsetB, 20, dotPaint);
    }

    @Override
    public boolean isAnimated() {
        // This class holds no changing state, so each frame it draws is identical.
        return true;
    }
}
