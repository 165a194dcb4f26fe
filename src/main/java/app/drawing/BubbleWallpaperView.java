/*
 * Draws an animated wallpaper on a black background. Each onDraw call scatters a fresh set of
 * random dots, moves five bubbles one step through a grow-then-shrink cycle, and strokes seven
 * fixed polylines placed at percentages of the view size. The constructor picks a three-entry
 * color set and precomputes sizes and coordinates from the given width and height. The drawing
 * methods keep the animation state in fields, so each frame carries on from the one before. Entry
 * 0 of the color set colors the glows and lines, entry 1 the bubble fills, and entry 2 the dots.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import app.color.ConcatTwo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BubbleWallpaperView extends BaseColorView {

	/**
	 * Holds three color strings that are later parsed with Color.parseColor, so each must be in a
	 * format that method accepts.
	 */
	public final String[] colorList;
	public final float lineWidth, lineHeight;
	public final Paint linePaint, facePaint;
	public final BlurMaskFilter blurMaskFilter, blurMaskFilter2;
	public final Path linePath;

	public BubbleWallpaperView(Context context, int width, int height,
							   int colorListIndex, String mainColor) {
		super(context);
		// A custom main color is used only when the index is exactly -1 and mainColor is non-null;
		// any other combination falls through to the built-in list.
		if(colorListIndex == -1 && mainColor != null) {
			String converimage30=  "#33";
			String hash = "#";
			// Builds the three entries from mainColor by passing three different prefixes to
			// ConcatTwo.concat, in the same order the rest of the class reads them: entries 0, 1
			// and 2.
			colorList = new String[] { 									ConcatTwo.concat(converimage30,mainColor)
							, ConcatTwo.concat(hash,mainColor)
							, ConcatTwo.concat("#80",mainColor)};
		} else {
			List<String[]> list = getPossibleColorList();

			if(list != null && colorListIndex>= 0 && colorListIndex <
				list.size()) {
				colorList = list.get(colorListIndex);
			} else {
				// Fallback for any out-of-range index, including -1 with a null mainColor, which
				// also lands here.
				colorList = list.get(0);
			}
		}

		this.lineWidth = width;
		this.lineHeight = height;

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blurMaskFilter = new BlurMaskFilter(30, Blur.NORMAL);
		blurMaskFilter2 = new BlurMaskFilter(8, Blur.SOLID);
		random = new Random();


		linePaint.setStrokeWidth(3);
		linePaint.setColor(Color.parseColor(colorList[0]));
		linePaint.setStyle(Style.STROKE);
		linePaint.setPathEffect(new CornerPathEffect(30));

		linePath = new Path();

        // Sizes scale with the view width; with width 1080, circleRadius is 5.4, ringWidth is 27
        // and halfRingWidth is 13.5, the peak radius a bubble reaches before it starts to shrink.
        halfLineHeight =lineHeight/2;
        circleRadius = lineWidth/200;
        ringWidth = lineWidth/40;
        halfRingWidth = ringWidth/2;

        // Fixed path coordinates as fractions of the view size; with width 1080 and height 1920,
        // x48 is 518.4 and y48 is 921.6.
        x48 = width *48/100F;
        x51 = width *51/100F;
        x45 = width *45/100F;
        x47 = width *47/100F;
        x55 = width *55/100F;
        x60 = width *60/100F;
        x35 = width *35/100F;
        x90 = width *90/100F;
        y48 = height *48/100F;
        y46 = height *46/100F;
        y54 = height *54/100F;
        y49 = height *49/100F;
        y51 = height *51/100F;
	}

	/**
	 * Runs once per frame and mutates the bubble fields, so every call advances the animation by
	 * exactly one step.
	 */
	private void setWallPaper165(Canvas canvas) {
		facePaint.setStyle(Style.FILL);
		// drawBubble leaves the blur mask and a changed stroke width on facePaint, so both must be
		// reset here or the dots would be blurred.
		facePaint.setMaskFilter(null);


		facePaint.setDither(true);
		facePaint.setStrokeJoin(Paint.Join.ROUND);
		facePaint.setStrokeCap(Paint.Cap.ROUND);
		facePaint.setStrokeWidth(3);
		facePaint.setColor(Color.parseColor(colorList[2]));
		// Dot count is lineWidth/3, for example 360 dots for width 1080, redrawn at new random
		// spots every frame; a width or height below 1 makes nextInt throw.
		for(int i = 0; i < lineWidth/3; i++) {
			canvas.drawCircle(random.nextInt((int) lineWidth), random.nextInt((int) lineHeight), circleRadius, facePaint);
		}


		float ringRadius ;
		facePaint.setColor(Color.parseColor(colorList[1]));
		facePaint.setStrokeWidth(ringWidth/2);

		// Each bubble climbs by 1 per frame until its radius reaches halfRingWidth, then falls by
		// 1 until it hits its own floor, and at that point jumps to a new random center.
		if(!growing0) {
			this.ringRadius0++;
			ringRadius = ringRadius0;
			if(ringRadius >= halfRingWidth) {
				growing0 = true;
			}
		} else {
			this.ringRadius0--;
			ringRadius = ringRadius0;
			if(ringRadius <= 0) {
				growing0 = false;

				this.centerX0 = random.nextInt((int) lineWidth);
				this.centerY0 = random.nextInt((int) lineHeight);
			}
		}

		// The floors differ per bubble (0, -2, -5, -6, -8), and together with the different
		// starting radii they keep the five bubbles out of step with each other.
		if(!growing1) {
			this.ringRadius1++;
			ringRadius = ringRadius1;
			if(ringRadius >= halfRingWidth) {
				growing1 = true;
			}
		} else {
			this.ringRadius1--;
			ringRadius = ringRadius1;
			if(ringRadius <= -2) {
				growing1 = false;

				this.centerX1 = random.nextInt((int) lineWidth);
				this.centerY1 = random.nextInt((int) lineHeight);
			}
		}

		if(!growing2) {
			this.ringRadius2++;
			ringRadius = ringRadius2;
			if(ringRadius >= halfRingWidth) {
				growing2 = true;
			}
		} else {
			this.ringRadius2--;
			ringRadius = ringRadius2;
			if(ringRadius <= -5) {
				growing2 = false;

				this.centerX2 = random.nextInt((int) lineWidth);
				this.centerY2 = random.nextInt((int) lineHeight);
			}
		}

		if(!growing3) {
			this.ringRadius3++;
			ringRadius = ringRadius3;
			if(ringRadius >= halfRingWidth) {
				growing3 = true;
			}
		} else {
			this.ringRadius3--;
			ringRadius = ringRadius3;
			if(ringRadius <= -6) {
				growing3 = false;

				this.centerX3 = random.nextInt((int) lineWidth);
				this.centerY3 = random.nextInt((int) lineHeight);
			}
		}

		if(!growing4) {
			this.ringRadius4++;
			ringRadius = ringRadius4;
			if(ringRadius >= halfRingWidth) {
				growing4 = true;
			}
		} else {
			this.ringRadius4--;
			ringRadius = ringRadius4;
			if(ringRadius <= -8) {
				growing4 = false;

				this.centerX4 = random.nextInt((int) lineWidth);
				this.centerY4 = random.nextInt((int) lineHeight);
			}
		}


		// Centers start at 0, so each bubble first appears at the top-left corner until its first
		// shrink finishes and a random center is picked.
		drawBubble(canvas, facePaint, centerX0, centerY0, ringRadius0, ringWidth);
		drawBubble(canvas, facePaint, centerX1, centerY1, ringRadius1, ringWidth);
		drawBubble(canvas, facePaint, centerX2, centerY2, ringRadius2, ringWidth);
		drawBubble(canvas, facePaint, centerX3, centerY3, ringRadius3, ringWidth);
		drawBubble(canvas, facePaint, centerX4, centerY4, ringRadius4, ringWidth);
	}

	public final float circleRadius;
	public final float ringWidth, halfRingWidth;
	public final float  halfLineHeight;
	public float centerX0, centerX1, centerX2, centerX3, centerX4;
	public float centerY0,centerY1,centerY2, centerY3, centerY4;
	/**
	 * Staggered starting radii: bubble 4 starts at -8, so it needs 22 frames to reach 14 (the
	 * first value at or above 13.5 for width 1080), while bubble 0 needs 14 frames.
	 */
	public float ringRadius0 = 0, ringRadius1 = -4, ringRadius2 = -2, ringRadius3 = -6, ringRadius4 = -8;
	public float lineLength;
	/**
	 * Shared grow/shrink flags; false means the radius is still increasing.
	 */
	public Boolean growing0 = false, growing1 = false, growing2 = false, growing3 = false, growing4 = false;
	public final Random random;
	/**
	 * Draws a filled circle in color entry 1, then two crossed, heavily blurred thick lines in
	 * entry 0 that form a glow around it, all sized from the current radius.
	 */
	public final void drawBubble(Canvas canvas, Paint paint, float centerX, float centerY, float ringRadius0, float ringWidth) {
		//画气泡
		lineLength = ringRadius0 + 2;
		paint.setMaskFilter(null);
		paint.setColor(Color.parseColor(colorList[1]));

		canvas.drawCircle(centerX, centerY, ringRadius0, paint);

		paint.setColor(Color.parseColor(colorList[0]));
		paint.setStrokeWidth(lineLength *8);
		paint.setMaskFilter(blurMaskFilter);
		canvas.drawLine(centerX - lineLength, centerY, centerX + lineLength, centerY, paint);
		canvas.drawLine(centerX, centerY - lineLength, centerX, centerY + lineLength, paint);
		// Leaves the paint with a blur mask and this stroke width; the next call to
		// setWallPaper165 resets both before it draws the dots.
		paint.setStrokeWidth(ringWidth/3);
	}

	/**
	 * Each entry is a low-alpha, an opaque and a mid-alpha version of the same RGB color, written
	 * as #AARRGGBB or #RRGGBB strings for Color.parseColor.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<String[]>();

		list.add(new String[] { "#26" + "87CEFA", "#87CEFA", "#73" + "87CEFA" });

		list.add(new String[] { "#26" + "FFCD02", "#FFCD02", "#73" + "FFCD02" });
		list.add(new String[] { "#26" + "0BD318", "#0BD318", "#73" + "0BD318" });
		list.add(new String[] { "#26" + "FF0000", "#FF0000", "#73" + "FF0000" });
		list.add(new String[] { "#26" + "01FDD7", "#01FDD7", "#73" + "01FDD7" });

		list.add(new String[] { "#26" + "FF2D55", "#FF2D55", "#73" + "FF2D55" });
		list.add(new String[] { "#26" + "C86EDF", "#C86EDF", "#73" + "C86EDF" });

		list.add(new String[] { "#26" + "808000", "#808000", "#73" + "808000" });

		list.add(new String[] { "#26" + "F0A30A", "#F0A30A", "#73" + "F0A30A" });
		list.add(new String[] { "#26" + "A04000", "#A04000", "#73" + "A04000" });
		list.add(new String[] { "#26" + "CCCCCC", "#CCCCCC", "#73" + "CCCCCC" });
		list.add(new String[] { "#26" + "76608A", "#76608A", "#73" + "76608A" });
		list.add(new String[] { "#26" + "87794E", "#87794E", "#73" + "87794E" });

		list.add(new String[] { "#26" + "D80073", "#D80073", "#73" + "D80073" });
		list.add(new String[] { "#26" + "6D8764", "#6D8764", "#73" + "6D8764" });
		list.add(new String[] { "#26" + "825A2C", "#825A2C", "#73" + "825A2C" });
		list.add(new String[] { "#26" + "4d79ff", "#4d79ff", "#73" + "4d79ff" });

		list.add(new String[] { "#26" + "ff6600", "#ff6600", "#73" + "ff6600" });
		list.add(new String[] { "#26" + "6A00FF", "#6A00FF", "#73" + "6A00FF" });

		list.add(new String[] { "#26" + "1BA1E2", "#1BA1E2", "#73" + "1BA1E2" });



		return list;
	}

	public final float x48,x51, x45,x47,x55,x60,x35,x90,y48,y46,y54, y49,y51;

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		 // Clears the previous frame entirely, so the dots and bubbles are never drawn on top of
		 // old pixels.
		 canvas. drawColor(Color.BLACK);
		setWallPaper165(canvas);

		// The stroke width, style, path effect and mask set here override the constructor's
		// settings on every frame, so the corner effect set earlier never reaches the drawn paths.
		linePaint.setColor(Color.parseColor(colorList[0]));
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(lineWidth / 150);
		linePaint.setPathEffect(null);
		linePaint.setMaskFilter(blurMaskFilter2);

		// linePath is reused for all seven shapes, so it must be reset before each one to avoid
		// joining it to the previous outline.
		linePath.reset();
		// First shape with width 1080 and height 1920: it starts at (518.4, 921.6), runs up to
		// (550.8, 883.2), down to (550.8, 1036.8), across to (486, 960) and ends at (507.6,
		// 940.8).
		linePath.moveTo(x48, y48);
		linePath.lineTo(x51, y46);
		linePath.lineTo(x51, y54);
		linePath.lineTo(x45, halfLineHeight);
		linePath.lineTo(x47, y49);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 47, 100, linePath, lineWidth*49/100);
		linePath.lineTo(x47, y46);
		linePath.lineTo(x47, y54);
		linePath.lineTo(lineWidth*57/100, halfLineHeight);
		linePath.lineTo(lineWidth*53/100, y48);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 45, 100, linePath, lineWidth*50/100);
		PathHelper.lineToScaled( lineHeight, 43, 100, linePath, x55);
		PathHelper.lineToScaled( lineHeight, 57, 100, linePath, x55);
		linePath.lineTo(lineWidth*40/100, halfLineHeight);
		linePath.lineTo(lineWidth*42/100, y49);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 42, 100, linePath, x45);
		PathHelper.lineToScaled( lineHeight, 40, 100, linePath, x45);
		linePath.lineTo(lineWidth*65/100, halfLineHeight);
		PathHelper.lineToScaled(  lineHeight, 60, 100, linePath, x45);
		linePath.lineTo(x45, y51);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 56, 100, linePath, x45);
		PathHelper.lineToScaled(  lineHeight, 63, 100, linePath, x60);
		PathHelper.lineToScaled( lineHeight, 37, 100, linePath, x60);
		linePath.lineTo(lineWidth*30/100, halfLineHeight);
		linePath.lineTo(lineWidth*32/100, y51);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 69, 100, linePath, lineWidth*38/100);
		PathHelper.lineToScaled( lineHeight, 70, 100, linePath, x35);
		PathHelper.lineToScaled(  lineHeight, 30, 100, linePath, x35);
		linePath.lineTo(lineWidth*93/100, halfLineHeight);
		PathHelper.lineToScaled( lineHeight, 65, 100, linePath, x48);

		canvas.drawPath(linePath, linePaint);

		linePath.reset();
		PathHelper2.moveToRatio(lineHeight, 90, 100, linePath, x90);
		PathHelper.lineToScaled(  lineHeight, 95, 100, linePath, x90);
		// This vertex lies at -10% of the width, left of the visible area, so this outline runs
		// off the left edge of the screen.
		linePath.lineTo(-lineWidth*10/100, halfLineHeight);
		PathHelper.lineToScaled( lineHeight, 5, 100, linePath, x90);
		PathHelper.lineToScaled(  lineHeight, 55, 100, linePath, x90);

		canvas.drawPath(linePath, linePaint);
	}

	@Override
	public boolean isAnimated() {
		// Reports that the view changes on each draw; the bubble state only moves forward when
		// onDraw runs.
		return true;
	}
}
