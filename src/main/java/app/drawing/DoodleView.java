/*
 * Draws a random star field with small glowing crosses, topped by a rotated closed curved outline
 * with a dashed inner curve and two more crosses. The constructor picks a pair of translucent
 * colors, derives a unit of one thirty-fifth of the width, and builds the dash and blur effects
 * from that unit. Each onDraw takes new positions from the shared unseeded Random and recomputes
 * the size and arc fields from width and height. Every cross goes through drawRingArcs, which
 * leaves the shared Paint in stroke style, and the rotation is bracketed by canvas.save and
 * restore.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.color.ConcatTwo;

public class DoodleView extends BaseColorView
{
    public final BlurMaskFilter blurFilter;
    public final DashPathEffect dashEffect;
    public final int width;
    public final int height;
    public final Paint paint;
    public final RectF bounds;
    public final Path path;
    /**
     * colors[0] colors the crosses and the outline's sharp edge; colors[1] colors only the
     * outline's inner fill.
     */
    public final String[] colors;
    public final Random random;
    public int size;
    /**
     * width / 35 in integer division, for example 30 for width 1050. It scales the star radius,
     * dash spacing, blur radius and stroke widths.
     */
    public final int unit;
    public int originX;
    public int originY;
    /**
     * Fractions of size, recomputed on each onDraw. With size 700 they are 245, 350, 70, 210, 490
     * and 420.
     */
    public int arc1;
    public int arc2;
    public int arc3;
    public int arc4;
    public int arc5;
    public int arc6;
    public final int dashWidth;

    public DoodleView (Context context, int width, int height, int wrapperIndex, String externalColor)
    {
        super(context);

        if (wrapperIndex == -1 && externalColor != null)
        {
            // The external color path yields two entries from externalColor with different
            // prefixes, matching the two-entry palette shape so that colors[1] exists.
            this.colors = new String[] { ConcatTwo.concat("#33", externalColor), ConcatTwo.concat("#1A", externalColor) };
        }
        else
        {
            final List<String[]> colorList = this.getPossibleColorList();

            // The palette has one entry, so every wrapperIndex other than 0, including -1 with a
            // null externalColor, falls back to entry 0, which wrapperIndex 0 also picks.
            if (colorList == null || wrapperIndex < 0 || wrapperIndex >= colorList.size())
            {
                this.colors = colorList.get(0);
            }
            else
            {
                this.colors = colorList.get(wrapperIndex);
            }
        }

        this.width = width;
        this.height = height;
        this.unit = width / 35;
        // unit / 6 in integer division: unit 30 gives 5, so dashes and gaps are 5 pixels with a
        // phase of 7.5. A unit under 6 yields 0.
        this.dashWidth = unit / 6;
        this.path = new Path();
        this.bounds  = new RectF();
        // Unseeded, so each frame places the stars and crosses differently.
        this.random  = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dashEffect = new DashPathEffect(new float[] { this.dashWidth, this.dashWidth }, this.unit / 4f);
        this.blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] { "#3300ff00", "#1A00ff00" });
        return colorList;
    }

    // Random value in [min, max)
    public final int randomInRange (int min, int max)
    {
        return random.nextInt(max - min) + min;
    }

    /**
     * Computes exactly what randomInRange does, so max is excluded here too. Both need max greater
     * than min, since Random.nextInt throws IllegalArgumentException for a bound of zero or less,
     * for example with a view width of 0.
     */
    public final int randomBetween (int min, int max)
    {
        return random.nextInt(max - min) + min;
    }

    /**
     * Draws a cross of two ellipses centered on (centerX, centerY): first radiusX wide and radiusY
     * tall, then the same with the radii swapped. Each ellipse is filled black, filled with
     * colors[0], then outlined in colors[0], so the translucent color sits on an opaque base that
     * hides any stars beneath. The paint's incoming color is overwritten, and the paint is left in
     * STROKE style at width dashWidth. With width 1050, radiusX = 31 and radiusY = 2 give a
     * 62-by-4 ellipse, then a 4-by-62 one.
     */
    public final void drawRingArcs (Canvas canvas, int centerX, int centerY, int radiusX, int radiusY, int startAngle, int sweepAngle, Paint paint)
    {
        paint.setStrokeWidth(this.dashWidth);
        bounds.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        bounds.set(centerX - radiusY, centerY - radiusX, centerX + radiusY, centerY + radiusX);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onDraw (Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);

        // Draws 100 white dots at random points within the view, each of radius unit / 15 in
        // integer arithmetic (2 for unit 30).
        for (int i = 0; i < 100; i++)
        {
            canvas.drawCircle(randomInRange(0, this.width), randomBetween(0, this.height), this.unit / 15, this.paint);
        }

        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.dashWidth);

        // Fifteen rounds of three cross sizes, with arm radii of 3, 2 and 1 percent of width, give
        // 45 crosses per frame.
        for (int i = 0 ; i < 15 ; i++)
        {
            this.drawRingArcs(canvas, randomInRange(0, this.width), randomBetween(0, this.height), this.width * 3 / 100, 2, 0, 360, this.paint);
            this.drawRingArcs(canvas, randomInRange(0, this.width), randomBetween(0, this.height), this.width * 2 / 100, 2, 0, 360, this.paint);
            this.drawRingArcs(canvas, randomInRange(0, this.width), randomBetween(0, this.height), this.width * 1 / 100, 2, 0, 360, this.paint);
        }

        this.paint.setStyle(Paint.Style.STROKE);

        // The shape is laid out in a size-by-size box centered on (originX, originY). The rotation
        // pivot below lies half a size right of and below that center, at the box's lower-right
        // corner.
        this.size = this.width * 70 / 100;

        this.originX = this.width * 65 / 100;
        this.originY = this.height * 30 / 100;

        // save and restore confine the -45 degree rotation to the shape drawn before restore.
        canvas.save();
        canvas.rotate(-45f, this.originX + this.size / 2, this.originY + this.size / 2);

        final int offsetY = this.originY - this.size / 2;
        final int offsetX = this.originX - this.size / 2;

        final Paint paint = this.paint;

        this.arc1 = this.size * 35 / 100;
        this.arc2 = this.size * 50 / 100;
        this.arc3 = this.size * 10 / 100;
        this.arc4 = this.size * 30 / 100;
        this.arc5 = this.size * 70 / 100;
        this.arc6 = this.size * 60 / 100;

        paint.setStrokeWidth(this.dashWidth);

        // Closed outline made of four quadratic curves, in box percentages: it starts at (70, 10),
        // bows left along x 30 down to (70, 90), then returns up along x 50 (arc6 minus arc3) to
        // the start.
        this.path.reset();
        this.path.moveTo(offsetX + this.arc5, offsetY + this.arc3);
        this.path.quadTo(offsetX + this.arc4, offsetY + this.size * 20 / 100, offsetX + this.arc4, offsetY + this.size * 49 / 100);
        final float lowerCurveY = offsetY + this.size * 80 / 100;
        this.path.quadTo(offsetX + this.arc4, lowerCurveY, offsetX + this.arc5, offsetY + this.size * 90 / 100);
        this.path.quadTo(offsetX + this.arc6 - this.arc3, offsetY + this.arc5, offsetX + this.arc6 - this.arc3, offsetY + this.size * 51 / 100);
        this.path.quadTo(offsetX + this.arc6 - this.arc3, offsetY + this.arc4, offsetX + this.arc5, offsetY + this.arc3);

        // Layered like drawRingArcs: a black fill, then a colors[1] fill, then a white stroke
        // blurred by blurFilter as a glow, then a sharp colors[0] stroke. The mask filter is
        // cleared before the last stroke so that only the glow is blurred.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(this.path, paint);
        paint.setColor(Color.parseColor(this.colors[1]));
        canvas.drawPath(this.path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(this.blurFilter);
        canvas.drawPath(this.path, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawPath(this.path, paint);
        paint.setStrokeWidth(this.unit / 2);

        // Inner curve from (60, 20), bowing left to x 35 at mid-height and ending at (60, 80),
        // sharing lowerCurveY with the outline. It is drawn dashed at half a unit wide, and the
        // effect is then cleared so the crosses stay solid.
        this.path.reset();
        this.path.moveTo(offsetX + this.arc6, offsetY + this.size * 20 / 100);
        this.path.quadTo(offsetX + this.arc1, offsetY + this.arc4, offsetX + this.arc1, offsetY + this.arc2);
        this.path.quadTo(offsetX + this.arc1, offsetY + this.arc5, offsetX + this.arc6, lowerCurveY);

        paint.setPathEffect(this.dashEffect);
        canvas.drawPath(this.path, paint);
        paint.setPathEffect(null);

        // Two crosses at box points (50, 60) and (50, 20), with arm radius 4 percent of size.
        // drawRingArcs resets the stroke width to dashWidth.
        this.drawRingArcs(canvas, offsetX + this.arc2, offsetY + this.arc6, this.size * 4 / 100, 2, 0, 360, paint);
        this.drawRingArcs(canvas, offsetX + this.arc2, offsetY + this.size * 20 / 100, this.size * 4 / 100, 2, 0, 360, paint);

        // This width stays on the paint after the frame. The next onDraw draws its dots in FILL
        // style and sets dashWidth again before any stroke.
        paint.setStrokeWidth(this.unit / 8);
        canvas.restore();
    }

    @Override
    public boolean isAnimated()
    {
        return true;
    }
}
