/*
 * Draws an animated wallpaper pattern on a black background. Each onDraw pass scatters random
 * specks, advances five pulsing cross-dots, then strokes mirrored circuit-like traces from the
 * left and right edges and caps their ends with glowing circles. The constructor fixes the
 * two-entry colors array and precomputes every coordinate as a percentage of the width and height
 * it is given. The five radius and flag pairs carry animation state from one onDraw call to the
 * next.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PatternWallpaperView extends BaseColorView {

    public final float width;
    public final float height;
    /**
     * One percent of the constructor width, so every horizontal offset scales with it; for width
     * 1080, unit is 10.8 and lineLong is 378.
     */
    public final float unit;
    public final float halfWidth;
    public final Paint linePaint;
    public final Path path;
    public final Random random;
    /**
     * Width divided by 40; halfStroke is the peak radius the pulsing dots grow to, which is 27 and
     * 13.5 for width 1080.
     */
    public final float strokeUnit;
    public final float halfStroke;
    /**
     * innerBlur (radius 15) adds a halo to the junction circles and outerBlur (radius 30) softens
     * the cross-dot lines.
     */
    public final BlurMaskFilter innerBlur;
    public final BlurMaskFilter outerBlur;
    public final Paint dotPaint;
    /**
     * Radius of the random background specks, width / 200, which is 5.4 for width 1080.
     */
    public final float dotRadius;
    /**
     * X offsets in percent of width, measured from the left edge or, when subtracted from width,
     * from the right edge.
     */
    public final float lineLong;
    public final float lineShort;
    public final float stepShort;
    public final float stepMid;
    public final float stepMedium;
    public final float stepWide;
    public final float stepWider;
    public final float stepNarrow;
    public final float stepEdge;
    /**
     * Y coordinates at the named percentage of height; they depend only on the constructor height,
     * not on the view's measured size.
     */
    public final float rowY22;
    public final float rowY24;
    public final float rowY28;
    public final float rowY30;
    public final float rowY34;
    public final float rowY36;
    public final float rowY41;
    public final float rowY44;
    public final float rowY50;
    public final float rowY47;
    public final float rowY55;
    public final float rowY57;
    public final float rowY63;
    public final float rowY69;
    public final float rowY73;
    public final float rowY61;
    public final float rowY67;
    /**
     * Entry 0 colours the traces, specks and cross-dots; entry 1 colours the junction circles.
     */
    public String[] colors;
    /**
     * Each dot starts at 0,0 until its first shrink cycle ends and moves it to a random point; the
     * staggered starting radii make the five dots peak on different frames.
     */
    public float dotX1;
    public float dotY1;
    public float dotRadius1 = 0f;
    public float dotX2;
    public float dotY2;
    public float dotRadius2 = -4f;
    public float dotX3;
    public float dotY3;
    public float dotRadius3 = -2f;
    public float dotX4;
    public float dotY4;
    public float dotRadius4 = -6f;
    public float dotX5;
    public float dotY5;
    public float dotRadius5 = -8f;
    /**
     * Half-length of each cross-dot line, overwritten on every drawCrossDot call.
     */
    public float crossArm;

    /**
     * A color of -1 together with a non-null hex6 builds a custom pair; any other input selects a
     * preset by index.
     */
    public PatternWallpaperView(Context context, int width, int height, int color, String hex6, boolean light) {
        super(context);
        // All five dots begin in the growing phase.
        Boolean initialFlag = Boolean.FALSE;
        flag1 = initialFlag;
        flag2 = initialFlag;
        flag3 = initialFlag;
        flag4 = initialFlag;
        flag5 = initialFlag;
        // The custom pair is hex6 behind a "#33" prefix for the faint entry and behind "#" for the
        // solid one.
        if (color == -1 && hex6 != null) {
            colors = new String[]{
                    ConcatTwo.concat("#33", hex6),
                    ConcatTwo.concat("#", hex6)
            };
            // Light mode only changes the faint entry's prefix to "#73"; the solid entry stays the
            // same.
            if (light) {
                colors = new String[]{
                        ConcatTwo.concat("#73", hex6),
                        ConcatTwo.concat("#", hex6)
                };
            }
        } else {
            // Out-of-range indices fall back to entry 0: color -1 with a null hex6 lands here and
            // fails the range check, and color 25 also fails because the list holds 20 pairs.
            List<String[]> arrayList = getPossibleColorList();
            if (arrayList != null && color >= 0 && color < arrayList.size()) {
                colors = arrayList.get(color);
            } else {
                colors = arrayList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // These use the int parameters, and the f suffix forces float division, so width 1080
        // gives 10.8 and not 10.
        this.unit = width / 100f;
        this.halfWidth = width / 2f;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.random = new Random();
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotRadius = width / 200f;
        this.strokeUnit = width / 40f;
        this.halfStroke = strokeUnit / 2f;
        this.outerBlur = new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL);
        this.innerBlur = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
        this.lineLong = 35f * unit;
        this.lineShort = 30f * unit;
        this.stepShort = 15f * unit;
        this.stepMid = 18f * unit;
        this.stepMedium = 21f * unit;
        this.stepWide = 42f * unit;
        this.stepWider = 45f * unit;
        this.stepNarrow = 24f * unit;
        this.stepEdge = 40f * unit;
        // height * 22 is integer arithmetic before the float divide; height 2340 gives 51480 /
        // 100f = 514.8.
        this.rowY22 = height * 22 / 100f;
        this.rowY24 = height * 24 / 100f;
        this.rowY28 = height * 28 / 100f;
        this.rowY30 = height * 30 / 100f;
        this.rowY34 = height * 34 / 100f;
        this.rowY36 = height * 36 / 100f;
        this.rowY41 = height * 41 / 100f;
        this.rowY44 = height * 44 / 100f;
        this.rowY50 = height * 50 / 100f;
        this.rowY47 = height * 47 / 100f;
        this.rowY55 = height * 55 / 100f;
        this.rowY57 = height * 57 / 100f;
        this.rowY63 = height * 63 / 100f;
        this.rowY69 = height * 69 / 100f;
        this.rowY73 = height * 73 / 100f;
        this.rowY61 = height * 61 / 100f;
        this.rowY67 = height * 67 / 100f;
    }

    // true while the matching dot is shrinking, false while it grows
    public Boolean flag1;
    public Boolean flag2;
    public Boolean flag3;
    public Boolean flag4;
    public Boolean flag5;

    /**
     * Draws the speck field and then updates and draws the five pulsing cross-dots, one radius
     * step per call.
     */
    private void setWallPaper165(Canvas canvas) {
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setDither(true);
        this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dotPaint.setStrokeWidth(3f);
        this.dotPaint.setColor(Color.parseColor(colors[0]));
        this.dotPaint.setMaskFilter(null);
        // Draws width / 3 specks (360 for width 1080) at new random points each call. nextInt
        // needs a positive bound, so width and height must be at least 1.
        for (int i2 = 0; i2 < this.width / 3f; i2++) {
            canvas.drawCircle(this.random.nextInt((int) this.width), this.random.nextInt((int) this.height), this.dotRadius, this.dotPaint);
        }
        this.dotPaint.setColor(Color.parseColor(colors[0]));
        this.dotPaint.setStrokeWidth(this.strokeUnit / 2f);
        // Dot 1 grows by 1 each call until it reaches halfStroke, then shrinks until it is at or
        // below 0 and moves to a random point. With halfStroke 13.5 it reaches 14 after 14 calls,
        // then takes 14 more calls to return to 0.
        Boolean flag = this.flag1;
        if (!flag.booleanValue()) {
            this.dotRadius1 += 1f;
            if (this.dotRadius1 >= this.halfStroke) {
                flag = Boolean.TRUE;
                this.flag1 = flag;
            }
        } else {
            float f3 = this.dotRadius1 - 1f;
            this.dotRadius1 = f3;
            if (f3 <= 0f) {
                this.flag1 = Boolean.FALSE;
                this.dotX1 = this.random.nextInt((int) this.width);
                this.dotY1 = this.random.nextInt((int) this.height);
            }
        }
        // Dots 2 to 5 follow the same cycle with lower bounds of -2, -5, -6 and -8. Android's
        // drawCircle draws nothing for a radius at or below 0, so these dots stay hidden for a few
        // frames before they regrow.
        if (!this.flag2.booleanValue()) {
            this.dotRadius2 += 1f;
            if (this.dotRadius2 >= this.halfStroke) {
                flag = Boolean.TRUE;
                this.flag2 = flag;
            }
        } else {
            float f4 = this.dotRadius2 - 1f;
            this.dotRadius2 = f4;
            if (f4 <= -2f) {
                this.flag2 = Boolean.FALSE;
                this.dotX2 = this.random.nextInt((int) this.width);
                this.dotY2 = this.random.nextInt((int) this.height);
            }
        }
        // The local named flag2 holds this.flag3, not the field flag2.
        Boolean flag2 = this.flag3;
        if (!flag2.booleanValue()) {
            this.dotRadius3 += 1f;
            if (this.dotRadius3 >= this.halfStroke) {
                flag2 = Boolean.TRUE;
                this.flag3 = flag2;
            }
        } else {
            float f5 = this.dotRadius3 - 1f;
            this.dotRadius3 = f5;
            if (f5 <= -5f) {
                this.flag3 = Boolean.FALSE;
                this.dotX3 = this.random.nextInt((int) this.width);
                this.dotY3 = this.random.nextInt((int) this.height);
            }
        }
        if (!this.flag4.booleanValue()) {
            this.dotRadius4 += 1f;
            if (this.dotRadius4 >= this.halfStroke) {
                this.flag4 = Boolean.TRUE;
            }
        } else {
            float f6 = this.dotRadius4 - 1f;
            this.dotRadius4 = f6;
            if (f6 <= -6f) {
                this.flag4 = Boolean.FALSE;
                this.dotX4 = this.random.nextInt((int) this.width);
                this.dotY4 = this.random.nextInt((int) this.height);
            }
        }
        if (!this.flag5.booleanValue()) {
            this.dotRadius5 += 1f;
            if (this.dotRadius5 >= this.halfStroke) {
                this.flag5 = Boolean.TRUE;
            }
        } else {
            float f7 = this.dotRadius5 - 1f;
            this.dotRadius5 = f7;
            if (f7 <= -8f) {
                this.flag5 = Boolean.FALSE;
                this.dotX5 = this.random.nextInt((int) this.width);
                this.dotY5 = this.random.nextInt((int) this.height);
            }
        }
        // Drawing happens only after all five states are updated, so each frame shows the new
        // radii and positions together.
        drawCrossDot(canvas, this.dotPaint, this.dotX1, this.dotY1, this.dotRadius1, this.strokeUnit);
        drawCrossDot(canvas, this.dotPaint, this.dotX2, this.dotY2, this.dotRadius2, this.strokeUnit);
        drawCrossDot(canvas, this.dotPaint, this.dotX3, this.dotY3, this.dotRadius3, this.strokeUnit);
        drawCrossDot(canvas, this.dotPaint, this.dotX4, this.dotY4, this.dotRadius4, this.strokeUnit);
        drawCrossDot(canvas, this.dotPaint, this.dotX5, this.dotY5, this.dotRadius5, this.strokeUnit);
    }

    public final void drawCrossDot(Canvas canvas, Paint paint, float centerX, float centerY, float radius, float strokeUnit) {
        this.crossArm = 2f + radius;
        // Clears the outerBlur left on the paint by the previous call, so the solid circle is
        // drawn sharp.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(crossArm * 8f);
        paint.setMaskFilter(outerBlur);
        canvas.drawLine(centerX - crossArm, centerY, centerX + crossArm, centerY, paint);
        canvas.drawLine(centerX, centerY - crossArm, centerX, centerY + crossArm, paint);
        // The paint leaves this call with outerBlur still set; the next call clears it on its
        // first line.
        paint.setStrokeWidth(strokeUnit / 3f);
    }

    @Override // app.drawing.BaseColorView
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> arrayList = new LinkedList<>();
        arrayList.add(new String[]{"#336e52ec", "#6e52ec"});
        arrayList.add(new String[]{"#33FF0000", "#FF0000"});
        arrayList.add(new String[]{"#33FFCD02", "#FFCD02"});
        arrayList.add(new String[]{"#330BD318", "#0BD318"});
        arrayList.add(new String[]{"#3387CEFA", "#87CEFA"});
        arrayList.add(new String[]{"#33b3ffb3", "#b3ffb3"});
        arrayList.add(new String[]{"#33C86EDF", "#C86EDF"});
        arrayList.add(new String[]{"#33808000", "#808000"});
        arrayList.add(new String[]{"#33F0A30A", "#F0A30A"});
        arrayList.add(new String[]{"#33A04000", "#A04000"});
        arrayList.add(new String[]{"#33CCCCCC", "#CCCCCC"});
        arrayList.add(new String[]{"#3376608A", "#76608A"});
        arrayList.add(new String[]{"#3387794E", "#87794E"});
        arrayList.add(new String[]{"#33D80073", "#D80073"});
        arrayList.add(new String[]{"#336D8764", "#6D8764"});
        arrayList.add(new String[]{"#33825A2C", "#825A2C"});
        arrayList.add(new String[]{"#334d79ff", "#4d79ff"});
        arrayList.add(new String[]{"#33ff6600", "#ff6600"});
        arrayList.add(new String[]{"#336A00FF", "#6A00FF"});
        arrayList.add(new String[]{"#331BA1E2", "#1BA1E2"});
        return arrayList;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        setWallPaper165(canvas);
        // linePaint is shared across frames. Style, colour and width are set here, while the mask
        // filter is left to the reset at the end of this method.
        final Paint paint = linePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit / 2f);
        // The left-side traces start at x = 0 and run inward.
        canvas.drawLine(0f, this.rowY22, lineLong, this.rowY22, paint);
        canvas.drawLine(0f, this.rowY24, lineShort, this.rowY24, paint);
        // Path keeps adding segments until it is reset, so every new shape starts with reset();
        // without it, earlier traces would be stroked again.
        this.path.reset();
        this.path.moveTo(0f, this.rowY28);
        this.path.lineTo(this.stepShort, this.rowY28);
        this.path.lineTo(this.stepMid, this.rowY30);
        this.path.lineTo(halfWidth, this.rowY30);
        canvas.drawPath(this.path, paint);
        canvas.drawLine(0f, this.rowY34, lineShort, this.rowY34, paint);
        canvas.drawLine(0f, this.rowY36, lineLong, this.rowY36, paint);
        this.path.reset();
        this.path.moveTo(0f, rowY41);
        this.path.lineTo(stepShort, rowY41);
        // PathHelper.lineToScaled receives the height, the 43/100 pair, this path and stepMid, and
        // the following lineTo calls continue from wherever the path stands after it.
        PathHelper.lineToScaled(this.height, 43f, 100f, this.path, stepMid);
        this.path.lineTo(stepMedium, rowY41);
        this.path.lineTo(lineShort, rowY41);
        canvas.drawPath(this.path, paint);
        canvas.drawLine(0f, this.rowY44, this.stepShort, this.rowY44, paint);
        this.path.reset();
        this.path.moveTo(0f, this.rowY50);
        this.path.lineTo(stepMid, rowY50);
        this.path.lineTo(stepMedium, this.rowY47);
        this.path.lineTo(stepWide, this.rowY47);
        this.path.lineTo(stepWider, rowY50);
        this.path.lineTo(halfWidth, rowY50);
        canvas.drawPath(this.path, paint);
        canvas.drawLine(0f, this.rowY55, stepMid, this.rowY55, paint);
        canvas.drawLine(0f, this.rowY57, lineLong, this.rowY57, paint);
        canvas.drawLine(0f, this.rowY63, lineLong, this.rowY63, paint);
        this.path.reset();
        this.path.moveTo(0f, this.rowY69);
        this.path.lineTo(stepMid, this.rowY69);
        PathHelper.lineToScaled(this.height, 72f, 100f, this.path, stepMedium);
        this.path.lineTo(stepNarrow, this.rowY69);
        this.path.lineTo(stepEdge, this.rowY69);
        this.path.lineTo(stepWider, rowY73);
        this.path.lineTo(halfWidth, rowY73);
        canvas.drawPath(this.path, paint);
        // The right-side traces start at x = width and place each point at width minus an offset,
        // mirroring the left side.
        this.path.reset();
        this.path.moveTo(width, rowY22);
        this.path.lineTo(width - stepMid, rowY22);
        PathHelper.lineToScaled(this.height, 19f, 100f, this.path, width - stepMedium);
        this.path.lineTo(width - stepNarrow, rowY22);
        this.path.lineTo(width - stepEdge, rowY22);
        PathHelper.lineToScaled(this.height, 18f, 100f, this.path, width - stepWider);
        PathHelper.lineToScaled(this.height, 18f, 100f, this.path, this.halfWidth);

        canvas.drawPath(this.path, paint);
        canvas.drawLine(this.width, this.rowY28, this.width - this.lineLong, this.rowY28, paint);
        canvas.drawLine(this.width, this.rowY36, this.width - this.stepMid, this.rowY36, paint);
        canvas.drawLine(this.width, this.rowY34, this.width - this.lineLong, this.rowY34, paint);
        this.path.reset();
        this.path.moveTo(this.width, this.rowY41);
        this.path.lineTo(this.width - this.stepMid, this.rowY41);
        this.path.lineTo(this.width - this.stepMedium, this.rowY44);
        this.path.lineTo(this.width - this.stepWide, this.rowY44);
        this.path.lineTo(this.width - this.stepWider, this.rowY41);
        this.path.lineTo(this.halfWidth, this.rowY41);
        canvas.drawPath(this.path, paint);
        canvas.drawLine(this.width, this.rowY47, this.width - this.stepShort, this.rowY47, paint);
        this.path.reset();
        this.path.moveTo(this.width, this.rowY50);
        this.path.lineTo(this.width - this.stepShort, this.rowY50);
        PathHelper.lineToScaled(this.height, 48f, 100f, this.path, this.width - stepMid);
        this.path.lineTo(this.width - this.stepMedium, this.rowY50);
        this.path.lineTo(this.width - this.lineShort, this.rowY50);
        canvas.drawPath(this.path, paint);
        canvas.drawLine(this.width, this.rowY55, this.width - this.lineLong, this.rowY55, paint);
        canvas.drawLine(this.width, this.rowY57, this.width - this.lineShort, this.rowY57, paint);
        this.path.reset();
        this.path.moveTo(this.width, this.rowY63);
        this.path.lineTo(this.width - this.stepShort, this.rowY63);
        this.path.lineTo(this.width - this.stepMid, this.rowY61);
        this.path.lineTo(this.halfWidth, this.rowY61);
        canvas.drawPath(this.path, paint);

        canvas.drawLine(this.width, this.rowY67, this.width - this.lineShort, this.rowY67, paint);
        canvas.drawLine(this.width, this.rowY69, this.width - this.lineLong, this.rowY69, paint);
        // Sixteen filled circles of radius unit mark the trace ends in the solid colour.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        float circleRadius = this.unit;
        canvas.drawCircle(this.lineLong, this.rowY22, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY30, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY36, circleRadius, paint);
        canvas.drawCircle(this.lineShort, this.rowY41, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY50, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY63, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY73, circleRadius, paint);
        // This y value is computed inline at 18% of height because no row field exists for it.
        canvas.drawCircle(this.halfWidth, (this.height * 18f) / 100f, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY28, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY34, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY41, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineShort, this.rowY50, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY55, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY61, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY69, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY57, circleRadius, paint);
        // A second pass over the same sixteen points with innerBlur draws a halo around each sharp
        // circle.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(this.innerBlur);
        canvas.drawCircle(this.lineLong, this.rowY22, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY30, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY36, circleRadius, paint);
        canvas.drawCircle(this.lineShort, this.rowY41, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY50, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY63, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY73, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, (this.height * 18f) / 100f, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY28, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY34, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY41, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineShort, this.rowY50, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY55, circleRadius, paint);
        canvas.drawCircle(this.halfWidth, this.rowY61, circleRadius, paint);
        canvas.drawCircle(this.width - this.lineLong, this.rowY69, circleRadius, paint);
        canvas.drawCircle(this.lineLong, this.rowY57, circleRadius, paint);
        // Clearing the blur matters because the next frame strokes its traces with this same paint
        // and never resets the mask filter itself.
        paint.setMaskFilter(null);
    }

    @Override // app.drawing.BaseColorView
    public boolean isAnimated() {
        return true;
    }
}
