/*
 * Renders a width-scaled pattern of translucent color bands, glowing dot grids, dotted rings and
 * slanted strokes on a black canvas. The constructor picks one or two color strings and
 * precomputes every size from unit, a hundredth of the width. onDraw reuses two Paint objects,
 * switching dotPaint's color before each layer, and reuses the mutable point fields and curvePath
 * as scratch state. Each glowing dot is drawn twice at one spot: a black dotPaint circle, then a
 * blurred glowPaint circle in colors[0].
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.color.ConcatTwo;
import app.geometry.CircleMath;
import app.geometry.CircleXMath;

/**
 * Mask Pattern
 * <p>
 * Note: the color will contain a transperant part
 *
 *
 */
public class PatternView3 extends BaseColorView {

	/**
	 * Blur radius of 10 pixels in NORMAL style, shared by every glowPaint draw so the colored halo
	 * spreads past the black dot beneath it.
	 */
	public final BlurMaskFilter blurFilter;
	/**
	 * dotPaint is recolored between layers (last color, black, first color), so each layer depends
	 * on the setColor call just before it. glowPaint keeps colors[0] and the blur.
	 */
	public final Paint dotPaint, glowPaint;
	/**
	 * All are derived in the constructor from unit except lineStep, which is a hundredth of
	 * height. With width 400 and height 800, unit is 4, giving controlOffset 1, dotRadius 2,
	 * gridStartX 80, gridStepX 12, gridLeft 92, gridRight 152, dotSize 12, badgeRadius 52,
	 * lineStep 8 and topY 120.
	 */
	public final float controlOffset, dotRadius, gridStartX, gridStepX, gridLeft, gridRight, dotSize,
			lineStep, topY, badgeRadius;
	public final float width, height, unit;
	/**
	 * Scratch values overwritten on every ring step and layer. centerX and centerY must be set
	 * before a ring loop, since the loops read them.
	 */
	public float pointX, pointY, controlX, controlY, radius, centerX, centerY;
	public double angle;
	public final Path curvePath;
	/**
	 * One or two color strings. Index 0 feeds the glow and the last index feeds the solid fills,
	 * so a single-entry array gives both the same color. Each string must be accepted by
	 * Color.parseColor, which throws on unrecognized strings.
	 */
	public final String[] colors;

	/**
	 * @param colorIndex index of predefined color
	 * @param hexColor   color used when colorIndex is -1
	 * @param isLeftEye  use the more opaque alpha prefixes for hexColor
	 */
	public PatternView3(Context context, int width, int height, int colorIndex, String hexColor,
	                    boolean isLeftEye) {
		super(context);

		// A custom hexColor is used only when colorIndex is exactly -1. For parseColor to accept
		// the result, it must be six hex digits without a '#', so that the two-digit alpha prefix
		// makes an #AARRGGBB string.
		if (colorIndex == -1 && hexColor != null) {
			if (isLeftEye) {
				// The left-eye prefixes 73 and 66 are higher alpha bytes than the 4D and 1A used
				// otherwise, so both layers come out more opaque.
				colors = new String[]{ConcatTwo.concat("#73", hexColor), ConcatTwo.concat("#66", hexColor)};
			} else {
				colors = new String[]{ConcatTwo.concat("#4D", hexColor), ConcatTwo.concat("#1A", hexColor)};
			}
		} else {
			List<String[]> colorList = getPossibleColorList();
			// Out-of-range indexes fall back to entry 0. With the 20 entries below, colorIndex 25,
			// or -1 with a null hexColor, selects the first pair.
			if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
				colors = colorList.get(0);
			} else {
				colors = colorList.get(colorIndex);
			}
		}

		this.width = width;
		this.height = height;

		// Horizontal sizes and several vertical offsets (ring centers, dot size, badge) scale with
		// width through unit, so the pattern's proportions shift with the view's aspect ratio.
		unit = this.width / 100f;

		blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		curvePath = new Path();

		controlOffset = unit / 4f;
		dotRadius = unit / 2f;
		gridStartX = 20 * unit;
		gridStepX = 3 * unit;
		gridLeft = 23 * unit;
		gridRight = 38 * unit;
		dotSize = 3 * unit;
		lineStep = this.height / 100f;
		badgeRadius = 13 * unit;
		// Uses the int parameter height, which shadows the field. The int product is divided by
		// 100f: 800 * 15 / 100f = 120.
		topY = height * 15 / 100f;
	}

	/**
	 * Builds a fresh list on each call. Only the first entry has a second, fainter string; each
	 * other entry holds one color used for both glow and fills.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> pale = new LinkedList<String[]>();
		// blue pale
		pale.add(new String[]{"#4D6e52ec", "#1A6e52ec"});
		// red
		pale.add(new String[]{"#4DFF0000"});
		// yellow
		pale.add(new String[]{"#4DFFCD02"});
		// green
		pale.add(new String[]{"#4D0BD318"});
		// azure
		pale.add(new String[]{"#4D87CEFA"});
		// green pale
		pale.add(new String[]{"#4Db3ffb3"});
		// rose
		pale.add(new String[]{"#4DC86EDF"});
		// olive
		pale.add(new String[]{"#4D808000"});
		// amber
		pale.add(new String[]{"#4DF0A30A"});
		// brown
		pale.add(new String[]{"#4DA04000"});
		// silver
		pale.add(new String[]{"#4DCCCCCC"});
		// steel
		pale.add(new String[]{"#4D76608A"});
		// mauve
		pale.add(new String[]{"#4D87794E"});
		// crimson
		pale.add(new String[]{"#4DD80073"});
		// teal
		pale.add(new String[]{"#4D6D8764"});
		// sienna
		pale.add(new String[]{"#4D825A2C"});
		// blue
		pale.add(new String[]{"#4D4d79ff"});
		// orange
		pale.add(new String[]{"#4Dff6600"});
		// Medium Purple
		pale.add(new String[]{"#4D6A00FF"});
		// Medium Blue
		pale.add(new String[]{"#4D1BA1E2"});
		return pale;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Fills the whole canvas black before any layer, so later layers cover earlier ones where
		// they overlap.
		canvas.drawColor(Color.BLACK);

		dotPaint.setStyle(Paint.Style.FILL);
		// The last color is the solid fill. Stroke width affects only the fourth layer's drawLine
		// calls, since the circles and rects here use FILL.
		dotPaint.setColor(Color.parseColor(colors[colors.length-1]));
		dotPaint.setStrokeWidth(dotRadius);

		glowPaint.setMaskFilter(blurFilter);
		glowPaint.setStyle(Paint.Style.FILL);
		glowPaint.setColor(Color.parseColor(colors[0]));
		glowPaint.setStrokeWidth(dotRadius);

		// 背景单色
		canvas.drawRect(0, topY, gridStartX, height * 55 / 100, dotPaint);
		// Two solid blocks: a left band from x 0 to 20 units, between 15% and 55% of height, and a
		// bottom-right block from 85 units and 65% of height down to the corner.
		canvas.drawRect(85 * unit, 65 * height / 100, width, height, dotPaint);

		// 网格
		dotPaint.setColor(Color.BLACK);
		// Glow-dot grid from the top edge to a quarter of the height. In the 400x800 example,
		// columns run 92..152 and rows 0..192, both every 12 px: 6 columns by 17 rows.
		for (float y = 0; y <= height * 25 / 100; y += gridStepX) {
			for (float x = gridLeft; x <= gridRight; x += gridStepX) {
				canvas.drawCircle(x, y, dotRadius, dotPaint);
				canvas.drawCircle(x, y, dotRadius, glowPaint);
			}
		}
		// Same grid again. The second pass blends another coat of the translucent glow over the
		// first.
		for (float y = 0; y <= height * 25 / 100; y += gridStepX) {
			for (float x = gridLeft; x <= gridRight; x += gridStepX) {
				canvas.drawCircle(x, y, dotRadius, dotPaint);
				canvas.drawCircle(x, y, dotRadius, glowPaint);
			}
		}

		// 点
		dotPaint.setColor(Color.parseColor(colors[colors.length-1]));
		// A single solid dot of radius dotSize, 90 units across, its center one radius below topY.
		canvas.drawCircle(90 * unit, topY + dotSize, dotSize, dotPaint);

		// 第一层
		dotPaint.setColor(Color.BLACK);
		// The first ring is centered on the right edge, 50 units below topY.
		centerX = width;
		centerY = topY + 50 * unit;
		float i = 0;
		while (i < 30) {
			radius = 25 * unit;
			// i steps 0..29 in 12-degree steps, covering 0 to 348 degrees in 30 dots; i 15 gives
			// pi radians. Each helper receives the radius twice and the center coordinate twice.
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			// i up to 15 (0 to 180 degrees, 16 dots) takes this branch and i 16..29 takes the
			// next. Both draw the same black dot plus glow.
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}

		// Second pass over the same 30 positions, deepening the glow as the grid repeat does.
		i = 0;
		while (i < 30) {
			radius = 25 * unit;
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}

		// 第二层
		dotPaint.setColor(Color.parseColor(colors[colors.length-1]));
		// Solid badge disc whose bottom touches the view's bottom edge, since its center sits
		// badgeRadius above height.
		canvas.drawCircle(10 * unit, height - badgeRadius, badgeRadius, dotPaint);

		dotPaint.setColor(Color.BLACK);
		// This ring shares the badge center, with radius 18 units against the badge's 13.
		centerX = 10 * unit;
		centerY = height - badgeRadius;
		i = 0;
		while (i < 30) {
			radius = 18 * unit;
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}

		i = 0;
		while (i < 30) {
			radius = 18 * unit;
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}

		// 第三层
		dotPaint.setColor(Color.BLACK);
		// Dot block in the lower right: rows every gridStepX from 68% of height to the bottom, and
		// columns 77..92 units, which is 6 columns (308..368 px in the example).
		float by = height * 68 / 100;
		while (by <= height) {
			for (float x = 77 * unit; x <= 92 * unit; x += gridStepX) {
				canvas.drawCircle(x, by, dotRadius, dotPaint);
				canvas.drawCircle(x, by, dotRadius, glowPaint);
			}
			by += gridStepX;
		}
		// Same block again through a for loop, doubling the glow as above.
		for (float y = height * 68 / 100; y <= height; y += gridStepX) {
			for (float x = 77 * unit; x <= 92 * unit; x += gridStepX) {
				canvas.drawCircle(x, y, dotRadius, dotPaint);
				canvas.drawCircle(x, y, dotRadius, glowPaint);
			}
		}

		// 第四层
		dotPaint.setColor(Color.parseColor(colors[0]));
		// Slanted strokes in colors[0], without blur. With height 800, y runs 224..304 by 8,
		// giving 11 lines, each from x 80 to 92 and dropping 8 px.
		for (float y = height * 28 / 100; y <= height * 38 / 100; y += lineStep) {
			canvas.drawLine(gridStartX, y, gridLeft, y + lineStep, dotPaint);
		}
		// Eleven short strokes at 90% of height, with x from 52 to 72 units in 2-unit steps, each
		// slanting lineStep left and gridStepX down.
		for (float x = 52 * unit; x <= 72 * unit; x += 2 * unit) {
			canvas.drawLine(x, height * 90 / 100, x - lineStep, height * 90 / 100 + gridStepX,
					dotPaint);
		}

		// 第五层
		dotPaint.setColor(Color.BLACK);
		centerX = 50 * unit;
		centerY = height * 60 / 100;
		i = 0;
		while (i < 30) {
			// The fifth ring's radius equals gridStartX, 20 units, around the point 50 units
			// across and 60% down.
			radius = gridStartX;
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			// The control point uses half the radius on the same angle. Only this layer uses it,
			// to bend the loop curves.
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
				// 右
				curvePath.reset();
				curvePath.moveTo(centerX, centerY);
				curvePath.quadTo(controlX - controlOffset, controlY + controlOffset, pointX, pointY);
				curvePath.quadTo(controlX + controlOffset, controlY - controlOffset, centerX,
						centerY);
				canvas.drawPath(curvePath, dotPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}

		// Repeats the fifth layer's dots and loops once more.
		i = 0;
		while (i < 30) {
			radius = gridStartX;
			angle = (i * 12) * Math.PI / 180;
			pointX = (float) CircleMath.computeX(angle, radius, radius, centerX, centerX);
			pointY = (float) CircleXMath.computeY(angle, radius, radius, centerY, centerY);
			controlX = (float) CircleMath.computeX(angle, radius / 2f, radius / 2f, centerX, centerX);
			controlY = (float) CircleXMath.computeY(angle, radius / 2f, radius / 2f, centerY, centerY);

			float c = 15f;
			if (i >= 0 && i <= c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
				// 右
				curvePath.reset();
				curvePath.moveTo(centerX, centerY);
				curvePath.quadTo(controlX - controlOffset, controlY + controlOffset, pointX, pointY);
				curvePath.quadTo(controlX + controlOffset, controlY - controlOffset, centerX,
						centerY);
				canvas.drawPath(curvePath, dotPaint);
			} else if (i > c && i <= 2 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 2 * c && i <= 3 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			} else if (i > 3 * c && i < 4 * c) {
				canvas.drawCircle(pointX, pointY, dotRadius, dotPaint);
				canvas.drawCircle(pointX, pointY, dotRadius, glowPaint);
			}
			i++;
		}
	}

	/**
	 * Reports this view as animated in every case.
	 */
	@Override
	public boolean isAnimated() {
		return true;
	}

}
