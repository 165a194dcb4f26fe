/*
 * Draws groups of stroked outlines in one translucent color over a black background, scaled from
 * the pixel width passed to the constructor. The constructor fixes the color array and turns the
 * width into a unit of one sixtieth, precomputing the multiples of that unit that onDraw uses as
 * coordinates. onDraw fills black, sets up the shared Paint once per pass, and reuses the single
 * Path field for every outline, resetting it before each shape and stroking it at once. Two nested
 * grid loops place groups of four outlines, each group shifted by the loop's x and y.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.Interpolator2;
import app.weather.widget.ArcPathHelper;
import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class AnimatedPathView extends BaseColorView {
    /**
     * Only element 0 is read by onDraw. It is either one entry of the built-in list or a
     * one-element array built from the custom string.
     */
    public final String[] colors;
    /**
     * One sixtieth of the constructor's width, so the drawing scales with that width. For a width
     * of 600 it is 10 pixels, and every other coordinate field is a fixed multiple of it.
     */
    public final float unit;
    public final float twoUnits;
    public final float twentySevenUnits;
    public final float fortySevenUnits;
    public final float twentyThreeUnits;
    public final float twentyEightUnits;
    public final float sixUnits;
    public final float fiveUnits;
    /**
     * 26.5 units is the height, relative to each row's y, of every outline's leftmost tip. The
     * straight vertices pair up around it: 28 and 25, 31 and 22, 34 and 19, 37 and 16.
     */
    public final float twentySixHalfUnits;
    public final float twentyFiveUnits;
    public final float thirtyThreeHalfUnits;
    public final float thirtySixHalfUnits;
    public final float fortyFourUnits;
    public final float thirtyFourUnits;
    public final float twentyOneUnits;
    public final float thirtyOneUnits;
    public final float twentyTwoUnits;
    public final float thirtySevenUnits;
    public final float thirtyUnits;
    public final float nineteenUnits;
    public final float fourUnits;
    public final float threeUnits;
    public final float fiftyUnits;
    public final float seventeenUnits;
    public final float sixteenUnits;
    public final float thirtyEightUnits;
    public final float fiftyThreeUnits;
    public final float twentyThreeHalfUnits;
    public final float nineteenHalfUnits;
    public final float seventeenHalfUnits;
    /**
     * Anti-aliased paint shared by all outlines; onDraw sets its color, stroke style and width
     * again on each pass.
     */
    public final Paint paint;
    /**
     * Single reusable path. Each outline resets it, adds its segments and is drawn before the next
     * outline reuses it; without the reset, segments would pile up across shapes and frames.
     */
    public final Path path;

    public AnimatedPathView(Context context, int width, int colorIndex, String customColorStr) {
        super(context);
        // A custom color is used only when the index is -1 and a string is given. It becomes a
        // one-element array built from "#33" and that string, which onDraw hands to
        // Color.parseColor, so the result must be a string that method accepts or drawing throws.
        if (colorIndex == -1 && customColorStr != null) {
            colors = new String[]{ConcatTwo.concat("#33", customColorStr)};
        } else {
            List<String[]> allColors = getPossibleColorList();
            // Any other index falls back to the first entry, including -1 with no custom string
            // and any index past the end. For example, index 25 against the 20-entry list picks
            // entry 0.
            if (allColors != null && colorIndex >= 0 && colorIndex < allColors.size()) {
                colors = allColors.get(colorIndex);
            } else {
                colors = allColors.get(0);
            }
        }
        // Float division keeps the fraction, so a width of 90 gives 1.5 rather than 1.
        unit = width / 60f;
        twoUnits = 2 * unit;
        twentySevenUnits = 27 * unit;
        fortySevenUnits = 47 * unit;
        twentyThreeUnits = 23 * unit;
        twentyEightUnits = 28 * unit;
        sixUnits = 6 * unit;
        fiveUnits = 5 * unit;
        // The half-unit fields are odd multiples divided by two: 53 * unit / 2 is 26.5 units,
        // which is 265 pixels when unit is 10.
        twentySixHalfUnits = 53 * unit / 2;
        twentyFiveUnits = 25 * unit;
        thirtyThreeHalfUnits = 67 * unit / 2;
        thirtySixHalfUnits = 73 * unit / 2;
        fortyFourUnits = 44 * unit;
        thirtyFourUnits = 34 * unit;
        twentyOneUnits = 21 * unit;
        thirtyOneUnits = 31 * unit;
        twentyTwoUnits = 22 * unit;
        thirtySevenUnits = 37 * unit;
        thirtyUnits = 30 * unit;
        nineteenUnits = 19 * unit;
        fourUnits = 4 * unit;
        threeUnits = 3 * unit;
        fiftyUnits = 50 * unit;
        seventeenUnits = 17 * unit;
        sixteenUnits = 16 * unit;
        thirtyEightUnits = 38 * unit;
        fiftyThreeUnits = 53 * unit;
        twentyThreeHalfUnits = 47 * unit / 2;
        nineteenHalfUnits = 39 * unit / 2;
        seventeenHalfUnits = 35 * unit / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 single-color arrays on each call. Every string starts with the
        // same 26 prefix, which Color.parseColor reads as the alpha of an #AARRGGBB color, so all
        // built-in tints share one translucency.
        List<String[]> possibleColors = new LinkedList();
        possibleColors.add(new String[]{"#2600FFFF"});
        possibleColors.add(new String[]{"#26FF0000"});
        possibleColors.add(new String[]{"#26FFCD02"});
        possibleColors.add(new String[]{"#260BD318"});
        possibleColors.add(new String[]{"#2687CEFA"});
        possibleColors.add(new String[]{"#26b3ffb3"});
        possibleColors.add(new String[]{"#26C86EDF"});
        possibleColors.add(new String[]{"#26808000"});
        possibleColors.add(new String[]{"#26F0A30A"});
        possibleColors.add(new String[]{"#26A04000"});
        possibleColors.add(new String[]{"#26CCCCCC"});
        possibleColors.add(new String[]{"#2676608A"});
        possibleColors.add(new String[]{"#2687794E"});
        possibleColors.add(new String[]{"#26D80073"});
        possibleColors.add(new String[]{"#266D8764"});
        possibleColors.add(new String[]{"#26825A2C"});
        possibleColors.add(new String[]{"#264d79ff"});
        possibleColors.add(new String[]{"#26ff6600"});
        possibleColors.add(new String[]{"#266A00FF"});
        possibleColors.add(new String[]{"#261BA1E2"});
        return possibleColors;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Filling the whole canvas black after the superclass draws covers anything it drew, so
        // only the outlines stroked below stay visible.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Only the first color is used, and it is parsed again on every pass.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Half a unit thick: 5 pixels when unit is 10.
        paint.setStrokeWidth(unit / 2);
        // Runs for y = 2 and 82 units (the next, 162, exceeds 83) and x = -20 and 30 units (the
        // next, 80, exceeds 30). That gives four groups of four outlines, 80 units apart
        // vertically and 50 apart horizontally.
        for (float y = twoUnits; y <= 83 * unit; y += 80 * unit) {
            for (float x = -20 * unit; x <= 30 * unit; x += 50 * unit) {
                // The outline starts just below the 26.5-unit line and runs out to a tip on it. It
                // then passes through its segments and arc points to the right, returns to its
                // start point and keeps going left as an open tail, because close() is never
                // called.
                path.reset();
                path.moveTo(twentyThreeUnits + x, twentyEightUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 9f, 2f, x), twentyEightUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 7f, 2f, x), twentySixHalfUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 9f, 2f, x), twentyFiveUnits + y);
                path.lineTo(twentyThreeUnits + x, twentyFiveUnits + y);
                ArcPathHelper.addArcPoint(unit, 9f, y, path, thirtyThreeHalfUnits + x);
                ArcPathHelper.addArcPoint(unit, 9f, y, path, Interpolator2.interpolate(unit, 71f, 2f, x));
                ArcPathHelper.addArcPoint(unit, 11f, y, path, thirtySixHalfUnits + x);
                path.lineTo(unit * 26 + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 42f, y, path, thirtySixHalfUnits + x);
                path.lineTo(Interpolator2.interpolate(unit, 71f, 2f, x), fortyFourUnits + y);
                path.lineTo(thirtyFourUnits + x, fortyFourUnits + y);
                path.lineTo(twentyThreeUnits + x, twentyEightUnits + y);
                path.lineTo(sixUnits + x, twentyEightUnits + y);
                canvas.drawPath(path, paint);

                // Each later outline puts its tip further left (half a unit, then 4 and 8 units
                // left of x) and its right end further right (38, 40, then 42 units), so the four
                // nest around one another.
                path.reset();
                path.moveTo(twentyOneUnits + x, thirtyOneUnits + y);
                path.lineTo(unit * 3 + x, thirtyOneUnits + y);
                path.lineTo(x - unit / 2, twentySixHalfUnits + y);
                path.lineTo(threeUnits + x, twentyTwoUnits + y);
                path.lineTo(twentyOneUnits + x, twentyTwoUnits + y);
                path.lineTo(unit * 32 + x, sixUnits + y);
                path.lineTo(unit * 38 + x, sixUnits + y);
                ArcPathHelper.addArcPoint(unit, 11f, y, path, unit * 40 + x);
                path.lineTo(thirtyUnits + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 41f, y, path, unit * 40 + x);
                path.lineTo(unit * 38 + x, fortySevenUnits + y);
                path.lineTo(unit * 32 + x, fortySevenUnits + y);
                path.lineTo(twentyOneUnits + x, thirtyOneUnits + y);
                path.lineTo(fiveUnits + x, thirtyOneUnits + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(nineteenUnits + x, thirtyFourUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 3f, 2f, x), thirtyFourUnits + y);
                path.lineTo(x - unit * 4, twentySixHalfUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 3f, 2f, x), nineteenUnits + y);
                path.lineTo(x + nineteenUnits, nineteenUnits + y);
                path.lineTo(thirtyUnits + x, threeUnits + y);
                path.lineTo(unit * 40 + x, threeUnits + y);
                ArcPathHelper.addArcPoint(unit, 12f, y, path, Interpolator2.interpolate(unit, 87f, 2f, x));
                path.lineTo(thirtyFourUnits + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 40f, y, path, Interpolator2.interpolate(unit, 87f, 2f, x));
                path.lineTo(unit * 40 + x, fiftyUnits + y);
                path.lineTo(thirtyUnits + x, fiftyUnits + y);
                path.lineTo(nineteenUnits + x, thirtyFourUnits + y);
                path.lineTo(fourUnits + x, thirtyFourUnits + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(seventeenUnits + x, thirtySevenUnits + y);
                path.lineTo(x, thirtySevenUnits + y);
                path.lineTo(x - unit * 8, twentySixHalfUnits + y);
                path.lineTo(x, sixteenUnits + y);
                path.lineTo(seventeenUnits + x, sixteenUnits + y);
                path.lineTo(twentyEightUnits + x, y);
                path.lineTo(unit * 42 + x, y);
                // twentyFiveUnits / 2 is 12.5 units; the matching point two lines below uses 79 /
                // 2, which is 39.5 units.
                path.lineTo(Interpolator2.interpolate(unit, 95f, 2f, x), twentyFiveUnits / 2 + y);
                path.lineTo(thirtyEightUnits + x, twentySixHalfUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 95f, 2f, x), unit * 79 / 2 + y);
                path.lineTo(unit * 42 + x, fiftyThreeUnits + y);
                path.lineTo(twentyEightUnits + x, fiftyThreeUnits + y);
                path.lineTo(seventeenUnits + x, thirtySevenUnits + y);
                path.lineTo(threeUnits + x, thirtySevenUnits + y);
                canvas.drawPath(path, paint);
            }
        }
        // Runs for y = -38 and 42 units (122 exceeds 84). The first row's shapes span about -38 to
        // 15 units, so they start above the canvas top and are partly clipped.
        for (float y = -thirtyEightUnits; y <= 84 * unit; y += 80 * unit) {
            // the horizontal step is applied at the end of the body
            for (float x = -42 * unit; x <= 100 * unit; ) {
                path.reset();
                // Same four-outline pattern as the first grid, with slightly shifted vertices and
                // helper arguments.
                path.moveTo(twentyThreeHalfUnits + x, twentyEightUnits + y);
                path.lineTo(fiveUnits + x, twentyEightUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 7f, 2f, x), twentySixHalfUnits + y);
                path.lineTo(fiveUnits + x, twentyFiveUnits + y);
                path.lineTo(twentyThreeHalfUnits + x, twentyFiveUnits + y);
                LineSegments.lineToScaled(seventeenUnits, 2f, y, path, Interpolator2.interpolate(unit, 159f, 5f, x));
                LineSegments.lineToScaled(seventeenUnits, 2f, y, path, unit * 34 + x);
                // unit * 21 / 2 is 10.5 units.
                path.lineTo(unit * 35 + x, unit * 21 / 2 + y);
                path.lineTo(unit * 26 + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 42f, y, path, unit * 35 + x);
                path.lineTo(unit * 34 + x, fortyFourUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 159f, 5f, x), fortyFourUnits + y);
                path.lineTo(twentyThreeHalfUnits + x, twentyEightUnits + y);
                path.lineTo(sixUnits + x, twentyEightUnits + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(twentyTwoUnits + x, thirtyOneUnits + y);
                path.lineTo(fourUnits + x, thirtyOneUnits + y);
                path.lineTo(x, twentySixHalfUnits + y);
                path.lineTo(fourUnits + x, twentyTwoUnits + y);
                path.lineTo(twentyTwoUnits + x, twentyTwoUnits + y);
                path.lineTo(unit * 29 + x, sixUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 71f, 2f, x), sixUnits + y);
                ArcPathHelper.addArcPoint(unit, 11f, y, path, unit * 39 + x);
                path.lineTo(thirtyUnits + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 41f, y, path, unit * 39 + x);
                path.lineTo(Interpolator2.interpolate(unit, 71f, 2f, x), fortySevenUnits + y);
                path.lineTo(unit * 29 + x, fortySevenUnits + y);
                path.lineTo(twentyTwoUnits + x, thirtyOneUnits + y);
                path.lineTo(fiveUnits + x, thirtyOneUnits + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(nineteenHalfUnits + x, thirtyFourUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 5f, 2f, x), thirtyFourUnits + y);
                path.lineTo(FractionMath.computeOffset(unit, 7f, 2f, x), twentySixHalfUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 5f, 2f, x), nineteenUnits + y);
                path.lineTo(nineteenHalfUnits + x, nineteenUnits + y);
                path.lineTo(twentySevenUnits + x, threeUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 75f, 2f, x), threeUnits + y);
                ArcPathHelper.addArcPoint(unit, 12f, y, path, unit * 43 + x);
                path.lineTo(thirtyFourUnits + x, twentySixHalfUnits + y);
                ArcPathHelper.addArcPoint(unit, 40f, y, path, unit * 43 + x);
                path.lineTo(Interpolator2.interpolate(unit, 75f, 2f, x), fiftyUnits + y);
                path.lineTo(twentySevenUnits + x, fiftyUnits + y);
                path.lineTo(nineteenHalfUnits + x, thirtyFourUnits + y);
                path.lineTo(fourUnits + x, thirtyFourUnits + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(seventeenHalfUnits + x, thirtySevenUnits + y);
                path.lineTo(unit + x, thirtySevenUnits + y);
                // The tip sits 7 units left of x, one unit right of the outermost tip in the first
                // grid.
                path.lineTo(x - unit * 7, twentySixHalfUnits + y);
                path.lineTo(unit + x, sixteenUnits + y);
                path.lineTo(seventeenHalfUnits + x, sixteenUnits + y);
                path.lineTo(unit * 49 / 2 + x, y);
                path.lineTo(unit * 39 + x, y);
                ArcPathHelper.addArcPoint(unit, 13f, y, path, Interpolator2.interpolate(unit, 95f, 2f, x));
                path.lineTo(thirtyEightUnits + x, twentySixHalfUnits + y);
                path.lineTo(Interpolator2.interpolate(unit, 95f, 2f, x), unit * 79 / 2 + y);
                path.lineTo(unit * 39 + x, fiftyThreeUnits + y);
                // unit * 24.5f equals the 49 / 2 units used for the top edge, so the top and
                // bottom edges share their left x.
                path.lineTo(unit * 24.5f + x, fiftyThreeUnits + y);
                path.lineTo(seventeenHalfUnits + x, thirtySevenUnits + y);
                path.lineTo(unit * 3 + x, thirtySevenUnits + y);
                canvas.drawPath(path, paint);
                x = Interpolator2.interpolate(unit, 97f, 2f, x);
            }
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
