/*
 * Paints a fixed backdrop of binary digit columns and hexagon outlines on black, all sized from
 * the width and height given to the constructor. The constructor picks one three-color palette,
 * either built from a caller color or taken from getPossibleColorList, and precomputes every
 * length as a multiple of a sixtieth of the view size. onDraw then draws the digit columns and
 * calls drawHexagon eleven times. drawHexagon and onDraw share one Paint and one Path, so each
 * draw step sets the paint state it needs before drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BinaryDigitView extends BaseColorView {

    /**
     * Lengths are fixed at construction from the constructor's width and height, not from later
     * layout. unitN holds N sixtieths of the width, except unit24, which holds 24.5. sizeN and
     * heightUnit2 hold that many sixtieths of the height. Example: width 600 and height 1200 give
     * unit 10, unit24 245, heightUnit 20 and size47 940.
     */
    public final float unit, unit2, unit3, unit4, unit5, unit7, unit9, unit12, unit15, unit16, unit20, unit23, unit24,
            heightUnit, heightUnit2, size10, size12, size14, size15, size16, size28, size29, size33, size36, size41, size45,
            size47, size51, size53, halfWidth;
    public final Paint paint;
    public final Path path;
    /**
     * Scratch values that drawHexagon overwrites on every call; each hexagon starts again from
     * angle 30, so nothing carries over between calls.
     */
    public float pathX, pathY, angle;
    /**
     * onDraw uses index 0 for the first digit column and the two filled hexagons, index 1 for most
     * digits and the stroked hexagons, and index 2 only for the last hexagon. Each entry is parsed
     * with Color.parseColor on every frame, not here.
     */
    public final String[] colors;

    public BinaryDigitView(Context context, int width, int height, int index, String colorStr, boolean isFlipping) {
        super(context);
        // The custom color is used only when index is exactly -1 and colorStr is non-null.
        // isFlipping picks which set of three prefixes is joined with colorStr.
        if (index == -1 && colorStr != null) {
            if (isFlipping) {
                colors = new String[]{ConcatTwo.concat("#73", colorStr), ConcatTwo.concat("#66", colorStr),
                        ConcatTwo.concat("#8C", colorStr)};
            } else {
                colors = new String[]{ConcatTwo.concat("#40", colorStr), ConcatTwo.concat("#33", colorStr),
                        ConcatTwo.concat("#59", colorStr)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the list falls back to the first palette, including -1 when
            // colorStr is null. With the 22 entries returned below, index 22 or 100 both give
            // entry 0.
            if (colorList == null || index < 0 || index >=colorList.size()) index = 0;
            colors = colorList.get(index);
        }
        // The width and the height are each split into 60 units. Digit sizes and x positions use
        // unit, while baselines use heightUnit, so on a non-square view the two scale differently.
        unit = width / 60f;
        heightUnit = height / 60f;
        halfWidth = width / 2f;

        this.unit2 = unit * 2;
        this.unit3 = unit * 3;
        this.unit4 = unit * 4;
        this.unit5 = unit * 5;
        this.unit7 = unit * 7;
        this.unit9 = unit * 9;
        this.unit12 = unit * 12;
        this.unit15 = unit * 15;
        this.unit16 = unit * 16;
        this.unit20 = unit * 20;
        this.unit23 = unit * 23;
        this.unit24 = unit * 24.5f;

        this.heightUnit2 = heightUnit * 2;
        this.size14 = heightUnit * 14;
        this.size16 = heightUnit * 16;
        this.size28 = heightUnit * 28;
        this.size45 = heightUnit * 45;
        this.size47 = heightUnit * 47;
        this.size51 = heightUnit * 51;
        this.size53 = heightUnit * 53;
        this.size10 = heightUnit * 10;
        this.size12 = heightUnit * 12;
        this.size41 = heightUnit * 41;
        this.size29 = heightUnit * 29;
        this.size33 = heightUnit * 33;
        this.size36 = heightUnit * 36;
        this.size15 = heightUnit * 15;

        // A single Paint and Path are reused by every text and hexagon draw, which avoids
        // allocating them inside onDraw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    // Draws a hexagon of radius r around (centerX, centerY), corners every 60 degrees starting at 30
    public final void drawHexagon(float centerX, float centerY, float r, Canvas canvas, String color, Paint.Style style, float strokeWidth) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        angle = 30;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        // Resetting here keeps the previous hexagon's corners from being joined onto this one.
        path.reset();
        path.moveTo(pathX, pathY);

        angle = 90;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        angle = 150;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        angle = 210;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        angle = 270;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        angle = 330;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        angle = 30;
        pathX = (float) MathUtils.cosineOffset(angle, r, r, r, centerX, centerX, centerX);
        pathY = (float) TrigUtil.sinOffset(angle, r, r, r, centerY, centerY, centerY);
        path.lineTo(pathX, pathY);

        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        colorList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        colorList.add(new String[]{"#3300FFFF", "#3300FFFF", "#3300FFFF"});
        colorList.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        colorList.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        colorList.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        colorList.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        colorList.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        colorList.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        colorList.add(new String[]{"#33808000", "#33808000", "#33808000"});
        colorList.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        colorList.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        colorList.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        colorList.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        colorList.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        colorList.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        colorList.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        colorList.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        colorList.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});

        return colorList;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with black first gives every frame the same backdrop under the digits and
        // hexagons.
        canvas.drawColor(Color.BLACK);
        // The first column sits five units from the left edge with five-unit glyphs whose
        // baselines are three heightUnits apart. Example: width 600 and height 1200 give text size
        // 50 and baselines 880, 940, 1000, 1060, 1120.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit5);
        canvas.drawText("0", unit5, heightUnit * 44, paint);
        canvas.drawText("1", unit5, size47, paint);
        canvas.drawText("1", unit5, heightUnit * 50, paint);
        canvas.drawText("0", unit5, size53, paint);
        canvas.drawText("0", unit5, heightUnit * 56, paint);

        // The text size drops to three units. The color change after the next digit keeps this
        // size, so that column mixes colors[0] and colors[1].
        paint.setTextSize(unit3);
        canvas.drawText("0", unit12, heightUnit * 3, paint);

        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawText("0", unit12, heightUnit * 8, paint);
        canvas.drawText("1", unit12, size10, paint);
        canvas.drawText("0", unit12, size12, paint);

        // Right-hand columns are placed from halfWidth. This one switches from four-unit to
        // five-unit glyphs halfway down without changing color.
        paint.setTextSize(unit4);
        canvas.drawText("1", halfWidth + unit5, size41, paint);
        canvas.drawText("1", halfWidth + unit5, heightUnit * 43, paint);
        canvas.drawText("0", halfWidth + unit5, size45, paint);
        paint.setTextSize(unit5);
        canvas.drawText("0", halfWidth + unit5, heightUnit * 48, paint);
        canvas.drawText("1", halfWidth + unit5, size51, paint);
        canvas.drawText("0", halfWidth + unit5, heightUnit * 54, paint);

        paint.setTextSize(unit2);
        canvas.drawText("1", halfWidth + unit16, heightUnit * 24, paint);
        canvas.drawText("0", halfWidth + unit16, heightUnit * 25, paint);
        canvas.drawText("1", halfWidth + unit16, heightUnit * 26, paint);
        canvas.drawText("1", halfWidth + unit16, size28, paint);
        canvas.drawText("0", halfWidth + unit16, size29, paint);
        canvas.drawText("0", halfWidth + unit16, size33, paint);
        canvas.drawText("0", halfWidth + unit16, heightUnit * 34, paint);
        canvas.drawText("1", halfWidth + unit16, heightUnit * 35, paint);
        canvas.drawText("0", halfWidth + unit16, size36, paint);

        paint.setTextSize(unit4);
        canvas.drawText("1", halfWidth + unit20, heightUnit2, paint);
        canvas.drawText("0", halfWidth + unit20, heightUnit * 4, paint);
        canvas.drawText("1", halfWidth + unit20, heightUnit * 6, paint);
        canvas.drawText("0", halfWidth + unit20, size10, paint);
        canvas.drawText("0", halfWidth + unit20, size12, paint);
        canvas.drawText("1", halfWidth + unit20, size14, paint);
        canvas.drawText("0", halfWidth + unit20, size16, paint);

        // The largest glyphs, nine units, sit 24.5 units right of center. With width 600 that puts
        // them at x 545, with text size 90.
        paint.setTextSize(unit9);
        canvas.drawText("0", halfWidth + unit24, size29, paint);
        canvas.drawText("1", halfWidth + unit24, size33, paint);
        canvas.drawText("1", halfWidth + unit24, heightUnit * 37, paint);
        canvas.drawText("0", halfWidth + unit24, size41, paint);
        canvas.drawText("0", halfWidth + unit24, heightUnit * 45, paint);
        canvas.drawText("1", halfWidth + unit24, heightUnit * 49, paint);
        canvas.drawText("0", halfWidth + unit24, size53, paint);
        // Hexagons are drawn after the digits, so they cover them where they overlap. The second
        // center, unit * 65, lies five units past the right edge, so only the part of that shape
        // inside the view shows.
        drawHexagon(unit5 / 2, size15 / 2, unit16, canvas, colors[0], Paint.Style.FILL, unit / 4);
        drawHexagon(unit * 65, heightUnit * 75 / 2, unit16, canvas, colors[0], Paint.Style.FILL, unit / 6);
        drawHexagon(unit * 33, heightUnit * 17 + unit23, unit23, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        drawHexagon(unit, heightUnit * 19, unit * 13, canvas, colors[1], Paint.Style.STROKE, unit / 4);
        drawHexagon(unit * 12, heightUnit * 13, unit7, canvas, colors[1], Paint.Style.STROKE, unit / 3);
        drawHexagon(unit16, size36 + unit, unit15, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        drawHexagon(unit * 27, heightUnit * 42, unit5, canvas, colors[1], Paint.Style.STROKE, unit / 2);
        drawHexagon(unit * 107 / 2, size51 / 2, unit7, canvas, colors[1], Paint.Style.STROKE, unit / 3);
        drawHexagon(unit * 58, heightUnit * 83 / 2, unit16, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        drawHexagon(unit * 34, size53, unit15, canvas, colors[1], Paint.Style.STROKE, unit / 6);
        // This last call is the only use of colors[2], and it is drawn over everything before it.
        drawHexagon(unit * 30, size15 + unit23, unit23, canvas, colors[2], Paint.Style.STROKE, unit / 2);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
