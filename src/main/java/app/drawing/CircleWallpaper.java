/*
 * Draws a wallpaper view of rings of dots on a black background. The constructor picks one color
 * string, derives the center and a size unit from the given width and height, and sets up an
 * anti-aliased paint. onDraw sets the shared fields ringRadius, circleRadius, startAngle and
 * radiusStep before each call to drawRing. Each call places 36 dots around the center, and each
 * dot is smaller than the one before it.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class CircleWallpaper extends BaseColorView {

    /**
     * Only colors[0] is used, as the paint color.
     */
    public final String[] colors;
    public final Paint paint;
    public final int height;
    public final int centerX;
    public final int centerY;
    public final int unit;
    public final int baseRadius;
    public final int smallRadius;
    /**
     * Mutable drawing state that onDraw sets before each drawRing call.
     */
    public int ringRadius;
    public float circleRadius;
    public double startAngle;
    public float radiusStep;
    public float circleX;

    public CircleWallpaper(Context context, int width, int height, int pos,
                           String colorIndex, boolean isLight) {
        super(context);
        // A pos of -1 with a non-null colorIndex builds the color by joining a prefix to
        // colorIndex. The light and dark cases use different prefixes.
        if (pos == -1 && colorIndex != null) {
            if (isLight) {
                colors = new String[] {ConcatTwo.concat("#4D", colorIndex)};
            } else {
                colors = new String[] {ConcatTwo.concat("#33", colorIndex)};
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // A pos outside the list falls back to the first entry.
            if(list == null || pos < 0 || pos >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(pos);
            }
        }

        this.height = height;
        centerX = width / 2;
        centerY = height / 2;
        // Dot sizes scale with width. For example, width 350 gives unit 10, so baseRadius is 7
        // (integer division) and smallRadius is 2.
        unit = width / 35;
        baseRadius = unit * 3 / 4;
        smallRadius = unit / 4;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        final int stroke = 3;
        paint.setStrokeWidth(stroke);
    }

    public final void drawRing(Canvas canvas, int radius, double start, float size, float step) {
        // Thirty-six steps of 10 degrees go once around the full circle.
        for (int i = 1; i <= 36; i++) {
            // The dot center is computed by DoubleUtil.sum from the ring center and radius times
            // the cosine (or sine, for y) of the current angle. circleX is stored in the field;
            // circleY stays local.
            circleX = (float) DoubleUtil.sum(centerX, centerX,
                    (radius * Math.cos(Math.toRadians(start))), centerX);
            float circleY = (float) DoubleUtil.sum(centerY, centerY,
                    (radius * Math.sin(Math.toRadians(start))), centerY);
            canvas.drawCircle(circleX, circleY, size, paint);
            // The size is reduced after each dot is drawn. For example, starting at 7 with step
            // 0.6, the dots are 7, 6.4, 5.8, and so on.
            size -= step;
            start += 10.0;
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // The first ring's radius is half the height. For example, height 800 gives a radius of
        // 400.
        ringRadius = 50 * height / 100;
        circleRadius = baseRadius;
        startAngle = 0.0;
        radiusStep = 0.6f;
        // Six outer rings, each starting 90 degrees further round. IntMath.scaleOffset derives the
        // next radius from the height and the current radius.
        for (int i = 1; i <= 6; i++) {
            drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
            startAngle += 90.0;
            ringRadius = IntMath.scaleOffset(height, 5, 100, ringRadius);
        }

        // Inner rings run from 20% down to 1% of the height. Their start angles rotate by 90
        // degrees, and their dot sizes and steps shrink for the smaller radii.
        ringRadius = 20 * height / 100;
        radiusStep = 0.6f;
        circleRadius = baseRadius;
        startAngle = 0.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 17 * height / 100;
        radiusStep = 0.6f;
        circleRadius = baseRadius;
        startAngle = 90.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 14 * height / 100;
        radiusStep = 0.6f;
        circleRadius = baseRadius;
        startAngle = 180.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 11 * height / 100;
        radiusStep = 0.4f;
        // unit / 2 uses integer division before the result is widened to float.
        circleRadius = unit / 2;
        startAngle = 270.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 8 * height / 100;
        radiusStep = 0.2f;
        circleRadius = smallRadius;
        startAngle = 0.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 5 * height / 100;
        radiusStep = 0.2f;
        circleRadius = smallRadius;
        startAngle = 90.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 4 * height / 100;
        radiusStep = 0.2f;
        circleRadius = smallRadius;
        startAngle = 180.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 3 * height / 100;
        radiusStep = 0.2f;
        circleRadius = smallRadius - 1;
        startAngle = 270.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 2 * height / 100;
        radiusStep = 0.2f;
        circleRadius = smallRadius - 1;
        startAngle = 0.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);
        ringRadius = 1 * height / 100;
        radiusStep = 0.1f;
        circleRadius = unit / 8;
        startAngle = 90.0;
        drawRing(canvas, ringRadius, startAngle, circleRadius, radiusStep);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
