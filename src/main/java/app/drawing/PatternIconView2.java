/*
 * Draws a decorative icon on a black background: a stroked outline figure made of straight
 * segments and elliptical arcs, framed above and below by mirrored bands of stepped lines that end
 * in dots. The constructor picks one translucent color string and precomputes every coordinate
 * from the requested drawable size. The color comes from the caller's value when index is -1,
 * otherwise from the fixed list by index. onDraw then reuses one Paint and one Path, resetting the
 * path before most shapes. It also turns the corner-rounding path effect on and off between
 * groups, so the order of those paint changes decides which strokes get rounded joins.
 */
package app.drawing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ConcatTwo;
import app.weather.widget.ArcHelper;
import app.weather.widget.ArcPathHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the color-list and animation hooks of BaseColorView. Every coordinate is a final field
 * computed once, so a different size needs a new instance.
 */
public class PatternIconView2 extends BaseColorView {
    public final float width;
    public final float height;
    /**
     * One percent of the width; most x coordinates are whole multiples of it, e.g. width 400 gives
     * unit 4, so 62 * unit is x = 248. It also sizes many vertical offsets in the outline, so the
     * figure's proportions shift with the aspect ratio.
     */
    public final float unit;
    /**
     * A fortieth of the width (10 at width 400); the base step for dot-matrix column spacing and
     * dot radii.
     */
    public final float gap;
    public final float cornerRadius;
    public final float strokeWidth;
    /**
     * Shared by every draw in onDraw; its style, color, mask and path effect are set again at the
     * start of each frame because the previous frame leaves it in FILL style.
     */
    public final Paint paint;
    /**
     * Scratch path reused for every shape; a shape drawn without a preceding reset strokes the
     * earlier contours again.
     */
    public final Path path;
    /**
     * Only the first element is ever drawn; it must be a string Color.parseColor accepts.
     */
    public final String[] colors;


    /**
     * Scratch oval for arcTo, overwritten before every arc.
     */
    public final RectF bounds;

    public final float xLeftEdge;
    public final float xCenter;

    public final float xFront;
    public final float xBack;
    public final float xBackInner;

    public final float xMidRight;
    public final float xEarRight;
    public final float xEarLeft;

    public final float xLeftColumn;
    public final float xThird;
    public final float xHalf;
    public final float xRightColumn;
    public final float xFifth;


    public final float offsetSmall;
    public final float offsetMedium;
    public final float offsetTiny;


    public final float dotSpacing2;
    public final float dotSpacing3;
    public final float dotSpacing4;
    public final float dotSpacing5;
    public final float dotSpacing7;
    public final float dotSpacing10;
    public final float dotSpacingHalf;


    /**
     * Fractions of the height: at height 300, yEighth is 37.5, ySixth 50 and yQuarter 75. The top
     * bands run from 0 down to yQuarter, and the bottom bands mirror them from height up to height
     * - yQuarter.
     */
    public final float yLevel15;
    public final float yEighth;
    public final float ySixth;
    public final float yQuarter;
    public final float yTenth;
    public final float ySeventh;
    public final float yNinth;


    /**
     * Percent-of-height levels, e.g. yLevel45 is 135 at height 300; the outline figure is anchored
     * between 40 and 49 percent.
     */
    public final float yLevel40;
    public final float yLevel41;
    public final float yLevel42;
    public final float yLevel43;
    public final float yLevel44;
    public final float yLevel45;
    public final float yLevel46;
    public final float yLevel47;
    public final float yLevel48;
    public final float yLevel85;

    /**
     * Small vertical jitters, half and a third of a percent of height (1.5 and 1 at height 300).
     */
    public final float wobbleAmplitude;
    public final float slopeAmplitude;


    public final float arcRadiusSmall;
    public final float arcRadiusLarge;
    public final float heightLarge;
    public final float arcOffsetY;
    public final float xBottom;
    public final float gapSmall;

    /**
     * Radii of the end dots: half and a third of gap, 5 and about 3.3 at width 400.
     */
    public final float dotRadius;
    public final float smallDotRadius;


    /**
     * Built once and reattached in onDraw wherever rounded joins are wanted; its radius is
     * cornerRadius, two units.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * SOLID blur with a fixed radius of 8 pixels that does not scale with the drawable size.
     */
    public final BlurMaskFilter blurMask;


    public PatternIconView2(Context context, int overallDrawableWidth, int overallDrawableHeight,
                            int index,
                            String randomcolor) {
        super(context);
        // Index -1 with a non-null color selects the caller's color. Index -1 with a null color
        // falls through to the list, where the range check fails and entry 0 is used.
        if (index == -1 && randomcolor != null) {
            // 使用随机颜色
            colors = new String[]{
                    ConcatTwo.concat("#33", randomcolor)
            };
        } else {
            // 使用可选颜色列表中的指定颜色
            List<String[]> colorList = getPossibleColorList();
            // Any other out-of-range index, including other negatives, falls back to the first
            // list entry.
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }
        }

        // All geometry derives from these two constructor sizes; onDraw never reads the canvas
        // size, so the drawing follows the requested drawable size, not the view's measured size.
        width = overallDrawableWidth;
        height = overallDrawableHeight;
        unit = width / 100;
        gap = width / 40;
        cornerRadius = 2 * unit;
        // Half a unit, 2 at width 400; also used as a small nudge on some coordinates so adjacent
        // strokes do not overlap exactly.
        strokeWidth = unit / 2f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();


        xFront = 71 * unit;
        xLeftEdge = 62 * unit;
        xBackInner = 68 * unit;
        xBack = 73 * unit;
        xCenter = 77 * unit;


        // The integer product is divided as float, so 45 * 300 / 100f gives exactly 135.0 rather
        // than a truncated integer.
        yLevel45 = 45 * overallDrawableHeight / 100f;
        arcRadiusSmall = 20 * unit;
        arcRadiusLarge = 50 * unit;
        arcOffsetY = 21 * unit;
        heightLarge = 55 * unit;
        gapSmall = 4 * unit;


        yLevel41 = 41 * overallDrawableHeight / 100f;
        offsetSmall = 6 * unit;
        offsetMedium = 7 * unit;


        yLevel44 = 44 * overallDrawableHeight / 100f;
        offsetTiny = 3 * unit;


        xEarRight = 82 * unit;
        xMidRight = 84 * unit;
        xEarLeft = 81 * unit;

        yLevel40 = 40 * overallDrawableHeight / 100f;

        yLevel43 = 43 * overallDrawableHeight / 100f;
        yLevel42 = 42 * overallDrawableHeight / 100f;
        xBottom = 30 * unit;

        yLevel46 = 46 * overallDrawableHeight / 100f;
        yLevel47 = 47 * overallDrawableHeight / 100f;
        yLevel48 = 48 * overallDrawableHeight / 100f;
        // At height 300 these are 1.5 and 1 pixels, used to tilt otherwise level segments
        // slightly.
        wobbleAmplitude = height / 200f;// 抖动幅度
        slopeAmplitude = height / 300f;// 斜率幅度


        dotSpacing4 = 4 * gap;
        dotSpacing2 = 2 * gap;
        dotSpacing3 = 3 * gap;
        dotSpacing5 = 5 * gap;
        dotSpacing10 = 10 * gap;
        dotSpacing7 = 7 * gap;
        // Half of three gaps: 15 at width 400.
        dotSpacingHalf = dotSpacing3 / 2f;

        // Three quarters of the width (300 at width 400), while xRightColumn at 65 percent (260)
        // lies to its left.
        xLeftColumn = overallDrawableWidth * 3 / 4f;
        xRightColumn = overallDrawableWidth * 65 / 100f;
        xThird = width / 3f;
        xFifth = width / 5f;
        xHalf = width / 2f;
        yEighth = height / 8f;
        ySixth = height / 6f;
        yQuarter = height / 4f;
        ySeventh = height / 7f;
        yNinth = height / 9f;
        yTenth = height / 10f;

        yLevel85 = 85 * overallDrawableHeight / 100f;
        yLevel15 = 15 * overallDrawableHeight / 100f;

        dotRadius = gap / 2f;
        smallDotRadius = gap / 3f;

        bounds = new RectF();
        cornerEffect = new CornerPathEffect(cornerRadius);
        // Radius 8 with SOLID style keeps the stroke opaque inside and adds a glow outside it.
        blurMask = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);


    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call with 20 single-color arrays, so the valid constructor
        // indices are 0 to 19.
        List<String[]> list = new LinkedList<>();
        // Each value is #AARRGGBB with alpha 0x26, about 15 percent opacity, so the strokes stay
        // faint over the black background.
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas black first, covering whatever the base class drew.
        canvas.drawColor(Color.BLACK);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad
        // caller-supplied color fails here at draw time rather than in the constructor.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(blurMask);
        paint.setPathEffect(cornerEffect);
        path.reset();


        // Opens the main outline with the same arguments as the PathHelper call that ends the
        // right-hand stroke group further down.
        PathHelper2.moveToRatio(height, 49, 100, path, 89 * unit);
        path.lineTo(xMidRight, yLevel48);

        // 上边框线段
        path.lineTo(80 * unit, yLevel48);
        path.lineTo(78 * unit, yLevel46);
        path.lineTo(xLeftEdge, yLevel44);
        // Oval 52u to 72u wide and 20 units tall. With forceMoveTo true, arcTo starts a new
        // contour at 270 degrees, its top center (62u, yLevel44), which is exactly where the
        // previous line ended. It then sweeps 180 degrees counter-clockwise through the left edge
        // to (62u, yLevel44 + 20u).
        bounds.set(52 * unit, yLevel44, 72 * unit, yLevel44 + arcRadiusSmall);


        // 弧1
        path.arcTo(bounds, 270, -180, true);
        // 斜线1
        path.lineTo(xCenter, yLevel45 + arcRadiusSmall);

        //弧2,3
        bounds.set(xLeftEdge, yLevel45 + arcRadiusSmall, 92 * unit, yLevel45 + arcRadiusLarge);
        // Oval centered at x 77u. Its 270-degree point (77u, yLevel45 + 20u) is the end of the
        // preceding slash, and the 90-degree sweep ends at the right edge (92u, yLevel45 + 35u).
        path.arcTo(bounds, 270, 90, true);
        // This oval's top is one unit lower, so the reverse sweep from its right edge returns to
        // (77u, yLevel45 + 21u), just below where the first arc began, forming a thin crescent.
        bounds.set(xLeftEdge, yLevel45 + arcOffsetY, 92 * unit, yLevel45 + arcRadiusLarge);
        path.arcTo(bounds, 0, -90, true);


        //弧4,5
        bounds.set(67 * unit, yLevel45 + arcOffsetY, 87 * unit, yLevel45 + heightLarge);
        // The same crescent one level down. The top at yLevel45 + 21u matches the previous arc's
        // end, and the sweep reaches (87u, yLevel45 + 38u). The next oval is one unit lower on top
        // and brings the pen back to (77u, yLevel45 + 22u).
        path.arcTo(bounds, 270, 90, true);
        bounds.set(67 * unit, yLevel45 + 22 * unit, 87 * unit, yLevel45 + heightLarge);
        path.arcTo(bounds, 0, -90, true);

        // 斜线2
        path.lineTo(70 * unit, yLevel45 + arcOffsetY);

        // 斜线3
        path.lineTo(xLeftEdge, yLevel45 + arcRadiusSmall);
        //大弧
        bounds.set(arcRadiusLarge, yLevel45 - gapSmall, 74 * unit, yLevel45 + arcRadiusSmall);
        // Oval from x 50u to 74u and from yLevel45 - 4u to yLevel45 + 20u. Its bottom center (62u,
        // yLevel45 + 20u) is the end of the preceding line, and the 155-degree clockwise sweep
        // climbs the left side toward the top.
        path.arcTo(bounds, 90, 155, true);

        // heightLarge, 55 units, serves as the x coordinate here.
        path.lineTo(heightLarge, yLevel41 - gapSmall);

        ArcHelper.lineToScaled(unit, 5, yLevel41, path, 45 * unit);

        // Zigzags between yLevel41 minus six and minus seven units, with x running from 37u down
        // to 20u and back out to 57u.
        path.lineTo(37 * unit, yLevel41 - offsetSmall);
        path.lineTo(arcRadiusSmall, yLevel41 - offsetSmall);
        path.lineTo(35 * unit, yLevel41 - offsetMedium);
        path.lineTo(49 * unit, yLevel41 - offsetMedium);
        path.lineTo(57 * unit, yLevel41 - offsetSmall);
        //弧及剩余直线
        bounds.set(57 * unit, yLevel41 - 15 * unit, xBack, yLevel44 - cornerRadius);
        // Oval 57u to 73u wide. Starting at 185 degrees, just above its left midpoint, the
        // 95-degree counter-clockwise sweep ends at the bottom center (65u, yLevel44 - 2u).
        path.arcTo(bounds, 185, -95, true);
        path.lineTo(xBackInner, yLevel44 - unit);
        path.lineTo(xFront, yLevel44);


        canvas.drawPath(path, paint);
        // Sharp joins for the detail strokes that follow; the path effect stays on the paint until
        // it is set again, so each group has to set it explicitly.
        paint.setPathEffect(null);

        path.reset();
        // Starts where the outline ended, (71u, yLevel44), and zigzags right between the 43 and 45
        // percent levels toward xMidRight.
        path.moveTo(xFront, yLevel44);
        path.lineTo(xFront, yLevel43);
        path.lineTo(xBack, yLevel44);
        path.lineTo(xBack, yLevel43);
        path.lineTo(76 * unit, yLevel45 - wobbleAmplitude);
        path.lineTo(76 * unit, yLevel43);
        path.lineTo(79 * unit, yLevel45);
        path.lineTo(xEarRight, yLevel45);
        path.lineTo(xMidRight, yLevel46);
        canvas.drawPath(path, paint);
        // Rounded joins again for the short right-hand group, which starts at the zigzag's end
        // (xMidRight, yLevel46).
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(xMidRight, yLevel46);
        // The half-unit shift keeps this segment from retracing the previous group's last point.
        path.lineTo(xMidRight + strokeWidth, yLevel47);
        path.lineTo(88 * unit, yLevel47);
        path.lineTo(90 * unit, yLevel47 - slopeAmplitude);
        path.lineTo(88 * unit, yLevel48 - slopeAmplitude);
        PathHelper.lineToScaled(height, 49, 100, path, 89 * unit);
        canvas.drawPath(path, paint);
        // The small closed triangle is drawn with sharp corners.
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(xEarLeft, yLevel46 - slopeAmplitude);
        path.lineTo(83 * unit, yLevel46 + slopeAmplitude);
        path.lineTo(xEarRight - strokeWidth, yLevel47 - slopeAmplitude);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xEarLeft, yLevel46 - slopeAmplitude);
        path.lineTo(83 * unit, yLevel46 + slopeAmplitude);
        path.lineTo(xEarRight - strokeWidth, yLevel47 - slopeAmplitude);
        path.close();
        canvas.drawPath(path, paint);
        // Rounded joins for the closed loop between the 40 and 45 percent levels, which runs out
        // to 65u and back along the same segment.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(80 * unit, yLevel45 - wobbleAmplitude);
        path.lineTo(xCenter, yLevel43 - wobbleAmplitude);
        path.lineTo(72 * unit, yLevel41 - wobbleAmplitude);
        path.lineTo(xBackInner, yLevel40);
        path.lineTo(65 * unit, yLevel40);
        path.lineTo(xBackInner, yLevel40);
        path.lineTo(xBack, yLevel41 - wobbleAmplitude);
        path.lineTo(xCenter, yLevel42);
        path.lineTo(xEarLeft, yLevel45 - wobbleAmplitude);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // An open polyline drawn left from 54u to 12u and back to 55u; the drawLine after it adds
        // a separate straight stroke from its first point.
        path.moveTo(54 * unit, yLevel41 - offsetTiny);
        path.lineTo(46 * unit, yLevel41 - cornerRadius);
        path.lineTo(38 * unit, yLevel41 - unit);
        path.lineTo(xBottom, yLevel41);
        path.lineTo(22 * unit, yLevel41 + cornerRadius);
        path.lineTo(12 * unit, yLevel42 + offsetTiny);
        path.lineTo(arcRadiusSmall, yLevel42 + unit);
        path.lineTo(xBottom, yLevel42 - unit);
        path.lineTo(40 * unit, yLevel42 - unit * 3 / 2);
        path.lineTo(heightLarge, yLevel42 - unit * 7 / 2);
        canvas.drawPath(path, paint);
        canvas.drawLine(54 * unit, yLevel41 - offsetTiny, heightLarge, FractionMath.computeOffset(unit, 7, 2, yLevel42), paint);


        path.reset();
        // The second open polyline follows the same pattern one level lower, between 55u and 20u.
        path.moveTo(heightLarge, yLevel43 - offsetTiny);
        path.lineTo(40 * unit, yLevel43 + unit);
        path.lineTo(xBottom, yLevel43 + gapSmall);
        path.lineTo(25 * unit, yLevel43 + offsetSmall);
        ArcPathHelper.addArcPoint(unit, 8, yLevel43, path, arcRadiusSmall);
        path.lineTo(25 * unit, yLevel43 + offsetMedium - strokeWidth);
        path.lineTo(xBottom, yLevel43 + offsetSmall - strokeWidth);
        path.lineTo(40 * unit, yLevel43 + offsetTiny - strokeWidth);
        path.lineTo(56 * unit - strokeWidth, yLevel43 - strokeWidth);
        canvas.drawPath(path, paint);
        // Joins this polyline's first point to its last point with a separate straight stroke,
        // leaving the path itself open.
        canvas.drawLine(heightLarge, yLevel43 - offsetTiny, 56 * unit - strokeWidth, yLevel43 - strokeWidth, paint);

        // ==================== 彩色点阵图标部分 ====================

        paint.setPathEffect(null);


        // Bottom band: each trace starts on the bottom edge (y = height), steps sideways at an
        // eighth, sixth, seventh, ninth or tenth of the height, and stops at height - yQuarter,
        // where a dot is drawn later. At height 300 that end line is y = 225.
        path.reset();
        path.moveTo(xLeftColumn, height);
        path.lineTo(xLeftColumn, height - yEighth);
        path.lineTo(xRightColumn, height - yEighth);
        path.lineTo(xRightColumn, height - ySixth);
        path.lineTo(xLeftColumn, height - ySixth);
        path.lineTo(xLeftColumn, height - yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xLeftColumn + dotSpacing4, height);
        path.lineTo(xLeftColumn + dotSpacing4, height - ySeventh);
        path.lineTo(xHalf + dotSpacing4, height - ySeventh);
        path.lineTo(xHalf + dotSpacing4, height - yQuarter);
        path.lineTo(xHalf + dotSpacing4, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xLeftColumn + dotSpacing2, height);
        path.lineTo(xLeftColumn + dotSpacing2, height - yNinth);
        path.lineTo(xHalf + dotSpacing2, height - yNinth);
        path.lineTo(xHalf + dotSpacing2, height - yQuarter);
        path.lineTo(xHalf + dotSpacing2, height - yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xLeftColumn - dotSpacing4, height);
        path.lineTo(xLeftColumn - dotSpacing4, height - yEighth);
        path.lineTo(xLeftColumn + dotSpacing3, height - yEighth);
        path.lineTo(xLeftColumn + dotSpacing3, height - yQuarter);
        path.lineTo(xLeftColumn + dotSpacing3, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - gap, height);
        path.lineTo(xHalf - gap, height - ySixth);
        path.lineTo(xLeftColumn + dotSpacingHalf, height - ySixth);
        path.lineTo(xLeftColumn + dotSpacingHalf, height - yQuarter);
        path.lineTo(xLeftColumn + dotSpacingHalf, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - dotSpacing2, height);
        path.lineTo(xHalf - dotSpacing2, height - yEighth);
        path.lineTo(xHalf - dotSpacing5, height - yEighth);
        path.lineTo(xHalf - dotSpacing5, height - ySixth);
        path.lineTo(xHalf - dotSpacing3, height - ySixth);
        path.lineTo(xHalf - dotSpacing3, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - dotSpacing2, height);
        path.lineTo(xHalf - dotSpacing2, height - yEighth);
        path.lineTo(xHalf - dotSpacing5, height - yEighth);
        path.lineTo(xHalf - dotSpacing5, height - ySixth);
        path.lineTo(xHalf - dotSpacing3, height - ySixth);
        path.lineTo(xHalf - dotSpacing3, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf + dotSpacing2, height);
        path.lineTo(xHalf + dotSpacing2, height - yTenth);
        // At width 400, xThird - dotSpacing5 is 133.3 - 50 = 83.3, so this trace crosses from
        // right of center over to the left third.
        path.lineTo(xThird - dotSpacing5, height - yTenth);
        path.lineTo(xThird - dotSpacing5, height - ySixth);
        path.lineTo(xThird - dotSpacing3, height - ySixth);
        path.lineTo(xThird - dotSpacing3, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - gap, height);
        path.lineTo(width - gap, height - yTenth);
        path.lineTo(width - dotSpacing5, height - yTenth);
        path.lineTo(width - dotSpacing5, height - ySeventh);
        path.lineTo(width - dotSpacing3, height - ySeventh);
        path.lineTo(width - dotSpacing3, height - yQuarter);
        canvas.drawPath(path, paint);
        // The path is not reset here, so this draw strokes the previous contour again together
        // with the new one.
        path.moveTo(width - dotSpacing3, height);
        path.lineTo(width - dotSpacing3, height - ySeventh);
        path.lineTo(width - gap, height - ySeventh);
        path.lineTo(width - gap, height - yQuarter);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(xHalf - gap, height);
        path.lineTo(xHalf - gap, height - yEighth);
        // At width 400, xThird - dotSpacing10 is about 33.3 and xThird - dotSpacing7 about 63.3,
        // the leftmost columns.
        path.lineTo(xThird - dotSpacing10, height - yEighth);
        path.lineTo(xThird - dotSpacing10, height - ySixth);
        path.lineTo(xThird - dotSpacing7, height - ySixth);
        path.lineTo(xThird - dotSpacing7, height - yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xThird - gap, height);
        // yLevel85 lies 15 percent above the bottom, mirroring yLevel15 in the top band.
        path.lineTo(xThird - gap, yLevel85);
        path.lineTo(xThird + gap, yLevel85);
        path.lineTo(xThird + gap, height - yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xFifth, height);
        path.lineTo(xFifth, yLevel85);
        path.lineTo(xThird - gap, yLevel85);
        path.lineTo(xThird - gap, height - yQuarter);
        canvas.drawPath(path, paint);

        // The top band starts without a reset, so the last bottom contour is drawn once more. From
        // here each trace mirrors a bottom one, with y measured down from 0 instead of up from
        // height.
        path.moveTo(xLeftColumn, 0);
        path.lineTo(xLeftColumn, yEighth);
        path.lineTo(xRightColumn, yEighth);
        path.lineTo(xRightColumn, ySixth);
        path.lineTo(xLeftColumn, ySixth);
        path.lineTo(xLeftColumn, yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xLeftColumn + dotSpacing4, 0);
        path.lineTo(xLeftColumn + dotSpacing4, ySeventh);
        path.lineTo(xHalf + dotSpacing4, ySeventh);
        path.lineTo(xHalf + dotSpacing4, yQuarter);
        path.lineTo(xHalf + dotSpacing4, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xLeftColumn + dotSpacing2, 0);
        path.lineTo(xLeftColumn + dotSpacing2, yNinth);
        path.lineTo(xHalf + dotSpacing2, yNinth);
        path.lineTo(xHalf + dotSpacing2, yQuarter);
        path.lineTo(xHalf + dotSpacing2, yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xLeftColumn - dotSpacing4, 0);
        path.lineTo(xLeftColumn - dotSpacing4, yEighth);
        path.lineTo(xLeftColumn + dotSpacing3, yEighth);
        path.lineTo(xLeftColumn + dotSpacing3, yQuarter);
        path.lineTo(xLeftColumn + dotSpacing3, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - gap, 0);
        path.lineTo(xHalf - gap, ySixth);
        path.lineTo(xLeftColumn + dotSpacingHalf, ySixth);
        path.lineTo(xLeftColumn + dotSpacingHalf, yQuarter);
        path.lineTo(xLeftColumn + dotSpacingHalf, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - dotSpacing2, 0);
        path.lineTo(xHalf - dotSpacing2, yEighth);
        path.lineTo(xHalf - dotSpacing5, yEighth);
        path.lineTo(xHalf - dotSpacing5, ySixth);
        path.lineTo(xHalf - dotSpacing3, ySixth);
        path.lineTo(xHalf - dotSpacing3, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf - dotSpacing2, 0);
        path.lineTo(xHalf - dotSpacing2, yEighth);
        path.lineTo(xHalf - dotSpacing5, yEighth);
        path.lineTo(xHalf - dotSpacing5, ySixth);
        path.lineTo(xHalf - dotSpacing3, ySixth);
        path.lineTo(xHalf - dotSpacing3, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xHalf + dotSpacing2, 0);
        path.lineTo(xHalf + dotSpacing2, yTenth);
        path.lineTo(xThird - dotSpacing5, yTenth);
        path.lineTo(xThird - dotSpacing5, ySixth);
        path.lineTo(xThird - dotSpacing3, ySixth);
        path.lineTo(xThird - dotSpacing3, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - gap, 0);
        path.lineTo(width - gap, yTenth);
        path.lineTo(width - dotSpacing5, yTenth);
        path.lineTo(width - dotSpacing5, ySeventh);
        path.lineTo(width - dotSpacing3, ySeventh);
        path.lineTo(width - dotSpacing3, yQuarter);
        canvas.drawPath(path, paint);
        path.moveTo(width - dotSpacing3, 0);
        path.lineTo(width - dotSpacing3, ySeventh);
        path.lineTo(width - gap, ySeventh);
        path.lineTo(width - gap, yQuarter);
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(xHalf - gap, 0);
        path.lineTo(xHalf - gap, yEighth);
        path.lineTo(xThird - dotSpacing10, yEighth);
        path.lineTo(xThird - dotSpacing10, ySixth);
        path.lineTo(xThird - dotSpacing7, ySixth);
        path.lineTo(xThird - dotSpacing7, yQuarter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xThird - gap, 0);
        path.lineTo(xThird - gap, yLevel15);
        path.lineTo(xThird + gap, yLevel15);
        path.lineTo(xThird + gap, yQuarter);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xFifth, 0);
        path.lineTo(xFifth, yLevel15);
        path.lineTo(xThird - gap, yLevel15);
        path.lineTo(xThird - gap, yQuarter);
        canvas.drawPath(path, paint);


        // FILL turns the circles into solid dots; the next frame restores STROKE at its start.
        paint.setStyle(Paint.Style.FILL);
        // Dots mark the inner ends of the top traces at y = yQuarter; the two traces ending at
        // xLeftColumn + dotSpacingHalf and xLeftColumn + dotSpacing3 get the smaller radius.
        canvas.drawCircle(xThird - gap, yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird + gap, yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird - dotSpacing7, yQuarter, dotRadius, paint);
        canvas.drawCircle(width - gap, yQuarter, dotRadius, paint);
        canvas.drawCircle(width - dotSpacing3, yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird - dotSpacing3, yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf - dotSpacing3, yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf - dotSpacing3, yQuarter, dotRadius, paint);
        canvas.drawCircle(xLeftColumn + dotSpacingHalf, yQuarter, smallDotRadius, paint);
        canvas.drawCircle(xLeftColumn + dotSpacing3, yQuarter, smallDotRadius, paint);


        canvas.drawCircle(xHalf + dotSpacing2, yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf + dotSpacing4, yQuarter, dotRadius, paint);
        canvas.drawCircle(xLeftColumn, yQuarter, dotRadius, paint);


        // The same dots for the bottom band, at y = height - yQuarter.
        canvas.drawCircle(xThird - gap, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird + gap, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird - dotSpacing7, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(width - gap, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(width - dotSpacing3, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xThird - dotSpacing3, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf - dotSpacing3, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf - dotSpacing3, height - yQuarter, dotRadius, paint);

        canvas.drawCircle(xLeftColumn + dotSpacingHalf, height - yQuarter, smallDotRadius, paint);
        canvas.drawCircle(xLeftColumn + dotSpacing3, height - yQuarter, smallDotRadius, paint);

        canvas.drawCircle(xHalf + dotSpacing2, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xHalf + dotSpacing4, height - yQuarter, dotRadius, paint);
        canvas.drawCircle(xLeftColumn, height - yQuarter, dotRadius, paint);


    }


    /**
     * Returns true unconditionally; the geometry onDraw draws is fixed, because every coordinate
     * is final.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }
}
