/*
 * Paints a black wallpaper that changes on every draw. It scatters random dots and two batches of
 * star shapes in the upper half, then adds a blurred filled shape traced along two arcs and three
 * stepped outlines near the upper third. The constructor selects a color pair and precomputes grid
 * coordinates from unit (width / 40) and minUnit (height / 100). onDraw first calls
 * setWallPaper169, which shares path and dotPaint with drawStar, then reuses path and the two
 * stroke paints for the rest. Midway it changes radius, centerX and baseY, and it restores them
 * before finishing.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PatternWallpaper extends BaseColorView {
    public final Paint strokePaint;
    public final Paint shadowPaint;
    /**
     * These are grid coordinates named by their multiplier: yN is N * minUnit and xN is N * unit.
     * Width 1080 and height 2340 give x15 = 405 and y33 = 759.
     */
    public final float dotRadius, y32, y33, y34, y35, x15, x16, y25, y27, y31, x25, x26, x18, x19, x28;
    /**
     * onDraw changes these to trace the return arc, then sets them back to their constructor
     * values, so each draw starts from the same center and radius.
     */
    public float radius, centerX, baseY;
    /**
     * These are scratch values for the arc trace: currentY holds the current step and currentX the
     * computed x.
     */
    public float currentX, currentY;
    /**
     * unit and minUnit use integer division, so width 1079 gives unit 26 rather than 26.975, and
     * every xN multiple rounds down with it.
     */
    public final int width, height, minUnit, unit;
    public final Path path;
    public final Paint dotPaint;
    public final String[] colorPairs;
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect largeCornerEffect, smallCornerEffect;

    public final Random random;

    public PatternWallpaper(Context context, int widthPixels, int heightPixels, int patternStyle, String customColor) {
        super(context);

        // The custom-color rule and fallback match the sibling wallpaper, except that the second
        // entry uses the 73 prefix, as the palette pairs below do.
        if (patternStyle == -1 && customColor != null) {
            colorPairs = new String[]{ConcatTwo.concat("#33", customColor), ConcatTwo.concat("#73", customColor)};
        } else {
            List<String[]> paletteOptions = getPossibleColorList();
            if (paletteOptions != null && patternStyle >= 0 && patternStyle < paletteOptions.size()) {
                colorPairs = paletteOptions.get(patternStyle);
            } else {
                colorPairs = paletteOptions.get(0);
            }
        }

        width = widthPixels;
        height = heightPixels;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurFilter = new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL);
        largeCornerEffect = new CornerPathEffect(50f);
        smallCornerEffect = new CornerPathEffect(10f);

        random = new Random();

        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colorPairs[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unit = width / 40;
        minUnit = height / 100;
        centerX = width / 2f;
        // baseY starts at 30 percent of the height, and radius 5 units is 135 pixels for width
        // 1080.
        baseY = height * 30 / 100f;
        radius = 5 * unit;
        dotRadius = width / 200F;
        currentY = 0f;
        currentX = 0f;
        y25 = 25 * minUnit;
        y27 = 27 * minUnit;
        y31 = 31 * minUnit;
        y32 = 32 * minUnit;
        y33 = 33 * minUnit;
        y34 = 34 * minUnit;
        y35 = 35 * minUnit;
        x15 = 15 * unit;
        x16 = 16 * unit;
        x25 = 25 * unit;
        x26 = 26 * unit;
        x18 = 18 * unit;
        x19 = 19 * unit;
        x28 = 28 * unit;
    }

    /**
     * This requires width >= 1 and height >= 2, because Random.nextInt throws
     * IllegalArgumentException for a bound of zero or less, and height / 2 is the star bound.
     */
    private void setWallPaper169(Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0f);
        dotPaint.setColor(Color.parseColor(colorPairs[1]));

        // Random dots, then two batches of stars in the upper half
        for (int i = 0; i < width / 3; i++) {
            final int xOffset = random.nextInt(width);
            final int yOffset = random.nextInt(height);
            canvas.drawCircle(xOffset, yOffset, dotRadius, dotPaint);
        }

        // Each star's box has its top-left corner in the upper half. Sizes of 1.5 and 2 units,
        // truncated to int, give 40 and 54 for unit 27.
        for (int i = 0; i < 10; i++) {
            drawStar(randomInt(width), randomInt(height / 2), (int) (unit * 1.5f), canvas);
        }

        for (int i = 0; i < 10; i++) {
            drawStar(randomInt(width), randomInt(height / 2), unit * 2, canvas);
        }
    }

    /**
     * Builds a ten-vertex star inside a size-by-size box whose top point is (x + size/2, y). Its
     * proportions are integer fractions of size: size 54 gives w 6, h 13 and m 3, and every
     * coordinate is truncated to whole pixels. It resets the shared path and leaves dotPaint set
     * to colorPairs[0] with the small corner effect.
     */
    public void drawStar(float x, float y, int size, Canvas canvas) {
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3.0f);
        dotPaint.setColor(Color.parseColor(colorPairs[0]));
        dotPaint.setPathEffect(smallCornerEffect);
        int w = size / 9;
        int h = size / 4;
        int m = size / 15;
        path.reset();
        path.moveTo((int) (x + size / 2), (int) y);
        path.lineTo((int) (x + size / 2 + w + m / 2), (int) (y + h + m));
        path.lineTo((int) (x + size), (int) (y + h + m));
        path.lineTo((int) (x + size / 2 + w * 2), (int) (size / 2 + y + h / 2));
        path.lineTo((int) (x + size / 2 + w * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2), (int) (y + size - h));
        path.lineTo((int) (x + size / 2 - w * 3), (int) (y + size));
        path.lineTo((int) (x + size / 2 - w * 2), (int) (size / 2 + y + h / 2));
        path.lineTo((int) x, (int) (y + h + m));
        path.lineTo((int) (x + size / 2 - w - m / 2), (int) (y + h + m));
        path.close();
        canvas.drawPath(path, dotPaint);
    }

    /**
     * Returns 0 up to value - 1, and value must be positive.
     */
    public final int randomInt(int value) {
        return random.nextInt(value);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> options = new LinkedList<>();
        options.add(new String[]{"#3387CEFA", "#7387CEFA"});
        options.add(new String[]{"#33FFCD02", "#73FFCD02"});
        options.add(new String[]{"#330BD318", "#730BD318"});
        options.add(new String[]{"#33FF0000", "#73FF0000"});
        options.add(new String[]{"#3301FDD7", "#7301FDD7"});
        options.add(new String[]{"#33FF2D55", "#73FF2D55"});
        options.add(new String[]{"#33C86EDF", "#73C86EDF"});
        options.add(new String[]{"#33808000", "#73808000"});
        options.add(new String[]{"#33F0A30A", "#73F0A30A"});
        options.add(new String[]{"#33A04000", "#73A04000"});
        options.add(new String[]{"#33CCCCCC", "#73CCCCCC"});  // gray
        options.add(new String[]{"#3376608A", "#7376608A"});
        options.add(new String[]{"#3387794E", "#7387794E"});
        options.add(new String[]{"#33D80073", "#73D80073"});
        options.add(new String[]{"#336D8764", "#736D8764"});
        options.add(new String[]{"#33825A2C", "#73825A2C"});
        options.add(new String[]{"#334d79ff", "#734d79ff"});
        options.add(new String[]{"#33ff6600", "#73ff6600"});
        options.add(new String[]{"#336A00FF", "#736A00FF"});
        options.add(new String[]{"#331BA1E2", "#731BA1E2"});

        return options;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        setWallPaper169(canvas);

        // These settings replace strokePaint's constructor settings. The big shape becomes a
        // blurred fill in colorPairs[1], and shadowPaint draws the same path unblurred in black
        // beneath it.
        strokePaint.setColor(Color.parseColor(colorPairs[1]));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(width / 150F);
        strokePaint.setPathEffect(largeCornerEffect);
        strokePaint.setMaskFilter(blurFilter);

        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setStrokeWidth(width / 200F);
        shadowPaint.setPathEffect(largeCornerEffect);
        shadowPaint.setMaskFilter(null);

        // Shape traced forward along one arc and back along a larger, shifted arc
        currentY = 70f;
        radius = 5 * unit;
        // The shape starts at step 70 on the first arc. MathUtils.cosineOffset and
        // TrigUtil.sinOffset turn the step, radius and center into point coordinates.
        currentX = (float) MathUtils.cosineOffset(currentY, radius, radius, radius, centerX, centerX, centerX);
        float startY = (float) TrigUtil.sinOffset(currentY, radius, radius, radius, baseY, baseY, baseY);
        path.moveTo(currentX, startY);

        // Steps 75 through 265 in fives add 39 points along the first arc.
        for (int i = 75; i < 270; i += 5) {
            currentY = i;
            currentX = (float) MathUtils.cosineOffset(currentY, radius, radius, radius, centerX, centerX, centerX);
            startY = (float) TrigUtil.sinOffset(currentY, radius, radius, radius, baseY, baseY, baseY);
            path.lineTo(currentX, startY);
        }

        // The return arc has a radius one unit larger, sits 2 units further left and lies 1
        // percent of the height lower, so the outline comes back along a different curve. Steps
        // 270 down to 70 add 41 points.
        radius = 6f * unit;
        centerX = (width / 2f) - 2f * unit;
        baseY = height * 31 / 100F;

        for (int i = 270; i > 65; i -= 5) {
            currentY = i;
            currentX = (float) MathUtils.cosineOffset(currentY, radius, radius, radius, centerX, centerX, centerX);
            startY = (float) TrigUtil.sinOffset(currentY, radius, radius, radius, baseY, baseY, baseY);
            path.lineTo(currentX, startY);
        }

        // Restoring the original center, base and radius closes the shape at its starting point.
        // It also leaves the fields ready for the next draw.
        centerX = width / 2F;
        baseY = height * 30 / 100F;
        currentY = 70f;
        radius = 5 * unit;
        currentX = (float) MathUtils.cosineOffset(currentY, radius, radius, radius, centerX, centerX, centerX);
        startY = (float) TrigUtil.sinOffset(currentY, radius, radius, radius, baseY, baseY, baseY);
        path.lineTo(currentX, startY);
        // The black fill goes down first and the blurred color on top, both using the 50-pixel
        // corner effect that rounds the joints.
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);

        // The remaining outlines are stroked without blur in colorPairs[1] with small rounded
        // corners. shadowPaint is still a black fill, so each outline sits over a black interior.
        strokePaint.setMaskFilter(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(smallCornerEffect);
        shadowPaint.setPathEffect(smallCornerEffect);

        path.reset();
        // The coordinates are in grid units. With unit 27 and minUnit 23, this outline spans x 135
        // to 513 and y 667 to 759.
        path.moveTo(5 * unit, y33);
        path.lineTo(6 * unit, y32);
        path.lineTo(7 * unit, y32);
        path.lineTo(8 * unit, y31);
        path.lineTo(9 * unit, 30 * minUnit);
        path.lineTo(10 * unit, 29 * minUnit);
        path.lineTo(11 * unit, 29 * minUnit);
        path.lineTo(13 * unit, 30 * minUnit);
        path.lineTo(14 * unit, y31);
        path.lineTo(x16, y31);
        path.lineTo(x18, y32);
        path.lineTo(x19, y33);
        path.lineTo(x18, y33);
        path.lineTo(x16, y32);
        path.lineTo(x15, y33);
        path.lineTo(13 * unit, y33);
        path.lineTo(12 * unit, y32);
        path.lineTo(10 * unit, y32);
        path.lineTo(9 * unit, y33);
        path.lineTo(5 * unit, y33);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The same stepped profile is shifted 10 units right and 2 rows down, spanning x15 to 29
        // units and y31 to y35.
        path.moveTo(x15, y35);
        path.lineTo(x16, y34);
        path.lineTo(17 * unit, y34);
        path.lineTo(x18, y33);
        path.lineTo(x19, y32);
        path.lineTo(20 * unit, y31);
        path.lineTo(21 * unit, y31);
        path.lineTo(23 * unit, y32);
        path.lineTo(24 * unit, y33);
        path.lineTo(x26, y33);
        path.lineTo(x28, y34);
        path.lineTo(29 * unit, y35);
        path.lineTo(x28, y35);
        path.lineTo(x26, y34);
        path.lineTo(x25, y35);
        path.lineTo(23 * unit, y35);
        path.lineTo(22 * unit, y34);
        path.lineTo(20 * unit, y34);
        path.lineTo(x19, y35);
        path.lineTo(x15, y35);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // A smaller outline spans 25 to 32 units across and rows 24 to 27.
        path.moveTo(x25, y27);
        path.lineTo(x26, 26 * minUnit);
        path.lineTo(27 * unit, 26 * minUnit);
        path.lineTo(x28, y25);
        path.lineTo(29 * unit, 24 * minUnit);
        path.lineTo(30 * unit, y25);
        path.lineTo(31 * unit, y25);
        path.lineTo(32 * unit, y27);
        path.lineTo(x25, y27);
        canvas.drawPath(path, shadowPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

}
