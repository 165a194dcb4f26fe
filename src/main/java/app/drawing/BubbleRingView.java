/*
 * Paints an animated backdrop on a black canvas: scattered random dots and blurred discs first,
 * then fixed stroked outlines, ring clusters and crossed glowing ellipses placed at fractions of
 * the screen size. The constructor picks a three-color palette and derives every radius and the
 * blur radius from the screen width. onDraw prepares the shared paint and calls drawRings and
 * drawGlowArcs. Those two stroke each ellipse as black, blurred white and palette-colored passes
 * into the reused arcBounds rectangle. Dot positions come from fresh random draws, so each repaint
 * shows a different scatter.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BubbleRingView extends BaseColorView {
	    public final Paint paint;
	    public final RectF arcBounds;
	    public final BlurMaskFilter blurFilter;
	    /**
	     * Base size unit, screenWidth / 35; a 1080-pixel width gives 30, which is also the blur
	     * radius and the larger disc radius.
	     */
	    public final int unit;
	    /**
	     * Index 0 colors every outline stroke, index 1 the tiny dots and the first blurred discs,
	     * and index 2 the smaller blurred discs; each is parsed with Color.parseColor on every
	     * draw.
	     */
	    public String[] colors;
	    public final int height;
	    public final int width;
	    /**
	     * Scratch coordinates rewritten before each shape in onDraw; they carry nothing from one
	     * draw to the next.
	     */
	    public int centerX;
	    public int currentY;
	    public final int sizeTiny;
	    public final int sizeSmall;
	    public final int sizeMedium;
	    public final int sizeLarge;

	    public BubbleRingView(Context context, int screenWidth, int screenHeight, int colorId, String customHex, boolean useDarkerTheme) {
	        super(context);

	        // The palette is used unless colorId is -1 and customHex is non-null; an out-of-range
	        // colorId falls back to entry 0, so with the single built-in palette a colorId of 3
	        // also yields entry 0.
	        if (colorId != -1 || customHex == null) {
	            List<String[]> colorList = getPossibleColorList();
	            if (colorList != null && colorId >= 0 && colorId < colorList.size()) {
	                colors = colorList.get(colorId);
	            } else {
	                colors = colorList.get(0);
	            }
	        } else {
	            // Custom palette: the outline and accent colors come from customHex with and
	            // without an alpha prefix, plus a translucent white.
	            colors = new String[]{
	                    ConcatTwo.concat("#33", customHex),
	                    "#4Dffffff",
	                    ConcatTwo.concat("#", customHex)
	            };

	            // The darker theme swaps in larger alpha prefixes, making the outlines and dots
	            // more opaque.
	            if (useDarkerTheme) {
	                colors = new String[]{
	                        ConcatTwo.concat("#73", customHex),
	                        "#8Cffffff",
	                        ConcatTwo.concat("#", customHex)
	                };
	            }
	        }

	        width = screenWidth;
	        height = screenHeight;
	        unit = screenWidth / 35;
	        // With a 1080-pixel width these give 54, 162, 216 and 270 pixels.
	        sizeTiny = screenWidth * 5 / 100;
	        sizeSmall = screenWidth * 15 / 100;
	        sizeMedium = screenWidth * 20 / 100;
	        sizeLarge = screenWidth * 25 / 100;

	        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        arcBounds = new RectF();
	        // Created once and shared by every blurred pass; its radius equals unit.
	        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
	    }

	    @Override
	    public boolean isAnimated() {
	        return true;
	    }

	    @Override
	    public List<String[]> getPossibleColorList() {
	        List<String[]> list = new LinkedList<>();
	        list.add(new String[]{"#3300ff00", "#4Dffffff", "#00ff00"});
	        return list;
	    }

	    @Override
	    public void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        canvas.drawColor(Color.BLACK);

	        paint.setStyle(Paint.Style.FILL);
	        paint.setColor(Color.parseColor(colors[1]));

	        for (int i = 0; i < 100; i++) {
	            // unit / 15 is integer division, so a 1080 width gives a dot radius of 2, and any
	            // width under 525 gives radius 0.
	            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 15, paint);
	        }

	        paint.setColor(Color.parseColor(colors[1]));
	        // The blur filter stays set through the next loop as well, so the 25 colors[2] discs
	        // are blurred too; it is cleared only before the outlines.
	        paint.setMaskFilter(blurFilter);
	        for (int i = 0; i < 5; i++) {
	            canvas.drawCircle(randomX(0, width), randomY(0, height), unit, paint);
	        }

	        paint.setColor(Color.parseColor(colors[2]));
	        for (int i = 0; i < 25; i++) {
	            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 2, paint);
	        }

	        paint.setMaskFilter(null);
	        // unit / 8 is also integer division: a unit of 30 gives a 3-pixel stroke.
	        paint.setStrokeWidth(unit / 8);
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(Color.parseColor(colors[0]));

	        // --- Circles ---
	        centerX = width * 95 / 100;
	        currentY = height * 45 / 100;
	        canvas.drawCircle(centerX, currentY, sizeMedium, paint);

	        centerX = width * 50 / 100;
	        currentY = height * 3 / 100;
	        canvas.drawCircle(centerX, currentY, sizeSmall, paint);

	        centerX = sizeTiny;
	        currentY = height * 75 / 100;
	        canvas.drawCircle(centerX, currentY, sizeMedium, paint);

	        centerX = sizeTiny;
	        currentY = height * 45 / 100;
	        canvas.drawCircle(centerX, currentY, sizeMedium, paint);

	        // Centered on the bottom-right corner, so only a quarter of this circle lands on
	        // screen.
	        centerX = width;
	        currentY = height;
	        canvas.drawCircle(centerX, currentY, sizeMedium, paint);

	        centerX = width * 90 / 100;
	        currentY = height * 5 / 100;
	        // Each save/restore pair confines the rotation to one cluster, so later shapes use
	        // unrotated coordinates.
	        canvas.save();
	        canvas.rotate(-35.0F, centerX, currentY);
	        drawRings(canvas, centerX, currentY, sizeLarge, sizeSmall, sizeTiny, 0, 360, paint);
	        canvas.restore();

	        centerX = width * 30 / 100;
	        currentY = height * 90 / 100;
	        canvas.save();
	        canvas.rotate(35.0F, centerX, currentY);
	        drawRings(canvas, centerX, currentY, sizeLarge, sizeSmall, sizeTiny, 0, 360, paint);
	        canvas.restore();

	        centerX = 0;
	        currentY = height * 30 / 100;
	        canvas.save();
	        canvas.rotate(35.0F, centerX, currentY);
	        drawRings(canvas, centerX, currentY, sizeLarge, sizeSmall, sizeTiny, 0, 360, paint);
	        canvas.restore();

	        // The assignments inside the argument list update centerX and currentY before the
	        // call; with 45, -45 and 0 the three ellipses cross at the screen center.
	        drawGlowArcs(canvas, centerX = width * 50 / 100,
	                currentY = height * 50 / 100,
	                width * 30 / 100,
	                width * 10 / 100,
	                45, -45, 0, paint);

	        centerX = sizeSmall;
	        currentY = height * 5 / 100;
	        canvas.save();
	        // drawGlowArcs rotates again inside this rotation, so these ellipses end up at 75, -15
	        // and 30 degrees.
	        canvas.rotate(30.0F, centerX, currentY);
	        drawGlowArcs(canvas, centerX, currentY, sizeMedium, sizeTiny, 45, -45, 0, paint);
	        canvas.restore();

	        centerX = width * 55 / 100;
	        currentY = height * 25 / 100;
	        canvas.save();
	        canvas.rotate(-45.0F, centerX, currentY);
	        drawGlowArcs(canvas, centerX, currentY, sizeMedium, sizeTiny, 45, -45, 0, paint);
	        canvas.restore();

	        centerX = width * 85 / 100;
	        currentY = height * 75 / 100;
	        canvas.save();
	        canvas.rotate(-45.0F, centerX, currentY);
	        drawGlowArcs(canvas, centerX, currentY, sizeMedium, sizeTiny, 45, -45, 0, paint);
	        canvas.restore();
	    }

	    // Three ellipses sharing the horizontal radius radiusLarge, with vertical radii radiusLarge, radiusSmall and radiusTiny.
	    public final void drawRings(Canvas canvas, int cx, int cy, int radiusLarge, int radiusSmall, int radiusTiny, int startAngle, int sweepAngle, Paint p) {
	        // For the outer ellipse the blurred white pass is drawn last, so the glow sits over
	        // the color, while the two inner ellipses end with the sharp colors[0] stroke on top;
	        // each blur pass clears the filter right after so later strokes stay sharp.
	        p.setStyle(Paint.Style.STROKE);
	        p.setColor(Color.BLACK);
	        // arcBounds is one shared rectangle, reset before each ellipse; with the 0 and 360
	        // that onDraw passes and useCenter false, each call strokes a full outline with no
	        // wedge.
	        arcBounds.set(cx - radiusLarge, cy - radiusLarge, cx + radiusLarge, cy + radiusLarge);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        p.setStyle(Paint.Style.STROKE);
	        p.setColor(Color.parseColor(colors[0]));
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        p.setMaskFilter(blurFilter);
	        p.setColor(Color.WHITE);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	        p.setMaskFilter(null);

	        p.setStyle(Paint.Style.STROKE);
	        p.setColor(Color.parseColor(colors[0]));
	        // For example, a 540 by 324 bounding box at a 1080-pixel width.
	        arcBounds.set(cx - radiusLarge, cy - radiusSmall, cx + radiusLarge, cy + radiusSmall);
	        p.setColor(Color.BLACK);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        p.setStyle(Paint.Style.STROKE);
	        p.setMaskFilter(blurFilter);
	        p.setColor(Color.WHITE);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	        p.setMaskFilter(null);

	        p.setStyle(Paint.Style.STROKE);
	        p.setColor(Color.parseColor(colors[0]));
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        arcBounds.set(cx - radiusLarge, cy - radiusTiny, cx + radiusLarge, cy + radiusTiny);
	        p.setColor(Color.BLACK);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        p.setStyle(Paint.Style.STROKE);
	        p.setMaskFilter(blurFilter);
	        p.setColor(Color.WHITE);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	        p.setMaskFilter(null);

	        p.setColor(Color.parseColor(colors[0]));
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	    }

	    /**
	     * Draws the same ellipse three times, rotated about (cx, cy) by each angle in turn; each
	     * rotation is undone before the next, so the angles count from the canvas state on entry
	     * and do not add up.
	     */
	    public final void drawGlowArcs(Canvas canvas, int cx, int cy, int r1, int r2, int angle1, int angle2, int angle3, Paint paint) {
	        canvas.save();
	        canvas.rotate(angle1, cx, cy);
	        drawGlowArc(canvas, cx, cy, r1, r2, 0, 360, paint);
	        canvas.restore();

	        canvas.save();
	        canvas.rotate(angle2, cx, cy);
	        drawGlowArc(canvas, cx, cy, r1, r2, 0, 360, paint);
	        canvas.restore();

	        canvas.save();
	        canvas.rotate(angle3, cx, cy);
	        drawGlowArc(canvas, cx, cy, r1, r2, 0, 360, paint);
	        canvas.restore();
	    }

	    /**
	     * Strokes one ellipse of half-width r1 and half-height r2 as a black base, a blurred white
	     * halo and a sharp colors[0] line on top; it overwrites arcBounds and leaves the paint
	     * with no mask filter and colors[0] selected.
	     */
	    public final void drawGlowArc(Canvas canvas, int cx, int cy, int r1, int r2, int startAngle, int sweepAngle, Paint p) {
	        arcBounds.set(cx - r1, cy - r2, cx + r1, cy + r2);

	        p.setStyle(Paint.Style.STROKE);
	        p.setColor(Color.BLACK);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);

	        p.setStyle(Paint.Style.STROKE);
	        p.setMaskFilter(blurFilter);
	        p.setColor(Color.WHITE);
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	        p.setMaskFilter(null);

	        p.setColor(Color.parseColor(colors[0]));
	        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, p);
	    }

	    /**
	     * Returns a value in [min, max) from a new Random each call; max must exceed min or
	     * nextInt throws IllegalArgumentException, so the view needs a positive width and height
	     * before drawing.
	     */
	    public final int randomX(int min, int max) {
	        return new Random().nextInt(max - min) + min;
	    }

	    public final int randomY(int min, int max) {
	        return new Random().nextInt(max - min) + min;
	    }
}
