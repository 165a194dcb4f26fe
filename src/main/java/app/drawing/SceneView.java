/*
 * Draws a dark, mirrored scene onto a Canvas in one color chosen at construction: scattered dots,
 * a ground triangle, grass strokes, a ladder shape, layered building outlines and a central
 * circle. The constructor fixes the color and precomputes coordinates as percentages of the pixel
 * size it receives. Drawing therefore scales with that size, but not with the view's later layout
 * size. onDraw reuses a single Paint and a single Path for every shape, so each step depends on
 * the style, color, mask filter and path effect left by the step before it. Glowing parts are
 * painted twice: first a translucent pass, then an opaque pass through the blur filter.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import app.util.ColorPaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Landscape
 */
public class SceneView extends BaseColorView {
	//window
	public final float width;
	/**
	 * Together with width, this is the pixel size passed to the constructor rather than the
	 * measured size of the view; every coordinate and size unit below derives from these two
	 * values.
	 */
	public final float height;
	//paint
	public final Paint paint;
	/**
	 * One fortieth of width, used as the base unit for stroke widths, the corner radius and the
	 * blur radius. At width 1080 it is 27, which gives strokes of 4.5 (÷6) and 2.7 (÷10), a corner
	 * radius of 13.5 and a blur radius of 27.
	 */
	public final float strokeUnit;
	/**
	 * Set only between setMaskFilter(blurFilter) and setMaskFilter(null) pairs, so the opaque copy
	 * of a shape gets a soft glow; leaving it set would blur every later draw on the shared paint.
	 */
	public final BlurMaskFilter blurFilter;
	/**
	 * Rounds the joins of the ladder paths; it is applied just before them and removed after the
	 * side wings, so the building outlines keep sharp corners.
	 */
	public final CornerPathEffect cornerEffect;
	// path
	public final Path path;
	/**
	 * Each xPosN is N percent of width, for example xPos42 = 453.6 at width 1080. Right-half
	 * shapes use width minus these values, which mirrors them about the vertical center: 1080 −
	 * 453.6 = 626.4.
	 */
	public final float xPos20;
	public final float xPos22;
	public final float xPos26;
	public final float xPos28;
	public final float xPos30;
	public final float xPos35;
	public final float xPos38;
	public final float xPos40;
	public final float xPos42;
	public final float xPos45;
	public final float xPos46;
	public final float xPos48;
	public final float xPos60;
	/**
	 * Each yPosN is N percent of height; at height 1920, yPos92 is 1766.4. Mirrored shapes keep
	 * the same y values as their left-hand counterparts.
	 */
	public final float yPos20;
	public final float yPos22;
	public final float yPos28;
	public final float yPos35;
	public final float yPos40;
	public final float yPos60;
	public final float yPos63;
	public final float yPos70;
	public final float yPos75;
	public final float yPos92;
	/**
	 * Reassigned on every draw to width/200, which is 5.4 pixels at width 1080.
	 */
	public float dotRadius;
	/**
	 * Unseeded, so the dot positions change from one draw to the next.
	 */
	public final Random random;
	/**
	 * Reassigned on every draw to half of width; it is the axis that the mirrored shapes reflect
	 * across.
	 */
	public float centerX;
	/**
	 * Only colors[0] is read during drawing.
	 */
	public final String[] colors;

	/**
	 * Chooses the color first. A scheme id of -1 with a non-null customColor uses that color
	 * alone. Otherwise an id inside the list's range (0 to 19 for the list below) selects that
	 * entry, and any other id falls back to entry 0; for example, 25, or -1 with a null
	 * customColor. Width and height must be at least 1, because onDraw passes them to
	 * Random.nextInt as bounds.
	 */
	public SceneView(Context context, int width, int height, int colorSchemeId, String customColor) {
		super(context);
		if (colorSchemeId == -1 && customColor != null) {
			colors = new String[]{customColor};
		} else {
			List<String[]> configs = getPossibleColorList();
			if (configs != null && colorSchemeId >= 0 && colorSchemeId < configs.size()) {
				colors = configs.get(colorSchemeId);
			} else {
				colors = configs.get(0);
			}
		}

		this.width = width;
		this.height = height;
		// The percentage lines multiply the int argument first and divide by 100f last, so only
		// the division is done in floating point: 1080 * 42 / 100f = 453.6.
		strokeUnit = this.width / 40f;
		xPos20 = width * 20 / 100f;
		xPos22 = width * 22 / 100f;
		xPos26 = width * 26 / 100f;
		xPos28 = width * 28 / 100f;
		xPos30 = width * 30 / 100f;
		xPos35 = width * 35 / 100f;
		xPos38 = width * 38 / 100f;
		xPos40 = width * 40 / 100f;
		xPos42 = width * 42 / 100f;
		xPos45 = width * 45 / 100f;
		xPos46 = width * 46 / 100f;
		xPos48 = width * 48 / 100f;
		xPos60 = width * 60 / 100f;
		yPos20 = height * 20 / 100f;
		yPos22 = height * 22 / 100f;
		yPos28 = height * 28 / 100f;
		yPos35 = height * 35 / 100f;
		yPos40 = height * 40 / 100f;
		yPos60 = height * 60 / 100f;
		yPos63 = height * 63 / 100f;
		yPos70 = height * 70 / 100f;
		yPos75 = height * 75 / 100f;
		yPos92 = height * 92 / 100f;
		// The single anti-aliased paint for every draw call in onDraw; its settings persist
		// between steps and between calls.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		cornerEffect = new CornerPathEffect(strokeUnit / 2f);
		random = new Random();
		// The blur radius equals strokeUnit, and NORMAL blurs both inside and outside the shape's
		// edge, so the glow spreads roughly one strokeUnit beyond the outline.
		blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> sceneColorList = new LinkedList<>();
		sceneColorList.add(new String[]{"FFCD02"});
		sceneColorList.add(new String[]{"FF0000"});
		sceneColorList.add(new String[]{"0BD318"});
		sceneColorList.add(new String[]{"87CEFA"});
		sceneColorList.add(new String[]{"01FDD7"});
		sceneColorList.add(new String[]{"b3ffb3"});
		sceneColorList.add(new String[]{"C86EDF"});
		sceneColorList.add(new String[]{"808000"});
		sceneColorList.add(new String[]{"F0A30A"});
		sceneColorList.add(new String[]{"A04000"});
		sceneColorList.add(new String[]{"CCCCCC"});
		sceneColorList.add(new String[]{"76608A"});
		sceneColorList.add(new String[]{"87794E"});
		sceneColorList.add(new String[]{"D80073"});
		sceneColorList.add(new String[]{"6D8764"});
		sceneColorList.add(new String[]{"825A2C"});
		sceneColorList.add(new String[]{"4d79ff"});
		sceneColorList.add(new String[]{"ff6600"});
		sceneColorList.add(new String[]{"6A00FF"});
		sceneColorList.add(new String[]{"1BA1E2"});
		return sceneColorList;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// drawColor fills the whole canvas, so anything drawn by the super call is covered by the
		// black background.
		super.onDraw(canvas);
		// Clear the background
		canvas.drawColor(Color.BLACK);

		// some circles
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		// Read as #AARRGGBB, the prefixes #80, #4D and #1A put 0x80, 0x4D and 0x1A in the alpha
		// slot, which is roughly 50%, 30% and 10% opacity; a bare '#' gives the scheme color fully
		// opaque.
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 6f);

		//points scattered
		dotRadius = width / 200f;
		// The loop compares i against width/3 in float, so width 1080 gives 360 dots and width
		// 1000 gives 334 (i runs from 0 to 333, and 333 < 333.33). Each coordinate lies in 0 to
		// size − 1.
		for (int i = 0; i < width / 3; i++) {
			canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height),
					dotRadius, paint);
		}


		//ground
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		paint.setPathEffect(null);
		centerX = width / 2f;
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		// A triangle with its apex at the center 92% of the way down and its base along the bottom
		// edge from 28% to 72% of width; the final lineTo back to the apex already closes it.
		path.moveTo(centerX, yPos92);
		path.lineTo(xPos28, height);
		path.lineTo(width * 72f / 100f, height);
		path.lineTo(centerX, yPos92);
		path.close();
		canvas.drawPath(path, paint);

		// A second pass over the same path with the opaque color through the blur filter draws a
		// glow around the translucent fill; the filter is removed at once so the next shape stays
		// sharp.
		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);

		// bottom grass
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		// Two separate strokes, since moveTo starts a new contour: one from (38%, 92%) up to (42%,
		// 75%), and its mirror from 62% to 58% of width.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 6f);
		path.reset();
		path.moveTo(xPos38, yPos92);
		path.lineTo(xPos42, yPos75);
		path.moveTo(width * 62f / 100f, yPos92);
		path.lineTo(width * 58f / 100f, yPos75);
		canvas.drawPath(path, paint);

		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);

		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		paint.setStyle(Paint.Style.FILL);
		// The blur set for the grass strokes stays on until this point, after the style has
		// switched back to FILL, and is cleared before the grass band is drawn.
		paint.setMaskFilter(null);
		path.reset();
		// A closed band along the ground, with points at xPos35, centerX and 65% of width; it gets
		// the same translucent fill plus blurred opaque pass as the ground.
		PathHelper2.moveToRatio(height, 88F, 100f, path, centerX);
		PathHelper.lineToScaled(height, 93f, 100f, path, xPos35);
		PathHelper.lineToScaled(height, 95f, 100f, path, xPos35);
		PathHelper.lineToScaled(height, 90f, 100f, path, centerX);
		PathHelper.lineToScaled(height, 95f, 100f, path, width * 65f / 100f);
		PathHelper.lineToScaled(height, 93f, 100f, path, width * 65f / 100f);
		path.close();
		canvas.drawPath(path, paint);

		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		paint.setMaskFilter(blurFilter);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);

		// ladder
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(strokeUnit / 6f);
		// The solid black, rounded fill hides whatever was drawn beneath the ladder before its
		// outline is stroked in the scheme color.
		paint.setColor(Color.BLACK);

		// small rect
		paint.setPathEffect(cornerEffect);
		path.reset();
		path.moveTo(xPos60, yPos70);
		path.lineTo(xPos40, yPos70);
		PathHelper.lineToScaled(height, 76f, 100f, path, xPos40);
		PathHelper.lineToScaled(height, 84f, 100f, path, xPos48);
		PathHelper.lineToScaled(height, 84f, 100f, path, width * 52f / 100f);
		PathHelper.lineToScaled(height, 76f, 100f, path, xPos60);
		path.close();
		canvas.drawPath(path, paint);

		// Strokes the same path with the half-opaque color, keeping the corner effect so the
		// outline follows the rounded fill.
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		canvas.drawPath(path, paint);

		// inter space
		paint.setStrokeWidth(strokeUnit / 10f);
		path.reset();
		path.moveTo(xPos40, yPos70);
		path.lineTo(width * 50f / 100f, yPos75);
		path.lineTo(xPos60, yPos70);
		canvas.drawPath(path, paint);

		// inner rect
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		PathHelper2.moveToRatio(height, 71f, 100f, path, xPos40);
		PathHelper.lineToScaled(height, 76f, 100f, path, xPos48);
		PathHelper.lineToScaled(height, 76f, 100f, path, xPos40);
		path.close();
		canvas.drawPath(path, paint);

		paint.setMaskFilter(blurFilter);
		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setMaskFilter(null);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		path.reset();
		PathHelper2.moveToRatio(height, 71f, 100f, path, width - xPos40);
		PathHelper.lineToScaled(height, 76f, 100f, path, width - xPos48);
		PathHelper.lineToScaled(height, 76f, 100f, path, width - xPos40);
		path.close();
		canvas.drawPath(path, paint);
		paint.setMaskFilter(blurFilter);
		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		canvas.drawPath(path, paint);
		paint.setMaskFilter(null);

		// An open polyline that is never closed, stroked so that only its segments show.
		ColorPaintUtils.applyHexColor(new StringBuilder("#80"), colors[0], paint);
		paint.setStrokeWidth(strokeUnit / 6f);
		paint.setStyle(Paint.Style.STROKE);
		path.reset();
		PathHelper2.moveToRatio(height, 71f, 100f, path, xPos40);
		PathHelper.lineToScaled(height, 76f, 100f, path, xPos48);
		PathHelper.lineToScaled(height, 80f, 100f, path, xPos48);
		PathHelper.lineToScaled(height, 80f, 100f, path, width * 52f / 100f);
		PathHelper.lineToScaled(height, 76f, 100f, path, width * 52f / 100f);
		PathHelper.lineToScaled(height, 71f, 100f, path, xPos60);
		canvas.drawPath(path, paint);

		// side rects
		path.reset();
		// The left wing quadrilateral, reaching from the ladder's side out to 22% of width; its
		// mirror at 280 reaches out to 78%. Both reuse the stroke style, color and corner effect
		// set just above.
		PathHelper2.moveToRatio(height, 72f, 100f, path, xPos40);
		path.lineTo(width * 36f / 100f, yPos70);
		path.lineTo(xPos22, yPos70);
		path.lineTo(width * 32f / 100f, yPos75);
		path.lineTo(xPos40, yPos75);
		path.close();
		canvas.drawPath(path, paint);

		path.reset();
		PathHelper2.moveToRatio(height, 72f, 100f, path, xPos60);
		path.lineTo(width * 64f / 100f, yPos70);
		path.lineTo(width * 78f / 100f, yPos70);
		path.lineTo(width * 68f / 100f, yPos75);
		path.lineTo(xPos60, yPos75);
		path.close();
		canvas.drawPath(path, paint);

		// The corner effect is removed here so the building outlines below keep sharp corners.
		paint.setPathEffect(null);

		// Topography
		paint.setColor(Color.parseColor("#000000"));
		// Every building shape is drawn three times from one path. A black fill blanks out the
		// dots and anything else behind it, then a 10% tint fill is added, then a 30% outline.
		// Skipping the black pass would let the dots show through the translucent tint.
		paint.setStyle(Paint.Style.FILL);

		path.reset();
		path.moveTo(xPos42, yPos20);
		PathHelper.lineToScaled(height, 10f, 100f, path, xPos42);
		PathHelper.lineToScaled(height, 9f, 100f, path, xPos40);
		path.lineTo(xPos40, yPos20);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);

		path.reset();
		// A tall, narrow shape between 26% and 28% of width, from 40% height up to 28%, that leans
		// in toward xPos46 near the top.
		path.moveTo(xPos28, yPos40);
		path.lineTo(xPos28, yPos28);
		PathHelper.lineToScaled(height, 18f, 100f, path, xPos46);
		PathHelper.lineToScaled(height, 17f, 100f, path, xPos46);
		path.lineTo(xPos26, yPos28);
		path.lineTo(xPos26, yPos40);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		PathHelper2.moveToRatio(height, 45f, 100f, path, xPos30);
		PathHelper.lineToScaled(height, 42f, 100f, path, xPos40);
		path.lineTo(xPos40, yPos35);
		PathHelper.lineToScaled(height, 32f, 100f, path, xPos45);
		PathHelper.lineToScaled(height, 31f, 100f, path, xPos45);
		path.lineTo(xPos38, yPos35);
		PathHelper.lineToScaled(height, 41f, 100f, path, xPos38);
		PathHelper.lineToScaled(height, 43f, 100f, path, xPos30);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		// right side mirrors
		paint.setColor(Color.parseColor("#000000"));
		// Mirrors the three left shapes by replacing each x with width minus x; at width 1080, for
		// example, width − xPos26 becomes 799.2.
		paint.setStyle(Paint.Style.FILL);

		path.reset();
		path.moveTo(width - xPos42, yPos20);
		PathHelper.lineToScaled(height, 10f, 100f, path, width - xPos42);
		PathHelper.lineToScaled(height, 9f, 100f, path, width - xPos40);
		path.lineTo(width - xPos40, yPos20);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(width - xPos28, yPos40);
		path.lineTo(width - xPos28, yPos28);
		PathHelper.lineToScaled(height, 18f, 100f, path, width - xPos46);
		PathHelper.lineToScaled(height, 17f, 100f, path, width - xPos46);
		path.lineTo(width - xPos26, yPos28);
		path.lineTo(width - xPos26, yPos40);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		PathHelper2.moveToRatio(height, 45f, 100f, path, width - xPos30);
		PathHelper.lineToScaled(height, 42f, 100f, path, width - xPos40);
		path.lineTo(width - xPos40, yPos35);
		PathHelper.lineToScaled(height, 32f, 100f, path, width - xPos45);
		PathHelper.lineToScaled(height, 31f, 100f, path, width - xPos45);
		path.lineTo(width - xPos38, yPos35);
		PathHelper.lineToScaled(height, 41f, 100f, path, width - xPos38);
		PathHelper.lineToScaled(height, 43.5f, 100f, path, width - xPos30);
		path.close();
		canvas.drawPath(path, paint);

		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		// The pair of columns whose base sits on the ladder's top edge at yPos70, left first and
		// then mirrored on the right.
		path.moveTo(xPos48, yPos70);
		PathHelper.lineToScaled(height, 67f, 100f, path, xPos42);
		PathHelper.lineToScaled(height, 50f, 100f, path, xPos42);
		PathHelper.lineToScaled(height, 52f, 100f, path, xPos38);
		PathHelper.lineToScaled(height, 69f, 100f, path, xPos38);
		path.lineTo(xPos40, yPos70);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(width - xPos48, yPos70);
		PathHelper.lineToScaled(height, 67f, 100f, path, width - xPos42);
		PathHelper.lineToScaled(height, 50f, 100f, path, width - xPos42);
		PathHelper.lineToScaled(height, 52f, 100f, path, width - xPos38);
		PathHelper.lineToScaled(height, 69f, 100f, path, width - xPos38);
		path.lineTo(width - xPos40, yPos70);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		// left large building
		paint.setColor(Color.parseColor("#000000"));
		// The largest outline, spanning 20% to 38% of width and 14% to 63% of height; the
		// right-hand building below is its mirror.
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(xPos38, yPos60);
		PathHelper.lineToScaled(height, 55f, 100f, path, xPos30);
		path.lineTo(xPos30, yPos40);
		path.lineTo(xPos22, yPos35);
		path.lineTo(xPos22, yPos22);
		PathHelper.lineToScaled(height, 15f, 100f, path, xPos35);
		PathHelper.lineToScaled(height, 14f, 100f, path, xPos35);
		path.lineTo(xPos20, yPos22);
		PathHelper.lineToScaled(height, 36f, 100f, path, xPos20);
		path.lineTo(xPos26, yPos40);
		PathHelper.lineToScaled(height, 56f, 100f, path, xPos26);
		path.lineTo(xPos38, yPos63);

		path.close();

		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);

		// right large building

		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		path.reset();
		path.moveTo(width - xPos38, yPos60);
		PathHelper.lineToScaled(height, 55f, 100f, path, width - xPos30);
		path.lineTo(width - xPos30, yPos40);
		path.lineTo(width - xPos22, yPos35);
		path.lineTo(width - xPos22, yPos22);
		PathHelper.lineToScaled(height, 15f, 100f, path, width - xPos35);
		PathHelper.lineToScaled(height, 14f, 100f, path, width - xPos35);
		path.lineTo(width - xPos20, yPos22);
		PathHelper.lineToScaled(height, 36f, 100f, path, width - xPos20);
		path.lineTo(width - xPos26, yPos40);
		PathHelper.lineToScaled(height, 56f, 100f, path, width - xPos26);
		path.lineTo(width - xPos38, yPos63);
		path.close();
		canvas.drawPath(path, paint);
		// fill
		paint.setStyle(Paint.Style.FILL);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		canvas.drawPath(path, paint);
		// stroke
		paint.setStyle(Paint.Style.STROKE);
		ColorPaintUtils.applyHexColor(new StringBuilder("#4D"), colors[0], paint);
		canvas.drawPath(path, paint);


		// circle

		paint.setStyle(Paint.Style.FILL);
		// The first circle keeps the 30% color left by the right building's outline pass, since no
		// color is set here. Its radius is 5% of width (54 at width 1080), centered 60% of the way
		// down.
		canvas.drawCircle(centerX, yPos60, width * 5f / 100f, paint);
		ColorPaintUtils.applyHexColor(new StringBuilder("#"), colors[0], paint);
		paint.setMaskFilter(blurFilter);
		canvas.drawCircle(centerX, yPos60, width * 5f / 100f, paint);
		// Clearing the blur matters for the next call, because its dots and ground fill are drawn
		// without resetting the mask filter.
		paint.setMaskFilter(null);
	}

	@Override
	public boolean isAnimated() {
		// Always true, and each draw places the dots anew from the unseeded Random, so successive
		// frames differ.
		return true;
	}
}
