/*
 * Draws a compass-like emblem on a black background: a scatter of random dots, concentric rings
 * with tick marks and a dashed ring, then two diagonal needles and two upright and sideways
 * diamonds over the center. The constructor picks a two-entry color pair and derives every size
 * from one unit equal to a fiftieth of the width. onDraw paints the layers back to front, reusing
 * one Path and mutating the shared Paint objects and the radius, angle and pointX fields as
 * scratch, so each layer sets every paint attribute it relies on. The dots land in new places on
 * each draw because their positions come from a Random.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.color.ConcatTwo;

public class ShapeCompassView extends BaseColorView {

    /**
     * Pixel size of the drawing area as given to the constructor; all geometry is scaled from
     * width, while height only sets the vertical center and the range of the dots.
     */
    public final int width;
    public final int height;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public final Random random;
    public final Paint dotPaint;
    public final float dotRadius;
    public final RectF arcBounds;
    public final String[] colors;
    public final float centerX;
    public final float centerY;
    public final int unit;
    public final float smallSize;
    public final float largeSize;
    public final float tipSize;
    public final DashPathEffect dashEffect;

    public final Path path;

    /**
     * Scratch values that onDraw overwrites before each use, so they carry nothing meaningful from
     * one frame to the next.
     */
    public float pointX;
    public float radius;
    public float angle;

    public ShapeCompassView(final Context context,
                            final int width,
                            final int height,
                            int colorNum,
                            String colorKey) {
        super(context);

        // A key with colorNum -1 builds the pair from the "#26" and "#33" prefixes; any other case
        // takes a pair from the built-in list.
        if (colorNum == -1 && colorKey != null) {
            colors = new String[]{ConcatTwo.concat("#26", colorKey),
                    ConcatTwo.concat("#33", colorKey)
            };
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the list falls back to entry 0; for example colorNum 25 against the
            // 20 pairs, or -1 with a null key, both give the first pair.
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

        dashEffect = new DashPathEffect(new float[]{5, 5}, 0);

        path = new Path();

        random = new Random();

        // Integer division, so every size is a whole multiple of the unit; a 1000-pixel width
        // gives unit 20, smallSize 40, largeSize 220, tipSize 340 and an outer ring radius of 280,
        // while a width below 50 makes the unit 0 and collapses the rings and needles to the
        // center.
        unit = width / 50;
        smallSize = unit * 2;
        largeSize = unit * 11;
        tipSize = unit * 17;

        arcBounds = new RectF();

        centerX = width / 2.0f;
        centerY = height / 2.0f;

        radius = unit * 14;
        // Dot radius scales with the width alone, for example 5 pixels at a width of 1000.
        dotRadius = width / 200.0f;

        angle = 0;
        pointX = 0;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#3387CEFA"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02"});
        list.add(new String[]{"#260BD318", "#330BD318"});
        list.add(new String[]{"#26FF0000", "#33FF0000"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF"});
        list.add(new String[]{"#26808000", "#33808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A"});
        list.add(new String[]{"#2687794E", "#3387794E"});
        list.add(new String[]{"#26D80073", "#33D80073"});
        list.add(new String[]{"#266D8764", "#336D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2"});
        return list;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Clearing to black first means nothing from an earlier frame stays visible under the new
        // random dots.
        canvas.drawColor(Color.BLACK);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0f);
        dotPaint.setColor(Color.parseColor(colors[0]));
        // The dot count grows with the width, for example 333 dots at a width of 1000, each at a
        // fresh random position inside the view.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), dotRadius, dotPaint);
        }

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 2.0f);
        // Clears any path effect and mask filter left on the shared paint so the outer ring draws
        // as a plain solid line.
        strokePaint.setPathEffect(null);
        strokePaint.setMaskFilter(null);

        // Radius is reset here because the needle code at the end of the previous draw leaves it
        // at a needle length.
        radius = unit * 14;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        strokePaint.setStrokeWidth(smallSize);
        // Tick arcs sit just inside the outer ring and are drawn with a stroke two units wide, so
        // each short arc reads as a block rather than a line.
        radius = unit * 12.75f;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);

        // Twelve ticks, each 2 degrees long, start at 14, 44, and so on up to 344 degrees, so they
        // are spaced 30 degrees apart.
        for (float i = 14; i < 360; i += 30) {
            canvas.drawArc(arcBounds, i, 2, false, strokePaint);
        }

        // A sweep of 360 degrees with useCenter false draws a full ring; this one uses the second
        // color and a one-unit stroke.
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(unit);
        radius = unit * 10;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 3.0f);
        // The 5-on, 5-off dash pattern applies only to this ring and is cleared again before the
        // needles are drawn.
        strokePaint.setPathEffect(dashEffect);
        radius = unit * 9;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 3.0f);
        // Needles use fill and stroke together with the first color, and the dash effect is
        // removed, otherwise their outlines would come out broken.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setPathEffect(null);

        // Each needle shape is filled black first and then outlined, so the black fill hides the
        // rings and dots beneath it.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStrokeWidth(unit / 3.0f);
        path.reset();

        // First needle runs along the 45 to 225 degree diagonal: its two long points use
        // largeSize, and its two short side points at 135 and 315 degrees use 1.5 units, giving a
        // narrow waist.
        angle = 135;
        radius = unit * 1.5f;
        double originX = centerX;

        // Each point comes from an angle and a radius passed to the helpers with the center as the
        // origin arguments; the same angle is passed as a literal to the cosine call and through
        // the angle field to the sine call.
        pointX = (float) MathUtils.cosineOffset(135, radius, radius, radius, originX, originX, originX);
        double originY = centerY;
        float y = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY, originY, originY);
        path.moveTo(pointX, y);

        angle = 225;
        radius = largeSize;
        double originX3 = centerX;
        pointX = (float) MathUtils.cosineOffset(225, radius, radius, radius, originX3, originX3, originX3);
        double originY2 = centerY;
        float x3 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY2, originY2, originY2);
        path.lineTo(pointX, x3);

        angle = 315;
        radius = unit * 1.5f;
        double originX5 = centerX;
        pointX = (float) MathUtils.cosineOffset(315, radius, radius, radius, originX5, originX5, originX5);
        double originY4 = centerY;
        float x5 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY4, originY4, originY4);
        path.lineTo(pointX, x5);

        angle = 45;
        radius = largeSize;
        double originX7 = centerX;
        pointX = (float) MathUtils.cosineOffset(45, radius, radius, radius, originX7, originX7, originX7);
        double originY7 = centerY;
        float y7 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY7, originY7, originY7);
        path.lineTo(pointX, y7);

        angle = 135;
        radius = unit * 1.5f;
        double originX9 = centerX;
        pointX = (float) MathUtils.cosineOffset(135, radius, radius, radius, originX9, originX9, originX9);
        double originY11 = centerY;
        float y11 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY11, originY11, originY11);
        path.lineTo(pointX, y11);

        // Both draws use the same closed path, so the fill and the outline line up exactly.
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();

        // Second needle is the first turned by 90 degrees: its long points at 135 and 315 degrees
        // use largeSize, and its side points at 225 and 45 degrees use one unit.
        angle = 225;
        radius = unit;
        double originX11 = centerX;
        pointX = (float) MathUtils.cosineOffset(225, radius, radius, radius, originX11, originX11, originX11);
        double originY14 = centerY;
        float y14 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY14, originY14, originY14);
        path.moveTo(pointX, y14);

        angle = 315;
        radius = largeSize;
        double originX12 = centerX;
        pointX = (float) MathUtils.cosineOffset(315, radius, radius, radius, originX12, originX12, originX12);
        double originY13 = centerY;
        float y12 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY13, originY13, originY13);
        path.lineTo(pointX, y12);

        angle = 45;
        radius = unit;
        double originX14 = centerX;
        pointX = (float) MathUtils.cosineOffset(45, radius, radius, radius, originX14, originX14, originX14);
        double originY16 = centerY;
        float y16 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY16, originY16, originY16);
        path.lineTo(pointX, y16);

        angle = 135;
        radius = largeSize;
        double originX16 = centerX;
        pointX = (float) MathUtils.cosineOffset(135, radius, radius, radius, originX16, originX16, originX16);
        double originY18 = centerY;
        float y18 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY18, originY18, originY18);
        path.lineTo(pointX, y18);

        angle = 225;
        radius = unit;
        double originX18 = centerX;
        pointX = (float) MathUtils.cosineOffset(225, radius, radius, radius, originX18, originX18, originX18);
        double originY20 = centerY;
        float y20 = (float) TrigUtil.sinOffset(angle, radius, radius, radius, originY20, originY20, originY20);
        path.lineTo(pointX, y20);

        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // The upright and sideways diamonds are drawn last, in the second color, so they lie on
        // top of the diagonal needles; the upright one reaches tipSize above and below the center
        // and is smallSize wide on each side.
        strokePaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(centerX - smallSize, centerY);
        path.lineTo(centerX, centerY - tipSize);
        path.lineTo(centerX + smallSize, centerY);
        path.lineTo(centerX, centerY + tipSize);
        path.lineTo(centerX - smallSize, centerY);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // The sideways diamond mirrors the upright one by swapping the x and y offsets, so
        // together they form a four-pointed star.
        path.reset();
        path.moveTo(centerX, centerY - smallSize);
        path.lineTo(centerX - tipSize, centerY);
        path.lineTo(centerX, centerY + smallSize);
        path.lineTo(centerX + tipSize, centerY);
        path.lineTo(centerX, centerY - smallSize);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public boolean isAnimated() {
        // Always true, so the view reports itself as animated.
        return true;
    }
}
