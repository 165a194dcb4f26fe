/*
 * Draws a fixed pattern of concentric semicircles on a black background, with dotted strokes whose
 * dash phase is driven through the "phase_23" property. The constructor picks a two-color pair and
 * sizes the paints from the view width. It then builds two paths once, putting upper half arcs
 * into arcPath and lower half arcs into halfArcPath, except in the last pass, which puts both into
 * arcPath. setPhase_23 swaps in a new path effect on the dashed paints each time the animated
 * value changes. onDraw only replays the prebuilt paths, so the geometry stays tied to the width
 * and height given to the constructor.
 */
package app.drawing;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;

public class DashedArcView extends BaseColorView {
	    /**
	     * Shared y coordinate for every arc center, and also the scale of the dash gap and phase
	     * in setPhase_23.
	     */
	    public float arcHeight;
	    /**
	     * Scratch rectangle reused for every arc; Path.addArc records the arc when it is called,
	     * so changing it afterwards leaves earlier arcs intact.
	     */
	    public RectF arcBounds;
	    public Paint strokePaint;
	    public Path halfArcPath;
	    public Path arcPath;
	    public Paint primaryPaint;
	    public Paint secondaryPaint;
	    public Paint thinPaint;
	    /**
	     * Entry 0 colors strokePaint and primaryPaint; entry 1 colors secondaryPaint and
	     * thinPaint.
	     */
	    public String[] colors;

	    @Override
	    public boolean isAnimated() {
	        return true;
	    }

	    // Called by the animators through the property name "phase_23".
	    private void setPhase_23(float value) {
	        // Each dash is 1 px long, followed by a gap of half the arc height. With arcHeight 400
	        // that is 1 on and 200 off, and the round caps widen each dash into a dot.
	        float[] intervals = new float[]{1.0f, this.arcHeight / 2.0f};
	        // The animators feed values from 10 down to 0, so the phase runs from 10 * arcHeight
	        // down to 0; the max clamps any negative value to zero.
	        float phase = Math.max(value * this.arcHeight, 0.0f);
	        DashPathEffect dashEffect = new DashPathEffect(intervals, phase);
	        CornerPathEffect cornerEffect = new CornerPathEffect(30.0f);
	        // ComposePathEffect applies the inner corner effect first and then dashes the rounded
	        // result. The same instance goes on all three paints so their dots move in step.
	        ComposePathEffect pathEffect = new ComposePathEffect(dashEffect, cornerEffect);
	        this.primaryPaint.setPathEffect(pathEffect);
	        this.secondaryPaint.setPathEffect(pathEffect);
	        this.thinPaint.setPathEffect(pathEffect);
	    }

	    public DashedArcView(Context context, int width, int height, int colorIndex, String customColor) {
	        super(context);
	        // The custom color is used only when colorIndex is -1 and customColor is non-null; any
	        // other index falls back to palette entry 0 when it is out of range.
	        if (colorIndex != -1 || customColor == null) {
	            List<String[]> possibleColors = getPossibleColorList();
	            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
	                this.colors = possibleColors.get(colorIndex);
	            } else {
	                this.colors = possibleColors.get(0);
	            }
	        } else {
	            // Two hex digits are prefixed to customColor, so it must be six hex digits with no
	            // '#'. Anything else makes Color.parseColor throw IllegalArgumentException below.
	            this.colors = new String[]{ConcatTwo.concat("#33", customColor), ConcatTwo.concat("#40", customColor)};
	        }
	        // The multiply and divide happen in int before the cast, e.g. height 600 gives 400 and
	        // height 100 gives 66.
	        this.arcHeight = (float) ((height * 2) / 3);
	        this.arcBounds = new RectF();
	        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
	        this.strokePaint = new Paint(1);
	        this.primaryPaint = new Paint(1);
	        this.secondaryPaint = new Paint(1);
	        this.thinPaint = new Paint(1);
	        this.arcPath = new Path();
	        this.halfArcPath = new Path();
	        new Path();
	        new Path();
	        this.strokePaint.setStrokeWidth(4.0f);
	        this.strokePaint.setStyle(Style.STROKE);
	        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
	        // Integer division: width 800 gives 10. Any width under 80 gives 0, which Android
	        // strokes as a one-pixel hairline.
	        this.primaryPaint.setStrokeWidth((float) (width / 80));
	        this.primaryPaint.setColor(Color.parseColor(this.colors[0]));
	        this.primaryPaint.setStyle(Style.STROKE);
	        this.primaryPaint.setDither(true);
	        this.primaryPaint.setStrokeJoin(Join.ROUND);
	        this.primaryPaint.setStrokeCap(Cap.ROUND);
	        this.secondaryPaint.setStrokeWidth((float) (width / 80));
	        this.secondaryPaint.setColor(Color.parseColor(this.colors[1]));
	        this.secondaryPaint.setStyle(Style.STROKE);
	        this.secondaryPaint.setDither(true);
	        this.secondaryPaint.setStrokeJoin(Join.ROUND);
	        this.secondaryPaint.setStrokeCap(Cap.ROUND);
	        this.thinPaint.setStrokeWidth((float) (width / 160));
	        this.thinPaint.setColor(Color.parseColor(this.colors[1]));
	        this.thinPaint.setStyle(Style.STROKE);
	        this.thinPaint.setDither(true);
	        this.thinPaint.setStrokeJoin(Join.ROUND);
	        this.thinPaint.setStrokeCap(Cap.ROUND);
	        // First pass with width 800: column 80, radius 80. For i=0 there is an upper arc
	        // centered at x 480, then radius 160 for the lower arc centered at x 400, then radius
	        // 320. For i=1 there is an upper arc at x 560 with radius 320.
	        int column = width / 10;
	        int radius = column;
	        for (int i = 0; i <= 1; i++) {
	            int xOffset = i == 0 ? (width / 2) + column : (width / 2) + (column * 2);
	            // Start 180 and sweep 180 go from the left point over the top to the right point,
	            // because canvas y grows downward.
	            this.arcBounds.set((float) (xOffset - radius), this.arcHeight - ((float) radius), (float) (xOffset + radius), this.arcHeight + ((float) radius));
	            this.arcPath.addArc(this.arcBounds, 180.0f, 180.0f);
	            if (i == 0) {
	                radius += column;
	                this.arcBounds.set((float) ((width / 2) - radius), this.arcHeight - ((float) radius), (float) ((width / 2) + radius), this.arcHeight + ((float) radius));
	                // Start 0 and sweep 180 trace the lower half, from the right point under the
	                // center to the left point.
	                this.halfArcPath.addArc(this.arcBounds, 0.0f, 180.0f);
	            } else {
	                radius += column * 2;
	            }
	            // radius is not reset between iterations, so the i=1 arc inherits the growth from
	            // i=0.
	            radius += column * 2;
	        }
	        column = width / 6;
	        radius = column;
	        for (int i = 0; i <= 1; i++) {
	            int xOffset = i == 0 ? (width / 2) + column : (width / 2) + (column * 2);
	            this.arcBounds.set((float) (xOffset - radius), this.arcHeight - ((float) radius), (float) (xOffset + radius), this.arcHeight + ((float) radius));
	            this.arcPath.addArc(this.arcBounds, 180.0f, 180.0f);
	            if (i == 0) {
	                radius += column;
	                this.arcBounds.set((float) ((width / 2) - radius), this.arcHeight - ((float) radius), (float) ((width / 2) + radius), this.arcHeight + ((float) radius));
	                this.halfArcPath.addArc(this.arcBounds, 0.0f, 180.0f);
	            } else {
	                radius += column * 2;
	            }
	            radius += column * 2;
	        }
	        column = width / 4;
	        radius = column;
	        for (int i = 0; i <= 1; i++) {
	            int xOffset = i == 0 ? (width / 2) + column : (width / 2) + (column * 2);
	            this.arcBounds.set((float) (xOffset - radius), this.arcHeight - ((float) radius), (float) (xOffset + radius), this.arcHeight + ((float) radius));
	            this.arcPath.addArc(this.arcBounds, 180.0f, 180.0f);
	            if (i == 0) {
	                radius += column;
	                this.arcBounds.set((float) ((width / 2) - radius), this.arcHeight - ((float) radius), (float) ((width / 2) + radius), this.arcHeight + ((float) radius));
	                this.halfArcPath.addArc(this.arcBounds, 0.0f, 180.0f);
	            } else {
	                radius += column * 2;
	            }
	            radius += column * 2;
	        }
	        // Unlike the earlier passes, i=0 here adds no upper arc; it adds only the lower arc at
	        // twice the column radius.
	        column = width / 3;
	        radius = column;
	        for (int i = 0; i <= 1; i++) {
	            int xOffset;
	            if (i == 0) {
	                xOffset = width / 2;
	            } else {
	                xOffset = (width / 2) + (column * 2);
	                this.arcBounds.set((float) (xOffset - radius), this.arcHeight - ((float) radius), (float) (xOffset + radius), this.arcHeight + ((float) radius));
	                this.arcPath.addArc(this.arcBounds, 180.0f, 180.0f);
	            }
	            if (i == 0) {
	                radius += column;
	                this.arcBounds.set((float) ((width / 2) - radius), this.arcHeight - ((float) radius), (float) ((width / 2) + radius), this.arcHeight + ((float) radius));
	                this.halfArcPath.addArc(this.arcBounds, 0.0f, 180.0f);
	            } else {
	                radius += column * 2;
	            }
	            radius += column * 2;
	        }
	        // column still holds width / 3, so column2 is width / 3 + width / 10, e.g. 266 + 80 =
	        // 346 for width 800.
	        int column2 = column + width / 10;
	        radius = column2;
	        for (int i = 0; i <= 1; i++) {
	            int xOffset;
	            if (i == 0) {
	                xOffset = width / 2;
	            } else {
	                xOffset = (width / 2) + (column2 * 2);
	                this.arcBounds.set((float) (xOffset - radius), this.arcHeight - ((float) radius), (float) (xOffset + radius), this.arcHeight + ((float) radius));
	                this.arcPath.addArc(this.arcBounds, 180.0f, 180.0f);
	            }
	            if (i == 0) {
	                radius += column2;
	                this.arcBounds.set((float) ((width / 2) - radius), this.arcHeight - ((float) radius), (float) ((width / 2) + radius), this.arcHeight + ((float) radius));
	                // This lower arc goes into arcPath rather than halfArcPath, so onDraw strokes
	                // it with primaryPaint and the first color.
	                this.arcPath.addArc(this.arcBounds, 0.0f, 180.0f);
	            } else {
	                radius += column2 * 2;
	            }
	            radius += column2 * 2;
	        }
	        // Drives the phase linearly from 10 to 0 over 50 seconds, then back, repeating without
	        // end.
	        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0f, 0.0f}).setDuration(50000);
	        animator.setInterpolator(new LinearInterpolator());
	        animator.setRepeatMode(Animation.REVERSE);
	        animator.setRepeatCount(Animation.INFINITE);
	        if (Build.VERSION.SDK_INT >= 22) {
	            animator.setCurrentFraction(2.5f);
	        }
	        // Same settings as the first animator, but with a 500 ms start delay.
	        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0f, 0.0f}).setDuration(50000);
	        animator2.setInterpolator(new LinearInterpolator());
	        animator2.setRepeatMode(Animation.REVERSE);
	        animator2.setRepeatCount(Animation.INFINITE);
	        animator2.setStartDelay(500);
	        if (Build.VERSION.SDK_INT >= 22) {
	            animator2.setCurrentFraction(2.5f);
	        }
	    }

	    @Override
	    public List<String[]> getPossibleColorList() {
	        // A new list is built on each call. The 20 pairs are matched by position, so their
	        // order defines what each colorIndex selects.
	        LinkedList<String[]> result = new LinkedList<>();
	        result.add(new String[]{"#260BD318", "#330BD318"});
	        result.add(new String[]{"#26FFCD02", "#33FFCD02"});
	        result.add(new String[]{"#26FF0000", "#33FF0000"});
	        result.add(new String[]{"#2687CEFA", "#3387CEFA"});
	        result.add(new String[]{"#2601FDD7", "#3301FDD7"});
	        result.add(new String[]{"#26FF2D55", "#33FF2D55"});
	        result.add(new String[]{"#26C86EDF", "#33C86EDF"});
	        result.add(new String[]{"#26808000", "#33808000"});
	        result.add(new String[]{"#26F0A30A", "#33F0A30A"});
	        result.add(new String[]{"#26A04000", "#33A04000"});
	        result.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
	        result.add(new String[]{"#2676608A", "#3376608A"});
	        result.add(new String[]{"#2687794E", "#3387794E"});
	        result.add(new String[]{"#26D80073", "#33D80073"});
	        result.add(new String[]{"#266D8764", "#336D8764"});
	        result.add(new String[]{"#26825A2C", "#33825A2C"});
	        result.add(new String[]{"#264d79ff", "#334d79ff"});
	        result.add(new String[]{"#26ff6600", "#33ff6600"});
	        result.add(new String[]{"#266A00FF", "#336A00FF"});
	        result.add(new String[]{"#261BA1E2", "#331BA1E2"});
	        return result;
	    }

	    @Override
	    public void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        // The whole view is filled with black first, so nothing from earlier frames shows
	        // through.
	        canvas.drawColor(Color.BLACK);
	        // The solid 4 px strokePaint line goes under both paths first, so the dotted primary
	        // and secondary strokes drawn afterwards land on top of it.
	        canvas.drawPath(this.arcPath, this.strokePaint);
	        canvas.drawPath(this.halfArcPath, this.strokePaint);
	        canvas.drawPath(this.arcPath, this.primaryPaint);
	        canvas.drawPath(this.halfArcPath, this.secondaryPaint);
	    }
	}
