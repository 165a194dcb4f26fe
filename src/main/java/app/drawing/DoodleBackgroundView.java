/*
 * Paints a full-view doodle background: a solid base color, a fixed set of curved and rectangular
 * shapes scaled to the view size, then columns of randomly generated text over them. The
 * constructor picks a three-entry palette, either from a caller-chosen color or from a preset list
 * by index. It then derives size units from the width and builds the paints. onDraw only reads
 * those fields, apart from reusing the shared path and drawing from the shared Random, so the
 * constructor's work must be done before any drawing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;
import com.alvaria.latestlauncher.customkeyboard.PaintFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DoodleBackgroundView extends BaseColorView {

    /**
     * Always three entries: index 0 colors both text paints and fillPaint2, index 1 is the
     * background, fillPaint and bodyPaint, and index 2 is linePaint, outlinePaint and borderPaint.
     */
    public String colors[];
    public int unit, unit2, unit3, unit4, halfUnit, quarterUnit;
    public int halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
    /**
     * Shared by every text row in onDraw, so each row draws the next values from one sequence
     * rather than from a fresh seed.
     */
    public Random random;
    public Paint linePaint, fillPaint, fillPaint2, borderPaint, bodyPaint, textPaint, textPaint2, outlinePaint;
    public int viewHeight, viewWidth;
    /**
     * Replaced with a new Path for the first three shapes, then reset and reused for the rest
     * within the same onDraw call.
     */
    public Path path;

    /**
     * Every palette entry must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
     * otherwise the paint setup below throws IllegalArgumentException while the view is
     * constructed.
     */
    public DoodleBackgroundView(Context context, int viewWidth, int viewHeight, int gridIndex, String colorSelected, boolean lightTheme) {
        super(context);
        long time = System.currentTimeMillis();
        // The caller's color is used only when gridIndex is -1 and a color is given; -1 with a
        // null color falls through to the preset list and ends up at entry 0.
        if (gridIndex == -1 && colorSelected != null) {
            // custom color: translucent tint of the selected color around a black middle entry
            if (lightTheme) {
                colors = new String[]{ConcatTwo.concat("#66", colorSelected), "#000000", ConcatTwo.concat("#66", colorSelected)};
            } else {
                colors = new String[]{ConcatTwo.concat("#33", colorSelected), "#000000", ConcatTwo.concat("#33", colorSelected)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An out-of-range index falls back to entry 0; with the 22 presets, gridIndex 22 fails
            // the size check and gets the first palette.
            if (possibleColorList != null && gridIndex >= 0 && gridIndex < possibleColorList.size()) {
                colors = possibleColorList.get(gridIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Everything drawn scales from this integer unit; for a 1080-wide view, unit is 30, unit2
        // 60, unit3 90, unit4 120, halfUnit 15 and quarterUnit 7, because integer division
        // truncates 7.5.
        unit = viewWidth / 35;
        unit2 = unit * 2;
        unit3 = unit * 3;
        unit4 = unit * 4;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = viewWidth / 2;
        thirdWidth = viewWidth / 3;
        quarterWidth = viewWidth / 4;
        fifthWidth = viewWidth / 5;
        seventhWidth = viewWidth / 7;
        fifteenthWidth = viewWidth / 15;
        int sixthWidth = viewWidth / 6;
        int eightWidth = viewWidth / 8;
        int fourFifthWidth = viewWidth * 4 / 5;
        int fiveSixWidth = viewWidth * 5 / 6;
        int sevenEightWidth = viewWidth * 7 / 8;
        int h2 = viewHeight / 2;
        int h2_3 = viewHeight * 2 / 3;
        int h3 = viewHeight / 3;
        int h5 = viewHeight / 5;
        int h8 = viewHeight / 8;
        int h7_8 = viewHeight * 7 / 8;
        // Built with explicit dither, color and stroke width and no style set, unlike the
        // fill-style paints below.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[2]));
        linePaint.setStrokeWidth(4);
        // Whatever PaintFactory returns, the following lines set dither, color, width, style and a
        // 15-pixel CornerPathEffect explicitly, so the inner rectangles in onDraw get rounded
        // corners.
        fillPaint = PaintFactory.createPaint(linePaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(15));
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colors[2]));
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setPathEffect(new CornerPathEffect(15));
        fillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of fillPaint, including its style and corner effect, so
        // only color and stroke width differ afterwards.
        fillPaint2.set(fillPaint);
        fillPaint2.setColor(Color.parseColor(colors[0]));
        fillPaint2.setStrokeWidth(10);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.parseColor(colors[2]));
        borderPaint.setStrokeWidth(4);
        bodyPaint = PaintFactory.createPaint(borderPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setDither(true);
        bodyPaint.setColor(Color.parseColor(colors[1]));
        bodyPaint.setStrokeWidth(4);
        // Derived from bodyPaint, then switched to fill style and colors[0]; its text size is
        // unit2, twice that of textPaint2, so columns drawn with it look larger.
        textPaint = PaintFactory.createPaint(bodyPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTextSize(unit2);
        textPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint2.setStyle(Paint.Style.FILL);
        textPaint2.setColor(Color.parseColor(colors[0]));
        textPaint2.setTextSize(unit);
        random = new Random();
    }

    /**
     * A new list is built on each call, so callers may keep or alter the returned arrays without
     * affecting later calls.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // The first two presets keep a light middle entry for the background; every later preset
        // pairs a black middle entry with matching first and last entries.
        colorList.add(new String[]{"#33000000", "#FFFFFF", "#000000"});
        colorList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        colorList.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        colorList.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        colorList.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        colorList.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        colorList.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        colorList.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});
        colorList.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        colorList.add(new String[]{"#33808000", "#000000", "#33808000"});
        colorList.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        colorList.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        colorList.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        colorList.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        colorList.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        colorList.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});
        colorList.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
        colorList.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        colorList.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});

        return colorList;
    }

    /**
     * Returns true regardless of palette or size.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas first clears the previous frame, so every pass redraws shapes
        // and text on a clean base.
        canvas.drawColor(Color.parseColor(colors[1]));

        path = new Path();
        path.moveTo(viewWidth / 2, viewHeight / 2);
        // Multiplying before dividing keeps integer precision: with viewWidth 1080, 1080 * 34 /
        // 100 gives 367, while dividing first would give 340.
        path.quadTo(viewWidth * 34 / 100, viewHeight * 42 / 100, viewWidth / 4 + unit, viewHeight / 3);
        path.quadTo(viewWidth / 2 - viewWidth / 40, viewHeight / 9, viewWidth - viewWidth / 4 - unit3, viewHeight / 3);
        path.quadTo(IntMath.scaleOffset(viewWidth, 34, 100, viewWidth), viewHeight * 40 / 100, viewWidth / 2, viewHeight / 2);
        canvas.drawPath(path, borderPaint);

        // Starts viewHeight / 40 higher and pulls its control points inward by extra units, so it
        // sits inside the border shape drawn just before and covers most of it with bodyPaint.
        path = new Path();
        path.moveTo(viewWidth / 2, viewHeight / 2 - viewHeight / 40);
        path.quadTo(viewWidth * 37 / 100, viewHeight * 42 / 100, viewWidth / 4 + 2 * unit, viewHeight / 3);
        path.quadTo(viewWidth / 2 - viewWidth / 40, viewHeight / 4, viewWidth - viewWidth / 4 - unit4, viewHeight / 3);
        path.quadTo(IntMath.scaleOffset(viewWidth, 34, 100, viewWidth) - unit, viewHeight * 40 / 100, viewWidth / 2, viewHeight / 2 - viewHeight / 40);
        canvas.drawPath(path, bodyPaint);

        path = new Path();
        path.moveTo(IntMath.scaleOffset(unit, 3, 2, viewWidth * 2 / 5), viewHeight / 2 - viewHeight / 6);
        path.lineTo(viewWidth * 3 / 5, viewHeight / 2 - viewHeight / 6);
        path.quadTo(viewWidth / 2, viewHeight / 2 - viewHeight / 20, IntMath.scaleOffset(unit, 3, 2, viewWidth * 2 / 5), viewHeight / 2 - viewHeight / 6);
        canvas.drawPath(path, borderPaint);

        // The two linePaint curves start near the center and sweep outward to the left and right
        // edges at 67% of the height, each closed back toward the middle by a straight segment.
        path.reset();
        path.moveTo(viewWidth / 2 - unit, viewHeight / 2);
        path.quadTo(viewWidth * 36 / 100 - unit, viewHeight * 45 / 100, viewWidth * 28 / 100, viewHeight * 38 / 100);
        path.quadTo(viewWidth * 5 / 100 - unit, viewHeight * 50 / 100, unit, viewHeight * 67 / 100);
        path.lineTo(viewWidth / 2, viewHeight * 67 / 100);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(viewWidth - viewWidth / 2 + unit / 2, viewHeight / 2);
        path.quadTo(IntMath.scaleOffset(viewWidth, 36, 100, viewWidth) + unit / 2, viewHeight * 45 / 100, IntMath.scaleOffset(viewWidth, 32, 100, viewWidth), viewHeight * 38 / 100);
        path.quadTo(IntMath.scaleOffset(viewWidth, 5, 100, viewWidth) + unit / 2, viewHeight * 50 / 100, viewWidth - unit, viewHeight * 67 / 100);
        path.lineTo(viewWidth - viewWidth / 2, viewHeight * 67 / 100);
        canvas.drawPath(path, linePaint);

        path.reset();
        // Drawing order matters: each rectangle is painted in fillPaint, then an inner one inset
        // by unit is painted over it in outlinePaint. Only a band one unit wide of the outer color
        // stays visible. With 1080 by 1920, the outer runs x 216 to 864 and y 864 to 1248, and the
        // inner runs x 246 to 834 and y 894 to 1218.
        path.moveTo(viewWidth / 5, viewHeight / 2 - viewHeight / 20);
        path.lineTo(viewWidth - viewWidth / 5, viewHeight / 2 - viewHeight / 20);
        path.lineTo(viewWidth - viewWidth / 5, viewHeight * 65 / 100);
        path.lineTo(viewWidth / 5, viewHeight * 65 / 100);
        path.lineTo(viewWidth / 5, viewHeight / 2 - viewHeight / 20);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(viewWidth / 5 + unit, viewHeight / 2 - viewHeight / 20 + unit);
        path.lineTo(viewWidth - viewWidth / 5 - unit, viewHeight / 2 - viewHeight / 20 + unit);
        path.lineTo(viewWidth - viewWidth / 5 - unit, viewHeight * 65 / 100 - unit);
        path.lineTo(viewWidth / 5 + unit, viewHeight * 65 / 100 - unit);
        path.lineTo(viewWidth / 5 + unit, viewHeight / 2 - viewHeight / 20 + unit);
        path.close();
        canvas.drawPath(path, outlinePaint);

        path.reset();
        // A wider, flatter bar pair spanning from a sixth to five sixths of the width, shifted up
        // by viewHeight / 50; for 1080 by 1920, the outer band covers y 1210 to 1306 and x 180 to
        // 900.
        path.moveTo(viewWidth / 6, viewHeight * 65 / 100 - viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 6, viewHeight * 65 / 100 - viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 6, viewHeight * 70 / 100 - viewHeight / 50);
        path.lineTo(viewWidth / 6, viewHeight * 70 / 100 - viewHeight / 50);
        path.lineTo(viewWidth / 6, viewHeight * 65 / 100 - viewHeight / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(viewWidth / 6 + unit, unit + viewHeight * 65 / 100 - viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 6 - unit, unit + viewHeight * 65 / 100 - viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 6 - unit, viewHeight * 70 / 100 - unit - viewHeight / 50);
        path.lineTo(viewWidth / 6 + unit, viewHeight * 70 / 100 - unit - viewHeight / 50);
        path.lineTo(viewWidth / 6 + unit, unit + viewHeight * 65 / 100 - viewHeight / 50);
        path.close();
        canvas.drawPath(path, outlinePaint);
        path.reset();
        // Two small blocks, each unit * 6 wide, mirror each other about the center, 270 to 450 and
        // 630 to 810 for a 1080-wide view. Their inner rectangles are inset by only unit / 2, so
        // their visible edge is half as thick as the larger bars.
        path.moveTo(viewWidth / 4, viewHeight * 3 / 5 + viewHeight / 50);
        path.lineTo(viewWidth / 4 + unit * 6, viewHeight * 3 / 5 + viewHeight / 50);
        path.lineTo(viewWidth / 4 + unit * 6, viewHeight * 65 / 100);
        path.lineTo(viewWidth / 4, viewHeight * 65 / 100);
        path.lineTo(viewWidth / 4, viewHeight * 3 / 5 + viewHeight / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(viewWidth / 4 + unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.lineTo(viewWidth / 4 + unit * 5 + unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.lineTo(viewWidth / 4 + unit * 5 + unit / 2, viewHeight * 65 / 100 - unit / 2);
        path.lineTo(viewWidth / 4 + unit / 2, viewHeight * 65 / 100 - unit / 2);
        path.lineTo(viewWidth / 4 + unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(viewWidth - viewWidth / 4, viewHeight * 3 / 5 + viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 4 - unit * 6, viewHeight * 3 / 5 + viewHeight / 50);
        path.lineTo(viewWidth - viewWidth / 4 - unit * 6, viewHeight * 65 / 100);
        path.lineTo(viewWidth - viewWidth / 4, viewHeight * 65 / 100);
        path.lineTo(viewWidth - viewWidth / 4, viewHeight * 3 / 5 + viewHeight / 50);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(viewWidth - viewWidth / 4 - unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.lineTo(viewWidth - viewWidth / 4 - unit * 6 + unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.lineTo(viewWidth - viewWidth / 4 - unit * 6 + unit / 2, viewHeight * 65 / 100 - unit / 2);
        path.lineTo(viewWidth - viewWidth / 4 - unit / 2, viewHeight * 65 / 100 - unit / 2);
        path.lineTo(viewWidth - viewWidth / 4 - unit / 2, viewHeight * 3 / 5 + viewHeight / 50 + unit / 2);
        path.close();
        canvas.drawPath(path, outlinePaint);

        // columns of random text running down the whole height
        int y = 0;
        // There are sixteen column loops, all stepping down by unit2 from y 0 while y stays below
        // viewHeight. At 1920 high and a step of 60, that gives 32 rows per column. The loops need
        // unit2 to be positive, which holds when viewWidth is at least 35.
        while (y < viewHeight) {
            // Each row makes a new call to RandomText.appendRandom with the shared Random and an
            // empty builder, so rows are generated one at a time and in the same order on every
            // pass.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), 0, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // Column x positions for a 1080-wide view run 0, 72, 154, 209, 285, 360, 420, 480,
            // 540, 585, 660, 735, 810, 881, 941 and 1008; fifteenthWidth is 72 and seventhWidth is
            // 154 after truncation.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), fifteenthWidth, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // textPaint2 uses half the text size of textPaint, so the columns alternate between
            // the two sizes in the order the loops choose.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), seventhWidth, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // Subtracting quarterUnit, 7 at this width, moves this column slightly left of the
            // fifth-width line.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), fifthWidth - quarterUnit, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), quarterWidth + halfUnit, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), thirdWidth, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), thirdWidth + unit2, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), thirdWidth + unit4, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), halfWidth, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // Placed one and a half units right of center, 585 at this width, which keeps it clear
            // of the halfWidth column at 540.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), halfWidth + unit2 - halfUnit, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // The right-hand columns are measured back from viewWidth, so they stay aligned to the
            // right edge whatever the width.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - thirdWidth - unit2, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - thirdWidth + halfUnit, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - quarterWidth, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // Sits one and a half units left of the next column's base, 881 at this width, which
            // leaves room for the smaller text between them.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - seventhWidth - unit - halfUnit, y, textPaint2);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - seventhWidth + halfUnit, y, textPaint);
            y += unit2;
        }
        y = 0;
        while (y < viewHeight) {
            // The last column starts one fifteenth of the width in from the right edge, mirroring
            // the second column's distance from the left edge.
            canvas.drawText(RandomText.appendRandom(random, 2, new StringBuilder("")), viewWidth - fifteenthWidth, y, textPaint);
            y += unit2;
        }

    }

}
