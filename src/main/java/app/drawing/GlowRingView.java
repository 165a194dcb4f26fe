package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.geometry.PolarX;
import app.geometry.PolarY;
import app.util.ColorPaintUtils;

/**
 * Draws a blurred glow disc, a dark tinted core and a fan of rotating strokes in a single colour,
 * with all sizes scaled from the width and height passed to the constructor.
 */
public class GlowRingView extends BaseColorView {
	public final float unit;
	public final float centerX;
	public final float centerY;
	public final float dotRadius;
	public final Paint paint;
	public final BlurMaskFilter blurFilter;
	public final CornerPathEffect cornerEffect;
	public final Path path;
	public float phase;
	public final String[] colors;

	public GlowRingView(final Context context, final float width, final float height, final int customColorListIdx,
			final String customColor) {
		super(context);
		// With a width of 700, unit is 20, the centre is at 350, dotRadius is about 116.7, the
		// blur radius is 40 and the corner radius is 80.
		unit = width / 35;
		centerX = width / 2;
		centerY = height / 2;
		dotRadius = centerX / 3;
		// A custom colour is used only when the index is exactly -1 and the string is non-null;
		// any other out-of-range index falls back to entry 0 of the list.
		if (customColorListIdx == -1 && customColor != null) {
			colors = new String[] { customColor };
		} else {
			final List<String[]> colorList = getPossibleColorList();
			if (colorList != null && customColorListIdx >= 0 && customColorListIdx < colorList.size()) {
				colors = colorList.get(customColorListIdx);
			} else {
				colors = colorList.get(0);
			}
		}
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		// The stroke style and width set here are overridden at the start of every onDraw pass.
		ColorPaintUtils.applyHexColor(new StringBuilder().append("#4D"), colors[0], paint);
		paint.setStyle(Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		blurFilter = new BlurMaskFilter(2.0f * unit, BlurMaskFilter.Blur.NORMAL);
		cornerEffect = new CornerPathEffect(4f * unit);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<String[]>();
		list.add(new String[] { "FF0000" });
		list.add(new String[] { "FFCD02" });
		list.add(new String[] { "0BD318" });
		list.add(new String[] { "87CEFA" });
		list.add(new String[] { "01FDD7" });
		list.add(new String[] { "FF2D55" });
		list.add(new String[] { "C86EDF" });
		list.add(new String[] { "808000" });
		list.add(new String[] { "F0A30A" });
		list.add(new String[] { "A04000" });
		list.add(new String[] { "CCCCCC" });
		list.add(new String[] { "76608A" });
		list.add(new String[] { "87794E" });
		list.add(new String[] { "D80073" });
		list.add(new String[] { "6D8764" });
		list.add(new String[] { "825A2C" });
		list.add(new String[] { "4d79ff" });
		list.add(new String[] { "ff6600" });
		list.add(new String[] { "6A00FF" });
		list.add(new String[] { "1BA1E2" });
		return list;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// Blur is applied only to this outer disc, which has radius dotRadius * 5 / 4.
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(unit / 6);
		paint.setMaskFilter(blurFilter);
		ColorPaintUtils.applyHexColor(new StringBuilder("#66"), colors[0], paint);
		canvas.drawCircle(centerX, centerY, dotRadius * 5 / 4, paint);

		// The mask filter is cleared before the core is painted, so the black disc gets a hard
		// edge and covers the glow inside dotRadius.
		paint.setMaskFilter(null);
		paint.setColor(Color.BLACK);
		canvas.drawCircle(centerX, centerY, dotRadius, paint);
		// The tint is drawn over the black disc at the same radius, so the core is darker than the
		// halo around it.
		ColorPaintUtils.applyHexColor(new StringBuilder("#33"), colors[0], paint);
		canvas.drawCircle(centerX, centerY, dotRadius, paint);

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(unit / 8);
		paint.setPathEffect(cornerEffect);
		ColorPaintUtils.applyHexColor(new StringBuilder("#1A"), colors[0], paint);
		// phase is kept across frames: it rises by 1 here and by 5 on each of the 360 iterations,
		// so it grows by 1801 per frame (for example, from 0 to 1801).
		phase += 1;
		for (int i = 1; i <= 360; ++i) {
			// Each line runs from dotRadius at angle phase to 2.5 * dotRadius at phase - 31, so it
			// slants away from the radius.
			final float startX = (float) (centerX + PolarX.offset(phase, dotRadius, dotRadius));
			final float startY = (float) (centerY + PolarY.offset(phase, dotRadius, dotRadius));
			final float stopX = (float) (centerX + PolarX.offset(phase - 31.0f, dotRadius * 5 / 2, dotRadius * 5 / 2));
			final float stopY = (float) (centerY + PolarY.offset(phase - 31.0f, dotRadius * 5 / 2, dotRadius * 5 / 2));
			canvas.drawLine(startX, startY, stopX, stopY, paint);

			final float point1X = (float) (centerX + PolarX.offset(phase, dotRadius, dotRadius));
			final float point1Y = (float) (centerY + PolarY.offset(phase, dotRadius, dotRadius));
			final float point2X = (float) (centerX + PolarX.offset(phase + 23.0f, 4.0f * dotRadius, 4.0f * dotRadius));
			final float point2Y = (float) (centerY + PolarY.offset(phase + 23.0f, 4.0f * dotRadius, 4.0f * dotRadius));
			final float point3X = (float) (centerX + PolarX.offset(phase - 37.0f, 6.0f * dotRadius, 6.0f * dotRadius));
			final float point3Y = (float) (centerY + PolarY.offset(phase - 37.0f, 6.0f * dotRadius, 6.0f * dotRadius));
			// path is a shared field, so it must be reset on each iteration; otherwise every
			// earlier polyline would be redrawn along with the new one.
			path.reset();
			path.moveTo(point1X, point1Y);
			path.lineTo(point2X, point2Y);
			path.lineTo(point3X, point3Y);
			canvas.drawPath(path, paint);
			phase += 5.0f;
		}
		// The corner effect is cleared so that the shared paint does not carry it into the next
		// frame's circle fills.
		paint.setPathEffect(null);
	}

	@Override
	public boolean isAnimated() {
		return true;
	}
}
