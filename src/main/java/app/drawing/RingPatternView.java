/*
 * Draws a fixed decorative pattern on an Android canvas: a central disc ringed by small circles,
 * spoke-like line segments, a ring of dots, chevron rings inside the disc, and wavy bands along
 * the top and bottom edges. The constructor picks a palette of hex strings and derives integer
 * layout measures from the view width; onDraw reads those measures and the palette on every paint.
 * All shapes share one Paint and one Path, so each block sets colour, style and stroke width first
 * and resets the path before each new shape. Every ring point comes from passing an angle in
 * radians, two equal radii and the centre coordinate twice to CircleMath.computeX and
 * CircleXMath.computeY.
 */
package app.drawing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import app.geometry.CircleMath;
import app.geometry.CircleXMath;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the palette list, drawing and animation flag of BaseColorView.
 */
public class RingPatternView extends BaseColorView {

	public Paint paint;
	/**
	 * Hex colour strings without a leading '#'; onDraw prepends '#' or '#4D' itself and reads only
	 * entries 0 and 2.
	 */
	public String[] colors;
	public int width;
	public int height;
	/**
	 * Float copy of unit; the ring loop in onDraw spaces its eight rings by step / 2.
	 */
	public float step;
	// center and radius of the central disc, updated on each draw
	public float x, y, radius;
	/**
	 * Layout measures in pixels, all from integer division of width. With width 1080: unit 18,
	 * midX 810, spacing 54, ctrlX 216, quarterX 360, halfX 540.
	 */
	public int unit, midX, spacing, ctrlX, quarterX, halfX;
	/**
	 * Multiples of unit fixed at construction (2, 5, 7 and 13 units).
	 */
	public int offset2, offset5, offset7, offset13;
	/**
	 * Reused for every line shape in onDraw, so each shape must call reset before moveTo or
	 * earlier segments would be drawn again.
	 */
	public Path path;

	public RingPatternView(Context context, int width, int height, int colorIndex, String color) {
		super(context);

		// A custom colour (index -1 with a non-null string) fills the first two palette slots with
		// that string.
		if (colorIndex == -1 && color != null) {
			colors = new String[]{color, color};
		} else {
			List<String[]> colorList = this.getPossibleColorList();

			// An out-of-range index, including -1 with a null colour, falls back to the first
			// palette entry.
			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				colors = colorList.get(colorIndex);
			} else {
				colors = colorList.get(0);
			}
		}
		
		this.width = width;
		this.height = height;
		// Integer division, so widths under 60 give unit 0, and every size derived from it
		// collapses to zero.
		unit = width / 60;
		step = unit;
		midX = width * 3 / 4;
		spacing = 3 * unit;
		offset13 = unit * 13;
		offset2 = unit * 2;
		offset5 = unit * 5;
		offset7 = unit * 7;
		ctrlX = width / 5;
		quarterX = width / 3;
		halfX = width / 2;
		RectF rectF = new RectF();

		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		// onDraw sets its own colour, style and stroke width before drawing, so these values hold
		// only until the first draw.
		paint.setStrokeWidth(unit * 3 / 4);
		paint.setColor(Color.WHITE);

		// This assignment replaces the array from the first block. The custom branch now builds
		// three entries because onDraw reads index 2.
		if (colorIndex == -1 && color != null) {
			colors = new String[]{color, color, "000000"};
		} else {
			List<String[]> colorList = this.getPossibleColorList();

			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				colors = colorList.get(colorIndex);
			} else {
				colors = colorList.get(0);
			}
		}
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();

		colorList.add(new String[]{"3CA55C", "3CA55C", "000000"});
		
		colorList.add(new String[]{"3CA55C", "3CA55C", "000000"});
		
		colorList.add(new String[]{"81CDC2", "3CA55C", "000000"});

		colorList.add(new String[]{"FFFFFF", "3CA55C", "000000"});

		colorList.add(new String[]{"ad1a53", "3CA55C", "000000"});

		return colorList;
	}

	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Paints the whole canvas black, so nothing from a previous frame shows through.
		canvas.drawColor(Color.parseColor("#000000"));
		// height / 2 and width / 2 are integer divisions before conversion to float, so an odd
		// height of 1921 gives y = 960.
		y = height / 2;
		x = width / 2;

		// Also integer division: width 1080 gives a disc radius of 135.
		radius = width / 8;

		// The '#4d' prefix supplies the alpha byte of Android's #AARRGGBB form, so this stroke
		// colour is partly transparent.
		paint.setColor(Color.parseColor("#4d" + colors[0]));
		paint.setStyle(Style.STROKE);
		// unit / 6 is integer division, so unit 18 gives 3 pixels and any unit below 6 gives 0,
		// which Android draws as a hairline.
		paint.setStrokeWidth(unit / 6);

		// Eight rings of twelve outlined circles, 30 degrees apart. Ring j sits j * step / 2
		// beyond the disc radius and is turned a further 10 degrees per ring. The constant 10 in
		// the angle is added as radians.
		for (int j = 0; j < 8; j ++) {
			for (int i = 0; i < 360; i += 30) {
				double angle = 10 * j*Math.PI/180 + (i*Math.PI/180 + 10);
				float radiusA = (float) (radius + j * step / 2);
				float pointX = (float) CircleMath.computeX(
						angle,
						radiusA,
						radiusA,
						x,
						x);
				float radiusX = (float) (radius + j * step / 2);
				float pointY = (float) CircleXMath.computeY(
						angle,
						radiusX,
						radiusX,
						y,
						y);
				canvas.drawCircle(pointX, pointY, unit * 2, paint);
			}
		}
		
		// Twelve circles on the disc's own edge, each first filled with the opaque slot-2 colour
		// and then outlined with the translucent slot-0 colour. The fill must come first so the
		// outline stays visible.
		for(int i = 0; i < 360; i += 30)
		{
			double angle = (i + 10)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					radius, 
					radius, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					radius, 
					radius, 
					y, 
					y);
			
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}
		
		
		// i advances by 52, so the loop runs for 0, 52, ..., 312: seven circles, with a 48-degree
		// gap between the last and the first.
		for(int i = 0; i < 360; i += 52)
		{
			float rad = (float) (radius + unit*5);
			double angle = (i + 10)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}
		
		// Same seven-circle ring one unit further out, rotated 15 degrees from the previous ring.
		for(int i = 0; i < 360; i += 52)
		{
			float rad = (float) (radius + unit*6);
			double angle = (i + 25)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}
		
		// Next seven-circle ring, at radius + 7 units and a further 15 degrees of rotation.
		for(int i = 0; i < 360; i += 52)
		{
			float rad = (float) (radius + unit*7);
			double angle = (i + 40)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}
		
		// Last seven-circle ring, at radius + 8 units, offset to 55 degrees.
		for(int i = 0; i < 360; i += 52)
		{
			float rad = (float) (radius + unit*8);
			double angle = (i + 55)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}
		
		// Twelve circles on the same radius as the ring above but 30 degrees apart, so they
		// overlap that ring at other angles.
		for(int i = 0; i < 360; i += 30)
		{
			float rad = (float) (radius + unit*8);
			double angle = (i + 65)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			paint.setColor(Color.parseColor("#" + colors[2]));
			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
			paint.setColor(Color.parseColor("#4D" + colors[0]));
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			canvas.drawCircle(pointX, pointY, unit * 2, paint);
		}

		// Six repeats, 60 degrees apart. Each draws a bent line from radius + 13 units inward to
		// radius + 10 units and back out, then a second segment from radius + 12 to radius + 9
		// units. Colour is still the translucent slot-0 value set in the previous loop.
		for (int i = 0; i < 360; i += 60) {
			float radius2 = radius + (unit * 13);
			float radius3 = radius + (unit * 10);
			
			double angle = i*Math.PI/180 + 10*Math.PI/180;

			float pointX2 = (float)CircleMath.computeX(
						angle, 
						radius2, 
						radius2, 
						x, 
						x);
			float pointY2 = (float)CircleXMath.computeY(
					angle, 
					radius2, 
					radius2, 
					y, 
					y);
			
			angle = i*Math.PI/180 + 15*Math.PI/180;
			
			float pointX3 = (float)CircleMath.computeX(
					angle, 
					radius3, 
					radius3, 
					x, 
					x);
			float pointY3 = (float)CircleXMath.computeY(
					angle, 
					radius3, 
					radius3, 
					y, 
					y);

			angle = i*Math.PI/180 + 40*Math.PI/180;
			
			float pointX4 = (float)CircleMath.computeX(
						angle, 
						radius2, 
						radius2, 
						x, 
						x);
			float pointY4 = (float)CircleXMath.computeY(
					angle, 
					radius2, 
					radius2, 
					y, 
					y);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			// Reset so the first shape of this pass does not join on to the previous pass's path.
			path.reset();
			path.moveTo(pointX2, pointY2);
			path.lineTo(pointX3, pointY3);
			path.lineTo(pointX4, pointY4);
			canvas.drawPath(path, paint);

			radius2 = radius + (unit * 12);
			radius3 = radius + (unit * 9);

			angle = i*Math.PI/180 + 50*Math.PI/180;
			
			pointX2 = (float)CircleMath.computeX(
						angle, 
						radius2, 
						radius2, 
						x, 
						x);
			pointY2 = (float)CircleXMath.computeY(
					angle, 
					radius2, 
					radius2, 
					y, 
					y);
			
			angle = i*Math.PI/180 + 60*Math.PI/180;
			
			pointX3 = (float)CircleMath.computeX(
					angle, 
					radius3, 
					radius3, 
					x, 
					x);
			pointY3 = (float)CircleXMath.computeY(
					angle, 
					radius3, 
					radius3, 
					y, 
					y);

			// Reset before the second segment so the bent line is not redrawn.
			path.reset();
			path.moveTo(pointX2, pointY2);
			path.lineTo(pointX3, pointY3);
			canvas.drawPath(path, paint);
		}

		// Fill style with the colour left from the spokes gives twelve solid dots at radius + 18
		// units, each unit / 4 in radius (4 pixels when unit is 18).
		paint.setStyle(Style.FILL);

		for (int i = 0; i < 360; i += 30) {
			float rad = (float) (radius + unit*18);
			double angle = (i + 65)*Math.PI/180;
			
			float pointX = (float)CircleMath.computeX(
					angle, 
					rad, 
					rad, 
					x, 
					x);
			float pointY = (float)CircleXMath.computeY(
					angle, 
					rad, 
					rad, 
					y, 
					y);
			
			canvas.drawCircle(pointX, pointY, unit / 4, paint);
		}
		
		// The disc is drawn after all the rings so it covers their inner parts. An opaque slot-2
		// fill goes down first and the translucent slot-0 fill on top tints it.
		paint.setColor(Color.parseColor("#" + colors[2]));
		paint.setStyle(Style.FILL);
		canvas.drawCircle(x, y, radius, paint);
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		paint.setStyle(Style.FILL);
		canvas.drawCircle(x, y, radius, paint);
		
		// Black stays in effect for all three chevron rings below.
		paint.setColor(Color.BLACK);
		// Twenty-four chevrons, 15 degrees apart. Each runs from radius - 2 units out to radius -
		// 1 unit and back, with points at +5, +10 and +15 degrees. With radius 135 and unit 18
		// that is 99, 117 and 99 pixels.
		for(int i = 0; i < 360; i += 15)
		{
			double a = i*Math.PI/180 + 5*Math.PI/180;
			float rad = (float) (radius - unit * 2);
			float p1x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p1y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 10*Math.PI/180;
			rad = (float) (radius - unit*1);
			float p2x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p2y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 15*Math.PI/180;
			rad = (float) (radius - unit * 2);
			float p3x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p3y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			path.reset();
			path.moveTo(p1x, p1y);
			path.lineTo(p2x, p2y);
			path.lineTo(p3x, p3y);
			canvas.drawPath(path, paint);
		}
		
		// Second chevron ring, 4 to 5 units inside the edge and shifted 5 degrees from the first.
		for(int i = 0; i < 360; i += 15)
		{
			double a = i*Math.PI/180 + 10*Math.PI/180;
			float rad = (float) (radius - unit * 5);
			float p1x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p1y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 15*Math.PI/180;
			rad = (float) (radius - unit*4);
			float p2x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p2y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 20*Math.PI/180;
			rad = (float) (radius - unit * 5);
			float p3x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p3y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			path.reset();
			path.moveTo(p1x, p1y);
			path.lineTo(p2x, p2y);
			path.lineTo(p3x, p3y);
			canvas.drawPath(path, paint);
		}
		
		// Innermost chevron ring. unit * 13 / 2 is integer arithmetic: unit 18 gives 117, so the
		// tip sits 18 pixels from the centre and the ends sit 9 pixels from it.
		for(int i = 0; i < 360; i += 15)
		{
			double a = i*Math.PI/180 + 10*Math.PI/180;
			float rad = (float) (radius - unit * 7);
			float p1x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p1y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 15*Math.PI/180;
			rad = (float) (radius - unit * 13 / 2);
			float p2x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p2y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			
			a = i*Math.PI/180 + 20*Math.PI/180;
			rad = (float) (radius - unit * 7);
			float p3x = (float)CircleMath.computeX(
					a, 
					rad, 
					rad, 
					x, 
					x);
			float p3y = (float)CircleXMath.computeY(
					a, 
					rad, 
					rad, 
					y, 
					y);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(unit / 6);
			path.reset();
			path.moveTo(p1x, p1y);
			path.lineTo(p2x, p2y);
			path.lineTo(p3x, p3y);
			canvas.drawPath(path, paint);
		}

		// wavy bands along the top edge
		paint.setStyle(Style.STROKE);
		// The bands use the translucent slot-0 colour. The thick band is one unit wide and its
		// depth is height / 7 (274 when height is 1920), again through integer division.
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		paint.setStrokeWidth(unit);
		float lineOffset = height / 7;
		path.reset();
		path.moveTo(0, 0 + lineOffset - (lineOffset/10));
		// The y of this end point works out to zero, so the curve touches the top edge at a
		// quarter of the width.
		path.quadTo(ctrlX, lineOffset/2, 2 * width / 8, 0 + lineOffset - lineOffset);
		path.quadTo(quarterX - unit*2, lineOffset/8, quarterX, lineOffset/6);
		path.quadTo(halfX + unit*2, lineOffset*3/4, midX, lineOffset/10);
		// A short straight run of spacing pixels, followed by a curve whose control point lies
		// spacing to the left, forms a loop near midX.
		path.lineTo(midX + spacing, lineOffset/10);
		path.quadTo(midX - spacing, 0 + lineOffset/4, midX + spacing, lineOffset/4 + lineOffset/2);
		path.quadTo(midX + 8 * unit, 0 + lineOffset, width, 0 + lineOffset);
		canvas.drawPath(path, paint);

		// A thinner copy of the same curve with a depth of height / 12. Its first end point lies
		// lineOffset / 10 above the canvas, so that dip is clipped.
		paint.setStrokeWidth(unit / 6);
		lineOffset = height / 12;
		path.reset();
		path.moveTo(0, 0 + lineOffset - (lineOffset/10));
		path.quadTo(ctrlX, lineOffset/2, 2 * width / 8, -lineOffset/10);
		path.quadTo(quarterX - unit*2, lineOffset/8, quarterX, lineOffset/6);
		path.quadTo(halfX + unit*2, lineOffset*3/4, midX, lineOffset/10);
		path.lineTo(midX + spacing, lineOffset/10);
		path.quadTo(midX - spacing, 0 + lineOffset/4, midX + spacing, lineOffset/4 + lineOffset/2);
		path.quadTo(midX + 8 * unit, 0 + lineOffset, width, 0 + lineOffset);
		canvas.drawPath(path, paint);

		// wavy bands along the bottom edge
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		paint.setStrokeWidth(unit);
		lineOffset = height / 7;
		path.reset();
		path.moveTo(0, height - lineOffset + (lineOffset/10));
		path.quadTo(ctrlX, height - lineOffset/2, 2 * width / 8, height - lineOffset + lineOffset);
		path.quadTo(quarterX - unit*2, height - lineOffset/8, quarterX, height - lineOffset/6);
		path.quadTo(halfX + unit*2, FractionMath.computeOffset(lineOffset, 3f, 4f, height), midX, height - (lineOffset/10));
		path.lineTo(midX + spacing, height - (lineOffset/10));
		path.quadTo(midX - spacing, height - lineOffset/4, midX + spacing, height - lineOffset/2-lineOffset/4);
		path.quadTo(midX + 8 * unit, height - lineOffset, width, height - lineOffset);
		canvas.drawPath(path, paint);

		paint.setStrokeWidth(unit / 6);
		lineOffset = height / 12;
		path.reset();
		path.moveTo(0, height - lineOffset + (lineOffset/10));
		// The end point lies lineOffset / 10 below the bottom edge, mirroring the clipped dip of
		// the thin top band.
		path.quadTo(ctrlX, height - lineOffset/2, 2 * width / 8, height + (lineOffset/10));
		path.quadTo(quarterX - unit*2, height - lineOffset/8, quarterX, height - lineOffset/6);
		path.quadTo(halfX + unit*2, FractionMath.computeOffset(lineOffset, 3f, 4f, height), midX, height - (lineOffset/10));
		path.lineTo(midX + spacing, height - (lineOffset/10));
		path.quadTo(midX - spacing, height - lineOffset/4, midX + spacing, height - lineOffset/2-lineOffset/4);
		path.quadTo(midX + 8 * unit, height - lineOffset, width, height - lineOffset);
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
