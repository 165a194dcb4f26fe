/*
 * Paints a dark scene in layers: diagonal lines, black wall shapes with hatching, a symmetric
 * central badge and random dots, all colored from one three-color palette chosen at construction.
 * The constructor fixes the palette, the paints, a vertical gradient and every size as a multiple
 * of unit (width/50) or unitY (height/100), so the drawing scales with the given width and height.
 * In onDraw, later black fills mask earlier lines, so the order of its steps shapes the picture.
 * The fields path, strokePaint and fillPaint are reused and reconfigured between those steps, and
 * the dot layer changes on every call.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;

public class RainHouseView extends BaseColorView {

    public final float width;
    public final float height;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public final Paint dotPaint;
    /**
     * One horizontal step is a fiftieth of width and unitY is a hundredth of height; for example,
     * width 500 and height 1000 give unit 10 and unitY 10, so wallWidth is 120 and wallX is 150.
     */
    public final float unit;
    public final float unitY;

    public final float centerX;
    public final float centerY;

    /**
     * Three color strings: onDraw uses index 0 for the badge, index 1 for the diagonals, hatching
     * and dots, and index 2 as the top color of the gradient.
     */
    public final String[] colors;

    public final Path path;

    /**
     * Scratch values that onDraw rewrites for every diagonal line; nothing carries over between
     * frames.
     */
    public float angle;
    public float diagonal;
    public float lineX;
    public final Random random;
    /**
     * Vertical gradient over the full height: with stops 0.6 and 0.9 and CLAMP, the top 60% is
     * solid colors[2], it blends to colors[1] by 90%, and it stays colors[1] below that.
     */
    public final LinearGradient gradient;
    public final float circleOffset;
    public final float roofInner;
    public final float roofMid;
    public final float roofOuter;
    public final float roofDrop;
    public final float roofStep;
    public final float roofHeight;
    public final float wallWidth;
    public final float wallX;
    public final CornerPathEffect cornerEffect;

    public RainHouseView(final Context context,
                         final float width,
                         final float height,
                         int colorNum,
                         String colorKey,
                         boolean highAlpha) {
        super(context);

        // A colorKey is used only when colorNum is exactly -1; each of the three strings is built
        // from it with a different prefix, and highAlpha switches the prefixes of the first two
        // entries.
        if (colorNum == -1 && colorKey != null) {
            if (highAlpha) {
                colors = new String[]{
                        ConcatTwo.concat("#66", colorKey),
                        ConcatTwo.concat("#4D", colorKey),
                        ConcatTwo.concat("#", colorKey),
                };
            } else {
                colors = new String[]{
                        ConcatTwo.concat("#33", colorKey),
                        ConcatTwo.concat("#1A", colorKey),
                        ConcatTwo.concat("#", colorKey),
                };
            }
        } else {
            // Any colorNum outside 0 to size-1, including -1 with a null colorKey, falls back to
            // entry 0.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorNum >= 0 && colorNum < possibleColorList.size()) {
                colors = possibleColorList.get(colorNum);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStrokeWidth(3.0f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();

        unit = width / 50;
        unitY = height / 100;

        centerX = width / 2;
        centerY = height / 2;

        angle = 0;
        diagonal = width + height;
        lineX = 0;

        random = new Random();

        gradient = new LinearGradient(centerX, 0, centerX, height,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[1])},
                new float[]{0.6f, 0.9f}, Shader.TileMode.CLAMP);

        cornerEffect = new CornerPathEffect(50);

        circleOffset = unit * 1.5f;
        roofInner = unit * 2.5f;
        roofMid = unit * 3.3f;
        roofOuter = unit * 3.8f;
        roofDrop = unit * 3;
        roofStep = unit * 4;
        roofHeight = unit * 5;
        wallWidth = unit * 12;
        wallX = unit * 15;

    }

    /**
     * Builds a new list on each call with 20 entries, each laid out like colors: two prefixed
     * variants and then the plain color string.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Clears to black on each frame, which is also the color that every masking fill below
        // relies on.
        canvas.drawColor(Color.BLACK);

        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 3);
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(null);

        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unit / 4);

        // 201 diagonal lines start along the top edge at x = unit*i, reaching 200*unit = 4*width,
        // well past the right edge; each ends at y = sin(135°)*diagonal, for example about
        // 0.707*1500 ≈ 1061 for width 500 and height 1000, below the bottom edge.
        for (int i = 0; i <= 200; i++) {
            path.reset();
            path.moveTo(unit * i, 0);
            diagonal = height + width;
            angle = 135;
            double originX = unit * i;
            lineX = (float) MathUtils.cosineOffset(135, diagonal, diagonal, diagonal, originX, originX, originX);
            double component = diagonal;
            double sin = Math.sin(Math.toRadians(angle));
            path.lineTo(lineX, (float) (sin * component + 0));
            canvas.drawPath(path, strokePaint);
        }

        // Black quad over the lower left, running from 65% of the height at the left edge to 75%
        // at wallX, hiding the diagonals behind it.
        path.reset();
        path.moveTo(0, unitY * 65);
        path.lineTo(wallX, unitY * 75);
        path.lineTo(wallX, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, fillPaint);

        // The right wall strip, wallWidth wide, is filled black first so that the hatching below
        // shows on black rather than over the diagonals.
        path.reset();
        path.moveTo(width, 0);
        path.lineTo(width - wallWidth, 0);
        path.lineTo(width - wallWidth, height);
        path.lineTo(width, height);
        path.close();

        canvas.drawPath(path, fillPaint);

        // 100 slanted hatch lines cross the right wall, each dropping 8 unitY from its left end to
        // its right end.
        for (int i = 0; i < 100; i++) {
            path.reset();
            path.moveTo(width - wallWidth, unitY * i);
            path.lineTo(width, unitY * (i + 8));
            canvas.drawPath(path, strokePaint);
        }

        // Drawn after the hatching, so it erases the hatching from 60% (right edge) or 70% (left
        // edge) of the height downward.
        path.reset();
        path.moveTo(width, unitY * 60);
        path.lineTo(width - wallWidth, unitY * 70);
        path.lineTo(width - wallWidth, height);
        path.lineTo(width, height);
        path.close();

        canvas.drawPath(path, fillPaint);

        // Black facade between wallX and the right wall, spanning 0 to 90% of the height on its
        // left side and 25% to 70% on its right, masking the diagonals there.
        path.reset();
        path.moveTo(wallX, 0);
        path.lineTo(width - wallWidth, unitY * 25);
        path.lineTo(width - wallWidth, unitY * 70);
        path.lineTo(wallX, unitY * 90);
        path.lineTo(wallX, 0);
        path.close();

        canvas.drawPath(path, fillPaint);

        // Only these lines use the gradient; it is cleared straight afterwards so that later
        // strokes get plain colors.
        strokePaint.setShader(gradient);

        // j steps by 1.3 from 1 to under 150, giving about 115 lines; each runs from wallX to the
        // right wall, ending 25 unitY lower, and lines with j over 100 lie wholly below the bottom
        // edge.
        for (float j = 1; j < 150; j += 1.3f) {
            path.reset();
            path.moveTo(wallX, unitY * j);
            path.lineTo(width - wallWidth, (j + 25) * unitY);
            canvas.drawPath(path, strokePaint);
        }

        strokePaint.setShader(null);

        // The badge uses strokePaint in FILL mode with rounded corners, so it paints colors[0] as
        // a solid shape.
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));

        path.reset();
        // The path is mirror-symmetric about centerX: the right half runs from the top point
        // (centerY - roofHeight) to the bottom point (centerY + roofHeight), and the left half
        // retraces the same offsets negated.
        path.moveTo(centerX, centerY - roofHeight);
        path.lineTo(centerX + unit, centerY - roofStep);
        path.lineTo(centerX + roofStep, centerY - roofDrop);
        path.lineTo(centerX + roofStep, centerY - roofDrop);
        ArcHelper.lineToScaled(unit, 2, centerY, path, centerX + roofOuter);
        path.lineTo(centerX + roofMid, centerY);
        path.lineTo(centerX + roofInner, centerY + roofDrop);
        path.lineTo(centerX, centerY + roofHeight);
        path.lineTo(centerX, centerY + roofHeight);
        path.lineTo(centerX - roofInner, centerY + roofDrop);
        path.lineTo(centerX - roofMid, centerY);
        ArcHelper.lineToScaled(unit, 2, centerY, path, centerX - roofOuter);
        path.lineTo(centerX - roofStep, centerY - roofDrop);
        path.lineTo(centerX - roofStep, centerY - roofDrop);
        path.lineTo(centerX - unit, centerY - roofStep);
        path.lineTo(centerX, centerY - roofHeight);
        path.close();

        // A black FILL_AND_STROKE with stroke width unit/2 extends unit/4 past the path, so the
        // colored fill drawn on top keeps a black margin around it.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(unit / 2);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Restores stroke mode and plain corners for the outlined shapes that follow.
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);

        // Rectangle 2*unit wide, from centerY - unit down to centerY + roofDrop, filled black and
        // outlined in colors[0].
        path.reset();
        path.moveTo(centerX - unit, centerY + roofDrop);
        path.lineTo(centerX - unit, centerY - unit);
        path.lineTo(centerX + unit, centerY - unit);
        path.lineTo(centerX + unit, centerY + roofDrop);
        path.close();

        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Circle of radius 2*unit centered 1.5*unit above centerY, so it reaches 0.5*unit below
        // centerY and overlaps the top of the rectangle.
        canvas.drawCircle(centerX, centerY - circleOffset, unit * 2, fillPaint);
        canvas.drawCircle(centerX, centerY - circleOffset, unit * 2, strokePaint);

        // Refilling the same rectangle after the circle erases the circle's outline inside it and
        // the inner half of the rectangle's own outline, so the two outlines join into one shape.
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX - unit, centerY + roofDrop);
        path.lineTo(centerX - unit, centerY - unit);
        path.lineTo(centerX + unit, centerY - unit);
        path.lineTo(centerX + unit, centerY + roofDrop);
        path.close();

        canvas.drawPath(path, fillPaint);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0f);
        dotPaint.setColor(Color.parseColor(colors[1]));
        // width/3 dots at random integer positions in [0, width) and [0, height), new on each
        // frame; for example, width 500 gives 167 dots of radius 2.5.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), width / 200, dotPaint);
        }
    }

    /**
     * Returns true for every instance, and with the random dots each redraw yields a different dot
     * pattern.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
